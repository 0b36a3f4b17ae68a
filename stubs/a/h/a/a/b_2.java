package a.h.a.a;

// Stand-in for the runtime-permission helper library (not served): calls the handler at once when
// every permission is already granted, else asks the activity for them.

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class b_2 {

    // Dialog titles: d for the rationale, e for the warning.
    public static class a_2 {
        public String d;
        public String e;
    }

    public static void a(Context context, String[] permissions, String rationale, a_2 options, PermissionHandler handler) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, permissions, 6739);
                return;
            }
        }
        handler.onGranted();
    }
}
