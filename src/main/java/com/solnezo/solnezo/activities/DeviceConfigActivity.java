/*
 * Runs the device pairing wizard in a single fragment container, starting at StartConfigFragment,
 * and gives its steps the names of the Wi-Fi networks the phone last scanned.
 */
package com.solnezo.solnezo.activities;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.fragments.device_config.StartConfigFragment;

import java.util.ArrayList;

/**
 * The device pairing wizard, from StartConfigFragment on.
 */
public class DeviceConfigActivity extends NavigationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Only a fresh start adds the first step; after recreation the fragment manager restores
        // the step that was showing, and that step stays.
        if (savedInstanceState == null) {
            replaceFragment(new StartConfigFragment());
        }
    }

    /**
     * The SSIDs of the latest Wi-Fi scan results.
     */
    public ArrayList<String> getDetectedWifis() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ArrayList<String> ssids = new ArrayList<String>();
        // Adds one entry per scan result, in the order WifiManager returns them. An empty scan
        // gives an empty list, and duplicate SSIDs stay duplicated.
        for (ScanResult result : wifiManager.getScanResults()) {
            ssids.add(result.SSID);
        }
        return ssids;
    }
}
