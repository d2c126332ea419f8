package com.lorretia.anticancerfund

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers: start a screen, tap a view as a user does, and read what it started. */
fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

/**
 * Clicks, dialogs and starts are queued on the main looper; idle runs them so checks see the
 * result.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/**
 * Pops the oldest unread started intent, and fails if nothing was started.
 */
fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

/** The intent that a chooser started by this screen offers. */
fun Activity.chosen(): Intent = started().getParcelableExtra(Intent.EXTRA_INTENT)!!

/** Taps the toolbar's navigation (up) arrow. */
fun Activity.pressUp() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
    idle()
}

/**
 * Matches views whose text contains the string, ignoring case, and counts only those shown.
 */
fun Activity.shows(text: String) =
    ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .any { it.isShown }
