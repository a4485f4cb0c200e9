/*
 * Runs the wallpaper's settings screen, which is built from R.xml.settings and bound to the
 * "yourstylesharedprefs" file, together with optional store and share buttons and a banner ad.
 * onCreate first increments a counter shared with Preview and then shows, reloads or creates
 * Preview's interstitial. It then builds the layout, registers the activity as a preference
 * listener and calls modoRandom to enable or disable preferences. Each later preference change
 * runs modoRandom again and increments the static actualizarPreferencias counter. onDestroy
 * unregisters the listener, destroys the banner and sets haTerminado so that pending banner
 * retries do nothing.
 */
package fenvarel.livewallpaper3d02free2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class Settings extends PreferenceActivity implements OnSharedPreferenceChangeListener {
	/**
	 * The banner is only paused and resumed when usaAdView is set, because adView is assigned only
	 * in that case.
	 */
	public void onPause(){if(usaAdView)adView.pause(); super.onPause();}
	protected void onResume(){super.onResume(); if(usaAdView)adView.resume();}
	/**
	 * Every ad path checks this first: it is true only when Play services report SUCCESS for this
	 * context.
	 */
	private boolean servicioAdmobDisponible() {
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
	}
	/**
	 * True exactly when onCreate created adView; onPause, onResume and onDestroy check it before
	 * touching the banner.
	 */
	boolean usaAdView;
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// The counter grows once per settings screen creation. A loaded interstitial is shown at
		// once. An unloaded one is reloaded only on even counts, so a count of 3 skips the reload
		// and 4 requests one. With no interstitial yet, one is created through Preview.
		Preview.contadorInterstitial++;
		if(Preview.mInterstitialAd != null) {
			if(Preview.mInterstitialAd.isLoaded()){
				Preview.mInterstitialAd.show();
			}else{
				if(Preview.contadorInterstitial%2 == 0 && servicioAdmobDisponible()) Preview.mInterstitialAd.loadAd(Preview.adRequestBuilder.build());
			}
		}else{
			if(servicioAdmobDisponible()) Preview.creaInterstitial(this);
		}
		
		// The file name must be set before addPreferencesFromResource so the preferences read and
		// write this file, which is also the one modoRandom reads.
		getPreferenceManager().setSharedPreferencesName("yourstylesharedprefs");
		setContentView(R.layout.botones);
		addPreferencesFromResource(R.xml.settings);
		getPreferenceManager().getSharedPreferences()
        .registerOnSharedPreferenceChangeListener(this);
    
		// The promotional buttons and label start hidden, and only the Renderer flags make any of
		// them visible.
		ImageButton botondemo = findViewById(R.id.botondemo);
		botondemo.setVisibility(View.GONE);
		TextView textofijo = findViewById(R.id.textofijo1);
		textofijo.setVisibility(View.GONE);
		// The upgrade button appears only in the non-deluxe build when masProgramas is set.
		if(!Renderer.deluxeVersion && Renderer.masProgramas){ 
			botondemo.setVisibility(View.VISIBLE);
			botondemo.setOnClickListener(new OnClickListener(){  
				public void onClick(View v){
					// startActivity throws when no app can open the market URI; the exception is
					// caught and the click then has no effect.
					try{
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fenvarel.livewallpaper3d02deluxe"));  
						startActivity(i);  
					}catch (Exception e){}
				}  
			});
		}
		ImageButton botondemo2 = findViewById(R.id.botondemo2);
		botondemo2.setVisibility(View.GONE);
		if(Renderer.masProgramas) botondemo2.setVisibility(View.VISIBLE);
		if(Renderer.masProgramas) botondemo2.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				try{
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example%26Studio"));
					startActivity(i);
				}catch (Exception e){}
			}
		});
		
		LinearLayout botoncompartir = findViewById(R.id.boton_compartir);
		botoncompartir.setVisibility(View.GONE);
		LinearLayout botonpuntuar = findViewById(R.id.boton_puntuar);
		botonpuntuar.setVisibility(View.GONE);
		if(Renderer.masProgramas){
			botoncompartir.setVisibility(View.VISIBLE);
			botonpuntuar.setVisibility(View.VISIBLE);
			botoncompartir.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent i=new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");
						i.putExtra(Intent.EXTRA_SUBJECT,"3D Space Live Wallpaper");
						// The link is built from this class's package name, so it follows the
						// package the app is built under.
						i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this app:\n\n" +
													"https://play.google.com/store/apps/details?id="+Settings.class.getPackage().getName()+"\n\n");
						startActivity(Intent.createChooser(i, "Choose one"));
					} catch(Exception e) {} 
				}
			});
			
			botonpuntuar.setOnClickListener(new OnClickListener(){
		    	public void onClick(View v){
		    		try{
		    			// The rating link uses the package of Service, which opens the store page
		    			// of this app.
		    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+Service.class.getPackage().getName())));
		    		}catch (Exception e){}
		    	}
		    });
		}
		
		//*********************************************************************************************************************
		//*************************************************** ANUNCIOS **********************************************
		if(servicioAdmobDisponible()){
			usaAdView = true;
			adView = new AdView(this);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.LARGE_BANNER);
			LinearLayout paraBanner = findViewById(R.id.para_banner);
			paraBanner.addView(adView);		
			adRequest = new AdRequest.Builder().build();
			// pausa belongs to this listener and grows by 1000 ms after each failure, so retries
			// wait 1 s, then 2 s, then 3 s. The wait runs on a new thread so the UI thread never
			// sleeps, and the new request is posted back to the UI thread to reload the view.
			adView.setAdListener(new AdListener() {
				//cada vez que falle el anuncio, esperar más para volver a cargarlo
				int pausa = 1000;
				@Override
				public void onAdFailedToLoad(final int errorCode) {
					new Thread() {
						public void run(){
							try {
								Log.w("falloSettings","Fallo al cargar anuncio="+errorCode+"   pausa="+pausa);
								sleep(pausa);
								pausa+=1000;
								runOnUiThread(new Runnable() {
									public void run() {
										// Skips the reload once onDestroy has run, so a retry that
										// is still sleeping cannot load into a destroyed banner.
										if(haTerminado) return;
										adRequest = new AdRequest.Builder().build();
										adView.loadAd(adRequest);
									}
								});
							}catch(Exception e) {
								Log.e("tag", e.getMessage());
							}
						}
					}.start();
				}

				@Override
				public void onAdClosed() {}
				@Override
				public void onAdLeftApplication() {}
				@Override
				public void onAdLoaded() {}
				@Override
				public void onAdOpened() {}

			});
			// First request; any further loads come only from the failure retry above.
			adView.loadAd(adRequest);
		}else{
			usaAdView = false;
		}
		//*********************************************************************************************************************
		 modoRandom();
	}
	private AdView adView;
	AdRequest adRequest;
	
	private InterstitialAd mInterstitialAd;
	private AdRequest.Builder adRequestBuilder;
	
	/**
	 * Reads "random" (false when missing) from the same preference file. When it is on, the
	 * per-element choices below are disabled, and when it is off they are enabled again. Every key
	 * listed must exist in R.xml.settings, because the result of findPreference is used directly.
	 */
	void modoRandom(){
		 SharedPreferences sp = getSharedPreferences("yourstylesharedprefs",Context.MODE_PRIVATE);
		 if(sp.getBoolean("random",false)){
			 
			 //deshabilita los botones que ya no se usan en modo random:
			 findPreference("luz").setEnabled(false);
			 
			 findPreference("ring").setEnabled(false);
			 
			 findPreference("nebula1").setEnabled(false);
			 findPreference("nebula2").setEnabled(false);
			 findPreference("nebula3").setEnabled(false);
			 
			 findPreference("planeta1").setEnabled(false);
			 findPreference("planeta2").setEnabled(false);
			 findPreference("planeta3").setEnabled(false);
			 
			 findPreference("showplaneta1").setEnabled(false);
			 findPreference("showplaneta2").setEnabled(false);
			 findPreference("showplaneta3").setEnabled(false);
			 
			 findPreference("sizeplaneta1").setEnabled(false);
			 findPreference("sizeplaneta2").setEnabled(false);
			 findPreference("sizeplaneta3").setEnabled(false);
			 
			 findPreference("asteroides").setEnabled(false);
			 findPreference("asteroidessize").setEnabled(false);
			  
			 findPreference("spacestars1").setEnabled(false);
			 findPreference("spacestars2").setEnabled(false);
			 findPreference("spacestars3").setEnabled(false);
		 }else{

			 findPreference("luz").setEnabled(true);
			 
			 findPreference("ring").setEnabled(true);

			 findPreference("nebula1").setEnabled(true);
			 findPreference("nebula2").setEnabled(true);
			 findPreference("nebula3").setEnabled(true);
			   
			 findPreference("planeta1").setEnabled(true);
			 findPreference("planeta2").setEnabled(true);
			 findPreference("planeta3").setEnabled(true);
			
			 findPreference("showplaneta1").setEnabled(true);
			 findPreference("showplaneta2").setEnabled(true);
			 findPreference("showplaneta3").setEnabled(true);

			 findPreference("sizeplaneta1").setEnabled(true);
			 findPreference("sizeplaneta2").setEnabled(true);
			 findPreference("sizeplaneta3").setEnabled(true);
			 
			 findPreference("asteroides").setEnabled(true);
			 findPreference("asteroidessize").setEnabled(true);

			 findPreference("spacestars1").setEnabled(true);
			 findPreference("spacestars2").setEnabled(true);
			 findPreference("spacestars3").setEnabled(true);
			   
		 }
	}
	/**
	 * The listener is removed first so that no change callback reaches this activity while it is
	 * being torn down.
	 */
	protected void onDestroy(){
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		if(usaAdView) adView.destroy();
		super.onDestroy();
		haTerminado= true;
	}
	/**
	 * Volatile because the retry runnable reads it after it has been posted from a background
	 * thread.
	 */
	volatile boolean haTerminado=false;
	/**
	 * Static, so the count is shared across all settings instances and carries on past each
	 * activity's lifetime.
	 */
	static volatile int actualizarPreferencias;
	/**
	 * Called for a change to any key, so toggling "random" updates the enabled state immediately
	 * and bumps the counter once per change.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		modoRandom();
		actualizarPreferencias++;
	}
}
