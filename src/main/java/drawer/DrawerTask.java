/*
 * An immutable bundle of a DrawerLayout, an edge gravity and the ViewDragHelper for that edge, all
 * fixed at construction.
 */
package drawer;

import dragging.ViewDragHelper;

public final class DrawerTask {
    public final DrawerLayout drawerLayout;
    public final int gravity;
    public final ViewDragHelper dragger;

    public DrawerTask(DrawerLayout drawerLayout, int gravity, ViewDragHelper dragger) {
        this.drawerLayout = drawerLayout;
        this.gravity = gravity;
        this.dragger = dragger;
    }
}
