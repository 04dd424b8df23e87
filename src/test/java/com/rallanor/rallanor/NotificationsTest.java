/*
 * Follows a push message from the messaging service to the screen. The message is announced to a
 * running splash screen and appears as one list row with title, text and a formatted timestamp.
 * Clicking the row's details view opens its details screen. A second test checks that the list is
 * hidden when nothing is stored.
 */
package com.rallanor.rallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.rallanor.rallanor.Activity.NotificationDetails;
import com.rallanor.rallanor.Reciever.MyFirebaseMessagingService;
import com.rallanor.rallanor.Reciever.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aPushMessageIsAnnouncedListedAndOpensItsDetails() {
        // The splash is set up before the message arrives so it is running when the broadcast is
        // sent; its txtMessage field records the text it received.
        Splash splash = Robolectric.setupActivity(Splash.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Exam dates");
        data.put("message", "Exams start on Monday");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // Local broadcasts are delivered through the main looper, so it must run before the splash
        // has the text.
        ShadowLooper.idleMainLooper();
        assertEquals("Exams start on Monday", splash.txtMessage);

        NotificationActivity activity = Robolectric.setupActivity(NotificationActivity.class);
        ListView list = activity.findViewById(R.id.notificlist_item);
        // Exactly one row, since each Robolectric test starts with a fresh application and an
        // empty database.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Exam dates", text(row, R.id.txt_notificationhead));
        assertEquals("Exams start on Monday", text(row, R.id.txt_notification));
        // The pattern matches the service's yyyy-MM-dd HH:mm:ss stamp without fixing the time.
        assertTrue(text(row, R.id.txt_notificattimestamp).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        row.findViewById(R.id.details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationDetails.class.getName(), details.getComponent().getClassName());
        // The details activity is built from the intent the click started, as the system would
        // launch it.
        NotificationDetails detailsActivity = Robolectric.buildActivity(NotificationDetails.class, details).setup().get();
        assertEquals("Exam dates", text(detailsActivity.getWindow().getDecorView(), R.id.txt_notificationhead));
        assertEquals("Exams start on Monday", text(detailsActivity.getWindow().getDecorView(), R.id.txt_notificationdesc));
    }

    @Test
    public void withNothingStoredTheListIsHidden() {
        NotificationActivity activity = Robolectric.setupActivity(NotificationActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.notificlist_item).getVisibility());
    }
}
