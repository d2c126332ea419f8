/*
 * Shows a one-time intro before MainActivity. A SharedPreferences flag decides whether the intro
 * is skipped. Otherwise a fullscreen three-page ViewPager is shown with synced tabs. The Next
 * button, the Skip link and tab selection move through the pages, and reaching index 2 calls
 * loadLastScreen to reveal the Get Started button. Pressing that button opens MainActivity and
 * saves the flag, so later launches go straight there.
 */
package com.lorretia.anticancerfund.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode

import com.google.android.material.tabs.TabLayout
import com.lorretia.anticancerfund.MainActivity
import com.lorretia.anticancerfund.R
import kotlinx.android.synthetic.main.activity_started.*

class StartedActivity : AppCompatActivity() {
    var position: Int = 0
    var mActionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() does not return from onCreate, so the window and layout setup below still runs
        // for this instance.
        if (restorePrefData()) {
            var intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        // This must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_started)



        // The order of addition sets the page indices: AFragment 0, BFragment 1, DFragment 2.
        // Index 2 is the last page that the handlers below test for.
        var adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(AFragment())
        adapter.addFragment(BFragment())
        adapter.addFragment(DFragment())
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabTextColors(
            Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")
        )

        CFragment()









        btn_next.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Example: on page 1, position becomes 2, the pager moves to the last page, and
                // the check below calls loadLastScreen.
                position = viewPager.currentItem
                if (position < 3) {
                    position++
                    viewPager.currentItem = position
                }
                if (position == 2) {
                    loadLastScreen()
                }
            }

        })
        btn_get_started.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                var intent = Intent(this@StartedActivity, MainActivity::class.java)
                startActivity(intent)
                savePrefsData()
                finish()
            }

        })

        tv_skip.setOnClickListener(object : View.OnClickListener {
            // Because setupWithViewPager links the tabs to the pager, this also selects tab 2, and
            // the tab listener then reveals the Get Started button.
            override fun onClick(v: View?) { viewPager.currentItem = 2 }

        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The !! assertion throws if a null tab is ever passed.
                if (tab!!.position == 2) {
                    position++
                    loadLastScreen()
                }
            }
        })

    }

    // Swaps the navigation controls for the Get Started button, attaching button_animation to it.
    fun loadLastScreen() {
        btn_get_started.animation = AnimationUtils.loadAnimation(this, R.anim.button_animation)
        btn_get_started.visibility = View.VISIBLE
        tabLayout.visibility = View.INVISIBLE
        btn_next.visibility = View.INVISIBLE
        tv_skip.visibility = View.INVISIBLE

    }

    // This defaults to false when the flag was never saved, so the first launch shows the intro.
    private fun restorePrefData(): Boolean {
        var myPrefs = applicationContext
            .getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        return myPrefs.getBoolean("isIntroOpnend", false)
    }

    private fun savePrefsData() {
        var myPrefs = applicationContext
            .getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        var editor = myPrefs.edit()
        editor.putBoolean("isIntroOpnend", true)
        // commit writes synchronously before finish() runs, and its boolean result is ignored.
        editor.commit()
    }


}
