/*
 * Stand-in for the Play services ad SDK, written for this project from its calls. This machine has
 * no ad network: a load request is filled at once and nothing is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(Context context) { super(context); }

	public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }

	public void setAdSize(AdSize adSize) { mAdSize = adSize; }

	public void setAdListener(AdListener adListener) { mAdListener = adListener; }

	public void loadAd(AdRequest adRequest) {
		if (mAdListener != null)
			mAdListener.onAdLoaded();
	}

	public void pause() {}

	public void resume() {}

	public void destroy() {}
}
