package fenvarel.livewallpaper3d02free2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad shared by every opening of the Settings screen, and the count of openings.
 */
public class Preview {
	static int contadorInterstitial=0;
	static InterstitialAd mInterstitialAd;
	static AdRequest.Builder adRequestBuilder;

	static void creaInterstitial(Context context){
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adRequestBuilder = new AdRequest.Builder();
		mInterstitialAd.loadAd(adRequestBuilder.build());
	}
}
