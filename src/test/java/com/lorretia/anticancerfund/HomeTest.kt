/*
 * Checks the home screen's taps: each tile or link opens its own screen class, share offers a
 * chooser, and close or back asks through a dialog before leaving. Intents are read in click order
 * from the queue that started() drains.
 */
package com.lorretia.anticancerfund

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun tilesAndLinksOpenTheirScreens() {
        val home = start(MainActivity::class.java)
        val screens = mapOf(
            R.id.id_1 to BreastCancer::class.java, R.id.id_3 to BreastCancer2::class.java,
            R.id.id_33 to BreastCancer3::class.java, R.id.id_10 to AboutApp::class.java,
            R.id.id_alarm to AlarmManager::class.java, R.id.id_4 to About::class.java,
            R.id.id_2 to BreastCancer4::class.java, R.id.id_6 to BreastCancer5::class.java,
            R.id.id_66 to BreastCancer6::class.java, R.id.id_8 to BreastCancer8::class.java,
            R.id.id_9 to BreastCancer9::class.java, R.id.id_5 to BreastCancer7::class.java
        )
        for ((id, screen) in screens) {
            home.click(id)
            val opened = home.started()
            assertEquals(screen.name, opened.component!!.className)
            // These two tiles must also carry my_nam: 2 for BreastCancer2 and 4 for BreastCancer3.
            if (id == R.id.id_3) assertEquals("2", opened.getStringExtra("my_nam"))
            if (id == R.id.id_33) assertEquals("4", opened.getStringExtra("my_nam"))
        }
    }

    @Test
    fun shareOffersTheAppLink() {
        val home = start(MainActivity::class.java)
        home.click(R.id.id_share)
        val shared = home.chosen()
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The share text must end with the app's store link, and whatever comes before it is not
        // pinned.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=com.lorretia.anticancerfund"))
    }

    @Test
    fun closeAndBackAskBeforeLeaving() {
        val home = start(MainActivity::class.java)
        home.click(R.id.id_close)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // idle() runs what the button click posted to the main looper, so the dismissal and any
        // finish have happened before the check. The negative button must leave the screen open.
        idle()
        assertFalse(home.isFinishing)

        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Back goes through the same dialog. The positive button shows the farewell toast and
        // finishes the screen.
        idle()
        assertEquals("  وداعاً  ", ShadowToast.getTextOfLatestToast())
        assertTrue(home.isFinishing)
    }
}
