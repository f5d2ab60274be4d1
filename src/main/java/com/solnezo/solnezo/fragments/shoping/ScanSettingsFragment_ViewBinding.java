/*
 * Wires ScanSettingsFragment's layout to the fragment. The constructor looks up both switches and
 * the return button in the inflated view and stores the switches in the fragment's fields. It then
 * sends check changes to checkPiip and checkVibration and clicks to returnHome. It keeps its own
 * references to the three views so that unbind can detach the listeners, clear the fragment's
 * fields and drop the target, and unbind may run only once.
 */
package com.solnezo.solnezo.fragments.shoping;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanSettingsFragment_ViewBinding<T extends ScanSettingsFragment> implements Unbinder {
  protected T target;

  private View piipSwitchView;

  private View vibrationSwitchView;

  private View returnButtonView;

  public ScanSettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing switch
    // shows up when the binding is built rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.scan_config_piip_switch, "field 'piipSwitch' and method 'checkPiip'");
    target.piipSwitch = Utils.castView(view, R.id.scan_config_piip_switch, "field 'piipSwitch'", Switch.class);
    // Kept apart from the fragment field so unbind can still reach the view to remove its listener
    // after that field is nulled.
    piipSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkPiip(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_config_vibration_switch, "field 'vibrationSwitch' and method 'checkVibration'");
    target.vibrationSwitch = Utils.castView(view, R.id.scan_config_vibration_switch, "field 'vibrationSwitch'", Switch.class);
    vibrationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkVibration(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_config_return_button, "method 'returnHome'");
    returnButtonView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so one quick double tap
    // does not replace the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.returnHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null after a previous unbind, so a second call throws; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After the fields are cleared the listeners are detached as well, so a later toggle cannot
    // reach checkPiip or checkVibration on a fragment whose switch fields are gone.
    target.piipSwitch = null;
    target.vibrationSwitch = null;

    ((CompoundButton) piipSwitchView).setOnCheckedChangeListener(null);
    piipSwitchView = null;
    ((CompoundButton) vibrationSwitchView).setOnCheckedChangeListener(null);
    vibrationSwitchView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;

    this.target = null;
  }
}
