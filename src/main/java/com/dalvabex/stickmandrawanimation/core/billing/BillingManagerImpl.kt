/*
 * Connects to Google Play Billing for a single in-app product, publishes its price details, and
 * reports whether the user owns it. startDataSourceConnections builds the client and connects,
 * retrying with a doubling delay; a successful setup triggers a product-details query, which feeds
 * stateFlow, and a purchases query. Purchases from that query or from the purchase listener all
 * pass through processPurchases, which keeps signature-verified purchased items, acknowledges them
 * if needed, and emits true on sharedFlow and notifies billingHandler, or emits false when none
 * qualify. launchBillingFlow does nothing until product details have arrived, and
 * endDataSourceConnections drops the client, so startDataSourceConnections must run again before
 * reuse.
 */
package com.dalvabex.stickmandrawanimation.core.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import com.dalvabex.stickmandrawanimation.shared.billing.BillingState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

private const val BILLING_TAG = "Billing"
/**
 * Product id used both to request product details and to decide which purchase grants the
 * entitlement.
 */
private const val PRO_VERSION = "noads_stickman"

class BillingManagerImpl(private val context: Context) : BillingManager {

    /**
     * Receives onPurchaseCompleted after true is emitted for the product; when null, only the flow
     * reports the purchase.
     */
    var billingHandler: BillingHandler? = null

    override var isAdsFree: Boolean = false

    /**
     * Main dispatcher means flow emissions and billingHandler callbacks run on the main thread;
     * SupervisorJob keeps one failed child from cancelling the rest, and endDataSourceConnections
     * cancels only the children, so the scope stays usable.
     */
    private val lifecycleScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var playStoreBillingClient: BillingClient? = null
    /**
     * Retry delay in milliseconds, doubled after each scheduled attempt and reset only after an OK
     * purchase update. With the companion values the delays run 100, 200, 400 … 102400, giving 11
     * attempts before the delay exceeds the cap and retries stop.
     */
    private var billingServiceRequestDelay = DEFAULT_REQUEST_DELAY
    /**
     * Default MutableSharedFlow has no replay or buffer, so an emit with no active collector is
     * dropped and late collectors never see earlier true or false values.
     */
    internal val _sharedFlow = MutableSharedFlow<Boolean>()
    override val sharedFlow = _sharedFlow.asSharedFlow()
    /**
     * Holds the latest price, title and description; new collectors get the current value at once.
     */
    private val _stateFlow = MutableStateFlow(BillingState())
    override val stateFlow = _stateFlow.asStateFlow()
    private var currency: String? = null
    private var priceMicros: Long? = null
    private var currentProductDetails: ProductDetails? = null
    /**
     * Working copy that each saveBillingState call updates before emitting it to _stateFlow.
     */
    private var billingState: BillingState = BillingState()

    /**
     * Called by the client with results of purchases started through launchBillingFlow.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // A null purchase list with OK is skipped, so nothing is emitted in that case.
                    purchases?.toSet()?.let {
                        processPurchases(it)
                    }
                    billingServiceRequestDelay = DEFAULT_REQUEST_DELAY
                }

                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    lifecycleScope.launch {
                        _sharedFlow.emit(false)  // on a sharedFlow
                    }
                }

                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    connectToPlayBillingService()
                }

                // Re-querying owned purchases sends the existing purchase through
                // processPurchases, so the entitlement is emitted again.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Log.d(BILLING_TAG, billingResult.debugMessage)
                    queryPurchasesAsync()
                }

                else -> {
                    Log.i(BILLING_TAG, billingResult.debugMessage)
                }
            }
        }

    private val billingClientStateListener = object : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) =
            billingSetupFinished(billingResult)

        // Reconnects through the same backoff, so repeated disconnects stop retrying once the
        // delay passes the cap.
        override fun onBillingServiceDisconnected() {
            Log.d(BILLING_TAG, "onBillingServiceDisconnected")
            connectToPlayBillingService()
        }
    }

    override fun startDataSourceConnections() {
        Log.d(BILLING_TAG, "startDataSourceConnections")
        val pendingPurchasesParams =
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        // Pending purchases are enabled for one-time products; they arrive in the PENDING state
        // and processPurchases only logs them.
        playStoreBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams)
            .setListener(purchaseUpdateListener)
            .build()
        connectToPlayBillingService()
    }

    /**
     * Returns true when a client exists but is not ready, even if the delay already exceeds the
     * cap and no retry is scheduled; returns false with no client or an already ready client.
     */
    private fun connectToPlayBillingService(): Boolean {
        Log.d(BILLING_TAG, "connectToPlayBillingService")
        val client = playStoreBillingClient

        return if (client != null && !client.isReady) {
            // Retry with exponential backoff until the maximum delay is exceeded
            if (billingServiceRequestDelay <= MAX_REQUEST_DELAY) {
                // The wait can be cancelled by endDataSourceConnections, in which case
                // startConnection is never reached.
                lifecycleScope.launch(Dispatchers.Default) {
                    delay(billingServiceRequestDelay)
                    billingServiceRequestDelay *= 2
                    client.startConnection(billingClientStateListener)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Only OK starts the product-details and purchase queries; every other code is just logged and
     * no retry is scheduled here.
     */
    private fun billingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(BILLING_TAG, "onBillingSetupFinished successfully")
                querySkuDetailsAsync(listOf(PRO_VERSION))
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.d(BILLING_TAG, billingResult.debugMessage)
            }
            else -> Log.d(BILLING_TAG, billingResult.debugMessage)
        }
    }

    /**
     * Each result list goes to processPurchases on its own, so the INAPP and SUBS answers can each
     * emit their own true or false.
     */
    private fun queryPurchasesAsync() {
        Log.d(BILLING_TAG, "queryPurchasesAsync called")
        playStoreBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { _, list ->
            Log.d(BILLING_TAG, "queryPurchasesAsync INAPP results: ${list.size}")
            processPurchases(list.toSet())
        }
        if (isSubscriptionSupported()) {
            playStoreBillingClient?.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { _, list ->
                Log.d(BILLING_TAG, "queryPurchasesAsync SUBS results: ${list.size}")
                processPurchases(list.toSet())
            }
        }
    }

    /**
     * Emits false when no purchase is both PURCHASED and signature-verified; otherwise hands the
     * verified ones to acknowledgement.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) {
        Log.d(BILLING_TAG, "processPurchases called")
        val validPurchases = HashSet<Purchase>(purchasesResult.size)
        purchasesResult.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    Log.d(BILLING_TAG, "processPurchases newBatch content $purchasesResult")
                    // Verification uses the companion's public key and algorithm against the
                    // purchase's JSON and signature; a failed check silently drops the purchase.
                    if (isSignatureValid(purchase)) {
                        validPurchases.add(purchase)
                    }
                }
                // Pending purchases are not added to validPurchases, so a batch holding only
                // pending items emits false.
                Purchase.PurchaseState.PENDING -> {
                    Log.d(BILLING_TAG, "Received a pending purchase of SKU: ${purchase.products[0]}")
                }
            }
        }
        if (validPurchases.isEmpty()) {
            lifecycleScope.launch {
                _sharedFlow.emit(false)
            }
        } else  {
            val nonConsumables = validPurchases.toList()
            acknowledgeNonConsumablePurchasesAsync(nonConsumables)
        }
    }

    /**
     * Acknowledged purchases are granted at once; unacknowledged ones are granted only after an OK
     * acknowledgement, and a failed acknowledgement is logged with nothing emitted.
     */
    private fun acknowledgeNonConsumablePurchasesAsync(nonConsumables: List<Purchase>) {
        nonConsumables.forEach { purchase ->
            if (purchase.isAcknowledged.not()) {
                val params = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                playStoreBillingClient?.acknowledgePurchase(params) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        disburseNonConsumableEntitlement(purchase)
                    } else {
                        Log.d(BILLING_TAG, "acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}")
                    }
                }
            } else {
                disburseNonConsumableEntitlement(purchase)
            }
        }
    }

    /**
     * Only the first product id of a purchase is checked; a purchase for any other id grants
     * nothing.
     */
    private fun disburseNonConsumableEntitlement(purchase: Purchase) = when(purchase.products[0]) {
        PRO_VERSION -> {
            // Emission and handler call run in this order on the main thread, so collectors see
            // true before billingHandler is notified.
            lifecycleScope.launch {
                _sharedFlow.emit(true)
                handleSuccessfulPurchase()
            }
        }
        else -> Unit
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        return VerificationPurchase.verifyPurchase(
            purchase.originalJson,
            purchase.signature,
            BASE_64_ENCODED_PUBLIC_KEY,
            SHA_RSA_ALGORITHM
        )
    }

    /**
     * Only OK returns true; a disconnected service triggers a reconnect and returns false, and a
     * null client gives a null code, which is logged and also returns false.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult = playStoreBillingClient?.isFeatureSupported(
            BillingClient.FeatureType.SUBSCRIPTIONS
        )
        when (billingResult?.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                return true
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }
            else -> {
                Log.w(BILLING_TAG, "isSubscriptionSupported() error: ${billingResult?.debugMessage}")
            }
        }
        return false
    }

    /**
     * Each id becomes one INAPP product entry in a single details request.
     */
    private fun querySkuDetailsAsync(skuList: List<String>) {
        val billingList = mutableListOf<QueryProductDetailsParams.Product>()
        skuList.forEach { sku ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
                .let { product ->
                    billingList.add(product)
                }
        }
        val queryProductDetailsParams = QueryProductDetailsParams
            .newBuilder()
            .setProductList(billingList)
        playStoreBillingClient?.queryProductDetailsAsync(
            queryProductDetailsParams.build(),
        ) { billingResult, productDetailsResult ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Log.d(BILLING_TAG, "querySkuDetailsAsync = $productDetailsResult")
                    // Only details for the product id are saved; any other returned products are
                    // ignored.
                    productDetailsResult.productDetailsList.forEach {
                        if (it.productId == PRO_VERSION) {
                            saveBillingState(it)
                        }
                    }
                }
                else -> {
                    Log.e(BILLING_TAG, billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Products with no one-time offer details leave the state and stored fields untouched;
     * otherwise the formatted price, title and description are published and the raw currency and
     * micros kept.
     */
    private fun saveBillingState(productDetails: ProductDetails) {
        productDetails.oneTimePurchaseOfferDetails?.let {
            val price = it.formattedPrice
            val title = productDetails.title
            val description = productDetails.description
            billingState = billingState.copy(
                price = price,
                title = title,
                description = description,
            )
            lifecycleScope.launch {
                _stateFlow.emit(billingState)
            }
            currency = it.priceCurrencyCode
            priceMicros = it.priceAmountMicros
            currentProductDetails = productDetails
        }
    }

    /**
     * Does nothing until product details have been saved, or after endDataSourceConnections clears
     * them; the purchase result arrives through purchaseUpdateListener.
     */
    override fun launchBillingFlow(activity: Activity) {
        currentProductDetails?.let { productDetails ->
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            playStoreBillingClient?.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * billingState and stateFlow keep their last values here; only the client and the stored
     * product fields are cleared.
     */
    override fun endDataSourceConnections() {
        lifecycleScope.coroutineContext.cancelChildren()
        playStoreBillingClient?.endConnection()
        playStoreBillingClient = null
        currency = null
        priceMicros = null
        currentProductDetails = null
        Log.d(BILLING_TAG, "endDataSourceConnections")
    }

    /**
     * Intentionally empty; purchase results arrive through purchaseUpdateListener instead of an
     * activity result.
     */
    override fun onRenderBillingRequest(data: Intent?) {}

    private fun handleSuccessfulPurchase() {
        billingHandler?.onPurchaseCompleted()
    }

    /**
     * Key and algorithm used by isSignatureValid, plus the retry delay bounds in milliseconds used
     * by connectToPlayBillingService.
     */
    private companion object {
        @Deprecated("billings are game independent")
        const val BASE_64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkTXmyuABDcjzGVstr9NwGOo2c1/h4b0tiOzkZYamcyihBs54i5DB2Ho6WLi/TcUsM7dxoL+grqXbJS01w7Rpq92BFiziShZYxlN19TWnLl5X8803fuzSWURwbyecRXr0JhDXQ76UojEc0SF3OBjbkzCuidWNEcw2btM6tiRrSe4o/ViNmS2NwKo/N2/pKooRKFKIOALl/4p0118rNEx37OpsBd8EzzV56vA79b48AJU4EIkBdbg1zETH0bSieBFiogXgMgNlpL2pQDdiepYjFl3mVnwC1Eny2FIY3nmi148sWpCya3DI9/W8J62znL6ghkLUA/me2WoEHvrxCpaMCwIDAQAB"
        @Deprecated("billings are game independent")
        const val SHA_RSA_ALGORITHM = "SHA1withRSA"
        @Deprecated("billings are game independent")
        const val DEFAULT_REQUEST_DELAY = 100L
        @Deprecated("billings are game independent")
        const val MAX_REQUEST_DELAY = 102400L
    }
}
