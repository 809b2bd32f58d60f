/*
 * Binds the views of the fragment_share_video layout, including a media3 PlayerView, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, which finds each
 * child by ID beneath that root and hands them all to the private constructor. facebookButton is
 * the one lookup that never stops binding. The other children must all be present, or bind throws
 * naming the first one missing. The fields are final and fixed at construction, so a binding
 * describes a single view tree for its whole life.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

/**
 * Instances come only from bind, reached directly or through either inflate overload.
 */
public final class FragmentShareVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView btnHome;

  /**
   * Unlike the share layout's text-view share button, this one is a ConstraintLayout, so it must
   * be treated as a container rather than given text.
   */
  @NonNull
  public final ConstraintLayout btnShare;

  /**
   * The only field that can be null: bind stores whatever its lookup returns without a check, so
   * callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout facebookButton;

  @NonNull
  public final AppCompatTextView fpsText;

  @NonNull
  public final ConstraintLayout instagramButton;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final CardView movieButton;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final ConstraintLayout tikTokButton;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The media3 player view from the layout; this class only binds it, so no player is set on it
   * here.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final AppCompatTextView videoTimeText;

  @NonNull
  public final ConstraintLayout youTubeButton;

  /**
   * Private so every instance has passed the checks in bind; facebookButton is the only argument
   * allowed to be null.
   */
  private FragmentShareVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView btnHome, @NonNull ConstraintLayout btnShare,
      @Nullable ConstraintLayout facebookButton, @NonNull AppCompatTextView fpsText,
      @NonNull ConstraintLayout instagramButton, @NonNull ConstraintLayout layoutSave,
      @NonNull CardView movieButton, @NonNull ImageView playImage,
      @NonNull ImageView previewImage, @NonNull ConstraintLayout previewLayout,
      @NonNull ProgressBar saveProgress, @NonNull ConstraintLayout tikTokButton,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView txtTitle,
      @NonNull PlayerView videoPlayer, @NonNull AppCompatTextView videoTimeText,
      @NonNull ConstraintLayout youTubeButton) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.facebookButton = facebookButton;
    this.fpsText = fpsText;
    this.instagramButton = instagramButton;
    this.layoutSave = layoutSave;
    this.movieButton = movieButton;
    this.playImage = playImage;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.saveProgress = saveProgress;
    this.tikTokButton = tikTokButton;
    this.topBar = topBar;
    this.txtTitle = txtTitle;
    this.videoPlayer = videoPlayer;
    this.videoTimeText = videoTimeText;
    this.youTubeButton = youTubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached; the caller
    // adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails on the addView call, so a parent is needed
   * whenever attaching.
   */
  @NonNull
  public static FragmentShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate with attach true would return the parent; bind needs the
    // layout root, which is added to the parent separately.
    View root = inflater.inflate(R.layout.fragment_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every required ID, or the cast or the
   * missing-view error ends the call.
   */
  @NonNull
  public static FragmentShareVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which the error below reports.
    int id;
    // Checks run in field order and the first gap wins: if both fps_text and video_player are
    // missing, id still holds fps_text when the block exits, and only it is reported.
    missingId: {
      id = R.id.app_compat_text_view4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      ConstraintLayout facebookButton = ViewBindings.findChildViewById(rootView, R.id.facebook_button);

      // The optional lookup above does not touch id, which still holds btn_share until this line,
      // so facebook_button can never be the ID an error names.
      id = R.id.fps_text;
      AppCompatTextView fpsText = ViewBindings.findChildViewById(rootView, id);
      if (fpsText == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      ConstraintLayout instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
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
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.tik_tok_button;
      ConstraintLayout tikTokButton = ViewBindings.findChildViewById(rootView, id);
      if (tikTokButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_time_text;
      AppCompatTextView videoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeText == null) {
        break missingId;
      }

      id = R.id.you_tube_button;
      ConstraintLayout youTubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youTubeButton == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; facebookButton may still be null here,
      // and the cast throws ClassCastException for a non-ConstraintLayout root.
      return new FragmentShareVideoBinding((ConstraintLayout) rootView, appCompatTextView4, btnBack,
          btnHome, btnShare, facebookButton, fpsText, instagramButton, layoutSave, movieButton,
          playImage, previewImage, previewLayout, saveProgress, tikTokButton, topBar, txtTitle,
          videoPlayer, videoTimeText, youTubeButton);
    }
    // Converts the numeric ID left by the failed lookup into its package:id/name form, which is
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps nulls out of @NonNull fields and reports the layout mismatch as soon as
    // binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
