/*
 * Shows the exported HTML page in a WebView. When the next button is pressed, it offers the page
 * as an email attachment through a chooser and then closes. The page address arrives as a string
 * in the EXTRA_STREAM extra set by ShareSelectActivity. The attachment is rebuilt from the fixed
 * external-storage path, not from that extra, so both must name the same file.
 */
package com.mirovia.calculator.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.mirovia.calculator.R;

import java.io.File;

public class SharePreviewActivity extends Activity {
	
	String mUrl;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.share_preview);
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	// Without extras, mUrl stays null and is still passed to loadUrl below.
        	mUrl = extras.getString(Intent.EXTRA_STREAM);
        }
        
        Button next = (Button) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String [] { "info@fernhill.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fernhill Calculations");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "See attached.");
                // The attachment comes from the fixed file path, not from mUrl, so the page that
                // is previewed and the one that is sent can differ only if that path changes.
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "fernhill.html")));
                sendIntent.setType("vnd.android.cursor.dir/email");
                startActivity(Intent.createChooser(sendIntent, "Email:"));
                
                // Finishing right after the chooser starts removes the preview from the back
                // stack, so going back from the mail app returns to the activity beneath it.
                finish();
            }
        });

        final Activity activity = this;
        
        WebView webview = (WebView) findViewById(R.id.webView);
        // Create a new WebViewClient that opens links clicked by the user, rather than using 
        //   the default handler from the phone's web browser
        webview.setWebViewClient(new ShareWebViewClient());
        // Enable javascript and zooming
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebChromeClient (new WebChromeClient()
		{
            public void onProgressChanged(WebView view, int progress)
            {
                // WebView reports progress from 0 to 100, while Activity.setProgress expects 0 to
                // 10000. Hence the factor: for example, 45 becomes 4500.
                activity.setProgress(progress * 100);
            }
            
            public void onReceivedTitle (WebView view, String title)
            {
            	// For the exported page, this is the text of the title element written by
            	// Settings.htmlHeader.
            	activity.setTitle (title);
            }
            
        });
        
        // Load the url that was passed to this activity; this should be to the new 
        // html file we created. 
        
        webview.loadUrl (mUrl);
    }
    
    /*
     * Disable search, return false
     */
    @Override
    public boolean onSearchRequested() {
        // Returning false cancels the search request, so the search key does nothing on this
        // screen.
        return false;
    }
    
    private class ShareWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Load all links within the current web view
            view.loadUrl (url);
            // Returning true after loading the url here keeps every link inside this WebView
            // instead of handing it to another app.
            return true;
        }
    }
}
