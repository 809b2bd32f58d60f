/*
 * Gives static access to the four graph-wide navigation actions for the want-to-change dialog, all
 * delegated to NavGraphDirections with no arguments or stored state; the class cannot be
 * instantiated.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class WantToChangeDialogFragmentDirections {
  private WantToChangeDialogFragmentDirections() {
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
