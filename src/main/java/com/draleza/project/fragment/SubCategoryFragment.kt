/*
 * Shows one sub-category list of content items as a grid and can re-sort it on request.
 * onViewCreated gets the shared view model and starts loadData on a background scope. loadData
 * reads the "type" argument and the title, filters and orders the items, then hands them to
 * onUpdateContent on the main scope, which builds the adapter, column count and spacing
 * decoration. sortItems later rearranges the adapter's own list in place and redraws it. Both
 * scopes last for the whole fragment and are cancelled in onDestroy.
 */
package com.draleza.project.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.binding.BaseListBinding
import catalog.ProductCatalog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.LayoutManagerFactory
import com.draleza.project.viewmodel.ContentListViewModel
import decoration.GridSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ContentItem

class SubCategoryFragment : ViewBindingFragment<BaseListBinding>(R.layout.fragment_sub_category) {
    private val tag: String = SubCategoryFragment::class.java.simpleName
    /**
     * These scopes are not tied to the view lifecycle, so onDestroy has to cancel both of them.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.Default)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Only read in onViewCreated, where a true value calls resetContent before loading starts.
     */
    private var resetOnViewCreated = false // Флаг сброса состояния
    /**
     * Assigned in onViewCreated before loadData is launched, so loadData can rely on it being
     * initialised.
     */
    private lateinit var viewModel: ContentListViewModel
    private lateinit var decoration: GridSpacingDecoration
    private suspend fun loadData() {
        // A missing "type" argument, a detached activity or a null list from the view model ends
        // the load silently and leaves the progress bar showing.
        val type = arguments?.getString("type") ?: return
        val activity = activity ?: return
        val title = getTitle()

        var items = viewModel.getSubCategoryItemsList(activity, type, title) ?: return

        // For the filtered catalog type, the "servers" and "seeds" titles keep only items whose
        // marker equals "[0]", and every other title keeps items with priority above zero.
        // Wrapping the result in ArrayList keeps it mutable for the sorts below.
        if(type == ProductCatalog.filteredType()) {
            if (getTitle() == "servers") {
                items = ArrayList(items.filter { it.marker == "[0]" })
            } else if (getTitle() == "seeds") {
                items = ArrayList(items.filter { it.marker == "[0]" })
            } else {
                items = ArrayList(items.filter { it.priority > 0 })
            }
        }

        // The two sorts combine. sortWith is stable, so the second sort orders by priority,
        // highest first, and items of equal priority keep the descending sortValue order from the
        // first sort. Example: (p1,s5),(p2,s1),(p1,s9) ends as (p2,s1),(p1,s9),(p1,s5).
        if (items.size > 1) {
            items.sortWith(RatingDescComparator())
        }

        if (items.size > 1) {
            items.sortWith(PriorityDescComparator())
        }

        // loadData runs on the Default dispatcher, so the view work is posted to the main scope.
        mainScope.launch {
            onUpdateContent(items)
        }

    }

    private suspend fun onUpdateContent(filterList: java.util.ArrayList<ContentItem>) {
        Log.d("Time1", "onUpdateContent start")
        // An empty list shows the empty text in place of the progress bar; no adapter is attached.
        if (filterList.isEmpty()) {
            binding.progressBar.visibility = View.GONE
            binding.textView.visibility = View.VISIBLE
            return
        }

        withContext(Dispatchers.Main) {
            val adapter = RecyclerViewAdapter()

            // Only for the "new" type does a tap clear this title's new-category flags and ask the
            // parent to hide its tab drawable. The parent must be a CategoryFragment for that cast
            // to work.
            if (requireArguments().getString("type", "") == "new") {
                adapter.setOnItemClickListener {
                    AppPreferences.setNewCategoryUpdated(false)
                    AppPreferences.setNewCategoryFlag(getTitle(), false)
                    (parentFragment as CategoryFragment).hideTabDrawable()

                }
            }
            adapter.setItems(filterList)
            adapter.setRecyclerView(binding.recyclerView)

            val dimension =
                App.instance.resources.getDimensionPixelOffset(R.dimen.small_spacing)
            var spanCount = 1
            // Skins start from a span of 2 instead of 1, and getColumnCount derives the final
            // column count from that base. The first item decides it for the whole list.
            if (filterList[0].category == "skins") {
                spanCount = 2
            }
            val numberOfColumns = DeviceUtils.getColumnCount(spanCount, requireContext())


            decoration = GridSpacingDecoration()
            decoration.setSpacing(dimension)
            decoration.setSpanCount(numberOfColumns) // количество столбцов
            adapter.setViewType(RecyclerViewAdapter.defaultViewType())

            // The same column count feeds both the layout manager and the decoration, so the
            // spacing matches the grid.
            adapter.setLayoutManager(LayoutManagerFactory.create(numberOfColumns))

            // Stops a second spacing decoration from stacking on the first when content is set
            // again on the same RecyclerView.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(decoration)
            }

            binding.recyclerView.adapter = adapter
            binding.progressBar.visibility = View.GONE
            Log.d("Time1", "onUpdateContent end")
        }

    }

    override fun updateActivityUi() {

    }

    /**
     * Reorders the list the adapter already holds. Items with priority above zero come first,
     * sorted by the chosen key, followed by the zero-priority items. An unknown sortType leaves
     * each group in its current order but still moves the zero-priority items to the end.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun sortItems(sortType: String) {

        // Попробуем безопасно получить список элементов адаптера:
        val mItems = try {
            // With no adapter or list the cast fails. The exception message goes to Crashlytics
            // and nothing is sorted.
            val adapter = binding.recyclerView.adapter as RecyclerViewAdapter
            adapter.items as ArrayList<ContentItem>
        } catch (e: NullPointerException) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            return // если адаптера или списка нет — выходим
        }


        mainScope.launch {

            var sortedItems = mItems.filter { it.priority > 0 } as ArrayList
            val zeroPriorityItems = mItems.filter { it.priority == 0 } as ArrayList

            when(sortType) {
                "sorting_by_weight" -> {
                    if (sortedItems.size > 1) {
                        sortedItems.sortWith(WeightDescComparator())
                    }

                    if (zeroPriorityItems.size > 1) {
                        zeroPriorityItems.sortWith(WeightAscComparator())
                    }
                }

                "sorting_by_downloads" -> {
                    if (sortedItems.size > 1) {
                        sortedItems.sortWith(DownloadsDescComparator())
                    }

                    if (zeroPriorityItems.size > 1) {
                        zeroPriorityItems.sortWith(DownloadsAscComparator())
                    }
                }
                "sorting_by_likes" -> {
                    if (sortedItems.size > 1) {
                        sortedItems.sortWith(LikesDescComparator())
                    }

                    if (zeroPriorityItems.size > 1) {
                        zeroPriorityItems.sortWith(LikesAscComparator())
                    }
                }
            }

            // Rewriting mItems in place changes the adapter's own list, so notifyDataSetChanged is
            // enough to redraw it without building a new adapter.
            mItems.clear()
            mItems.addAll(sortedItems)
            mItems.addAll(zeroPriorityItems)

            withContext(Dispatchers.Main) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun resetContent() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops coroutines from loadData and sortItems that have not yet finished.
        mainScope.cancel()
        backgroundScope.cancel()
        // Reading binding can throw UninitializedPropertyAccessException when no view was ever
        // bound. That case is swallowed so destruction can continue.
        try {
            binding.recyclerView.recycledViewPool.clear()
            binding.recyclerView.removeAllViews()
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "OnResume " + getTitle())
    }

    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart " + getTitle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resetOnViewCreated) {
            resetContent() // Вызываем resetContent(), если нужно
        }

        viewModel = ContentListViewModel.getInstance()

        Log.d("Time1", "onViewCreated " + getTitle())
        // Loading runs off the main thread, and loadData itself switches back to the main scope
        // for view updates.
        backgroundScope.launch {
            loadData()
        }
    }

    /**
     * Orders by sortValue, highest first, because the arguments to compareValues are swapped.
     */
    class RatingDescComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(item2.sortValue, item1.sortValue)
        }
    }

    /**
     * Orders by priority, highest first. loadData applies it after the rating sort, so it decides
     * the final order.
     */
    class PriorityDescComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(item2.priority, item1.priority)
        }
    }

    /**
     * Orders by likes, highest first.
     */
    class LikesDescComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(item2.likes, item1.likes)
        }
    }

    class LikesAscComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(item2.likes, item1.likes)
        }
    }

    /**
     * Orders by downloads, highest first.
     */
    class DownloadsDescComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(item2.downloads, item1.downloads)
        }
    }

    class DownloadsAscComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(item2.downloads, item1.downloads)
        }
    }


    /**
     * Weight is converted to Float before comparing, and the highest weight comes first.
     */
    class WeightDescComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(item2.weight.toFloat(), item1.weight.toFloat())
        }
    }

    class WeightAscComparator : Comparator<ContentItem> {
        override fun compare(item1: ContentItem, item2: ContentItem): Int {
            return compareValues(
                item2.weight.toFloat(),
                item1.weight.toFloat()
            ) // Сравниваем по весу в обратном порядке
        }
    }

}
