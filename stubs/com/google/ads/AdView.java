// Stand-in for the AdMob SDK's AdView: no registry serves that SDK, and this one serves no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** An empty view that takes the banner's place in the layout. */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/** Loads nothing: there is no ad server here. */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
