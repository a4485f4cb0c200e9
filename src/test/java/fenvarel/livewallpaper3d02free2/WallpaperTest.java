/*
 * Binds Service through Robolectric, takes the Renderer out of the engine by reflection, and
 * drives the engine through create, surface, size and visibility calls before reading scene
 * objects and the camera. Settings are written straight into the shared file by put and picked up
 * by reload, which raises Settings.actualizarPreferencias and draws one frame. Frames come either
 * from idling the main looper while the engine is visible or from calling onDrawFrame directly;
 * several tests also sleep real time first, because the animation step depends on time elapsed
 * between frames. Media players and the accelerometer are Robolectric shadows, so playback state
 * and sensor listeners can be checked.
 */
package fenvarel.livewallpaper3d02free2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;

import rajawali.BaseObject3D;
import rajawali.materials.TextureInfo;

/**
 * The wallpaper run as the phone runs it: Service bound, its engine created, given a surface, shown
 * and touched.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Filled in creation order by the create listener, so players.get(0) is the first MediaPlayer
	 * the wallpaper makes.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	private Service service;
	private WallpaperService.Engine engine;
	private Renderer renderer;

	@Before
	public void setUp() {
		// Reset so each test's reload counts up from zero.
		Settings.actualizarPreferencias = 0;
		service = Robolectric.setupService(Service.class);
		// Gives both raw tracks a 1000 ms duration and no preparation delay under the
		// android.resource URI form, so the shadow player can prepare them.
		for (int raw : new int[] { R.raw.musica, R.raw.musica2 })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + service.getPackageName() + "/" + raw),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private void start(int width, int height) throws Exception {
		engine = service.onCreateEngine();
		// getDeclaredField finds only fields declared on the engine's own class, so mRenderer must
		// be declared there.
		java.lang.reflect.Field field = engine.getClass().getDeclaredField("mRenderer");
		field.setAccessible(true);
		renderer = (Renderer) field.get(engine);
		// Same order as the system: create, surface created, surface size, then visible; the 33 ms
		// idle lets posted work run.
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		idle(33);
	}

	private void idle(long millis) {
		// Advances the main looper's clock and runs every task that falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void draw(int frames) {
		// Draws without the looper, so frames happen even while the engine is hidden.
		for (int i = 0; i < frames; i++)
			renderer.onDrawFrame(null);
	}

	/** Saves settings as the Settings screen does, before the wallpaper starts or before reload. */
	private void put(Object... pairs) {
		// The same file name Service hands to its engine.
		SharedPreferences.Editor editor = service.getSharedPreferences("yourstylesharedprefs", Context.MODE_PRIVATE).edit();
		for (int i = 0; i < pairs.length; i += 2)
			if (pairs[i + 1] instanceof Boolean)
				editor.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
			else
				editor.putString((String) pairs[i], (String) pairs[i + 1]);
		editor.commit();
	}

	/** What a change on the Settings screen does: bump the counter; the next frame reloads. */
	private void reload() {
		Settings.actualizarPreferencias++;
		renderer.onDrawFrame(null);
	}

	private boolean shows(BaseObject3D object, int drawable) {
		// Compares the first texture's bitmap with a fresh decode of the drawable using sameAs,
		// which checks the pixels.
		Bitmap texture = object.getTextureInfoList().get(0).getTexture();
		return texture.sameAs(BitmapFactory.decodeResource(service.getResources(), drawable));
	}

	private void touch(int action, float x, float y) {
		// Down and event times are both 0 and there is no meta state; only action and position
		// matter here.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void drag(float dx, float dy) {
		// Every drag starts at 240, 400, the centre of a 480×800 surface.
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		touch(MotionEvent.ACTION_MOVE, 240 + dx, 400 + dy);
		touch(MotionEvent.ACTION_UP, 240 + dx, 400 + dy);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private Sensor addAccelerometer() {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Registered before start so the renderer finds an accelerometer when it registers for
		// sensor events.
		shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		return accelerometer;
	}

	private void tilt(Sensor accelerometer, float x, float y) {
		shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, y, 9.8f }).build());
	}

	@Test
	public void wallpaperBuildsTheSceneOnceAndDrawsFramesWhileVisible() throws Exception {
		start(480, 800);
		int group2 = renderer.starsGroup2Contador, group3 = renderer.starsGroup3Contador;
		// Group 1 always has 280 stars, while groups 2 and 3 vary between runs within the ranges
		// checked.
		assertEquals(280, renderer.starsGroup1Contador);
		assertTrue(group2 >= 63 && group2 <= 105);
		assertTrue(group3 >= 39 && group3 <= 117);
		// 3 star templates, 3 nebula pivots, planet, atmosphere, pivot, station, ring, 2 asteroid
		// templates, 50 asteroids, 4 Voyager parts, 2 Sputnik parts, UFO, Tardis, hat
		assertEquals(352 + group2 + group3, renderer.getChildren().size());
		BaseObject3D planet = renderer.mPlaneta1;
		engine.onSurfaceCreated(null);
		// A second surface creation keeps the same planet object and child count, so the scene is
		// built once.
		assertSame(planet, renderer.mPlaneta1);
		assertEquals(352 + group2 + group3, renderer.getChildren().size());

		float spin = planet.getRotY();
		// Real time passes first, because the rotation step comes from time measured between
		// frames.
		Thread.sleep(60);
		idle(33);
		assertTrue(planet.getRotY() < spin);
		engine.onVisibilityChanged(false);
		spin = planet.getRotY();
		Thread.sleep(60);
		idle(500);
		// While hidden no frame runs, so 500 ms of idling leaves the rotation exactly where it
		// was.
		assertEquals(spin, planet.getRotY(), 0);
	}

	@Test
	public void settingsChangedOnTheScreenReachTheSceneOnTheNextFrame() throws Exception {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((ListPreference) settings.findPreference("planeta1")).setValue("14");
		start(480, 800);
		assertTrue(shows(renderer.mPlaneta1, R.drawable.planeta_mars_512));
		assertFalse(renderer.mLuna.isVisible());
		((CheckBoxPreference) settings.findPreference("luna")).setChecked(true);
		idle(33);
		assertTrue(renderer.mLuna.isVisible());
	}

	@Test
	public void eachSettingReachesItsPartOfTheScene() throws Exception {
		// Each value maps to a result checked below, for example nebula 99 hides the first nebula,
		// planet size 3 gives scale 1.4, light 6 gives power 1, station 3 gives scale 0.6 and
		// asteroid size 3 gives 0.33.
		put("nebula1", "99", "nebula2", "7", "sizenebula", "1", "showplaneta2", false, "planeta3", "18", "sizeplaneta3", "3",
				"atmosfera", false, "ring", "5", "luz", "6", "estacion2", "3", "asteroidessize", "3", "spacestars2", false,
				"ovni", true, "tardis", true, "voyager", true, "sputnik", true, "santahat", true);
		start(480, 800);
		assertFalse(renderer.mNebula1.isVisible());
		assertTrue(shows(renderer.mNebula2, R.drawable.nebulosa4_blue));
		assertEquals(3.6f, renderer.mNebula2.getScale(), 1e-4);
		assertFalse(renderer.mPlaneta2.isVisible());
		assertTrue(shows(renderer.mPlaneta3, R.drawable.planeta_neptune_512));
		assertEquals(1.4f, renderer.mPlaneta3.getScale(), 0);
		assertFalse(renderer.mAtmosfera1.isVisible());
		assertTrue(renderer.mAnillo.isVisible());
		assertTrue(shows(renderer.mAnillo, R.drawable.saturno_ring2));
		assertEquals(1f, renderer.light2.getPower(), 0);
		assertTrue(renderer.mEstacion1.isVisible());
		assertEquals(0.6f, renderer.mEstacion1.getScale(), 0);
		assertEquals(0.33f, renderer.mAsteroides[49].getScale(), 0);
		assertTrue(renderer.starsGroup1[0].isVisible());
		assertFalse(renderer.starsGroup2[0].isVisible());
		for (BaseObject3D craft : new BaseObject3D[] { renderer.mOvni, renderer.mTardis, renderer.mVoyager[3], renderer.mSputnik[1], renderer.mGorro })
			assertTrue(craft.isVisible());

		// A reload swaps textures without piling them up.
		int textures = renderer.getTextureManager().getTextureInfoList().size();
		reload();
		assertEquals(textures, renderer.getTextureManager().getTextureInfoList().size());
		// The planet ends with exactly one texture after reload, so a swap replaces rather than
		// appends.
		assertEquals(1, renderer.mPlaneta1.getTextureInfoList().size());
	}

	@Test
	public void randomModeBuildsAFreshSceneAfterEachHide() throws Exception {
		put("random", true);
		start(480, 800);
		TextureInfo texture = renderer.mPlaneta1.getTextureInfoList().get(0);
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		idle(33);
		// assertNotSame compares identity: hiding and showing in random mode gave the planet a new
		// TextureInfo object.
		assertNotSame(texture, renderer.mPlaneta1.getTextureInfoList().get(0));

		put("random", false);
		// put alone changes only the file; reload makes the renderer read random as false.
		reload();
		texture = renderer.mPlaneta1.getTextureInfoList().get(0);
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		idle(33);
		// With random off, hiding and showing keeps the very same texture object.
		assertSame(texture, renderer.mPlaneta1.getTextureInfoList().get(0));
	}

	@Test
	public void randomModeNeverPicksPlanet10OrNoNebulaAndKeepsPlanet1Small() throws Exception {
		put("random", true);
		start(480, 800);
		// Compared by pixels against each planet's texture on each of 200 random reloads.
		Bitmap planet10 = BitmapFactory.decodeResource(service.getResources(), R.drawable.tierra);
		for (int i = 0; i < 200; i++) {
			reload();
			for (BaseObject3D planet : new BaseObject3D[] { renderer.mPlaneta1, renderer.mPlaneta2, renderer.mPlaneta3 })
				assertFalse(planet.getTextureInfoList().get(0).getTexture().sameAs(planet10));
			assertTrue(renderer.mNebula1.isVisible() && renderer.mNebula2.isVisible() && renderer.mNebula3.isVisible());
			float size = renderer.mPlaneta1.getScale();
			// Planet 1's scale must be exactly 0.7 or 1 in random mode.
			assertTrue(size == 0.7f || size == 1f);
		}
	}

	@Test
	public void ringShowsOnlyWithPlanetTypes1To9And16() throws Exception {
		start(480, 800);
		for (int type = 1; type <= 19; type++) {
			put("planeta1", "" + type);
			reload();
			// With the default ring setting, types 1 to 9 and 16 show the ring; for example 10 to
			// 15 and 17 to 19 hide it.
			assertEquals("planet " + type, type <= 9 || type == 16, renderer.mAnillo.isVisible());
		}
		put("planeta1", "16", "ring", "1");
		reload();
		// Ring setting 1 hides the ring even on type 16.
		assertFalse(renderer.mAnillo.isVisible());
	}

	@Test
	public void asteroidSettingShows0_7_14_28Or50() throws Exception {
		start(480, 800);
		int[] expected = { 0, 7, 14, 28, 50 };
		for (int setting = 1; setting <= 5; setting++) {
			put("asteroides", "" + setting);
			reload();
			int shown = 0;
			for (BaseObject3D asteroid : renderer.mAsteroides)
				if (asteroid.isVisible())
					shown++;
			// Setting s shows expected[s - 1] of the 50 asteroids; for example setting 4 shows 28.
			assertEquals(expected[setting - 1], shown);
		}
	}

	@Test
	public void eachFrameAnimatesTheScene() throws Exception {
		start(480, 800);
		float planet = renderer.mPlaneta1.getRotY(), moon = renderer.mLuna.getRotY(), pivot = renderer.mVacio.getRotY();
		float station = renderer.mEstacion1.getRotY(), asteroid = renderer.mAsteroides[0].getX();
		float star = renderer.starsGroup1[0].getScale();
		// A 100 ms gap makes each change large enough to check its sign: planet, moon and pivot
		// turn negative, the station turns positive, the asteroid moves toward +X and the star's
		// scale changes.
		Thread.sleep(100);
		idle(33);
		assertTrue(renderer.mPlaneta1.getRotY() < planet);
		assertTrue(renderer.mLuna.getRotY() < moon);
		assertTrue(renderer.mVacio.getRotY() < pivot);
		assertTrue(renderer.mEstacion1.getRotY() > station);
		assertTrue(renderer.mAsteroides[0].getX() > asteroid);
		assertNotEquals(star, renderer.starsGroup1[0].getScale(), 0);
	}

	@Test
	public void timeStepIsCappedAt250msAndScaledBySpeed() throws Exception {
		put("speed", "3");
		start(480, 800);
		float before = renderer.mPlaneta1.getRotY();
		// The 400 ms gap passes the cap, so the step is 250 ms: -0.0012 × 250 × 4 × 2 = -2.4
		// degrees.
		Thread.sleep(400);
		renderer.onDrawFrame(null);
		// 0.0012 degrees a millisecond, 4 times over for the planet, doubled at speed 3
		assertEquals(-0.0012f * 250 * 4 * 2, renderer.mPlaneta1.getRotY() - before, 0.01f);
	}

	@Test
	public void asteroidsWrapAndCraftRespawnInsideTheirBounds() throws Exception {
		put("tardis", true, "voyager", true, "sputnik", true);
		start(480, 800);
		// Just short of 35, so the 50 ms step carries it past the edge and it wraps to -35 with a
		// new Y between -20 and 0.
		renderer.asteroideX[0] = 34.99f;
		// Each craft is placed outside its range; the frame respawns the Tardis at 25 to 28 from
		// centre and Voyager and Sputnik at 35 to 38.
		renderer.tardisX = 30;
		renderer.voyagerX = 40;
		renderer.sputnikX = -40;
		Thread.sleep(50);
		renderer.onDrawFrame(null);
		assertEquals(-35f, renderer.mAsteroides[0].getX(), 0);
		assertTrue(renderer.mAsteroides[0].getY() >= -20 && renderer.mAsteroides[0].getY() <= 0);
		float tardis = Math.abs(renderer.mTardis.getX());
		assertTrue(tardis >= 25 && tardis <= 28);
		for (BaseObject3D craft : new BaseObject3D[] { renderer.mVoyager[0], renderer.mSputnik[0] })
			assertTrue(Math.abs(craft.getX()) >= 35 && Math.abs(craft.getX()) <= 38);
	}

	private void ufo(float x, float y, float z, float dx, float dy, float dz) {
		renderer.xOvni = x;
		renderer.yOvni = y;
		renderer.zOvni = z;
		renderer.dxOvni = dx;
		renderer.dyOvni = dy;
		renderer.dzOvni = dz;
		// Velocity is zeroed so the frame's result depends on position and target alone.
		renderer.vxOvni = renderer.vyOvni = renderer.vzOvni = 0;
		renderer.onDrawFrame(null);
	}

	@Test
	public void ufoKeepsItsTargetUntilCloseInAllThreeAxes() throws Exception {
		start(480, 800);
		// Targets no pick gives: y 39 and z 33 or 49.
		ufo(0, 0, 14, 0.2f, 39, 49);
		// At z 14 the target is 39 away in y, so it is kept.
		assertEquals(39, renderer.dyOvni, 0);
		ufo(0, 0, 14, 0.2f, 0.2f, 33);
		// Only z is off here, by 19, and the target is still kept.
		assertEquals(33, renderer.dzOvni, 0);
		ufo(0, 0, 14, 0.2f, 0.2f, 14.2f);
		// Within 0.2 on every axis, so a new target is picked and dz no longer holds 14.2.
		assertNotEquals(14.2f, renderer.dzOvni, 0);
	}

	@Test
	public void cameraTypesDynamicDriftsBackStaticHoldsRotationalTurns() throws Exception {
		put("camera", "2");
		start(480, 800);
		drag(100, 0);
		draw(300);
		// Camera type 2 holds the drag: 100 px × 0.04 × 0.5 = 2.0 on camera X.
		assertEquals(100 * 0.04f * 0.5f, renderer.getCamera().getX(), 0.01f);
		put("camera", "3");
		reload();
		draw(300);
		assertEquals(0, renderer.getCamera().getX(), 0);
		// Type 3 leaves the camera at X 0 and turns it instead: the look-at X is 100 × 0.04 × 1.5
		// = 6.0.
		assertEquals(100 * 0.04f * 1.5f, renderer.getCamera().getLookAt()[0], 0.01f);
		put("camera", "1");
		reload();
		draw(1500);
		// Type 1 drifts back to within 0.05 of centre after 1500 frames.
		assertEquals(0, renderer.getCamera().getX(), 0.05f);
	}

	@Test
	public void dragScrollsTheView() throws Exception {
		start(480, 800);
		drag(100, 50);
		idle(330);
		assertTrue(renderer.getCamera().getX() > 0);
		// Dragging right and down moves the camera toward +X and -Y.
		assertTrue(renderer.getCamera().getY() < 0);
	}

	@Test
	public void scrollIsHeldByOrientationAndOffKeepsTheViewCentred() throws Exception {
		put("camera", "2");
		start(480, 800);
		drag(5000, 5000);
		draw(300);
		// A 5000 px drag on 480×800 is held at X 1500 × 0.04 × 0.5 = 30 and Y -400 × 0.04 = -16.
		assertEquals(1500 * 0.04f * 0.5f, renderer.getCamera().getX(), 0.01f);
		assertEquals(-400 * 0.04f, renderer.getCamera().getY(), 0.01f);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 800, 480);
		draw(300);
		// After the surface turns to 800×480, the X limit becomes 800 × 0.04 × 0.5 = 16.
		assertEquals(800 * 0.04f * 0.5f, renderer.getCamera().getX(), 0.01f);
		put("scroll", false);
		reload();
		draw(300);
		assertEquals(0, renderer.getCamera().getX(), 0.01f);
		// With scroll off the camera returns to centre even though the drag was kept.
		assertEquals(0, renderer.getCamera().getY(), 0.01f);
	}

	@Test
	public void tapInTheMiddlePlaysTheChosenTrack() throws Exception {
		put("music2", "2");
		start(480, 800);
		tap(240, 400);
		// Setting 2 plays musica, and the next tap ends that player.
		assertEquals(R.raw.musica, players.get(0).getSourceResId());
		assertEquals(State.STARTED, players.get(0).getState());
		tap(240, 400);
		assertEquals(State.END, players.get(0).getState());
		put("music2", "3");
		reload();
		tap(240, 400);
		// Setting 3 plays musica2 in a second player.
		assertEquals(R.raw.musica2, players.get(1).getSourceResId());
		tap(240, 400);
		put("music2", "1");
		reload();
		tap(240, 400);
		// Setting 1 plays nothing: the tap makes no third player.
		assertEquals(2, players.size());
	}

	@Test
	public void onlyATapUnder15pxInsideTheMiddleAreaToggles() throws Exception {
		put("music2", "2");
		start(480, 800);
		// the middle area is 5% to 95% across (24 to 456) and 22% to 78% down (176 to 624)
		tap(20, 400);
		tap(460, 400);
		tap(240, 170);
		tap(240, 630);
		// A 20 px move is not a tap, so nothing plays; a 10 px move still counts as one.
		drag(20, 0);
		assertTrue(players.isEmpty());
		drag(10, 0);
		assertEquals(State.STARTED, players.get(0).getState());
	}

	@Test
	public void tiltMovesTheViewWhileVisible() throws Exception {
		Sensor accelerometer = addAccelerometer();
		start(480, 800);
		SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		// The renderer itself is registered as the sensor listener.
		assertTrue(shadowOf(sensors).hasListener(renderer));
		tilt(accelerometer, 3, 2);
		draw(300);
		// Tilt x 3 gives camera X 3 × 0.5 = 1.5, and tilt y 2 gives camera Y -2.
		assertEquals(3 * 0.5f, renderer.getCamera().getX(), 0.01f);
		assertEquals(-2, renderer.getCamera().getY(), 0.01f);
		engine.onVisibilityChanged(false);
		// Hiding the engine unregisters the renderer.
		assertFalse(shadowOf(sensors).hasListener(renderer));
	}

	@Test
	public void tiltAxesFollowTheScreenRotationAndOffKeepsTheViewLevel() throws Exception {
		Sensor accelerometer = addAccelerometer();
		// At 90 degrees the axes swap: tilt y 2 drives X to -2 × 0.5 = -1, and tilt x 3 drives Y
		// to -3.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		start(800, 480);
		tilt(accelerometer, 3, 2);
		draw(300);
		assertEquals(-2 * 0.5f, renderer.getCamera().getX(), 0.01f);
		assertEquals(-3, renderer.getCamera().getY(), 0.01f);
		put("accelerometer", false);
		reload();
		draw(1);
		assertEquals(0, renderer.getCamera().getX(), 0);
		// With the accelerometer off the camera is at exactly 0 after a single frame.
		assertEquals(0, renderer.getCamera().getY(), 0);
	}

	@Test
	public void everyShowOrHideStopsTheMusic() throws Exception {
		put("music2", "2");
		start(480, 800);
		tap(240, 400);
		engine.onVisibilityChanged(false);
		// Hiding ends the playing track.
		assertEquals(State.END, players.get(0).getState());
		engine.onVisibilityChanged(true);
		tap(240, 400);
		engine.onVisibilityChanged(true);
		// A second visible call while already visible also ends the playing track.
		assertEquals(State.END, players.get(1).getState());
	}
}
