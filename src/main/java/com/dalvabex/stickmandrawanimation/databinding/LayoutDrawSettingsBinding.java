/*
 * Gives typed access to the views of the draw-settings layout, so callers use fields instead of
 * repeated findViewById calls. Both inflate overloads build the view tree and end in bind, which
 * looks up thirty required views by id below the root in a fixed order and passes them to the
 * private constructor. That constructor is reached only from bind after every null check, so each
 * field of a returned binding is set and final. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a caller gets a complete binding or none.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach this layout's root through
 * getRoot; the public fields match the layout's required ids one to one and stay fixed for the
 * binding's lifetime.
 */
public final class LayoutDrawSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; kept private so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowProjectSettings;

  @NonNull
  public final ImageView arrowTutorial;

  @NonNull
  public final ImageView arrowVip;

  @NonNull
  public final ImageView backgroundSettings;

  @NonNull
  public final ImageView bgSettings;

  @NonNull
  public final ImageView btnBackSettings;

  @NonNull
  public final ConstraintLayout btnGrid;

  @NonNull
  public final ConstraintLayout btnOnion;

  @NonNull
  public final ConstraintLayout btnProjectSettings;

  @NonNull
  public final ConstraintLayout btnTurnOffAds;

  @NonNull
  public final ConstraintLayout btnTutorial;

  @NonNull
  public final ConstraintLayout btnVip;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView icGrid;

  @NonNull
  public final ImageView icOnion;

  @NonNull
  public final ImageView icProjectSettings;

  @NonNull
  public final ImageView icTutorial;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final Space space;

  @NonNull
  public final SwitchCompat switchGrid;

  @NonNull
  public final SwitchCompat switchOnion;

  @NonNull
  public final AppCompatTextView textGrid;

  @NonNull
  public final AppCompatTextView textOnion;

  @NonNull
  public final AppCompatTextView textProjectSettings;

  @NonNull
  public final AppCompatTextView textTutorial;

  @NonNull
  public final AppCompatTextView textVip;

  /**
   * A ConstraintLayout found by window_settings among the root's descendants, so it is a different
   * view from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout windowSettings;

  /**
   * Private, so bind is its only caller and every argument has already passed its null check; it
   * only stores references and does no other work.
   */
  private LayoutDrawSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowProjectSettings, @NonNull ImageView arrowTutorial,
      @NonNull ImageView arrowVip, @NonNull ImageView backgroundSettings,
      @NonNull ImageView bgSettings, @NonNull ImageView btnBackSettings,
      @NonNull ConstraintLayout btnGrid, @NonNull ConstraintLayout btnOnion,
      @NonNull ConstraintLayout btnProjectSettings, @NonNull ConstraintLayout btnTurnOffAds,
      @NonNull ConstraintLayout btnTutorial, @NonNull ConstraintLayout btnVip, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ImageView icGrid, @NonNull ImageView icOnion, @NonNull ImageView icProjectSettings,
      @NonNull ImageView icTutorial, @NonNull ImageView icVip, @NonNull Space space,
      @NonNull SwitchCompat switchGrid, @NonNull SwitchCompat switchOnion,
      @NonNull AppCompatTextView textGrid, @NonNull AppCompatTextView textOnion,
      @NonNull AppCompatTextView textProjectSettings, @NonNull AppCompatTextView textTutorial,
      @NonNull AppCompatTextView textVip, @NonNull ConstraintLayout windowSettings) {
    this.rootView = rootView;
    this.arrowProjectSettings = arrowProjectSettings;
    this.arrowTutorial = arrowTutorial;
    this.arrowVip = arrowVip;
    this.backgroundSettings = backgroundSettings;
    this.bgSettings = bgSettings;
    this.btnBackSettings = btnBackSettings;
    this.btnGrid = btnGrid;
    this.btnOnion = btnOnion;
    this.btnProjectSettings = btnProjectSettings;
    this.btnTurnOffAds = btnTurnOffAds;
    this.btnTutorial = btnTutorial;
    this.btnVip = btnVip;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.icGrid = icGrid;
    this.icOnion = icOnion;
    this.icProjectSettings = icProjectSettings;
    this.icTutorial = icTutorial;
    this.icVip = icVip;
    this.space = space;
    this.switchGrid = switchGrid;
    this.switchOnion = switchOnion;
    this.textGrid = textGrid;
    this.textOnion = textOnion;
    this.textProjectSettings = textProjectSettings;
    this.textTutorial = textTutorial;
    this.textVip = textVip;
    this.windowSettings = windowSettings;
  }

  /**
   * Returns the same view bind received, already narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself, and without a parent the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static LayoutDrawSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout parameters during inflation and attaches afterwards through
   * addView, so attachToParent true needs a non-null parent or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutDrawSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so root is the inflated layout
    // itself rather than parent; bind needs that to search its children and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_draw_settings, parent, false);
    // Attaching happens before bind, so if a lookup then fails the view stays in parent while the
    // exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads views by id and changes nothing in the hierarchy, so it can be called again on the same
   * root and yields a binding holding the same view references.
   */
  @NonNull
  public static LayoutDrawSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields and only the first miss is reported: with both
      // arrow_tutorial and ic_vip absent, the exception names arrow_tutorial.
      id = R.id.arrow_project_settings;
      // findChildViewById returns a type inferred from the variable, so a view with this id but
      // another class fails the checked cast on assignment with a ClassCastException instead of
      // giving null.
      ImageView arrowProjectSettings = ViewBindings.findChildViewById(rootView, id);
      if (arrowProjectSettings == null) {
        break missingId;
      }

      id = R.id.arrow_tutorial;
      ImageView arrowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (arrowTutorial == null) {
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

      id = R.id.btn_back_settings;
      ImageView btnBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSettings == null) {
        break missingId;
      }

      id = R.id.btn_grid;
      ConstraintLayout btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btn_onion;
      ConstraintLayout btnOnion = ViewBindings.findChildViewById(rootView, id);
      if (btnOnion == null) {
        break missingId;
      }

      id = R.id.btn_project_settings;
      ConstraintLayout btnProjectSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectSettings == null) {
        break missingId;
      }

      id = R.id.btn_turn_off_ads;
      ConstraintLayout btnTurnOffAds = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOffAds == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      ConstraintLayout btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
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

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.ic_grid;
      ImageView icGrid = ViewBindings.findChildViewById(rootView, id);
      if (icGrid == null) {
        break missingId;
      }

      id = R.id.ic_onion;
      ImageView icOnion = ViewBindings.findChildViewById(rootView, id);
      if (icOnion == null) {
        break missingId;
      }

      id = R.id.ic_project_settings;
      ImageView icProjectSettings = ViewBindings.findChildViewById(rootView, id);
      if (icProjectSettings == null) {
        break missingId;
      }

      id = R.id.ic_tutorial;
      ImageView icTutorial = ViewBindings.findChildViewById(rootView, id);
      if (icTutorial == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      // Space only affects layout, yet it is still required: a layout without this id makes every
      // bind throw.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The two switches are bound without reading or setting their checked state, so any starting
      // value comes from the layout or from the binding's user.
      id = R.id.switch_grid;
      SwitchCompat switchGrid = ViewBindings.findChildViewById(rootView, id);
      if (switchGrid == null) {
        break missingId;
      }

      id = R.id.switch_onion;
      SwitchCompat switchOnion = ViewBindings.findChildViewById(rootView, id);
      if (switchOnion == null) {
        break missingId;
      }

      id = R.id.text_grid;
      AppCompatTextView textGrid = ViewBindings.findChildViewById(rootView, id);
      if (textGrid == null) {
        break missingId;
      }

      id = R.id.text_onion;
      AppCompatTextView textOnion = ViewBindings.findChildViewById(rootView, id);
      if (textOnion == null) {
        break missingId;
      }

      id = R.id.text_project_settings;
      AppCompatTextView textProjectSettings = ViewBindings.findChildViewById(rootView, id);
      if (textProjectSettings == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      AppCompatTextView textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.text_vip;
      AppCompatTextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      // Last lookup; passing its check means all thirty views were found.
      id = R.id.window_settings;
      ConstraintLayout windowSettings = ViewBindings.findChildViewById(rootView, id);
      if (windowSettings == null) {
        break missingId;
      }

      // This cast is the only check on rootView's type and comes after every lookup, so a root
      // that is not a ConstraintLayout fails here with ClassCastException even when all ids are
      // present.
      return new LayoutDrawSettingsBinding((ConstraintLayout) rootView, arrowProjectSettings,
          arrowTutorial, arrowVip, backgroundSettings, bgSettings, btnBackSettings, btnGrid,
          btnOnion, btnProjectSettings, btnTurnOffAds, btnTutorial, btnVip, divider, divider2,
          divider3, divider4, icGrid, icOnion, icProjectSettings, icTutorial, icVip, space,
          switchGrid, switchOnion, textGrid, textOnion, textProjectSettings, textTutorial, textVip,
          windowSettings);
    }
    // Reached only through a break, so id holds the lookup that failed. For arrow_vip the message
    // ends in "com.dalvabex.stickmandrawanimation:id/arrow_vip".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is the only failure signal; bind never returns null, so callers need no
    // null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
