package i.a.a;

// Stand-in for the message bar library (not served): a bar with icon, title and message laid over
// the top of the activity's content for the given time, then removed.

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class f_2 {

    // What the bar shows: title a, message b, icon f, background colour g, title colour h, time k (ms).
    public static class c_2 {
        public String a;
        public String b;
        public int f;
        public int g;
        public int h;
        public long k;
    }

    public static class a_2 {
        public Activity activity;
        public c_2 a = new c_2();

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public void a() {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            final LinearLayout bar = new LinearLayout(activity);
            bar.setBackgroundColor(activity.getResources().getColor(a.g));
            ImageView icon = new ImageView(activity);
            icon.setImageResource(a.f);
            bar.addView(icon);
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(activity);
            title.setText(a.a);
            title.setTextColor(activity.getResources().getColor(a.h));
            texts.addView(title);
            TextView message = new TextView(activity);
            message.setText(a.b);
            message.setTextColor(0xFFFFFFFF);
            texts.addView(message);
            bar.addView(texts);
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            bar.postDelayed(() -> content.removeView(bar), a.k);
        }
    }
}
