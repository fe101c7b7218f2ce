/*
 * Fetches remote ad and app configuration and sends device, language and search-log data to the
 * server through the shared ApiClient, storing what comes back in AdPreferences and the local
 * RtoDatabaseHelper. fetchAdConfig and sendLanguageDetail report progress through a UiState
 * listener: an ErrorState alone when offline, otherwise LoadingState followed by a state chosen
 * from the Retrofit response. saveActionLog and saveSearchLog take no listener; they log outcomes
 * and mark local logs synced in billingManager when the server replies with res "true". The
 * remaining methods pass their arguments straight to billingManager. The network methods are
 * suspend functions and must be called from a coroutine.
 */
package app.enquiry

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.database.RtoDatabaseHelper
import app.network.ApiClient
import app.network.ErrorType
import app.network.ResponseCode
import app.preferences.AdPreferences
import app.state.UiState
import app.util.AppInfo
import app.util.ConnectionDetector
import app.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.symetra.rtoexam.R
import com.symetra.rtoexam.data.entity.APIResponse
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/**
 * The Context given at construction is used for connectivity checks, string resources, ANDROID_ID
 * and version lookups in fetchAdConfig and sendLanguageDetail; the two log-saving methods use the
 * Context passed to them instead.
 */
class AppConfigRepository(private val context: Context) {
    /**
     * Store for ad counters, ad type codes, ad unit strings, user, state and language ids, and the
     * language-detail synced flag, all read or written by the methods below.
     */
    private val adPreferences = AdPreferences(context)
    /**
     * Every price, SKU, purchase and log-sync call below goes to this helper; each repository
     * instance creates its own.
     */
    private var billingManager = RtoDatabaseHelper(context)
    /**
     * Shared client from ApiClient.getInstance(), used for all four POST requests in this class.
     */
    private val apiClient = ApiClient.getInstance()
    /**
     * Connectivity is checked before LoadingState is sent, so an offline call yields only the
     * network ErrorState. Otherwise the listener gets LoadingState, then a SuccessState or an
     * ErrorState from the branches below.
     */
    suspend fun fetchAdConfig(
        listener: (UiState) -> Unit
    ) {
        if(!ConnectionDetector(context).isConnected()){
            listener.invoke(UiState.ErrorState(ErrorType.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
            return
        }
        listener.invoke(UiState.LoadingState)

        // Prepare Retrofit API call
        val params = HashMap<String, String>()
        // Every value must be a String because params is a HashMap<String, String>; numbers are
        // converted to text first.
        params["apikey"] = "YOUR_API_KEY"
        params["appid"] = "1"
        params["packageid"] = "com.example.rtoexam"  // Package name

        params["device_type"] = "Android" // Device type

        // The installed build's version code as text, e.g. 42 becomes "42".
        params["version_code"] = AppInfo.getVersionCode(context).toString()

        // Log the request parameters for debugging
        Logger.debug("NEW_SUB_URL_AD_CONFIG Response: $params")

        // Try to get API response
        val response: retrofit2.Response<*>? = try {
            // Any exception thrown by the request other than cancellation, such as an I/O failure,
            // is turned into a null response and handled by the check that follows.
            apiClient.postAdConfig(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null // If any exception occurs, treat as no response
        }

        // A missing response is reported as NETWORK_ERROR, but with the generic error_msg text
        // rather than the network_error_msg used when offline.
        if (response == null) {
            listener.invoke(UiState.ErrorState(ErrorType.NETWORK_ERROR, context.getString(R.string.error_msg)))
            return
        }

        // isSuccessful covers HTTP 2xx codes. The body branch parses config. The other two
        // branches build a message from the error body and report NO_RESPONSE.
        if(response.isSuccessful){
            // Check if response body exists (response is successful)
            if (response.body() != null) {
                // The cast and asJsonObject run outside the try below, so a body that is not a
                // JSON object throws to the caller instead of becoming an ErrorState.
                val responseObject: JsonObject = (response.body() as JsonElement).asJsonObject
                // A 2xx code that is not ResponseCode.SUCCESS.code reports INVALID_DATA and leaves
                // every preference untouched.
                if (response.code() == ResponseCode.SUCCESS.code) {
                    // If "config" is absent, responseObject["config"] is null and asJsonObject
                    // throws. A value of the wrong type also throws. Either way the catch below
                    // reports INVALID_INPUT. Values saved before the failure stay saved, and the
                    // last-updated time is not refreshed.
                    try {
                        if (response.body() != null) {
                            // Parse the configuration data
                            val configObject = responseObject["config"].asJsonObject
                            Logger.debug("NEW_SUB_URL_AD_CONFIG Response: $configObject")

                            // Save configuration values
                            if (configObject.has("force_app_update") && !configObject["force_app_update"].isJsonNull) {
                                adPreferences.setForceAppUpdate(configObject["force_app_update"].asInt)
                            }
                            if (configObject.has("forceUpdateDays") && !configObject["forceUpdateDays"].isJsonNull) {
                                adPreferences.setForceUpdateDays(configObject["forceUpdateDays"].asInt)
                            }
                            if (configObject.has("latestVersionCode") && !configObject["latestVersionCode"].isJsonNull) {
                                adPreferences.setLatestVersionCode(configObject["latestVersionCode"].asInt)
                            }
                            if (configObject.has("big_ad_type_home")) {
                                adPreferences.setBigAdTypeHome(configObject["big_ad_type_home"].asInt)
                            }
                            if (configObject.has("home_small")) {
                                adPreferences.setHomeSmall(configObject["home_small"].asInt)
                            }
                            if (configObject.has("big_ad_counter_home")) {
                                adPreferences.setBigAdCounterHome(configObject["big_ad_counter_home"].asInt)
                            }
                            if (configObject.has("big_ad_counter_result")) {
                                adPreferences.setBigAdCounterResult(configObject["big_ad_counter_result"].asInt)
                            }
                            if (configObject.has("reward_ads_counter")) {
                                adPreferences.setRewardAdsCounter(configObject["reward_ads_counter"].asInt)
                            }
                            if (configObject.has("qb_small_type")) {
                                adPreferences.setQbSmallType(configObject["qb_small_type"].asInt)
                            }
                            if (configObject.has("qb_native_type")) {
                                adPreferences.setQbNativeType(configObject["qb_native_type"].asInt)
                            }
                            if (configObject.has("qb_small")) {
                                adPreferences.setQbSmall(configObject["qb_small"].asInt)
                            }
                            if (configObject.has("qb_native_counter_first")) {
                                adPreferences.setQbNativeCounterFirst(configObject["qb_native_counter_first"].asInt)
                            }
                            if (configObject.has("qb_native_counter")) {
                                adPreferences.setQbNativeCounter(configObject["qb_native_counter"].asInt)
                            }
                            if (configObject.has("practice_small_type")) {
                                adPreferences.setPracticeSmallType(configObject["practice_small_type"].asInt)
                            }
                            if (configObject.has("practice_native_type")) {
                                adPreferences.setPracticeNativeType(configObject["practice_native_type"].asInt)
                            }
                            if (configObject.has("big_ad_type_practice")) {
                                adPreferences.setBigAdTypePractice(configObject["big_ad_type_practice"].asInt)
                            }
                            if (configObject.has("practice_small")) {
                                adPreferences.setPracticeSmall(configObject["practice_small"].asInt)
                            }
                            if (configObject.has("practice_native_counter")) {
                                adPreferences.setPracticeNativeCounter(configObject["practice_native_counter"].asInt)
                            }
                            if (configObject.has("big_ad_counter_practice")) {
                                adPreferences.setBigAdCounterPractice(configObject["big_ad_counter_practice"].asInt)
                            }
                            if (configObject.has("big_ad_type_exam")) {
                                adPreferences.setBigAdTypeExam(configObject["big_ad_type_exam"].asInt)
                            }
                            if (configObject.has("exam_small_type")) {
                                adPreferences.setExamSmallType(configObject["exam_small_type"].asInt)
                            }
                            if (configObject.has("exam_small")) {
                                adPreferences.setExamSmall(configObject["exam_small"].asInt)
                            }
                            if (configObject.has("big_ad_type_settings")) {
                                adPreferences.setBigAdTypeSettings(configObject["big_ad_type_settings"].asInt)
                            }
                            if (configObject.has("settings_small_type")) {
                                adPreferences.setSettingsSmallType(configObject["settings_small_type"].asInt)
                            }
                            if (configObject.has("settings_small")) {
                                adPreferences.setSettingsSmall(configObject["settings_small"].asInt)
                            }
                            if (configObject.has("big_ad_counter_settings")) {
                                adPreferences.setBigAdCounterSettings(configObject["big_ad_counter_settings"].asInt)
                            }
                            if (configObject.has("forms_small_type")) {
                                adPreferences.setFormsSmallType(configObject["forms_small_type"].asInt)
                            }
                            if (configObject.has("dlp_small_type")) {
                                adPreferences.setDlpSmallType(configObject["dlp_small_type"].asInt)
                            }
                            if (configObject.has("rto_list_small_type")) {
                                adPreferences.setRtoListSmallType(configObject["rto_list_small_type"].asInt)
                            }
                            if (configObject.has("full_screen_ads")) {
                                // The trim lambda strips leading and trailing characters whose
                                // code is at most a space, e.g. " x \n" is stored as "x". Only
                                // these ad-unit string values are trimmed.
                                adPreferences.setFullScreenAds(configObject["full_screen_ads"].asString.trim { it <= ' ' })
                            }
                            if (configObject.has("native_practice")) {
                                adPreferences.setNativePractice(configObject["native_practice"].asString.trim { it <= ' ' })
                            }
                            if (configObject.has("native_question_bank")) {
                                adPreferences.setNativeQuestionBank(configObject["native_question_bank"].asString.trim { it <= ' ' })
                            }
                            if (configObject.has("small_banner")) {
                                adPreferences.setSmallBanner(configObject["small_banner"].asString.trim { it <= ' ' })
                            }
                            if (configObject.has("reward_ads")) {
                                adPreferences.setRewardAds(configObject["reward_ads"].asString.trim { it <= ' ' })
                            }
                            if (configObject.has("forms_small")) {
                                adPreferences.setFormsSmall(configObject["forms_small"].asInt)
                            }
                            if (configObject.has("dlp_small")) {
                                adPreferences.setDlpSmall(configObject["dlp_small"].asInt)
                            }
                            if (configObject.has("rto_list_small")) {
                                adPreferences.setRtoListSmall(configObject["rto_list_small"].asInt)
                            }
                            if (configObject.has("contact_small_type")) {
                                adPreferences.setContactSmallType(configObject["contact_small_type"].asInt)
                            }
                            if (configObject.has("contact_small")) {
                                adPreferences.setContactSmall(configObject["contact_small"].asInt)
                            }
                            if (configObject.has("ds_list_small_type")) {
                                adPreferences.setDsListSmallType(configObject["ds_list_small_type"].asInt)
                            }
                            if (configObject.has("ds_list_small")) {
                                adPreferences.setDsListSmall(configObject["ds_list_small"].asInt)
                            }
                            if (configObject.has("ds_detail_small_type")) {
                                adPreferences.setDsDetailSmallType(configObject["ds_detail_small_type"].asInt)
                            }
                            if (configObject.has("ds_detail_small")) {
                                adPreferences.setDsDetailSmall(configObject["ds_detail_small"].asInt)
                            }
                            if (configObject.has("small_ad_am_counter_try_smart")) {
                                adPreferences.setSmallAdAmCounterTrySmart(configObject["small_ad_am_counter_try_smart"].asInt)
                            }
                            if (configObject.has("small_ad_am_counter_try_failure")) {
                                adPreferences.setSmallAdAmCounterTryFailure(configObject["small_ad_am_counter_try_failure"].asInt)
                            }
                            // Unlike the other keys, ds_states does not keep its old value when it
                            // is missing or null: it is reset to "0".
                            if (configObject.has("ds_states") && !configObject["ds_states"].isJsonNull) {
                                adPreferences.setDsStates(configObject["ds_states"].asString)
                            } else {
                                adPreferences.setDsStates("0")
                            }
                            if (configObject.has("ds_min_version")) {
                                adPreferences.setDsMinVersion(configObject["ds_min_version"].asInt)
                            }
                            if (configObject.has("review_exam_native_counter")) {
                                adPreferences.setReviewExamNativeCounter(configObject["review_exam_native_counter"].asInt)
                            }
                            if (configObject.has("school_small")) {
                                adPreferences.setSchoolSmall(configObject["school_small"].asInt)
                            }
                            if (configObject.has("school_native_counter")) {
                                adPreferences.setSchoolNativeCounter(configObject["school_native_counter"].asInt)
                            }
                            // Update the last updated time
                            adPreferences.setLastUpdated(System.currentTimeMillis())
                            // SuccessState is sent only after every present key has been saved and
                            // the timestamp written. An observer reading AdPreferences on success
                            // therefore sees the new values.
                            listener.invoke(UiState.SuccessState("",""))
                        }
                    } catch (e: Exception) {
                        // Log any error while parsing or saving the config
                        Logger.error("Error in Ad config: ${e.message}")
                        // e.message may be null, so the ErrorState can carry no text.
                        listener.invoke(UiState.ErrorState(ErrorType.INVALID_INPUT, e.message, null))
                    }
                }else{
                    // The message comes from resources here, not from the server.
                    listener.invoke(UiState.ErrorState(ErrorType.INVALID_DATA,context.getString(R.string.error_msg)))
                }
            }else{
                // This branch is a 2xx response with no body. Any failure while reading or parsing
                // the error body, including a null errorBody(), is caught and only printed.
                // errorMessage then stays empty and falls back to the generic string.
                var errorMessage = ""
                try {
                    val errorBody = response.errorBody()!!.charStream().readText()

                    val jsonObject = JSONObject(errorBody)
                    errorMessage = jsonObject.getString("message")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (errorMessage.isEmpty()) {
                    errorMessage = context.getString(R.string.error_msg)
                }
                // Reported as NO_RESPONSE even though the HTTP status was successful.
                listener.invoke(UiState.ErrorState(ErrorType.NO_RESPONSE,errorMessage))
            }
        }else{
            // If response is not successful, handle error
            var errorMessage = ""
            // The error body must be a JSON object with a "message" key, e.g. {"message":"Invalid
            // key"} gives "Invalid key". A missing key or non-JSON text throws JSONException,
            // which is caught.
            try {
                val errorBody = response.errorBody()!!.charStream().readText()

                val jsonObject = JSONObject(errorBody)
                errorMessage = jsonObject.getString("message")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This check covers both a failed parse and a server message that is itself empty.
            if (errorMessage.isEmpty()) {
                errorMessage = context.getString(R.string.error_msg)
            }
            listener.invoke(UiState.ErrorState(ErrorType.NO_RESPONSE,errorMessage))
        }
    }

    // Method to get SKU price by SKU ID
    fun getSkuPrice(sku: String): String? {
        // Returns billingManager.getPrice(sku) unchanged, including a null result.
        return billingManager.getPrice(sku)
    }

    /**
     * getProductPrice and getProductTitle both delegate to billingManager.getLanguageName with the
     * same index.
     */
    fun getProductPrice(index: Int): String {
        return billingManager.getLanguageName(index)
    }

    fun getProductTitle(index: Int): String {
        return billingManager.getLanguageName(index)
    }

    /**
     * getProductDuration and getProductPeriod both delegate to
     * billingManager.getStateNameForLanguage with the same index.
     */
    fun getProductDuration(index: Int): String {
        return billingManager.getStateNameForLanguage(index)
    }

    fun getProductPeriod(index: Int): String {
        return billingManager.getStateNameForLanguage(index)
    }

    /**
     * Each of the three SKU getters returns the string from one of billingManager's unsynced-log
     * queries.
     */
    fun getPrimarySku(): String {
        return billingManager.getUnsyncedActionLogJson()
    }

    fun getSecondarySku(): String {
        return billingManager.getUnsyncedCitySearchLogs()
    }

    fun getTertiarySku(): String {
        return billingManager.getUnsyncedSchoolSearchLogs()
    }
    /**
     * getStates() is copied into a new list, and the listener is called synchronously before this
     * method returns. Adding or removing items in that list does not change the collection
     * billingManager returned.
     */
    fun getSkuList(listener: (ArrayList<String>)->Unit){
        var skuList = ArrayList<String>()
        skuList.addAll(billingManager.getStates())
        listener(skuList)
    }
    // Method to check if a SKU is purchased
    fun isSkuPurchased(sku: String): Boolean {
        // Purchase state is read from billingManager.
        return billingManager.isSkuPurchased(sku)
    }

    fun setActiveSku(sku: String?) {
        billingManager.executeRawSql(sku)
    }
    /**
     * Uses the context argument, not the constructor's Context, for the connectivity check and
     * ANDROID_ID. Offline calls return silently after logging, and no request is sent.
     */
    suspend fun saveActionLog(context: Context, logJson: String) {
        if(!ConnectionDetector(context).isConnected()){
            Logger.info("Error in saving search log: response null")
            return
        }
        // Prepare Retrofit API call
        val params = HashMap<String, String>()
        params["apikey"] = "YOUR_API_KEY"

        params["deviceType"] = "Android" // Device type
        // ANDROID_ID is a per-device hex string; on Android 8 and later it is also scoped to the
        // app signing key and user.
        params["deviceId"] = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        ) // Device ID


        params["version"] = AppInfo.getVersionName(context)
        params["internalVersion"] = AppInfo.getVersionCode(context).toString() // Internal version
        params["appid"] = "1"
        // getLanguageId() is turned into text by interpolation, e.g. 2 becomes "2".
        params["languageId"] = "${adPreferences.getLanguageId()}"
        // An empty logJson leaves out the actionLog key entirely, but the request is still sent.
        if (logJson.isNotEmpty()) params["actionLog"] = logJson
        // AppInfo.logEvent receives the same params map, including apikey and deviceId, before the
        // request is made.
        AppInfo.logEvent("save_driving_school_action_log",params)
        val response: retrofit2.Response<*>? = try {
            apiClient.postActionLog(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null // If any exception occurs, treat as no response
        }
        if (response != null) {
            if (response.isSuccessful) {
                // A null body leaves through the elvis branch: return inside run exits
                // saveActionLog itself, not only the lambda.
                val responseObject: JsonObject = (response.body() as JsonElement?)?.asJsonObject ?: run {
                    Logger.info("Error in saving search log: response null")
                    return
                }
                if (response.code() == ResponseCode.SUCCESS.code) {
                    Logger.info("save_driving_school_action_log: ${response.body()}")
                    // res is compared without regard to case, so "TRUE" counts. Logs are marked
                    // synced only when a non-empty actionLog was sent.
                    if (responseObject["res"].asString.equals("true", ignoreCase = true)) {
                        if (logJson.isNotEmpty()) {
                            billingManager.markActionLogsSynced()
                        }
                    }
                }else{
                    Logger.info("Error in saving search log: response null")
                }
            }else{
                Logger.info("Error in saving search log: response null")
            }
        }else{
            Logger.info("Error in saving search log: response null")
        }
    }

    /**
     * cityLog and schoolLog are sent independently. Either may be empty, which leaves its key out
     * of params and its local logs unmarked.
     */
    suspend fun saveSearchLog(context: Context, cityLog: String, schoolLog: String) {
        if(!ConnectionDetector(context).isConnected()){
            Logger.info("Error in saving search log: response null")
            return
        }
        // Prepare Retrofit API call
        val params = HashMap<String, String>()
        params["apikey"] = "YOUR_API_KEY"

        params["deviceType"] = "Android" // Device type
        params["deviceId"] = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        ) // Device ID


        params["version"] = AppInfo.getVersionName(context)
        params["internalVersion"] = AppInfo.getVersionCode(context).toString() // Internal version
        params["appid"] = "1"
        params["languageId"] = "${adPreferences.getLanguageId()}"
        if (cityLog.isNotEmpty()) params["citySearchLog"] = cityLog
        if (schoolLog.isNotEmpty()) params["schoolSearchLog"] = schoolLog
        // As in saveActionLog, the full params map is passed to AppInfo.logEvent before the
        // request.
        AppInfo.logEvent("save_driving_school_search_log",params)
        val response: retrofit2.Response<*>? = try {
            apiClient.postSearchLog(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null // If any exception occurs, treat as no response
        }
        if (response != null) {
            if (response.isSuccessful) {
                // The value is typed as JsonElement even though it holds the asJsonObject result,
                // so it is converted again with asJsonObject on the res lookup.
                val responseObject: JsonElement = (response.body() as JsonElement?)?.asJsonObject ?: run {
                    Logger.info("Error in saving search log: response null")
                    return
                }
                if (response.code() == ResponseCode.SUCCESS.code) {
                    if (responseObject.asJsonObject["res"].asString.equals("true", ignoreCase = true)) {
                        if (cityLog.isNotEmpty()) {
                            // Only the categories actually sent are marked synced, "City" and
                            // "School" each on their own, and only after a res of "true".
                            billingManager.markSearchLogsSynced("City")
                        }
                        if (schoolLog.isNotEmpty()) {
                            billingManager.markSearchLogsSynced("School")
                        }
                    }
                }else{
                    Logger.info("Error in saving search log: response null")
                }
            }else{
                Logger.info("Error in saving search log: response null")
            }
        }else{
            Logger.info("Error in saving search log: response null")
        }
    }

    /**
     * Every failure path sets the language-detail synced flag to false before it logs and reports.
     * The flag can become true only from a res value of "true".
     */
    suspend fun sendLanguageDetail(listener: (UiState) -> Unit) {
        if(!ConnectionDetector(context).isConnected()){
            adPreferences.setLanguageDetailSynced(false)
            Logger.info("Error in sending language detail: response null")
            listener(UiState.ErrorState(ErrorType.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
            return
        }

        listener.invoke(UiState.LoadingState)
        val params = HashMap<String, String>()
        params["apikey"] = "YOUR_API_KEY"

        params["deviceType"] = "Android" // Device type
        params["deviceId"] = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        ) // Device ID


        params["version"] = AppInfo.getVersionName(context)
        params["internalVersion"] = AppInfo.getVersionCode(context).toString() // Internal version
        params["appid"] = "1"
        // Sends the user, state and language ids stored in AdPreferences, so they must be set
        // before this call.
        params["id"] = adPreferences.getUserId()
        params["stateId"] = "${adPreferences.getStateId()}"
        params["languageId"] = "${adPreferences.getLanguageId()}"
        // Build values are joined into one text field, e.g. "Manufacturer: M, Model: X, Product:
        // P, OS: 34", where 34 is SDK_INT.
        params["deviceInfo"] =
            "Manufacturer: ${Build.MANUFACTURER}, Model: ${Build.MODEL}, Product: ${Build.PRODUCT}, OS: ${Build.VERSION.SDK_INT}"

        val response: retrofit2.Response<*>? = try {
            apiClient.postLanguageDetail(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null // If any exception occurs, treat as no response
        }
        if (response != null) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    val responseObject: JsonObject = (response.body() as JsonElement).asJsonObject
                    // The whole body is parsed into APIResponse before the code check. Its message
                    // is used only in the non-success branch, where a null message falls back to
                    // error_msg.
                    val apiResponse: APIResponse = Gson().fromJson(
                        responseObject, object :
                            TypeToken<APIResponse?>() {}.type
                    )
                    // On a SUCCESS code the synced flag is updated from res and SuccessState is
                    // sent. A res that is missing or JSON null leaves the flag as it was.
                    if (response.code() == ResponseCode.SUCCESS.code) {
                        if (responseObject.has("res") && !responseObject["res"].isJsonNull) {
                            adPreferences.setLanguageDetailSynced(
                                responseObject["res"].asString.equals(
                                    "true",
                                    ignoreCase = true
                                )
                            )
                        }
                        listener.invoke(UiState.SuccessState("",""))
                    }else{
                        adPreferences.setLanguageDetailSynced(false)
                        Logger.info("Error in sending language detail: response null")
                        listener(UiState.ErrorState(ErrorType.INVALID_DATA, apiResponse.message?:context.getString(R.string.error_msg)))
                    }
                } else {
                    // A 2xx response with no body: the message is extracted the same way as in
                    // fetchAdConfig, and a caught failure falls back to error_msg.
                    var errorMessage = ""
                    try {
                        val errorBody = response.errorBody()!!.charStream().readText()
                        val jsonObject = JSONObject(errorBody)
                        errorMessage = jsonObject.getString("message")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (errorMessage.isEmpty()) {
                        errorMessage = context.getString(R.string.error_msg)
                    }
                    adPreferences.setLanguageDetailSynced(false)
                    Logger.info("Error in sending language detail: response null")
                    listener(UiState.ErrorState(ErrorType.NO_RESPONSE, errorMessage))
                }
            }else{
                // A non-2xx response: a "message" value from a JSON error body is used when
                // present.
                var errorMessage = ""
                try {
                    val errorBody = response.errorBody()!!.charStream().readText()

                    val jsonObject = JSONObject(errorBody)
                    errorMessage = jsonObject.getString("message")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (errorMessage.isEmpty()) {
                    errorMessage = context.getString(R.string.error_msg)
                }
                adPreferences.setLanguageDetailSynced(false)
                Logger.info("Error in sending language detail: response null")
                listener(UiState.ErrorState(ErrorType.NO_RESPONSE,errorMessage))
            }
        }else{
            // A null response means the request threw. It is reported as NETWORK_ERROR with the
            // generic error_msg.
            adPreferences.setLanguageDetailSynced(false)
            Logger.info("Error in sending language detail: response null")
            listener(UiState.ErrorState(ErrorType.NETWORK_ERROR,context.getString(R.string.error_msg)))
        }
    }

    // Method to set the price map in the billing manager
    fun setPriceMap(priceMap: HashMap<String, String>) {
        // The whole map is passed to billingManager.updatePrices; keys are SKU ids as read back by
        // getSkuPrice.
        billingManager.updatePrices(priceMap)
    }

    fun setSkuPurchased(sku: String,purchased: Boolean) {
        // Records the purchase flag for the SKU in billingManager, the same store that
        // isSkuPurchased reads.
        billingManager.setPurchased(sku,purchased)
    }
}
