/*
 * Boots the real app against a local MagicServer, lets the splash run out, prints the destination
 * shown and renders the window into a 1080 by 1920 PNG. Native graphics mode makes draw produce
 * real pixels into the bitmap.
 */
package com.dalvabex.stickmandrawanimation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.stubs.MagicServer
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: the app in its host. Not a test of its own (surefire's default
 * patterns leave it out); run it with -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    /**
     * The server is started before the app launches so its URL exists while the app runs, and use
     * closes it when the method returns, even if a step throws.
     */
    @Test
    fun run() = MagicServer().start().use { magic ->
        println("Frame generation stand-in: ${magic.url}")
        val app = RuntimeEnvironment.getApplication() as StickmanApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        val destination = nav.currentDestination
        // The label is null when the destination declares none, so the resource entry name of its
        // id is printed instead.
        println("Screen shown: ${destination?.label ?: app.resources.getResourceEntryName(destination!!.id)}")

        val root: View = activity.window.decorView
        // The decor view has no real screen here, so it is measured and laid out with exact 1080
        // by 1920 specs before drawing; otherwise it may have no size and draw nothing.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the picture lands under target in
        // whatever directory the build runs from.
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }
}
