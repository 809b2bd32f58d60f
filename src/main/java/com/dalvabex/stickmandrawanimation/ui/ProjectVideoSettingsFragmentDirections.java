/*
 * Hands out the navigation actions that can be taken from the project video settings screen. Two
 * methods wrap a local action id in an ActionOnlyNavDirections, which carries no arguments. The
 * other four return whatever NavGraphDirections gives for the graph-wide actions, so callers need
 * only this class.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class ProjectVideoSettingsFragmentDirections {
  /**
   * Private, so the class only groups static factory methods.
   */
  private ProjectVideoSettingsFragmentDirections() {
  }

  public static NavDirections actionProjectVideoSettingsToBackgroundChooseScreen() {
    return new ActionOnlyNavDirections(R.id.action_projectVideoSettings_to_backgroundChooseScreen);
  }

  public static NavDirections actionProjectVideoSettingsToFpsScreen() {
    return new ActionOnlyNavDirections(R.id.action_projectVideoSettings_to_fpsScreen);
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
