package com.rallanor.rallanor.Fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.rallanor.rallanor.R;
import com.rallanor.rallanor.Utility.Utilities;

/**
 * Home screen showing the site's front page, with a progress dialog while each page loads.
 */
public class Home_fragment extends Fragment {

    WebView home_webview;
    ProgressDialog dialog;

    public Home_fragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.home_fragment, container, false);
        home_webview=rootview.findViewById(R.id.webview_home);
        // Set before any load here, unlike the other web view screens, so the first page runs with
        // JavaScript.
        home_webview.getSettings().setJavaScriptEnabled(true);

        // Without a network the web view stays blank and no client is set.
        if(Utilities.getInstance(getActivity()).isNetAvailable()) {

            loadFrontPage();
        }
        else
            Utilities.getInstance(getActivity()).errornetwork();

        return rootview;
    }
    private void loadFrontPage() {

        // The client must be set before loadUrl so the first page start shows the dialog.
        home_webview.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // A new dialog is made on each page start; the one still open from an earlier start
                // is dismissed first, as the field keeps only the latest for the finish and error
                // handlers.
                if (dialog != null)
                    dialog.dismiss();
                dialog = ProgressDialog.show(getActivity(), null, "Please wait... Loading...");
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url)
            {

                dialog.dismiss();
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // On any load error the user is told and the front page is loaded again, unless the
                // front page itself failed, so a failing front page is not reloaded without end.
                dialog.dismiss();
                Toast.makeText(getActivity(),"The Requested Page Does Not Exist",Toast.LENGTH_LONG).show();
                if (!"http://learning-centre.example/".equals(failingUrl))
                    home_webview.loadUrl("http://learning-centre.example/" );
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        home_webview.loadUrl("http://learning-centre.example/");

        // These settings take effect after the first load call, so they apply as the page lays
        // out.
        home_webview.getSettings().setLoadWithOverviewMode(true);
        home_webview.getSettings().setUseWideViewPort(true);
    }
}
