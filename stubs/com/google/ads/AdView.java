// Stand-in for the ad SDK's AdView, which no package registry serves: a banner-sized plain grey
// strip that loads nothing and reaches no network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;

	/**
	 * Unlike the SDK's view, this ignores the ad unit ID.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				(int) (adSize.height * density));
	}

	/** The stand-in has no ads to load; the strip stays as it is. */
	public void loadAd(AdRequest request) {
	}
}
