/*
 * Runs the main weather screen. On creation it loads the layout, stores the string from the native
 * DarkSkyApi method in AppConfig, initialises preferences and, once the ad cooldown has passed,
 * requests a native banner whose callbacks go to MainAdListener; a MainStartTask is posted to run
 * 500 ms later. On each resume, unless the launching intent carries a "why" extra, it loads the
 * city list through the view model's repository off the main thread and hands it to
 * MainWeatherObserver; with the extra present the activity finishes instead. The update receiver
 * is registered in onStart and unregistered in onStop.
 */
package com.tordenia.weather_app.activities.main;

import app.weather.core.activities.main.MainAdListener;
import app.weather.core.activities.main.MainStartTask;
import app.weather.core.activities.main.MainUpdateReceiver;
import app.weather.core.activities.main.MainViewModel;
import app.weather.core.activities.main.MainWeatherObserver;
import app.util.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tordenia.weather_app.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in onResume, so it is null until the first resume that lacks the "why" extra.
     */
    public MainViewModel viewModel;
    public FrameLayout frameLayout;
    public NativeBannerAd bannerAd;
    public NativeAdLayout adLayout;
    public LinearLayout bannerContainer;
    public FrameLayout adContainer;
    /**
     * Built with this activity during construction, so the same receiver object is registered and
     * unregistered on every start and stop.
     */
    public MainUpdateReceiver updateReceiver = new MainUpdateReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before any later step can read AppConfig.darkSkyApiKey; onDestroy puts it back to
        // null.
        AppConfig.darkSkyApiKey = DarkSkyApi();
        frameLayout = findViewById(R.id.framlayout);
        AppConfig.initPrefs(getApplicationContext());
        if(AppConfig.isAdCooldownOver()) {
            // Facebook Ads
            bannerAd = new NativeBannerAd(this, "MAIN_NATIVE_BANNER_PLACEMENT_ID");
            MainAdListener adListener = new MainAdListener(this);

            // The load is asynchronous, and its outcome reaches MainAdListener, which holds this
            // activity.
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
        Handler handler = new Handler();
        // This Handler is created on the main thread, so the task runs there about 500 ms after
        // onCreate returns.
        handler.postDelayed(new MainStartTask(this), 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A refreshed city ("updated") reloads the pages while the screen is shown
        registerReceiver(updateReceiver, new IntentFilter("updated"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // getIntent still returns the launching intent, because onNewIntent below does not call
        // setIntent.
        if(!getIntent().hasExtra("why")) {
            // While this activity's ViewModelStore lives, ViewModelProvider returns the same
            // MainViewModel on every resume instead of making a new one.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MainViewModel.class);
            // Each resume makes a new subscription: the query runs on the IO scheduler and its
            // result is delivered on the main thread.
            viewModel.repository.getAllCityFromDBForMain().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainWeatherObserver(MainActivity.this));
        }
        else
            finish();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registerReceiver in onStart; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(updateReceiver);
    }

    @Override
    public void onDestroy() {
        // Release the ad and detach its views before the activity is torn down.
        if(bannerAd != null)
            bannerAd.destroy();
        if(adContainer != null){
            adContainer.removeAllViews();
            adContainer = null;
        }
        AppConfig.darkSkyApiKey = null;
        super.onDestroy();
    }

    /**
     * Implemented in native-lib, which the static block loads when the class is initialised,
     * before any instance can call this.
     */
    public native String DarkSkyApi();

    static {
        System.loadLibrary("native-lib");
    }
}
