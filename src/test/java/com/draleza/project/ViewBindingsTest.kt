/*
 * Inflates each listed view binding with a themed inflater and uses reflection to check that its
 * root and every public instance field are non-null. A null field means a view the binding expects
 * did not bind. The main layout test also checks where the coordinator child, toolbar and app bar
 * sit, and binds the toolbar, app bar and tab layout on their own.
 */
package com.draleza.project

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.draleza.addonsforminecraftpe.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    /**
     * Wrapped in AppTheme so themed attributes resolve while the layouts inflate.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun assertAllFieldsSet(binding: Any) {
        val cls = binding.javaClass
        assertNotNull(cls.simpleName, cls.getMethod("getRoot").invoke(binding))
        // Static fields are skipped; a null field fails with Class.field as the message.
        cls.fields.filter { !Modifier.isStatic(it.modifiers) }
            .forEach { assertNotNull("${cls.simpleName}.${it.name}", it.get(binding)) }
    }

    @Test
    fun everyViewBindingInflatesItsLayoutWithAllViews() {
        // Each class's static inflate(LayoutInflater) is called by reflection with a null
        // receiver.
        listOf(
            app.ui.binding.AboutActivityBinding::class.java,
            app.ui.binding.ActivitySplashBinding::class.java,
            app.ui.binding.DialogNotificationBinding::class.java,
            app.ui.binding.DialogPremiumBinding::class.java,
            app.ui.binding.DialogTermOfUseBinding::class.java,
            app.ui.binding.DialogThemeBinding::class.java,
            app.ui.binding.DialogVersionsBinding::class.java,
            app.ui.binding.InstructionsBinding::class.java,
            app.ui.binding.LicencesBinding::class.java,
            app.ui.binding.PdfViewBinding::class.java,
            app.ui.binding.ProposalInterstitialAdBinding::class.java,
            app.ui.binding.ReceivedCoinsDialogBinding::class.java,
            app.ui.binding.ReportDialogBinding::class.java,
            databinding.DialogReviewBinding::class.java,
            databinding.DialogStoreBonusCoinsBinding::class.java,
            binding.DialogNotEnoughCoinsBinding::class.java,
        ).forEach { assertAllFieldsSet(it.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)) }
    }

    @Test
    fun mainLayoutHoldsTheHostViewsAndIncludes() {
        val main = app.ui.binding.MainBinding.inflate(inflater)
        assertAllFieldsSet(main)
        // coordinatorChild is nullable in the binding, but here it must exist and sit directly in
        // a CoordinatorLayout.
        assertTrue(main.coordinatorChild!!.parent is CoordinatorLayout)
        val toolbarView = main.root.findViewById<View>(R.id.toolbar)
        assertTrue(toolbarView.parent === main.root.findViewById<AppBarLayout>(R.id.app_bar))
        val toolbar = app.ui.binding.ToolbarBinding.bind(toolbarView)
        // Every field of the toolbar binding, static ones included, must be set.
        toolbar.javaClass.fields.forEach { assertNotNull(it.name, it.get(toolbar)) }
        // the activity finds the toolbar's buttons, not the SearchView's inner views of the same id
        assertTrue(main.root.findViewById<View>(R.id.search_button) === toolbar.searchButton)
        // Inflated without a parent, so each layout is bound from its own root.
        fun root(layout: Int) = inflater.inflate(layout, null, false)
        assertNotNull(app.ui.binding.AppBarBinding.bind(root(R.layout.app_bar)).appBarLayout)
        assertNotNull(app.ui.binding.TabLayoutBinding.bind(root(R.layout.tab_layout)).tabLayout)
    }
}
