package com.solnezo.solnezo.activities;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The barcode scanner's capture activity; the manifest lets it follow the sensor's orientation.
 */
public class CaptureActivityAnyOrientation extends CaptureActivity {
}
