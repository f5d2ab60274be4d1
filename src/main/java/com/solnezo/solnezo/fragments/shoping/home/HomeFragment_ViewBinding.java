/*
 * Connects HomeFragment's annotated fields and click methods to the views under a given root. The
 * constructor looks up each required view by id, assigns the four view fields on the target and
 * gives five buttons debouncing click listeners that forward to startScan, openSettings,
 * openShoppingCart, openNoShow and openEquivalence. The button views are kept in fields so that
 * unbind can detach their listeners later. unbind clears everything, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.solnezo.solnezo.fragments.shoping.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    protected T target;
    private View startScanButton;
    private View settingsButton;
    private View shoppingCartButton;
    private View questionBrickButton;
    private View equivalenceButton;

    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the member in that error.
        target.listNews = Utils.findRequiredViewAsType(source, R.id.listNews, "field 'listNews'", RecyclerView.class);
        target.cart_number = Utils.findRequiredViewAsType(source, R.id.cart_number, "field 'cart_number'", TextView.class);
        target.substitutes_number = Utils.findRequiredViewAsType(source, R.id.substitutes_number, "field 'substitutes_number'", TextView.class);
        target.no_shows_number = Utils.findRequiredViewAsType(source, R.id.no_shows_number, "field 'no_shows_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_start_scan_button, "method 'startScan'");
        startScanButton = view;
        // A debouncing listener collapses taps that come in quick succession, so a double tap does
        // not, for example, start two scans.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_settings_button, "method 'openSettings'");
        settingsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_shopping_cart_button, "method 'openShoppingCart'");
        shoppingCartButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openShoppingCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_question_brick_button, "method 'openNoShow'");
        questionBrickButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNoShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_equivalence_button, "method 'openEquivalence'");
        equivalenceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openEquivalence();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listNews = null;
        target.cart_number = null;
        target.substitutes_number = null;
        target.no_shows_number = null;

        // Removing the listeners means the views no longer reference the target through the
        // anonymous classes that capture it.
        startScanButton.setOnClickListener(null);
        startScanButton = null;
        settingsButton.setOnClickListener(null);
        settingsButton = null;
        shoppingCartButton.setOnClickListener(null);
        shoppingCartButton = null;
        questionBrickButton.setOnClickListener(null);
        questionBrickButton = null;
        equivalenceButton.setOnClickListener(null);
        equivalenceButton = null;

        this.target = null;
    }
}
