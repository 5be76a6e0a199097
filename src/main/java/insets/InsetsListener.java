/*
 * A callback that receives window insets together with a view's relative padding and returns
 * insets.
 */
package insets;

import android.view.View;

import androidx.core.view.v0_2;

public interface InsetsListener {
    v0_2 onApplyWindowInsets(View view, v0_2 insets, RelativePadding padding);
}
