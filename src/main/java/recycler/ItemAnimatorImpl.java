/*
 * Animates list item moves, additions and removals in batches: animateMove and the public pending
 * lists queue holders, and runPendingAnimations starts every queued animation at once and empties
 * the queues. resetAnimation cancels a holder's running animation and undoes its queued state.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemAnimatorImpl extends RecyclerView.ItemAnimator {
    public final ArrayList<ItemHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<ItemHolder> pendingMoves = new ArrayList<>();

    public boolean animateMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds any current translation so a view caught mid-animation starts from where it
        // appears; the int casts drop fractions.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        int dx = toX - fromX;
        int dy = toY - fromY;
        // No offset means nothing to animate, and the holder is not queued.
        if (dx == 0 && dy == 0) return false;
        // Example: previous x 10 and new layout x 50 give dx 40, so translationX becomes -40 and
        // the view still shows at 10 until it slides back to 0.
        view.setTranslationX(-dx);
        view.setTranslationY(-dy);
        pendingMoves.add(holder);
        return true;
    }

    public void resetAnimation(ItemHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        if (pendingMoves.remove(holder)) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
        // Non-short-circuit | removes the holder from both lists even when the first removal
        // succeeds.
        if (pendingAdditions.remove(holder) | pendingRemovals.remove(holder)) view.setAlpha(1f);
    }

    @Override
    public void runPendingAnimations() {
        // Removals fade out, moves slide back to zero translation and additions fade in, all
        // started in the same pass.
        for (ItemHolder h : pendingRemovals) h.itemView.animate().alpha(0f).start();
        for (ItemHolder h : pendingMoves) h.itemView.animate().translationX(0f).translationY(0f).start();
        for (ItemHolder h : pendingAdditions) h.itemView.animate().alpha(1f).start();
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingAdditions.clear();
    }
}
