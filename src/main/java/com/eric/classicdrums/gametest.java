/*
 * Runs a drum kit screen on AndEngine. A TMX level supplies eight drum and cymbal sprites, and
 * each sprite gets an invisible ellipse touch area at a fixed offset from its top-left corner.
 * Touching an area either plays that drum's sound with a short scale pulse or, in move mode, drags
 * the sprite and its area together. A settings button opens a menu with a background-music toggle
 * and a move-mode toggle, and the banner ad is visible only while that menu is open. The engine's
 * lifecycle callbacks build the layout, engine, textures and scene, while pause and resume save
 * and restore the sprite positions through shared preferences.
 */
package com.eric.classicdrums;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class gametest extends BaseGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {

	/**
	 * Ad unit handed to the banner view when it is created in onSetContentView.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Static so that the two banner helpers reach the single view created in onSetContentView; it
	 * is null until that method has run.
	 */
	public static AdView adView;
	/**
	 * Logical scene size. The camera, the ratio resolution policy, the background sprite and the
	 * HUD board all use 800 by 480, and the menu panel scale is derived from it.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Name of the shared preferences file that holds the saved top-left positions of the eight
	 * drum sprites.
	 */
	private static final String MYPREFS = "DrumNew";
	public Camera mCamera;
	public Scene mScene;
	/**
	 * Invisible hit regions, one per drum sprite, each placed at a fixed offset from its sprite's
	 * top-left; that offset must be reapplied every time the sprite moves.
	 */
	public Ellipse mSnareDrumTouchArea, mBaseDrumTouchArea, mleftDrumTouchArea,
			mfloorDrumTouchArea, mrightDrumTouchArea, mrideCymbalTouchArea,
			mhihatTouchArea, mcrashTouchArea;
	/**
	 * Reused for every texture; each new atlas is handed to the texture manager before this field
	 * is overwritten.
	 */
	private Texture mBitmapTextureAtlas;
	private TextureRegion mParallaxLayerBack,mBKMenu,mWangge;
	/**
	 * Two-frame images for the sound toggle, move toggle and settings button; frame 0 and frame 1
	 * show the two states.
	 */
	private TiledTextureRegion mSoundonoffTextureRegion,mmoveonoffTextureRegion,msettingTextureRegion;
	public static Sound sBaseDrumSound, sSnareDrumSound, sleftDrumSound,sfloorDrumSound,
			srightDrumSound,srideCymbalSound,shihatSound,scrashSound;

	/**
	 * When true, the touch ellipses are drawn in red so their placement can be checked against the
	 * sprites.
	 */
	private boolean mDebug = false;
	private int gridonoff = 0;

	/**
	 * 0 means drum hits are audible and background music is off; 1 means the music is playing and
	 * drum hits are silent. It is not written to preferences, so it keeps only its in-memory value
	 * across pause and resume.
	 */
	private int soundonoff = 0;
	/**
	 * 0 is play mode, where touches hit drums; 1 is move mode, where touches drag drums and the
	 * grid overlay is shown.
	 */
	private int moveswitch = 0;
	private AnimatedSprite mMenuSound,mMove,mSetting;
	private Sprite menuBKSprite, wangge;
	
	/**
	 * Offset from the touch point to the dragged sprite's top-left. It is captured on the down
	 * event and reused by every following move event of the same drag.
	 */
	private float dx = 0, dy = 0;
	
	private ADBoard10 mADboard;
	private HUD hud;

	private Music backgroundMusic;

	public PhysicsWorld mPhysicsWorld;

	/**
	 * Drum sprites whose position, alpha and pulse are driven here; their status flag marks the
	 * single sprite currently being dragged in move mode.
	 */
	public ShakeSprite mSnareDrumnew, mBaseDrumnew, mfloorDrumnew,
			mleftDrumnew, mrightDrumnew, mridenew, mhihatnew, mcrashnew;
	public Rectangle floorrect, baserect, snarerect, leftrect, baserect1,
			rightrect, baserect3, baserect2, riderect, hihatrect, crashrect;
	public static TiledTextureRegion mBallTextureRegion;
	
	/**
	 * View visibility must change on the Android UI thread, but the scene touch handlers run on
	 * the engine's update thread, so both helpers post their change with runOnUiThread.
	 */
	public void showBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() { 
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	@Override
	protected void onSetContentView() {
		// Replaces the default content view with a relative layout, so the banner can sit on top
		// of the render surface, aligned to the bottom.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// The ad is requested once here and starts invisible; afterwards the settings menu only
		// toggles its visibility.
		adView = new AdView(this);
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// Initiate a generic request to load it with an ad
		adView.refreshDrawableState();
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// A fully transparent background lets the game show through any part of the banner area
		// the ad does not fill.
		adView.setBackgroundColor(0x00000000);
		adView.setVisibility(View.INVISIBLE);

		// The surface renders through mEngine, so the engine returned by onLoadEngine must already
		// exist when this runs.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Starts from the surface parameters and then overrides width and height, so the banner
		// gets full width, wrapped height and bottom alignment.
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

	}

	@Override
	public Engine onLoadEngine() {
		// Landscape with a ratio policy keeps the 800 by 480 aspect ratio on screens of any shape.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		// Touch events are delivered on the update thread, so the touch handlers below may change
		// entities directly.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		final Engine engine = new Engine(engineOptions);

		// If multi-touch is unsupported or its controller throws, the engine keeps its default
		// touch controller and the exception is ignored.
		try {
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {

		}
		return engine;
	}

	@Override
	public void onLoadResources() {

		/* Textures. */
		TextureRegionFactory.setAssetBasePath("gfx/");
		// The background image is loaded into a 1024 by 1024 atlas at offset 0,0 and stretched to
		// the camera size in onLoadScene.
		mBitmapTextureAtlas = new Texture(1024, 1024, TextureOptions.DEFAULT);
		this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "bk.jpg", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		mBitmapTextureAtlas = new Texture(128, 64, TextureOptions.DEFAULT);
		this.mBKMenu = TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "menubk.png", 0,
				0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		mBitmapTextureAtlas = new Texture(1024, 1024, TextureOptions.DEFAULT);
		this.mWangge = TextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "wangge.png", 0,0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		// Each button image is split into 2 columns and 1 row, giving the two frames that
		// setCurrentTileIndex switches between.
		mBitmapTextureAtlas = new Texture(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSoundonoffTextureRegion = TextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this,"sound.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		mBitmapTextureAtlas = new Texture(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mmoveonoffTextureRegion = TextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this,"sound1.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		mBitmapTextureAtlas = new Texture(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.msettingTextureRegion = TextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this,"setting.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
	}

	@Override
	public Scene onLoadScene() {

		// Two layers: the background and grid go into the first, and the TMX layers, touch
		// ellipses and menu sprites go into the second, which getChild(1) and getLastChild both
		// return.
		this.mScene = new Scene(2);

		final Sprite bk = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mParallaxLayerBack);

		mScene.getFirstChild().attachChild(bk);
		hideBannerAds();
		// Grid overlay shown only in move mode; it starts hidden.
		wangge = new Sprite(-12, 0,mWangge);
		
		mScene.getFirstChild().attachChild(wangge);
		wangge.setVisible(false);
		// The level load and sound load come before the touch areas, because the ellipses below
		// read the drum sprite positions and the touch handler plays the sound fields.
		loadTMXlevel(1);
		loadSounds();

		// Each ellipse center is the sprite's top-left plus a fixed offset. The same offset pairs
		// are repeated in onAreaTouched and loadPreferences and must stay equal in all three
		// places; for example, a base drum at 100,50 gets its area at 300,230.
		mBaseDrumTouchArea = new Ellipse(mBaseDrumnew.getX() + 200,
				mBaseDrumnew.getY() + 180, 130);
		mBaseDrumTouchArea.setVisible(false);
		if (this.mDebug) {
			mBaseDrumTouchArea.setColor(1, 0, 0);
			mBaseDrumTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mBaseDrumTouchArea);
		mScene.registerTouchArea(mBaseDrumTouchArea);

		mSnareDrumTouchArea = new Ellipse(mSnareDrumnew.getX() + 94,
				mSnareDrumnew.getY() + 92, 70);
		mSnareDrumTouchArea.setVisible(false);
		if (this.mDebug) {
			mSnareDrumTouchArea.setColor(1, 0, 0);
			mSnareDrumTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mSnareDrumTouchArea);
		mScene.registerTouchArea(mSnareDrumTouchArea);

		mleftDrumTouchArea = new Ellipse(mleftDrumnew.getX() + 79,
				mleftDrumnew.getY() + 81, 57);
		mleftDrumTouchArea.setVisible(false);
		if (this.mDebug) {
			mleftDrumTouchArea.setColor(1, 0, 0);
			mleftDrumTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mleftDrumTouchArea);
		mScene.registerTouchArea(mleftDrumTouchArea);

		mfloorDrumTouchArea = new Ellipse(mfloorDrumnew.getX() + 115,
				mfloorDrumnew.getY() + 115, 82);
		mfloorDrumTouchArea.setVisible(false);
		if (this.mDebug) {
			mfloorDrumTouchArea.setColor(1, 0, 0);
			mfloorDrumTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mfloorDrumTouchArea);
		mScene.registerTouchArea(mfloorDrumTouchArea);

		mrightDrumTouchArea = new Ellipse(mrightDrumnew.getX() + 91,
				mrightDrumnew.getY() + 92, 65);
		mrightDrumTouchArea.setVisible(false);
		if (this.mDebug) {
			mrightDrumTouchArea.setColor(1, 0, 0);
			mrightDrumTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mrightDrumTouchArea);
		mScene.registerTouchArea(mrightDrumTouchArea);

		mrideCymbalTouchArea = new Ellipse(mridenew.getX() + 131,
				mridenew.getY() + 136, 120);
		mrideCymbalTouchArea.setVisible(false);
		if (this.mDebug) {
			mrideCymbalTouchArea.setColor(1, 0, 0);
			mrideCymbalTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mrideCymbalTouchArea);
		mScene.registerTouchArea(mrideCymbalTouchArea);

		mhihatTouchArea = new Ellipse(mhihatnew.getX() + 79,
				mhihatnew.getY() + 80, 70);
		mhihatTouchArea.setVisible(false);
		if (this.mDebug) {
			mhihatTouchArea.setColor(1, 0, 0);
			mhihatTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mhihatTouchArea);
		mScene.registerTouchArea(mhihatTouchArea);

		mcrashTouchArea = new Ellipse(mcrashnew.getX() + 97,
				mcrashnew.getY() + 98, 92);
		mcrashTouchArea.setVisible(false);
		if (this.mDebug) {
			mcrashTouchArea.setColor(1, 0, 0);
			mcrashTouchArea.setVisible(true);
		}
		mScene.getLastChild().attachChild(mcrashTouchArea);
		mScene.registerTouchArea(mcrashTouchArea);

		menuBKSprite = new Sprite(0, 0, mBKMenu);

		mScene.getLastChild().attachChild(menuBKSprite);
		menuBKSprite.setPosition(-10,-10);
		menuBKSprite.setScaleCenter(0, 0);
		// With the scale center at 0,0 and the position at -10,-10, scaling to 820 by 500 pixels
		// makes the panel span -10 to 810 and -10 to 490. It therefore overlaps each edge of the
		// 800 by 480 camera by 10 pixels, whatever the image size.
		menuBKSprite.setScale(820f / menuBKSprite.getWidth(), 500 / menuBKSprite.getHeight());
		menuBKSprite.setVisible(false);

		
		// Settings button in the top-right corner. On release it opens the menu by showing the
		// banner, the panel and both toggles, and it hides itself; it reports every event it
		// receives as handled.
		mSetting = new AnimatedSprite(730,5, msettingTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					showBannerAds();
					mSetting.setVisible(false);
					menuBKSprite.setVisible(true);
					mMenuSound.setVisible(true);
					mMove.setVisible(true);
					
				}
				return true;
			}

			
		};
		mSetting.setCurrentTileIndex(0);
		mScene.getLastChild().attachChild(mSetting);
		mScene.registerTouchArea(mSetting);
		
		// 背景音乐
		mMenuSound = new AnimatedSprite(730,85, mSoundonoffTextureRegion){

			// On release this closes the menu, restores the settings button and flips the music
			// state, all posted to the UI thread.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					runOnUiThread(new Runnable() {
						public void run() {
							hideBannerAds();
							mSetting.setVisible(true);
							menuBKSprite.setVisible(false);
							mMenuSound.setVisible(false);
							mMove.setVisible(false);
							// From 0, disableSound starts the music and mutes drum hits; from 1,
							// enableSound pauses the music and unmutes them.
							if (soundonoff == 0) {
								disableSound();
							} else {
								enableSound();
							}
						}
					});
				}
				return true;
			}
		};
		// The sound button starts on frame 0, matching soundonoff 0, and stays hidden until the
		// settings menu opens.
		mMenuSound.setCurrentTileIndex(0);
		mScene.getLastChild().attachChild(mMenuSound);
		mScene.registerTouchArea(mMenuSound);
		mMenuSound.setVisible(false);
		
		//移动
		mMove = new AnimatedSprite(730,160, mmoveonoffTextureRegion){

			// On release this closes the menu and toggles move mode on the update thread, so the
			// alpha, grid and frame changes happen alongside scene updates.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					mEngine.runOnUpdateThread(new Runnable() {
						public void run() {
							hideBannerAds();
							mSetting.setVisible(true);
							menuBKSprite.setVisible(false);
							mMenuSound.setVisible(false);
							mMove.setVisible(false);
							// Entering move mode dims every drum to 0.8 alpha and shows the grid;
							// leaving it restores full alpha and hides the grid, so the look
							// always matches moveswitch.
							if (moveswitch == 0) {
								moveswitch = 1;
								mMove.setCurrentTileIndex(1);
								gridonoff=1;
								wangge.setVisible(true);
								mBaseDrumnew.setAlpha(0.8f);
								mSnareDrumnew.setAlpha(0.8f);
								mfloorDrumnew.setAlpha(0.8f);
								mrightDrumnew.setAlpha(0.8f);
								mleftDrumnew.setAlpha(0.8f);
								mridenew.setAlpha(0.8f);
								mcrashnew.setAlpha(0.8f);
								mhihatnew.setAlpha(0.8f);
							} else {
								moveswitch = 0;
								mMove.setCurrentTileIndex(0);
								gridonoff=0;
								wangge.setVisible(false);
								mBaseDrumnew.setAlpha(1.0f);
								mSnareDrumnew.setAlpha(1.0f);
								mfloorDrumnew.setAlpha(1.0f);
								mrightDrumnew.setAlpha(1.0f);
								mleftDrumnew.setAlpha(1.0f);
								mridenew.setAlpha(1.0f);
								mcrashnew.setAlpha(1.0f);
								mhihatnew.setAlpha(1.0f);
							}
						}
					});
				}
				return true;
			}
		};
		mMove.setCurrentTileIndex(0);
		mMove.setVisible(false);
		mScene.getLastChild().attachChild(mMove);
		mScene.registerTouchArea(mMove);
		
		// This activity receives the drum ellipse touches through onAreaTouched and the release
		// events through onSceneTouchEvent.
		mScene.setOnSceneTouchListener(this);
		mScene.setOnAreaTouchListener(this);

		createHUD();

		return this.mScene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Dispatches on moveswitch. In move mode, a drag starts only if no other sprite's flag is set,
	 * so one drum moves at a time, and the flag stays set until onSceneTouchEvent clears every
	 * flag on release. In play mode only down events count: the matching sound plays if soundonoff
	 * is 0, and the sprite pulses.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (moveswitch == 1) {
			// Each branch checks the other seven flags but not its own, so the drum already being
			// dragged keeps following the finger while the rest stay blocked.
			if (pTouchArea.equals(mBaseDrumTouchArea)&&!mfloorDrumnew.getStatus()&&!mSnareDrumnew.getStatus()&&!mleftDrumnew.getStatus()&&!mrightDrumnew.getStatus()&&!mridenew.getStatus()&&!mhihatnew.getStatus()&&!mcrashnew.getStatus()) {
				mBaseDrumnew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					// Worked drag: a sprite at 100,50 touched at 160,90 gives dx 60 and dy 40. A
					// move to 200,130 then places the sprite at 140,90, keeping the finger on the
					// same spot of it, and the base area follows to 340,270.
					dx=pSceneTouchEvent.getX()- mBaseDrumnew.getX();
					dy=pSceneTouchEvent.getY()- mBaseDrumnew.getY();
				}
				mBaseDrumnew.setPosition(pSceneTouchEvent.getX()-dx,pSceneTouchEvent.getY()-dy );
				mBaseDrumTouchArea.setPosition(
						mBaseDrumnew.getX() + 200,
						mBaseDrumnew.getY() + 180);

			} else if (pTouchArea.equals(mfloorDrumTouchArea)&&!mBaseDrumnew.getStatus()&&!mSnareDrumnew.getStatus()&&!mleftDrumnew.getStatus()&&!mrightDrumnew.getStatus()&&!mridenew.getStatus()&&!mhihatnew.getStatus()&&!mcrashnew.getStatus()) {
				mfloorDrumnew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					dx=pSceneTouchEvent.getX()- mfloorDrumnew.getX();
					dy=pSceneTouchEvent.getY()- mfloorDrumnew.getY();
				}
				mfloorDrumnew.setPosition(pSceneTouchEvent.getX()-dx,pSceneTouchEvent.getY()-dy);
				mfloorDrumTouchArea.setPosition(mfloorDrumnew.getX() + 115,	mfloorDrumnew.getY() + 115);

			}  else if (pTouchArea.equals(mSnareDrumTouchArea)&&!mBaseDrumnew.getStatus()&&!mfloorDrumnew.getStatus()&&!mleftDrumnew.getStatus()&&!mrightDrumnew.getStatus()&&!mridenew.getStatus()&&!mhihatnew.getStatus()&&!mcrashnew.getStatus()) {
				mSnareDrumnew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					dx=pSceneTouchEvent.getX()- mSnareDrumnew.getX();
					dy=pSceneTouchEvent.getY()- mSnareDrumnew.getY();
				}
				mSnareDrumnew.setPosition(pSceneTouchEvent.getX()-dx, pSceneTouchEvent.getY()- dy);
				mSnareDrumTouchArea.setPosition(mSnareDrumnew.getX() + 94,mSnareDrumnew.getY() + 92);

			} else if (pTouchArea.equals(mleftDrumTouchArea)&&!mBaseDrumnew.getStatus()&&!mfloorDrumnew.getStatus()&&!mSnareDrumnew.getStatus()&&!mrightDrumnew.getStatus()&&!mridenew.getStatus()&&!mhihatnew.getStatus()&&!mcrashnew.getStatus()) {
				mleftDrumnew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					dx=pSceneTouchEvent.getX()- mleftDrumnew.getX();
					dy=pSceneTouchEvent.getY()- mleftDrumnew.getY();
				}
				mleftDrumnew.setPosition(pSceneTouchEvent.getX()-dx, pSceneTouchEvent.getY()- dy);
				mleftDrumTouchArea.setPosition(mleftDrumnew.getX() + 79,mleftDrumnew.getY() + 81);

			}  else if (pTouchArea.equals(mrightDrumTouchArea)&&!mBaseDrumnew.getStatus()&&!mfloorDrumnew.getStatus()&&!mSnareDrumnew.getStatus()&&!mleftDrumnew.getStatus()&&!mridenew.getStatus()&&!mhihatnew.getStatus()&&!mcrashnew.getStatus()) {
				mrightDrumnew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					dx=pSceneTouchEvent.getX()- mrightDrumnew.getX();
					dy=pSceneTouchEvent.getY()- mrightDrumnew.getY();
				}
				mrightDrumnew.setPosition(pSceneTouchEvent.getX()-dx, pSceneTouchEvent.getY()- dy);
				mrightDrumTouchArea.setPosition(mrightDrumnew.getX() + 91, mrightDrumnew.getY() + 92);

			}  else if (pTouchArea.equals(mrideCymbalTouchArea)&&!mBaseDrumnew.getStatus()&&!mfloorDrumnew.getStatus()&&!mSnareDrumnew.getStatus()&&!mleftDrumnew.getStatus()&&!mrightDrumnew.getStatus()&&!mhihatnew.getStatus()&&!mcrashnew.getStatus()) {
				mridenew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					dx=pSceneTouchEvent.getX()- mridenew.getX();
					dy=pSceneTouchEvent.getY()- mridenew.getY();
				}
				mridenew.setPosition(pSceneTouchEvent.getX()-dx, pSceneTouchEvent.getY()- dy);
				mrideCymbalTouchArea.setPosition(mridenew.getX() + 131, mridenew.getY() + 136);

			}  else if (pTouchArea.equals(mhihatTouchArea)&&!mBaseDrumnew.getStatus()&&!mfloorDrumnew.getStatus()&&!mSnareDrumnew.getStatus()&&!mleftDrumnew.getStatus()&&!mrightDrumnew.getStatus()&&!mridenew.getStatus()&&!mcrashnew.getStatus()) {
				mhihatnew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					dx=pSceneTouchEvent.getX()- mhihatnew.getX();
					dy=pSceneTouchEvent.getY()- mhihatnew.getY();
				}
				mhihatnew.setPosition(pSceneTouchEvent.getX()-dx, pSceneTouchEvent.getY()- dy);
				mhihatTouchArea.setPosition(mhihatnew.getX() + 79, mhihatnew.getY() + 80);

			}  else if (pTouchArea.equals(mcrashTouchArea)&&!mBaseDrumnew.getStatus()&&!mfloorDrumnew.getStatus()&&!mSnareDrumnew.getStatus()&&!mleftDrumnew.getStatus()&&!mrightDrumnew.getStatus()&&!mridenew.getStatus()&&!mhihatnew.getStatus()) {
				mcrashnew.setStatus(true);
				if(pSceneTouchEvent.isActionDown()){
					dx=pSceneTouchEvent.getX()- mcrashnew.getX();
					dy=pSceneTouchEvent.getY()- mcrashnew.getY();
				}
				mcrashnew.setPosition(pSceneTouchEvent.getX()-dx, pSceneTouchEvent.getY()- dy);
				mcrashTouchArea.setPosition(mcrashnew.getX() + 97, mcrashnew.getY() + 98);

			} 
			
		} else {
			// Only the down event plays a hit, so holding or sliding a finger over a drum does not
			// retrigger its sound.
			if (pSceneTouchEvent.isActionDown()) {
				if (pTouchArea.equals(mBaseDrumTouchArea)) {
					if (soundonoff == 0) {
						sBaseDrumSound.play();
					}
					// Clearing first restarts the pulse on rapid repeat hits instead of stacking
					// scale modifiers. Each pulse grows to 1.05 over 0.1 seconds and shrinks back
					// to 1 over another 0.1 seconds.
					mBaseDrumnew.clearEntityModifiers();
					mBaseDrumnew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f)));
				 return true;
				} else if (pTouchArea.equals(mSnareDrumTouchArea)) {
					if (soundonoff == 0) {
						sSnareDrumSound.play();
					}
					mSnareDrumnew.clearEntityModifiers();
					mSnareDrumnew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f)));
				 return true;
				} else if (pTouchArea.equals(mleftDrumTouchArea)) {
					if (soundonoff == 0) {
						sleftDrumSound.play();
					}
					mleftDrumnew.clearEntityModifiers();
					mleftDrumnew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f)));
				 return true;
				} else if (pTouchArea.equals(mfloorDrumTouchArea)) {
					if (soundonoff == 0) {
						sfloorDrumSound.play();
					}
					mfloorDrumnew.clearEntityModifiers();
					mfloorDrumnew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f)));
				 return true;
				} else if (pTouchArea.equals(mrightDrumTouchArea)) {
					if (soundonoff == 0) {
						srightDrumSound.play();
					}
					mrightDrumnew.clearEntityModifiers();
					mrightDrumnew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f)));
				 return true;
				} else if (pTouchArea.equals(mrideCymbalTouchArea)) {
					if (soundonoff == 0) {
						srideCymbalSound.play();
					}
					mridenew.clearEntityModifiers();
					// The three cymbals also shake when hit, unlike the five drums.
					mridenew.shake(0.5f, 1.5f);
					mridenew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f)));
				 return true;
				
				} else if (pTouchArea.equals(mhihatTouchArea)) {
					if (soundonoff == 0) {
						shihatSound.play();
					}
					mhihatnew.clearEntityModifiers();
					mhihatnew.shake(0.5f, 1.5f);
					mhihatnew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f)));
				 return true;
				} else if (pTouchArea.equals(mcrashTouchArea)) {
					if (soundonoff == 0) {
						scrashSound.play();
					}
					mcrashnew.clearEntityModifiers();
					mcrashnew.shake(0.5f, 1.5f);
					mcrashnew.registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.1f, 1f, 1.05f),new ScaleModifier(0.1f, 1.05f, 1f))); 
				 return true;
				}
			} 
		} 
		// Every move-mode event, and every play-mode event that is not a down on a drum area, ends
		// here as unhandled.
		return false;
	}

	
	/**
	 * A release anywhere on the scene clears the drag flag on all eight sprites, ending any drag
	 * so another drum can be picked up; the event is never reported as handled.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp()) {
			mBaseDrumnew.setStatus(false);
			mfloorDrumnew.setStatus(false);
			mSnareDrumnew.setStatus(false);
			mleftDrumnew.setStatus(false);
			mrightDrumnew.setStatus(false);
			mridenew.setStatus(false);
			mhihatnew.setStatus(false);
			mcrashnew.setStatus(false);

		}
		return false;
	}

	/**
	 * Restores the saved positions on every resume, and resumes the music only when soundonoff
	 * shows it was on.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		this.loadPreferences();
		if (soundonoff == 1) {
			backgroundMusic.resume();
		}
	}

	/**
	 * Positions are saved on every pause, so the next resume, including one after a fresh start
	 * that reads the same file, restores the arrangement.
	 */
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		this.savePreferences();
		if (soundonoff == 1) {
			backgroundMusic.pause();
		}
	}

	/**
	 * Holds the map loaded by loadTMXlevel; its layers and object groups are read only during that
	 * load.
	 */
	private TMXTiledMap mTMXTiledMap;

	// 载入TMX文件
	private void loadTMXlevel(int mLevel) {

		// 载入地图
		try {
			// The map file is chosen by level number, so level 1 reads tmx/Level1.tmx from the
			// assets; a load failure is only logged.
			final TMXLoader tmxLoader = new TMXLoader(this, this.mEngine
					.getTextureManager(),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.mTMXTiledMap = tmxLoader.loadFromAsset(this, "tmx/Level"
					+ mLevel + ".tmx");
		} catch (final TMXLoadException tmxle) {
			Debug.d(tmxle.toString());
		}

		float width = 0, height = 0;
		TMXLayer tmx;
		// 渲染从地图层,并且为便宜设置宽度和高度
		for (int i = 0; i < this.mTMXTiledMap.getTMXLayers().size(); i++) {
			tmx = this.mTMXTiledMap.getTMXLayers().get(i);
			if (width == 0 && height == 0) {
				width = tmx.getWidth();
				height = tmx.getHeight();
			}
			// Every tile layer of the map is attached to the scene's second layer, above the
			// background image.
			this.mScene.getChild(1).attachChild(tmx);
		}
		
		ArrayList<TMXObjectGroup> objectGroups = mTMXTiledMap
				.getTMXObjectGroups();
		TextureRegion textureRegion = null;

		// Loop through all object groups
		for (TMXObjectGroup group : objectGroups) {

			// Each object becomes an entity. Its type defaults to the value of its group's first
			// property, and an object property named type overrides that. All of its properties
			// are passed along in a map in which a repeated name keeps the last value.
			for (TMXObject object : group.getTMXObjects()) {
				// Set Default Type
				String type = "";

				// Check for default type
				if (group.getTMXObjectGroupProperties().size() > 0)
					type = group.getTMXObjectGroupProperties().get(0).getValue();

				// Build Properties Hash Table
				HashMap<String, String> properties = new HashMap<String, String>();

				// Loop through properties and add them to a hash table
				for (int i = 0; i < object.getTMXObjectProperties().size(); i++) {
					properties.put(object.getTMXObjectProperties().get(i)
							.getName(), object.getTMXObjectProperties().get(i)
							.getValue());
				}

				// Check for individual OBB type property
				if (properties.containsKey("type"))
					type = properties.get("type");

				// Check if the OBB is a texture or colored rectangle
				if (object.getGID() != 0) {
					// Objects with a nonzero GID take their image from the map tile with that
					// global ID.
					textureRegion = this.mTMXTiledMap
							.getTextureRegionFromGlobalTileID(object.getGID());
				}

				// Create Object
				Entities.addEntity(this, mScene, object.getX(),
						object.getY(), object.getWidth(), object.getHeight(),
						type, properties, textureRegion);
			}

		}

		
	}

	// 载入音效
	private void loadSounds() {
		// Sounds are created against a new SoundManager and stored in static fields that
		// onAreaTouched plays. All eight come from the sfx asset folder, and an IOException is
		// only logged.
		SoundManager soundManager = new SoundManager();

		SoundFactory.setAssetBasePath("sfx/");
		try {
			sBaseDrumSound = SoundFactory.createSoundFromAsset(soundManager,
					this, "basedrum.ogg");
			sSnareDrumSound = SoundFactory.createSoundFromAsset(soundManager,
					this, "snaredrum.ogg");
			sleftDrumSound = SoundFactory.createSoundFromAsset(soundManager,
					this, "lefttomdrum.ogg");
			sfloorDrumSound = SoundFactory.createSoundFromAsset(soundManager,
					this, "floordrum.ogg");
			srightDrumSound = SoundFactory.createSoundFromAsset(soundManager,
					this, "righttomdrum.ogg");
			srideCymbalSound = SoundFactory.createSoundFromAsset(soundManager,
					this, "ride.ogg");
			shihatSound = SoundFactory.createSoundFromAsset(soundManager, this,
					"hihat.ogg");
			scrashSound = SoundFactory.createSoundFromAsset(soundManager, this,
					"crash.ogg");

		} catch (final IOException e) {
			Debug.e(e.toString());
		}

		MusicFactory.setAssetBasePath("sfx/");
		try {
			// Background music is created through the engine's music manager and is set not to
			// loop.
			backgroundMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "music.ogg");
			backgroundMusic.setLooping(false);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the background music, shows frame 1 on the sound button and sets soundonoff to 1,
	 * which mutes drum hits.
	 */
	private void disableSound() {
		mMenuSound.setCurrentTileIndex(1);
		backgroundMusic.play();
		soundonoff = 1;
	}

	/**
	 * Pauses the music, shows frame 0 and sets soundonoff back to 0, so drum hits play again.
	 */
	private void enableSound() {
		mMenuSound.setCurrentTileIndex(0);
		backgroundMusic.pause();
		soundonoff = 0;
	}

	/**
	 * Stores only the top-left of each of the eight sprites. Touch areas are not stored because
	 * loadPreferences rebuilds them from the fixed offsets, and commit writes the file
	 * synchronously.
	 */
	private void savePreferences() {
		SharedPreferences gamePreferences = getSharedPreferences(MYPREFS,
				MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = gamePreferences.edit();
		editor.putFloat("mBaseX", mBaseDrumnew.getX());
		editor.putFloat("mBaseY", mBaseDrumnew.getY());
		editor.putFloat("mfloorX", mfloorDrumnew.getX());
		editor.putFloat("mfloorY", mfloorDrumnew.getY());
		editor.putFloat("mSnareX", mSnareDrumnew.getX());
		editor.putFloat("mSnareY", mSnareDrumnew.getY());
		editor.putFloat("mLeftX", mleftDrumnew.getX());
		editor.putFloat("mLeftY", mleftDrumnew.getY());
		editor.putFloat("mRightX", mrightDrumnew.getX());
		editor.putFloat("mRightY", mrightDrumnew.getY());
		editor.putFloat("mRideX", mridenew.getX());
		editor.putFloat("mRideY", mridenew.getY());
		editor.putFloat("mHiX", mhihatnew.getX());
		editor.putFloat("mHiY", mhihatnew.getY());
		editor.putFloat("mCrashX", mcrashnew.getX());
		editor.putFloat("mCrashY", mcrashnew.getY());

		editor.commit();
	}

	/**
	 * Each stored value defaults to the sprite's current coordinate, so a missing key, as on first
	 * run, leaves the level's layout unchanged. Each area is then moved to its sprite plus the
	 * same offset used in onLoadScene.
	 */
	private void loadPreferences() {
		SharedPreferences gamePreferences = getSharedPreferences(MYPREFS,
				MODE_WORLD_READABLE);
		mBaseDrumnew.setPosition(gamePreferences.getFloat("mBaseX",
				mBaseDrumnew.getX()), gamePreferences.getFloat("mBaseY",
				mBaseDrumnew.getY()));
		mBaseDrumTouchArea.setPosition(
				mBaseDrumnew.getX() + 200,
				mBaseDrumnew.getY() + 180);

		mfloorDrumnew.setPosition(gamePreferences.getFloat("mfloorX", mfloorDrumnew.getX()),
				gamePreferences.getFloat("mfloorY", mfloorDrumnew.getY()));
		mfloorDrumTouchArea.setPosition(mfloorDrumnew.getX() + 115,
				mfloorDrumnew.getY() + 115);

		mSnareDrumnew.setPosition(gamePreferences.getFloat("mSnareX",
				mSnareDrumnew.getX()), gamePreferences.getFloat("mSnareY",
				mSnareDrumnew.getY()));
		mSnareDrumTouchArea.setPosition(mSnareDrumnew.getX() + 94,
				mSnareDrumnew.getY() + 92);

		mleftDrumnew.setPosition(gamePreferences.getFloat("mLeftX",
				mleftDrumnew.getX()), gamePreferences.getFloat("mLeftY",
				mleftDrumnew.getY()));
		mleftDrumTouchArea.setPosition(mleftDrumnew.getX() + 79,
				mleftDrumnew.getY() + 81);

		mrightDrumnew.setPosition(gamePreferences.getFloat("mRightX",
				mrightDrumnew.getX()), gamePreferences.getFloat("mRightY",
				mrightDrumnew.getY()));
		mrightDrumTouchArea.setPosition(mrightDrumnew.getX() + 91,
				mrightDrumnew.getY() + 92);

		mridenew.setPosition(gamePreferences.getFloat("mRideX",
				mridenew.getX()), gamePreferences.getFloat("mRideY",
				mridenew.getY()));
		mrideCymbalTouchArea.setPosition(mridenew.getX() + 131,
				mridenew.getY() + 136);

		mhihatnew.setPosition(gamePreferences.getFloat("mHiX", mhihatnew.getX()),
				gamePreferences.getFloat("mHiY", mhihatnew.getY()));
		mhihatTouchArea.setPosition(mhihatnew.getX() + 79,
				mhihatnew.getY() + 80);

		mcrashnew.setPosition(gamePreferences.getFloat("mCrashX",
				mcrashnew.getX()), gamePreferences.getFloat("mCrashY",
				mcrashnew.getY()));
		mcrashTouchArea.setPosition(mcrashnew.getX() + 97,
				mcrashnew.getY() + 98);

	}
	
	/**
	 * The board is as wide as the camera and 128 pixels tall, placed at y 480 so it starts just
	 * below the visible area. It is attached to the camera HUD, which draws above the scene.
	 */
	private void createHUD(){
		hud = new HUD();
		mADboard = new ADBoard10(0, 0, CAMERA_WIDTH, 128);
		mADboard.setPosition(0, CAMERA_HEIGHT);
		mADboard.init(hud, this.mEngine, this);
		hud.attachChild(mADboard);
		
		mCamera.setHUD(hud);
	}
	
	/**
	 * Replaces the default back behaviour without calling super, so pressing back shows the board
	 * instead of finishing the activity.
	 */
	@Override
	public void onBackPressed()
	{
		mADboard.show();
	}
}
