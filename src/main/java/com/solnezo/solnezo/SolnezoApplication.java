package com.solnezo.solnezo;

import android.app.Activity;
import android.app.Application;

import com.solnezo.solnezo.activities.NavigationActivity;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.LifecycleCallbacksHelper;

/**
 * Keeps Constants' application and, through the lifecycle callbacks, its current activity: each
 * NavigationActivity that is created or resumed becomes the current one.
 */
public class SolnezoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Constants.setApplication(this);
        new LifecycleCallbacksHelper(this).register(new LifecycleCallbacksHelper.LifecycleListener() {
            @Override
            public void onActivityCreated(Activity activity) {
                setCurrent(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrent(activity);
            }
        });
    }

    private static void setCurrent(Activity activity) {
        if (activity instanceof NavigationActivity) {
            Constants.setCurrentActivity((NavigationActivity) activity);
        }
    }
}
