package com.draleza.project.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.draleza.addonsforminecraftpe.R

/** The pixel art screen (layout fragment_pixel_art). */
class PixelArtActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.fragment_pixel_art)
    }
}
