package com.rallanor.rallanor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.rallanor.rallanor.Activity.MainActivity;
import com.rallanor.rallanor.Utility.NotificationUtils;
import com.rallanor.rallanor.Utility.Utilities;

public class Splash extends Activity {

    private static final String TAG = Splash.class.getSimpleName();
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private Handler handler = new Handler();
    SharedPreferences prefs = null;
    String txtRegId, txtMessage;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.makefullscreen();
        this.setContentView(R.layout.splash);


        // This preferences file holds only the "firstrun" flag; the reg id is read from a
        // different file, "a_firebase".
        prefs = this.getSharedPreferences("com.unityhospitalhs.unityhos", Context.MODE_PRIVATE);
        // One receiver serves both actions; it is registered per filter in onResume and removed
        // from all of them in onPause.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // registration done
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                    // Runs before the delayed hand-off, so the reg id is logged even if the
                    // activity is left early.
                    displayFirebaseRegId();
                    delayIntentHandler();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");

                    // Stored only in a field; nothing on this screen displays it.
                    txtMessage = message;

                }
            }
        };
    }

    /**
     * Fetches reg id from shared preferences
     * and logs it
     */
    public void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("a_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        Log.e(TAG, "Firebase reg id: " + regId);
        System.out.println("firebase:" + regId);

        txtRegId = regId;

    }

    /**
     * Opens MainActivity after 3000 ms and finishes this activity, so Back does not return to the
     * splash.
     */
    public void delayIntentHandler() {
        handler.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                        finish();

                    }
                }, 3000);
    }



    private void makefullscreen() {
        // Window features must be requested before setContentView, which is why onCreate calls
        // this first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The flag is used as both value and mask, so only that one window flag is set and the
        // rest are left unchanged.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();



        // On first run the splash waits for "registrationComplete" before moving on; on later runs
        // it moves on after the delay without waiting.
        if (prefs.getBoolean("firstrun", true)) {
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));

            // commit() writes synchronously, so the flag is stored before the activity can be
            // paused or killed.
            prefs.edit().putBoolean("firstrun", false).commit();

            // A token stored before the receiver was registered is handled as if it came now; with
            // no network none will come, so the splash moves on after the delay.
            if (getSharedPreferences("a_firebase", Context.MODE_PRIVATE).getString("regId", null) != null)
                mRegistrationBroadcastReceiver.onReceive(this, new Intent("registrationComplete"));
            else if (!Utilities.getInstance(getApplicationContext()).isNetAvailable())
                delayIntentHandler();
        } else {
            delayIntentHandler();
        }

        // Registered on every resume, first run or not, so the receiver is always unregistered
        // cleanly in onPause.
        LocalBroadcastManager.getInstance(getApplicationContext()).
                registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));

        NotificationUtils.clearNotifications(getApplicationContext());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the receiver from both filters, so a "registrationComplete" that arrives while
        // paused is missed; the next resume, no longer a first run, moves on after the delay.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mRegistrationBroadcastReceiver);
        // A pending hand-off is dropped, so MainActivity is not opened from the background, nor
        // twice when the next resume posts it again.
        handler.removeCallbacksAndMessages(null);
    }



}
