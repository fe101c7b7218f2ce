/*
 * Connects a screen to AppRepository for location, enquiry and lookup data, and to
 * DialogThemeProvider for ad settings. Methods that return a value pass the collaborator's answer
 * straight back. Enquiry submission and master-detail fetching are launched as coroutines in a
 * scope on the main dispatcher, and each UiState they produce is relayed to the caller's listener.
 * Area, zip code and payment mode lookups are not launched in the scope: they run on the calling
 * thread and reach the listener only when the repository calls back. All calls share the one
 * scope, repository and provider created with the view model.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.enquiry.AppRepository
import app.enquiry.DialogThemeProvider
import app.state.UiState
import app.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShopViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Under a SupervisorJob, one failed launch does not cancel the scope, so later submitEnquiry
     * or fetchMasterDetail calls can still start.
     */
    private val job: Job = SupervisorJob()
    /**
     * Coroutines launched here begin on the main thread, so each repository call starts there.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    private val repository: AppRepository = AppRepository(application)

    private val themeProvider: DialogThemeProvider = DialogThemeProvider(application)

    fun isSkuValid(sku: String): Boolean{
        return repository.isSkuValid(sku)
    }

    fun saveSelection(countryId: Int, stateId: Int, cityId: Int, countryName: String, stateName: String){
        repository.saveSelection(countryId, stateId, cityId, countryName, stateName)
    }

    fun isAvailable(id: Int): Boolean{
        return repository.isAvailable(id)
    }

    fun submitEnquiry(
        name: String,
        email: String,
        mobile: String,
        city: String,
        message: String,
        listener : (UiState) -> Unit
    ) {

        // Every state is relayed to the listener in the order the repository emits it. Success and
        // error are also logged with their message, and loading is relayed without logging.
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

    fun getAreas(id: Int, listener: (ArrayList<Any>) -> Unit){
        // The repository's result is copied into a new ArrayList before the listener sees it, so
        // the caller gets a list of its own.
        return repository.getAreas(id){
            listener(ArrayList(it))
    }}

    fun fetchMasterDetail(id: Int, listener : (UiState) -> Unit) {
        scope.launch {
            // Unlike submitEnquiry, nothing is logged: every branch hands the state to the
            // listener unchanged.
            repository.fetchMasterDetail(id) {
                     when (it) {
                         UiState.LoadingState -> {
                             listener(it)
                         }
                         is UiState.SuccessState -> {
                             listener(it)
                         }
                         is UiState.ErrorState -> {
                             listener(it)
                         }
                     }
            }
        }
    }

    fun bannerCount(): Int {
        return themeProvider.bannerCount()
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

    fun nativeCount(): Int {
        return themeProvider.nativeCount()
    }

    fun getZipCodes(id: Int, listener: (String) -> Unit) {
        // This runs on the caller's thread, not in the scope, and the listener fires whenever the
        // repository delivers a value.
        return repository.getZipCodes(id){listener(it)}
    }

    fun getPaymentModes(listener: (ArrayList<Any>) -> Unit) {
         // The repository's list goes to the listener as is, without the copy that getAreas makes.
         repository.getPaymentModes{listener(it)}
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


}
