/*
 * Handles the two calls Firebase Cloud Messaging makes on the app's service. A new token is saved
 * under "regId" in the "a_firebase" preferences before a "registrationComplete" local broadcast
 * announces it. A message is stamped with the current local time and stored as a notification row,
 * and only then is a "pushNotification" broadcast sent carrying its text.
 */
package com.rallanor.rallanor.Reciever;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rallanor.rallanor.Database.DatabaseHelperFor_Notification;
import com.rallanor.rallanor.Model.NotificationModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Receives Firebase Cloud Messaging's calls: keeps the token as "regId" in "a_firebase" and stores
 * each message for the notification list, announcing both with local broadcasts.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("a_firebase", Context.MODE_PRIVATE);
        // commit writes synchronously, so a receiver that reads "regId" on the broadcast finds the
        // new token.
        pref.edit().putString("regId", token).commit();

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String message = data.get("message");
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        DatabaseHelperFor_Notification.addnotification(getApplicationContext(),
                new NotificationModel(data.get("title"), message, timestamp));

        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        // Sent after the insert, so a receiver that reloads the list already finds the new row.
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }
}
