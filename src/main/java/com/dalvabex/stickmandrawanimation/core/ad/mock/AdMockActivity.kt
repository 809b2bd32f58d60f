package com.dalvabex.stickmandrawanimation.core.ad.mock

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvabex.stickmandrawanimation.core.ad.databinding.ActivityAdMockBinding

/**
 * The mock ad screen: shows the ad type passed in the intent and reports the skip button's click
 * to the callback registered last, then closes.
 */
class AdMockActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdMockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.adTextView.text = intent.getStringExtra(AD_TEXT_KEY)
        binding.skipAdButton.setOnClickListener {
            adMockCallback?.onClickNext()
            finish()
        }
    }

    companion object {
        private const val AD_TEXT_KEY = "AD_TEXT_KEY"

        private var adMockCallback: AdMockCallback? = null

        fun setAdMockCallback(callback: AdMockCallback) {
            adMockCallback = callback
        }
    }
}
