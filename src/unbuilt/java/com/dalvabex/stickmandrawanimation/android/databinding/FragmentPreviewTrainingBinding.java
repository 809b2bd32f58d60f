/*
 * Binds the fragment_preview_training layout to named fields: back and paint controls, a
 * frames-per-second card with its number, a preview image, a RecyclerView list of previews, and
 * several text labels. The inflate overloads create the view tree and always pass it to bind. bind
 * resolves all eleven children by id and passes them to the private constructor, or throws naming
 * the first id it cannot find. Lookups run in alphabetical order of the id names, which is also
 * the order in which a missing view would be reported.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class FragmentPreviewTrainingBinding implements ViewBinding {
  /**
   * Returned by getRoot so callers can hand the whole tree to the framework, for example as a
   * fragment's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnFps;

  @NonNull
  public final AppCompatTextView btnPaint;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RecyclerView listPreview;

  @NonNull
  public final AppCompatTextView numberFps;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView txtComplicationLvl;

  @NonNull
  public final AppCompatTextView txtCountFrames;

  @NonNull
  public final AppCompatTextView txtFpsTips;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Parameters are positional, and six of them share the AppCompatTextView type. Swapping two of
   * those in the call from bind would still compile but would bind the wrong labels.
   */
  private FragmentPreviewTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull CardView btnFps, @NonNull AppCompatTextView btnPaint,
      @NonNull ImageView imgPreview, @NonNull RecyclerView listPreview,
      @NonNull AppCompatTextView numberFps, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView txtComplicationLvl, @NonNull AppCompatTextView txtCountFrames,
      @NonNull AppCompatTextView txtFpsTips, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFps = btnFps;
    this.btnPaint = btnPaint;
    this.imgPreview = imgPreview;
    this.listPreview = listPreview;
    this.numberFps = numberFps;
    this.topBar = topBar;
    this.txtComplicationLvl = txtComplicationLvl;
    this.txtCountFrames = txtCountFrames;
    this.txtFpsTips = txtFpsTips;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that place the returned root themselves. Layout params from
    // a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the detached tree, so if bind throws, the
    // parent has already received the view when attachToParent is true, because addView runs
    // first.
    View root = inflater.inflate(R.layout.fragment_preview_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewTrainingBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the declared local type is checked on assignment. A view
      // with this id but a different class fails with ClassCastException rather than returning
      // null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if both btn_fps and txt_title are absent, the walk stops here, and only btn_fps
      // appears in the exception. txt_title is never checked.
      id = R.id.btn_fps;
      CardView btnFps = ViewBindings.findChildViewById(rootView, id);
      if (btnFps == null) {
        break missingId;
      }

      id = R.id.btn_paint;
      AppCompatTextView btnPaint = ViewBindings.findChildViewById(rootView, id);
      if (btnPaint == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.list_preview;
      RecyclerView listPreview = ViewBindings.findChildViewById(rootView, id);
      if (listPreview == null) {
        break missingId;
      }

      id = R.id.number_fps;
      AppCompatTextView numberFps = ViewBindings.findChildViewById(rootView, id);
      if (numberFps == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_complication_lvl;
      AppCompatTextView txtComplicationLvl = ViewBindings.findChildViewById(rootView, id);
      if (txtComplicationLvl == null) {
        break missingId;
      }

      id = R.id.txt_count_frames;
      AppCompatTextView txtCountFrames = ViewBindings.findChildViewById(rootView, id);
      if (txtCountFrames == null) {
        break missingId;
      }

      id = R.id.txt_fps_tips;
      AppCompatTextView txtFpsTips = ViewBindings.findChildViewById(rootView, id);
      if (txtFpsTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, which is what lets every field be
      // @NonNull.
      return new FragmentPreviewTrainingBinding((ConstraintLayout) rootView, btnBack, btnFps,
          btnPaint, imgPreview, listPreview, numberFps, topBar, txtComplicationLvl, txtCountFrames,
          txtFpsTips, txtTitle);
    }
    // The local String reuses the label's name without conflict, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
