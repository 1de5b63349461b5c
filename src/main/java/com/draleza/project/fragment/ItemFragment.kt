package com.draleza.project.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.dialogs.NotEnoughCoinsDialog
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.AppUtil
import com.draleza.project.util.LayoutManagerFactory
import app.ui.binding.FragmentItemBinding
import decoration.SpacingItemDecoration
import entity.BoughtItem
import entity.DownloadEntity
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import model.ContentItem2

class ItemFragment: ItemDescriptionFragment() {

    private fun FragmentItemBinding.showLikedIcon() {
        likeButton.setImageResource(R.drawable.ic_heart_filled)
    }

    private fun FragmentItemBinding.showUnlikedIcon() {
        likeButton.setImageResource(R.drawable.ic_heart_white)
    }

    private fun refreshPriceViewsTask() {
        refreshPriceViews()
    }

    private fun FragmentItemBinding.applyLikedStatus() {
        onItemLiked()
        showLikedIcon()
    }


    /**
     * A bought item is always unlocked. A paid item is locked only for non-premium users, and free
     * or premium items go straight to the download check.
     */
    private fun FragmentItemBinding.applyBoughtState(entity: BoughtItem?) {
        if (entity != null) {
            setUnlocked(true)
            checkIsDownloaded()
        } else if (item.isPaid && !AppPreferences.isPremium()) {
            showLockedState()
        } else {
            checkIsDownloaded()
        }
    }

    /**
     * A stored download entity marks the ad as watched and loads the file. Without one, the
     * buttons are set up instead.
     */
    private fun FragmentItemBinding.applyDownloadState(entity: DownloadEntity?) {
        if (entity != null) {
            setAdWatched(true)
            loadFile()
            showDownloadedState()
        } else {
            setUpButtons()
        }
    }

    private fun FragmentItemBinding.applyLikedIcon() {
        if (isLiked) {
            showLikedIcon()
        } else {
            showUnlikedIcon()
        }
    }

    private fun hideBannerView() {
        activity?.findViewById<View>(R.id.banner_view)?.visibility = View.GONE
    }

    private fun showOffers(list: ArrayList<ContentItem2>) {
        // An empty list hides the whole offers container.
        if (list.isNotEmpty()) {

            val offersAdapter = RecyclerViewAdapter().apply {
                setViewType(RecyclerViewAdapter.offersViewType)
                setItems(list)
                setRecyclerView(binding.emptyStateBinding.recyclerView)
                setLayoutManager(LayoutManagerFactory.createLayoutManager())

                // Removes the first existing decoration before adding a new one, so repeated calls
                // do not stack spacing.
                if (binding.emptyStateBinding.recyclerView.itemDecorationCount != 0) {
                    binding.emptyStateBinding.recyclerView.removeItemDecorationAt(0)
                }
                val spacingItemDecoration = SpacingItemDecoration().apply {

                    setSpacing(
                        App.instance.resources.getDimensionPixelOffset(R.dimen.large_spacing)
                    )
                }
                binding.emptyStateBinding.recyclerView.addItemDecoration(spacingItemDecoration)
                binding.emptyStateBinding.recyclerView.adapter = this
            }

        }  else {
            binding.emptyStateBinding.container.visibility = View.GONE
        }
    }

    // Keeps only offers whose app is not installed yet.
    private fun filterOffers(list: List<ContentItem2>) {
        val filteredList = arrayListOf<ContentItem2>()
        list.forEach {
            if (!AppUtil.isPackageInstalled(requireContext(), it.packageName)) {
                filteredList.add(it)
            }
        }

        ioScope().launch { showOffers(filteredList) }
    }

    /**
     * Discards every value it receives.
     */
    private object FileCallback: (Int) -> Unit {
        override fun invoke(value: Int) {}
    }
    private class AdNotCompleteAction(private val adViewingNotCompleteListener: () -> Unit): () -> Unit {
        override fun invoke() {
            adViewingNotCompleteListener()
        }
    }

    /**
     * Restores the default view first, then runs the rewarded task.
     */
    private class RewardedAdSequence(private val setDefaultView: () -> Unit, private val rewardedTask: () -> Unit): () -> Unit {
        override fun invoke() {
            setDefaultView()
            rewardedTask()
        }
    }

    /**
     * Shows the not-enough-coins dialog for the given price, but only while the fragment is
     * attached to an activity.
     */
    private class BuyItemFailedAction(private val price: Int, private val fragment: ItemFragment): () -> Unit {
        override fun invoke() {
            val dialog = NotEnoughCoinsDialog()
            dialog.apply {
                setTargetCoins(price)
                setWatchNext(false)
                fragment.activity?.supportFragmentManager?.let {fm -> show(fm, "failed_purchase") }
            }
        }
    }

    // Wraps a function as a LiveData observer; equality follows the wrapped function.
    private class FunctionObserver<T>(private val function: (t: T) -> Unit): Observer<T>, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function
        override fun onChanged(t: T) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            // Two observers are equal when both wrap the same function, so an observer built from
            // an equal lambda matches an already registered one.
            return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        }

        /**
         * Hashes the wrapped function so that equal observers have equal hash codes.
         */
        override fun hashCode() = functionDelegate.hashCode()
    }
}
