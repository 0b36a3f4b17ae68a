package com.nabinbhandari.android.permissions;

// Stand-in for the runtime-permission helper library (not served): calls the handler at once when
// every permission is already granted; else a headless fragment asks the activity for them, receives
// the user's answer and calls the handler when every permission was granted (nothing when one is denied).

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class Permissions {

    // Dialog titles: one for the rationale, one for the warning that leads to the settings.
    public static class Options {
        public String rationaleDialogTitle;
        public String settingsDialogTitle;

        public Options setRationaleDialogTitle(String title) {
            rationaleDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            settingsDialogTitle = title;
            return this;
        }
    }

    /**
     * Rationale and options go unused here, so no rationale or settings dialog appears as in the
     * library; context must also be a FragmentActivity.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                Request request = new Request();
                request.permissions = permissions;
                request.handler = handler;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(request, null).commitNow();
                return;
            }
        }
        handler.onGranted();
    }

    // Headless fragment that asks for the permissions and hands the answer to the handler.
    public static class Request extends Fragment {
        String[] permissions;
        PermissionHandler handler;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            requestPermissions(permissions, 6739);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean granted = grantResults.length > 0;
            for (int result : grantResults)
                granted &= result == PackageManager.PERMISSION_GRANTED;
            if (granted)
                handler.onGranted();
        }
    }
}
