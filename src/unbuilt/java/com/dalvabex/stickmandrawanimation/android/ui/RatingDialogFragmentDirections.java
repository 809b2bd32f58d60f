/*
 * Exposes only the shared sale-reward route, passing the call straight through to
 * NavGraphDirections.actionGlobalSaleReward; the private constructor keeps the class from being
 * instantiated.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class RatingDialogFragmentDirections {
  private RatingDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
