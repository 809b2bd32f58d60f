/*
 * Gives a single static factory that forwards to NavGraphDirections.actionGlobalSaleReward, so
 * that action is also reachable through this class.
 */
package com.dalvabex.stickmandrawanimation.android.ui.cropimage;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class CropImageFragmentDirections {
  private CropImageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
