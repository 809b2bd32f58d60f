/*
 * Forwards its single static route to NavGraphDirections.actionGlobalSaleReward; it cannot be
 * instantiated.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class ShareVideoFragmentDirections {
  private ShareVideoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
