/*
 * Tests PagerInsetsListener on a ViewPager whose pages each have a listener that records the
 * insets it is handed and returns a fixed value. The pager's result should be the smallest value
 * per side among what the pages return. A second case checks that consumed insets stop before any
 * page is called.
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerInsetsListenerTest {
    /**
     * The pager is never attached to a window; dispatch is driven directly through ViewCompat.
     */
    private final ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
    /**
     * Records the system-window insets each page listener received, in call order.
     */
    private final List<Insets> given = new ArrayList<>();

    static WindowInsetsCompat insets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    /**
     * The listener is installed after the pages are added, and the pager is then dispatched insets
     * of 10, 24, 10, 30.
     */
    private WindowInsetsCompat dispatchToPager() {
        ViewCompat.setOnApplyWindowInsetsListener(pager, new PagerInsetsListener(pager));
        return ViewCompat.dispatchApplyWindowInsets(pager, insets(10, 24, 10, 30));
    }

    private void addPage(final WindowInsetsCompat returned) {
        View page = new View(pager.getContext());
        ViewCompat.setOnApplyWindowInsetsListener(page, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                given.add(insets.getSystemWindowInsets());
                return returned;
            }
        });
        pager.addView(page);
    }

    @Test
    public void keepsEachSidesSmallestInsetOfThePages() {
        addPage(insets(10, 0, 10, 30));
        addPage(insets(5, 24, 10, 40));
        WindowInsetsCompat result = dispatchToPager();
        // Left min(10, 5) = 5, top min(0, 24) = 0, right min(10, 10) = 10, bottom min(30, 40) =
        // 30.
        assertEquals(Insets.of(5, 0, 10, 30), result.getSystemWindowInsets());
        // Both pages got the pager's insets (the platform then hands the result on to the pages again).
        assertEquals(Arrays.asList(Insets.of(10, 24, 10, 30), Insets.of(10, 24, 10, 30)), given.subList(0, 2));
    }

    @Test
    public void passesConsumedInsetsOnWithoutReachingThePages() {
        addPage(insets(0, 0, 0, 0));
        // With fitsSystemWindows set, the dispatch comes back consumed and no page listener runs,
        // as the two assertions check.
        pager.setFitsSystemWindows(true);
        assertTrue(dispatchToPager().isConsumed());
        assertTrue(given.isEmpty());
    }
}
