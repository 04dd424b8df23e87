/*
 * Loads the site's contact-us page into a WebView while the device is online. When Utilities
 * reports no network, the view stays empty and errornetwork() is called instead.
 */
package com.rallanor.rallanor.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rallanor.rallanor.R;
import com.rallanor.rallanor.Utility.Utilities;

public class Contactus_fragment extends Fragment {


    WebView webViewcontactus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.contactus_fragment, container, false);
        webViewcontactus = rootview.findViewById(R.id.webview_contactus);

        // Connectivity is tested only here, at view creation. Losing the network after this point
        // is not checked again by this fragment.
        if(Utilities.getInstance(getActivity()).isNetAvailable())
        {
            webViewcontactus.loadUrl("http://learning-centre.example/contact-us/");
            webViewcontactus.getSettings().setJavaScriptEnabled(true);
        }
        else
            Utilities.getInstance(getActivity()).errornetwork();
        return rootview;
    }
}
