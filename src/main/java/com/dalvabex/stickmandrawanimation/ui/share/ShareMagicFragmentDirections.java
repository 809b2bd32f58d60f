/*
 * Exposes the navigation actions available after a magic result is shared. Four local actions,
 * each taking no arguments, open the user-level, want-to-change, level-up and watermark
 * destinations. The remaining four delegate to NavGraphDirections for graph-wide actions.
 */
package com.dalvabex.stickmandrawanimation.ui.share;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class ShareMagicFragmentDirections {
  private ShareMagicFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShareMagicFragmentToUserLevelDialogFragment() {
    // Each local action wraps one R.id value in an ActionOnlyNavDirections. NavController looks up
    // that id on the current destination and then on its parent graphs.
    return new ActionOnlyNavDirections(R.id.action_shareMagicFragment_to_userLevelDialogFragment);
  }

  @NonNull
  public static NavDirections actionShareMagicFragmentToWantToChangeDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_shareMagicFragment_to_wantToChangeDialogFragment);
  }

  @NonNull
  public static NavDirections actionShareMagicFragmentToUserLevelUpDialogFragment() {
    // Separate from the user-level action above, so the two dialogs can be reached on their own
    // from this screen.
    return new ActionOnlyNavDirections(R.id.action_shareMagicFragment_to_userLevelUpDialogFragment);
  }

  @NonNull
  public static NavDirections actionShareMagicFragmentToWatermarkFragment() {
    return new ActionOnlyNavDirections(R.id.action_shareMagicFragment_to_watermarkFragment);
  }

  /**
   * A global action, so it resolves from any destination in the graph.
   */
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }

  public static NavDirections actionNewFramesThanks() {
    return NavGraphDirections.actionNewFramesThanks();
  }

  public static NavDirections actionDelete() {
    return NavGraphDirections.actionDelete();
  }

  public static NavDirections actionAnimations() {
    return NavGraphDirections.actionAnimations();
  }
}
