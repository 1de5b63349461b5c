package com.draleza.project.adapter

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.draleza.project.fragment.BaseFragment
import com.draleza.project.fragment.DownloadedSubFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The my-files pager: one DownloadedSubFragment per page, titled with the page's content type. */
class FilesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val context: Context) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var pages: List<List<String?>> = ArrayList()
    private lateinit var viewPager: ViewPager2

    fun setItems(items: ArrayList<List<String?>>) {
        pages = items
    }

    fun updateItems(items: List<List<String?>>) {
        pages = items
        notifyDataSetChanged()
    }

    fun attachViewPager(pager: ViewPager2) {
        viewPager = pager
        pager.adapter = this
    }

    fun attachTabLayout(tabLayout: TabLayout) {
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = title(position) }.attach()
    }

    private fun title(position: Int): String = pages[position].firstOrNull() ?: ""

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        BaseFragment.create(DownloadedSubFragment::class.java, bundleOf("title" to title(position)))

    // A page is known by its title, so a refreshed list keeps the pages it still has.
    override fun getItemId(position: Int): Long = title(position).hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = pages.indices.any { title(it).hashCode().toLong() == itemId }
}
