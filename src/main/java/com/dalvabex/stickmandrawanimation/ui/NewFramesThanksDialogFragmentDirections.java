/*
 * Exposes the four global navigation actions for the new frames thanks dialog, each as a static
 * method returning the NavDirections built by the matching NavGraphDirections factory.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class NewFramesThanksDialogFragmentDirections {
  /**
   * Keeps the class uninstantiable; its static methods are the only entry points.
   */
  private NewFramesThanksDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }

  @NonNull
  public static NavDirections actionNewFramesThanks() {
    return NavGraphDirections.actionNewFramesThanks();
  }

  @NonNull
  public static NavDirections actionDelete() {
    return NavGraphDirections.actionDelete();
  }

  @NonNull
  public static NavDirections actionAnimations() {
    return NavGraphDirections.actionAnimations();
  }
}
