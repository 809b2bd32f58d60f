/*
 * Lets the tool tutorial dialog's code fetch the four graph-wide navigation actions; every method
 * delegates straight to NavGraphDirections, and the private constructor prevents instances.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class ToolTutorialDialogFragmentDirections {
  private ToolTutorialDialogFragmentDirections() {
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
