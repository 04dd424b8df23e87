/*
 * Keeps received notifications in a notification table with three TEXT columns (title, message and
 * timestamp) and no key or ordering column. Each static method opens a writable database through
 * DatabaseHelper and closes it before returning. addnotification writes one row,
 * getNotificationOffline turns every row into a NotificationModel, and deleteTable clears the
 * rows. Notification_fragment reads this list to fill its ListView.
 */
package com.rallanor.rallanor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.rallanor.rallanor.Model.NotificationModel;

import java.util.ArrayList;

public class DatabaseHelperFor_Notification {
    private static final String KEY_NOTIFICATION_TITLE = "notific_title";
    private static final String KEY_NOTIFICATION_MESSAGE = "notific_message";
    private static final String KEY_NOTIFICATION_TIMESTAMP = "notific_timestamp";
    public static final String TABLE_NOTIFICATION_VIEW="notification";
    /**
     * Expands to CREATE TABLE notification(notific_title TEXT,notific_message
     * TEXT,notific_timestamp TEXT ).
     */
    public static final String CREATE_TABLE_NOTIFIC="CREATE TABLE "
            + TABLE_NOTIFICATION_VIEW + "("+ KEY_NOTIFICATION_TITLE + " TEXT,"+ KEY_NOTIFICATION_MESSAGE + " TEXT," +
            KEY_NOTIFICATION_TIMESTAMP + " TEXT )";

    public static boolean addnotification(Context context, NotificationModel model){
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if(db !=null)
        {
            ContentValues values = new ContentValues();
            values.put(KEY_NOTIFICATION_TITLE,  model.getNotific_title());
            values.put(KEY_NOTIFICATION_MESSAGE,   model.getNotific_message());
            // The timestamp is stored as whatever text the model holds; nothing here converts or
            // checks it.
            values.put(KEY_NOTIFICATION_TIMESTAMP,   model.getNotific_timestamp());

            long rowId = db.insert(TABLE_NOTIFICATION_VIEW, null, values);
            db.close();
            // insert returns -1 on failure, so a positive row id is the only case that returns
            // true.
            if(rowId>0)
            {
                Log.d("databaseprofile","notific insert completed");
                return true;
            }
            else
                return false;
        }
        else
            db.close();
        return false;
    }
    /**
     * Returns a list in every path shown: an empty table or a null cursor gives an empty list.
     * Rows come in whatever order SQLite returns them, since the query has no ORDER BY.
     */
    public static ArrayList<NotificationModel> getNotificationOffline(Context context){
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        ArrayList<NotificationModel> notificationModelArrayList = new ArrayList<>();
        NotificationModel  notificationModel;
        notificationModel=null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if(db != null)
        {

            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NOTIFICATION_VIEW , null);

            if(cursor!=null )
            {


                // moveToFirst is false for an empty result, which skips the do-while. Without this
                // check the loop body would read from an invalid cursor position.
                if(cursor.moveToFirst()){
                    do {


                        notificationModel= new NotificationModel(
                                cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFICATION_TITLE)),
                                cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFICATION_MESSAGE)),
                                cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFICATION_TIMESTAMP)) );
                        // Each row gets its own model, so three rows in the table give a list of
                        // three separate entries.
                        notificationModelArrayList.add(notificationModel);

                    } while (cursor.moveToNext());
                }
                cursor.close();

            }
        }
        db.close();
        return notificationModelArrayList;
    }

    public static void deleteTable(FragmentActivity context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes all rows but keeps the table, so addnotification still works afterwards.
        db.execSQL("delete from "+TABLE_NOTIFICATION_VIEW);
        db.close();
    }
}
