package com.peltafen;

import android.view.animation.Interpolator;

/**
 * A swing that dies away and settles at 1: amplitude sets how long it lasts, frequency how often
 * it bounces.
 */
public class MyBounceInterpolator implements Interpolator {
	private final double amplitude;
	private final double frequency;

	public MyBounceInterpolator(double amplitude, double frequency) {
		this.amplitude = amplitude;
		this.frequency = frequency;
	}

	@Override
	public float getInterpolation(float time) {
		// At time 0 this is 1 - 1·cos 0 = 0; as time grows the exp term shrinks and the result
		// settles at 1.
		return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
	}
}
