/*
 * Gives the new-frames dialog its one navigation action, the global sale reward action, by
 * delegating to the definition shared by the whole graph.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class NewFramesDialogFragmentDirections {
  private NewFramesDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
