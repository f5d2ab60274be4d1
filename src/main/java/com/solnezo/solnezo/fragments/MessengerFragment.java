/*
 * Fragment base that gives subclasses a Messenger and Handler field, neither set here.
 */
package com.solnezo.solnezo.fragments;

import android.os.Handler;
import android.os.Messenger;
import android.support.v4.app.Fragment;

public class MessengerFragment extends Fragment {
    protected Messenger messenger;
    protected Handler handler;
}
