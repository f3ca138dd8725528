/*
 * Checks the application object's start-up: the instance and context it publishes, the activity
 * list its lifecycle tracker keeps, and the exit that follows once no activity is in the
 * foreground and the tracker's countdown runs out. The tracker is read from a private static
 * field, and one plain Activity is driven through setup, pause and stop.
 */
package com.bj.subway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startSetsUpTheMainProcessAndExitsAfterTheBackgroundCountdown() throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(application, MyApplication.getInstance());
        assertNotNull(MyApplication.context);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup() has taken the activity to resumed, so the tracker counts it as the one activity
        // in the foreground.
        LifecycleTracker tracker = lifecycleTracker();
        assertEquals(1, tracker.activityCount);
        assertTrue(application.activities.contains(controller.get()));

        controller.pause().stop();
        assertEquals(0, tracker.activityCount);
        // The countdown ticks once a second from 120 s; let it run out on the next tick.
        tracker.millisRemaining = 1000;
        // The sleep lets real time pass the next tick, and idling the main looper then runs what
        // was posted to it, so the expiry is handled before the checks below.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertFalse(application.activities.contains(controller.get()));
    }

    /**
     * getDeclaredField reaches the private field; get(null) works only because the field is
     * static.
     */
    private static LifecycleTracker lifecycleTracker() throws Exception {
        Field field = MyApplication.class.getDeclaredField("lifecycleTracker");
        field.setAccessible(true);
        return (LifecycleTracker) field.get(null);
    }
}
