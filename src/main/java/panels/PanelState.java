/*
 * Mutable state of one panel: its fixed feature id, its menu and whether it is open.
 */
package panels;

import menu.MenuBuilder;

public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean open;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
