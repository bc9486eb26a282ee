/*
 * Lets the user work out a body fat percentage and a matching category label, entering
 * measurements in metric or imperial units. onCreate inflates the layout, adds a banner ad and
 * fills the spinner from the gender array. It also wires four listeners: calculate, open tips,
 * switch unit labels, and show or hide extra measurement rows. On calculate, bfpCalc reads the
 * text fields, converts metric input to lbs and inches, and applies the formula chosen by the
 * spinner position. It then writes the rounded percentage and the label into two TextViews.
 */
package com.dalranix.yujy.HealthStatusCalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
 * The fields cache views looked up in onCreate; tv is scratch, reassigned for each unit label the
 * checkbox listener rewrites.
 */
public class bfr extends Activity {
	Spinner sp;
	Button calcBtn;
	Button tipsBtn;
	CheckBox cb;
	TextView tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bfp);

		// The banner is added to the ads_bfp container before the request is loaded into it.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.ads_bfp);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		Spinner s = (Spinner) findViewById(R.id.bfp_Spinner);
		ArrayAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.gender, android.R.layout.simple_spinner_item);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);

		calcBtn = (Button) findViewById(R.id.bfp_btn_calc);
		tipsBtn = (Button) findViewById(R.id.bfp_btn_tips);
		// This looks up the same spinner as s, so sp and s are one view under two names.
		sp = (Spinner) findViewById(R.id.bfp_Spinner);
		cb = (CheckBox) findViewById(R.id.bfp_cb);

		// Calc button click
		calcBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The spinner passed in is the same view as sp; its position picks which formula
				// bfpCalc uses.
				// Text that is not a number, such as ".", leaves the results as an empty field does.
				try {
					bfpCalc(s);
				} catch (NumberFormatException e) {
				}
			}
		});

		// Tips button click
		tipsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bfr.this, tips.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("Activity", "bfp");
				i.putExtras(mBundle);
				startActivity(i);
			}
		});

		// CheckBox check
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton combu, boolean isChecked) {
				// Checked means imperial, so only the unit captions change. Numbers already typed
				// are not converted; bfpCalc reads this same checkbox to decide whether to
				// convert.
				if (isChecked) {
					cb.setText(R.string.imperial);

					tv = (TextView) findViewById(R.id.bfp_kg);
					tv.setText(R.string.lbs);

					tv = (TextView) findViewById(R.id.bfp_cm_1);
					tv.setText(R.string.inches);
					tv = (TextView) findViewById(R.id.bfp_cm_2);
					tv.setText(R.string.inches);
					tv = (TextView) findViewById(R.id.bfp_cm_3);
					tv.setText(R.string.inches);
					tv = (TextView) findViewById(R.id.bfp_cm_4);
					tv.setText(R.string.inches);
				} else {
					cb.setText(R.string.metric);

					tv = (TextView) findViewById(R.id.bfp_kg);
					tv.setText(R.string.kg);

					tv = (TextView) findViewById(R.id.bfp_cm_1);
					tv.setText(R.string.cm);
					tv = (TextView) findViewById(R.id.bfp_cm_2);
					tv.setText(R.string.cm);
					tv = (TextView) findViewById(R.id.bfp_cm_3);
					tv.setText(R.string.cm);
					tv = (TextView) findViewById(R.id.bfp_cm_4);
					tv.setText(R.string.cm);
				}
			}
		});

		// Spinner item click
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			LinearLayout ll;

			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				// This reads the position from sp rather than the position argument. Position 0
				// shows the wrist, hip and forearm rows, which only case 0 of bfpCalc reads; every
				// other position hides them.
				int gender = sp.getSelectedItemPosition();
				if (gender == 0) {
					ll = (LinearLayout) findViewById(R.id.bfp_wrist);
					ll.setVisibility(View.VISIBLE);
					ll = (LinearLayout) findViewById(R.id.bfp_hip);
					ll.setVisibility(View.VISIBLE);
					ll = (LinearLayout) findViewById(R.id.bfp_forearm);
					ll.setVisibility(View.VISIBLE);
				} else {
					ll = (LinearLayout) findViewById(R.id.bfp_wrist);
					ll.setVisibility(View.GONE);
					ll = (LinearLayout) findViewById(R.id.bfp_hip);
					ll.setVisibility(View.GONE);
					ll = (LinearLayout) findViewById(R.id.bfp_forearm);
					ll.setVisibility(View.GONE);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Any required field left empty stops the calculation with no output, so the labels keep their
	 * last values. Text that is not a number makes parseDouble throw, which the click handler catches.
	 */
	private void bfpCalc(Spinner s) {
		DecimalFormat df = new DecimalFormat("0");
		double weight;
		double bodyWeight;
		double waist;
		// These start at 0 because only case 0 fills them, and r is printed after the switch.
		double wrist = 0;
		double hip = 0;
		double forearm = 0;
		double r = 0;
		String str;
		// The result stays empty when r is below the lowest band (under 10 for position 0, under 2
		// for position 1). Label02 is then cleared while the number still shows.
		String result = "";
		int gender = s.getSelectedItemPosition();

		str = ((EditText) findViewById(R.id.bfp_edittext_1)).getText()
				.toString();
		if (str.length() != 0) {
			weight = Double.parseDouble(str);
		} else
			return;

		str = ((EditText) findViewById(R.id.bfp_edittext_2)).getText()
				.toString();
		if (str.length() != 0) {
			waist = Double.parseDouble(str);
		} else
			return;

		// If metric then convert it to imperial for calc
		CheckBox cb = (CheckBox) findViewById(R.id.bfp_cb);
		// Unchecked means metric. Both formulas work in lbs and inches, so kg and cm values are
		// converted first.
		if (!cb.isChecked()) {
			weight = kg2lbs(weight);
			waist = cm2inch(waist);
		}
		// Total body weight in lbs, the base of the percentage
		bodyWeight = weight;

		switch (gender) {
		case 0:
			str = ((EditText) findViewById(R.id.bfp_edittext_3)).getText()
					.toString();
			if (str.length() != 0) {
				wrist = Double.parseDouble(str);
			} else
				return;

			str = ((EditText) findViewById(R.id.bfp_edittext_4)).getText()
					.toString();
			if (str.length() != 0) {
				hip = Double.parseDouble(str);
			} else
				return;

			str = ((EditText) findViewById(R.id.bfp_edittext_5)).getText()
					.toString();
			if (str.length() != 0) {
				forearm = Double.parseDouble(str);
			} else
				return;

			if (!cb.isChecked()) {
				wrist = cm2inch(wrist);
				hip = cm2inch(hip);
				forearm = cm2inch(forearm);
			}

			// Example: 140 lbs, wrist 6, waist 30, hip 38, forearm 10 inches gives lean mass
			// 111.467 + 1.911 - 4.71 - 9.462 + 4.34 = 103.546.
			weight = weight * 0.732 + 8.987;
			wrist = wrist / 3.14;
			waist = waist * 0.157;
			hip = hip * 0.249;
			forearm = forearm * 0.434;

			r = weight + wrist - waist - hip + forearm;
			// r changes from lean mass to fat percentage. For the example, (140 - 103.546) / 140 *
			// 100 is about 26.04, which falls in the over-24-to-31 band.
			r = (bodyWeight - r) / bodyWeight * 100;

			if (r >= 10 && r <= 13)
				result = getString(R.string.bfp_e);
			else if (r > 13 && r <= 20)
				result = getString(R.string.bfp_at);
			else if (r > 20 && r <= 24)
				result = getString(R.string.bfp_f);
			else if (r > 24 && r <= 31)
				result = getString(R.string.bfp_ac);
			else if (r > 31)
				result = getString(R.string.bfp_o);
			break;
		case 1:
			// Example: 180 lbs with a 34 inch waist gives 289.18 - 141.1 = 148.08 lean, so fat is
			// (180 - 148.08) / 180 * 100, about 17.7, in the over-17-to-24 band.
			weight = weight * 1.082 + 94.42;
			waist = waist * 4.15;

			r = weight - waist;
			r = (bodyWeight - r) / bodyWeight * 100;

			if (r >= 2 && r <= 5)
				result = getString(R.string.bfp_e);
			else if (r > 5 && r <= 13)
				result = getString(R.string.bfp_at);
			else if (r > 13 && r <= 17)
				result = getString(R.string.bfp_f);
			else if (r > 17 && r <= 24)
				result = getString(R.string.bfp_ac);
			else if (r > 24)
				result = getString(R.string.bfp_o);
			break;

		default:
			// Any other spinner position leaves both labels untouched.
			return;
		}
		TextView tv = (TextView) findViewById(R.id.bfp_label01);
		// The "0" pattern prints a whole number, so 26.04 shows as 26.
		tv.setText(df.format(r));

		tv = (TextView) findViewById(R.id.bfp_label02);
		tv.setText(result);
	}

	private double kg2lbs(double i) {
		// The factors are approximate: 2.2 lbs per kg, and 0.394 inches per cm.
		return (i * 2.2);
	}

	private double cm2inch(double i) {
		return (i * 0.394);
	}
}
