/*
 * Binds the views of the fragment_sale_reward_thanks layout: inflate builds it detached and passes
 * the root to bind, which checks the c_2.j result for eight view ids in a fixed nested order. Only
 * background and the btnOk view, stored as okButton, stay reachable as fields. The first null
 * result becomes a NullPointerException that names its resource.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvabex.stickmandrawanimation.R;

import d.c_2;

import y1.a_2;

public final class FragmentSaleRewardThanksBinding implements a_2 {
    @NonNull
    public final ImageView background;
    @NonNull
    public final AppCompatTextView okButton;
    /**
     * Only background and okButton are kept; every other argument, the root included, is dropped
     * once the constructor returns.
     */
    public FragmentSaleRewardThanksBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull ImageView background, @NonNull ImageView bg, @NonNull AppCompatTextView okButton, @NonNull ImageView imageView3, @NonNull ImageView imageView5, @NonNull AppCompatTextView newNewSaleDesc1TextView, @NonNull ConstraintLayout rootLayout) {
        this.background = background;
        this.okButton = okButton;
    }

    @NonNull
    public static FragmentSaleRewardThanksBinding inflate(@NonNull  LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, leaving it to the
        // caller to place it in a hierarchy.
        return bind(inflater.inflate(R.layout.fragment_sale_reward_thanks, null, false));
    }

    @NonNull
    public static FragmentSaleRewardThanksBinding bind(@NonNull  View rootView) {
        // viewId is updated before each check, so it names whichever id failed when control
        // reaches the throw.
        int viewId;

        // Locate the appCompatTextView5.
        viewId = R.id.appCompatTextView5;
        AppCompatTextView appCompatTextView5 = c_2.j(rootView, R.id.appCompatTextView5);
        // The two text views appCompatTextView5 and appCompatTextView6 are checked first, so a
        // null for either ends bind before background is asked for.
        if (appCompatTextView5 != null) {

            // Locate the appCompatTextView6.
            viewId = R.id.appCompatTextView6;
            AppCompatTextView appCompatTextView6 = c_2.j(rootView, R.id.appCompatTextView6);
            if (appCompatTextView6 != null) {

                // Locate the background.
                viewId = R.id.background;
                ImageView background = c_2.j(rootView, R.id.background);
                if (background != null) {

                    // Locate the bg.
                    viewId = R.id.bg;
                    ImageView bg = c_2.j(rootView, R.id.bg);
                    if (bg != null) {

                        // Locate the btnOk.
                        viewId = R.id.btnOk;
                        AppCompatTextView okButton = c_2.j(rootView, R.id.btnOk);
                        if (okButton != null) {

                            // Locate the imageView3.
                            viewId = R.id.imageView3;
                            ImageView imageView3 = c_2.j(rootView, R.id.imageView3);
                            if (imageView3 != null) {

                                // Locate the imageView5.
                                viewId = R.id.imageView5;
                                ImageView imageView5 = c_2.j(rootView, R.id.imageView5);
                                if (imageView5 != null) {

                                    // Locate the new_new_sale_desc1_text_view.
                                    viewId = R.id.new_new_sale_desc1_text_view;
                                    AppCompatTextView newNewSaleDesc1TextView = c_2.j(rootView, R.id.new_new_sale_desc1_text_view);
                                    // With this last check passed, the root is cast to
                                    // ConstraintLayout for both rootLayout and rootView, so a root
                                    // of any other type throws ClassCastException rather than the
                                    // NullPointerException below.
                                    if (newNewSaleDesc1TextView != null) {

                                        // Locate the rootLayout.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        // Return a new FragmentSaleRewardThanksBinding instance.
                                        return new FragmentSaleRewardThanksBinding((ConstraintLayout) rootView, appCompatTextView5, appCompatTextView6, background, bg, okButton, imageView3, imageView5, newNewSaleDesc1TextView, rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // View got lost. Making the resource name for the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        // getResourceName gives the id's package:type/entry name; for example, a null for btnOk
        // puts the btnOk entry into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
