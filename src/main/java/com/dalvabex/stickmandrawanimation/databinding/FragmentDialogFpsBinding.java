/*
 * Holds typed references to the views of R.layout.fragment_dialog_fps: a ConstraintLayout root,
 * two AppCompatTextViews and a NumberPicker. Both inflate overloads end in bind. bind looks up
 * each child by id on the inflated root and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvabex.stickmandrawanimation.R;

@SuppressWarnings("all")
public final class FragmentDialogFpsBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as the public rootView field and backs getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final NumberPicker numberPicker;

  /**
   * Set from the same cast view as rootView_, so both root fields point to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentDialogFpsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView btnOk,
      @NonNull NumberPicker numberPicker, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.appCompatTextView3 = appCompatTextView3;
    this.btnOk = btnOk;
    this.numberPicker = numberPicker;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentDialogFpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; when attachToParent is true the view is added by
    // the next step instead. A null parent with attachToParent true makes that addView call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFpsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = rootView.findViewById(id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout, so callers must
      // pass the layout's root rather than a child.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new FragmentDialogFpsBinding((ConstraintLayout) rootView, appCompatTextView3, btnOk,
          numberPicker, rootView2);
    }
    // Reached only through a break. It turns the id of the first missing view into its resource
    // name for the message. For example, if appCompatTextView3 is found but btnOk is not, the
    // message names btnOk and numberPicker is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
