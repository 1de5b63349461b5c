package com.draleza.project.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draleza.project.App

/** Layout managers of the lists, on the application context. */
object LayoutManagerFactory {

    fun create(spanCount: Int): RecyclerView.LayoutManager = GridLayoutManager(App.instance, spanCount)

    fun createGridLayoutManager(spanCount: Int): RecyclerView.LayoutManager = create(spanCount)

    /** A row that scrolls sideways (the offers strip). */
    fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false)
}
