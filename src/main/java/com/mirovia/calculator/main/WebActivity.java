/*
 * Base for screens that are a single WebView: onCreate inflates the web layout and stores its view
 * in mWebview for subclasses to load pages into.
 */
package com.mirovia.calculator.main;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.mirovia.calculator.R;

/**
 * A screen that is one WebView; subclasses load their page into mWebview after onCreate.
 */
public class WebActivity extends Activity {

	WebView mWebview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		mWebview = (WebView) findViewById(R.id.webView);
	}
}
