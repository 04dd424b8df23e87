/*
 * Keeps one shared helper that swaps the fragment shown in the home frame, checks whether Wi-Fi or
 * mobile data is connected, and shows a network error dialog. getInstance must be called before
 * isNetAvailable or errornetwork, because it stores the context they use, and each call replaces
 * that context for every holder of the instance.
 */
package com.rallanor.rallanor.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.rallanor.rallanor.R;

public class Utilities {
    private static Utilities mUtilities;
    private static Context mContext;
    public static String PREFS_LOGIN_STATUS  = "LOGIN";
    public static int admin_id = 5;


    public static Utilities getInstance(Context applicationContext) {
        mContext = applicationContext;
        if (mUtilities == null) {
            mUtilities = new Utilities();
        }
        return mUtilities;
    }

    public void changeHomeFragment(Fragment fragment, String fragmentTag, FragmentActivity activity) {
        if (fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Adding to the back stack under the tag lets Back bring the previous fragment back
            // into frame_home.
            fragmentManager.beginTransaction()
                    .addToBackStack(fragmentTag)
                    .replace(R.id.frame_home, fragment, fragmentTag)
                    .commit();
        } else {
            // error in creating fragment
            Log.e("HomeActt", "Error in creating fragment");
        }
    }

    public Boolean isNetAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network may be absent on the device and give a null NetworkInfo; the other
            // one still counts.
            if ((wifiInfo != null && wifiInfo.isConnected()) || (mobileInfo != null && mobileInfo.isConnected())) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    public void errornetwork() {
        AlertDialog.Builder builder =new AlertDialog.Builder(mContext);
        // With no buttons set and cancelling turned off, Back and taps outside the dialog leave it
        // showing.
        builder.setCancelable(false);
        builder.setMessage("Error in Network connection");
        builder.create().show();
    }
}
