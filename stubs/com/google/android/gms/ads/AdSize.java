/*
 * Stand-in for the Play services ad SDK, written for this project from its calls. This machine has
 * no ad network: a load request is filled at once and nothing is fetched or shown.
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize LARGE_BANNER = new AdSize(320, 100);

	private final int mWidth, mHeight;

	public AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}
}
