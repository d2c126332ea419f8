/*
 * Checks the topic screens. On each screen with numbered paragraphs, the views par1 to parN must
 * be filled and shown, and the share and copy buttons must both give the same text built from
 * them. The other two tests cover a screen with one plain text and the contact screen.
 */
package com.lorretia.anticancerfund

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TopicsTest {
    @Test
    fun topicScreensShareAndCopyTheirParagraphs() {
        val screens = mapOf(
            BreastCancer::class.java to 5, BreastCancer2::class.java to 3, BreastCancer3::class.java to 5,
            BreastCancer4::class.java to 11, BreastCancer5::class.java to 4, BreastCancer6::class.java to 3,
            BreastCancer7::class.java to 3
        )
        for ((type, count) in screens) {
            val screen = start(type)
            // The ids are looked up by name, so each screen needs views named par1 up to its count
            // in the map.
            val paragraphs = (1..count).map {
                val id = screen.resources.getIdentifier("par$it", "id", screen.packageName)
                screen.findViewById<TextView>(id).text.toString()
            }
            assertTrue(paragraphs.all { it.isNotEmpty() && screen.shows(it) })
            // The expected text is a fixed header line, each paragraph, a separator line and a
            // fixed footer line, all joined by newlines.
            val text = (listOf("التوعية بسرطان الثدي") + paragraphs + "___________" + "تطبيق التوعية بسرطان الثدي")
                .joinToString("\n")

            screen.click(R.id.butChar)
            val shared = screen.chosen()
            assertEquals(Intent.ACTION_SEND, shared.action)
            // The subject is the first paragraph followed directly by a fixed suffix, with no
            // separator between them.
            assertEquals(paragraphs[0] + "تحميل تطبيق التوعية بسرطان الثدي .. ", shared.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals(text, shared.getStringExtra(Intent.EXTRA_TEXT))

            screen.click(R.id.butCopy)
            val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("تم النسخ الى الحافظة", ShadowToast.getTextOfLatestToast())

            // The menu is built into the toolbar's own menu and must report true so that it is
            // shown.
            assertTrue(screen.onCreateOptionsMenu(screen.findViewById<Toolbar>(R.id.toolbar).menu))
            screen.pressUp()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun plainTopicShowsItsText() {
        val screen = start(BreastCancer8::class.java)
        assertTrue(screen.shows(screen.getString(R.string.bc8_text)))
        screen.pressUp()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun contactDialsAndMails() {
        val screen = start(BreastCancer9::class.java)
        screen.click(R.id.GoTellA)
        val dial = screen.started()
        // Phone links use ACTION_DIAL, which opens the dialer with the number filled in rather
        // than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15550100001", dial.dataString)

        screen.click(R.id.GoEmailA)
        val mail = screen.chosen()
        // The message/rfc822 type limits the chooser to apps that handle mail.
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf("info@anticancer.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        screen.pressUp()
        assertTrue(screen.isFinishing)
    }
}
