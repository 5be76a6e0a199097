/*
 * Does two unrelated jobs that share no state: it adds window insets to a view's relative padding,
 * and it builds Pipeline instances from a PipelineConfig. The two scroll callbacks ignore their
 * arguments.
 */
package app.cache;

import pipeline.Pipeline;
import pipeline.PipelineConfig;
import pipeline.PipelineLimits;
import pipeline.PipelineStorage;

import android.view.View;

import androidx.core.view.r_2;
import androidx.core.view.v0_2;

import insets.InsetsListener;
import insets.RelativePadding;

import java.util.LinkedHashSet;
import java.util.concurrent.Executors;

public final class PaddingInsetsListener implements InsetsListener, r_2 {
    public static PaddingInsetsListener instance;

    public PaddingInsetsListener() {
        new LinkedHashSet<>(20);
    }

    @Override
    public v0_2 onApplyWindowInsets(View view, v0_2 insets, RelativePadding padding) {
        // Changes the passed padding in place, so passing the same RelativePadding to a second
        // call adds the insets again on top.
        padding.bottom += insets.a();
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = insets.b();
        int right = insets.c();
        // b() and c() go to start and end by direction. With b() 10 and c() 20, RTL adds 20 to
        // start and 10 to end, and LTR does the reverse.
        padding.start += isRtl ? right : left;
        padding.end += isRtl ? left : right;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        // Returns the same insets object, which this method does not change.
        return insets;
    }

    @Override
    public void onScrollProgress(int deviceId, int source, int axis, int delta) {
    }

    @Override
    public void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {
    }

    public Pipeline createPipeline(PipelineConfig config) {
        // Each call creates its own single-thread executor, so two pipelines never share a worker
        // thread. The config's error logger goes to both the storage and the pipeline.
        return new Pipeline(
                new PipelineStorage(config.version, config.directoryPath, config.directoryName, config.errorLogger),
                config.entryComparator,
                new PipelineLimits(config.minimumSizeLimit, config.lowSpaceSizeLimit, config.defaultSizeLimit),
                config.eventListener,
                config.errorLogger,
                Executors.newSingleThreadExecutor());
    }

    public PaddingInsetsListener(int unused) {
    }
}
