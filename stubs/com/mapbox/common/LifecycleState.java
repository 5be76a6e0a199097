// Stand-in for the Mapbox common SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.common;

public enum LifecycleState {}
