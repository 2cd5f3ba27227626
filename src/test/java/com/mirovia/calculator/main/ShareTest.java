/*
 * Covers sharing from start to end. Ticked calculations on the selection screen become an HTML
 * summary in external storage when Next is pressed, and the preview then opens. A path that can't
 * be written leaves the user on the selection screen, and the preview hands the file to a send
 * chooser. next reads back the file that the preview intent points at, and tables counts one calc
 * div per shared calculation.
 */
package com.mirovia.calculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.mirovia.calculator.R;
import com.mirovia.calculator.calc.AreaToLengthCalcActivity;
import com.mirovia.calculator.calc.CalcActivityTest;
import com.mirovia.calculator.calc.ImpressionsToTotalAreaCalcActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	static CheckBox rowCheck(ShareSelectActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		// ListView children are only the visible rows, indexed from the first visible one, so the
		// position must be on screen.
		return (CheckBox) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.check);
	}

	/** Presses Next and returns the summary it wrote. */
	static String next(ShareSelectActivity activity) throws Exception {
		activity.findViewById(R.id.next).performClick();
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(SharePreviewActivity.class.getName(), preview.getComponent().getClassName());
		File written = new File(Environment.getExternalStorageDirectory(), "fernhill.html");
		// The preview receives the file's URI as a string extra, not a Uri.
		assertEquals(Uri.fromFile(written).toString(), preview.getStringExtra(Intent.EXTRA_STREAM));
		return new String(Files.readAllBytes(written.toPath()), "UTF-8");
	}

	static int tables(String html) {
		int n = 0;
		// The loop body is empty: n grows once per find, counting non-overlapping matches.
		for (Matcher m = Pattern.compile("<div class=\"calc\">").matcher(html); m.find(); n++);
		return n;
	}

	@Test
	public void nextWritesTheTickedCalculations() throws Exception {
		// The values typed on these two screens are what the summary shows for them.
		CalcActivityTest.type(Robolectric.setupActivity(AreaToLengthCalcActivity.class), "12", "10");
		CalcActivityTest.type(Robolectric.setupActivity(ImpressionsToTotalAreaCalcActivity.class), "5", "10");
		ShareSelectActivity activity = Robolectric.setupActivity(ShareSelectActivity.class);
		// Rows 0 and 2 are Area to Length and Impressions to Total Area in list order, and row 1
		// stays unticked, so two tables result.
		rowCheck(activity, 0).performClick();
		rowCheck(activity, 2).performClick();
		String html = next(activity);
		assertTrue(html.startsWith("<?xml"));
		assertEquals(2, tables(html));
		assertTrue(html.contains("<h1>Area to Length</h1>"));
		assertTrue(html.contains("<td class=\"value\">12</td>"));
		// Each answer is a value cell followed by its units cell on the next line.
		assertTrue(html.contains("<td class=\"value\">100</td>\n<td class=\"units\">linear ft</td>"));
		assertTrue(html.contains("<h1>Impressions to Total Area</h1>"));
		assertTrue(html.contains("<td class=\"value\">50</td>\n<td class=\"units\">MSI</td>"));
	}

	@Test
	public void allTicksEveryRow() throws Exception {
		ShareSelectActivity activity = Robolectric.setupActivity(ShareSelectActivity.class);
		((CheckBox) activity.findViewById(R.id.checkAll)).performClick();
		// Lets work queued by the check-all box run before the rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(rowCheck(activity, 0).isChecked());
		assertTrue(rowCheck(activity, 1).isChecked());
		// 13 tables, one per calculator in the list.
		assertEquals(13, tables(next(activity)));
	}

	@Test
	public void nextStaysWithAMessageWhenTheFileCannotBeWritten() {
		// A directory at the file's path makes the write fail, and mkdirs must succeed for the
		// test to mean anything.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "fernhill.html").mkdirs());
		ShareSelectActivity activity = Robolectric.setupActivity(ShareSelectActivity.class);
		activity.findViewById(R.id.next).performClick();
		// On failure no preview starts, and a toast shows shareFailed.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.shareFailed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void previewShowsThePageAndMailsIt() {
		String url = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "fernhill.html")).toString();
		Intent intent = new Intent().putExtra(Intent.EXTRA_STREAM, url);
		// Built with an intent that carries the file URL as a string EXTRA_STREAM, the way next
		// sends it.
		SharePreviewActivity activity = Robolectric.buildActivity(SharePreviewActivity.class, intent).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.webView);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		activity.findViewById(R.id.next).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent carries the same location, parsed into a Uri.
		assertEquals(Uri.parse(url), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Fernhill Calculations", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The preview finishes once it has handed the file off.
		assertTrue(activity.isFinishing());
	}
}
