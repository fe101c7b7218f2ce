/*
 * Shows the driving schools of the chosen city, reading them from the local database and
 * refreshing that cache from a web service when the database reports it stale. Every path that
 * changes the city, the bookmark filter, the nearby mode or the cached data ends in
 * updateSchoolList, which reloads the shared schools list, may sort it by distance, and hands it
 * to the adapter. Nearby search runs as a chain: permission request, location-settings check, last
 * or fresh location, background reverse geocoding, then matching the geocoded names against the
 * stored state and city. A non-null schoolRequestCall marks a server fetch in flight and blocks
 * school and phone taps until FetchSchoolsTask or a failure path clears it.
 */
package com.symetra.rtoexam;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.symetra.rtoexam.model.City;
import com.symetra.rtoexam.model.DrivingSchool;
import com.symetra.rtoexam.model.SelectionModel;

import app.adapter.SchoolListAdapter;
import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;
import app.ads.RtoPreferences;
import app.api.ApiBaseUrl;
import app.api.DrivingSchoolApi;
import app.databinding.PopupBfBinding;
import app.databinding.SchoolListBinding;
import app.db.RtoDatabaseHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SchoolListActivity extends AppCompatActivity
        implements View.OnClickListener, SchoolListAdapter.SchoolListener {

    /**
     * Request codes for startActivityForResult and permission requests; onActivityResult and
     * onRequestPermissionsResult branch on them, so each must stay distinct. RC_PLACE_PICKER is
     * the code used when returning from the app's system settings page.
     */
    private static final int RC_SELECTOR = 105;
    private static final int RC_LOCATION = 301;
    private static final int RC_PLACE_PICKER = 302;
    private static final int RC_CHECK_LOCATION_SETTING = 303;
    private static final int RC_SCHOOL_DETAIL = 304;

    /**
     * Sent as "selectionType" to SelectionActivity so that it offers cities, with the current
     * stateId passed as "parentId".
     */
    private static final int SELECTION_TYPE_CITY = 2;

    /**
     * Result codes stored under "result_code" by buildGeocodeResult and compared in
     * GeocodeTask.onPostExecute; only GEO_CODER_OK leads to matching the address text.
     */
    private static final int GEO_CODER_ERROR = 0;
    private static final int GEO_CODER_OK = 1;

    /**
     * Single list instance shared with the adapter, which receives it in its constructor and again
     * through setSchools; updateSchoolList clears and refills it in place rather than replacing
     * it.
     */
    ArrayList<DrivingSchool> schools;

    SchoolListAdapter adapter;

    /**
     * Current state and city; both are read from preferences in onCreate, and cityId changes only
     * after the preference has been written, so the two stay in step.
     */
    int stateId;
    int cityId;

    /**
     * Bookmark filter flag, read by updateSchoolList and updateEmptyState and toggled only from
     * the popup built in createBookmarkFilterPopup.
     */
    private boolean showBookmarksOnly;
    /**
     * True while the list is sorted by distance from currentLocation; set after a successful
     * geocode match and cleared by the nearby icon or a city change.
     */
    private boolean nearbySearchOn;
    /**
     * Limits the tooltip hint to one showing per activity instance, on top of the stored counter
     * checked in updateSchoolList.
     */
    private boolean hintShown;

    AnimationSet hintAnimation;

    PopupWindow bookmarkFilterPopup;

    private AnalyticsLogger eventTracker;

    SchoolListBinding binding;

    /**
     * Starts with an empty list and all modes off, so the first updateSchoolList shows every
     * school of the stored city in database order.
     */
    public SchoolListActivity() {
        schools = new ArrayList<>();
        showBookmarksOnly = false;
        nearbySearchOn = false;
        hintShown = false;
    }
    AdView facebookAdView;
    // For nearby search
    FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    /**
     * Remembers whether the rationale snackbar was shown before the permission dialog;
     * onRequestPermissionsResult uses it to decide whether a denial should send the user to the
     * app settings page.
     */
    boolean showPermissionRationale;
    /**
     * Indefinite snackbar shown during the delay after location settings were switched on; the
     * delayed task dismisses it before fetching the location.
     */
    Snackbar findingLocationSnackbar;
    /**
     * Last location handed to reverseGeocodeLocation; updateSchoolList measures distances from it
     * only while nearbySearchOn is true.
     */
    Location currentLocation = null;

    RtoDatabaseHelper database;      // Database helper object
    RtoPreferences prefs;

    /**
     * In-flight server request for the current city, or null once the response has been handled or
     * has failed.
     */
    Call<JsonElement> schoolRequestCall;

    NetworkChecker connectivityChecker;

    /**
     * Row positions of the school opened in the detail screen, or -1 when none; when the detail
     * screen returns, its bookmark state is reread for these positions. updateSchoolList resets
     * them because a reload can move rows.
     */
    int pendingAdapterPosition = -1;
    int pendingSchoolPosition = -1;

    /**
     * Wires toolbar, search and empty-state controls to onClick and the search box to the
     * adapter's filter. It runs in onCreate before the adapter exists; the watcher only touches
     * the adapter when the text changes, which first happens in updateSchoolList after the adapter
     * is set.
     */
    private void setupListeners() {
        binding.toolbarBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.toolbarBar.tvToolbarTitle.setOnClickListener(this);
        binding.toolbarBar.layoutSubtitle.setOnClickListener(this);
        binding.toolbarBar.tvBookmarkFilter.setOnClickListener(this);
        binding.ivNearby.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.btnNoSchoolAction.setOnClickListener(this);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke refilters the adapter and logs the current text, and the clear
                // icon is shown only while there is text; clearing the text programmatically goes
                // through the same path.
                adapter.getFilter().filter(charSequence);
                eventTracker.logEvent("search", "search_term", String.valueOf(charSequence));
                binding.ivClear.setVisibility(charSequence == null || charSequence.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The keyboard's done action only hides the keyboard; returning true consumes it, while
        // other actions fall through to default handling.
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboard(this, v);
                return true;
            }
            return false;
        });
    }

    /**
     * Central refresh: shows the city in the toolbar, reloads schools for cityId under the
     * bookmark filter, and sorts them by distance when nearby mode has a location. It then sets
     * the search bar and nearby icon state, updates the empty view and may play the tooltip hint.
     */
    private void updateSchoolList() {
        binding.toolbarBar.tvSubtitle.setText(database.getCityName(cityId));
        binding.toolbarBar.layoutSubtitle.setVisibility(View.VISIBLE);
        binding.toolbarBar.tvBookmarkFilter.setVisibility(View.VISIBLE);

        // The list is about to be rebuilt, so any remembered detail-screen positions would point
        // at the wrong rows.
        pendingAdapterPosition = -1;
        pendingSchoolPosition = -1;

        schools.clear();
        schools.addAll(database.getDrivingSchools(cityId, showBookmarksOnly));

        // Sorting needs schools, nearby mode and a location; a location whose latitude or
        // longitude is exactly zero is treated as missing and the database order is kept.
        if (schools.size() > 0 && nearbySearchOn && currentLocation != null) {
            if (currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0) {
                for (int i = 0; i < schools.size(); i++) {
                    DrivingSchool school = schools.get(i);
                    // Schools with a zero coordinate get a fixed distance of 20000 instead of a
                    // computed one, so they sort after every school closer than that. For example,
                    // schools at 2.5, 0.8 and missing coordinates sort as 0.8, 2.5, 20000.
                    if (school.getLatitude() != 0 && school.getLongitude() != 0) {
                        schools.get(i).setDistance(AppUtils.distanceMiles(
                                currentLocation.getLatitude(),
                                currentLocation.getLongitude(),
                                school.getLatitude(),
                                school.getLongitude()
                        ));
                    } else {
                        schools.get(i).setDistance(20000);
                    }
                }
                // Ascending by distance through Float.compare, nearest school first;
                // Collections.sort is stable, so schools at equal distance keep their database
                // order.
                Collections.sort(schools, new Comparator<DrivingSchool>() {
                    @Override
                    public int compare(DrivingSchool school, DrivingSchool t1) {
                        return Float.compare(school.getDistance(), t1.getDistance());
                    }
                });
            }
        }
        adapter.setSchools(schools);

        // With results, the search text is reset to empty, which also refilters the adapter
        // through the watcher, and the controls disabled during a city change are re-enabled. With
        // no results the search bar is hidden and the nearby icon dimmed.
        if (adapter.getItemCount() > 0) {
            binding.edtSearch.setText("");
            binding.layoutSearch.setVisibility(View.VISIBLE);
            binding.edtSearch.setEnabled(true);
            binding.ivClear.setEnabled(true);
            binding.ivNearby.setEnabled(true);
            binding.rvSchools.scrollToPosition(0);
        } else {
            binding.layoutSearch.setVisibility(View.GONE);
            binding.ivNearby.setAlpha(0.25f);
        }
        updateEmptyState();
        // The stored counter is incremented each time the hint plays, so across launches it plays
        // at most twice, and hintShown keeps it to once per activity instance.
        if (prefs.getTooltipCountSn() < 2 && !hintShown)
            playHintAnimation();
    }

    /**
     * Checks that device location settings satisfy locationRequest before any location is read. If
     * GPS is usable the location is fetched; a resolvable failure opens the system dialog whose
     * answer returns as RC_CHECK_LOCATION_SETTING, and any other outcome shows an error snackbar.
     */
    private void checkLocationSettings2() {
        LocationSettingsRequest.Builder locationSettingRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(locationSettingRequest.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                if (locationSettingsResponse.getLocationSettingsStates().isGpsUsable()) {
                    fetchLastLocation();
                } else {
                    AppUtils.showLongSnackbar(SchoolListActivity.this,
                            binding.layoutRoot,
                            getString(R.string.err_location_settings_are_unavailable),
                            3);
                }
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A resolvable exception means the user can switch settings on from a system
                // dialog; if the dialog cannot be launched the exception is swallowed and nothing
                // is shown.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(SchoolListActivity.this,
                                RC_CHECK_LOCATION_SETTING);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                } else {
                    AppUtils.showLongSnackbar(SchoolListActivity.this,
                            binding.layoutRoot,
                            getString(R.string.err_location_settings_are_unavailable),
                            3);
                }
            }
        });
    }


    /**
     * Packs a geocoding outcome into a Bundle under "result" and "result_code", the two keys
     * GeocodeTask.onPostExecute reads back.
     */
    private Bundle buildGeocodeResult(int resultCode, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putInt("result_code", resultCode);
        return bundle;
    }

    /**
     * Builds a fresh two-choice popup for the bookmark filter each time it is opened, marking the
     * active choice with a tinted check icon. Choosing the other option flips showBookmarksOnly,
     * relabels the toolbar chip, logs whether the city has any bookmarked school and reloads the
     * list; choosing the active option only closes the popup.
     */
    private PopupWindow createBookmarkFilterPopup() {
        PopupWindow window = new PopupWindow(this);
        PopupBfBinding popupBinding = PopupBfBinding.inflate(getLayoutInflater());
        popupBinding.tvAll.setText(R.string.en_all);
        popupBinding.tvBookmarks.setText(R.string.en_bookmarks);
        if (showBookmarksOnly) {
            popupBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            popupBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_selected, 0);
            AppUtils.tintCompoundDrawable(this, popupBinding.tvBookmarks, R.color.color_gps_drawable);
        } else {
            popupBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_selected, 0);
            AppUtils.tintCompoundDrawable(this, popupBinding.tvAll, R.color.color_gps_drawable);
            popupBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        popupBinding.tvAll.setOnClickListener(view -> {
            if (showBookmarksOnly) {
                showBookmarksOnly = false;
                binding.toolbarBar.tvBookmarkFilter.setText(getString(R.string.en_all));
                eventTracker.logEvent("Bookmark Filter", "Filter:All",
                        "Any School Bookmarked: " + (database.getDrivingSchools(cityId,
                                true).size() > 0 ? "Yes" : "No"));
                updateSchoolList();
            }
            window.dismiss();
        });
        popupBinding.tvBookmarks.setOnClickListener(view -> {
            if (!showBookmarksOnly) {
                showBookmarksOnly = true;
                binding.toolbarBar.tvBookmarkFilter.setText(getString(R.string.en_bookmarks));
                eventTracker.logEvent("Bookmark Filter", "Filter:Bookmarks",
                        "Any School Bookmarked: " + (database.getDrivingSchools(cityId,
                                true).size() > 0 ? "Yes" : "No"));
                updateSchoolList();
            }
            window.dismiss();
        });
        // Focusable so that a touch outside or the back key dismisses the popup; the width comes
        // from a dimension resource and the height follows its content.
        window.setFocusable(true);
        window.setWidth((int) getResources().getDimension(R.dimen.bf_popup_window_width));
        window.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setContentView(popupBinding.getRoot());
        return window;
    }

    /**
     * Requests the current city's schools from the web service with device, app, user, language
     * and city parameters, plus the server date the database holds for this state and city. The
     * progress bar stays visible until a response or failure has been handled; a successful body
     * is handed to FetchSchoolsTask for saving off the main thread.
     */
    private void fetchSchoolsFromServer() {
        binding.loadingProgressBar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        map.put("deviceType", "Android");
        map.put("deviceId", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        map.put("version", AppUtils.getVersionName(this));
        map.put("internalVersion", String.valueOf(AppUtils.getVersionCode(this)));
        map.put("appid", "1");
        map.put("id", prefs.getWebUserId());
        map.put("cityId", String.valueOf(cityId));
        final int requestCityId = cityId;
        map.put("languageId", String.valueOf(prefs.getLanguageId()));
        map.put("serverDate", database.getDrivingSchoolServerDate(stateId, cityId));
        AppUtils.logMap("get_driving_school_by_cities", map);
        // A new Retrofit instance is built for each fetch, with the Gson converter so the body
        // arrives as a generic JsonElement.
        String base_URL = ApiBaseUrl.of("https://api.example/new_api/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DrivingSchoolApi endpoint = retrofit.create(DrivingSchoolApi.class);
        schoolRequestCall = endpoint.getSchoolsByCities(map);
        schoolRequestCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call,
                                   @NonNull Response<JsonElement> response) {
                // The body must be a JSON object whose "res" field reads "true" in any letter
                // case; anything else, an empty body or a network failure falls back to the cached
                // list.
                if (response.body() != null) {
                    JsonElement res = response.body().getAsJsonObject().get("res");
                    if (res.getAsString().equalsIgnoreCase("true")) {
                        JsonObject resObject = response.body().getAsJsonObject();
                        FetchSchoolsTask fetchTask = new FetchSchoolsTask(resObject);
                        fetchTask.requestCityId = requestCityId;
                        fetchTask.execute();
                    } else {
                        // Skips view updates once the activity is finishing; clearing
                        // schoolRequestCall re-enables school and phone taps.
                        if (!isFinishing()) {
                            schoolRequestCall = null;
                            binding.loadingProgressBar.setVisibility(View.GONE);
                            updateSchoolList();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        schoolRequestCall = null;
                        binding.loadingProgressBar.setVisibility(View.GONE);
                        updateSchoolList();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                Logger.logInfo("Error: " + t.getMessage());
                if (!isFinishing()) {
                    schoolRequestCall = null;
                    binding.loadingProgressBar.setVisibility(View.GONE);
                    updateSchoolList();
                }
            }

        });

    }

    /**
     * Uses the cached last location when there is one; otherwise it registers locationCallback for
     * live updates and stops them after the first result that contains a location. Both paths end
     * in reverseGeocodeLocation.
     */
    private void fetchLastLocation() {
        try {
            fusedLocationClient.getLastLocation().addOnSuccessListener((OnSuccessListener<Location>) location -> {
                if (location != null) {
                    reverseGeocodeLocation(location);
                } else {
                    locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            if (locationResult != null) {
                                if (locationResult.getLocations().size() > 0) {
                                    reverseGeocodeLocation(locationResult.getLocations().get(0));
                                    stopLocationUpdates();
                                }
                            }
                        }
                    };
                    // A null looper makes the client deliver results on the calling thread's
                    // looper, here the main thread, since the listener runs there.
                    fusedLocationClient.requestLocationUpdates(locationRequest,
                            locationCallback,
                            null);
                }
            });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the location for later distance sorting before geocoding, so even a failed geocode
     * leaves currentLocation set; without a Geocoder backend only an error snackbar is shown.
     */
    private void reverseGeocodeLocation(Location location) {
        currentLocation = location;
        if (Geocoder.isPresent()) {
            new GeocodeTask().execute(location);
        } else {
            AppUtils.showLongSnackbar(this,
                    binding.layoutRoot,
                    getString(R.string.err_geo_coder), 3);
        }
    }

    /**
     * Safe to call when no updates were requested, since it checks the callback, which is created
     * only in fetchLastLocation.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Shows an explanatory snackbar first only when the platform asks for a rationale for both
     * location permissions, and requests them from its OK action; otherwise it requests them
     * directly. The answer arrives in onRequestPermissionsResult with RC_LOCATION.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showPermissionRationale = true;
            Snackbar snackbarInfo = Snackbar.make(binding.layoutRoot, R.string.msg_permit_location, Snackbar.LENGTH_INDEFINITE);
            snackbarInfo.getView().setBackgroundColor(getResources().getColor(R.color.snackbar_success_background_color));
            TextView snackbarText = snackbarInfo.getView().findViewById(R.id.snackbar_text);
            snackbarText.setTypeface(AppUtils.getFontTypeface(this, 3));
            snackbarText.setTextColor(getResources().getColor(R.color.snackbar_text_color));
            snackbarText.setMaxLines(3);
            TextView snackbarAction = snackbarInfo.getView().findViewById(R.id.snackbar_action);
            snackbarAction.setTypeface(AppUtils.getFontTypeface(this, 3));
            snackbarAction.setTextColor(getResources().getColor(R.color.snackbar_text_color));
            snackbarInfo.setAction(R.string.ok, view -> ActivityCompat.requestPermissions(SchoolListActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    RC_LOCATION)).show();
        } else {
            showPermissionRationale = false;
            ActivityCompat.requestPermissions(SchoolListActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    RC_LOCATION);
        }
    }

    /**
     * Loads a banner ad into the ad layout unless ad removal was purchased, the network is down or
     * the stored setting is not 1, in which case both banner layouts are hidden. Each failed load
     * creates and loads a new view while attempt is below the stored limit; with a limit of 3,
     * attempts 1, 2 and 3 give up to three loads.
     */
    private void loadAdWithRetry(int attempt) {
        if (database.isAllowed("rto_exam.iap.remove_ads") ||
                !connectivityChecker.isNetworkAvailable() ||
                prefs.getBannerAdDsList() != 1) {
            binding.layoutBannerAdMob.setVisibility(View.GONE);
            binding.layoutBannerFB.setVisibility(View.GONE);
            return;
        }

        binding.layoutBannerAdMob.setVisibility(View.VISIBLE);
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(prefs.getBannerAdsId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (attempt < prefs.getAdCountBannerAmTryFailure()) {
                    loadAdWithRetry(attempt + 1);
                }
            }
        });
        AdViewHelper.attachBanner(this, binding.layoutBannerAdMob, adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Pops the tooltip in and fades it out: the scale runs from 500 to 1000 ms with a bounce
     * around the absolute point 50,50, and the fade runs from 3500 to 4000 ms. The set is built
     * with false, so each child keeps its own interpolator, and the listener hides the view when
     * the set ends.
     */
    private void playHintAnimation() {
        hintAnimation = new AnimationSet(false);
        Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.ABSOLUTE, 50f, Animation.ABSOLUTE, 50f);
        anim.setStartOffset(500);
        anim.setDuration(500);
        anim.setInterpolator(new BounceInterpolator());
        Animation anim2 = new AlphaAnimation(1f, 0f);
        anim2.setStartOffset(3500);
        anim2.setDuration(500);
        hintAnimation.addAnimation(anim);
        hintAnimation.addAnimation(anim2);
        binding.tvTooltipSN.setVisibility(View.VISIBLE);
        binding.tvTooltipSN.startAnimation(hintAnimation);

        // The counter and flag are updated as soon as the hint starts, so the hint counts as shown
        // even if the user opens the filter popup and cancels it.
        prefs.setTooltipCountSn(prefs.getTooltipCountSn() + 1);
        hintShown = true;
        hintAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.tvTooltipSN.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Callback from the adapter: position indexes the activity's schools list, and the new state
     * is written both to the in-memory school and to the database before the change is logged.
     */
    @Override
    public void onBookmarkChanged(int position, boolean isBookmarked) {
        schools.get(position).setBookmarked(isBookmarked);
        database.setBookmarked(schools.get(position).getId(), isBookmarked);
        eventTracker.logEvent("School List",
                isBookmarked ? "Add Bookmark" : "Remove Bookmark",
                "School Id: " + schools.get(position).getId());
    }

    /**
     * Opens the dialer with the number prefilled rather than placing a call, and does nothing
     * while a server fetch is in flight.
     */
    @Override
    public void onPhoneClick(String phoneNumber) {
        if (schoolRequestCall == null) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
            eventTracker.logEvent("School List", "Phone", phoneNumber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City picker result: the chosen id is saved to preferences first, and work happens only
        // when it differs from cityId. The city-dependent controls are disabled and nearby mode is
        // turned off, then either a server fetch or a reload from cache follows, and
        // updateSchoolList restores the controls.
        if (requestCode == RC_SELECTOR) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("selectionModel")) {
                SelectionModel selection = data.getParcelableExtra("selectionModel");
                prefs.setDsCityId(selection.getId());
                if (cityId != prefs.getDsCityId()) {
                    eventTracker.logEvent("School List", "City Changed",
                            database.getCityName(cityId) +
                                    " >> " + database.getCityName(prefs.getDsCityId()));
                    cityId = prefs.getDsCityId();
                    binding.toolbarBar.layoutSubtitle.setVisibility(View.GONE);
                    binding.toolbarBar.tvBookmarkFilter.setVisibility(View.GONE);
                    binding.edtSearch.setEnabled(false);
                    binding.ivClear.setEnabled(false);
                    binding.ivNearby.setEnabled(false);
                    binding.btnNoSchoolAction.setEnabled(false);
                    nearbySearchOn = false;
                    binding.ivNearby.setAlpha(0.25f);
                    if (database.isDrivingSchoolCacheStale(stateId, cityId)) {
                        if (connectivityChecker.isNetworkAvailable()) {
                            fetchSchoolsFromServer();
                        } else {
                            AppUtils.showLongSnackbar(SchoolListActivity.this,
                                    binding.layoutRoot,
                                    getString(R.string.no_internet_message), 3);
                            updateSchoolList();
                        }
                    } else {
                        updateSchoolList();
                    }
                }
            }
        } else if (requestCode == RC_PLACE_PICKER) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings2();
            }
        } else if (requestCode == RC_CHECK_LOCATION_SETTING) {
            // The user accepted the location-settings dialog; the fetch is delayed by 5000 ms,
            // while a "finding your location" snackbar is shown. The snackbar is assigned before
            // the delayed task can run, so the task always finds it set.
            if (resultCode == RESULT_OK) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (findingLocationSnackbar.isShown())
                                findingLocationSnackbar.dismiss();
                            fetchLastLocation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 5000);
                findingLocationSnackbar =
                        Snackbar.make(binding.layoutRoot,
                                getString(R.string.finding_your_location), Snackbar.LENGTH_INDEFINITE);
                findingLocationSnackbar.getView().setBackgroundColor(getResources().getColor(R.color.snackbar_success_background_color));
                TextView snackbarText = findingLocationSnackbar.getView().findViewById(R.id.snackbar_text);
                snackbarText.setTypeface(AppUtils.getFontTypeface(this, 3));
                snackbarText.setTextColor(getResources().getColor(R.color.snackbar_text_color));
                findingLocationSnackbar.show();
            }
        } else if (requestCode == RC_SCHOOL_DETAIL) {
            if (adapter != null && pendingAdapterPosition != -1 && pendingSchoolPosition != -1) {
                adapter.updateBookmark(pendingAdapterPosition, pendingSchoolPosition,
                        database.isDrivingSchoolBookmarked(schools.get(pendingSchoolPosition).getId()));
            }
            pendingAdapterPosition = -1;
            pendingSchoolPosition = -1;
        }
    }

    @Override
    public void onClick(View view) {
        // The toolbar title and subtitle both open the city picker for the current state; the
        // filter chip opens the bookmark popup; the nearby icon toggles nearby mode; the clear
        // icon empties the search; the empty-state button opens the enquiry screen.
        switch (view.getId()) {
            case R.id.tvToolbarTitle:
            case R.id.layoutSubtitle:
                AppUtils.hideKeyboard(SchoolListActivity.this, view);
                Intent intent = new Intent(SchoolListActivity.this, SelectionActivity.class);
                intent.putExtra("selectionType", SELECTION_TYPE_CITY);
                intent.putExtra("parentId", stateId);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, RC_SELECTOR);
                overridePendingTransition(R.anim.anim_slide_up_enter, R.anim.no_anim);
                break;
            // Stops and hides any running tooltip before showing the popup, which is rebuilt so
            // that its check marks match the current filter.
            case R.id.tvBookmarkFilter:
                binding.tvTooltipSN.clearAnimation();
                binding.tvTooltipSN.setVisibility(View.GONE);
                bookmarkFilterPopup = createBookmarkFilterPopup();
                if (bookmarkFilterPopup != null) {
                    bookmarkFilterPopup.showAsDropDown(view, 0, 0);
                }
                break;
            case R.id.ivNearby:
                AppUtils.hideKeyboard(SchoolListActivity.this, view);
                // Turning nearby mode on asks for permission when neither location permission is
                // held and otherwise goes to the settings check; turning it off dims the icon and
                // reloads the list in database order.
                if (!nearbySearchOn) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        requestLocationPermission();
                    } else {
                        checkLocationSettings2();
                    }
                } else {
                    nearbySearchOn = false;
                    binding.ivNearby.setAlpha(0.25f);
                    updateSchoolList();
                }
                break;
            // Logs the text being cleared before clearing it; setting empty text then refilters
            // the list and hides the clear icon through the watcher.
            case R.id.ivClear:
                database.logSearch(stateId, cityId, 0, "School", binding.edtSearch.getText().toString());
                CrashReporter.Companion.setCity("");
                binding.edtSearch.setText("");
                break;
            case R.id.btnNoSchoolAction:
                startActivity(new Intent(this, SchoolEnquiryActivity.class));
                break;
        }
    }

    /**
     * Sets up the view, helpers and listeners, reads state and city from preferences, configures a
     * high-accuracy location request, attaches the adapter to the shared list, then shows schools
     * from cache or after a server fetch. The adapter must exist before any path reaches
     * updateSchoolList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SchoolListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CrashReporter.Companion.setScreen("School List Activity");
        database = new RtoDatabaseHelper(this);
        prefs = new RtoPreferences(this);
        connectivityChecker = new NetworkChecker(this);

        eventTracker = new AnalyticsLogger(this);

        setupListeners();

        AppUtils.setBackNavigationIcon(this, binding.toolbarBar.toolbar);
        binding.toolbarBar.tvToolbarTitle.setText(getString(R.string.driving_schools));
        // The title is set twice and only this second text stays visible.
        binding.toolbarBar.tvToolbarTitle.setText(getString(R.string.en_driving_schools));
        binding.toolbarBar.tvBookmarkFilter.setText(getString(R.string.en_all));

        stateId = prefs.getStateId();
        cityId = prefs.getDsCityId();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Live updates are requested every 10 s and accepted as often as every 5 s; only the first
        // update is used before they are removed.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        adapter = new SchoolListAdapter(this, schools, this);
        binding.rvSchools.setAdapter(adapter);
        // A stale cache with no network still shows whatever the database holds, after a
        // no-internet snackbar.
        if (database.isDrivingSchoolCacheStale(stateId, cityId)) {
            if (connectivityChecker.isNetworkAvailable()) {
                fetchSchoolsFromServer();
            } else {
                AppUtils.showLongSnackbar(SchoolListActivity.this,
                        binding.layoutRoot,
                        getString(R.string.no_internet_message), 3);
                updateSchoolList();
            }
        } else {
            updateSchoolList();
        }

        loadAdWithRetry(1);

    }

    /**
     * Removes any registered location callback so no update arrives after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (facebookAdView != null)
            facebookAdView.destroy();
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * If both location permissions are granted, the nearby chain continues. If not, and no
     * rationale was shown before the request and the platform no longer offers one, the system
     * dialog cannot be shown again, so the app settings page is opened with a toast; its return is
     * handled under RC_PLACE_PICKER.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == RC_LOCATION) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings2();
            } else if (!showPermissionRationale &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(SchoolListActivity.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(SchoolListActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                Intent accSetting = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                accSetting.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(accSetting, RC_PLACE_PICKER);
                Toast.makeText(SchoolListActivity.this,
                        getString(R.string.req_permit_location),
                        Toast.LENGTH_LONG).show();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Resets the crash-report context each time the screen comes back, clearing the school set
     * while a detail screen was open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("School List Activity");
        CrashReporter.Companion.setDrivingSchool("");
    }

    /**
     * Ignored while a server fetch is in flight. A non-blank search is logged with the tapped
     * school's area before the detail screen opens; the positions are kept so the bookmark can be
     * refreshed when the detail screen returns under RC_SCHOOL_DETAIL.
     */
    @Override
    public void onSchoolClick(int adapterPosition, int schoolPosition) {
        AppUtils.hideKeyboard(SchoolListActivity.this, binding.edtSearch);
        if (schoolRequestCall == null) {
            if (!binding.edtSearch.getText().toString().trim().isEmpty()) {
                database.logSearch(stateId, cityId,
                        schools.get(schoolPosition).getAreaId(), "School",
                        binding.edtSearch.getText().toString().trim());
            }
            pendingAdapterPosition = adapterPosition;
            pendingSchoolPosition = schoolPosition;
            Intent intent = new Intent(SchoolListActivity.this, SchoolDetailActivity.class);
            intent.putExtra("drivingSchool", schools.get(schoolPosition));
            startActivityForResult(intent, RC_SCHOOL_DETAIL);
            eventTracker.logEvent("School List", "School Detail",
                    "School Id: " + schools.get(schoolPosition).getId());
        }
    }

    /**
     * Switches between the list and the empty view by the adapter's item count, logging a results
     * event either way. The empty text depends on the bookmark filter, and the enquiry button
     * appears only when no filter is active.
     */
    public void updateEmptyState() {
        if (adapter.getItemCount() > 0) {
            binding.rvSchools.setVisibility(View.VISIBLE);
            binding.layoutNoSchool.setVisibility(View.GONE);

            eventTracker.logEvent("view_search_results", "search_term", "Driving School List");
        } else {
            if (showBookmarksOnly) {
                binding.ivNoSchoolBookmarked.setVisibility(View.VISIBLE);
                binding.tvNoSchool.setText(getString(R.string.no_driving_school_bookmarked_message,
                        database.getCityName(cityId)));
                eventTracker.logEvent("view_search_results", "search_term",
                        getString(R.string.no_driving_school_bookmarked_message));
                binding.btnNoSchoolAction.setVisibility(View.GONE);
            } else {
                binding.ivNoSchoolBookmarked.setVisibility(View.GONE);
                binding.tvNoSchool.setText(Html.fromHtml(getString(R.string.no_driving_school_found_message)));
                eventTracker.logEvent("view_search_results", "search_term",
                        getString(R.string.no_driving_school_found_message));
                binding.btnNoSchoolAction.setVisibility(View.VISIBLE);
                binding.btnNoSchoolAction.setEnabled(true);
            }
            // The empty view's top margin clears the toolbar, plus the search bar when it is
            // visible; with a 56 px toolbar height the margin is 112 px with search shown and 56
            // px without.
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                    binding.layoutNoSchool.getLayoutParams();
            lp.setMargins(0, binding.layoutSearch.getVisibility() == View.VISIBLE ?
                    getResources().getDimensionPixelSize(R.dimen.toolbar_height) * 2 :
                    getResources().getDimensionPixelSize(R.dimen.toolbar_height), 0, 0);
            binding.layoutNoSchool.setLayoutParams(lp);
            binding.rvSchools.setVisibility(View.GONE);
            binding.layoutNoSchool.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse geocodes one location off the main thread and reports the admin area together with a
     * sub-admin area or locality as "area,sub"; the result is matched against the stored state and
     * cities on the main thread.
     */
    class GeocodeTask extends AsyncTask<Location, Void, Bundle> {

        @Override
        protected Bundle doInBackground(Location... locations) {
            try {
                // Locale.getDefault means the returned area names come in the device language, and
                // they are compared as text with the names in the database.
                Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
                String errorMessage = "";
                Location location = locations[0];

                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(
                            location.getLatitude(),
                            location.getLongitude(),
                            // Get just a single address.
                            1);
                } catch (IOException | IllegalArgumentException ioException) {
                    // Catch network or other I/O problems.
                    errorMessage = getString(R.string.err_geo_coder);
                }
                // Handle case where no address was found.
                if (addresses == null || addresses.size() == 0) {
                    if (errorMessage.isEmpty()) {
                        errorMessage = getString(R.string.err_geo_coder);
                    }
                    return buildGeocodeResult(GEO_CODER_ERROR, errorMessage);
                } else {
                    Address address = addresses.get(0);
                    if (address != null && address.getAdminArea() != null &&
                            !address.getAdminArea().isEmpty()) {
                        StringBuilder addressFragments = new StringBuilder();
                        addressFragments.append(address.getAdminArea());
                        // A sub-admin area is preferred over the locality as the second part; an
                        // address with neither is reported as an error, because the caller expects
                        // exactly two parts.
                        if ((address.getSubAdminArea() != null &&
                                !address.getSubAdminArea().isEmpty()) ||
                                (address.getLocality() != null &&
                                        !address.getLocality().isEmpty())) {
                            if (address.getSubAdminArea() != null &&
                                    !address.getSubAdminArea().isEmpty()) {
                                addressFragments.append(",").append(address.getSubAdminArea());
                            } else {
                                addressFragments.append(",").append(address.getLocality());
                            }
                            Logger.logInfo("GeoCoderService: " + addressFragments);
                            return buildGeocodeResult(GEO_CODER_OK, addressFragments.toString());
                        } else {
                            if (errorMessage.isEmpty()) {
                                errorMessage = getString(R.string.err_geo_coder);
                            }
                            return buildGeocodeResult(GEO_CODER_ERROR, errorMessage);
                        }
                    } else {
                        if (errorMessage.isEmpty()) {
                            errorMessage = getString(R.string.err_geo_coder);
                        }
                        return buildGeocodeResult(GEO_CODER_ERROR, errorMessage);
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Runs on the main thread. A valid result is split on commas and must give exactly two
         * parts, so a name that itself contains a comma is reported as a geocoder error. The first
         * part holds the admin area and the second the sub-admin area or locality, and together
         * they choose between turning nearby mode on for the current city, switching to another
         * city of the state, or showing a mismatch message.
         */
        @Override
        protected void onPostExecute(Bundle result) {
            super.onPostExecute(result);
            try {
                Logger.logInfo("GeoCoderResultReceiverTask Async Task Ended...");
            } catch (Exception e) {
                Logger.logInfo("Error in dismissing progressDialog: " + e.getMessage());
            }

            if (result != null) {
                try {
                    String mAddressOutput = result.getString("result");
                    int resultCode = result.getInt("result_code");
                    Logger.logInfo("GeoCoderResultReceiverTask: result :" + mAddressOutput);
                    if (resultCode == GEO_CODER_OK) {
                        String countryName;
                        String locationName = null;
                        if (mAddressOutput != null) {
                            String[] locationNames = mAddressOutput.split(",");
                            if (locationNames.length == 2) {
                                int lstId = 0;
                                countryName = locationNames[0];
                                locationName = locationNames[1];
                                // Exact match, for example "StateA,CityB" with the stored state
                                // StateA and the current city CityB under its name or other name:
                                // nearby mode is turned on and the list is reloaded sorted by
                                // distance.
                                if (countryName.equalsIgnoreCase(database.getStateName(stateId)) &&
                                        (locationName.equalsIgnoreCase(database.getCityName(cityId)) ||
                                                locationName.equalsIgnoreCase(database.getCityOtherName(cityId)))) {
                                    nearbySearchOn = true;
                                    binding.ivNearby.setAlpha(1f);
                                    eventTracker.logEvent("School List", "Nearby Search",
                                            database.getStateName(stateId) + " >> " + database.getCityName(cityId));
                                    updateSchoolList();
                                    return;
                                } else if (countryName.equalsIgnoreCase(database.getCityName(cityId)) ||
                                        countryName.equalsIgnoreCase(database.getCityOtherName(cityId))) {
                                    nearbySearchOn = true;
                                    binding.ivNearby.setAlpha(1f);
                                    eventTracker.logEvent("School List", "Nearby Search",
                                            database.getStateName(stateId) + " >> " + database.getCityName(cityId));
                                    updateSchoolList();
                                    return;
                                } else if (countryName.equalsIgnoreCase(database.getStateName(stateId))) {
                                    boolean validLoc = false;
                                    ArrayList<City> list = database.getCities(stateId);
                                    for (City city : list) {
                                        if (city.getCityName().equalsIgnoreCase(locationName) ||
                                                city.getOtherName().equalsIgnoreCase(locationName)) {
                                            validLoc = true;
                                            lstId = city.getId();
                                            break;
                                        }
                                    }
                                    if (validLoc && lstId != 0) {
                                        prefs.setDsCityId(lstId);
                                        if (cityId != prefs.getDsCityId()) {
                                            eventTracker.logEvent("School List", "City Nearby Changed",
                                                    database.getCityName(cityId) +
                                                            " >> " + database.getCityName(prefs.getDsCityId()));
                                            cityId = prefs.getDsCityId();
                                            binding.toolbarBar.layoutSubtitle.setVisibility(View.GONE);
                                            binding.toolbarBar.tvBookmarkFilter.setVisibility(View.GONE);
                                            binding.edtSearch.setEnabled(false);
                                            binding.ivClear.setEnabled(false);
                                            binding.ivNearby.setEnabled(false);
                                            binding.btnNoSchoolAction.setEnabled(false);
                                            nearbySearchOn = true;
                                            binding.ivNearby.setAlpha(1f);
                                            database.logSearch(stateId, cityId,0, "City", "Nearby Search");
                                            CrashReporter.Companion.setCity(String.valueOf(cityId));
                                            eventTracker.logEvent("School List", "Nearby Search",
                                                    database.getStateName(stateId) + " >> " + database.getCityName(cityId));
                                            if (database.isDrivingSchoolCacheStale(stateId, cityId)) {
                                                if (connectivityChecker.isNetworkAvailable()) {
                                                    fetchSchoolsFromServer();
                                                } else {
                                                    AppUtils.showLongSnackbar(SchoolListActivity.this,
                                                            binding.layoutRoot,
                                                            getString(R.string.no_internet_message), 3);
                                                    updateSchoolList();
                                                }
                                            } else {
                                                updateSchoolList();
                                            }
                                        }
                                        return;
                                    } else {
                                        // No city of the state matches: the miss is logged with no
                                        // city id and a mismatch snackbar is shown, leaving nearby
                                        // mode off.
                                        database.logSearch(stateId, 0,0, "City", "Nearby Search: " + locationName);
                                        CrashReporter.Companion.setCity(locationName);
                                        AppUtils.showLongSnackbar(SchoolListActivity.this,
                                                binding.layoutRoot,
                                                getString(R.string.err_state_city_mismatch), 3);
                                    }
                                } else {
                                    // Neither the state nor the city matches, so the search is
                                    // logged without ids.
                                    database.logSearch(0, 0,0, "City", "Nearby Search: " + countryName + " >> " + locationName);
                                    CrashReporter.Companion.setCity(locationName);
                                    AppUtils.showLongSnackbar(SchoolListActivity.this,
                                            binding.layoutRoot,
                                            getString(R.string.err_state_city_mismatch), 3);
                                }
                            } else {
                                AppUtils.showLongSnackbar(SchoolListActivity.this,
                                        binding.layoutRoot,
                                        getString(R.string.err_geo_coder), 3);
                            }
                        } else {
                            AppUtils.showLongSnackbar(SchoolListActivity.this,
                                    binding.layoutRoot,
                                    getString(R.string.err_geo_coder), 3);
                        }
                    } else {
                        // On GEO_CODER_ERROR the stored text is the error message itself, so it is
                        // shown directly.
                        AppUtils.showLongSnackbar(SchoolListActivity.this,
                                binding.layoutRoot,
                                mAddressOutput, 3);
                    }

                } catch (Exception e) {
                    Logger.logInfo("Error in activity transition: " + e.getMessage());
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Logger.logInfo("GeoCoderResultReceiverTask Async Task started...");
        }
    }

    /**
     * Saves a successful server response into the database off the main thread, then refreshes the
     * list on the main thread; it is created and run only by the response callback in
     * fetchSchoolsFromServer.
     */
    class FetchSchoolsTask extends AsyncTask<Void, Void, Void> {
        JsonObject obj;
        int requestCityId;

        public FetchSchoolsTask(JsonObject obj) {
            this.obj = obj;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... variable) {
            // Schools are saved only when "drivingSchools" is present, not JSON null and an array;
            // Gson maps each element to DrivingSchool through the TypeToken, because the generic
            // list type would otherwise be lost.
            if (obj.has("drivingSchools")) {
                if (!obj.get("drivingSchools").isJsonNull()) {
                    if (obj.get("drivingSchools").isJsonArray()) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<DrivingSchool>>() {
                        }.getType();
                        ArrayList<DrivingSchool> array = gson.fromJson(obj.get("drivingSchools"), type);
                        database.saveDrivingSchools(array);
                    }
                }
            }
            // A non-empty "serverDate" is recorded for this state and city with logApiCall; a
            // missing or empty date records nothing, even when schools were saved.
            if (obj.has("serverDate")) {
                if (!obj.get("serverDate").isJsonNull() && !obj.get("serverDate").getAsString().isEmpty()) {
                    database.logApiCall(stateId, requestCityId, "Driving Schools", obj.get("serverDate").getAsString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Ends the fetch like the failure paths do: clearing schoolRequestCall re-enables
            // taps, the progress bar is hidden and the list is rebuilt from the updated database,
            // unless the activity is finishing.
            if (!isFinishing()) {
                schoolRequestCall = null;
                binding.loadingProgressBar.setVisibility(View.GONE);
                updateSchoolList();
            }
        }
    }
}
