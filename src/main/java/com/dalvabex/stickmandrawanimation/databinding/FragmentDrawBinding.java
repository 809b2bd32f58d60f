/*
 * Gives typed, named access to the views of the fragment_draw layout, so callers read fields
 * instead of repeating id lookups. The inflate overloads inflate that layout and pass the new root
 * to bind. bind looks up each view by id under the root, wraps included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. Every field is final and set
 * exactly once there, so one binding object is a fixed snapshot of one inflated view tree. Every
 * view except barrier is checked for null during binding, and the first one found absent stops
 * binding with a NullPointerException that names its id.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.ui.draw.view.DrawRootConstraintLayout;
import com.dalvabex.stickmandrawanimation.ui.draw.view.canvas.CanvasLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout. Instances come only from bind, because the constructor is private. Each instance stays
 * tied to the single view tree it was bound against; binding a second inflation yields a separate
 * object with separate references.
 */
public final class FragmentDrawBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as DrawRootConstraintLayout rather than View. bind applies the
   * cast when it constructs the object, and getRoot exposes it.
   */
  @NonNull
  private final DrawRootConstraintLayout rootView;

  /**
   * Holds the binding object for the included layout found under ai_draw_image, not the raw view.
   * bind builds it with ItemFrameAiBinding.bind, so callers reach the inner views through this
   * object's own fields.
   */
  @NonNull
  public final ItemFrameAiBinding aiDrawImage;

  @NonNull
  public final AppCompatImageView aiDrawShadowImage;

  @NonNull
  public final ImageView arrowProjectSettings;

  @NonNull
  public final ImageView arrowTutorial;

  @NonNull
  public final ImageView arrowVip;

  @NonNull
  public final ImageView backgroundSettings;

  /**
   * The only field marked Nullable. bind stores whatever its lookup returns without a check, so
   * callers must test it for null before use. Every other field is guaranteed non-null once bind
   * has returned.
   */
  @Nullable
  public final View barrier;

  @NonNull
  public final ImageView bgSettings;

  @NonNull
  public final ImageView brushColor;

  @NonNull
  public final ConstraintLayout brushSettings;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackSettings;

  @NonNull
  public final ImageView btnBrush;

  /**
   * Typed as MaterialCardView because bind assigns its lookup to that type. A layout that declares
   * a class under btn_color that is neither MaterialCardView nor a subclass of it fails bind with
   * a ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final MaterialCardView btnColor;

  @NonNull
  public final ConstraintLayout btnDefaultSize;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnFloodFill;

  @NonNull
  public final ConstraintLayout btnGif;

  @NonNull
  public final ConstraintLayout btnGrid;

  @NonNull
  public final ImageView btnLine;

  @NonNull
  public final ImageView btnNewFrame;

  @NonNull
  public final ConstraintLayout btnOnion;

  @NonNull
  public final ImageView btnOval;

  @NonNull
  public final ImageView btnPipette;

  @NonNull
  public final CardView btnPlay;

  @NonNull
  public final ConstraintLayout btnProjectSettings;

  @NonNull
  public final CardView btnReady;

  @NonNull
  public final ImageView btnRect;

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

  @NonNull
  public final ConstraintLayout btnTurnOffAds;

  @NonNull
  public final ConstraintLayout btnTutorial;

  @NonNull
  public final ConstraintLayout btnVip;

  /**
   * The four divider fields are plain View references, so only View methods are available on them
   * without a cast. bind requires all four to be present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ConstraintLayout doneLayout;

  /**
   * Shares the CanvasLayout type with previewCanvas, but the two are found under the separate ids
   * draw_canvas and preview_canvas. The two fields therefore refer to separate views.
   */
  @NonNull
  public final CanvasLayout drawCanvas;

  @NonNull
  public final TextView drawMoreText;

  /**
   * Holds the binding of the included layout under frame_decoration rather than the view itself.
   * The found view is reachable only through that binding's own members.
   */
  @NonNull
  public final LayoutBorderFrameBinding frameDecoration;

  @NonNull
  public final ConstraintLayout generateLayout;

  @NonNull
  public final ImageView gifArrow;

  @NonNull
  public final ImageView icGif;

  @NonNull
  public final ImageView icGrid;

  @NonNull
  public final ImageView icOnion;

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

  /**
   * This field and layoutGenerationError, layoutTutorialDrawAiMagic and layoutTutorialDrawSettings
   * each hold a nested binding. bind creates each one from a view it first looks up as plain View
   * and checks for null.
   */
  @NonNull
  public final LayoutAiGenerationFramesBinding layoutGeneration;

  @NonNull
  public final LayoutGenerationErrorBinding layoutGenerationError;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final LayoutTutorialDrawAiMagicBinding layoutTutorialDrawAiMagic;

  @NonNull
  public final LayoutTutorialDrawSettingsBinding layoutTutorialDrawSettings;

  /**
   * bind only stores the reference to each of the four RecyclerView fields and attaches no adapter
   * to any of them. Any adapter or layout manager these lists use must come from the layout or
   * from the caller after binding.
   */
  @NonNull
  public final RecyclerView listFrame;

  @NonNull
  public final RecyclerView listOfGif;

  @NonNull
  public final RecyclerView listOfStickers;

  @NonNull
  public final RecyclerView listOfStickersGroup;

  @NonNull
  public final ImageView magnifyingGlass;

  @NonNull
  public final ImageView magnifyingGlassImage;

  @NonNull
  public final CardView panelBrush;

  @NonNull
  public final ConstraintLayout panelDrawWhole;

  @NonNull
  public final ConstraintLayout panelGif;

  @NonNull
  public final ConstraintLayout panelGifNotAvailable;

  @NonNull
  public final ConstraintLayout panelShape;

  @NonNull
  public final ConstraintLayout panelStickers;

  /**
   * Held as plain View, so bind accepts any View subclass declared under phantom_new_frame. It is
   * still required: binding fails if that id is absent.
   */
  @NonNull
  public final View phantomNewFrame;

  @NonNull
  public final CanvasLayout previewCanvas;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final ImageView shapeArrow;

  @NonNull
  public final AppCompatTextView shareTextView;

  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout steps;

  @NonNull
  public final ImageView stickerArrow;

  /**
   * This is the framework android.widget.Switch, as the import shows, and so is switchOnion. The
   * layout's switch_grid and switch_onion must be that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchGrid;

  @NonNull
  public final Switch switchOnion;

  @NonNull
  public final AppCompatTextView textGrid;

  @NonNull
  public final AppCompatTextView textOnion;

  @NonNull
  public final AppCompatTextView textProjectSettings;

  @NonNull
  public final AppCompatTextView textTutorial;

  @NonNull
  public final AppCompatTextView textVip;

  @NonNull
  public final ConstraintLayout thicknessLayout;

  /**
   * Declared as View rather than a specific widget type. Callers that need methods of the concrete
   * class under thickness_seek_bar must cast it themselves, and that cast is not checked at bind
   * time.
   */
  @NonNull
  public final View thicknessSeekBar;

  @NonNull
  public final AppCompatTextView txtNewFrameTimer;

  @NonNull
  public final TextView txtThickness;

  @NonNull
  public final ConstraintLayout windowSettings;

  /**
   * Private, so bind is the only way to obtain an instance, and every required argument has
   * already been checked for null there. The parameters are positional, and many neighbouring ones
   * share a type such as ImageView or ConstraintLayout. Reordering them here without matching
   * bind's call would still compile and silently swap views between fields.
   */
  private FragmentDrawBinding(@NonNull DrawRootConstraintLayout rootView,
      @NonNull ItemFrameAiBinding aiDrawImage, @NonNull AppCompatImageView aiDrawShadowImage,
      @NonNull ImageView arrowProjectSettings, @NonNull ImageView arrowTutorial,
      @NonNull ImageView arrowVip, @NonNull ImageView backgroundSettings, @Nullable View barrier,
      @NonNull ImageView bgSettings, @NonNull ImageView brushColor,
      @NonNull ConstraintLayout brushSettings, @NonNull ImageView btnBack,
      @NonNull ImageView btnBackSettings, @NonNull ImageView btnBrush,
      @NonNull MaterialCardView btnColor, @NonNull ConstraintLayout btnDefaultSize,
      @NonNull ImageView btnEraser, @NonNull ImageView btnFloodFill,
      @NonNull ConstraintLayout btnGif, @NonNull ConstraintLayout btnGrid,
      @NonNull ImageView btnLine, @NonNull ImageView btnNewFrame,
      @NonNull ConstraintLayout btnOnion, @NonNull ImageView btnOval,
      @NonNull ImageView btnPipette, @NonNull CardView btnPlay,
      @NonNull ConstraintLayout btnProjectSettings, @NonNull CardView btnReady,
      @NonNull ImageView btnRect, @NonNull ImageView btnSettings,
      @NonNull ConstraintLayout btnShapes, @NonNull ImageView btnStepBack,
      @NonNull ImageView btnStepForward, @NonNull ConstraintLayout btnStickers,
      @NonNull ConstraintLayout btnThickness, @NonNull ConstraintLayout btnTurnOffAds,
      @NonNull ConstraintLayout btnTutorial, @NonNull ConstraintLayout btnVip, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ConstraintLayout doneLayout, @NonNull CanvasLayout drawCanvas,
      @NonNull TextView drawMoreText, @NonNull LayoutBorderFrameBinding frameDecoration,
      @NonNull ConstraintLayout generateLayout, @NonNull ImageView gifArrow, @NonNull ImageView icGif,
      @NonNull ImageView icGrid, @NonNull ImageView icOnion, @NonNull ImageView icPlay,
      @NonNull ImageView icProjectSettings, @NonNull ImageView icShapes,
      @NonNull ImageView icSticker, @NonNull ImageView icThickness, @NonNull ImageView icTutorial,
      @NonNull ImageView icVip, @NonNull ConstraintLayout layoutDraw,
      @NonNull LayoutAiGenerationFramesBinding layoutGeneration,
      @NonNull LayoutGenerationErrorBinding layoutGenerationError,
      @NonNull ConstraintLayout layoutSave, @NonNull ConstraintLayout layoutSettings,
      @NonNull LayoutTutorialDrawAiMagicBinding layoutTutorialDrawAiMagic,
      @NonNull LayoutTutorialDrawSettingsBinding layoutTutorialDrawSettings,
      @NonNull RecyclerView listFrame, @NonNull RecyclerView listOfGif,
      @NonNull RecyclerView listOfStickers, @NonNull RecyclerView listOfStickersGroup,
      @NonNull ImageView magnifyingGlass, @NonNull ImageView magnifyingGlassImage,
      @NonNull CardView panelBrush, @NonNull ConstraintLayout panelDrawWhole,
      @NonNull ConstraintLayout panelGif, @NonNull ConstraintLayout panelGifNotAvailable,
      @NonNull ConstraintLayout panelShape, @NonNull ConstraintLayout panelStickers,
      @NonNull View phantomNewFrame, @NonNull CanvasLayout previewCanvas,
      @NonNull ProgressBar saveProgress, @NonNull ImageView shapeArrow,
      @NonNull AppCompatTextView shareTextView, @NonNull Space space, @NonNull LinearLayout steps,
      @NonNull ImageView stickerArrow, @NonNull Switch switchGrid, @NonNull Switch switchOnion,
      @NonNull AppCompatTextView textGrid, @NonNull AppCompatTextView textOnion,
      @NonNull AppCompatTextView textProjectSettings, @NonNull AppCompatTextView textTutorial,
      @NonNull AppCompatTextView textVip, @NonNull ConstraintLayout thicknessLayout,
      @NonNull View thicknessSeekBar, @NonNull AppCompatTextView txtNewFrameTimer,
      @NonNull TextView txtThickness, @NonNull ConstraintLayout windowSettings) {
    // Plain assignments with no copies and no checks. Nullness rests entirely on the lookups in
    // bind: the NonNull annotations describe what bind ensures and are not enforced here.
    this.rootView = rootView;
    this.aiDrawImage = aiDrawImage;
    this.aiDrawShadowImage = aiDrawShadowImage;
    this.arrowProjectSettings = arrowProjectSettings;
    this.arrowTutorial = arrowTutorial;
    this.arrowVip = arrowVip;
    this.backgroundSettings = backgroundSettings;
    this.barrier = barrier;
    this.bgSettings = bgSettings;
    this.brushColor = brushColor;
    this.brushSettings = brushSettings;
    this.btnBack = btnBack;
    this.btnBackSettings = btnBackSettings;
    this.btnBrush = btnBrush;
    this.btnColor = btnColor;
    this.btnDefaultSize = btnDefaultSize;
    this.btnEraser = btnEraser;
    this.btnFloodFill = btnFloodFill;
    this.btnGif = btnGif;
    this.btnGrid = btnGrid;
    this.btnLine = btnLine;
    this.btnNewFrame = btnNewFrame;
    this.btnOnion = btnOnion;
    this.btnOval = btnOval;
    this.btnPipette = btnPipette;
    this.btnPlay = btnPlay;
    this.btnProjectSettings = btnProjectSettings;
    this.btnReady = btnReady;
    this.btnRect = btnRect;
    this.btnSettings = btnSettings;
    this.btnShapes = btnShapes;
    this.btnStepBack = btnStepBack;
    this.btnStepForward = btnStepForward;
    this.btnStickers = btnStickers;
    this.btnThickness = btnThickness;
    this.btnTurnOffAds = btnTurnOffAds;
    this.btnTutorial = btnTutorial;
    this.btnVip = btnVip;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.doneLayout = doneLayout;
    this.drawCanvas = drawCanvas;
    this.drawMoreText = drawMoreText;
    this.frameDecoration = frameDecoration;
    this.generateLayout = generateLayout;
    this.gifArrow = gifArrow;
    this.icGif = icGif;
    this.icGrid = icGrid;
    this.icOnion = icOnion;
    this.icPlay = icPlay;
    this.icProjectSettings = icProjectSettings;
    this.icShapes = icShapes;
    this.icSticker = icSticker;
    this.icThickness = icThickness;
    this.icTutorial = icTutorial;
    this.icVip = icVip;
    this.layoutDraw = layoutDraw;
    this.layoutGeneration = layoutGeneration;
    this.layoutGenerationError = layoutGenerationError;
    this.layoutSave = layoutSave;
    this.layoutSettings = layoutSettings;
    this.layoutTutorialDrawAiMagic = layoutTutorialDrawAiMagic;
    this.layoutTutorialDrawSettings = layoutTutorialDrawSettings;
    this.listFrame = listFrame;
    this.listOfGif = listOfGif;
    this.listOfStickers = listOfStickers;
    this.listOfStickersGroup = listOfStickersGroup;
    this.magnifyingGlass = magnifyingGlass;
    this.magnifyingGlassImage = magnifyingGlassImage;
    this.panelBrush = panelBrush;
    this.panelDrawWhole = panelDrawWhole;
    this.panelGif = panelGif;
    this.panelGifNotAvailable = panelGifNotAvailable;
    this.panelShape = panelShape;
    this.panelStickers = panelStickers;
    this.phantomNewFrame = phantomNewFrame;
    this.previewCanvas = previewCanvas;
    this.saveProgress = saveProgress;
    this.shapeArrow = shapeArrow;
    this.shareTextView = shareTextView;
    this.space = space;
    this.steps = steps;
    this.stickerArrow = stickerArrow;
    this.switchGrid = switchGrid;
    this.switchOnion = switchOnion;
    this.textGrid = textGrid;
    this.textOnion = textOnion;
    this.textProjectSettings = textProjectSettings;
    this.textTutorial = textTutorial;
    this.textVip = textVip;
    this.thicknessLayout = thicknessLayout;
    this.thicknessSeekBar = thicknessSeekBar;
    this.txtNewFrameTimer = txtNewFrameTimer;
    this.txtThickness = txtThickness;
    this.windowSettings = windowSettings;
  }

  /**
   * Narrows ViewBinding's View return type to DrawRootConstraintLayout, so callers can use that
   * class's members without casting. It returns the same stored reference on every call.
   */
  @Override
  @NonNull
  public DrawRootConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater then has no parent to build
   * LayoutParams from, so layout_ attributes on the layout's root element are not turned into
   * LayoutParams. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Asks LayoutInflater not to attach even when attachToParent is true, and then adds the view
   * itself. LayoutInflater returns the parent rather than the inflated view when it attaches.
   * Doing the attach here keeps the value passed to bind always the layout's own root.
   */
  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can create LayoutParams for the new root that
    // suit that parent. With false, nothing is added to the parent at this step.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly. The root is added with no index, so it goes after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not just one made by inflate, as long as it has the expected ids and
   * types. Required lookups run in a fixed order, and the first absent one ends the method with an
   * exception. When all are found, it returns a new object on each call, with rootView cast to
   * DrawRootConstraintLayout.
   */
  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break. The code after the
    // block turns that value into a readable name.
    int id;
    // The labeled block turns each failed lookup into a single jump to the error code after the
    // block. The success path returns from inside the block, so execution falls out of the block
    // only through a break.
    missingId: {
      // Every required lookup stores its id in id before searching. That order matters, because
      // after a break id must name exactly the lookup that failed.
      id = R.id.ai_draw_image;
      // findChildViewById is generic, so the result is cast to the variable's declared type on
      // assignment. A missing id gives null and leads to the break; a view of the wrong class
      // throws ClassCastException here instead.
      View aiDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (aiDrawImage == null) {
        break missingId;
      }
      // The nested binding is built immediately after its view is found. Any exception thrown by
      // ItemFrameAiBinding.bind, for example for a view missing inside the included layout,
      // propagates out of this method before the later lookups run.
      ItemFrameAiBinding binding_aiDrawImage = ItemFrameAiBinding.bind(aiDrawImage);

      id = R.id.ai_draw_shadow_image;
      AppCompatImageView aiDrawShadowImage = ViewBindings.findChildViewById(rootView, id);
      if (aiDrawShadowImage == null) {
        break missingId;
      }

      id = R.id.arrow_project_settings;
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

      // Optional view: not present in every layout variant
      View barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);

      // The barrier lookup just above does not assign id. No break can follow it before this line
      // reassigns id, so the error path never reports barrier's id.
      id = R.id.bg_settings;
      ImageView bgSettings = ViewBindings.findChildViewById(rootView, id);
      if (bgSettings == null) {
        break missingId;
      }

      id = R.id.brush_color;
      ImageView brushColor = ViewBindings.findChildViewById(rootView, id);
      if (brushColor == null) {
        break missingId;
      }

      id = R.id.brush_settings;
      ConstraintLayout brushSettings = ViewBindings.findChildViewById(rootView, id);
      if (brushSettings == null) {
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

      // Worked case: if btn_color is absent, id holds R.id.btn_color and the lookup returns null.
      // The break then skips every later lookup, and the message ends with the resource name of
      // btn_color.
      id = R.id.btn_color;
      MaterialCardView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_default_size;
      ConstraintLayout btnDefaultSize = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultSize == null) {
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

      id = R.id.btn_gif;
      ConstraintLayout btnGif = ViewBindings.findChildViewById(rootView, id);
      if (btnGif == null) {
        break missingId;
      }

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

      id = R.id.btn_onion;
      ConstraintLayout btnOnion = ViewBindings.findChildViewById(rootView, id);
      if (btnOnion == null) {
        break missingId;
      }

      id = R.id.btn_oval;
      ImageView btnOval = ViewBindings.findChildViewById(rootView, id);
      if (btnOval == null) {
        break missingId;
      }

      id = R.id.btn_pipette;
      ImageView btnPipette = ViewBindings.findChildViewById(rootView, id);
      if (btnPipette == null) {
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

      id = R.id.btn_ready;
      CardView btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.btn_rect;
      ImageView btnRect = ViewBindings.findChildViewById(rootView, id);
      if (btnRect == null) {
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
      ConstraintLayout btnTurnOffAds = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.done_layout;
      ConstraintLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.draw_canvas;
      CanvasLayout drawCanvas = ViewBindings.findChildViewById(rootView, id);
      if (drawCanvas == null) {
        break missingId;
      }

      id = R.id.draw_more_text;
      TextView drawMoreText = ViewBindings.findChildViewById(rootView, id);
      if (drawMoreText == null) {
        break missingId;
      }

      id = R.id.frame_decoration;
      // Looked up as plain View because it is used only as input to LayoutBorderFrameBinding.bind.
      // The field stores the resulting binding, not this view.
      View frameDecoration = ViewBindings.findChildViewById(rootView, id);
      if (frameDecoration == null) {
        break missingId;
      }
      LayoutBorderFrameBinding binding_frameDecoration = LayoutBorderFrameBinding.bind(frameDecoration);

      id = R.id.generate_layout;
      ConstraintLayout generateLayout = ViewBindings.findChildViewById(rootView, id);
      if (generateLayout == null) {
        break missingId;
      }

      id = R.id.gif_arrow;
      ImageView gifArrow = ViewBindings.findChildViewById(rootView, id);
      if (gifArrow == null) {
        break missingId;
      }

      id = R.id.ic_gif;
      ImageView icGif = ViewBindings.findChildViewById(rootView, id);
      if (icGif == null) {
        break missingId;
      }

      id = R.id.ic_grid;
      ImageView icGrid = ViewBindings.findChildViewById(rootView, id);
      if (icGrid == null) {
        break missingId;
      }

      id = R.id.ic_onion;
      ImageView icOnion = ViewBindings.findChildViewById(rootView, id);
      if (icOnion == null) {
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

      id = R.id.layout_generation;
      // Found as plain View and then wrapped at once. A failure inside
      // LayoutAiGenerationFramesBinding.bind propagates from here, and later lookups such as
      // layout_generation_error never run.
      View layoutGeneration = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneration == null) {
        break missingId;
      }
      LayoutAiGenerationFramesBinding binding_layoutGeneration = LayoutAiGenerationFramesBinding.bind(layoutGeneration);

      id = R.id.layout_generation_error;
      View layoutGenerationError = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerationError == null) {
        break missingId;
      }
      LayoutGenerationErrorBinding binding_layoutGenerationError = LayoutGenerationErrorBinding.bind(layoutGenerationError);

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

      id = R.id.layout_tutorial_draw_ai_magic;
      View layoutTutorialDrawAiMagic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialDrawAiMagic == null) {
        break missingId;
      }
      LayoutTutorialDrawAiMagicBinding binding_layoutTutorialDrawAiMagic = LayoutTutorialDrawAiMagicBinding.bind(layoutTutorialDrawAiMagic);

      id = R.id.layout_tutorial_draw_settings;
      View layoutTutorialDrawSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialDrawSettings == null) {
        break missingId;
      }
      LayoutTutorialDrawSettingsBinding binding_layoutTutorialDrawSettings = LayoutTutorialDrawSettingsBinding.bind(layoutTutorialDrawSettings);

      id = R.id.list_frame;
      RecyclerView listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.list_of_gif;
      RecyclerView listOfGif = ViewBindings.findChildViewById(rootView, id);
      if (listOfGif == null) {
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

      id = R.id.magnifying_glass;
      ImageView magnifyingGlass = ViewBindings.findChildViewById(rootView, id);
      if (magnifyingGlass == null) {
        break missingId;
      }

      id = R.id.magnifying_glass_image;
      ImageView magnifyingGlassImage = ViewBindings.findChildViewById(rootView, id);
      if (magnifyingGlassImage == null) {
        break missingId;
      }

      id = R.id.panel_brush;
      CardView panelBrush = ViewBindings.findChildViewById(rootView, id);
      if (panelBrush == null) {
        break missingId;
      }

      id = R.id.panel_draw_whole;
      ConstraintLayout panelDrawWhole = ViewBindings.findChildViewById(rootView, id);
      if (panelDrawWhole == null) {
        break missingId;
      }

      id = R.id.panel_gif;
      ConstraintLayout panelGif = ViewBindings.findChildViewById(rootView, id);
      if (panelGif == null) {
        break missingId;
      }

      id = R.id.panel_gif_not_available;
      ConstraintLayout panelGifNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (panelGifNotAvailable == null) {
        break missingId;
      }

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

      id = R.id.phantom_new_frame;
      View phantomNewFrame = ViewBindings.findChildViewById(rootView, id);
      if (phantomNewFrame == null) {
        break missingId;
      }

      id = R.id.preview_canvas;
      CanvasLayout previewCanvas = ViewBindings.findChildViewById(rootView, id);
      if (previewCanvas == null) {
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

      id = R.id.share_text_view;
      AppCompatTextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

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
      Switch switchGrid = ViewBindings.findChildViewById(rootView, id);
      if (switchGrid == null) {
        break missingId;
      }

      id = R.id.switch_onion;
      Switch switchOnion = ViewBindings.findChildViewById(rootView, id);
      if (switchOnion == null) {
        break missingId;
      }

      id = R.id.text_grid;
      AppCompatTextView textGrid = ViewBindings.findChildViewById(rootView, id);
      if (textGrid == null) {
        break missingId;
      }

      id = R.id.text_onion;
      AppCompatTextView textOnion = ViewBindings.findChildViewById(rootView, id);
      if (textOnion == null) {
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

      id = R.id.text_vip;
      AppCompatTextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.thickness_layout;
      ConstraintLayout thicknessLayout = ViewBindings.findChildViewById(rootView, id);
      if (thicknessLayout == null) {
        break missingId;
      }

      id = R.id.thickness_seek_bar;
      // Assigned to View, so any widget class declared under thickness_seek_bar passes this
      // lookup. The only check made here is that the id exists.
      View thicknessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thicknessSeekBar == null) {
        break missingId;
      }

      id = R.id.txt_new_frame_timer;
      AppCompatTextView txtNewFrameTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFrameTimer == null) {
        break missingId;
      }

      id = R.id.txt_thickness;
      TextView txtThickness = ViewBindings.findChildViewById(rootView, id);
      if (txtThickness == null) {
        break missingId;
      }

      id = R.id.window_settings;
      // Last required lookup. If it succeeds, control reaches the return below, and the error code
      // after the block is skipped.
      ConstraintLayout windowSettings = ViewBindings.findChildViewById(rootView, id);
      if (windowSettings == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded. Arguments pass by position and must
      // follow the constructor's parameter order exactly. The cast of rootView throws
      // ClassCastException if the root is not a DrawRootConstraintLayout, and that happens only
      // after all the lookups have run.
      return new FragmentDrawBinding((DrawRootConstraintLayout) rootView, binding_aiDrawImage,
          aiDrawShadowImage, arrowProjectSettings, arrowTutorial, arrowVip, backgroundSettings,
          barrier, bgSettings, brushColor, brushSettings, btnBack, btnBackSettings, btnBrush,
          btnColor, btnDefaultSize, btnEraser, btnFloodFill, btnGif, btnGrid, btnLine, btnNewFrame,
          btnOnion, btnOval, btnPipette, btnPlay, btnProjectSettings, btnReady, btnRect,
          btnSettings, btnShapes, btnStepBack, btnStepForward, btnStickers, btnThickness,
          btnTurnOffAds, btnTutorial, btnVip, divider, divider2, divider3, divider4, doneLayout,
          drawCanvas, drawMoreText, binding_frameDecoration, generateLayout, gifArrow, icGif, icGrid,
          icOnion, icPlay, icProjectSettings, icShapes, icSticker, icThickness, icTutorial, icVip,
          layoutDraw, binding_layoutGeneration, binding_layoutGenerationError, layoutSave,
          layoutSettings, binding_layoutTutorialDrawAiMagic, binding_layoutTutorialDrawSettings,
          listFrame, listOfGif, listOfStickers, listOfStickersGroup, magnifyingGlass,
          magnifyingGlassImage, panelBrush, panelDrawWhole, panelGif, panelGifNotAvailable,
          panelShape, panelStickers, phantomNewFrame, previewCanvas, saveProgress, shapeArrow,
          shareTextView, space, steps, stickerArrow, switchGrid, switchOnion, textGrid, textOnion,
          textProjectSettings, textTutorial, textVip, thicknessLayout, thicknessSeekBar,
          txtNewFrameTimer, txtThickness, windowSettings);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName converts the numeric id into the package:type/entry form. In the btn_color
    // case this gives the app package followed by id/btn_color.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that does not match fails at bind time
    // instead of at first use of a field. The exception propagates unchanged through both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
