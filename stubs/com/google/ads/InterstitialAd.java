// Stand-in for the legacy AdMob SDK: a full-screen ad shown as a plain solid dialog once per load;
// no ad service is reached.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd implements Ad {
    private final Activity activity;
    private boolean loaded;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View ad = new View(activity);
            ad.setBackgroundColor(Color.rgb(0, 120, 215));
            dialog.setContentView(ad);
            dialog.show();
        }
    }
}
