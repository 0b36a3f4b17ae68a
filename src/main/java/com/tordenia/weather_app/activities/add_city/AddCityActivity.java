/*
 * Lets the user add a city either by picking a place from typed autocomplete predictions or by
 * using the device location, then hands it to the view model and leaves the screen. A prediction
 * tap fetches the place's name and coordinates, shows the progress overlay and calls addCity after
 * a short delay. The first value from addCity's LiveData sets placeAdded. Broadcasts named
 * "fetching", "failure" and "added" drive the overlay, the alert and the exit. Their receivers are
 * active only between onStart and onStop. onCreate must load the keys from the native library
 * before Places is initialized.
 */
package com.tordenia.weather_app.activities.add_city;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import weather.app.core.activities.addcity.AppLocationCallback;
import weather.app.core.activities.addcity.BackClickListener;
import weather.app.core.activities.addcity.BannerAdListener;
import weather.app.core.activities.addcity.CityCountObserver;
import weather.app.core.activities.addcity.CityViewModel;
import weather.app.core.activities.addcity.DelayedRunnable;
import weather.app.core.activities.addcity.PermissionListener;
import weather.app.core.activities.addcity.StartupRunnable;
import weather.app.core.adapters.CityStore;
import weather.app.core.adapters.PredictionAdapter;
import app.util.AppConfig;
import weather.app.core.data.city.CityItem;
import weather.app.core.data.city.Suggestion;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.main.MainActivity;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.nabinbhandari.android.permissions.Permissions;

import org.aviran.cookiebar2.CookieBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddCityActivity extends AppCompatActivity {

    /**
     * Set to true only when the LiveData from viewModel.addCity emits. The "added" receiver reads
     * it to decide whether to open MainActivity before finishing. onBackPressed reads it to decide
     * whether to go to MainActivity instead of the default back action.
     */
    public boolean placeAdded;
    public CityViewModel viewModel;
    public ArrayList<CityItem> cityItems;
    public ArrayList<Suggestion> suggestions;
    public PredictionAdapter predictionAdapter;


    public LinearLayout locateMeLayout;
    public View disableLayout;
    public ImageView backButton;
    public TextView fetchingText;
    public AutoCompleteTextView autoCompleteView;
    public RecyclerView cityRecyclerView;
    /**
     * Cancelled with interruption in onStop when it is non-null. This activity never assigns it.
     */
    public AsyncTask asyncTask;
    public FusedLocationProviderClient locationClient;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;

    public ProgressBar progressBar;

    public CityStore cityStore;
    public PlacesClient placesClient;
    public NativeBannerAd bannerAd;
    public NativeAdLayout adLayout;
    public LinearLayout bannerLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Location permissions to request
    public String[] locationPermissions = new String[]{ACCESS_COARSE_LOCATION ,ACCESS_FINE_LOCATION};

    /**
     * Passed to Permissions.check and shown when the user must be told why location is needed.
     */
    public String permissionRationale = "Please provide location permission to proceed ...";

    {
        // Instance initializers run before any lifecycle callback, so these lists and the flag are
        // ready by onCreate.
        placeAdded  = false;
        cityItems = new ArrayList<>();
        suggestions = new ArrayList<>();
    }

    /**
     * Asks for permissions only when the mode is exactly high accuracy. Any other mode, including
     * the -1 from a missing setting, shows a dialog that can open the location settings screen
     * with request code 214.
     */
    public void onLocateClick(View view) {
        int locationMode = getLocationMode(this);
        // Check if location is set to high accuracy
        if (locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY){
            // If so ask for permissions
            Permissions.Options options = new Permissions.Options();
            options.setRationaleDialogTitle("Info");
            options.setSettingsDialogTitle("Warning");
            // PermissionListener receives this activity and gets the outcome of the grant request,
            // including the rationale and settings dialogs titled above.
            Permissions.check(this, locationPermissions, permissionRationale, options, new PermissionListener(this));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Gps setting")
                    .setMessage("Please change gps settings to high accuracy and try again.")
                    .setPositiveButton("Ok", (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 214))
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    // Check current location settings
    public int getLocationMode(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            // -1 equals no LOCATION_MODE constant, so onLocateClick treats it like any mode other
            // than high accuracy.
            return -1;
        }
    }

    // Configure onItemClickListener on autoCompleteView to get the suggested places
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The tapped position indexes the adapter's predictions list directly. An
                // out-of-range index or any other exception is caught below and only printed.
                final AutocompletePrediction item = predictionAdapter.predictions.get(position);
                final String placeId = item != null ? item.getPlaceId() : null;
                // Only the name and coordinates are requested, the values addCity needs.
                final List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);
                FetchPlaceRequest request = null;
                // A null prediction or place id leaves request null, so the tap does nothing.
                if (placeId != null) {
                    request = FetchPlaceRequest.builder(placeId, placeFields).build();
                }

                if (request != null) {
                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {

                            showProgressBar();

                            // The 800 ms delay lets the progress bar show before the add starts.
                            // The returned LiveData is observed with this activity as lifecycle
                            // owner, so its callback stops after the activity is destroyed.
                            new Handler().postDelayed(() -> viewModel.addCity(fetchPlaceResponse.getPlace().getLatLng().latitude, fetchPlaceResponse.getPlace().getLatLng().longitude,
                                    fetchPlaceResponse.getPlace().getName(), true).observe(AddCityActivity.this, forecast -> placeAdded = true), 800);

                            // The overlay and fetching text appear at once, before the delayed add
                            // runs.
                            disableLayout.setVisibility(View.VISIBLE);
                            fetchingText.setVisibility(View.VISIBLE);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // A failed fetch is reported like a failed forecast.
                            e.printStackTrace();
                            // Only failureReceiver handles this, and only while it is registered
                            // between onStart and onStop.
                            sendBroadcast(new Intent("failure"));
                        }
                    });
                }
            } catch (Exception e){
                // A failure here is printed and the screen is left unchanged.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_blank);

        // Both keys come from native methods, which are usable because the static block loaded
        // native-lib when the class initialized. initPrefs must run before isAdCooldownOver is
        // checked below.
        AppConfig.darkSkyApiKey = DarkSkyApi();
        AppConfig.initPrefs(getApplicationContext());

        locationClient = new FusedLocationProviderClient(this);

        // High accuracy with a one-hour interval and a five-minute fastest interval. That is
        // 3,600,000 ms and 300,000 ms. These apply whenever requestLocationUpdates is called.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Update interval of one hour
        locationRequest.setInterval(1000L * 60 * 60);
        // Fastest update interval of five minutes
        locationRequest.setFastestInterval(1000L * 60 * 5);

        locationCallback = new AppLocationCallback(this);

        // The factory scopes the CityViewModel to this activity, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(CityViewModel.class);

        // progressBar must be assigned before showProgressBar runs.
        progressBar = findViewById(R.id.progressBar1);
        locateMeLayout = findViewById(R.id.locateMe);
        disableLayout = findViewById(R.id.viewDisableLayout);
        backButton = findViewById(R.id.back_on_add_city);
        fetchingText = findViewById(R.id.fetchingText);

        // Store the api keys -----------------------------------------------------------------------------------
        AppConfig.mapsApiKey = GoogleMapAPi();

        // Initialize places -----------------------------------------------------------------------------------
        if (!Places.isInitialized()) {
            // Places is initialized once per process with mapsApiKey, which must be set just
            // above. A client is still created on every onCreate.
            Places.initialize(this, AppConfig.mapsApiKey);
        }

        placesClient = Places.createClient(this);

        autoCompleteView = findViewById(R.id.auto);
        // A threshold of 1 starts predictions after the first typed character.
        autoCompleteView.setThreshold(1);
        autoCompleteView.setOnItemClickListener(itemClickListener);
        predictionAdapter = new PredictionAdapter(this, placesClient);

        autoCompleteView.setAdapter(predictionAdapter);


        cityRecyclerView = findViewById(R.id.city_recyclerView);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // When the cooldown is not over, bannerAd stays null, and onDestroy checks for that.
        if (AppConfig.isAdCooldownOver()) {
            bannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
            BannerAdListener nativeAdListener = new BannerAdListener(this);
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }

        // Show the progress bar on activity startup -------------------------------------------------------
        showProgressBar();

        // Both runnables receive the activity: StartupRunnable after 350 ms and DelayedRunnable
        // after 2000 ms. A Handler made with no looper posts to the main thread's looper here.
        new Handler().postDelayed(new StartupRunnable(this), 350);

        locateMeLayout.setOnClickListener(this::onLocateClick);
        backButton.setOnClickListener(new BackClickListener(this));

        // The city count is observed with this activity's lifecycle, so CityCountObserver gets
        // updates only while the activity is active.
        viewModel.repository.getCityCountLive().observe(this, new CityCountObserver(this));

        new Handler().postDelayed(new DelayedRunnable(this), 2000);
    }

    public BroadcastReceiver failureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter in onStart admits only this action, so this check matches every delivered
            // intent.
            if (intent.getAction().equals("failure")) {
                CookieBar.Builder alertBuilder = new CookieBar.Builder(AddCityActivity.this);
                CookieBar.Params alert = alertBuilder.params;
                alert.title = "Failure";
                // Colors are given as resource ids, not resolved color values.
                alert.backgroundColor = R.color.black;
                alert.titleColor = R.color.red;
                alert.iconResId = R.drawable.warning;
                alert.message = "Live data cannot be fetched at the moment";
                alert.duration = 1000L;
                alertBuilder.show();
                disableLayout.setVisibility(View.GONE);
                fetchingText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                hideProgressBar(AddCityActivity.this);
                hideKeyboard(AddCityActivity.this);
            }
        }
    };

    public BroadcastReceiver addedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("added")) {
                // After 500 ms the activity always finishes. It first starts MainActivity in a new
                // task only if placeAdded is already true, so an "added" broadcast that arrives
                // before the LiveData emits just closes the screen.
                hideProgressBar(AddCityActivity.this);

                new Handler().postDelayed(() -> {
                    if (placeAdded)
                        startActivity(new Intent(AddCityActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }, 500);
            }
        }
    };

    public BroadcastReceiver fetchingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the same overlay state as a successful place fetch and hides the keyboard
            // while data loads.
            if (intent.getAction().equals("fetching")) {
                showProgressBar();
                hideKeyboard(AddCityActivity.this);
                disableLayout.setVisibility(View.VISIBLE);
                fetchingText.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();

        IntentFilter failureFilter = new IntentFilter();
        failureFilter.addAction("failure");
        // Each registration pairs with an unregister in onStop. Unregistering a receiver that is
        // not registered throws, so the two sets of calls must stay matched.
        registerReceiver(failureReceiver, failureFilter);

        IntentFilter addedFilter = new IntentFilter();
        addedFilter.addAction("added");
        registerReceiver(addedReceiver, addedFilter);

        IntentFilter fetchingFilter = new IntentFilter();
        fetchingFilter.addAction("fetching");
        registerReceiver(fetchingReceiver, fetchingFilter);
    }

    @Override
    public void onStop(){
        super.onStop();

        unregisterReceiver(failureReceiver);
        unregisterReceiver(addedReceiver);
        unregisterReceiver(fetchingReceiver);

        // Stops updates that requestLocationUpdates may have started, so the callback does not
        // fire while the activity is stopped.
        locationClient.removeLocationUpdates(locationCallback);
        // The startup task exists only from 350 ms after onCreate.
        if (asyncTask != null)
            asyncTask.cancel(true);
    }

    public static void requestLocationUpdates(AddCityActivity addCityActivity){
        // Either coarse or fine permission is enough. Without both, the call is skipped silently.
        // Updates arrive on the main looper.
        if (ContextCompat.checkSelfPermission(addCityActivity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(addCityActivity, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            addCityActivity.locationClient.requestLocationUpdates(addCityActivity.locationRequest, addCityActivity.locationCallback, addCityActivity.getMainLooper());
    }

    public static void hideProgressBar(AddCityActivity addCityActivity){
        // Uses INVISIBLE, so the bar keeps its layout space.
        addCityActivity.progressBar.setVisibility(View.INVISIBLE);
    }

    public static void hideKeyboard(AddCityActivity activity) {
        // Only hide the keyboard if a view has focus
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showProgressBar(){
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // bannerAd exists only when the ad cooldown was over in onCreate.
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
       // Until a place has been added, back opens MainActivity in a new task with a "why" extra
       // and finishes. After that, the default back behaviour applies.
       if (!placeAdded){
           startActivity(new Intent(this, MainActivity.class).putExtra("why", "why").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
           finish();
        }
        else
           super.onBackPressed();
    }

    /**
     * Both methods are bound through JNI to native-lib. Calling them requires the static block
     * below to have run, which happens at class initialization.
     */
    public native String DarkSkyApi();

    public final native String GoogleMapAPi();

    static {
        System.loadLibrary("native-lib");
    }
}
