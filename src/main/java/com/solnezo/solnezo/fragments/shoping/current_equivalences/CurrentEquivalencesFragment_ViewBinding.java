/*
 * Binds CurrentEquivalencesFragment's layout to the fragment. The constructor stores the list view
 * and the progress bar in the fragment, then adds debounced click listeners to the return and
 * settings buttons that call returnSettings and openSettings. Both button views are kept here so
 * unbind can remove their listeners; unbind also nulls the fragment's fields and the target, and
 * throws on a second call.
 */
package com.solnezo.solnezo.fragments.shoping.current_equivalences;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CurrentEquivalencesFragment_ViewBinding<T extends CurrentEquivalencesFragment> implements Unbinder {
  protected T target;

  private View returnButtonView;

  private View settingsButtonView;

  public CurrentEquivalencesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.equivalencesList = Utils.findRequiredViewAsType(source, R.id.current_equivalences_list_view, "field 'equivalencesList'", ListView.class);
    target.currentEquivalencesProgressBar = Utils.findRequiredViewAsType(source, R.id.current_equivalence_progress_bar, "field 'currentEquivalencesProgressBar'", ProgressBar.class);
    // Buttons are found without a type check, because setOnClickListener exists on any View.
    view = Utils.findRequiredView(source, R.id.current_equivalences_return_button, "method 'returnSettings'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.returnSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_equivalences_settings_button, "method 'openSettings'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.openSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than touching views
    // that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.equivalencesList = null;
    target.currentEquivalencesProgressBar = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;

    this.target = null;
  }
}
