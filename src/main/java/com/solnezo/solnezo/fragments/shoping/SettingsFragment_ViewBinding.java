/*
 * Binds SettingsFragment's layout to the fragment. The constructor fills the progress bar and the
 * three text fields, then gives each of the seven buttons a click listener that calls the matching
 * fragment method. The button views are held here, not in the fragment, so unbind can detach their
 * listeners after clearing the fragment's fields. unbind also clears the target and throws if
 * called again.
 */
package com.solnezo.solnezo.fragments.shoping;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  protected T target;

  private View returnButtonView;

  private View equivalencesManagementButtonView;

  private View scanPreferencesButtonView;

  private View generalPreferencesButtonView;

  private View logoutButtonView;

  private View reconfigureButtonView;

  private View unlinkButtonView;

  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, failing with the quoted
    // description if the id is absent or the type differs, so layout mistakes surface at bind
    // time.
    target.settingsProgressBar = Utils.findRequiredViewAsType(source, R.id.settings_progress_bar, "field 'settingsProgressBar'", ProgressBar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.settings_fragment_username, "field 'username'", TextView.class);
    target.provider = Utils.findRequiredViewAsType(source, R.id.settings_fragment_distributor_name, "field 'provider'", TextView.class);
    target.device_id = Utils.findRequiredViewAsType(source, R.id.settings_fragment_device_id, "field 'device_id'", TextView.class);
    // Buttons have no field in the fragment; each view is kept only in this binding so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.settings_fragment_return_button, "method 'returnHome'");
    returnButtonView = view;
    // The debouncing listener filters rapid repeated clicks, so one quick double tap does not fire
    // the same handler twice, for example starting unlink's request again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.returnHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_fragment_equivalences_management_button, "method 'openEquivalencesManagement'");
    equivalencesManagementButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.openEquivalencesManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_fragment_scan_preferences_button, "method 'openScanPreferences'");
    scanPreferencesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.openScanPreferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_fragment_general_preferences_button, "method 'generalPreferences'");
    generalPreferencesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.generalPreferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_fragment_logout_button, "method 'logout'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_fragment_reconfigure_button, "method 'reconfigure'");
    reconfigureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.reconfigure();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_fragment_unlink_button, "method 'unlink'");
    unlinkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.unlink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fields this binding set are cleared; the fragment's own state, such as fragmentFrom
    // and progressDialog, is left alone.
    target.settingsProgressBar = null;
    target.username = null;
    target.provider = null;
    target.device_id = null;

    // Each listener is removed and its view reference dropped right away, so after unbind the
    // binding holds no views.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    equivalencesManagementButtonView.setOnClickListener(null);
    equivalencesManagementButtonView = null;
    scanPreferencesButtonView.setOnClickListener(null);
    scanPreferencesButtonView = null;
    generalPreferencesButtonView.setOnClickListener(null);
    generalPreferencesButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    reconfigureButtonView.setOnClickListener(null);
    reconfigureButtonView = null;
    unlinkButtonView.setOnClickListener(null);
    unlinkButtonView = null;

    // Clearing the target last is what trips the guard on any later unbind.
    this.target = null;
  }
}
