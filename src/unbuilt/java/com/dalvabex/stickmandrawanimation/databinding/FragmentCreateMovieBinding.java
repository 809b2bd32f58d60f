/*
 * Declares the binding contract for the create-movie screen: it holds the views that other code
 * reads, the two view models the layout draws on, and static entry points that create a binding
 * for the fragment_create_movie layout. Concrete subclasses fill the view fields through the
 * constructor and implement the two setters, which store a view model and mark the views that
 * depend on it for recomputation.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import stickman.app.main.screens.CreateMovieViewModel;
import stickman.app.main.movie.fps.FpsViewModel;

import com.dalvabex.stickmandrawanimation.R;

import l.l.c;

public abstract class FragmentCreateMovieBinding extends ViewDataBinding {
  /**
   * Read by subclasses when they recompute the name field and when the user edits it; it stays
   * null until setViewModel is called.
   */
  public CreateMovieViewModel mViewModel;

  public FpsViewModel mFpsViewModel;

  public final ImageView btnExit;

  public final CardView btnFps;

  public final AppCompatTextView btnSubmit;

  public final AppCompatEditText editText;

  public final ImageView imgPreview;

  public final ConstraintLayout layoutSave;

  public final AppCompatTextView txtFps;

  public final AppCompatTextView txtCountFrames;

  public final AppCompatTextView txtNameNotEmpty;

  /**
   * Subclasses pass views already cast from their bindings array; _localFieldCount goes straight
   * to the superclass, and the subclasses shown pass 2, matching the local field ids 0 and 1 they
   * dispatch in l.
   */
  public FragmentCreateMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnExit, CardView btnFps, AppCompatTextView btnSubmit, AppCompatEditText editText,
      ImageView imgPreview, ConstraintLayout layoutSave, AppCompatTextView txtFps,
      ProgressBar saveProgress, AppCompatTextView txtCountFrames, AppCompatTextView txtFpsTips,
      AppCompatTextView txtNameNotEmpty, AppCompatTextView txtNameTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnFps = btnFps;
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.imgPreview = imgPreview;
    this.layoutSave = layoutSave;
    this.txtFps = txtFps;
    this.txtCountFrames = txtCountFrames;
    this.txtNameNotEmpty = txtNameNotEmpty;
  }

  /**
   * The result of ViewDataBinding.b for this layout id is cast without a check, so it must be a
   * FragmentCreateMovieBinding.
   */
  public static FragmentCreateMovieBinding bind(View view) {
    c component = l.l.e.a;
    return (FragmentCreateMovieBinding) ViewDataBinding.b(null, view, R.layout.fragment_create_movie);
  }

  /**
   * Creates a fresh binding for fragment_create_movie from the inflater, passing null and false
   * for the remaining view arguments and no binding component.
   */
  public static FragmentCreateMovieBinding inflate(LayoutInflater inflater) {
    c component = l.l.e.a;
    return (FragmentCreateMovieBinding) ViewDataBinding.h(inflater, R.layout.fragment_create_movie, null, false,
        null);
  }

  /**
   * Implementations store the model and mark the name-dependent views dirty.
   */
  public abstract void setViewModel(CreateMovieViewModel viewModel);

  public abstract void setFpsViewModel(FpsViewModel fpsViewModel);
}
