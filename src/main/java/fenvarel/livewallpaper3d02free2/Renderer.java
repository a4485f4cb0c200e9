/*
 * Builds a Rajawali 3D scene of textured spheres, additive star sprites, large textured planes,
 * many small tumbling meshes and several parsed OBJ models, animates it every frame, and plays one
 * of two stored sounds when the screen is tapped. initScene creates every object once, with many
 * of them hidden or parked far outside the view. onDrawFrame then advances them from elapsed time,
 * the drag offset that onTouchEvent accumulates and the tilt that onSensorChanged writes, all
 * passed through shared fields. When the static Settings.actualizarPreferencias counter differs
 * from the renderer's cached copy, onDrawFrame calls actualizarPreferencias, which rereads the
 * stored preferences or rolls random ones. It then swaps textures and changes visibility, scales,
 * lights and speedF, and the angle giroGalaxia drives most spins so they stay in step.
 */
package fenvarel.livewallpaper3d02free2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.lights.AmbientLight;
import rajawali.lights.DirectionalLight;
import rajawali.materials.DiffuseMaterial;
import rajawali.materials.PhongMaterial;
import rajawali.materials.SimpleMaterial;
import rajawali.materials.SphereMapMaterial;
import rajawali.materials.TextureInfo;
import rajawali.materials.TextureManager;
import rajawali.parser.ObjParser;
import rajawali.primitives.Plane;
import rajawali.primitives.Sphere;
import rajawali.renderer.RajawaliRenderer;

/**
 * Implements SensorEventListener itself so accelerometer readings arrive in onSensorChanged; the
 * listener is registered and unregistered only in onVisibilityChanged, so tilt updates stop while
 * the wallpaper is hidden.
 */
public class Renderer extends RajawaliRenderer implements SensorEventListener{
	
	static final String TAG = "RENDERER";
	
	public static boolean deluxeVersion=false;
	public static boolean masProgramas=false;
	
	
	/**
	 * Kept for getRotation in onSensorChanged, which needs the current screen rotation to map
	 * sensor axes to screen axes.
	 */
	Display display = null;
     public boolean esVisible=false;
	
	//SOUND---------------------
	 private volatile Boolean musicplaying=false;

	 /**
	  * Read from the "music2" preference: "2" plays slot 1 and "3" plays slot 2; with any other
	  * value, the default "1" included, a tap can stop a playing sound but never starts one.
	  */
	 private volatile String tipoMusic="1";
	 /**
	  * Resource ids indexed by the type passed to loadMusic; the constructor fills slots 1 and 2,
	  * and slots 0, 3 and 4 stay 0.
	  */
	 private int[] Music = new int[5]; 
	 /**
	  * Finger travel in pixels since the last ACTION_DOWN, summed as |dx|+|dy| per move;
	  * onTouchEvent treats a release below 15 as a tap.
	  */
	 private volatile int activarMusica=0;





	//VARIABLES ----------------------------
	private volatile boolean showPlaneta1=true;
	private volatile boolean showPlaneta2=true;
	private volatile boolean showPlaneta3=true;
	private volatile boolean atmosfera=true;
	private volatile boolean luna=false;
	/**
	 * accelerometer and scroll are also checked on every frame in onDrawFrame, where turning
	 * either off zeroes its input at once; the other flags only take effect through
	 * actualizarPreferencias.
	 */
	private volatile boolean accelerometer=true;
	private volatile boolean scroll=true;
	private volatile boolean ovni=false;
	private volatile boolean tardis=false;
	private volatile boolean spaceStars1=true;
	private volatile boolean spaceStars2=true;
	private volatile boolean spaceStars3=true;
	private volatile boolean santaHat=false;
	private volatile boolean voyager=false;
	private volatile boolean sputnik=false;
	/**
	 * When true, each reload overwrites many settings with random picks, and hiding the wallpaper
	 * bumps the shared counter so the next visible frame rolls again.
	 */
	private volatile boolean random=false;
	/**
	 * Nebula presets as strings "1" to "24", or "99" to hide that plane; the initial values equal
	 * the defaults passed to preferences.getString, so behaviour before and after the first reload
	 * agrees when nothing is stored.
	 */
	private volatile String tipoNebula1="6";
	private volatile String tipoNebula2="23";
	private volatile String tipoNebula3="11";
	/**
	 * Texture presets "1" to "19" for mPlaneta1, mPlaneta2 and mPlaneta3; unlisted values fall to
	 * the last branch of each texture table.
	 */
	private volatile String planeta1="16";
	private volatile String planeta2="14";
	private volatile String planeta3="9";
	/**
	 * asteroides picks how many of the mAsteroides clones are shown (preset 1 shows none) and
	 * asteroidesSize their scale.
	 */
	private volatile String asteroides="1";
	private volatile String asteroidesSize="1";


	private volatile String speed="2"; //1 2 3
	/**
	 * Selects one of seven preset pairs for the directional and ambient lights; other values leave
	 * the lights unchanged.
	 */
	private volatile String luz="2";
	private volatile String tipoCamera="1";	//1 dynamic //2 static //3 rotational
	private volatile String ring="4";	//1 no ring
	private volatile String sizeplaneta1="2"; //1 2 3
	private volatile String sizeplaneta2="2"; //1 2 3
	private volatile String sizeplaneta3="2"; //1 2 3
	/**
	 * Preset "1" hides mEstacion1 and presets "2" to "4" show it at decreasing scale.
	 */
	private volatile String estacion="1";
	private volatile String sizenebula="2"; //1 2 3
	/**
	 * Derived from speed in actualizarPreferencias as 0.5, 1 or 2; it multiplies the advance of
	 * giroGalaxia and the motion of the mAsteroides clones, mTardis, mVoyager and mSputnik.
	 */
	private volatile float speedF=1f;
	/**
	 * Last counter value applied; starting at -1 means the first frame reloads preferences unless
	 * the shared counter also holds -1.
	 */
	private int actualizarPreferencias=-1;
	/**
	 * Wall-clock time of the previous frame in milliseconds; onDrawFrame takes the difference to
	 * get each frame's elapsed time.
	 */
	private volatile long lastTime=0;


	/**
	 * A single instance of each light is added to every lit object, so actualizarPreferencias
	 * retunes these two objects in place rather than adding lights.
	 */
	DirectionalLight light=null;
	AmbientLight light2=null;


	
	/**
	 * Templates for the three star sizes; each is parked at (1000,1000,0) and only its clones are
	 * placed in view.
	 */
	Plane mStar1=null;
   	Plane mStar2=null;
   	Plane mStar3=null;
   	/**
   	 * mVacio is an empty parent that carries mPlaneta2 and mPlaneta3; mVacio1 to mVacio3 each
   	 * carry one nebula plane, so the parent fixes place and tilt while the plane spins about its
   	 * own z.
   	 */
   	BaseObject3D mVacio=null;
   	BaseObject3D mVacio1=null;
   	BaseObject3D mVacio2=null;
   	BaseObject3D mVacio3=null;
   	BaseObject3D mAsteroide1=null;
   	BaseObject3D mAsteroide2=null;
    BaseObject3D mOvni=null;
   	BaseObject3D mNebula1=null;
   	BaseObject3D mNebula2=null;
   	BaseObject3D mNebula3=null;
	/**
	 * Fixed capacity of 300 each; only entries 0 to starsGroupNContador-1 are filled, and the
	 * visibility and twinkle loops walk just that prefix.
	 */
	BaseObject3D starsGroup1[] = null;
	BaseObject3D starsGroup2[] = null;
	BaseObject3D starsGroup3[] = null;
   	BaseObject3D mAnillo=null;
   	BaseObject3D mEstacion1=null;
    BaseObject3D mTardis=null;
   	BaseObject3D mGorro=null;
    Sphere mPlaneta1=null;
    Sphere mPlaneta2=null;
    Sphere mPlaneta3=null;
    Sphere mAtmosfera1=null;
    Sphere mLuna=null;
    /**
     * Number of clones in mAsteroides; every asteroide array below is parallel to it and shares
     * this length.
     */
    int nAsteroides=50;
    BaseObject3D[] mAsteroides;
    /**
     * Per-clone position (X, Y, Z), Euler angles (A, B, C), velocities in units per second and
     * spin rates, all before the speedF factor.
     */
    float[] asteroideX;
    float[] asteroideY;
    float[] asteroideZ;
    float[] asteroideA;
    float[] asteroideB;
    float[] asteroideC;
    float[] asteroideVelX;
    float[] asteroideVelY;
    float[] asteroideVelZ;
    float[] asteroideRotVelA;
    float[] asteroideRotVelB;
    float[] asteroideRotVelC;
    int starsGroup1Contador=0;
	int starsGroup2Contador=0;
	int starsGroup3Contador=0;
    /**
     * Pointer position from the previous touch event, used to turn ACTION_MOVE into deltas.
     */
    private float lastX=0;
    private float lastY=0;
    /**
     * Accumulated drag offset in screen pixels, clamped by limitesScroll; dynamic camera mode
     * decays it back toward zero.
     */
    private volatile float cieloX=0f;
    private volatile float cieloY=0f;
	/**
	 * Smoothed copy of cieloX and cieloY that the camera actually follows, so a drag pans
	 * gradually.
	 */
	private volatile float cieloX2=0f;
	private volatile float cieloY2=0f;
	/**
	 * Accelerometer reading remapped to screen axes by onSensorChanged.
	 */
	private volatile float cieloXAce=0f;
	private volatile float cieloYAce=0f;
	/**
	 * Smoothed tilt, eased toward cieloXAce and cieloYAce in onDrawFrame and subtracted from the
	 * camera offset.
	 */
	private volatile float cieloXAce2=0f;
	private volatile float cieloYAce2=0f;

	/**
	 * Shared angle in degrees that only decreases, wrapped by 3600; spin rates throughout
	 * onDrawFrame are fixed multiples of it.
	 */
	private volatile float giroGalaxia=0;
	
	/**
	 * Current texture handles of the swappable objects, kept so actualizarPreferencias can remove
	 * each one before adding its replacement.
	 */
	TextureInfo texturaPlanetaInfo1=null;
	TextureInfo texturaPlanetaInfo2=null;
	TextureInfo texturaPlanetaInfo3=null;
	TextureInfo texturaAtmosferaInfo1=null;
	TextureInfo tAnillo=null;
	TextureInfo texturaNebulaInfo1=null;
	TextureInfo texturaNebulaInfo2=null;
	TextureInfo texturaNebulaInfo3=null;
	
	
	/**
	 * Current position of mOvni, starting at (0,15,15) with the first target at (0,15,0).
	 */
	float xOvni=0;
	float yOvni=15;
	float zOvni=15;
	/**
	 * Target that mOvni steers toward; a new one is drawn once the Manhattan distance to it drops
	 * below 1.
	 */
	float dxOvni=0;
	float dyOvni=15;
	float dzOvni=0;
	/**
	 * Velocity of mOvni per smoothing step, not per millisecond.
	 */
	float vxOvni=0;
	float vyOvni=0;
	float vzOvni=0;
	/**
	 * mTardis state: position, z drift rate (tardisGiro) and direction, where 0 moves toward -x
	 * and any other value toward +x; an x outside ±29 makes the next active frame respawn it.
	 */
	float tardisX=-100;
	float tardisY=0;
	float tardisZ=0;
	float tardisGiro=0;
	float tardisDireccion=0;
	/**
	 * Same layout for the mVoyager and mSputnik models, which use a ±39 band instead.
	 */
	float voyagerX=-100;
	float voyagerY=0;
	float voyagerZ=0;
	float voyagerGiro=0;
	float voyagerDireccion=0;
	float sputnikX=100;
	float sputnikY=0;
	float sputnikZ=0;
	float sputnikGiro=0;
	float sputnikDireccion=1;
	/**
	 * Sub-meshes of one composite model each; every part receives the same position and rotation
	 * each frame while enabled.
	 */
	BaseObject3D mVoyager[];
	BaseObject3D mSputnik[];
	/**
	 * Frame counter that phases the star twinkle.
	 */
	private int contadorCiclos = 0;


	
	 //SENSOR
	Context mContext;
    private SensorManager mSensorManager;
    private Sensor mSensor;


	/**
	 * Looks up the default display and the accelerometer, then records the two sound resource ids;
	 * nothing is registered with the sensor manager here, as onVisibilityChanged does that.
	 */
	public Renderer(Context context){
		super(context);
		mContext=context;
        display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		//SENSOR
		mSensorManager = (SensorManager)  mContext.getSystemService(Context.SENSOR_SERVICE);
		// May be null on a device without an accelerometer; it is passed to registerListener
		// unchecked.
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		//SOUND
		 loadMusic(1, R.raw.musica);
		 loadMusic(2, R.raw.musica2);

	}

	//SENSOR (change with the screen rotation)
	public final void onSensorChanged(SensorEvent event){
		// In portrait the device x axis is negated and y is used as is. Landscape swaps the two
		// axes. Turned past 180 degrees (180 and 270) both signs flip.
		int rotation = display.getRotation(); // 0, 1, 2, 3
		// Example: at ROTATION_270 signo is -1 and the landscape branch runs, so readings (2, 9.8)
		// become cieloXAce -9.8 and cieloYAce -2.
		float signo = (rotation==Surface.ROTATION_180||rotation==Surface.ROTATION_270) ? -1f : 1f;
		if(rotation==Surface.ROTATION_0||rotation==Surface.ROTATION_180) {
			cieloXAce=-event.values[0]*signo;
			cieloYAce=event.values[1]*signo;
		}else{
			cieloXAce=event.values[1]*signo;
			cieloYAce=event.values[0]*signo;
		}

	}

	/**
	 * Stops any playing sound on every visibility change, shown or hidden, then registers the
	 * accelerometer at SENSOR_DELAY_GAME while visible and unregisters it while hidden, so no tilt
	 * events arrive in the background.
	 */
	public void onVisibilityChanged(boolean visibility){
		super.onVisibilityChanged(visibility);
		esVisible=visibility;
		if(musicplaying)
				stopMusic();
		if(visibility){
			mSensorManager.registerListener(this,mSensor,SensorManager.SENSOR_DELAY_GAME);
			}
		else {
			mSensorManager.unregisterListener(this);
		}
		// In random mode each hide bumps the shared counter, so the first frame drawn afterwards
		// reloads preferences and rolls a new random scene.
		if(random) {
			if(!visibility)
				Settings.actualizarPreferencias++;
		}
	}

	/**
	 * Creates every scene object once. The lights are built first because every lit object adds
	 * them, and mPlaneta1 and mVacio exist before their children are attached. The nebula and
	 * sphere textures loaded here are removed and replaced on the first reload, which also sets
	 * which objects are visible.
	 */
	public void initScene(){
		setBackgroundColor(0xff000000);				

		 // The camera sits at the origin looking along +z; the farthest stars reach z 400 and the
		 // nebula parents sit at z 360, inside the 1 to 500 clip range.
		 mCamera.setFarPlane(500f);
         mCamera.setNearPlane(1f);        
         mCamera.setPosition(0, 0, 0); 
         mCamera.setLookAt(0, 0, 20);
         
     	 // Initial light: mostly along +z, slightly from the upper side, at power 1.2.
     	 light = new DirectionalLight(0.3f, -0.3f, 1f);
     	 light.setPower(1.2f);
     	 light.setColor(1, 1, 1);
      	 // Ambient power starts at 0, so unlit sides stay black until a light preset with ambient
      	 // power above 0 is applied.
      	 light2 = new AmbientLight();
      	 light2.setPower(0.0f); 
      	 light2.setColor(1, 1, 1);
         
/////////////////////
         //STAR1
         mStar1= new Plane(2.5f,2.5f,1,1,1);
         SimpleMaterial mMaterialStar1 = new SimpleMaterial();
         mMaterialStar1.setUseColor(false);
         mStar1.setMaterial(mMaterialStar1);
         
        
         Bitmap bm1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.star1);
         mStar1.addTexture(mTextureManager.addTexture(bm1));
         mStar1.setPosition(1000, 1000, 0);
         // Depth writes off with additive blending (source alpha, one): overlapping star quads
         // brighten each other instead of hiding each other, so their draw order does not matter.
         // The other star templates and the nebula planes use the same setup.
         mStar1.setDepthMaskEnabled(false);
         mStar1.setBlendingEnabled(true);
         mStar1.setBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
         addChild(mStar1);
         
         // Room for 300 clones; the two loops below fill 160 + 120 = 280 of them.
         starsGroup1 = new BaseObject3D[300];
		starsGroup1Contador=0;
         for(int j=0;j<160;j++){
        	BaseObject3D nuevoStar = mStar1.clone(); 
        	// The clone is stored at the current count before the count moves on, so the filled
        	// entries always form a prefix.
        	starsGroup1[starsGroup1Contador] = nuevoStar;
			if(starsGroup1Contador<starsGroup1.length) {
				starsGroup1Contador++;
			 }
         		// Near layer: x in [-140,140), y in [-80,80), z in [60,170).
         		nuevoStar.setPosition((float)(Math.random()*140*2)+(-140f), (float)(Math.random()*80*2)+(-80f), (float)(Math.random()*110)+60f);
        		nuevoStar.setRotation(0,0,0);
				addChild(nuevoStar);
         }
         for(int j=0;j<120;j++){
			BaseObject3D nuevoStar = mStar1.clone();
			starsGroup1[starsGroup1Contador] = nuevoStar;
			if(starsGroup1Contador<starsGroup1.length) {
				starsGroup1Contador++;
			}
				// Far layer: x in [-250,250), y in [-150,150), z in [200,400); wider, so it covers
				// the same view angle at greater depth.
				nuevoStar.setPosition((float)(Math.random()*500)+(-250f), (float)(Math.random()*300)+(-150f), (float)(Math.random()*200)+200f);
				nuevoStar.setRotation(0,0,0);
				addChild(nuevoStar);

		}
/////////////////////
         //STAR2
         mStar2= new Plane(3f,3f,1,1,1);
         SimpleMaterial mMaterialStar2 = new SimpleMaterial();
         mMaterialStar2.setUseColor(false);
         mStar2.setMaterial(mMaterialStar2);
         
        
         Bitmap bm2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.star2);
         mStar2.addTexture(mTextureManager.addTexture(bm2));
         mStar2.setPosition(1000, 1000, 0);
         mStar2.setDepthMaskEnabled(false);
         mStar2.setBlendingEnabled(true);
         mStar2.setBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
         addChild(mStar2);
         
        starsGroup2 = new BaseObject3D[300];
		starsGroup2Contador=0;

         // 21 clusters around centres with x in [-120,120), y in [-60,60), z in [90,210).
         for(int k=0;k<21;k++){
        	float pX =(float)(Math.random()*240)+(-120f);
        	float pY =(float)(Math.random()*120)+(-60f);
        	float pZ =(float)(Math.random()*120)+90f;
			// (int)(r*2.5+3) with r in [0,1) gives 3, 4 or 5 clones per cluster, so at most 105
			// entries are used.
			int contadoAux =(int) ((Math.random()*2.5)+3);
         	for(int j=0;j<contadoAux;j++){
				// each star of the cluster drifts from the previous one
				pX += (float)(Math.random()*8-4);
				pY += (float)(Math.random()*8-4);
				pZ += (float)(Math.random()*8-4);
     		BaseObject3D nuevoStar = mStar2.clone(); 
			starsGroup2[starsGroup2Contador] = nuevoStar;
			if(starsGroup2Contador<starsGroup2.length) {
				starsGroup2Contador++;
			}
				nuevoStar.setPosition(pX, pY, pZ);
				nuevoStar.setRotation(0,0,0);
				addChild(nuevoStar);
         	}
         }
/////////////////////
         //STAR3
         mStar3= new Plane(4.2f,4.2f,1,1,1);
         SimpleMaterial mMaterialStar3 = new SimpleMaterial();
         mMaterialStar3.setUseColor(false);
         mStar3.setMaterial(mMaterialStar3);
         
        
         Bitmap bm3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.star3);
         mStar3.addTexture(mTextureManager.addTexture(bm3));
         mStar3.setPosition(1000, 1000, 0);
         mStar3.setDepthMaskEnabled(false);
         mStar3.setBlendingEnabled(true);
         mStar3.setBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
         addChild(mStar3);
         
         starsGroup3 = new BaseObject3D[300];
		starsGroup3Contador=0;

         // 39 clusters; (int)(r*2.4+1) gives 1 to 3 clones each, at most 117, with each clone
         // drifting up to ±5 on every axis from the previous one.
         for(int k=0;k<39;k++){
        	float pX =(float)(Math.random()*220)+(-110f);
        	float pY =(float)(Math.random()*110)+(-55f);
        	float pZ =(float)(Math.random()*100)+70f;
			int contadoAux =(int) ((Math.random()*2.4)+1);
         	for(int j=0;j<contadoAux;j++){
				pX += (float)(Math.random()*10-5);
				pY += (float)(Math.random()*10-5);
				pZ += (float)(Math.random()*10-5);
     		BaseObject3D nuevoStar = mStar3.clone(); 
			starsGroup3[starsGroup3Contador] = nuevoStar;
			if(starsGroup3Contador<starsGroup3.length) {
				starsGroup3Contador++;
			}
				nuevoStar.setPosition(pX,pY, pZ);
				nuevoStar.setRotation(0,0,0);
				addChild(nuevoStar);
         	}
         }
        
        //START NEBULA
/////////////////////  
       //NEBULA1
        mVacio1= new BaseObject3D();
        mVacio1.setVisible(true);
        // The empty parent fixes where the plane sits and how it is tilted; the plane stays at the
        // parent's origin, so setRotZ in onDrawFrame spins it in place rather than swinging it
        // around.
        mVacio1.setPosition(90f,0f,360f);
        mVacio1.setRotation(0,25f,0);
        addChild(mVacio1);
        
        // 70-unit square, later scaled by the sizenebula preset; texturaNebulaInfo1 keeps the
        // handle that actualizarPreferencias removes before adding a new texture.
        mNebula1= new Plane(70f,70f,1,1,1);
        SimpleMaterial nebulaMaterial1 = new SimpleMaterial();
         nebulaMaterial1.setUseColor(false);
         mNebula1.setMaterial(nebulaMaterial1);
       
         Bitmap bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
         mNebula1.addTexture(texturaNebulaInfo1=mTextureManager.addTexture(bmNebula1));
         mNebula1.setPosition(0f,0f,0f);
         mNebula1.setDepthMaskEnabled(false);
         mNebula1.setBlendingEnabled(true);
         mNebula1.setBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
         mNebula1.setPosition(0,0,0);
         mNebula1.setRotation(0,0,0);
        
         mVacio1.addChild(mNebula1);
         /////////////////////
         //NEBULA2
         mVacio2= new BaseObject3D();
        mVacio2.setVisible(true);
        mVacio2.setPosition(-30f,90f,360f);
        mVacio2.setRotation(20f,-15,0);
        addChild(mVacio2);
        
        mNebula2= new Plane(55f,55f,1,1,1);
        SimpleMaterial nebulaMaterial2 = new SimpleMaterial();
         nebulaMaterial2.setUseColor(false);
         mNebula2.setMaterial(nebulaMaterial2);
       
         Bitmap bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
         mNebula2.addTexture(texturaNebulaInfo2=mTextureManager.addTexture(bmNebula2));
         mNebula2.setPosition(0f,0f,0f);
         mNebula2.setDepthMaskEnabled(false);
         mNebula2.setBlendingEnabled(true);
         mNebula2.setBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
         mNebula2.setPosition(0,0,0);
         mNebula2.setRotation(0,0,0);
        
         mVacio2.addChild(mNebula2);
         ///////////////////////////
         //NEBULA3
         mVacio3= new BaseObject3D();
        mVacio3.setVisible(true);
        mVacio3.setPosition(-75f,-60f,360f);
        mVacio3.setRotation(-15f,-30,0);
        addChild(mVacio3);
        
        mNebula3= new Plane(60f,60f,1,1,1);
        SimpleMaterial nebulaMaterial3 = new SimpleMaterial();
         nebulaMaterial3.setUseColor(false);
         mNebula3.setMaterial(nebulaMaterial3);
       
         Bitmap bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
         mNebula3.addTexture(texturaNebulaInfo3=mTextureManager.addTexture(bmNebula3));
         mNebula3.setPosition(0f,0f,0f);
         mNebula3.setDepthMaskEnabled(false);
         mNebula3.setBlendingEnabled(true);
         mNebula3.setBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
         mNebula3.setPosition(0,0,0);
         mNebula3.setRotation(0,0,0);
        
         mVacio3.addChild(mNebula3);
         
         ///////////////////////////
         //PLANETAS
         mPlaneta1 = new Sphere(5f,26,26);
         // Radius 5 at (-4,2.5,37); mAtmosfera1, mAnillo and mGorro are placed at this same centre
         // so they stay aligned with it.
         DiffuseMaterial planetaMaterial = new DiffuseMaterial();
         mPlaneta1.setMaterial(planetaMaterial);
         mPlaneta1.addLight(light);
         mPlaneta1.addLight(light2);
         Bitmap bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
         mPlaneta1.addTexture(texturaPlanetaInfo1=mTextureManager.addTexture(bmPlaneta1));
         
         mPlaneta1.setRotation(0,0,0);
         mPlaneta1.setPosition(-4, 2.5f, 37);
         
         addChild(mPlaneta1);
/////////////////////       
         ///ATMOSFERA1
         mAtmosfera1 = new Sphere(5.12f,26,26);
         // A slightly larger shell (5.12 against 5) with no ambient term, drawn additively with
         // depth test and depth writes off, so the depth buffer never hides it and it adds light
         // over the sphere beneath.
         DiffuseMaterial atmosferaMaterial1 = new DiffuseMaterial();
        atmosferaMaterial1.setAmbientColor(0x0);
        atmosferaMaterial1.setAmbientIntensity(0);
         mAtmosfera1.setMaterial(atmosferaMaterial1);
         mAtmosfera1.addLight(light);
         mAtmosfera1.addLight(light2);
         Bitmap bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
         mAtmosfera1.addTexture(texturaAtmosferaInfo1=mTextureManager.addTexture(bmAtmosfera1));

         mAtmosfera1.setRotation(0,0,0);
         mAtmosfera1.setPosition(-4, 2.5f, 37);
         mAtmosfera1.setDepthMaskEnabled(false);
         mAtmosfera1.setDepthTestEnabled(false);
         mAtmosfera1.setBlendingEnabled(true);
         mAtmosfera1.setBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
         addChild(mAtmosfera1);
////////////////////
        
        mLuna = new Sphere(2f,18,18);
        // Child of mPlaneta1 at local (15,0,0): when the parent turns about y in onDrawFrame this
        // sphere circles it, and it follows the parent's visibility.
        DiffuseMaterial lunaMaterial = new DiffuseMaterial();
        mLuna.setMaterial(lunaMaterial);
        mLuna.addLight(light);
        mLuna.addLight(light2);
        Bitmap bmLuna = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.luna);
        mLuna.addTexture(mTextureManager.addTexture(bmLuna));
        
        mLuna.setRotation(0,0,0);
        mLuna.setPosition(15,0,0);
        mPlaneta1.addChild(mLuna);

//////////
        //VACIO
        mVacio= new BaseObject3D();
        // Pivot at (5,-6,75) for mPlaneta2 and mPlaneta3; rotating it in onDrawFrame swings both
        // around this point.
        mVacio.setVisible(true);
        mVacio.setPosition(5f, -6.0f, 75f);
        mVacio.setRotation(0,0,0);
        addChild(mVacio);
////////////
        //PLANET 2
        mPlaneta2 = new Sphere(4f,24,24);
        DiffuseMaterial planeta2Material = new DiffuseMaterial();
        mPlaneta2.setMaterial(planeta2Material);
        mPlaneta2.addLight(light);
        mPlaneta2.addLight(light2);
        Bitmap bmPlaneta2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
        mPlaneta2.addTexture(texturaPlanetaInfo2=mTextureManager.addTexture(bmPlaneta2));
        
        mPlaneta2.setRotation(0,0,0);
        // Offsets from the pivot are (-3,-11,3) here and (3,28,-6) for mPlaneta3, so the two sweep
        // paths of different radius.
        mPlaneta2.setPosition(-3f,-11,3f);
        mVacio.addChild(mPlaneta2);
     ////////////
        //PLANET 3
        mPlaneta3 = new Sphere(2.5f,22,22);
        DiffuseMaterial planeta3Material = new DiffuseMaterial();
        mPlaneta3.setMaterial(planeta3Material);
        mPlaneta3.addLight(light);
        mPlaneta3.addLight(light2);
        Bitmap bmPlaneta3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
        mPlaneta3.addTexture(texturaPlanetaInfo3=mTextureManager.addTexture(bmPlaneta3));
        
        mPlaneta3.setRotation(0,0,0);
        mPlaneta3.setPosition(3f,28,-6f);
        mVacio.addChild(mPlaneta3);
/////////////
        //ESTACION
        PhongMaterial estacionMaterial = new PhongMaterial();
        estacionMaterial.setShininess(40);
        
        Bitmap bmEstacion = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.estacionespacial_512_2);
        TextureInfo tEstacion = mTextureManager.addTexture(bmEstacion);
        //load
        ObjParser objParser1 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.estacion1);
        objParser1.parse();
        mEstacion1 = objParser1.getParsedObject();
        
        mEstacion1.setMaterial(estacionMaterial);
         mEstacion1.addLight(light);
         mEstacion1.addLight(light2);
        mEstacion1.addTexture(tEstacion);
        mEstacion1.setScale(0.7f);
        mEstacion1.setRotation(10,0,0);
        mEstacion1.setPosition(14,5f,33);
        addChild(mEstacion1);
///////////////
        //ANILLO
        DiffuseMaterial anilloMaterial = new DiffuseMaterial();
        
        // tAnillo holds the current texture so each reload can remove it from both the object and
        // the texture manager before adding another.
        Bitmap bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring);
        tAnillo = mTextureManager.addTexture(bmanillo);
        ObjParser objParserAnillo = new ObjParser(mContext.getResources(), mTextureManager, R.raw.saturno_ring);
        objParserAnillo.parse();
        mAnillo=objParserAnillo.getParsedObject();
        
        mAnillo.setMaterial(anilloMaterial);
        mAnillo.addLight(light);
        mAnillo.addLight(light2);
        mAnillo.addTexture(tAnillo);
        // Double-sided so both faces of the flat mesh render as it tilts relative to the camera.
        mAnillo.setDoubleSided(true);
        mAnillo.setScale(3f);
        // 30 degree tilt about x; while this object is visible, onDrawFrame gives mPlaneta1 and
        // mAtmosfera1 the same x tilt.
        mAnillo.setRotation(30,0,0);
        mAnillo.setPosition(-4,2.5f,37);
        // With GL_CONSTANT_ALPHA blending, opacity comes from the constant blend colour rather
        // than the texture, so each preset in actualizarPreferencias sets its own alpha through
        // setConstantBlend.
        mAnillo.setTransparent(true);
         mAnillo.setConstantBlend(0.6f, 0.6f, 0.6f, 0.6f);
         mAnillo.setBlendFunc(GLES20.GL_CONSTANT_ALPHA,GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
        // Hidden until a preset from 2 to 7 is applied.
        mAnillo.setVisible(false);
        
         addChild(mAnillo);
////////////////
       //ASTEROIDE
      DiffuseMaterial asteroideMaterial = new DiffuseMaterial();
       // One material and one texture are shared by both meshes and all their clones.
       Bitmap bmAsteroide = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.asteroide1);
       TextureInfo tastero = mTextureManager.addTexture(bmAsteroide);
       //load
       ObjParser objParserAsteroide = new ObjParser(mContext.getResources(), mTextureManager, R.raw.asteroide3);
       objParserAsteroide.parse();
       ObjParser objParserAsteroide2 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.asteroide2);
       objParserAsteroide2.parse();
       // Both templates stay hidden at (0,0,20); only the clones built below are ever shown.
       mAsteroide1 = objParserAsteroide.getParsedObject();
       
       mAsteroide1.setMaterial(asteroideMaterial);
        mAsteroide1.addLight(light);
        mAsteroide1.addLight(light2);
       mAsteroide1.addTexture(tastero);
       mAsteroide1.setRotation(0,0,0);
       mAsteroide1.setPosition(0,0,20);
       mAsteroide1.setVisible(false);
       addChild(mAsteroide1);
       
       mAsteroide2 = objParserAsteroide2.getParsedObject();
       mAsteroide2.setMaterial(asteroideMaterial);
        mAsteroide2.addLight(light);
        mAsteroide2.addLight(light2);
      mAsteroide2.addTexture(tastero);
       mAsteroide2.setRotation(0,0,0);
     mAsteroide2.setPosition(0,0,20);
      mAsteroide2.setVisible(false);
       addChild(mAsteroide2);
       
      mAsteroides = new BaseObject3D[nAsteroides];
      
       asteroideX = new float[nAsteroides];
       asteroideY = new float[nAsteroides];
       asteroideZ = new float[nAsteroides];
       asteroideA = new float[nAsteroides];
       asteroideB = new float[nAsteroides];
       asteroideC = new float[nAsteroides];
       asteroideVelX = new float[nAsteroides];
       asteroideVelY = new float[nAsteroides];
       asteroideVelZ = new float[nAsteroides];
       asteroideRotVelA = new float[nAsteroides];
       asteroideRotVelB = new float[nAsteroides];
       asteroideRotVelC = new float[nAsteroides];
     // Even indexes clone the first mesh and odd ones the second, so any prefix shown later
     // contains both shapes.
     for(int i=0;i<nAsteroides;i++){
     	   int modulo=i%2;
     	    if(modulo==0) 
     	    	mAsteroides[i] = mAsteroide1.clone(); 
     	    else if (modulo==1) 
     	    	mAsteroides[i] = mAsteroide2.clone(); 
           asteroideX[i] = (float)(Math.random()*60)-30;
           asteroideY[i] = (float)(Math.random()*30)-15;
           // Depth follows the index: i=0 sits at z 11 and i=49 at z 25.7; onDrawFrame never
           // changes it.
           asteroideZ[i] = 11+i*0.3f;
           asteroideA[i] = (float)(Math.random()*360);   
           asteroideB[i] = (float)(Math.random()*360);   
           asteroideC[i] = (float)(Math.random()*360);
           // x speed in [1,2) and y speed in [0.3,0.6) units per second, both positive, so every
           // clone drifts toward +x and +y until it wraps.
           asteroideVelX[i] = (float)(1+Math.random());   
           asteroideVelY[i] = (float)(0.3f+Math.random()*0.3f);   
           asteroideVelZ[i] = 0;   
           
           // These three assignments touch only index 0 on each pass, so the first clone starts
           // with zero rotation.
           asteroideA[0] = 0;   
           asteroideB[0] = 0;   
           asteroideC[0] = 0;  
           
           // Rates in [0.1,1.1), multiplied by 50 in onDrawFrame, give 5 to 55 degrees per second
           // at speedF 1.
           asteroideRotVelA[i] = (float)(0.1f+Math.random()); 
           asteroideRotVelB[i] = (float)(0.1f+Math.random()); 
           asteroideRotVelC[i] = (float)(0.1f+Math.random()); 
           
           mAsteroides[i].setScale(0.3f);
           mAsteroides[i].setPosition(asteroideX[i], asteroideY[i], asteroideZ[i]);
           mAsteroides[i].setRotation(asteroideA[i], asteroideB[i], asteroideC[i]);
           mAsteroides[i].setVisible(true);
           
            addChild(mAsteroides[i]);
          }
     
     ////VOYAGER---------------_____________
        	 mVoyager = new BaseObject3D[4];
        	 PhongMaterial mVoyagerMaterial[] = new PhongMaterial[4];
        	 int textures[]={R.drawable.oro1, R.drawable.oro2,R.drawable.azul1,R.drawable.blanco1};
        	 int objetos[]={R.raw.voyager_oro1,R.raw.voyager_oro2,R.raw.voyager_azul1,R.raw.voyager_blanco1};

			for(int i=0;i<mVoyager.length;i++){
         //load     
	           mVoyagerMaterial[i] = new PhongMaterial();
	           mVoyagerMaterial[i].setShininess(40);
	          
	          Bitmap bmVoyagerTexture = BitmapFactory.decodeResource(mContext.getResources(),textures[i]);
	          TextureInfo textura = mTextureManager.addTexture(bmVoyagerTexture);
	           ObjParser objParser = new ObjParser(mContext.getResources(), mTextureManager, objetos[i]);
	           objParser.parse();
	           mVoyager[i] = objParser.getParsedObject();
	           mVoyager[i].setMaterial(mVoyagerMaterial[i]);
	           mVoyager[i].addLight(light);
	           mVoyager[i].addLight(light2);
	           mVoyager[i].addTexture(textura);
			   mVoyager[i].setScale(0.04f);
				mVoyager[i].setRotation(0f, 0f, 0f);
				mVoyager[i].setPosition(-1000, 0, 0);
	           addChild(mVoyager[i]);
			}
   
   
////// SPUTNIK///////////
     mSputnik = new BaseObject3D[2];
        	 PhongMaterial mSputnikMaterial[] = new PhongMaterial[2];
        	 int textures2[]={R.drawable.blanco1,R.drawable.oro2};
			int objetos2[]={R.raw.sputnik_cuerpo,R.raw.sputnik_patas};

			for(int i=0;i<mSputnik.length;i++){
         //load     
	          mSputnikMaterial[i] = new PhongMaterial();
	          mSputnikMaterial[i].setShininess(40);
	      	
	          Bitmap bmSputnikTexture = BitmapFactory.decodeResource(mContext.getResources(),textures2[i]);
	          TextureInfo textura2 = mTextureManager.addTexture(bmSputnikTexture);
	           ObjParser objParser2 = new ObjParser(mContext.getResources(), mTextureManager, objetos2[i]);
	           objParser2.parse();
	           mSputnik[i] = objParser2.getParsedObject();
	           mSputnik[i].setMaterial(mSputnikMaterial[i]);
	           mSputnik[i].addLight(light);
	           mSputnik[i].addLight(light2);
	           mSputnik[i].addTexture(textura2);
			   mSputnik[i].setScale(0.04f);
				mSputnik[i].setRotation(0f, 0f, 0f);
				mSputnik[i].setPosition(-1000, 0, 0);
	           addChild(mSputnik[i]);
			}
        
     //OVNI ESPECIAL----------------
        SphereMapMaterial ovniMaterial = new SphereMapMaterial();
        ovniMaterial.setSphereMapStrength(2f);
        ovniMaterial.setUseColor(true);

       //load
          Bitmap bmOvni = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.manilamap);
           TextureInfo tOvni = mTextureManager.addTexture(bmOvni, TextureManager.TextureType.SPHERE_MAP);
           ObjParser objParserOvni = new ObjParser(mContext.getResources(), mTextureManager, R.raw.ovni2);
           objParserOvni.parse();
           mOvni = objParserOvni.getParsedObject();
        
           mOvni.setMaterial(ovniMaterial);
            mOvni.addLight(light);
           mOvni.addTexture(tOvni);
         mOvni.setScale(1f);
         mOvni.setColor(0xff555555,true);
         mOvni.setRotation(0f,0f,0f);
          // Start position only; onDrawFrame overwrites it each frame from xOvni, yOvni and zOvni.
          mOvni.setPosition(100f,0f,14f);
         addChild(mOvni);
         
       //END OVNI
          
         //TARDIS ESPECIAL----------------
            DiffuseMaterial tardisMaterial = new DiffuseMaterial();
           //load
              Bitmap bmTardis = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tardis_roja_reducida);
            TextureInfo tTardis = mTextureManager.addTexture(bmTardis);
               ObjParser objParserTardis = new ObjParser(mContext.getResources(), mTextureManager, R.raw.tardis);
               objParserTardis.parse();
               mTardis = objParserTardis.getParsedObject();
            
          mTardis .setMaterial(tardisMaterial);
               mTardis.addLight(light);
               mTardis.addLight(light2);  
               mTardis.addTexture(tTardis);
             mTardis.setScale(0.04f);
             mTardis.setRotation(0f,0f,0f);
             // Parked at x -10000, far outside the view, until a reload enables it and
             // colocaTardis places it.
             mTardis.setPosition(-10000f,0,13);
             addChild(mTardis);
       //END TARDIS

          
             //GORRO SANTA
            DiffuseMaterial gorroMaterial = new DiffuseMaterial();
           //load
              Bitmap bmGorro = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.santa_gorro);
            TextureInfo tGorro = mTextureManager.addTexture(bmGorro);
               ObjParser objParserGorro = new ObjParser(mContext.getResources(), mTextureManager, R.raw.gorro_santa);
               objParserGorro.parse();
               mGorro = objParserGorro.getParsedObject();
            
          mGorro.setMaterial(gorroMaterial);
               mGorro.addLight(light);
               mGorro.addLight(light2);  
               mGorro.addTexture(tGorro);
               mGorro.setDoubleSided(true);
             mGorro.setScale(0.72f);
             
             // Shares the centre of mPlaneta1, turned 190 degrees about y; actualizarPreferencias
             // scales it with the first sphere's size preset, and depth writes are off while it is
             // transparent.
             mGorro.setRotation(0,190f,0);
             mGorro.setPosition(-4,2.5f,37);
             mGorro.setTransparent(true);
              mGorro.setDepthMaskEnabled(false);
             addChild(mGorro);
             mGorro.setVisible(false);
        // Set last, so the first frame's elapsed time is measured from here and not from the start
        // of loading.
        lastTime=System.currentTimeMillis();
		
	}
	
	 public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
	        super.onSurfaceCreated(glUnused, config);
	        
	 }
	 public void onSurfaceDestroyed() {
		 super.onSurfaceDestroyed();
	 }
     
	 /**
	  * Clamps the drag offset: x to ±800 px when the viewport is wider than tall, ±1500 otherwise,
	  * and y to ±400 in both cases. Example: a portrait drag that reaches cieloX 1700 is cut back
	  * to 1500. It is called on every move and again each frame.
	  */
	 void limitesScroll(){
		 if(getViewportWidth()>getViewportHeight()) {
			 if (cieloX < -800f) {
				 cieloX = -800;
			 }
			 if (cieloX > 800f) {
				 cieloX = 800;
			 }
		 }
		else{
			 if (cieloX < -1500f) {
				 cieloX = -1500;
			 }
			 if (cieloX > 1500f) {
				 cieloX = 1500;
			 }
		 }
		 if (cieloY < -400f) {
			 cieloY = -400;
		 }
		 if (cieloY > 400f) {
			 cieloY = 400;
		 }
	 }

    /**
     * Turns drags into scroll offset and short taps into sound toggles. lastX and lastY are
     * overwritten after every event, so each ACTION_MOVE delta is measured from the previous
     * event, the first one from the touch-down point.
     */
    public void onTouchEvent(MotionEvent event) {
    	float x1 = event.getX();
		float y1 = event.getY();
		// Tap zone: the middle 90% of the width and the 22% to 78% band of the height. Example: on
		// a 1080x1920 viewport a tap must land with x in (54,1026) and y in (422.4,1497.6).
		float x2 = getViewportWidth()*0.05f;
		float x3 = getViewportWidth()*0.95f;
		float y2 = getViewportHeight()*0.22f;
		float y3 = getViewportHeight()*0.78f;
    	switch(event.getAction()){
    		case MotionEvent.ACTION_DOWN:
                // Resets the travel count so each gesture is judged on its own.
                activarMusica=0;
	    		break;
	    		
    		
    		case MotionEvent.ACTION_UP:
	    		// Less than 15 px of total travel counts as a tap; a longer drag releases without
	    		// touching the sound.
	    		if(activarMusica<15){
	    		if((x1>x2)&&(x1<x3)&&(y1>y2)&&(y1<y3)){
	            	// A tap while something plays stops it; otherwise "2" starts slot 1 and "3"
	            	// starts slot 2, once and not looping.
	            	if(musicplaying)
		            	stopMusic();
		            else{
		            	if(tipoMusic.equals("2")){
		            		playMusic(1,false,155);
		            	}else if(tipoMusic.equals("3")) {
                            playMusic(2,false,155);
                        }
		           }
	    		}
                }
                break;
    	            
    		case MotionEvent.ACTION_MOVE:
		    	    float dx=event.getX()-lastX;
					float dy=event.getY()-lastY;
					// Raw pixels are added here; the camera later scales the smoothed value by
					// 0.04.
					cieloX+=dx;
					cieloY+=dy;
					limitesScroll();
				// Travel is the sum of absolute x and y moves, so a circular drag still counts as
				// movement even if it ends where it began.
				activarMusica+=Math.abs(event.getX()-lastX)+Math.abs(event.getY()-lastY);
	            break;
    	
        }
    	
    	lastX=event.getX();
		lastY=event.getY();
    }
      
    
    /**
     * Advances the scene by the time since the previous frame: smooths camera inputs and steers
     * mOvni in a number of fixed steps, places the camera, spins bodies, moves the mAsteroides
     * clones and enabled models, twinkles stars, and finally applies new preferences when the
     * shared counter has changed.
     */
    public void onDrawFrame(GL10 glUnused) {
    	super.onDrawFrame(glUnused);
     	long finalTime = System.currentTimeMillis();
		long elapsedTime =finalTime-lastTime;
		lastTime=finalTime;
		// Caps a frame at 250 ms, so after a pause or stall no more than a quarter second of
		// motion is applied at once.
		if(elapsedTime>250)
			elapsedTime=250;

		limitesScroll();
		// With scrolling off the offset is forced to zero every frame, and the smoothed copy then
		// eases back to centre.
		if(!scroll){
				cieloX=0;
				cieloY=0;
		}

		//ACTUALIZACION POSICION PANTALLA---------------
		for(int i=0;i<(elapsedTime/30)+2;i++) {
			if(tipoCamera.equals("1")){	//dynamic
				// Dynamic mode decays the raw offset by 0.3% per step, so the view drifts back to
				// centre after a drag. Example with cieloX 100 and cieloX2 0: cieloX becomes 99.7
				// and cieloX2 becomes 99.7/20 = 4.985.
				cieloX *= 0.997f;
				cieloY *= 0.997f;
				cieloX2 = (cieloX2 * 19f + cieloX*1f) / 20f;
				cieloY2 = (cieloY2 * 19f + cieloY*1f) / 20f;
			}
			else{	//static and rotational
				// Static and rotational modes keep the offset and only ease the smoothed copy 1/20
				// of the way toward it each step.
				cieloX2 = (cieloX2 * 19f + cieloX * 1f) / 20f;
				cieloY2 = (cieloY2 * 19f + cieloY * 1f) / 20f;
			}

			// Tilt is eased the same way, so small sensor jitter does not shake the camera.
			cieloXAce2 = (cieloXAce2 * 19f + cieloXAce * 1f)/20f;
			cieloYAce2 = (cieloYAce2 * 19f + cieloYAce * 1f)/20f;

			//ACTUALIZACION POSICION OVNI---------
			xOvni=xOvni+vxOvni;
			yOvni=yOvni+vyOvni;
			zOvni=zOvni+vzOvni;
			// Each axis accelerates by 0.001 per step toward the target, only while its speed is
			// below the 0.03 cap (z uses 0.0005 and 0.02). Passing the target reverses the push,
			// so the model overshoots and swings back until it gets within range.
			if(xOvni<dxOvni)
				if(vxOvni<0.03f)
					vxOvni=vxOvni+0.001f;


			if(xOvni>dxOvni)
				if(vxOvni>-0.03f)
					vxOvni=vxOvni-0.001f;


			if(yOvni<dyOvni)
				if(vyOvni<0.03f)
					vyOvni=vyOvni+0.001f;


			if(yOvni>dyOvni)
				if(vyOvni>-0.03f)
					vyOvni=vyOvni-0.001f;


			if(zOvni<dzOvni)
				if(vzOvni<0.02f)
					vzOvni=vzOvni+0.0005f;


			if(zOvni>dzOvni)
				if(vzOvni>-0.02f)
					vzOvni=vzOvni-0.0005f;


			// Within Manhattan distance 1 of the target a new one is drawn with x in [-15,15), y
			// in [-4,6) and z in [14,22); one time in five y and z are replaced by 40 and 50,
			// sending the model far up and away.
			if((Math.abs(xOvni-dxOvni)+Math.abs(yOvni-dyOvni)+Math.abs(zOvni-dzOvni))<1){
				dxOvni=(float)(Math.random()*30)-15;
				dyOvni=(float)(Math.random()*10)-4;
				dzOvni=(float)(Math.random()*8)+14;
				if(Math.random()<0.2) {
					dyOvni=40;
					dzOvni=50;
				}
			}

		}
		/////////////////////////////////
		if(!accelerometer){
			cieloXAce=0;
			cieloYAce=0;

			cieloXAce2=0;
			cieloYAce2=0;
		}
		//ACTUALIZA POSICION ESCENA------------------------
		float posXRotational=0f+cieloX2*0.04f-cieloXAce2;
		float posYRotational=0f-cieloY2*0.04f-cieloYAce2;
		// Rotational mode keeps the camera at the origin and turns it, aiming at 1.5 times the
		// offset; the other modes shift the camera by half the x offset and aim the opposite way,
		// giving parallax. Example with offset 20: rotational looks at x 30 at depth 120, the
		// others sit at x 10 and look at x -10.
		if(tipoCamera.equals("3")) {
			mCamera.setPosition(0f, 0f, 0f);
			mCamera.setLookAt(posXRotational * 1.5f, posYRotational * 1.5f, 120.0f);
		}else {
			mCamera.setPosition(posXRotational * 0.5f, posYRotational, 0f);
			mCamera.setLookAt(-posXRotational * 0.5f, -posYRotational * 0.5f, 120.0f);
		}
			
		//GIRO DE PLANETAS----------------
		giroGalaxia=giroGalaxia-0.0012f*speedF*elapsedTime;
		// Adding 3600 keeps the value small; every multiplier applied directly to it as a rotation
		// below turns 3600 into whole turns, e.g. 3600*1.1 = 3960 = 11*360, so those angles do not
		// jump at the wrap.
		if(giroGalaxia<-3600)
			giroGalaxia=giroGalaxia+3600;
       // The tilt follows mAnillo: 30 degrees about x while it is visible, matching its own tilt,
       // otherwise -15 degrees about z; the shell spins at half the sphere's rate.
       if(mAnillo.isVisible()){
            mPlaneta1.setRotation(30,giroGalaxia*4.0f,0);
            mAtmosfera1.setRotation(30,giroGalaxia*2.0f,0);
        }else{
            mPlaneta1.setRotation(0,giroGalaxia*4.0f,-15);
            mAtmosfera1.setRotation(0,giroGalaxia*2.0f,-15);
        }
		// Its own spin is twice the parent's rate, on top of the circling that the parent's
		// rotation produces.
		mLuna.setRotation(0,giroGalaxia*8.0f,0);
        // The pivot turns on both x and y, so mPlaneta2 and mPlaneta3 sweep around it along
        // tilted, changing paths.
        mVacio.setRotation(30+giroGalaxia*1.1f,giroGalaxia*4.0f,15);
        mPlaneta2.setRotation(0,giroGalaxia*6.0f,0);
        mPlaneta3.setRotation(0,giroGalaxia*8.0f,0);
		// Only y is set here, so the model keeps the 10 degree x tilt it was given at creation.
		mEstacion1.setRotY(-giroGalaxia*2.0f);
        
         //OVNI
		mOvni.setPosition(xOvni,yOvni,zOvni);
        // Rocks up to ±8 degrees about x through a sine of the angle while spinning fast about y.
        mOvni.setRotation((float)(Math.sin(giroGalaxia*3)*8),giroGalaxia*100,0);
           
       //ANIMA NEBULOSAS-----------
        if(tipoNebula1.equals("1")||tipoNebula1.equals("2")||tipoNebula1.equals("11")||tipoNebula1.equals("12")||tipoNebula1.equals("13")
                  ||tipoNebula1.equals("14")||tipoNebula1.equals("19")||tipoNebula1.equals("20")||tipoNebula1.equals("21")||tipoNebula1.equals("22")||tipoNebula1.equals("23")||tipoNebula1.equals("24"))
			 mNebula1.setRotZ(giroGalaxia);
        else
           	mNebula1.setRotZ(0);
        // Listed presets spin in their own plane with the shared angle; any other preset stays at
        // a fixed angle, 0 for the first plane, 120 for the second and 240 for the third.
        if(tipoNebula2.equals("1")||tipoNebula2.equals("2")||tipoNebula2.equals("11")||tipoNebula2.equals("12")||tipoNebula2.equals("13")
                ||tipoNebula2.equals("14")||tipoNebula2.equals("19")||tipoNebula2.equals("20")||tipoNebula2.equals("21")||tipoNebula2.equals("22")||tipoNebula2.equals("23")||tipoNebula2.equals("24"))
			 mNebula2.setRotZ(giroGalaxia);
        else
           	mNebula2.setRotZ(120f);
        if(tipoNebula3.equals("1")||tipoNebula3.equals("2")||tipoNebula3.equals("11")||tipoNebula3.equals("12")||tipoNebula3.equals("13")
                ||tipoNebula3.equals("14")||tipoNebula3.equals("19")||tipoNebula3.equals("20")||tipoNebula3.equals("21")||tipoNebula3.equals("22")||tipoNebula3.equals("23")||tipoNebula3.equals("24"))
			 mNebula3.setRotZ(giroGalaxia);
        else
        	mNebula3.setRotZ(240f);
       //ANIMA ASTEROIDE-------------------
        float incrementoTiempo=0.001f*elapsedTime;
        for(int i=0;i<nAsteroides;i++){
    		
    		  // Example: velocity 1.5 at speedF 1 over 16 ms moves 0.024 units, and a spin rate of
    		  // 0.5 adds 0.5*0.016*50 = 0.4 degrees.
    		  asteroideX[i]=asteroideX[i]+asteroideVelX[i]*incrementoTiempo*speedF;
    		  asteroideY[i]=asteroideY[i]+asteroideVelY[i]*incrementoTiempo*speedF;
    		  asteroideA[i]=asteroideA[i]+asteroideRotVelA[i]*incrementoTiempo*50f*speedF;
    		  asteroideB[i]=asteroideB[i]+asteroideRotVelB[i]*incrementoTiempo*50f*speedF;
    		  asteroideC[i]=asteroideC[i]+asteroideRotVelC[i]*incrementoTiempo*50f*speedF;
    		// Past x 35 a clone reappears at x -35 with y in [-20,0), new speeds and zero
    		// rotation; z is left as it was.
    		if(asteroideX[i]>35){
    			 asteroideX[i] = -35;
    			 asteroideY[i] = (float)((Math.random()*20)-20);
    			 asteroideVelX[i] = (float)(1+Math.random());
    			 asteroideVelY[i] = (float)(0.3f+Math.random()*0.3);   
    	         asteroideVelZ[i] = 0;   
    	         asteroideA[i] = 0;   
    	         asteroideB[i] = 0;   
    	         asteroideC[i] = 0;  
    		}
    	   
    	     mAsteroides[i].setPosition(asteroideX[i], asteroideY[i], asteroideZ[i]);
             mAsteroides[i].setRotation(asteroideA[i], asteroideB[i], asteroideC[i]);
    	  }
        
///TARDIS////
       if(tardis){
            // Moves only while enabled, at 1 unit per second times speedF; otherwise the model
            // keeps its last place, and its visibility is set in actualizarPreferencias.
            if(tardisDireccion==0)
                tardisX=tardisX-incrementoTiempo*1f*speedF;
            else
                tardisX=tardisX+incrementoTiempo*1f*speedF;

            // z drifts by tardisGiro/100 units per second, so at most ±0.2.
            tardisZ=tardisZ+tardisGiro*0.01f*incrementoTiempo;
            // Leaving the ±29 band respawns it 25 to 28 units out on a random side, heading back
            // across, with y in [-1,1), z in [10,16) and a drift rate in [-20,20).
            if(tardisX<-29||tardisX>29) {
				if (Math.random()<0.5) {
					tardisDireccion=0f;
					tardisX = 25f + (float) (Math.random() * 3);
				}else{
					tardisDireccion=1f;
					tardisX = -25f - (float) (Math.random() * 3);
				}
				tardisY = -1f + (float) (Math.random() * 2);
				tardisZ = 10f + (float) (Math.random() * 6);
				tardisGiro = -20f + (float) (Math.random() * 40);
			}

              // Adds a bob of up to 1 unit on y and z from sines of the shared angle, on top of
              // the stored position.
              mTardis.setPosition(tardisX, tardisY+(float)(Math.sin(giroGalaxia*1f)*1.0f), tardisZ+(float)(Math.sin(giroGalaxia*0.7f)*1.0f));
              mTardis.setRotation(0,giroGalaxia*80f,0);
         }
       ///VOYAGER////
       if(voyager){
                // Same crossing pattern at 0.6 units per second within ±39, respawning 35 to 38
                // units out; every part gets the same pose so the model stays whole.
                if(voyagerDireccion==0)
                    voyagerX=voyagerX-0.6f*incrementoTiempo*speedF;
                else
                    voyagerX=voyagerX+0.6f*incrementoTiempo*speedF;

                if(voyagerX<-39||voyagerX>39) {
                    if (Math.random()<0.5) {
                        voyagerDireccion=0f;
                        voyagerX = 35f + (float) (Math.random() * 3);
                    }else{
                        voyagerDireccion=1f;
                        voyagerX = -35f - (float) (Math.random() * 3);
                    }
                    voyagerY = -1f + (float) (Math.random() * 2);
                    voyagerZ = 9f + (float) (Math.random() * 5);
                    voyagerGiro = 50f + (float) (Math.random() * 80);
                }
                for(int i=0;i<mVoyager.length;i++) {
                    mVoyager[i].setPosition(voyagerX, voyagerY, voyagerZ);
                    mVoyager[i].setRotation(giroGalaxia * 3f, giroGalaxia * 20f, 0);
                }
            }
			
			

////SPUTNIK////
       if(sputnik){
                // Same again at 0.7 units per second, with its own tumble rates of 4 and 80 times
                // the shared angle.
                if(sputnikDireccion==0)
                    sputnikX=sputnikX-0.7f*incrementoTiempo*speedF;
                else
                    sputnikX=sputnikX+0.7f*incrementoTiempo*speedF;

                if(sputnikX<-39||sputnikX>39) {
                    if (Math.random()<0.5) {
                        sputnikDireccion=0f;
                        sputnikX = 35f + (float) (Math.random() * 3);
                    }else{
                        sputnikDireccion=1f;
                        sputnikX = -35f - (float) (Math.random() * 3);
                    }
                    sputnikY = -1f + (float) (Math.random() * 2);
                    sputnikZ = 9f + (float) (Math.random() * 5);
                    sputnikGiro = 50f + (float) (Math.random() * 80);
                }
                for(int i=0;i<mSputnik.length;i++) {
                    mSputnik[i].setPosition(sputnikX, sputnikY, sputnikZ);
                    mSputnik[i].setRotation(giroGalaxia * 4f, giroGalaxia * 80f, 0);
                }
            }
//STARS
		contadorCiclos++;

		// Twinkle: scale cycles through 0.9, 0.955, 1.01 and 1.065 frame by frame, and adding j
		// puts neighbouring stars out of phase; hidden groups are skipped.
		if(spaceStars1) {
			for (int j = 0; j < starsGroup1Contador; j++) {
		        if(starsGroup1[j]!=null) {
		            starsGroup1[j].setScale((contadorCiclos + j) % 4 * 0.055f + 0.9f);
		        }
			}
		}
		if(spaceStars2) {
			for (int j = 0; j < starsGroup2Contador; j++) {
				if(starsGroup2[j]!=null) {
		            starsGroup2[j].setScale((contadorCiclos + j) % 4 * 0.055f + 0.9f);
		        }
			}
		}
		if(spaceStars3) {
			for (int j = 0; j < starsGroup3Contador; j++) {
				if(starsGroup3[j]!=null) {
		            starsGroup3[j].setScale((contadorCiclos + j) % 4 * 0.055f + 0.9f);
		        }
			}
		}




		// The cached copy is updated before the reload runs, so each change triggers exactly one
		// reload even if the reload stops early on an exception.
		if(Settings.actualizarPreferencias != actualizarPreferencias){
			actualizarPreferencias = Settings.actualizarPreferencias;
			actualizarPreferencias();
		}
	
    }

    /**
     * Places mVoyager at x 5 to 8 heading toward -x, so right after a reload it crosses the view
     * from near the centre instead of starting beyond the ±39 edge.
     */
    void colocaVoyager(){
    	voyagerDireccion=0f;
    	voyagerX = 5f + (float) (Math.random() * 3);
    	voyagerY = -1f + (float) (Math.random() * 2);
    	voyagerZ = 9f + (float) (Math.random() * 5);
    	voyagerGiro = 50f + (float) (Math.random() * 80);
    }

	/**
	 * Places mSputnik at x -5 to -8 heading toward +x, the opposite side and direction from
	 * mVoyager.
	 */
	void colocaSputnik(){
		sputnikDireccion=1f;
		sputnikX = -5f - (float) (Math.random() * 3);
		sputnikY = -1f + (float) (Math.random() * 2);
		sputnikZ = 9f + (float) (Math.random() * 5);
		sputnikGiro = 50f + (float) (Math.random() * 80);
	}

	/**
	 * Places mTardis at x 0 to 3 heading toward -x, with the same y, z and drift ranges as its
	 * respawn.
	 */
	void colocaTardis(){
		tardisDireccion=0f;
		tardisX = 0f + (float) (Math.random() * 3);
		tardisY = -1f + (float) (Math.random() * 2);
		tardisZ = 10f + (float) (Math.random() * 6);
		tardisGiro = -20f + (float) (Math.random() * 40);
	}

	/**
	 * Applies the stored settings: reads every key with defaults equal to the field initialisers,
	 * optionally overwrites many with random picks, then rebuilds mAnillo, the lights, visibility,
	 * scales, textures, the model start points and speedF. It runs from onDrawFrame on the render
	 * thread. Any exception ends the update at that point and is dropped, leaving later steps in
	 * their old state.
	 */
	void actualizarPreferencias(){
		try {
			tipoNebula1 = preferences.getString("nebula1","6");
			tipoNebula2 = preferences.getString("nebula2","23");
			tipoNebula3 = preferences.getString("nebula3","11");
			showPlaneta1 = preferences.getBoolean("showplaneta1", true);
			showPlaneta2 = preferences.getBoolean("showplaneta2", true);
			showPlaneta3 = preferences.getBoolean("showplaneta3", true);
			atmosfera = preferences.getBoolean("atmosfera", true);
			luna = preferences.getBoolean("luna", false);
			ovni = preferences.getBoolean("ovni", false);
			tardis = preferences.getBoolean("tardis", false);
			voyager = preferences.getBoolean("voyager", false);
			sputnik = preferences.getBoolean("sputnik", false);
			estacion = preferences.getString("estacion2","1");
			accelerometer = preferences.getBoolean("accelerometer", true);
			scroll = preferences.getBoolean("scroll", true);
			planeta1 = preferences.getString("planeta1","16");
			planeta2 = preferences.getString("planeta2","14");
			planeta3 = preferences.getString("planeta3","9");
			sizenebula = preferences.getString("sizenebula","2");
			sizeplaneta1 = preferences.getString("sizeplaneta1","2");
			sizeplaneta2 = preferences.getString("sizeplaneta2","2");
			sizeplaneta3 = preferences.getString("sizeplaneta3","2");
			asteroides = preferences.getString("asteroides","1");
			asteroidesSize = preferences.getString("asteroidessize","1");
			spaceStars1 = preferences.getBoolean("spacestars1", true);
			spaceStars2 = preferences.getBoolean("spacestars2", true);
			spaceStars3 = preferences.getBoolean("spacestars3", true);
			speed = preferences.getString("speed","2");
			luz = preferences.getString("luz","2");
			tipoMusic = preferences.getString("music2","1");
			tipoCamera = preferences.getString("camera","1");
			ring = preferences.getString("ring","4");
			santaHat = preferences.getBoolean("santahat", false);		
			random = preferences.getBoolean("random", false);
			// Random mode: nebulas 1 to 24, texture presets 1 to 19, first size 1 or 2 and the
			// other sizes 1 to 3. (int)(r*23.95+1) with r in [0,1) spans 1 up to 24.95, so 24 is
			// reachable but slightly rarer than the rest.
			if(random){
				tipoNebula1=(""+((int)((Math.random()*23.95)+1))).trim();
				tipoNebula2=(""+((int)((Math.random()*23.95)+1))).trim();
				tipoNebula3=(""+((int)((Math.random()*23.95)+1))).trim();
				planeta1=(""+((int)((Math.random()*18.95)+1))).trim();
				sizeplaneta1=(""+((int)((Math.random()*1.95)+1))).trim();
				planeta2=(""+((int)((Math.random()*18.95)+1))).trim();
				sizeplaneta2=(""+((int)((Math.random()*2.95)+1))).trim();
				planeta3=(""+((int)((Math.random()*18.95)+1))).trim();
				sizeplaneta3=(""+((int)((Math.random()*2.95)+1))).trim();
				if(planeta1.equals("10"))
					planeta1="11";
				if(planeta2.equals("10"))
					planeta2="11";
				if(planeta3.equals("10"))
					planeta3="11";
				// Drawing 12 for the first sphere turns its shell off, and mLuna can only show
				// when the first sphere drew 11 and the stored luna flag is on.
				if(planeta1.equals("12"))
					atmosfera=false;
				// The first sphere is always shown; the second and third each appear with 30%
				// chance.
				showPlaneta1=true;
				showPlaneta2=true;
				showPlaneta3=true;
				if(Math.random()<0.7)
					showPlaneta2=false;
				if(Math.random()<0.7)
					showPlaneta3=false;
				if(!planeta1.equals("11"))
					luna=false;
				// Light preset 1 to 7; the mAnillo preset is drawn from 3 to 7 but replaced by 1,
				// which keeps it hidden, 80% of the time.
				luz=(""+((int)((Math.random()*6.95)+1))).trim();
				ring=(""+((int)((Math.random()*4.95)+3))).trim();
				if(Math.random()<0.8)
					ring="1";
				// Each star group independently stays visible with 30% chance.
				spaceStars1=true;
				spaceStars2=true;
				spaceStars3=true;
				if(Math.random()<0.7)
					spaceStars1=false;
				if(Math.random()<0.7)
					spaceStars2=false;
				if(Math.random()<0.7)
					spaceStars3=false;
				// Count preset 1 to 5, forced to 1 (none shown) 60% of the time, and size preset 1
				// to 3.
				asteroides=(""+((int)((Math.random()*4.95)+1))).trim();
				asteroidesSize=(""+((int)((Math.random()*2.95)+1))).trim();
				if(Math.random()<0.6)
					asteroides="1";
			}
			// mAnillo is hidden and its old texture removed from both the object and the manager
			// before the new one is decoded, so a reload swaps the texture instead of stacking
			// another.
			mAnillo.setVisible(false);
			mAnillo.removeTexture(tAnillo);
			mTextureManager.removeTexture(tAnillo);
			Bitmap bmanillo=null;
			// Preset 1 still loads a texture but leaves mAnillo hidden; presets 2 to 7 show it
			// with constant alpha 1.0, 0.7, 0.4, 0.5, 0.6 and 0.4, and presets 5 to 7 use other
			// textures.
			if(ring.equals("1"))
				bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring);
			if(ring.equals("2")){
				mAnillo.setVisible(true);
				mAnillo.setConstantBlend(1.0f, 1.0f, 1.0f, 1.0f);
				bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring);
			}
			if(ring.equals("3")){
				mAnillo.setVisible(true);
				mAnillo.setConstantBlend(0.7f, 0.7f, 0.7f, 0.7f);
				bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring);
			}
			if(ring.equals("4")){
				mAnillo.setVisible(true);
				mAnillo.setConstantBlend(0.4f, 0.4f, 0.4f, 0.4f);
				bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring);
			}
			if(ring.equals("5")){
				mAnillo.setVisible(true);
				mAnillo.setConstantBlend(0.5f, 0.5f, 0.5f, 0.5f);
				bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring2);
			}
			if(ring.equals("6")){
				mAnillo.setVisible(true);
				mAnillo.setConstantBlend(0.6f, 0.6f, 0.6f, 0.6f);
				bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring3);
			}
			if(ring.equals("7")){
				mAnillo.setVisible(true);
				mAnillo.setConstantBlend(0.4f, 0.4f, 0.4f, 0.4f);
				bmanillo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring4);
			}
			tAnillo = mTextureManager.addTexture(bmanillo);
			mAnillo.addTexture(tAnillo);

			// Each preset sets direction, power and colour of both lights; presets 4 to 7 raise
			// the ambient power from 0.1 up to 1 with a tinted colour, and a value outside 1 to 7
			// leaves both lights as they were.
			if(luz.equals("1")){
				light.setDirection(0.3f, -0.3f, 1.0f);
				light.setPower(1.4f);
				light.setColor(1, 1, 1);
				light2.setPower(0.0f);
				light2.setColor(1, 1, 1);
			}else if(luz.equals("2")){
				light.setDirection(0.3f, -0.3f, 1.0f);
				light.setPower(1.15f);
				light.setColor(1, 1, 1);
				light2.setPower(0.0f);
				light2.setColor(1, 1, 1);
			}else if(luz.equals("3")){
				light.setDirection(0.7f, -0.3f, 0.3f);
				light.setPower(1.5f);
				light.setColor(1, 1, 1);
				light2.setPower(0.0f);
				light2.setColor(1, 1, 1);
			}else if(luz.equals("4")){
				light.setDirection(0.1f, -1.0f, 0.4f);
				light.setPower(1.4f);
				light.setColor(1, 1, 1);
				light2.setPower(0.1f);
				light2.setColor(0.5f, 0.5f, 1);
			}else if(luz.equals("5")){
				light.setDirection(0.6f, -0.3f, 0.8f);
				light.setPower(1.6f);
				light.setColor(1, 0.8f, 0.6f);
				light2.setPower(0.2f);
				light2.setColor(0.2f, 0.4f, 1);
			}else if(luz.equals("6")){
				light.setDirection(0.6f, -0.3f, 0.2f);
				light.setPower(1.5f);
				light.setColor(1f, 0.3f, 0f);
				light2.setPower(1f);
				light2.setColor(0.4f, 0.7f, 1);
			}else if(luz.equals("7")){
				light.setDirection(0.6f, -0.3f, 0.2f);
				light.setPower(1.8f);
				light.setColor(0, 0.8f, 1f);
				light2.setPower(0.5f);
				light2.setColor(0.7f, 0.4f, 0.4f);
			}
//actualizamos planetas

			if(showPlaneta1) {
				mPlaneta1.setVisible(true);
				// The shell needs both flags; when the first sphere is hidden the shell is hidden
				// with it.
				if (atmosfera) {
					mAtmosfera1.setVisible(true);
				} else {
					mAtmosfera1.setVisible(false);
				}
			}else{
				mPlaneta1.setVisible(false);//también mata a sus hijos
				mAtmosfera1.setVisible(false);
			}
			if(showPlaneta2)
				mPlaneta2.setVisible(true);
			else
				mPlaneta2.setVisible(false);
			if(showPlaneta3)
				mPlaneta3.setVisible(true);
			else
				mPlaneta3.setVisible(false);

			// The first size preset scales the sphere, shell, mAnillo (3 times) and mGorro (0.72
			// times) together so they stay matched: preset 3 gives 1.4, 1.4, 4.2 and about 1.008.
			// Any value other than 1 or 3 uses size 1.
			if(sizeplaneta1.equals("1")) {
				mPlaneta1.setScale(0.7f);
				mAtmosfera1.setScale(0.7f);
				mAnillo.setScale(3 * 0.7f);
				mGorro.setScale(0.72f * 0.70f);
			}else if(sizeplaneta1.equals("3")) {
				mPlaneta1.setScale(1.4f);
				mAtmosfera1.setScale(1.4f);
				mAnillo.setScale(3 * 1.4f);
				mGorro.setScale(0.72f*1.4f);
			}else{
				mPlaneta1.setScale(1.0f);
				mAtmosfera1.setScale(1.0f);
				mAnillo.setScale(3);
				mGorro.setScale(0.72f);
			}
			// The other two spheres: 0.7 for preset 1, 1.4 for preset 3, otherwise 1.
			if(sizeplaneta2.equals("1")) {
				mPlaneta2.setScale(0.7f);
			}else if(sizeplaneta2.equals("3")) {
				mPlaneta2.setScale(1.4f);
			}else
				mPlaneta2.setScale(1);
			if(sizeplaneta3.equals("1")) {
				mPlaneta3.setScale(0.7f);
			}else if(sizeplaneta3.equals("3")) {
				mPlaneta3.setScale(1.4f);
			}else
				mPlaneta3.setScale(1);
			if(luna)
				mLuna.setVisible(true);
			else
				mLuna.setVisible(false);
			if(ovni)
				mOvni.setVisible(true);
			else
				mOvni.setVisible(false);
			if(tardis)
				mTardis.setVisible(true);
			else
				mTardis.setVisible(false);
			// Sets visibility per group over the filled prefix; the twinkle loop in onDrawFrame
			// also skips hidden groups.
			if(spaceStars1) {
				for (int j = 0; j < starsGroup1Contador; j++) {
					if(starsGroup1[j]!=null)
						starsGroup1[j].setVisible(true);
				}
			}else{
				for (int j = 0; j < starsGroup1Contador; j++) {
					if(starsGroup1[j]!=null)
						starsGroup1[j].setVisible(false);
				}
			}
			if(spaceStars2) {
				for (int j = 0; j < starsGroup2Contador; j++) {
					if(starsGroup2[j]!=null)
						starsGroup2[j].setVisible(true);
				}
			}else{
				for (int j = 0; j < starsGroup2Contador; j++) {
					if(starsGroup2[j]!=null)
						starsGroup2[j].setVisible(false);
				}
			}
			if(spaceStars3) {
				for (int j = 0; j < starsGroup3Contador; j++) {
					if(starsGroup3[j]!=null)
						starsGroup3[j].setVisible(true);
				}
			}else{
				for (int j = 0; j < starsGroup3Contador; j++) {
					if(starsGroup3[j]!=null)
						starsGroup3[j].setVisible(false);
				}
			}



			// Old handles are removed from the objects and the manager before decoding, so each
			// reload replaces the textures of mPlaneta1 and mAtmosfera1.
			mPlaneta1.removeTexture(texturaPlanetaInfo1);
			mAtmosfera1.removeTexture(texturaAtmosferaInfo1);
			mTextureManager.removeTexture(texturaPlanetaInfo1);
			mTextureManager.removeTexture(texturaAtmosferaInfo1);

			Bitmap bmPlaneta1;
			Bitmap bmAtmosfera1;
			// Each preset picks a sphere texture and a shell texture. Presets 10, 11, 13 to 15, 17
			// to 19 and every unlisted value, such as 12, also hide mAnillo after the ring step
			// above, so only presets 1 to 9 and 16 keep it; onDrawFrame reads that visibility to
			// choose the tilt.
			if(planeta1.equals("1")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta3);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
			}else if(planeta1.equals("2")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta2);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
			}else if(planeta1.equals("3")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta1);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
			}else if(planeta1.equals("4")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta4);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
			}else if(planeta1.equals("5")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta5);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
			}else if(planeta1.equals("6")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta6);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
			}else if(planeta1.equals("7")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta7);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
			}else if(planeta1.equals("8")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta8);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
			}else if(planeta1.equals("9")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta9);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
			}else if(planeta1.equals("13")){
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_venus_512);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
				mAnillo.setVisible(false);
			}else if(planeta1.equals("14")){
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_mars_512);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
				mAnillo.setVisible(false);
			}else if(planeta1.equals("15")){
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_jupiter_512);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
				mAnillo.setVisible(false);
			}else if(planeta1.equals("16")){
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_saturn_512);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
			}else if(planeta1.equals("17")){
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_uranus_512);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.negro);
				mAnillo.setVisible(false);
			}else if(planeta1.equals("18")){
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_neptune_512);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
				mAnillo.setVisible(false);
			}else if(planeta1.equals("19")){
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_pluto_512);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.negro);
				mAnillo.setVisible(false);
			}else if(planeta1.equals("10")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierra);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
				mAnillo.setVisible(false);
			}else if(planeta1.equals("11")) {
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierrareal1024);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
				mAnillo.setVisible(false);
			}else{
				bmPlaneta1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierranoche1024);
				bmAtmosfera1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
				mAnillo.setVisible(false);
			}
			texturaPlanetaInfo1=mTextureManager.addTexture(bmPlaneta1);
			mPlaneta1.addTexture(texturaPlanetaInfo1);
			texturaAtmosferaInfo1=mTextureManager.addTexture(bmAtmosfera1);
			mAtmosfera1.addTexture(texturaAtmosferaInfo1);


			mPlaneta2.removeTexture(texturaPlanetaInfo2);

			mTextureManager.removeTexture(texturaPlanetaInfo2);
			Bitmap bmPlaneta2;
			// Same texture table as the first sphere, without a shell or mAnillo; unlisted values,
			// such as 12, fall to the last texture.
			if(planeta2.equals("1"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta3);
			else if(planeta2.equals("2"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta2);
			else if(planeta2.equals("3"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta1);
			else if(planeta2.equals("4"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta4);
			else if(planeta2.equals("5"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta5);
			else if(planeta2.equals("6"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta6);
			else if(planeta2.equals("7"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta7);
			else if(planeta2.equals("8"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta8);
			else if(planeta2.equals("9"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta9);
			else if(planeta2.equals("13"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_venus_512);
			else if(planeta2.equals("14"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_mars_512);
			else if(planeta2.equals("15"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_jupiter_512);
			else if(planeta2.equals("16"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_saturn_512);
			else if(planeta2.equals("17"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_uranus_512);
			else if(planeta2.equals("18"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_neptune_512);
			else if(planeta2.equals("19"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_pluto_512);
			else if(planeta2.equals("10"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierra);
			else if(planeta2.equals("11"))
				bmPlaneta2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierrareal1024);
			else
				bmPlaneta2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierranoche1024);
			texturaPlanetaInfo2=mTextureManager.addTexture(bmPlaneta2);
			mPlaneta2.addTexture(texturaPlanetaInfo2);

			mPlaneta3.removeTexture(texturaPlanetaInfo3);
			mTextureManager.removeTexture(texturaPlanetaInfo3);
			Bitmap bmPlaneta3;
			// Same texture table again for mPlaneta3.
			if(planeta3.equals("1"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta3);
			else if(planeta3.equals("2"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta2);
			else if(planeta3.equals("3"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta1);
			else if(planeta3.equals("4"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta4);
			else if(planeta3.equals("5"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta5);
			else if(planeta3.equals("6"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta6);
			else if(planeta3.equals("7"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta7);
			else if(planeta3.equals("8"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta8);
			else if(planeta3.equals("9"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta9);
			else if(planeta3.equals("13"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_venus_512);
			else if(planeta3.equals("14"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_mars_512);
			else if(planeta3.equals("15"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_jupiter_512);
			else if(planeta3.equals("16"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_saturn_512);
			else if(planeta3.equals("17"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_uranus_512);
			else if(planeta3.equals("18"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_neptune_512);
			else if(planeta3.equals("19"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_pluto_512);
			else if(planeta3.equals("10"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierra);
			else if(planeta3.equals("11"))
				bmPlaneta3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierrareal1024);
			else
				bmPlaneta3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierranoche1024);
			texturaPlanetaInfo3=mTextureManager.addTexture(bmPlaneta3);
			mPlaneta3.addTexture(texturaPlanetaInfo3);




			// Composite models switch all their parts together so a model never shows partly.
			if(voyager)
				for(int i=0;i<mVoyager.length;i++)
					mVoyager[i].setVisible(true);
			else
				for(int i=0;i<mVoyager.length;i++)
					mVoyager[i].setVisible(false);
			if(sputnik)
				for(int i=0;i<mSputnik.length;i++)
					mSputnik[i].setVisible(true);
			else
				for(int i=0;i<mSputnik.length;i++)
					mSputnik[i].setVisible(false);
			// Every reload moves all three models to fresh start points near the centre, whether
			// or not they are enabled.
			colocaVoyager();
			colocaSputnik();
			colocaTardis();




			// Preset 1 hides the model; presets 2 to 4 show it at 0.8, 0.6 or 0.4; any other value
			// shows it at its previous scale.
			if(estacion.equals("1"))
				mEstacion1.setVisible(false);
			else {
				mEstacion1.setVisible(true);
				if(estacion.equals("2"))
					mEstacion1.setScale(0.8f);
				if(estacion.equals("3"))
					mEstacion1.setScale(0.6f);
				if(estacion.equals("4"))
					mEstacion1.setScale(0.4f);
			}

			// Shown by default on each reload; only preset 99 hides it, and 99 still loads a
			// texture so the object keeps one.
			mNebula1.setVisible(true);
			mNebula1.removeTexture(texturaNebulaInfo1);
			mTextureManager.removeTexture(texturaNebulaInfo1);
			Bitmap bmNebula1=null;


			// Texture table for the 24 nebula presets; onDrawFrame spins presets 1, 2, 11 to 14
			// and 19 to 24 and holds the rest at a fixed angle.
			if(tipoNebula1.equals("1"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512);
			else if(tipoNebula1.equals("2"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512);
			else if(tipoNebula1.equals("3"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa1);
			else if(tipoNebula1.equals("4"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa2);
			else if(tipoNebula1.equals("5"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3);
			else if(tipoNebula1.equals("6"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4);
			else if(tipoNebula1.equals("7"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4_blue);
			else if(tipoNebula1.equals("8"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_yellow);
			else if(tipoNebula1.equals("9"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_red);
			else if(tipoNebula1.equals("10"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4_green);
			else if(tipoNebula1.equals("11"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512_azul);
			else if(tipoNebula1.equals("12"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512_verde);
			else if(tipoNebula1.equals("13"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512_azul);
			else if(tipoNebula1.equals("14"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512_naranja);
			else if(tipoNebula1.equals("15"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512);
			else if(tipoNebula1.equals("16"))
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_blue);
			else if(tipoNebula1.equals("17"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_purple);
			else if(tipoNebula1.equals("18"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_green);
			else if(tipoNebula1.equals("19"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_orange);
			else if(tipoNebula1.equals("20"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_blue);
			else if(tipoNebula1.equals("21"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_green);
			else if(tipoNebula1.equals("22"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512);
			else if(tipoNebula1.equals("23"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512_blue);
			else if(tipoNebula1.equals("24"))
				bmNebula1= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512_green);
			else if(tipoNebula1.equals("99")) {
				mNebula1.setVisible(false);
				bmNebula1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512);
			}

			texturaNebulaInfo1=mTextureManager.addTexture(bmNebula1);
			mNebula1.addTexture(texturaNebulaInfo1);




			// Same visibility rule and texture table for the second plane.
			mNebula2.setVisible(true);
			mNebula2.removeTexture(texturaNebulaInfo2);
			mTextureManager.removeTexture(texturaNebulaInfo2);
			Bitmap bmNebula2 =null;
			if(tipoNebula2.equals("1"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512);
			else if(tipoNebula2.equals("2"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512);
			else if(tipoNebula2.equals("3"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa1);
			else if(tipoNebula2.equals("4"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa2);
			else if(tipoNebula2.equals("5"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3);
			else if(tipoNebula2.equals("6"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4);
			else if(tipoNebula2.equals("7"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4_blue);
			else if(tipoNebula2.equals("8"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_yellow);
			else if(tipoNebula2.equals("9"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_red);
			else if(tipoNebula2.equals("10"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4_green);
			else if(tipoNebula2.equals("11"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512_azul);
			else if(tipoNebula2.equals("12"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512_verde);
			else if(tipoNebula2.equals("13"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512_azul);
			else if(tipoNebula2.equals("14"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512_naranja);
			else if(tipoNebula2.equals("15"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512);
			else if(tipoNebula2.equals("16"))
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_blue);
			else if(tipoNebula2.equals("17"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_purple);
			else if(tipoNebula2.equals("18"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_green);
			else if(tipoNebula2.equals("19"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_orange);
			else if(tipoNebula2.equals("20"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_blue);
			else if(tipoNebula2.equals("21"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_green);
			else if(tipoNebula2.equals("22"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512);
			else if(tipoNebula2.equals("23"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512_blue);
			else if(tipoNebula2.equals("24"))
				bmNebula2= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512_green);
			else if(tipoNebula2.equals("99")) {
				mNebula2.setVisible(false);
				bmNebula2 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512);
			}

			texturaNebulaInfo2=mTextureManager.addTexture(bmNebula2);
			mNebula2.addTexture(texturaNebulaInfo2);




			mNebula3.setVisible(true);
			mNebula3.removeTexture(texturaNebulaInfo3);
			mTextureManager.removeTexture(texturaNebulaInfo3);
			Bitmap bmNebula3=null;
			if(tipoNebula3.equals("1"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512);
			else if(tipoNebula3.equals("2"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512);
			else if(tipoNebula3.equals("3"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa1);
			else if(tipoNebula3.equals("4"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa2);
			else if(tipoNebula3.equals("5"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3);
			else if(tipoNebula3.equals("6"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4);
			else if(tipoNebula3.equals("7"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4_blue);
			else if(tipoNebula3.equals("8"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_yellow);
			else if(tipoNebula3.equals("9"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_red);
			else if(tipoNebula3.equals("10"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4_green);
			else if(tipoNebula3.equals("11"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512_azul);
			else if(tipoNebula3.equals("12"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_512_verde);
			else if(tipoNebula3.equals("13"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512_azul);
			else if(tipoNebula3.equals("14"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512_naranja);
			else if(tipoNebula3.equals("15"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512);
			else if(tipoNebula3.equals("16"))
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_blue);
			else if(tipoNebula3.equals("17"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_purple);
			else if(tipoNebula3.equals("18"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_512_green);
			else if(tipoNebula3.equals("19"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_orange);
			else if(tipoNebula3.equals("20"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_blue);
			else if(tipoNebula3.equals("21"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_512_green);
			else if(tipoNebula3.equals("22"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512);
			else if(tipoNebula3.equals("23"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512_blue);
			else if(tipoNebula3.equals("24"))
				bmNebula3= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_512_green);
			else if(tipoNebula3.equals("99")) {
				mNebula3.setVisible(false);
				bmNebula3 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_512);
			}

			texturaNebulaInfo3=mTextureManager.addTexture(bmNebula3);
			mNebula3.addTexture(texturaNebulaInfo3);

			// Scale 3.6, 4.8 or 6 for all three planes; other values keep the previous scale.
			// Example: the 70-unit first plane at 4.8 spans 336 units.
			if(sizenebula.equals("1")) {
				mNebula1.setScale(3.6f);
				mNebula2.setScale(3.6f);
				mNebula3.setScale(3.6f);
			}else if(sizenebula.equals("2")) {
				mNebula1.setScale(4.8f);
				mNebula2.setScale(4.8f);
				mNebula3.setScale(4.8f);
			}else if(sizenebula.equals("3")) {
				mNebula1.setScale(6f);
				mNebula2.setScale(6f);
				mNebula3.setScale(6f);
			}

			// All clones are hidden first and then the first N shown, so lowering the count hides
			// the extra ones.
			for(int j=0;j<nAsteroides;j++)
				mAsteroides[j].setVisible(false);


			// Integer math multiplies before dividing: with 50 clones, presets 2, 3, 4 and 5 show
			// 7, 14, 28 and 50; preset 1 or an unknown value shows none.
			int nAsteroidesVisibles=0;
			if(asteroides.equals("1")){  //disabled
				nAsteroidesVisibles=0;
			}else if(asteroides.equals("2")){
				nAsteroidesVisibles=nAsteroides*1/7;
			}else if(asteroides.equals("3")){
				nAsteroidesVisibles=nAsteroides*2/7;
			}else if(asteroides.equals("4")){
				nAsteroidesVisibles=nAsteroides*4/7;
			}else if(asteroides.equals("5")){
				nAsteroidesVisibles=nAsteroides;
			}
			if(nAsteroidesVisibles>0)
				for(int i=0;i<nAsteroidesVisibles;i++)
					mAsteroides[i].setVisible(true);



			// Size preset 1 gives 0.14, 2 keeps 0.2 and anything else 0.33, replacing the 0.3 set
			// at creation on every clone, shown or not.
			float sizeAsteroid=0.2f;
			if(asteroidesSize.equals("1")){
				sizeAsteroid=0.14f;
			}else if(asteroidesSize.equals("2")){
				// keeps the default size
			}else{
				sizeAsteroid=0.33f;
			}
			for(int j=0;j<nAsteroides;j++)
				mAsteroides[j].setScale(sizeAsteroid);


			// Preset 1 halves all time-based motion, 2 keeps it, and any other value doubles it.
			if(speed.equals("1")){
				speedF=0.5f;
			}else if(speed.equals("2")){
				speedF=1.0f;
			}else{
				speedF=2f;
			}

			if(santaHat)
				mGorro.setVisible(true);
			else
				mGorro.setVisible(false);
			}catch(Exception e){}
    }
   
    
    
    
	/**
	 * Only records a resource id in slot type; nothing is decoded until playMusic. A type outside
	 * 0 to 4 throws inside the try and the method returns false.
	 */
	public boolean loadMusic(int type,int idRecurso)
	   {
	       try{       
	    	   
	    	   Music[type]=idRecurso;
	    	   
	           return true;
	       }
	       catch(Exception e)
	       {
	          return false;
	       }
	   }
    
    /**
     * Current player; it is stopped and released whenever musicplaying is true and a new sound
     * starts or stopMusic runs.
     */
    private MediaPlayer mPlayer;
    /**
     * Replaces any playing sound: the old player is stopped and released first, then a new one is
     * created from the slot's resource id, given the same left and right volume and started, and
     * the flag is set.
     */
    public void playMusic( int tipo, boolean looping, int volumen){      
  	 if(musicplaying){
  		 mPlayer.stop();
  		 mPlayer.release();
  	 }
  	mPlayer=MediaPlayer.create(mContext,Music[tipo]);

       mPlayer.setVolume(volumen, volumen);
      
       mPlayer.setLooping(looping);
      
      mPlayer.start();

     musicplaying=true;
      }

      
	  /**
	   * Stops and releases the player only while the flag is set, so a second call leaves the
	   * player alone; the flag is cleared in both cases.
	   */
	  public void stopMusic(){
		  if(musicplaying){
			  mPlayer.stop();
			  mPlayer.release();
		  }
		  musicplaying=false;
	  }
	  
	  /**
	   * Required by SensorEventListener; accuracy changes are ignored.
	   */
	  public final void onAccuracyChanged(Sensor sensor, int accuracy){
	    }




	}
