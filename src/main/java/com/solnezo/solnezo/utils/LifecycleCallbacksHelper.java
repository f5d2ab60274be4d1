/*
 * Lets callers observe activity lifecycle events across the whole application through a
 * LifecycleListener. register wraps each listener in an Application.ActivityLifecycleCallbacks,
 * registers the wrapper and keeps it so unregisterAll can remove the wrappers. Below
 * ICE_CREAM_SANDWICH no registry exists, so register returns false and unregisterAll does nothing.
 * Only the created, started, resumed, paused and stopped events are forwarded.
 */
package com.solnezo.solnezo.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class LifecycleCallbacksHelper {
    private final Application application;
    private CallbackRegistry registry;

    public LifecycleCallbacksHelper(Context context) {
        // The cast assumes the application context is an Application and throws ClassCastException
        // if it is not.
        application = (Application) context.getApplicationContext();
        // Application.registerActivityLifecycleCallbacks first appeared at this API level, so
        // older devices get no registry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registry = new CallbackRegistry(application);
        }
    }

    public void unregisterAll() {
        if (registry != null) {
            registry.unregisterAll();
        }
    }

    public boolean register(LifecycleListener listener) {
        // Returns false when there is no registry or the registry has no application. Otherwise it
        // returns true once the wrapper is registered.
        return registry != null && registry.register(listener);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static final class CallbackRegistry {
        private final Application application;
        /**
         * Holds the wrappers rather than the listeners, and each register call builds a new
         * wrapper. Registering one listener twice therefore stores two entries and delivers every
         * event to it twice.
         */
        private final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        CallbackRegistry(Application application) {
            this.application = application;
        }

        private void unregisterAll() {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }

        private boolean register(final LifecycleListener listener) {
            boolean outcome = false;

            if (application != null) {
                // Drops the savedInstanceState argument, so listeners only get the activity.
                Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        listener.onActivityCreated(activity);
                    }
                    @Override
                    public void onActivityStarted(Activity activity) {
                        listener.onActivityStarted(activity);
                    }
                    @Override
                    public void onActivityResumed(Activity activity) {
                        listener.onActivityResumed(activity);
                    }
                    @Override
                    public void onActivityPaused(Activity activity) {
                        listener.onActivityPaused(activity);
                    }
                    @Override
                    public void onActivityStopped(Activity activity) {
                        listener.onActivityStopped(activity);
                    }
                    // Save-state and destroyed events are not passed to the listener.
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                    @Override public void onActivityDestroyed(Activity activity) { }
                };

                application.registerActivityLifecycleCallbacks(callback);
                callbacks.add(callback);
                outcome = true;
            }

            return outcome;
        }
    }

    /**
     * Every method has an empty default, so a subclass overrides only the events it needs.
     */
    public abstract static class LifecycleListener {
        public void onActivityCreated(Activity activity) {
        }
        public void onActivityStarted(Activity activity) {
        }
        public void onActivityResumed(Activity activity) {
        }
        public void onActivityPaused(Activity activity) {
        }
        public void onActivityStopped(Activity activity) {
        }
    }
}
