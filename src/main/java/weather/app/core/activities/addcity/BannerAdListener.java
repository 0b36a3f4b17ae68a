/*
 * Puts the add-city native banner on screen once the ad has loaded and records each impression.
 * Errors, clicks and media downloads are ignored.
 */
package weather.app.core.activities.addcity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.add_city.AddCityActivity;

import app.util.AppConfig;

/**
 * Shows the add-city banner once it has loaded; each impression is counted by AppConfig.
 */
public class BannerAdListener implements NativeAdListener {
    public AddCityActivity activity;

    public BannerAdListener(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.adLayout = activity.findViewById(R.id.native_banner_ad_container);
        // The banner is inflated with attachToRoot false and then added by addView, so it is
        // attached once. It is registered for interaction only after it is in the container.
        activity.bannerLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.native_banner_ad, activity.adLayout, false);
        activity.adLayout.addView(activity.bannerLayout);
        activity.bannerAd.registerViewForInteraction(activity.bannerLayout);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The current stored count is passed in, read with 0 as the default, so the first
        // impression passes 0.
        AppConfig.recordAdImpression(activity, AppConfig.prefs.getInt(AppConfig.adsKey, 0));
    }

    /**
     * A failed load adds nothing, so the container stays empty.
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
