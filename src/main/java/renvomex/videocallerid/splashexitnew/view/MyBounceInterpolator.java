package renvomex.videocallerid.splashexitnew.view;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        // Returns 1 - e^(-t/amplitude)·cos(frequency·t), which is 0 at t=0 and settles toward 1.
        // With amplitude 1 and frequency 10, t=1 gives about 1.31, an overshoot.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
//mAmplitude :Control how slowly the oscillation of the animation decays
// the smaller value will cause the oscillation to die out faster,
// the greater the value, the longer the oscillation lasts
// mFrequency :Control the frequency of animation
//the smaller value will cause the frequency of deformations to decline, otherwise, it  will increase.
