/*
 * Wraps the Play Billing client for one-time in-app products. connect builds the client, and after
 * a successful setup it loads product details into a map and replays owned purchases. Results from
 * the purchase listener and restorePurchase both pass through handlePurchase, which sends
 * purchased items to consumePurchase: no_ads is acknowledged and kept, while every other product
 * is consumed so it can be bought again. After acknowledgement or consumption, onSuccessPurchase
 * stores the token in BillingDB and grants coins or flags per product id. connect must run before
 * launchPurchase or the restore methods can reach the client.
 */
package com.draleza.project.managers

import android.app.Activity
import android.util.Log
import app.styles.AdsPolicy
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.draleza.project.App
import com.draleza.project.db.BillingDB
import com.draleza.project.dialogs.PurchaseDialogHelper
import com.draleza.project.util.AppPreferences
import common.SingletonHolder
import entity.PurchaseRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import catalog.ProductCatalog

class BillingManager : PurchasesUpdatedListener {

    private val tag by lazy { BillingManager::class.java.simpleName }
    /**
     * Filled by querySkuDetails, keyed by product id; launchPurchase does nothing for an id that
     * is not in here yet.
     */
    private val skuDetailsMap: HashMap<String, ProductDetails> = HashMap()
    private lateinit var mBillingClient: BillingClient
    /**
     * Set on each launchPurchase call. onSuccessPurchase shows its dialog against this activity,
     * so purchases replayed through handlePurchase also show a dialog once an activity has been
     * set.
     */
    private var currentActivity: Activity? = null
    private var errorListener: (() -> Unit)? = null
    /**
     * Single-use: replaced on each launchPurchase call and cleared after it runs once in
     * onSuccessPurchase.
     */
    private var successListener: (() -> Unit)? = null

    /**
     * Written by onBillingSetupFinished and read by launchPurchase before it starts a flow.
     */
    private var connected = true
    /**
     * Runs acknowledgement and database writes off the main thread.
     */
    private  val scope = CoroutineScope(Dispatchers.IO)

    /**
     * no_ads is treated as non-consumable: it is acknowledged once, and on a later pass only the
     * local flag is updated. Every other product is consumed, and it is granted only when the
     * consume call returns OK.
     */
    private fun consumePurchase(purchase: Purchase) {
        Log.d(tag, "consumePurchase()")
        // Only the first product id of the purchase decides which path is taken.
        val isNoAds = purchase.products[0] == "no_ads"
        if (isNoAds) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    scope.launch {
                        // This is the suspending extension of acknowledgePurchase, so it runs on
                        // the IO scope, and the grant is then moved to the main thread.
                        val acknowledgePurchaseResponseResult = mBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                        if (acknowledgePurchaseResponseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            withContext(Dispatchers.Main) {
                                onSuccessPurchase(purchase)
                            }
                        }
                    }
                } else {
                    // An already acknowledged no_ads purchase is not granted again through
                    // onSuccessPurchase; the stored no-ads preference is set only when AdsPolicy
                    // does not already report the purchase.
                    if (AdsPolicy.isNoAdsPurchased()) {
                    } else {
                        AppPreferences.setNoAds(true)
                    }
                }
            }
        } else {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val listener = ConsumeResponseListener { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    onSuccessPurchase(purchase)
            }
            // The listener runs after consumption finishes, and a non-OK result grants nothing.
            mBillingClient.consumeAsync(consumeParams, listener)
        }
    }

    /**
     * Shared handler for the purchase listener and restorePurchase. The listed error codes and a
     * null list call errorListener; codes that are not listed, such as ITEM_ALREADY_OWNED, fall
     * through with no action.
     */
    private fun handlePurchase(result: BillingResult, list: List<Purchase>?) {
        Log.d(tag, "handlePurchase()")

        when (result.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                //handle any error codes.
                errorListener?.invoke()
            }

            BillingClient.BillingResponseCode.OK -> {
                if (list != null) {
                    // Each purchase is handled on its own, so errorListener can fire once for each
                    // pending purchase in the list.
                    for (purchase in list) {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                consumePurchase(purchase)
                            }
                            // For UNSPECIFIED_STATE, an acknowledged no_ads purchase only sets the
                            // AdsPolicy flag; nothing is recorded in the database or granted.
                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                if (purchase.isAcknowledged) {
                                    if (purchase.products[0] == "no_ads")
                                        AdsPolicy.setNoAdsPurchased(true)
                                } else
                                    errorListener?.invoke()
                            }
                            Purchase.PurchaseState.PENDING -> {
                                errorListener?.invoke()
                            }
                        }
                    }
                } else
                    errorListener?.invoke()
            }
        }
    }

    /**
     * Grants each product id in the purchase. Coin packs scale by quantity: for example, two units
     * of 500_coins add 500 * 2 = 1000 coins. The larger packs also turn off ads, and 20000_coins,
     * 50000_coins and the premium id also unlock content. The token is written to BillingDB on the
     * IO scope, and restorePurchaseHistory checks that table so it does not grant the same token
     * twice.
     */
    private fun onSuccessPurchase(purchase: Purchase, showDialog: Boolean = true) {
        Log.d(tag, "onSuccessPurchase()")
        val qty: Int = purchase.quantity
        scope.launch {
            BillingDB.getDatabase()?.getItemDao()?.insert(
                PurchaseRecord(null, purchase.purchaseToken)
            )
        }
        for (product in purchase.products) {
            when (product) {
                "no_ads" -> {
                    AppPreferences.setNoAds(true)
                    CoinsManager.addCoins(0)
                }

                "100_coins" -> {
                    CoinsManager.addCoins(100 * qty)
                }

                "500_coins" -> {
                    CoinsManager.addCoins(500 * qty)
                }

                "2000_coins" -> {
                    AppPreferences.setNoAds(true)
                    CoinsManager.addCoins(2000 * qty)
                }

                "6000_coins" -> {
                    AppPreferences.setNoAds(true)
                    CoinsManager.addCoins(6000 * qty)
                }

                "20000_coins" -> {
                    AppPreferences.setNoAds(true)
                    resetPrefs()
                    CoinsManager.addCoins(20000 * qty)
                }

                "50000_coins" -> {
                    AppPreferences.setNoAds(true)
                    resetPrefs()
                    CoinsManager.addCoins(50000 * qty)
                }

                // Matched by value at runtime; an id equal to one of the literals above takes that
                // earlier branch instead.
                ProductCatalog.getPremiumSku() -> {
                    AppPreferences.setNoAds(true)
                    AppPreferences.setPremium(true)
                    resetPrefs()
                }

            }

            // One dialog is shown for each product id, and only after launchPurchase has set an
            // activity.
            currentActivity?.let {
                if (showDialog)
                    PurchaseDialogHelper
                        .showPurchaseDialog(
                            it, product
                        )
            }
        }

        // Posted to the main thread because this method is reached from the IO scope and from
        // billing callbacks. The listener is read when the job runs and cleared after use, so it
        // fires for only one purchase.
        CoroutineScope(Dispatchers.Main).launch {
            successListener?.let {
                it.invoke()
                successListener = null
            }
        }
    }

    /**
     * Builds one INAPP query entry for each catalog id. The map is filled only on an OK response;
     * on any other result it keeps its earlier contents, and launchPurchase does nothing for ids
     * that are missing.
     */
    private fun querySkuDetails() {
        Log.d(tag, "querySkuDetails()")
        val skuList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()

        ProductCatalog.getProductIds().forEach { productId ->
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            skuList.add(product)
        }

        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(skuList)
        mBillingClient.queryProductDetailsAsync(params.build())
        { result, skuDetails ->

            Log.d(tag, "querySkuDetails() ResponseCode: ${result.responseCode}")
            if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                for (skuDetailsObj in skuDetails) {
                    val productId = skuDetailsObj.productId
                    skuDetailsMap[productId] = skuDetailsObj
                    Log.d(tag, "querySkuDetails: ${skuDetailsObj.title}")
                }
            }
        }
    }

    private fun resetPrefs() {
        AppPreferences.unlockContentForAds()
    }

    fun getSkuDetail(productId: String): ProductDetails? {
        Log.d(tag, "getSkuDetail() productId: $productId")
        // Returns null for ids that querySkuDetails has not loaded.
        return if (skuDetailsMap.containsKey(productId)) skuDetailsMap[productId] else null
    }

    /**
     * Builds a new client on each call, replacing any earlier one. onComplete(true) runs right
     * after product details and owned purchases have been requested, before their responses
     * arrive.
     */
    fun connect(onComplete: (Boolean) -> Unit) {
        Log.d(tag, "connect()")

        mBillingClient = BillingClient.newBuilder(App.instance)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        mBillingClient.startConnection(object : BillingClientStateListener {
            // Only logs; the connected flag keeps its current value.
            override fun onBillingServiceDisconnected() {
                Log.d(tag, "onBillingServiceDisconnected()")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(tag, "onBillingSetupFinished() ResponseCode: ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true
                    querySkuDetails()
                    restorePurchase()
                    onComplete(true)
                } else {
                    connected = false
                    onComplete(false)
                }
            }

        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        handlePurchase(billingResult, list)
    }

    /**
     * Stores onSuccess and the activity before any check, so they are replaced even when no flow
     * starts. The result of a started flow arrives later through onPurchasesUpdated.
     */
    fun launchPurchase(
        activity: Activity,
        productId: String,
        onSuccess: (() -> Unit)? = null
    ) {
        successListener = onSuccess
        Log.d(tag, "queryPurchase()")

        currentActivity = activity
        if (!connected) {
            errorListener?.invoke()
            return
        }
        if (skuDetailsMap.containsKey(productId)) {
            val skuDetailsObj = skuDetailsMap[productId] ?: return

            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(skuDetailsObj)
                        .build()
                )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            mBillingClient.launchBillingFlow(activity, billingFlowParams)
        }

    }

    /**
     * Replays currently owned INAPP purchases through handlePurchase, so a coin purchase that was
     * never consumed is consumed and granted here. Does nothing until connect has built the
     * client.
     */
    fun restorePurchase() {
        Log.d(tag, "restorePurchase()")
        if (::mBillingClient.isInitialized) {
            mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult, list ->
                handlePurchase(billingResult, list)
            }
        }
    }

    /**
     * Uses the history query, which returns past purchases including consumed ones, and grants
     * each record whose token is not in BillingDB, without a dialog. onSuccess runs once for each
     * newly granted record and not at all if every token is already stored. onError runs only on a
     * non-OK response.
     */
    fun restorePurchaseHistory(onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        Log.d(tag, "restorePurchase()")
        if (::mBillingClient.isInitialized) {
            val params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
            mBillingClient.queryPurchaseHistoryAsync(params.build(),
                object : PurchaseHistoryResponseListener {
                    override fun onPurchaseHistoryResponse(result: BillingResult, l: MutableList<PurchaseHistoryRecord>?) {

                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            l?.forEach {
                                val item =
                                    BillingDB.getDatabase()?.getItemDao()?.findByKey(it.purchaseToken)
                                // Only purchases not yet stored locally are granted again
                                if (item == null) {
                                    // Rebuilt from the record's JSON and signature so
                                    // onSuccessPurchase can read its products, quantity and token.
                                    val purchase = Purchase(it.originalJson, it.signature)
                                    onSuccessPurchase(purchase, false)
                                    CoroutineScope(Dispatchers.Main).launch {
                                        onSuccess?.invoke()
                                    }
                                }
                            }
                        } else
                            onError?.invoke()
                    }
                }
            )
        }
    }

    fun setErrorListener(listener: (() -> Unit)) {
        errorListener = listener
    }

    /**
     * The companion is a SingletonHolder built from the no-argument constructor.
     */
    companion object : SingletonHolder<BillingManager>(::BillingManager)
}
