/*
 * Builds the navigation actions for the policy screen: two local actions, to the start screen and
 * to the sale screen, each an ActionOnlyNavDirections with no arguments, plus the four global
 * actions forwarded to NavGraphDirections.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class PolicyFragmentDirections {
  /**
   * Private so the class acts only as a holder of static methods.
   */
  private PolicyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPolicyScreenToStartScreen() {
    // A new object is returned on every call, holding only the action id.
    return new ActionOnlyNavDirections(R.id.action_policyScreen_to_startScreen);
  }

  @NonNull
  public static NavDirections actionPolicyScreenToSaleScreen() {
    // Like the start-screen action, this passes no arguments to its destination.
    return new ActionOnlyNavDirections(R.id.action_policyScreen_to_saleScreen);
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
