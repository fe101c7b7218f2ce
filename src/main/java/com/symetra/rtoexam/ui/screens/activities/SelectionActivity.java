/*
 * Shows a searchable picker that lists either states or the cities of one parent state, and hands
 * the tapped entry back to the caller. onCreate inflates the binding and calls initView. initView
 * reads selectionType and parentId from the launching intent, wires the listeners and the enquiry
 * launcher, then picks a loading path. Both loaders turn their models into SelectionModel rows in
 * the shared selectionList, build a fresh adapter over it and refresh the empty view. Typing
 * filters the adapter, and tapping a row logs analytics, saves city choices through the view model
 * and finishes with the row as the "selectionModel" extra.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.City;
import com.symetra.rtoexam.model.SelectionModel;
import com.symetra.rtoexam.model.State;
import com.symetra.rtoexam.widget.CustomEditText;

import java.util.ArrayList;
import java.util.Locale;

import adapter.SelectionAdapter;
import constants.SelectionType;
import databinding.ActivitySelectionBinding;
import databinding.SearchToolbarBinding;
import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import state.NearbySearchState;
import utils.AnalyticsHelper;
import utils.AnalyticsTracker;
import utils.AppUtils;
import utils.ConnectionDetector;
import viewmodel.CityStateViewModel;

public final class SelectionActivity extends BaseActivity implements View.OnClickListener, SelectionAdapter.OnItemSelectedListener {
    /**
     * Set by registerCityEnquiryLauncher during onCreate; registerForActivityResult must be called
     * before the activity is started, so moving that call later would make registration throw.
     */
    private ActivityResultLauncher<Intent> cityEnquiryLauncher;

    public ActivitySelectionBinding binding;

    private CityStateViewModel cityStateViewModel;

    private AnalyticsHelper analyticsHelper;

    public ConnectionDetector connectionDetector;

    /**
     * Loaders only append to this list and never clear it, and each adapter built here wraps this
     * same list instance.
     */
    private final ArrayList<SelectionModel> selectionList = new ArrayList<>();

    public SelectionAdapter selectionAdapter;

    /**
     * Compared against SelectionType values to choose hints, loaders and empty-state text; it
     * stays 0 when the intent has no "selectionType" extra.
     */
    private int selectionType;

    /**
     * Passed to the view model's fetchCities, observeState, hasCachedCities and saveSelection
     * calls; it stays 0 when the intent has no "parentId" extra.
     */
    private int parentId;

    /**
     * Throws if read before onCreate has called setBinding; the return null is never reached
     * because throwUninitializedPropertyAccessException always throws.
     */
    public final ActivitySelectionBinding getBinding() {
        ActivitySelectionBinding activitySelectionBinding = this.binding;
        if (activitySelectionBinding != null) {
            return activitySelectionBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivitySelectionBinding activitySelectionBinding) {
        Intrinsics.checkNotNullParameter(activitySelectionBinding, "<set-?>");
        this.binding = activitySelectionBinding;
    }

    /**
     * Throws until a loader callback or initView's fallback branch has built an adapter, so any
     * code reading it earlier fails.
     */
    public final SelectionAdapter getSelectionAdapter() {
        SelectionAdapter adapter = this.selectionAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectionAdapter");
        return null;
    }

    public final void setSelectionAdapter(SelectionAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.selectionAdapter = adapter;
    }

    public final ConnectionDetector getConnectionDetector() {
        ConnectionDetector connectionDetector = this.connectionDetector;
        if (connectionDetector != null) {
            return connectionDetector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionDetector");
        return null;
    }

    public final void setConnectionDetector(ConnectionDetector connectionDetector) {
        Intrinsics.checkNotNullParameter(connectionDetector, "<set-?>");
        this.connectionDetector = connectionDetector;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (selectionType == SelectionType.SELECTION_TYPE_CITY.getValue()) {
            CityStateViewModel cityStateViewModel = this.cityStateViewModel;
            if (cityStateViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
                cityStateViewModel = null;
            }
            if (cityStateViewModel.getSelectedCount() != 0) {
                overridePendingTransition(R.anim.no_anim, R.anim.anim_slide_down_exit);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by comparing view identity against the clear icon and the add-city button;
        // clicks from any other view do nothing.
        Intrinsics.checkNotNullParameter(view, "view");
        ActivitySelectionBinding binding = getBinding();
        if (Intrinsics.areEqual(view, binding.toolbarLayout.imgClear)) {
            if (selectionType == SelectionType.SELECTION_TYPE_CITY.getValue()) {
                CityStateViewModel cityStateViewModel = this.cityStateViewModel;
                if (cityStateViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
                    cityStateViewModel = null;
                }
                // For cities the trimmed query is passed to saveSelection with a city id of 0
                // before the field is emptied, because emptying it first would pass an empty
                // string.
                cityStateViewModel.saveSelection(parentId, 0, 0, "City", StringsKt.trim(String.valueOf(getBinding().toolbarLayout.edtSearch.getText())).toString());
            }
            // Setting empty text fires onTextChanged, which resets the filter and hides the clear
            // icon.
            getBinding().toolbarLayout.edtSearch.setText("");
        } else if (Intrinsics.areEqual(view, binding.btnAddCity)) {
            if (selectionType == SelectionType.SELECTION_TYPE_CITY.getValue()) {
                CityStateViewModel cityStateViewModel2 = cityStateViewModel;
                if (cityStateViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
                    cityStateViewModel2 = null;
                }
                // Saves the trimmed query with city id 0 and tracks it as a search before opening
                // CityEnquiryActivity; the launcher's callback clears the search field when that
                // screen returns.
                cityStateViewModel2.saveSelection(parentId, 0, 0, "City", StringsKt.trim(String.valueOf(getBinding().toolbarLayout.edtSearch.getText())).toString());
                AnalyticsTracker.Companion.trackSearch(StringsKt.trim(String.valueOf(getBinding().toolbarLayout.edtSearch.getText())).toString());
                Intent intent = new Intent(this, CityEnquiryActivity.class);
                ActivityResultLauncher<Intent> activityResultLauncher = cityEnquiryLauncher;
                if (activityResultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cityEnquiryLauncher");
                    activityResultLauncher = null;
                }
                activityResultLauncher.launch(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be set before initView, because every helper below reads it through
        // getBinding.
        ActivitySelectionBinding inflate = ActivitySelectionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        AnalyticsTracker.Companion.trackScreen("Selection Activity");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.Companion.trackScreen("Selection Activity");
    }

    @Override
    public void onItemSelected(int i, SelectionModel selectionModel) {
        Intrinsics.checkNotNullParameter(selectionModel, "selectionModel");
        AppUtils.Companion utils = AppUtils.Companion;
        CustomEditText customEditText = getBinding().toolbarLayout.edtSearch;
        Intrinsics.checkNotNullExpressionValue(customEditText, "edtSearch");
        // The keyboard is hidden first so it does not stay open while the screen closes.
        utils.hideKeyboard(this, customEditText);
        AnalyticsHelper analyticsHelper = null;
        if (selectionType == SelectionType.SELECTION_TYPE_STATE.getValue()) {
            AnalyticsHelper analyticsHelper2 = this.analyticsHelper;
            if (analyticsHelper2 != null) {
                analyticsHelper = analyticsHelper2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fah");
            }
            analyticsHelper.logEvent("Selection", "State", selectionModel.getName());
        } else if (selectionType == SelectionType.SELECTION_TYPE_CITY.getValue()) {
            CityStateViewModel cityStateViewModel = this.cityStateViewModel;
            if (cityStateViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
                cityStateViewModel = null;
            }
            // Example: parentId 12, tapped city id 305 and query " pune " lead to
            // saveSelection(12, 305, 0, "City", "pune").
            cityStateViewModel.saveSelection(parentId, selectionModel.getId(), 0, "City", StringsKt.trim(String.valueOf(getBinding().toolbarLayout.edtSearch.getText())).toString());
            AnalyticsTracker.Companion.trackSearch(StringsKt.trim(String.valueOf(getBinding().toolbarLayout.edtSearch.getText())).toString());
            AnalyticsHelper analyticsHelper3 = this.analyticsHelper;
            if (analyticsHelper3 != null) {
                analyticsHelper = analyticsHelper3;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fah");
            }
            analyticsHelper.logEvent("Selection", "State", selectionModel.getName());
        }
        // setResult must come before onBackPressed finishes the activity, or the caller would not
        // receive the result code -1 and the model extra.
        Intent intent = new Intent();
        intent.putExtra("selectionModel", selectionModel);
        setResult(-1, intent);
        onBackPressed();
    }

    public final void initView() {
        // The view model and analytics helper are created before any load starts, since the
        // loaders and click handlers read them without further checks.
        setConnectionDetector(new ConnectionDetector(this));
        cityStateViewModel = (CityStateViewModel) new ViewModelProvider(this).get(CityStateViewModel.class);
        analyticsHelper = new AnalyticsHelper(this);
        setupListeners();
        registerCityEnquiryLauncher();
        AppUtils.Companion utils = AppUtils.Companion;
        Toolbar toolbar = getBinding().toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        utils.setupToolbar(this, toolbar);
        // Each extra is read only when present, so a missing extra leaves the field at its default
        // of 0 instead of overwriting it.
        if (getIntent() != null) {
            if (getIntent().hasExtra("selectionType")) {
                selectionType = getIntent().getIntExtra("selectionType", 0);
            }
            if (getIntent().hasExtra("parentId")) {
                parentId = getIntent().getIntExtra("parentId", 0);
            }
        }
        if (selectionType == SelectionType.SELECTION_TYPE_STATE.getValue()) {
            getBinding().toolbarLayout.edtSearch.setHint(getString(R.string.state_selection_hint));
            loadStates();
        } else if (selectionType == SelectionType.SELECTION_TYPE_CITY.getValue()) {
            getBinding().toolbarLayout.edtSearch.setHint(getString(R.string.city_selection_hint));
            getBinding().btnAddCity.setText(getString(R.string.add_city));
            getBinding().btnAddCity.setVisibility(View.VISIBLE);
            CityStateViewModel cityStateViewModel = this.cityStateViewModel;
            if (cityStateViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
                cityStateViewModel = null;
            }
            // When online, the city list is loaded once the remote request has finished
            if (cityStateViewModel.hasCachedCities(parentId)) {
                // Connectivity is checked only when hasCachedCities returns true; offline, a
                // snackbar is shown and control falls through to loadCities, the same as when it
                // returns false.
                if (getConnectionDetector().isConnected()) {
                    observeLoadState();
                    return;
                }
                utils.showSnackbar(this, getBinding().layoutMain, getString(R.string.no_internet_message), 3);
            }
            loadCities();
        } else {
            // For an unrecognized type there is nothing to load, so an adapter over the
            // still-empty list is shown, and updateEmptyState displays the generic no-item
            // message.
            setSelectionAdapter(new SelectionAdapter(this, selectionList, this));
            getBinding().rvSelection.setAdapter(getSelectionAdapter());
            updateEmptyState();
        }
    }

    /**
     * Routes both buttons to onClick, the toolbar navigation to onBackPressed, text changes to the
     * adapter filter, and editor actions to keyboard dismissal.
     */
    private final void setupListeners() {
        ActivitySelectionBinding binding = getBinding();
        binding.btnAddCity.setOnClickListener(this);
        SearchToolbarBinding searchToolbarBinding = binding.toolbarLayout;
        searchToolbarBinding.imgClear.setOnClickListener(this);
        searchToolbarBinding.toolbar.setNavigationOnClickListener(v -> {
            onToolbarBackClick(this, v);
        });
        searchToolbarBinding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "editable");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                try {
                    // Filtering runs on every keystroke with the full current text; before a
                    // loader has built the adapter, getSelectionAdapter throws here.
                    getSelectionAdapter().getFilter().filter(charSequence.toString());
                } catch (NullPointerException | UninitializedPropertyAccessException exception) {
                    exception.printStackTrace();
                }
                ImageView imageView = searchToolbarBinding.imgClear;
                // The clear icon shows only while the field holds text, so clearing the field by
                // any route hides it again.
                int visibility = charSequence.length() == 0 ? View.GONE : View.VISIBLE;
                imageView.setVisibility(visibility);
            }
        });
        searchToolbarBinding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            return onSearchEditorAction(this, v, actionId, event);
        });
    }

    /**
     * The title is hidden and the search field shown before the asynchronous fetch, so the user
     * sees the search box while states load.
     */
    private void loadStates() {
        getBinding().toolbarLayout.tvTitle.setVisibility(View.GONE);
        getBinding().toolbarLayout.edtSearch.setVisibility(View.VISIBLE);
        CityStateViewModel cityStateViewModel = this.cityStateViewModel;
        if (cityStateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
            cityStateViewModel = null;
        }
        // Wraps the callback as a one-argument Kotlin function for fetchStates; invoke casts its
        // argument to a state list and returns Unit.
        class StateLoadCallback extends Lambda implements Function1 {

            StateLoadCallback() {
                super(1);
            }

            public void onStatesLoaded(ArrayList<State> arrayList) {
                Intrinsics.checkNotNullParameter(arrayList, "it");
                // Each State becomes a row holding its state id and state name, added in the order
                // the list provides.
                for (State state : arrayList) {
                    selectionList.add(new SelectionModel(state.getStateId(), state.getStateName()));
                }
                // The adapter is built only once data has arrived, which is why the empty-state
                // check follows it directly.
                setSelectionAdapter(new SelectionAdapter(SelectionActivity.this, selectionList, SelectionActivity.this));
                getBinding().rvSelection.setAdapter(getSelectionAdapter());
                updateEmptyState();
            }

            @Override
            public Object invoke(Object p1) {
                onStatesLoaded((ArrayList<State>) p1);
                return Unit.INSTANCE;
            }
        }

        cityStateViewModel.fetchStates(new StateLoadCallback());
    }

    /**
     * Mirrors loadStates but fetches the cities of parentId; it is called either directly from
     * initView or from observeLoadState once the remote request ends.
     */
    private void loadCities() {
        getBinding().toolbarLayout.tvTitle.setVisibility(View.GONE);
        getBinding().toolbarLayout.edtSearch.setVisibility(View.VISIBLE);
        CityStateViewModel cityStateViewModel = this.cityStateViewModel;
        if (cityStateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
            cityStateViewModel = null;
        }
        class CityLoadCallback extends Lambda implements Function1 {
            CityLoadCallback() {
                super(1);
            }

            public void onCitiesLoaded(ArrayList<City> arrayList) {
                Intrinsics.checkNotNullParameter(arrayList, "it");
                for (City city : arrayList) {
                    // Display names append otherName in brackets only when it is non-null,
                    // non-empty and differs from cityName ignoring case. For example, "Bengaluru"
                    // with "Bangalore" gives "Bengaluru (Bangalore)", while "Pune" with "pune"
                    // gives just "Pune".
                    StringBuilder sb = new StringBuilder(city.getCityName());
                    if (city.getOtherName() != null && city.getOtherName().length() > 0) {
                        String lowerCase = city.getCityName().toLowerCase(Locale.getDefault());
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        String lowerCase2 = city.getOtherName().toLowerCase(Locale.getDefault());
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        if (!Intrinsics.areEqual(lowerCase, lowerCase2)) {
                            sb.append(" (");
                            sb.append(city.getOtherName());
                            sb.append(")");
                        }
                    }
                    // The row keeps the city id, so onItemSelected can save the chosen city's id
                    // regardless of the decorated display name.
                    selectionList.add(new SelectionModel(city.getId(), sb.toString()));
                }
                setSelectionAdapter(new SelectionAdapter(SelectionActivity.this, selectionList, SelectionActivity.this));
                getBinding().rvSelection.setAdapter(getSelectionAdapter());
                updateEmptyState();
            }

            @Override
            public Object invoke(Object p1) {
                onCitiesLoaded((ArrayList<City>) p1);
                return Unit.INSTANCE;
            }
        }

        cityStateViewModel.fetchCities(parentId, new CityLoadCallback());
    }

    /**
     * Subscribes to the view model's load state for parentId. Loading shows the progress bar,
     * success or failure hide it and then load cities, and any other state is ignored.
     */
    private void observeLoadState() {
        CityStateViewModel cityStateViewModel = this.cityStateViewModel;
        if (cityStateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityStateViewModel");
            cityStateViewModel = null;
        }
        class ConnectionStateCallback extends Lambda implements Function1 {
            ConnectionStateCallback() {
                super(1);
            }

            public void onConnectionStateChanged(NearbySearchState state) {
                Intrinsics.checkNotNullParameter(state, "it");
                if (Intrinsics.areEqual(state, NearbySearchState.Loading.INSTANCE)) {
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                } else {
                    if (state instanceof NearbySearchState.NearbySearchSuccess) {
                        // If the activity is finishing, the callback returns early and skips both
                        // the UI changes and loadCities.
                        if (isFinishing()) {
                            return;
                        }
                        getBinding().progressBar.setVisibility(View.GONE);
                    } else if (state instanceof NearbySearchState.Failure) {
                        if (isFinishing()) {
                            return;
                        }
                        getBinding().progressBar.setVisibility(View.GONE);
                        AppUtils.Companion companion = AppUtils.Companion;
                        // On failure the state's message is shown in a snackbar, but cities are
                        // still loaded afterwards so the list is filled from whatever fetchCities
                        // supplies.
                        companion.showSnackbar(SelectionActivity.this, getBinding().layoutMain, ((NearbySearchState.Failure) state).getMessage(), 3);
                    } else {
                        return;
                    }
                    // Reached only for success or failure, after the progress bar has been hidden.
                    loadCities();
                }
            }

            @Override
            public Object invoke(Object p1) {
                onConnectionStateChanged((NearbySearchState) p1);
                return Unit.INSTANCE;
            }
        }

        cityStateViewModel.observeState(parentId, new ConnectionStateCallback());
    }

    private void registerCityEnquiryLauncher() {
        // The callback ignores the result code and data, so returning from CityEnquiryActivity by
        // any route clears the search.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            clearSearchOnResult(this, result);
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        cityEnquiryLauncher = registerForActivityResult;
    }

    /**
     * Shows the list when the adapter has at least one row; otherwise it sets a type-specific
     * message and swaps the list for the no-data layout.
     */
    public final void updateEmptyState() {
        ActivitySelectionBinding binding = getBinding();
        if (selectionType == SelectionType.SELECTION_TYPE_STATE.getValue()) {
            if (getSelectionAdapter().getItemCount() > 0) {
                binding.rvSelection.setVisibility(View.VISIBLE);
                binding.layoutNoData.setVisibility(View.GONE);
                return;
            }
            binding.tvNoData.setText(getString(R.string.no_state_found));
        } else if (selectionType == SelectionType.SELECTION_TYPE_CITY.getValue()) {
            if (getSelectionAdapter().getItemCount() > 0) {
                binding.rvSelection.setVisibility(View.VISIBLE);
                binding.layoutNoData.setVisibility(View.GONE);
                return;
            }
            String string = getString(R.string.no_city_found);
            // The city message is parsed as HTML and turned back into plain text, so any markup in
            // the string resource is dropped instead of shown literally.
            binding.tvNoData.setText(HtmlCompat.fromHtml(string, 0).toString());
        } else if (getSelectionAdapter().getItemCount() > 0) {
            binding.rvSelection.setVisibility(View.VISIBLE);
            binding.layoutNoData.setVisibility(View.GONE);
            return;
        } else {
            binding.tvNoData.setText(getString(R.string.no_item_found));
        }
        // Shared tail for all three empty cases; the non-empty cases return before reaching it.
        binding.rvSelection.setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Static helpers take the activity explicitly and are called from the listener lambdas
     * registered in setupListeners and registerCityEnquiryLauncher.
     */
    private static final void onToolbarBackClick(SelectionActivity selectionActivity, View view) {
        Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
        selectionActivity.onBackPressed();
    }

    private static final boolean onSearchEditorAction(SelectionActivity selectionActivity, TextView view, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
        // Only action id 6 is consumed, by hiding the keyboard and returning true; any other
        // action returns false so the default editor handling still runs.
        if (i != 6) {
            return false;
        }
        AppUtils.Companion.hideKeyboard(selectionActivity, view);
        return true;
    }

    private static final void clearSearchOnResult(SelectionActivity selectionActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
        // Emptying the field fires the text watcher, which resets the adapter filter and hides the
        // clear icon before the keyboard is hidden.
        selectionActivity.getBinding().toolbarLayout.edtSearch.setText("");
        AppUtils.Companion utils = AppUtils.Companion;
        CustomEditText customEditText = selectionActivity.getBinding().toolbarLayout.edtSearch;
        Intrinsics.checkNotNullExpressionValue(customEditText, "edtSearch");
        utils.hideKeyboard(selectionActivity, customEditText);
    }
}
