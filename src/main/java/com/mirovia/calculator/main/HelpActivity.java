/*
 * Loads the bundled help page into the inherited mWebview, after the base WebActivity's onCreate
 * has run.
 */
package com.mirovia.calculator.main;

import android.os.Bundle;

public class HelpActivity extends WebActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);      
        mWebview.loadUrl("file:///android_asset/help-main.html");     
    } 
}
