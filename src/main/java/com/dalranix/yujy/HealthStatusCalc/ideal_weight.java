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
 * Ideal body weight screen. Height is taken in the unit the check box shows, but the formula works
 * in centimetres.
 */
public class ideal_weight extends Activity {
	Button calcBtn;
	Button tipsBtn;
	CheckBox cb;
	TextView tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ideal_weight);

		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.ads_ideal_weight);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		Spinner s = (Spinner) findViewById(R.id.iw_Spinner);
		ArrayAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.gender, android.R.layout.simple_spinner_item);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);

		calcBtn = (Button) findViewById(R.id.iw_btn_calc);
		tipsBtn = (Button) findViewById(R.id.iw_btn_tips);
		cb = (CheckBox) findViewById(R.id.iw_cb);

		// Calc button click
		calcBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The spinner position passed in decides which gender formula ibwCalc uses.
				// Text that is not a number, such as ".", leaves the results as an empty field does.
				try {
					ibwCalc(s);
				} catch (NumberFormatException e) {
				}
			};
		});

		// Tips button click
		tipsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(ideal_weight.this, ibw_tips.class);
				startActivity(i);
			}
		});

		// CheckBox check
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton combu, boolean isChecked) {
				if (isChecked) {
					cb.setText(R.string.imperial);

					tv = (TextView) findViewById(R.id.iw_kg1);
					tv.setText(R.string.lbs);

					tv = (TextView) findViewById(R.id.iw_kg2);
					tv.setText(R.string.lbs);

					tv = (TextView) findViewById(R.id.iw_cm);
					tv.setText(R.string.inches);
				} else {
					cb.setText(R.string.metric);

					tv = (TextView) findViewById(R.id.iw_kg1);
					tv.setText(R.string.kg);

					tv = (TextView) findViewById(R.id.iw_kg2);
					tv.setText(R.string.kg);

					tv = (TextView) findViewById(R.id.iw_cm);
					tv.setText(R.string.cm);
				}
			}
		});
	}

	/**
	 * An empty height returns with no output. Text that is not a number makes parseDouble throw,
	 * which the click handler catches.
	 */
	private void ibwCalc(Spinner s) {
		DecimalFormat df = new DecimalFormat("0.0");
		double h;
		double ibw = 0;
		double ibw_low;
		double ibw_max;
		int gender = s.getSelectedItemPosition();

		String str = ((EditText) findViewById(R.id.iw_edittext)).getText()
				.toString();
		if (str.length() != 0)
			h = Double.parseDouble(str);
		else
			return;

		CheckBox cb = (CheckBox) findViewById(R.id.iw_cb);
		// Height is converted to cm for the formula; the results, worked out in kg, are converted
		// to lbs below.
		if (cb.isChecked())
			h = inch2cm(h);

		switch (gender) {
		case 0:
			// For example, 170 cm gives (170 - 70) * 0.6 = 60.0, with a range of 54.0 ~ 66.0.
			// Heights at or below 70 give zero or a negative weight.
			ibw = (h - 70) * 0.6;
			ibw_low = ibw * 0.9;
			ibw_max = ibw * 1.1;
			break;
		case 1:
			// For example, 180 cm gives (180 - 80) * 0.7 = 70.0, with a range of 63.0 ~ 77.0.
			ibw = (h - 80) * 0.7;
			ibw_low = ibw * 0.9;
			ibw_max = ibw * 1.1;
			break;

		default:
			return;
		}

		if (cb.isChecked()) {
			ibw = kg2lbs(ibw);
			ibw_low = kg2lbs(ibw_low);
			ibw_max = kg2lbs(ibw_max);
		}

		// Ideal body weight
		TextView tv = (TextView) findViewById(R.id.iw_label01);
		tv.setText(df.format(ibw));
		
		// Range of +/- 10%
		str = df.format(ibw_low) + " ~ " + df.format(ibw_max);
		TextView tv1 = (TextView) findViewById(R.id.iw_label02);
		tv1.setText(str);
	}

	private double inch2cm(double i) {
		return (i * 2.54);
	}

	private double kg2lbs(double i) {
		return (i * 2.2);
	}
}
