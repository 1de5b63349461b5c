/*
 * Filters one category's items by a typed query and publishes the matches through one LiveData.
 * getInstance must be called with the activity, and loadItems with the category, before refresh
 * can load anything. search can run at any time and filters whatever items were last loaded.
 */
package com.draleza.project.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.ContentItem
import java.lang.ref.WeakReference
import java.util.Locale

/** Live search in one category: the category's items whose title or name holds the query. */
class SearchListViewModel : ViewModel() {
    private val results = MutableLiveData<List<ContentItem>?>()
    private var activity = WeakReference<FragmentActivity>(null)
    private var categoryId = ""
    private var items: List<ContentItem> = emptyList()
    private var query = ""

    fun loadItems(categoryId: String): LiveData<List<ContentItem>?> {
        this.categoryId = categoryId
        return results
    }

    /** Loads the category's items (from the content cache or the bucket) and searches them again. */
    fun refresh() {
        // The activity is held weakly; once it is gone, refresh does nothing.
        val activity = activity.get() ?: return
        val type = categoryId
        viewModelScope.launch {
            items = ContentListViewModel.getInstance().loadItemDataList(activity, type) ?: emptyList()
            publish()
        }
    }

    fun search(query: String) {
        this.query = query
        publish()
    }

    private fun publish() {
        // An empty or blank query becomes "", which every title contains, so all items are shown;
        // "  Map " becomes "map" and matches a title "Big Maps".
        val q = query.trim().lowercase(Locale.ROOT)
        results.value = items.filter {
            it.title.lowercase(Locale.ROOT).contains(q) || it.name.lowercase(Locale.ROOT).contains(q)
        }
    }

    companion object {
        fun getInstance(activity: FragmentActivity): SearchListViewModel =
            ViewModelProvider(activity)[SearchListViewModel::class.java].also { it.activity = WeakReference(activity) }
    }
}
