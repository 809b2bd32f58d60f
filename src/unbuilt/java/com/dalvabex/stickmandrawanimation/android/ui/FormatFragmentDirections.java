/*
 * Exposes the one navigation action available from the format screen, the global sale reward
 * action, by delegating to the definition shared across the graph.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class FormatFragmentDirections {
  private FormatFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
