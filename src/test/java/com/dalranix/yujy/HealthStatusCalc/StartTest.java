/*
 * Checks that the package's launch intent opens the main menu, that the menu lists six screens in
 * order and starts the matching screen for each row, and that every screen, including the three
 * tips screens, opens with a laid-out banner in its ad container. assertBanner builds each screen
 * with an explicit intent, adding the "Activity" extra only where the screen needs one.
 */
package com.dalranix.yujy.HealthStatusCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMainWhoseListStartsEachScreen() {
		// The launch intent comes from the manifest's launcher entry, so this also checks that
		// main is the declared entry point.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalranix.yujy.HealthStatusCalc");
		assertEquals(main.class.getName(), launch.getComponent().getClassName());
		main menu = Robolectric.buildActivity(main.class, launch).setup().get();
		ListView list = menu.getListView();

		String[] titles = { "About", "Body mass index", "Ideal body weight", "Body fat percentage",
				"Waist-to-hip ratio", "Metabolic rate" };
		Class<?>[] screens = { about.class, weight_index.class, ideal_weight.class, bfr.class,
				whr.class, mr.class };
		assertEquals(6, list.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(titles[i], list.getAdapter().getItem(i).toString());
			// The row view is built by the list's own adapter; the position doubles as the item
			// id.
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// screen its own click started.
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void everyScreenOpensWithItsBanner() {
		assertBanner(about.class, R.id.ads_about, null);
		assertBanner(weight_index.class, R.id.ads_bmi, null);
		assertBanner(ideal_weight.class, R.id.ads_ideal_weight, null);
		assertBanner(bfr.class, R.id.ads_bfp, null);
		assertBanner(whr.class, R.id.ads_whr, null);
		assertBanner(mr.class, R.id.ads_mr, null);
		// The tips screen is given an extra here because it reads one to pick its content.
		assertBanner(tips.class, R.id.ads_tips, "bfp");
		assertBanner(bmi_tips.class, R.id.ads_bmi_tips, null);
		assertBanner(ibw_tips.class, R.id.ads_ibw_tips, null);
	}

	private static void assertBanner(Class<? extends Activity> screen, int adsId, String extra) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		if (extra != null)
			intent.putExtra("Activity", extra);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		ViewGroup ads = activity.findViewById(adsId);
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);
		// A positive height shows the banner was measured and laid out by setup(), not just added.
		assertTrue(ads.getChildAt(0).getHeight() > 0);
	}
}
