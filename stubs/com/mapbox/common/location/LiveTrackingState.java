// Stand-in for the Mapbox common location SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common.location;

public enum LiveTrackingState {}
