/*
 * Retrofit interface for the form-encoded POST endpoints used by the loaders and savers. Each
 * method turns its map into form fields and returns a Call that does nothing until it is enqueued
 * or executed. Retrofit rejects a null key or value in a @FieldMap map when the request is built,
 * so callers must fill every entry with a non-null string.
 */
package app.api;

import com.google.gson.JsonElement;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DrivingSchoolApi {

    @FormUrlEncoded
    @POST("getAdsConfig_new")
    Call<JsonElement> getAdsConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setGCMToken")
    Call<JsonElement> registerGcmToken(@FieldMap Map<String, String> map);

    /**
     * Posts to the same endpoint as sendLanguageDetail, and the signatures match, so the two
     * requests differ only in the fields callers put in the map.
     */
    @FormUrlEncoded
    @POST("setGCMToken_update")
    Call<JsonElement> updateGcmToken(@FieldMap Map<String, String> map);

    // HomeActivity's language detail (user id, state, language, device): an update of the device record.
    @FormUrlEncoded
    @POST("setGCMToken_update")
    Call<JsonElement> sendLanguageDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_driving_school_master_detail")
    Call<JsonElement> getMasterDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_driving_school_by_cities")
    Call<JsonElement> getSchoolsByCities(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("save_driving_school_search_log")
    Call<JsonElement> saveSearchLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("save_driving_school_action_log")
    Call<JsonElement> saveActionLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("city_enquiry")
    Call<JsonElement> sendCityEnquiry(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("driving_school_enquiry")
    Call<JsonElement> sendEnquiry(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("contact")
    Call<JsonElement> sendContact(@FieldMap Map<String, String> map);
}
