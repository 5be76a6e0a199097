/*
 * Applies a fragment transition state to a view. The removed state detaches the view from its
 * parent, and the other states set its visibility.
 */
package viewstate;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController.Operation;

public final class ViewStates {
    public static void applyState(View view, Operation.State state) {
        switch (state) {
            case REMOVED:
                // Only a ViewGroup parent can drop the child. A detached view or a view with some
                // other parent is left as it is, and this case never changes visibility.
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                break;
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
            // Any state not matched above, such as INVISIBLE, hides the view but keeps its layout
            // space.
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
