/*
 * Binds the drawing screen's views to a DrawViewModel. setVariable stores the model, and
 * executeBindings reads seven of its LiveData fields (tool, playing, drawing, onion skin, shapes
 * panel, grid, stickers panel) to set tool button backgrounds, button and panel visibility,
 * indicator alpha and switch states. All pending work is tracked in the long dirtyFlags: bits
 * 0x1–0x40 follow the LiveData fields by their local field ids 0–6, 0x80 marks a new view model
 * and 0x100 the first bind. setVariable and onFieldChange set bits, while executeBindings takes
 * and clears them under the lock and then touches only the views whose mask overlaps a set bit.
 */
package com.dalvabex.stickmandrawanimation.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.draw.CanvasEditorView;
import com.dalvabex.stickmandrawanimation.ui.DrawTool;

import viewmodel.DrawViewModel;

import bindingadapters.CheckedAdapter;

public class FragmentDrawBindingImpl extends FragmentDrawBinding {
	/**
	 * Maps each layout view id to its slot in the bindings array the constructor reads. Slots
	 * 18–74 hold views reached only by id, while slots 0–17 are the views whose tags the
	 * constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Pending-update bit set, always read and written under synchronized(this). The initial -1
	 * sets every bit until the constructor replaces it with 0x100. executeBindings also ORs higher
	 * bits into its own local copy to record which branch each value took.
	 */
	public long dirtyFlags = -1L;

	static {
		// Each index must match the cast applied to that slot in the private constructor; for
		// example, slot 18 is cast to CanvasEditorView.
		sViewsWithIds.put(R.id.drawCanvas, 18);
		sViewsWithIds.put(R.id.btnBack, 19);
		sViewsWithIds.put(R.id.btnSettings, 20);
		sViewsWithIds.put(R.id.btnNewFrame, 21);
		sViewsWithIds.put(R.id.imageView5, 22);
		sViewsWithIds.put(R.id.txtNewFrameTimer, 23);
		sViewsWithIds.put(R.id.steps, 24);
		sViewsWithIds.put(R.id.btnStepBack, 25);
		sViewsWithIds.put(R.id.btnStepForward, 26);
		sViewsWithIds.put(R.id.panelDraw, 27);
		sViewsWithIds.put(R.id.btnOval, 28);
		sViewsWithIds.put(R.id.btnRect, 29);
		sViewsWithIds.put(R.id.btnLine, 30);
		sViewsWithIds.put(R.id.listOfStickersGroup, 31);
		sViewsWithIds.put(R.id.listOfStickers, 32);
		sViewsWithIds.put(R.id.icThickness, 33);
		sViewsWithIds.put(R.id.txtThickness, 34);
		sViewsWithIds.put(R.id.panelBrush, 35);
		sViewsWithIds.put(R.id.icShapes, 36);
		sViewsWithIds.put(R.id.icSticker, 37);
		sViewsWithIds.put(R.id.btnSave, 38);
		sViewsWithIds.put(R.id.textView2, 39);
		sViewsWithIds.put(R.id.listFrame, 40);
		sViewsWithIds.put(R.id.frameDecoration, 41);
		sViewsWithIds.put(R.id.icPlay, 42);
		sViewsWithIds.put(R.id.textDefZoom, 43);
		sViewsWithIds.put(R.id.icZoom, 44);
		sViewsWithIds.put(R.id.layoutSettings, 45);
		sViewsWithIds.put(R.id.backgroundSettings, 46);
		sViewsWithIds.put(R.id.windowSettings, 47);
		sViewsWithIds.put(R.id.bgSettings, 48);
		sViewsWithIds.put(R.id.btnBackSettings, 49);
		sViewsWithIds.put(R.id.btnOnion, 50);
		sViewsWithIds.put(R.id.textOnion, 51);
		sViewsWithIds.put(R.id.icOnion, 52);
		sViewsWithIds.put(R.id.divider, 53);
		sViewsWithIds.put(R.id.btnGrid, 54);
		sViewsWithIds.put(R.id.textGrid, 55);
		sViewsWithIds.put(R.id.icGrid, 56);
		sViewsWithIds.put(R.id.divider2, 57);
		sViewsWithIds.put(R.id.btnProjectSettings, 58);
		sViewsWithIds.put(R.id.textProjectSettings, 59);
		sViewsWithIds.put(R.id.icProjectSettings, 60);
		sViewsWithIds.put(R.id.arrowProjectSettings, 61);
		sViewsWithIds.put(R.id.divider3, 62);
		sViewsWithIds.put(R.id.btnTutorial, 63);
		sViewsWithIds.put(R.id.textTutorial, 64);
		sViewsWithIds.put(R.id.icTutorial, 65);
		sViewsWithIds.put(R.id.arrowTutorial, 66);
		sViewsWithIds.put(R.id.divider4, 67);
		sViewsWithIds.put(R.id.btnVip, 68);
		sViewsWithIds.put(R.id.textVip, 69);
		sViewsWithIds.put(R.id.icVip, 70);
		sViewsWithIds.put(R.id.arrowVip, 71);
		sViewsWithIds.put(R.id.space, 72);
		sViewsWithIds.put(R.id.layoutSave, 73);
		sViewsWithIds.put(R.id.saveProgress, 74);
	}

	public FragmentDrawBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		// The 75 passed to m covers slots 0–74, the full range the private constructor casts from.
		this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 75, sViewsWithIds));
	}

	private FragmentDrawBindingImpl(final DataBindingComponent bindingComponent, final View root,
									final Object[] bindings) {
		// The 7 matches local field ids 0–6 used by onFieldChange and executeBindings. Each array
		// slot is cast to the view type the superclass constructor expects at that position, and
		// one argument is passed as null.
		super(bindingComponent, root, 7, (ImageView) bindings[61], (ImageView) bindings[66],
				(ImageView) bindings[71], (ImageView) bindings[46], (ImageView) bindings[48],
				(ImageView) bindings[19], (ImageView) bindings[49], (ImageView) bindings[6],
				(ImageView) bindings[5], (CardView) bindings[14], (ImageView) bindings[7], (ImageView) bindings[8],
				(ConstraintLayout) bindings[54], (ImageView) bindings[30], (ConstraintLayout) bindings[21],
				(ConstraintLayout) bindings[50], (ImageView) bindings[28], (CardView) bindings[13],
				(ConstraintLayout) bindings[58], (ImageView) bindings[29], (CardView) bindings[38],
				(ImageView) bindings[20], (ConstraintLayout) bindings[9], (ImageView) bindings[25],
				(ImageView) bindings[26], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[4],
				(ConstraintLayout) bindings[63], (ConstraintLayout) bindings[68], (CardView) bindings[15],
				(View) bindings[53], (View) bindings[57], (View) bindings[62], (View) bindings[67],
				(CanvasEditorView) bindings[18], (ImageView) bindings[41], (ImageView) bindings[56],
				(ImageView) bindings[52], (ImageView) bindings[42], (ImageView) bindings[60],
				(ImageView) bindings[36], (ImageView) bindings[37], (ImageView) bindings[33],
				(ImageView) bindings[65], (ImageView) bindings[70], (ImageView) bindings[44],
				(ImageView) bindings[22], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
				(ConstraintLayout) bindings[73], (ConstraintLayout) bindings[45], (RecyclerView) bindings[40],
				(RecyclerView) bindings[32], (RecyclerView) bindings[31], (CardView) bindings[35],
				(ConstraintLayout) bindings[27], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3],
				(ProgressBar) bindings[74], (ImageView) bindings[10], (Space) bindings[72],
				(LinearLayout) bindings[24], (ImageView) bindings[12], (SwitchCompat) bindings[17],
				(SwitchCompat) bindings[16], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[55],
				(AppCompatTextView) bindings[51], (AppCompatTextView) bindings[59],
				(AppCompatTextView) bindings[64], (AppCompatTextView) bindings[39], null,
				(AppCompatTextView) bindings[69], (AppCompatTextView) bindings[23], (TextView) bindings[34],
				(ConstraintLayout) bindings[47]);
		// Clears the tags of the views in slots 0–17, the ones absent from sViewsWithIds, before
		// the root view is tagged.
		this.btnBrush.setTag(null);
		this.btnColor.setTag(null);
		this.btnStop.setTag(null);
		this.btnEraser.setTag(null);
		this.btnFill.setTag(null);
		this.btnPlay.setTag(null);
		this.btnShapes.setTag(null);
		this.btnStickers.setTag(null);
		this.btnThickness.setTag(null);
		this.btnZoom.setTag(null);
		this.layoutTools.setTag(null);
		this.layoutRoot.setTag(null);
		this.panelShapes.setTag(null);
		this.panelStickers.setTag(null);
		this.shapesIndicator.setTag(null);
		this.stickersIndicator.setTag(null);
		this.switchGrid.setTag(null);
		this.switchOnion.setTag(null);
		// Stores this binding on the root view under R.id.dataBinding.
		root.setTag(R.id.dataBinding, this);
		// 0x100 marks everything as dirty for the first bind.
		synchronized (this) {
			dirtyFlags = 256L;
		}
		q();
	}

	@Override
	public boolean hasPendingBindings() {
		// Any set bit counts. Right after construction (0x100) or after setVariable (0x80), this
		// returns true until executeBindings clears the flags.
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 2 is accepted, and it is taken as the view model; any other id returns
		// false and changes nothing.
		if (2 == variableId) {
			this.mVm = (DrawViewModel) variable;
			synchronized (this) {
				// Bit 0x80 is part of every mask executeBindings checks, from 0x181 through 0x1c0.
				// A new model therefore re-reads all seven LiveData fields and refreshes every
				// bound view.
				dirtyFlags |= 0x80L;
			}
			a(2);
			q();
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Sets bit 0x1 (tool) only when fieldId is 0; any other fieldId returns false and leaves the
	 * flags alone. The six handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10,
	 * 0x20 and 0x40.
	 */
	private boolean onChangeVmTool(final y_2 vmTool, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 1L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeVmIsPlaying(final y_2 vmIsPlaying, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 2L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeVmIsDrawing(final y_2 vmIsDrawing, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 4L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeVmIsOnionSkinEnabled(final y_2 vmIsOnionSkinEnabled, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 8L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeVmIsShapesPanelVisible(final y_2 vmIsShapesPanelVisible, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 0x10L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeVmIsGridEnabled(final y_2 vmIsGridEnabled, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 0x20L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeVmIsStickersPanelVisible(final y_2 vmIsStickersPanelVisible,
													 final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags = dirtyFlags | 0x40L;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// localFieldId is the index given to updateLiveDataRegistration in executeBindings,
		// running from 0 for vm.tool to 6 for vm.isStickersPanelVisible. Unknown ids return false.
		switch (localFieldId) {
			case 0:
				return onChangeVmTool((y_2) object, fieldId);
			case 1:
				return onChangeVmIsPlaying((y_2) object, fieldId);
			case 2:
				return onChangeVmIsDrawing((y_2) object, fieldId);
			case 3:
				return onChangeVmIsOnionSkinEnabled((y_2) object, fieldId);
			case 4:
				return onChangeVmIsShapesPanelVisible((y_2) object, fieldId);
			case 5:
				return onChangeVmIsGridEnabled((y_2) object, fieldId);
			case 6:
				return onChangeVmIsStickersPanelVisible((y_2) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		final DrawTool stickerTool = DrawTool.STICKER;
		long dirtyFlags;
		synchronized (this) {
			// The flags are copied and zeroed under the lock. A change that arrives while this
			// pass runs sets fresh bits for the next pass instead of being lost in this one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// vm may be null. Each LiveData then reads as null, and safeUnbox turns a null Boolean
		// into false.
		final DrawViewModel vm = this.mVm;
		Boolean isPlayingValue;
		boolean isPlaying;
		int zoomVisibility;
		float stickersIndicatorAlpha;
		boolean isOnionSkinEnabled;
		boolean isDrawing;
		int shapesPanelVisibility;
		boolean isGridEnabled;
		int stickersPanelVisibility;
		int fillBackground;
		int eraserBackground;
		int stickersBackground;
		int brushBackground;
		int shapesBackground;
		DrawTool tool;
		boolean isNotEraser;
		boolean isFill;
		int stopVisibility;
		boolean isSticker;
		int playVisibility;
		float shapesIndicatorAlpha;
		LiveData isPlayingData;
		// 0x1ff covers the nine cause bits. When none of them is set, every value keeps a default
		// and no view is touched below.
		if ((0x1ffL & dirtyFlags) != 0L) {
			// 0x181 combines the tool bit (0x1), the new model bit (0x80) and the first bind bit
			// (0x100).
			if ((dirtyFlags & 0x181L) != 0L) {
				LiveData toolData;
				if (vm != null) {
					toolData = vm.tool;
				} else {
					toolData = null;
				}
				// Ties local field id 0 to the current vm.tool, which matches case 0 of
				// onFieldChange.
				updateLiveDataRegistration(0, toolData);
				if (toolData != null) {
					// The object from d() is cast to DrawTool. A null tool makes every equality
					// test false and isNotEraser true, so all five tool buttons get white and the
					// colour button stays eligible to show.
					tool = (DrawTool) toolData.d();
				} else {
					tool = null;
				}
				final boolean isBrush = tool == DrawTool.BRUSH;
				isFill = tool == DrawTool.FLOOD_FILL;
				final boolean isShape = tool == DrawTool.SHAPE;
				isNotEraser = tool != DrawTool.ERASER;
				final boolean isEraser = tool == DrawTool.ERASER;
				isSticker = tool == stickerTool;
				// These ORs only add branch-record bits to the local copy. Of them, only 0x100000
				// (not eraser) is read later, at the colour-button step.
				if ((dirtyFlags & 0x181L) != 0L) {
					dirtyFlags |= isBrush ? 1099511627776L : 549755813888L;
				}
				if ((dirtyFlags & 0x181L) != 0L) {
					if (isFill) {
						dirtyFlags = dirtyFlags | 0x10000000L | 1073741824L;
					} else {
						dirtyFlags = dirtyFlags | 0x8000000L | 536870912L;
					}
				}
				if ((dirtyFlags & 0x181L) != 0L) {
					dirtyFlags |= isShape ? 16384L : 8192L;
				}
				if ((dirtyFlags & 0x181L) != 0L) {
					if (isNotEraser) {
						dirtyFlags |= 0x100000L;
					} else {
						dirtyFlags |= 0x80000L;
					}
				}
				if ((dirtyFlags & 0x181L) != 0L) {
					dirtyFlags |= isEraser ? 4294967296L : 2147483648L;
				}
				if ((dirtyFlags & 0x181L) != 0L) {
					dirtyFlags |= isSticker ? 274877906944L : 137438953472L;
				}
				// The active tool's button gets R.color.background and the rest get R.color.white.
				// For example, with ERASER selected only btnEraser gets the background colour.
				brushBackground = isBrush
						? ViewDataBinding.getColorFromResource(this.btnBrush, R.color.background)
						: ViewDataBinding.getColorFromResource(this.btnBrush, R.color.white);
				if (isFill) {
					fillBackground = ViewDataBinding.getColorFromResource(this.btnFill, R.color.background);
				} else {
					fillBackground = ViewDataBinding.getColorFromResource(this.btnFill, R.color.white);
				}
				shapesBackground = isShape
						? ViewDataBinding.getColorFromResource(this.btnShapes, R.color.background)
						: ViewDataBinding.getColorFromResource(this.btnShapes, R.color.white);
				eraserBackground = isEraser
						? ViewDataBinding.getColorFromResource(this.btnEraser, R.color.background)
						: ViewDataBinding.getColorFromResource(this.btnEraser, R.color.white);
				stickersBackground = isSticker
						? ViewDataBinding.getColorFromResource(this.btnStickers, R.color.background)
						: ViewDataBinding.getColorFromResource(this.btnStickers, R.color.white);
			} else {
				tool = null;
				stickersBackground = 0;
				isFill = false;
				shapesBackground = 0;
				eraserBackground = 0;
				isNotEraser = false;
				brushBackground = 0;
				fillBackground = 0;
				isSticker = false;
			}
			// 0x182 combines the playing bit (0x2) with the new model and first bind bits.
			if ((dirtyFlags & 0x182L) != 0L) {
				if (vm != null) {
					isPlayingData = vm.isPlaying;
				} else {
					isPlayingData = null;
				}
				updateLiveDataRegistration(1, isPlayingData);
				if (isPlayingData != null) {
					isPlayingValue = (Boolean) isPlayingData.d();
				} else {
					isPlayingValue = null;
				}
				isPlaying = ViewDataBinding.safeUnbox(isPlayingValue);
				if ((dirtyFlags & 0x182L) != 0L) {
					if (isPlaying) {
						dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L;
					} else {
						dirtyFlags = dirtyFlags | 0x800L | 0x2000000L;
					}
				}
				// While playing, btnPlay is GONE (8) and btnStop is VISIBLE (0); when stopped, the
				// two are reversed.
				playVisibility = isPlaying ? 8 : 0;
				if (!isPlaying) {
					stopVisibility = 8;
				} else {
					stopVisibility = 0;
				}
			} else {
				isPlayingValue = null;
				isPlayingData = null;
				isPlaying = false;
				playVisibility = 0;
				stopVisibility = 0;
			}
			// 0x186 also includes the playing bit because layoutTools depends on both the drawing
			// and playing states; the zoom button uses the narrower mask 0x184.
			if ((dirtyFlags & 0x186L) != 0L) {
				LiveData isDrawingData;
				if (vm != null) {
					isDrawingData = vm.isDrawing;
				} else {
					isDrawingData = null;
				}
				updateLiveDataRegistration(2, isDrawingData);
				isDrawing = ViewDataBinding.safeUnbox(isDrawingData != null ? (Boolean) isDrawingData.d() : null);
				if ((dirtyFlags & 0x184L) != 0L) {
					dirtyFlags |= isDrawing ? 16777216L : 8388608L;
				}
				if ((dirtyFlags & 0x186L) != 0L) {
					if (isDrawing) {
						// 0x20000000000 records that drawing is false. The step after this section
						// reads it to decide whether the playing state must be fetched.
						dirtyFlags |= 0x40000000000L;
					} else {
						dirtyFlags |= 0x20000000000L;
					}
				}
				// While drawing, btnZoom becomes GONE (8); otherwise it stays VISIBLE (0).
				if ((dirtyFlags & 0x184L) != 0L && isDrawing) {
					zoomVisibility = 8;
				} else {
					zoomVisibility = 0;
				}
			} else {
				isDrawing = false;
				zoomVisibility = 0;
			}
			// 0x188 combines the onion-skin bit (0x8) with the new model and first bind bits; the
			// value only feeds switchOnion.
			if ((dirtyFlags & 0x188L) != 0L) {
				LiveData onionSkinData;
				if (vm != null) {
					onionSkinData = vm.isOnionSkinEnabled;
				} else {
					onionSkinData = null;
				}
				updateLiveDataRegistration(3, onionSkinData);
				isOnionSkinEnabled = ViewDataBinding.safeUnbox(
						onionSkinData != null ? (Boolean) onionSkinData.d() : null);
			} else {
				isOnionSkinEnabled = false;
			}
			if ((dirtyFlags & 0x190L) != 0L) {
				LiveData shapesPanelData;
				if (vm != null) {
					shapesPanelData = vm.isShapesPanelVisible;
				} else {
					shapesPanelData = null;
				}
				updateLiveDataRegistration(4, shapesPanelData);
				final boolean isShapesPanelVisible = ViewDataBinding.safeUnbox(
						shapesPanelData != null ? (Boolean) shapesPanelData.d() : null);
				if ((dirtyFlags & 0x190L) != 0L) {
					if (isShapesPanelVisible) {
						dirtyFlags = dirtyFlags | 0x1000000000L | 17592186044416L;
					} else {
						dirtyFlags = dirtyFlags | 0x800000000L | 8796093022208L;
					}
				}
				// An open shapes panel is VISIBLE (0) and its indicator drops to alpha 0.5. When
				// closed, the panel is GONE (8) and the indicator is fully opaque at 1.0.
				shapesIndicatorAlpha = isShapesPanelVisible ? 0.5F : 1.0F;
				if (isShapesPanelVisible) {
					shapesPanelVisibility = 0;
				} else {
					shapesPanelVisibility = 8;
				}
			} else {
				// These defaults are never applied, because panelShapes and shapesIndicator are
				// set only under 0x190.
				shapesPanelVisibility = 0;
				shapesIndicatorAlpha = 0.0F;
			}
			// 0x1a0 combines the grid bit (0x20) with the new model and first bind bits.
			if ((dirtyFlags & 0x1a0L) != 0L) {
				LiveData gridData;
				if (vm != null) {
					gridData = vm.isGridEnabled;
				} else {
					gridData = null;
				}
				updateLiveDataRegistration(5, gridData);
				isGridEnabled = ViewDataBinding.safeUnbox(gridData != null ? (Boolean) gridData.d() : null);
			} else {
				isGridEnabled = false;
			}
			if ((dirtyFlags & 0x1c0L) != 0L) {
				LiveData stickersPanelData;
				if (vm != null) {
					stickersPanelData = vm.isStickersPanelVisible;
				} else {
					stickersPanelData = null;
				}
				updateLiveDataRegistration(6, stickersPanelData);
				final boolean isStickersPanelVisible = ViewDataBinding.safeUnbox(
						stickersPanelData != null ? (Boolean) stickersPanelData.d() : null);
				if ((dirtyFlags & 0x1c0L) != 0L) {
					if (isStickersPanelVisible) {
						dirtyFlags = dirtyFlags | 0x400L | 17179869184L;
					} else {
						dirtyFlags = dirtyFlags | 0x200L | 8589934592L;
					}
				}
				// Uses the same scheme as the shapes panel: a visible panel gives alpha 0.5, and a
				// hidden panel is GONE (8) with alpha 1.0.
				stickersIndicatorAlpha = isStickersPanelVisible ? 0.5F : 1.0F;
				stickersPanelVisibility = isStickersPanelVisible ? 0 : 8;
			} else {
				stickersPanelVisibility = 0;
				stickersIndicatorAlpha = 0.0F;
			}
		} else {
			// Nothing is dirty, so only defaults are set here and none of them reaches a view.
			tool = null;
			isPlayingData = null;
			isPlayingValue = null;
			isDrawing = false;
			fillBackground = 0;
			brushBackground = 0;
			playVisibility = 0;
			stopVisibility = 0;
			stickersBackground = 0;
			isFill = false;
			shapesBackground = 0;
			eraserBackground = 0;
			isNotEraser = false;
			isOnionSkinEnabled = false;
			isGridEnabled = false;
			stickersPanelVisibility = 0;
			shapesIndicatorAlpha = 0.0F;
			isSticker = false;
			isPlaying = false;
			shapesPanelVisibility = 0;
			zoomVisibility = 0;
			stickersIndicatorAlpha = 0.0F;
		}
		// The playing state is only needed here when the drawing state is false.
		if ((dirtyFlags & 0x20000000000L) != 0L) {
			if (vm != null) {
				isPlayingData = vm.isPlaying;
			}
			// Example: only the drawing bit 0x4 is set and drawing is false. The 0x182 block was
			// skipped, so without this re-read isPlaying would stay false and layoutTools could
			// show during playback. When vm is null, isPlayingData keeps what the earlier block
			// left, and a null read falls back to isPlayingValue.
			updateLiveDataRegistration(1, isPlayingData);
			isPlaying = ViewDataBinding.safeUnbox(
					isPlayingData != null ? (Boolean) isPlayingData.d() : isPlayingValue);
			if ((dirtyFlags & 0x182L) != 0L) {
				if (isPlaying) {
					dirtyFlags = dirtyFlags | 0x1000L | 67108864L;
				} else {
					dirtyFlags = dirtyFlags | 0x800L | 33554432L;
				}
			}
		}
		int thicknessVisibility;
		if ((dirtyFlags & 0x181L) != 0L) {
			// The thickness button becomes INVISIBLE (4) for the sticker and flood-fill tools,
			// keeping its layout space; every other tool leaves it VISIBLE (0).
			final boolean isThicknessHidden = isSticker || isFill;
			if ((dirtyFlags & 0x181L) != 0L) {
				dirtyFlags |= isThicknessHidden ? 65536L : 32768L;
			}
			if (isThicknessHidden) {
				thicknessVisibility = 4;
			} else {
				thicknessVisibility = 0;
			}
		} else {
			thicknessVisibility = 0;
		}
		// This starts true only when branch bit 0x100000 (not eraser) was set and the tool isn't
		// STICKER, and the next step also drops it for the eraser. As a result, the colour button
		// is VISIBLE for brush, fill, shape or a null tool, and INVISIBLE (4) for eraser or
		// sticker.
		boolean isColorVisible = (dirtyFlags & 0x100000L) != 0L && tool != stickerTool;
		int colorVisibility;
		if ((dirtyFlags & 0x181L) != 0L) {
			if (!isNotEraser) {
				isColorVisible = false;
			}
			if ((dirtyFlags & 0x181L) != 0L) {
				dirtyFlags |= isColorVisible ? 4194304L : 2097152L;
			}
			colorVisibility = isColorVisible ? 0 : 4;
		} else {
			colorVisibility = 0;
		}
		int toolsVisibility;
		if ((dirtyFlags & 0x186L) != 0L) {
			// The tools row is GONE (8) while drawing or playing. For example, drawing false and
			// playing true gives 8.
			final boolean isToolsHidden = isDrawing || isPlaying;
			if ((dirtyFlags & 0x186L) != 0L) {
				dirtyFlags |= isToolsHidden ? 262144L : 131072L;
			}
			toolsVisibility = isToolsHidden ? 8 : 0;
		} else {
			toolsVisibility = 0;
		}
		// Each write below is gated by the same mask that computed its value. A view is therefore
		// touched only when one of its sources, the model or the first bind is dirty.
		if ((dirtyFlags & 0x181L) != 0L) {
			// A new ColorDrawable is created for each of the five buttons on every pass through
			// this block.
			this.btnBrush.setBackground(new ColorDrawable(brushBackground));
			this.btnColor.setVisibility(colorVisibility);
			this.btnEraser.setBackground(new ColorDrawable(eraserBackground));
			this.btnFill.setBackground(new ColorDrawable(fillBackground));
			this.btnShapes.setBackground(new ColorDrawable(shapesBackground));
			this.btnStickers.setBackground(new ColorDrawable(stickersBackground));
			this.btnThickness.setVisibility(thicknessVisibility);
		}
		if ((dirtyFlags & 0x182L) != 0L) {
			this.btnStop.setVisibility(stopVisibility);
			this.btnPlay.setVisibility(playVisibility);
		}
		if ((dirtyFlags & 0x184L) != 0L) {
			this.btnZoom.setVisibility(zoomVisibility);
		}
		if ((dirtyFlags & 0x186L) != 0L) {
			this.layoutTools.setVisibility(toolsVisibility);
		}
		if ((dirtyFlags & 0x190L) != 0L) {
			this.panelShapes.setVisibility(shapesPanelVisibility);
			// Alpha is set only when ViewDataBinding.p is at least 11; otherwise the indicators
			// keep their current alpha.
			if (ViewDataBinding.p >= 11) {
				this.shapesIndicator.setAlpha(shapesIndicatorAlpha);
			}
		}
		if ((0x1c0L & dirtyFlags) != 0L) {
			this.panelStickers.setVisibility(stickersPanelVisibility);
			if (ViewDataBinding.p >= 11) {
				this.stickersIndicator.setAlpha(stickersIndicatorAlpha);
			}
		}
		if ((0x1a0L & dirtyFlags) != 0L) {
			// CheckedAdapter.setChecked drives each switch from its state, so a null LiveData
			// value shows as unchecked because of safeUnbox.
			CheckedAdapter.setChecked(this.switchGrid, isGridEnabled);
		}
		if ((dirtyFlags & 0x188L) != 0L) {
			CheckedAdapter.setChecked(this.switchOnion, isOnionSkinEnabled);
		}
	}
}
