/*
 * Gives code typed access to the views of the fragment_draw_test layout, so it can use fields
 * instead of looking views up. The abstract class keeps 58 view references as public final fields,
 * all set once by the constructor, plus a mutable DrawViewModel slot whose setter a concrete
 * subclass supplies. Both static factories pass R.layout.fragment_draw_test to ViewDataBinding and
 * cast the binding they get back to this type, and that is how instances reach callers.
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
 * Because the class is abstract, any non-null binding the factories return must be an instance of
 * a concrete subclass that implements setViewModel.
 */
public abstract class FragmentDrawTestBinding extends ViewDataBinding {
  /**
   * The value is assigned in a static initializer rather than in the declaration, so it is not a
   * compile-time constant. Other classes read the field when they run instead of having 0 fixed
   * in, and a switch case label cannot use it.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatTextView appCompatTextView27;

  @NonNull
  public final AppCompatTextView appCompatTextView56;

  @NonNull
  public final CanvasEditorView canvasEditorView35;

  @NonNull
  public final CardView cardView17;

  @NonNull
  public final CardView cardView20;

  @NonNull
  public final CardView cardView30;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final ConstraintLayout constraintLayout26;

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout41;

  @NonNull
  public final ConstraintLayout constraintLayout42;

  @NonNull
  public final ConstraintLayout constraintLayout43;

  @NonNull
  public final ConstraintLayout constraintLayout44;

  @NonNull
  public final ConstraintLayout constraintLayout49;

  @NonNull
  public final ConstraintLayout constraintLayout50;

  @NonNull
  public final ConstraintLayout constraintLayout51;

  @NonNull
  public final ConstraintLayout constraintLayout58;

  /**
   * Field numbers count 1 to 58 through the constructor's parameters that get a field, in
   * parameter order. For example, imageView1 is the fourth view argument but the first one kept,
   * and imageView52 comes right after constraintLayout51 even though two parameters sit between
   * them.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * recyclerView45 to recyclerView48 are consecutive parameters of one type. Swapping two
   * arguments in a constructor call still compiles but quietly gives each field the other list.
   */
  @NonNull
  public final RecyclerView recyclerView45;

  @NonNull
  public final RecyclerView recyclerView46;

  @NonNull
  public final RecyclerView recyclerView47;

  @NonNull
  public final RecyclerView recyclerView48;

  /**
   * switchCompat54 and switchCompat55 are also adjacent parameters of the same type, so the
   * argument order alone decides which switch each field refers to.
   */
  @NonNull
  public final SwitchCompat switchCompat54;

  @NonNull
  public final SwitchCompat switchCompat55;

  @NonNull
  public final TextView textView57;

  /**
   * view31 to view34 are typed only as View, so any code that needs a subclass method must cast
   * them. The constructor accepts any View in those four slots.
   */
  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  /**
   * The constructor does not set this field, so it stays null until something assigns it, and code
   * that reads it must allow for null.
   */
  public DrawViewModel mViewModel;

  // Views passed as unused* parameters have no field in this binding.
  public FragmentDrawTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView unusedImageView1, ImageView unusedImageView2, ImageView unusedImageView3,
      ImageView imageView1, ImageView imageView2, LinearLayout linearLayout3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, CardView cardView8,
      ImageView imageView9, ImageView imageView10, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout12, ImageView imageView13,
      ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15, ImageView imageView16,
      CardView cardView17, ConstraintLayout constraintLayout18, ImageView imageView19,
      CardView cardView20, ImageView imageView21, ConstraintLayout constraintLayout22,
      ImageView imageView23, ImageView imageView24, ConstraintLayout constraintLayout25,
      ConstraintLayout constraintLayout26, AppCompatTextView appCompatTextView27,
      ConstraintLayout constraintLayout28, ConstraintLayout constraintLayout29, CardView cardView30,
      View view31, View view32, View view33, View view34,
      CanvasEditorView canvasEditorView35, ImageView unusedImageView4, ImageView imageView36,
      ImageView unusedImageView5, ImageView unusedImageView6, ImageView unusedImageView7,
      ImageView imageView37, ImageView unusedImageView8, ImageView imageView38,
      ImageView unusedImageView9, ImageView imageView39, ImageView unusedImageView10,
      ImageView unusedImageView11, ImageView imageView40, ImageView unusedImageView12,
      ConstraintLayout constraintLayout41, ConstraintLayout constraintLayout42,
      ConstraintLayout constraintLayout43, ConstraintLayout constraintLayout44,
      RecyclerView recyclerView45, RecyclerView recyclerView46, RecyclerView recyclerView47,
      RecyclerView recyclerView48, CardView unusedCardView, ConstraintLayout unusedConstraintLayout,
      ConstraintLayout constraintLayout49, ConstraintLayout constraintLayout50,
      ConstraintLayout constraintLayout51, ProgressBar progressBar, ImageView imageView52,
      Space space, LinearLayout unusedLinearLayout, ImageView imageView53,
      SwitchCompat switchCompat54, SwitchCompat switchCompat55, AppCompatTextView unusedTextView1,
      AppCompatTextView unusedTextView2, AppCompatTextView unusedTextView3,
      AppCompatTextView unusedTextView4, AppCompatTextView unusedTextView5,
      AppCompatTextView unusedTextView6, AppCompatTextView unusedTextView7,
      AppCompatTextView unusedTextView8, AppCompatTextView appCompatTextView56,
      TextView textView57, ConstraintLayout constraintLayout58) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged,
    // before any field is stored, because Java requires the super call first. This class never
    // reads them itself.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments follow the alphabetical order of the field names, not the parameter order,
    // which is harmless because each line copies one argument into the field of the same name.
    // Adding a field needs both a parameter and an assignment here, or the final field will not
    // compile.
    this.appCompatTextView27 = appCompatTextView27;
    this.appCompatTextView56 = appCompatTextView56;
    this.canvasEditorView35 = canvasEditorView35;
    this.cardView17 = cardView17;
    this.cardView20 = cardView20;
    this.cardView30 = cardView30;
    this.cardView8 = cardView8;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout25 = constraintLayout25;
    this.constraintLayout26 = constraintLayout26;
    this.constraintLayout28 = constraintLayout28;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout41 = constraintLayout41;
    this.constraintLayout42 = constraintLayout42;
    this.constraintLayout43 = constraintLayout43;
    this.constraintLayout44 = constraintLayout44;
    this.constraintLayout49 = constraintLayout49;
    this.constraintLayout50 = constraintLayout50;
    this.constraintLayout51 = constraintLayout51;
    this.constraintLayout58 = constraintLayout58;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView13 = imageView13;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView4 = imageView4;
    this.imageView40 = imageView40;
    this.imageView5 = imageView5;
    this.imageView52 = imageView52;
    this.imageView53 = imageView53;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.linearLayout3 = linearLayout3;
    this.recyclerView45 = recyclerView45;
    this.recyclerView46 = recyclerView46;
    this.recyclerView47 = recyclerView47;
    this.recyclerView48 = recyclerView48;
    this.switchCompat54 = switchCompat54;
    this.switchCompat55 = switchCompat55;
    this.textView57 = textView57;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
  }

  /**
   * Nothing in this class connects the argument to mViewModel, so what a call does, including a
   * call with null, depends on the subclass implementation.
   */
  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  /**
   * Creates new views rather than wrapping existing ones, and this overload gives the caller no
   * way to pass a parent or an attach flag.
   */
  @NonNull
  public static FragmentDrawTestBinding inflate(@NonNull LayoutInflater inflater) {
    e_2 defaultComponent = g_2.a;
    // The layout id is the only argument specific to this layout, and the rest are fixed as null,
    // false and null. The cast throws ClassCastException if the binding returned is not a
    // FragmentDrawTestBinding.
    return (FragmentDrawTestBinding)ViewDataBinding.i(inflater, R.layout.fragment_draw_test, null, false, null);
  }

  /**
   * Works on a view the caller already holds, and the call below pairs that view with
   * R.layout.fragment_draw_test, passing null as its first argument.
   */
  @NonNull
  public static FragmentDrawTestBinding bind(@NonNull View view) {
    e_2 defaultComponent = g_2.a;
    // As in inflate, the cast fails with ClassCastException when the binding returned belongs to
    // some other class.
    return (FragmentDrawTestBinding)ViewDataBinding.b(null, view, R.layout.fragment_draw_test);
  }
}
