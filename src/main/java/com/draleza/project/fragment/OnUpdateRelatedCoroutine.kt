/*
 * Copies the related items into the fragment's related adapter and rebinds the related list; an
 * empty list leaves the view untouched.
 */
package com.draleza.project.fragment

import model.ContentItem

/**
 * Shows the related items and reattaches the list's decoration and adapter.
 */
class OnUpdateRelatedCoroutine (
    private val relatedItems: ArrayList<ContentItem>,
    private val fragment: ItemFragment
) {

    fun run(){
        if (relatedItems.isNotEmpty()) {
            // toList gives the adapter its own list, so later edits to relatedItems do not reach
            // it.
            val itemsToShow = relatedItems.toList()
            fragment.relatedAdapter.setItems(itemsToShow)

            // Clearing index 0 first keeps repeated runs from stacking verticalDecoration, as long
            // as no other decoration sits there.
            if (fragment.binding.relatedViewLayout.recyclerView.itemDecorationCount != 0) {
                fragment.binding.relatedViewLayout.recyclerView.removeItemDecorationAt(0)
            }
            fragment.binding.relatedViewLayout.recyclerView.addItemDecoration(fragment.verticalDecoration)

            fragment.binding.relatedViewLayout.recyclerView.adapter = fragment.relatedAdapter
        }
    }

}
