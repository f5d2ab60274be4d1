/*
 * Pager adapter that builds one EquivalencePage for each ScanList entry. Each page gets the
 * entry's id and its product's image, brand, name and substitutes as fragment arguments.
 */
package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solnezo.solnezo.model.ScanList;

import java.util.Collections;

public final class EquivalencePagerAdapter extends FragmentStatePagerAdapter {
    private ScanList scanList;

    public EquivalencePagerAdapter(ScanList scanList, FragmentManager fm) {
        super(fm);
        this.scanList = scanList;

        // Reverses the caller's list in place, so the caller sees the new order too. For entries
        // A, B, C, position 0 shows C and position 2 shows A.
        Collections.reverse(this.scanList);
    }

    /**
     * A new page is built on every call, and its arguments are read from the entry at that
     * position at call time.
     */
    public final EquivalencePage createPage(int position) {
        EquivalencePage page = new EquivalencePage();

        Bundle args = new Bundle();
        args.putString("equivalenceId", scanList.get(position).getId());
        args.putString("desiredItemImage", scanList.get(position).getProducto().getImage());
        args.putString("desiredItemBrand", scanList.get(position).getProducto().getBrand());
        args.putString("desiredItemName", scanList.get(position).getProducto().getName());
        // The substitutes travel in the Bundle as a Serializable, so their type must stay
        // serializable.
        args.putSerializable("substitutes", scanList.get(position).getProducto().getSustitutos());
        page.setArguments(args);

        return page;
    }

    @Override
    public final Fragment getItem(int position) {
        return createPage(position);
    }

    @Override
    public final int getCount() {
        return scanList.size();
    }
}
