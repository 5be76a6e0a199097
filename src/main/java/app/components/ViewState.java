package app.components;

/** Why a component is being removed from its map. */
public enum ViewState {
    VIEW_REMOVAL
}
