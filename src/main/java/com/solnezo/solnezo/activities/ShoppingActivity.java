/*
 * Hosts shopping in a single fragment container and adds HomeFragment only on a fresh start, so a
 * recreated activity keeps the fragment it restored.
 */
package com.solnezo.solnezo.activities;

import android.os.Bundle;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;

/**
 * Shopping, from the home screen on.
 */
public class ShoppingActivity extends NavigationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            replaceFragment(new HomeFragment());
        }
    }
}
