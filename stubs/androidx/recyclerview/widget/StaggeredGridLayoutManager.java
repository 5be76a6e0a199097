// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (outside code that can't be had here); only the members this project calls.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    RecyclerView recyclerView;
    boolean gapPending;

    // checkForGaps: a pending gap asks the attached view for a new layout.
    public boolean D0() {
        if (!gapPending || recyclerView == null) return false;
        gapPending = false;
        recyclerView.requestLayout();
        return true;
    }
}
