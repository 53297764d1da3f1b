/*
 * Shared time interpolators plus float and int interpolation helpers for animation code.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class InterpolatorUtils {

    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator OVERSHOOT = new OvershootInterpolator();
    public static final TimeInterpolator ANTICIPATE = new AnticipateInterpolator();
    public static final TimeInterpolator ANTICIPATE_OVERSHOOT = new AnticipateOvershootInterpolator();
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();

    /**
     * An amount outside 0 to 1 extrapolates; lerp(10, 20, 1.5) gives 25.
     */
    public static float lerp( float start, float end, float amount ) {
        return start + amount * (end - start);
    }

    /**
     * The input is clamped against outMin and outMax, and the result lies between inMin and inMax.
     * For example, mapRange(0, 100, 10, 20, 15) finds that 15 is halfway from 10 to 20, then lerps
     * 0 to 100 by 0.5, giving 50.
     */
    public static float mapRange( float inMin, float inMax, float outMin, float outMax, float inValue ) {
        if (inValue <= outMin)
            return inMin;
        if (inValue >= outMax)
            return inMax;
        return lerp( inMin, inMax, (inValue - outMin) / (outMax - outMin) );
    }

    public static int lerpInt( int start, int end, float amount ) {
        // Only the offset is rounded, so lerpInt(0, 10, 0.25) rounds 2.5 up to 3.
        return start + Math.round( amount * (end - start) );
    }

}
