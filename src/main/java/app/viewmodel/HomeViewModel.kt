/*
 * Gives the home screen access to stored settings and counters in AdPreferences and to product,
 * price and purchase data in AppConfigRepository, mostly through one-line pass-throughs.
 * Background work runs in serviceScope, whose coroutines start on the main dispatcher. Repository
 * lookups are moved to the IO dispatcher with async and awaited there. Every asynchronous result,
 * including a loaded rewarded ad, reaches the caller through a callback rather than a return
 * value.
 */
package app.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import app.enquiry.AdPreferences
import app.enquiry.AppConfigRepository
import app.question.QuestionFilter
import app.state.UiState
import app.util.Logger

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import com.symetra.rtoexam.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeViewModel(
    applicationContext: Application
) : AndroidViewModel(applicationContext) {
    private val viewTag = HomeViewModel::class.java.simpleName
    /**
     * A supervisor job keeps a failure in one launched coroutine from cancelling the other
     * children of serviceScope.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Must stay below supervisorJob: properties initialise in declaration order, so getJob() would
     * otherwise read a supervisorJob that is still null.
     */
    private val serviceScope = CoroutineScope(getJob())
    private val storageManager = AdPreferences(applicationContext)
    private val repository = AppConfigRepository(applicationContext)

    fun getTag() = viewTag

    /**
     * Adding the job to Dispatchers.Main gives one context, so code in serviceScope.launch runs on
     * the main thread unless a block switches dispatcher.
     */
    private fun getJob() = supervisorJob + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        supervisorJob.cancel()
    }

    fun getCompletedCount() = storageManager.getCompletedCount()

    fun getCorrectCount() = storageManager.getCorrectCount()

    fun getFailCount() = storageManager.getFailCount()

    fun getPreferredCount() = storageManager.getPreferredCount()

    fun getRegion() = storageManager.getRegion()

    /**
     * Returns the repository's product title for the given option.
     */
    fun getOptionLabel(option: Int) = repository.getProductTitle(option)

    /**
     * Despite its name, this returns the repository's product duration, not a title.
     */
    fun getOptionTitle(optionId: Int) = repository.getProductDuration(optionId)

    fun getPreferredIndex() = storageManager.getPreferredIndex()

    fun getPreferredTag() = storageManager.getPreferredTag()

    fun getPriceForSku(sku: String) = repository.getSkuPrice(sku)

    fun isSoundEnabled() = storageManager.isSoundEnabled()

    fun getPreferredLabel() = storageManager.getPreferredLabel()

    fun getStreakCount() = storageManager.getStreakCount()

    fun getTimerValue() = storageManager.getTimerValue()

    fun getTotalAttempts() = storageManager.getTotalAttempts()

    fun getUserLanguage() = storageManager.getUserLanguage()

    fun getPremiumTier() = storageManager.getPremiumTier()

    fun getDisplayName() = storageManager.getDisplayName()

    fun getScoreValue() = storageManager.getScoreValue()

    fun getTotalCount() = storageManager.getTotalCount()

    fun getWrongCount() = storageManager.getWrongCount()

    fun isDarkModeEnabled() = storageManager.isDarkModeEnabled()

    fun getFontSizeSetting() = storageManager.getFontSizeSetting()

    fun setDarkMode(darkMode: Boolean) = storageManager.setDarkMode(darkMode)

    fun setFontSize(size: Int) = storageManager.setFontSize(size)

    fun setLastAnswerIndex(index: Int) = storageManager.setLastAnswerIndex(index)

    /**
     * The sync time is stored as a String, so its format is whatever the caller passes.
     */
    fun setLastPriceSyncTime(time: String) = storageManager.setLastPriceSyncTime(time)

    fun setPracticeCounter(counter: Int) = storageManager.setPracticeCounter(counter)

    fun getLastSyncLabel() = storageManager.getLastSyncLabel()

    fun setPracticeLastQuestionType(type: QuestionFilter) {
        storageManager.setPracticeLastQuestionType(type)
    }

    fun setRetryCount(retryCount: Int) = storageManager.setRetryCount(retryCount)

    fun setSoundEnabled(enabled: Boolean) = storageManager.setSoundEnabled(enabled)

    fun setStoredIndex(level: Int) = storageManager.setStoredIndex(level)

    fun setStoredLevel(level: Int) = storageManager.setStoredLevel(level)

    fun setStoredTimer(timer: Int) = storageManager.setStoredTimer(timer)

    fun setStoredScore(score: Int) = storageManager.setStoredScore(score)

    fun setVibrationEnabled(enabled: Boolean) = storageManager.setVibrationEnabled(enabled)

    /**
     * The repository's list is forwarded to the caller unchanged; the lambda parameter is named
     * map but holds that list.
     */
    fun observeProducts(callback: (productList: ArrayList<Any>) -> Unit) {
        repository.getSkuList { map ->
            callback(map)
        }
    }

    fun recordSku(sku: String?) = repository.setActiveSku(sku)

    /**
     * The callback receives one formatted string, with the period as the first format argument and
     * the price as the second, so the string resource must expect them in that order.
     */
    fun fetchLocalizedState(context: Context, appId: Int, callback: (stateName: String) -> Unit) {

        // The callback runs on the main thread because the launch uses the scope's Main
        // dispatcher.
        serviceScope.launch {
            // Both lookups are started together on the IO dispatcher before being awaited.
            val periodDeferred = async(Dispatchers.IO) {
                repository.getProductPeriod(appId)
            }
            val priceDeferred = async(Dispatchers.IO) {
                repository.getProductPrice(appId)
            }
            // Both lookups have already started, so awaiting the period first does not make them
            // run one after the other. The total wait is about the longer of the two. If either
            // lookup throws, await rethrows and the callback is never called.
            val period = periodDeferred.await()
            val price = priceDeferred.await()
            callback(context.getString(R.string.state_lang_display_format, period, price))
        }
    }

    fun loadRewardedAd(
        context: Context,
        rewardedAdUnitId: String,
        callback: (rewardedAd: RewardedAd?) -> Unit
    ) {
        // A default request with no extra targeting or extras.
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            rewardedAdUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.d(getTag() + adError)
                    // On failure the caller gets null, so callers must treat null as "no ad
                    // available".
                    callback(null)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Logger.d("${getTag()}Ad was loaded.")
                    callback(ad)
                }
            })
    }

    /**
     * Despite its name, this forwards the states from the repository's fetchAdConfig. Success and
     * error are logged, and every state, including loading, goes to the callback unchanged.
     */
    fun observeAuthState(callback: (state: UiState) -> Unit) {
        serviceScope.launch {
            repository.fetchAdConfig { state ->
                when (state) {
                    is UiState.SuccessState -> {
                        Logger.i("message ${state.message}")
                        callback.invoke(state)
                    }

                    is UiState.ErrorState -> {
                        Logger.e("error login ${state.message}")
                        callback.invoke(state)
                    }

                    UiState.LoadingState -> {
                        callback.invoke(state)
                    }
                }
            }
        }
    }

    /**
     * Same forwarding as observeAuthState, but driven by sendLanguageDetail. The error log text is
     * identical in both methods.
     */
    fun observeLoginState(callback: (state: UiState) -> Unit) {
        serviceScope.launch {
            repository.sendLanguageDetail { state ->
                when (state) {
                    is UiState.SuccessState -> {
                        Logger.i("message ${state.message}")
                        callback.invoke(state)
                    }

                    is UiState.ErrorState -> {
                        Logger.e("error login ${state.message}")
                        callback.invoke(state)
                    }

                    UiState.LoadingState -> {
                        callback.invoke(state)
                    }
                }
            }
        }
    }

    fun refreshConfig(context: Context) {
        serviceScope.launch {
            // The secondary and tertiary lookups run in parallel on the IO dispatcher.
            val secondary = async(Dispatchers.IO) {
                repository.getSecondarySku()
            }
            val tertiary = async(Dispatchers.IO) {
                repository.getTertiarySku()
            }
            val y = secondary.await()
            val x = tertiary.await()
            if (y.isNotEmpty() || x.isNotEmpty()) {
                // saveSearchLog and saveActionLog run on the Main dispatcher, not IO.
                repository.saveSearchLog(context, y, x)
            }
            // This lookup starts only after the first two finish. Awaiting straight away makes it
            // a plain switch to IO followed by a wait.
            val z = async(Dispatchers.IO) {
                repository.getPrimarySku()
            }.await()
            if (z.isNotEmpty()) {
                repository.saveActionLog(context, z)
            }
        }
    }

    fun isPurchased(sku: String) = repository.isSkuPurchased(sku)

    /**
     * The whole map is handed to the repository, which keys prices by SKU string.
     */
    fun updatePriceMap(priceMap: HashMap<String, String>) = repository.setPriceMap(priceMap)

    fun updatePurchaseState(sku: String, purchased: Boolean) =
        repository.setSkuPurchased(sku, purchased)
}
