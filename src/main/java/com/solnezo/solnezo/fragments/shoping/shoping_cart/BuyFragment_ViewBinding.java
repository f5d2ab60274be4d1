/*
 * Connects a BuyFragment to its inflated layout in the ButterKnife style. The constructor finds
 * the three summary TextViews in the source view and writes them into the fragment's
 * package-private fields. It then attaches click listeners that call returnHome, pay and
 * modifyDeliveryTime on the fragment. unbind reverses all of this: it clears the fields and the
 * listeners, and a second call throws.
 */
package com.solnezo.solnezo.fragments.shoping.shoping_cart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyFragment_ViewBinding<T extends BuyFragment> implements Unbinder {
  protected T target;

  private View returnButton;

  private View payButton;

  private View modifyButton;

  public BuyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.buy_total_amount_title, "field 'totalAmount'", TextView.class);
    target.deliveryDate = Utils.findRequiredViewAsType(source, R.id.buy_delivery_date, "field 'deliveryDate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.buy_address, "field 'address'", TextView.class);
    returnButton = Utils.findRequiredView(source, R.id.buy_return_button, "method 'returnHome'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one action.
    returnButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.returnHome();
      }
    });
    payButton = Utils.findRequiredView(source, R.id.buy_pay_button, "method 'pay'");
    payButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pay();
      }
    });
    modifyButton = Utils.findRequiredView(source, R.id.buy_modify_button, "method 'modifyDeliveryTime'");
    modifyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.modifyDeliveryTime();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalAmount = null;
    target.deliveryDate = null;
    target.address = null;

    // Clearing the listener before dropping the reference means the button can no longer call into
    // a fragment that has been released.
    returnButton.setOnClickListener(null);
    returnButton = null;
    payButton.setOnClickListener(null);
    payButton = null;
    modifyButton.setOnClickListener(null);
    modifyButton = null;

    this.target = null;
  }
}
