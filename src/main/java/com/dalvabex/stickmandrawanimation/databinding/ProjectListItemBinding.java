/*
 * Binds an inflated project list item layout to typed fields for its buttons, icons, texts and
 * preview image. The inflate overloads inflate the layout resource and pass its root to bind. bind
 * resolves eighteen required children by id, one after another, and only then calls the private
 * constructor. If any lookup returns null, bind stops and throws NullPointerException naming the
 * first missing id. Because construction happens only after every lookup succeeds, each public
 * field is non-null for the binding's whole life.
 */
package com.dalvabex.stickmandrawanimation.databinding;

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

import com.dalvabex.stickmandrawanimation.R;

public final class ProjectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCopy;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ConstraintLayout btnPlay;

  /**
   * Unlike the other btn fields this is an ImageView, so the layout must declare btn_settings as
   * an ImageView or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnSettings;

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
  public final AppCompatImageView lessonMark;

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
  public final AppCompatTextView txtTitle;

  private ProjectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCopy, @NonNull ConstraintLayout btnDelete,
      @NonNull ConstraintLayout btnEdit, @NonNull ConstraintLayout btnPlay,
      @NonNull ImageView btnSettings, @NonNull AppCompatTextView formatText,
      @NonNull ImageView icCopy, @NonNull ImageView icDelete, @NonNull ImageView icEdit,
      @NonNull ImageView icPlay, @NonNull ConstraintLayout layoutEdit,
      @NonNull AppCompatImageView lessonMark, @NonNull ImageView previewImg,
      @NonNull AppCompatTextView textCopy, @NonNull AppCompatTextView textDelete,
      @NonNull AppCompatTextView textEdit, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnPlay = btnPlay;
    this.btnSettings = btnSettings;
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
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the view passed to bind, not a child; this is the view callers add to a parent or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterward
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order; with several children missing only the earliest in the sequence
      // is reported, so reordering changes the error message but not which layouts bind.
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

      id = R.id.format_text;
      // findChildViewById takes its return type from the variable, so a view with this id of
      // another class fails here with ClassCastException rather than reaching the missing-id path.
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
      AppCompatImageView lessonMark = ViewBindings.findChildViewById(rootView, id);
      if (lessonMark == null) {
        break missingId;
      }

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

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that is not a
      // ConstraintLayout is detected last, with ClassCastException.
      return new ProjectListItemBinding((ConstraintLayout) rootView, btnCopy, btnDelete, btnEdit,
          btnPlay, btnSettings, formatText, icCopy, icDelete, icEdit, icPlay, layoutEdit,
          lessonMark, previewImg, textCopy, textDelete, textEdit, textView, txtTitle);
    }
    // For example, with ic_edit and text_view both missing, the block breaks at ic_edit, so id is
    // R.id.ic_edit and the exception names that resource; text_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
