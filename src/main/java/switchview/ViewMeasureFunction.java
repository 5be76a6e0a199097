/*
 * Measures switch nodes for Yoga. On the first call it builds a native SwitchView, measures it
 * with unconstrained specs and caches the width and height. Every call returns the cached size,
 * ignoring the width, height and modes passed in.
 */
package switchview;

import android.view.View;

import app.insets.TraceLog;

import com.facebook.react.uimanager.V_2;
import com.facebook.react.uimanager.k_2;
import com.facebook.yoga.YogaNodeJNIBase;

import measure.MeasureFunction;
import measure.MeasureMode;
import measureoutput.MeasureOutput;

public final class ViewMeasureFunction extends k_2 implements MeasureFunction
{
    public boolean measured;
    public int measuredWidth;
    public int measuredHeight;

    @Override
    public final long measure(final YogaNodeJNIBase yogaNode, final float width, final MeasureMode widthMode, final float height, final MeasureMode heightMode)
    {
        if(!measured){
            final V_2 reactContext = this.d;
            TraceLog.trace(reactContext);
            final SwitchView switchView = new SwitchView(reactContext);
            // Hiding the text keeps the on and off labels out of the measured size.
            switchView.setShowText(false);
            // UNSPECIFIED with size 0 lets the view report its natural size in both directions.
            final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            switchView.measure(measureSpec, measureSpec);
            measuredWidth = switchView.getMeasuredWidth();
            measuredHeight = switchView.getMeasuredHeight();
            // Set after both sizes are stored, so later calls reuse them instead of creating
            // another view.
            measured = true;
        }
        return MeasureOutput.make(measuredWidth, measuredHeight);
    }
}
