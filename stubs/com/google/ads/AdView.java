/* Stand-in for the ad SDK's banner: no ad service is reached; loading shows a plain placeholder. */
package com.google.ads;

import android.app.Activity;
import android.widget.TextView;

public class AdView extends TextView {

	/**
	 * The size and ad unit id are ignored in this stub, whereas the SDK's view uses them to
	 * request and size the banner.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
