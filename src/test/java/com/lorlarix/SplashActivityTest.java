package com.lorlarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstRun() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView title = a.findViewById(com.codemybrainsout.onboarder.R.id.tv_title);
        assertEquals("AC", title.getText().toString());
    }
}
