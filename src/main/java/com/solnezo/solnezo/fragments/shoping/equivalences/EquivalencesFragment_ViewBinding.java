/*
 * Wires EquivalencesFragment to its layout: fills its three view fields and attaches click
 * listeners that call its four button methods. Each button view is kept so unbind can detach its
 * listener, and unbind may run only once.
 */
package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.solnezo.solnezo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EquivalencesFragment_ViewBinding<T extends EquivalencesFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the other three button fields serve the same
   * purpose.
   */
  private View settingsButton;

  private View addOnlyNowButton;

  private View addForeverButton;

  private View returnButton;

  /**
   * target is final so the anonymous listeners can call into it. Any missing id fails the
   * constructor with the quoted field or method description.
   */
  public EquivalencesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.equivalences_fragment_equivalences_pager, "field 'viewpager'", ViewPager.class);
    target.equivalencesProgressBar = Utils.findRequiredViewAsType(source, R.id.equivalences_progress_bar, "field 'equivalencesProgressBar'", ProgressBar.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.equivalence_fragment_circles, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.equivalences_fragment_settings_button, "method 'openSettings'");
    settingsButton = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until a task posted
    // after the first click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.equivalences_fragment_add_only_now_button, "method 'addOnlyForThisTIme'");
    addOnlyNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addOnlyForThisTIme();
      }
    });
    view = Utils.findRequiredView(source, R.id.equivalences_fragment_add_forever_button, "method 'addForever'");
    addForeverButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addForever();
      }
    });
    view = Utils.findRequiredView(source, R.id.equivalences_return_button, "method 'returnHome'");
    returnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnHome();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if called twice; after this check the view fields are nulled and every listener
    // removed, so the views no longer reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.equivalencesProgressBar = null;
    target.circlePageIndicator = null;

    settingsButton.setOnClickListener(null);
    settingsButton = null;
    addOnlyNowButton.setOnClickListener(null);
    addOnlyNowButton = null;
    addForeverButton.setOnClickListener(null);
    addForeverButton = null;
    returnButton.setOnClickListener(null);
    returnButton = null;

    this.target = null;
  }
}
