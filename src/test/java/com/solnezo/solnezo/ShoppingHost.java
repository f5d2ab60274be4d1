package com.solnezo.solnezo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.solnezo.solnezo.activities.ShoppingActivity;

import org.robolectric.Robolectric;

/** Base of the shopping tests: a configured user, and the camera played. */
public abstract class ShoppingHost extends Host {
    static final String MILK = "8410000000011";
    static final String OLIVE_OIL = "8410000000028";
    static final String COFFEE = "8410000000059";

    protected String token;

    /** A configured user's shopping home, its news and counters loaded. */
    protected ShoppingActivity home() throws Exception {
        token = configure("ana", "secret");
        ShoppingActivity activity = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        runServices();
        return activity;
    }

    /** Plays the camera: the scanner's result handed to the home screen. */
    protected static void scan(ShoppingActivity activity, String ean) {
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, ean).putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13");
        shown(activity).onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result);
        runServices();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row the list shows at this position. */
    protected static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    protected String backend(String method) throws Exception {
        return get(SHOP.backendUrl() + method, token);
    }
}
