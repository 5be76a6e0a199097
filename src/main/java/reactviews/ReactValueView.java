/*
 * A plain View that carries the React EventDispatcher for its events; the field is public, and the
 * getter returns null until it is assigned.
 */
package reactviews;

import android.content.Context;
import android.view.View;

import com.facebook.react.uimanager.events.EventDispatcher;

public class ReactValueView extends View {
    public EventDispatcher reactEventDispatcher;

    public ReactValueView(Context context) {
        super(context);
    }

    public EventDispatcher getReactEventDispatcher() {
        return reactEventDispatcher;
    }
}
