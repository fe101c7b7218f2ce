/*
 * Serves the driving school enquiry screens by combining the platform Geocoder, a local database
 * helper, a preferences store and a Retrofit API client. Results go to listener lambdas, not
 * return values. Geocoding reports LocationState values. The two network calls report UiState and
 * send LoadingState only after the connectivity check passes. saveSearchLog sends the stored
 * server date for a state and city, saves any school list the server returns and records the new
 * server date. Every other public method is a synchronous pass-through to the database helper.
 */
package app.enquiry

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.symetra.rtoexam.R
import com.symetra.rtoexam.model.DrivingSchool
import com.symetra.rtoexam.ui.screens.activities.CityEnquiryActivity
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import k7.ApiClient
import app.database.RtoDatabaseHelper
import org.json.JSONObject
import retrofit2.Response
import app.util.AppUtils
import app.util.ConnectionDetector
import app.util.Logger
import i7.LocationState
import i7.UiState
import j7.ErrorType
import j7.ResponseCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchoolRepository(private val context: Context) {

    /**
     * Supplies user id, language id, state id and GCM token for request bodies, and receives the
     * user's name, email and mobile after an accepted enquiry.
     */
    private val prefs = AdPreferences(context)
    private val db = RtoDatabaseHelper(context)
    private val api = ApiClient.instance()

    /**
     * Turns a location into "adminArea,locality" and uses subAdminArea when locality is empty. For
     * example, adminArea X with empty locality and subAdminArea Y gives "X,Y".
     */
    suspend fun getCityFromLocation(
        location: Location?,
        listener: (LocationState) -> Unit,
    ) {
        // Loading is always sent first, even when location is null.
        listener(LocationState.Loading)

        var addressList: List<Address>?
        var error = ""
        try {
            val gcd = Geocoder(context, Locale.ENGLISH)

            // The blocking lookup runs on the IO dispatcher and asks for at most one result. A
            // null location leaves the list null, which is reported as an Error below.
            addressList = withContext(Dispatchers.IO) {
                location?.let {
                    gcd.getFromLocation(
                        it.latitude,
                        it.longitude,
                        1
                    )
                }
            }

        } catch (ign: IOException) {
            // An I/O failure and an invalid coordinate both record the same geocoder error text.
            error = context.getString(R.string.err_geo_coder)
            addressList = null
        } catch (ign: IllegalArgumentException) {
            addressList = null
            error = context.getString(R.string.err_geo_coder)
        } catch (ign: Exception) {
            // Any other failure ends the lookup without notifying the listener
            return
        }

        // Any exception thrown in this block, including one from the listener, is caught, and no
        // further callback is made.
        try {
            // The error string is either empty or already err_geo_coder, so every Error here
            // carries err_geo_coder.
            if (addressList == null || addressList.isEmpty()) {
                listener(
                    LocationState.Error(
                        if (error.isEmpty())
                            context.getString(R.string.err_geo_coder)
                        else error
                    )
                )
            } else {
                val address = addressList[0]
                // adminArea is required because it is the first part of the result string.
                if (address == null || address.adminArea.isNullOrEmpty()) {
                    listener(
                        LocationState.Error(
                            if (error.isEmpty()) context.getString(R.string.err_geo_coder) else error
                        )
                    )
                    return
                }
                val state = StringBuilder()

                state.append(address.adminArea)

                // At least one of subAdminArea or locality must be present to form the second
                // part.
                if (address.subAdminArea.isNullOrEmpty() && address.locality.isNullOrEmpty()) {
                    listener(
                        LocationState.Error(
                            if (error.isEmpty()) context.getString(R.string.err_geo_coder) else error
                        )
                    )
                    return
                }

                // locality takes priority over subAdminArea when both are set.
                if (!address.locality.isNullOrEmpty()) {
                    state.append(",")
                    state.append(address.locality)
                } else {
                    state.append(",")
                    state.append(address.subAdminArea)
                }
                Logger.log("GeoCoderService: $state")
                listener(LocationState.Success(state.toString()))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Copies the database result for the state into a fresh list and hands it to the listener on
     * the caller's thread.
     */
    fun loadDrivingSchools(
        stateId: Int,
        listener: (ArrayList<DrivingSchool>) -> Unit,
    ) {
        val schools: ArrayList<DrivingSchool> = ArrayList()
        schools.addAll(db.getAllDrivingSchools(stateId))
        listener(schools)
    }

    /**
     * Subclassing TypeToken keeps the generic list type at runtime, so Gson can build
     * ArrayList<DrivingSchool> from the JSON array in saveSearchLog.
     */
    internal class DrivingSchoolListType : TypeToken<ArrayList<DrivingSchool?>?>()

    /**
     * Supplies the serverDate value sent in the saveSearchLog request for this state and city
     * pair.
     */
    private fun getDrivingSchoolsServerDate(stateId: Int, cityId: Int): String {
        return db.getDrivingSchoolsServerDate(stateId, cityId)
    }

    private fun saveDrivingSchools(schools: ArrayList<DrivingSchool>) {
        db.saveDrivingSchools(schools)
    }

    /**
     * Stores the serverDate returned by a successful saveSearchLog, keyed by state, city and type.
     */
    private fun logApiCall(stateId: Int, cityId: Int, type: String, time: String) {
        db.logApiCall(stateId, cityId, type, time)
    }

    fun getStateName(stateId: Int): String {
        return db.getStateName(stateId)
    }

    fun getDistrictName(cityId: Int): String {
        return db.getCityName(cityId)
    }

    /**
     * Uses the context parameter, not the field, for the connectivity check, ANDROID_ID and
     * strings. When offline, it reports INVALID_DATA with error_msg and sends no LoadingState
     * first.
     */
    suspend fun saveSearchLog(
        context: Context,
        cityId: Int,
        stateId: Int,
        listener: (UiState) -> Unit,
    ) {
        if (!ConnectionDetector(context).isConnected) {
            Logger.log("Error in saving search log: response null")
            val message = context.getString(R.string.error_msg)
            listener(
                UiState.ErrorState(ErrorType.INVALID_DATA, message)
            )
            return
        }
        listener(UiState.LoadingState)

        // All values are strings, so numeric ids and versions are turned into text by
        // concatenation.
        val request = HashMap<String, String>()
        request["id"] = prefs.userId()
        request["cityId"] = "" + cityId
        request["serverDate"] = getDrivingSchoolsServerDate(stateId, cityId)
        request["apikey"] = "YOUR_API_KEY"
        request["deviceType"] = "Android"
        request["deviceId"] =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        request["version"] = AppUtils.versionName(context)
        request["internalVersion"] = "" + AppUtils.internalVersion(context)
        request["appid"] = "1"
        request["languageId"] = "" + prefs.languageId()

        // Any exception from the call, other than cancellation, becomes a null response, which is
        // reported as INVALID_DATA.
        val response: Response<JsonElement>? = try {
            api.saveSearchLog(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        if (response == null) {
            Logger.log("Error in saving search log: response null")
            val message = context.getString(R.string.error_msg)
            listener(
                UiState.ErrorState(ErrorType.INVALID_DATA, message)
            )
            return
        }

        // The success branch needs a 2xx status and a body that is a JSON object.
        if (response.isSuccessful && response.body() != null && response.body()!!.asJsonObject != null) {

            // The status must also match ResponseCode.SUCCESS.code, so other 2xx codes fall to
            // INVALID_DATA.
            if (response.code() == ResponseCode.SUCCESS.code) {
                Logger.log("save_driving_school_action_log: " + response.body())

                val json = response.body()!!.asJsonObject
                // "res" is compared without regard to case, so "TRUE" is also accepted.
                if (json["res"].asString.equals("true", true)) {

                    // Schools are saved only when drivingSchools is present, not JSON null, and an
                    // array. Any other shape skips the save without an error.
                    if (json.has("drivingSchools") && !json["drivingSchools"].isJsonNull) {
                        if (json["drivingSchools"].isJsonArray) {
                            val schools: ArrayList<DrivingSchool> = Gson().fromJson(
                                json["drivingSchools"],
                                DrivingSchoolListType().type
                            )
                            saveDrivingSchools(schools)
                        }
                    }

                    // When serverDate is a non-empty string, that value is logged against this
                    // state and city under the type "Driving Schools". The success callback fires
                    // either way.
                    if (json.has("serverDate") && !json["serverDate"].isJsonNull) {
                        if (json["serverDate"].asString.isNotEmpty()) {
                            val time = json["serverDate"].asString
                            logApiCall(stateId, cityId, "Driving Schools", time)
                        }
                    }
                    listener(UiState.SuccessState("", ""))
                } else {
                    val message = context.getString(R.string.error_msg)
                    listener(
                        UiState.ErrorState(ErrorType.INVALID_DATA, message)
                    )
                }
            } else {
                val message = context.getString(R.string.error_msg)
                listener(
                    UiState.ErrorState(ErrorType.INVALID_DATA, message)
                )
            }
        } else {
            // For an unsuccessful HTTP response, the message is taken from the error body's JSON
            // "message" field. Any read or parse failure leaves it empty, which then falls back to
            // error_msg.
            var message = ""
            var res: okhttp3.ResponseBody? = null
            try {
                res = response.errorBody()
                val jObjError = JSONObject(res!!.charStream().readText())
                message = jObjError.getString("message")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (message.isEmpty()) {
                message = context.getString(R.string.error_msg)
            }
            listener(
                UiState.ErrorState(ErrorType.INVALID_DATA, message)
            )
        }
    }

    fun getStateNameForLanguage(stateId: Int): String {
        return db.getStateNameForLanguage(stateId)
    }

    /**
     * Same as loadDrivingSchools, but passes the bookmark flag to the database query.
     */
    fun loadDrivingSchoolsFiltered(
        stateId: Int,
        filterBookmark: Boolean,
        listener: (ArrayList<DrivingSchool>) -> Unit,
    ) {
        val schools: ArrayList<DrivingSchool> = ArrayList()
        schools.addAll(db.getDrivingSchools(stateId, filterBookmark))
        listener(schools)
    }

    /**
     * Returns the database's area name for the given code.
     */
    fun getSchoolAddress(hasCodeInt: Int): String {
        return db.getAreaName(hasCodeInt)
    }

    /**
     * Returns the database's alternative city name for the given code.
     */
    fun getSchoolEmail(hasCodeInt: Int): String {
        return db.getCityOtherName(hasCodeInt)
    }

    fun isPurchased(sku: String): Boolean {
        return db.isSkuPurchased(sku)
    }

    /**
     * Reports the database's payment mode flag for the given value.
     */
    fun isFeatureEnabled(i: Int): Boolean {
        return db.isPaymentModeEnabled(i)
    }

    /**
     * Returns the database's bookmark flag for the given code.
     */
    fun isOfferActive(hasCodeInt: Int): Boolean {
        return db.isSchoolBookmarked(hasCodeInt)
    }

    fun saveSearchType(hasCodeInt: Int, type: String, otherText: String) {
        db.logSchoolAction(hasCodeInt, type, otherText)
    }

    /**
     * Forwards the search details to the database's search log unchanged, including null userId or
     * s.
     */
    fun recordActivity(type: Int, cityId: Int, id: Int, userId: String?, s: String?) {
        db.logSearch(type, cityId, id, userId, s)
    }

    /**
     * Submits the enquiry form. When offline, it reports NETWORK_ERROR with network_error_msg and
     * sends no LoadingState first.
     */
    suspend fun submitCityEnquiry(
        name: String,
        email: String,
        mobileNumber: String,
        city: String,
        message: String,
        schoolName: String,
        address: String,
        isOwner: String,
        listener: (UiState) -> Unit,
    ) {
        if (!ConnectionDetector(context).isConnected) {
            listener(
                UiState.ErrorState(
                    ErrorType.NETWORK_ERROR,
                    context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        listener(UiState.LoadingState)

        val request = HashMap<String, String>()
        request["apikey"] = "YOUR_API_KEY"
        request["deviceType"] = "Android"
        request["deviceId"] =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        request["internalVersion"] = "" + AppUtils.internalVersion(context)
        request["userId"] = prefs.userId()
        // stateId comes from preferences, not from a parameter, so it reflects whatever state is
        // stored there.
        request["stateId"] = "" + prefs.stateId()
        request["languageId"] = "" + prefs.languageId()
        request["schoolName"] = schoolName
        request["address"] = address
        request["city"] = city
        request["name"] = name
        request["isOwner"] = isOwner
        request["email"] = email
        request["mobile"] = mobileNumber
        request["message"] = message
        request["version"] = AppUtils.versionName(context)
        request["gcmToken"] = prefs.gcmToken()
        request["appid"] = "1"

        // Builds one string such as "Manufacturer: M, Model: X, Product: P, OS: 33" from Build
        // fields.
        var deviceInfo = "Manufacturer: " + Build.MANUFACTURER
        deviceInfo += ", Model: " + Build.MODEL
        deviceInfo += ", Product: " + Build.PRODUCT
        deviceInfo += ", OS: " + Build.VERSION.SDK_INT
        request["deviceInfo"] = deviceInfo

        // Any exception during the call other than cancellation becomes a null response, reported
        // as NETWORK_ERROR with error_occurred.
        val response: Response<JsonElement>? = try {
            api.submitCityEnquiry(request)
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
            null
        }

        if (response == null) {
            listener(
                UiState.ErrorState(
                    ErrorType.NETWORK_ERROR,
                    context.getString(R.string.error_occurred)
                )
            )
            return
        }

        if (response.isSuccessful && response.body() != null && response.body()!!.asJsonObject != null) {

            if (response.code() == ResponseCode.SUCCESS.code) {
                Logger.log(CityEnquiryActivity::class.java.simpleName + ": " + response.body())

                // Only an accepted enquiry ("res" equal to "true", ignoring case) saves the
                // contact details into preferences, before the success callback.
                if (response.body()!!.asJsonObject["res"].asString.equals(
                        "true",
                        true
                    )
                ) {
                    prefs.setName(name)
                    prefs.setEmail(email)
                    prefs.setMobile(mobileNumber)
                    listener(
                        UiState.SuccessState(
                            Pair(
                                context.getString(R.string.succ_school_enquiry),
                                true
                            ), ""
                        )
                    )

                } else {

                    // A rejected enquiry is still delivered as SuccessState, with false in the
                    // Pair, so consumers must check the Boolean. The text is the server's message
                    // when present, not null and non-empty, otherwise error_occurred.
                    val message =
                        if (response.body()!!.asJsonObject.has("message") && !response.body()!!.asJsonObject["message"].isJsonNull) {
                            val error = response.body()!!.asJsonObject["message"].asString
                            if (error.isNotEmpty()) error else ContextCompat.getString(context, R.string.error_occurred)
                        } else
                            ContextCompat.getString(context, R.string.error_occurred)
                    listener(
                        UiState.SuccessState(
                            Pair(message, false), ""
                        )
                    )
                    Logger.log("Response false")
                }
            } else {
                // A 2xx response whose code differs from ResponseCode.SUCCESS.code is reported as
                // INVALID_DATA.
                listener(
                    UiState.ErrorState(
                        ErrorType.INVALID_DATA,
                        context.getString(R.string.error_occurred)
                    )
                )
            }
        } else {
            // A non-2xx status or a missing body is reported as NO_RESPONSE.
            listener(
                UiState.ErrorState(
                    ErrorType.NO_RESPONSE,
                    context.getString(R.string.error_occurred)
                )
            )
        }
    }

    /**
     * Returns the database's staleness check for the cached schools of this state and city.
     */
    fun hasSearchLog(stateId: Int, cityId: Int): Boolean {
        return db.isDrivingSchoolCacheStale(stateId, cityId)
    }

    /**
     * Writes the bookmark flag for the given code to the database.
     */
    fun setFilterEnabled(hasCodeInt: Int, filterBookmark: Boolean) {
        db.setBookmarked(hasCodeInt, filterBookmark)
    }
}
