/*
 * Exercises MainActivity's navigation drawer and WebView pages, each test on a fresh activity from
 * setUp. choose opens the drawer, fires a menu item as a tap would and waits until the drawer has
 * slid shut, so every selection is also checked to close it. The tests cover the home page's
 * progress dialog and error handling, one page per drawer item, the network error dialog, the back
 * key, the call item and the toolbar image that opens the notification list.
 */
package com.rallanor.rallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rallanor.rallanor.Activity.MainActivity;
import com.rallanor.rallanor.Reciever.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String SITE = "http://learning-centre.example/";
    /**
     * Each row pairs a drawer menu item with the WebView its page uses and the URL it must load
     * under the site root; nav_home is left out and checked separately.
     */
    private static final Object[][] PAGES = {
            {R.id.nav_aboutus, R.id.webview_aboutus, SITE + "about-us/"},
            {R.id.nav_services, R.id.webview_services, SITE + "services/"},
            {R.id.nav_courses, R.id.webview_courses, SITE + "courses/"},
            {R.id.nav_downloads, R.id.webview_downloads, SITE + "downloads/"},
            {R.id.nav_results, R.id.webview_results, SITE + "results/"},
            {R.id.nav_latestnews, R.id.webview_news, SITE + "news/"},
            {R.id.nav_contactus, R.id.webview_contactus, SITE + "contact-us/"},
    };

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private void choose(int itemId) {
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the menu's item selection as a tap on the item would.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Robolectric draws no frames: one scroll step after the animation's time ends the slide. */
    private void settleDrawer() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private String loadedUrl(int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void homeLoadsTheFrontPageWithAProgressDialogAndReloadsItAfterAnotherPageFails() {
        WebView webView = activity.findViewById(R.id.webview_home);
        assertEquals(SITE, loadedUrl(R.id.webview_home));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The progress dialog appears when a page starts and is gone when it finishes.
        client.onPageStarted(webView, SITE, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        client.onPageFinished(webView, SITE);
        assertFalse(progress.isShowing());
        // Two starts with one finish, as a redirect produces, must leave no dialog showing, so a
        // second start may not open a dialog that nothing dismisses.
        client.onPageStarted(webView, SITE, null);
        client.onPageStarted(webView, SITE + "redirected/", null);
        client.onPageFinished(webView, SITE + "redirected/");
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }

        // A failed load of another URL hides the dialog, shows a toast and reloads the front page,
        // which is why the last loaded URL is the site root again.
        webView.loadUrl(SITE + "missing/");
        client.onPageStarted(webView, SITE + "missing/", null);
        client.onReceivedError(webView, WebViewClient.ERROR_FILE_NOT_FOUND, "Not found", SITE + "missing/");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The Requested Page Does Not Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(SITE, loadedUrl(R.id.webview_home));

        webView.loadUrl("about:blank"); // marks the last request, so a new load of the front page shows
        // Here the error names the front page itself, the case that skips the reload.
        client.onPageStarted(webView, SITE, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "Offline", SITE);
        assertEquals("a failing front page is not reloaded", "about:blank", loadedUrl(R.id.webview_home));
    }

    @Test
    public void eachDrawerItemShowsItsPageAndHomeComesBack() {
        // Items are chosen in table order within one activity, so each page must load even after
        // others were shown.
        for (Object[] page : PAGES) {
            choose((Integer) page[0]);
            assertEquals(page[2], loadedUrl((Integer) page[1]));
        }
        choose(R.id.nav_home);
        assertEquals(SITE, loadedUrl(R.id.webview_home));

        // Choosing home while home is already shown must add no back-stack entry.
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();
        choose(R.id.nav_home);
        assertEquals(entries, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void withoutNetworkEveryPageShowsTheErrorDialog() {
        ConnectivityManager connectivityManager = activity.getSystemService(ConnectivityManager.class);
        // MainActivity is rebuilt after the network is marked disconnected, and its home page then
        // loads nothing, so the connection is checked while the activity is created.
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        activity = Robolectric.setupActivity(MainActivity.class);
        drawer = activity.findViewById(R.id.drawer_layout);
        assertNull(loadedUrl(R.id.webview_home));

        for (Object[] page : PAGES) {
            // Clearing the recorded dialogs makes getLatestDialog below refer to this item's
            // dialog, not one left from the previous item.
            ShadowDialog.reset();
            choose((Integer) page[0]);
            assertNull(loadedUrl((Integer) page[1]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Error in Network connection",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and the activity keeps running.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callNowCallsTheCentre() {
        // Granting CALL_PHONE first sends the call fragment down its calling branch instead of the
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        choose(R.id.nav_callnow);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from the same string resource the fragment reads, so the check holds
        // for whatever number the resources define.
        assertEquals("tel:" + activity.getString(R.string.centre_phone_number), call.getDataString());
    }

    @Test
    public void theToolbarImageOpensTheNotificationList() {
        activity.findViewById(R.id.imgd).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
