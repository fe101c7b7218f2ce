/*
 * Serves profile, search and enquiry screens by delegating to SchoolRepository for per-item and
 * remote data and to DialogThemeProvider for stored settings. Plain getters and setters call
 * through synchronously. The two list loads wrap the repository's callback result in a new
 * ArrayList<Any>. The location, login and contact calls launch on a main-thread scope and relay
 * every state to the caller. That scope hangs off one SupervisorJob, so one failing launch does
 * not cancel the others.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import app.enquiry.DialogThemeProvider
import app.enquiry.SchoolRepository
import app.state.LocationState
import app.state.UiState
import app.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ProfileViewModel(application: Application) : AndroidViewModel (application){

    /**
     * This job must be declared above mainScope, because mainContext() reads it while that
     * property is being initialized.
     */
    private val scope = SupervisorJob()

    private val remoteRepository = SchoolRepository(application)
    private val settingsRepository = DialogThemeProvider(application)


    private val mainScope: CoroutineScope =
        CoroutineScope(mainContext())

    private fun mainContext(): CoroutineContext = scope + Dispatchers.Main

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }


    /**
     * Each getter reads DialogThemeProvider on every call and keeps no copy here.
     */
    fun getUserScore (): Int = settingsRepository.counter
    fun getPassingThreshold(): Int = settingsRepository.passingThresh
    fun getPreferredLevel(): Int = settingsRepository.preferredLevel
    fun getDeviceId(): String = settingsRepository.deviceId
    fun getAppVersion(): String = settingsRepository.appVersion
    fun getLanguageCode(): String = settingsRepository.languageCode
    fun setNotifyEnabled(flag: Int) {
        settingsRepository.setNotifyEnabled(flag)
    }
    fun setActiveTab(tab: Int) {
        settingsRepository.setActiveTab(tab)
    }

    fun getFailedAttempts(): Int = settingsRepository.failedAttempts

    fun setLoginFlag(flag: Int) {
        settingsRepository.setLoginFlag(flag)
    }
    fun getDaysRemaining(): Int = settingsRepository.daysRemaining
    fun getSessionCount(): Int = settingsRepository.sessionCount

    fun getLimitValue(): Int = settingsRepository.limitValue
    fun getTimeoutSeconds(): Int = settingsRepository.timeoutSeconds
    fun getRetryCount(): Int = settingsRepository.retryCount
    fun getPageCount(): Int = settingsRepository.pageCount
    fun getAccessToken(): String = settingsRepository.accessToken


    /**
     * The result comes solely from SchoolRepository.hasSearchLog for the id and code pair; no
     * Android permission API is consulted.
     */
    fun hasPermissionGranted(id: Int, code: Int): Boolean {
        return remoteRepository.hasSearchLog(id, code)
    }

    fun getRegionName(regionId: Int): String {
        return remoteRepository.getDrivingSchoolName(regionId)
    }

    /**
     * Each of these lookups returns exactly what the SchoolRepository getter in its body yields
     * for rank. For example, getCategoryImage returns getDistrictName(rank) and getDescription
     * returns getSchoolEmail(rank).
     */
    fun getCategoryName(rank: Int): String {
        return remoteRepository.getStateName(rank)
    }

    fun getCategoryImage(rank: Int): String {
        return remoteRepository.getDistrictName(rank)
    }

    fun getImageUrl(rank: Int): String {
        return remoteRepository.getSchoolAddress(rank)
    }

    fun getDescription(rank: Int): String {
        return remoteRepository.getSchoolEmail(rank)
    }


    fun setRegistrationFlag(id: Int, flag: Boolean) {
        remoteRepository.setFilterEnabled(id, flag)
    }




    /**
     * Passes all five values to recordActivity in the same order; a null title or description is
     * handed on as is.
     */
    fun saveDetails(
        id: Int,
        rank: Int,
        category: Int,
        title: String?,
        description: String?
    ) {
        remoteRepository.recordActivity(id, rank, category, title, description)
    }



    fun saveOtherDetails(
        categoryId: Int,
        type: String,
        otherText: String
    ) {
        remoteRepository.saveSearchType(categoryId, type, otherText)

    }

    /**
     * Runs on the caller's thread without launching a coroutine, so the listener runs wherever
     * loadDrivingSchoolsFiltered invokes its callback. It receives a fresh ArrayList<Any> copy of
     * the list.
     */
    fun fetchDataByCategory(
        category: Int,
        code: Boolean,
        listener: (ArrayList<Any>) -> Unit
    ) {

        remoteRepository.loadDrivingSchoolsFiltered(category, code){
                list ->

            val filtered = arrayListOf<Any>()

            filtered.addAll(list)

            listener(filtered)
        }

    }




    /**
     * Same pattern as fetchDataByCategory: no coroutine is launched, and the listener receives a
     * new list copied from loadDrivingSchools' result.
     */
    fun loadListItems(level: Int, listener: (ArrayList<Any>) -> Unit) {

        remoteRepository.loadDrivingSchools(level) {
                list ->

            val result = arrayListOf<Any>()

            result.addAll(list)

            listener(result)
        }
    }

    /**
     * Translates categoryCode(level): codes 0 and 1 pass through, and code 2 becomes 1 for level 1
     * and 0 for level 2. Otherwise the code itself is returned. For example, if categoryCode(2) is
     * 2 the result is 0, and if categoryCode(4) is 3 the result is 3.
     */
    fun getMappedCategory(level: Int): Int {
        return when (settingsRepository.categoryCode(level) ) {
            0 -> 0
            1 -> 1
            2 -> when (level) {
                1 -> 1
                2 -> 0
                else -> settingsRepository.categoryCode(level)
            }
            else -> settingsRepository.categoryCode(level)
        }
    }


    /**
     * A null location is passed straight to getCityFromLocation. Every state, including Loading,
     * reaches the listener as the same object.
     */
    fun fetchLocationInfo(
        location: Location?,
        listener: (LocationState) -> Unit
    ) {
        mainScope.launch {
            remoteRepository.getCityFromLocation(location) {
                state ->

                when (state) {

                    LocationState.Loading -> {
                        listener(state)
                    }

                    is LocationState.Success -> {
                        listener(state)
                    }

                    is LocationState.Error -> {
                        listener(state)
                    }

                }
            }
        }
    }


    /**
     * Calls saveSearchLog with the given context, level and category, and forwards each UiState
     * object unchanged.
     */
    fun performLogin(
        context: Context,
        level: Int,
        category: Int,
        listener: (UiState) -> Unit
    ) {
        mainScope.launch {
            remoteRepository.saveSearchLog(context, level, category) { state ->

                when (state) {

                    UiState.LoadingState -> {
                        listener(state)
                    }

                    is UiState.SuccessState -> {
                        listener(state)
                    }

                    is UiState.ErrorState -> {
                        listener(state)
                    }
                }
            }
        }
    }



    fun isSkuAvailable(sku: String): Boolean {
        return remoteRepository.isPurchased(sku)
    }

    /**
     * isRegistered and isSubscribed return SchoolRepository.isFeatureEnabled and isOfferActive for
     * the rank, respectively.
     */
    fun isRegistered(rank: Int): Boolean {
        return remoteRepository.isFeatureEnabled(rank)
    }

    fun isSubscribed(rank: Int): Boolean {
        return remoteRepository.isOfferActive(rank)
    }

    /**
     * Sends the eight form fields to submitCityEnquiry in exactly this order. Success and error
     * messages are written through Logger before the listener gets the same state object, while
     * Loading is forwarded without logging.
     */
    fun submitContactForm(
        name: String,
        email: String,
        mobile: String,
        city: String,
        message: String,
        schoolName: String,
        address: String,
        isOwner: String,
        listener: (UiState) -> Unit
    ) {
        mainScope.launch {
            remoteRepository.submitCityEnquiry(name, email, mobile, city, message, schoolName, address, isOwner) { state ->
                when (state) {
                    is UiState.SuccessState -> {
                        Logger.log("message ${state.message}")
                        listener(state)
                    }
                    is UiState.ErrorState -> {
                        Logger.error("error login ${state.message}" )
                        listener(state)
                    }
                    is UiState.LoadingState -> {
                        listener(state)
                    }

            }
            }
        }
    }






    }
