/*
 * Fills the seven view fields of a cart row holder, ShoppingCartListAdapter.ProductHolder, from a
 * row view: quantity, name, brand, subtract and sum buttons, image and price. Only fields are
 * assigned here; the adapter attaches the button listeners itself. unbind sets all seven fields
 * back to null and throws if it is called a second time.
 */
package com.solnezo.solnezo.fragments.shoping.shoping_cart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;

public class ShoppingCartListAdapter$ProductHolder_ViewBinding<T extends ShoppingCartListAdapter.ProductHolder> implements Unbinder {
  protected T target;

  public ShoppingCartListAdapter$ProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or has the wrong view type; the
    // quoted text names the field in that error.
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_product_quantity, "field 'productQuantity'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_product_name, "field 'productName'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_product_brand, "field 'productBrand'", TextView.class);
    target.subtractButton = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_sub_button, "field 'subtractButton'", ImageButton.class);
    target.sumButton = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_sum_button, "field 'sumButton'", ImageButton.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.no_show_item_product_image, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_item_product_price, "field 'productPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productQuantity = null;
    target.productName = null;
    target.productBrand = null;
    target.subtractButton = null;
    target.sumButton = null;
    target.productImage = null;
    target.productPrice = null;

    // Dropping target last makes any further unbind call fail at the check above.
    this.target = null;
  }
}
