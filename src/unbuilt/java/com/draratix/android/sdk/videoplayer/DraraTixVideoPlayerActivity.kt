/*
 * Hosts the ad video player in a fragment activity. onCreate reads the video URL extra and
 * installs VideoPlayerFragmentFactory with it before super.onCreate. It then adds a
 * VideoPlayerFragment only if none with its tag is present. onPause and onResume report
 * BACKGROUNDED and INPROGRESS to the active ad's progress tracker from AdStateRegistry, on the
 * activity's main-scope coroutines, which are cancelled in onDestroy.
 */
package com.draratix.android.sdk.videoplayer

import adstate.AdStateRegistry
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dalvabex.stickmandrawanimation.R
import com.draratix.android.sdk.analytics.AdProgressState
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tracking.DefaultAdProgressTracker
import video.VideoPlayerFragment
import video.VideoPlayerFragmentFactory

internal class DraraTixVideoPlayerActivity : FragmentActivity(), CoroutineScope by MainScope() {

    /**
     * Skips reporting on the first onResume, which follows creation rather than a return from
     * background.
     */
    private var isFirstResume: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without the URL the factory cannot be built, so the activity finishes at once, still
        // calling super.onCreate first as an Activity must.
        val url = intent.getStringExtra("com.draratix.android.VIDEO_URL")
        if (url == null) {
            DraraTixLog.d("URL argument was not passed to DraraTixVideoPlayerActivity")
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Set before super.onCreate because that call restores fragments and needs the factory to
        // construct them with the URL.
        supportFragmentManager.fragmentFactory = VideoPlayerFragmentFactory(url)

        super.onCreate(savedInstanceState)

        // A recreated activity finishes rather than resuming playback.
        if (savedInstanceState != null) {
            finish()
        }

        setContentView(R.layout.draratix_video_layout)
        
        // check if the video fragment is already added
        supportFragmentManager.findFragmentByTag(VideoPlayerFragment::class.java.simpleName) as VideoPlayerFragment?
            ?: run {
                // add the video fragment
                val fragment = supportFragmentManager.fragmentFactory.instantiate(
                    VideoPlayerFragment::class.java.classLoader!!,
                    VideoPlayerFragment::class.java.name
                )
                // The tag is the class simple name, matching the lookup above, so the fragment is
                // not added twice.
                supportFragmentManager.beginTransaction()
                    .add(R.id.draratix_video_player_parent, fragment, VideoPlayerFragment::class.java.simpleName)
                    .commit()
                fragment as VideoPlayerFragment
            }
    }

    override fun onDestroy() {
        // Cancels coroutines launched by the pause and resume handlers so none outlive the
        // activity.
        cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // No backgrounded report is sent when the activity is closing for good.
        if (isFinishing) {
            return
        }

        // A null anywhere along the chain skips the update.
        launch {
            (AdStateRegistry.activeAd?.viewController?.adProgressTracker as DefaultAdProgressTracker?)
                ?.updateAdProgressState(AdProgressState.BACKGROUNDED)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            return
        }

        // Reports INPROGRESS when returning from background, pairing with the BACKGROUNDED report
        // from onPause.
        launch {
            (AdStateRegistry.activeAd?.viewController?.adProgressTracker as DefaultAdProgressTracker?)
                ?.updateAdProgressState(AdProgressState.INPROGRESS)
        }
    }
}
