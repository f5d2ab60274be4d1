/*
 * Dispatches cart, product, substitution, news, user and URL requests. onHandleIntent reads the
 * integer "METHOD" extra and calls one private handler; each handler takes its parameters from the
 * Intent's extras, calls the shared RequestWebService and reports through SendMessage with
 * Constants.OK or Constants.KO. Most handlers treat a null web-service result as failure and
 * forward any non-null object as the OK payload. addProduct and addEquivalence also check the
 * reply's status string, while boolean calls send OK or KO with no payload.
 */
package com.solnezo.solnezo.services;

import android.content.Intent;

import com.solnezo.solnezo.api.RequestWebService;
import com.solnezo.solnezo.model.EquivalenceEstablishedList;
import com.solnezo.solnezo.model.NoShowProduct;
import com.solnezo.solnezo.model.ScanList;
import com.solnezo.solnezo.response.CartResponse;
import com.solnezo.solnezo.response.CheckoutResponse;
import com.solnezo.solnezo.response.NewsResponse;
import com.solnezo.solnezo.response.ProductCountResponse;
import com.solnezo.solnezo.response.ScanProductResponse;
import com.solnezo.solnezo.response.ScanResponse;
import com.solnezo.solnezo.response.UserResponse;
import com.solnezo.solnezo.utils.Constants;

import java.util.ArrayList;

public class ShoppingService extends BaseService {

    public static final String                  PARAM_PRODUCT_ID            = "PRODUCT_ID";
    /**
     * The key string here is "PARAM_ID", whereas DeviceConfigService uses "ID" for its PARAM_ID,
     * so senders must use this service's constant rather than a literal.
     */
    public static final String                  PARAM_ID                    = "PARAM_ID";
    public static final String                  PARAM_IS_ADDING             = "IS_ADDING";
    public static final String                  PARAM_PRODUCT_EAN           = "PRODUCT_EAN";
    public static final String                  PARAM_EQUIVALENCE_ID        = "EQUIVALENCE_ID";
    public static final String                  PARAM_ALWAYS                = "ALWAYS";
    public static final String                  PARAM_DESIRED_URL           = "DESIRED_URL";
    /**
     * Codes 0 to 16 are the values of the "METHOD" extra.
     */
    public static final int                     METHOD_GET_CART             = 0;
    public static final int                     METHOD_ADD_PRODUCT          = 1;
    public static final int                     METHOD_GET_NO_SHOW          = 2;
    public static final int                     METHOD_READ_PRODUCT         = 3;
    public static final int                     METHOD_SCAN                 = 4;
    public static final int                     METHOD_GET_EQUIVALENCES     = 5;
    public static final int                     METHOD_READ_EQUIVALENCE     = 6;
    public static final int                     METHOD_UNREGISTER           = 7;
    public static final int                     METHOD_ADD_EQUIVALENCE      = 8;
    public static final int                     METHOD_GET_USER             = 9;
    public static final int                     METHOD_GET_CURRENT_EQUIVALENCES= 10;
    public static final int                     METHOD_REMOVE_EQUIVALENCE   = 11;
    public static final int                     METHOD_GET_URL              = 12;
    public static final int                     METHOD_CHECKOUT             = 13;
    public static final int                     METHOD_GET_NEWS             = 14;
    public static final int                     METHOD_GET_COUNTS           = 15;
    public static final int                     METHOD_POST_READ_NEW        = 16;

    /**
     * One client created in the constructor and reused by every handler of this instance.
     */
    private final RequestWebService ws;

    public ShoppingService() {
        ws = new RequestWebService ();
    }

    private void addEquivalence(Intent intent) {

        String equivalenceId = intent.getStringExtra(PARAM_EQUIVALENCE_ID);
        // ALWAYS defaults to false when the sender leaves it out.
        boolean always = intent.getBooleanExtra(PARAM_ALWAYS, false);
        String productId = intent.getStringExtra(PARAM_PRODUCT_ID);

        ScanResponse scanResponse = ws.addEquivalence(equivalenceId, productId, always);

        // The comparison is case-sensitive, so a status of "OK" counts as failure; the KO payload
        // is the reply's Error object, not null as in the other handlers.
        if(scanResponse.getStatus().equals("ok")) {
            SendMessage(Constants.OK, scanResponse.getScan());
        } else {
            SendMessage(Constants.KO, scanResponse.getError());
        }
    }

    private void addProduct(Intent intent) {

        String productId = intent.getStringExtra(PARAM_PRODUCT_ID);
        // IS_ADDING defaults to false when absent; the product id and EAN are each null if not
        // sent and go to the call unchecked.
        boolean isAdding = intent.getBooleanExtra(PARAM_IS_ADDING, false);
        String productEan = intent.getStringExtra(PARAM_PRODUCT_EAN);
        CartResponse cartResponse = ws.addProduct(productId, productEan, isAdding);
        // OK needs both a non-null reply and status exactly "ok"; the && stops getStatus() from
        // running on null, and the whole CartResponse is the payload.
        if(cartResponse != null && cartResponse.getStatus().equals("ok")) {
            SendMessage(Constants.OK, cartResponse);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void checkout() {

        CheckoutResponse checkoutResponse = ws.checkout();
        // Checkout succeeds whenever a reply object comes back, whatever it contains.
        if(checkoutResponse != null) {
            SendMessage(Constants.OK, checkoutResponse);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getCart() {

        CartResponse cart = ws.getCart();
        // The full cart reply is forwarded; its status is not inspected here, unlike in
        // addProduct.
        if(cart!=null) {
            SendMessage(Constants.OK, cart);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getCounts() {

        ProductCountResponse response = ws.getCounts();
        if(response!=null) {
            SendMessage(Constants.OK, response);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getCurrentEquivalences() {

        // Non-null list is the OK payload; an empty list is still OK.
        EquivalenceEstablishedList sustitutos = ws.getCurrentEquivalences();
        if(sustitutos!=null) {
            SendMessage(Constants.OK, sustitutos);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getEquivalences() {

        // The ScanList itself, not a wrapping response, is the payload.
        ScanList scanList = ws.getEquivalences();
        if(scanList!=null) {
            SendMessage(Constants.OK, scanList);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getNews() {

        NewsResponse news = ws.getNews();
        if(news!=null) {
            SendMessage(Constants.OK, news);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getNoShow() {

        ArrayList<NoShowProduct> noShowProductList = ws.getNoShow();
        // An empty list is non-null, so it is reported as OK with zero items.
        if(noShowProductList!=null) {
            SendMessage(Constants.OK, noShowProductList);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getUrl(Intent intent) {

        // desiredUrl is null if the extra is missing; the returned string itself is the OK
        // payload.
        String desiredUrl = intent.getStringExtra(PARAM_DESIRED_URL);
        String url = ws.getURL(desiredUrl);
        if(url != null) {
            SendMessage(Constants.OK, url);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getUserInfo() {

        UserResponse resp = ws.getUser();
        if(resp != null) {
            SendMessage(Constants.OK, resp);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void readEquivalence(Intent intent) {

        String equivalenceId = intent.getStringExtra(PARAM_EQUIVALENCE_ID);
        // Only the boolean result matters; no data goes back to the caller on either code.
        if(ws.readEquivalence(equivalenceId)) {
            SendMessage(Constants.OK, null);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void readNew(Intent intent) {

        // The id is read under "PARAM_ID"; the NewsResponse returned for it is sent back on OK.
        String id = intent.getStringExtra(PARAM_ID);
        NewsResponse response = ws.readNew(id);
        if(response != null) {
            SendMessage(Constants.OK, response);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void readProduct(Intent intent) {

        String productId = intent.getStringExtra(PARAM_PRODUCT_ID);
        // A false result or any failure reported as false gives KO with no payload.
        if(ws.readProduct(productId)) {
            SendMessage(Constants.OK, null);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void removeEquivalence(Intent intent) {

        String equivalenceId = intent.getStringExtra(PARAM_EQUIVALENCE_ID);
        // Same pattern as readEquivalence: boolean in, bare OK or KO out.
        if(ws.removeEquivalence(equivalenceId)) {
            SendMessage(Constants.OK, null);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void scan(Intent intent) {

        // The EAN is the only input; whether the reply is null, not its content, decides the code.
        String productEan = intent.getStringExtra(PARAM_PRODUCT_EAN);

        ScanProductResponse response = ws.scan(productEan);
        if (response != null) {
            SendMessage(Constants.OK, response);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void unregister() {

        // Takes no extras; the boolean alone picks OK or KO.
        if(ws.unregister()) {
            SendMessage(Constants.OK, null);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The parent's handling runs before any request is dispatched.
        super.onHandleIntent(intent);
        // Every code from 0 to 16 has exactly one case, listed by name rather than number; a
        // missing extra gives -1, which falls to default, and this switch then sends nothing.
        switch (intent.getIntExtra("METHOD", -1)) {
            case METHOD_ADD_EQUIVALENCE:
                addEquivalence(intent);
                break;
            case METHOD_ADD_PRODUCT:
                addProduct(intent);
                break;
            case METHOD_CHECKOUT:
                checkout();
                break;
            case METHOD_GET_CART:
                getCart();
                break;
            case METHOD_GET_COUNTS:
                getCounts();
                break;
            case METHOD_GET_CURRENT_EQUIVALENCES:
                getCurrentEquivalences();
                break;
            case METHOD_GET_EQUIVALENCES:
                getEquivalences();
                break;
            case METHOD_GET_NEWS:
                getNews();
                break;
            case METHOD_GET_NO_SHOW:
                getNoShow();
                break;
            case METHOD_GET_URL:
                getUrl(intent);
                break;
            case METHOD_GET_USER:
                getUserInfo();
                break;
            case METHOD_POST_READ_NEW:
                readNew(intent);
                break;
            case METHOD_READ_EQUIVALENCE:
                readEquivalence(intent);
                break;
            case METHOD_READ_PRODUCT:
                readProduct(intent);
                break;
            case METHOD_REMOVE_EQUIVALENCE:
                removeEquivalence(intent);
                break;
            case METHOD_SCAN:
                scan(intent);
                break;
            case METHOD_UNREGISTER:
                unregister();
                break;
            default:
                break;
        }
    }
}
