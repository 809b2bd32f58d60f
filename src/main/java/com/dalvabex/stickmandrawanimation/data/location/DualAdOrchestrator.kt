package com.dalvabex.stickmandrawanimation.data.location

/**
 * Runs ad requests against a primary (Google) and a secondary (Yandex)
 * provider, falling back from one to the other.
 *
 * Generic over the manager type [TManager].
 */
class DualAdOrchestrator<TManager>(
    private val primary: TManager,
    private val secondary: TManager,
    private val isRewardLoaded: (TManager) -> Boolean,
    private val setPersonalization: (TManager, Boolean) -> Unit,
) {
    /** True when either provider has a loaded reward ad. */
    val isInterRewardLoaded: Boolean
        get() = isRewardLoaded(primary) || isRewardLoaded(secondary)

    /**
     * Both providers get the flag before it is stored here. Reading the property returns the last
     * value set and does not query either provider.
     */
    var isPersonalizationAds: Boolean = false
        set(value) {
            setPersonalization(primary, value)
            setPersonalization(secondary, value)
            field = value
        }

    /**
     * Calls [runPrimary] first. If it signals failure through its callback,
     * calls [runSecondary]. If secondary also fails, calls [onAllFailed].
     */
    fun withFallback(
        runPrimary: (onFailed: () -> Unit) -> Unit,
        runSecondary: (onFailed: () -> Unit) -> Unit,
        onAllFailed: () -> Unit = {},
    ) {
        println("[AdEngine] withFallback: trying primary (Google)")
        // Secondary runs only from primary's failure callback. If runPrimary calls onFailed twice,
        // secondary is tried twice.
        runPrimary {
            println("[AdEngine] withFallback: primary failed, trying secondary (Yandex)")
            runSecondary {
                println("[AdEngine] withFallback: both providers failed")
                onAllFailed()
            }
        }
    }
}
