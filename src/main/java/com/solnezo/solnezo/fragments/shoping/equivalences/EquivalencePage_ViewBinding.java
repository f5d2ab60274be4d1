/*
 * Connects EquivalencePage's five bound view fields to the views of an inflated page layout, and
 * clears them again on unbind.
 */
package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;

public class EquivalencePage_ViewBinding<T extends EquivalencePage> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with the quoted field description if the id is missing or the view has
   * another type, so the layout must contain all five views.
   */
  public EquivalencePage_ViewBinding(T target, View source) {
    this.target = target;

    target.desiredItemImage = Utils.findRequiredViewAsType(source, R.id.equivalence_item_product_image, "field 'desiredItemImage'", ImageView.class);
    target.desiredItemBrand = Utils.findRequiredViewAsType(source, R.id.equivalence_item_product_brand, "field 'desiredItemBrand'", TextView.class);
    target.desiredItemName = Utils.findRequiredViewAsType(source, R.id.equivalence_item_product_name, "field 'desiredItemName'", TextView.class);
    target.xButton = Utils.findRequiredViewAsType(source, R.id.equivalence_item_x_button, "field 'xButton'", ImageView.class);
    target.substitutesList = Utils.findRequiredViewAsType(source, R.id.equivalence_substitute_list_view, "field 'substitutesList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.desiredItemImage = null;
    target.desiredItemBrand = null;
    target.desiredItemName = null;
    target.xButton = null;
    target.substitutesList = null;

    this.target = null;
  }
}
