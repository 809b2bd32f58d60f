package com.dalvabex.stickmandrawanimation.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvabex.stickmandrawanimation.databinding.ActivityMainBinding

/**
 * Activity that shows activity_main: the navigation host and the banner container below it.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Non-null from onCreate until onDestroy.
     */
    protected var binding: ActivityMainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
