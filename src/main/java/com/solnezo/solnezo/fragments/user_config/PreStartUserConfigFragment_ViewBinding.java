/*
 * Connects the pre-start screen's continue button to the fragment's continuebutton method, and
 * disconnects it on unbind. The constructor finds the button in the inflated view and keeps a
 * reference so unbind can clear its listener. Clicks go through a debouncing listener. Unbind may
 * run only once per binding.
 */
package com.solnezo.solnezo.fragments.user_config;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreStartUserConfigFragment_ViewBinding<T extends PreStartUserConfigFragment> implements Unbinder {
    protected T target;
    private View preStartButton;

    public PreStartUserConfigFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws when the layout lacks this id, and the description string is
        // used in that error message.
        View view = Utils.findRequiredView(source, R.id.user_config_pre_start_button, "method 'continuebutton'");
        this.preStartButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continuebutton();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws without touching the
        // cleared button.
        if (this.target != null) {
            this.preStartButton.setOnClickListener(null);
            this.preStartButton = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
