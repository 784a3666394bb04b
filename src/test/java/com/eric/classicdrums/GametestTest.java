/*
 * Drives the drum activity through Device on an 800x480 landscape screen with multitouch, as a
 * user would. It checks piece placement, hits, the menu, move mode, saved positions and the exit
 * board. Audio is observed through the AndEngine log lines that the sound and music stubs write.
 * Time advances through the main looper, on which the engine stub runs its update ticks. Each test
 * builds a fresh activity; the exit board's static flag is reset after each one.
 */
package com.eric.classicdrums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * At mdpi one dp is one pixel, so the touch points below are screen pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GametestTest {

	private ActivityController<gametest> controller;
	private gametest game;
	private Device device;

	@Before
	public void launch() {
		// Set before setup() so that the activity already sees a multitouch screen when it is
		// created.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		controller = Robolectric.buildActivity(gametest.class).setup();
		game = controller.get();
		device = new Device(game);
	}

	@After
	public void closeExitBoard() {
		// The flag is static, so a board left out by one test would otherwise carry into the next.
		ADBoard10.isexitmenushowed = false;
	}

	private int count(String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndEngine")) {
			// Exact matches only, so "play sfx/snaredrum.ogg" is not counted as any other message.
			count += item.msg.equals(message) ? 1 : 0;
		}
		return count;
	}

	private void idle(double seconds) {
		// Advances the looper clock and runs the engine ticks that fall due; idle(0.1) covers
		// about six of its 16 ms ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The last layer ends with the menu backdrop (4), the settings (3), sound (2) and move (1) buttons. */
	private Entity menu(int fromEnd) {
		final Entity layer = game.mScene.getLastChild();
		// fromEnd 1 is the last child, fromEnd 4 the fourth from last.
		return layer.getChild(layer.getChildCount() - fromEnd);
	}

	private void holdSnareInMoveModeAfterDragging50() {
		// The settings button, then the move button; idle(0) runs the work that the taps posted.
		device.tap(760, 35);
		device.tap(760, 190);
		idle(0);
		// (200, 380) is the snare's area: 106 + 94 and 288 + 92. The finger then goes 50 right and
		// 50 up in two steps.
		device.down(0, 200, 380);
		device.move(0, 225, 355);
		device.move(0, 250, 330);
	}

	@Test
	public void startPlacesTheLevelsEightPiecesEachWithItsTouchArea() {
		final ShakeSprite[] pieces = { game.mBaseDrumnew, game.mSnareDrumnew, game.mleftDrumnew, game.mfloorDrumnew,
				game.mrightDrumnew, game.mridenew, game.mhihatnew, game.mcrashnew };
		final Ellipse[] areas = { game.mBaseDrumTouchArea, game.mSnareDrumTouchArea, game.mleftDrumTouchArea,
				game.mfloorDrumTouchArea, game.mrightDrumTouchArea, game.mrideCymbalTouchArea, game.mhihatTouchArea,
				game.mcrashTouchArea };
		// X, Y pairs in the order of pieces: base (200,120), snare (106,288), and so on. Each area
		// sits at its piece plus the matching offsets pair, e.g. the ride at 474 + 131, 0 + 136 =
		// (605, 136).
		final float[] level = { 200, 120, 106, 288, 221, 29, 525, 245, 369, 8, 474, 0, 1, 220, 13, 2 };
		final float[] offsets = { 200, 180, 94, 92, 79, 81, 115, 115, 91, 92, 131, 136, 79, 80, 97, 98 };
		for (int i = 0; i < pieces.length; i++) {
			assertEquals(level[2 * i], pieces[i].getX(), 0);
			assertEquals(level[2 * i + 1], pieces[i].getY(), 0);
			assertEquals(level[2 * i] + offsets[2 * i], areas[i].getX(), 0);
			assertEquals(level[2 * i + 1] + offsets[2 * i + 1], areas[i].getY(), 0);
			assertFalse(areas[i].isVisible());
		}
		assertEquals(View.INVISIBLE, gametest.adView.getVisibility());
	}

	@Test
	public void fingersDownOnPiecesPlayAndPulseThemAndCymbalsShake() {
		device.down(0, 200, 380);
		// A second finger on the ride while the first holds the snare; each hit is expected to
		// play once.
		device.down(1, 605, 136);
		assertEquals(1, count("play sfx/snaredrum.ogg"));
		assertEquals(1, count("play sfx/ride.ogg"));
		idle(0.1);
		// After 0.1 s the snare is in the middle of its pulse; after another 0.5 s it is back at
		// scale 1, and the ride rests again at (474, 0).
		assertEquals(1.05f, game.mSnareDrumnew.getScaleX(), 0.01f);
		assertTrue(game.mridenew.getX() != 474 || game.mridenew.getY() != 0);
		idle(0.5);
		assertEquals(1f, game.mSnareDrumnew.getScaleX(), 0);
		assertEquals(474, game.mridenew.getX(), 0);
		assertEquals(0, game.mridenew.getY(), 0);
		device.up(1, 605, 136);
		device.up(0, 200, 380);
		// The tap at (450, 460) must add nothing to the three AndEngine entries expected by then.
		device.tap(450, 460);
		assertEquals(ShadowLog.getLogsForTag("AndEngine").size(), 3);
	}

	@Test
	public void settingsButtonShowsBannerBackdropAndOptionsAndHidesItself() {
		device.tap(760, 35);
		assertEquals(View.VISIBLE, gametest.adView.getVisibility());
		assertTrue(menu(4).isVisible() && menu(2).isVisible() && menu(1).isVisible());
		assertFalse(menu(3).isVisible());
	}

	@Test
	public void soundButtonTogglesMusicWhichSilencesHitsAndFollowsPauseAndResume() {
		device.tap(760, 35);
		// (760, 115) is the sound button; pressing it also closes the menu and hides the banner.
		device.tap(760, 115);
		assertEquals(View.INVISIBLE, gametest.adView.getVisibility());
		assertFalse(menu(4).isVisible() || menu(2).isVisible() || menu(1).isVisible());
		assertEquals(1, count("play sfx/music.ogg"));
		assertEquals(1, ((AnimatedSprite) menu(2)).getCurrentTileIndex());
		// With music on, a hit plays no snare sound, but the piece still pulses.
		device.tap(200, 380);
		idle(0.05);
		assertEquals(0, count("play sfx/snaredrum.ogg"));
		assertTrue(game.mSnareDrumnew.getScaleX() > 1);
		// The activity's pause and resume are expected to pause and resume the music once each.
		controller.pause().resume();
		assertEquals(1, count("pause sfx/music.ogg"));
		assertEquals(1, count("resume sfx/music.ogg"));
		device.tap(760, 35);
		// Toggling again pauses the music and turns the button back to tile 0, so hits sound
		// again.
		device.tap(760, 115);
		assertEquals(2, count("pause sfx/music.ogg"));
		assertEquals(0, ((AnimatedSprite) menu(2)).getCurrentTileIndex());
		device.tap(200, 380);
		assertEquals(1, count("play sfx/snaredrum.ogg"));
	}

	@Test
	public void moveModeDragsOneHeldPieceWithItsAreaUntilAFingerLifts() {
		holdSnareInMoveModeAfterDragging50();
		assertTrue(game.mScene.getFirstChild().getChild(1).isVisible());
		// In move mode the first layer's second child shows and the pieces are dimmed, the crash
		// to an alpha of 0.8.
		assertEquals(0.8f, game.mcrashnew.getAlpha(), 0);
		// The finger moved +50, -50, so the snare goes from (106, 288) to (156, 238), and its area
		// follows to the finger at (250, 330).
		assertEquals(156, game.mSnareDrumnew.getX(), 0);
		assertEquals(238, game.mSnareDrumnew.getY(), 0);
		assertEquals(250, game.mSnareDrumTouchArea.getX(), 0);
		assertEquals(330, game.mSnareDrumTouchArea.getY(), 0);
		device.down(1, 605, 136);
		device.move(1, 615, 136);
		// While the snare holds the drag, a second finger cannot move the ride.
		assertEquals(474, game.mridenew.getX(), 0);
		device.up(1, 615, 136);
		// Lifting any finger releases the snare's drag lock, even one that is not dragging it.
		assertFalse(game.mSnareDrumnew.getStatus());
		device.up(0, 250, 330);
		device.down(0, 605, 136);
		device.move(0, 615, 136);
		// With the snare released, the same finger dragging the ride by 10 moves it from 474 to
		// 484.
		assertEquals(484, game.mridenew.getX(), 0);
		device.up(0, 615, 136);
		device.tap(760, 35);
		device.tap(760, 190);
		idle(0);
		assertFalse(game.mScene.getFirstChild().getChild(1).isVisible());
		assertEquals(1f, game.mcrashnew.getAlpha(), 0);
	}

	@Test
	public void positionsPersistIntoANewActivityWithTheirAreas() {
		holdSnareInMoveModeAfterDragging50();
		device.up(0, 250, 330);
		controller.pause().stop().destroy();
		// The dragged X is saved under "DrumNew" by the time the activity is destroyed.
		assertEquals(156, game.getSharedPreferences("DrumNew", 0).getFloat("mSnareX", 0), 0);
		game = Robolectric.buildActivity(gametest.class).setup().get();
		assertEquals(156, game.mSnareDrumnew.getX(), 0);
		assertEquals(238, game.mSnareDrumnew.getY(), 0);
		// A tap at the moved area's point plays the snare, so the area is restored along with the
		// piece.
		new Device(game).tap(250, 330);
		assertEquals(1, count("play sfx/snaredrum.ogg"));
	}

	@Test
	public void backSlidesTheExitBoardInAndBackAgainOut() {
		final HUD hud = game.mCamera.getHUD();
		// HUD children 0, 1 and 2 are the backdrop, the board and the ad that moves with them.
		final Sprite backdrop = (Sprite) hud.getChild(0), board = (Sprite) hud.getChild(1);
		device.back();
		// 1.1 s of ticks is enough for the slide to finish.
		idle(1.1);
		assertTrue(ADBoard10.isexitmenushowed);
		assertEquals(-10, backdrop.getX(), 0);
		assertEquals(820, backdrop.getWidth() * backdrop.getScaleX(), 0.01);
		// Shown, the board sits against the right edge at 800 minus its width; the backdrop covers
		// 820 px from -10.
		assertEquals(800 - board.getWidth(), board.getX(), 0);
		assertEquals(100, hud.getChild(2).getY(), 0);
		device.back();
		idle(1.1);
		assertFalse(ADBoard10.isexitmenushowed);
		// Hidden, the backdrop is parked at -10000, the board starts at the right edge and the ad
		// at the bottom edge, 480.
		assertEquals(-10000, backdrop.getX(), 0);
		assertEquals(800, board.getX(), 0);
		assertEquals(480, hud.getChild(2).getY(), 0);
	}

	@Test
	public void tappingTheAdOpensTheMarketLinkOfTheAdShown() throws Exception {
		device.back();
		idle(1.1);
		device.tap(150, 150);
		// index is private to ADBoard10 and counts from 1, so the expected package is apps[index -
		// 1].
		final Field index = ADBoard10.class.getDeclaredField("index");
		index.setAccessible(true);
		final String[] apps = { "jewels.world", "com.driftmaze.free", "com.racingmadness.fatal", "bubbles.bubbles",
				"com.stickmanfreekick.hero" };
		final Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + apps[(Integer) index.get(game.mCamera.getHUD().getChild(2)) - 1],
				intent.getDataString());
	}

	@Test
	public void theExitBoardsYesButtonEndsTheAppWithStatus0() {
		device.back();
		idle(1.1);
		// Starts at -1 so that the assert fails if exit is never reached.
		final int[] status = { -1 };
		final SecurityManager previous = System.getSecurityManager();
		// The empty checkPermission lets this manager be installed and lets other calls run;
		// checkExit records the status and throws, so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int exitStatus) {
				status[0] = exitStatus;
				throw new SecurityException("exit " + exitStatus);
			}
		});
		try {
			device.tap(670, 200);
		} catch (SecurityException expected) {
		} finally {
			// Restored in finally so that later tests run under the previous manager.
			System.setSecurityManager(previous);
		}
		assertEquals(0, status[0]);
	}
}
