/*
 * Builds the bar from plain views on each show() call, with no animation, and adds it to the top
 * of the activity's content view.
 */
package org.aviran.cookiebar2;

// Stand-in for the message bar library (not served): a bar with icon, title and message laid over
// the top of the activity's content for the given time, then removed.

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CookieBar {

    // What the bar shows; the duration is in ms.
    public static class Params {
        public String title;
        public String message;
        public int iconResId;
        public int backgroundColor;
        public int titleColor;
        public long duration;
    }

    public static class Builder {
        public Activity activity;
        public Params params = new Params();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            final LinearLayout bar = new LinearLayout(activity);
            bar.setBackgroundColor(activity.getResources().getColor(params.backgroundColor));
            ImageView icon = new ImageView(activity);
            icon.setImageResource(params.iconResId);
            bar.addView(icon);
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(activity);
            title.setText(params.title);
            title.setTextColor(activity.getResources().getColor(params.titleColor));
            texts.addView(title);
            TextView message = new TextView(activity);
            message.setText(params.message);
            // Message text is always white here, while the library lets its colour be set.
            message.setTextColor(0xFFFFFFFF);
            texts.addView(message);
            bar.addView(texts);
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            // The bar is simply removed once the duration has passed, with no slide-out as the
            // library has.
            bar.postDelayed(() -> content.removeView(bar), params.duration);
        }
    }
}
