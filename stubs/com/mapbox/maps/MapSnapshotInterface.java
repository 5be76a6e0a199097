// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps;

import android.graphics.Bitmap;

public interface MapSnapshotInterface {
    Bitmap bitmap();
}
