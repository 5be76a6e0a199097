// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (outside code that can't be had here); only the members this project calls.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;
import app.dispatch.TaskRunner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class q_2 implements j_2 {
    public final Context a;
    final FontRequest request;
    public final Object d = new Object();
    public l_2 h;
    public Executor f;

    public q_2(Context context, FontRequest request) {
        a = context.getApplicationContext();
        this.request = request;
    }

    // load: keeps the callback and builds the metadata on the executor.
    @Override
    public void a(l_2 callback) {
        Executor executor;
        synchronized (d) {
            h = callback;
            if (f == null) f = Executors.newSingleThreadExecutor();
            executor = f;
        }
        executor.execute(new TaskRunner(22, this));
    }

    // cleanUp
    public void b() {
        // Only drops the callback and executor; the library's cleanUp also shuts down an executor
        // it created itself.
        synchronized (d) {
            h = null;
            f = null;
        }
    }

    // retrieveFontInfo
    public FontsContract.FontInfo c() {
        FontsContract.FontFamilyResult result;
        try {
            result = FontsContract.fetchFonts(a, null, request);
        } catch (Exception e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return fonts[0];
    }
}
