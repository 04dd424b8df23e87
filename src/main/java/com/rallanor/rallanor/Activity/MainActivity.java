/*
 * Hosts the app's main screen: a toolbar, a navigation drawer and a frame whose fragment is
 * swapped through Utilities.changeHomeFragment, with each fragment tagged by its class name.
 * onCreate sets the layout, asks for permissions, shows the home fragment and wires up the drawer
 * toggle, the drawer menu and the notification icon. The drawer handler then replaces the fragment
 * by menu id and closes the drawer. The back key closes an open drawer before it leaves the
 * screen.
 */
package com.rallanor.rallanor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.rallanor.rallanor.Fragment.Aboutus_fragment;
import com.rallanor.rallanor.Fragment.Contactus_fragment;
import com.rallanor.rallanor.Fragment.Courses_fragment;
import com.rallanor.rallanor.Fragment.Downloads_fragment;
import com.rallanor.rallanor.Fragment.Home_fragment;
import com.rallanor.rallanor.Fragment.Latestnews_fragment;
import com.rallanor.rallanor.Fragment.Results_fragment;
import com.rallanor.rallanor.Fragment.Services_fragment;
import com.rallanor.rallanor.Fragment.callnow_fragment;
import com.rallanor.rallanor.R;
import com.rallanor.rallanor.Reciever.NotificationActivity;
import com.rallanor.rallanor.Utility.Utilities;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    ImageView imgNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which search this layout and would find nothing
        // before it is set.
        setContentView(R.layout.activity_main);
        imgNotifications = findViewById(R.id.imgd);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, so the menu inflated in onCreateOptionsMenu appears in
        // it and the drawer toggle can attach to it.
        setSupportActionBar(toolbar);

        // Asks for all three permissions in one prompt on every create, and the answer comes back
        // under request code 1.
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.INTERNET", "android.permission.CALL_PHONE",
                        "android.permission.ACCESS_FINE_LOCATION"},
                1);
        // The first fragment is added under the tag that the drawer handler looks up.
        Home_fragment home_fragment = new Home_fragment();
        Utilities.getInstance(MainActivity.this).changeHomeFragment(home_fragment, "Home_fragment", MainActivity.this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation button to the drawer, and the two strings describe its
        // open and close actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Brings the toggle icon in line with the drawer's current open or closed state, so the
        // icon matches from the start.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Each tap on the notification icon starts NotificationActivity on top of this screen.
        imgNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, NotificationActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first, so back leaves the activity only when the drawer is
        // already shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here, and every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home is handled apart from the other items, so the frame is replaced only when some
        // other fragment is showing.
        if (id == R.id.nav_home) {
            Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.frame_home);

            // With nothing in frame_home this branch does nothing.
            if (activeFragment != null) {

                // If home is already shown, the frame is left as it is.
                if (activeFragment instanceof Home_fragment) {
                    Home_fragment frag = (Home_fragment) getSupportFragmentManager().findFragmentByTag("Home_fragment");
                } else {
                    Home_fragment frag = new Home_fragment();
                    Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Home_fragment", MainActivity.this);
                }
            }
        } else if (id == R.id.nav_aboutus) {
            // Every other item builds a new fragment on each tap, even when that same fragment is
            // already showing, and passes its class name as the tag.
            Aboutus_fragment frag = new Aboutus_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Aboutus_fragment", MainActivity.this);

        } else if (id == R.id.nav_services) {
            Services_fragment frag = new Services_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Services_fragment", MainActivity.this);

        } else if (id == R.id.nav_courses) {
            Courses_fragment frag = new Courses_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Courses_fragment", MainActivity.this);
        } else if (id == R.id.nav_downloads) {
            Downloads_fragment frag = new Downloads_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Downloads_fragment", MainActivity.this);
        } else if (id == R.id.nav_results) {
            Results_fragment frag = new Results_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Results_fragment", MainActivity.this);
        } else if (id == R.id.nav_latestnews) {
            Latestnews_fragment frag = new Latestnews_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Latestnews_fragment", MainActivity.this);
        } else if (id == R.id.nav_contactus) {
            Contactus_fragment frag = new Contactus_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "Contactus_fragment", MainActivity.this);
        } else if (id == R.id.nav_callnow) {
            callnow_fragment frag = new callnow_fragment();
            Utilities.getInstance(MainActivity.this).changeHomeFragment(frag, "callnow_fragment", MainActivity.this);
        }


        // The drawer closes after any item, including ids not matched above.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }


}
