/*
 * Binds the views of the fragment_project_settings layout into typed final fields, following the
 * same path as the new-project binding: inflate builds the tree, bind checks each required child,
 * and the private constructor stores them. This layout requires thirteen children and has no
 * format card, format labels or new-project icon. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentProjectSettingsBinding implements ViewBinding {
  /**
   * The root is private and reachable only via getRoot, so it always stays the view whose
   * descendants were bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnBackground;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final CardView btnFps;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final AppCompatTextView numberFps;

  @NonNull
  public final ImageView topPanelBg;

  @NonNull
  public final AppCompatTextView txtBackgroundTips;

  @NonNull
  public final AppCompatTextView txtFpsTips;

  @NonNull
  public final AppCompatTextView txtNameNotEmpty;

  @NonNull
  public final AppCompatTextView txtNameTips;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only bind calls this constructor, and only after every argument has been found, which is what
   * makes the NonNull marks on the fields hold.
   */
  private FragmentProjectSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnBackground, @NonNull ImageView btnExit, @NonNull CardView btnFps,
      @NonNull AppCompatTextView btnSubmit, @NonNull AppCompatEditText editTextName,
      @NonNull ImageView imgBackground, @NonNull AppCompatTextView numberFps,
      @NonNull ImageView topPanelBg, @NonNull AppCompatTextView txtBackgroundTips,
      @NonNull AppCompatTextView txtFpsTips, @NonNull AppCompatTextView txtNameNotEmpty,
      @NonNull AppCompatTextView txtNameTips, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.btnExit = btnExit;
    this.btnFps = btnFps;
    this.btnSubmit = btnSubmit;
    this.editTextName = editTextName;
    this.imgBackground = imgBackground;
    this.numberFps = numberFps;
    this.topPanelBg = topPanelBg;
    this.txtBackgroundTips = txtBackgroundTips;
    this.txtFpsTips = txtFpsTips;
    this.txtNameNotEmpty = txtNameNotEmpty;
    this.txtNameTips = txtNameTips;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root cast to ConstraintLayout in bind, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentProjectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the inflated root, not the parent, is what bind
    // inspects. The requested attach happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_project_settings, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id under rootView in order. Each lookup result is cast to the type
   * declared for it, so a matching id on a view of the wrong class throws ClassCastException.
   */
  @NonNull
  public static FragmentProjectSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Breaking out leaves id set to the failing lookup. For example, if every view through
    // txt_fps_tips is found but txt_name_not_empty is not, id is R.id.txt_name_not_empty.
    missingId: {
      id = R.id.btn_background;
      CardView btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_fps;
      CardView btnFps = ViewBindings.findChildViewById(rootView, id);
      if (btnFps == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.number_fps;
      AppCompatTextView numberFps = ViewBindings.findChildViewById(rootView, id);
      if (numberFps == null) {
        break missingId;
      }

      id = R.id.top_panel_bg;
      ImageView topPanelBg = ViewBindings.findChildViewById(rootView, id);
      if (topPanelBg == null) {
        break missingId;
      }

      id = R.id.txt_background_tips;
      AppCompatTextView txtBackgroundTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBackgroundTips == null) {
        break missingId;
      }

      id = R.id.txt_fps_tips;
      AppCompatTextView txtFpsTips = ViewBindings.findChildViewById(rootView, id);
      if (txtFpsTips == null) {
        break missingId;
      }

      id = R.id.txt_name_not_empty;
      AppCompatTextView txtNameNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtNameNotEmpty == null) {
        break missingId;
      }

      id = R.id.txt_name_tips;
      AppCompatTextView txtNameTips = ViewBindings.findChildViewById(rootView, id);
      if (txtNameTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentProjectSettingsBinding((ConstraintLayout) rootView, btnBackground, btnExit,
          btnFps, btnSubmit, editTextName, imgBackground, numberFps, topPanelBg,
          txtBackgroundTips, txtFpsTips, txtNameNotEmpty, txtNameTips, txtTitle);
    }
    // Turns the numeric id into its readable resource name, so the exception message identifies
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
