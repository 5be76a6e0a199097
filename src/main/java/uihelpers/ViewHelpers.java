package uihelpers;

import android.content.Context;
import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;

public final class ViewHelpers {
    /** The id of the React surface the view belongs to, or -1 outside one. */
    public static int surfaceIdOf(View view) {
        Context context = view.getContext();
        return context instanceof ThemedReactContext ? ((ThemedReactContext) context).getSurfaceId() : -1;
    }
}
