/*
 * Holds typed references to the views of the fragment_start layout, so callers reach them through
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up each id in a fixed order, stops at the first required view that is absent and
 * throws. Otherwise it builds the instance through the private constructor, so a returned binding
 * has every field filled except possibly appCompatTextView. All references are final and set once.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentStartBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field bind may leave null, so callers must check it before use; every other field is
   * guaranteed non-null once bind returns.
   */
  @Nullable
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ImageView arrowPolicy;

  @NonNull
  public final ImageView arrowRate;

  @NonNull
  public final ImageView arrowVip;

  @NonNull
  public final ImageView backgroundSettings;

  @NonNull
  public final ImageView bgSettings;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnPolicy;

  @NonNull
  public final AppCompatImageView btnProjects;

  @NonNull
  public final ConstraintLayout btnRate;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final AppCompatImageView btnTraining;

  @NonNull
  public final ConstraintLayout btnTurnOffAds;

  @NonNull
  public final ConstraintLayout btnVip;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView icPolicy;

  @NonNull
  public final ImageView icRate;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final RecyclerView listProjects;

  @NonNull
  public final ProgressBar saveProgress;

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
  public final ConstraintLayout trainingPopup;

  @NonNull
  public final AppCompatTextView txtPopup;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout windowSettings;

  /**
   * Private so that instances come only from bind, which has already checked each required view;
   * the constructor just stores the references it is given.
   */
  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppCompatTextView appCompatTextView, @NonNull ImageView arrowPolicy,
      @NonNull ImageView arrowRate, @NonNull ImageView arrowVip,
      @NonNull ImageView backgroundSettings, @NonNull ImageView bgSettings,
      @NonNull ConstraintLayout bottomPanel, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout btnPolicy, @NonNull AppCompatImageView btnProjects,
      @NonNull ConstraintLayout btnRate, @NonNull ImageView btnSettings,
      @NonNull AppCompatImageView btnTraining, @NonNull ConstraintLayout btnTurnOffAds,
      @NonNull ConstraintLayout btnVip, @NonNull View divider, @NonNull View divider1,
      @NonNull ImageView icPolicy, @NonNull ImageView icRate, @NonNull ImageView icVip,
      @NonNull ConstraintLayout layoutSave, @NonNull ConstraintLayout layoutSettings,
      @NonNull RecyclerView listProjects, @NonNull ProgressBar saveProgress, @NonNull Space space,
      @NonNull AppCompatTextView textPolicy, @NonNull AppCompatTextView textRate,
      @NonNull AppCompatTextView textVip, @NonNull ConstraintLayout topBar,
      @NonNull ConstraintLayout trainingPopup, @NonNull AppCompatTextView txtPopup,
      @NonNull AppCompatTextView txtTitle, @NonNull ConstraintLayout windowSettings) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.arrowPolicy = arrowPolicy;
    this.arrowRate = arrowRate;
    this.arrowVip = arrowVip;
    this.backgroundSettings = backgroundSettings;
    this.bgSettings = bgSettings;
    this.bottomPanel = bottomPanel;
    this.btnBack = btnBack;
    this.btnPolicy = btnPolicy;
    this.btnProjects = btnProjects;
    this.btnRate = btnRate;
    this.btnSettings = btnSettings;
    this.btnTraining = btnTraining;
    this.btnTurnOffAds = btnTurnOffAds;
    this.btnVip = btnVip;
    this.divider = divider;
    this.divider1 = divider1;
    this.icPolicy = icPolicy;
    this.icRate = icRate;
    this.icVip = icVip;
    this.layoutSave = layoutSave;
    this.layoutSettings = layoutSettings;
    this.listProjects = listProjects;
    this.saveProgress = saveProgress;
    this.space = space;
    this.textPolicy = textPolicy;
    this.textRate = textRate;
    this.textVip = textVip;
    this.topBar = topBar;
    this.trainingPopup = trainingPopup;
    this.txtPopup = txtPopup;
    this.txtTitle = txtTitle;
    this.windowSettings = windowSettings;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, already narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. Inflating against the parent lets the
    // root take layout params from it, and attaching by hand below keeps root, not the parent, as
    // the view that gets bound.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they fail with the same exception as bind when a required
    // view is missing.
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup fails and the block is left, id still
    // holds the failing view's id for the error message.
    int id;
    // Labeled block used as a single failure exit: any break skips the return and lands on the
    // throw below. The checks run in order, so only the first missing view is reported, e.g. if
    // both top_bar and txt_title are absent, top_bar is named.
    missingId: {
      // Optional view: may be absent in some layout variants
      id = R.id.app_compat_text_view;
      // No null check follows, so a missing view leaves this value null and bind carries on
      // instead of failing.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);

      // From here on, every view is required: a null result breaks out of the block rather than
      // being stored.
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

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      ConstraintLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_projects;
      AppCompatImageView btnProjects = ViewBindings.findChildViewById(rootView, id);
      if (btnProjects == null) {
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

      id = R.id.btn_training;
      AppCompatImageView btnTraining = ViewBindings.findChildViewById(rootView, id);
      if (btnTraining == null) {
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

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Also typed as plain View; like divider, only its presence is checked.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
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

      // Found and held like any other required view even though Space draws nothing; its absence
      // still fails the bind.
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

      id = R.id.training_popup;
      ConstraintLayout trainingPopup = ViewBindings.findChildViewById(rootView, id);
      if (trainingPopup == null) {
        break missingId;
      }

      id = R.id.txt_popup;
      AppCompatTextView txtPopup = ViewBindings.findChildViewById(rootView, id);
      if (txtPopup == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.window_settings;
      ConstraintLayout windowSettings = ViewBindings.findChildViewById(rootView, id);
      if (windowSettings == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes the top element of the
      // layout is a ConstraintLayout and throws ClassCastException for any other root.
      return new FragmentStartBinding((ConstraintLayout) rootView, appCompatTextView, arrowPolicy,
          arrowRate, arrowVip, backgroundSettings, bgSettings, bottomPanel, btnBack, btnPolicy,
          btnProjects, btnRate, btnSettings, btnTraining, btnTurnOffAds, btnVip, divider, divider1,
          icPolicy, icRate, icVip, layoutSave, layoutSettings, listProjects, saveProgress, space,
          textPolicy, textRate, textVip, topBar, trainingPopup, txtPopup, txtTitle, windowSettings);
    }
    // Turns the numeric id left in id into its resource name, so the message identifies the
    // missing view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The local missingId shares the label's name without clashing because labels live in a
    // separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
