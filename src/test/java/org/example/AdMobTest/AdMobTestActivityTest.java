/*
 * Robolectric tests that launch AdMobTestActivity against the stubbed AdMob and Unity classes and
 * check its layout, ad listener logs and banner visibility. Each test chooses whether the device
 * counts as a test device by writing ANDROID_ID before launch. Later state changes are then driven
 * by taps or by the static hideAd/showAd calls, followed by idling the main looper.
 */
package org.example.AdMobTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.admob.android.ads.AdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobTestActivityTest {
	/**
	 * Receives an ad only if the activity itself registers this id, because launch empties the
	 * test device list first.
	 */
	private static final String TEST_DEVICE = "20000b42364f69e3";

	private AdMobTestActivity launch(String androidId) {
		// The stub keeps test devices in a static field, so this reset stops one test's list from
		// leaking into the next.
		AdManager.setTestDevices(new String[0]);
		// This must come before setupActivity, because the banner reads ANDROID_ID during
		// creation; the receive checks run without idling.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		return Robolectric.setupActivity(AdMobTestActivity.class);
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String logs() {
		// All "AdListener" entries are joined into one string, so contains() matches a callback
		// name anywhere in it.
		return ShadowLog.getLogsForTag("AdListener").toString();
	}

	@Test
	public void launchLayersTheBannerOverTheGame() {
		AdMobTestActivity activity = launch(TEST_DEVICE);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The exact View class is the stub game view; the banner's LinearLayout is added after it
		// and so draws on top.
		assertEquals(View.class, content.getChildAt(0).getClass());
		assertSame(activity.adView, ((LinearLayout) content.getChildAt(1)).getChildAt(0));
		assertTrue(activity.adView.getText().toString().contains("stunt pilot"));
		assertSame(activity, AdMobTestActivity.actInstance);
	}

	@Test
	public void testDeviceReceivesAdsAndRefreshes() {
		AdMobTestActivity activity = launch(TEST_DEVICE);
		assertTrue(logs().contains("onReceiveAd"));
		assertTrue(activity.received);
		// The stub reposts its fetch every request interval, and a fetch on an already-shown
		// banner logs the refreshed callback.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(logs().contains("onReceiveRefreshedAd"));
	}

	@Test
	public void otherDeviceGetsNoAdAndTapKeepsBanner() {
		AdMobTestActivity activity = launch("0123456789abcdef");
		assertTrue(logs().contains("onFailedToReceiveAd"));
		assertFalse(activity.received);
		// Unlike the tap on a received ad below, a tap here must leave the banner visible.
		activity.adView.performClick();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void gameHidesAndShowsAd() {
		AdMobTestActivity activity = launch(TEST_DEVICE);
		AdMobTestActivity.hideAd();
		idle();
		assertEquals(View.INVISIBLE, activity.adView.getVisibility());
		AdMobTestActivity.showAd();
		idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void tapOnReceivedAdDismissesIt() {
		AdMobTestActivity activity = launch(TEST_DEVICE);
		activity.adView.performClick();
		assertEquals(View.GONE, activity.adView.getVisibility());
		// showAd must restore visibility from GONE as well as from INVISIBLE.
		AdMobTestActivity.showAd();
		idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}
}
