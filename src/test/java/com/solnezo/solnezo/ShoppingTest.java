/*
 * Covers the shopping home, scanning, the cart and checkout against the backend at
 * SHOP.backendUrl(). Each test starts from home() with Ana configured. Scans are played by handing
 * a scanner result straight to the fragment on show, and products are also added by calling the
 * backend directly with the saved token. Results are read back through the fragment shown, list
 * rows, started intents, the latest alert and the backend's own answers, so each step checks both
 * the screen and what the server holds.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.zxing.client.android.Intents;
import com.solnezo.solnezo.activities.CaptureActivityAnyOrientation;
import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.fragments.shoping.equivalences.EquivalencesFragment;
import com.solnezo.solnezo.fragments.shoping.home.HomeFragment;
import com.solnezo.solnezo.fragments.shoping.home.NewsAdapter;
import com.solnezo.solnezo.fragments.shoping.no_show.NoShowFragment;
import com.solnezo.solnezo.fragments.shoping.shoping_cart.BuyFragment;
import com.solnezo.solnezo.fragments.shoping.shoping_cart.ShoppingCartFragment;
import com.solnezo.solnezo.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The shopping home, scanning, the cart and checkout. */
public class ShoppingTest extends ShoppingHost {
    @Test
    public void homeShowsNewsAndCountersAndNewsItemsAct() throws Exception {
        ShoppingActivity activity = home();
        // A fresh user starts with an empty cart and two news items.
        assertEquals("0", text(activity, R.id.cart_number));
        RecyclerView news = activity.findViewById(R.id.listNews);
        assertEquals(2, news.getChildCount());
        assertEquals("Coffee week", text(news.getChildAt(0), R.id.newsTitle));
        assertEquals("Have a look at our new shop", text(news.getChildAt(1), R.id.newsDescription));
        // A row that showed a picture, bound again to a news item with none, shows none.
        NewsAdapter.NewsViewHolder recycled = (NewsAdapter.NewsViewHolder) news.getChildViewHolder(news.getChildAt(0));
        // Item 0 is bound again into the same holder without a layout pass, so only the adapter's
        // bind decides what the image view keeps.
        recycled.imageView.setImageDrawable(new ColorDrawable(Color.RED));
        ((NewsAdapter) news.getAdapter()).bindViewHolder(recycled, 0);
        assertNull(recycled.imageView.getDrawable());

        // The second item has only a link. Clicking it starts an intent with that link as data and
        // drops the item, leaving one in the list.
        click(news.getChildAt(1));
        runServices();
        assertEquals("https://shop.example/news", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, news.getAdapter().getItemCount());

        // The remaining item, now at position 0, carries the coffee EAN. It is scanned into the
        // cart, and the backend stops listing it as news.
        click(news.getChildAt(0));
        runServices();
        assertTrue(shown(activity) instanceof ShoppingCartFragment);
        assertTrue(backend("/product/getCart").contains(COFFEE));
        assertFalse(backend("/news/getNews").contains("Coffee week"));
    }

    @Test
    public void scanLeadsToTheScreenOfWhatTheBackendSays() throws Exception {
        ShoppingActivity activity = home();
        // With vibration on, a successful scan must vibrate with exactly the pattern asserted
        // below.
        Constants.setVibration(true);
        scan(activity, MILK);
        assertTrue(shown(activity) instanceof ShoppingCartFragment);
        assertTrue(backend("/product/getCart").contains(MILK));
        assertArrayEquals(new long[]{0, 80, 0, 80}, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // Each scan starts from a fresh HomeFragment, because scan() hands its result to whatever
        // fragment is shown.
        activity.replaceFragment(new HomeFragment());
        idle();
        // The screen follows what the backend says of each EAN: milk goes to the cart, olive oil
        // to substitutes, and 4000000000000 to no-shows.
        scan(activity, OLIVE_OIL);
        assertTrue(shown(activity) instanceof EquivalencesFragment);

        activity.replaceFragment(new HomeFragment());
        idle();
        scan(activity, "4000000000000");
        assertTrue(shown(activity) instanceof NoShowFragment);

        activity.replaceFragment(new HomeFragment());
        idle();
        // An empty read must raise its alert and leave the home fragment in place.
        scan(activity, "");
        assertEquals("No barcode was read", latestAlert());
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void scanPreferencesDecideBeep() throws Exception {
        ShoppingActivity activity = home();
        click(activity.findViewById(R.id.home_start_scan_button));
        // getNextStartedActivityForResult takes the scanner intent off the queue, so the second
        // click is checked on its own.
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivityAnyOrientation.class.getName(), scanner.getComponent().getClassName());
        // The fallback of true makes a missing extra fail this check, so beep has to be switched
        // off explicitly by default.
        assertFalse(scanner.getBooleanExtra(Intents.Scan.BEEP_ENABLED, true));

        Constants.setPiip(true);
        click(activity.findViewById(R.id.home_start_scan_button));
        scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(scanner.getBooleanExtra(Intents.Scan.BEEP_ENABLED, true));
    }

    @Test
    public void cartListsChangesAndChecksOut() throws Exception {
        ShoppingActivity activity = home();
        // Milk and coffee go into the cart straight through the backend, before the cart screen
        // loads them.
        backend("/product/scan?EAN=" + MILK);
        backend("/product/scan?EAN=" + COFFEE);
        click(activity.findViewById(R.id.home_shopping_cart_button));
        runServices();
        View milk = row(activity, R.id.shopping_cart_products_list, 0);
        assertEquals("Whole milk 1 l", text(milk, R.id.shopping_cart_item_product_name));
        assertEquals("Granja", text(milk, R.id.shopping_cart_item_product_brand));
        assertEquals("1", text(milk, R.id.shopping_cart_item_product_quantity));
        // The row price puts the euro sign first, while the cart total below puts it last.
        assertEquals("\u20ac0.99", text(milk, R.id.shopping_cart_item_product_price));
        // With milk at 0.99, the total of 4.44 leaves 3.45 for the coffee.
        assertEquals("4.44\u20ac", text(activity, R.id.shopping_cart_price_in_euros_text));

        click(milk.findViewById(R.id.shopping_cart_item_sum_button));
        runServices();
        // One more milk gives 4.44 + 0.99 = 5.43.
        assertEquals("5.43\u20ac", text(activity, R.id.shopping_cart_price_in_euros_text));
        assertEquals("2", text(row(activity, R.id.shopping_cart_products_list, 0), R.id.shopping_cart_item_product_quantity));
        // Minus on the coffee row, whose quantity is 1, removes the product entirely, both from
        // the list and from the backend.
        click(row(activity, R.id.shopping_cart_products_list, 1).findViewById(R.id.shopping_cart_item_sub_button));
        runServices();
        assertEquals(1, ((ListView) activity.findViewById(R.id.shopping_cart_products_list)).getAdapter().getCount());
        assertFalse(backend("/product/getCart").contains(COFFEE));

        click(activity.findViewById(R.id.shopping_cart_button_add));
        // The add button opens the shop address kept in the string resources.
        assertEquals(string(R.string.shopping_cart_url), shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity.findViewById(R.id.shopping_cart_buy_button));
        runServices();
        // Checkout with no address set is stopped with an alert before any BuyFragment shows.
        assertEquals(string(R.string.user_conf_no_address_exist), latestAlert());

        // The address and delivery days are set directly on the backend, and checkout is then
        // tried again.
        post(SHOP.backendUrl() + "/user/update?addressId=a1&amount=59", "", token);
        post(SHOP.backendUrl() + "/user/updateDelivery?day=1,2,3&startTime=9,11,17&endTime=11,13,19", "", token);
        click(activity.findViewById(R.id.shopping_cart_buy_button));
        runServices();
        assertTrue(shown(activity) instanceof BuyFragment);
        assertEquals("Total: \u20ac7.97", text(activity, R.id.buy_total_amount_title));
        // The delivery day depends on today's date, so only its shape is matched: a Monday in the
        // 9h to 11h slot. The actual text is passed as the failure message.
        assertTrue(text(activity, R.id.buy_delivery_date), text(activity, R.id.buy_delivery_date).matches("Monday, \\d\\d of \\w+ of 20\\d\\d\nBetween 9h and 11h"));
        assertEquals("Carrer Major 1\nBarcelona 08001", text(activity, R.id.buy_address));

        // Pay and modify each start an intent whose data is a page of the shop.
        click(activity.findViewById(R.id.buy_pay_button));
        runServices();
        assertEquals("https://shop.example/checkout", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity.findViewById(R.id.buy_modify_button));
        runServices();
        assertEquals("https://shop.example/checkout/delivery", shadowOf(activity).getNextStartedActivity().getDataString());

        // The backend refuses a unit more: its alert shows, and the updating dialog goes.
        activity.replaceFragment(new ShoppingCartFragment());
        runServices();
        // reset is what makes the backend refuse the next update, as the comment above expects.
        SHOP.reset();
        click(row(activity, R.id.shopping_cart_products_list, 0).findViewById(R.id.shopping_cart_item_sum_button));
        // The updating dialog is taken before runServices, while the update is still pending, so
        // its dismissal can be checked afterwards.
        Dialog updating = ShadowDialog.getLatestDialog();
        runServices();
        assertEquals(string(R.string.problems_with_the_server_message), latestAlert());
        assertFalse(updating.isShowing());
    }
}
