/*
 * Shows the landing screen, where the user picks the app language by flag and then either starts
 * device configuration or goes to login. Each time the view is created, it reads the default
 * locale, swaps in the selected image of the matching flag and enlarges it, and stores the
 * upper-case language code in Constants. Tapping a flag changes the default locale and recreates
 * the activity. The new view then reads the chosen language and highlights that flag.
 */
package com.solnezo.solnezo.fragments.main;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.DeviceConfigActivity;
import com.solnezo.solnezo.utils.Constants;

import java.util.Locale;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class LandingFragment extends MessengerFragment {
    /**
     * The three flag views are both bound fields and click targets, wired by one lookup each in
     * LandingFragment_ViewBinding.
     */
    @BindView(R.id.landing_catalan_flag) ImageView catalanFlag;
    @BindView(R.id.landing_english_flag) ImageView britishFlag;
    @BindView(R.id.landing_spanish_flag) ImageView spanishFlag;
    /**
     * These drawables and the dimension below are filled in by the binding class during
     * ButterKnife.bind().
     */
    @BindDrawable(R.drawable.catalan_flag_selected) Drawable catalanFlagSelected;
    @BindDrawable(R.drawable.catalan_flag) Drawable catalanFlagDrawable;
    @BindDrawable(R.drawable.british_flag_selected) Drawable britishFlagSelected;
    @BindDrawable(R.drawable.british_flag) Drawable britishFlagDrawable;
    @BindDrawable(R.drawable.spain_flag_selected) Drawable spanishFlagSelected;
    @BindDrawable(R.drawable.spanish_flag) Drawable spanishFlagDrawable;
    @BindDimen(R.dimen.landing_flag_width) int flagWithoutCircleSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.landing_fragment, container, false);
        Constants.setActiveFragment(this);
        // bind() must run before the switch below, because the highlight methods use the flag
        // views and drawables it assigns.
        ButterKnife.bind(this, view);

        // Highlighting the default language
        // Only "es" and "ca" are matched; every other system language falls back to English.
        // Constants always receives the upper-case code, for example "ES".
        switch (Locale.getDefault().getLanguage()) {
            case "es":
                highlightSpanishFlag();
                Constants.setLanguage("ES");
                break;

            case "ca":
                highlightCatalanFlag();
                Constants.setLanguage("CA");
                break;

            default:
                highlightBritishFlag();
                Constants.setLanguage("EN");
                break;
        }

        return view;
    }

    @OnClick (R.id.landing_english_flag)
    void setBritishLanguage() {
        changeLanguage("en");
    }

    @OnClick (R.id.landing_catalan_flag)
    void setCatalanLanguage() {
        changeLanguage("ca");
    }

    @OnClick (R.id.landing_spanish_flag)
    void setSpanishLanguage() {
        changeLanguage("es");
    }


    /**
     * Swaps in the selected image and adds 23 to the current layout height and width. Each inflate
     * starts from the layout's own params, so the growth happens once per created view.
     */
    private void highlightBritishFlag() {
        britishFlag.setImageDrawable(britishFlagSelected);
        britishFlag.getLayoutParams().height += 23;
        britishFlag.getLayoutParams().width += 23;
    }

    private void highlightCatalanFlag() {
        catalanFlag.setImageDrawable(catalanFlagSelected);
        catalanFlag.getLayoutParams().height += 23;
        catalanFlag.getLayoutParams().width += 23;
    }

    private void highlightSpanishFlag() {
        spanishFlag.setImageDrawable(spanishFlagSelected);
        spanishFlag.getLayoutParams().height += 23;
        spanishFlag.getLayoutParams().width += 23;
    }

    /**
     * Example: tapping the Spanish flag passes "es". Locale.setDefault makes later getDefault()
     * calls return es, and updateConfiguration reloads resources for it. recreate() rebuilds the
     * activity, and when this fragment's view is created again, its switch matches "es" and
     * highlights the Spanish flag. Constants receives "ES".
     */
    private void changeLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, null);
        Constants.getCurrentActivity().recreate();
        Constants.setLanguage(lang.toUpperCase());
    }

    /**
     * Leaves the landing screen for DeviceConfigActivity through launchActivityAndFinish on the
     * current activity.
     */
    @OnClick
    void startConfig() {
        Constants.getCurrentActivity().launchActivityAndFinish(DeviceConfigActivity.class);
    }

    /**
     * Login navigation is delegated entirely to the current activity.
     */
    @OnClick
    void login() {
        Constants.getCurrentActivity().goToUserConfigFromLanding();
    }

}
