/*
 * Stores notifications in a localnotification table with two TEXT columns, title and message, and
 * no key, so duplicate rows are kept. Each static method opens its own writable database through
 * DatabaseHelper and closes it before returning. addnotification inserts one row,
 * getNotificationOffline reads the rows back into one model, and deleteTable removes every row but
 * keeps the table.
 */
package com.rallanor.rallanor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.rallanor.rallanor.Model.LocalNotificationModel;

public class DatabaseHelperFor_LocalNotification {

    private static final String KEY_LOCAL_NOTIFICATION_TITLE = "notification_title";
    private static final String KEY_LOCAL_NOTIFICATION_MESSAGE = "notification_message";
    public static final String TABLE_LOCAL_NOTIFICATION_VIEW="localnotification";
    /**
     * Expands to CREATE TABLE localnotification(notification_title TEXT,notification_message TEXT
     * ).
     */
    public static final String CREATE_TABLE_NOTIFIC_VIEW="CREATE TABLE "
            + TABLE_LOCAL_NOTIFICATION_VIEW + "("+ KEY_LOCAL_NOTIFICATION_TITLE + " TEXT,"+ KEY_LOCAL_NOTIFICATION_MESSAGE + " TEXT "+")";

    public static boolean addnotification(Context context, LocalNotificationModel model){
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if(db !=null)
        {
            ContentValues values = new ContentValues();
            values.put(KEY_LOCAL_NOTIFICATION_TITLE,  model.getNotific_title());
            values.put(KEY_LOCAL_NOTIFICATION_MESSAGE,   model.getNotific_message());

            // SQLiteDatabase.insert returns -1 when the insert fails, so only a positive row id
            // counts as success and yields true.
            long rowId = db.insert(TABLE_LOCAL_NOTIFICATION_VIEW, null, values);
            db.close();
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
     * Returns a single model, not a list. With an empty table the loop never runs and the result
     * stays null, so callers must check for null.
     */
    public static LocalNotificationModel getNotificationOffline(Context context){
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        LocalNotificationModel  notificationModel;
        notificationModel=null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if(db != null)
        {

            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LOCAL_NOTIFICATION_VIEW , null);

            if(cursor!=null )
            {


                if(cursor.moveToFirst()){
                    // only the last row is kept
                    do {


                        // getColumnIndexOrThrow throws IllegalArgumentException if a column name
                        // does not match the table, instead of reading a wrong index.
                        notificationModel = new LocalNotificationModel(
                                cursor.getString(cursor.getColumnIndexOrThrow(KEY_LOCAL_NOTIFICATION_TITLE)),
                                cursor.getString(cursor.getColumnIndexOrThrow(KEY_LOCAL_NOTIFICATION_MESSAGE)));

                    } while (cursor.moveToNext());
                }
                cursor.close();

            }
        }
        db.close();
        return  notificationModel ;
    }

    public static void deleteTable(FragmentActivity context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A DELETE with no WHERE clause empties the table but leaves its schema in place, so later
        // inserts still work.
        db.execSQL("delete from "+ TABLE_LOCAL_NOTIFICATION_VIEW);
        db.close();
    }
}
