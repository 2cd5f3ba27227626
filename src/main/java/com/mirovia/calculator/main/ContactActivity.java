package com.mirovia.calculator.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.calculator.R;

public class ContactActivity extends Activity  {		

	WebView mWebview;
	String mUrl;
	
/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);      
        
        setContentView(R.layout.contact);
        
        mWebview = (WebView) findViewById(R.id.webView);
        // JavaScript is enabled for the bundled contact page loaded below.
        mWebview.getSettings().setJavaScriptEnabled(true);
        
        // allow zoom ctrl
        
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.loadUrl("file:///android_asset/contact.html");
        
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.brand);
		// Tapping the brand bar replays the animation that runs when the screen opens.
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactActivity.this.doBrandAnimation();
			
			}
		});
		doBrandAnimation();
    }
    
    /*
     * roll / slide animation of the brand bar
     */
	void doBrandAnimation() {
		// Each view gets a freshly loaded animation, so a replay restarts from the beginning.
		Animation animation;
		
		ImageView logo = (ImageView) findViewById(R.id.logo);
		
		animation =  AnimationUtils.loadAnimation(this, R.anim.rollin);		
		logo.startAnimation(animation);
		
		View spill = findViewById(R.id.spill);	
		animation =  AnimationUtils.loadAnimation(this, R.anim.slidein);
		spill.startAnimation(animation);
		
		TextView title = (TextView) findViewById(R.id.title);
		animation =  AnimationUtils.loadAnimation(this, R.anim.rollfadein);
		title.startAnimation(animation);
	}
	
	@Override
	
	// short-circuit search
	
	public boolean onSearchRequested() {
	  return false;
	}
    
    // Detect when the back button is pressed

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first. Only when there is no history does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            // Let the webview go to the previous page in history.
            mWebview.goBack();

            // Must return true here since we've consumed the event.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
