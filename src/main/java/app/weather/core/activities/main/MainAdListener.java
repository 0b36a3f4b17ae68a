/*
 * Reacts to native banner events on the main screen. A loaded ad is inflated into the banner
 * container and registered for interaction, and an impression passes the stored ad count to
 * AppConfig.
 */
package app.weather.core.activities.main;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.main.MainActivity;

import app.util.AppConfig;

/**
 * Shows the main screen's banner once it has loaded; each impression is counted by AppConfig.
 */
public class MainAdListener implements NativeAdListener {
    public MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.adLayout = activity.findViewById(R.id.native_banner_ad_container);
        // onDestroy detaches the banner from this container
        activity.adContainer = activity.adLayout;
        // Inflated without attaching, so the next line adds it to the container explicitly.
        // Registering it then lets the ad take taps.
        activity.bannerContainer = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.native_banner_ad, activity.adLayout, false);
        activity.adLayout.addView(activity.bannerContainer);
        activity.bannerAd.registerViewForInteraction(activity.bannerContainer);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The count is read from the shared preferences under adsKey, or 0 when unset.
        AppConfig.recordAdImpression(activity, AppConfig.prefs.getInt(AppConfig.adsKey, 0));
    }

    /**
     * A failed load leaves the container empty.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
