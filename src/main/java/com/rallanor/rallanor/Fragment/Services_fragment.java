/*
 * Shows the site's services page in a WebView if a network is available according to Utilities.
 * When it is not, nothing loads and Utilities.errornetwork() handles the offline case.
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

public class Services_fragment extends Fragment {

    WebView webViewservices;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.services_fragment, container, false);
        webViewservices = rootview.findViewById(R.id.webview_services);

        // The decision is made once per view creation. A connection restored afterwards leaves the
        // view empty until onCreateView runs again.
        if(Utilities.getInstance(getActivity()).isNetAvailable())
        {
            webViewservices.loadUrl("http://learning-centre.example/services/");
            webViewservices.getSettings().setJavaScriptEnabled(true);
        }
        else
            Utilities.getInstance(getActivity()).errornetwork();
        return rootview;
    }
}
