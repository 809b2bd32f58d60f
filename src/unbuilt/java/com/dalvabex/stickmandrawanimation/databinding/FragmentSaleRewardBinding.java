/*
 * Binds the views of the fragment_sale_reward layout into one object: inflate builds the layout
 * with no parent and hands the root to bind, which checks the c_2.j result for each required view
 * id in a fixed nested order. Four views stay reachable as public fields: background, buyButton,
 * noButton and watchCount. The first null result ends the chain and becomes a NullPointerException
 * that carries that view's resource name.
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

public final class FragmentSaleRewardBinding implements a_2 {
    @NonNull
    public final ImageView background;
    @NonNull
    public final ConstraintLayout buyButton;
    @NonNull
    public final ConstraintLayout noButton;
    @NonNull
    public final AppCompatTextView watchCount;
    /**
     * Keeps only background, buyButton, noButton and watchCount; rootView and the other arguments
     * are accepted but not stored, so they cannot be reached through this binding later.
     */
    public FragmentSaleRewardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView7, @NonNull ImageView background, @NonNull ImageView bg, @NonNull ConstraintLayout buyButton, @NonNull ConstraintLayout noButton, @NonNull ImageView imageView3, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull AppCompatTextView newNewSaleDesc1TextView, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView watchCount) {
        this.background = background;
        this.buyButton = buyButton;
        this.noButton = noButton;
        this.watchCount = watchCount;
    }

    @NonNull
    public static FragmentSaleRewardBinding inflate(@NonNull  LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root detached, so the caller
        // must add it to a hierarchy, and layout parameters declared on the root are not resolved
        // against any parent.
        return bind(inflater.inflate(R.layout.fragment_sale_reward, null, false));
    }

    @NonNull
    public static FragmentSaleRewardBinding bind(@NonNull  View rootView) {
        // viewId is set just before each checked id, so when a check fails it still holds that id
        // for the code after the nested ifs.
        int viewId;
        // appCompatTextView7 gets no null check and no viewId update, so its result goes to the
        // constructor whatever it is and is never the id named in the exception.
        AppCompatTextView appCompatTextView7 = c_2.j(rootView, R.id.appCompatTextView7);

        // Locate the background.
        viewId = R.id.background;
        ImageView background = c_2.j(rootView, R.id.background);
        // A null here skips every nested if below and falls through to the throw; for example, a
        // null for background ends bind before bg is asked for.
        if (background != null) {

            // Locate the bg.
            viewId = R.id.bg;
            ImageView bg = c_2.j(rootView, R.id.bg);
            if (bg != null) {

                // Locate the btn_buy.
                viewId = R.id.btn_buy;
                ConstraintLayout buyButton = c_2.j(rootView, R.id.btn_buy);
                if (buyButton != null) {

                    // Locate the btn_no.
                    viewId = R.id.btn_no;
                    ConstraintLayout noButton = c_2.j(rootView, R.id.btn_no);
                    if (noButton != null) {

                        // Locate the imageView3.
                        viewId = R.id.imageView3;
                        ImageView imageView3 = c_2.j(rootView, R.id.imageView3);
                        if (imageView3 != null) {

                            // Locate the imageView5.
                            viewId = R.id.imageView5;
                            ImageView imageView5 = c_2.j(rootView, R.id.imageView5);
                            if (imageView5 != null) {

                                // Locate the imageView6.
                                viewId = R.id.imageView6;
                                ImageView imageView6 = c_2.j(rootView, R.id.imageView6);
                                if (imageView6 != null) {

                                    // Locate the new_new_sale_desc1_text_view.
                                    viewId = R.id.new_new_sale_desc1_text_view;
                                    AppCompatTextView newNewSaleDesc1TextView = c_2.j(rootView, R.id.new_new_sale_desc1_text_view);
                                    // After this check the root itself is cast to ConstraintLayout
                                    // as rootLayout, so a root of another type throws
                                    // ClassCastException here, before txtWatchCount is checked.
                                    if (newNewSaleDesc1TextView != null) {

                                        // Locate the rootLayout.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

                                        // Locate the txtWatchCount.
                                        viewId = R.id.txtWatchCount;
                                        AppCompatTextView watchCount = c_2.j(rootView, R.id.txtWatchCount);
                                        // Reached only when all nine checked results are non-null;
                                        // the root is cast once more for the rootView argument.
                                        if (watchCount != null) {
                                            // Return a new FragmentSaleRewardBinding instance.
                                            return new FragmentSaleRewardBinding((ConstraintLayout) rootView, appCompatTextView7, background, bg, buyButton, noButton, imageView3, imageView5, imageView6, newNewSaleDesc1TextView, rootLayout, watchCount);
                                        }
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
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so the caller sees the failed view by name inside a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
