/*
 * Holds the subscription screen state and a shown flag as plain in-memory properties, starting at
 * StartSubscribe and false, with nothing persisted.
 */
package com.dalvabex.stickmandrawanimation.data.core.repository.subscription

import com.dalvabex.stickmandrawanimation.domain.common.models.SubscriptionScreenState
import com.dalvabex.stickmandrawanimation.domain.subscription.repository.SubscriptionRepository

internal class SubscriptionRepositoryImpl : SubscriptionRepository {

    override var subscriptionScreenState: SubscriptionScreenState = SubscriptionScreenState.StartSubscribe

    override var isSubscriptionScreenShowed: Boolean = false

}
