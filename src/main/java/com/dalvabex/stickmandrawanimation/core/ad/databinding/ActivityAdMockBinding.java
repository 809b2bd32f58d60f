/*
 * Binds the ad mock layout to typed fields. Both inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind looks up the text view, the image view and the
 * skip button by id, then keeps them together with the root. A caller inflates or binds once and
 * then reads the final fields.
 */
package com.dalvabex.stickmandrawanimation.core.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.core.ad.R;

public final class ActivityAdMockBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView adTextView;
    public final ImageView imageView;
    public final Button skipAdButton;

    private ActivityAdMockBinding(ConstraintLayout rootView, AppCompatTextView adTextView, ImageView imageView, Button skipAdButton) {
        this.rootView = rootView;
        this.adTextView = adTextView;
        this.imageView = imageView;
        this.skipAdButton = skipAdButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ActivityAdMockBinding inflate(LayoutInflater inflater) {
        return ActivityAdMockBinding.inflate(inflater, null, false);
    }

    public static ActivityAdMockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false and adds the view itself below, so attaching happens only after inflation
        // finishes; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_ad_mock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityAdMockBinding.bind(root);
    }

    public static ActivityAdMockBinding bind(View rootView) {
        View view = rootView;
        // Holds the id of the view being looked up, so the error names the one that is missing
        int id = R.id.ad_text_view;
        AppCompatTextView adTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
        if (adTextView != null) {
            id = R.id.image_view;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.skip_ad_button;
                Button skipAdButton = (Button)ViewBindings.findChildViewById(view, id);
                if (skipAdButton != null) {
                    // Reached only when all three lookups succeed; the cast throws
                    // ClassCastException if the layout root is not a ConstraintLayout.
                    return new ActivityAdMockBinding((ConstraintLayout)rootView, adTextView, imageView, skipAdButton);
                }
            }
        }
        // Reached when any of the three views is absent, so a missing view fails here with a
        // NullPointerException instead of leaving a null field.
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(rootView.getResources().getResourceName(id)));
    }
}
