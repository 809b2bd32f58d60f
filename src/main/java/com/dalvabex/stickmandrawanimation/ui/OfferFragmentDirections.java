/*
 * Provides the navigation actions available from the offer screen: one local action built from
 * R.id.action_saleScreen_to_startScreen with no arguments, and the four global actions forwarded
 * to NavGraphDirections.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class OfferFragmentDirections {
  /**
   * Never instantiated; the class only exposes static factories.
   */
  private OfferFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSaleScreenToStartScreen() {
    // Carries no arguments, so the target destination receives none from this action.
    return new ActionOnlyNavDirections(R.id.action_saleScreen_to_startScreen);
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
