/*
 * Hosts InstructionFragment in a bare AppCompatActivity, passing the maps instructions layout as
 * its "id" argument, and waits through BucketRule until every progress bar in the layout is gone.
 * It then checks that the layout has four bars and that all four screenshot views received
 * drawables fetched from the stub server.
 */
package com.draleza.project.fragment

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui.binding.CompactCardGridBindingBase
import androidx.databinding.DataBindingUtil
import com.draleza.addonsforminecraftpe.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstructionFragmentTest {
    @get:Rule val bucket = BucketRule()

    @Test
    fun loadsTheScreenshotsOfTheGivenContentType() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BaseFragment.create(InstructionFragment::class.java, bundleOf("id" to R.layout.fragment_instructions_maps))
        // commitNow creates the view at once, so the binding can be fetched from it on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = DataBindingUtil.getBinding<CompactCardGridBindingBase>(fragment.requireView())!!
        val images = listOf(binding.imageView1, binding.imageView2, binding.imageView3, binding.imageView4)
        // A lambda re-reads the children on each call, because the bars change while the downloads
        // run.
        val bars = { (0 until binding.rootLayout.childCount).map { binding.rootLayout.getChildAt(it) }.filterIsInstance<ProgressBar>() }
        bucket.await { bars().all { it.visibility == View.GONE } }
        // The await above does not fail on timeout; these assertions do, if fewer than four bars
        // exist or any image stayed empty.
        assertEquals(4, bars().size)
        assertEquals(listOf(true, true, true, true), images.map { it.drawable != null })
    }
}
