/*
 * Connects a ShoppingCartFragment to its inflated layout in the ButterKnife style. The constructor
 * writes the product list, the total text and the progress bar into the fragment's fields. It also
 * wires four buttons: add calls openShoppingUrl, return calls returnHome, settings calls
 * openSettings and buy calls buy. unbind clears the fields and the listeners, and throws if called
 * again.
 */
package com.solnezo.solnezo.fragments.shoping.shoping_cart;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  private View addButton;

  private View returnButton;

  private View settingsButton;

  private View buyButton;

  public ShoppingCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted name
    // appears in that error.
    target.productsList = Utils.findRequiredViewAsType(source, R.id.shopping_cart_products_list, "field 'productsList'", ListView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_price_in_euros_text, "field 'totalPrice'", TextView.class);
    target.shoppingCartProgressBar = Utils.findRequiredViewAsType(source, R.id.shopping_cart_progress_bar, "field 'shoppingCartProgressBar'", ProgressBar.class);
    addButton = Utils.findRequiredView(source, R.id.shopping_cart_button_add, "method 'openShoppingUrl'");
    // The debounce drops rapid repeat taps, so a double tap does not start two requests or open
    // two pages.
    addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openShoppingUrl();
      }
    });
    returnButton = Utils.findRequiredView(source, R.id.shopping_cart_return_button, "method 'returnHome'");
    returnButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.returnHome();
      }
    });
    settingsButton = Utils.findRequiredView(source, R.id.shopping_cart_settings_button, "method 'openSettings'");
    settingsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openSettings();
      }
    });
    buyButton = Utils.findRequiredView(source, R.id.shopping_cart_buy_button, "method 'buy'");
    buyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productsList = null;
    target.totalPrice = null;
    target.shoppingCartProgressBar = null;

    // Removing each listener before dropping the view reference stops late clicks from reaching
    // the fragment.
    addButton.setOnClickListener(null);
    addButton = null;
    returnButton.setOnClickListener(null);
    returnButton = null;
    settingsButton.setOnClickListener(null);
    settingsButton = null;
    buyButton.setOnClickListener(null);
    buyButton = null;

    this.target = null;
  }
}
