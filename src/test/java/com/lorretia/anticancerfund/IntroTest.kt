/*
 * Walks the intro pager started from the launcher intent. Its last page must swap the paging
 * controls for the get-started button, which opens home and ends the intro for good.
 */
package com.lorretia.anticancerfund

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lorretia.anticancerfund.fragment.StartedActivity
import com.lorretia.anticancerfund.fragment.ViewPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    private fun StartedActivity.page(): CharSequence {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // Reads the current page by asking the adapter for that position's fragment, so each intro
        // page's root view must be a TextView.
        return ((pager.adapter as ViewPagerAdapter).getItem(pager.currentItem).view as TextView).text
    }

    private fun StartedActivity.assertLastScreen() {
        // Position 2 is the last of the three pages, the one showing page_d.
        assertEquals(2, findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(getString(R.string.page_d), page())
        assertEquals(View.VISIBLE, findViewById<View>(R.id.btn_get_started).visibility)
        for (id in listOf(R.id.tabLayout, R.id.btn_next, R.id.tv_skip)) {
            assertEquals(View.INVISIBLE, findViewById<View>(id).visibility)
        }
    }

    @Test
    fun nextWalksThePagesAndGetStartedOpensHomeForGood() {
        val intro = launchFromLauncher() as StartedActivity
        assertEquals(intro.getString(R.string.page_a), intro.page())
        intro.click(R.id.btn_next)
        assertEquals(intro.getString(R.string.page_b), intro.page())
        // get-started stays GONE on the middle page and turns VISIBLE only on the last.
        assertEquals(View.GONE, intro.findViewById<View>(R.id.btn_get_started).visibility)
        intro.click(R.id.btn_next)
        intro.assertLastScreen()

        intro.click(R.id.btn_get_started)
        assertEquals(MainActivity::class.java.name, intro.started().component!!.className)
        assertTrue(intro.isFinishing)

        // A second launch in the same test reaches the intro screen again, which at once forwards
        // to MainActivity and finishes, so the get-started choice outlives the first activity.
        val again = launchFromLauncher()
        assertEquals(MainActivity::class.java.name, again.started().component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun skipJumpsToTheLastPage() {
        val intro = launchFromLauncher() as StartedActivity
        intro.click(R.id.tv_skip)
        intro.assertLastScreen()
    }
}
