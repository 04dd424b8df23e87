/*
 * Shows the site's news page in a WebView if Utilities reports an active network. Without one, the
 * page is skipped and Utilities.errornetwork() deals with the offline state.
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

public class Latestnews_fragment extends Fragment {


    WebView webViewnews;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.latestnews_fragment, container, false);
        webViewnews = rootview.findViewById(R.id.webview_news);

        // This is tested only at creation time. A network that returns later does not cause a load
        // until the view is created again.
        if(Utilities.getInstance(getActivity()).isNetAvailable())
        {
            webViewnews.loadUrl("http://learning-centre.example/news/");
            webViewnews.getSettings().setJavaScriptEnabled(true);
        }
        else
            Utilities.getInstance(getActivity()).errornetwork();
        return rootview;
    }
}
