/*
 * Lists the navigation actions for the policy info screen: one local action back to the policy
 * screen, built as an ActionOnlyNavDirections without arguments, and the four global actions
 * forwarded to NavGraphDirections.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class PolicyInfoFragmentDirections {
  /**
   * Blocks instantiation; callers use the static factories.
   */
  private PolicyInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPolicyInfoScreenToPolicyScreen() {
    // Holds only the action id, so the policy screen receives no arguments through this action.
    return new ActionOnlyNavDirections(R.id.action_policyInfoScreen_to_policyScreen);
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
