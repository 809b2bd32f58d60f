/*
 * Gives typed references to the views of the fragment_draw layout, so callers don't look each one
 * up by ID. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up each child by
 * resource ID and stops at the first required view that is absent, throwing with that view's
 * resource name. Otherwise it passes every reference to the private constructor, which stores them
 * in final fields. The root must be a DrawRootConstraintLayout, and only the barrier reference can
 * be null once a binding exists.
 */
package com.dalvabex.stickmandrawanimation.android.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvabex.stickmandrawanimation.android.R;
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.DrawRootConstraintLayout;
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.canvas.CanvasEditorView;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once by the constructor, so a binding keeps pointing at the same views for its whole
 * life.
 */
public final class FragmentDrawBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its
     * DrawRootConstraintLayout type instead of plain View.
     */
    @NonNull
    private final DrawRootConstraintLayout rootView;
    /**
     * Callers read these public fields directly; none has a setter. Each required field holds the
     * view bind found for the matching snake_case ID, for example arrowProjectSettings for
     * R.id.arrow_project_settings.
     */
    @NonNull
    public final ImageView arrowProjectSettings;
    @NonNull
    public final ImageView arrowTutorial;
    @NonNull
    public final ImageView arrowVip;
    @NonNull
    public final ImageView backgroundSettings;
    /**
     * The only nullable field. bind fills it without checking for absence, so code that uses it
     * must test for null first, unlike every other field here.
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
    @NonNull
    public final ConstraintLayout btnTurnOffAds;
    @NonNull
    public final ConstraintLayout btnTutorial;
    @NonNull
    public final ConstraintLayout btnVip;
    /**
     * The four divider fields are typed as plain View, so only View's own methods are available on
     * them without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    /**
     * Shares the CanvasEditorView type with previewCanvas. They come from two different IDs, so
     * they are separate views of the same custom class and must not be swapped when wiring them
     * up.
     */
    @NonNull
    public final CanvasEditorView drawCanvas;
    @NonNull
    public final ImageView frameDecoration;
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
    @NonNull
    public final ConstraintLayout layoutSave;
    @NonNull
    public final ConstraintLayout layoutSettings;
    /**
     * This class sets neither adapters nor layout managers on the four RecyclerView fields; bind
     * only looks them up, and any further setup is the caller's job.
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
    @NonNull
    public final View phantomNewFrame;
    @NonNull
    public final CanvasEditorView previewCanvas;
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
     * Both toggle fields use the framework android.widget.Switch rather than an AppCompat or
     * Material switch, so their API is that class's.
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
     * Declared as plain View, so a caller needs a cast to reach anything beyond View's methods.
     */
    @NonNull
    public final View thicknessSeekBar;
    @NonNull
    public final AppCompatTextView txtNewFrameTimer;
    @NonNull
    public final TextView txtThickness;
    @NonNull
    public final ConstraintLayout windowSettings;

    private FragmentDrawBinding(@NonNull DrawRootConstraintLayout rootView,
            @NonNull ImageView arrowProjectSettings, @NonNull ImageView arrowTutorial,
            @NonNull ImageView arrowVip, @NonNull ImageView backgroundSettings,
            @Nullable View barrier, @NonNull ImageView bgSettings, @NonNull ImageView brushColor,
            @NonNull ConstraintLayout brushSettings, @NonNull ImageView btnBack,
            @NonNull ImageView btnBackSettings, @NonNull ImageView btnBrush,
            @NonNull MaterialCardView btnColor, @NonNull ConstraintLayout btnDefaultSize,
            @NonNull ImageView btnEraser, @NonNull ImageView btnFloodFill,
            @NonNull ConstraintLayout btnGif, @NonNull ConstraintLayout btnGrid,
            @NonNull ImageView btnLine, @NonNull ImageView btnNewFrame,
            @NonNull ConstraintLayout btnOnion, @NonNull ImageView btnOval,
            @NonNull ImageView btnPipette, @NonNull CardView btnPlay,
            @NonNull ConstraintLayout btnProjectSettings, @NonNull ImageView btnRect,
            @NonNull CardView btnSave, @NonNull ImageView btnSettings,
            @NonNull ConstraintLayout btnShapes, @NonNull ImageView btnStepBack,
            @NonNull ImageView btnStepForward, @NonNull ConstraintLayout btnStickers,
            @NonNull ConstraintLayout btnThickness, @NonNull ConstraintLayout btnTurnOffAds,
            @NonNull ConstraintLayout btnTutorial, @NonNull ConstraintLayout btnVip,
            @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
            @NonNull View divider4, @NonNull CanvasEditorView drawCanvas,
            @NonNull ImageView frameDecoration, @NonNull ImageView gifArrow,
            @NonNull ImageView icGif, @NonNull ImageView icGrid, @NonNull ImageView icOnion,
            @NonNull ImageView icPlay, @NonNull ImageView icProjectSettings,
            @NonNull ImageView icShapes, @NonNull ImageView icSticker,
            @NonNull ImageView icThickness, @NonNull ImageView icTutorial,
            @NonNull ImageView icVip, @NonNull ConstraintLayout layoutDraw,
            @NonNull ConstraintLayout layoutSave, @NonNull ConstraintLayout layoutSettings,
            @NonNull RecyclerView listFrame, @NonNull RecyclerView listOfGif,
            @NonNull RecyclerView listOfStickers, @NonNull RecyclerView listOfStickersGroup,
            @NonNull ImageView magnifyingGlass, @NonNull ImageView magnifyingGlassImage,
            @NonNull CardView panelBrush, @NonNull ConstraintLayout panelDrawWhole,
            @NonNull ConstraintLayout panelGif, @NonNull ConstraintLayout panelGifNotAvailable,
            @NonNull ConstraintLayout panelShape, @NonNull ConstraintLayout panelStickers,
            @NonNull View phantomNewFrame, @NonNull CanvasEditorView previewCanvas,
            @NonNull ProgressBar saveProgress, @NonNull ImageView shapeArrow,
            @NonNull AppCompatTextView shareTextView, @NonNull Space space,
            @NonNull LinearLayout steps, @NonNull ImageView stickerArrow,
            @NonNull Switch switchGrid, @NonNull Switch switchOnion,
            @NonNull AppCompatTextView textGrid, @NonNull AppCompatTextView textOnion,
            @NonNull AppCompatTextView textProjectSettings, @NonNull AppCompatTextView textTutorial,
            @NonNull AppCompatTextView textVip, @NonNull ConstraintLayout thicknessLayout,
            @NonNull View thicknessSeekBar, @NonNull AppCompatTextView txtNewFrameTimer,
            @NonNull TextView txtThickness, @NonNull ConstraintLayout windowSettings) {
        // Assignments follow the parameter order, which matches the argument order in bind. Adding
        // a view means adding a field, a parameter, an assignment here and an argument in bind,
        // each in the same position.
        this.rootView = rootView;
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
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.drawCanvas = drawCanvas;
        this.frameDecoration = frameDecoration;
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
        this.layoutSave = layoutSave;
        this.layoutSettings = layoutSettings;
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
     * Covariant override: ViewBinding declares a View return, and narrowing it to
     * DrawRootConstraintLayout lets callers use that layout's own methods without casting.
     */
    @Override
    @NonNull
    public DrawRootConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. With a null parent, LayoutInflater does not
     * turn the root's layout attributes into layout parameters, so a caller adding the root
     * somewhere later must supply them.
     */
    @NonNull
    public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form, so both inflate paths share one bind step and one
        // failure message.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_draw against parent, adds the root to parent itself when attachToParent is
     * true, and then binds.
     */
    @NonNull
    public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. Passing parent
        // still lets the inflater build matching layout parameters, and the return value stays the
        // inflated root rather than parent, which bind needs as its lookup root.
        View root = inflater.inflate(R.layout.fragment_draw, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because
        // parent.addView is called directly and a null parent fails here with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated root, not only one produced by inflate here. rootView must be
     * the fragment_draw root, because the result casts it to DrawRootConstraintLayout.
     */
    @NonNull
    public static FragmentDrawBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the first required one that is missing is reported by ID.
        int id;
        // Labeled block: each failed check breaks out of it, skipping the return and landing on
        // the throw below. Because id is set just before each lookup, it always holds the ID of
        // the lookup that failed.
        missingId: {
            // Example: if arrow_project_settings and arrow_vip were both absent, the first check
            // breaks with id still set to R.id.arrow_project_settings. Only that ID is reported,
            // and arrow_vip is never looked up.
            id = R.id.arrow_project_settings;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with this ID but of another class throws ClassCastException
            // instead of being reported as missing.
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

            // Optional: not present in every layout variant
            View barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);

            // The barrier lookup just above does not touch id, so its absence is never reported.
            // id keeps R.id.background_settings until this line replaces it.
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

            id = R.id.btn_color;
            // btn_color must be a MaterialCardView specifically. A plain CardView with this ID
            // fails the assignment cast, because MaterialCardView extends CardView and not the
            // other way round.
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

            // btn_play and btn_save are looked up as CardView, while most other btn_ IDs resolve
            // to ImageView or ConstraintLayout. Changing a tag in the XML means changing the
            // declared type here and in the field too.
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

            // draw_canvas and preview_canvas must both resolve to CanvasEditorView. If either is
            // absent, binding stops exactly as it would for a plain ImageView.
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

            // layout_draw, layout_save and layout_settings are each searched anywhere below
            // rootView, not only among its direct children. They are found however deeply they are
            // nested, as long as they sit under this root.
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

            // panel_brush is a CardView, while the other panel_ IDs are all ConstraintLayout. A
            // mismatch between the XML tag and these types fails at the assignment cast, not at
            // the null check.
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
            CanvasEditorView previewCanvas = ViewBindings.findChildViewById(rootView, id);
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
            // Fetched as plain View, so a view of any class with this ID passes; only its presence
            // is checked.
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

            // Last required lookup. Reaching the return below means every required ID resolved, so
            // only barrier can be null in the new binding.
            id = R.id.window_settings;
            ConstraintLayout windowSettings = ViewBindings.findChildViewById(rootView, id);
            if (windowSettings == null) {
                break missingId;
            }

            // The missing-ID check does not guard this cast. A root of any other class throws
            // ClassCastException here, after all children were already found.
            return new FragmentDrawBinding((DrawRootConstraintLayout) rootView,
                    arrowProjectSettings, arrowTutorial, arrowVip, backgroundSettings, barrier,
                    bgSettings, brushColor, brushSettings, btnBack, btnBackSettings, btnBrush,
                    btnColor, btnDefaultSize, btnEraser, btnFloodFill, btnGif, btnGrid, btnLine,
                    btnNewFrame, btnOnion, btnOval, btnPipette, btnPlay, btnProjectSettings, btnRect,
                    btnSave, btnSettings, btnShapes, btnStepBack, btnStepForward, btnStickers,
                    btnThickness, btnTurnOffAds, btnTutorial, btnVip, divider, divider2, divider3,
                    divider4, drawCanvas, frameDecoration, gifArrow, icGif, icGrid, icOnion, icPlay,
                    icProjectSettings, icShapes, icSticker, icThickness, icTutorial, icVip,
                    layoutDraw, layoutSave, layoutSettings, listFrame, listOfGif, listOfStickers,
                    listOfStickersGroup, magnifyingGlass, magnifyingGlassImage, panelBrush,
                    panelDrawWhole, panelGif, panelGifNotAvailable, panelShape, panelStickers,
                    phantomNewFrame, previewCanvas, saveProgress, shapeArrow, shareTextView, space,
                    steps, stickerArrow, switchGrid, switchOnion, textGrid, textOnion,
                    textProjectSettings, textTutorial, textVip, thicknessLayout, thicknessSeekBar,
                    txtNewFrameTimer, txtThickness, windowSettings);
        }
        // Reached only through a break, with id naming the first missing view. getResourceName
        // turns it into a full package:type/entry name, such as one ending in id/arrow_tutorial,
        // which is easier to trace in a crash than a raw integer. The exception type is
        // NullPointerException, so a caller that wants to handle a missing view must catch that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
