package app.components;

/** Why a component is being removed from its map. */
public enum ViewState {
    VIEW_REMOVAL,
    STYLE_CHANGE,
    ON_DESTROY,
    REORDER
}
