/*
 * Hosts the notification list fragment as the window's whole content.
 */
package com.rallanor.rallanor.Reciever;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rallanor.rallanor.Fragment.Notification_fragment;

/**
 * Lists the stored notifications by showing Notification_fragment.
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new Notification_fragment())
                    .commit();
        }
    }
}
