/*
 * Checks the first-launch intro. The first WelcomeActivity shows its start button and stays open,
 * and a tap on that button clears the first-launch flag and moves to MainActivity. Any later
 * WelcomeActivity moves to MainActivity at once.
 */
package com.dalnetor.homeworkoutnoequipments.IntroSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnetor.homeworkoutnoequipments.MainActivity;
import com.dalnetor.homeworkoutnoequipments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstLaunchShowsIntroAndLaterLaunchesGoStraightToMain() {
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = first.get();
        assertNotNull(welcome.findViewById(R.id.btn_start));
        assertFalse(welcome.isFinishing());

        welcome.findViewById(R.id.btn_start).performClick();
        assertFalse(new PrefManager(welcome).isFirstTimeLaunch());
        assertMainStarted(welcome);

        // Depends on the first-launch flag that the tap stored, as read back above.
        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertMainStarted(next);
    }

    private static void assertMainStarted(WelcomeActivity activity) {
        // Takes and removes the next started intent; if none was started it is null and the check
        // throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
