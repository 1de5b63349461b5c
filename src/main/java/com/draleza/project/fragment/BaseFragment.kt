/*
 * Fragment base that reads a title argument, makes subclasses refresh the host activity's UI, and
 * builds instances by reflection with optional arguments.
 */
package com.draleza.project.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    fun getTitle(): String {
        // Returns an empty string when the key is absent, and throws if no arguments were set.
        return requireArguments().getString("title", "")
    }

    abstract fun updateActivityUi()

    companion object {
        fun create(clazz: Class<*>, b: Bundle?): BaseFragment {
            var fragment: BaseFragment? = null
            try {
                fragment = clazz.newInstance() as BaseFragment
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (fragment != null && b != null) {
                fragment.setArguments(b)
            }
            return fragment!!
        }
    }
}
