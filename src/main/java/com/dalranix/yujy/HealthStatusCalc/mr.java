/*
 * Computes metabolic rates from weight, height, age, a gender choice and an activity level, and
 * writes them into the layout's result labels. onCreate fills both spinners, loads a banner ad and
 * wires three listeners: the calculate button runs mrCalc, the tips button opens the tips activity
 * tagged "mr", and the checkbox swaps unit labels. The checkbox listener only relabels; mrCalc
 * reads the checkbox itself on each click to decide whether to convert imperial input.
 */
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

public class mr extends Activity {
	Button calcBtn;
	Button tipsBtn;
	CheckBox cb;
	TextView tv;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr);
        
		// Create the adView
		AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_AD_UNIT_ID");

		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout)findViewById(R.id.ads_mr);

		// Add the adView to it
		layout.addView(adView);
		

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

        // Spinner
		final Spinner genderSpinner = (Spinner)findViewById(R.id.mr_Spinner_gender);
		
		ArrayAdapter<CharSequence> adapter_g = ArrayAdapter.createFromResource(this, R.array.gender, android.R.layout.simple_spinner_item);
		adapter_g.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		genderSpinner.setAdapter(adapter_g);
		
		final Spinner activitySpinner = (Spinner)findViewById(R.id.mr_Spinner_af);
		
		ArrayAdapter<CharSequence> adapter_af = ArrayAdapter.createFromResource(this, R.array.activity_factor, android.R.layout.simple_spinner_item);
		adapter_af.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activitySpinner.setAdapter(adapter_af);
        
        // button
		calcBtn = (Button)findViewById(R.id.mr_btn_calc);
		tipsBtn = (Button)findViewById(R.id.mr_btn_tips);
		
		// checkbox
		cb = (CheckBox)findViewById(R.id.mr_cb);
		
		calcBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Do something in response to button
				// Text that is not a number, such as ".", leaves the results as an empty field does.
				try {
					// mrCalc parses all three fields before writing any label, so a parse failure
					// leaves every result from the previous run on screen.
					mrCalc(genderSpinner, activitySpinner);
				} catch (NumberFormatException e) {
				}
			}
		});

		tipsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// To start the tips.java Activity
				Intent intent = new Intent(mr.this, tips.class);
				
				Bundle mBundle = new Bundle();
				// The tips activity compares this "Activity" string to pick its title and text, so
				// the value must stay "mr".
				mBundle.putString("Activity", "mr");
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
					tv = (TextView)findViewById(R.id.mr_kg);
					tv.setText(R.string.lbs);
					// cm
					tv = (TextView)findViewById(R.id.mr_cm);
					tv.setText(R.string.inches);
				}
				else
				{
					cb.setText(R.string.metric);
					tv = (TextView)findViewById(R.id.mr_kg);
					tv.setText(R.string.kg);
					// cm
					tv = (TextView)findViewById(R.id.mr_cm);
					tv.setText(R.string.cm);
				}
			}
    	});
    }
    
    private void mrCalc(Spinner genderSpinner, Spinner activitySpinner) {
    /* Decimal Format */
    	final DecimalFormat df = new DecimalFormat("0.000");
           	
		int genderIndex = genderSpinner.getSelectedItemPosition();

		int activityIndex = activitySpinner.getSelectedItemPosition();
		
		String str;
		double w, h, a;
		TextView tv;
		
		// weight input: kg
		EditText et = (EditText)findViewById(R.id.mr_edittext_kg);
		str = et.getText().toString();
		// Only a truly empty field returns quietly; text such as " " or "." reaches parseDouble
		// and throws to the caller.
		if (str.length() == 0) 
			return;
		else
			w=Double.parseDouble(str);

		// height input: cm
		et = (EditText)findViewById(R.id.mr_edittext_cm);
		str = et.getText().toString();
		if (str.length() == 0) 
			return;
		else
			h=Double.parseDouble(str);
		
		// age input: years
		et = (EditText)findViewById(R.id.mr_edittext_years);
		str = et.getText().toString();
		if (str.length() == 0) 
			return;
		else
			a=Double.parseDouble(str);

		CheckBox cb = (CheckBox)findViewById(R.id.mr_cb);
			// Input is converted to metric only here, so both formulas below always see kg and cm;
			// for example 70 inches and 150 lbs become 177.8 cm and 68.1 kg.
			if(cb.isChecked()){
				h = inch2cm (h);
				w = lbs2kg (w);
			}
		
		// Harris-Benedict BMR and Mifflin-St Jeor RMR
		double bmr;
		// The gender-independent part of the RMR is computed first, and the switch below only adds
		// the offset; for w=70, h=175, a=30 this is 700+1093.75-150 = 1643.75, and index 1 makes
		// it 1648.75.
		double rmr = 10*w + 6.25*h-5*a;

		// Spinner positions other than 0 and 1 return without touching any label.
		if  ((genderIndex == 0) || (genderIndex == 1))
		{
			switch (genderIndex)
			{
			case 0:
				bmr = 9.5634*w + 1.8496*h - 4.6756*a +655.0955;
				rmr = rmr - 161;
				break;
			case 1:
				bmr = 13.7516*w + 5.0033*h - 6.755*a + 66.473;
				rmr = rmr + 5;
				break;
			default:
				return;
			}
			
			// bmr value display
			tv = (TextView)findViewById(R.id.mr_label_bmr);
			tv.setText(df.format(bmr));
			// rmr value display
			tv = (TextView)findViewById(R.id.mr_label_rmr);
			tv.setText(df.format(rmr));

			// tdee calculation
			if (activityIndex == 0)
			{
				// text display
				tv = (TextView)findViewById(R.id.mr_label_tdee);
				// Position 0 of the activity spinner shows a fixed text instead of a number.
				tv.setText(R.string.mr_tdee_t);				
			}
			else
			{
				double tdee = 0;
				// TDEE scales the Harris-Benedict BMR, not the RMR, by the factor at positions 1
				// to 5, for example 1.55 at position 3.
				switch(activityIndex)
				{
				case 1:
					tdee = bmr * 1.2;
					break;
				case 2:
					tdee = bmr * 1.375;
					break;
				case 3:
					tdee = bmr * 1.55;
					break;
				case 4:
					tdee = bmr * 1.725;
					break;
				case 5:
					tdee = bmr * 1.9;
					break;
				default:
					return;
				}
				
				// tdee value display
				tv = (TextView)findViewById(R.id.mr_label_tdee);
				tv.setText(df.format(tdee));
			}			
		}
		else{
			return;
		}
    }
    
    private double inch2cm (double a)
    {
    	return (a*2.54);
    }
    
    private double lbs2kg (double a)
    {
    	return 0.454*a;
    } 

}
