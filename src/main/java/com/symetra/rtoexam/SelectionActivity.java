/*
 * Shows a searchable list of states or cities and returns the tapped entry to the caller. The
 * caller picks the mode with the "selectionType" extra: 1 for states, 2 for the cities of
 * "parentId", and anything else gives an empty list. Items are read from the local database into a
 * SelectionAdapter whose filter follows the search box. In city mode a stale local cache is first
 * refreshed through MasterDetailLoader, and an action button opens CityEnquiryActivity when a city
 * is missing. onItemClick logs the choice, puts it under "selectionModel" with RESULT_OK and
 * closes the screen.
 */
package com.symetra.rtoexam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.symetra.rtoexam.model.City;
import com.symetra.rtoexam.model.SelectionModel;
import com.symetra.rtoexam.model.State;

import app.adapter.SelectionAdapter;
import app.ads.AnalyticsLogger;
import app.ads.RtoPreferences;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.NetworkChecker;
import app.api.MasterDetailLoader;
import app.api.ResultCallback;
import app.databinding.SelectionActivityBinding;
import app.db.RtoDatabaseHelper;

import java.util.ArrayList;

public class SelectionActivity extends AppCompatActivity implements View.OnClickListener, SelectionAdapter.SelectionListener {

    SelectionActivityBinding binding;
    RtoDatabaseHelper db;
    RtoPreferences preferences;
    NetworkChecker networkChecker;
    SelectionAdapter adapter;
    /**
     * Mode read from the launching intent: 1 lists states, 2 lists the cities of parentId, and any
     * other value shows an empty list.
     */
    private int selectionType = 0;
    /**
     * Id whose cities are loaded, checked for cache staleness and stored with logged searches; 0
     * when the intent does not supply it.
     */
    private int parentId = 0;
    /**
     * Backing list shared with the adapter. The load methods append to it rather than replace it,
     * so each loader must run only once per activity.
     */
    private ArrayList<SelectionModel> items = new ArrayList<>();
    private AnalyticsLogger eventTracker;

    /**
     * Wires the toolbar back arrow, the clear and action buttons, live filtering on each keystroke
     * and the keyboard Done key.
     */
    private void setupListeners() {
        binding.toolbar.toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.toolbar.clearButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        binding.toolbar.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The adapter stays null until a list is loaded, for example during a city
                    // refresh from the server. Text typed before then is not filtered, and the
                    // caught exception stops that case from crashing.
                    adapter.getFilter().filter(s.toString());
                } catch (NullPointerException ignored) {
                }
                // The clear button is visible only while the search box holds text.
                if (s == null || s.length() == 0) {
                    binding.toolbar.clearButton.setVisibility(View.GONE);
                } else {
                    binding.toolbar.clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.toolbar.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only hides the keyboard; returning true marks it handled, while other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(SelectionActivity.this, v);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reads the cities of parentId and appends each city's other name in brackets when that name
     * is present and differs ignoring case. For example, "Alpha" with other name "Beta" becomes
     * "Alpha (Beta)", while "Alpha" with other name "alpha" stays "Alpha".
     */
    private void loadCities() {
        // Swaps the toolbar progress for the search box once data is ready to filter.
        binding.toolbar.searchProgress.setVisibility(View.GONE);
        binding.toolbar.searchEditText.setVisibility(View.VISIBLE);

        ArrayList<City> cities = db.getCities(parentId);
        for (City city : cities) {
            StringBuilder cityName = new StringBuilder(city.getCityName());
            if (city.getOtherName() != null && !city.getOtherName().isEmpty() && !city.getCityName().toLowerCase().equals(city.getOtherName().toLowerCase())) {
                cityName.append(" (").append(city.getOtherName()).append(")");
            }
            items.add(new SelectionModel(city.getId(), cityName.toString()));
        }

        adapter = new SelectionAdapter(this, items, this);
        binding.itemsRecyclerView.setAdapter(adapter);
        updateEmptyState();
    }

    /**
     * Builds the state list straight from the database, with no server refresh.
     */
    private void loadStates() {
        binding.toolbar.searchProgress.setVisibility(View.GONE);
        binding.toolbar.searchEditText.setVisibility(View.VISIBLE);

        ArrayList<State> states = db.getStates();
        for (State state : states) {
            items.add(new SelectionModel(state.getStateId(), state.getStateName()));
        }

        adapter = new SelectionAdapter(this, items, this);
        binding.itemsRecyclerView.setAdapter(adapter);
        updateEmptyState();
    }

    /**
     * Both outcomes end in loadCities, so the list always shows what the database holds, refreshed
     * or not; a failure also shows the error text. The isFinishing check avoids touching views
     * once the activity is closing.
     */
    private void fetchCities() {
        new MasterDetailLoader(this, parentId, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!isFinishing()) {
                    binding.loadingProgressBar.setVisibility(View.GONE);
                    loadCities();
                }
            }
            @Override
            public void onFailure(String errorMessage) {
                if (!isFinishing()) {
                    binding.loadingProgressBar.setVisibility(View.GONE);
                    AppUtils.showLongSnackbar(SelectionActivity.this, binding.containerLayout, errorMessage, 3);
                    loadCities();
                }
            }
        });
    }

    @Override
    public void onItemClick(int pos, SelectionModel item) {
        AppUtils.hideKeyboard(this, binding.toolbar.searchEditText);
        switch (selectionType) {
            case 1:
                eventTracker.logEvent("Selection", "State", item.getName());
                break;

            case 2:
                db.logSearch(parentId, item.getId(), 0, "City", binding.toolbar.searchEditText.getText().toString().trim());
                CrashReporter.Companion.setCity(binding.toolbar.searchEditText.getText().toString().trim());
                eventTracker.logEvent("Selection", "City", item.getName());
                break;
        }

        Intent intent = new Intent();
        intent.putExtra("selectionModel", item);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Switches between the list and the empty panel based on the adapter's filtered count, with a
     * message that depends on the mode. The city message is parsed as HTML, so markup in that
     * string resource is rendered.
     */
    public void updateEmptyState() {
        if (selectionType == 1) {
            if (adapter.getItemCount() > 0) {
                binding.itemsRecyclerView.setVisibility(View.VISIBLE);
                binding.noItemLayout.setVisibility(View.GONE);
            } else {
                binding.noItemText.setText(getString(R.string.no_state_found));
                binding.itemsRecyclerView.setVisibility(View.GONE);
                binding.noItemLayout.setVisibility(View.VISIBLE);
            }
        } else if (selectionType == 2) {
            if (adapter.getItemCount() > 0) {
                binding.itemsRecyclerView.setVisibility(View.VISIBLE);
                binding.noItemLayout.setVisibility(View.GONE);
            } else {
                binding.noItemText.setText(Html.fromHtml(getString(R.string.no_city_found)));
                binding.itemsRecyclerView.setVisibility(View.GONE);
                binding.noItemLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (adapter.getItemCount() > 0) {
                binding.itemsRecyclerView.setVisibility(View.VISIBLE);
                binding.noItemLayout.setVisibility(View.GONE);
            } else {
                binding.noItemText.setText(getString(R.string.no_item_found));
                binding.itemsRecyclerView.setVisibility(View.GONE);
                binding.noItemLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 201 is the code used to open CityEnquiryActivity. Whatever the result, the search text
        // is cleared, and the text watcher then resets the filter and hides the clear button.
        if (requestCode == 201) {
            binding.toolbar.searchEditText.setText("");
            AppUtils.hideKeyboard(SelectionActivity.this, binding.toolbar.searchEditText);
        }
    }

    /**
     * The slide-down exit animation is used only in city mode when a city preference is set; other
     * cases keep the default transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (selectionType == 2 && preferences.getDsCityId() != 0) {
            overridePendingTransition(R.anim.no_anim, R.anim.anim_slide_down_exit);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In city mode the discarded query is logged with item id 0, which marks that nothing
            // was chosen, before the box is cleared.
            case R.id.ivClear:
                if (selectionType == 2)
                    db.logSearch(parentId, 0, 0, "City", binding.toolbar.searchEditText.getText().toString().trim());
                binding.toolbar.searchEditText.setText("");
                break;

            // Active only in city mode. It logs the unmatched query and opens the city enquiry
            // screen; the search is cleared when that screen returns.
            case R.id.btnNoItemAction:
                if (selectionType == 2) {
                    db.logSearch(parentId, 0, 0, "City", binding.toolbar.searchEditText.getText().toString().trim());
                    CrashReporter.Companion.setCity(binding.toolbar.searchEditText.getText().toString().trim());
                    Intent intent = new Intent(SelectionActivity.this, CityEnquiryActivity.class);
                    startActivityForResult(intent, 201);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        CrashReporter.Companion.setScreen("Selection Activity");

        db = new RtoDatabaseHelper(this);
        preferences = new RtoPreferences(this);
        networkChecker = new NetworkChecker(this);
        eventTracker = new AnalyticsLogger(this);

        setupListeners();
        AppUtils.setBackNavigationIcon(this, binding.toolbar.toolbarView);

        // A missing extra leaves the default 0, which gives the empty list and a parentId of 0.
        if (getIntent() != null) {
            if (getIntent().hasExtra("selectionType"))
                selectionType = getIntent().getIntExtra("selectionType", 0);
            if (getIntent().hasExtra("parentId"))
                parentId = getIntent().getIntExtra("parentId", 0);
        }

        if (selectionType == 1) {
            binding.toolbar.searchEditText.setHint(getString(R.string.state_selection_hint));
            loadStates();
        } else if (selectionType == 2) {
            binding.toolbar.searchEditText.setHint(getString(R.string.city_selection_hint));
            binding.actionButton.setText(getString(R.string.add_city));
            binding.actionButton.setVisibility(View.VISIBLE);
            // Fetch the cities from the server when the local list needs a refresh
            if (db.isMasterDetailCacheStale(parentId)) {
                // When offline, the activity warns the user and falls back to the local list,
                // which may be stale.
                if (networkChecker.isNetworkAvailable()) {
                    binding.loadingProgressBar.setVisibility(View.VISIBLE);
                    fetchCities();
                    // Returning here prevents a second loadCities call. fetchCities already calls
                    // it, and because items is appended to, a second call would duplicate every
                    // entry.
                    return;
                } else {
                    AppUtils.showLongSnackbar(this, binding.containerLayout, getString(R.string.no_internet_message), 3);
                }
            }
            loadCities();
        } else {
            // Unknown mode: an empty adapter is attached so updateEmptyState can show the generic
            // "no item" message.
            adapter = new SelectionAdapter(this, items, this);
            binding.itemsRecyclerView.setAdapter(adapter);
            updateEmptyState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Selection Activity");
    }
}
