/*
 * Shows one skin item on a detail screen: it renders the skin texture in a GL surface, shows like
 * and download counts, and offers unlock, download, delete and import-to-Minecraft actions.
 * onViewCreated calls bindItem(null), which reads the item from the arguments, sets up the
 * renderer and buttons, and starts background database checks. Those checks post their results
 * back to the main thread through small helper objects. The mutable fields item, file, isLiked,
 * checkBought, adLoaded and blankPreview are shared by all these paths. bindItem must run before
 * anything reads item, and the next and previous buttons call it again with a neighbouring item.
 */
package com.draleza.project.fragment

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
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
import app.ui.binding.MediaPreviewBinding
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.core.skinsRender.SkinGLSurfaceView
import com.draleza.project.core.skinsRender.SkinsRenderer
import com.draleza.project.db.DataBase
import com.draleza.project.db.StatsDB
import com.draleza.project.dialogs.PremiumDialog
import com.draleza.project.dialogs.RewardDialog
import com.draleza.project.dialogs.ReportProblemDialog
import com.draleza.project.dialogs.ActionDialog
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.RemoteStorageManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.FileUtil
import com.draleza.project.util.MinecraftUtil
import com.draleza.project.util.NetworkUtil
import com.draleza.project.util.NumberFormatter
import com.draleza.project.util.RateAppHelper
import com.draleza.project.util.SnackbarUtil
import com.draleza.project.util.ThemeUtil
import com.draleza.project.util.TimerUtil
import com.draleza.project.viewmodel.ContentListViewModel
import com.draleza.project.viewmodel.MyFilesViewModel
import ads.AdManager
import constants.ArgumentKeys
import entity.DownloadStats
import kotlin.jvm.internal.Ref
import model.ContentItem
import org.json.JSONObject
import skinpack.SkinPackBuilder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment_skin layout is accessed through MediaPreviewBinding, and every view lookup below
 * goes through binding.
 */
class SkinFragment : ViewBindingFragment<MediaPreviewBinding>(R.layout.fragment_skin) {
    private val TAG = SkinFragment::class.java.simpleName

    /**
     * Background work starts in ioScope, and its results come back either through
     * withContext(Dispatchers.Main) or through uiScope.launch.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main) // UI
    private val ioScope = CoroutineScope(Dispatchers.IO)   // БД, файлы

    /**
     * Both fields are assigned in setupRenderer; onPause checks isInitialized before touching the
     * surface.
     */
    private lateinit var glSurfaceView: SkinGLSurfaceView
    private lateinit var renderer: SkinsRenderer

    /**
     * Set from the downloaded bitmap in loadSkin, then given to the renderer and to
     * SkinPackBuilder when importing.
     */
    private var blankPreview = false
    /**
     * Assigned only in handleDownloadedFile on success; openInMinecraft checks isInitialized
     * before using it.
     */
    lateinit var file: File
    /**
     * Set by loadItem; if the arguments hold no item JSON it stays unset, and any later read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var item: ContentItem

    /**
     * isLiked adds one to the shown like count; checkBought or adLoaded switches updateButtons to
     * the plain download action, and adLoaded also silences the rewarded-ad timeout.
     */
    var isLiked = false
    var checkBought = false
    var adLoaded = false

    /**
     * Runs once per fragment instance, including instances the framework recreates, so the
     * open-items counter grows on each construction.
     */
    init {
        AppPreferences.setOpenItems(AppPreferences.getOpenItems() + 1)
    }

    // Takes the given item, or reads it from the fragment arguments when none is given
    private fun loadItem(item: ContentItem?) {
        if (item != null) {
            // A newly given item starts locked and unliked, so an ad watched, a purchase or a like
            // of the previous item does not carry over.
            adLoaded = false
            checkBought = false
            isLiked = false
            this.item = item
            return
        }
        // The first bind takes this branch and keeps the flags at their initial values; malformed
        // JSON makes JSONObject throw JSONException.
        arguments?.getString(ArgumentKeys.itemKey)?.let { json ->
            val itemFromJson = JSONObject(json)
            this.item = ContentItem(itemFromJson)
        }
    }

    /**
     * Reuses the renderer already attached to the surface view instead of attaching a second one,
     * so repeated bindItem calls on the same view go straight to loadSkin.
     */
    private fun setupRenderer() {
        val placeholder = BitmapFactory.decodeResource(resources, R.drawable.white_void_image)
        // The placeholder bitmap and the dark-mode flag are used only when a new renderer is
        // created.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES

        // The identity check !== makes a newly inflated binding view get its own setup, even when
        // an older surface was already stored.
        if (!::glSurfaceView.isInitialized || glSurfaceView !== binding.surfaceView) {
            glSurfaceView = binding.surfaceView

            if (glSurfaceView.getRenderer() != null) {
                renderer = glSurfaceView.getRenderer() as SkinsRenderer
            } else {
                renderer = SkinsRenderer(requireContext(), placeholder, isDarkMode)
                // The client version is set before setRenderer so the renderer gets an OpenGL ES 2
                // context.
                glSurfaceView.setEGLContextClientVersion(2)
                glSurfaceView.setRenderer(renderer)
            }
        }
        // Runs on every bind, so moving to the next or previous item replaces the texture.
        loadSkin()
    }


    // ads
    private fun loadAds() {
        AdManager.showBanner(requireActivity(), binding.bannerView)
    }

    // Buttons
    private fun setupButtons() {
        // Puts the buttons back to the default state on every bind; the progress bar stays visible
        // until loadSkin's callback hides it.
        binding.progressBar.visibility = View.VISIBLE
        binding.mainButton.visibility = View.VISIBLE
        binding.deleteButton.visibility = View.GONE
        binding.importButton.visibility = View.GONE
        // The report button belongs to the host activity. Its listener reads item when clicked, so
        // after navigation it reports the item now shown.
        requireActivity().findViewById<ImageButton>(R.id.report_button).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                activity?.let { ReportProblemDialog().showReport(it as AppCompatActivity, item) }
            }
        }

        // setOnClickListener replaces the previous listener, so rebinding never stacks handlers.
        binding.mainButton.setOnClickListener { loadItemFile() }
        binding.deleteButton.setOnClickListener { deleteItem() }
        binding.importButton.setOnClickListener { openInMinecraft() }
        binding.nextButton.setOnClickListener { openItem(next = true) }
        binding.previousButton.setOnClickListener { openItem(next = false) }
        binding.likeButton.setOnClickListener { changeLikedStatus() }
    }

    /**
     * item is loaded first because every later step reads it. The buttons are reset before
     * checkPurchase, whose asynchronous result may change them again. updateStats runs at once
     * with whatever isLiked holds now, while checkLikedStatus sets isLiked later on an IO thread.
     */
    open fun bindItem(item: ContentItem?) {
        loadItem(item)
        setupRenderer()
        setupButtons()
        checkPurchase()
        checkLikedStatus()
        updateStats()
        loadAds()
    }

    /**
     * Shows the dialog only while attached to an activity, but returns it in every case; the
     * fragment manager tag is an empty string.
     */
    fun showCoinsDialog(
        coins: Int,
        resultTask: (() -> Unit)? = null,
        showKonfettiOnStart: Boolean = false,
        iconResId: Int? = null
    ): RewardDialog {
        val dialog = RewardDialog()
        dialog.setCoins(coins)
        activity?.let { activity ->
            dialog.showDialog(activity.supportFragmentManager, "", resultTask, showKonfettiOnStart, iconResId)
        }
        return dialog
    }

    // Like, Stats
    private fun changeLikedStatus() {
        ioScope.launch {
            isLiked = !isLiked
            val db = StatsDB.getDatabase()
            val sessionDao = db?.getSessionDao()

            if (isLiked) {
                val likedEntity = item.toLikedEntity(imgUrl = "${item.name}.png", backUrl = "${item.name}.png")
                sessionDao?.insert(likedEntity)
                withContext(Dispatchers.Main) {
                    SetLikedFilledIcon(this@SkinFragment).run()
                }
            } else {
                sessionDao?.delete(item.id)
                withContext(Dispatchers.Main) {
                    SetLikedWhiteIcon(this@SkinFragment).run()
                }
            }
            withContext(Dispatchers.Main) {
                RefreshLikeStats(this@SkinFragment).run()
            }
        }
    }

    /**
     * item_name is type and id joined with no separator, e.g. type "skin" and id 12 give "skin12".
     */
    fun logLikeEvent() {
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        analytics.logEvent("click_like_button") {
            param("item_name", "${item.type}${item.id}")
            param("item_category", item.category)
        }
    }

    /**
     * Example: likes 41 with isLiked true shows the compact form of 42; downloads are shown
     * unchanged from the item.
     */
    fun updateStats() {
        var likedCount = item.likes

        if (isLiked) {
            likedCount += 1
        }
        binding.downloadedText.text = NumberFormatter.formatCompact(item.downloads)
        binding.likedText.text = NumberFormatter.formatCompact(likedCount)
    }

    /**
     * Finds or creates the statistics row keyed by type plus id. An existing row gets one more
     * download; otherwise a new row is inserted for that key. On the main thread, the row is
     * wrapped in a Ref.ObjectRef for DownloadStatsTextUpdater.
     */
    private fun updateDownloadStats() {
        ioScope.launch {
            val statsDao = StatsDB.getDatabase()?.getStatDao()
            var stats = statsDao?.findByKey("${item.type}${item.id}")
            if (stats != null) {
                stats.downloads = stats.downloads + 1
                statsDao?.update(stats)
            } else {
                stats = DownloadStats(null, "${item.type}${item.id}", 0, 1)
                statsDao?.insert(stats)
            }
            withContext(Dispatchers.Main) {
                stats?.let { DownloadStatsTextUpdater(this@SkinFragment, Ref.ObjectRef<DownloadStats>().apply { element = it }).update() }
            }
        }
    }

    /**
     * The item counts as liked when the session DAO finds a row for its id; with no database, both
     * isLiked and the icon stay as they are.
     */
    private fun checkLikedStatus() {
        ioScope.launch {
            val db = StatsDB.getDatabase()
            val sessionDao = db?.getSessionDao()
            if (sessionDao != null) {
                isLiked = sessionDao.findByKey(item.id) != null
                withContext(Dispatchers.Main) {
                    ApplyLikedIcon(this@SkinFragment).run()
                }
            }
        }
    }


    // DataBases
    open fun checkDownloadedStatus() {
        // The record for this id and type, which may be null, is handed to ResolveDownloadedState
        // on the main thread.
        ioScope.launch {
            val db = DataBase.getDatabase()
            val downloadedItem = db?.getRecordDao()?.query(item.id, item.type)
            uiScope.launch {
                ResolveDownloadedState(downloadedItem, this@SkinFragment).run()
            }
        }
    }

    /**
     * Inserts a history row only when none exists for this id and type, so importing again adds no
     * duplicate. Each call starts its own IO scope.
     */
    private fun saveToImportedDb() {
        CoroutineScope(Dispatchers.IO).launch {
            val db = DataBase.getDatabase()
            val imported = db?.getHistoryDao()?.find(item.id, item.type)
            if (imported == null) {
                val importedEntity =
                    item.toImportedEntity(imgUrl = "${item.name}.png", backUrl = "${item.name}.png")
                DataBase.getDatabase()?.getHistoryDao()?.insert(importedEntity)
            }
        }
    }

    /**
     * Same check-then-insert as saveToImportedDb, but for the downloaded-records table.
     */
    private fun saveToDownloadedDb() {
        CoroutineScope(Dispatchers.IO).launch {
            val db = DataBase.getDatabase()
            val downloadedItem = db?.getRecordDao()?.query(item.id, item.type)
            if (downloadedItem == null) {
                val downloadedEntity =
                    item.toDownloadedEntity(imgUrl = "${item.name}.png", backUrl = "${item.name}.png")
                DataBase.getDatabase()?.getRecordDao()?.insert(downloadedEntity)
            }
        }
    }

    private fun deleteFromDownloadedDb() {
        CoroutineScope(Dispatchers.IO).launch {
            // The entity is built only to get its id for the delete call.
            val downloadedEntity =
                item.toDownloadedEntity(imgUrl = "${item.name}.png", backUrl = "${item.name}.png")
            val db = DataBase.getDatabase()
            db?.getRecordDao()?.delete(downloadedEntity.id)
        }
    }

    open fun checkPurchase() {
        checkBoughtStatus()
    }

    /**
     * Queries the entry DAO by id and type, and passes the possibly null row to ResolveBoughtState
     * on the main thread.
     */
    private fun checkBoughtStatus() {
        ioScope.launch {
            val db = DataBase.getDatabase()
            val boughtItem = db?.getEntryDao()?.query(item.id, item.type)

            uiScope.launch {
                ResolveBoughtState(boughtItem, this@SkinFragment).run()
            }
        }
    }

    open fun saveToBoughtDb() {
        // Inserts without first checking for an existing row, unlike the imported and downloaded
        // saves.
        CoroutineScope(Dispatchers.IO).launch {
            val rcItem = item.toBoughtEntity(imgUrl = "${item.name}.png", backUrl = "${item.name}.png")
            val db = DataBase.getDatabase()
            db?.getEntryDao()?.insert(rcItem)
        }
    }

    // Buttons Logic
    open fun loadItemFile() {
        // A non-zero price logs the paid-content event with the price as a string. When detached,
        // logging is skipped but the download is still requested.
        context?.let { context ->
            if (item.price != 0) {
                FirebaseAnalytics.getInstance(context).logEvent("downloaded_paid_content") {
                    param("item_name", "${item.type}${item.id}")
                    param("item_category", item.category)
                    param("price", item.price.toString())
                }
            } else {
                FirebaseAnalytics.getInstance(context).logEvent("downloaded_content") {
                    param("item_name", "${item.type}${item.id}")
                    param("item_category", item.category)
                }
            }
        }
        requestAndSaveFile()
    }

    /**
     * uiScope.launch runs SaveDownloadedFile on the main thread, whatever thread delivers
     * onComplete.
     */
    private fun requestAndSaveFile() {
        RemoteStorageManager.requestDownload(item.fileUrl, onComplete = { file ->
            uiScope.launch {
                SaveDownloadedFile(this@SkinFragment, file).run()
            }
        })
    }

    /**
     * Same download as requestAndSaveFile, but the result goes to ApplyRequestedFile.
     */
    open fun requestFile() {
        RemoteStorageManager.requestDownload(item.fileUrl, onComplete = { file ->
            uiScope.launch {
                ApplyRequestedFile(file, this@SkinFragment).run()
            }
        })
    }

    /**
     * A null file means the download failed: only the error snackbar shows. On success the file is
     * stored first so that import works, then the UI, the database, the counters, the rating
     * prompt and the statistics follow.
     */
    open fun handleDownloadedFile(file: File?) {
        if (file != null) {
            this.file = file
            showOpenedState()
            saveToDownloadedDb()
            AppPreferences.setFilesDownloaded(AppPreferences.getFilesDownloaded() + 1)
            activity?.let { RateAppHelper.showRate(it) }
            SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
            updateDownloadStats()
        } else {
            SnackbarUtil.show(binding.root, R.string.error, -1, false)
        }
    }

    /**
     * Each guard shows feedback and returns before any pack is built or any import is recorded.
     */
    private fun openInMinecraft() {
        if (!::file.isInitialized) {
            SnackbarUtil.show(binding.root, R.string.error, -1, false)
            return
        }
        if (!MinecraftUtil.isMinecraftInstalled(requireActivity())) {
            ActionDialog().showDialog(
                requireActivity().supportFragmentManager,
                R.string.error, R.string.minecraft_not_installed
            )
            return
        }
        val context = context ?: return
        if (MinecraftUtil.isMinecraftAppInstalled(context)) {
            ActionDialog().showDialog(
                requireActivity().supportFragmentManager,
                R.string.error, R.string.minecraft_is_running
            )
            return
        }
        // Example: type "skin" and name "Alex" give "skin_skinAlex".
        val strippedFileName = "${item.type}_skin${item.name}"
        val importFile = SkinPackBuilder.create(
            context,
            strippedFileName,
            file,
            blankPreview
        )
        // FileProvider.getUriForFile throws IllegalArgumentException when importFile lies outside
        // the paths set up for this authority.
        val importedUri: Uri = FileProvider.getUriForFile(
            context,
            resources.getString(R.string.authorities),
            importFile
        )
        saveToImportedDb()
        MinecraftUtil.importFile(context, importedUri)
    }

    /**
     * balance.value must be non-null, because both reads use !!. With enough coins, the cost is
     * spent, the item is marked bought, the buttons switch to download and the purchase is saved.
     */
    open fun buyWithCoins(cost: Int) {
        AnalyticsLogger.logEvent(requireContext(), "click_unlock_for_coins_button")
        val coinsManager = CoinsManager

        if (coinsManager.balance.value!! >= cost) {
            SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
            coinsManager.spend(cost)
            checkBought = true
            updateButtons()
            saveToBoughtDb()
        } else {
            val retryBuy = { buyWithCoins(cost) }
            // The shortfall picks a coin pack. For example, cost 50 with balance 20 gives 30, so
            // "100_coins"; cost 600 with balance 50 gives 550, so "2000_coins". Anything above
            // 50000 falls back to "100_coins".
            val costDifference = cost - coinsManager.balance.value!!
            val productId = when (costDifference) {
                in 0..100 -> "100_coins"
                in 101..500 -> "500_coins"
                in 501..2000 -> "2000_coins"
                in 2001..6000 -> "6000_coins"
                in 6001..20000 -> "20000_coins"
                in 20001..50000 -> "50000_coins"
                else -> "100_coins"
            }
            // The error listener is set on the shared BillingManager before the purchase starts,
            // and retryBuy calls buyWithCoins again with the same cost.
            BillingManager.getInstance().setErrorListener(ShowBuyCoinsDialog(cost, this))
            BillingManager.getInstance().launchPurchase(requireActivity(), productId, retryBuy)
        }
    }

    private fun showRewardedAd(
        onRewarded: () -> Unit,
        setDefaultView: () -> Unit,
        setLoadingView: () -> Unit
    ) {
        // The loading view shows at once; the timer and the ad callback both restore the default
        // view.
        setLoadingView()

        // Restores the buttons and reports an error when no ad came within 7 seconds
        TimerUtil.nonBlockingTimer(7000L) {
            if (adLoaded) return@nonBlockingTimer
            setDefaultView()
            SnackbarUtil.show(binding.root, R.string.error, -1, false)
        }

        // Once adLoaded is true, later timeouts for this item do nothing; only loadItem with a new
        // item resets it.
        AdManager.showRewardedInterstitial(requireActivity(), {
            adLoaded = true
            setDefaultView()
            onRewarded()
        })
    }

    // UI Updates
    open fun updateButtons() {
        binding.mainButton.visibility = View.VISIBLE
        binding.deleteButton.visibility = View.GONE
        binding.importButton.visibility = View.GONE
        binding.additionalButton.visibility = View.GONE
        binding.additionalButton.visibility = View.GONE
        binding.orText.visibility = View.GONE

        // Any one of the three conditions unlocks the download. Otherwise the main button watches
        // an ad, and the extra button unlocks for 50 coins.
        if (checkBought || adLoaded || AppPreferences.isContentUnlockedForAds()) {
            binding.mainButton.text = getString(R.string.download_btn)
            binding.mainButton.setOnClickListener { loadItemFile() }
        } else {
            // Fragment.getString and resources need an attached context, so text is set only when
            // context is non-null.
            if (context != null) {
                binding.mainButton.text = getString(R.string.watchAdToOpen)
            }
            binding.mainButton.setOnClickListener {
                AnalyticsLogger.logEvent(requireContext(), "click_watch_ad_to_unlock_button")
                showRewardedAd(
                    onRewarded = UnlockAdAndDownload(this)::run,
                    setDefaultView = ShowDownloadButtonState(this)::run,
                    setLoadingView = ShowDownloadProgress(this)::run
                )
            }

            if (context != null) {
                binding.additionalButton.text = resources.getString(R.string.open_for_coins, 50)
                binding.additionalButton.visibility = View.VISIBLE
                binding.orText.visibility = View.VISIBLE
                binding.additionalButton.setOnClickListener { buyWithCoins(50) }
            }
        }
    }

    /**
     * The main button buys for item.price. The ad alternative shows only when the balance is below
     * the price: price 200 with balance 150 shows it, balance 250 hides it.
     */
    open fun showPriceButtons() {
        binding.mainButton.visibility = View.VISIBLE
        binding.deleteButton.visibility = View.GONE
        binding.importButton.visibility = View.GONE
        val coinsManager = CoinsManager
        val coins = coinsManager.balance.value!!
        if (coins < item.price) {
            binding.additionalButton.visibility = View.VISIBLE
            binding.orText.visibility = View.VISIBLE
        } else {
            binding.additionalButton.visibility = View.GONE
            binding.orText.visibility = View.GONE
        }
        if (context != null) {
            binding.mainButton.text = resources.getString(R.string.open_for_coins, item.price)
            binding.mainButton.setOnClickListener { buyWithCoins(item.price) }
            binding.additionalButton.text = resources.getString(R.string.watch_ads_to_open)
        }
        binding.additionalButton.setOnClickListener {
            AnalyticsLogger.logEvent(requireContext(), "click_watch_ad_to_unlock_button")
            showRewardedAd(
                onRewarded = UnlockAdAndReward(this)::run,
                setDefaultView = ShowBuyButtonState(this)::run,
                setLoadingView = ShowBuyProgress(this)::run
            )
        }
    }

    /**
     * Downloaded state: the unlock controls and the info layout are hidden, and delete and import
     * are shown.
     */
    open fun showOpenedState() {
        binding.mainButton.visibility = View.GONE
        binding.infoLayout.visibility = View.GONE
        binding.deleteButton.visibility = View.VISIBLE
        binding.importButton.visibility = View.VISIBLE
        binding.additionalButton.visibility = View.GONE
        binding.orText.visibility = View.GONE
        binding.deleteButton.setOnClickListener { deleteItem() }
        binding.importButton.setOnClickListener { openInMinecraft() }
    }

    open fun deleteItem() {
        // File.delete returns false instead of throwing when the file is missing, and its result
        // is ignored here.
        FileUtil.getInternalFile(requireContext(), item.fileUrl).delete()
        // updateButtons restores the download or unlock state from the current flags.
        updateButtons()
        deleteFromDownloadedDb()
        SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
    }

    private fun loadSkin() {
        Log.d(TAG, "loadSkin")
        // A null bitmap leaves blankPreview false and the texture unchanged, but the progress bar
        // is still hidden.
        RemoteStorageManager.requestBytes(item.fileUrl) { bitmap ->
            // A transparent pixel at (55, 31) marks a skin with a blank area
            blankPreview = bitmap?.getPixel(55, 31)?.let { pixel -> pixel == 0 } ?: false
            glSurfaceView.onResume()
            binding.progressBar.visibility = View.GONE
            renderer.setBlankPreview(blankPreview)
            bitmap?.let { renderer.updateSkin(it) }
        }
    }

    // Handle Callbacks
    override fun onPause() {
        super.onPause()
        // The surface may not exist yet if no bind has run, hence the guard.
        if (::glSurfaceView.isInitialized) {
            glSurfaceView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // renderer is already set here because onViewCreated bound the item before the first
        // resume.
        renderer.setActive(true)
        if (::glSurfaceView.isInitialized) {
            glSurfaceView.onResume()
        }
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            NetworkUtil.showMessageIsNotConnected(binding.root, requireActivity())
        }
        // Tablets and landscape screens lay the action buttons side by side;
        // onConfigurationChanged repeats this rule.
        if (DeviceUtils.isTablet(requireContext()) || DeviceUtils.isLandscape(requireContext())) {
            binding.completeButtonLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            binding.completeButtonLayout.orientation = LinearLayout.VERTICAL
        }
    }

    override fun onStop() {
        super.onStop()
        AnalyticsLogger.logEvent(
            requireContext(),
            "activity_is_closed",
            "activity_name",
            SkinFragment::class.java.name
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        AnalyticsLogger.logEvent(requireContext(), "open_skin_activity")

        // For non-premium users the toolbar premium icon is shown in a theme-matched image. Its
        // click reads isPremium at click time and passes that value and the button to
        // HidePremiumButton.
        if (!AppPreferences.isPremium()) {
            requireActivity().findViewById<ImageView>(R.id.premium_button).apply {
                visibility = View.VISIBLE
                if (ThemeUtil.isDarkTheme(requireActivity())) {
                    Glide.with(binding.root).load(R.drawable.toolbar_premium_dark).into(this)
                } else {
                    Glide.with(binding.root).load(R.drawable.toolbar_premium_light).into(this)
                }
                setOnClickListener {
                    this@SkinFragment.context?.let { context ->
                        AnalyticsLogger.logEvent(context, "click_premium_item_screen_button")
                    }
                    val premium = AppPreferences.isPremium()
                    PremiumDialog().showDialog(
                        requireActivity() as AppCompatActivity,
                        "click_get_it_now_item_screen_button",
                        HidePremiumButton(premium, this)
                    )
                }
            }
        }
        // Hides the list controls of the host activity before the view is returned.
        updateActivityUi()
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // null makes loadItem read the item from the fragment arguments.
        bindItem(null)
    }

    private fun openItem(next: Boolean) {
        // Local items step through MyFilesViewModel, remote ones through ContentListViewModel; a
        // null neighbour keeps the current item.
        if (item.isLocal) {
            MyFilesViewModel.getInstance().getAdjacentItem(item, next)?.let {
                bindItem(it)
            }
        } else {
            ContentListViewModel.getInstance().getAdjacentItem(item, next)?.let {
                bindItem(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (DeviceUtils.isTablet(requireContext()) || DeviceUtils.isLandscape(requireContext())) {
            binding.completeButtonLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            binding.completeButtonLayout.orientation = LinearLayout.VERTICAL
        }
    }

    override fun updateActivityUi() {
        activity?.let { activity ->
            activity.findViewById<View>(R.id.category_menu_layout).visibility = View.GONE
            activity.findViewById<View>(R.id.sort_button).visibility = View.GONE
            activity.findViewById<View>(R.id.search_button).visibility = View.GONE
            activity.findViewById<View>(R.id.report_button).visibility = View.VISIBLE
            activity.findViewById<ConstraintLayout>(R.id.coins_layout)?.visibility = View.VISIBLE
            activity.findViewById<View>(R.id.search_view)?.visibility = View.GONE
            // The cast throws ClassCastException unless the host is MainActivity.
            val mainActivity = activity as MainActivity
            mainActivity.setVisibleBarVisible(false)
        }
    }
}
