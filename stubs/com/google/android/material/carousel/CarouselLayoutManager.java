// Stand-in for Material Components (outside code that can't be had here); only the members this project calls.
package com.google.android.material.carousel;

/** o0() marks the keylines as out of date, so the next layout computes them again. */
public class CarouselLayoutManager {
    private boolean keylinesValid = true;

    public void o0() {
        keylinesValid = false;
    }
}
