/*
 * Mirrors the four graph-wide navigation actions for the level-up dialog: each static method
 * returns what NavGraphDirections provides, and the private constructor keeps the class
 * static-only.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class UserLevelUpDialogFragmentDirections {
  private UserLevelUpDialogFragmentDirections() {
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
