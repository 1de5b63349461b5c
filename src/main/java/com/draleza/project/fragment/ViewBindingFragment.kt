package com.draleza.project.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class ViewBindingFragment(private val layoutId: Int) :
    BaseFragment() {
    lateinit var viewBinding: ViewDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root. Reading
        // viewBinding before this point throws.
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        return viewBinding.root
    }
}
