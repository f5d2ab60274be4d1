/*
 * Base activity with navigation helpers for its subclasses. One helper swaps the fragment inside
 * activity_fragment_container and records the swap on the back stack. The others start another
 * activity and finish this one, and two of them open UserConfigActivity with boolean extras that
 * mark which screen the user came from.
 */
package com.solnezo.solnezo.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.solnezo.solnezo.R;

public class NavigationActivity extends AppCompatActivity {
    /**
     * The back-stack entry is named after the fragment's class. commitAllowingStateLoss lets the
     * swap run after state is saved, but the change is lost if the activity is then recreated.
     */
    public final void replaceFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_fragment_container, fragment)
                .addToBackStack(fragment.getClass().toString())
                .commitAllowingStateLoss();
    }

    public final void launchActivityAndFinish(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        finish();
    }

    public final void goToUserConfigFromSettings() {
        Intent intent = new Intent(NavigationActivity.this, UserConfigActivity.class);
        intent.putExtra("fromSettingsToUserConfig", true);
        startActivity(intent);
        finish();
    }

    public final void goToUserConfigFromLanding() {
        Intent intent = new Intent(NavigationActivity.this, UserConfigActivity.class);
        intent.putExtra("fromLanding", true);
        intent.putExtra("fromSettingsToLogin", false);
        startActivity(intent);
        finish();
    }
}
