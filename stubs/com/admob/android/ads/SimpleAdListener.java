// Stand-in for the AdMob SDK's ad listener: each callback does nothing unless overridden.
package com.admob.android.ads;

public class SimpleAdListener {
	public void onReceiveAd(AdView adView) {}
	public void onFailedToReceiveAd(AdView adView) {}
	public void onReceiveRefreshedAd(AdView adView) {}
	public void onFailedToReceiveRefreshedAd(AdView adView) {}
}
