/*
 * Exposes the navigation actions available from the share screen. One local action opens the
 * watermark screen with no arguments. The other four delegate to NavGraphDirections for graph-wide
 * actions.
 */
package com.dalvabex.stickmandrawanimation.ui.share;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class ShareFragmentDirections {
  private ShareFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShareScreenToWatermarkFragment() {
    // Carries only the action id, so the watermark screen receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_shareScreen_to_watermarkFragment);
  }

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
