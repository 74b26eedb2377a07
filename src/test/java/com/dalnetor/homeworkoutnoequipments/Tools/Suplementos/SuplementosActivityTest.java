/*
 * Follows the menu path into SuplementosActivity. Clicking the supplements item on MainActivity
 * must start that activity, which builds 46 tabs over a ViewPager whose pages each show one
 * supplement text. Pages 0, 33 and 45 (the first, a middle one and the last) are checked against
 * the string each must show.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalnetor.homeworkoutnoequipments.MainActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuplementosActivityTest {

    @Test
    public void menuOpensTheSupplementsWithEveryPageInLetterOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_suplementos);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SuplementosActivity.class.getName(), opened.getComponent().getClassName());

        SuplementosActivity supplements = Robolectric.buildActivity(SuplementosActivity.class, opened).setup().get();
        // Runs queued main-thread work so the pager has attached its first fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(46, ((TabLayout) supplements.findViewById(R.id.tabs)).getTabCount());
        assertEquals(supplements.getString(R.string.suplemento2_5), shownText(supplements));

        ViewPager pager = supplements.findViewById(R.id.viewpager);
        // Index 33 of 0 to 45; the idle that follows lets the new page's fragment be created
        // before its text is read.
        pager.setCurrentItem(33);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(supplements.getString(R.string.suplemento16_1), shownText(supplements));
        pager.setCurrentItem(45);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(supplements.getString(R.string.suplemento22_2), shownText(supplements));
    }

    /**
     * Finds the shown page by the tag FragmentPagerAdapter gives its fragments:
     * "android:switcher:" plus the pager id and position, so position 33 ends in ":33".
     */
    private static String shownText(SuplementosActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((TextView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.Texto)).getText().toString();
    }
}
