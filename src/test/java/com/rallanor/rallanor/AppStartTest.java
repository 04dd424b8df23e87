/*
 * Drives the splash screen on Robolectric's simulated clock. The first test follows a first run:
 * the launcher activity waits, a token is handed to the declared messaging service, then the test
 * checks the logs, the move to MainActivity and the home page loaded. The other tests cover a
 * first run that moves on at once, with a token already stored or no network, and a later run that
 * clears the status bar before a fixed delay.
 */
package com.rallanor.rallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.rallanor.rallanor.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a user does, on a first run: the launcher activity that the manifest names,
 * then FCM's part, a new token delivered to the messaging service that the manifest declares.
 * README: mvn -B test -Dtest=AppStartTest#firstRunWaitsForTheTokenThenOpensHome
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunWaitsForTheTokenThenOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // The launcher is taken from the manifest, so the test follows whichever activity the
        // package declares for launch rather than a fixed class.
        Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getLocalClassName());

        // Five simulated seconds exceed the delay a later run waits, so a splash still open here
        // is waiting on the token, not on that timer.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse("the first run waits for the token", splash.isFinishing());

        // The service is found the way FCM finds it, by the MESSAGING_EVENT intent filter in this
        // package; get(0) takes the first match and throws if none is declared.
        String serviceName = packageManager.queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0)
                .get(0).serviceInfo.name;
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(serviceName).asSubclass(Service.class)).create().get();
        // A random token makes the log check below match only this run's value.
        String token = UUID.randomUUID().toString();
        service.onNewToken(token);
        // Runs the queued main-thread work, including delivery of any local broadcast the service
        // sent.
        ShadowLooper.idleMainLooper();
        System.out.println("FCM delivered token " + token + " to " + serviceName);

        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("Subscribed to topic global")));
        assertTrue(ShadowLog.getLogsForTag("Splash").stream()
                .anyMatch(log -> log.msg.equals("Firebase reg id: " + token)));

        // Three more simulated seconds cover the splash's delay before it starts MainActivity and
        // finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String page = shadowOf((WebView) main.findViewById(R.id.webview_home)).getLastLoadedUrl();
        System.out.println("MainActivity shows Home: " + page);
        assertEquals("http://learning-centre.example/", page);
    }

    @Test
    public void firstRunMovesOnWithATokenThatCameEarlyOrWithoutNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // With a token already stored and no first-run flag written, the splash must move on
        // within three seconds and still subscribe to the topic.
        context.getSharedPreferences("a_firebase", Context.MODE_PRIVATE).edit().putString("regId", "early").commit();
        Splash splash = Robolectric.setupActivity(Splash.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("Subscribed to topic global")));

        // The second half removes the token, marks the app as on its first run and reports the
        // mobile network as disconnected; the splash must then finish without waiting for a token.
        context.getSharedPreferences("a_firebase", Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("com.unityhospitalhs.unityhos", Context.MODE_PRIVATE)
                .edit().putBoolean("firstrun", true).commit();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        splash = Robolectric.setupActivity(Splash.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunClearsTheStatusBarAndOpensHomeAfterThreeSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // firstrun false marks a later run; a notification is posted first so that clearing the
        // status bar can be observed.
        context.getSharedPreferences("com.unityhospitalhs.unityhos", Context.MODE_PRIVATE)
                .edit().putBoolean("firstrun", false).commit();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.notify(1, new Notification());

        Splash splash = Robolectric.setupActivity(Splash.class);
        // The status bar is already empty right after setup, so clearing happens during creation,
        // not after the delay.
        assertEquals(0, shadowOf(notificationManager).size());
        // Nothing is started after two seconds but MainActivity is started after three, which pins
        // the delay between two and three simulated seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
