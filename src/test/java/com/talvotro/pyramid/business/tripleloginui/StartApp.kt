package com.talvotro.pyramid.business.tripleloginui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under its host, Robolectric: builds the launcher Activity, lets it run and prints
 * what the screen shows. Run by the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(TriLoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(activity.findViewById(android.R.id.content)!!, "")
    }

    private fun show(view: View, indent: String) {
        if (view.visibility == View.GONE) return
        val id = if (view.id > 0) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.let { " \"${it.text}\"" + (it.hint?.let { h -> " hint \"$h\"" } ?: "") } ?: ""
        val states = listOfNotNull(
            "invisible".takeIf { view.visibility == View.INVISIBLE },
            "disabled".takeIf { !view.isEnabled },
            "focused".takeIf { view.isFocused },
            (view as? CompoundButton)?.let { if (it.isChecked) "checked" else "unchecked" },
        )
        println(indent + view.javaClass.simpleName + id + text + (if (states.isEmpty()) "" else " $states"))
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
