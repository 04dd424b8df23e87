package com.rallanor.rallanor.Model;

/**
 * One stored notification: title, message and the time it arrived.
 */
public class NotificationModel {

    private String notfic_title;
    private String notific_message;
    private String notific_timestamp;

    public NotificationModel(String notfic_title, String notific_message, String notific_timestamp) {
        this.notfic_title = notfic_title;
        this.notific_message = notific_message;
        this.notific_timestamp = notific_timestamp;
    }

    public String getNotfic_title() {
        return notfic_title;
    }

    public String getNotific_message() {
        return notific_message;
    }

    public String getNotific_timestamp() {
        return notific_timestamp;
    }
}
