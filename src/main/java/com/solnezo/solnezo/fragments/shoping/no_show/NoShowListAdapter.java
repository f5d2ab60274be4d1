/*
 * Supplies rows for the no-show ListView from a list of NoShowProduct, shown in the reverse of the
 * order received. Each row is inflated fresh, filled with the product's name, EAN, add date and,
 * when a URL is present, a Picasso-loaded image. Its delete button hands the product id to
 * deleteProduct on the active fragment, which is cast to NoShowFragment.
 */
package com.solnezo.solnezo.fragments.shoping.no_show;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.model.NoShowProduct;
import com.solnezo.solnezo.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

final class NoShowListAdapter extends BaseAdapter {
    private ArrayList<NoShowProduct> products;

    /**
     * Reverses the caller's list in place rather than a copy, so positions index the reversed
     * order: a list received as [a, b, c] shows c first.
     */
    NoShowListAdapter(ArrayList<NoShowProduct> noShowProductList) {
        this.products = noShowProductList;
        Collections.reverse(products);
    }

    public final NoShowProduct getProduct(int position) {
        return this.products.get(position);
    }

    @Override
    public final int getCount() {
        return products.size();
    }

    @Override
    public final Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is just the position, so ids are not tied to particular products.
        return position;
    }

    class ProductHolder {
        @BindView(R.id.no_show_item_description)
        TextView productName;
        @BindView(R.id.no_show_item_add_time)
        TextView productAddTime;
        @BindView(R.id.no_show_item_delete_button)
        ImageButton removeButton;
        @BindView(R.id.no_show_item_code)
        TextView productEAN;
        @BindView(R.id.no_show_item_product_image)
        ImageView productImage;

        private ProductHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        final ProductHolder holder;
        view = ((LayoutInflater)parent
                .getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.no_show_product_item, parent, false);
        holder = new ProductHolder(view);
        view.setTag(holder);
        holder.productName.setText(getProduct(position).getName());
        holder.productEAN.setText(getProduct(position).getEan());
        holder.productAddTime.setText(getProduct(position).getAddDate());
        // The click reads the product at the captured position and casts the active fragment to
        // NoShowFragment, which throws ClassCastException if another fragment is active by then.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((NoShowFragment) Constants.getActiveFragment()).deleteProduct(getProduct(position).getId());
            }
        });
        // The image is loaded only for a non-null, non-blank URL; otherwise the ImageView keeps
        // its layout default.
        if (getProduct(position).getImage() != null && !getProduct(position).getImage().trim().equals("")) {
            Picasso.with(parent.getContext()).load(getProduct(position).getImage()).into(holder.productImage);
        }
        return view;
    }
}
