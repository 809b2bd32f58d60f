/*
 * Supplies navigation directions as static factories; actionGlobalSaleReward wraps
 * action_global_sale_reward in an argument-free ActionOnlyNavDirections object.
 */
package com.dalvabex.stickmandrawanimation.android;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
    private NavGraphDirections() { }

    @NonNull
    public static NavDirections actionGlobalSaleReward() {

        return new ActionOnlyNavDirections(R.id.action_global_sale_reward);
    }
}
