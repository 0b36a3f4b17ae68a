/*
 * Runs the settings screen. It shows the stored temperature, wind and visibility units and opens a
 * dialog for each unit when its row is tapped; the chosen unit comes back through the Listener
 * callbacks, which write it to "weather_prefs" and update the label. It also fills a three-column
 * grid of gradient backgrounds, flipping the selected flag of the item at the stored gradient
 * index. The font spinner marks the stored font with " (selected)", and FontClickListener and
 * FontSelectListener handle its taps. A native banner is requested when the ad cooldown is over
 * and destroyed in onDestroy.
 */
package com.tordenia.weather_app.activities.setting;

import app.common.Utils;
import app.weather.core.activities.setting.FontClickListener;
import app.weather.core.activities.setting.FontSelectListener;
import app.weather.core.activities.setting.FontViewModel;
import app.weather.core.activities.setting.SettingsAdListener;
import app.weather.core.adapters.GradientAdapter;
import app.weather.core.dialogs.UnitsDialog;
import app.weather.core.dialogs.VisibilityUnitsDialog;
import app.weather.core.dialogs.WindUnitsDialog;
import app.weather.core.models.GradientItem;
import app.util.AppConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenia.weather_app.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * Implementing the dialog listeners lets each unit dialog report its choice straight to the
 * matching on...Selected method here.
 */
public class SettingsActivity extends AppCompatActivity implements UnitsDialog.Listener, WindUnitsDialog.Listener, VisibilityUnitsDialog.Listener, GradientAdapter.Listener {

    public UnitsDialog unitsDialog;
    public WindUnitsDialog windUnitsDialog;
    public VisibilityUnitsDialog visibilityUnitsDialog;
    public ConstraintLayout unitLayout, windLayout, visibilityLayout;
    public TextView temperatureValue, windValue, visibilityValue;
    /**
     * These key names match the keys that onCreate reads and that the unit callbacks write.
     */
    public static String tempUnitSetting = "weather_temp_unit";
    public static String windUnitSetting = "weather_wind_unit";
    public static String visibilityUnitSetting = "weather_visibility_unit";
    public ImageView backButton;
    public RecyclerView gradientRecycler;
    /**
     * Shared with gradientAdapter through its items field; the stored "gradient_number" is used as
     * an index into this list.
     */
    public ArrayList<GradientItem> gradientItems;
    public GradientAdapter gradientAdapter;
    public FontViewModel fontViewModel;
    public Spinner fontSpinner;
    public ConstraintLayout fontsLayout;
    public NativeBannerAd bannerAd;
    public NativeAdLayout adLayout;
    public LinearLayout bannerContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // A stored 2, or a missing key (where getInt returns the default 2), leads to 2 being
        // written to "weather_prefs", so the key exists afterwards.
        if(AppConfig.prefs.getInt("gradient_number", 2) == 2) {
            getSharedPreferences("weather_prefs", MODE_PRIVATE).edit().putInt("gradient_number", 2).apply();
        }
        unitLayout = findViewById(R.id.unitFrlayout);
        windLayout = findViewById(R.id.windFrlayout);
        visibilityLayout = findViewById(R.id.visiblityFrlayout);
        temperatureValue = findViewById(R.id.temperature_unit_value);
        windValue = findViewById(R.id.wind_unit_value);
        visibilityValue = findViewById(R.id.visiblity_unit_value);
        backButton = findViewById(R.id.backbutton);
        gradientRecycler = findViewById(R.id.gradient_recyclerview);
        TextView unitsText = findViewById(R.id.units_text);
        // Unit labels below fall back to C°, Km/h and Kilometer when no value is stored; any
        // stored value other than the default shows the other unit.
        fontsLayout = findViewById(R.id.fonts);
        // the temperature unit layout
        temperatureValue.setText(AppConfig.prefs.getString("weather_temp_unit","C").equals("C") ? "C\u00B0" : "F\u00B0");
        // the wind unit layout
        windValue.setText(AppConfig.prefs.getString("weather_wind_unit","Km/h").equals("Km/h") ? "Km/h" : "Mi/h");
        // the visibility layout
        visibilityValue.setText(AppConfig.prefs.getString("weather_visibility_unit","Kilometer").equals("Kilometer") ? "Kilometer" : "Mile");

        // Built with this activity as its listener; items are attached below, before the adapter
        // is set on the recycler.
        gradientAdapter = new GradientAdapter(this);

        // The order of these calls sets each gradient's index, so inserting or reordering entries
        // changes which background a saved "gradient_number" points to; some drawables are added
        // twice.
        gradientItems = new ArrayList<>();
        Utils.addGradient(R.drawable.z_visions_of_grandeur, gradientItems);
        Utils.addGradient(R.drawable.z_wire_trap, gradientItems);
        Utils.addGradient(R.drawable.z_80_s_purple, gradientItems);
        Utils.addGradient(R.drawable.z_purple_bliss, gradientItems);
        Utils.addGradient(R.drawable.z_argon, gradientItems);
        Utils.addGradient(R.drawable.z_lawrencium, gradientItems);
        Utils.addGradient(R.drawable.z_witching_hour, gradientItems);
        Utils.addGradient(R.drawable.z_anwar, gradientItems);
        Utils.addGradient(R.drawable.z_ash, gradientItems);
        Utils.addGradient(R.drawable.z_between_night_day, gradientItems);
        Utils.addGradient(R.drawable.z_coal, gradientItems);
        Utils.addGradient(R.drawable.z_crimson_tide, gradientItems);
        Utils.addGradient(R.drawable.z_dark_knight, gradientItems);
        Utils.addGradient(R.drawable.z_eternal_constance, gradientItems);
        Utils.addGradient(R.drawable.z_deep_space, gradientItems);
        Utils.addGradient(R.drawable.z_frost, gradientItems);
        Utils.addGradient(R.drawable.z_green_to_dark, gradientItems);
        Utils.addGradient(R.drawable.z_influenza, gradientItems);
        Utils.addGradient(R.drawable.z_king_yna, gradientItems);
        Utils.addGradient(R.drawable.z_purple_love, gradientItems);
        Utils.addGradient(R.drawable.z_mauve, gradientItems);
        Utils.addGradient(R.drawable.z_memariani, gradientItems);
        Utils.addGradient(R.drawable.z_moon_light_asteriod, gradientItems);
        Utils.addGradient(R.drawable.z_pinot_noir, gradientItems);
        Utils.addGradient(R.drawable.z_relay, gradientItems);
        Utils.addGradient(R.drawable.z_expresso, gradientItems);
        Utils.addGradient(R.drawable.z_plum, gradientItems);
        Utils.addGradient(R.drawable.z_premium_dark, gradientItems);
        Utils.addGradient(R.drawable.z_pure_lust, gradientItems);
        Utils.addGradient(R.drawable.z_purple_love, gradientItems);
        Utils.addGradient(R.drawable.z_red_mist, gradientItems);
        Utils.addGradient(R.drawable.z_red_ocean, gradientItems);
        Utils.addGradient(R.drawable.z_royal, gradientItems);
        Utils.addGradient(R.drawable.z_sea_blue, gradientItems);
        Utils.addGradient(R.drawable.z_selenium, gradientItems);
        Utils.addGradient(R.drawable.z_shroom_haze, gradientItems);
        Utils.addGradient(R.drawable.z_steel_grey, gradientItems);
        Utils.addGradient(R.drawable.z_sunset, gradientItems);
        Utils.addGradient(R.drawable.z_taran_tado, gradientItems);
        Utils.addGradient(R.drawable.z_terminal, gradientItems);
        Utils.addGradient(R.drawable.z_titanium, gradientItems);
        Utils.addGradient(R.drawable.z_twitch, gradientItems);
        Utils.addGradient(R.drawable.z_love_and_liberty, gradientItems);
        Utils.addGradient(R.drawable.z_under_the_lake, gradientItems);
        Utils.addGradient(R.drawable.z_vanusa, gradientItems);
        Utils.addGradient(R.drawable.z_mirage, gradientItems);
        Utils.addGradient(R.drawable.z_shroom_haze, gradientItems);
        Utils.addGradient(R.drawable.z_visions_of_grandeur, gradientItems);
        Utils.addGradient(R.drawable.z_purplepine, gradientItems);
        Utils.addGradient(R.drawable.z_wire_trap, gradientItems);
        Utils.addGradient(R.drawable.z_amin, gradientItems);
        Utils.addGradient(R.drawable.z_cosmic_fusion, gradientItems);
        Utils.addGradient(R.drawable.z_forever_lost, gradientItems);
        Utils.addGradient(R.drawable.z_man_of_steel, gradientItems);
        Utils.addGradient(R.drawable.z_blue_lagoon, gradientItems);
        Utils.addGradient(R.drawable.z_poncho, gradientItems);

        // The list is assigned directly before setAdapter, so the first layout already sees every
        // gradient.
        gradientAdapter.items = gradientItems;
        // Three gradients per row.
        gradientRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        gradientRecycler.setAdapter(gradientAdapter);

        // Inverts the selected flag of the item at the stored index (0 if the key is missing). An
        // index at or beyond the list size makes get throw IndexOutOfBoundsException.
        if(!gradientItems.get(AppConfig.prefs.getInt("gradient_number", 0)).selected){
            gradientItems.get(AppConfig.prefs.getInt("gradient_number", 0)).selected = true;
        }else {
            gradientItems.get(AppConfig.prefs.getInt("gradient_number", 0)).selected = false;
        }

        // Rebinds every cell so the changed flag is drawn.
        gradientAdapter.notifyDataSetChanged();

        // the click listener for the unit layout.
        unitLayout.setOnClickListener(view -> {
            // A new dialog is made on each tap, and its choice comes back through
            // onTemperatureSelected.
            unitsDialog = new UnitsDialog();
            unitsDialog.show(getSupportFragmentManager(), "Units");
        });

        // the wind layout click listener.
        windLayout.setOnClickListener(view -> {
            // The chosen wind unit comes back through onWindSelected.
            windUnitsDialog = new WindUnitsDialog();
            windUnitsDialog.show(getSupportFragmentManager(), "WindUnits");
        });

        // the visibility layout click listener.
        visibilityLayout.setOnClickListener(view -> {
            // The chosen visibility unit comes back through onVisibilitySelected.
            visibilityUnitsDialog = new VisibilityUnitsDialog();
            visibilityUnitsDialog.show(getSupportFragmentManager(), "VisibilityUnits");
        });

        // the click listener for the back button.
        backButton.setOnClickListener(view -> onBackPressed());

        // the click listener for the fonts.
        fontsLayout.setOnClickListener(new FontClickListener(this));

        // look up the view model in this activity's store, creating it when missing
        fontViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FontViewModel.class);

        // Entry 0 is a prompt, so font number n maps to entry n + 1; with the default 4, fonts[5]
        // becomes "Glacial Indifference (selected)".
        String[] fonts = {"Choose Font", "Courgette", "Dancing Script", "Dosis", "Gabriola", "Glacial Indifference",
                "Lucida Calligraphy", "Rubik"};

        // -1 leaves every entry unmarked; any other n must be from 0 to 6 so that n + 1 stays
        // within the eight entries.
        if(AppConfig.prefs.getInt("weather_font_number", 4) != -1){
            fonts[AppConfig.prefs.getInt("weather_font_number", 4) + 1] = fonts[AppConfig.prefs.getInt("weather_font_number", 4) + 1] + " (selected)";
        }

        fontSpinner = findViewById(R.id.spinner);
        // custom_spinner_item styles the closed spinner and the platform dropdown layout styles
        // the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, fonts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // SRC_ATOP tints only the pixels the background already draws, using the red color
        // resource.
        fontSpinner.getBackground().setColorFilter(this.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
        fontSpinner.setAdapter(adapter);
        // The listener is attached before setSelection, so the selection set on the next line
        // reaches FontSelectListener through the normal listener path.
        fontSpinner.setOnItemSelectedListener(new FontSelectListener(this));
        // The spinner starts on the prompt entry rather than on the marked font.
        fontSpinner.setSelection(0);
        if(AppConfig.isAdCooldownOver()) {
            // Facebook Ads
            bannerAd = new NativeBannerAd(this, "SETTINGS_NATIVE_BANNER_PLACEMENT_ID");
            SettingsAdListener adListener = new SettingsAdListener(this);

            // The load is asynchronous, and its result reaches SettingsAdListener.
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wrapping the base context routes view inflation in this activity through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    // temperature unit listener.
    @Override
    public void onTemperatureSelected(String unit) {
        // Any unit that is not exactly "C" is stored as "F"; a null unit throws
        // NullPointerException from equals.
        if(unit.equals("C")) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after sees "C".
            SharedPreferences.Editor edit = getSharedPreferences("weather_prefs", MODE_PRIVATE).edit();
            edit.putString("weather_temp_unit", "C").apply();
            temperatureValue.setText("C\u00B0");
        }else {
            SharedPreferences.Editor edit = getSharedPreferences("weather_prefs", MODE_PRIVATE).edit();
            edit.putString("weather_temp_unit", "F").apply();
            temperatureValue.setText("F\u00B0");
        }
    }

    // wind unit listener.
    @Override
    public void onWindSelected(String unit) {
        // Only an exact "Km/h" keeps kilometres per hour; any other text, such as "km/h", is
        // stored as "Mi/h".
        if(unit.equals("Km/h")) {
            // apply updates the in-memory value immediately, and the disk write follows in the
            // background.
            SharedPreferences.Editor edit = getSharedPreferences("weather_prefs", MODE_PRIVATE).edit();
            edit.putString("weather_wind_unit", "Km/h").apply();
            windValue.setText("Km/h");
        }else {
            SharedPreferences.Editor edit = getSharedPreferences("weather_prefs", MODE_PRIVATE).edit();
            edit.putString("weather_wind_unit", "Mi/h").apply();
            windValue.setText("Mi/h");
        }
    }

    // visibility unit listener.
    @Override
    public void onVisibilitySelected(String unit) {
        // Only an exact "Kilometer" keeps kilometres; any other text is stored as "Mile".
        if(unit.equals("Kilometer")) {
            SharedPreferences.Editor edit = getSharedPreferences("weather_prefs", MODE_PRIVATE).edit();
            edit.putString("weather_visibility_unit", "Kilometer").apply();
            visibilityValue.setText("Kilometer");
        }else {
            SharedPreferences.Editor edit = getSharedPreferences("weather_prefs", MODE_PRIVATE).edit();
            edit.putString("weather_visibility_unit", "Mile").apply();
            visibilityValue.setText("Mile");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // gradientAdapter.items refers to this same list object, so the adapter's items are
        // emptied too.
        gradientItems.clear();
        // bannerAd stays null when the cooldown check skipped creating it.
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }
}
