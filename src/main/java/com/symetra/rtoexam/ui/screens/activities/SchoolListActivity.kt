package com.symetra.rtoexam.ui.screens.activities

import adapters.SchoolAdapter
import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.material.snackbar.Snackbar
import com.symetra.rtoexam.R
import com.symetra.rtoexam.model.City
import com.symetra.rtoexam.model.DrivingSchool
import com.symetra.rtoexam.model.SelectionModel
import databinding.ActivitySchoolListBinding
import databinding.FilterPopupBinding
import enums.SelectionType
import retrofit2.Call
import states.GeocodeState
import states.NearbySearchState
import utils.AdViewHelper
import utils.AnalyticsHelper
import utils.AnalyticsTracker
import utils.AppUtils
import utils.ConnectionDetector
import utils.DebugLog
import utils.GoogleMobileAdsConsentManager
import viewmodels.SchoolViewModel

/**
 * Acts as the click listener for the toolbar, search, nearby and empty-view controls, dispatching
 * by view id in onClick, and as the SchoolAdapter listener for row taps, phone taps and bookmark
 * toggles, whose indexes point into schools.
 */
class SchoolListActivity : BaseActivity(), View.OnClickListener, SchoolAdapter.SchoolItemListener {

    /**
     * Built in initScreen over the same schools list that this activity fills; its filter drives
     * the search box, and its itemCount decides between the list and the empty view.
     */
    lateinit var adapter: SchoolAdapter
    /**
     * Backing list shared with the adapter; loadSchools clears it and onSchoolsLoaded refills it,
     * so any index received from the adapter refers to this list as it stood after the last load.
     */
    private val schools: ArrayList<DrivingSchool> = ArrayList<DrivingSchool>()
    /**
     * Row taps and phone taps are acted on while this is null; stopLoadingNearby sets it back to
     * null when a sync ends.
     */
    private var searchCall: Call<*>? = null
    /**
     * Rebuilt on every tap of the bookmark filter, so its check marks always reflect bookmarksOnly
     * at the moment it opens.
     */
    private var filterPopup: PopupWindow? = null

    /**
     * When true, getSchools is asked for bookmarked schools of the city; the two filter handlers
     * change it, and loadSchools and updateEmptyState read it.
     */
    private var bookmarksOnly = false

    /**
     * Set once reverse geocoding places the device in the current city, or after a nearby city
     * switch; while true and a usable lastLocation exists, onSchoolsLoaded sorts by distance.
     * Tapping the nearby icon again or picking a city by hand clears it.
     */
    private var nearbyActive = false

    /**
     * Limits the filter hint to one showing per activity instance, in addition to the persisted
     * limit of two showings checked in loadSchools.
     */
    private var hintShown = false

    /**
     * Created in initScreen and used both for the cached last location and for the one-off live
     * update in fetchLastLocation.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Used for the settings check in requestLastLocation and for the live update request, both
     * through !!, so it has to be built in initScreen before either runs.
     */
    private var locationRequest: LocationRequest? = null

    /**
     * Created in fetchLastLocation when no cached fix exists; stopLocationUpdates removes it after
     * the first result and again in onDestroy.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Stored by processLocation before geocoding starts, so the reload triggered by geocoding can
     * already compute distances; a fix with latitude or longitude exactly 0.0 is ignored for
     * sorting.
     */
    private var lastLocation: Location? = null

    /**
     * Records whether requestLocationPermission showed its explanation snackbar;
     * onRequestPermissionsResult opens the app settings only when this is false and the system
     * also offers no rationale.
     */
    private var rationaleShown = false

    /**
     * The indefinite finding-location snackbar from onActivityResult; onLocationTimeout reads it
     * with !!, which holds because it is assigned in the same main-thread call that posts the
     * delayed timeout.
     */
    private var snackbar: Snackbar? = null

    // Analytics
    private lateinit var fah: AnalyticsHelper


    /**
     * Inflated in onCreate; every view access goes through it, so no method touching views may run
     * before onCreate assigns it.
     */
    lateinit var binding: ActivitySchoolListBinding

    /**
     * Opens the app details settings after a lasting permission denial; its result re-checks both
     * location permissions. All three launchers are registered from onCreate because
     * registerForActivityResult must be called before the activity reaches the started state.
     */
    private lateinit var settingScreenLauncher: ActivityResultLauncher<Intent>
    /**
     * Opens the city picker; its result goes to onSelectionResult.
     */
    private lateinit var selectionScreenLauncher: ActivityResultLauncher<Intent>
    /**
     * Opens a school's detail; its result refreshes the bookmark icon of the row stored in
     * pendingPosition and pendingIndex.
     */
    private lateinit var schoolDetailScreenLauncher: ActivityResultLauncher<Intent>

    /**
     * Adapter position of the row opened in detail, -1 when none; set in onSchoolClick, consumed
     * and reset in onDetailResult, and also reset by loadSchools because a reload makes the old
     * position meaningless.
     */
    private var pendingPosition = -1
    /**
     * Index into schools of that same school, used after the detail screen returns to read its id;
     * kept apart from pendingPosition because the two can differ.
     */
    private var pendingIndex = -1

    /**
     * Obtained through ViewModelProvider so it outlives configuration changes; it supplies ids,
     * names, school lists, bookmark flags, sync decisions, purchase state and ad settings.
     */
    lateinit var schoolViewModel: SchoolViewModel
    /**
     * Consulted before each server sync and each banner ad load.
     */
    lateinit var connectionDetector: ConnectionDetector
    /**
     * Ties the requestPermissions calls to the branch taken in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 301
    /**
     * Passed to startResolutionForResult so onActivityResult can recognise the return from the
     * location settings dialog.
     */
    private val settingsRequestCode = 303

    /**
     * Its canRequestAds answer gates the first banner load in initScreen.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * Read once from the view model in initScreen and not changed anywhere in this class; the
     * public stateId exposes it read-only.
     */
    private var _stateId: Int = 0
    /**
     * Read-only view of _stateId used by geocoding, logging and city lookup.
     */
    val stateId: Int
        get() = _stateId

    /**
     * Current city; changed by a manual selection or a nearby city switch, and read by every load,
     * sync, name lookup and log call, so it must be updated before the reload that should use it.
     */
    var _cityId: Int = 0

    // Setters and Getters
    fun setCityIdValue(cityId: Int) {
        // Plain assignment used by the nearby city switch; it triggers no reload by itself.
        this._cityId = cityId
    }

    // Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initScreen, which reads views through it throughout.
        binding = ActivitySchoolListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reported here on creation and again in onResume every time the activity returns to the
        // foreground.
        AnalyticsTracker.setCurrentScreen("School List Activity")

        // Does all setup in one pass, including the first load of schools.
        initScreen()
    }

    /**
     * Runs after onCreate and on every return from the detail, selection or settings screens, so
     * the reported screen stays correct while the last recorded user action is cleared.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.setCurrentScreen("School List Activity")
        AnalyticsTracker.setUserAction("")
    }

    /**
     * Order matters: the view model and connection detector come first because the ids and the
     * sync decision depend on them, the adapter is created before launchers are registered and it
     * is attached, and loading comes last once everything its callbacks touch exists. When a sync
     * is due but the device is offline, a snackbar is shown and the stored schools are loaded
     * anyway.
     */
    fun initScreen() {
        // Initialize the view model
        schoolViewModel = ViewModelProvider(this).get(SchoolViewModel::class.java)
        // Needed below for the sync decision and later for ad loading.
        connectionDetector = ConnectionDetector(this)

        // Analytics
        fah = AnalyticsHelper(this)

        // Progress dialog
        setProgressDialog(AppUtils.createProgressDialog(this, false))

        // Setup listeners
        setupListeners()

        // Ads consent manager
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)

        // Setup Toolbar
        val toolbar: Toolbar = binding.layoutToolbar.toolbar
        // Navigation clicks on this toolbar are set in setupListeners and go through the back
        // dispatcher.
        AppUtils.setupToolbar(this, toolbar)

        // Title and Subtitle
        binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.driving_schools)
        // The title ends up as en_driving_schools, since this assignment replaces the text set
        // just above.
        binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.en_driving_schools)

        // Filter
        binding.layoutToolbar.tvBookmarkFilter.text = getString(R.string.en_all)

        // State and City
        _stateId = schoolViewModel.getStateId()
        // State and city must be known before shouldSyncSchools is asked and before any name
        // lookup for the subtitle.
        _cityId = schoolViewModel.getCityId()

        // Location Manager Client and Location Request
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High accuracy with a 1000 ms interval and a 500 ms minimum interval; the same request is
        // checked against device settings and used for the live update.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000)
            .setMinUpdateIntervalMillis(500)
            .build()

        // Create School Adapter
        adapter = SchoolAdapter(this, schools, this)

        //  Register the ActivityResultLaunchers
        registerLaunchers()

        // Set the adapter to the RecyclerView
        binding.rvSchools.adapter = adapter

        // Load Driving Schools
        if (schoolViewModel.shouldSyncSchools(_stateId, _cityId)) {
            // Check for Internet Connectivity
            if (connectionDetector.isConnected()) {
                // Internet Connectivity is available
                loadNearbySchools()
            } else {
                // Internet Connectivity is not available
                AppUtils.showSnackbar(
                    this@SchoolListActivity,
                    binding.coordinatorLayout,
                    getString(R.string.no_internet_message),
                    3
                )
                // Load Driving Schools
                loadSchools()
            }
        } else {
            // Load Driving Schools
            loadSchools()
        }

        // Waits until the ad container has been laid out before loading the banner.
        binding.layoutBannerAdMob.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first thing because global layout callbacks fire repeatedly, and the
                // banner should be requested once from here.
                binding.layoutBannerAdMob.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Load the banner ad only when ads may be requested
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    // Starts the retry counter at 1; each failure in loadBannerAd retries with the
                    // count increased by one.
                    loadBannerAd(1)
                }
            }
        })
    }

    /**
     * Title, subtitle, filter, clear, nearby and no-school controls all share onClick, which tells
     * them apart by view id.
     */
    private fun setupListeners() {
        binding.apply {
            layoutToolbar.apply {
                toolbar.setNavigationOnClickListener {
                    // Goes through the back dispatcher so any registered back callbacks run as
                    // they would for the system back key.
                    onBackPressedDispatcher.onBackPressed()
                }
                tvToolbarTitle.setOnClickListener(this@SchoolListActivity)
                layoutSubtitle.setOnClickListener(this@SchoolListActivity)
                tvBookmarkFilter.setOnClickListener(this@SchoolListActivity)
            }
            ivClear.setOnClickListener(this@SchoolListActivity)
            ivNearby.setOnClickListener(this@SchoolListActivity)
            btnNoSchoolAction.setOnClickListener(this@SchoolListActivity)

            // Typing filters the already loaded list in the adapter; nothing is reloaded from the
            // view model.
            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Nothing to do
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Runs the adapter filter on every keystroke and logs each partial term, so
                    // typing a five-letter word produces five search events.
                    adapter.filter.filter(charSequence)
                    fah.logEvent("search", "search_term", charSequence.toString())
                    // The clear icon is shown while the box holds text; setting the text to empty
                    // elsewhere also hides it through this watcher.
                    if (charSequence.isEmpty()) {
                        ivClear.visibility = View.GONE
                    } else {
                        ivClear.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    // Nothing to do
                }
            })

            // The Done action hides the keyboard and returns true to consume the event; any other
            // action returns false so default handling applies.
            edtSearch.setOnEditorActionListener { v: TextView, i: Int, _ ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(this@SchoolListActivity, v)
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    // Load Driving Schools of the selected city with the selected filter
    private fun loadSchools() {
        // Subtitle and filter are shown again here because a city switch hides them until the new
        // city's schools are loaded.
        binding.layoutToolbar.apply {
            // Set the city name as the subtitle
            tvSubtitle.text = schoolViewModel.getCityName(_cityId)
            // Show the subtitle and the bookmark filter
            layoutSubtitle.visibility = View.VISIBLE
            tvBookmarkFilter.visibility = View.VISIBLE
        }

        // Reset the position index
        pendingPosition = -1
        // Clearing the pending indexes and the schools list before getSchools matters, since
        // onSchoolsLoaded appends with addAll and would otherwise stack the new rows on the old
        // ones.
        pendingIndex = -1

        // Clear the schools list
        schools.clear()

        // Load the schools
        schoolViewModel.getSchools(_cityId, bookmarksOnly) { onSchoolsLoaded(it) }

        // Show the hint if it was shown less than twice
        if (schoolViewModel.getHintShownCount() < 2 && !hintShown) {
            // Show Hint
            showHintAnimation()
        }
    }

    /**
     * Appends the loaded rows, sorts them by distance when nearby search is active, gives them to
     * the adapter and then updates the empty view. Distances are computed when nearbyActive is set
     * and lastLocation has nonzero latitude and longitude; otherwise the order from the view model
     * is kept. A school stored at (0.0, 73.8) gets the fixed distance 20000, so it sorts after
     * every school whose computed distance is smaller.
     */
    private fun onSchoolsLoaded(list: ArrayList<DrivingSchool>) {
        // Add the loaded schools
        schools.addAll(list)

        // Calculate Location
        if (schools.size > 0 && nearbyActive && lastLocation != null &&
            lastLocation!!.latitude != 0.0 && lastLocation!!.longitude != 0.0) {
            // Each school's distance is written onto the list element itself, so the sort below
            // and the adapter both see it.
            schools.forEachIndexed { index, school ->
                // Calculate Distance
                if (school.latitude == 0.0 || school.longitude == 0.0) {
                    // Schools lacking either coordinate get this fixed value instead of a computed
                    // distance.
                    schools[index].setDistance(20000.0f)
                } else {
                    // Distance from the stored fix to the school, from AppUtils.distanceBetween;
                    // the ascending sort below puts the smallest first.
                    schools[index].setDistance(
                        AppUtils.distanceBetween(
                        lastLocation!!.latitude,
                        lastLocation!!.longitude,
                        school.latitude,
                        school.longitude
                    )
                    )
                }
            }
            // Sort the array list by distance
            schools.sortWith(Comparator { school1, school2 ->
                school1.distance.compareTo(school2.distance)
            })
        }

        // Notify the adapter
        adapter.updateList(schools)

        // Handle the UI
        binding.apply {
            // Clearing the search text fires the watcher, which refilters with an empty term and
            // hides the clear icon; the controls disabled during a city switch are enabled again
            // here.
            if (adapter.itemCount > 0) {
                // Clear the search text
                edtSearch.setText("")
                // Show the search bar
                layoutSearch.visibility = View.VISIBLE
                // Enable the search bar
                edtSearch.isEnabled = true
                // Enable the clear icon
                ivClear.isEnabled = true
                // Enable the nearby icon
                ivNearby.isEnabled = true
                // Reset the recycler view scroll position
                rvSchools.q1(0)
            } else {
                // With nothing to show, the search bar is hidden and the nearby icon dimmed;
                // updateEmptyState then places the empty view using this visibility.
                layoutSearch.visibility = View.GONE
                // Only the alpha is changed here; nearbyActive keeps whatever value it had.
                ivNearby.alpha = 0.25f
            }
        }
        // Update the empty view
        updateEmptyState()
    }


    /**
     * Registers the callbacks invoked when the launched activities return a result.
     */
    private fun registerLaunchers() {
        //Setting Screen
        settingScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onLocationPermissionResult(this,result) }
        // Selection Screen
        selectionScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onSelectionResult(this,result) }
        // Driving School Detail Screen
        schoolDetailScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onDetailResult(this,result) }
    }

    //Setting Screen
    private fun onLocationPermissionResult(context: SchoolListActivity, result: ActivityResult) {
        // Check for Location Permissions
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Location permissions are granted
            // Check for Location Settings
            requestLastLocation()
        }
    }

    // Driving School Detail Screen
    private fun onDetailResult(context: SchoolListActivity, result: ActivityResult) {
        // Refresh the bookmark state of the opened school
        if (pendingPosition != -1 && pendingIndex != -1) {
            // The detail screen may have changed the bookmark, so the stored flag for that school
            // id is read again and applied to the saved row; nothing happens unless both pending
            // values are set.
            adapter.updateBookmark(
                pendingPosition,
                pendingIndex,
                schoolViewModel.isBookmarked(schools[pendingIndex].id)
            )
        }
        // Reset whatever the result code was, so a later return cannot reuse indexes from an old
        // tap.
        pendingPosition = -1
        pendingIndex = -1
    }

    /**
     * Acts on RESULT_OK results carrying a selectionModel extra. The chosen id is saved in the
     * view model first and then compared with _cityId; picking the current city changes nothing,
     * while picking another one, say city 7 while on city 5, logs the two names, disables
     * controls, turns off distance sorting and reloads or syncs the new city.
     */
    private fun onSelectionResult(context: SchoolListActivity, result: ActivityResult) {
        // Check the result code
        if (result.resultCode == RESULT_OK) {
            // Get the intent
            val data = result.data
            // A cancelled picker or a result without the extra leaves the list untouched.
            if (data != null && data.hasExtra("selectionModel")) {
                // Get the selection model
                val selectionModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed getParcelableExtra overload exists from API 33, and the untyped
                    // one is used below that; both are unwrapped with !!, so the extra must hold a
                    // SelectionModel.
                    data.getParcelableExtra("selectionModel", SelectionModel::class.java)!!
                } else {
                    // The deprecated untyped form is the one available before API 33.
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<SelectionModel>("selectionModel")!!
                }
                // Set the selected city id
                schoolViewModel.setSelectedCityId(selectionModel.id)
                // Check for City Id
                if (_cityId != schoolViewModel.getSelectedCityId()) {
                    // Analytics
                    fah.logEvent("School List", "City Changed", schoolViewModel.getCityName(_cityId) + " >> " + schoolViewModel.getCityName(schoolViewModel.getSelectedCityId()))
                    // Set the city id value
                    _cityId = schoolViewModel.getSelectedCityId()
                    // Hide the subtitle and the bookmark filter
                    binding.layoutToolbar.layoutSubtitle.visibility = View.GONE
                    // loadSchools makes these visible again once the new city has been loaded.
                    binding.layoutToolbar.tvBookmarkFilter.visibility = View.GONE
                    // Disable the search bar
                    binding.edtSearch.isEnabled = false
                    // Disable the clear icon
                    binding.ivClear.isEnabled = false
                    // Disable the nearby icon
                    binding.ivNearby.isEnabled = false
                    // Disable the no school action
                    binding.btnNoSchoolAction.isEnabled = false
                    // Disable the nearby search
                    nearbyActive = false
                    // Distance sorting is turned off because the stored fix was matched against
                    // the previous city.
                    binding.ivNearby.alpha = 0.25f
                    // Check whether the schools have to be fetched from the server
                    if (schoolViewModel.shouldSyncSchools(_stateId, _cityId)) {
                        if (connectionDetector.isConnected()) {
                            loadNearbySchools()
                            // Skips the loadSchools call below, which would otherwise run before
                            // the sync finishes.
                            return
                        } else {
                            AppUtils.showSnackbar(
                                this@SchoolListActivity,
                                binding.coordinatorLayout,
                                getString(R.string.no_internet_message),
                                3
                            )
                        }
                    }
                    // Reload the schools
                    loadSchools()
                }
            }
        }
    }

    /**
     * Asks the view model to sync the schools of _cityId in _stateId and shows the progress bar
     * while it runs. Success and failure both end in stopLoadingNearby, which reloads from local
     * storage, so a failed sync still shows whatever is stored for that city.
     */
    private fun loadNearbySchools() {
        // Fetch the schools of the selected city
        schoolViewModel.syncSchools(this, _cityId, _stateId) {
            when (it) {
                NearbySearchState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is NearbySearchState.NearbySearchSuccess -> {
                    // No UI work once the activity is finishing, since the sync result can arrive
                    // after the user has left.
                    if (!isFinishing) {
                        stopLoadingNearby()
                    }
                }
                is NearbySearchState.Failure -> {
                    // Failure handling mirrors success so the progress bar is hidden in both
                    // cases.
                    if (!isFinishing) {
                        stopLoadingNearby()
                    }
                    // The failure reason is only logged; the user sees the reloaded list or the
                    // empty view.
                    DebugLog.log("Error: ${it.message}")
                }
            }
        }
    }

    /**
     * Ends the sync state, hides the progress bar and reloads the list from the view model.
     */
    private fun stopLoadingNearby() {
        searchCall = null
        // Hide the progress bar
        binding.progressBar.visibility = View.GONE
        // Reload the schools
        loadSchools()
    }

    /**
     * Checks device location settings against locationRequest before asking for a fix. When
     * settings are met and GPS is usable, fetchLastLocation runs; a resolvable failure opens the
     * system dialog, whose result arrives in onActivityResult with settingsRequestCode; other
     * failures and an unusable GPS show a snackbar.
     */
    private fun requestLastLocation() {
        // locationRequest is built in initScreen, which always runs before any path that reaches
        // here.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        // Passing the activity ties the listener to its lifecycle, so the Play services task drops
        // it when the activity stops.
        task.addOnSuccessListener(this) { response: LocationSettingsResponse ->
            val states = response.locationSettingsStates
            // Settings can succeed while GPS is still not usable, and that case gets the same
            // message as a failure.
            if (states!!.isGpsUsable) {
                // Location settings are fulfilled
                fetchLastLocation()
            } else {
                // Location settings are not fulfilled
                AppUtils.showSnackbar(
                    this,
                    binding.coordinatorLayout,
                    getString(R.string.err_location_settings_are_unavailable),
                    3
                )
            }
        }
        // A failure that is not a ResolvableApiException cannot be fixed through a system dialog,
        // so the user is told instead.
        task.addOnFailureListener(this) { e: Exception ->
            if (e is ResolvableApiException) {
                try {
                    // Shows the system prompt to change location settings; the answer comes back
                    // through onActivityResult.
                    e.startResolutionForResult(this, settingsRequestCode)
                } catch (e1: IntentSender.SendIntentException) {
                }
            } else {
                AppUtils.showSnackbar(
                    this,
                    binding.coordinatorLayout,
                    getString(R.string.err_location_settings_are_unavailable),
                    3
                )
            }
        }
    }

    /**
     * Reverse-geocodes a fix and compares the result with the current state and city. The result
     * is expected as two comma-separated parts, state then city, compared case-insensitively. In
     * order: state and city match, or the first part matches the city, which turns on distance
     * sorting; a different state reports a mismatch; the same state with another city looks that
     * city up and switches to it. Any other shape of result ends in the generic geocoder error.
     */
    private fun geocodeLocation(location: Location) {
        // Geocode Location
        schoolViewModel.getAddress(location) {
            when (it) {
                GeocodeState.GeocodeStarted -> {
                    // Started shows the progress dialog, and both Ended and Failed hide it, so
                    // every request closes the dialog it opened.
                    DebugLog.log("GeoCoderResultReceiverTask Async Task started...")
                    // Show Loader
                    showProgressDialog()
                }
                is GeocodeState.GeocodeEnded -> {
                    // Hide Loader
                    hideProgressDialog()
                    // A null result skips all matching and falls through to the geocoder error
                    // below.
                    val result = it.result as String?
                    try {
                        // Logger
                        DebugLog.log("GeoCoderResultReceiverTask Async Task Ended...")
                    } catch (e: Exception) {
                        DebugLog.log("Error in dismissing progressDialog: " + e.message)
                    }
                    DebugLog.log("GeoCoderResultReceiverTask: result :$result")
                    // Every branch that succeeds returns early; anything that reaches the end of
                    // this case shows err_geo_coder.
                    if (result != null) {
                        // Splits on commas and drops trailing empty parts, so "A,B," gives two
                        // parts while "A,,B" keeps its empty middle part and gives three.
                        val strArray =
                            result
                                .split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Results with fewer or more than two parts fall through to the geocoder
                        // error.
                        if (strArray.size == 2) {
                            // The first part is read as the state name and the second as the city
                            // name.
                            val stateName = strArray[0]
                            val cityName = strArray[1]
                            // City matching accepts either the stored name or the other name of
                            // the current city.
                            if (stateName.equals(
                                    schoolViewModel.getStateName(stateId),
                                    true
                                ) && (cityName.equals(
                                    schoolViewModel.getCityName(_cityId),
                                    true
                                ) || cityName.equals(
                                    schoolViewModel.getCityOtherName(_cityId),
                                    true
                                ))
                            ) {
                                // With the device inside the current city, distance sorting is
                                // switched on and the list reloaded; onSchoolsLoaded then uses the
                                // lastLocation stored by processLocation.
                                nearbyActive = true
                                // Enable the nearby icon
                                binding.ivNearby.alpha = 1f
                                // Analytics
                                fah.logEvent(
                                    "School List",
                                    "Nearby Search",
                                    schoolViewModel.getStateName(stateId) + " >> " + schoolViewModel.getCityName(_cityId)
                                )
                                // Reload the schools
                                loadSchools()
                                // Leaves the callback so the geocoder error at the end is not
                                // shown.
                                return@getAddress
                            }
                            // A first part equal to the current city's name or other name is also
                            // taken as being in the current city, whatever the second part says.
                            if (stateName.equals(
                                    schoolViewModel.getCityName(_cityId),
                                    true
                                ) || stateName.equals(
                                    schoolViewModel.getCityOtherName(_cityId),
                                    true
                                )
                            ) {
                                // Same effect as the full match above: distance sorting on, icon
                                // highlighted, list reloaded.
                                nearbyActive = true
                                // Enable the nearby icon
                                binding.ivNearby.alpha = 1f
                                // Analytics
                                fah.logEvent(
                                    "School List",
                                    "Nearby Search",
                                    schoolViewModel.getStateName(stateId) + " >> " + schoolViewModel.getCityName(_cityId)
                                )
                                // Reload the schools
                                loadSchools()
                                // Leaves the callback before the error message at the end.
                                return@getAddress
                            }
                            // A device in another state cannot be matched, because the city lookup
                            // below searches the cities of stateId alone; the search is logged
                            // with zero ids and a mismatch message shown.
                            if (!stateName.equals(
                                    schoolViewModel.getStateName(stateId),
                                    true
                                )
                            ) {
                                // The location is in another state
                                schoolViewModel.logSearch(
                                    0,
                                    0,
                                    0,
                                    "City",
                                    "Nearby Search: $stateName >> $cityName"
                                )
                                // Analytics
                                AnalyticsTracker.setSearchTerm(cityName)
                                // Show Failure message
                                AppUtils.showSnackbar(
                                    this@SchoolListActivity,
                                    binding.coordinatorLayout,
                                    getString(R.string.err_state_city_mismatch),
                                    3
                                )
                                // Leaves the callback so the generic error is not shown on top of
                                // the mismatch message.
                                return@getAddress
                            }
                            // Same state but another city: the city is looked up by name in the
                            // state's cities and, when found, becomes the current one.
                            if (!cityName.equals(
                                    schoolViewModel.getCityName(_cityId),
                                    true
                                ) && !cityName.equals(
                                    schoolViewModel.getCityOtherName(_cityId),
                                    true
                                )
                            ) {
                                // Same state but another city: look the city up in the cities of the state
                                schoolViewModel.getCities(stateId) { cities: ArrayList<City> ->
                                    var cityId = 0
                                    // Find the city id by its name
                                    val cityList = ArrayList<City>()
                                    // The scan takes the first city whose name or other name
                                    // equals the geocoded city name case-insensitively; cityId
                                    // stays 0 when none matches, and 0 is what the check below
                                    // treats as not found.
                                    cityList.addAll(cities)
                                    // Example: with cities named CityA and CityB and a geocoded
                                    // city of "cityb", the loop stops at CityB and takes its id.
                                    for (city in cityList) {
                                        // Check if the city name matches
                                        if (city.cityName.equals(
                                                cityName,
                                                true
                                            ) || city.otherName.equals(
                                                cityName,
                                                true
                                            )
                                        ) {
                                            // City found
                                            cityId = city.id
                                            // The first match wins, so a later city sharing the
                                            // name is never considered.
                                            break
                                        }
                                    }
                                    // A found city is stored in the view model first, and the
                                    // switch below runs only when it differs from _cityId, so
                                    // finding the current city again does nothing.
                                    if (cityId != 0) {
                                        // Persists the found city as the current one before it is
                                        // compared with _cityId.
                                        schoolViewModel.setCityId(cityId)
                                        // Set the city id value
                                        if (_cityId != schoolViewModel.getCityId()) {
                                            // Logged with the old city's name before _cityId is
                                            // replaced, so the event reads old >> new.
                                            fah.logEvent(
                                                "School List", "City Nearby Changed",
                                                schoolViewModel.getCityName(_cityId) + " >> " + schoolViewModel.getCityName(
                                                    schoolViewModel.getCityId()
                                                )
                                            )
                                            // From here the switch follows the manual selection
                                            // path, disabling controls until the new city loads,
                                            // except that nearbyActive is set so the new list is
                                            // sorted by distance.
                                            setCityIdValue(schoolViewModel.getCityId())
                                            // Hide the subtitle and the bookmark filter
                                            binding.layoutToolbar.layoutSubtitle.visibility = View.GONE
                                            binding.layoutToolbar.tvBookmarkFilter.visibility = View.GONE
                                            // Disable the search bar
                                            binding.edtSearch.isEnabled = false
                                            // Disable the clear icon
                                            binding.ivClear.isEnabled = false
                                            // Disable the nearby icon
                                            binding.ivNearby.isEnabled = false
                                            // Disable the no school action
                                            binding.btnNoSchoolAction.isEnabled = false
                                            // Unlike a manual pick, nearby search stays on because
                                            // the device is known to be in this new city.
                                            nearbyActive = true
                                            // Highlight the nearby icon
                                            binding.ivNearby.alpha = 1f
                                            // Log the search
                                            schoolViewModel.logSearch(
                                                stateId,
                                                _cityId,
                                                0,
                                                "City",
                                                "Nearby Search"
                                            )
                                            // Analytics
                                            AnalyticsTracker.setSearchTerm(_cityId.toString())
                                            fah.logEvent(
                                                "School List", "Nearby Search",
                                                schoolViewModel.getStateName(stateId) + " >> " + schoolViewModel.getCityName(
                                                    _cityId
                                                )
                                            )
                                            // Check whether the schools have to be fetched from the server
                                            if (schoolViewModel.shouldSyncSchools(
                                                    stateId,
                                                    _cityId
                                                )
                                            ) {
                                                // When a sync is due and the device is online,
                                                // loadNearbySchools reloads after syncing, so this
                                                // callback returns instead of loading twice.
                                                if (connectionDetector.isConnected()) {
                                                    loadNearbySchools()
                                                    // Leaves the getCities callback before the
                                                    // loadSchools call below.
                                                    return@getCities
                                                } else {
                                                    // Offline, the user is told and the stored schools
                                                    // of the new city are loaded anyway.
                                                    AppUtils.showSnackbar(
                                                        this@SchoolListActivity,
                                                        binding.coordinatorLayout,
                                                        getString(R.string.no_internet_message),
                                                        3
                                                    )
                                                }
                                            }
                                            // Reload the schools
                                            loadSchools()
                                        }
                                    } else {
                                        // Log the search
                                        schoolViewModel.logSearch(
                                            stateId,
                                            0,
                                            0,
                                            "City",
                                            "Nearby Search: $cityName"
                                        )
                                        // Analytics
                                        AnalyticsTracker.setSearchTerm(cityName)
                                        // Show Failure message
                                        AppUtils.showSnackbar(
                                            this@SchoolListActivity,
                                            binding.coordinatorLayout,
                                            getString(R.string.err_state_city_mismatch),
                                            3
                                        )
                                    }
                                }
                                // Returning right after starting the city lookup keeps the generic
                                // error from appearing; the lookup's outcome is handled inside its
                                // own callback.
                                return@getAddress
                            }
                        }
                    }
                    // Show Failure message
                    AppUtils.showSnackbar(
                        this,
                        binding.coordinatorLayout,
                        getString(R.string.err_geo_coder),
                        3
                    )
                }
                is GeocodeState.GeocodeFailed -> {
                    // Hide Loader
                    hideProgressDialog()
                    // Show Failure message
                    AppUtils.showSnackbar(this, binding.coordinatorLayout, it.message, 3)
                }
            }
        }
    }

    /**
     * Builds a new popup on each call, with the check mark drawable on whichever option matches
     * bookmarksOnly and tinted with color_gps_drawable. Each option's click handler receives the
     * popup so it can dismiss it after applying the choice.
     */
    private fun createFilterPopup(): PopupWindow {
        val popup = PopupWindow(this)
        // This local binding belongs to the popup layout and hides the activity's binding inside
        // this method.
        val binding: FilterPopupBinding = FilterPopupBinding.inflate(
            this@SchoolListActivity.layoutInflater
        )

        // Both labels are set here rather than taken from the popup layout.
        binding.tvAll.setText(R.string.en_all)
        binding.tvBookmarks.setText(R.string.en_bookmarks)

        // Handle Drawable
        if (bookmarksOnly) {
            // Passing 0 for every side removes any drawable from the unselected option.
            binding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_selected,
                0
            )
            // Tints the check mark just placed on the selected option.
            AppUtils.setDrawableColor(
                this@SchoolListActivity,
                binding.tvBookmarks,
                R.color.color_gps_drawable
            )
        } else {
            // Default state: All carries the check mark because bookmarksOnly is false.
            binding.tvAll.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_selected,
                0
            )
            AppUtils.setDrawableColor(
                this@SchoolListActivity,
                binding.tvAll,
                R.color.color_gps_drawable
            )
            // Clears any drawable from the Bookmarks option.
            binding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Popup Window Listener
        binding.tvAll.setOnClickListener { view: View ->
            onAllFilterClick(
                popup,
                view
            )
        }
        // Tapping an option already selected just closes the popup, as the handlers below show.
        binding.tvBookmarks.setOnClickListener { view: View ->
            onBookmarkFilterClick(
                popup,
                view
            )
        }

        // Set the popup window properties
        popup.isFocusable = true
        // Width comes from a dimension resource and is truncated to whole pixels; the height wraps
        // the content.
        popup.width = resources.getDimension(R.dimen.bf_popup_window_width)
            .toInt()
        // Wraps the content so both options fit without a fixed height.
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup shows the inflated filter layout.
        popup.contentView = binding.root
        // Returned unshown; onClick anchors it below the filter text.
        return popup
    }

    /**
     * Switches to all schools when the bookmark filter was on and reloads; choosing All while it
     * is already active just closes the popup. A separate bookmarked-only query runs just to log
     * whether the city has any bookmark.
     */
    private fun onAllFilterClick(popupWindow: PopupWindow, view: View) {
        if (bookmarksOnly) {
            bookmarksOnly = false
            // Set the filter option
            binding.layoutToolbar.tvBookmarkFilter.text = getString(R.string.en_all)
            // Log whether any school is bookmarked
            schoolViewModel.getSchools(_cityId, true) {
                // The logged value is Yes when at least one bookmarked school exists in the city,
                // No otherwise.
                val isAnySchoolBookmarked = if (it.size > 0) "Yes" else "No"
                fah.logEvent(
                    "Bookmark Filter", "Filter:All",
                    "Any School Bookmarked: $isAnySchoolBookmarked"
                )
            }
            // Reloads with bookmarksOnly now false, which also refreshes the empty view message.
            loadSchools()
        }
        // Closed whether or not the filter changed.
        popupWindow.dismiss()
    }

    /**
     * Mirror of onAllFilterClick: switches to bookmarks, logs whether any bookmark exists, and
     * reloads; an unchanged choice just closes the popup.
     */
    private fun onBookmarkFilterClick(popupWindow: PopupWindow, view: View) {
        if (!bookmarksOnly) {
            bookmarksOnly = true
            // Set the filter option
            binding.layoutToolbar.tvBookmarkFilter.text = getString(R.string.en_bookmarks)
            // Log whether any school is bookmarked
            schoolViewModel.getSchools(_cityId, true) {
                // Same bookmarked-only query as in onAllFilterClick, used for logging alone.
                val isAnySchoolBookmarked = if (it.size > 0) "Yes" else "No"
                fah.logEvent(
                    "Bookmark Filter", "Filter:Bookmarks",
                    "Any School Bookmarked: $isAnySchoolBookmarked"
                )
            }
            // Reloads with bookmarksOnly now true; an empty result shows the no-bookmark message.
            loadSchools()
        }
        // Closed whether or not the filter changed.
        popupWindow.dismiss()
    }

    /**
     * Shows the bookmark filter hint with a bounce and fades it out again.
     */
    private fun showHintAnimation() {
        // AnimationSet(false) lets each child keep its own interpolator. The hint scales up with a
        // bounce from 500 ms to 1000 ms, fades from 3500 ms to 4000 ms, and is hidden when the set
        // ends.
        val animationSet = AnimationSet(false)
        // Grows from zero to full size around a fixed pivot 50 pixels right and 50 pixels down
        // from the view's top left.
        val scale: Animation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 50.0f)
        // The scale-up waits 500 ms and then lasts 500 ms.
        scale.startOffset = 500
        scale.duration = 500
        // The bounce applies to the scale alone, since the set does not share interpolators.
        scale.interpolator = BounceInterpolator()
        val fadeOut = AlphaAnimation(1f, 0f)
        // The fade starts 3500 ms in, leaving the hint fully visible from 1000 ms to 3500 ms.
        fadeOut.startOffset = 3500
        fadeOut.duration = 500
        animationSet.addAnimation(scale)
        animationSet.addAnimation(fadeOut)

        // Show the hint and count it as shown
        binding.tvFilterHint.visibility = View.VISIBLE
        // Tapping the filter calls clearAnimation and hides the hint early.
        binding.tvFilterHint.startAnimation(animationSet)
        // The persisted count goes up as soon as the hint starts, so after two showings, at counts
        // 0 and 1, loadSchools stops showing it.
        schoolViewModel.setHintShownCount(schoolViewModel.getHintShownCount() + 1)
        // Stops repeat showings from later reloads in this activity instance.
        hintShown = true
        // Attached right after startAnimation; the animation runs on later frames, so its end
        // still reaches this listener.
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Nothing to do
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Nothing to do
            }

            // Hides the hint so it no longer takes space once faded out.
            override fun onAnimationEnd(animation: Animation) {
                // Hide the hint
                binding.tvFilterHint.visibility = View.GONE
            }
        })
    }

    /**
     * Uses the cached last location when there is one; otherwise it requests live updates with
     * locationRequest and a callback that handles the first fix and then stops. A null looper
     * delivers updates on the calling thread's looper, which here is the main one. A
     * SecurityException from missing permission is printed and the request dropped.
     */
    private fun fetchLastLocation() {
        try {
            // Asks for the cached last location; the result arrives in the success listener below.
            val locationResult = fusedLocationClient!!.lastLocation
            // A null location means no cached fix, which is what switches to live updates.
            locationResult.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    // Location is found
                    processLocation(location)
                } else {
                    // Callback for the location updates
                    locationCallback = object : LocationCallback() {
                        // Handles the first delivered fix and ends the updates.
                        override fun onLocationResult(locationResult: LocationResult) {
                            // An empty batch is ignored and the request keeps running.
                            if (locationResult.locations.size > 0) {
                                // The first fix in the batch is the one processed.
                                val l = locationResult.locations[0]
                                // Location is found
                                processLocation(l)
                                // Only one location update is needed
                                stopLocationUpdates()
                            }
                        }
                    }
                    // Location is not found, request updates
                    fusedLocationClient!!.requestLocationUpdates(
                        locationRequest!!,
                        locationCallback!!,
                        null
                    )
                }
            }
        } catch (e: SecurityException) {
            // Printed only; the user gets no message for this case.
            e.printStackTrace()
        }
    }

    /**
     * Stores the fix first so distance sorting can use it, then geocodes it when a Geocoder is
     * present.
     */
    private fun processLocation(location: Location) {
        // Stored before geocoding so the reload triggered by a match already sees it.
        lastLocation = location

        // Check for Geocoder is available
        if (Geocoder.isPresent()) {
            // Every match, mismatch or error from here is handled in geocodeLocation's callback.
            geocodeLocation(location)
        } else {
            // Without a Geocoder the fix is kept but nearby search is not turned on.
            AppUtils.showSnackbar(
                this,
                binding.coordinatorLayout,
                getString(R.string.err_geo_coder),
                3
            )
        }
    }

    /**
     * Does nothing when no update request was made, so onDestroy can call it at any time.
     */
    private fun stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) {
            // Ends the live updates started in fetchLastLocation.
            fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
        }
    }

    /**
     * Shows an explanation snackbar with an OK action that asks for both permissions when the
     * system wants a rationale for both; otherwise asks right away. rationaleShown records which
     * branch ran so onRequestPermissionsResult can tell a first refusal from a lasting one.
     */
    private fun requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            //Show Explanation
            rationaleShown = true
            // Indefinite so the explanation stays until the user taps OK.
            val snackbar: Snackbar = Snackbar.make(
                binding.coordinatorLayout,
                R.string.msg_permit_location, Snackbar.LENGTH_INDEFINITE
            )
            // Styled by hand like the other snackbars of this screen.
            snackbar.view
                .setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_success_background_color))
            val textView: TextView = snackbar.view
                .findViewById(R.id.snackbar_text)
            // AppUtils.getTypeface is called with style 3, as for the other snackbars here.
            textView.setTypeface(AppUtils.getTypeface(this, 3))
            textView.setTextColor(ContextCompat.getColor(this, R.color.snackbar_text_color))
            // Allows up to three lines so the explanation is not cut to the default line limit.
            textView.setMaxLines(3)
            // The action view is styled to match the message text.
            val supportTextView: TextView = snackbar.view
                .findViewById(R.id.snackbar_action)
            supportTextView.setTypeface(
                AppUtils.getTypeface(this, 3)
            )
            supportTextView.setTextColor(ContextCompat.getColor(this, R.color.snackbar_text_color))
            // Tapping OK makes the actual permission request with permissionRequestCode.
            snackbar.setAction(
                R.string.ok
            ) { v: View? ->
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), permissionRequestCode
                )
            }.show()
        } else {
            // No explanation needed, we can request the permission.
            rationaleShown = false
            // Asks for both permissions together; the answer comes back to
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), permissionRequestCode
            )
        }
    }

    /**
     * Shows a banner when the remove-ads item is not purchased, the device is online and the
     * banner status from the view model equals 1; otherwise the ad container and its reserved
     * space are hidden. On failure it calls itself with retryCount + 1 while that is below
     * getAdRetryCount: with a limit of 3, attempts 1, 2 and 3 run and the third failure stops.
     */
    private fun loadBannerAd(retryCount: Int) {
        if (!schoolViewModel.isPurchased("rto_exam.iap.remove_ads") &&
            connectionDetector.isConnected() && schoolViewModel.getBannerAdStatus() == 1) {
            // Shown before the ad loads so the container holds the new view.
            binding.layoutBannerAdMob.visibility = View.VISIBLE
            // Each attempt, retries included, builds a new AdView.
            val adView = AdView(this)
            adView.adUnitId = schoolViewModel.getBannerAdUnitId()
            // Retries are driven solely from this failure callback.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Retry until the retry limit is reached
                    if (retryCount < schoolViewModel.getAdRetryCount()) {
                        loadBannerAd(retryCount + 1)
                    }
                }
            }
            // AdViewHelper places the banner in the container.
            AdViewHelper.addBannerView(this, binding.layoutBannerAdMob, adView)
            adView.loadAd(AdRequest.Builder().build())
        } else {
            // Ad space is collapsed as well, so it does not leave an empty gap.
            binding.layoutBannerAdMob.visibility = View.GONE
            binding.layoutAdSpace.visibility = View.GONE
        }
    }

    /**
     * Removes any pending location callback before the activity is torn down, so a late fix cannot
     * reach a destroyed screen.
     */
    override fun onDestroy() {
        stopLocationUpdates()
        super.onDestroy()
    }

    // Event Handling methods
    override fun onClick(view: View) {
        // Each control is told apart by its view id.
        val id = view.id
        // Toggles nearby search. When off, the device location is asked for if either location
        // permission is held, and permission is requested when both are missing; when on, it is
        // switched off and the list reloaded in stored order.
        if (id == R.id.ivNearby) {
            // Hides the keyboard so it does not cover the snackbars that may follow.
            AppUtils.hideKeyboard(this, view)
            // Check for Nearby Active
            if (!nearbyActive) {
                // Check for Location Permission
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Location Permission is not granted
                    requestLocationPermission()
                } else {
                    // Location Permission is granted
                    // Check for Location Settings
                    requestLastLocation()
                }
            } else {
                // Disable the Nearby Search
                nearbyActive = false
                // Dim the nearby icon
                binding.ivNearby.alpha = 0.25f
                // Reloads so the list loses its distance order.
                loadSchools()
            }
        } else if (id == R.id.ivClear) {
            // The typed term is logged before the box is cleared; clearing fires the watcher,
            // which restores the full list and hides this icon.
            schoolViewModel.logSearch(stateId, _cityId, 0, "School", binding.edtSearch.text.toString())
            // Resets the analytics search term.
            AnalyticsTracker.setSearchTerm("")
            // Clear the search text
            binding.edtSearch.setText("")
        } else if (id == R.id.btnNoSchoolAction) {
            // Get the intent
            val intent = Intent(this, SchoolEnquiryActivity::class.java)
            // Opens the school enquiry screen from the empty view.
            startActivity(intent)
        } else if (id == R.id.layoutSubtitle) {
            // Subtitle and title both open the city picker for the current state, and its result
            // lands in onSelectionResult.
            AppUtils.hideKeyboard(this, view)
            // Create an intent
            val intent = Intent(
                this@SchoolListActivity, SelectionActivity::class.java
            )
            // Asks the picker for cities.
            intent.putExtra("selectionType", SelectionType.SELECTION_TYPE_CITY.value)
            // The state id limits the picker to that state's cities.
            intent.putExtra("parentId", _stateId)
            // Brings an existing SelectionActivity in the task to the front instead of creating
            // another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            selectionScreenLauncher.launch(intent)
            // overrideActivityTransition exists from API 34; older versions use the deprecated
            // overridePendingTransition with the same animations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    R.anim.anim_slide_up_enter, R.anim.no_anim, 0
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.anim_slide_up_enter, R.anim.no_anim)
            }
        } else if (id == R.id.tvToolbarTitle) {
            // Same action as tapping the subtitle.
            AppUtils.hideKeyboard(this, view)
            // Create an intent
            val intent = Intent(
                this@SchoolListActivity, SelectionActivity::class.java
            )
            // Same extras and flags as for the subtitle.
            intent.putExtra("selectionType", SelectionType.SELECTION_TYPE_CITY.value)
            intent.putExtra("parentId", _stateId)
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            selectionScreenLauncher.launch(intent)
            // Same API split for the transition as above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    R.anim.anim_slide_up_enter, R.anim.no_anim, 0
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.anim_slide_up_enter, R.anim.no_anim)
            }
            // Event for Bookmark Filter
        } else if (id == R.id.tvBookmarkFilter) {
            // Stops the hint animation and hides it so it does not overlap the popup.
            binding.tvFilterHint.clearAnimation()
            binding.tvFilterHint.visibility = View.GONE
            // A fresh popup picks up the current bookmarksOnly state.
            filterPopup = createFilterPopup()
            // Anchored directly below the filter text with no offset.
            filterPopup!!.showAsDropDown(view, 0, 0)
        }
    }

    /**
     * position is the adapter row and index is the school's place in schools; both are kept so the
     * row can be refreshed after the detail screen returns. A non-blank search term is logged with
     * the tapped school's areaId before the detail opens.
     */
    override fun onSchoolClick(position: Int, index: Int) {
        AppUtils.hideKeyboard(this@SchoolListActivity, binding.edtSearch)
        // Taps are acted on while searchCall is null.
        if (searchCall == null) {
            // Whitespace-only search text is not logged.
            if (binding.edtSearch.text.toString().trim().length > 0) {
                // Log the search
                schoolViewModel.logSearch(
                    stateId, _cityId,
                    schools[index].areaId,
                    "School", binding.edtSearch.text.toString().trim()
                )
            }
            // Set the position and index
            pendingPosition = position
            // Read back in onDetailResult to refresh this row's bookmark.
            pendingIndex = index
            // Create an intent
            val intent = Intent(this@SchoolListActivity, SchoolDetailActivity::class.java)
            // Cast to Parcelable to pick that putExtra overload.
            intent.putExtra("drivingSchool", schools[index] as Parcelable)
            // The result returns to onDetailResult through schoolDetailScreenLauncher.
            schoolDetailScreenLauncher.launch(intent)
            // Same API split for the open transition as in onClick.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    R.anim.anim_slide_up_enter, R.anim.no_anim, 0
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.anim_slide_up_enter, R.anim.no_anim)
            }
            // Analytics
            fah.logEvent("School List", "School Detail", "School Id: " + schools[index].id)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is involved.
     */
    override fun onPhoneClick(phone: String?) {
        if (searchCall == null) {
            val callIntent: Intent =
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
            // Opens the dialer for the number from the row.
            startActivity(callIntent)
            fah.logEvent("School List", "Phone", phone!!)
        }
    }

    /**
     * Updates the in-memory school and the stored flag for its id without reloading, so with the
     * bookmark filter on an unbookmarked row stays visible until the next load.
     */
    override fun onBookmarkToggle(position: Int, bookmarked: Boolean) {
        // position is used as an index into schools.
        schools[position].setBookmarked(bookmarked)
        // Persists the flag so onDetailResult and later loads read the same value.
        schoolViewModel.setBookmarked(schools[position].id, bookmarked)
        // Analytics
        fah.logEvent("School List", if (bookmarked) "Add Bookmark" else "Remove Bookmark", "School Id: " + schools[position].id)
    }

    /**
     * Public and called after each load. A non-empty list is shown and the empty view hidden; an
     * empty one shows the no-bookmark message with the city name when filtering to bookmarks, or
     * the HTML not-found message with an enabled enquiry button otherwise. The enquiry button is
     * enabled again here after a city switch disabled it.
     */
    fun updateEmptyState() {
        if (adapter.itemCount > 0) {
            binding.rvSchools.visibility = View.VISIBLE
            binding.layoutNoSchool.visibility = View.GONE
            // Logged on every non-empty load.
            fah.logEvent("view_search_results", "search_term", "Driving School List")
        } else {
            // The empty message depends on the current filter.
            if (bookmarksOnly) {
                // The no-bookmark layout is shown with a message naming the city.
                binding.layoutNoBookmark.visibility = View.VISIBLE
                binding.tvNoSchoolMessage.text = getString(
                    R.string.no_driving_school_bookmarked_message,
                    schoolViewModel.getCityName(_cityId)
                )
                fah.logEvent(
                    "view_search_results",
                    "search_term",
                    getString(R.string.no_driving_school_bookmarked_message)
                )
                // The enquiry button is hidden when the empty list comes from the bookmark filter.
                binding.btnNoSchoolAction.visibility = View.GONE
            } else {
                // The no-bookmark layout is hidden for the plain not-found case.
                binding.layoutNoBookmark.visibility = View.GONE
                // The message string holds HTML markup and is rendered in legacy mode.
                binding.tvNoSchoolMessage.text = HtmlCompat.fromHtml(
                    getString(R.string.no_driving_school_found_message),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                fah.logEvent(
                    "view_search_results",
                    "search_term",
                    getString(R.string.no_driving_school_found_message)
                )
                // Shown and enabled together, since a city switch may have left it disabled.
                binding.btnNoSchoolAction.visibility = View.VISIBLE
                binding.btnNoSchoolAction.isEnabled = true
            }
            // Keep the empty view below the toolbar and, if shown, the search bar
            val params = binding.layoutNoSchool.layoutParams as CoordinatorLayout.LayoutParams
            // Top margin is twice the toolbar height when the search bar is visible and once
            // otherwise; with a 56 px toolbar that is 112 px or 56 px. onSchoolsLoaded hides the
            // search bar for empty lists, so that path uses one toolbar height.
            params.setMargins(
                0,
                if (binding.layoutSearch.visibility == View.VISIBLE)
                    resources.getDimensionPixelSize(R.dimen.toolbar_height) * 2
                else
                    resources.getDimensionPixelSize(R.dimen.toolbar_height),
                0,
                0
            )
            // Assigned back so the changed margins are applied.
            binding.layoutNoSchool.layoutParams = params
            // The list is hidden and the empty view shown in its place.
            binding.rvSchools.visibility = View.GONE
            binding.layoutNoSchool.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the return from the settings resolution started in requestLastLocation, which does
     * not go through the launchers. On RESULT_OK it posts onLocationTimeout for 5000 ms later and
     * shows an indefinite finding-location snackbar; the location itself is fetched when the
     * timeout runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calls up first so other request codes are handled as usual.
        super.onActivityResult(requestCode, resultCode, data)
        // A declined settings dialog ends the nearby attempt with nothing shown.
        if (requestCode == settingsRequestCode && resultCode == RESULT_OK) {
            // Location settings are fulfilled
            // Start a timer to check if location is found after a timeout
            Handler(Looper.getMainLooper()).postDelayed({ this.onLocationTimeout() }, 5000)
            // Assigned within this call, before the delayed callback can run, so onLocationTimeout
            // can read it.
            snackbar = Snackbar.make(
                binding.coordinatorLayout,
                getString(R.string.finding_your_location),
                Snackbar.LENGTH_INDEFINITE
            )
            // Styled like the other snackbars of this screen.
            snackbar!!.view
                .setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_success_background_color))
            val textView: TextView = snackbar!!.view
                .findViewById(R.id.snackbar_text)
            // Same typeface style 3 as the other snackbars here.
            textView.setTypeface(AppUtils.getTypeface(this, 3))
            textView.setTextColor(ContextCompat.getColor(this, R.color.snackbar_text_color))
            // Show the snackbar
            snackbar!!.show()
        }
    }

    /**
     * With both permissions granted, the location settings check starts. When neither this screen
     * nor the system offers a rationale, the refusal is taken as lasting and the app details
     * settings open through settingScreenLauncher with a toast. A refusal right after the
     * explanation snackbar does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Other request codes go to the base class.
        if (requestCode == permissionRequestCode) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Location permissions are granted
                requestLastLocation()
            } else if (!rationaleShown &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                // Permissions are denied for good, open the application settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Points the settings screen at this app's own details page.
                intent.setData(Uri.fromParts("package", packageName, null))
                // On return, onLocationPermissionResult re-checks both permissions.
                settingScreenLauncher.launch(intent)
                // Tells the user why the settings screen opened.
                Toast.makeText(this, getString(R.string.req_permit_location), Toast.LENGTH_LONG).show()
            }
        } else {
            // Lets the base class handle request codes this screen did not issue.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Runs 5000 ms after the settings dialog is accepted: dismisses the finding-location snackbar
     * when N() reports true, then tries for a location, falling back to a live update if there is
     * still no cached fix. Any exception is printed.
     */
    private fun onLocationTimeout() {
        try {
            // Uses N() on the snackbar as it stands, without explaining it further.
            if (snackbar!!.N()) {
                // The indefinite snackbar has to be dismissed here, since it never closes by
                // itself.
                snackbar!!.dismiss()
            }
            // Try to fetch last known location (might still be null)
            fetchLastLocation()
        } catch (e: Exception) {
            // Printed only; the user sees no message if this step fails.
            e.printStackTrace()
        }
    }
}
