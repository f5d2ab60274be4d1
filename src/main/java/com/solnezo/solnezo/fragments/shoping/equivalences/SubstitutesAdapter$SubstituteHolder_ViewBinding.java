/*
 * Fills the five row views of a SubstitutesAdapter.SubstituteHolder from an inflated substitute
 * row, and clears them on unbind.
 */
package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnezo.solnezo.R;

import butterknife.internal.Utils;

public class SubstitutesAdapter$SubstituteHolder_ViewBinding<T extends SubstitutesAdapter.SubstituteHolder> implements Unbinder {
  protected T target;

  /**
   * Used when the holder binds itself in its constructor; each lookup fails with the quoted
   * description if the row layout lacks the id or holds another view type.
   */
  public SubstitutesAdapter$SubstituteHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.substituteName = Utils.findRequiredViewAsType(source, R.id.equivalence_substitute_name, "field 'substituteName'", TextView.class);
    target.substituteBrand = Utils.findRequiredViewAsType(source, R.id.equivalence_substitute_brand, "field 'substituteBrand'", TextView.class);
    target.substitutePrice = Utils.findRequiredViewAsType(source, R.id.equivalence_substitute_price, "field 'substitutePrice'", TextView.class);
    target.substituteImage = Utils.findRequiredViewAsType(source, R.id.equivalence_substitute_image, "field 'substituteImage'", ImageView.class);
    target.substituteTick = Utils.findRequiredViewAsType(source, R.id.equivalence_substitute_tick, "field 'substituteTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: target becomes null at the end, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.substituteName = null;
    target.substituteBrand = null;
    target.substitutePrice = null;
    target.substituteImage = null;
    target.substituteTick = null;

    this.target = null;
  }
}
