package com.draleza.project.fragment

import app.ui.binding.FragmentItemBinding
import model.ContentItem

/**
 * Shows the related paid items and reattaches the list's decoration and adapter.
 */
class OnUpdateRelatedCoroutine (
    private val paidContentList: ArrayList<ContentItem>,
    private val fragment: ItemFragment
) {

    fun run(){
        // An empty list leaves the related list untouched.
        if (paidContentList.isNotEmpty()) {
            // Copy so later changes to the source list don't reach the adapter.
            val itemsToShow = paidContentList.toList()
            fragment.relatedAdapter.setItems(itemsToShow)

            // Drop the old decoration first so repeated runs don't stack them.
            if ((fragment.binding as FragmentItemBinding).relatedViewLayout.recyclerView.itemDecorationCount != 0) {
                (fragment.binding as FragmentItemBinding).relatedViewLayout.recyclerView.removeItemDecorationAt(0)
            }
            (fragment.binding as FragmentItemBinding).relatedViewLayout.recyclerView.addItemDecoration(fragment.verticalDecoration)

            (fragment.binding as FragmentItemBinding).relatedViewLayout.recyclerView.adapter = fragment.relatedAdapter
        }
    }

}
