/*
 * Immutable holder for one row of the notification table: the constructor sets all three values
 * once and the getters only read them back.
 */
package com.rallanor.rallanor.Model;

/**
 * One stored notification: title, message and the time it arrived.
 */
public class NotificationModel {

    private String notific_title;
    private String notific_message;
    /**
     * Kept as text; the messaging service fills it with local time formatted as yyyy-MM-dd
     * HH:mm:ss.
     */
    private String notific_timestamp;

    public NotificationModel(String notific_title, String notific_message, String notific_timestamp) {
        this.notific_title = notific_title;
        this.notific_message = notific_message;
        this.notific_timestamp = notific_timestamp;
    }

    public String getNotific_title() {
        return notific_title;
    }

    public String getNotific_message() {
        return notific_message;
    }

    public String getNotific_timestamp() {
        return notific_timestamp;
    }
}
