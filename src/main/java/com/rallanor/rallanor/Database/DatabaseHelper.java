/*
 * Opens the app's SQLite database under a fixed file name and schema version. When the file is
 * first created, it runs the table-creation SQL held by the two notification helpers, so both
 * tables exist before either helper uses them.
 */
package com.rallanor.rallanor.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates the notification and local notification tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "rallanor.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables are created in the same call, so a freshly created database holds both.
        db.execSQL(DatabaseHelperFor_Notification.CREATE_TABLE_NOTIFIC);
        db.execSQL(DatabaseHelperFor_LocalNotification.CREATE_TABLE_NOTIFIC_VIEW);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
