package com.lorretia.anticancerfund

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The host's part: Robolectric stands in for the phone. Starts the launcher activity that the
 * package manager resolves from the manifest, as the phone does, and prints what its screen shows.
 * Run by `mvn -q test -Dtest=HostStart`; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class HostStart {
    @Test
    fun start() {
        val activity = launchFromLauncher()
        println("Started: " + activity.javaClass.name)
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // Only text on screen counts: shown, with a visible area, and not empty.
        if (view is TextView && view.isShown && view.getGlobalVisibleRect(Rect()) && view.text.isNotEmpty()) {
            println(view.text)
        }
        // Walks the whole tree depth first, so texts print in layout order.
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}

/** Starts and shows the activity that the launcher's intent resolves to. */
fun launchFromLauncher(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // The intent comes from the manifest's launcher entry; !! fails the run if none is declared.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() runs create, start and resume and makes the window visible, as a real launch does.
    return Robolectric.buildActivity(type, intent).setup().get()
}
