package com.rallanor.rallanor.Model;

/**
 * A notification kept in the local table: title and message only.
 */
public class LocalNotificationModel {

    private String notific_title;
    private String notific_message;

    /**
     * No timestamp, unlike NotificationModel; both values are kept as given, null included.
     */
    public LocalNotificationModel(String notific_title, String notific_message) {
        this.notific_title = notific_title;
        this.notific_message = notific_message;
    }

    public String getNotific_title() {
        return notific_title;
    }

    public String getNotific_message() {
        return notific_message;
    }
}
