/*
 * Checks the WebView screens. Help and contact load their bundled asset pages. Contact plays an
 * animation on its logo, spill and title views and replays it when the brand bar is tapped. Back
 * steps through the page history before closing. loaded reads the last URL given to the WebView,
 * and asset reads a bundled file whole.
 */
package com.mirovia.calculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import com.mirovia.calculator.R;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	static String loaded(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	static String asset(Activity activity, String name) throws Exception {
		try (InputStream in = activity.getAssets().open(name)) {
			// \A matches only at the start of input, so the single token is the whole asset.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	static void assertBrandAnimates(Activity activity) {
		assertNotNull(activity.findViewById(R.id.logo).getAnimation());
		assertNotNull(activity.findViewById(R.id.spill).getAnimation());
		assertNotNull(activity.findViewById(R.id.title).getAnimation());
	}

	@Test
	public void helpShowsTheBundledHelpPage() throws Exception {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		assertEquals("file:///android_asset/help-main.html", loaded(help));
		assertTrue(asset(help, "help-main.html").contains("Roll Outer Diameter"));
	}

	@Test
	public void contactShowsItsPageAndReplaysTheBrandAnimation() throws Exception {
		// Only create runs, so the animations checked are the ones started in onCreate.
		ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).create().get();
		assertEquals("file:///android_asset/contact.html", loaded(contact));
		assertTrue(asset(contact, "contact.html").contains("info@fernhill.example"));
		assertBrandAnimates(contact);
		// Clearing the animations makes the second check prove that the tap started them again.
		for (int id : new int[] { R.id.logo, R.id.spill, R.id.title })
			contact.findViewById(id).clearAnimation();
		contact.findViewById(R.id.brand).performClick();
		assertBrandAnimates(contact);
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idling runs anything the key handling posted before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backStepsThroughThePageHistoryBeforeClosing() {
		ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
		ShadowWebView web = shadowOf((WebView) contact.findViewById(R.id.webView));
		// the page, then a link followed from it
		web.pushEntryToHistory("file:///android_asset/contact.html");
		web.pushEntryToHistory("mailto:info@fernhill.example");
		pressBack(contact);
		// The first Back goes back in the WebView instead of closing the screen.
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(contact.isFinishing());
		pressBack(contact);
		// With no earlier page left, the second Back makes no further goBack call and finishes the
		// screen.
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(contact.isFinishing());
	}
}
