/*
 * Robolectric tests that follow the app's screens in order: the launcher SplashActivity, its
 * onboarding cards on first run, startactivity with its banner, FirstActivity, MainActivity and
 * Remotes. Each test builds one screen, clicks a view and asks next() which activity it started.
 * The screens pass state along in shared preferences: the isFirstRun flag in "PREFERENCE" and the
 * chosen remote in "spwremote".
 */
package com.lorlarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.codemybrainsout.onboarder.R.id;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    Context context = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity as Android does. */
    SplashActivity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher is SplashActivity before building it, so the test
        // covers the real entry point.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when it returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static String next(Activity activity) {
        // Takes the oldest start request the shadow recorded and removes it; if none was recorded
        // the result is null and this line throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheCardsThenTheStartScreen() {
        SplashActivity splash = launch();
        String[] titles = {"AC", "Other"};
        int[] icons = {R.drawable.ac, R.drawable.layers};
        for (int i = 0; i < 2; i++) {
            // Assumes the first two fragments are the two cards, AC first and Other second.
            Fragment card = splash.getSupportFragmentManager().getFragments().get(i);
            assertEquals(titles[i], ((TextView) card.getView().findViewById(id.tv_title)).getText().toString().trim());
            ImageView icon = card.getView().findViewById(id.iv_image);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // An unwritten flag would return the default true, so false shows that the splash cleared
        // it during setup.
        assertFalse(context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        // One tap on next reaches the last card, where the skip button becomes Finish.
        splash.findViewById(id.ivNext).performClick();
        TextView finish = splash.findViewById(id.btn_skip);
        assertEquals("Finish", finish.getText().toString());
        finish.performClick();
        assertEquals(startactivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsGoStraightToTheStartScreen() {
        // A stored false makes the splash skip the cards and move on at once.
        context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        SplashActivity splash = launch();
        assertEquals(startactivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenShowsTheBannerAndOpensHome() {
        startactivity start = Robolectric.buildActivity(startactivity.class).setup().get();
        // The banner container's first child is the ad stub's grey AdView.
        assertTrue(((LinearLayout) start.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        ImageView image = start.findViewById(R.id.mainstart);
        assertEquals(R.drawable.start, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        assertEquals(FirstActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void homeOpensTheListOfRemotes() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.findViewById(R.id.remotes).performClick();
        assertEquals(MainActivity.class.getName(), next(home));
    }

    @Test
    public void aRowStoresTheRemoteAndOpensIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        // Expects exactly one asset in accodes, LG AC1.json, listed without its extension.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("LG AC1", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        assertEquals("LG AC1", context.getSharedPreferences("spwremote", Context.MODE_PRIVATE).getString("ACRemote", null));
        assertEquals(Remotes.class.getName(), next(main));
    }
}
