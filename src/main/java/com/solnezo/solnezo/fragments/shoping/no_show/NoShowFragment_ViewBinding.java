/*
 * Connects NoShowFragment's list and progress-bar fields to views under a root, and wires the
 * return icon and settings button to returnHome and openSettings through debouncing listeners. The
 * two button views are kept so unbind can remove their listeners. unbind clears the fields and
 * listeners and throws IllegalStateException if it is called again.
 */
package com.solnezo.solnezo.fragments.shoping.no_show;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoShowFragment_ViewBinding<T extends NoShowFragment> implements Unbinder {
    protected T target;
    private View returnIcon;
    private View settingsButton;

    public NoShowFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or has the wrong type; the quoted text names
        // the member in that error.
        target.productsList = Utils.findRequiredViewAsType(source, R.id.no_show_products_listview, "field 'productsList'", ListView.class);
        target.noShowProgressBar = Utils.findRequiredViewAsType(source, R.id.no_show_progress_bar, "field 'noShowProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.no_show_return_icon, "method 'returnHome'");
        returnIcon = view;
        // Debouncing keeps a quick double tap from creating two HomeFragment instances.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.no_show_settings_button, "method 'openSettings'");
        settingsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSettings();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productsList = null;
        target.noShowProgressBar = null;

        returnIcon.setOnClickListener(null);
        returnIcon = null;
        settingsButton.setOnClickListener(null);
        settingsButton = null;

        this.target = null;
    }
}
