/*
 * Runs one device-setup or address request per incoming Intent. onHandleIntent reads the integer
 * "METHOD" extra, pulls any string extras the chosen handler needs, and calls the matching
 * operation on one RequestWebService created in the constructor and reused for every request. Each
 * handler reports the outcome through SendMessage as Constants.OK or Constants.KO. Only
 * getAddresses attaches a payload; the others send null with either code.
 */
package com.solnezo.solnezo.services;

import android.content.Intent;

import com.solnezo.solnezo.api.RequestWebService;
import com.solnezo.solnezo.response.AddressesResponse;
import com.solnezo.solnezo.utils.Constants;

public class DeviceConfigService extends BaseService {

    public static final String                  PARAM_SSID                      = "SSID";
    public static final String                  PARAM_PASSWORD                  = "PASSWORD";
    public static final String                  PARAM_ID                        = "ID";
    public static final String                  PARAM_DATE                      = "DATE";
    /**
     * These numbers are the values senders put in the "METHOD" extra.
     */
    public static final int                     METHOD_INC_CONFIG_TIME          = 0;
    public static final int                     METHOD_REGISTER_DEVICE          = 1;
    public static final int                     METHOD_CHECK_DEVICE_CONNECTION  = 2;
    public static final int                     METHOD_GET_ADDRESSES            = 3;

    /**
     * Single web-service client shared by all four handlers for the life of this service instance.
     */
    private final RequestWebService ws;

    public DeviceConfigService() {
        ws = new RequestWebService ();
    }

    private void checkDeviceConnection(Intent intent) {

        String id = intent.getStringExtra(PARAM_ID);
        // id is null if the sender omitted PARAM_ID; it is passed on unchecked and only the
        // returned boolean picks OK or KO.
        if(ws.checkDeviceConnection(id)) {
            SendMessage(Constants.OK, null);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void getAddresses() {

        AddressesResponse addresses = ws.getAddresses();
        // A null response is the only failure signal: any non-null AddressesResponse, even one
        // with no addresses, is sent as the OK payload.
        if (addresses != null) {
            SendMessage(Constants.OK, addresses);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void incConfigTime() {
        // Takes no extras; the call's boolean alone picks the code.
        if (ws.incConfigTime()) {
            SendMessage(Constants.OK, null);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    private void registerDevice(Intent intent) {

        String ssid = intent.getStringExtra(PARAM_SSID);
        String password = intent.getStringExtra(PARAM_PASSWORD);
        String id = intent.getStringExtra(PARAM_ID);
        String date = intent.getStringExtra(PARAM_DATE);
        // Any of the four extras is null when absent, and all are handed to registerDevice as is;
        // the sender must set SSID, PASSWORD, ID and DATE under these exact keys.
        if(ws.registerDevice(ssid, password, id, date)) {
            SendMessage(Constants.OK, null);
        } else {
            SendMessage(Constants.KO, null);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // A missing METHOD extra reads as -1, which matches no case; that value and any code
        // outside 0 to 3 reach default, and this switch then sends no message at all.
        switch (intent.getIntExtra("METHOD", -1)) {
            case METHOD_GET_ADDRESSES:
                getAddresses();
                break;
            case METHOD_REGISTER_DEVICE:
                registerDevice(intent);
                break;
            case METHOD_CHECK_DEVICE_CONNECTION:
                checkDeviceConnection(intent);
                break;
            case METHOD_INC_CONFIG_TIME:
                incConfigTime();
                break;
            default:
                break;
        }
    }
}
