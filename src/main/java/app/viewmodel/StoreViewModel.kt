/*
 * Serves a screen from AccountRepository and DialogThemeProvider with the same pattern as
 * ShopViewModel. Enquiry submission is launched as a coroutine on the main dispatcher, and each
 * UiState it produces is relayed to the caller's listener. Ad settings, area names and SKU checks
 * return their values directly from the collaborators. The scope, repository and provider are
 * created once per view model and shared by every call.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.enquiry.AccountRepository
import app.enquiry.DialogThemeProvider
import app.state.UiState
import app.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StoreViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * With a SupervisorJob, one failed enquiry launch does not cancel the scope, so later
     * submissions can still start.
     */
    private val job: Job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    private val repository: AccountRepository = AccountRepository(application)

    private val themeProvider: DialogThemeProvider = DialogThemeProvider(application)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun submitEnquiry(
        name: String,
        email: String,
        mobile: String,
        city: String,
        message: String,
        listener : (UiState) -> Unit
    ) {

        // The callback logs success and error messages and forwards every state, loading included,
        // to the listener in the order the repository emits them.
        scope.launch {
            repository.submitEnquiry(name,
                email, mobile, city, message,
                 { uiState ->
                     when (uiState) {
                         UiState.LoadingState -> {
                             listener(uiState)
                         }
                         is UiState.SuccessState -> {
                             Logger.info("message "+uiState.message)
                             listener(uiState)
                         }
                         is UiState.ErrorState -> {
                             Logger.error("error login "+uiState.message)
                             listener(uiState)
                         }
                     }
                 }
            )
        }
    }

    fun adCount(): Int {
        return themeProvider.adCount()
    }

    fun adInterval(): Int {
        return themeProvider.adInterval()
    }

    fun adUnitId(): String {
        return themeProvider.adUnitId()
    }

    fun rewardUnitId(): String {
        return themeProvider.rewardUnitId()
    }

    fun bannerUnitId(): String {
        return themeProvider.bannerUnitId()
    }

    fun interstitialCount(): Int {
        return themeProvider.interstitialCount()
    }

    fun interstitialUnitId(): String {
        return themeProvider.interstitialUnitId()
    }

    fun nativeUnitId(): String {
        return themeProvider.nativeUnitId()
    }

    /**
     * This returns whatever name the repository finds for the id; no coroutine is involved, so it
     * runs on the caller's thread.
     */
    fun getAreaName(id: Int): String {
        return  repository.getAreaName(id)
    }

    fun isSkuValid(sku: String): Boolean{
        return repository.isSkuValid(sku)
    }

}
