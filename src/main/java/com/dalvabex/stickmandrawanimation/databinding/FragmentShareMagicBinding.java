/*
 * Gives typed, non-null handles to the views of the fragment_share_magic layout, so calling code
 * reaches them through fields instead of repeated lookups by ID. Both inflate overloads end in
 * bind, which looks up each required child by resource ID in a fixed order and, only when all
 * seventeen are found, passes them with the root to the private constructor. One missing view
 * stops construction and raises an exception naming that ID, so a layout lacking one of these IDs
 * fails at bind time rather than at first use. All fields are final and set once; there is no
 * other state.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances can only come from bind, because the constructor is private, so every public field
 * refers to a view found under the same root.
 */
public final class FragmentShareMagicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming view to ConstraintLayout, so
   * a root of another type throws ClassCastException, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnHome;

  /**
   * Typed as CardView here, while the share-video binding maps the same btn_share ID to an
   * ImageView, so code shared by both screens cannot use one type for this field.
   */
  @NonNull
  public final CardView btnShare;

  @NonNull
  public final ConstraintLayout btnWantToChange;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final ProgressBar level;

  @NonNull
  public final CardView levelButton;

  @NonNull
  public final AppCompatTextView levelCurrentText;

  @NonNull
  public final AppCompatTextView levelNextText;

  @NonNull
  public final CardView movieButton;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final CircularProgressIndicator saveProgress;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Only stores the views; every lookup and null check has already happened in bind, which is what
   * lets each parameter be marked non-null.
   */
  private FragmentShareMagicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnHome, @NonNull CardView btnShare,
      @NonNull ConstraintLayout btnWantToChange, @NonNull ConstraintLayout layoutSave,
      @NonNull ProgressBar level, @NonNull CardView levelButton,
      @NonNull AppCompatTextView levelCurrentText, @NonNull AppCompatTextView levelNextText,
      @NonNull CardView movieButton, @NonNull TextView percentTextView,
      @NonNull ImageView playImage, @NonNull ImageView previewImage,
      @NonNull ConstraintLayout previewLayout, @NonNull CircularProgressIndicator saveProgress,
      @NonNull AppCompatTextView textTitle, @NonNull ConstraintLayout topBar,
      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.btnWantToChange = btnWantToChange;
    this.layoutSave = layoutSave;
    this.level = level;
    this.levelButton = levelButton;
    this.levelCurrentText = levelCurrentText;
    this.levelNextText = levelNextText;
    this.movieButton = movieButton;
    this.percentTextView = percentTextView;
    this.playImage = playImage;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.saveProgress = saveProgress;
    this.textTitle = textTitle;
    this.topBar = topBar;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any
    // container; use the three-argument overload when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so parent
    // only supplies layout parameters here and the attach step is done separately below.
    View root = inflater.inflate(R.layout.fragment_share_magic, parent, false);
    if (attachToParent) {
      // parent is declared nullable, yet a call with attachToParent true and a null parent throws
      // NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMagicBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so that after a break the error below names exactly
    // the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw; the block itself can only exit normally through its return.
    missingId: {
      id = R.id.btn_home;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the ID; the generic result is cast to the declared type, so a view
      // of the wrong class throws ClassCastException here.
      ConstraintLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CardView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_want_to_change;
      ConstraintLayout btnWantToChange = ViewBindings.findChildViewById(rootView, id);
      if (btnWantToChange == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.level;
      ProgressBar level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_button;
      CardView levelButton = ViewBindings.findChildViewById(rootView, id);
      if (levelButton == null) {
        break missingId;
      }

      id = R.id.level_current_text;
      AppCompatTextView levelCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (levelCurrentText == null) {
        break missingId;
      }

      id = R.id.level_next_text;
      AppCompatTextView levelNextText = ViewBindings.findChildViewById(rootView, id);
      if (levelNextText == null) {
        break missingId;
      }

      id = R.id.movie_button;
      CardView movieButton = ViewBindings.findChildViewById(rootView, id);
      if (movieButton == null) {
        break missingId;
      }

      id = R.id.percent_text_view;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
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

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so no field of the result is
      // ever null.
      return new FragmentShareMagicBinding((ConstraintLayout) rootView, btnHome, btnShare,
          btnWantToChange, layoutSave, level, levelButton, levelCurrentText, levelNextText,
          movieButton, percentTextView, playImage, previewImage, previewLayout, saveProgress,
          textTitle, topBar, videoPlayer);
    }
    // getResourceName turns the numeric ID into its full package:type/name text, for example one
    // ending in id/video_player; an ID unknown to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
