/*
 * Fills in every annotated member of LandingFragment and wires its five clickable views. Each flag
 * view is looked up once, cast to ImageView for its field, and given a listener that calls the
 * matching language method. The start button and the login text only get listeners. After the
 * views, the drawables and the flag dimension are resolved from the context of source. unbind()
 * clears references in the fragment and listeners on the views, and it may be called only once.
 */
package com.solnezo.solnezo.fragments.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LandingFragment_ViewBinding<T extends LandingFragment> implements Unbinder {
  protected T target;

  private View viewLoginText;

  private View viewStartButton;

  private View viewSpanishFlag;

  private View viewEnglishFlag;

  private View viewCatalanFlag;

  public LandingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because one lookup serves both. It
    // appears in the exception thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.landing_catalan_flag, "field 'catalanFlag' and method 'setCatalanLanguage'");
    // castView throws IllegalStateException if the view found is not an ImageView.
    target.catalanFlag = Utils.castView(view, R.id.landing_catalan_flag, "field 'catalanFlag'", ImageView.class);
    viewCatalanFlag = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a double tap on a flag calls setCatalanLanguage() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCatalanLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.landing_english_flag, "field 'britishFlag' and method 'setBritishLanguage'");
    target.britishFlag = Utils.castView(view, R.id.landing_english_flag, "field 'britishFlag'", ImageView.class);
    viewEnglishFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBritishLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.landing_spanish_flag, "field 'spanishFlag' and method 'setSpanishLanguage'");
    target.spanishFlag = Utils.castView(view, R.id.landing_spanish_flag, "field 'spanishFlag'", ImageView.class);
    viewSpanishFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSpanishLanguage();
      }
    });
    // The start button and the login text are not fields in the fragment, so they are only looked
    // up and given listeners, with no cast.
    view = Utils.findRequiredView(source, R.id.landing_start_button, "method 'startConfig'");
    viewStartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.landing_login_text, "method 'login'");
    viewLoginText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });

    // Resources and the theme both come from the context of source, so the drawables below are
    // resolved with that context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.catalanFlagSelected = ResourcesCompat.getDrawable(res, R.drawable.catalan_flag_selected, theme);

    target.catalanFlagDrawable = ResourcesCompat.getDrawable(res, R.drawable.catalan_flag, theme);

    target.britishFlagSelected = ResourcesCompat.getDrawable(res, R.drawable.british_flag_selected, theme);

    target.britishFlagDrawable = ResourcesCompat.getDrawable(res, R.drawable.british_flag, theme);

    target.spanishFlagSelected = ResourcesCompat.getDrawable(res, R.drawable.spain_flag_selected, theme);

    target.spanishFlagDrawable = ResourcesCompat.getDrawable(res, R.drawable.spanish_flag, theme);

    // getDimensionPixelSize converts the dimension to whole pixels by rounding, keeping any
    // nonzero value at least one pixel.
    target.flagWithoutCircleSize = res.getDimensionPixelSize(R.dimen.landing_flag_width);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only reference fields are cleared; flagWithoutCircleSize is an int and keeps its value.
    target.catalanFlag = null;
    target.britishFlag = null;
    target.spanishFlag = null;
    target.catalanFlagSelected = null;
    target.catalanFlagDrawable = null;
    target.britishFlagSelected = null;
    target.britishFlagDrawable = null;
    target.spanishFlagSelected = null;
    target.spanishFlagDrawable = null;

    // Each listener is removed before its field is nulled, so the views no longer call back into
    // the fragment.
    viewCatalanFlag.setOnClickListener(null);
    viewCatalanFlag = null;
    viewEnglishFlag.setOnClickListener(null);
    viewEnglishFlag = null;
    viewSpanishFlag.setOnClickListener(null);
    viewSpanishFlag = null;
    viewStartButton.setOnClickListener(null);
    viewStartButton = null;
    viewLoginText.setOnClickListener(null);
    viewLoginText = null;

    // Clearing target last makes any later unbind() throw at its null check.
    this.target = null;
  }
}
