package app.norremex

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until get gives a value: flows answer from Dispatchers.IO through Main. */
fun <T : Any> pollMainLooper(get: () -> T?): T {
    repeat(2000) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("nothing arrived")
}
