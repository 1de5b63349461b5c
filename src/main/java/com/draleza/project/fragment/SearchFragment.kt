/*
 * Shows a searchable, priority-sorted grid of content items for one category, driven by the
 * activity's toolbar SearchView. onViewCreated resolves the category from the "id" argument, makes
 * this fragment the SearchView's query listener, builds the grid and hides unrelated toolbar
 * controls. Text changes go to SearchListViewModel, whose LiveData from loadItems feeds
 * updateSearchItemData, which sorts the items, drops "skins" items and toggles the empty text and
 * progress bar. setUpView reads item, so the argument lookup has to run before it. An IO scope
 * checks connectivity on resume and is cancelled in onDestroy.
 */
package com.draleza.project.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import app.styles.AdsPolicy
import androidx.appcompat.R as AppCompatR
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.LayoutManagerFactory
import com.draleza.project.util.NetworkUtil
import com.draleza.project.util.ToolbarUtil
import com.draleza.project.viewmodel.SearchListViewModel
import app.ui.binding.FragmentSearchBinding
import decoration.GridSpacingDecoration
import model.CategoryItemData
import model.ContentItem
import catalog.ItemLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFragment : ViewBindingFragment<FragmentSearchBinding>(R.layout.fragment_search), SearchView.OnQueryTextListener {

    /**
     * Set in onViewCreated only when an "id" argument is present; setUpView reads it, so without
     * that argument the lateinit access throws.
     */
    lateinit var item: CategoryItemData
    private lateinit var searchView: SearchView
    private lateinit var mAdapter: RecyclerViewAdapter
    lateinit var viewModel: SearchListViewModel
    private lateinit var recyclerViewDecoration: GridSpacingDecoration
    private val tag = SearchFragment::class.java.simpleName
    /**
     * Owned by the fragment rather than the view lifecycle; once cancelled in onDestroy it accepts
     * no new work.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Rebuilds the adapter, decoration and layout manager so the span count fits the new screen,
     * then hides the progress bar that setUpView has just shown and expands the SearchView again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setUpView()
        binding.progressBar.visibility = View.GONE
        if (::searchView.isInitialized) {
            searchView.isIconified = false
        }
    }

    /**
     * Every keystroke searches, including one that clears the text to an empty string; returning
     * true marks the change as handled.
     */
    override fun onQueryTextChange(query: String): Boolean {
        Log.d(tag, "QuerySearch onQueryTextChange: $query")
        viewModel.search(query)
        return true
    }

    /**
     * Submitting does not search again because text changes already have; it only takes focus off
     * the field.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (::searchView.isInitialized) {
            searchView.clearFocus()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The connectivity check runs on IO, and the message switches to Main because it touches
        // views; context?.apply skips everything once the fragment is detached.
        scope.launch {
            context?.apply {
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    withContext(Dispatchers.Main) {
                        NetworkUtil.showMessageIsNotConnected(binding.root, requireActivity())
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        AnalyticsLogger.logEvent(
            requireContext(),
            "activity_is_closed",
            "activity_name",
            SearchFragment::class.java.name
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarUtil.apply {
            setToolbarWithTitle(
                activity as AppCompatActivity,
                getString(R.string.search_hint),
                true
            )
        }

        // With no "id" argument, item keeps whatever value it already had.
        arguments?.getString("id")?.let { id ->
            item = ItemLookup.findById(id)
        }
        initSearchView()
        setUpView()
        updateActivityUi()
        AnalyticsLogger.logEvent(requireContext(), "open_search_activity")
    }

    /**
     * Configures the activity's SearchView rather than a view of this fragment, so the listeners
     * set here stay attached to the activity's view.
     */
    private fun initSearchView() {
        searchView = requireActivity().findViewById<SearchView>(R.id.search_view)
        searchView.apply {
            visibility = View.VISIBLE
            isSaveEnabled = true
            setOnQueryTextListener(this@SearchFragment)
            queryHint = getString(R.string.search_hint)
            // Flags are OR-ed together: no full-screen extracted editor, and the keyboard's action
            // key shows search.
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_SEARCH
            // Returning false lets SearchView run its default close handling, while the width
            // shrinks back to wrap content.
            setOnCloseListener {
                false.also {
                    searchView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // When expanded, the field takes the full width and the coins layout is hidden to make
            // room.
            setOnSearchClickListener {
                searchView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                requireActivity().findViewById<ConstraintLayout>(R.id.coins_layout).visibility =
                    View.GONE
            }

            // These ids are AppCompat's internal SearchView children; the plate gets a zero-alpha,
            // fully transparent background.
            val searchPlate = findViewById<View>(AppCompatR.id.search_plate)
            searchPlate.setBackgroundColor(Color.parseColor("#00000000"))

            val searchText = findViewById<EditText>(AppCompatR.id.search_src_text)
            searchText.setHintTextColor(this@SearchFragment.resources.getColor(R.color.light_gray))
            searchText.setTextColor(this@SearchFragment.resources.getColor(R.color.white))

            val closeBtn = findViewById<ImageView>(AppCompatR.id.search_close_btn)
            closeBtn.setColorFilter(Color.argb(255, 255, 255, 255))

            // Starts the field expanded instead of as an icon.
            isIconified = false
        }
    }

    /**
     * Creates a new, empty adapter on each call, so nothing is shown until the LiveData delivers a
     * list.
     */
    private fun setUpView() {
        mAdapter = RecyclerViewAdapter()

        val spacing =
            App.instance.resources.getDimensionPixelOffset(R.dimen.small_spacing)
        val spanCount = DeviceUtils.getColumnCount(1, requireContext())

        mAdapter.apply {
            setItems(ArrayList<ContentItem>())
            setRecyclerView(binding.recyclerView)
        }

        recyclerViewDecoration = GridSpacingDecoration().apply { setSpacing(spacing) }
        recyclerViewDecoration.setSpanCount(spanCount)
        mAdapter.viewType = RecyclerViewAdapter.defaultViewType()
        mAdapter.layoutManager =
            LayoutManagerFactory.create(spanCount)

        // Keeps a single decoration: removing index 0 before adding stops spacing from stacking
        // when setUpView runs again after a configuration change.
        if (binding.recyclerView.itemDecorationCount != 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.addItemDecoration(recyclerViewDecoration)
        binding.recyclerView.adapter = mAdapter

        viewModel = SearchListViewModel.getInstance(requireActivity())
        viewModel.loadItems(item.getCategoryId()).observe(viewLifecycleOwner, ::updateSearchItemData)

        // The progress bar shown below stays visible until updateSearchItemData receives a list.
        viewModel.refresh()

        binding.textView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

    }

    /**
     * Example: priorities 2, 5 and 3, where the 3 is a skins item, sort to 5, 3, 2 and then filter
     * to 5, 2. If every item is skins, the grid is empty but the empty text stays hidden, because
     * the check runs before filtering.
     */
    private fun updateSearchItemData(list: List<ContentItem>?) {
        Log.d(tag, "onUpdateSearchItemData()")

        if (!list.isNullOrEmpty()) {
            Log.d(tag, "onUpdateSearchItemData() list.size() ${list.size}")

            val sortedList = list.toMutableList()
            if (sortedList.size > 1) {
                sortedList.sortWith(ItemComparator())
            }

            val filteredList = sortedList.filter {
                it.getType() != "skins"
            }

            mAdapter.setItems(filteredList)
            mAdapter.refreshItems()
            binding.textView.visibility = View.GONE
        } else {
            mAdapter.setItems(ArrayList<ContentItem>())
            mAdapter.refreshItems()
            binding.textView.visibility = View.VISIBLE
        }
        binding.progressBar.visibility = View.GONE
    }

    // Orders items by descending priority.
    private class ItemComparator : Comparator<ContentItem> {
        /**
         * The arguments are swapped to sort in descending order, so priority 5 comes before 2.
         */
        override fun compare(o1: ContentItem, o2: ContentItem): Int {
            return compareValues(o2.getPriority(), o1.getPriority())
        }
    }

    /**
     * When ads are not allowed, asks MainActivity to show its bar. It then hides the category
     * menu, the sort, search and report buttons, and the coins layout, and shows the search view
     * instead.
     */
    override fun updateActivityUi() {
        val activity = activity
        if (activity != null) {
            if (!AdsPolicy.isAdsAllowed()) {
                (activity as MainActivity).setVisibleBarVisible(true)
            }
            activity.run {
                findViewById<View>(R.id.category_menu_layout).visibility = View.GONE
                findViewById<View>(R.id.sort_button).visibility = View.GONE
                findViewById<View>(R.id.search_button).visibility = View.GONE
                findViewById<View>(R.id.report_button).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.coins_layout)?.visibility = View.GONE
                findViewById<View>(R.id.search_view)?.visibility = View.VISIBLE
            }
        }
    }
}
