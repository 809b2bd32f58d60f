/*
 * Lists the fixed set of subscription screen variants as singleton objects, so a when over them
 * can be exhaustive.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

sealed interface SubscriptionScreenState {

     data object DrawMenuUnsubscribe : SubscriptionScreenState

     data object DrawMenuSubscribe : SubscriptionScreenState

     data object StartSubscribe : SubscriptionScreenState

     data object StartUnsubscribe : SubscriptionScreenState

     data object DrawOffer : SubscriptionScreenState
}
