/*
 * Supplies the navigation actions that lead away from the splash screen. Three methods build
 * argument-free ActionOnlyNavDirections from local action ids for the policy, sale and start
 * screens, and the caller decides which one to use. The other four return the graph-wide actions
 * from NavGraphDirections.
 */
package com.dalvabex.stickmandrawanimation.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class SplashFragmentDirections {
  /**
   * Private constructor, so the class only groups static factory methods.
   */
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashScreenToPolicyScreen() {
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_policyScreen);
  }

  public static NavDirections actionSplashScreenToSaleScreen() {
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_saleScreen);
  }

  public static NavDirections actionSplashScreenToStartScreen() {
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_startScreen);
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
