/*
 * Lets a script play the drum activity outside an IDE test run. main points standard input at the
 * script file and runs this class through JUnitCore, so the Robolectric runner builds the Android
 * sandbox. play then maps each line to a Device or controller call, lets the main looper finish
 * posted work, and prints a state report. The process exits with 0 only if the run passed.
 */
package com.eric.classicdrums;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches gametest under Robolectric on an 800x480 landscape touchscreen and plays
 * back the actions in the file that it is given, one a line: tap X Y, down|move|up FINGER X Y,
 * back, pause, resume, restart, wait SECONDS. It prints the game's log, the activities that the game starts
 * and, after each line, where the eight pieces are and whether the banner and exit board show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartGame {

	public static void main(String[] args) throws Exception {
		// The file name in args[0] must be given; play reads the script from standard input.
		System.setIn(new FileInputStream(args[0]));
		System.exit(new JUnitCore().run(StartGame.class).wasSuccessful() ? 0 : 1);
	}

	private ActivityController<gametest> mController;
	private Device mDevice;

	@Test
	public void play() throws Exception {
		// Log lines, including the audio stubs' play and pause entries, go straight to the console
		// as they are written.
		ShadowLog.stream = System.out;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		launch();
		report("start");
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// Splitting on runs of whitespace allows any spacing. An empty line gives one empty
			// word, which falls to the default case.
			final String[] word = line.trim().split("\\s+");
			final float[] number = new float[word.length];
			for (int i = 1; i < word.length; i++) {
				// Every word after the first must parse as a float, or the run fails with
				// NumberFormatException; number[0] is left at 0.
				number[i] = Float.parseFloat(word[i]);
			}
			// A line with too few numbers, such as "tap 5", reads past the array and fails the
			// run.
			switch (word[0]) {
				case "tap": mDevice.tap(number[1], number[2]); break;
				case "down": mDevice.down((int) number[1], number[2], number[3]); break;
				case "move": mDevice.move((int) number[1], number[2], number[3]); break;
				case "up": mDevice.up((int) number[1], number[2], number[3]); break;
				case "back": mDevice.back(); break;
				case "pause": mController.pause(); break;
				case "resume": mController.resume(); break;
				// The old activity is destroyed first, so it can save its state before a new
				// controller and Device replace it.
				case "restart": mController.pause().stop().destroy(); launch(); break;
				// wait 0.5 advances the looper clock by 500 ms, running the engine ticks due
				// within it.
				case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (number[1] * 1000))); break;
				// continue skips the idle and the report, so an unknown line only prints a
				// question mark.
				default: System.out.println("? " + line); continue;
			}
			// Runs the work due now without advancing the clock, so posted updates take effect
			// before the report.
			shadowOf(Looper.getMainLooper()).idle();
			report(line);
		}
	}

	private void launch() {
		mController = Robolectric.buildActivity(gametest.class).setup();
		mDevice = new Device(mController.get());
	}

	private void report(String pLine) {
		final gametest game = mController.get();
		// Drains the queue, so each started activity is printed once, under the first report after
		// it started.
		for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null;) {
			System.out.println("started " + started.getAction() + " " + started.getData());
		}
		System.out.println("> " + pLine);
		// %.0f rounds each coordinate to a whole pixel, so 155.6 prints as 156.
		System.out.printf("  basedrum %.0f,%.0f snaredrum %.0f,%.0f leftdrum %.0f,%.0f rightdrum %.0f,%.0f"
				+ " floordrum %.0f,%.0f ride %.0f,%.0f hihat %.0f,%.0f crash %.0f,%.0f%n",
				game.mBaseDrumnew.getX(), game.mBaseDrumnew.getY(), game.mSnareDrumnew.getX(), game.mSnareDrumnew.getY(),
				game.mleftDrumnew.getX(), game.mleftDrumnew.getY(), game.mrightDrumnew.getX(), game.mrightDrumnew.getY(),
				game.mfloorDrumnew.getX(), game.mfloorDrumnew.getY(), game.mridenew.getX(), game.mridenew.getY(),
				game.mhihatnew.getX(), game.mhihatnew.getY(), game.mcrashnew.getX(), game.mcrashnew.getY());
		System.out.println("  banner " + (gametest.adView.getVisibility() == View.VISIBLE ? "shown" : "hidden")
				+ ", exit board " + (ADBoard10.isexitmenushowed ? "out" : "in"));
	}
}
