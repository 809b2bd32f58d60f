/*
 * Binds the fragment_share_video layout to fourteen typed, non-null view fields plus its root.
 * Either inflate overload produces the view tree and hands it to bind, which checks each required
 * ID in turn and builds the object only when every view is present. If any ID is absent, the
 * remembered ID is turned into its resource name and reported in a NullPointerException, so
 * nothing is ever built from a half-matched layout. Fields are final and assigned once in the
 * private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Construction is possible only through bind, so a caller holding an instance can rely on every
 * field being set.
 */
public final class FragmentShareVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting, so the layout's top element must be a
   * ConstraintLayout or a ClassCastException follows the successful lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Name comes straight from the app_compat_text_view4 ID; renaming that ID in the layout changes
   * this field's name too.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final ConstraintLayout btnHome;

  /**
   * An ImageView here, unlike the CardView bound to the same btn_share ID on the share-magic
   * screen.
   */
  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout congratsFrame;

  @NonNull
  public final ConstraintLayout layoutSave;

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
   * Plain field assignment; bind has already guaranteed non-null values for each argument.
   */
  private FragmentShareVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull ConstraintLayout btnHome,
      @NonNull ImageView btnShare, @NonNull ConstraintLayout congratsFrame,
      @NonNull ConstraintLayout layoutSave, @NonNull CardView movieButton,
      @NonNull TextView percentTextView, @NonNull ImageView playImage,
      @NonNull ImageView previewImage, @NonNull ConstraintLayout previewLayout,
      @NonNull CircularProgressIndicator saveProgress, @NonNull AppCompatTextView textTitle,
      @NonNull ConstraintLayout topBar, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.congratsFrame = congratsFrame;
    this.layoutSave = layoutSave;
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
  public static FragmentShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout parameters from the XML are dropped; prefer the
    // three-argument form when a container is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is deliberately false in this call; attaching is handled by the check that
    // follows.
    View root = inflater.inflate(R.layout.fragment_share_video, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here despite parent
      // being annotated nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareVideoBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried so the error path can report which view was missing.
    int id;
    // Every break lands after this block, at the resource-name lookup and throw; success leaves
    // only via the return at its end.
    missingId: {
      id = R.id.app_compat_text_view4;
      // Lookup covers descendants of rootView only; null means no such ID in the inflated tree,
      // and a view of a different class fails the cast at this assignment.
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

      // Only reached when all fourteen lookups succeeded, so every field of the new binding holds
      // a real view.
      return new FragmentShareVideoBinding((ConstraintLayout) rootView, appCompatTextView4,
          btnHome, btnShare, congratsFrame, layoutSave, movieButton, percentTextView, playImage,
          previewImage, previewLayout, saveProgress, textTitle, topBar, videoPlayer);
    }
    // Converts the numeric ID into its full resource name for the message, such as text ending in
    // id/congrats_frame; an ID the resources do not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
