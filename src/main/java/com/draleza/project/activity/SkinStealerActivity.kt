package com.draleza.project.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.draleza.addonsforminecraftpe.R

/** The skin stealer screen (layout activity_skin_stealer); its toolbar's back button closes it. */
class SkinStealerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(this, R.layout.activity_skin_stealer)
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
    }
}
