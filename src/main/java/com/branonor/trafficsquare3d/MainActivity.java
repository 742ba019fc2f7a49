/*
 * Hosts the sample screen. On creation it registers itself with the AdMobAdView singleton and sets
 * up the banner and interstitial. It then wires one button to start banner loading and another to
 * show the interstitial. The other lifecycle overrides only call the superclass.
 */
package com.branonor.trafficsquare3d;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be assigned before InitializeBannerAds so the ad views attach to this activity and
        // not to UnityPlayer.currentActivity.
        AdMobAdView.instance()._activity = this;
		AdMobAdView.instance().InitializeBannerAds("YOUR_ADMOB_PUBLISHER_ID");
		
		createSession();
        
    	findViewById(R.id.cache).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Requests a banner; this does nothing while a banner is already showing.
				AdMobAdView.instance().startAdMob();
			}
		});
    	// Shows the interstitial, which is loaded again after each show.
    	findViewById(R.id.show).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdMobAdView.instance().showAdmobInterstitial();
			}
		});
    	
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }
    
    @Override
    public void onBackPressed() {	
    	super.onBackPressed();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    public void createSession() {
    	
    }
    
    public void cacheInterstitial() {
    	
    }

	public void showInterstital() {

	}
}
