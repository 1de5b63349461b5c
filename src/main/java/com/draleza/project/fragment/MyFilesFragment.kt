/*
 * Shows three file categories (unlocked, liked, imported), each with a count and a marker, and
 * opens a paged list of one category when it is tapped. A tap hides the category list, builds a
 * new pager adapter over the view pager and tab layout, and selects the category in the shared
 * view model. The view model's files LiveData, observed from onViewCreated, sends lists to
 * onUpdateContent, which splits them into pages and shows either the pager or the no-files text.
 * Opening a category also stores its current count in AppPreferences, which clears its marker on
 * the next updateView; resetView goes back to the category list.
 */
package com.draleza.project.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.FilesPagerAdapter
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.viewmodel.MyFilesViewModel
import app.ui.binding.TabbedCategoriesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pagination.ListPaginator

class MyFilesFragment : ViewBindingFragment<TabbedCategoriesBinding>(R.layout.fragment_my_files) {
    private val tag = MyFilesFragment::class.java.simpleName
    lateinit var viewModel: MyFilesViewModel
    private lateinit var fragmentAdapter: FilesPagerAdapter
    /**
     * Counting and preference writes run on this Default-dispatcher scope, off the main thread;
     * updateView moves its view changes to Main itself.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * True from a category tap until resetView; updateActivityUi reads it to reopen the same
     * category.
     */
    private var showingCategory = false
    val isShowingCategory: Boolean get() = showingCategory

    private fun onUpdateContent(list: List<String?>?) {
        // The pager shows only when the list has items and a category tap has built the adapter;
        // otherwise the no-files text takes its place.
        if (!list.isNullOrEmpty() && ::fragmentAdapter.isInitialized) {
            Log.d(tag, "onUpdateContent: list.size: ${list.size}")

            // The page size comes from RecyclerViewAdapter, so each pager page holds as many files
            // as that adapter shows.
            val itemsPerPage = RecyclerViewAdapter.getItemsPerPage()
            val pagedList = ListPaginator.paginate(list, itemsPerPage)
            fragmentAdapter.updateItems(pagedList)

            binding.viewPager.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            binding.noFileText.visibility = View.GONE
        } else {
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.noFileText.visibility = View.VISIBLE
        }
    }

    private fun setupCategoryView(category: String) {
        // A new adapter is built on each open, started empty and attached before selectCategory,
        // so any list the view model emits after the selection reaches an adapter already bound to
        // the pager and tabs.
        fragmentAdapter = FilesPagerAdapter(
            childFragmentManager,
            lifecycle,
            requireContext()
        )
        fragmentAdapter.setItems(ArrayList())
        fragmentAdapter.attachViewPager(binding.viewPager)
        fragmentAdapter.attachTabLayout(binding.tabLayout)
        binding.tabLayout.visibility = View.VISIBLE

        viewModel.selectCategory(category)
    }

    private fun showCategoryFilesView(status: String) {
        showingCategory = true
        binding.layoutCategories.visibility = View.GONE
        setupCategoryView(status)
        // The stored count now equals the current one, so updateView hides this category's marker.
        // For example, liked has 5 files and 3 stored: the marker shows, and after opening, 5 is
        // stored and it hides. A status other than the three strings stores nothing.
        scope.launch {
            val fileCount = viewModel.countFiles(status)
            when (status) {
                "imported" -> AppPreferences.setLastViewedImportedMyFiles(
                    fileCount)
                "unlocked" -> AppPreferences.setLastViewedUnlockedMyFiles(
                    fileCount)
                "liked" -> AppPreferences.setLastViewedLikedMyFiles(
                    fileCount)
            }
        }
    }

    // Shows the marker of each category whose file count changed since it was last opened.
    private fun updateView() {
        scope.launch {
            // The three counts are read one after another on the background thread, and views are
            // touched only inside withContext(Main).
            val unlockedCount = MyFilesViewModel.getInstance().countFiles(status = "unlocked")
            val likedCount = MyFilesViewModel.getInstance().countFiles(status = "liked")
            val importedCount = MyFilesViewModel.getInstance().countFiles(status = "imported")
            withContext(Dispatchers.Main) {
                binding.unlockedCount.text = unlockedCount.toString()
                binding.likedCount.text = likedCount.toString()
                binding.importedCount.text = importedCount.toString()

                val lastViewedUnlockedCount = AppPreferences.getLastViewedUnlockedMyFiles()
                val lastViewedLikedCount = AppPreferences.getLastViewedLikedMyFiles()
                val lastViewedImportedCount = AppPreferences.getLastViewedImportedMyFiles()

                // A changed count shows the marker; a count seen when last opened hides it.
                if (lastViewedUnlockedCount != unlockedCount) {
                        binding.unlockedCircle.visibility = View.VISIBLE
                } else {
                    binding.unlockedCircle.visibility = View.GONE
                }
                if (lastViewedLikedCount != likedCount) {
                    binding.likedCircle.visibility = View.VISIBLE
                } else {
                    binding.likedCircle.visibility = View.GONE
                }
                if (lastViewedImportedCount != importedCount) {
                    binding.importedCircle.visibility = View.VISIBLE
                } else {
                    binding.importedCircle.visibility = View.GONE
                }
            }
        }
    }

    override fun updateActivityUi() {
        // With no attached activity the whole block is skipped, and the cast requires the host to
        // be MainActivity.
        activity?.let { mainActivity ->
            mainActivity.findViewById<View>(R.id.back_button).visibility = View.GONE
            // back_button and category_menu_layout are looked up without a safe call, so they must
            // exist in the host layout; coins_layout and search_view may be missing.
            mainActivity.findViewById<View>(R.id.category_menu_layout).visibility = View.GONE
            mainActivity.findViewById<ConstraintLayout>(R.id.coins_layout)?.visibility =
                View.VISIBLE
            mainActivity.findViewById<View>(R.id.search_view)?.visibility = View.GONE
            with(mainActivity as MainActivity) {
                setVisibleBarVisible(true)
            }
        }
        // A tab shown again by the navigator gets no onResume: counts and an open category are read again.
        if (view != null) {
            updateView()
            // Reopening builds a fresh adapter and again stores the current count for
            // viewModel.status.
            if (showingCategory) showCategoryFilesView(viewModel.status)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView")
        // This runs before super creates the view, so the view check in updateActivityUi skips the
        // part that needs binding and viewModel.
        updateActivityUi()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")
        AnalyticsLogger.logEvent(requireContext(), "open_downloaded_fragment")
        binding.unlockedLayout.setOnClickListener {
            showCategoryFilesView(status = "unlocked")
        }
        binding.likedLayout.setOnClickListener {
            showCategoryFilesView(status = "liked")
        }
        binding.importedLayout.setOnClickListener {
            showCategoryFilesView(status = "imported")
        }

        // Both this and updateView use the shared getInstance view model, and the observer is
        // bound to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel = MyFilesViewModel.getInstance()
        viewModel.files.observe(viewLifecycleOwner, ::onUpdateContent)
    }

    /**
     * Restores the category list without refreshing counts or markers; the adapter stays until the
     * next category tap replaces it.
     */
    fun resetView() {
        showingCategory = false
        binding.layoutCategories.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.noFileText.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
    }
}
