/*
 * Shows a content item that bundles a map and a skin, each with its own download, import and
 * delete controls, on top of the shared item screen from ItemFragment. Setup wires the click
 * handlers, checks whether each file already sits under the app's files directory, picks a ready
 * or downloaded view state for each part, and then applies the lock state through setUpButtons.
 * Downloads go through RemoteStorageManager with the percentage shown in a shared progress layout,
 * and a finished download stores its file in mapFile or skinFile, which the import handlers
 * require. Import checks for Minecraft, records the item as imported and hands a FileProvider URI
 * to MinecraftUtil, wrapping the skin with SkinPackBuilder first. Locked content stays dimmed
 * until unlocked by purchase, a rewarded ad or coins.
 */
package com.draleza.project.fragment

import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import com.draleza.project.dialogs.ActionDialog
import com.draleza.project.managers.RemoteStorageManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.FileUtil
import com.draleza.project.util.MinecraftUtil
import com.draleza.project.util.SnackbarUtil
import com.draleza.project.util.ToastUtil
import model.ContentItem
import skinpack.SkinPackBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BundleFragment : ItemFragment() {
    /**
     * Local map file known to exist, set by checkIsDownloaded or by a finished download;
     * onClickImportMap stops with an error snackbar while it is null.
     */
    private var mapFile: File? = null
    /**
     * Local skin file known to exist, filled the same way as mapFile; onClickImportSkin requires
     * it to be non-null.
     */
    private var skinFile: File? = null

    /**
     * Joins FileUtil's parent path and file name for the bucket path with a slash and resolves the
     * result against App.instance.filesDir, so checkIsDownloaded can look for an earlier download
     * of the map or the skin.
     */
    private fun resolveBundleFile(bucketPath: String): File {
        val fileName = FileUtil.getFileName(bucketPath)
        val parentPath = FileUtil.getParentPath(bucketPath)
        val baseDir = App.instance.filesDir
        return File(baseDir, "$parentPath/$fileName")
    }

    /**
     * Runs the base setup first, then reveals the bundle button row and wires the six map and skin
     * controls.
     */
    override fun setUpContent(item: ContentItem) {
        super.setUpContent(item)

        binding.bundleButtonLayout.visibility = View.VISIBLE

        binding.bundleMapImportButton.setOnClickListener { onClickImportMap() }

        binding.bundleMapDeleteButton.setOnClickListener { onClickDeleteMap() }

        binding.bundleMapDownloadButton.setOnClickListener { onClickDownloadMap() }

        binding.bundleSkinImportButton.setOnClickListener { onClickImportSkin() }

        binding.bundleSkinDeleteButton.setOnClickListener { onClickDeleteSkin() }

        binding.bundleSkinDownloadButton.setOnClickListener { onClickDownloadSkin() }

        // The dark foregrounds cover the download buttons while content is locked, and a tap on
        // them only shows this toast.
        binding.skinDarkForeground.setOnClickListener { ToastUtil.showToast(R.string.unlock_it_first) }

        binding.mapDarkForeground.setOnClickListener { ToastUtil.showToast(R.string.unlock_it_first) }

        // Called last so the per-part states and then the lock state are applied after every
        // listener is in place.
        checkIsDownloaded()
    }

    /**
     * Resolves both paths inside mainScope and decides each part on its own. For example, a
     * present map file and a missing skin file give visible map import and delete buttons and a
     * visible skin download button. A field is assigned only when its file exists.
     */
    override fun checkIsDownloaded() {
        mainScope.launch {
            val mapFile = resolveBundleFile(item.mapPath)

            val skinFile = resolveBundleFile(item.skinPath)

            // Views are changed only on the main dispatcher.
            withContext(Dispatchers.Main) {
                if (mapFile.exists()) {
                    this@BundleFragment.mapFile = mapFile
                    showMapDownloadedState()
                } else {
                    showMapReadyState()
                }
                if (skinFile.exists()) {
                    this@BundleFragment.skinFile = skinFile
                    showSkinDownloadedState()
                } else {
                    showSkinReadyState()
                }
                // Must follow the state calls: showMapReadyState and showSkinReadyState enable the
                // download buttons and hide the dark foregrounds, and setUpButtons disables them
                // again for locked content.
                setUpButtons()
            }
        }
    }

    /**
     * Deletes the file that FileUtil.getInternalFile gives for mapPath, returns the map to its
     * download state and shows a success snackbar.
     */
    private fun onClickDeleteMap() {
        AnalyticsLogger.logEvent(requireContext(), "click_delete_button")
        FileUtil.getInternalFile(requireContext(), item.mapPath).delete()
        showMapReadyState()
        SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
    }

    /**
     * Left empty; this screen handles finished downloads in the callbacks it passes to
     * RemoteStorageManager.requestFile.
     */
    override fun onFileDownloaded(file: File?) {}

    /**
     * Checks run in order, and each failure shows its own message and returns: no known map file,
     * Minecraft not installed, then isMinecraftAppInstalled returning true. Only after all three
     * pass is the item saved to the imported list and the file sent.
     */
    private fun onClickImportMap() {
        if (mapFile == null) {
            SnackbarUtil.show(binding.root, R.string.error, -1, false)
            return
        }
        Log.d(logTag, "onClickImportFile: Exist: ${mapFile!!.exists()}, Path: ${mapFile!!.path}")
        AnalyticsLogger.logEvent(requireContext(), "click_import_button")
        if (!MinecraftUtil.isMinecraftInstalled(requireActivity())) {
            ActionDialog().showDialog(
                requireActivity().supportFragmentManager,
                R.string.error,
                R.string.minecraft_not_installed
            )
            return
        }
        if (MinecraftUtil.isMinecraftAppInstalled(requireContext())) {
            ActionDialog().showDialog(
                requireActivity().supportFragmentManager,
                R.string.error,
                R.string.minecraft_is_running
            )
            return
        }
        saveToImportedListDB()
        // The file is shared through the FileProvider authority named in R.string.authorities, so
        // Minecraft receives a content URI rather than a raw file path.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            resources.getString(R.string.authorities),
            mapFile!!
        )
        MinecraftUtil.importFile(requireContext(), uri)
    }

    private fun onClickDeleteSkin() {
        AnalyticsLogger.logEvent(requireContext(), "click_delete_button")
        FileUtil.getInternalFile(requireContext(), item.skinPath).delete()
        showSkinReadyState()
        SnackbarUtil.show(binding.root, R.string.successfully, -1, false)
    }

    /**
     * Uses the same three guards as onClickImportMap, then builds a skin pack from the downloaded
     * file before importing it.
     */
    private fun onClickImportSkin() {
        if (skinFile == null) {
            SnackbarUtil.show(binding.root, R.string.error, -1, false)
            return
        }
        if (!MinecraftUtil.isMinecraftInstalled(requireActivity())) {
            ActionDialog().showDialog(
                requireActivity().supportFragmentManager,
                R.string.error,
                R.string.minecraft_not_installed
            )
            return
        }
        if (MinecraftUtil.isMinecraftAppInstalled(requireContext())) {
            ActionDialog().showDialog(
                requireActivity().supportFragmentManager,
                R.string.error,
                R.string.minecraft_is_running
            )
            return
        }
        // The pack name joins title, "_skin" and id; a title of "Knight" with id 7 gives
        // "Knight_skin7".
        val skinName = item.title + "_skin" + item.id
        val file = SkinPackBuilder.create(requireContext(), skinName, skinFile!!, false)
        val uri = FileProvider.getUriForFile(
            requireContext(),
            resources.getString(R.string.authorities),
            file
        )
        // Here the item is recorded as imported only after the pack has been built and its URI
        // created.
        saveToImportedListDB()
        MinecraftUtil.importFile(requireContext(), uri)
    }

    override fun onUpdateProgress(progress: Int) {
        // The bucket client reports a percent, never shown as 100
        var percent = progress
        // A reported 100 becomes 99, so both the text and the bar read 99% until the download
        // callback swaps in the finished view; values up to 99 pass through unchanged.
        if (percent > 99) {
            percent = 99
        }
        binding.downloadingBinding.percentTextView.text = "$percent%"
        binding.downloadingBinding.progressBar.progress = percent
        Log.d(logTag, "onUpdateProgress: $percent")
    }

    /**
     * Hides the map download layout, shows the shared progress views and requests the file. The
     * result callback hops into mainScope before touching any views.
     */
    private fun onClickDownloadMap() {
        binding.bundleMapDownloadButtonLayout.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE
        binding.downloadingBinding.rootLayout.visibility = View.VISIBLE
        RemoteStorageManager.requestFile(
            item.mapPath,
            { progress -> onUpdateProgress(progress) },
            { file: File? ->
                mainScope.launch {
                    // A null or missing file returns the map to the ready state.
                    if (file != null && file.exists()) {
                        logDownloadEvent()
                        // Storing the file here lets onClickImportMap proceed without running
                        // checkIsDownloaded again.
                        mapFile = file
                        showMapDownloadedState()
                    } else {
                        showMapReadyState()
                    }
                }
            }
        )
    }

    /**
     * Shows only the shared progress views before the request. In the callback, only a non-null
     * file that exists updates skinFile, logs the download and switches the skin to its downloaded
     * state.
     */
    private fun onClickDownloadSkin() {
        binding.progressLayout.visibility = View.VISIBLE
        binding.downloadingBinding.rootLayout.visibility = View.VISIBLE
        RemoteStorageManager.requestFile(
            item.skinPath,
            { progress -> onUpdateProgress(progress) },
            { file: File? ->
                mainScope.launch {
                    if (file != null) {
                        if (file.exists()) {
                            skinFile = file
                            logDownloadEvent()
                            showSkinDownloadedState()
                        }
                    }
                }
            }
        )
    }

    /**
     * Returns quietly when the fragment has no context. A nonzero price logs
     * downloaded_paid_content with the price as text, so 50 becomes "50"; a free item logs
     * downloaded_content with just the name and category.
     */
    private fun logDownloadEvent() {
        val context = this@BundleFragment.context ?: return
        if (item.price != 0) {
            val params = ParametersBuilder()
            params.param("item_name", item.name)
            params.param("item_category", item.category)
            params.param("price", item.price.toString())
            FirebaseAnalytics.getInstance(context).logEvent("downloaded_paid_content", params.bundle)
        } else {
            val params = ParametersBuilder()
            params.param("item_name", item.name)
            params.param("item_category", item.category)
            FirebaseAnalytics.getInstance(context).logEvent("downloaded_content", params.bundle)
        }
    }

    /**
     * Besides showing the download button, this hides the shared progress views, enables the
     * button and removes the dark overlay. That is why callers that need the lock follow it with
     * setUpButtons.
     */
    private fun showMapReadyState() {
        binding.downloadingBinding.rootLayout.visibility = View.GONE
        binding.progressLayout.visibility = View.GONE

        binding.bundleMapImportButton.visibility = View.GONE
        binding.bundleMapDeleteButton.visibility = View.GONE

        binding.bundleMapDownloadButton.visibility = View.VISIBLE
        binding.bundleMapDownloadButtonLayout.visibility = View.VISIBLE

        binding.bundleMapDownloadButton.isEnabled = true
        binding.mapDarkForeground.visibility = View.GONE
    }

    /**
     * Hides the progress views and the download layout and shows import and delete; the download
     * button's enabled flag is left as it is.
     */
    private fun showMapDownloadedState() {
        binding.downloadingBinding.rootLayout.visibility = View.GONE
        binding.progressLayout.visibility = View.GONE

        binding.bundleMapImportButton.visibility = View.VISIBLE
        binding.bundleMapDeleteButton.visibility = View.VISIBLE

        binding.bundleMapDownloadButtonLayout.visibility = View.GONE
    }

    /**
     * Shows the skin download button, enables it and removes the skin overlay; the shared progress
     * views are not changed here.
     */
    private fun showSkinReadyState() {
        binding.bundleSkinImportButton.visibility = View.GONE
        binding.bundleSkinDeleteButton.visibility = View.GONE

        binding.bundleSkinDownloadButton.visibility = View.VISIBLE
        binding.bundleSkinDownloadButtonLayout.visibility = View.VISIBLE

        binding.bundleSkinDownloadButton.isEnabled = true
        binding.skinDarkForeground.visibility = View.GONE
    }

    /**
     * Mirrors showMapDownloadedState for the skin controls.
     */
    private fun showSkinDownloadedState() {
        binding.downloadingBinding.rootLayout.visibility = View.GONE
        binding.progressLayout.visibility = View.GONE

        binding.bundleSkinImportButton.visibility = View.VISIBLE
        binding.bundleSkinDeleteButton.visibility = View.VISIBLE

        binding.bundleSkinDownloadButtonLayout.visibility = View.GONE
    }

    /**
     * Also hides emptyLayout, which holds the unlock controls.
     */
    override fun showDownloadedState() {
        super.showDownloadedState()
        binding.emptyLayout.visibility = View.GONE
    }

    /**
     * Both parts show a disabled download button with import and delete hidden, and emptyLayout is
     * shown so the purchase controls are visible.
     */
    override fun setStateToBuy() {
        super.setStateToBuy()
        binding.bundleMapImportButton.visibility = View.GONE
        binding.bundleMapDeleteButton.visibility = View.GONE

        binding.bundleMapDownloadButton.visibility = View.VISIBLE
        binding.bundleMapDownloadButton.isEnabled = false

        binding.bundleSkinImportButton.visibility = View.GONE
        binding.bundleSkinDeleteButton.visibility = View.GONE

        binding.bundleSkinDownloadButton.visibility = View.VISIBLE
        binding.bundleSkinDownloadButton.isEnabled = false

        binding.emptyLayout.visibility = View.VISIBLE
    }

    /**
     * Starts from the unlocked look for both parts, then keeps it only if the item is bought, a
     * rewarded ad was watched, or AppPreferences reports ads-unlocked content. Otherwise it
     * disables both download buttons, shows both overlays and offers two ways to unlock.
     */
    override fun setUpButtons() {
        binding.bundleSkinDownloadButton.isEnabled = true
        binding.skinDarkForeground.visibility = View.GONE
        binding.bundleMapDownloadButton.isEnabled = true
        binding.mapDarkForeground.visibility = View.GONE
        if (unlocked || adWatched || AppPreferences.isContentUnlockedForAds()) {
            binding.emptyLayout.visibility = View.GONE
        } else {
            // First way: a rewarded ad, with loading and default views swapped around
            // additionalButton while the ad loads.
            binding.additionalButton.text = getString(R.string.watchAdToOpen)
            binding.additionalButton.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.bundleSkinDownloadButton.isEnabled = false
            binding.skinDarkForeground.visibility = View.VISIBLE
            binding.bundleMapDownloadButton.isEnabled = false
            binding.mapDarkForeground.visibility = View.VISIBLE
            binding.additionalButton.setOnClickListener {
                // A reward persists the purchase and sets adWatched, so a later setUpButtons
                // call takes the unlocked branch. It also unlocks the views directly, mirroring
                // that branch.
                showRewardedInterstitial(rewardedTask = {
                    saveToBoughtListDB()
                    adWatched = true
                    AnalyticsLogger.logEvent(requireContext(), "ad_reward_shown_item_screen")
                    binding.bundleSkinDownloadButton.isEnabled = true
                    binding.skinDarkForeground.visibility = View.GONE
                    binding.bundleMapDownloadButton.isEnabled = true
                    binding.mapDarkForeground.visibility = View.GONE
                    binding.emptyLayout.visibility = View.GONE
                }, setDefaultView = {
                    binding.additionalButton.visibility = View.VISIBLE
                    binding.progressBarOverAdditionalButton.visibility = View.GONE
                }, setLoadView = {
                    binding.additionalButton.visibility = View.INVISIBLE
                    binding.progressBarOverAdditionalButton.visibility = View.VISIBLE
                }, adViewingNotCompleteListener = {
                    AnalyticsLogger.logEvent(
                        requireContext(),
                        "reward_ad_watch_next_exit_no_reward"
                    )
                })
            }
            // Second way: coins. The label and unlockForCoins each take 50 as a separate literal,
            // so a price change must update both.
            binding.mainButton.text = resources.getString(R.string.open_for_coins, 50)
            binding.mainButton.visibility = View.VISIBLE
            binding.mainButtonLayout.visibility = View.VISIBLE
            binding.mainButton.setOnClickListener {
                unlockForCoins(50)
            }
        }
    }
}
