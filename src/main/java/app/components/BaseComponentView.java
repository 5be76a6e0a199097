package app.components;

import android.content.Context;
import android.view.View;
import app.mapview.MapView2;

/** A child view of the map that attaches to it and is removed from it. */
public abstract class BaseComponentView extends View {
    protected MapView2 mapView;

    public BaseComponentView(Context context) {
        super(context);
    }

    public void attachMapView(MapView2 mapView) {
        this.mapView = mapView;
    }

    /** Removes this component from the map; true when it was removed. */
    public boolean applyState(MapView2 mapView, ViewState state) {
        this.mapView = null;
        return true;
    }
}
