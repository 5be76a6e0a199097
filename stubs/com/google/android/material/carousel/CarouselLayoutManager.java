// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    /** Marks the keylines as out of date; nothing lays out or keeps keylines here. */
    public void o0() {
    }
}
