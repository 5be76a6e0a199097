/*
 * An abstract Android view that keeps a reference to the MapView2 it is attached to. onDetach
 * clears that reference and always returns true, whatever view state it receives.
 */
package components;

import android.content.Context;
import android.view.View;

import app.components.ViewState;
import app.mapview.MapView2;

public abstract class StyleComponent extends View {
    protected MapView2 mapView;

    public StyleComponent(Context context) {
        super(context);
    }

    public abstract String getID();

    public void onAttach(MapView2 mapView) {
        this.mapView = mapView;
    }

    public boolean onDetach(MapView2 mapView, ViewState viewState) {
        this.mapView = null;
        return true;
    }
}
