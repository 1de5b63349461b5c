package com.draleza.project.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.draleza.project.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The category screen's pages (one per sub-category); each tab shows its page's title. */
class CategoryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val context: Context) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var fragments: List<Fragment> = ArrayList()
    private var currentPosition = 0
    private lateinit var viewPager: ViewPager2
    private var tabLayout: TabLayout? = null
    private var mediator: TabLayoutMediator? = null

    fun setFragmentList(list: ArrayList<Fragment>) {
        fragments = list
    }

    /** New pages replace the old ones; their ids are new, so the pager creates them afresh. */
    fun updateFragmentList(list: List<Fragment>) {
        fragments = list
        val tabs = tabLayout
        if (mediator == null && tabs != null) {
            mediator = TabLayoutMediator(tabs, viewPager) { tab, position -> tab.text = title(position) }.also { it.attach() }
        }
        notifyDataSetChanged()
        // A mediator the category attached first (the "new" badges) rebuilds the tabs last: name them again.
        tabs?.let { for (i in 0 until it.tabCount) it.getTabAt(i)?.text = title(i) }
    }

    fun title(position: Int): String = (fragments[position] as BaseFragment).getTitle()

    fun setupViewPager(pager: ViewPager2) {
        viewPager = pager
        pager.adapter = this
    }

    /** The tabs follow the pages from the first page list on. */
    fun setupTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getFragmentAt(position: Int): Fragment? = fragments.getOrNull(position)

    fun currentViewPager(): ViewPager2 = viewPager

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { System.identityHashCode(it).toLong() == itemId }
}
