/*
 * Supplies the navigation actions available from the sale screen as NavDirections objects. Two of
 * them delegate to global actions in NavGraphDirections, and one wraps a local action id.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class SaleFragmentDirections {
  private SaleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewFramesThanks() {
    return NavGraphDirections.actionNewFramesThanks();
  }

  @NonNull
  public static NavDirections actionSaleScreenToStartScreen() {
    // Carries only the action id and no arguments, since this action passes nothing to the start
    // screen.
    return new ActionOnlyNavDirections(R.id.action_saleScreen_to_startScreen);
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
