/*
 * Declares the typed binding for R.layout.fragment_draw_screen: one final field per view, plus a
 * bindable DrawScreenViewModel that a subclass applies through setModel. The static inflate and
 * bind overloads all pass DataBindingUtil's default component to ViewDataBinding, which creates
 * the binding registered for this layout. Callers receive this abstract type and attach a model
 * afterwards.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.draw.CanvasEditorView;
import com.dalvabex.stickmandrawanimation.ui.DrawScreenViewModel;

@SuppressWarnings("all")
public abstract class FragmentDrawScreenBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once in the constructor, so a binding
   * instance never switches to different views.
   */
  @NonNull
  public final ImageView arrowProjectSettings;

  @NonNull
  public final ImageView arrowTutorial;

  @NonNull
  public final ImageView backgroundSettings;

  @NonNull
  public final ImageView bgSettings;

  @NonNull
  public final ImageView btnAlpha;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackSettings;

  @NonNull
  public final ImageView btnBrush;

  @NonNull
  public final ImageView btnColor;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnFloodFill;

  @NonNull
  public final ConstraintLayout btnGrid;

  @NonNull
  public final ConstraintLayout btnOnion;

  @NonNull
  public final ImageView btnPaste;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout btnProjectSettings;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnStepBack;

  @NonNull
  public final ImageView btnStepForward;

  @NonNull
  public final ConstraintLayout btnThickness;

  @NonNull
  public final ConstraintLayout btnTutorial;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * CanvasEditorView is the only custom view type held here; the rest are platform or AndroidX
   * widgets.
   */
  @NonNull
  public final CanvasEditorView drawCanvas;

  @NonNull
  public final ImageView frameDecoration;

  @NonNull
  public final ImageView icGrid;

  @NonNull
  public final ImageView icOnion;

  @NonNull
  public final ImageView icProjectSettings;

  @NonNull
  public final ImageView icThickness;

  @NonNull
  public final ImageView icTutorial;

  @NonNull
  public final ConstraintLayout layoutDraw;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final RecyclerView listFrame;

  @NonNull
  public final CardView panelBrush;

  @NonNull
  public final ProgressBar saveProgress;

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
  public final ConstraintLayout windowSettings;

  /**
   * The model last passed to setModel, written by the subclass. It stays null until setModel is
   * first called.
   */
  @Bindable
  protected DrawScreenViewModel mModel;

  /**
   * The constructor's view arguments arrive in the same order as the field declarations.
   * _localFieldCount tells the base class how many observed-value slots to reserve; the
   * implementation passes 3, one per LiveData it watches.
   */
  protected FragmentDrawScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowProjectSettings, ImageView arrowTutorial, ImageView backgroundSettings,
      ImageView bgSettings, ImageView btnAlpha, ImageView btnBack, ImageView btnBackSettings,
      ImageView btnBrush, ImageView btnColor, ImageView btnCopy, ImageView btnEraser,
      ImageView btnFloodFill, ConstraintLayout btnGrid, ConstraintLayout btnOnion, ImageView btnPaste,
      ImageView btnPlay, ConstraintLayout btnProjectSettings, CardView btnSave,
      ImageView btnSettings, ImageView btnStepBack, ImageView btnStepForward,
      ConstraintLayout btnThickness, ConstraintLayout btnTutorial, View divider, View divider2,
      View divider3, CanvasEditorView drawCanvas, ImageView frameDecoration, ImageView icGrid,
      ImageView icOnion, ImageView icProjectSettings, ImageView icThickness, ImageView icTutorial,
      ConstraintLayout layoutDraw, ConstraintLayout layoutRoot, ConstraintLayout layoutSave,
      ConstraintLayout layoutSettings, RecyclerView listFrame, CardView panelBrush,
      ProgressBar saveProgress, Space space, SwitchCompat switchGrid, SwitchCompat switchOnion,
      AppCompatTextView textGrid, AppCompatTextView textOnion, AppCompatTextView textProjectSettings,
      AppCompatTextView textTutorial, ConstraintLayout windowSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowProjectSettings = arrowProjectSettings;
    this.arrowTutorial = arrowTutorial;
    this.backgroundSettings = backgroundSettings;
    this.bgSettings = bgSettings;
    this.btnAlpha = btnAlpha;
    this.btnBack = btnBack;
    this.btnBackSettings = btnBackSettings;
    this.btnBrush = btnBrush;
    this.btnColor = btnColor;
    this.btnCopy = btnCopy;
    this.btnEraser = btnEraser;
    this.btnFloodFill = btnFloodFill;
    this.btnGrid = btnGrid;
    this.btnOnion = btnOnion;
    this.btnPaste = btnPaste;
    this.btnPlay = btnPlay;
    this.btnProjectSettings = btnProjectSettings;
    this.btnSave = btnSave;
    this.btnSettings = btnSettings;
    this.btnStepBack = btnStepBack;
    this.btnStepForward = btnStepForward;
    this.btnThickness = btnThickness;
    this.btnTutorial = btnTutorial;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.drawCanvas = drawCanvas;
    this.frameDecoration = frameDecoration;
    this.icGrid = icGrid;
    this.icOnion = icOnion;
    this.icProjectSettings = icProjectSettings;
    this.icThickness = icThickness;
    this.icTutorial = icTutorial;
    this.layoutDraw = layoutDraw;
    this.layoutRoot = layoutRoot;
    this.layoutSave = layoutSave;
    this.layoutSettings = layoutSettings;
    this.listFrame = listFrame;
    this.panelBrush = panelBrush;
    this.saveProgress = saveProgress;
    this.space = space;
    this.switchGrid = switchGrid;
    this.switchOnion = switchOnion;
    this.textGrid = textGrid;
    this.textOnion = textOnion;
    this.textProjectSettings = textProjectSettings;
    this.textTutorial = textTutorial;
    this.windowSettings = windowSettings;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Passing null is
   * allowed; the next pass then drops the LiveData registrations and falls back to unchecked
   * switches and default tool styling.
   */
  public abstract void setModel(@Nullable DrawScreenViewModel model);

  /**
   * Returns whatever setModel last stored, or null before the first call.
   */
  @Nullable
  public DrawScreenViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDrawScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id along with root and attachToRoot to the library, which inflates the
   * layout and builds the binding registered for it.
   */
  @NonNull
  @Deprecated
  public static FragmentDrawScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawScreenBinding>inflateInternal(inflater, R.layout.fragment_draw_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrawScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the XML root are not applied until
    // the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, but with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentDrawScreenBinding>inflateInternal(inflater, R.layout.fragment_draw_screen, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view is expected to be the root of
   * fragment_draw_screen.
   */
  public static FragmentDrawScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a FragmentDrawScreenBinding
    // subclass.
    return (FragmentDrawScreenBinding)bind(component, view, R.layout.fragment_draw_screen);
  }
}
