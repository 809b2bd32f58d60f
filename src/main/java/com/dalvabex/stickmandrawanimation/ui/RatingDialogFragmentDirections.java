/*
 * Passes the four graph-wide navigation actions through from NavGraphDirections, so the rating
 * dialog's code can reach them through its own class; no method takes arguments, and the private
 * constructor blocks instances.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class RatingDialogFragmentDirections {
  private RatingDialogFragmentDirections() {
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
