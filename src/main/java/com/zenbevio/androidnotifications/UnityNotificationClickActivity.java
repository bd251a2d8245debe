/*
 * Records a tapped notification and then opens the app. storeClickAndOpenApp cancels the
 * notification, saves its id and data to private preferences, starts the launcher activity and
 * finishes; consumeLastClick later reads the saved click once, returning it as "id\ndata" and
 * clearing it.
 */
package com.zenbevio.androidnotifications;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

/**
 * Activity that stores the most recent notification click and then
 * launches the app's own launcher activity.
 */
public class UnityNotificationClickActivity extends Activity {
    private static final String PREFERENCES_NAME = "makej_notification_click";
    private static final String KEY_CLICK_ID = "click_id";
    private static final String KEY_CLICK_DATA = "click_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeClickAndOpenApp(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Taps that reach an already running instance arrive here instead of onCreate, so both
        // paths share the same handling.
        storeClickAndOpenApp(intent);
    }

    private void storeClickAndOpenApp(Intent intent) {
        int notificationId = intent.getIntExtra("com.zenbevio.NotificationID", -1);
        String intentData = intent.getStringExtra("data");

        // A missing id extra yields the -1 default, so no notification is cancelled, though the
        // click is still stored.
        if (notificationId >= 0) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }

        // commit writes synchronously, so the values are saved before the app is launched and can
        // read them.
        getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE)
                .edit()
                .putInt(KEY_CLICK_ID, notificationId)
                .putString(KEY_CLICK_DATA, intentData)
                .commit();

        Log.e("UnityNotifications", "Stored notification click before app launch. ID=" + notificationId + ", IntentData='" + intentData + "'.");

        Intent appIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (appIntent == null) {
            Log.e("UnityNotifications", "Could not find application launch activity.");
            finish();
            return;
        }

        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(appIntent);
        finish();
    }

    public static String consumeLastClick(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
        int notificationId = preferences.getInt(KEY_CLICK_ID, -1);
        String intentData = preferences.getString(KEY_CLICK_DATA, null);

        // Without a valid id and non-empty data this returns null and leaves the preferences
        // untouched.
        if (notificationId < 0 || intentData == null || intentData.length() == 0) {
            return null;
        }

        preferences.edit().clear().commit();
        // For example, id 7 with data "abc" returns "7\nabc", after the stored click was cleared
        // so it is returned only once.
        return notificationId + "\n" + intentData;
    }
}
