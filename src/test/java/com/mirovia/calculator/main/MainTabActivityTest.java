package com.mirovia.calculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import com.mirovia.calculator.R;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	@Test
	public void startsWithBrandBarTwoTabsAndMenu() {
		MainTabActivity activity = Robolectric.setupActivity(MainTabActivity.class);
		assertNotNull(activity.findViewById(R.id.brand));
		TabHost tabs = activity.getTabHost();
		assertEquals("calc", tabs.getCurrentTabTag());
		assertEquals(CalcListActivity.class.getName(), shadowOf(shadowOf(tabs).getSpecByTag("calc"))
				.getContentAsIntent().getComponent().getClassName());
		assertEquals(ConversionActivity.class.getName(), shadowOf(shadowOf(tabs).getSpecByTag("Conversions"))
				.getContentAsIntent().getComponent().getClassName());
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());
		String[] titles = { "Units", "Share", "Help", "About", "Quit" };
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
	}
}
