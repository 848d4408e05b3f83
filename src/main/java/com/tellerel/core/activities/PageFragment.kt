/*
 * Fragment whose whole view is a centred 18sp TextView showing its "text" argument; it must be
 * created through newInstance, since requireArguments throws when no arguments were set.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A plain page that shows what it was opened with. */
class PageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            // Read on each view creation, so the text comes back with the restored arguments.
            text = requireArguments().getString("text")
        }

    companion object {
        fun newInstance(text: String) = PageFragment().apply {
            arguments = Bundle().apply { putString("text", text) }
        }
    }
}
