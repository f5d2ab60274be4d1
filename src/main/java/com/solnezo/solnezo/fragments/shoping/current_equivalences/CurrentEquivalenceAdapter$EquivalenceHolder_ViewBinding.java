/*
 * Binds one row of the current equivalences list. The constructor finds the product's brand, name
 * and image views, the substitute's price, name, brand and image views, and the x button, and
 * stores them in the EquivalenceHolder. It sets no listeners, because CurrentEquivalenceAdapter
 * attaches the x button's click itself. unbind nulls the eight fields and the target, and throws
 * if repeated.
 */
package com.solnezo.solnezo.fragments.shoping.current_equivalences;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;

public class CurrentEquivalenceAdapter$EquivalenceHolder_ViewBinding<T extends CurrentEquivalenceAdapter.EquivalenceHolder> implements Unbinder {
  protected T target;

  /**
   * The target is not final here because no listener closure needs it.
   */
  public CurrentEquivalenceAdapter$EquivalenceHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with its description if the row layout lacks the id or has another
    // view type, so no holder is built with a missing view.
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.current_equivalence_product_brand, "field 'productBrand'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.current_equivalence_product_name, "field 'productName'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.current_equivalence_product_image, "field 'productImage'", ImageView.class);
    target.substitutePrice = Utils.findRequiredViewAsType(source, R.id.current_equivalence_substitute_price, "field 'substitutePrice'", TextView.class);
    target.substituteName = Utils.findRequiredViewAsType(source, R.id.current_equivalence_substitute_name, "field 'substituteName'", TextView.class);
    target.substituteBrand = Utils.findRequiredViewAsType(source, R.id.current_equivalence_substitute_brand, "field 'substituteBrand'", TextView.class);
    target.substituteImage = Utils.findRequiredViewAsType(source, R.id.current_equivalence_substitute_image, "field 'substituteImage'", ImageView.class);
    target.xButton = Utils.findRequiredViewAsType(source, R.id.current_equivalence_x_button, "field 'xButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productBrand = null;
    target.productName = null;
    target.productImage = null;
    target.substitutePrice = null;
    target.substituteName = null;
    target.substituteBrand = null;
    target.substituteImage = null;
    target.xButton = null;

    this.target = null;
  }
}
