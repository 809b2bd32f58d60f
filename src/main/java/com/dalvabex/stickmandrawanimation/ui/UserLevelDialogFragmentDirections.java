/*
 * Routes the four graph-wide navigation actions through a class named for the user level dialog,
 * each one delegating to NavGraphDirections; nothing is stored, and no instances can be made.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class UserLevelDialogFragmentDirections {
  private UserLevelDialogFragmentDirections() {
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
