// Stand-in for the AdMob SDK's banner (no ad service here): a test device, by ANDROID_ID, gets a
// test ad showing the keywords, any other device gets none.
package com.admob.android.ads;

import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

public class AdView extends TextView {
	private String keywords;
	private int requestInterval;
	private SimpleAdListener listener;
	private boolean shown;

	public AdView(Context context) {
		super(context);
	}

	public void setPrimaryTextColor(int color) {
		setTextColor(color);
	}

	public void setSecondaryTextColor(int color) {
		setHintTextColor(color);
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setRequestInterval(int seconds) {
		requestInterval = seconds;
	}

	public void setAdListener(SimpleAdListener listener) {
		this.listener = listener;
	}

	public void requestFreshAd() {
		fetch();
	}

	private void fetch() {
		String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		if (AdManager.testDevices.contains(id)) {
			setText("Test ad: " + keywords);
			if (shown) listener.onReceiveRefreshedAd(this);
			else listener.onReceiveAd(this);
			shown = true;
		} else if (shown) listener.onFailedToReceiveRefreshedAd(this);
		else listener.onFailedToReceiveAd(this);
		if (requestInterval > 0) postDelayed(this::fetch, requestInterval * 1000L);
	}
}
