package com.dalranix.yujy.HealthStatusCalc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Static about page with a banner ad. It has no input and no logic of its own.
 */
public class about extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// findViewById works only after setContentView above; without it, layout is null and
		// addView throws.
		LinearLayout layout = (LinearLayout) findViewById(R.id.ads_about);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
}
