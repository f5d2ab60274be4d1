/*
 * Drives ShoppingActivity through three screens: the substitute pages for a scanned product that
 * is waiting for a replacement, the settings page that lists saved equivalences, and the list of
 * unrecognised codes. Each test starts from home(), inherited from ShoppingHost, and sets up
 * backend state with backend() or post(). It then clicks through the screens and calls
 * runServices() so the app's queued requests finish before anything is checked. Results are
 * checked both on the views the activity shows and in the backend's JSON answers, read back
 * through backend().
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.fragments.shoping.shoping_cart.ShoppingCartFragment;

import org.junit.Test;

/** Substitutes, the current equivalences and the no-shows. */
public class SubstitutesTest extends ShoppingHost {
    /**
     * The tests expect this EAN in the cart once the "Sol" substitute is taken, and expect it
     * absent when the pending product is dismissed.
     */
    private static final String SUNFLOWER_OIL = "8410000000035";

    /**
     * Scans OLIVE_OIL on the backend, then opens the equivalence screen from home; runServices()
     * lets the app fetch the pending scan, so the pager has a page when this returns.
     */
    private ShoppingActivity pendingSubstitute() throws Exception {
        ShoppingActivity activity = home();
        backend("/product/scan?EAN=" + OLIVE_OIL);
        click(activity.findViewById(R.id.home_equivalence_button));
        runServices();
        return activity;
    }

    /** Picks a substitute on the page shown; the list shows them in reverse order. */
    private static void pick(ShoppingActivity activity, String name) {
        ListView substitutes = activity.findViewById(R.id.equivalence_substitute_list_view);
        // Each row is built from the adapter with no recycled view, so its brand can be read even
        // if the ListView never laid it out; the loop does not stop at a match, so every row with
        // that brand is clicked.
        for (int i = 0; i < substitutes.getCount(); i++) {
            View row = substitutes.getAdapter().getView(i, null, substitutes);
            if (text(row, R.id.equivalence_substitute_brand).equals(name)) {
                substitutes.performItemClick(row, i, i);
            }
        }
        // Lets the main looper run the click's handlers before the caller checks the screen.
        idle();
    }

    /**
     * Number of pending products still shown; 0 means the pager emptied after the last one was
     * settled.
     */
    private static int pages(ShoppingActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.equivalences_fragment_equivalences_pager)).getAdapter().getCount();
    }

    @Test
    public void substituteForThisTime() throws Exception {
        ShoppingActivity activity = pendingSubstitute();
        assertEquals("Oliva", text(activity, R.id.equivalence_item_product_brand));
        assertEquals("Olive oil 1 l", text(activity, R.id.equivalence_item_product_name));
        ListView substitutes = activity.findViewById(R.id.equivalence_substitute_list_view);
        // Two substitutes are offered; index 1 is the sunflower oil, which is the one picked as
        // "Sol" below.
        assertEquals(2, substitutes.getCount());
        assertEquals("Sunflower oil 1 l", text(substitutes.getAdapter().getView(1, null, substitutes), R.id.equivalence_substitute_name));

        // Pressing add with nothing picked only raises an alert.
        click(activity.findViewById(R.id.equivalences_fragment_add_only_now_button));
        assertEquals(string(R.string.equivalences_select_a_substitute), latestAlert());
        // "Verde" is offered, but the backend refuses it with the no-stock error, so the pending
        // page stays.
        pick(activity, "Verde");
        click(activity.findViewById(R.id.equivalences_fragment_add_only_now_button));
        runServices();
        assertEquals(string(R.string.error_no_stock), latestAlert());

        // Picking "Sol" succeeds: the pending page goes, and the cart holds the sunflower oil;
        // because it was only for this time, no equivalence is saved.
        pick(activity, "Sol");
        click(activity.findViewById(R.id.equivalences_fragment_add_only_now_button));
        runServices();
        assertEquals(0, pages(activity));
        assertTrue(backend("/product/getCart").contains(SUNFLOWER_OIL));
        assertTrue(backend("/substitute/get").contains("\"sustitutos\":[]"));
        // With the page gone, the forever button has no product to act on and only alerts.
        click(activity.findViewById(R.id.equivalences_fragment_add_forever_button));
        assertEquals(string(R.string.equivalences_no_equivalence_exist), latestAlert());
    }

    @Test
    public void substituteForeverServesTheNextScan() throws Exception {
        ShoppingActivity activity = pendingSubstitute();
        pick(activity, "Sol");
        click(activity.findViewById(R.id.equivalences_fragment_add_forever_button));
        runServices();
        assertTrue(backend("/substitute/get").contains("Sunflower oil 1 l"));

        // Scanning the same product again is served by the saved equivalence: the cart fragment
        // shows, the cart holds 2 units (one from the pick, one from the rescan), and no new
        // pending scan appears.
        click(activity.findViewById(R.id.equivalences_return_button));
        scan(activity, OLIVE_OIL);
        assertTrue(shown(activity) instanceof ShoppingCartFragment);
        assertTrue(backend("/product/getCart").contains("\"quantity\":2"));
        assertTrue(backend("/substitute/getPending").contains("\"scan\":[]"));
    }

    @Test
    public void dismissingAPendingProduct() throws Exception {
        ShoppingActivity activity = pendingSubstitute();
        // The x button drops the pending product without putting any substitute in the cart.
        click(activity.findViewById(R.id.equivalence_item_x_button));
        runServices();
        assertEquals(0, pages(activity));
        assertTrue(backend("/substitute/getPending").contains("\"scan\":[]"));
        assertFalse(backend("/product/getCart").contains(SUNFLOWER_OIL));
    }

    @Test
    public void currentEquivalencesListAndRemove() throws Exception {
        ShoppingActivity activity = home();
        backend("/product/scan?EAN=" + OLIVE_OIL);
        // Saves an equivalence directly with always=true; s1 must be the id the backend gave the
        // scan just above, and p3 the sunflower oil, as the row checks below confirm.
        post(SHOP.backendUrl() + "/substitute/add", "scanId=s1&substituteId=p3&always=true", token);
        click(activity.findViewById(R.id.home_settings_button));
        runServices();
        click(activity.findViewById(R.id.settings_fragment_equivalences_management_button));
        runServices();
        View row = row(activity, R.id.current_equivalences_list_view, 0);
        assertEquals("Olive oil 1 l", text(row, R.id.current_equivalence_product_name));
        assertEquals("Oliva", text(row, R.id.current_equivalence_product_brand));
        assertEquals("Sunflower oil 1 l", text(row, R.id.current_equivalence_substitute_name));
        assertEquals("Sol", text(row, R.id.current_equivalence_substitute_brand));

        // Removing the row empties the list both on screen and on the backend.
        click(row.findViewById(R.id.current_equivalence_x_button));
        runServices();
        assertEquals(0, ((ListView) activity.findViewById(R.id.current_equivalences_list_view)).getCount());
        assertTrue(backend("/substitute/get").contains("\"sustitutos\":[]"));
    }

    @Test
    public void noShowsListAndDelete() throws Exception {
        ShoppingActivity activity = home();
        // Two codes unknown to the catalogue become no-shows.
        backend("/product/scan?EAN=4000000000001");
        backend("/product/scan?EAN=4000000000002");
        click(activity.findViewById(R.id.home_question_brick_button));
        runServices();
        // Row 0 holds the later scan, so the list shows the newest first; an unknown product
        // carries the description "Desconocido" and a non-empty time.
        View latest = row(activity, R.id.no_show_products_listview, 0);
        assertEquals("Desconocido", text(latest, R.id.no_show_item_description));
        assertEquals("4000000000002", text(latest, R.id.no_show_item_code));
        assertFalse(text(latest, R.id.no_show_item_add_time).isEmpty());

        // Deleting the newest leaves the first code as the only row, and the backend no longer
        // lists the deleted one.
        click(latest.findViewById(R.id.no_show_item_delete_button));
        runServices();
        ListView list = activity.findViewById(R.id.no_show_products_listview);
        assertEquals(1, list.getCount());
        assertEquals("4000000000001", text(list.getAdapter().getView(0, null, list), R.id.no_show_item_code));
        assertFalse(backend("/noshow/getPending").contains("4000000000002"));
    }
}
