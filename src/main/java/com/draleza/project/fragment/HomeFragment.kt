/*
 * Shows the home screen's category grid in a staggered RecyclerView and sends a tapped category to
 * its screen. onViewCreated creates the adapters and spacing decoration and then fills the grid
 * with updateCategories, which also runs again on configuration change and through refresh or
 * updateActivityUi. Taps arrive in openCategory through the adapter callback, which indexes
 * categoryList, so the list has to be loaded by updateCategories before the first tap. A premium
 * flag read when the fragment is constructed lets a tap on the catalog category rebuild the list
 * and navigation once premium status has changed.
 */
package com.draleza.project.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ads.AdManager
import app.ui.binding.CategoryRecyclerBinding
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.craftGuide.activity.GuideMainActivity
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.activity.PixelArtActivity
import com.draleza.project.activity.SkinStealerActivity
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.DeviceUtils
import com.draleza.project.viewmodel.ContentListViewModel
import decoration.GridSpacingDecoration
import catalog.ItemLookup
import catalog.ProductCatalog
import model.CategoryItemData

class HomeFragment : ViewBindingFragment<CategoryRecyclerBinding>(R.layout.fragment_home) {
    private val tag = HomeFragment::class.java.simpleName
    private lateinit var previewAdapter: RecyclerViewAdapter
    private lateinit var categoryPreviewAdapter: RecyclerViewAdapter
    private lateinit var itemDecoration: GridSpacingDecoration
    private lateinit var categoryList: List<CategoryItemData>
    /**
     * Premium state as of the last build; openCategory compares it with the current value and
     * updates it when they differ.
     */
    private var savedFlag = AppPreferences.isPremium()

    lateinit var viewModel: ContentListViewModel

    private fun updateCategories() {
        Log.d(tag, "onUpdateCategory: ")

        // itemDecoration is only assigned in onViewCreated, so calls made before that, or while
        // the fragment is not added, do nothing and leave categoryList unset.
        if (isAdded && ::itemDecoration.isInitialized) {
            val categoryRecyclerView = binding.categoryRecyclerView
            categoryList = ItemLookup.getCategories()

            // The decoration and the layout manager both use the same column count, so the gaps
            // match the grid.
            itemDecoration.setSpanCount(DeviceUtils.getColumnCount(3, requireContext()))

            categoryPreviewAdapter.apply {
                this.viewType = RecyclerViewAdapter.categoryViewType()
                this.setItems(categoryList)
                this.setRecyclerView(categoryRecyclerView)

                this.layoutManager =
                    StaggeredGridLayoutManager(DeviceUtils.getColumnCount(3, requireContext()), RecyclerView.VERTICAL)

                // Removes the decoration added by the previous update so repeated refreshes don't
                // stack spacing; this handles at most one decoration, at index 0.
                if (categoryRecyclerView.itemDecorationCount != 0) categoryRecyclerView.removeItemDecorationAt(0)
                categoryRecyclerView.addItemDecoration(itemDecoration)

                categoryRecyclerView.adapter = this
            }
        }
    }





    private fun openPreview(position: Int) {
        // The position indexes the preview list directly, so a position outside its range throws.
        ItemLookup.getPreviewItems()[position].also { itemData ->
            (activity as MainActivity).openCategory(itemData.name)
        }

    }

    private fun openCategory(position: Int) {
        // Negative positions such as RecyclerView.NO_POSITION (-1) are ignored instead of indexing
        // the list.
        if (position < 0) return
        val categoryItemData = categoryList[position]
        // Only the catalog category with a changed premium state is intercepted; otherwise it
        // falls through to the when below like any other name.
        if (categoryItemData.name == ProductCatalog.getCategoryName()) {
            // Premium state changed since the list was built: rebuild it instead of opening the category
            if(AppPreferences.isPremium() != savedFlag) {
                savedFlag = AppPreferences.isPremium()
                refreshCategories()
                (requireActivity() as MainActivity).setUpNavigation()
                return
            }
        }

        when (categoryItemData.name) {
            "skin stealer" -> {
                context?.apply {
                    startActivity(Intent(getContext(), SkinStealerActivity::class.java))
                }
            }
            "craft" -> {
                context?.apply {
                    startActivity(Intent(getContext(), GuideMainActivity::class.java))
                }
            }
            "pixel art" -> {

                // An ad is shown on every other opening of pixel art
                if(AppPreferences.getOpenPixelArt() % 2 == 0){
                    // Casts the fragment's context to Activity, then starts PixelArtActivity right
                    // after requesting the ad; the ad callback is empty.
                    AdManager.showInterstitial(this.getContext() as Activity, {})
                    context?.apply {
                        startActivity(Intent(getContext(), PixelArtActivity::class.java))
                    }
                    return
                } else{
                    context?.apply {
                        startActivity(Intent(getContext(), PixelArtActivity::class.java))
                    }
                    return
                }

            }
            else -> (activity as MainActivity).openCategory(categoryItemData.name)
        }

    }


    private fun refreshCategories(){
        updateCategories()
    }

    /**
     * Rebuilds the grid, then sets the host activity's shared toolbar for the home screen: back
     * button, category menu and search hidden, coins shown.
     */
    override fun updateActivityUi() {
        refresh()
        activity?.apply {
            findViewById<View>(R.id.back_button).visibility = View.GONE
            findViewById<View>(R.id.category_menu_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.coins_layout)?.visibility = View.VISIBLE
            findViewById<View>(R.id.search_view)?.visibility = View.GONE
        }
    }

    fun refresh() {
        refreshCategories()
    }
    /**
     * Rebuilds the grid so that the column count and the decoration's span match the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(tag, "onConfigurationChanged")
        refreshCategories()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")

        viewModel = ContentListViewModel.getInstance()

        previewAdapter = RecyclerViewAdapter(this::openPreview)
        categoryPreviewAdapter = RecyclerViewAdapter(this::openCategory)

        // Must be created before refreshCategories, whose guard checks that this field is
        // initialized.
        itemDecoration = GridSpacingDecoration()

        refreshCategories()
        updateActivityUi()

        AnalyticsLogger.logEvent(requireContext(), "open_home_fragment")
    }

}
