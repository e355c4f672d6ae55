package com.fentero.patient

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cart.StandInProgram
import com.fentero.patient.ui.ExpressScriptsActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The program's start on the host (the README's start command, execution `start` of app/pom.xml; not a test): the
 * backend stand-in on a free loopback port with `backend.url` pointed at it, then the package's launch intent, its
 * activity and the activity that one starts, as on a device. Prints the first screen's class and texts, and draws its
 * window to target/start/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MyApplication::class,
    shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInProgram.start()
        @JvmStatic @AfterClass fun stopStandIn() = StandInProgram.stop()
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        println("start: ${activity.name}")
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun start() {
        AppHost.addHostFirebaseApp()
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The splash waits for the Branch session (a worker thread) and its 1 s delay.
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        val main = launch(shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofSeconds(1))

        val screen = AppHost.navHost(main as ExpressScriptsActivity).childFragmentManager.primaryNavigationFragment
        println("screen: ${screen?.javaClass?.name}")
        val window = main.window.decorView
        texts(window).forEach { println("text: $it") }
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(shot))
        val png = File("target/start/first-screen.png").absoluteFile.apply { parentFile.mkdirs() }
        png.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: $png")
    }
}
