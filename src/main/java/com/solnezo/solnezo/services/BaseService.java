package com.solnezo.solnezo.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Base of the services: each intent carries the Messenger of its caller under
 * "MESSENGER_SERVICE", and SendMessage answers through it.
 */
public abstract class BaseService extends IntentService {
    private Messenger messenger;

    public BaseService() {
        super("BaseService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        messenger = intent.getParcelableExtra("MESSENGER_SERVICE");
    }

    protected void SendMessage(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
