/*
 * Shows each stored View as a page inside its own full-size FrameLayout: the item count is the
 * list size, and binding clears the holder's frame and moves the view there from any earlier
 * parent.
 */
package app.pager

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import recycler.ItemAdapter
import recycler.ItemHolder

import java.util.ArrayList

class PageFrameAdapter : ItemAdapter() {
    @JvmField
    val views = ArrayList<Any>()

    override fun getItemCount(): Int {
        return views.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val pageHolder = holder as PageViewHolder
        val entry = pageHolder.itemView as FrameLayout
        val  view: View = views[position] as View
        pageHolder.setRecyclable(false)
        if (entry.childCount > 0) {
            entry.removeAllViews()
        }
        val parent = view.getParent()
        // A View can have only one parent, so it is detached first; the cast assumes that parent
        // is a FrameLayout.
        if (parent != null) {
            ( view.getParent() as FrameLayout).removeView(view)
        }
        entry.addView(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemHolder {
        val frameLayout = FrameLayout(parent.getContext())
        frameLayout.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frameLayout.setSaveEnabled(false)
        return PageViewHolder(frameLayout)
    }
}
