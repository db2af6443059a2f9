/*
 * Stand-in for the ad SDK's GoogleAdView, which no registry serves: a plain view with only the
 * members that BS2010UIControllerView calls. It requests and shows no ads.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GoogleAdView extends View {

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAutoRefreshSeconds(int seconds) {
	}

	public void showAds(AdSenseSpec spec) {
	}
}
