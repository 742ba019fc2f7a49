/*
 * Robolectric tests that check the ad controller singleton as MainActivity's two buttons drive it
 * and as a game hosted by the Unity player drives it. Each test starts an activity, then inspects
 * the banner, which is the first child of the controller's layout, or the latest dialog. The
 * controller keeps a static flag and instance fields between tests, so they are cleared before
 * each test.
 */
package com.branonor.trafficsquare3d;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The tests read this object's layout after activities start, so they rely on the activities
     * using this same instance.
     */
    private final AdMobAdView ads = AdMobAdView.instance();

    /**
     * Also called by hand inside the size loop, so each screen configuration starts from cleared
     * fields.
     */
    @Before
    public void reset() {
        AdMobAdView.isInitializedAds = false;
        ads._activity = null;
        ads.isShowAdMob = false;
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private View banner() {
        return ads.layout.getChildAt(0);
    }

    @Test
    public void startShowsButtonsUnderHiddenBannerOnce() {
        MainActivity activity = start(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(activity.findViewById(R.id.cache).isShown());
        assertTrue(activity.findViewById(R.id.show).isShown());
        assertSame(content, ads.layout.getParent());
        assertEquals(GONE, banner().getVisibility());

        // Content still holds two children after a second init, so repeating it adds no further
        // view.
        ads.InitializeBannerAds("second");
        assertEquals(2, content.getChildCount());

        ads.startAdMob();
        // The banner's context is the newly started activity, so the banner follows whichever
        // activity started last.
        activity = start(MainActivity.class);
        activity.findViewById(R.id.cache).performClick();
        assertSame(activity, banner().getContext());
        assertEquals(VISIBLE, banner().getVisibility());
    }

    @Test
    public void bannerSizeFollowsScreenDiagonal() {
        // At mdpi the density is 1, so widths in pixels equal dp: diagonals of about 569, 1000 and
        // 1509 dp should pick the 320, 468 and 728 dp sizes.
        String[] screens = {"w320dp-h470dp-mdpi", "w600dp-h800dp-mdpi", "w1280dp-h800dp-mdpi"};
        int[] widths = {320, 468, 728};
        for (int i = 0; i < screens.length; i++) {
            reset();
            RuntimeEnvironment.setQualifiers(screens[i]);
            start(MainActivity.class);
            assertEquals(screens[i], widths[i], banner().getLayoutParams().width);
        }
    }

    @Test
    public void cacheShowsBannerAndLoadsNoMoreWhileShowing() {
        View cache = start(MainActivity.class).findViewById(R.id.cache);
        cache.performClick();
        assertEquals(VISIBLE, banner().getVisibility());
        assertTrue(ads.isShowAdMob);

        // The banner is hidden by hand while the flag stays true, and the second click must leave
        // it hidden.
        banner().setVisibility(GONE);
        cache.performClick();
        assertEquals(GONE, banner().getVisibility());
    }

    @Test
    public void showShowsInterstitialLoadedAtStart() {
        View show = start(MainActivity.class).findViewById(R.id.show);
        show.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        // The stub interstitial clears its loaded flag on show, so this second dialog shows only
        // because a new load followed the first show.
        show.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stopAdMobHidesOnlyAShowingBanner() {
        start(MainActivity.class).findViewById(R.id.cache).performClick();
        // With the flag forced false, stopAdMob must leave the visible banner alone.
        ads.isShowAdMob = false;
        ads.stopAdMob();
        assertEquals(VISIBLE, banner().getVisibility());

        ads.isShowAdMob = true;
        ads.stopAdMob();
        assertEquals(GONE, banner().getVisibility());
        assertFalse(ads.isShowAdMob);
    }

    @Test
    public void unityGameDrivesAdsOnCurrentActivity() {
        Activity game = start(Activity.class);
        // A bare Activity stands in for the game's activity, which has no buttons.
        UnityPlayer.currentActivity = game;
        ads.InitializeBannerAds("unity");
        assertSame(game.findViewById(android.R.id.content), ads.layout.getParent());

        ads.startAdMob();
        assertEquals(VISIBLE, banner().getVisibility());
        ads.showAdmobInterstitial();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ads.stopAdMob();
        assertEquals(GONE, banner().getVisibility());
    }
}
