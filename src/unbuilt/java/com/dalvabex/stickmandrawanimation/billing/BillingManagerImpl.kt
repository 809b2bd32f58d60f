/*
 * Connects to the Play Billing client, looks up the single in-app "no ads" product and its price,
 * and turns verified, acknowledged purchases of it into an ads-free billing state.
 * startDataSourceConnections builds the client and schedules a connection. Once setup reports OK,
 * billingSetupFinished loads product details and queries owned purchases. Purchases from those
 * queries and from the update listener all pass through processPurchases, which checks the RSA
 * signature, acknowledges where needed and then grants the entitlement, pushing each new
 * billingState copy to both flows from a main-thread scope.
 */
package com.dalvabex.stickmandrawanimation.billing

import android.app.Activity
import android.content.Context
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds one mutable billingState as the source of truth; every update replaces it with a copy and
 * emits that copy, so collectors see whole snapshots rather than partial edits.
 */
class BillingManagerImpl(private val context: Context) : BillingManager {

    /**
     * A SupervisorJob lets one failed child coroutine (a retry or an emit) end without cancelling
     * the others, and cancelChildren in endDataSourceConnections leaves the job usable for a later
     * start.
     */
    private val billingJob = SupervisorJob()
    private val lifecycleScope = CoroutineScope(Dispatchers.Main + billingJob)

    /**
     * Null until startDataSourceConnections and again after endDataSourceConnections; calls on it
     * use ?., so billing calls made while it is null do nothing.
     */
    private var playStoreBillingClient: BillingClient? = null
    /**
     * Current back-off in milliseconds; doubled after each scheduled reconnect and reset to
     * DEFAULT_REQUEST_DELAY only when a purchase update returns OK.
     */
    private var billingServiceRequestDelay = DEFAULT_REQUEST_DELAY

    /**
     * Created with no replay, so collectors that start late miss earlier states; stateFlow below
     * keeps the latest one.
     */
    private val _sharedFlow = MutableSharedFlow<BillingState>()
    override val sharedFlow: SharedFlow<BillingState> = _sharedFlow.asSharedFlow()

    private val _stateFlow = MutableStateFlow(BillingState())
    override val stateFlow: StateFlow<BillingState> = _stateFlow.asStateFlow()

    private var billingState = BillingState()

    /**
     * Set only through setAdsFree; disburseNonConsumableEntitlement reads it to decide whether to
     * emit, and it is kept apart from billingState.isAdsFree.
     */
    private var isAdsFree = false

    private var currentProductDetails: ProductDetails? = null

    /**
     * Raw price in micros, so 1990000 means 1.99 of the currency; set together with currency and
     * currentProductDetails in saveBillingState and cleared on end.
     */
    private var priceMicros: Long? = null
    private var currency: String? = null

    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchaseList ->
            when (billingResult.responseCode) {

                BillingClient.BillingResponseCode.OK -> {
                    // A null list is skipped; otherwise new purchases take the same path as
                    // queried ones.
                    purchaseList?.let { processPurchases(it.toSet()) }
                    billingServiceRequestDelay = DEFAULT_REQUEST_DELAY
                }

                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Log.d(LOG_TAG, billingResult.debugMessage)
                    // Re-querying picks up the purchase that is already owned, so it still goes
                    // through processPurchases.
                    queryPurchasesAsync()
                }

                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> Log.d(LOG_TAG, "Item Not Owned")

                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()

                else -> Log.i(LOG_TAG, billingResult.debugMessage)
            }
        }


    /**
     * Runs the INAPP query every time and the SUBS query only if the feature check passes; both
     * callbacks ignore the result code and feed processPurchases, where an empty list grants
     * nothing.
     */
    private fun queryPurchasesAsync() {
        Log.d(LOG_TAG, "queryPurchasesAsync called")

        playStoreBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { _, purchaseList ->
            Log.d(LOG_TAG, "queryPurchasesAsync INAPP results: ${purchaseList.size}")
            processPurchases(purchaseList.toSet())
        }
        if (isSubscriptionSupported()) {
            playStoreBillingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { _, purchaseList ->
                Log.d(LOG_TAG, "queryPurchasesAsync SUBS results: ${purchaseList.size}")
                processPurchases(purchaseList.toSet())
            }
        }
    }


    /**
     * A null client gives a null code and falls through to the warning; a disconnected service
     * triggers a reconnect and still returns false for this call.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult =
            playStoreBillingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val responseCode = billingResult?.responseCode

        if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            connectToPlayBillingService()
        } else if (responseCode == BillingClient.BillingResponseCode.OK) {
            return true
        } else {
            Log.w(
                LOG_TAG,
                "isSubscriptionSupported() error: ${billingResult?.debugMessage}"
            )
        }
        return false
    }


    /**
     * Only PURCHASED items with a valid signature move on; pending ones are logged, and any other
     * state is dropped. An empty set leads to an empty acknowledge list and no work.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) {
        Log.d(LOG_TAG, "processPurchases called")

        val validPurchases = HashSet<Purchase>(purchasesResult.size)

        purchasesResult.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                Log.d(LOG_TAG, "processPurchases newBatch content $purchasesResult")
                if (isSignatureValid(purchase)) {
                    validPurchases.add(purchase)
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                // products[0] is the first product id in the purchase.
                Log.d(LOG_TAG, "Received a pending purchase of SKU: ${purchase.products[0]}")
            }
        }

        acknowledgeNonConsumablePurchasesAsync(validPurchases.toList())
    }


    private fun isSignatureValid(purchase: Purchase): Boolean {
        return verifyPurchase(purchase.originalJson, purchase.signature)
    }


    /**
     * Unacknowledged purchases are granted only in the acknowledge callback after an OK result;
     * already acknowledged ones are granted at once. A failed acknowledge is logged and not
     * retried here.
     */
    private fun acknowledgeNonConsumablePurchasesAsync(nonConsumables: List<Purchase>) {
        nonConsumables.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                playStoreBillingClient?.acknowledgePurchase(params) {
                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                        disburseNonConsumableEntitlement(purchase)
                    } else {
                        Log.d(
                            LOG_TAG,
                            "acknowledgeNonConsumablePurchasesAsync response is ${it.debugMessage}"
                        )
                    }
                }
            } else {
                disburseNonConsumableEntitlement(purchase)
            }
        }
    }

    private fun disburseNonConsumableEntitlement(purchase: Purchase) {
        // Grants only when the first product is SKU_NO_ADS and the isAdsFree flag is false, so
        // repeated purchase reports emit again until setAdsFree(true) is called.
        if (purchase.products[0] == SKU_NO_ADS && !isAdsFree()) {
            billingState = billingState.copy(isAdsFree = true)
            lifecycleScope.launch {
                // The shared flow has no buffer, so this emit waits for current subscribers before
                // stateFlow is updated; with none it returns at once.
                _sharedFlow.emit(billingState)
                _stateFlow.emit(billingState)
            }
        }
    }

    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            billingSetupFinished(billingResult)
        }

        override fun onBillingServiceDisconnected() {
            Log.d(LOG_TAG, "onBillingServiceDisconnected")
            // Every disconnect goes back through the back-off path instead of reconnecting right
            // away.
            connectToPlayBillingService()
        }
    }

    private fun billingSetupFinished(billingResult: BillingResult) {

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
            }
            // Product details and owned purchases are fetched only after setup succeeds;
            // BILLING_UNAVAILABLE and other codes are only logged.
            BillingClient.BillingResponseCode.OK -> {
                Log.d(LOG_TAG, "onBillingSetupFinished successfully")
                querySkuDetailsAsync(IN_APP_SKUS)
                queryPurchasesAsync()

            }
            else -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
            }
        }
    }


    /**
     * Returns true whenever a client exists and is not ready, even when the back-off limit has
     * been passed and no retry is scheduled; returns false with no client or a ready one.
     */
    private fun connectToPlayBillingService(): Boolean {
        Log.d(LOG_TAG, "connectToPlayBillingService")
        val client = playStoreBillingClient
        if (client != null && !client.isReady) {
            // With 100 ms to start and a 102400 ms limit, delays run 100, 200, ..., 102400, giving
            // eleven attempts before the delay reaches 204800 and retries stop.
            if (billingServiceRequestDelay <= MAX_REQUEST_DELAY) {
                // Retry with exponential back-off
                lifecycleScope.launch(Dispatchers.Default) {
                    delay(billingServiceRequestDelay)
                    // Doubling happens after the wait, so the attempt being made still used the
                    // old delay.
                    billingServiceRequestDelay *= 2
                    client.startConnection(billingClientStateListener)
                }
            }

            return true
        }
        return false
    }


    /**
     * Builds one INAPP product entry per id. Only the result for SKU_NO_ADS is saved, and an error
     * code is only logged.
     */
    private fun querySkuDetailsAsync(skuList: List<String>) {

        val ss = mutableListOf<QueryProductDetailsParams.Product>()
        skuList.forEach { skuId ->
            ss.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(ss)

        playStoreBillingClient?.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            val responseCode = billingResult.responseCode

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(
                    LOG_TAG,
                    "querySkuDetailsAsync = $productDetailsList"
                )

                productDetailsList.forEach {
                    if (it.productId == SKU_NO_ADS) {
                        saveBillingState(it)
                    }
                }
            } else {
                Log.e(LOG_TAG, billingResult.debugMessage)
            }
        }
    }

    /**
     * Products without one-time offer details leave all state untouched, so launchBillingFlow
     * stays a no-op until such details arrive.
     */
    private fun saveBillingState(productDetails: ProductDetails) {
        productDetails.oneTimePurchaseOfferDetails?.let {
            billingState = billingState.copy(
                formattedPrice = it.formattedPrice,
                title = productDetails.title,
                description = productDetails.description
            )
            lifecycleScope.launch {
                _sharedFlow.emit(billingState)
                _stateFlow.emit(billingState)
            }
            currency = it.priceCurrencyCode
            priceMicros = it.priceAmountMicros
            currentProductDetails = productDetails
        }
    }

    /**
     * Each call builds a fresh client, which is not ready, so connectToPlayBillingService
     * schedules the first attempt after the current back-off delay. The purchase query here runs
     * at once and is repeated by billingSetupFinished after setup succeeds.
     */
    override fun startDataSourceConnections() {
        Log.d(LOG_TAG, "startDataSourceConnections")
        playStoreBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchaseUpdateListener)
            .build()
        connectToPlayBillingService()
        queryPurchasesAsync()
    }

    override fun endDataSourceConnections() {
        // Cancels pending reconnects and emits before the client is dropped; billingState, the
        // flows and the back-off delay keep their values.
        billingJob.cancelChildren()
        playStoreBillingClient?.endConnection()
        playStoreBillingClient = null
        currency = null
        priceMicros = null
        currentProductDetails = null
        Log.d(LOG_TAG, "endDataSourceConnections")
    }


    override fun isAdsFree(): Boolean {
        return isAdsFree
    }

    override fun setAdsFree(isAdsFree: Boolean) {
        this.isAdsFree = isAdsFree
    }

    /**
     * Does nothing until product details have loaded, or after end. The outcome arrives later
     * through purchaseUpdateListener, not from this call.
     */
    override fun launchBillingFlow(activity: Activity) {
        currentProductDetails?.let {

            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()


            playStoreBillingClient?.launchBillingFlow(activity, billingFlowParams)
        }
    }


    /**
     * Decodes the Base64 X.509 key on every call. A missing algorithm becomes an unchecked
     * RuntimeException, while a bad key spec becomes an IOException that verifyPurchase does not
     * catch.
     */
    @Throws(IOException::class)
    private fun generatePublicKey(): PublicKey {
        try {
            val decodedKey: ByteArray =
                Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, Base64.DEFAULT)
            val keyFactory: KeyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))!!
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            throw IOException(msg)
        }
    }

    /**
     * Returns false for a bad key, a failed signature check, or signature text that is not valid
     * Base64, which makes Base64.decode throw IllegalArgumentException; only a missing algorithm
     * escapes, as RuntimeException.
     */
    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        return try {
            val sig: Signature = Signature.getInstance(SHA_RSA_ALGORITHM)
            sig.initVerify(publicKey)
            sig.update(signedData.toByteArray(Charsets.UTF_8))
            sig.verify(
                Base64.decode(
                    signature,
                    Base64.DEFAULT
                )
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            false
        } catch (e: SignatureException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun verifyPurchase(signedData: String, signature: String?): Boolean {

        // An empty key, empty data or null/empty signature short-circuits to false before any key
        // is built; isNullOrEmpty also smart-casts signature to non-null for verify.
        return if (BASE_64_ENCODED_PUBLIC_KEY.isEmpty() || signedData.isEmpty() || signature.isNullOrEmpty()) {
            false
        } else {
            verify(generatePublicKey(), signedData, signature)
        }

    }

    private companion object {
        private const val LOG_TAG = "Billing"

        /**
         * Compared with the first product id of each purchase and with product details;
         * IN_APP_SKUS makes it the only product queried.
         */
        const val SKU_NO_ADS = "noads_stickman"

        val IN_APP_SKUS = listOf(SKU_NO_ADS)

        const val DEFAULT_REQUEST_DELAY = 100L
        /**
         * 102400 ms, the largest delay that still schedules a reconnect.
         */
        const val MAX_REQUEST_DELAY = 100L * 1024L

        /**
         * Base64-encoded X.509 RSA public key used to verify purchase signatures.
         */
        private const val BASE_64_ENCODED_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkTXmyuABDcjzGVstr9NwGOo2c1/h4b0tiOzkZYamcyihBs54i5DB2Ho6WLi/TcUsM7dxoL+grqXbJS01w7Rpq92BFiziShZYxlN19TWnLl5X8803fuzSWURwbyecRXr0JhDXQ76UojEc0SF3OBjbkzCuidWNEcw2btM6tiRrSe4o/ViNmS2NwKo/N2/pKooRKFKIOALl/4p0118rNEx37OpsBd8EzzV56vA79b48AJU4EIkBdbg1zETH0bSieBFiogXgMgNlpL2pQDdiepYjFl3mVnwC1Eny2FIY3nmi148sWpCya3DI9/W8J62znL6ghkLUA/me2WoEHvrxCpaMCwIDAQAB"
        private const val RSA_ALGORITHM = "RSA"
        /**
         * Signature algorithm applied to the UTF-8 bytes of the purchase JSON in verify.
         */
        private const val SHA_RSA_ALGORITHM = "SHA1withRSA"
    }
}
