/*
 * Tracks whether a default network is available by registering a ConnectivityManager callback when
 * the object is constructed and caching the answer in a boolean that callers poll. The callback
 * sets the flag true when a network becomes available and false when one is lost or unavailable.
 * Registration also checks activeNetwork once, so a start with no network reads false.
 */
package com.dalvabex.stickmandrawanimation.data.magic.internetconnection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

import kotlinx.coroutines.delay

class AndroidNetworkHelper(context: Context) : NetworkHelper {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starts true and stays true until a callback or the startup check sets it false.
     */
    private var networkConnected: Boolean = true

    private var networkCallback: ConnectivityManager.NetworkCallback

    init {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                setNetworkConnected(true)
            }

            override fun onUnavailable() {
                setNetworkConnected(false)
            }

            override fun onLost(network: Network) {
                setNetworkConnected(false)
            }
        }
        // Must run after networkCallback is assigned, because registration hands that object to
        // the system.
        onRegisterListener()
    }

    override fun isNetworkConnected(): Boolean {
        return networkConnected
    }

    fun setNetworkConnected(networkConnected: Boolean) {
        this.networkConnected = networkConnected
    }

    private fun onRegisterListener() {
        // Callback events arrive asynchronously, so the activeNetwork check below covers the
        // no-network case right after registering.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        //if internet lose on start
        if (connectivityManager.activeNetwork == null) {
            setNetworkConnected(false)
            Log.d("Connectivity status", "Disconnected")
        }
    }


    override suspend fun isNetworkConnectedWithDelay(): Boolean{
        // Gives the callbacks a second to update the flag before it is read.
        delay(ONE_SECOND)
        return isNetworkConnected()
    }

    private fun onUnregisterListener() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private companion object {
        const val ONE_SECOND = 1000L
    }
}
