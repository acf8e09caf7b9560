package org.example.AdMobTest;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;
import com.unity3d.player.UnityPlayerActivity;

public class AdMobTestActivity extends UnityPlayerActivity {
	/**
	 * Starts true to match the view's default visibility, so the handler skips redundant
	 * visibility changes.
	 */
	private boolean adVisible = true;
	public AdView adView;
	boolean received=false;
	/**
	 * Posted messages run on the thread that created this handler, the activity's UI thread, so
	 * callers on other threads never touch adView directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 0 hides the ad and 1 shows it; any other value is ignored.
			switch (msg.what) {
			case 0: {
				// Hide the ad
				if (adVisible) {
					adView.setVisibility(View.INVISIBLE);
					adVisible = false;
				}

				break;
			}

			case 1: {
				// Show the ad
				if (!adVisible) {
					adView.setVisibility(View.VISIBLE);
					adVisible = true;
				}

				break;
			}
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("AdMob", "onCreate");
		super.onCreate(savedInstanceState);

		// Setup parameters for testing
        AdManager.setTestDevices(new String[] {
                "20000b42364f69e3",     // AdMobTestDevice
             });
        
		// Setup the ads
		setupAds();

		// Set last, so showAd or hideAd called before onCreate finishes throws a
		// NullPointerException.
		actInstance = this;
	}

	public void EnableAds() {
		handler.sendEmptyMessage(1);
	}

	public static AdMobTestActivity actInstance;

	public static void showAd() {
		actInstance.EnableAds();
	}

	public static void hideAd() {
		actInstance.DisableAds();
	}

	public void DisableAds() {
		handler.sendEmptyMessage(0);
	}

	private void setupAds() {
		// Create the linear layout and set it as the content of our activity
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// addContentView layers the ad layout over the existing content instead of replacing it.
		this.addContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// Create an ad
		adView = new AdView(this);

		// Add the ad to the view
		layout.addView(adView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Set the layout paramaters of the layout
		layout.setGravity(Gravity.CENTER_HORIZONTAL);

		// Set some other options
		adView.setBackgroundColor(Color.BLACK);
		adView.setPrimaryTextColor(Color.WHITE);
		adView.setSecondaryTextColor(Color.LTGRAY);
		adView.setKeywords("stunt pilot free 3d flight sim examplestudio plane game");
		adView.setRequestInterval(30);

		// Set a listener to the ad
		adView.setAdListener(new SimpleAdListener() {
			@Override
			public void onFailedToReceiveAd(AdView adView) {
				Log.d("AdListener", "onFailedToReceiveAd: " + adView.toString());
				super.onFailedToReceiveAd(adView);
			}

			@Override
			public void onFailedToReceiveRefreshedAd(AdView adView) {
				Log.d("AdListener", "onFailedToReceiveRefreshedAd: " + adView.toString());
				super.onFailedToReceiveRefreshedAd(adView);
			}

			@Override
			public void onReceiveAd(AdView adView) {
				Log.d("AdListener", "onReceiveAd: " + adView.toString());
				super.onReceiveAd(adView);
				// Set only by the first ad, not refreshes, and never reset.
				received=true;
			}

			@Override
			public void onReceiveRefreshedAd(AdView adView) {
				Log.d("AdListener", "onReceiveRefreshedAd: " + adView.toString());
				super.onReceiveRefreshedAd(adView);
			}
		});

		// Automatically retrieve a new ad from the server
		adView.requestFreshAd();

		adView.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (received) {
					// gone
					adView.setVisibility(View.GONE);
					adVisible = false;
				}
			}

		});

	}
}
