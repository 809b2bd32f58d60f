/*
 * Provides the fps screen with the four global navigation actions, each a static method that
 * returns the NavDirections built by the matching NavGraphDirections factory, with no local
 * actions added.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;

public class FpsFragmentDirections {
  /**
   * Blocks instantiation, leaving only the static factories in use.
   */
  private FpsFragmentDirections() {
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
