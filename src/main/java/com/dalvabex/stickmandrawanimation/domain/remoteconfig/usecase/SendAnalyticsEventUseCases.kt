/*
 * Contract for dispatching one Send analytics event; implementations choose how it is delivered.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send

interface SendAnalyticsEventUseCases {

    operator fun invoke(event: Send)

}
