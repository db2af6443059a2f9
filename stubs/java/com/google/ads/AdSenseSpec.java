/*
 * Stand-in for the ad SDK's AdSenseSpec, which no registry serves: the ad request's settings,
 * with only the members that BS2010UIControllerView calls. Nothing is kept or sent anywhere.
 */
package com.google.ads;

public class AdSenseSpec {

	public enum AdType { TEXT_IMAGE }

	public AdSenseSpec(String clientId) {
	}

	public AdSenseSpec setCompanyName(String companyName) {
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		return this;
	}
}
