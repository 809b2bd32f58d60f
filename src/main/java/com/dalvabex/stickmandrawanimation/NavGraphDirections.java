/*
 * Static factories that wrap navigation action ids in NavDirections objects with no arguments,
 * which a NavController can use to follow the matching action. The class holds no state and cannot
 * be instantiated.
 */
package com.dalvabex.stickmandrawanimation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
    private NavGraphDirections() {
    }

    public static NavDirections actionGlobalSaleReward() {
        return new ActionOnlyNavDirections(R.id.action_global_sale_reward);
    }

    public static NavDirections actionNewFramesThanks() {
        return new ActionOnlyNavDirections(R.id.action_new_frames_thanks);
    }

    public static NavDirections actionDelete() {
        return new ActionOnlyNavDirections(R.id.action_delete);
    }

    public static NavDirections actionAnimations() {
        return new ActionOnlyNavDirections(R.id.action_animations);
    }
}
