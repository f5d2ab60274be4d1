/*
 * Client for the app's backend: each public method puts string parameters in insertion order into
 * a LinkedHashMap, calls one of the inherited get overloads with an endpoint from API, and reads
 * the JSON text carried in the returned Message's MyResponse. Typed results are built with the
 * shared Jackson mapper; flag-style results use org.json and compare the "status" field with "ok".
 * Every method catches any exception and returns null, false, or the list built so far, so callers
 * cannot tell a network failure from a refusal by the server. Session state lives in Constants:
 * loginUser, registerUser and checkLogin write the token, and most other calls send it, so one of
 * those must succeed first.
 */
package com.solnezo.solnezo.api;

import android.os.Message;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solnezo.solnezo.model.EquivalenceEstablishedList;
import com.solnezo.solnezo.model.NoShowProduct;
import com.solnezo.solnezo.model.ScanList;
import com.solnezo.solnezo.response.AddressesResponse;
import com.solnezo.solnezo.response.CartResponse;
import com.solnezo.solnezo.response.CheckLoginResponse;
import com.solnezo.solnezo.response.CheckoutResponse;
import com.solnezo.solnezo.response.EstablishedEquivalenceResponse;
import com.solnezo.solnezo.response.MyResponse;
import com.solnezo.solnezo.response.NewsResponse;
import com.solnezo.solnezo.response.ProductCountResponse;
import com.solnezo.solnezo.response.ScanProductResponse;
import com.solnezo.solnezo.response.ScanResponse;
import com.solnezo.solnezo.response.UserResponse;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.StringUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestWebService extends BaseWebService {

    /**
     * Jackson mapper used by all the typed parsers below; it is never reconfigured, so each
     * readValue maps onto the response classes with default settings.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Sends scanId, substituteId and always ("true" or "false"), and maps the whole body to
     * ScanResponse without checking status. It returns null if the call, the MyResponse cast or
     * the mapping throws.
     */
    public ScanResponse addEquivalence(String filterEq, String EAN, boolean always) {
        ScanResponse r = null;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(2);
            params.put("scanId", filterEq);
            params.put("substituteId", EAN);
            params.put("always", String.valueOf(always));
            MyResponse response = (MyResponse) super.get(API.addEquivalenceURL(), params, Constants.getToken()).obj;
            String s = response.json;
            r = mapper.readValue(s, ScanResponse.class);
        } catch (Exception e) {
        }
        return r;
    }

    /**
     * The add flag picks the quantity change: true sends qty "1", false sends qty "-1". The cart
     * that comes back is mapped whatever its status, and null means the request or the parsing
     * failed.
     */
    public CartResponse addProduct(String productId, String EAN, boolean add) {
        CartResponse u = null;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(3);
            params.put("productId", productId);
            params.put("EAN", EAN);
            if (add) {
                params.put("qty", "1");
            } else {
                params.put("qty", "-1");
            }
            MyResponse response = (MyResponse) super.get(API.addProductURL(), params, Constants.getToken()).obj;
            String s = response.json;
            u = mapper.readValue(s, CartResponse.class);
        } catch (Exception e) {
        }
        return u;
    }

    /**
     * Uses the one-argument get, so no token is sent and the device id goes only into the URL
     * builder. A body without a "status" string throws and is reported as false.
     */
    public boolean checkDeviceConnection(String deviceId) {
        boolean b = false;
        try {
            Message response = super.get(API.checkDeviceConnectionURL(deviceId));
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * The stored token is replaced with the one in the response before status is compared. So a
     * reply carrying a token but a status other than "ok" still updates Constants. If
     * getCheckLogin() is null, the NPE leaves the old token and returns false.
     */
    public boolean checkLogin() {
        boolean b = false;
        try {
            MyResponse response = (MyResponse) super.get(API.getCheckLogin(), null, Constants.getToken()).obj;
            String json = response.json;
            CheckLoginResponse r = mapper.readValue(json, CheckLoginResponse.class);
            Constants.setToken(r.getCheckLogin().getToken());
            b = r.getStatus().equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Returns the parsed response only when status is "ok". A refusal and a failure both give
     * null.
     */
    public CheckoutResponse checkout() {
        try {
            Message response = super.get(API.checkoutURL(), null, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            String s = r.json;
            CheckoutResponse u = mapper.readValue(s, CheckoutResponse.class);
            if (u.getStatus().equals("ok"))
                return u;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only an HTTP 200 reply is parsed. The data.addresses array is re-serialised with toString()
     * so Jackson maps AddressesResponse from a JSON array rather than from the whole envelope.
     */
    public AddressesResponse getAddresses() {
        AddressesResponse r = null;
        try {
            Message msg = super.get(API.getAddressesURL(), null, Constants.getToken());
            if (msg.what == HttpURLConnection.HTTP_OK) {
                MyResponse response = (MyResponse) msg.obj;
                JSONObject raiz = new JSONObject(response.json);
                JSONObject obj = raiz.getJSONObject("data");
                JSONArray addresses = obj.getJSONArray("addresses");
                r = mapper.readValue(addresses.toString(), AddressesResponse.class);
                return r;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A non-200 reply or a failure leaves u null, so both exits return null.
     */
    public CartResponse getCart() {
        CartResponse u = null;
        try {
            Message msg = super.get(API.getCartURL(), null, Constants.getToken());
            if (msg.what == HttpURLConnection.HTTP_OK) {
                MyResponse r = (MyResponse) msg.obj;
                String json = r.json;
                u = mapper.readValue(json, CartResponse.class);
                return u;
            }
        } catch (Exception e) {
        }
        return u;
    }

    /**
     * Neither the HTTP code nor the status is checked; whatever maps onto ProductCountResponse is
     * returned.
     */
    public ProductCountResponse getCounts() {
        ProductCountResponse count = null;
        try {
            Message response = super.get(API.getCounts(), null, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            String json = r.json;
            count = mapper.readValue(json, ProductCountResponse.class);
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * Only the getSustitutos() part of the mapped response is returned, or null if the request or
     * mapping fails.
     */
    public EquivalenceEstablishedList getCurrentEquivalences() {
        EquivalenceEstablishedList l = null;
        try {
            MyResponse response = (MyResponse) super.get(API.getCurrentEquivalencesURL(), null, Constants.getToken()).obj;
            String s = response.json;
            l = mapper.readValue(s, EstablishedEquivalenceResponse.class).getSustitutos();
        } catch (Exception e) {
        }
        return l;
    }

    /**
     * Each timetable entry becomes "start-end". For example,
     * {"start_time":"09:00","end_time":"12:00"} gives "09:00-12:00". The array is sized before the
     * loop, so if a later entry lacks a field the partly filled array is returned with null slots
     * at its end.
     */
    public CharSequence[] getDeliveringOptions() {
        CharSequence[] list = null;
        try {
            Message response = super.get(API.getTimeTableURL(), null, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject raiz = new JSONObject(r.json);
            JSONObject data = raiz.getJSONObject("data");
            JSONArray options = data.getJSONArray("timetable");
            list = new CharSequence[options.length()];
            for (int i = 0; i < options.length(); i++)
                list[i] = options.getJSONObject(i).getString("start_time") + "-" + options.getJSONObject(i).getString("end_time");
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * The scan list is taken only from a response whose status is "ok"; otherwise the result is
     * null.
     */
    public ScanList getEquivalences() {
        ScanList list = null;
        try {
            MyResponse response = (MyResponse) super.get(API.getEquivalencesURL(), null, Constants.getToken()).obj;
            String s = response.json;
            ScanResponse r = mapper.readValue(s, ScanResponse.class);
            if (r.getStatus().equals("ok"))
                list = r.getScan();
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Same pattern as checkout: the parsed news comes back only with status "ok", and null
     * otherwise.
     */
    public NewsResponse getNews() {
        try {
            Message msg = super.get(API.getNews(), null, Constants.getToken());
            MyResponse response = (MyResponse) msg.obj;
            String s = response.json;
            NewsResponse r = mapper.readValue(s, NewsResponse.class);
            if (r.getStatus().equals("ok"))
                return r;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The result is never null: it starts empty, and an outer failure returns whatever entries
     * were added before it.
     */
    public ArrayList<NoShowProduct> getNoShow() {
        ArrayList<NoShowProduct> list = new ArrayList<NoShowProduct>();

        try {
            Message msg = super.get(API.getNoShowURL(), null, Constants.getToken());
            MyResponse r = (MyResponse) msg.obj;
            JSONObject raiz = new JSONObject(r.json);
            JSONArray arrayNoShow = raiz.getJSONArray("noshow");
            for (int i = 0; i < arrayNoShow.length(); i++) {
                JSONObject obj = arrayNoShow.getJSONObject(i);
                // If a product object or one of its fields is missing, the inner catch still
                // records the entry by id, ean and fecha, with "Desconocido" names, price 0.0 and
                // no image. Example: three entries where the second has no "producto" give three
                // items, the second a placeholder.
                try {
                    list.add(new NoShowProduct(obj.getString("id"),
                            obj.getString("ean"),
                            obj.getJSONObject("producto").getString("name"),
                            obj.getJSONObject("producto").getString("brand"),
                            obj.getString("fecha"),
                            obj.getJSONObject("producto").getDouble("price"),
                            obj.getJSONObject("producto").getString("image")));
                } catch (Exception e) {
                    // The fallback reads id, ean and fecha again. If one of these is missing it
                    // throws to the outer catch, which ends the loop and keeps the earlier
                    // entries.
                    list.add(new NoShowProduct(obj.getString("id"),
                            obj.getString("ean"),
                            "Desconocido",
                            "Desconocido",
                            obj.getString("fecha"), 0.0, null));
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Makes the same request as getUser, then returns the string stored under the key cadena
     * inside data.proveedor. A missing key, object or failed call gives null.
     */
    public String getURL(String cadena) {
        String url = null;
        try {
            Message response = super.get(API.getUserURL(), null, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            JSONObject data = obj.getJSONObject("data");
            JSONObject vendor = data.getJSONObject("proveedor");
            url = vendor.getString(cadena);
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Only an HTTP 200 reply is mapped to UserResponse; any other code or an exception returns
     * null.
     */
    public UserResponse getUser() {
        UserResponse u = null;
        try {
            Message msg = super.get(API.getUserURL(), null, Constants.getToken());
            if (msg.what == HttpURLConnection.HTTP_OK) {
                MyResponse r = (MyResponse) msg.obj;
                String json = r.json;
                u = mapper.readValue(json, UserResponse.class);
                return u;
            }
        } catch (Exception e) {
        }
        return u;
    }

    /**
     * Uses the get(url, true) overload without a token and never reads the body. The result is
     * true only for a non-null Message with HTTP 200.
     */
    public boolean incConfigTime() {
        boolean b = false;
        try {
            Message msg = super.get(API.increaseConfigurationTimeURL(), true);
            if (msg != null)
                if (msg.what == HttpURLConnection.HTTP_OK)
                    b = true;
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Sends the API key instead of a session token, because no session exists yet. It also sends
     * the Firebase push token and the fixed platform "Android".
     */
    public boolean loginUser(String username, String password, String lang) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(4);
            params.put("username", username);
            params.put("password", password);
            params.put("lang", lang);
            params.put("push_token", FirebaseInstanceId.getInstance().getToken());
            params.put("platform", "Android");
            Message response = super.get(API.loginUserURL(), params, Constants.getApiKey());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            // Token and user id are stored before status is checked, one after the other. If data
            // has a token but no idApp, the token is kept, the user id is not set, and the method
            // returns false.
            Constants.setToken(obj.getJSONObject("data").getString("token"));
            Constants.setUserId(obj.getJSONObject("data").getString("idApp"));
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Marks the substitute with this id through readEquivalenceURL. The result is true only when
     * the reply's status is "ok".
     */
    public boolean readEquivalence(String id) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(1);
            params.put("substituteId", id);
            Message response = super.get(API.readEquivalenceURL(), params, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Posts the news id with the session token. The mapped NewsResponse comes back only when its
     * status is "ok", and null otherwise.
     */
    public NewsResponse readNew(String id) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(4);
            params.put("id", id);
            Message response = super.get(API.postReadNew(), params, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            String s = r.json;
            NewsResponse u = mapper.readValue(s, NewsResponse.class);
            if (u.getStatus().equals("ok"))
                return u;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Same pattern as readEquivalence, but the value is sent as "id" to readProductURL.
     */
    public boolean readProduct(String id) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(1);
            params.put("id", id);
            Message response = super.get(API.readProductURL(), params, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * All four values go into the URL builder; like incConfigTime, the body is ignored and only a
     * non-null HTTP 200 reply counts as success.
     */
    public boolean registerDevice(String deviceId, String regId, String manufacturer, String model) {
        boolean b = false;
        try {
            Message msg = super.get(API.registerDeviceURL(deviceId, regId, manufacturer, model), true);
            if (msg != null)
                if (msg.what == HttpURLConnection.HTTP_OK)
                    b = true;
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Unlike loginUser, no key or token is passed. The push token comes from
     * Constants.getGoogleToken(), and the new token is read from the top-level "token" field, not
     * from data.
     */
    public boolean registerUser(String username, String password, String idApp, String lang) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(5);
            params.put("appId", idApp);
            params.put("username", username);
            params.put("password", password);
            params.put("lang", lang);
            params.put("push_token", Constants.getGoogleToken());
            params.put("platform", "Android");
            Message response = super.get(API.registerUserURL(), params);
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            // The token is stored before status is compared, so any reply that carries a top-level
            // token replaces the stored one, even when status is not "ok".
            Constants.setToken(obj.getString("token"));
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Sends the substitute id to removeEquivalenceURL; true only when the reply's status is "ok".
     */
    public boolean removeEquivalence(String eqId) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(1);
            params.put("substituteId", eqId);
            MyResponse response = (MyResponse) super.get(API.removeEquivalenceURL(), params, Constants.getToken()).obj;
            JSONObject o = new JSONObject(response.json);
            b = o.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Sends the barcode together with the app version from Constants, and maps the whole body to
     * ScanProductResponse without checking status. Any failure gives null.
     */
    public ScanProductResponse scan(String EAN) {
        ScanProductResponse r = null;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(1);
            params.put("EAN", EAN);
            params.put("version", String.valueOf(Constants.getVersion()));
            MyResponse response = (MyResponse) super.get(API.scanURL(), params, Constants.getToken()).obj;
            String s = response.json;
            r = mapper.readValue(s, ScanProductResponse.class);
        } catch (Exception e) {
        }
        return r;
    }

    /**
     * Sends only the session token; the stored token is not cleared here, whatever the reply.
     */
    public boolean unregister() {
        boolean b = false;
        try {
            Message response = super.get(API.unregisterURL(), null, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Each array is flattened on its own by StringUtils.prepareStringArray and sent as a separate
     * parameter. Any pairing of day, start and end by position is left to that helper and the
     * server.
     */
    public boolean updateDelivery(String[] day, String[] startTime, String[] endTime) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(3);
            params.put("day", StringUtils.prepareStringArray(day));
            params.put("startTime", StringUtils.prepareStringArray(startTime));
            params.put("endTime", StringUtils.prepareStringArray(endTime));
            Message response = super.get(API.updateDeliveryURL(), params, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * The amount is sent as String.valueOf(float): 12.5f becomes "12.5" and 10f becomes "10.0".
     */
    public boolean userUpdateAmount(float amount, String address_id) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(1);
            params.put("addressId", address_id);
            params.put("amount", String.valueOf(amount));
            Message response = super.get(API.updateUserURL(), params, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Calls the same update endpoint as userUpdateAmount, with the given address and the amount
     * fixed at "0".
     */
    public boolean userUpdateDeliveringPlace(String address_id) {
        boolean b = false;
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(1);
            params.put("addressId", address_id);
            params.put("amount", "0");
            Message response = super.get(API.updateUserURL(), params, Constants.getToken());
            MyResponse r = (MyResponse) response.obj;
            JSONObject obj = new JSONObject(r.json);
            b = obj.getString("status").equals("ok");
        } catch (Exception e) {
        }
        return b;
    }

}
