/*
 * Shows two switches for the piip and vibration settings, fills them from Constants when the view
 * is built, and writes each toggle straight back through Constants. The return button goes back to
 * SettingsFragment with a fragmentFrom tag.
 */
package com.solnezo.solnezo.fragments.shoping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.utils.Constants;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class ScanSettingsFragment extends MessengerFragment {

    @BindView(R.id.scan_config_piip_switch)
    Switch piipSwitch;

    @BindView(R.id.scan_config_vibration_switch)
    Switch vibrationSwitch;

    /**
     * Fires on every change of the switch, including the one that setChecked in onCreateView
     * causes after binding, so the stored value is simply written back then.
     */
    @OnCheckedChanged(R.id.scan_config_piip_switch)
    void checkPiip(CompoundButton piipSwitch, boolean b) {
        Constants.setPiip(b);
    }

    @OnCheckedChanged(R.id.scan_config_vibration_switch)
    void checkVibration(CompoundButton vibrationSwitch, boolean b) {
        Constants.setVibration(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_preferences_fragment,container,false);
        Constants.setActiveFragment(this);
        ButterKnife.bind(this,view);
        // Must come after ButterKnife.bind, because the switch fields stay null until the binding
        // fills them.
        piipSwitch.setChecked(Constants.getPiip());
        vibrationSwitch.setChecked(Constants.getVibration());
        return view;
    }

    @OnClick(R.id.scan_config_return_button)
    void returnHome() {
        SettingsFragment nf = new SettingsFragment();
        Bundle b = new Bundle();
        // "scanSettingsFragment" matches no case in SettingsFragment.returnHome, so the return
        // button there falls to the default branch and opens HomeFragment.
        b.putString("fragmentFrom","scanSettingsFragment");
        nf.setArguments(b);
        Constants.getCurrentActivity().replaceFragment(nf);
    }

}
