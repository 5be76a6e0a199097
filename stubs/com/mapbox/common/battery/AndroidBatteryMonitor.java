// Stand-in for the Mapbox common SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.battery;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.BatteryMonitorObserver;

public class AndroidBatteryMonitor {
    public static void a(BatteryMonitorObserver observer, Expected<?, ?> state) {
        observer.onBatteryStateChanged(state);
    }
}
