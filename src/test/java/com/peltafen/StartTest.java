/*
 * Starts the splash screen and the main menu under Robolectric. It checks the intro sound and
 * video, the hand-off to the main menu, the progress file written on first start, and that each
 * menu toggle stores its setting through EarnCoin.
 */
package com.peltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashPlaysSoundAndVideoThenOpensMainMenu() throws Exception {
		// Every media source gets a 100 ms duration and no preparation delay, so the splash player
		// can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(splash.mediaPlayer.isPlaying());
		VideoView video = splash.findViewById(R.id.videoView1);
		assertEquals("android.resource://com.peltafen/" + R.raw.intro_video, shadowOf(video).getVideoURIString());
		Intent next = null;
		// Polls in real time for the hand-off, up to 100 checks 100 ms apart, about ten seconds in
		// all.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashIsSilentWhenSoundIsOff() {
		new EarnCoin(RuntimeEnvironment.getApplication()).setSoundEnabled(false);
		// With sound off, the splash must create no player at all.
		assertNull(Robolectric.buildActivity(SplashActivity.class).setup().get().mediaPlayer);
	}

	@Test
	public void mainMenuWritesProgressFileAndSwitchesSettings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Nothing is seeded in this test, so the file read here is the one the menu wrote itself.
		assertEquals("0|0", new String(java.nio.file.Files.readAllBytes(context.getFileStreamPath("thewords.dat").toPath())));
		menu.findViewById(R.id.btn_play).performClick();
		assertEquals(ListLevel.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// Both settings default to on, so one tap on each toggle must store false.
		menu.findViewById(R.id.toggle_sound).performClick();
		menu.findViewById(R.id.toggle_timer).performClick();
		EarnCoin settings = new EarnCoin(context);
		assertFalse(settings.isSoundEnabled());
		assertFalse(settings.isAlarmEnabled());
	}
}
