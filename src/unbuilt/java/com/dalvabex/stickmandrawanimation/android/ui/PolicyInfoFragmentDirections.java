/*
 * Supplies the navigation actions leaving the policy info screen: one without arguments back to
 * the policy screen, and the global sale reward action.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

public class PolicyInfoFragmentDirections {
  private PolicyInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPolicyInfoScreenToPolicyScreen() {
    // Only the action's resource ID is passed to navigation; no arguments go with it.
    return new ActionOnlyNavDirections(R.id.action_policyInfoScreen_to_policyScreen);
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
