/*
 * Stand-in for the Play services ad SDK, written for this project from its calls. This machine has
 * no ad network: a load request is filled at once and nothing is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Loaded from loadAd until show. */
public class InterstitialAd {
	private final Context mContext;
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(Context context) { mContext = context; }

	public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }

	public void loadAd(AdRequest adRequest) { mLoaded = true; }

	public boolean isLoaded() { return mLoaded; }

	public void show() { mLoaded = false; }
}
