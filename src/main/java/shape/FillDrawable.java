/*
 * Keeps the fill colour and progress in a nested State object, and each of their setters stores
 * the value and asks for a redraw. draw resolves the colour for the current drawable state, scales
 * its alpha by progress and by the alpha given to setAlpha, and paints the whole bounds.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Fills its bounds with the fill colour, at an opacity scaled by the progress. */
public class FillDrawable extends Drawable {
    public static final class State {
        public ColorStateList fillColor;
        public float progress = 1f;
    }

    public final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public void setFillColor(ColorStateList color) {
        state.fillColor = color;
        invalidateSelf();
    }

    public void setProgress(float progress) {
        state.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // With no fill colour nothing is drawn.
        if (state.fillColor == null) return;
        paint.setColor(state.fillColor.getColorForState(getState(), state.fillColor.getDefaultColor()));
        // Example: colour alpha 200, progress 0.5 and setAlpha(255) give round(200 × 0.5 × 255 /
        // 255) = 100; setColor just above resets the paint alpha, so the scaling never compounds
        // across draws.
        paint.setAlpha(Math.round(paint.getAlpha() * state.progress * alpha / 255f));
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        // Takes effect on the next draw; unlike the other setters it does not request a redraw.
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour or progress.
        return PixelFormat.TRANSLUCENT;
    }
}
