package com.dalranix.yujy.HealthStatusCalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;

/**
 * BMI screen; the checkbox toggles unit labels, and the calculation converts metric input to
 * imperial before applying the formula.
 */
public class weight_index extends Activity {
	Button calcBtn;
	Button tipsBtn;
	CheckBox cb;
	TextView tv;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmi);
        
		// Create the adView
		AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_AD_UNIT_ID");

		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout)findViewById(R.id.ads_bmi);

		// Add the adView to it
		layout.addView(adView);
		

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
        
        // button
		calcBtn = (Button)findViewById(R.id.bmi_btn_calc);
		tipsBtn = (Button)findViewById(R.id.bmi_btn_tips);
		
		// checkbox
		cb = (CheckBox)findViewById(R.id.bmi_cb);
		
		calcBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Do something in response to button
				// Text that is not a number, such as ".", leaves the results as an empty field does.
				try {
					bmiCalc();
				} catch (NumberFormatException e) {
				}
			}
		});

		tipsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// To start the bmi_tips Activity
				Intent intent = new Intent(weight_index.this, bmi_tips.class);
				
				startActivity(intent);
				
			}
		});

	
		// switch unit labels between metric and imperial
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked==true)
				{
					cb.setText(R.string.imperial);
					tv = (TextView)findViewById(R.id.bmi_kg);
					tv.setText(R.string.lbs);
					// cm
					tv = (TextView)findViewById(R.id.bmi_cm);
					tv.setText(R.string.inches);
				}
				else
				{
					cb.setText(R.string.metric);
					tv = (TextView)findViewById(R.id.bmi_kg);
					tv.setText(R.string.kg);
					// cm
					tv = (TextView)findViewById(R.id.bmi_cm);
					tv.setText(R.string.cm);
				}
			}
    	});
    }
 
    /**
     * Empty height or weight returns early and leaves the previous result visible.
     */
    private void bmiCalc() {
		/* Decimal Format */
		final DecimalFormat df = new DecimalFormat("0.0");
		
		String str;
		double h;
		double w;
		 
		// Height input: cm
		EditText et = (EditText)findViewById(R.id.bmi_edittext_height);

		str = et.getText().toString();
		if (str.length() == 0) 
			return;
		else
			h=Double.parseDouble(str);

		// Weight input: kg
		et = (EditText)findViewById(R.id.bmi_edittext_weight);
		if (et.getText().toString().length() == 0) 
			return;
		else
			w=Double.parseDouble(et.getText().toString());
		
		CheckBox cb = (CheckBox)findViewById(R.id.bmi_cb);
		// Unchecked means metric, so values are converted to lbs and inches; the 703 factor below
		// belongs to the imperial form of BMI.
		if(!cb.isChecked()){
			w = kg2lbs (w);
			h = cm2inch (h);
		}
		// Example: 70 kg and 175 cm become 154 lbs and 68.95 in, giving 703 * 154 / 4754.1 ≈ 22.8.
		double bmi = 703*w / Math.pow(h, 2);
		TextView tv = (TextView)findViewById(R.id.bmi_label01);
		tv.setText(df.format(bmi));
		
		// bmi and description
		tv = (TextView)findViewById(R.id.bmi_label02);
		// Bands are checked in ascending order, so each upper bound is exclusive except 40, which
		// belongs to the obese band.
		if (bmi < 15)
			tv.setText(R.string.bmi_emaciation_sug);
		else if (bmi < 18.5)
			tv.setText(R.string.bmi_under_sug);
		else if (bmi < 23)
			tv.setText(R.string.bmi_normal_sug);
		else if (bmi < 27.6)
			tv.setText(R.string.bmi_over_sug);
		else if (bmi <= 40)
			tv.setText(R.string.bmi_obese__sug);
		else if (bmi > 40)
			tv.setText(R.string.bmi_morbidly_obese__sug);
	}
	private double kg2lbs (double a)
    {
    	// Approximate factor; 10 kg becomes 22 lbs.
    	return (a*2.2);
    }
	private double cm2inch (double a)
    {
    	// Approximate factor; 100 cm becomes 39.4 inches.
    	return (a*0.394);
    }

}
