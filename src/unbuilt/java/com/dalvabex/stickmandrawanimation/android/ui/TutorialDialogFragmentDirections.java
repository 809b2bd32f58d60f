/*
 * Provides only the shared route, returned as-is from NavGraphDirections.actionGlobalSaleReward;
 * the constructor is private.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class TutorialDialogFragmentDirections {
  private TutorialDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
