/*
 * Supplies NavDirections for leaving the new video project screen: four local actions to the
 * format, fps, background choice and draw destinations, plus the four global actions shared with
 * other screens. Local actions wrap one action id in ActionOnlyNavDirections and carry no
 * arguments, while global ones forward to NavGraphDirections.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class NewVideoProjectFragmentDirections {
  /**
   * Private so only the static factories are used.
   */
  private NewVideoProjectFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewVideoProjectFragmentToFormatScreen() {
    // Each call builds a fresh object holding just the action id; the NavController resolves that
    // id against the current destination's actions when navigating.
    return new ActionOnlyNavDirections(R.id.action_newVideoProjectFragment_to_formatScreen);
  }

  @NonNull
  public static NavDirections actionNewVideoProjectFragmentToFpsScreen() {
    return new ActionOnlyNavDirections(R.id.action_newVideoProjectFragment_to_fpsScreen);
  }

  @NonNull
  public static NavDirections actionNewVideoProjectFragmentToBackgroundChooseScreen() {
    return new ActionOnlyNavDirections(R.id.action_newVideoProjectFragment_to_backgroundChooseScreen);
  }

  @NonNull
  public static NavDirections actionNewVideoProjectFragmentToDrawScreen() {
    return new ActionOnlyNavDirections(R.id.action_newVideoProjectFragment_to_drawScreen);
  }

  /**
   * The global actions are forwarded so their ids stay defined in one place.
   */
  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }

  @NonNull
  public static NavDirections actionNewFramesThanks() {
    return NavGraphDirections.actionNewFramesThanks();
  }

  @NonNull
  public static NavDirections actionDelete() {
    return NavGraphDirections.actionDelete();
  }

  @NonNull
  public static NavDirections actionAnimations() {
    return NavGraphDirections.actionAnimations();
  }
}
