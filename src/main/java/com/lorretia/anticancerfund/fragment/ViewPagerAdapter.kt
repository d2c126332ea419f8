/*
 * Feeds the pager fragments from a list, in the order they were added. getCount reports the list
 * size and getItem returns the fragment at that index, so fragments must be added before the pager
 * reads the adapter.
 */
package com.lorretia.anticancerfund.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class ViewPagerAdapter(fragManager: FragmentManager) : FragmentPagerAdapter(fragManager) {

    var fragments: ArrayList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment {

        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position)
    }

    override fun getCount(): Int {

        return fragments.size
    }
}
