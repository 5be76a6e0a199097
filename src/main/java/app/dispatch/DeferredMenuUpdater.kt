/*
 * Coalesces requests to refresh a bottom tab host's items and menu into one posted task. markDirty
 * sets both flags, schedule posts a kind-1 TaskRunner at most once until flush runs, and flush
 * clears the scheduled flag and then applies whichever refreshes are pending.
 */
package app.dispatch

import app.menu.MenuBarView

import java.util.ArrayList

class DeferredMenuUpdater(@JvmField val host: BottomTabsView) {
    @JvmField var pendingRefresh = false
    @JvmField var pendingMenu = false
    @JvmField var scheduled = false

    /**
     * Marks the items and the menu for refresh on the next flush.
     */
    fun markDirty() {
        pendingRefresh = true
        pendingMenu = true
    }

    fun schedule() {
        // A second call before flush posts nothing.
        if (scheduled) return
        scheduled = true
        host.post(TaskRunner(1, this))
    }

    fun flush() {
        scheduled = false
        if (pendingRefresh) {
            pendingRefresh = false
            BottomTabsView.refreshItems(host)
        }
        if (pendingMenu) {
            pendingMenu = false
            BottomTabsView.refreshMenu(host)
            // Re-apply each tab's state to its menu item
            val binder = host.menuBinder
            (binder.k as ArrayList<*>).forEachIndexed { index, tab ->
                val menu = (binder.j as MenuBarView).menu
                binder.A(menu.getItem(index), (tab as TabItem).config)
            }
        }
    }
}
