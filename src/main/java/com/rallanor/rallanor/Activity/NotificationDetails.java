/*
 * Shows a notification's title and content, read from the starting intent's "title" and "content"
 * extras, in two text views. A missing extra yields null for that view.
 */
package com.rallanor.rallanor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.rallanor.rallanor.R;

public class NotificationDetails extends AppCompatActivity {

    TextView head,data;
    String title, desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationview);



        head =findViewById(R.id.txt_notificationhead);
        data = findViewById(R.id.txt_notificationdesc);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        desc= intent.getStringExtra("content");

        head.setText(title);
        data.setText(desc);

    }
}
