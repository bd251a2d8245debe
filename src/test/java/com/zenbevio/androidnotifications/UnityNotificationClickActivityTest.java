/*
 * Robolectric tests of the activity that handles a notification tap. Each test optionally
 * registers a MAIN/LAUNCHER activity in the shadow package manager, then starts the activity with
 * an intent carrying a notification id and a data extra. The tests check that the tapped
 * notification is cancelled, the launcher is started with NEW_TASK and SINGLE_TOP, and the
 * activity finishes. They also check that consumeLastClick returns the click as "id\ndata" once
 * and null after that.
 */
package com.zenbevio.androidnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityNotificationClickActivityTest {
    /**
     * The same application context is passed to consumeLastClick, so the tests read back the click
     * the activity stored for this app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A MAIN/LAUNCHER activity in the app's package, where the Unity app's would be. */
    private ComponentName registerLauncher() {
        ComponentName launcher = new ComponentName(app, "com.unity3d.player.UnityPlayerActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    /**
     * These extra keys are what the activity reads; id 7 with data "promo" comes back as
     * "7\npromo".
     */
    private static Intent tap(int id, String data) {
        return new Intent().putExtra("com.zenbevio.NotificationID", id).putExtra("data", data);
    }

    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(UnityNotificationClickActivity.class, intent).setup().get();
    }

    @Test
    public void tapCancelsItsNotificationOpensLauncherAndIsReadOnce() {
        ComponentName launcher = registerLauncher();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Two notifications are posted so the test can show that only id 7 is cancelled and one
        // remains.
        manager.notify(7, new Notification());
        manager.notify(8, new Notification());

        Activity activity = start(tap(7, "promo"));

        assertNull(shadowOf(manager).getNotification(7));
        assertEquals(1, shadowOf(manager).size());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher, opened.getComponent());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking checks that both flags are set while allowing any other flags.
        assertEquals(flags, opened.getFlags() & flags);
        assertTrue(activity.isFinishing());
        assertEquals("7\npromo", UnityNotificationClickActivity.consumeLastClick(app));
        // The first read consumed the click, so a second read finds nothing.
        assertNull(UnityNotificationClickActivity.consumeLastClick(app));
    }

    @Test
    public void newTapOnRunningInstanceIsTheOneRead() {
        registerLauncher();
        // newIntent delivers a second tap to the running instance, and its click replaces the
        // first one.
        Robolectric.buildActivity(UnityNotificationClickActivity.class, tap(1, "first")).setup()
                .newIntent(tap(2, "second"));
        assertEquals("2\nsecond", UnityNotificationClickActivity.consumeLastClick(app));
    }

    @Test
    public void clickWithoutIdOrDataIsNotReported() {
        registerLauncher();
        // With no id extra the click is not stored; with empty data (next start) it is not stored
        // either.
        start(new Intent().putExtra("data", "promo"));
        assertNull(UnityNotificationClickActivity.consumeLastClick(app));
        start(tap(3, ""));
        assertNull(UnityNotificationClickActivity.consumeLastClick(app));
    }

    @Test
    public void withoutLauncherActivityFinishesAndStartsNothing() {
        // No launcher is registered here, so nothing is started but the activity still finishes.
        Activity activity = start(tap(4, "promo"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
