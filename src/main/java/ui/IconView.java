package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** A view showing one icon; a null icon clears it. */
public class IconView extends ImageView {
    public IconView(Context context) {
        super(context);
    }

    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }
}
