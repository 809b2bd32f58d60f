/*
 * Offers two navigation routes: the shared sale-reward route, delegated to NavGraphDirections, and
 * a direct action to the start screen.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

public class SaleFragmentDirections {
  private SaleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }

  @NonNull
  public static NavDirections actionSaleScreenToStartScreen() {
    // ActionOnlyNavDirections carries just the action constant, with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_saleScreen_to_startScreen);
  }
}
