/*
 * Gives typed access to the views of the fragment_draw_training layout, so callers read fields
 * instead of calling findViewById. Both inflate overloads inflate that layout, attach it to a
 * parent if asked, and pass the root to bind. bind looks up every id in a fixed order and throws
 * on the first required view it cannot find. Otherwise it passes all the references to the private
 * constructor, which stores them in final fields that never change afterwards. Three views
 * (panelDraw, textView2, textView3) may be absent, so their fields can be null; getRoot returns
 * the root view that bind received.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.CanvasEditorView;

public final class FragmentDrawTrainingBinding implements ViewBinding {
  /**
   * Root view handed to bind, cast to ConstraintLayout there; it is private and exposed only
   * through getRoot, which fulfils the ViewBinding contract.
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
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackSettings;

  @NonNull
  public final ImageView btnBrush;

  @NonNull
  public final ImageView btnCloseTraining;

  @NonNull
  public final ImageView btnColor;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnFloodFill;

  /**
   * Typed as ConstraintLayout, not ImageView, so the layout entry for btn_grid must be a
   * ConstraintLayout or a subclass of it. Any other class makes bind fail with ClassCastException
   * at the assignment.
   */
  @NonNull
  public final ConstraintLayout btnGrid;

  @NonNull
  public final ImageView btnLine;

  @NonNull
  public final ImageView btnNewFrame;

  @NonNull
  public final ConstraintLayout btnOpenTraining;

  @NonNull
  public final ImageView btnOval;

  /**
   * CardView-typed like btnSave, so the layout must declare a CardView (or subclass) for this id;
   * a plain ImageView there would not fit.
   */
  @NonNull
  public final CardView btnPlay;

  @NonNull
  public final ConstraintLayout btnProjectSettings;

  @NonNull
  public final ImageView btnRect;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ConstraintLayout btnShapes;

  @NonNull
  public final ImageView btnStepBack;

  @NonNull
  public final ImageView btnStepForward;

  @NonNull
  public final ConstraintLayout btnStickers;

  @NonNull
  public final ConstraintLayout btnThickness;

  /**
   * An AppCompatTextView used as a button; only its declared class is checked, not whether it is
   * clickable.
   */
  @NonNull
  public final AppCompatTextView btnTurnOffAds;

  @NonNull
  public final ConstraintLayout btnTutorial;

  @NonNull
  public final ConstraintLayout btnVip;

  /**
   * The three dividers are typed as plain View, so any widget class in the layout satisfies these
   * lookups.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Uses the app's own CanvasEditorView class, as previewCanvas does; the layout must name that
   * class or a subclass for the cast at lookup to succeed.
   */
  @NonNull
  public final CanvasEditorView drawCanvas;

  @NonNull
  public final ImageView frameDecoration;

  @NonNull
  public final ImageView icGrid;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView icProjectSettings;

  @NonNull
  public final ImageView icShapes;

  @NonNull
  public final ImageView icSticker;

  @NonNull
  public final ImageView icThickness;

  @NonNull
  public final ImageView icTutorial;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ConstraintLayout layoutDraw;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final ConstraintLayout layoutSettings;

  /**
   * Only the RecyclerView instance is bound here; no adapter or layout manager is set, so the
   * caller must attach both before items appear.
   */
  @NonNull
  public final RecyclerView listFrame;

  @NonNull
  public final RecyclerView listOfStickers;

  @NonNull
  public final RecyclerView listOfStickersGroup;

  @NonNull
  public final CardView panelBrush;

  /**
   * Nullable because bind looks it up without a check; code reading this field must handle null.
   */
  @Nullable
  public final ConstraintLayout panelDraw;

  @NonNull
  public final ConstraintLayout panelShape;

  @NonNull
  public final ConstraintLayout panelStickers;

  /**
   * Same view class as drawCanvas but a separate id, so it is looked up and stored independently.
   */
  @NonNull
  public final CanvasEditorView previewCanvas;

  @NonNull
  public final ConstraintLayout rootLayoutTraining;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final ImageView shapeArrow;

  /**
   * Bound as android.widget.Space; it is required like the others, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout steps;

  @NonNull
  public final ImageView stickerArrow;

  /**
   * SwitchCompat from AppCompat, not the framework Switch; the layout must use this class or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat switchGrid;

  @NonNull
  public final AppCompatTextView textGrid;

  @NonNull
  public final AppCompatTextView textProjectSettings;

  @NonNull
  public final AppCompatTextView textTutorial;

  /**
   * May be null, like textView3, because bind never checks either lookup; callers must null-check
   * before use.
   */
  @Nullable
  public final AppCompatTextView textView2;

  @Nullable
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textVip;

  @NonNull
  public final ImageView trainingFrame;

  @NonNull
  public final ImageView trainingImg;

  @NonNull
  public final ConstraintLayout trainingPopup;

  @NonNull
  public final AppCompatTextView txtNewFrameTimer;

  @NonNull
  public final AppCompatTextView txtPopup;

  /**
   * Declared as plain TextView while most other text fields are AppCompatTextView, so any TextView
   * subclass in the layout fits this lookup.
   */
  @NonNull
  public final TextView txtThickness;

  /**
   * Last field; its lookup is also the last check in bind before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout windowSettings;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument list in bind exactly. Many neighbouring parameters share a type (for example the long
   * runs of ImageView and ConstraintLayout), so a swapped pair would still compile and quietly
   * bind the wrong views.
   */
  private FragmentDrawTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowProjectSettings, @NonNull ImageView arrowTutorial,
      @NonNull ImageView arrowVip, @NonNull ImageView backgroundSettings,
      @NonNull ImageView bgSettings, @NonNull ImageView btnBack, @NonNull ImageView btnBackSettings,
      @NonNull ImageView btnBrush, @NonNull ImageView btnCloseTraining, @NonNull ImageView btnColor,
      @NonNull ImageView btnEraser, @NonNull ImageView btnFloodFill,
      @NonNull ConstraintLayout btnGrid, @NonNull ImageView btnLine, @NonNull ImageView btnNewFrame,
      @NonNull ConstraintLayout btnOpenTraining, @NonNull ImageView btnOval,
      @NonNull CardView btnPlay, @NonNull ConstraintLayout btnProjectSettings,
      @NonNull ImageView btnRect, @NonNull CardView btnSave, @NonNull ImageView btnSettings,
      @NonNull ConstraintLayout btnShapes, @NonNull ImageView btnStepBack,
      @NonNull ImageView btnStepForward, @NonNull ConstraintLayout btnStickers,
      @NonNull ConstraintLayout btnThickness, @NonNull AppCompatTextView btnTurnOffAds,
      @NonNull ConstraintLayout btnTutorial, @NonNull ConstraintLayout btnVip,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull CanvasEditorView drawCanvas, @NonNull ImageView frameDecoration,
      @NonNull ImageView icGrid, @NonNull ImageView icPlay, @NonNull ImageView icProjectSettings,
      @NonNull ImageView icShapes, @NonNull ImageView icSticker, @NonNull ImageView icThickness,
      @NonNull ImageView icTutorial, @NonNull ImageView icVip, @NonNull ConstraintLayout layoutDraw,
      @NonNull ConstraintLayout layoutSave, @NonNull ConstraintLayout layoutSettings,
      @NonNull RecyclerView listFrame, @NonNull RecyclerView listOfStickers,
      @NonNull RecyclerView listOfStickersGroup, @NonNull CardView panelBrush,
      @Nullable ConstraintLayout panelDraw, @NonNull ConstraintLayout panelShape,
      @NonNull ConstraintLayout panelStickers, @NonNull CanvasEditorView previewCanvas,
      @NonNull ConstraintLayout rootLayoutTraining, @NonNull ProgressBar saveProgress,
      @NonNull ImageView shapeArrow, @NonNull Space space, @NonNull LinearLayout steps,
      @NonNull ImageView stickerArrow, @NonNull SwitchCompat switchGrid,
      @NonNull AppCompatTextView textGrid, @NonNull AppCompatTextView textProjectSettings,
      @NonNull AppCompatTextView textTutorial, @Nullable AppCompatTextView textView2,
      @Nullable AppCompatTextView textView3, @NonNull AppCompatTextView textVip,
      @NonNull ImageView trainingFrame, @NonNull ImageView trainingImg,
      @NonNull ConstraintLayout trainingPopup, @NonNull AppCompatTextView txtNewFrameTimer,
      @NonNull AppCompatTextView txtPopup, @NonNull TextView txtThickness,
      @NonNull ConstraintLayout windowSettings) {
    // Stores the references as given, without copying or checking; the null checks have already
    // been done by bind.
    this.rootView = rootView;
    this.arrowProjectSettings = arrowProjectSettings;
    this.arrowTutorial = arrowTutorial;
    this.arrowVip = arrowVip;
    this.backgroundSettings = backgroundSettings;
    this.bgSettings = bgSettings;
    this.btnBack = btnBack;
    this.btnBackSettings = btnBackSettings;
    this.btnBrush = btnBrush;
    this.btnCloseTraining = btnCloseTraining;
    this.btnColor = btnColor;
    this.btnEraser = btnEraser;
    this.btnFloodFill = btnFloodFill;
    this.btnGrid = btnGrid;
    this.btnLine = btnLine;
    this.btnNewFrame = btnNewFrame;
    this.btnOpenTraining = btnOpenTraining;
    this.btnOval = btnOval;
    this.btnPlay = btnPlay;
    this.btnProjectSettings = btnProjectSettings;
    this.btnRect = btnRect;
    this.btnSave = btnSave;
    this.btnSettings = btnSettings;
    this.btnShapes = btnShapes;
    this.btnStepBack = btnStepBack;
    this.btnStepForward = btnStepForward;
    this.btnStickers = btnStickers;
    this.btnThickness = btnThickness;
    this.btnTurnOffAds = btnTurnOffAds;
    this.btnTutorial = btnTutorial;
    this.btnVip = btnVip;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.drawCanvas = drawCanvas;
    this.frameDecoration = frameDecoration;
    this.icGrid = icGrid;
    this.icPlay = icPlay;
    this.icProjectSettings = icProjectSettings;
    this.icShapes = icShapes;
    this.icSticker = icSticker;
    this.icThickness = icThickness;
    this.icTutorial = icTutorial;
    this.icVip = icVip;
    this.layoutDraw = layoutDraw;
    this.layoutSave = layoutSave;
    this.layoutSettings = layoutSettings;
    this.listFrame = listFrame;
    this.listOfStickers = listOfStickers;
    this.listOfStickersGroup = listOfStickersGroup;
    this.panelBrush = panelBrush;
    // The only assignment here besides textView2 and textView3 that may store null, which matches
    // its @Nullable declaration.
    this.panelDraw = panelDraw;
    this.panelShape = panelShape;
    this.panelStickers = panelStickers;
    this.previewCanvas = previewCanvas;
    this.rootLayoutTraining = rootLayoutTraining;
    this.saveProgress = saveProgress;
    this.shapeArrow = shapeArrow;
    this.space = space;
    this.steps = steps;
    this.stickerArrow = stickerArrow;
    this.switchGrid = switchGrid;
    this.textGrid = textGrid;
    this.textProjectSettings = textProjectSettings;
    this.textTutorial = textTutorial;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textVip = textVip;
    this.trainingFrame = trainingFrame;
    this.trainingImg = trainingImg;
    this.trainingPopup = trainingPopup;
    this.txtNewFrameTimer = txtNewFrameTimer;
    this.txtPopup = txtPopup;
    this.txtThickness = txtThickness;
    this.windowSettings = windowSettings;
  }

  /**
   * Returns the same object bind received, not rootLayoutTraining; that one is a separate view
   * found beneath the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The standard LayoutInflater then ignores the root's layout_*
   * attributes, so the caller must supply layout params when it adds the root to a container.
   */
  @NonNull
  public static FragmentDrawTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent. Passing a parent lets the inflater build the root's layout
   * params from it, even when the root is not attached.
   */
  @NonNull
  public static FragmentDrawTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. That root is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_draw_training, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. With false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here. When attachToParent was true, the root has
    // already been added to parent at that point.
    return bind(root);
  }

  /**
   * Resolves every id against rootView in declaration order. Each lookup first stores its id in
   * the shared variable id, then breaks out of the labelled block on null, so after the block id
   * names the view that failed. Example: if btn_save is absent, the lookups from
   * arrow_project_settings through btn_rect succeed, id is set to R.id.btn_save, the lookup
   * returns null, and the exception names btn_save. Views after it are never looked up.
   */
  @NonNull
  public static FragmentDrawTrainingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break, when
    // the error message is built.
    int id;
    // Labelled block: any break skips the return at its end and continues at the error path below
    // it.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never matches the root itself. If rootView is not a ViewGroup, every lookup returns null
      // and bind fails on this first id.
      id = R.id.arrow_project_settings;
      // The generic return type means a view of the wrong class is caught by the cast at this
      // assignment (ClassCastException), not by the null check.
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

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_settings;
      ImageView btnBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSettings == null) {
        break missingId;
      }

      id = R.id.btn_brush;
      ImageView btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btn_close_training;
      ImageView btnCloseTraining = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTraining == null) {
        break missingId;
      }

      id = R.id.btn_color;
      ImageView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      ImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_flood_fill;
      ImageView btnFloodFill = ViewBindings.findChildViewById(rootView, id);
      if (btnFloodFill == null) {
        break missingId;
      }

      // Assigned to a ConstraintLayout variable even though the name starts with btn, so a
      // button-class widget with this id in the layout fails the cast.
      id = R.id.btn_grid;
      ConstraintLayout btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btn_line;
      ImageView btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_new_frame;
      ImageView btnNewFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFrame == null) {
        break missingId;
      }

      id = R.id.btn_open_training;
      ConstraintLayout btnOpenTraining = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTraining == null) {
        break missingId;
      }

      id = R.id.btn_oval;
      ImageView btnOval = ViewBindings.findChildViewById(rootView, id);
      if (btnOval == null) {
        break missingId;
      }

      id = R.id.btn_play;
      CardView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_project_settings;
      ConstraintLayout btnProjectSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectSettings == null) {
        break missingId;
      }

      id = R.id.btn_rect;
      ImageView btnRect = ViewBindings.findChildViewById(rootView, id);
      if (btnRect == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_shapes;
      ConstraintLayout btnShapes = ViewBindings.findChildViewById(rootView, id);
      if (btnShapes == null) {
        break missingId;
      }

      id = R.id.btn_step_back;
      ImageView btnStepBack = ViewBindings.findChildViewById(rootView, id);
      if (btnStepBack == null) {
        break missingId;
      }

      id = R.id.btn_step_forward;
      ImageView btnStepForward = ViewBindings.findChildViewById(rootView, id);
      if (btnStepForward == null) {
        break missingId;
      }

      id = R.id.btn_stickers;
      ConstraintLayout btnStickers = ViewBindings.findChildViewById(rootView, id);
      if (btnStickers == null) {
        break missingId;
      }

      id = R.id.btn_thickness;
      ConstraintLayout btnThickness = ViewBindings.findChildViewById(rootView, id);
      if (btnThickness == null) {
        break missingId;
      }

      id = R.id.btn_turn_off_ads;
      AppCompatTextView btnTurnOffAds = ViewBindings.findChildViewById(rootView, id);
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

      // Plain View type, so this check only tests that the id exists, not which widget class it
      // is.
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

      // Casts to the app's CanvasEditorView; the layout must inflate that class, otherwise the
      // assignment throws before the null check runs.
      id = R.id.draw_canvas;
      CanvasEditorView drawCanvas = ViewBindings.findChildViewById(rootView, id);
      if (drawCanvas == null) {
        break missingId;
      }

      id = R.id.frame_decoration;
      ImageView frameDecoration = ViewBindings.findChildViewById(rootView, id);
      if (frameDecoration == null) {
        break missingId;
      }

      id = R.id.ic_grid;
      ImageView icGrid = ViewBindings.findChildViewById(rootView, id);
      if (icGrid == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.ic_project_settings;
      ImageView icProjectSettings = ViewBindings.findChildViewById(rootView, id);
      if (icProjectSettings == null) {
        break missingId;
      }

      id = R.id.ic_shapes;
      ImageView icShapes = ViewBindings.findChildViewById(rootView, id);
      if (icShapes == null) {
        break missingId;
      }

      id = R.id.ic_sticker;
      ImageView icSticker = ViewBindings.findChildViewById(rootView, id);
      if (icSticker == null) {
        break missingId;
      }

      id = R.id.ic_thickness;
      ImageView icThickness = ViewBindings.findChildViewById(rootView, id);
      if (icThickness == null) {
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

      id = R.id.layout_draw;
      ConstraintLayout layoutDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraw == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      ConstraintLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.list_frame;
      RecyclerView listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.list_of_stickers;
      RecyclerView listOfStickers = ViewBindings.findChildViewById(rootView, id);
      if (listOfStickers == null) {
        break missingId;
      }

      id = R.id.list_of_stickers_group;
      RecyclerView listOfStickersGroup = ViewBindings.findChildViewById(rootView, id);
      if (listOfStickersGroup == null) {
        break missingId;
      }

      // Last required check before the optional panel_draw lookup; id keeps R.id.panel_brush
      // across that lookup. This is harmless because no break can happen until id is reassigned
      // for panel_shape.
      id = R.id.panel_brush;
      CardView panelBrush = ViewBindings.findChildViewById(rootView, id);
      if (panelBrush == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      ConstraintLayout panelDraw = ViewBindings.findChildViewById(rootView, R.id.panel_draw);

      // Required checks resume here, and id is updated again so a failure still reports the right
      // view.
      id = R.id.panel_shape;
      ConstraintLayout panelShape = ViewBindings.findChildViewById(rootView, id);
      if (panelShape == null) {
        break missingId;
      }

      id = R.id.panel_stickers;
      ConstraintLayout panelStickers = ViewBindings.findChildViewById(rootView, id);
      if (panelStickers == null) {
        break missingId;
      }

      // Looked up separately from drawCanvas with its own id; both must be present.
      id = R.id.preview_canvas;
      CanvasEditorView previewCanvas = ViewBindings.findChildViewById(rootView, id);
      if (previewCanvas == null) {
        break missingId;
      }

      // Finds a descendant with this id; it is not the root that getRoot returns.
      id = R.id.root_layout_training;
      ConstraintLayout rootLayoutTraining = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutTraining == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.shape_arrow;
      ImageView shapeArrow = ViewBindings.findChildViewById(rootView, id);
      if (shapeArrow == null) {
        break missingId;
      }

      // Required even though it is only a spacer; removing it from the layout breaks bind.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.steps;
      LinearLayout steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.sticker_arrow;
      ImageView stickerArrow = ViewBindings.findChildViewById(rootView, id);
      if (stickerArrow == null) {
        break missingId;
      }

      id = R.id.switch_grid;
      SwitchCompat switchGrid = ViewBindings.findChildViewById(rootView, id);
      if (switchGrid == null) {
        break missingId;
      }

      id = R.id.text_grid;
      AppCompatTextView textGrid = ViewBindings.findChildViewById(rootView, id);
      if (textGrid == null) {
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

      // Optional: not present in every layout variant
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);

      // Also unchecked: a missing text_view3 leaves the field null and does not change id, which
      // still holds R.id.text_tutorial until the next line.
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, R.id.text_view3);

      // First required check after the two optional text views, so id is reassigned before any
      // break can happen.
      id = R.id.text_vip;
      AppCompatTextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.training_frame;
      ImageView trainingFrame = ViewBindings.findChildViewById(rootView, id);
      if (trainingFrame == null) {
        break missingId;
      }

      id = R.id.training_img;
      ImageView trainingImg = ViewBindings.findChildViewById(rootView, id);
      if (trainingImg == null) {
        break missingId;
      }

      id = R.id.training_popup;
      ConstraintLayout trainingPopup = ViewBindings.findChildViewById(rootView, id);
      if (trainingPopup == null) {
        break missingId;
      }

      id = R.id.txt_new_frame_timer;
      AppCompatTextView txtNewFrameTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFrameTimer == null) {
        break missingId;
      }

      id = R.id.txt_popup;
      AppCompatTextView txtPopup = ViewBindings.findChildViewById(rootView, id);
      if (txtPopup == null) {
        break missingId;
      }

      id = R.id.txt_thickness;
      // Assigned to TextView, so an AppCompatTextView or any other TextView subclass in the layout
      // also passes.
      TextView txtThickness = ViewBindings.findChildViewById(rootView, id);
      if (txtThickness == null) {
        break missingId;
      }

      // Final required lookup; passing it means every @NonNull field will receive a non-null view.
      id = R.id.window_settings;
      ConstraintLayout windowSettings = ViewBindings.findChildViewById(rootView, id);
      if (windowSettings == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded. The cast requires the passed root to be
      // a ConstraintLayout, otherwise ClassCastException is thrown here even though every child
      // lookup worked.
      return new FragmentDrawTrainingBinding((ConstraintLayout) rootView, arrowProjectSettings,
          arrowTutorial, arrowVip, backgroundSettings, bgSettings, btnBack, btnBackSettings, btnBrush,
          btnCloseTraining, btnColor, btnEraser, btnFloodFill, btnGrid, btnLine, btnNewFrame,
          btnOpenTraining, btnOval, btnPlay, btnProjectSettings, btnRect, btnSave, btnSettings,
          btnShapes, btnStepBack, btnStepForward, btnStickers, btnThickness, btnTurnOffAds,
          btnTutorial, btnVip, divider2, divider3, divider4, drawCanvas, frameDecoration, icGrid,
          icPlay, icProjectSettings, icShapes, icSticker, icThickness, icTutorial, icVip,
          layoutDraw, layoutSave, layoutSettings, listFrame, listOfStickers, listOfStickersGroup,
          panelBrush, panelDraw, panelShape, panelStickers, previewCanvas, rootLayoutTraining,
          saveProgress, shapeArrow, space, steps, stickerArrow, switchGrid, textGrid,
          textProjectSettings, textTutorial, textView2, textView3, textVip, trainingFrame,
          trainingImg, trainingPopup, txtNewFrameTimer, txtPopup, txtThickness, windowSettings);
    }
    // Turns the failing numeric id into its resource name for the message.
    // Resources.getResourceName throws NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required view as a NullPointerException carrying that resource name, so
    // the first absent view in declaration order is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
