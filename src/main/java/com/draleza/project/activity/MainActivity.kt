/*
 * Hosts the app's main screen. It inflates MainBinding, builds a FragmentNavigator over the
 * module_nav_host_fragment container, and sends screen changes through that navigator's show and
 * pop: bottom bar or drawer taps, launch extras, and item, search, category and store openings.
 * The navigator must exist, and setUpNavigation must have assigned visibleBar, before openCategory
 * or setVisibleBarVisible runs. An item screen can wait in pendingFragment while an ad shows, and
 * is opened later from onResume or from the ad callback. Alongside navigation it handles the
 * notification permission, the intro ad, in-app updates, the double-press exit, saving the
 * navigator's state and trimming memory.
 */
package com.draleza.project.activity

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.ui.AppBarConfiguration
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.builder.fragment.BuilderFragment
import com.draleza.project.dialogs.RewardDialog
import com.draleza.project.dialogs.RewardedInterstitialDialog
import com.draleza.project.dialogs.TermOfUseDatePickerDialog
import com.draleza.project.fragment.BaseFragment
import com.draleza.project.fragment.BundleFragment
import com.draleza.project.fragment.CategoryFragment
import com.draleza.project.fragment.FragmentNavigator
import com.draleza.project.fragment.HomeFragment
import com.draleza.project.fragment.ItemFragment
import com.draleza.project.fragment.MyFilesFragment
import com.draleza.project.fragment.SearchFragment
import com.draleza.project.fragment.SettingsFragment
import com.draleza.project.fragment.SkinFragment
import com.draleza.project.fragment.StoreFragment
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.AppUtil
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.InAppUpdate
import com.draleza.project.util.NetworkUtil
import com.draleza.project.util.SnackbarUtil
import com.draleza.project.util.ToolbarUtil
import ads.AdManager
import constants.ArgumentKeys
import app.ui.binding.MainBinding
import di.ApplicationComponent
import notifications.NotificationHelper
import app.styles.AdsPolicy
import ui.ViewBindings
import kotlin.math.abs

class MainActivity : BaseActivity() {

    /**
     * Holds what ToolbarUtil.setToolbar returned in onCreate; setToolbarScrollEnabled looks the
     * toolbar up by id instead.
     */
    private var toolbar: Toolbar? = null
    private lateinit var binding: MainBinding

    /**
     * Whichever of bottomNavigationView or navigationDrawer setUpNavigation made visible; it is
     * lateinit, so reading it before setUpNavigation has run throws.
     */
    private lateinit var visibleBar: View

    private var TAG: String? = MainActivity::class.simpleName
    /**
     * Time of the last back press that showed the exit snackbar; starting at 0 puts a first press
     * far outside the 5000 ms window.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Set on the first onResume of this instance so the intro ad runs once; a recreated activity
     * starts with false again.
     */
    private var introShown = false

    /**
     * Created in onCreate before setUpNavigation, since the nav listeners, openCategory and
     * onBackPressed all call into it.
     */
    private lateinit var mainFragmentManagerHelper: FragmentNavigator

    /**
     * An item screen whose opening waits for an ad to close; showPendingFragment clears it once
     * the screen is shown.
     */
    private var pendingFragment: BaseFragment? = null
    private var pendingBundle: Bundle? = null

    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Created anew by each playDailyBonusSound; released when playback completes or in onDestroy.
     */
    private var player: MediaPlayer? = null
    /**
     * Stays false until the system prompt has been launched once in this instance.
     */
    private var notificationPermissionAsked = false

    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * result API requires; a grant goes straight to NotificationHelper.requestAll, and a denial
     * does nothing.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted ->
            if (isGranted) {
                NotificationHelper.requestAll()
            }
        }

    /**
     * This can run several times per instance: from onCreate, from onResume when
     * AdManager.isReady(), and from the intro ad callback. The permission is asked for once per
     * instance, because the system prompt pauses and resumes the activity.
     */
    private fun ensureNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            // On API 33 and up the grant is checked on each call; a denied permission that was
            // already asked for makes this a no-op until a new instance.
            if (granted) {
                NotificationHelper.requestAll()
            } else if (!notificationPermissionAsked) {
                notificationPermissionAsked = true
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // До Android 13 пермишен не нужен
            NotificationHelper.requestAll()
        }
    }


    /**
     * Finishes the activity and removes its task from recents before AppUtil.exit runs.
     */
    private fun exitApp() {
        finishAndRemoveTask()
        AppUtil.exit()
    }

    /**
     * Maps the launch extra "from" to a screen; a source not listed here is only logged.
     */
    private fun handleLaunchSource(source: String) {
        Log.d(TAG, "from: $source")

        when (source) {
            "master_notification_new_content_v1",
            "master_notification_new_content_v2" -> openCategory("new")

            "textures_store",
            "notification_store",
            "seeds_store",
            "master_store",
            "addons_store",
            "skins_store",
            "packs_store",
            "master_notification_reward_v1",
            "master_notification_reward_v2",
            "maps_store",
            "addons_notification_reward_v1",
            "addons_notification_reward_v2",
            "servers_store",
            "mods_store" -> {
                // Selecting the store tab runs onBottomNavItemSelected through its listener, which
                // keeps the highlight on the store item; the bundle then passes "key" =
                // "bonus_dialog" to the new StoreFragment.
                binding.bottomNavigationView.selectedItemId = R.id.store_fragment
                openStoreFragment(bundleOf("key" to "bonus_dialog"))
            }

            "new_category" -> openCategory("new")
        }
    }

    /**
     * Always builds a fresh StoreFragment and shows it with forceNew = true, while the store tab
     * returns early when a StoreFragment is already on top. An IllegalArgumentException is caught
     * and ignored, leaving the call without effect.
     */
    private fun openStoreFragment(bundle: Bundle?) {
        try {
            val storeFragment = StoreFragment()
            bundle?.let { storeFragment.arguments = it }

            StoreFragment::class.simpleName?.let { name ->
                this.mainFragmentManagerHelper.show(
                    fragment = storeFragment,
                    tag = name,
                    forceNew = true
                )
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * MediaPlayer.create returns null when the resource cannot be prepared, hence the safe calls;
     * the completion listener releases the player when playback ends.
     */
    private fun playDailyBonusSound() {
        player = MediaPlayer.create(this, R.raw.daily_bonus_sound)
        player?.start()
        player?.setOnCompletionListener {
            releasePlayer(it)
        }
    }

    private fun releasePlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.release()
    }

    /**
     * Shared by the bottom bar and the drawer; returning true marks the item selected, while false
     * for an unknown id leaves the selection unchanged.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.home_fragment -> {
                // Reselecting the current tab returns true without creating a new fragment. The
                // home tab shows the home screen with its category tiles.
                if (mainFragmentManagerHelper.top is HomeFragment) return true
                HomeFragment::class.simpleName?.let { name ->
                    mainFragmentManagerHelper.show(
                        fragment = HomeFragment(),
                        tag = name
                    )
                }
                true
            }

            // The store tab opens a StoreFragment without arguments, unlike openStoreFragment,
            // which can pass the bonus bundle.
            R.id.store_fragment -> {
                if (mainFragmentManagerHelper.top is StoreFragment) return true
                val fragment = StoreFragment()
                StoreFragment::class.simpleName?.let { name ->
                    mainFragmentManagerHelper.show(
                        fragment = fragment,
                        tag = name
                    )
                }
                true
            }

            // Same pattern as the other tabs: return early when the screen is already on top,
            // otherwise show a new one under its class name.
            R.id.downloaded_fragment -> {
                if (mainFragmentManagerHelper.top is MyFilesFragment) return true
                val fragment = MyFilesFragment()
                MyFilesFragment::class.simpleName?.let { name ->
                    mainFragmentManagerHelper.show(
                        fragment = fragment,
                        tag = name
                    )
                }
                true
            }

            R.id.settings_fragment -> {
                if (mainFragmentManagerHelper.top is SettingsFragment) return true
                val fragment = SettingsFragment()
                SettingsFragment::class.simpleName?.let { name ->
                    mainFragmentManagerHelper.show(
                        fragment = fragment,
                        tag = name
                    )
                }
                true
            }

            else -> false
        }
    }

    /**
     * A repeat count of 0 plays the animation through once; onCreate has already loaded it and
     * hidden it.
     */
    private fun showLoadingAnimation() {
        binding.animationView.isVisible = true
        binding.animationView.repeatCount = 0
        binding.animationView.playAnimation()
    }


    /**
     * SCROLL with ENTER_ALWAYS lets the toolbar scroll away with the content and come back on any
     * scroll back up; flags of 0 keep it fixed.
     */
    fun setToolbarScrollEnabled(enabled: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val params = toolbar.layoutParams as AppBarLayout.LayoutParams

        if (enabled) {
            // Включить скролл
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            // Отключить скролл
            params.scrollFlags = 0
        }
        // Assigning layoutParams again makes the new flags take effect.
        toolbar.layoutParams = params
    }

    /**
     * Animates the app bar fully open, for example after the toolbar has scrolled away.
     */
    fun expandAppBar() {
        findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, true)
    }


    /**
     * The module string serves as both the category argument "id" and the navigator tag, so each
     * module has its own tag, e.g. "mods" from onCreate or "new" from a notification.
     */
    fun openCategory(module: String) {
        Log.d(TAG, "openCategory: $module")
        try {
            // A category screen always brings the nav bar back.
            visibleBar.isVisible = true
            val bundle = bundleOf("id" to module)
            val fragment = CategoryFragment().apply { arguments = bundle }

            // False on API 22 and below, where the category is shown with addToBackStack = false.
            val shouldAddToBackStack = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
            mainFragmentManagerHelper.show(
                fragment = fragment,
                tag = module,
                addToBackStack = shouldAddToBackStack
            )
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            AdsPolicy.update()
        } catch (e: IllegalArgumentException) {
        }
    }

    fun selectHomeTab() {
        binding.bottomNavigationView.selectedItemId = R.id.home_fragment
    }

    /**
     * contentItemData goes under ArgumentKeys.itemKey, and type picks the screen: "bundles",
     * "skins" and "buildings" get their own fragments, and any other value gets ItemFragment.
     */
    fun openItemFragment(contentItemData: String, type: String) {
        Log.d(TAG, "openItemFragment")

        try {
            val fragment = when (type) {
                "bundles" -> BundleFragment()
                "skins" -> SkinFragment()
                "buildings" -> BuilderFragment()
                else -> ItemFragment()
            }

            val bundle = bundleOf(ArgumentKeys.itemKey to contentItemData)
            fragment.arguments = bundle

            setProgressVisible(false)

            // The ad path is taken only when counter() is even and isAdReady() is false. For
            // example, counter 4 with no ad under way takes the ad path, and counter 3 shows the
            // fragment at once.
            val shouldShowAd = AppPreferences.getOpenItems() % 2 == 0 && !AdManager.isAdReady()
            if (shouldShowAd) {
                // The fragment is kept and shown once the ad is closed: from onResume, or at once
                // when this activity is still resumed (no ad could show, or it did not leave it).
                AdManager.showAd(this, {}) {
                    pendingFragment = fragment
                    pendingBundle = bundle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) showPendingFragment()
                }
            } else {
                // Without the ad path the screen opens at once, on the back stack and with
                // forceNew.
                fragment::class.simpleName?.let { name ->
                    mainFragmentManagerHelper.show(
                        fragment = fragment,
                        tag = name,
                        addToBackStack = true,
                        forceNew = true
                    )
                }
            }

            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        } catch (e: IllegalArgumentException) {
        }
    }


    /**
     * The type string goes in as "id", and each call pushes a new SearchFragment onto the back
     * stack.
     */
    fun openSearchFragment(type: String) {
        Log.d(TAG, "openItemFragment")
        try {
            val bundle = bundleOf("id" to type)
            val fragment = SearchFragment().apply {
                arguments = bundle
            }
            SearchFragment::class.simpleName?.let { name ->
                mainFragmentManagerHelper.show(
                    fragment = fragment,
                    tag = name,
                    addToBackStack = true,
                    forceNew = true
                )
            }

            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)

        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Premium users get a menu and a top-level set without the store tab. The bar and the drawer
     * are both refilled, so calling this again replaces their items.
     */
    fun setUpNavigation() {
        val isPremium = AppPreferences.isPremium()
        val menuRes = if (!isPremium) R.menu.bottom_nav_menu else R.menu.bottom_nav_menu_premium
        val topLevelDestinations = if (!isPremium) {
            setOf(R.id.home_fragment, R.id.store_fragment, R.id.downloaded_fragment, R.id.settings_fragment)
        } else {
            setOf(R.id.home_fragment, R.id.downloaded_fragment, R.id.settings_fragment)
        }

        with(binding) {
            bottomNavigationView.apply {
                // Clearing before inflateMenu keeps a second call from stacking a second copy of
                // the items.
                menu.clear()
                inflateMenu(menuRes)
            }
            // Wide screens show the drawer in place of the bottom bar, with the same menu.
            navigationDrawer.apply {
                menu.clear()
                inflateMenu(menuRes)
            }
            AppBarConfiguration(topLevelDestinations)

            // Both are hidden first so that only the one chosen below ends up visible.
            navigationDrawer.isVisible = false
            bottomNavigationView.isVisible = false
            bottomNavigationView.itemIconTintList = null
            bottomNavigationView.setOnItemSelectedListener { item ->
                onBottomNavItemSelected(item)
            }
            navigationDrawer.setNavigationItemSelectedListener { item ->
                onBottomNavItemSelected(item)
            }

            // A width from 0 to 1000 picks the bottom bar (e.g. 720); 1080, or a negative value,
            // picks the drawer.
            val width = DeviceUtils.getWidth(this@MainActivity)
            if (width in 0..1000) {
                bottomNavigationView.isVisible = true
                visibleBar = bottomNavigationView
            } else {
                navigationDrawer.isVisible = true
                visibleBar = navigationDrawer
            }
        }
    }

    /**
     * Takes a fragment's simple class name and sets the toolbar, the content behavior and the
     * selected tab to match it.
     */
    fun setUpViewForFragment(fragmentName: String) {
        Log.d(TAG, "setUpViewForFragment $fragmentName")
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The scrolling behavior is restored first, so that only SkinFragment, below, ends up
        // without it.
        binding.coordinatorChild?.let { child ->
            val layoutParams =
                binding.coordinatorChild?.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
            child.layoutParams = layoutParams
        }


        // Setting selectedItemId fires onBottomNavItemSelected, whose top-of-stack checks return
        // early when the named fragment is already on top, so no second copy is created.
        when (fragmentName) {
            StoreFragment::class.simpleName -> binding.bottomNavigationView.selectedItemId =
                R.id.store_fragment

            MyFilesFragment::class.simpleName -> binding.bottomNavigationView.selectedItemId =
                R.id.downloaded_fragment

            SettingsFragment::class.simpleName -> binding.bottomNavigationView.selectedItemId =
                R.id.settings_fragment

            HomeFragment::class.simpleName -> binding.bottomNavigationView.selectedItemId =
                R.id.home_fragment

            SkinFragment::class.simpleName -> {
                binding.coordinatorChild?.let { child ->
                    val layoutParams =
                        binding.coordinatorChild?.layoutParams as CoordinatorLayout.LayoutParams
                    // With no behavior, the content is no longer laid out below the app bar or
                    // tied to its scrolling.
                    layoutParams.behavior = null
                    child.layoutParams = layoutParams
                }
            }

            else -> {}
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.progress?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVisibleBarVisible(visible: Boolean) {
        visibleBar.isVisible = visible
    }


    /**
     * Plays the bonus sound and the one-shot animation together.
     */
    fun startIntroAnimations() {
        playDailyBonusSound()

        showLoadingAnimation()
    }

    /**
     * Shows a RewardDialog with an empty tag and returns it so the caller can keep a reference;
     * resultTask, the confetti flag and the icon id go straight to showDialog.
     */
    fun showCoinsDialog(
        coins: Int,
        resultTask: (() -> Unit)? = null,
        showKonfettiOnStart: Boolean = false,
        iconResId: Int? = null
    ): RewardDialog {
        val dialog = RewardDialog()
        dialog.setCoins(coins)
        dialog.showDialog(supportFragmentManager, "", resultTask, showKonfettiOnStart, iconResId)
        return dialog
    }


    /**
     * With a single screen left, a first press shows the exit snackbar and a second press within
     * 5000 ms exits. For example, presses 3000 ms apart exit, while presses 6000 ms apart show the
     * snackbar again and restart the window.
     */
    override fun onBackPressed() {
        if (mainFragmentManagerHelper.hasSingle) {
            val now = System.currentTimeMillis()

            if (abs(lastBackPressTime - now) > 5000) {
                SnackbarUtil.show(
                    binding.root,
                    R.string.exit_from_app,
                    Snackbar.LENGTH_SHORT,
                    false
                )

                lastBackPressTime = now
            } else {
                exitApp()
            }
        } else {
            val top = mainFragmentManagerHelper.top

            if (top != null) {
                // When the user is not ad-free, an item screen is popped only once the rewarded
                // interstitial dialog's result task runs.
                if (top is ItemFragment && !AdManager.isAdFree()) {
                    val dialog = RewardedInterstitialDialog()
                    dialog.showWithResultTask(supportFragmentManager, TAG) {
                        mainFragmentManagerHelper.pop(removeFragment = true)
                    }
                } else if (top is MyFilesFragment && top.isShowingCategory) {
                    // MyFilesFragment uses back to leave its category view before it is ever
                    // popped.
                    top.resetView()
                } else {
                    // This uses the same condition as openCategory's shouldAddToBackStack (API 23
                    // and up). A CategoryFragment is only hidden, to be shown again by its tag;
                    // every other fragment is removed.
                    val animated = !(top is CategoryFragment && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                    mainFragmentManagerHelper.pop(animated)
                }
            } else {
                // With no top fragment, back falls through to the platform's default handling.
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before the findViewById calls below, which
        // need the views to be attached.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationComponent.Holder.component().inject(this)
        toolbar = ToolbarUtil.setToolbar(this, false)

        findViewById<ImageView>(R.id.toolbar_coins_button).setOnClickListener {
            onCoinsButtonClick(it)
        }

        findViewById<View>(R.id.toolbar_premium_icon).setOnClickListener {
            onPremiumButtonClick(this, it)
        }

        mainFragmentManagerHelper = FragmentNavigator(
            supportFragmentManager,
            R.id.module_nav_host_fragment,
            this
        )

        setUpNavigation()

        // This must come after setUpNavigation and the navigator assignment. openCategory reads
        // the lateinit visibleBar and mainFragmentManagerHelper, and either one unset throws
        // UninitializedPropertyAccessException. A recreated activity (theme change, rotation)
        // keeps the screens that the FragmentManager restored; a new one opens the mods list and,
        // once per install, the age gate.
        if (savedInstanceState == null) {
            openCategory("mods")
            // The empty callback means nothing further happens here after the dialog.
            TermOfUseDatePickerDialog().showIfNeeded(this) {}
        } else mainFragmentManagerHelper.restoreState(savedInstanceState)
        AnalyticsLogger.logEvent(this, "open_main_activity")
        ViewBindings(this).show()

        ensureNotificationPermission()

        // a recreated activity has already handled its launch source
        if (savedInstanceState == null) intent.extras?.let { bundle ->
            val source = bundle.getString("from")
            if (source != null)
                handleLaunchSource(source)
        }

        // The token arrives asynchronously, and onFcmTokenFetched only logs it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenFetched(this, task)
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registered while still in onCreate, because registering after the activity has started
        // throws.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result -> onUpdateResult(result) }

        // InAppUpdate receives the launcher before the availability check runs.
        InAppUpdate.initialize(this, launcher)
        InAppUpdate.checkForUpdateAvailability(this)
        // The animation is loaded now but stays hidden until startIntroAnimations shows it.
        binding.animationView.imageAssetsFolder = "images/"
        binding.animationView.setAnimation(R.raw.animation)
        binding.animationView.isVisible = false
    }

    private fun onCoinsButtonClick(view: View) {}

    private fun onPremiumButtonClick(activity: MainActivity, view: View) {}

    /**
     * A failed task is logged with its exception and nothing else happens; a successful one only
     * logs the token.
     */
    private fun onFcmTokenFetched(activity: MainActivity, task: Task<String?>) {
        if (!task.isSuccessful) {
            Log.w(activity.TAG, "Fetching FCM registration token failed", task.exception)
            return
        }

        val token = task.result
        Log.d(activity.TAG, "toke:$token")
    }

    /**
     * Unregisters the update helper and releases any player still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        InAppUpdate.unregister()
        player?.release()
    }

    /** Shows the fragment whose opening was deferred for an ad. */
    private fun showPendingFragment() {
        // Does nothing when no fragment is pending, so it can be called on every onResume.
        pendingFragment?.let { fragment ->
            fragment::class.simpleName?.let { name ->
                mainFragmentManagerHelper.show(
                    fragment = fragment,
                    tag = name,
                    addToBackStack = true,
                    forceNew = true
                )
            }
            // Cleared after showing so that a later onResume cannot open the same screen twice.
            pendingFragment = null
            pendingBundle = null
        }
    }

    override fun onResume() {
        super.onResume()

        // Show the fragment whose opening was deferred
        showPendingFragment()

        InAppUpdate.onResume(this)
        (mainFragmentManagerHelper.top as BaseFragment?)?.updateActivityUi()

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Being offline is reported on every resume, not only at launch.
        if (!NetworkUtil.isNetworkAvailable(this@MainActivity)) {
            NetworkUtil.showMessageIsNotConnected(binding.root, this@MainActivity)
        }

        if (AdManager.isReady()) {
            ensureNotificationPermission()
        }

        // The intro ad's completion callback asks for the notification permission, so the prompt
        // follows the ad; AdManager.finish is called right after the show request.
        if (!introShown) {
            introShown = true
            AdManager.show(
                beforeShow = { },
                afterShow = { }
            ) {
                ensureNotificationPermission()
            }

            AdManager.finish()
        }
    }

    /**
     * The navigator writes its state after the superclass, into the bundle that onCreate later
     * passes to restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mainFragmentManagerHelper.saveState(outState)
    }

    /**
     * Logs a close event with the activity's full class name on every stop, including when the app
     * goes to the background.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsLogger.logEvent(
            context = this,
            event = "activity_is_closed",
            typeEvent = "activity_name",
            param = MainActivity::class.java.name
        )
    }

    /**
     * Every call is recorded in Crashlytics. Only COMPLETE and MODERATE reach Glide: COMPLETE
     * clears its memory cache and MODERATE passes the level on. Every level then goes to the
     * superclass.
     */
    override fun onTrimMemory(level: Int) {
        Firebase.crashlytics.log("MainActivity.onTrimMemory()")
        when (level) {
            TRIM_MEMORY_COMPLETE -> {
                Log.d(TAG, "TRIM_MEMORY_COMPLETE")
                Glide.get(this).clearMemory()
            }

            TRIM_MEMORY_MODERATE -> {
                Log.d(TAG, "TRIM_MEMORY_MODERATE")
                Glide.with(this).onTrimMemory(TRIM_MEMORY_MODERATE)
            }
        }
        super.onTrimMemory(level)
    }

    /**
     * Any result code other than RESULT_OK, a cancelled flow included, is logged as a failure;
     * success produces no output.
     */
    private fun onUpdateResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            Log.e("MY_APP", "Update flow failed! Result code: " + result.resultCode)
        }
    }

}
