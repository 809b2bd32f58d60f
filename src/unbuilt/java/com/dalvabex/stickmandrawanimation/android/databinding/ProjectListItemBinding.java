/*
 * Binds the project_list_item layout to twenty typed final fields plus its ConstraintLayout root.
 * Both inflate overloads build the tree and pass the root to bind. bind looks up each child id in
 * declaration order and constructs the binding only if all twenty are found. Several fields share
 * a type, so the order of constructor parameters and call arguments is all that pairs each view
 * with its field.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;

public final class ProjectListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The copy, delete, edit and play entries are typed as ConstraintLayout containers, so any click
   * handling or styling applies to the whole container rather than to a button widget.
   */
  @NonNull
  public final ConstraintLayout btnCopy;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ConstraintLayout btnPlay;

  /**
   * btnSettings is a plain ImageView while btnTraining is an AppCompatImageView; the field type
   * must match the layout's element type, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final AppCompatImageView btnTraining;

  @NonNull
  public final AppCompatTextView formatText;

  @NonNull
  public final ImageView icCopy;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ConstraintLayout layoutEdit;

  @NonNull
  public final ConstraintLayout lessonMark;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final AppCompatTextView textCopy;

  @NonNull
  public final AppCompatTextView textDelete;

  @NonNull
  public final AppCompatTextView textEdit;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView txtFps;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Many parameters share a type, so swapping two of them at the call in bind still compiles but
   * silently binds the wrong views; the parameter order must match the argument order there.
   */
  private ProjectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCopy, @NonNull ConstraintLayout btnDelete,
      @NonNull ConstraintLayout btnEdit, @NonNull ConstraintLayout btnPlay,
      @NonNull ImageView btnSettings, @NonNull AppCompatImageView btnTraining,
      @NonNull AppCompatTextView formatText, @NonNull ImageView icCopy,
      @NonNull ImageView icDelete, @NonNull ImageView icEdit, @NonNull ImageView icPlay,
      @NonNull ConstraintLayout layoutEdit, @NonNull ConstraintLayout lessonMark,
      @NonNull ImageView previewImg, @NonNull AppCompatTextView textCopy,
      @NonNull AppCompatTextView textDelete, @NonNull AppCompatTextView textEdit,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView txtFps,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnPlay = btnPlay;
    this.btnSettings = btnSettings;
    this.btnTraining = btnTraining;
    this.formatText = formatText;
    this.icCopy = icCopy;
    this.icDelete = icDelete;
    this.icEdit = icEdit;
    this.icPlay = icPlay;
    this.layoutEdit = layoutEdit;
    this.lessonMark = lessonMark;
    this.previewImg = previewImg;
    this.textCopy = textCopy;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textView = textView;
    this.txtFps = txtFps;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-specific layout params, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attachment
    // follows separately, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id" for the error.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id holds exactly the view that
      // was missing; lookups after that are never run.
      id = R.id.btn_copy;
      ConstraintLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ConstraintLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ConstraintLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.format_text;
      AppCompatTextView formatText = ViewBindings.findChildViewById(rootView, id);
      if (formatText == null) {
        break missingId;
      }

      id = R.id.ic_copy;
      ImageView icCopy = ViewBindings.findChildViewById(rootView, id);
      if (icCopy == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      ConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.lesson_mark;
      ConstraintLayout lessonMark = ViewBindings.findChildViewById(rootView, id);
      if (lessonMark == null) {
        break missingId;
      }

      // preview_img is an id also used by other layouts, but the search is confined to this
      // rootView, so views from other item layouts cannot be picked up.
      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.text_copy;
      AppCompatTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.text_delete;
      AppCompatTextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_edit;
      AppCompatTextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_fps;
      AppCompatTextView txtFps = ViewBindings.findChildViewById(rootView, id);
      if (txtFps == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view other than a
      // ConstraintLayout, even when all children were found.
      return new ProjectListItemBinding((ConstraintLayout) rootView, btnCopy, btnDelete, btnEdit,
          btnPlay, btnSettings, btnTraining, formatText, icCopy, icDelete, icEdit, icPlay,
          layoutEdit, lessonMark, previewImg, textCopy, textDelete, textEdit, textView, txtFps,
          txtTitle);
    }
    // Example: if only txt_fps is absent, the first eighteen lookups succeed, id ends as
    // R.id.txt_fps, and the message reads "Missing required view with ID: " followed by a name
    // like package:id/txt_fps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
