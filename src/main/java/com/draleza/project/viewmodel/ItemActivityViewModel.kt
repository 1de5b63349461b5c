/*
 * Provides the item screen's description text through a LiveData shared by everything that asks
 * the same activity for this ViewModel.
 */
package com.draleza.project.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.draleza.project.util.JsonLocaleUtil
import model.ContentItem

/** The item screen's data kept at activity scope: the item's description in the device language. */
class ItemActivityViewModel : ViewModel() {
    private val description = MutableLiveData<String>()

    fun getDescription(context: Context, item: ContentItem): LiveData<String> {
        // Reads the "en" entry of the item JSON's description object; when that yields null, falls
        // back to item.description. Each call overwrites the value.
        description.value = JsonLocaleUtil.getLocalizedString(item.json.optJSONObject("description"), "en")
            ?: item.description
        return description
    }

    companion object {
        fun forActivity(activity: FragmentActivity): ItemActivityViewModel =
            ViewModelProvider(activity)[ItemActivityViewModel::class.java]
    }
}
