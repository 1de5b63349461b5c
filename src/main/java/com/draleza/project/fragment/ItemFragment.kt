/*
 * Shows one content item, parsed from a JSON fragment argument, and moves it through buy, unlock,
 * download, import and delete states. When the view is created, setUpContent lays out the images,
 * likes and related lists. It then calls checkItemStatus, which queries the bought table;
 * checkIsDownloaded then queries the download table, and together their results pick
 * setStateToBuy, setStateToDownload or showDownloadedState. Database lookups run on ioScope or on
 * fresh IO-dispatched scopes, and their results switch back to the main thread before any view is
 * touched. The unlocked and adWatched flags and the loaded file are shared state that later button
 * handlers read, so they must be set before a state screen is rebuilt.
 */
package com.draleza.project.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import ads.AdManager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import com.draleza.project.activity.MainActivity
import com.draleza.project.activity.StoreActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.db.DataBase
import com.draleza.project.db.StatsDB
import com.draleza.project.dialogs.ActionDialog
import com.draleza.project.dialogs.NotEnoughCoinsDialog
import com.draleza.project.dialogs.PremiumDialog
import com.draleza.project.dialogs.ReportProblemDialog
import com.draleza.project.dialogs.RewardDialog
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.RemoteStorageManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.AppUtil
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.FileUtil
import com.draleza.project.util.LayoutManagerFactory
import com.draleza.project.util.MinecraftUtil
import com.draleza.project.util.NetworkUtil
import com.draleza.project.util.NumberFormatter
import com.draleza.project.util.RateAppHelper
import com.draleza.project.util.SnackbarUtil
import com.draleza.project.util.ThemeUtil
import com.draleza.project.util.TimerUtil
import com.draleza.project.viewmodel.ContentListViewModel
import com.draleza.project.viewmodel.ItemActivityViewModel
import app.ui.binding.FragmentItemBinding
import decoration.GridSpacingDecoration
import entity.DownloadEntity
import entity.DownloadStats
import entity.ImportedItem
import constants.ArgumentKeys
import model.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

@Suppress("PrivatePropertyName", "LocalVariableName", "LongLogTag", "RedundantSuppression")
open class ItemFragment :
    ViewBindingFragment<FragmentItemBinding>(R.layout.fragment_item) {

    /**
     * Set only in onCreateView from the JSON under ArgumentKeys.itemKey. Almost every method reads
     * it, so any access before that parse throws UninitializedPropertyAccessException.
     */
    lateinit var item: ContentItem
    /**
     * Assigned by getFile or onFileDownloaded once the remote file arrives. importFile checks
     * isInitialized before use and shows an error snackbar while it is still unset.
     */
    lateinit var file: File
    val logTag: String = ItemFragment::class.java.simpleName
    // IO and Main coroutine scopes
    protected val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Results of IO work are relaunched here so that view updates run on the main thread.
     */
    protected val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Obtained per activity in setUpContent, where it supplies the description text as observable
     * data.
     */
    private lateinit var activityViewModel: ItemActivityViewModel

    /**
     * Shared list ViewModel from getInstance(), used to fetch both the "offers" list and the
     * related-items list.
     */
    private lateinit var viewModel: ContentListViewModel
    lateinit var relatedAdapter: RecyclerViewAdapter
    lateinit var verticalDecoration: GridSpacingDecoration
    /**
     * Becomes true when a bought record is found or the item is paid for with coins.
     * setStateToDownload then shows a plain download button instead of the ad-or-coins choice.
     */
    open var unlocked = false
    private var liked = false
    /**
     * Read by setStateToDownload and by the 7-second timer in showRewardedInterstitial, which
     * restores the default view only while this is still false.
     */
    open var adWatched = false
    /**
     * True only between onStart and onStop.
     */
    private var started = false

    /**
     * Runs at construction, so every new instance, including one the system recreates, raises the
     * stored open-items count by one.
     */
    init {
        // count opened item screens
        AppPreferences.setOpenItems(AppPreferences.getOpenItems() + 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.d(logTag, "onCreate()")
        // Without this argument, item stays unset and the forEach below throws, so every caller
        // must pass the item JSON under itemKey.
        arguments?.let { args ->
            args.getString(ArgumentKeys.itemKey)?.let { str ->
                val obj = JSONObject(str)
                item = ContentItem(obj)
            }
        }
        // Needs item already parsed, because the click handler passes it to the report dialog.
        setUpReportButton()
        item.versions.forEach {
            Log.d(logTag, "onCreate: Version List ${it.toInt()}")
        }
        // The coins icon belongs to the activity toolbar; if the activity has no such view the
        // lookup yields null and no listener is attached.
        activity?.findViewById<ImageView>(
            R.id.toolbar_coins_button
        )?.setOnClickListener {
            openStoreAction()
        }
        // firebase log event
        logOpenItemActivityAction()
        // Update activity UI
        updateActivityUi()
        return binding.root
    }

    /**
     * The report button lives in the hosting activity, not in this binding. Its click opens
     * ReportProblemDialog for the current item only while an activity is attached.
     */
    private fun setUpReportButton() {
        requireActivity().findViewById<ImageButton>(
            R.id.report_button
        )?.setOnClickListener {
            val reportDialog = ReportProblemDialog()
            activity?.let {
                reportDialog.showReport(it as AppCompatActivity, item)
            }
        }
    }

    /**
     * Reconfigures the shared activity toolbar for the item screen: category menu, sort, search
     * and the visible bar are hidden; report, coins and back are shown. The final cast requires
     * the host to be MainActivity. onResume calls this again after a short delay.
     */
    override fun updateActivityUi() {
        activity?.let {
            it.findViewById<View>(
                R.id.category_menu_layout
            ).visibility = View.GONE

            it.findViewById<View>(
                R.id.sort_button
            ).visibility = View.GONE

            it.findViewById<View>(
                R.id.search_button
            ).visibility = View.GONE

            it.findViewById<View>(
                R.id.report_button
            ).visibility = View.VISIBLE

            (it.findViewById<ConstraintLayout>(
                R.id.coins_layout
            ))?.visibility = View.VISIBLE

            (it.findViewById<View>(
                R.id.back_button
            ))?.visibility = View.VISIBLE

            (it.findViewById<View>(
                R.id.search_view
            ))?.visibility = View.GONE

            (it as MainActivity).apply {
                setVisibleBarVisible(false)
            }
        }
    }

    /**
     * Looks up a download record by name and key on the IO scope, then switches to the main
     * thread. A hit shows the downloaded screen and fetches the file again so that import has
     * something to hand over. A miss shows the download screen.
     */
    open fun checkIsDownloaded() {
        ioScope.launch {
            val record = DataBase.getDatabase()?.getRecordDao()?.query(item.name, item.key)

            mainScope.launch {
                if (record != null) {
                    showDownloadedState()
                    getFile()
                } else {
                    setStateToDownload()
                }
            }
        }
    }

    /**
     * Overridable entry point for the status chain. Here it only runs the bought check, which
     * itself ends in checkIsDownloaded.
     */
    open fun checkItemStatus() {
        checkIsBought()
    }

    /**
     * Servers have no file, so they go straight to the server buttons. For other categories the
     * file is requested with an empty progress callback. A null result is treated as a lost
     * download and runs deleteItemAction on the main thread, which removes the record and returns
     * to the download state.
     */
    open fun getFile() {
        if (item.category == "servers") {
            setUpButtons()
        } else {
            Log.d(logTag, "getFile: ${item.fileUrl}")
            RemoteStorageManager.requestFile(
                item.fileUrl,
                { },
                { file ->
                    if (file != null) {
                        this.file = file
                    } else {
                        mainScope.launch { deleteItemAction() }
                    }
                }
            )
        }
    }

    /**
     * Receives the result of a fresh download. A non-null file becomes the shared file, switches
     * to the downloaded screen and runs the success bookkeeping. A null file hides the progress
     * area and shows the main buttons again so the user can retry.
     */
    open fun onFileDownloaded(file: File?) {
        if (file != null) {
            Log.d(logTag, "onFileDownloaded: Exist: ${file.exists()} Size: ${file.length()} Path: ${file.path}")
            this.file = file
            showDownloadedState()
            onDownloadSuccess()
        } else {
            binding.extraLayout.visibility = View.GONE
            binding.mainButtonLayout.visibility = View.VISIBLE
        }

    }

    private fun logOpenItemActivityAction() {
        AnalyticsLogger.logEvent(
            requireContext(),
            "open_item_activity",
            "item_name",
            item.name
        )
    }

    private fun importServer() {
        MinecraftUtil.importServer(
            requireContext(),
            item.fileUrl
        )
    }

    /**
     * Example: a progress of 42 shows "42%" and sets the bar to 42.
     */
    protected open fun onUpdateProgress(progress: Int) {
        binding.progressBinding.percentTextView.text = "$progress%"
        binding.progressBinding.progressBar.progress = progress
        Log.d(logTag, "onUpdateProgress: $progress")
    }

    /**
     * Success bookkeeping shared by real downloads and servers. It bumps the per-item stats and
     * the global downloaded-files count, may show a review prompt, and records the item in the
     * downloaded list. The stats and list writes finish on IO after the snackbar appears.
     */
    private fun onDownloadSuccess() {
        updateDownloadStats()
        // increase full downloads number
        AppPreferences.setFilesDownloaded(AppPreferences.getFilesDownloaded() + 1)
        // show app review
        showReviewPromptIfNeeded()
        // save item to the downloaded list
        saveToDownloadedListDB()
        SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
    }

    /**
     * Purchase screen for a paid item. The watch-ad alternative appears only when the balance is
     * below the price. Example: at price 200, a balance of 150 shows both the coins button and the
     * ad option, while a balance of 250 shows only the coins button. The balance value is
     * force-unwrapped, so it must already be loaded.
     */
    open fun setStateToBuy() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.mainButtonLayout.visibility = View.VISIBLE
        binding.mainButton.visibility = View.VISIBLE
        binding.completeButtonLayout.visibility = View.GONE
        val coins = CoinsManager.balance.value!!
        if (coins < item.price) {
            binding.additionalButton.visibility = View.VISIBLE
            binding.orTextView.visibility = View.VISIBLE
            binding.additionalButtonLayout.visibility = View.VISIBLE
        } else {
            binding.additionalButton.visibility = View.GONE
            binding.orTextView.visibility = View.GONE
            binding.additionalButtonLayout.visibility = View.GONE
        }
        // Button texts need resources, so they are set only while attached; the ad button's
        // listener below is wired either way.
        if (context != null) {
            binding.mainButton.text = resources.getString(R.string.open_for_coins, item.price)
            binding.mainButton.setOnClickListener {
                unlockForCoins(item.price)
            }
            binding.additionalButton.text = resources.getString(R.string.watch_ads_to_open)
        }
        // The four objects fill the reward, default-view, loading-view and not-completed slots of
        // showRewardedInterstitial, in that order.
        binding.additionalButton.setOnClickListener {
            AnalyticsLogger.logEvent(requireContext(), "click_watch_ad_to_unlock_button")
            showRewardedInterstitial(
                SetStateToBuyAdReward(this),
                SetStateToBuyShowButton(this),
                SetStateToBuyHideButton(this),
                SetStateToBuyExitLog(this)
            )
        }
    }

    /**
     * Downloaded screen: the main buttons and progress area are hidden and the delete and import
     * buttons are shown. Import hands the stored file to Minecraft, unlike setUpButtons, which
     * imports a server.
     */
    open fun showDownloadedState() {
        binding.mainButtonLayout.visibility = View.GONE
        binding.extraLayout.visibility = View.GONE
        binding.completeButtonLayout.visibility = View.VISIBLE
        binding.additionalButton.visibility = View.GONE
        binding.orTextView.visibility = View.GONE
        binding.additionalButtonLayout.visibility = View.GONE
        binding.deleteButton.setOnClickListener {
            deleteItemAction()
        }
        binding.importButton.setOnClickListener {
            importFile()
        }
    }

    private fun openStoreAction() {
        startActivity(Intent(requireContext(), StoreActivity::class.java))
    }

    /**
     * setLoadView runs first so the user sees the loading state at once. setDefaultView and
     * rewardedTask are combined into one object for the ad manager, and an unfinished viewing
     * calls adViewingNotCompleteListener. The 7-second timer only ever restores the default view;
     * it never runs the reward.
     */
    fun showRewardedInterstitial(
        rewardedTask: () -> Unit,
        setDefaultView: () -> Unit,
        setLoadView: () -> Unit,
        adViewingNotCompleteListener: () -> Unit
    ) {
        setLoadView()
        // Restore the default view if no ad was watched within 7 seconds
        TimerUtil.nonBlockingTimer(7000L) {
            if (!adWatched) {
                setDefaultView()
            }
        }
        AdManager.showRewardedInterstitial(
            requireActivity(),
            DefaultViewThenReward(setDefaultView, rewardedTask),
            onNotCompleted = { adViewingNotCompleteListener() }
        )
    }

    /**
     * The dialog is shown through the activity's fragment manager. If the fragment is detached,
     * the dialog is still returned but was never shown.
     */
    fun showReceivedCoinsDialog(
        coins: Int,
        resultTask: (() -> Unit)? = null,
        showKonfettiOnStart: Boolean = false,
        iconResId: Int? = null
    ): RewardDialog {
        val dialog = RewardDialog()
        dialog.setCoins(coins)
        activity?.let {
            dialog.showDialog(it.supportFragmentManager, "", resultTask, showKonfettiOnStart, iconResId)
        }
        return dialog
    }

    /**
     * With enough coins, the price is spent, unlocked is set, the download screen is rebuilt and
     * the bought record is written. With too few coins, a coins pack is bought instead. Both the
     * first check and the shortfall below force-unwrap the balance value.
     */
    open fun unlockForCoins(value: Int) {
        AnalyticsLogger.logEvent(requireContext(), "click_unlock_for_coins_button")
        val coins = CoinsManager.balance.value!!
        if (coins >= value) {
            SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
            CoinsManager.spend(value)
            unlocked = true
            setStateToDownload()
            saveToBoughtListDB()
        } else {
            // Retry the unlock once enough coins were bought
            val retryUnlock = {
                if ((CoinsManager.balance.value ?: 0) >= value) {
                    unlockForCoins(value)
                }
            }

            // Pick the smallest coins pack that covers the missing amount
            val count = value - CoinsManager.balance.value!!
            // Example: price 300 with balance 120 gives count 180, which falls in 101..500, so
            // 500_coins is chosen. A shortfall from 1 to 100 skips the when and keeps 100_coins,
            // and a shortfall above 50000 matches no range and also keeps 100_coins.
            var sku = "100_coins"
            if (count < 0 || count >= 101) {
                when (count) {
                    in 101..500 -> sku = "500_coins"
                    in 501..2000 -> sku = "2000_coins"
                    in 2001..6000 -> sku = "6000_coins"
                    in 6001..20000 -> sku = "20000_coins"
                    in 20001..50000 -> sku = "50000_coins"
                }
            }
            // On a billing error this listener opens NotEnoughCoinsDialog for the same price.
            BillingManager.getInstance().setErrorListener(BuyItemFailedAction(value, this))
            BillingManager.getInstance().launchPurchase(
                requireActivity(),
                sku, retryUnlock
            )
        }
    }

    /**
     * Deletes the local copy at the internal path derived from fileUrl; the boolean result of
     * delete is ignored, so a missing file is not an error. The database record is then removed on
     * IO by name, and the screen returns to the download state.
     */
    open fun deleteItemAction() {
        AnalyticsLogger.logEvent(requireContext(), "click_delete_button")
        val file = FileUtil.getInternalFile(
            requireContext(),
            item.fileUrl
        )
        file.delete()
        // Delete file from local database
        deleteFromDownloadedListDB()
        setStateToDownload()
        SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
    }

    /**
     * Free and paid downloads log different events. Only the paid event carries the price, as a
     * string. Both then start the same file request.
     */
    open fun downloadItem() {
        if (item.price != 0) {
            val analytics = FirebaseAnalytics.getInstance(requireContext())
            val param = Bundle()
            param.putString("item_name", item.name)
            param.putString("item_category", item.category)
            param.putString("price", item.price.toString())
            analytics.logEvent("downloaded_paid_content", param)
        } else {
            val analytics = FirebaseAnalytics.getInstance(requireContext())
            val param = Bundle()
            param.putString("item_name", item.name)
            param.putString("item_category", item.category)
            analytics.logEvent("downloaded_content", param)
        }
        requestFile()
    }

    /**
     * Both install checks run before the imported-list write, so a blocked import is never
     * recorded. The FileProvider authority comes from a string resource and must match a provider
     * declared in the manifest whose paths cover the file; otherwise getUriForFile throws.
     */
    protected open fun importFile() {
        if (this::file.isInitialized) {
            // log event
            Log.d(logTag, "onClickImportFile: Exist: ${file.exists()}, Path: ${file.path}")
            logImportAction()
            // check if exist minecraft app
            if (!MinecraftUtil.isMinecraftInstalled(requireActivity())) {
                ActionDialog().showDialog(
                    requireActivity().supportFragmentManager,
                    R.string.error,
                    R.string.minecraft_not_installed
                )
                return
            }
            // A true result here is reported to the user with the minecraft_is_running message and
            // stops the import.
            if (MinecraftUtil.isMinecraftAppInstalled(requireContext())) {
                ActionDialog().showDialog(
                    requireActivity().supportFragmentManager,
                    R.string.error,
                    R.string.minecraft_is_running
                )
                return
            }
            // save to imported list
            saveToImportedListDB()
            val uri = FileProvider.getUriForFile(
                requireContext(), resources.getString(R.string.authorities), file
            )
            // import file to Minecraft
            MinecraftUtil.importFile(requireContext(), uri)
        } else {
            SnackbarUtil.show(binding.root, R.string.error, -1, false)
        }
    }

    private fun logImportAction() {
        AnalyticsLogger.logEvent(requireContext(), "click_import_button")
    }

    /**
     * Stats are keyed by item name. The first download inserts a fresh DownloadStats row; a later
     * one finds that row and raises its downloads by one. The row is then handed to the UI helper
     * on the main thread.
     */
    private fun updateDownloadStats() {
        ioScope.launch {
            val dao = StatsDB.getDatabase()?.getStatDao()
            val found = dao?.findByKey(item.name)
            val stats: DownloadStats
            if (found != null) {
                found.downloads = found.downloads + 1
                dao?.update(found)
                stats = found
            } else {
                stats = DownloadStats(null, item.name, 0, 1)
                dao?.insert(stats)
            }
            // Update UI
            withContext(Dispatchers.Main) {
                UpdateDownloadStatsCoroutine(this@ItemFragment, stats).run()
            }
        }
    }

    /**
     * Prompts only when the stored review permission is set and an activity is attached.
     */
    private fun showReviewPromptIfNeeded() {
        if (AppPreferences.isReviewPermission().not()) return
        activity?.let {
            RateAppHelper.showRate(it)
        }
    }

    /**
     * Runs in its own IO scope rather than ioScope, so cancelling ioScope in onDestroy does not
     * stop this write. The name-and-key lookup comes first, so a repeated download adds no
     * duplicate record.
     */
    private fun saveToDownloadedListDB() {
        CoroutineScope(Dispatchers.IO).launch {
            var record: DownloadEntity? = null
            record = DataBase.getDatabase()?.getRecordDao()?.query(item.name, item.key)
            if (record == null) {
                record = item.toDownloadedItem()
                DataBase.getDatabase()?.getRecordDao()?.insert(record)
            }
        }
    }

    /**
     * Inserts without checking for an existing entry. checkIsBought later finds the entry by name
     * and key.
     */
    open fun saveToBoughtListDB() {
        CoroutineScope(Dispatchers.IO).launch {
            val boughtItem = item.toBoughtItem()
            DataBase.getDatabase()?.getEntryDao()?.insert(boughtItem)
        }
    }

    /**
     * Same find-then-insert as the downloaded list, keyed by name and key, so importing again
     * keeps a single history entry.
     */
    protected fun saveToImportedListDB() {
        CoroutineScope(Dispatchers.IO).launch {
            var record: ImportedItem? = null
            record = DataBase.getDatabase()?.getHistoryDao()?.find(item.name, item.key)
            if (record == null) {
                record = item.toImportedItem()
                DataBase.getDatabase()?.getHistoryDao()?.insert(record)
            }
        }
    }

    /**
     * A downloaded item is built only to read its name; the DAO delete receives the name alone,
     * not the key.
     */
    private fun deleteFromDownloadedListDB() {
        CoroutineScope(Dispatchers.IO).launch {
            val record = item.toDownloadedItem()
            DataBase.getDatabase()?.getRecordDao()?.delete(record.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on item being parsed in onCreateView and the binding being ready.
        setUpContent(item)
    }

    /**
     * Content is rebuilt because image sizes, span counts and the slider depend on orientation and
     * device size. The button row is horizontal on landscape or tablet and vertical otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setUpContent(item)
        // Update orientation
        if (DeviceUtils.isLandscape(requireContext()) || DeviceUtils.isTablet(requireContext())) {
            binding.mainButtonLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            binding.mainButtonLayout.orientation = LinearLayout.VERTICAL
        }
    }

    override fun onResume() {
        super.onResume()

        // Check network connection
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            NetworkUtil.showMessageIsNotConnected(
                binding.root,
                requireActivity()
            )
        }

        // Update orientation
        if (DeviceUtils.isLandscape(requireContext()) || DeviceUtils.isTablet(requireContext())) {
            binding.mainButtonLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            binding.mainButtonLayout.orientation = LinearLayout.VERTICAL
        }
        // Re-applies the toolbar setup after a 10 ms delay, switching to the main thread before
        // touching the activity's views.
        ioScope.launch {
            delay(10)
            withContext(Dispatchers.Main) {
                updateActivityUi()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        Log.d("Test", "onStop")
        started = false
        // Logs the runtime class name, so a subclass reports its own name rather than
        // ItemFragment.
        AnalyticsLogger.logEvent(
            requireContext(),
            "activity_is_closed",
            "activity_name",
            this::class.java.name
        )
    }

    override fun onDestroy() {
        // Clears ad state and stops the slider's auto-cycle while the binding is still usable,
        // before super.onDestroy. Cancelling ioScope stops its coroutines at their next suspension
        // point, so pending lookups do not reach the views.
        AdManager.clear()

        binding.imageSlider.stopAutoCycle()
        // cancel running background work
        ioScope.cancel()
        super.onDestroy()
    }

    /**
     * Fills the whole screen from item and runs again on every configuration change. Listeners are
     * reassigned and lists re-requested each time, and showOffers removes its old decoration so
     * spacing does not stack.
     */
    open fun setUpContent(value: ContentItem) {
        // Set default image layout
        updateImageLayout()

        binding.imageSlider.visibility = View.GONE
        binding.imageView.visibility = View.VISIBLE
        // The single image is loaded first so something shows at once; the slider can replace it
        // once the full image list arrives from IO.
        RemoteStorageManager.loadImage(item.imageUrl, binding.imageView)
        // The single image stays on screen unless more than one image is loaded.
        ioScope.launch {
            val images = item.loadImageList()
            withContext(Dispatchers.Main) {
                SetUpContentSliderCoroutine(this@ItemFragment, images).run()
            }
        }

        // check current elements
        binding.likeButton.alpha = 0.8f
        binding.likeButton.setOnClickListener {
            changeStatusLiked()
        }
        // Starts the asynchronous chain that decides which button state appears, so the buttons
        // may change shortly after the screen shows.
        checkItemStatus()

        // like button service
        checkLiked()
        // Draws the counts immediately; checkLiked redraws them once the liked flag is known.
        refreshPriceViews()

        binding.extraLayout.visibility = View.GONE

        // ViewModel
        activityViewModel = ItemActivityViewModel.forActivity(requireActivity())
        // Observed with the activity as lifecycle owner, so the observer stays registered for the
        // activity's lifetime rather than this view's.
        activityViewModel.getDescription(requireContext(), item).observe(
            requireActivity()
        ) { s -> binding.descriptionSubTextView.text = s }

        if (item.category == "buildings" || item.category == "packs") {
            binding.versionText.visibility = View.GONE
            binding.versionImage.visibility = View.GONE
        } else {
            // When versionName is empty the last version is used. Example: versions ending in 20.0
            // give "1.20+"; an empty list gives "-".
            binding.versionText.text = item.versionName.ifEmpty {
                item.versions.lastOrNull()?.let {
                    "1.${it.toInt()}+"
                } ?: "-"
            }
            binding.versionText.visibility = View.VISIBLE
            binding.versionImage.visibility = View.VISIBLE
        }

        if (item.category == "buildings" || item.category == "packs" || item.category == "servers") {
            binding.weightText.visibility = View.GONE
            binding.weightImage.visibility = View.GONE
        } else {
            // An empty info leaves the weight views at their layout visibility.
            if (item.info != "") {
                binding.weightText.text = item.info
                binding.weightText.visibility = View.VISIBLE
                binding.weightImage.visibility = View.VISIBLE
            }
        }

        // show native ad
        AdManager.showNativeAd(requireActivity(), binding.layoutNativeAd)
        // Show related items
        val relatedListName = if (item.isBest) {
            "best"
        } else {
            item.category
        }
        val spacing = App.instance.resources.getDimensionPixelOffset(R.dimen.small_spacing)
        val spanCount = DeviceUtils.getColumnCount(1, requireContext())
        relatedAdapter = RecyclerViewAdapter { _ ->
            AnalyticsLogger.logEvent(requireContext(), "open_similar_item_activity")
        }

        /* ----- Setting up the Premium listener for header icon ----- */
        if (!AppPreferences.isPremium()) {
            val view = requireActivity().findViewById<ImageView>(
                R.id.premium_button
            )
            view.visibility = View.VISIBLE
            if (ThemeUtil.isDarkTheme(requireActivity())) {
                Glide.with(binding.root).load(R.drawable.toolbar_premium_dark).into(view)
            } else {
                Glide.with(binding.root).load(R.drawable.toolbar_premium_light).into(view)
            }
            view.setOnClickListener {
                context?.let {
                    AnalyticsLogger.logEvent(it, "click_premium_item_screen_button")
                }
                val wasPremium = AppPreferences.isPremium()
                val premiumDialog = PremiumDialog()
                if (activity != null) {
                    premiumDialog.showDialog(
                        requireActivity() as AppCompatActivity,
                        "click_get_it_now_item_screen_button",
                        SetUpContentPremiumLambda(wasPremium, view)
                    )
                }
            }
        }
        // similar item list
        relatedAdapter.setRecyclerView(binding.relatedViewLayout.recyclerView)
        // Built from the same spacing and span count as the related list's layout manager.
        verticalDecoration = GridSpacingDecoration().apply {
            setSpacing(spacing)
            setSpanCount(spanCount)
        }
        relatedAdapter.setViewType(RecyclerViewAdapter.getRelatedViewType())
        relatedAdapter.setLayoutManager(LayoutManagerFactory.create(spanCount))
        // get item by category and sort
        viewModel = ContentListViewModel.getInstance()
        // Each callback returns early on a null list, so a failed fetch leaves that section as it
        // was.
        viewModel.getItemDataList(requireActivity(), "offers") { offers ->
            onUpdateOffers(offers ?: return@getItemDataList)
        }
        viewModel.getItemDataList(requireActivity(), relatedListName) { related ->
            onUpdateRelated(related ?: return@getItemDataList)
        }
    }

    private fun updateImageLayout() {
        // Four branches cover the tablet and landscape combinations. A tablet in landscape gets a
        // cropped image twice as wide as item_image_height; a phone in landscape fits the image
        // into the full screen height; portrait uses item_image_height, fitted on tablets and
        // cropped on phones. The slider always gets the same size as the image.
        if ((DeviceUtils.isTablet(requireContext()) && DeviceUtils.isLandscape(requireContext()))) {
            binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.imageView.layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelOffset(R.dimen.item_image_height) * 2,
                resources.getDimensionPixelOffset(R.dimen.item_image_height)
            )
            binding.imageSlider.layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelOffset(R.dimen.item_image_height) * 2,
                resources.getDimensionPixelOffset(R.dimen.item_image_height)
            )
        } else if (!DeviceUtils.isTablet(requireContext()) && DeviceUtils.isLandscape(
                requireContext()
            )
        ) {
            val height = DeviceUtils.getScreenHeight(requireContext())
            binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            binding.imageSlider.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        } else if (DeviceUtils.isTablet(requireContext()) && !DeviceUtils.isLandscape(
                requireContext()
            )
        ) {
            binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.item_image_height)
            )
            binding.imageSlider.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.item_image_height)
            )
        } else if (!DeviceUtils.isTablet(requireContext()) && !DeviceUtils.isLandscape(
                requireContext()
            )
        ) {
            binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.item_image_height)
            )
            binding.imageSlider.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.item_image_height)
            )
        } else {
            // Example: a screen height of 1800 px divided by 1.5 gives 1200 px.
            val height = (DeviceUtils.getScreenHeight(requireContext()) / 1.5f).toInt()
            binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            binding.imageSlider.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        }
    }

    /**
     * The offers list passes through the installed-package filter before it is shown.
     */
    private fun onUpdateOffers(list: List<ContentItem>) {
        filterOffers(list)
    }

    /**
     * Picks at most 10 related items on the IO scope and posts them to the main thread. For a best
     * item, every other item of the same category (compared ignoring case) becomes a fallback.
     * Otherwise, a list item sharing any tag with this item goes to result when recommended, or to
     * others when not.
     */
    private fun onUpdateRelated(list: List<ContentItem>) {
        Log.d(logTag, "onUpdateRelated: ${list.size}")
        Log.d(logTag, "onUpdateRelated: ${item.tags}")
        ioScope.launch {
            val others = ArrayList<ContentItem>()
            val result = ArrayList<ContentItem>()
            if (item.isBest) {
                list.forEach {
                    if ((
                        it.category.equals(
                            other = item.category,
                            ignoreCase = true
                        ) && it.name != item.name)
                    ) {
                        others.add(it)
                    }
                }
            } else {
                if (list.isNotEmpty()) {
                    // Each candidate is added at most once: the first matching tag pair adds it
                    // and continues with the next candidate.
                    outerLoop@for (it in list) {
                        for (itemTag in item.tags) {
                            for (otherTag in it.tags) {
                                // Stops scanning once 10 recommended items are collected;
                                // fallbacks only fill leftover slots.
                                if (result.size == 10) {
                                    break@outerLoop
                                }
                                if (itemTag == otherTag && it.name != item.name) {
                                    if (it.isRecommended) {
                                        result.add(it)
                                    } else {
                                        others.add(it)
                                    }
                                    continue@outerLoop
                                }
                            }
                        }
                    }
                }
            }
            // Fill the result up to 10 items with the other matches
            val freeSlots = 10 - result.size
            // Example: 7 recommended and 5 fallbacks leave 3 free slots, so the first 3 fallbacks
            // in list order are added.
            if (freeSlots > 0 && others.size > 0) {
                if (freeSlots < others.size) {
                    result.addAll(others.subList(0, freeSlots))
                } else {
                    result.addAll(others.subList(0, others.size))
                }
            }
            // Sorting happens after the merge, so recommended items are not kept ahead of the
            // others. The price decides the order, highest first, and the download count among
            // equal prices.
            result.sortByDescending { it.downloads }
            // Kotlin's sortWith is stable, so this second sort keeps the download order among
            // items the comparator treats as equal; swapping the two sorts would lose that order.
            result.sortWith(PaidContentComparator())
            mainScope.launch {
                OnUpdateRelatedCoroutine(result, this@ItemFragment).run()
            }
        }
    }

    /**
     * Toggles liked and writes or deletes the stored like on the IO scope, then updates the icon
     * and counts on the main thread. Liking also logs an analytics event through applyLikedStatus;
     * unliking does not.
     */
    private fun changeStatusLiked() {
        ioScope.launch {
            // Change status liked @true or liked @false
            liked = !liked
            // Save to database
            val dao = StatsDB.getDatabase()?.getSessionDao()
            if (liked) {
                // save like to local data store
                val likedItem = item.toLikedItem()
                dao?.insert(likedItem)
                withContext(Dispatchers.Main) {
                    binding.applyLikedStatus()
                }
            } else {
                // remove like from local data store
                dao?.delete(item.name)
                withContext(Dispatchers.Main) {
                    binding.showUnlikedIcon()
                }
            }
            // Update UI Text
            withContext(Dispatchers.Main) {
                refreshPriceViews()
            }
        }
    }

    private fun logLikeEvent() {
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        val param = Bundle()
        param.putString("item_name", item.name)
        param.putString("item_category", item.category)
        analytics.logEvent("click_like_button", param)
    }

    /**
     * Reads the stored like by item name, then sets the icon and counts. If the database is
     * unavailable, liked stays false and the views stay unchanged.
     */
    private fun checkLiked() {
        ioScope.launch {
            val dao = StatsDB.getDatabase()?.getSessionDao()
            if (dao != null) {
                liked = dao.findByKey(item.name) != null
                withContext(Dispatchers.Main) {
                    binding.applyLikedIcon()
                    refreshPriceViews()
                }
            }
        }
    }

    /**
     * Example: 1200 stored likes with the user's own like show 1201, passed through the compact
     * formatter.
     */
    private fun refreshPriceViews() {
        // Likes count includes the user's own like
        var likes = item.likes
        if (liked) {
            likes += 1
        }
        binding.downloadedText.text = NumberFormatter.formatCompact(item.downloads)
        binding.likedText.text = NumberFormatter.formatCompact(likes)
    }

    /**
     * The bought lookup uses name and key, matching how saveToBoughtListDB stores entries.
     */
    private fun checkIsBought() {
        ioScope.launch {
            val entry = DataBase.getDatabase()?.getEntryDao()?.query(item.name, item.key)
            mainScope.launch {
                // A bought record counts as unlocked even for a paid item. A free item goes
                // straight to the downloaded check. A paid item that was never bought shows the
                // buy state, unless the user is premium.
                if (entry != null) {
                    // Bought items can be downloaded
                    unlocked = true
                    checkIsDownloaded()
                } else if (item.price != 0 && !AppPreferences.isPremium()) {
                    setStateToBuy()
                } else {
                    checkIsDownloaded()
                }
            }
        }
    }

    /**
     * Shows the progress area before the request. A server has nothing to download, so it goes
     * straight to its buttons and success bookkeeping. Other items report progress as the file
     * downloads, and the final file, possibly null, is handled on the main thread.
     */
    open fun requestFile() {
        binding.extraLayout.visibility = View.VISIBLE
        binding.mainButtonLayout.visibility = View.GONE
        if (item.category == "servers") {
            setUpButtons()
            // show result
            onDownloadSuccess()
        } else {
            Log.d(logTag, "requestFile: ${item.fileUrl}")
            RemoteStorageManager.requestFile(
                item.fileUrl,
                { progress -> onUpdateProgress(progress) },
                { file ->
                    mainScope.launch {
                        RequestFileCoroutine(this@ItemFragment, file).run()
                    }
                }
            )
        }
    }

    /**
     * Resets every panel, then picks the main button. A server, an unlocked item, a watched ad or
     * the ads-unlock preference gives a direct download button. Otherwise the user chooses between
     * a rewarded ad and a fixed 50-coin unlock, whatever the item's own price.
     */
    open fun setStateToDownload() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.mainButtonLayout.visibility = View.VISIBLE
        binding.mainButton.visibility = View.VISIBLE
        binding.completeButtonLayout.visibility = View.GONE
        binding.additionalButton.visibility = View.GONE
        binding.orTextView.visibility = View.GONE
        binding.extraLayout.visibility = View.GONE
        binding.additionalButtonLayout.visibility = View.GONE
        if (item.category == "servers" || unlocked || adWatched || AppPreferences.isContentUnlockedForAds()) {
            binding.mainButton.text = getString(R.string.download_btn)
            binding.mainButton.setOnClickListener {
                downloadItem()
            }
        } else {
            // Check unlock state (For coins - For ads)
            binding.mainButton.text = getString(R.string.watchAdToOpen)
            binding.mainButton.setOnClickListener {
                AnalyticsLogger.logEvent(requireContext(), "click_watch_ad_to_unlock_button")
                showRewardedInterstitial(
                    SetStateToDownloadAdReward(this),
                    SetStateToDownloadShowButton(this),
                    SetStateToDownloadHideButton(this),
                    SetStateToDownloadExitLog(this)
                )
            }
            binding.additionalButton.text = resources.getString(R.string.open_for_coins, 50)
            binding.additionalButton.visibility = View.VISIBLE
            binding.orTextView.visibility = View.VISIBLE
            binding.additionalButtonLayout.visibility = View.VISIBLE
            binding.additionalButton.setOnClickListener {
                unlockForCoins(50)
            }
        }
    }

    /**
     * Server variant of the downloaded screen: same visibility as showDownloadedState, but import
     * opens the server URL instead of a file.
     */
    open fun setUpButtons() {
        binding.mainButtonLayout.visibility = View.GONE
        binding.extraLayout.visibility = View.GONE
        binding.completeButtonLayout.visibility = View.VISIBLE
        binding.additionalButton.visibility = View.GONE
        binding.orTextView.visibility = View.GONE
        binding.additionalButtonLayout.visibility = View.GONE
        binding.deleteButton.setOnClickListener {
            deleteItemAction()
        }
        binding.importButton.setOnClickListener {
            importServer()
        }
    }

    private fun FragmentItemBinding.showLikedIcon() {
        likeButton.setImageResource(R.drawable.ic_heart_filled)
    }

    private fun FragmentItemBinding.showUnlikedIcon() {
        likeButton.setImageResource(R.drawable.ic_heart_white)
    }

    /**
     * Logs the like event before switching the icon; used only when the user likes the item.
     */
    private fun FragmentItemBinding.applyLikedStatus() {
        logLikeEvent()
        showLikedIcon()
    }

    /**
     * Sets the icon from the current liked flag, with no analytics event, for the initial load.
     */
    private fun FragmentItemBinding.applyLikedIcon() {
        if (liked) {
            showLikedIcon()
        } else {
            showUnlikedIcon()
        }
    }

    /**
     * An empty list hides the whole offers section.
     */
    private fun showOffers(list: ArrayList<ContentItem>) {
        if (list.isNotEmpty()) {

            val offersAdapter = RecyclerViewAdapter().apply {
                setViewType(RecyclerViewAdapter.offersViewType)
                setItems(list)
                setRecyclerView(binding.offersViewLayout.recyclerView)
                setLayoutManager(LayoutManagerFactory.createLayoutManager())

                // Removes an earlier spacing decoration before adding a new one, so repeated calls
                // after configuration changes do not add spacing twice.
                if (binding.offersViewLayout.recyclerView.itemDecorationCount != 0) {
                    binding.offersViewLayout.recyclerView.removeItemDecorationAt(0)
                }
                val spacingItemDecoration = GridSpacingDecoration().apply {

                    setSpacing(
                        App.instance.resources.getDimensionPixelOffset(R.dimen.large_spacing)
                    )
                }
                binding.offersViewLayout.recyclerView.addItemDecoration(spacingItemDecoration)
                binding.offersViewLayout.recyclerView.adapter = this
            }

        }  else {
            binding.offersViewLayout.container.visibility = View.GONE
        }
    }

    // Keeps only offers whose app is not installed yet.
    private fun filterOffers(list: List<ContentItem>) {
        // The installed-package check runs for each offer on the calling thread; only the final
        // display is posted to the main thread.
        val filteredList = arrayListOf<ContentItem>()
        list.forEach {
            if (!AppUtil.isPackageInstalled(requireContext(), it.packageName)) {
                filteredList.add(it)
            }
        }

        mainScope.launch { showOffers(filteredList) }
    }

    /**
     * Error callback for a coin-pack purchase. It opens NotEnoughCoinsDialog for the target price
     * with watchNext off, and only while the fragment is attached to an activity.
     */
    private class BuyItemFailedAction(private val price: Int, private val fragment: ItemFragment): () -> Unit {
        override fun invoke() {
            val dialog = NotEnoughCoinsDialog()
            dialog.apply {
                targetCoins = price
                watchNext = false
                fragment.activity?.supportFragmentManager?.let {fm -> show(fm, "failed_purchase") }
            }
        }
    }
}
