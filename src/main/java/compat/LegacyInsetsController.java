package compat;

import android.view.View;

/** Soft-keyboard control through a view, for releases before API 30. */
public final class LegacyInsetsController {
    public final View view;

    public LegacyInsetsController(int kind, View view) {
        this.view = view;
    }
}
