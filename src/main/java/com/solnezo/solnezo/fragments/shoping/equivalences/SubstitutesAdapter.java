/*
 * Feeds an EquivalencePage's ListView from a SustitutoList, where each Sustituto's getReemplazo
 * object supplies name, brand, price, currency, image and a marked flag. Each row shows those
 * fields plus a selected or unselected tick taken from the marked flag, which the page toggles on
 * tap before asking the list to redraw.
 */
package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.model.Sustituto;
import com.solnezo.solnezo.model.SustitutoList;
import com.solnezo.solnezo.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.Collections;

final class SubstitutesAdapter extends BaseAdapter {

    private SustitutoList substitutes;


    /**
     * Reverses the given list in place, so rows appear in the reverse of the received order, and
     * any other holder of the same list sees that order too.
     */
    SubstitutesAdapter(SustitutoList substitutes){
        this.substitutes = substitutes;

        Collections.reverse(this.substitutes);
    }


    class SubstituteHolder{
        @BindView(R.id.equivalence_substitute_name) TextView substituteName;
        @BindView(R.id.equivalence_substitute_brand) TextView substituteBrand;
        @BindView(R.id.equivalence_substitute_price) TextView substitutePrice;
        @BindView(R.id.equivalence_substitute_image) ImageView substituteImage;
        @BindView(R.id.equivalence_substitute_tick) ImageView substituteTick;

        private SubstituteHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions follow the reversed order, and getItemId simply returns the position.
     */
    public Sustituto getSubstitute(int position){
        return this.substitutes.get(position);
    }

    @Override
    public int getCount() {
        return this.substitutes.size();
    }

    @Override
    public Object getItem(int position) {
        return getSubstitute(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // from the layout defaults rather than from a previous row's values.
        LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View satView = inflater.inflate(R.layout.equivalence_substitute_item, parent,false);

        SubstituteHolder holder = new SubstituteHolder(satView);
        satView.setTag(holder);

        holder.substituteName.setText(getSubstitute(position).getReemplazo().getName());
        holder.substituteBrand.setText(getSubstitute(position).getReemplazo().getBrand());

        // Price text is set only for a positive price: with a currency it is formatted by
        // StringUtils.setAsMoneyAmount, without one it is the bare String.valueOf number; a price
        // of zero or less leaves the layout's text.
        if(getSubstitute(position).getReemplazo().getCurrency() != null &&
            getSubstitute(position).getReemplazo().getPrice() > 0){

            holder.substitutePrice.setText(StringUtils.setAsMoneyAmount(getSubstitute(position).getReemplazo().getPrice(),
                    getSubstitute(position).getReemplazo().getCurrency()));
        }else if (getSubstitute(position).getReemplazo().getPrice() > 0) {
            holder.substitutePrice.setText(String.valueOf(getSubstitute(position).getReemplazo().getPrice()));
        }

        // Picasso loads the image only when the string is non-null and not blank; otherwise the
        // image view keeps the layout's drawable.
        if(!(getSubstitute(position).getReemplazo().getImage() == null) &&
            !getSubstitute(position).getReemplazo().getImage().trim().equals("")) {

            Picasso.with(parent.getContext())
                    .load(getSubstitute(position).getReemplazo().getImage())
                    .into(holder.substituteImage);
        }

        // The tick always gets one of two drawables, so it mirrors the flag the page set before
        // notifyDataSetChanged.
        if(getSubstitute(position).getReemplazo().isMarked()) {
            holder.substituteTick.setImageDrawable(ContextCompat.getDrawable(parent.getContext().getApplicationContext(),
                    R.drawable.green_tick));
        }
        else {
            holder.substituteTick.setImageDrawable(ContextCompat.getDrawable(parent.getContext().getApplicationContext(),
                    R.drawable.tick_unselected));
        }

        return satView;
    }
}
