package com.sms.messages.messanger.mmsmessages

import android.graphics.Bitmap
import android.graphics.Canvas

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

import java.io.File

import localserver.LocalApiServer

/**
 * The start command (see README): the manifest's application, then its launcher activity, on a new device or, with
 * -Dstart.device=ready, on one that has granted everything and holds the messages of seed-sms.csv; the app's
 * server is the local stand-in, and what it received is printed at the end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        TestDevice.installStores()
        LocalApiServer.start(app.getString(R.string.api_base_url), null)
        if (System.getProperty("start.device") == "ready") {
            TestDevice.setUp(app)
            TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        }
        val activity = TestDevice.launch(app)
        val root = activity.window.decorView
        println("Activity shown: ${activity.javaClass.name}")
        TestDevice.visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
        Thread.sleep(1000)
        LocalApiServer.received().forEach { println("Server received: ${it.method} ${it.path}") }
        LocalApiServer.stop()
    }
}
