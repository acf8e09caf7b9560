// Stand-in for the AdMob SDK's AdManager: keeps the test devices.
package com.admob.android.ads;

import java.util.Arrays;
import java.util.List;

public class AdManager {
	static List<String> testDevices = Arrays.asList();

	public static void setTestDevices(String[] devices) {
		testDevices = Arrays.asList(devices);
	}
}
