/*
 * Builds an exit-confirmation overlay on a transparent rectangle: a dimming background sprite, a
 * board with a confirm button that slides in horizontally, and one of five randomly chosen ad
 * images that opens a store page when tapped. init must run once before show, because it packs
 * every image into one shared texture, loads it, builds the sprites and registers them with the
 * HUD. Each show call toggles the overlay using the static isexitmenushowed flag, sliding the
 * board sideways and this rectangle, which carries the ad, vertically over one second with easing.
 * The ad number picked in init is reused by clickAD, so the link opened matches the image shown.
 */
package com.eric.classicdrums;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public class ADBoard10 extends Rectangle {

	private Context mContext;
	private Engine mEngine;
	private HUD hud;

	//Texture for menu board
	private TextureRegion mExitBoardMenu;
	private TextureRegion mBKMenu;
	private TextureRegion mYesMenu;
	private TextureRegion mNoMenu;	
	private TextureRegion mADRegion;	
	private TextureRegion mStoreRegion;
	//Texture
	private Texture mTexture;

	private Sprite menuYesSprite;
	private Sprite menuNoSprite;
	private Sprite menuBoardSprite;
	private Sprite menuBKSprite;

	/**
	 * Static, so the open or closed state is shared by every instance; show reads it to choose
	 * between opening and closing.
	 */
	public static boolean isexitmenushowed = false;

	private int PADDING = 16;

	private Intent intent ;

	private Random mRandom;		
	/**
	 * Ad number from 1 to 5, fixed in init and passed to clickAD so the image and the link stay
	 * paired.
	 */
	private int index ;

	public ADBoard10(float px, float py, float pWidth, float pHeight) {
		super(px, py, pWidth, pHeight);

		// the rectangle itself is only a transparent container for the ad
		this.setAlpha(0);
	}

	public void init(HUD phud,Engine pEngine,Context pContext) {
		hud = phud;
		mEngine = pEngine;
		mContext = pContext;

		mRandom = new Random(System.currentTimeMillis());
		// nextInt(5) gives 0 to 4, so this yields 1 to 5; for example 0 becomes 1, which the
		// default branches below treat as the first ad.
		index = mRandom.nextInt(5)+1;

		TextureRegionFactory.setAssetBasePath("ads/");
		// Every region below is placed at a fixed x,y offset in this single 1024x1024 texture:
		// menu pieces along the top row, the store badge at y 128 and the ad at y 512.
		mTexture = new Texture(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mExitBoardMenu = TextureRegionFactory.createFromAsset(mTexture, mContext, "menuboard.png", 0, 0);
		mBKMenu= TextureRegionFactory.createFromAsset(mTexture, mContext, "menubk.png", 256, 0);
		mYesMenu= TextureRegionFactory.createFromAsset(mTexture, mContext, "menuyes.png", 356, 0);
		mNoMenu= TextureRegionFactory.createFromAsset(mTexture, mContext, "menuno.png", 688, 0);
		mStoreRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "store.png", 688, 128);	

		switch(index)
		{
		case 2:
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad2.png", 0, 512);			
			break;
		case 3:
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad3.png", 0, 512);						
			break;
		case 4:
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad4.png", 0, 512);								
			break;
		case 5:
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad5.png", 0, 512);	
			break;
		default:
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad1.png", 0, 512);			
			break;
		}

		// Loaded only after every region has been created on the texture.
		mEngine.getTextureManager().loadTexture(this.mTexture);


		// Starts far off-screen, so it stays hidden until show moves it to -10,-10.
		menuBKSprite = new Sprite(10000 , 10000 , this.mBKMenu);
		hud.attachChild(menuBKSprite);


		menuBoardSprite = new Sprite(0 , 0 , this.mExitBoardMenu);
		// Parked at x 800, the start point of show's slide-in.
		menuBoardSprite.setPosition(800, 0);
		hud.attachChild(menuBoardSprite);		

		menuYesSprite = new Sprite(0 , 0 , this.mYesMenu){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					
					// Releasing the button ends the whole process.
					System.exit(0);
				}
				return true;
			}
		};
		menuYesSprite.setPosition(53, 176);	

		hud.registerTouchArea(menuYesSprite);	
		// As a child of the board, its position 53,176 is relative to the board, so it slides
		// along with it.
		menuBoardSprite.attachChild(menuYesSprite);			

		Sprite adSprite = new Sprite(0 , 0 , this.mADRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);

					clickAD(index);
				}
				return true;
			}
		};
		adSprite.setPosition(50, 0);	

		hud.registerTouchArea(adSprite);	
		// Attached to this rectangle, so the vertical moves in showADBoard and hideADBoard carry
		// the ad with them.
		this.attachChild(adSprite);	

		// Placed 210 px from the ad's right edge and 70 px above its bottom, relative to the ad as
		// its parent.
		Sprite storeSprite = new Sprite(adSprite.getWidth() - 210, adSprite.getHeight()-70 , this.mStoreRegion);
		adSprite.attachChild(storeSprite);
	}

	private void clickAD(int index)
	{
		// Uses the same numbers as init's switch; default covers 1.
		switch(index)
		{
		case 2:
			this.intent = new Intent(Intent.ACTION_VIEW);
			this.intent.setData(Uri.parse("market://details?id=com.driftmaze.free"));
			this.mContext.startActivity(this.intent);
					break;
			case 3:
				this.intent = new Intent(Intent.ACTION_VIEW);
				this.intent.setData(Uri.parse("market://details?id=com.racingmadness.fatal"));
				this.mContext.startActivity(this.intent);
					break;
			case 4:
				this.intent = new Intent(Intent.ACTION_VIEW);
				this.intent.setData(Uri.parse("market://details?id=bubbles.bubbles"));
				this.mContext.startActivity(this.intent);
						break;
				case 5:
					this.intent = new Intent(Intent.ACTION_VIEW);
					this.intent.setData(Uri.parse("market://details?id=com.stickmanfreekick.hero"));
					this.mContext.startActivity(this.intent);
						break;
				default:
					this.intent = new Intent(Intent.ACTION_VIEW);
					this.intent.setData(Uri.parse("market://details?id=jewels.world"));
					this.mContext.startActivity(this.intent);
					break;
				
		}	


	}
	public void show()
	{
		if (!isexitmenushowed)
		{
			isexitmenushowed = true;

			menuBKSprite.setPosition(-10, -10);

			menuBKSprite.setScaleCenter(0, 0);
			// Scaled from its top-left corner to 820 by 500, so at -10,-10 it spans x -10 to 810
			// and y -10 to 490.
			menuBKSprite.setScale(820.0f / menuBKSprite.getWidth() , 500.0f / menuBKSprite.getHeight());


			menuBoardSprite.clearEntityModifiers();
			// Clearing first stops an unfinished slide from competing; the board moves from 800 to
			// 800 minus its width, ending with its right edge at x 800.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1.0f, 800, 800 - menuBoardSprite.getWidth(),0,0,EaseStrongOut.getInstance()));

			this.showADBoard();

		}
		else
		{
			// Restores normal size and parks it off-screen again.
			menuBKSprite.setScale(1.0f);
			menuBKSprite.setPosition(-10000, -10000);		

			menuBoardSprite.clearEntityModifiers();
			// Reverse of the opening slide, ending at x 800.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1.0f, 800-menuBoardSprite.getWidth(), 800,0,0,EaseStrongOut.getInstance()));	



			this.hideADBoard();

			// Reset only after the closing moves are registered, so the next call opens again.
			isexitmenushowed = false;
		}
	}

	private void showADBoard() {
		this.clearEntityModifiers();
		// Keeps x unchanged and moves y from 480 up to 100.
		this.registerEntityModifier(new MoveModifier(1.0f, this.getX(), this.getX(), 480, 100, EaseStrongOut.getInstance()));

	}
	private void hideADBoard() {
		this.clearEntityModifiers();
		// Reverse move, from y 100 back down to 480.
		this.registerEntityModifier(new MoveModifier(1.0f, this.getX(), this.getX(), 100, 480, EaseStrongOut.getInstance()));

	}


}
