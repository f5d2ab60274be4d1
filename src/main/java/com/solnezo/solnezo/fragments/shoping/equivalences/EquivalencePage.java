/*
 * Shows one equivalence as a pager page, with the wanted product's brand, name and image on top
 * and its substitutes in a list below, all read from the fragment arguments. Tapping a substitute
 * row marks only that row and stores its id in the shared Constants selection, which the parent
 * fragment's add buttons read. The X button asks the active EquivalencesFragment to delete this
 * equivalence by id.
 */
package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.model.SustitutoList;
import com.solnezo.solnezo.utils.Constants;
import com.squareup.picasso.Picasso;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class EquivalencePage extends MessengerFragment{

    @BindView(R.id.equivalence_item_product_image) ImageView desiredItemImage;
    @BindView(R.id.equivalence_item_product_brand) TextView desiredItemBrand;
    @BindView(R.id.equivalence_item_product_name) TextView desiredItemName;
    @BindView(R.id.equivalence_item_x_button) ImageView xButton;

    @BindView(R.id.equivalence_substitute_list_view) ListView substitutesList;

    /**
     * Reads the id from the arguments rather than from a view or field, so it answers even before
     * this page's view has been created.
     */
    public String getEquivalenceId(){
        return getArguments().getString("equivalenceId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.equivalence_product_item, container, false);
        ButterKnife.bind(this, view);

        desiredItemBrand.setText(getArguments().getString("desiredItemBrand"));
        desiredItemName.setText(getArguments().getString("desiredItemName"));

        // Relies on Constants holding the EquivalencesFragment as the active fragment, which that
        // fragment sets in its onCreateView; any other active fragment makes the cast fail.
        xButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EquivalencesFragment)Constants.getActiveFragment()).deleteEquivalence(getArguments().getString("equivalenceId"));
            }
        });

        // Clears the shared selection so the add buttons report that no substitute is chosen until
        // a row here is tapped.
        Constants.setSelectedSubstitute(null);
        SustitutoList substitutes = (SustitutoList) getArguments().getSerializable("substitutes");
        final SubstitutesAdapter adapter = new SubstitutesAdapter(substitutes);
        substitutesList.setAdapter(adapter);

        substitutesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped row and unmarks the rest, so at most one substitute shows
                // the tick; with three rows and position 1, rows 0 and 2 are cleared and row 1's
                // id becomes the selection.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (i == position) {
                        adapter.getSubstitute(i).getReemplazo().setMarked(true);
                        Constants.setSelectedSubstitute(adapter.getSubstitute(i).getId());
                    } else {
                        adapter.getSubstitute(i).getReemplazo().setMarked(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // A null, empty or literal "null" image string falls back to the bundled placeholder icon;
        // any other string is handed to Picasso to load.
        if(getArguments().getString("desiredItemImage") == null ||
           getArguments().getString("desiredItemImage").equals("") ||
           getArguments().getString("desiredItemImage").equals("null")) {

            desiredItemImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_icon));
        } else{
            Picasso.with(getContext())
                    .load(getArguments().getString("desiredItemImage"))
                    .into(desiredItemImage);
        }

        return view;
    }

}
