package com.solnezo.solnezo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnezo.solnezo.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start here, run on its own with: mvn -B test -Dtest=Launcher. Robolectric is the
 * host: Host starts the stand-in backend and device on a free local port and sets the two URL
 * settings; this launches MainActivity as the launcher would, plays the OS for the services it
 * starts, and prints the screen it shows.
 */
public class Launcher extends Host {
    @Test
    public void launch() {
        System.out.println("stand-in backend: " + SHOP.backendUrl() + ", device: " + SHOP.deviceUrl());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runServices();
        System.out.println("screen of " + activity.getClass().getSimpleName() + ":");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
