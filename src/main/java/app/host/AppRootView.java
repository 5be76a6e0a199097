package app.host;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The bridge root view: bound to an instance manager, which it registers with once measured. */
public class AppRootView extends FrameLayout {
    public InstanceManager instanceManager;
    public String moduleName;
    public Bundle initialProperties;
    public boolean wasMeasured;
    public int widthMeasureSpec;
    public int heightMeasureSpec;
    private boolean attached;

    public AppRootView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        wasMeasured = true;
        widthMeasureSpec = widthSpec;
        heightMeasureSpec = heightSpec;
        attach();
    }

    public void attach() {
        if (!attached && instanceManager != null) {
            attached = true;
            instanceManager.attachRootView(this);
        }
    }
}
