// Stand-in for androidx.recyclerview.widget.RecyclerView (outside code that can't be had here); only the members this project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import recycler.ItemHolder;

public class RecyclerView extends ViewGroup {
    public ItemAnimator U;
    public final Recycler k = new Recycler();
    boolean animatorPosted;

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    // dispatchChildDetached
    public void r(View child) {
        onChildDetachedFromWindow(child);
    }

    public void onChildDetachedFromWindow(View child) {
    }

    // postAnimationRunner
    public void W() {
        if (!animatorPosted && U != null) {
            animatorPosted = true;
            postOnAnimation(() -> {
                animatorPosted = false;
                U.runPendingAnimations();
            });
        }
    }

    // addAnimatingView: a disappearing item's view stays a child while it animates.
    public void h(ItemHolder holder) {
        if (holder.itemView.getParent() != this) addView(holder.itemView);
    }

    public abstract static class ItemAnimator {
        public abstract void runPendingAnimations();
    }

    public static class Recycler {
        final ArrayList<Object> scrap = new ArrayList<>();

        // unscrapView
        public void m(Object holder) {
            scrap.remove(holder);
        }
    }
}
