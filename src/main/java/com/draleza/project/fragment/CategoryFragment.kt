/*
 * Shows one content category as tabbed pages in a ViewPager2, filling the pages with sub-category
 * fragments built from a list of titles. onCreateView reads the id argument, falling back to mods.
 * It then wires the pager adapter to the pager and tab layout, resolves the category item and the
 * shared view model, and sets up the activity toolbar. onResume starts a load unless one is
 * running. The new category uses a fixed list of content types; other ids fetch item data and
 * sub-categories on the IO scope, then pass the titles to updateContent on the main thread.
 */
package com.draleza.project.fragment

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.styles.AdsPolicy
import app.ui.binding.MainPagerBinding
import catalog.ItemLookup
import catalog.ProductCatalog
import catalog.SubCategoryFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.CategoryPagerAdapter
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.dialogs.VersionsDialog
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.NetworkUtil
import com.draleza.project.viewmodel.ContentListViewModel
import di.ApplicationComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CategoryItemData

class CategoryFragment : ViewBindingFragment<MainPagerBinding>(R.layout.fragment_category) {
    init {
        // Runs in the constructor, so injection is finished before any lifecycle callback.
        ApplicationComponent.Holder.component().inject(this)
    }

    private val tag = CategoryFragment::class.java.simpleName
    /**
     * True from startLoading until onDestroyView; onResume starts a load only while it is false,
     * so coming back to a live view does not reload it.
     */
    private var loading = false
    private lateinit var fragmentAdapter: CategoryPagerAdapter
    /**
     * Its running loads are cancelled in onDestroyView; the scope itself stays usable for the next
     * view's load.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private lateinit var activityViewModel: ContentListViewModel
    /**
     * Set whenever item is resolved for a new id and cleared on every onResume.
     */
    private var pendingRefresh = false
    /**
     * Read from the id argument in onCreateView; setupButtons, loadContent and
     * initItemAndViewModel all read it, so it must be set first.
     */
    private lateinit var idStr: String
    lateinit var item: CategoryItemData
    /**
     * Sets up the host activity's shared toolbar for a category screen and rebinds the search and
     * sort clicks to this fragment. It then tells the view model which type is shown, so
     * activityViewModel and item must already be initialized, as onCreateView does just before
     * calling it.
     */
    override fun updateActivityUi() {
        activity?.let { act ->
            with(act) {
                findViewById<ImageView>(R.id.premium_button).visibility = View.GONE
                AdsPolicy.update()
                findViewById<View>(R.id.category_menu_layout).visibility = View.VISIBLE
                findViewById<View>(R.id.sort_button).visibility = View.VISIBLE
                findViewById<View>(R.id.search_button).visibility = View.VISIBLE
                findViewById<View>(R.id.report_button).visibility = View.GONE

                findViewById<View>(R.id.coins_layout)?.visibility = View.VISIBLE
                findViewById<View>(R.id.search_view)?.visibility = View.GONE

                setupButtons()
                findViewById<View>(R.id.back_button).visibility = View.GONE
                (act as MainActivity).setVisibleBarVisible(true)
                activityViewModel.showType(item.type)
            }
        }
    }

    private fun setupButtons() {
        requireActivity().findViewById<ImageButton>(R.id.search_button).
            setOnClickListener{ openSearch() }
        requireActivity().findViewById<ImageButton>(R.id.sort_button).setOnClickListener { view ->
            if (isAdded) {
                // buildings and packs share one menu, skins and servers each get their own, and
                // every other id, new included, uses toolbar_sorting_menu.
                val menuResId = when (idStr) {
                    "buildings" -> R.menu.toolbar_sorting_without_vers_and_weight
                    "packs" -> R.menu.toolbar_sorting_without_vers_and_weight
                    "skins" -> R.menu.toolbar_sorting_menu_skins
                    "servers" -> R.menu.toolbar_sorting_menu_withou_weight
                    else -> R.menu.toolbar_sorting_menu
                }
                showSortMenu(view, menuResId)
            }
        }
    }

    /**
     * Both branches end in updateContent. The fetch branch stops silently when either view-model
     * step returns null, and the loading bar then stays visible.
     */
    private fun loadContent() {
        // The "new" category shows one page per content type
        if (idStr== ProductCatalog.getNewType()){
            updateContent(listOf("mods", "maps", "skins", "buildings", "textures", "packs",
                "seeds", "servers"))
        } else {
            // The view-model calls run on the IO dispatcher; only the UI update is switched to
            // Main, because it touches views and the adapter.
            scope.launch {
                val itemsDataList =
                    activityViewModel.loadItemDataList(requireActivity(), item.type) ?: return@launch
                val subCategoryList =
                    activityViewModel.updateSubCategories(itemsDataList) ?: return@launch
                withContext(Dispatchers.Main) {
                    updateContent(subCategoryList)
                }
            }
        }
    }

    /**
     * Resolves item on first use or when its type no longer equals idStr. For example, an item of
     * type mods with idStr skins is replaced by the lookup for skins. The shared view model is
     * fetched only once.
     */
    private fun initItemAndViewModel() {
        if (!::item.isInitialized) {
            item = ItemLookup.findByType(idStr)
            Log.d(tag, "onCreate: item.type: ${item.type}")
            pendingRefresh = true
        } else {
            if (item.type != idStr) {
                item = ItemLookup.findByType(idStr)
                Log.d(tag, "onCreate: item.type: ${item.type}")
                pendingRefresh = true
            }
        }
        if (!::activityViewModel.isInitialized) {
            activityViewModel = ContentListViewModel.getInstance()
        }
    }

    /**
     * Rebuilds every page from the titles: the factory makes the fragments from the titles, the
     * default span count and the category id, and the adapter's list is replaced. An empty list
     * changes nothing, so the loading bar stays visible.
     */
    private fun updateContent(items: List<String>) {
        Log.d(tag, "onUpdateContent: list.size: ${items.size}")
        if (items.isNotEmpty()) {
            val spanCount =
                RecyclerViewAdapter.defaultSpanCount
                val fragmentList = SubCategoryFactory.createFragments(items, spanCount, idStr)
                fragmentAdapter.updateFragmentList(fragmentList)
                binding.loadingBar.visibility = View.GONE
            Log.d(tag, "progressBar.visibility = View.GONE")
        }
    }

    private fun openSearch(){
        if (context == null) return
        (requireActivity() as MainActivity).openSearchFragment(item.type)
    }

    /**
     * Acts only on the page at the pager's current item; a null fragment or one without a view is
     * skipped, since sortItems works on the page's views.
     */
    private fun sortSubFragment(sorting:String){
        val currentFragment =
            fragmentAdapter.getFragmentAt(fragmentAdapter.currentViewPager().currentItem)
                    as SubCategoryFragment?
        currentFragment?.let {
            if (it.view != null) {
                it.sortItems(sorting)
            }
        }
    }

    /**
     * Called only for the new category. The mediator takes each tab's page fragment and gives the
     * tab a red badge when AppPreferences marks its title as new. An IllegalStateException in that
     * step leaves the tab without a badge.
     */
    private fun setupTabs() {
        if (context == null) return
          TabLayoutMediator(
              binding.layoutTab.tabLayout,
              binding.viewPager,
              ){ tab, position ->
              val fragment = fragmentAdapter.getFragmentAt(position)
              fragment?.let {
                  try {
                      val itemName = (it as BaseFragment).getTitle()
                      if (AppPreferences.isNewCategory(itemName)){
                          tab.orCreateBadge.apply {
                              setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                              setVisible(true)
                          }
                      }
                  } catch (e:IllegalStateException){
                  }

              }
          }.attach()
    }

    /**
     * The flag is set before the load begins so onResume won't start a second one; the bar is
     * hidden again only by updateContent with a non-empty list.
     */
    private fun startLoading(){
        loading = true
        binding.loadingBar.visibility = View.VISIBLE
        Log.d(tag, "progressBar.visibility = View.VISIBLE")
        loadContent()
    }

    private fun showSortMenu(view: View, menuResId: Int) {
        // The theme wrapper gives the popup the PopupItemStyle look.
        val wrapper = ContextThemeWrapper(requireContext(), R.style.PopupItemStyle)
        val popupMenu = PopupMenu(wrapper, view)
        popupMenu.menuInflater.inflate(menuResId, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The pages are built again with the same titles, and read the chosen version.
                R.id.default_option -> VersionsDialog().showDialog(
                    requireActivity() as MainActivity, activityViewModel) {
                    updateContent((0 until fragmentAdapter.itemCount).map(fragmentAdapter::title))
                }
                R.id.likes_option -> sortSubFragment("sorting_by_likes")
                R.id.downloads_option -> sortSubFragment("sorting_by_downloads")
                R.id.weight_option -> sortSubFragment("sorting_by_weight")
            }
            // Every click is reported as handled, including ids not matched above.
            true
        }
        popupMenu.setOnDismissListener {
        }
        popupMenu.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(tag, "onAttach()")
    }

    /**
     * The adapter starts with an empty list and is filled later by updateContent. Any exception in
     * the adapter and pager setup is printed, and the view is still returned after the item, view
     * model and toolbar are set up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        super.onCreateView(inflater,container,savedInstanceState)
        Log.d(tag, "onCreateView()")
        idStr = arguments?.getString("id") ?: "mods"
        try {
            fragmentAdapter =
                CategoryPagerAdapter(childFragmentManager, lifecycle,this.requireContext())
            fragmentAdapter.setFragmentList(ArrayList())
            val viewPager2 = binding.viewPager
            fragmentAdapter.setupViewPager(viewPager2)
            val tabLayout = binding.layoutTab.tabLayout
            fragmentAdapter.setupTabLayout(tabLayout)
            // A limit of 8 keeps all eight pages of the new category created while offscreen.
            binding.viewPager.offscreenPageLimit = 8
            val callback = object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Guards against an unset position before it is stored as the adapter's
                    // current page.
                    if (position != -1)
                        fragmentAdapter.setCurrentPosition(position)
                }
            }
            binding.viewPager.registerOnPageChangeCallback(callback)
            if (idStr == "new") setupTabs()
        } catch (e: Exception){
            e.printStackTrace()
        }
        initItemAndViewModel()
        updateActivityUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        Log.d(tag, "onResume()")
        super.onResume()
        // A missing network only shows a message; the load below still starts.
        if (!NetworkUtil.isNetworkAvailable(
                requireContext())) NetworkUtil.showMessageIsNotConnected(binding.root, activity as Activity)
        if (!loading) startLoading()
        pendingRefresh = false
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(tag,"onConfigurationChanged")
        // Starts a load even while one is already running, because the loading flag is not checked
        // here.
        startLoading()
    }

    fun hideTabDrawable(){
        with(binding.layoutTab.tabLayout){
            // Only the selected tab's badge is hidden. With no tab at that position this does
            // nothing.
            getTabAt(selectedTabPosition)?.let { it.badge?.setVisible(false) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.coroutineContext.cancelChildren()
        // Cleared so the next view's onResume loads its content again.
        loading = false
    }
}
