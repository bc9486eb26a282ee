package com.dalranix.yujy.HealthStatusCalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;

/**
 * Waist-to-hip ratio screen; the ratio is unit-free, so the checkbox only relabels fields and no
 * conversion is done.
 */
public class whr extends Activity {
	Button calcBtn;
	Button tipsBtn;
	CheckBox cb;
	TextView tv;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whr);
        
		// Create the adView
		AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_AD_UNIT_ID");

		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout)findViewById(R.id.ads_whr);

		// Add the adView to it
		layout.addView(adView);
		

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
        
        // Spinner
		final Spinner genderSpinner = (Spinner)findViewById(R.id.whr_Spinner);
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.gender, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		genderSpinner.setAdapter(adapter);
        
        // button
		calcBtn = (Button)findViewById(R.id.whr_btn_calc);
		tipsBtn = (Button)findViewById(R.id.whr_btn_tips);

		// checkbox
		cb = (CheckBox)findViewById(R.id.whr_cb);
		
		calcBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Do something in response to button
				// Text that is not a number, such as ".", leaves the results as an empty field does.
				try {
					whrCalc(genderSpinner);
				} catch (NumberFormatException e) {
				}
			}
		});

		tipsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// To start the tips.java Activity
				Intent intent = new Intent(whr.this, tips.class);
				
				/*bundle a string for intent output*/
				
				Bundle mBundle = new Bundle();
				mBundle.putString("Activity", "whr");
				intent.putExtras(mBundle);
				
				startActivity(intent);
				
			}
		});

		// switch unit labels between metric and imperial
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked==true)
				{
					cb.setText(R.string.imperial);
					// cm
					tv = (TextView)findViewById(R.id.whr_cm_1);
					tv.setText(R.string.inches);
					tv = (TextView)findViewById(R.id.whr_cm_2);
					tv.setText(R.string.inches);
				}
				else
				{
					cb.setText(R.string.metric);
					// cm
					tv = (TextView)findViewById(R.id.whr_cm_1);
					tv.setText(R.string.cm);
					tv = (TextView)findViewById(R.id.whr_cm_2);
					tv.setText(R.string.cm);
				}
			}
    	});
    }
    
    /**
     * Empty waist or hip input returns early and leaves the previous result labels unchanged.
     */
    private void whrCalc(Spinner genderSpinner) {
    /* Decimal Format */
    	final DecimalFormat df = new DecimalFormat("0.00");
           	
		int gIdx = genderSpinner.getSelectedItemPosition();
				
		String str;
		double w, h;
		TextView tv;
		 
		// Waist input
		EditText et = (EditText)findViewById(R.id.whr_edittext_w);

		str = et.getText().toString();
		if (str.length() == 0) 
			return;
		else
			w=Double.parseDouble(str);

		// Hip input
		et = (EditText)findViewById(R.id.whr_edittext_h);

		str = et.getText().toString();
		if (str.length() == 0) 
			return;
		else
			h=Double.parseDouble(str);
		
		// Both values must be in the same unit; a zero hip gives an infinite or NaN ratio, which
		// is still formatted and shown.
		double whr = w/h;
		tv = (TextView)findViewById(R.id.whr_label01);
		tv.setText(df.format(whr));
		
		tv = (TextView)findViewById(R.id.whr_label02);
		// Thresholds depend on gender index: 0 (female) uses 0.8 and 0.85, 1 (male) uses 0.95 and
		// 1.0, matching the order of the gender array resource.
		switch (gIdx)
		{
			case 0:
				if (whr <= 0.8)
					tv.setText(R.string.whr_low);
				else if ((whr > 0.8) && (whr <= 0.85))
					tv.setText(R.string.whr_m);
				else if (whr > 0.85)
					tv.setText(R.string.whr_h);
				break;
			case 1:
				if (whr <= 0.95)
					tv.setText(R.string.whr_low);
				else if ((whr > 0.95) && (whr <= 1))
					tv.setText(R.string.whr_m);
				else if (whr > 1)
					tv.setText(R.string.whr_h);
				break;
			// Any other index updates only the ratio, leaving the risk label unchanged.
			default: break;
		}
	}
}
