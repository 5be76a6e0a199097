/*
 * Callback that measures a Yoga node under width and height constraints, returning a long.
 */
package measure;

import com.facebook.yoga.YogaNodeJNIBase;

public interface MeasureFunction {
    long measure(YogaNodeJNIBase node, float width, MeasureMode widthMode, float height, MeasureMode heightMode);
}
