/*
 * Checks the local notification table as a store read for its latest entry. A read returns null
 * when the table is empty, returns the entry added last after two inserts, and returns null again
 * once the table is deleted. Setting up the details activity gives the helper a Context with the
 * app's database.
 */
package com.rallanor.rallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallanor.rallanor.Activity.NotificationDetails;
import com.rallanor.rallanor.Database.DatabaseHelperFor_LocalNotification;
import com.rallanor.rallanor.Model.LocalNotificationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationStoreTest {

    @Test
    public void keepsTheLastEntryUntilCleared() {
        NotificationDetails activity = Robolectric.setupActivity(NotificationDetails.class);
        assertNull(DatabaseHelperFor_LocalNotification.getNotificationOffline(activity));

        assertTrue(DatabaseHelperFor_LocalNotification.addnotification(activity, new LocalNotificationModel("First", "One")));
        // Both inserts report success, yet the read below returns only the second, so reads give
        // the newest entry rather than the first.
        assertTrue(DatabaseHelperFor_LocalNotification.addnotification(activity, new LocalNotificationModel("Second", "Two")));
        LocalNotificationModel last = DatabaseHelperFor_LocalNotification.getNotificationOffline(activity);
        assertEquals("Second", last.getNotific_title());
        assertEquals("Two", last.getNotific_message());

        DatabaseHelperFor_LocalNotification.deleteTable(activity);
        assertNull(DatabaseHelperFor_LocalNotification.getNotificationOffline(activity));
    }
}
