/*
 * Supplies the navigation actions that leave the policy screen: two actions without arguments, to
 * the start screen and the sale screen, plus the global sale reward action.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

public class PolicyFragmentDirections {
  private PolicyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPolicyScreenToStartScreen() {
    // ActionOnlyNavDirections carries just the action ID, with no arguments.
    return new ActionOnlyNavDirections(R.id.action_policyScreen_to_startScreen);
  }

  @NonNull
  public static NavDirections actionPolicyScreenToSaleScreen() {
    // Likewise carries no arguments, only the sale screen action's ID.
    return new ActionOnlyNavDirections(R.id.action_policyScreen_to_saleScreen);
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
