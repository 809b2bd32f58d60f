/*
 * Exposes the navigation actions available from the color picker dialog. Each static method hands
 * back the NavDirections object that NavGraphDirections builds for a graph-wide action, and
 * callers pass it to a NavController.
 */
package com.dalvabex.stickmandrawanimation.ui.colorpicker;

import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class ColorPickerDialogFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private ColorPickerDialogFragmentDirections() {
  }

  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }

  public static NavDirections actionNewFramesThanks() {
    return NavGraphDirections.actionNewFramesThanks();
  }

  public static NavDirections actionDelete() {
    return NavGraphDirections.actionDelete();
  }

  public static NavDirections actionAnimations() {
    return NavGraphDirections.actionAnimations();
  }
}
