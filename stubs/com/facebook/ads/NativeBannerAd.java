// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a native banner ad. No network: loadAd hands
// a placeholder ad to the listener on the main looper; registering the ad view reports one impression, and a tap
// on that view a click; destroy drops the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * This always succeeds by posting onAdLoaded; the SDK loads over the network and may call
     * onError.
     */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    /** Releases the ad: its listener is dropped, so a load still pending reports nothing. */
    public void destroy() {
        listener = null;
    }

    public void registerViewForInteraction(View adView) {
        adView.setOnClickListener(view -> listener.onAdClicked(this));
        listener.onLoggingImpression(this);
    }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
