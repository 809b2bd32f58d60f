/*
 * Gives typed access to the fragment_share layout: an inflate call or a direct bind call finds
 * each of the fourteen named child views by id and stores them, with the root, in final fields.
 * bind is the only path to the private constructor, so a binding exists only when every view was
 * found with the expected type. The first missing view stops the lookups and ends in an exception
 * that names its resource id. Nothing is shared or changed after construction.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Same shape as the other bindings in this package, but the field types follow this layout alone;
 * btnShare, for instance, is an ImageView here and a CardView in the lesson share binding.
 */
public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final ConstraintLayout btnHome;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout congratsFrame;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final CardView movieButton;

  @NonNull
  public final ConstraintLayout panelBackground;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ConstraintLayout previewLayout;

  /**
   * Typed as a Material CircularProgressIndicator, so code written for the ProgressBar of the same
   * id in the video settings binding cannot be reused unchanged.
   */
  @NonNull
  public final CircularProgressIndicator saveProgress;

  @NonNull
  public final SwitchCompat switchBackground;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Reachable only from bind, after every argument has been found; the parameter order must track
   * the call in bind exactly, since swapping two arguments of the same view type would compile.
   */
  private FragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull ConstraintLayout btnHome,
      @NonNull ImageView btnShare, @NonNull ConstraintLayout congratsFrame,
      @NonNull ConstraintLayout layoutSave, @NonNull CardView movieButton,
      @NonNull ConstraintLayout panelBackground, @NonNull TextView percentTextView,
      @NonNull ImageView previewImage, @NonNull ConstraintLayout previewLayout,
      @NonNull CircularProgressIndicator saveProgress, @NonNull SwitchCompat switchBackground,
      @NonNull AppCompatTextView textTitle, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.congratsFrame = congratsFrame;
    this.layoutSave = layoutSave;
    this.movieButton = movieButton;
    this.panelBackground = panelBackground;
    this.percentTextView = percentTextView;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.saveProgress = saveProgress;
    this.switchBackground = switchBackground;
    this.textTitle = textTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; the caller must place
   * getRoot() in a container.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, because an attaching inflater returns the
   * parent, and bind must receive the layout's own ConstraintLayout root.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    // A true flag needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; the root must be a ConstraintLayout for the final cast to
   * pass.
   */
  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name after the block.
    int id;
    // The only way past this block without returning is a break, which leaves id set to the view
    // that was not found.
    missingId: {
      // Lookups go in this order and stop at the first miss; if percent_text_view is absent, seven
      // views are found first and the last six are never looked up.
      id = R.id.app_compat_text_view4;
      // A view found under this id but of another class throws ClassCastException on assignment,
      // not the missing-view exception below.
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ConstraintLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.congrats_frame;
      ConstraintLayout congratsFrame = ViewBindings.findChildViewById(rootView, id);
      if (congratsFrame == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.movie_button;
      CardView movieButton = ViewBindings.findChildViewById(rootView, id);
      if (movieButton == null) {
        break missingId;
      }

      id = R.id.panel_background;
      ConstraintLayout panelBackground = ViewBindings.findChildViewById(rootView, id);
      if (panelBackground == null) {
        break missingId;
      }

      id = R.id.percent_text_view;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.save_progress;
      CircularProgressIndicator saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.switch_background;
      SwitchCompat switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All fourteen locals are non-null here, so the constructor's NonNull fields hold.
      return new FragmentShareBinding((ConstraintLayout) rootView, appCompatTextView4, btnHome,
          btnShare, congratsFrame, layoutSave, movieButton, panelBackground, percentTextView,
          previewImage, previewLayout, saveProgress, switchBackground, textTitle, topBar);
    }
    // Turns the failed id into its full resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
