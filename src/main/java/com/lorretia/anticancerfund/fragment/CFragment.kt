/*
 * Inflates the fragment_c layout as this fragment's view, passing false so the view is not
 * attached to the container itself; the fragment manager attaches it instead.
 */
package com.lorretia.anticancerfund.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorretia.anticancerfund.R

class CFragment : Fragment() {
    /**
     * Nothing in this class assigns this, and reading a lateinit property before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_c, container, false)
    }
}
