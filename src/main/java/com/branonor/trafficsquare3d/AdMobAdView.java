/*
 * Manages one banner and one interstitial from the legacy Google AdMob SDK, placed over the
 * current activity's content. InitializeBannerAds must run first: it builds a full-screen layout
 * that holds a hidden banner, attaches it to the activity and starts loading the interstitial.
 * startAdMob then requests a banner, and the listener callback onReceiveAd shows it and sets
 * isShowAdMob. That flag gates both startAdMob and stopAdMob. All view work is posted to the UI
 * thread through runOnUiThread.
 */
package com.branonor.trafficsquare3d;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class AdMobAdView implements AdListener {
	
	/**
	 * Static, so it outlives any single instance; it is set only after the UI-thread setup has
	 * run.
	 */
	public static boolean isInitializedAds = false;
	LinearLayout layout;
    LinearLayout.LayoutParams params;
    private AdView adView;
	private InterstitialAd interstitialAdmob;
	boolean isShowAdMob = false;

	private static AdMobAdView _instance = null;
	/**
	 * When set, getActivity uses it in place of UnityPlayer.currentActivity.
	 */
	public Activity _activity;
	public static AdMobAdView instance() {
		if( _instance == null) {
			_instance = new AdMobAdView();
		}
		return _instance;
	}
	
	private Activity getActivity() {
		return null != _activity ? _activity : UnityPlayer.currentActivity;
	
	}
	
    public void InitializeBannerAds(final String adMobId) {
        // Setup runs again when nothing is initialized yet or when the layout belongs to another
        // activity; layout is read only once the flag is already true.
        if (!isInitializedAds || layout.getContext() != getActivity()) {            
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    layout = new LinearLayout(getActivity());
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                    params.gravity = Gravity.TOP;
                    adView = new AdView(getActivity(), getAdmobOptimalSize(), adMobId);
                    // Stays hidden until onReceiveAd reports a loaded banner.
                    adView.setVisibility(View.GONE);                    
                    isShowAdMob = false;
                    layout.addView(adView);
                    getActivity().addContentView(layout, params);
                    
                    interstitialAdmob = new InterstitialAd(getActivity(), adMobId);
					interstitialAdmob.loadAd(new AdRequest());

                    isInitializedAds = true;
                }
            }); 
        }
    }
    
    private AdSize getAdmobOptimalSize() {

        AdSize adsize = AdSize.BANNER;

        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();

        // DENSITY_DEFAULT is 160, so a density of 3 gives 480 dots per inch.
        double dpi = dm.density * DisplayMetrics.DENSITY_DEFAULT;

        double x = Math.pow(dm.widthPixels / dpi, 2);

        double y = Math.pow(dm.heightPixels / dpi, 2);

        // Diagonal in inches: 1080x1920 at density 3 gives 2.25 and 4, about 4.6, so BANNER;
        // 1600x2560 at density 2 gives 5 and 8, about 9.4, so IAB_LEADERBOARD.
        double screenInches = Math.sqrt(x + y);

        if (screenInches > 8) {
            adsize = AdSize.IAB_LEADERBOARD;
        } else if (screenInches > 6) {
            adsize = AdSize.IAB_BANNER;
        } else {
            adsize = AdSize.BANNER;
        }

        return adsize;
    }
    
    public void startAdMob() {
		if(!isShowAdMob)
		{
			getActivity().runOnUiThread(new Runnable() {
	            public void run() {
	            	// The listener is attached before loading so that onReceiveAd can reveal the
	            	// banner.
	            	adView.setAdListener(AdMobAdView.this);
	            	adView.loadAd(new AdRequest());
	            }
			});
		}
	}
	
	public void stopAdMob()
	{
		if(isShowAdMob)
		{
			getActivity().runOnUiThread(new Runnable() {
	            public void run() {
	            	// Detaching the listener first stops a late onReceiveAd from showing the
	            	// banner again.
	            	adView.setAdListener(null);
					adView.stopLoading();
					adView.setVisibility(View.GONE);
					isShowAdMob = false;
					
	            }
			});
		}
	}

    //AdListener
	public void onDismissScreen(Ad ad) {}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {}

	public void onLeaveApplication(Ad ad) {}

	public void onPresentScreen(Ad ad) {}

	public void onReceiveAd(Ad ad) {
		adView.setVisibility(View.VISIBLE);
		isShowAdMob = true;
	}
	
	public void showAdmobInterstitial() {
		// Exceptions from the Runnable reach this catch only when the caller is already on the UI
		// thread, because runOnUiThread then runs it at once.
		try {
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					interstitialAdmob.show();
					// Loading starts again right after showing, so a later call has an
					// interstitial ready.
					interstitialAdmob.loadAd(new AdRequest());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
