/*
 * Drives the two about screens under Robolectric and checks, from the intents each tap starts,
 * where their links lead. Each test starts a screen with start, taps views with click, then reads
 * the intent the tap queued with started, or the intent wrapped in a chooser with chosen.
 */
package com.lorretia.anticancerfund

import android.content.Intent
import android.content.pm.PackageInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutTheDeveloperShowsItsText() {
        val screen = start(About::class.java)
        assertTrue(screen.shows(screen.getString(R.string.about_dev_text)))
        screen.pressUp()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aboutTheAppOpensItsLinks() {
        val screen = start(AboutApp::class.java)
        val views = mapOf(
            R.id.id_l1 to "https://play.google.com/store/apps/details?id=com.lorretia.anticancerfund",
            R.id.id_l2 to "https://play.google.com/store/apps/details?id=com.lorretia.anticancerfund",
            R.id.GoTell to "tel:+10000000000",
            R.id.GoNet to "https://devsite.example"
        )
        // Each started() takes that click's intent off the queue, so each pass compares the URI of
        // its own view.
        for ((id, uri) in views) {
            screen.click(id)
            assertEquals(uri, screen.started().dataString)
        }
        screen.click(R.id.GoWhatsapp)
        // Only the prefix is pinned, so the message text after text= can change without breaking
        // this check.
        assertTrue(screen.started().dataString!!.startsWith("https://api.whatsapp.com/send?phone=+10000000000&text="))

        screen.click(R.id.GoEmail)
        val mail = screen.chosen()
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("contact@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        screen.pressUp()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun facebookOpensTheAppWhenInstalledElseTheBrowser() {
        val screen = start(AboutApp::class.java)
        // With no Facebook package installed, the tap falls back to the plain web page.
        screen.click(R.id.GoFacebook)
        assertEquals("https://www.facebook.com/examplepage", screen.started().dataString)

        val facebook = PackageInfo().apply { packageName = "com.facebook.katana" }
        facebook.versionCode = 3002850
        shadowOf(screen.packageManager).installPackage(facebook)
        screen.click(R.id.GoFacebook)
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplepage", screen.started().dataString)

        // Reinstalling under the same package name with a versionCode one below 3002850 switches
        // the link to the page form.
        facebook.versionCode = 3002849
        shadowOf(screen.packageManager).installPackage(facebook)
        screen.click(R.id.GoFacebook)
        assertEquals("fb://page/examplepage", screen.started().dataString)
    }
}
