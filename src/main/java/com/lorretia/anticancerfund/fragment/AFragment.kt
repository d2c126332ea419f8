package com.lorretia.anticancerfund.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorretia.anticancerfund.R

/**
 * Intro page inflated from fragment_a without attaching it to the container.
 */
class AFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // False returns the page itself; the fragment manager adds it to the container, so
        // attaching it here would add it twice.
        return inflater.inflate(R.layout.fragment_a, container, false)
    }
}
