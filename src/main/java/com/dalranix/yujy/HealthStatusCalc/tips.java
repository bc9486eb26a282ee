package com.dalranix.yujy.HealthStatusCalc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Shows a title and tip text chosen by the "Activity" string extra that the calling activity puts
 * in its intent.
 */
public class tips extends Activity {

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips);
        
		// Create the adView
		AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_AD_UNIT_ID");

		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout)findViewById(R.id.ads_tips);

		// Add the adView to it
		layout.addView(adView);
		

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
        
        // bfp, whr, mr
        String str; 
        //let's get the parameters passed by the previous intent.
        str = getIntent().getExtras().getString("Activity");

        TextView tv = (TextView)findViewById(R.id.tips);
		TextView tv_t = (TextView)findViewById(R.id.tips_title);

        // An unknown value matches no branch, leaving the layout's default title and text.
        if (str.compareTo("bfp") == 0)
        {	
        	tv_t.setText(R.string.bfp);
        	tv.setText(R.string.bfp_tips);
        }
        else if (str.compareTo("whr") == 0)
        {
        	tv_t.setText(R.string.whr);
        	tv.setText(R.string.whr_tips);
        }
        else if (str.compareTo("mr") == 0)
        {
        	tv_t.setText(R.string.mr);
        	tv.setText(R.string.mr_tips);
        }
    }
}
