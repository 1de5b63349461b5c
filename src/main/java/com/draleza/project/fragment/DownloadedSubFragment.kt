/*
 * Lists the downloaded files of one content type in a grid. onViewCreated takes the shared
 * MyFilesViewModel and asks it for the files of the lowercased page title. The callback hands the
 * list to updateContent, which either shows the empty text or builds a fresh adapter with the
 * downloaded view type, a grid layout and spacing decoration.
 */
package com.draleza.project.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.binding.BaseListBinding
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.LayoutManagerFactory
import com.draleza.project.viewmodel.MyFilesViewModel
import decoration.GridSpacingDecoration
import model.ContentItem
import java.util.Locale

class DownloadedSubFragment : ViewBindingFragment<BaseListBinding>(R.layout.fragment_sub_category) {
    private val tag = DownloadedSubFragment::class.java.simpleName
    private lateinit var decoration: GridSpacingDecoration
    lateinit var viewModel: MyFilesViewModel
    private fun updateContent(list: List<ContentItem>){
        Log.d(tag, "onUpdateContent")
        // An empty list shows the empty text instead of the progress bar.
        if (list.isEmpty()){
            binding.textView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        } else {
            val recyclerViewAdapter = RecyclerViewAdapter()
            recyclerViewAdapter.setItems(list)
            recyclerViewAdapter.setRecyclerView(binding.recyclerView)
            // Paging is turned off.
            recyclerViewAdapter.setLoadMoreEnabled(false)
            val rvSpacing = App.instance.resources
                .getDimensionPixelOffset(R.dimen.small_spacing)
            // requireContext throws IllegalStateException when the fragment is detached; the
            // update is then dropped and the progress bar stays as it was.
            try {
                val spanCount = DeviceUtils.getColumnCount(1, requireContext())
                decoration = GridSpacingDecoration().apply {
                    setSpacing(rvSpacing)
                    setSpanCount(spanCount)
                }
                recyclerViewAdapter.setViewType(RecyclerViewAdapter.downloadedViewType)
                recyclerViewAdapter.setLayoutManager(LayoutManagerFactory.create(spanCount))
                // Only the first decoration is attached, so repeated loads don't stack spacing; a
                // later decoration object is built but not added.
                if (binding.recyclerView.itemDecorationCount == 0)
                    binding.recyclerView.addItemDecoration(decoration)
                binding.recyclerView.adapter = recyclerViewAdapter
                binding.progressBar.visibility = View.GONE
            } catch (e: IllegalStateException) {
            }
        }
    }

    override fun updateActivityUi() {}

    /**
     * Locale.ROOT keeps the result independent of the device language; for example, a title Mods
     * gives mods.
     */
    fun getLowercaseType() = getTitle().lowercase(Locale.ROOT)

    /**
     * Needs viewModel set, which onViewCreated does just before calling this.
     */
    fun loadContent(){
        viewModel.loadFiles(requireActivity(),getLowercaseType()){
            updateContent(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")
        viewModel = MyFilesViewModel.getInstance()
        loadContent()
    }
}
