package app.widget;

/** Marker for widget-side callbacks. */
public interface WidgetCallback {
}
