/*
 * Declares read-write access to the chosen subscription screen state and a shown flag.
 */
package com.dalvabex.stickmandrawanimation.domain.subscription.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.SubscriptionScreenState

interface SubscriptionRepository {

    var subscriptionScreenState: SubscriptionScreenState

    var isSubscriptionScreenShowed: Boolean

}
