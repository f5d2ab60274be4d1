package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnezo.solnezo.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallShowsLanding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.landing_english_flag) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.landing_spanish_flag) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.landing_catalan_flag) instanceof ImageView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.landing_start_button).getVisibility());
        assertTrue(activity.findViewById(R.id.landing_login_text) instanceof TextView);
    }
}
