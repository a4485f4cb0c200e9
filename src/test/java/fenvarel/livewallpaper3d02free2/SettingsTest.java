/*
 * Opens the Settings activity under Robolectric and checks what it leaves behind: the preferences
 * file the wallpaper reads, which items are enabled, the ad views, the static counters on Settings
 * and Preview, and the intents its buttons start. Static fields on Settings, Preview and Renderer
 * can keep values from an earlier test, so setUp and tearDown put them back. Play services count
 * as present only after installPlayServices registers their package with the shadow package
 * manager, because the availability check used here looks up that package.
 */
package fenvarel.livewallpaper3d02free2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The Settings screen, opened as the wallpaper picker opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The application Robolectric built for this test; its package manager and shared preferences
	 * are the ones the activity sees.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Zeroed so that the single value change made later is counted as exactly 1.
		Settings.actualizarPreferencias = 0;
		// The opening count decides which opening requests an interstitial, and a null ad means
		// none has been made yet.
		Preview.contadorInterstitial = 0;
		Preview.mInterstitialAd = null;
	}

	@After
	public void tearDown() {
		// With masProgramas true the promotion buttons show, so it is cleared for later tests that
		// expect them hidden.
		Renderer.masProgramas = false;
	}

	private Settings open() {
		// setup runs the activity through create, start and resume, so defaults are saved and
		// views inflated before it returns.
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	/**
	 * Adds a package under the Play services name; removePackage with the same name takes it away
	 * again.
	 */
	private void installPlayServices() {
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		playServices.applicationInfo = new ApplicationInfo();
		playServices.applicationInfo.packageName = playServices.packageName;
		shadowOf(app.getPackageManager()).installPackage(playServices);
	}

	@Test
	public void pickerOpensSettingsWhichListsAndSavesEveryPreferenceTheRendererReads() throws Exception {
		// Resolves the app's own wallpaper service the way the picker does, by the
		// WallpaperService interface action with meta data, then reads the settings activity named
		// in that meta data.
		Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
		ResolveInfo service = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA).get(0);
		assertEquals(Settings.class.getName(), new WallpaperInfo(app, service).getSettingsActivity());

		Settings settings = open();
		// each key with the renderer's own default, now saved by the screen
		Object[] defaults = { "nebula1", "6", "nebula2", "23", "nebula3", "11", "showplaneta1", true, "showplaneta2", true,
				"showplaneta3", true, "atmosfera", true, "luna", false, "ovni", false, "tardis", false, "voyager", false,
				"sputnik", false, "estacion2", "1", "accelerometer", true, "scroll", true, "planeta1", "16", "planeta2", "14",
				"planeta3", "9", "sizenebula", "2", "sizeplaneta1", "2", "sizeplaneta2", "2", "sizeplaneta3", "2",
				"asteroides", "1", "asteroidessize", "1", "spacestars1", true, "spacestars2", true, "spacestars3", true,
				"speed", "2", "luz", "2", "music2", "1", "camera", "1", "ring", "4", "santahat", false, "random", false };
		// Read after opening, so every entry below must have been written by the screen itself.
		Map<String, ?> saved = app.getSharedPreferences("yourstylesharedprefs", Context.MODE_PRIVATE).getAll();
		for (int i = 0; i < defaults.length; i += 2) {
			// Each key must exist in the screen's preference hierarchy, not only in the file.
			assertNotNull((String) defaults[i], settings.findPreference((String) defaults[i]));
			// Types matter: checkboxes are stored as Boolean and list values as String, so "6" and
			// 6 would not match.
			assertEquals((String) defaults[i], defaults[i + 1], saved.get(defaults[i]));
		}
		// The array holds 34 pairs, so the file must hold exactly 34 keys and nothing else.
		assertEquals(defaults.length / 2, saved.size());

		((ListPreference) settings.findPreference("planeta1")).setValue("14");
		// One value change raises actualizarPreferencias by one, which is how a running renderer
		// learns to reload.
		assertEquals(1, Settings.actualizarPreferencias);
		assertEquals("14", app.getSharedPreferences("yourstylesharedprefs", Context.MODE_PRIVATE).getString("planeta1", null));
	}

	@Test
	public void randomModeGreysOutTheManualItems() {
		// Committed before opening, so the screen reads random as true when it is created.
		app.getSharedPreferences("yourstylesharedprefs", Context.MODE_PRIVATE).edit().putBoolean("random", true).commit();
		Settings settings = open();
		assertFalse(settings.findPreference("planeta1").isEnabled());
		assertFalse(settings.findPreference("spacestars3").isEnabled());
		// camera is not one of the items random mode greys out.
		assertTrue(settings.findPreference("camera").isEnabled());
		((CheckBoxPreference) settings.findPreference("random")).setChecked(false);
		// Unchecking random re-enables the items at once, without reopening the screen.
		assertTrue(settings.findPreference("planeta1").isEnabled());
		assertTrue(settings.findPreference("spacestars3").isEnabled());
	}

	@Test
	public void withPlayServicesABannerLoadsAndTheInterstitialIsMadeThenShown() {
		installPlayServices();
		Settings settings = open();
		ViewGroup banner = settings.findViewById(R.id.para_banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// No ad existed, so this first opening created one, and loadAd marks it loaded.
		assertTrue(Preview.mInterstitialAd.isLoaded());
		open();
		// The second opening shows the loaded ad, and show clears isLoaded in the InterstitialAd
		// used here.
		assertFalse(Preview.mInterstitialAd.isLoaded());
	}

	@Test
	public void interstitialIsRequestedOnEvenOpeningsOnlyAndNeverWithoutPlayServices() {
		// A ready-made ad that is not loaded, so isLoaded turning true can only come from a load
		// request made by an opening.
		Preview.mInterstitialAd = new InterstitialAd(app);
		Preview.adRequestBuilder = new AdRequest.Builder();
		open();
		assertFalse(Preview.mInterstitialAd.isLoaded());
		Settings settings = open();
		assertFalse(Preview.mInterstitialAd.isLoaded());
		// Without Play services neither opening loads the ad, and no banner view is added.
		assertEquals(0, ((ViewGroup) settings.findViewById(R.id.para_banner)).getChildCount());

		installPlayServices();
		// Reset so the next two openings count as the first and the second.
		Preview.contadorInterstitial = 0;
		open();
		assertFalse(Preview.mInterstitialAd.isLoaded());
		open();
		// The second, even opening requests the ad; the first, odd one did not.
		assertTrue(Preview.mInterstitialAd.isLoaded());

		Preview.mInterstitialAd = null;
		shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
		open();
		// With the package gone, an opening makes no interstitial even though none exists.
		assertNull(Preview.mInterstitialAd);
	}

	@Test
	public void promotionButtonsAreHiddenUnlessSetAndThenShareAndRate() {
		Settings settings = open();
		assertEquals(View.GONE, settings.findViewById(R.id.boton_compartir).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.boton_puntuar).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.botondemo).getVisibility());

		Renderer.masProgramas = true;
		settings = open();
		settings.findViewById(R.id.boton_compartir).performClick();
		// Sharing goes through a chooser, and the real share intent rides inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=fenvarel.livewallpaper3d02free2"));
		settings.findViewById(R.id.boton_puntuar).performClick();
		// Rating starts the market details URI for this package directly, with no chooser.
		assertEquals("market://details?id=fenvarel.livewallpaper3d02free2", shadowOf(settings).getNextStartedActivity().getDataString());
		// no store app: tapping the upgrade button leaves the screen up
		shadowOf(app).checkActivities(true);
		settings.findViewById(R.id.botondemo).performClick();
		// The click neither throws nor finishes the activity when no store app is there.
		assertFalse(settings.isFinishing());
	}
}
