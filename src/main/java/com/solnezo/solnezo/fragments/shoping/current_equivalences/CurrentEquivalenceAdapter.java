/*
 * Feeds a ListView from an EquivalenceEstablishedList, one row per entry pairing a product
 * (getProducto) with its chosen substitute (getElegido). getView inflates a row, binds an
 * EquivalenceHolder to it, fills the names and brands, and loads non-blank image URLs with
 * Picasso. It also wires the x button to ask the active CurrentEquivalencesFragment to remove that
 * entry.
 */
package com.solnezo.solnezo.fragments.shoping.current_equivalences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.model.EquivalenceEstablished;
import com.solnezo.solnezo.model.EquivalenceEstablishedList;
import com.solnezo.solnezo.utils.Constants;
import com.squareup.picasso.Picasso;

final class CurrentEquivalenceAdapter extends BaseAdapter {

    /**
     * Set once in the constructor; after each reload CurrentEquivalencesFragment builds a new
     * adapter instead of changing this list.
     */
    private EquivalenceEstablishedList equivalences;

    CurrentEquivalenceAdapter(EquivalenceEstablishedList equivalences) {
        this.equivalences = equivalences;
    }

    public EquivalenceEstablished getEquivalence(int position) {
        return equivalences.get(position);
    }

    @Override
    public int getCount() {
        return equivalences.size();
    }

    @Override
    public Object getItem(int position) {
        return getEquivalence(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in for the id, so ids are not stable across reloads; removal uses
        // the entry's own getId instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false for attachToRoot leaves adding the row to the ListView.
        View row = inflater.inflate(R.layout.current_equivalences_item, parent, false);
        EquivalenceHolder holder = new EquivalenceHolder(row);
        row.setTag(holder);
        holder.productName.setText(getEquivalence(position).getProducto().getName());
        holder.productBrand.setText(getEquivalence(position).getProducto().getBrand());
        holder.substituteName.setText(getEquivalence(position).getElegido().getName());
        holder.substituteBrand.setText(getEquivalence(position).getElegido().getBrand());
        // An image loads only if its URL is non-null and not blank; a URL of only spaces trims to
        // "" and is skipped, leaving the inflated image view unchanged.
        if (getEquivalence(position).getProducto().getImage() != null &&
                !getEquivalence(position).getProducto().getImage().trim().equals("")) {
            Picasso.with(parent.getContext()).load(getEquivalence(position).getProducto().getImage()).into(holder.productImage);
        }
        if (getEquivalence(position).getElegido().getImage() != null &&
                !getEquivalence(position).getElegido().getImage().trim().equals("")) {
            Picasso.with(parent.getContext()).load(getEquivalence(position).getElegido().getImage()).into(holder.substituteImage);
        }
        // The click reads the entry at the captured position and casts Constants' active fragment
        // to CurrentEquivalencesFragment. This relies on that fragment having registered itself in
        // onCreateView; any other active fragment type makes the cast throw.
        holder.xButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentEquivalencesFragment currentFragment = (CurrentEquivalencesFragment) Constants.getActiveFragment();
                currentFragment.removeEquivalence(getEquivalence(position).getId());
            }
        });
        return row;
    }


    /**
     * Holds one row's views, filled through ButterKnife by the EquivalenceHolder binding class.
     */
    class EquivalenceHolder {

        @BindView(R.id.current_equivalence_product_brand)
        TextView productBrand;

        @BindView(R.id.current_equivalence_product_name)
        TextView productName;

        @BindView(R.id.current_equivalence_product_image)
        ImageView productImage;

        @BindView(R.id.current_equivalence_substitute_price)
        TextView substitutePrice;

        @BindView(R.id.current_equivalence_substitute_name)
        TextView substituteName;

        @BindView(R.id.current_equivalence_substitute_brand)
        TextView substituteBrand;

        @BindView(R.id.current_equivalence_substitute_image)
        ImageView substituteImage;

        @BindView(R.id.current_equivalence_x_button)
        ImageView xButton;

        private EquivalenceHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }
}
