/*
 * Shows the product catalog as a grid and sets the host activity's toolbar for the store. The list
 * is built when the view is created and again on every configuration change, so the column count
 * follows the current configuration. When opened with a key argument of bonus_dialog, it consumes
 * that key and shows a bonus coins dialog with reward ads, logging which button the user taps.
 */
package com.draleza.project.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.dialogs.StoreBonusCoinsDialog
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.LayoutManagerFactory
import catalog.ProductCatalog

class StoreFragment : ViewBindingFragment<ViewDataBinding>(R.layout.fragment_store_new) {

    /**
     * Builds a new layout manager and adapter on each call, passing 2 and the context to
     * getColumnCount for the grid width.
     */
    private fun setupRecyclerView() {
        val products = ProductCatalog.products()
        val recyclerView: RecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LayoutManagerFactory.createGridLayoutManager(
            DeviceUtils.getColumnCount(2, requireContext())
        )
        val adapter = RecyclerViewAdapter()
        adapter.viewType = RecyclerViewAdapter.defaultViewType()
        adapter.setItems(products)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override fun updateActivityUi() {
        // A detached fragment has no activity, so nothing is changed.
        val activity = this.activity ?: return
        activity.findViewById<View>(R.id.back_button).visibility = View.GONE
        activity.findViewById<View>(R.id.category_menu_layout).visibility = View.GONE
        (activity.findViewById<View>(R.id.coins_layout) as ConstraintLayout?)?.visibility = View.VISIBLE
        activity.findViewById<View>(R.id.search_view)?.visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        val logger = AnalyticsLogger
        logger.logEvent(requireContext(), "open_store_fragment")
        val arguments = arguments
        if (arguments != null) {
            val localKey = arguments.getString("key")
            if (localKey == "bonus_dialog") {
                // Removing the key keeps the dialog from opening again when the view is recreated
                // with the same arguments.
                arguments.remove("key")
                val dialog = StoreBonusCoinsDialog()
                dialog.coinAmount = 200
                dialog.titleResId = R.string.bonus_coins
                dialog.rewardAdEnabled = true
                dialog.onGetCoins = {
                    logger.logEvent(
                        requireContext(),
                        "click_notification_reward_get_coins_btn"
                    )
                }
                dialog.onCancel = {
                    logger.logEvent(
                        requireContext(),
                        "click_notification_reward_cancel_btn"
                    )
                }
                val supportFragmentManager = requireActivity().supportFragmentManager
                dialog.show(supportFragmentManager, "")
            }
        }
        // The navigator calls updateActivityUi on a new fragment before committing it, when it has
        // no activity yet, so that call returns early and this one applies the UI.
        updateActivityUi()
    }
}
