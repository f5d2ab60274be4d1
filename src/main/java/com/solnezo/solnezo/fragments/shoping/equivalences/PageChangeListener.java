package com.solnezo.solnezo.fragments.shoping.equivalences;

import android.support.v4.view.ViewPager;

/**
 * Adds no members; implementers supply only what ViewPager.OnPageChangeListener declares.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
