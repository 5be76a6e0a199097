package app.media;

/** An item a DrawableResolver may turn into a drawable. */
public interface DrawableItem {
}
