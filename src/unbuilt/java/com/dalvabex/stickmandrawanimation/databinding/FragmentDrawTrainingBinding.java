/*
 * Gives code typed access to the views of the fragment_draw_training layout as fields. The
 * abstract class holds 56 view references as public final fields, set once in the constructor,
 * plus a public DrawViewModel slot whose setter a concrete subclass provides. The static inflate
 * and bind methods hand R.layout.fragment_draw_training to ViewDataBinding and cast the result to
 * this type, and that is how callers get an instance.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.draw.CanvasEditorView;

import viewmodel.DrawViewModel;

/**
 * Since the class cannot be instantiated directly, a binding the factories return is always an
 * instance of a concrete subclass that implements setViewModel.
 */
public abstract class FragmentDrawTrainingBinding extends ViewDataBinding {
  /**
   * This is a blank final filled in the static block, not a constant expression. Other classes
   * therefore read 0 when they run rather than having it built in, and a switch case label cannot
   * use it.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatTextView appCompatTextView25;

  /**
   * appCompatTextView53 and appCompatTextView54 are adjacent parameters of the same type, so
   * reversing them in a constructor call compiles and swaps which text view each field holds.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView53;

  @NonNull
  public final AppCompatTextView appCompatTextView54;

  @NonNull
  public final CanvasEditorView canvasEditorView32;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final CardView cardView18;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  @NonNull
  public final ConstraintLayout constraintLayout26;

  @NonNull
  public final ConstraintLayout constraintLayout27;

  @NonNull
  public final ConstraintLayout constraintLayout36;

  @NonNull
  public final ConstraintLayout constraintLayout37;

  @NonNull
  public final ConstraintLayout constraintLayout38;

  @NonNull
  public final ConstraintLayout constraintLayout39;

  @NonNull
  public final ConstraintLayout constraintLayout43;

  @NonNull
  public final ConstraintLayout constraintLayout44;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout52;

  @NonNull
  public final ConstraintLayout constraintLayout56;

  /**
   * Suffixes count 1 to 56 through the parameters that get a field, in constructor order. For
   * example, imageView1 is the fourth view argument and imageView2 the sixth, yet they are
   * numbered 1 and 2 because the parameter between them has no field.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * The three RecyclerView parameters recyclerView40 to recyclerView42 run back to back, so their
   * positions alone decide which list each field points to.
   */
  @NonNull
  public final RecyclerView recyclerView40;

  @NonNull
  public final RecyclerView recyclerView41;

  @NonNull
  public final RecyclerView recyclerView42;

  /**
   * switchCompat48 and switchCompat49 share a type and sit next to each other, so the compiler
   * cannot catch them being passed in the wrong order.
   */
  @NonNull
  public final SwitchCompat switchCompat48;

  @NonNull
  public final SwitchCompat switchCompat49;

  @NonNull
  public final TextView textView55;

  /**
   * view28 to view31 are typed as plain View, so code needing a more specific type must cast, and
   * any View is accepted in these slots.
   */
  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * The constructor leaves this field unset, so it is null until something assigns it, and readers
   * must handle that case.
   */
  public DrawViewModel mViewModel;

  // Views passed as unused* parameters have no field in this binding.
  public FragmentDrawTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView unusedImageView1, ImageView unusedImageView2, ImageView unusedImageView3,
      ImageView imageView1, ImageView unusedImageView4, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, CardView cardView7,
      ImageView imageView8, ImageView imageView9, ConstraintLayout constraintLayout10,
      ImageView imageView11, ConstraintLayout constraintLayout12,
      ConstraintLayout unusedConstraintLayout1, ConstraintLayout constraintLayout13,
      ImageView imageView14, CardView cardView15, ConstraintLayout constraintLayout16,
      ImageView imageView17, CardView cardView18, ImageView imageView19,
      ConstraintLayout constraintLayout20, ImageView imageView21, ImageView imageView22,
      ConstraintLayout constraintLayout23, ConstraintLayout constraintLayout24,
      AppCompatTextView appCompatTextView25, ConstraintLayout constraintLayout26,
      ConstraintLayout constraintLayout27, CardView unusedCardView1,
      View view28, View view29, View view30, View view31,
      CanvasEditorView canvasEditorView32, ImageView unusedImageView5, ImageView unusedImageView6,
      ImageView unusedImageView7, ImageView imageView33, ImageView unusedImageView8,
      ImageView imageView34, ImageView unusedImageView9, ImageView imageView35,
      ImageView unusedImageView10, ImageView unusedImageView11, ImageView unusedImageView12,
      ImageView unusedImageView13,
      ConstraintLayout constraintLayout36, ConstraintLayout constraintLayout37,
      ConstraintLayout constraintLayout38, ConstraintLayout constraintLayout39,
      RecyclerView recyclerView40, RecyclerView recyclerView41, RecyclerView recyclerView42,
      CardView unusedCardView2, ConstraintLayout unusedConstraintLayout2,
      ConstraintLayout constraintLayout43, ConstraintLayout constraintLayout44,
      ConstraintLayout constraintLayout45, ProgressBar progressBar, ImageView imageView46,
      Space space, LinearLayout unusedLinearLayout, ImageView imageView47,
      SwitchCompat switchCompat48, SwitchCompat switchCompat49, AppCompatTextView unusedTextView1,
      AppCompatTextView unusedTextView2, AppCompatTextView unusedTextView3,
      AppCompatTextView unusedTextView4, AppCompatTextView unusedTextView5,
      AppCompatTextView unusedTextView6, AppCompatTextView unusedTextView7,
      AppCompatTextView unusedTextView8, ImageView imageView50, ImageView imageView51,
      ConstraintLayout constraintLayout52, AppCompatTextView appCompatTextView53,
      AppCompatTextView appCompatTextView54, TextView textView55, ConstraintLayout constraintLayout56) {
    // The first three arguments go to ViewDataBinding unchanged, ahead of all field stores because
    // Java requires the super call first. This class does not use them afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow alphabetical field order, not parameter order, which is harmless because
    // each line copies a same-named argument. Every new final field needs its own line here or the
    // class will not compile.
    this.appCompatTextView25 = appCompatTextView25;
    this.appCompatTextView53 = appCompatTextView53;
    this.appCompatTextView54 = appCompatTextView54;
    this.canvasEditorView32 = canvasEditorView32;
    this.cardView15 = cardView15;
    this.cardView18 = cardView18;
    this.cardView7 = cardView7;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout24 = constraintLayout24;
    this.constraintLayout26 = constraintLayout26;
    this.constraintLayout27 = constraintLayout27;
    this.constraintLayout36 = constraintLayout36;
    this.constraintLayout37 = constraintLayout37;
    this.constraintLayout38 = constraintLayout38;
    this.constraintLayout39 = constraintLayout39;
    this.constraintLayout43 = constraintLayout43;
    this.constraintLayout44 = constraintLayout44;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout52 = constraintLayout52;
    this.constraintLayout56 = constraintLayout56;
    this.imageView1 = imageView1;
    this.imageView11 = imageView11;
    this.imageView14 = imageView14;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView3 = imageView3;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView4 = imageView4;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.imageView5 = imageView5;
    this.imageView50 = imageView50;
    this.imageView51 = imageView51;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.recyclerView40 = recyclerView40;
    this.recyclerView41 = recyclerView41;
    this.recyclerView42 = recyclerView42;
    this.switchCompat48 = switchCompat48;
    this.switchCompat49 = switchCompat49;
    this.textView55 = textView55;
    this.view28 = view28;
    this.view29 = view29;
    this.view30 = view30;
    this.view31 = view31;
  }

  /**
   * This class never ties the argument to mViewModel, so the effect of a call, including a call
   * with null, is whatever the subclass implements.
   */
  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  /**
   * Builds new views from the layout instead of wrapping existing ones, and this overload has no
   * way to pass a parent or an attach flag.
   */
  @NonNull
  public static FragmentDrawTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    e_2 defaultComponent = g_2.a;
    // Only the layout id is specific to this binding, and the other arguments are the literals
    // null, false and null. The cast throws ClassCastException if the binding returned is not a
    // FragmentDrawTrainingBinding.
    return (FragmentDrawTrainingBinding)ViewDataBinding.i(inflater, R.layout.fragment_draw_training, null, false, null);
  }

  /**
   * Takes a view the caller already holds rather than inflating, and the call below pairs it with
   * R.layout.fragment_draw_training, passing null first.
   */
  @NonNull
  public static FragmentDrawTrainingBinding bind(@NonNull View view) {
    e_2 defaultComponent = g_2.a;
    // Like inflate, this cast raises ClassCastException when the binding returned is of a
    // different class.
    return (FragmentDrawTrainingBinding)ViewDataBinding.b(null, view, R.layout.fragment_draw_training);
  }
}
