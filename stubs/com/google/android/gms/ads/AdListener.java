/*
 * Stand-in for the Play services ad SDK, written for this project from its calls. This machine has
 * no ad network: a load request is filled at once and nothing is fetched or shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {}

	public void onAdFailedToLoad(int errorCode) {}

	public void onAdLeftApplication() {}

	public void onAdLoaded() {}

	public void onAdOpened() {}
}
