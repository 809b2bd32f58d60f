/*
 * Gives typed, non-null access to the views of the fragment_start layout, so callers avoid
 * repeated findViewById lookups and casts. Either inflate overload creates the layout and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. bind looks up
 * each required id under the root and stops at the first one that is absent, throwing an error
 * that names it. Otherwise it builds the binding through the private constructor. The result holds
 * final references to the root, every looked-up view and a nested binding over the
 * layout_generation_error view, and none of them can change after construction.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is a
 * view that was found under the root when bind ran.
 */
public final class FragmentStartBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind, kept private and exposed through getRoot
   * as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null once construction succeeds, because bind throws
   * before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView arrowPolicy;

  @NonNull
  public final ImageView arrowRate;

  @NonNull
  public final ImageView arrowVip;

  @NonNull
  public final ImageView backgroundLevel;

  @NonNull
  public final ImageView backgroundSettings;

  @NonNull
  public final ImageView bgSettings;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout btnLessons;

  @NonNull
  public final AppCompatImageView btnLessonsImage;

  @NonNull
  public final ConstraintLayout btnLevel;

  @NonNull
  public final ConstraintLayout btnPolicy;

  @NonNull
  public final ConstraintLayout btnProjects;

  @NonNull
  public final AppCompatImageView btnProjectsImage;

  @NonNull
  public final ConstraintLayout btnRate;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ConstraintLayout btnTurnOffAds;

  @NonNull
  public final ConstraintLayout btnVip;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Typed as ComposeView, so Compose content can be set on it directly without a cast.
   */
  @NonNull
  public final ComposeView duoView;

  @NonNull
  public final ImageView icPolicy;

  @NonNull
  public final ImageView icRate;

  @NonNull
  public final ImageView icVip;

  /**
   * Not a raw view: this holds the binding that LayoutGenerationErrorBinding.bind built over the
   * view with id layout_generation_error, so that view's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutGenerationErrorBinding layoutGenerationError;

  @NonNull
  public final ConstraintLayout layoutLevel;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final ProgressBar level;

  @NonNull
  public final AppCompatTextView levelCurrentText;

  @NonNull
  public final AppCompatTextView levelCurrentTopBarText;

  @NonNull
  public final AppCompatTextView levelHeaderText;

  @NonNull
  public final AppCompatTextView levelNextText;

  @NonNull
  public final RecyclerView listProjects;

  @NonNull
  public final ProgressBar saveProgress;

  /**
   * Even this Space is a required lookup: if the layout loses the space id, bind fails for the
   * whole screen.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView textPolicy;

  @NonNull
  public final AppCompatTextView textRate;

  @NonNull
  public final AppCompatTextView textVip;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout windowLevel;

  @NonNull
  public final ConstraintLayout windowSettings;

  /**
   * Parameters are positional and must line up with the call in bind, so adding, removing or
   * reordering a view means changing the field list, this signature and that call together.
   */
  private FragmentStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowPolicy,
      @NonNull ImageView arrowRate, @NonNull ImageView arrowVip,
      @NonNull ImageView backgroundLevel, @NonNull ImageView backgroundSettings,
      @NonNull ImageView bgSettings, @NonNull ConstraintLayout bottomPanel,
      @NonNull ConstraintLayout btnLessons, @NonNull AppCompatImageView btnLessonsImage,
      @NonNull ConstraintLayout btnLevel, @NonNull ConstraintLayout btnPolicy,
      @NonNull ConstraintLayout btnProjects, @NonNull AppCompatImageView btnProjectsImage,
      @NonNull ConstraintLayout btnRate, @NonNull ImageView btnSettings,
      @NonNull ConstraintLayout btnTurnOffAds, @NonNull ConstraintLayout btnVip,
      @NonNull View divider, @NonNull View divider1, @NonNull ComposeView duoView,
      @NonNull ImageView icPolicy, @NonNull ImageView icRate, @NonNull ImageView icVip,
      @NonNull LayoutGenerationErrorBinding layoutGenerationError,
      @NonNull ConstraintLayout layoutLevel, @NonNull ConstraintLayout layoutSave,
      @NonNull ConstraintLayout layoutSettings, @NonNull ProgressBar level,
      @NonNull AppCompatTextView levelCurrentText,
      @NonNull AppCompatTextView levelCurrentTopBarText,
      @NonNull AppCompatTextView levelHeaderText, @NonNull AppCompatTextView levelNextText,
      @NonNull RecyclerView listProjects, @NonNull ProgressBar saveProgress,
      @NonNull Space space, @NonNull AppCompatTextView textPolicy,
      @NonNull AppCompatTextView textRate, @NonNull AppCompatTextView textVip,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView txtTitle,
      @NonNull ConstraintLayout windowLevel, @NonNull ConstraintLayout windowSettings) {
    // These are plain assignments with no checks; the non-null guarantee comes only from bind, the
    // sole caller.
    this.rootView = rootView;
    this.arrowPolicy = arrowPolicy;
    this.arrowRate = arrowRate;
    this.arrowVip = arrowVip;
    this.backgroundLevel = backgroundLevel;
    this.backgroundSettings = backgroundSettings;
    this.bgSettings = bgSettings;
    this.bottomPanel = bottomPanel;
    this.btnLessons = btnLessons;
    this.btnLessonsImage = btnLessonsImage;
    this.btnLevel = btnLevel;
    this.btnPolicy = btnPolicy;
    this.btnProjects = btnProjects;
    this.btnProjectsImage = btnProjectsImage;
    this.btnRate = btnRate;
    this.btnSettings = btnSettings;
    this.btnTurnOffAds = btnTurnOffAds;
    this.btnVip = btnVip;
    this.divider = divider;
    this.divider1 = divider1;
    this.duoView = duoView;
    this.icPolicy = icPolicy;
    this.icRate = icRate;
    this.icVip = icVip;
    this.layoutGenerationError = layoutGenerationError;
    this.layoutLevel = layoutLevel;
    this.layoutSave = layoutSave;
    this.layoutSettings = layoutSettings;
    this.level = level;
    this.levelCurrentText = levelCurrentText;
    this.levelCurrentTopBarText = levelCurrentTopBarText;
    this.levelHeaderText = levelHeaderText;
    this.levelNextText = levelNextText;
    this.listProjects = listProjects;
    this.saveProgress = saveProgress;
    this.space = space;
    this.textPolicy = textPolicy;
    this.textRate = textRate;
    this.textVip = textVip;
    this.topBar = topBar;
    this.txtTitle = txtTitle;
    this.windowLevel = windowLevel;
    this.windowSettings = windowSettings;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the same type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached,
    // so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is off, so the inflater can build layout params
    // for the root from it; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from fragment_start, whether it was inflated here or
   * elsewhere; each lookup uses ViewBindings.findChildViewById, which searches the root's
   * descendants but not the root itself.
   */
  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // In this labeled block, a failed lookup breaks out to the throw below with id still holding
    // the failing resource, while success returns from inside, so code after the block runs only
    // on failure. Lookups run in field order, so only the first missing view is reported: if both
    // arrow_rate and txt_title are absent, the message names arrow_rate.
    missingId: {
      id = R.id.arrow_policy;
      ImageView arrowPolicy = ViewBindings.findChildViewById(rootView, id);
      if (arrowPolicy == null) {
        break missingId;
      }

      id = R.id.arrow_rate;
      ImageView arrowRate = ViewBindings.findChildViewById(rootView, id);
      if (arrowRate == null) {
        break missingId;
      }

      id = R.id.arrow_vip;
      ImageView arrowVip = ViewBindings.findChildViewById(rootView, id);
      if (arrowVip == null) {
        break missingId;
      }

      id = R.id.background_level;
      ImageView backgroundLevel = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLevel == null) {
        break missingId;
      }

      id = R.id.background_settings;
      ImageView backgroundSettings = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSettings == null) {
        break missingId;
      }

      id = R.id.bg_settings;
      ImageView bgSettings = ViewBindings.findChildViewById(rootView, id);
      if (bgSettings == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_lessons;
      ConstraintLayout btnLessons = ViewBindings.findChildViewById(rootView, id);
      if (btnLessons == null) {
        break missingId;
      }

      id = R.id.btn_lessons_image;
      AppCompatImageView btnLessonsImage = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonsImage == null) {
        break missingId;
      }

      id = R.id.btn_level;
      ConstraintLayout btnLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnLevel == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      ConstraintLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_projects;
      ConstraintLayout btnProjects = ViewBindings.findChildViewById(rootView, id);
      if (btnProjects == null) {
        break missingId;
      }

      id = R.id.btn_projects_image;
      AppCompatImageView btnProjectsImage = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectsImage == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      ConstraintLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_turn_off_ads;
      ConstraintLayout btnTurnOffAds = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOffAds == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      ConstraintLayout btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.duo_view;
      ComposeView duoView = ViewBindings.findChildViewById(rootView, id);
      if (duoView == null) {
        break missingId;
      }

      id = R.id.ic_policy;
      ImageView icPolicy = ViewBindings.findChildViewById(rootView, id);
      if (icPolicy == null) {
        break missingId;
      }

      id = R.id.ic_rate;
      ImageView icRate = ViewBindings.findChildViewById(rootView, id);
      if (icRate == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.layout_generation_error;
      // Looked up as a plain View because it is handed to the nested binding's bind instead of
      // being stored directly.
      View layoutGenerationError = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerationError == null) {
        break missingId;
      }
      // The nested binding is built right away, before the later lookups, and it, not the raw
      // view, is what the layoutGenerationError field receives.
      LayoutGenerationErrorBinding binding_layoutGenerationError = LayoutGenerationErrorBinding.bind(layoutGenerationError);

      id = R.id.layout_level;
      ConstraintLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      ConstraintLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.level;
      ProgressBar level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_current_text;
      AppCompatTextView levelCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (levelCurrentText == null) {
        break missingId;
      }

      id = R.id.level_current_top_bar_text;
      AppCompatTextView levelCurrentTopBarText = ViewBindings.findChildViewById(rootView, id);
      if (levelCurrentTopBarText == null) {
        break missingId;
      }

      id = R.id.level_header_text;
      AppCompatTextView levelHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (levelHeaderText == null) {
        break missingId;
      }

      id = R.id.level_next_text;
      AppCompatTextView levelNextText = ViewBindings.findChildViewById(rootView, id);
      if (levelNextText == null) {
        break missingId;
      }

      id = R.id.list_projects;
      RecyclerView listProjects = ViewBindings.findChildViewById(rootView, id);
      if (listProjects == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_policy;
      AppCompatTextView textPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.text_rate;
      AppCompatTextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.text_vip;
      AppCompatTextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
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

      id = R.id.window_level;
      ConstraintLayout windowLevel = ViewBindings.findChildViewById(rootView, id);
      if (windowLevel == null) {
        break missingId;
      }

      id = R.id.window_settings;
      ConstraintLayout windowSettings = ViewBindings.findChildViewById(rootView, id);
      if (windowSettings == null) {
        break missingId;
      }

      // The cast assumes fragment_start has a ConstraintLayout at its root; a root of another type
      // throws ClassCastException here, after every lookup has passed.
      return new FragmentStartBinding((ConstraintLayout) rootView, arrowPolicy, arrowRate,
          arrowVip, backgroundLevel, backgroundSettings, bgSettings, bottomPanel, btnLessons,
          btnLessonsImage, btnLevel, btnPolicy, btnProjects, btnProjectsImage, btnRate, btnSettings,
          btnTurnOffAds, btnVip, divider, divider1, duoView, icPolicy, icRate, icVip,
          binding_layoutGenerationError, layoutLevel, layoutSave, layoutSettings, level,
          levelCurrentText, levelCurrentTopBarText, levelHeaderText, levelNextText, listProjects,
          saveProgress, space, textPolicy, textRate, textVip, topBar, txtTitle, windowLevel,
          windowSettings);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the bind result and every field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
