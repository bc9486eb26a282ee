/*
 * Drives the five calculator screens and the shared tips screen under Robolectric through small
 * helpers that all act on one field holding the current screen. open builds and shows a screen;
 * type, pick and tick change its inputs; press clicks; text and string read labels and resources.
 * Each test must call open first, because every helper reads that field. The tests then check the
 * computed labels, that empty or "." input leaves the last result showing, and which screen and
 * extra each Tips button starts.
 */
package com.dalranix.yujy.HealthStatusCalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each calculator driven as a user would: type, pick, tick, press, and read the labels. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
	/**
	 * Replaced by every call to open, and once directly in the tips test; never null once a test
	 * has opened a screen.
	 */
	private Activity screen;

	private void open(Class<? extends Activity> type) {
		// setup() runs the screen through create, start, resume and visible, so its views exist
		// and are laid out before any helper touches them.
		screen = Robolectric.buildActivity(type).setup().get();
	}

	private void type(int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private void pick(int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position);
		// The spinner's selection listener runs from a queued main-looper message, so the looper
		// is drained here; without it the screen would not yet have reacted, for example by hiding
		// fields, when the next step runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tick(int id, boolean checked) {
		((CheckBox) screen.findViewById(id)).setChecked(checked);
	}

	private void press(int id) {
		screen.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private String string(int id) {
		return screen.getString(id);
	}

	/** Presses the screen's Tips button and checks which screen it starts, and with what extra. */
	private void assertTips(int buttonId, Class<?> target, String extra) {
		press(buttonId);
		// Takes the intent that the click recorded; if the press started nothing it is null and
		// the next line fails the test.
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(target.getName(), started.getComponent().getClassName());
		// getStringExtra gives null when the intent carries no "Activity" extra, which is what the
		// callers pass for the BMI and ideal-weight tips.
		assertEquals(extra, started.getStringExtra("Activity"));
	}

	@Test
	public void bmi() {
		open(weight_index.class);
		// metric: 70 kg = 154 lbs, 175 cm = 68.95 in; 703 * 154 / 68.95^2 = 22.77
		type(R.id.bmi_edittext_height, "175");
		type(R.id.bmi_edittext_weight, "70");
		press(R.id.bmi_btn_calc);
		// The result is shown with one decimal, so 22.77 becomes "22.8".
		assertEquals("22.8", text(R.id.bmi_label01));
		assertEquals(string(R.string.bmi_normal_sug), text(R.id.bmi_label02));

		// imperial input is used as entered: 703 * 200 / 69^2 = 29.53
		tick(R.id.bmi_cb, true);
		type(R.id.bmi_edittext_height, "69");
		type(R.id.bmi_edittext_weight, "200");
		press(R.id.bmi_btn_calc);
		assertEquals("29.5", text(R.id.bmi_label01));
		assertEquals(string(R.string.bmi_obese__sug), text(R.id.bmi_label02));

		// An empty field and a lone "." cannot be parsed; the screen must keep the previous result
		// rather than crash or clear it.
		type(R.id.bmi_edittext_weight, "");
		press(R.id.bmi_btn_calc);
		assertEquals("29.5", text(R.id.bmi_label01));
		type(R.id.bmi_edittext_weight, ".");
		press(R.id.bmi_btn_calc);
		assertEquals("29.5", text(R.id.bmi_label01));

		assertTips(R.id.bmi_btn_tips, bmi_tips.class, null);
	}

	@Test
	public void idealWeight() {
		open(ideal_weight.class);
		// female: (170 - 70) * 0.6 = 60, +/-10%
		type(R.id.iw_edittext, "170");
		press(R.id.iw_btn_calc);
		assertEquals("60.0", text(R.id.iw_label01));
		assertEquals("54.0 ~ 66.0", text(R.id.iw_label02));

		// male: (180 - 80) * 0.7 = 70, +/-10%
		pick(R.id.iw_Spinner, 1);
		type(R.id.iw_edittext, "180");
		press(R.id.iw_btn_calc);
		assertEquals("70.0", text(R.id.iw_label01));
		assertEquals("63.0 ~ 77.0", text(R.id.iw_label02));

		// imperial female: 67 in = 170.18 cm gives 60.108 kg = 132.24 lbs, range 119.01 ~ 145.46
		pick(R.id.iw_Spinner, 0);
		tick(R.id.iw_cb, true);
		type(R.id.iw_edittext, "67");
		press(R.id.iw_btn_calc);
		assertEquals("132.2", text(R.id.iw_label01));
		// The range ends 119.01 and 145.46 are each shown rounded to one decimal.
		assertEquals("119.0 ~ 145.5", text(R.id.iw_label02));

		type(R.id.iw_edittext, "");
		press(R.id.iw_btn_calc);
		assertEquals("132.2", text(R.id.iw_label01));
		type(R.id.iw_edittext, ".");
		press(R.id.iw_btn_calc);
		assertEquals("132.2", text(R.id.iw_label01));
		assertEquals("119.0 ~ 145.5", text(R.id.iw_label02));

		assertTips(R.id.iw_btn_tips, ibw_tips.class, null);
	}

	@Test
	public void bodyFat() {
		open(bfr.class);
		// female, metric: 132 lbs, waist 27.58 in, wrist 5.91, hip 37.43, forearm 9.85; lean mass
		// 96.624 + 8.987 + 1.882 - 4.330 - 9.320 + 4.275 = 98.118, fat (132 - 98.118) / 132 = 25.7%
		type(R.id.bfp_edittext_1, "60");
		type(R.id.bfp_edittext_2, "70");
		type(R.id.bfp_edittext_3, "15");
		type(R.id.bfp_edittext_4, "95");
		type(R.id.bfp_edittext_5, "25");
		press(R.id.bfp_btn_calc);
		// Body fat is shown as a whole number, so 25.7% becomes "26".
		assertEquals("26", text(R.id.bfp_label01));
		assertEquals(string(R.string.bfp_ac), text(R.id.bfp_label02));

		// male, imperial: lean 180 * 1.082 + 94.42 - 34 * 4.15 = 148.08, fat 17.7%, which is
		// acceptable for a man (athletes for a woman)
		pick(R.id.bfp_Spinner, 1);
		// Choosing male hides the wrist, hip and forearm rows, because the male formula uses only
		// weight and waist.
		assertEquals(View.GONE, screen.findViewById(R.id.bfp_wrist).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.bfp_hip).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.bfp_forearm).getVisibility());
		tick(R.id.bfp_cb, true);
		type(R.id.bfp_edittext_1, "180");
		type(R.id.bfp_edittext_2, "34");
		press(R.id.bfp_btn_calc);
		// 17.7% rounds to "18"; an unparsable waist below keeps it.
		assertEquals("18", text(R.id.bfp_label01));
		assertEquals(string(R.string.bfp_ac), text(R.id.bfp_label02));
		type(R.id.bfp_edittext_2, ".");
		press(R.id.bfp_btn_calc);
		assertEquals("18", text(R.id.bfp_label01));

		pick(R.id.bfp_Spinner, 0);
		// Switching back to female makes the hidden rows visible again.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bfp_wrist).getVisibility());

		// The body fat, waist-to-hip and metabolic screens share one tips screen and say who they
		// are through the "Activity" extra.
		assertTips(R.id.bfp_btn_tips, tips.class, "bfp");
	}

	@Test
	public void waistToHipRatio() {
		open(whr.class);
		// 90 / 100 = 0.90: above 0.85, high for a woman; up to 0.95, low for a man
		type(R.id.whr_edittext_w, "90");
		type(R.id.whr_edittext_h, "100");
		press(R.id.whr_btn_calc);
		// The ratio is shown with two decimals.
		assertEquals("0.90", text(R.id.whr_label01));
		assertEquals(string(R.string.whr_h), text(R.id.whr_label02));

		// Changing gender needs a new press to re-rate the same 0.90 against the male thresholds.
		pick(R.id.whr_Spinner, 1);
		press(R.id.whr_btn_calc);
		assertEquals(string(R.string.whr_low), text(R.id.whr_label02));

		// 98 / 100 = 0.98: between 0.95 and 1.0, moderate for a man
		type(R.id.whr_edittext_w, "98");
		press(R.id.whr_btn_calc);
		assertEquals("0.98", text(R.id.whr_label01));
		assertEquals(string(R.string.whr_m), text(R.id.whr_label02));

		type(R.id.whr_edittext_h, "");
		press(R.id.whr_btn_calc);
		assertEquals("0.98", text(R.id.whr_label01));
		type(R.id.whr_edittext_h, ".");
		press(R.id.whr_btn_calc);
		assertEquals("0.98", text(R.id.whr_label01));
		assertEquals(string(R.string.whr_m), text(R.id.whr_label02));

		assertTips(R.id.whr_btn_tips, tips.class, "whr");
	}

	@Test
	public void metabolicRate() {
		open(mr.class);
		// female, 60 kg, 165 cm, 31 years, moderately active:
		// BMR 573.804 + 305.184 - 144.9436 + 655.0955 = 1389.1399, RMR 600 + 1031.25 - 155 - 161,
		// TDEE 1389.1399 * 1.55
		type(R.id.mr_edittext_kg, "60");
		type(R.id.mr_edittext_cm, "165");
		type(R.id.mr_edittext_years, "31");
		// Position 3 of the activity spinner is the moderately active level whose factor is 1.55.
		pick(R.id.mr_Spinner_af, 3);
		press(R.id.mr_btn_calc);
		assertEquals("1389.140", text(R.id.mr_label_bmr));
		assertEquals("1315.250", text(R.id.mr_label_rmr));
		assertEquals("2153.167", text(R.id.mr_label_tdee));

		// imperial: 150 lbs = 68.1 kg, 65 in = 165.1 cm
		tick(R.id.mr_cb, true);
		type(R.id.mr_edittext_kg, "150");
		type(R.id.mr_edittext_cm, "65");
		press(R.id.mr_btn_calc);
		assertEquals("1466.788", text(R.id.mr_label_bmr));
		assertEquals("1396.875", text(R.id.mr_label_rmr));

		// male, 80 kg, 180 cm, 40 years, no activity level chosen:
		// BMR 1100.128 + 900.594 - 270.2 + 66.473, RMR 800 + 1125 - 200 + 5
		tick(R.id.mr_cb, false);
		type(R.id.mr_edittext_kg, "80");
		type(R.id.mr_edittext_cm, "180");
		type(R.id.mr_edittext_years, "40");
		pick(R.id.mr_Spinner_gender, 1);
		// Position 0 means no activity level, so no TDEE is computed and the label shows its
		// placeholder text.
		pick(R.id.mr_Spinner_af, 0);
		press(R.id.mr_btn_calc);
		assertEquals("1796.995", text(R.id.mr_label_bmr));
		assertEquals("1730.000", text(R.id.mr_label_rmr));
		assertEquals(string(R.string.mr_tdee_t), text(R.id.mr_label_tdee));
		type(R.id.mr_edittext_years, ".");
		press(R.id.mr_btn_calc);
		assertEquals("1796.995", text(R.id.mr_label_bmr));

		assertTips(R.id.mr_btn_tips, tips.class, "mr");
	}

	@Test
	public void tipsShowTheCallersTitleAndText() {
		// Each extra is paired by index with the title and text the tips screen must show for it.
		String[] extras = { "bfp", "whr", "mr" };
		int[][] expected = { { R.string.bfp, R.string.bfp_tips }, { R.string.whr, R.string.whr_tips },
				{ R.string.mr, R.string.mr_tips } };
		for (int i = 0; i < extras.length; i++) {
			Intent intent = new Intent().putExtra("Activity", extras[i]);
			// A fresh tips screen is built for each extra, since the screen reads the extra when
			// it opens.
			screen = Robolectric.buildActivity(tips.class, intent).setup().get();
			assertEquals(string(expected[i][0]), text(R.id.tips_title));
			assertEquals(string(expected[i][1]), text(R.id.tips));
		}
	}

	/** Ticks and unticks each calculator's unit box; every unit label follows it. */
	@Test
	public void unitBoxesSwitchTheUnitLabels() {
		assertUnits(weight_index.class, R.id.bmi_cb, new int[] { R.id.bmi_kg }, new int[] { R.id.bmi_cm });
		assertUnits(ideal_weight.class, R.id.iw_cb, new int[] { R.id.iw_kg1, R.id.iw_kg2 },
				new int[] { R.id.iw_cm });
		assertUnits(bfr.class, R.id.bfp_cb, new int[] { R.id.bfp_kg },
				new int[] { R.id.bfp_cm_1, R.id.bfp_cm_2, R.id.bfp_cm_3, R.id.bfp_cm_4 });
		// The waist-to-hip screen has no weight field, so it has no weight labels to check.
		assertUnits(whr.class, R.id.whr_cb, new int[0], new int[] { R.id.whr_cm_1, R.id.whr_cm_2 });
		assertUnits(mr.class, R.id.mr_cb, new int[] { R.id.mr_kg }, new int[] { R.id.mr_cm });
	}

	private void assertUnits(Class<? extends Activity> type, int box, int[] weights, int[] lengths) {
		open(type);
		// Ticking and then unticking on the same screen checks both directions, ending back on
		// metric.
		for (boolean imperial : new boolean[] { true, false }) {
			tick(box, imperial);
			// The box's own text names the unit system it has switched to.
			assertEquals(string(imperial ? R.string.imperial : R.string.metric), text(box));
			for (int id : weights)
				assertEquals(string(imperial ? R.string.lbs : R.string.kg), text(id));
			for (int id : lengths)
				assertEquals(string(imperial ? R.string.inches : R.string.cm), text(id));
		}
	}
}
