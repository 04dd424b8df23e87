package com.rallanor.rallanor.Model;

/**
 * A notification kept in the local table: title and message only.
 */
public class LocalNotificationModel {

    private String notfic_title;
    private String notific_message;

    public LocalNotificationModel(String notfic_title, String notific_message) {
        this.notfic_title = notfic_title;
        this.notific_message = notific_message;
    }

    public String getNotfic_title() {
        return notfic_title;
    }

    public String getNotific_message() {
        return notific_message;
    }
}
