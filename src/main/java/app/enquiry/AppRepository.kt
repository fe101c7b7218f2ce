/*
 * Wraps two server calls, an enquiry submission and a master-detail download, plus a few
 * pass-through reads and writes on the local database helper. Each network method checks
 * connectivity, emits LoadingState, builds a form-parameter map from preferences and device data,
 * calls the API and then reports exactly one closing UiState through the listener. A successful
 * master-detail response is stored in the database together with its server date, and that date is
 * sent back on the next master-detail request for the same state. The remaining methods read from
 * or write to the database directly and never use the network.
 */
package app.enquiry

import android.content.Context
import android.provider.Settings
import app.analytics.Analytics
import app.constants.ErrorType
import app.constants.ResponseCode
import app.database.RtoDatabaseHelper
import app.network.ApiClient
import app.state.UiState
import app.util.AppUtils
import app.util.ConnectionDetector
import app.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.symetra.rtoexam.R
import com.symetra.rtoexam.data.entity.APIResponse
import com.symetra.rtoexam.model.Area
import com.symetra.rtoexam.model.City
import com.symetra.rtoexam.model.PaymentMode
import com.symetra.rtoexam.model.ZipCode
import com.symetra.rtoexam.ui.screens.activities.CityEnquiryActivity
import org.json.JSONObject
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Listeners are called directly inside each method, so they run in whatever coroutine context the
 * caller uses.
 */
class AppRepository(private val context: Context) {
    /**
     * Supplies the gcm token, user id, state and language ids for requests, and stores name, email
     * and mobile after a successful enquiry.
     */
    private val prefs = AdPreferences(context)
    /**
     * Local database holding cities, areas, zip codes, payment modes, the per-state server date
     * and search and purchase records.
     */
    private var cache = RtoDatabaseHelper(context)
    private val api = ApiClient.getInstance()

    /**
     * TypeToken subclasses keep the generic element types, so Gson can build typed lists despite
     * type erasure.
     */
    class ApiResponseType : TypeToken<APIResponse>()
    class CityListType : TypeToken<ArrayList<City>>()
    class AreaListType : TypeToken<ArrayList<Area>>()
    class ZipCodeListType : TypeToken<ArrayList<ZipCode>>()
    class PaymentModeListType : TypeToken<ArrayList<PaymentMode>>()

    suspend fun submitEnquiry(
        name: String,
        email: String,
        mobile: String,
        city: String,
        message: String,
        listener: (UiState) -> Unit
    ) {
        // Checked before LoadingState, so an offline call ends with a single NETWORK_ERROR and no
        // loading state.
        if (!ConnectionDetector(context).isConnected) {
            listener(UiState.ErrorState(ErrorType.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
            return
        }

        listener(UiState.LoadingState)

        val params = HashMap<String, String>()
        params["apikey"] = "API_KEY_PLACEHOLDER"
        params["deviceType"] = "Android"
        params["deviceId"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        params["gcmToken"] = prefs.gcmToken
        params["internalVersion"] = "${AppUtils.versionCode(context)}"
        params["userId"] = prefs.userId
        params["stateId"] = "${prefs.stateId}"
        params["languageId"] = "${prefs.languageId}"
        params["city"] = city
        params["name"] = name
        params["email"] = email
        params["mobile"] = mobile
        params["message"] = message
        params["version"] = AppUtils.versionName(context)

        // Stays null if the call throws; any exception is swallowed and becomes NETWORK_ERROR in
        // the final else branch.
        var response: Response<JsonElement>? = null
        try {
            response = api.submitEnquiry(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // ignore
        }

        // Logged before any checks, so a null response is also recorded.
        Analytics.logApiResponse("city_enquiry", response)

        if (response != null) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.asJsonObject != null) {
                    // typeObj is used only when the HTTP code is not ResponseCode.SUCCESS, where
                    // it supplies the error message.
                    val typeObj = Gson().fromJson<APIResponse>(body.asJsonObject, ApiResponseType().type)

                    // isSuccessful accepts any 2xx code, and this check further requires the exact
                    // SUCCESS code; any other 2xx code goes to the else branch below.
                    if (response.code() == ResponseCode.SUCCESS.code) {
                        Logger.log("${CityEnquiryActivity::class.java.simpleName}: ${response.body()}")

                        // "res" is compared ignoring case, so "TRUE" and "true" both count as
                        // success.
                        if (body.asJsonObject.get("res").asString.equals("true", true)) {
                            // Save user info
                            prefs.saveName(name)
                            // Contact details are saved only on success, so a rejected submission
                            // never overwrites the stored values.
                            prefs.saveEmail(email)
                            prefs.saveMobile(mobile)
                            val result = Pair(context.getString(R.string.succ_city_enquiry), true)
                            // The SuccessState payload is a Pair of the localized success text and
                            // true.
                            listener(UiState.SuccessState(result, ""))
                        } else {
                            var message = ""
                            // A missing "message", a JSON null or an empty string all fall back to
                            // error_occurred.
                            if (body.asJsonObject.has("message") && !body.asJsonObject.get("message").isJsonNull) {
                                message = if (body.asJsonObject.get("message").asString.isNotEmpty()) {
                                    response.body()!!.asJsonObject.get("message").asString
                                } else {
                                    context.getString(R.string.error_occurred)
                                }
                            } else {
                                message = context.getString(R.string.error_occurred)
                            }
                            listener(UiState.ErrorState(ErrorType.INVALID_DATA, message))
                            Logger.log("Response false")
                        }
                    } else {
                        // If the parsed APIResponse has no message, error_msg is shown instead.
                        listener(UiState.ErrorState(ErrorType.INVALID_DATA, typeObj.message ?: context.getString(R.string.error_msg)))
                    }
                    // Returns so a parsed body never reaches the error-body handling that follows.
                    return
                }

                // Handle body null or not object
                var msg = ""
                // Any failure while reading or parsing, including a missing "message" key, is
                // caught and leaves msg empty, so error_msg is shown.
                try {
                    val str = response.errorBody()!!.charStream().readText()
                    val jsonObject1 = JSONObject(str)
                    msg = jsonObject1.getString("message")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val finalMsg = if (msg.isEmpty()) context.getString(R.string.error_msg) else msg
                listener(UiState.ErrorState(ErrorType.NO_RESPONSE, finalMsg))
            } else {
                // Not successful
                var msg = ""
                try {
                    // For a non-2xx reply the error body is read as JSON; for example
                    // {"message":"Invalid mobile"} shows "Invalid mobile", while a plain-text body
                    // fails to parse and falls back to error_msg.
                    val str = response.errorBody()!!.charStream().readText()
                    val jsonObject1 = JSONObject(str)
                    msg = jsonObject1.getString("message")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val finalMsg = if (msg.isEmpty()) context.getString(R.string.error_msg) else msg
                listener(UiState.ErrorState(ErrorType.NO_RESPONSE, finalMsg))
            }
        } else {
            // Reached only when the API call threw.
            listener(UiState.ErrorState(ErrorType.NETWORK_ERROR, context.getString(R.string.error_msg)))
        }
    }

    /**
     * Reads the state's cities from the database and copies them into a new list; no network
     * access.
     */
    fun getAreas(stateId: Int, listener: (List<City>) -> Unit) {
        val result = ArrayList<City>()
        result.addAll(cache.getCitiesByState(stateId))
        listener(result)
    }

    /**
     * Follows the same connectivity, loading and response-branch order as submitEnquiry, but on
     * success it writes the reference data into the database instead of returning it.
     */
    suspend fun fetchMasterDetail(stateId: Int, listener: (UiState) -> Unit) {
        if (!ConnectionDetector(context).isConnected) {
            listener(UiState.ErrorState(ErrorType.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
            return
        }

        listener(UiState.LoadingState)

        val params = HashMap<String, String>()
        params["apikey"] = "API_KEY_PLACEHOLDER"
        params["deviceType"] = "Android"
        params["deviceId"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        params["version"] = AppUtils.versionName(context)
        params["internalVersion"] = "${AppUtils.versionCode(context)}"
        params["appid"] = "1"
        params["stateId"] = stateId.toString()
        params["languageId"] = "${prefs.languageId}"
        // Sends the server date recorded by logApiCall after the previous successful fetch for
        // this state.
        params["serverDate"] = cache.getServerDate(stateId)

        params.toString()

        var response: Response<JsonElement>? = null
        try {
            response = api.getMasterDetail(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // ignore
        }

        if (response != null) {
            // Unlike submitEnquiry, analytics are logged only when a response exists.
            Analytics.logApiResponse("getMasterDetailApi", response)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.asJsonObject != null) {
                    if (response.code() == ResponseCode.SUCCESS.code) {
                        if (body.asJsonObject.get("res").asString.equals("true", true)) {
                            
                            // Each list starts empty, so a missing, null or non-array key still
                            // inserts an empty list instead of failing.
                            var masterList = ArrayList<City>()
                            var areaList = ArrayList<Area>()
                            var zipcodeList = ArrayList<ZipCode>()
                            var paymentModeList = ArrayList<PaymentMode>()

                            if (body.asJsonObject.has("city") && !body.asJsonObject.get("city").isJsonNull && body.asJsonObject.get("city").isJsonArray) {
                                masterList = Gson().fromJson(body.asJsonObject.get("city"), CityListType().getType())
                            }
                            if (body.asJsonObject.has("area") && !body.asJsonObject.get("area").isJsonNull && body.asJsonObject.get("area").isJsonArray) {
                                areaList = Gson().fromJson(body.asJsonObject.get("area"), AreaListType().getType())
                            }
                            if (body.asJsonObject.has("zipCode") && !body.asJsonObject.get("zipCode").isJsonNull && body.asJsonObject.get("zipCode").isJsonArray) {
                                zipcodeList = Gson().fromJson(body.asJsonObject.get("zipCode"), ZipCodeListType().getType())
                            }
                            if (body.asJsonObject.has("paymentMode") && !body.asJsonObject.get("paymentMode").isJsonNull && body.asJsonObject.get("paymentMode").isJsonArray) {
                                paymentModeList = Gson().fromJson(body.asJsonObject.get("paymentMode"), PaymentModeListType().getType())
                            }

                            // The date is logged only when it is present and non-empty; otherwise
                            // the earlier date stays in place for the next request.
                            if (body.asJsonObject.has("serverDate") && !body.asJsonObject.get("serverDate").isJsonNull && body.asJsonObject.get("serverDate").asString.isNotEmpty()) {
                                cache.logApiCall(stateId, 0, "Master Detail", body.asJsonObject.get("serverDate").asString)
                            }

                            // Runs after the date is logged, and only when "res" is true.
                            cache.insertReferenceData(masterList, areaList, zipcodeList, paymentModeList)

                            // The payload is empty; the downloaded data is read from the database
                            // afterwards, for example through getAreas.
                            listener(UiState.SuccessState("", ""))
                        } else {
                            listener(UiState.ErrorState(ErrorType.INVALID_DATA, context.getString(R.string.error_msg)))
                        }
                    } else {
                        // For a non-SUCCESS code the body's "message" is used if it is non-empty;
                        // otherwise error_occurred is shown.
                        val message = if (body.asJsonObject.has("message") && !body.asJsonObject.get("message").isJsonNull && body.asJsonObject.get("message").asString.isNotEmpty()) {
                            body.asJsonObject.get("message").asString
                        } else {
                            context.getString(R.string.error_occurred)
                        }
                        listener(UiState.ErrorState(ErrorType.INVALID_DATA, message ?: context.getString(R.string.error_msg)))
                    }
                } else {
                    // handle body null or format
                    var msg = ""
                    // Same error-body fallback as in submitEnquiry: any read or parse failure
                    // leaves msg empty, so error_msg is shown.
                    try {
                        val str = response.errorBody()!!.charStream().readText()
                        val jsonObject1 = JSONObject(str)
                        msg = jsonObject1.getString("message")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val finalMsg = if (msg.isEmpty()) context.getString(R.string.error_msg) else msg
                    listener(UiState.ErrorState(ErrorType.NO_RESPONSE, finalMsg))
                }
            } else {
                var msg = ""
                try {
                    val str = response.errorBody()!!.charStream().readText()
                    val jsonObject1 = JSONObject(str)
                    msg = jsonObject1.getString("message")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val finalMsg = if (msg.isEmpty()) context.getString(R.string.error_msg) else msg
                listener(UiState.ErrorState(ErrorType.NO_RESPONSE, finalMsg))
            }
        } else {
            // Reached only when getMasterDetail threw.
            listener(UiState.ErrorState(ErrorType.NETWORK_ERROR, context.getString(R.string.error_msg)))
        }
    }

    /**
     * Passes the database's state name for the current language to the listener.
     */
    fun getZipCodes(stateId: Int, listener: (String) -> Unit) {
        listener(cache.getStateNameForLanguage(stateId))
    }

    /**
     * Copies the database's state strings into a new list before calling the listener.
     */
    fun getPaymentModes(listener: (List<String>) -> Unit) {
        val result = ArrayList<String>()
        result.addAll(cache.getStates())
        listener(result)
    }

    /**
     * Answered from the local purchase records only.
     */
    fun isSkuValid(sku: String): Boolean {
        return cache.isSkuPurchased(sku)
    }

    /**
     * Stores the selection in the database; nothing is sent to the server.
     */
    fun saveSelection(stateid: Int, cityId: Int, areaId: Int, search_str: String, fromSearch: String) {
        cache.logSearch(stateid, cityId, areaId, search_str, fromSearch)
    }

    /**
     * Returns true while this state's stored master detail is fresh, the opposite of the
     * database's staleness check.
     */
    fun isAvailable(stateId: Int): Boolean {
        return !cache.isMasterDetailCacheStale(stateId)
    }
}
