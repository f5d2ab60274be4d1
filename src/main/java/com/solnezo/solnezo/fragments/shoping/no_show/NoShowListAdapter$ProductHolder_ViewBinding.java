/*
 * Fills the five view fields of a NoShowListAdapter row holder from a row view, throwing if any id
 * is missing or has the wrong type. Unlike the fragment bindings, it sets no click listeners, so
 * unbind only nulls the fields and marks itself cleared, and a second call throws
 * IllegalStateException.
 */
package com.solnezo.solnezo.fragments.shoping.no_show;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;

public class NoShowListAdapter$ProductHolder_ViewBinding<T extends NoShowListAdapter.ProductHolder> implements Unbinder {
    protected T target;

    public NoShowListAdapter$ProductHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears in the exception raised when a lookup fails.
        target.productName = Utils.findRequiredViewAsType(source, R.id.no_show_item_description, "field 'productName'", TextView.class);
        target.productAddTime = Utils.findRequiredViewAsType(source, R.id.no_show_item_add_time, "field 'productAddTime'", TextView.class);
        target.removeButton = Utils.findRequiredViewAsType(source, R.id.no_show_item_delete_button, "field 'removeButton'", ImageButton.class);
        target.productEAN = Utils.findRequiredViewAsType(source, R.id.no_show_item_code, "field 'productEAN'", TextView.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.no_show_item_product_image, "field 'productImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null at the end of unbind, which makes a second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productName = null;
        target.productAddTime = null;
        target.removeButton = null;
        target.productEAN = null;
        target.productImage = null;

        this.target = null;
    }
}
