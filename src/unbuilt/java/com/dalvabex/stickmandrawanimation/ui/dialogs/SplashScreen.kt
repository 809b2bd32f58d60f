/*
 * Shows a non-cancellable splash layout until an interstitial ad is ready or a countdown runs out,
 * then leaves through that ad. A CountDownTimer ticks every 250 ms and checks the activity-scoped
 * ad view model. Once the ad is shown, its callback pops this destination and notifies the host
 * through ISplash. The timer is created in onResume and cancelled in onPause, and delay keeps the
 * remaining time, so a resumed splash continues instead of restarting.
 */
package com.dalvabex.stickmandrawanimation.ui.dialogs

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.advertisement.AdvertisementViewModel

class SplashScreen : DialogFragment() {
    interface ISplash{ fun closeSplashScreen() }

    /**
     * The host context must implement ISplash; the cast runs lazily on first use and otherwise
     * throws a ClassCastException naming the context.
     */
    internal val iSplashListener: ISplash by lazy {
        try {
            context as ISplash
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ISplash")
        }
    }
    internal val advertisementViewModel: AdvertisementViewModel by activityViewModels()

    /**
     * Countdown length in milliseconds, overwritten on each tick; e.g. pausing 1500 ms in leaves
     * about 2500, which the next onResume counts down from.
     */
    internal var delay: Long = 4000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Default)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(Build.VERSION.SDK_INT >= 21) {
            val window = dialog?.window
            window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.background)
            window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)
        }

        // Blocks dismissal by back press or outside taps, so the splash ends only through the
        // timer path.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_splash_screen, container, false)
    }

    /**
     * Assigned in onResume, which the lifecycle always runs before onPause cancels it.
     */
    private lateinit var timer: CountDownTimer

    override fun onResume() {
        super.onResume()
        timer = object : CountDownTimer(delay, 250) {
            override fun onFinish() {
                // When time runs out, the ad is requested whether or not it has loaded, and
                // navigation runs in its callback.
                advertisementViewModel.showInterstitial {
                    findNavController().popBackStack()
                    iSplashListener.closeSplashScreen()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                delay = millisUntilFinished
                // An ad that has already loaded ends the splash before the countdown expires.
                if(advertisementViewModel.isInterstitialLoaded) {
                    advertisementViewModel.showInterstitial {
                        findNavController().popBackStack()
                        iSplashListener.closeSplashScreen()
                    }
                }
            }

        }

        timer.start()
    }

    override fun onPause() {
        super.onPause()

        timer.cancel()
    }
}
