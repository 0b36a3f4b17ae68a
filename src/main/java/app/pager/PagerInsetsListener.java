package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Dispatches window insets to the pages of a {@link ViewPager}.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager viewPager;
    /**
     * Reused on every call rather than allocated per pass.
     */
    public final Rect insetsRect;

    public PagerInsetsListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        insetsRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Apply the insets to the pager itself first.
        WindowInsetsCompat res = ViewCompat.onApplyWindowInsets(view, insets);
        // Consumed insets are passed on as they are and never reach the pages.
        if (res.isConsumed()) {
            // Return the value if insets are consumed.
            return res;
        }

        // Start from the pager's own insets.
        insetsRect.left = res.getSystemWindowInsetLeft();
        insetsRect.top = res.getSystemWindowInsetTop();
        insetsRect.right = res.getSystemWindowInsetRight();
        insetsRect.bottom = res.getSystemWindowInsetBottom();

        // Dispatch insets to the pages and keep the minimum of each side.
        int count = viewPager.getChildCount();
        // With no pages the pager's own insets come back unchanged.
        for (int i = 0; i < count; i++) {
            View page = viewPager.getChildAt(i);
            // Each page gets the pager's result, not what the previous page returned.
            insets = ViewCompat.dispatchApplyWindowInsets(page, res);
            // Each side keeps the smallest value: pager top 24 and one page returning 0 gives 0.
            insetsRect.left = Math.min(insets.getSystemWindowInsetLeft(), insetsRect.left);
            insetsRect.top = Math.min(insets.getSystemWindowInsetTop(), insetsRect.top);
            insetsRect.right = Math.min(insets.getSystemWindowInsetRight(), insetsRect.right);
            insetsRect.bottom = Math.min(insets.getSystemWindowInsetBottom(), insetsRect.bottom);
        }

        // Replace the system window insets with the minimum insets of the pages.
        res = res.replaceSystemWindowInsets(insetsRect.left, insetsRect.top, insetsRect.right, insetsRect.bottom);
        return res;
    }
}
