/*
 * Maps an animation fraction to a value by interpolating between equally spaced samples, clamping
 * input outside 0 to 1.
 */
package interpolator;

import android.view.animation.Interpolator;

import mathutil.MathUtil;

public abstract class FloatArrayInterpolator implements Interpolator {

  public final float[] samples;

  public final float step;

  public FloatArrayInterpolator(final float[] samples){
    this.samples = samples;
    // Needs at least two samples; five samples give a spacing of 0.25.
    step = 1f/(samples.length-1);
  }

  @Override
  public final float getInterpolation(float t){

    if(t >= 1f){
      return 1f;
    }
    else if(t <= 0f){
      return 0f;
    }

    // With five samples and t of 0.6, index is 2, startT is 0.5 and interpolant is 0.4.
    int index = Math.min((int)(t * (samples.length - 1)), samples.length - 2);
    float step = this.step;
    float startT = index * step;
    float interpolant = ((t - startT) / step);

    float startF = samples[index];
    float endF = samples[index + 1];
    return MathUtil.lerp(endF, startF, interpolant, startF);
  }
}
