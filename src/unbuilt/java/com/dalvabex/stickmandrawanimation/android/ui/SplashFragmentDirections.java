/*
 * Offers four navigation routes: the shared sale-reward route from NavGraphDirections and three
 * argument-free actions to the policy, sale and start screens.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }

  @NonNull
  public static NavDirections actionSplashScreenToPolicyScreen() {
    // Each of these three returns a new ActionOnlyNavDirections holding only its action constant
    // and no arguments; choosing which one to follow is left to the caller.
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_policyScreen);
  }

  @NonNull
  public static NavDirections actionSplashScreenToSaleScreen() {
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_saleScreen);
  }

  @NonNull
  public static NavDirections actionSplashScreenToStartScreen() {
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_startScreen);
  }
}
