/*
 * Test helper that builds an activity's options menu on a Robolectric menu and fires
 * onOptionsItemSelected for the item with a given title, as a tap would.
 */
package com.mirovia.calculator;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import org.robolectric.fakes.RoboMenu;

/** Builds an activity's options menu and selects an item by its title, as a tap on it does. */
public class Menus {
	public static Menu of(Activity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	public static void select(Activity activity, String title) {
		Menu menu = of(activity);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// contentEquals compares against the item's CharSequence title whatever its concrete
			// type, and the first matching item wins.
			if (title.contentEquals(item.getTitle())) {
				activity.onOptionsItemSelected(item);
				return;
			}
		}
		// A missing title fails the test instead of passing silently.
		throw new AssertionError("no menu item " + title);
	}
}
