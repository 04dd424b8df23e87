/*
 * Starts a phone call to the centre's number as soon as the fragment is created, after checking
 * the CALL_PHONE permission. With the permission it fires an ACTION_CALL intent; without it, it
 * only asks the host activity to request the permission.
 */
package com.rallanor.rallanor.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.rallanor.rallanor.R;

/**
 * Places a call to the centre's number; without the CALL_PHONE permission it asks for it again.
 */
public class callnow_fragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + getString(R.string.centre_phone_number)));
            startActivity(callIntent);
        } else {
            // The request goes through the activity, so the grant result arrives at the activity's
            // onRequestPermissionsResult with request code 1; this branch places no call.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }
}
