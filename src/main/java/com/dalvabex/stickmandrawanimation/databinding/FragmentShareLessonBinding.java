/*
 * Binds the fragment_share_lesson layout, whose nineteen named views include a media3 PlayerView,
 * to typed final fields. inflate calls create the view tree and pass it to bind, and bind is the
 * only caller of the private constructor, so a binding exists only after every lookup has
 * succeeded. bind checks views one by one in a fixed order; the first absent one stops the lookups
 * and causes an exception carrying that view's resource name. Once built, the binding only hands
 * out these references and its root.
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
 * Uses the same lookup and failure scheme as the other share binding, but with its own field set;
 * btnShare is a CardView here rather than an ImageView.
 */
public final class FragmentShareLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnHome;

  @NonNull
  public final CardView btnShare;

  @NonNull
  public final ConstraintLayout btnWantToChange;

  @NonNull
  public final AppCompatTextView congratsHeader;

  @NonNull
  public final ImageView congratsImg;

  @NonNull
  public final ConstraintLayout layoutSave;

  /**
   * This layout holds two progress views: level is a plain ProgressBar, while saveProgress below
   * is a CircularProgressIndicator, so the two cannot be swapped by type.
   */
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

  /**
   * A media3 PlayerView, so this binding needs that library on the classpath, unlike the other
   * bindings in this package.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Called only by bind once all nineteen views are known to exist; because many parameters share
   * a view type, the argument order in bind must match this list or views would be stored under
   * the wrong names without a compile error.
   */
  private FragmentShareLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnHome, @NonNull CardView btnShare,
      @NonNull ConstraintLayout btnWantToChange, @NonNull AppCompatTextView congratsHeader,
      @NonNull ImageView congratsImg, @NonNull ConstraintLayout layoutSave,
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
    this.congratsHeader = congratsHeader;
    this.congratsImg = congratsImg;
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

  /**
   * Returns the ConstraintLayout given to bind, the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching off, so the root gets no parent layout params and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentShareLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching is done
   * separately because an attaching inflater would return the parent instead of this layout's
   * root.
   */
  @NonNull
  public static FragmentShareLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_lesson, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView, so a true flag
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; any other root class passes every lookup and then fails at
   * the cast before construction.
   */
  @NonNull
  public static FragmentShareLessonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name after the block.
    int id;
    // Only a break leaves this block without a return, and each break leaves id set to the view
    // that was not found.
    missingId: {
      // Lookups stop at the first miss; if level is absent, six views are found first, id is left
      // as R.id.level, and the last twelve are never checked.
      id = R.id.btn_home;
      // The expected class comes from the variable's type, so a view with this id but of another
      // class throws ClassCastException here rather than reaching the missing-view path.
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

      id = R.id.congrats_header;
      AppCompatTextView congratsHeader = ViewBindings.findChildViewById(rootView, id);
      if (congratsHeader == null) {
        break missingId;
      }

      id = R.id.congrats_img;
      ImageView congratsImg = ViewBindings.findChildViewById(rootView, id);
      if (congratsImg == null) {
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

      // The last lookup, so a missing video_player is found only after the other eighteen views
      // were all located.
      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all nineteen locals are non-null, which is what keeps the NonNull fields
      // valid.
      return new FragmentShareLessonBinding((ConstraintLayout) rootView, btnHome, btnShare,
          btnWantToChange, congratsHeader, congratsImg, layoutSave, level, levelButton,
          levelCurrentText, levelNextText, movieButton, percentTextView, playImage, previewImage,
          previewLayout, saveProgress, textTitle, topBar, videoPlayer);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, not a resource exception, so callers handling a layout
    // without a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
