/*
 * Exposes one static route, forwarding to NavGraphDirections.actionGlobalSaleReward; the private
 * constructor prevents instances.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class ShareFragmentDirections {
  private ShareFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
