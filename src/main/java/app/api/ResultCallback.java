/*
 * Two-way outcome for MasterDetailLoader: the raw response body, or an error text.
 */
package app.api;

import com.google.gson.JsonElement;

public interface ResultCallback {

    void onSuccess(JsonElement result);

    void onFailure(String errorMessage);
}
