/*
 * Provides the navigation actions reachable from the start screen, each returned as a
 * NavDirections that carries only an action id and no arguments. The first four methods delegate
 * to the graph-wide global actions in NavGraphDirections, and the remaining seven wrap
 * start-screen action ids from R.id in a new ActionOnlyNavDirections.
 */
package com.dalvabex.stickmandrawanimation.ui.start;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class StartFragmentDirections {
  /**
   * The private constructor prevents instances, because the class only holds static factory
   * methods.
   */
  private StartFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    // Delegating means a change to the global action id in NavGraphDirections applies here as
    // well, with no separate copy to keep in step.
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

  @NonNull
  public static NavDirections actionStartScreenToPolicyInfoScreen() {
    // Each call builds a fresh object, so results are never shared between callers.
    return new ActionOnlyNavDirections(R.id.action_startScreen_to_policyInfoScreen);
  }

  @NonNull
  public static NavDirections actionStartScreenToRateDialog() {
    return new ActionOnlyNavDirections(R.id.action_startScreen_to_rateDialog);
  }

  @NonNull
  public static NavDirections actionStartScreenToDrawScreen() {
    return new ActionOnlyNavDirections(R.id.action_startScreen_to_drawScreen);
  }

  @NonNull
  public static NavDirections actionStartScreenToShareScreen() {
    return new ActionOnlyNavDirections(R.id.action_startScreen_to_shareScreen);
  }

  @NonNull
  public static NavDirections actionStartScreenToNewVideoProject() {
    return new ActionOnlyNavDirections(R.id.action_startScreen_to_newVideoProject);
  }

  @NonNull
  public static NavDirections actionStartScreenToProjectVideoSettings() {
    return new ActionOnlyNavDirections(R.id.action_startScreen_to_projectVideoSettings);
  }

  @NonNull
  public static NavDirections actionStartScreenToShareVideoScreen() {
    return new ActionOnlyNavDirections(R.id.action_startScreen_to_shareVideoScreen);
  }
}
