/*
 * Inflates 34 layouts with DataBindingUtil under a MaterialComponents theme. For each layout it
 * checks four things: the exact binding class the mapper creates, that this binding is also an
 * instance of the base type the screens cast it to, that every public instance field is set
 * (recursing into nested bindings), and that the binding is registered on its root view. Each row
 * of the table is one layout with its expected class and base.
 */
package com.draleza.project

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import app.ui.binding.*
import com.draleza.addonsforminecraftpe.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingsTest {
    // layout -> class the mapper creates -> base the screens cast it to
    private val table = listOf(
        Triple(R.layout.activity_guide_category, binding.ActivityGuideCategoryBinding::class.java, ViewDataBinding::class.java),
        Triple(R.layout.activity_guide_main, binding.ActivityGuideMainBinding::class.java, ViewDataBinding::class.java),
        Triple(R.layout.activity_guide_search, binding.ActivityGuideSearchBinding::class.java, ViewDataBinding::class.java),
        Triple(R.layout.activity_item, binding.ActivityItemBinding::class.java, ViewDataBinding::class.java),
        Triple(R.layout.activity_item_builder, binding.ActivityItemBuilderBinding::class.java, ViewDataBinding::class.java),
        Triple(R.layout.activity_search, RecyclerPageBindingImpl::class.java, EmptyListBinding::class.java),
        Triple(R.layout.activity_skin, ContentPreviewBinding::class.java, SkinPreviewBindingBase::class.java),
        Triple(R.layout.activity_skin_stealer, ActivitySkinStealerBindingImpl::class.java, ActivitySkinStealerBinding::class.java),
        Triple(R.layout.fragment_category, binding.FragmentCategoryBinding::class.java, MainPagerBinding::class.java),
        Triple(R.layout.fragment_guide_category, binding.FragmentGuideCategoryBinding::class.java, ViewDataBinding::class.java),
        Triple(R.layout.fragment_home, CategoryRecyclerBindingImpl::class.java, CategoryRecyclerBinding::class.java),
        Triple(R.layout.fragment_instruction_building, LargeCardGridBinding::class.java, NineCardsBinding::class.java),
        Triple(R.layout.fragment_instructions_bundles, MediumCardGridBinding::class.java, CardGridBindingBase::class.java),
        Triple(R.layout.fragment_instructions_maps, FourCardBindingImpl::class.java, CompactCardGridBindingBase::class.java),
        Triple(R.layout.fragment_instructions_pixel_art, CardGridBindingImpl::class.java, CardGridBinding::class.java),
        Triple(R.layout.fragment_instructions_skin_stealer, binding.FragmentInstructionsSkinStealerBinding::class.java, SkinStealerInstructionBinding::class.java),
        Triple(R.layout.fragment_item, DetailBinding::class.java, FragmentItemBinding::class.java),
        Triple(R.layout.fragment_mods_instruction, FragmentModsInstructionBinding::class.java, BaseCardsBinding::class.java),
        Triple(R.layout.fragment_my_files, CategoriesBinding::class.java, TabbedCategoriesBinding::class.java),
        Triple(R.layout.fragment_packs_instr, binding.FragmentPacksInstrBinding::class.java, PacksInstructionBinding::class.java),
        Triple(R.layout.fragment_pixel_art, GenerateImageBindingImpl::class.java, GenerateImageBinding::class.java),
        Triple(R.layout.fragment_pixel_art_instr, binding.FragmentPixelArtInstrBinding::class.java, ThreeCardsBinding::class.java),
        Triple(R.layout.fragment_search, ListWithEmptyBindingImpl::class.java, FragmentSearchBinding::class.java),
        Triple(R.layout.fragment_seeds_instr, CardsGridBindingImpl::class.java, CardsGridBinding::class.java),
        Triple(R.layout.fragment_servers_instr, SmallCardGridBinding::class.java, CardsListBinding::class.java),
        Triple(R.layout.fragment_settings, SettingsBinding::class.java, LinearListBindingBase::class.java),
        Triple(R.layout.fragment_skin, MediaPreviewBindingImpl::class.java, MediaPreviewBinding::class.java),
        Triple(R.layout.fragment_skins_instr, binding.FragmentSkinsInstrBinding::class.java, SixCardBinding::class.java),
        Triple(R.layout.fragment_store, binding.FragmentStoreBinding::class.java, RecyclerBannerBaseBinding::class.java),
        Triple(R.layout.fragment_store_new, RecyclerScrollBinding::class.java, ScrollBindingBase::class.java),
        Triple(R.layout.fragment_sub_category, RecyclerFragmentBinding::class.java, BaseListBinding::class.java),
        Triple(R.layout.fragment_textures_instr, binding.FragmentTexturesInstrBinding::class.java, TexturesInstructionBinding::class.java),
        Triple(R.layout.fragment_view_pager, MainTabsBinding::class.java, BaseBannerBinding::class.java),
        Triple(R.layout.layout_loading_progress, DownloadingProgressBindingImpl::class.java, DownloadingProgressBinding::class.java),
    )

    /** Every public field of a binding (and of the bindings it includes) holds a view. */
    private fun assertFieldsSet(name: String, b: Any) {
        // fields lists the public fields, inherited ones included.
        for (f in b.javaClass.fields) {
            // Static fields belong to the class, not to this inflated binding.
            if (Modifier.isStatic(f.modifiers)) continue
            val v = f.get(b)
            // The message, for example "fragment_home.someView", names the layout and the path to
            // the missing view.
            assertNotNull("$name.${f.name}", v)
            // Included bindings and TabLayoutBinding are checked the same way, as deep as their
            // nesting goes.
            if (v is ViewDataBinding || v is ViewBinding || v is TabLayoutBinding) assertFieldsSet("$name.${f.name}", v)
        }
    }

    @Test
    fun inflateReturnsMappedBindingWithAllViews() {
        // MaterialComponents widgets check the theme when they are created and throw without a
        // suitable one.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        // Fixes the count at 34, so dropping a row from the table fails here instead of quietly
        // testing less.
        assertEquals(34, table.size)
        for ((layout, type, base) in table) {
            val name = context.resources.getResourceEntryName(layout)
            // With a null parent and no attach, the root comes back detached.
            val b = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(name, b)
            // Exact class equality, so a subclass of the expected type fails.
            assertEquals(name, type, b.javaClass)
            // The base check is separate, since the mapped class differs from the base the screens
            // cast to.
            assertTrue(name, base.isInstance(b))
            assertFieldsSet(name, b)
            // Getting the same binding back from the root shows that inflation tagged the root
            // with it.
            assertEquals(name, b, DataBindingUtil.getBinding<ViewDataBinding>(b.root))
        }
    }
}
