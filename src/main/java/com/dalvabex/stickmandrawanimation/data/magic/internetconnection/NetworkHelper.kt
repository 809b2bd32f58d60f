/*
 * Reports network availability, either at once or after a suspending wait.
 */
package com.dalvabex.stickmandrawanimation.data.magic.internetconnection

interface NetworkHelper {
    fun isNetworkConnected(): Boolean
    suspend fun isNetworkConnectedWithDelay(): Boolean
}
