/*
 * Checks three rules of the shopping screens. One is how BuyFragment words a delivery date and its
 * hours. Another is the order in which the substitutes pager shows pending products. The last is
 * that a news item with both an EAN and a link is scanned rather than opened. deliveryWords builds
 * a minimal CheckoutResponse by hand, so the date wording is tested without asking the backend.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.fragments.shoping.equivalences.EquivalencePagerAdapter;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;
import com.solnezo.solnezo.fragments.shoping.shoping_cart.BuyFragment;
import com.solnezo.solnezo.fragments.shoping.shoping_cart.ShoppingCartFragment;
import com.solnezo.solnezo.model.Address;
import com.solnezo.solnezo.model.Cart;
import com.solnezo.solnezo.model.DataSlot;
import com.solnezo.solnezo.model.New;
import com.solnezo.solnezo.model.Slot;
import com.solnezo.solnezo.response.CheckoutResponse;

import org.junit.Test;

/** The rules the shopping screens rest on. */
public class ShoppingRulesTest extends ShoppingHost {
    /**
     * Only the slot's date and hours carry values; the cart and the address are present but empty.
     */
    private String deliveryWords(ShoppingActivity activity, String date) {
        DataSlot data = new DataSlot();
        data.setDelivery_date(date);
        data.setStart_time("9");
        data.setEnd_time("11");
        Slot slot = new Slot();
        slot.setData(data);
        CheckoutResponse checkout = new CheckoutResponse();
        checkout.setCart(new Cart());
        checkout.setSlot(slot);
        checkout.setAddress(new Address());
        Bundle args = new Bundle();
        // BuyFragment reads its checkout from this argument key.
        args.putSerializable("checkoutResponse", checkout);
        BuyFragment buy = new BuyFragment();
        buy.setArguments(args);
        activity.replaceFragment(buy);
        idle();
        return text(activity, R.id.buy_delivery_date);
    }

    @Test
    public void deliveryDateInWords() throws Exception {
        ShoppingActivity activity = home();
        // 2026-01-31 falls on a Saturday and 2024-12-01 on a Sunday; the day keeps its leading
        // zero, as in "01".
        assertEquals("Saturday, 31 of January of 2026\nBetween 9h and 11h", deliveryWords(activity, "2026-01-31"));
        assertEquals("Sunday, 01 of December of 2024\nBetween 9h and 11h", deliveryWords(activity, "2024-12-01"));
    }

    @Test
    public void pagerShowsTheLatestPendingProductFirst() throws Exception {
        ShoppingActivity activity = home();
        // Two products are scanned in this order, and the pager must put the later one (s2) before
        // the earlier one (s1).
        backend("/product/scan?EAN=" + OLIVE_OIL);
        backend("/product/scan?EAN=8410000000042");
        click(activity.findViewById(R.id.home_equivalence_button));
        runServices();
        EquivalencePagerAdapter pages = (EquivalencePagerAdapter) ((ViewPager) activity.findViewById(R.id.equivalences_fragment_equivalences_pager)).getAdapter();
        assertEquals("s2", pages.createPage(0).getEquivalenceId());
        assertEquals("s1", pages.createPage(1).getEquivalenceId());
        // The first brand view found in the tree is expected to read Verde.
        assertEquals("Verde", text(activity, R.id.equivalence_item_product_brand));
    }

    @Test
    public void newsWithEanAndLinkIsScannedNotOpened() throws Exception {
        ShoppingActivity activity = home();
        New item = new New();
        item.setId("n1");
        item.setEan(COFFEE);
        item.setLink("https://shop.example/news");
        ((HomeFragment) shown(activity)).onNewsClick(item);
        runServices();
        // With both an EAN and a link set, nothing is started: the EAN goes into the cart and the
        // cart screen shows.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown(activity) instanceof ShoppingCartFragment);
        assertTrue(backend("/product/getCart").contains(COFFEE));
    }
}
