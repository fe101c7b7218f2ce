/*
 * Shows one driving school's details, passed in as a parcelable intent extra, as a stack of
 * label/content rows added to a container in a fixed order. Row builders are called from
 * populateDetails only when the matching field is present. Those rows, the footer phone and
 * WhatsApp buttons and the bookmark icon turn taps into dial, map, mail, browser or WhatsApp
 * intents. Each such action is recorded through both the local database helper and the analytics
 * logger. onCreate must create the helpers and read the school before populateDetails runs,
 * because every builder and its click handlers read those fields.
 */
package com.symetra.rtoexam;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.symetra.rtoexam.model.DrivingSchool;

import app.databinding.SchoolDetailBinding;

import app.ads.AppUtils;
import app.ads.NetworkChecker;
import app.ads.CrashReporter;
import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.RtoPreferences;

import app.db.RtoDatabaseHelper;

import java.util.Calendar;

/**
 * Activity-wide click handler for the bookmark icon and the footer phone and WhatsApp layouts,
 * which setupListeners registers against this instance.
 */
public class SchoolDetailActivity extends AppCompatActivity implements View.OnClickListener {

    RtoDatabaseHelper rtoDb;
    /**
     * Set once in onCreate from the intent extra; every row builder and click handler reads it
     * without a null check, so they may only run after it is assigned.
     */
    DrivingSchool school;
    AdView bannerAd;
    private com.google.android.gms.ads.AdView admobBanner;
    RtoPreferences adConfig;
    NetworkChecker networkMonitor;
    /**
     * Held as fields rather than locals because the expand and collapse spans in addHoursItem
     * toggle their visibility after that method has returned.
     */
    LinearLayout todayHoursView;
    LinearLayout allHoursView;
    SchoolDetailBinding binding;
    private AnalyticsLogger eventTracker;

    /**
     * Builds the address row; a tap opens directions or a map search and logs the action whether
     * or not a map app was found.
     */
    private void addAddressItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);
        tvLabel.setText(getString(R.string.address));

        // Parsed as HTML, so markup in the address or in the appended string resource is rendered
        // rather than shown literally.
        tvContent.setText(Html.fromHtml(school.getAddress() + " " + getString(R.string.view_in_map)));
        tvContent.setOnClickListener(v -> {
            Uri gmmIntentUri;
            // Coordinates count as known only when both are non-zero; otherwise the geo URI keeps
            // 0,0 and relies on the address query to place the pin.
            if (school.getLatitude() != 0d && school.getLongitude() != 0d) {
                gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" +
                        school.getLatitude() + "," + school.getLongitude() +
                        "(" + school.getName() + ", " + Uri.encode(school.getAddress()) + ")");
            } else
                gmmIntentUri = Uri.parse("geo:" + school.getLatitude() + "," + school.getLongitude() + "?q=" + Uri.encode(school.getAddress()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Pinning the package means the intent resolves only when that maps app is installed;
            // without it resolveActivity returns null and nothing opens.
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            }

            rtoDb.logSchoolAction(school.getId(), "Address", "");
            eventTracker.logEvent("School Detail", "Address", school.getName());
        });
        binding.layoutDetail.addView(layout_item);
    }

    private void addContactPersonItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);
        tvLabel.setText(getString(R.string.contact_person));
        tvContent.setText(school.getContactName());
        binding.layoutDetail.addView(layout_item);
    }

    private void addEmailItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);
        tvLabel.setText(getString(R.string.email));
        tvContent.setText(school.getEmail());
        // Opens a mail chooser with the address pre-filled; the empty mailto: data limits the
        // choice to apps that handle email.
        tvContent.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            // The stored address is used as the recipient exactly as it is.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{school.getEmail()});
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.email)));

            rtoDb.logSchoolAction(school.getId(), "Email", "");
            eventTracker.logEvent("School Detail", "Email", school.getName());
        });
        binding.layoutDetail.addView(layout_item);
    }

    private void addEstablishedYearItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);
        tvLabel.setText(getString(R.string.year_established));
        tvContent.setText(school.getEstablishedYear());
        binding.layoutDetail.addView(layout_item);
    }

    /**
     * Builds the opening-hours row, whose label holds a clickable toggle between a single "today"
     * row and a seven-row weekly list. Both lists share one open-close range and differ only in
     * which days the close-day list marks closed.
     */
    private void addHoursItem() {
        LinearLayout layoutItem = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layoutItem.findViewById(R.id.tvLabel);
        TextView tvContent = layoutItem.findViewById(R.id.tvContent);

        String hoursOfOperation = getString(R.string.hours_of_operation);

        // Two labels are built up front, one offering "all days" to expand and one offering
        // "today" to collapse, and each span swaps in the other label when tapped.
        String textToShow = hoursOfOperation + "  " + getString(R.string.all_days) + " " + getString(R.string.html_dropdown_expand);
        SpannableString showMore = new SpannableString(textToShow);
        String textToShow2 = hoursOfOperation + "  " + getString(R.string.today) + " " + getString(R.string.html_dropdown_collapse);
        SpannableString showLess = new SpannableString(textToShow2);

        ClickableSpan expandAll = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Expanding swaps the label to the collapse text and shows the weekly list in
                // place of today's row; collapseAll does the reverse, so the two spans keep label
                // and visible list in step.
                tvLabel.setText(showLess);
                todayHoursView.setVisibility(View.GONE);
                allHoursView.setVisibility(View.VISIBLE);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the clickable part and removes the default link underline so it reads as
                // a toggle rather than a hyperlink.
                ds.setColor(getResources().getColor(R.color.button_pressed_background_color_yellow));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan collapseAll = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                tvLabel.setText(showMore);
                todayHoursView.setVisibility(View.VISIBLE);
                allHoursView.setVisibility(View.GONE);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.button_pressed_background_color_yellow));
                ds.setUnderlineText(false);
            }
        };

        // The span starts after the label plus the two spaces, so only the day text and the
        // dropdown string are clickable. With a five-character label the span starts at index 7.
        showMore.setSpan(expandAll, hoursOfOperation.length() + 2, textToShow.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showLess.setSpan(collapseAll, hoursOfOperation.length() + 2, textToShow2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both times are reformatted from the HH:mm:ss input pattern to the hh:mm a output pattern
        // and lowercased. Because the result is shared, every open day shows the same range.
        String strOpenTime = AppUtils.reformatDate("HH:mm:ss", "hh:mm a", school.getOpenTime()).toLowerCase();
        String strCloseTime = AppUtils.reformatDate("HH:mm:ss", "hh:mm a", school.getCloseTime()).toLowerCase();
        String openHours = strOpenTime + " - " + strCloseTime;

        // Add today hours
        todayHoursView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_hours_item, null);
        TextView tvDay = todayHoursView.findViewById(R.id.tvDay);
        TextView tvHours = todayHoursView.findViewById(R.id.tvHours);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Saturday as 7, while isClosedOn and getDayName use
        // Monday as 1 and Sunday as 7. Sunday 1 maps to 7 and Tuesday 3 maps to 2.
        currentDay = currentDay == 1 ? 7 : currentDay - 1;

        tvDay.setText(getString(R.string.today));
        // Only today's row turns red when closed; the weekly rows below keep the layout's default
        // colour.
        if (isClosedOn(currentDay)) {
            tvHours.setText(getString(R.string.closed));
            tvHours.setTextColor(getResources().getColor(R.color.appColorRed));
        } else {
            tvHours.setText(openHours);
            tvHours.setTextColor(getResources().getColor(R.color.school_detail_content_text_color));
        }

        // Add all hours
        allHoursView = new LinearLayout(this);
        allHoursView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        allHoursView.setOrientation(LinearLayout.VERTICAL);

        // Day numbers 1 to 7 are Monday-first, matching getDayName and the close-day list.
        for (int dayCount = 1; dayCount <= 7; dayCount++) {
            LinearLayout hours_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_hours_item, null);
            tvDay = hours_item.findViewById(R.id.tvDay);
            tvHours = hours_item.findViewById(R.id.tvHours);
            tvDay.setText(getDayName(dayCount));

            if (isClosedOn(dayCount)) {
                tvHours.setText(getString(R.string.closed));
            } else tvHours.setText(openHours);
            allHoursView.addView(hours_item);
        }

        layoutItem.addView(todayHoursView);
        layoutItem.addView(allHoursView);

        // LinkMovementMethod is what makes ClickableSpan taps fire; the transparent highlight
        // stops the tapped text flashing a selection colour.
        tvLabel.setMovementMethod(new LinkMovementMethod());
        tvLabel.setHighlightColor(Color.TRANSPARENT);
        // The content view is hidden because this row carries its data in the two hours lists
        // rather than in tvContent.
        tvContent.setVisibility(View.GONE);
        tvLabel.setText(showMore);
        todayHoursView.setVisibility(View.VISIBLE);
        allHoursView.setVisibility(View.GONE);
        binding.layoutDetail.addView(layoutItem);
    }

    /**
     * Wires toolbar back navigation to the back action and routes the bookmark, phone and WhatsApp
     * taps to onClick.
     */
    private void setupListeners() {
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.toolbar.ivBookmark.setOnClickListener(this);
        binding.layoutPhone.setOnClickListener(this);
        binding.layoutWhatsApp.setOnClickListener(this);
    }

    /**
     * Lists the school's enabled payment modes one per line; the row is added only if at least one
     * mode has a non-empty name.
     */
    private void addPaymentModeItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);

        StringBuilder paymentModes = new StringBuilder();
        // Every comma-separated entry must be an integer id, since each is passed straight to
        // Integer.parseInt with no trimming.
        String[] modes = school.getPaymentMode().split(",");
        for (String modeId : modes) {
            boolean isEnabled = rtoDb.isPaymentModeEnabled(Integer.parseInt(modeId));
            String modeName = rtoDb.getPaymentMode(Integer.parseInt(modeId));
            if (isEnabled) {
                if (!modeName.isEmpty()) {
                    // The newline goes before every name except the first, so no separator leads
                    // or trails.
                    if (paymentModes.length() > 0)
                        paymentModes.append("\n");
                    paymentModes.append(modeName);
                }
            }
        }

        if (!paymentModes.toString().isEmpty()) {
            // A newline means two or more modes survived, which picks the plural label. For
            // example, ids "1,3" with both enabled and named give two lines and the plural label.
            tvLabel.setText(getString(paymentModes.toString().contains("\n") ? R.string.modes_of_payment : R.string.mode_of_payment));

            tvContent.setText(paymentModes.toString());
            binding.layoutDetail.addView(layout_item);
        }
    }

    /**
     * Builds the phone row with one clickable span per number, so each line dials its own number.
     * It also reveals the footer call button, which onClick handles separately.
     */
    private void addPhoneItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);

        StringBuilder content = new StringBuilder();
        if (school.getContactNumber1() != null && !school.getContactNumber1().trim().isEmpty())
            content.append(school.getContactNumber1().trim());
        if (school.getContactNumber2() != null && !school.getContactNumber2().trim().isEmpty()) {
            if (content.length() > 0)
                content.append("\n");
            content.append(school.getContactNumber2().trim());
        }

        // populateDetails guarantees at least one non-blank number, so the text is never empty. A
        // newline is present only when both numbers exist.
        SpannableString phoneText = new SpannableString(content);
        if (phoneText.toString().contains("\n")) {
            phoneText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Each span recovers its number by splitting the text at the newline. With
                    // "111\n222" the newline is at index 3, so the first span covers 0 to 3 and
                    // dials "111", and the second covers 4 to 7 and dials "222".
                    String contactNumber1 = phoneText.toString().substring(0, phoneText.toString().indexOf("\n"));
                    dialNumber(contactNumber1);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.school_detail_content_text_color));
                    ds.setUnderlineText(false);
                }
            }, 0, phoneText.toString().indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            phoneText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String contactNumber2 = phoneText.toString().substring(phoneText.toString().indexOf("\n") + 1, phoneText.length());
                    dialNumber(contactNumber2);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.school_detail_content_text_color));
                    ds.setUnderlineText(false);
                }
            }, phoneText.toString().indexOf("\n") + 1, phoneText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvLabel.setText(getString(R.string.phone_numbers));
        } else {
            // With a single number the whole text is one span. Either number may be the one
            // present, since the builder skips a blank first number.
            phoneText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    dialNumber(phoneText.toString());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.school_detail_content_text_color));
                    ds.setUnderlineText(false);
                }
            }, 0, phoneText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvLabel.setText(getString(R.string.phone_number));
        }

        tvContent.setText(phoneText);
        tvContent.setMovementMethod(new LinkMovementMethod());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        binding.layoutDetail.addView(layout_item);
        binding.layoutPhone.setVisibility(View.VISIBLE);
        binding.layoutFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the services as one item per line, treating commas and runs of two or more whitespace
     * characters as separators.
     */
    private void addServicesItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);
        tvLabel.setText(getString(R.string.services));
        // For "A, B,C  D", trimming and collapsing ", +" gives "A,B,C  D". The whitespace run then
        // becomes a newline, giving "A,B,C\nD", and the commas become newlines, giving
        // "A\nB\nC\nD".
        tvContent.setText(school.getServices().trim().replaceAll(", +", ",").replaceAll("\\s{2,}", "\n").replace(",", "\n"));
        binding.layoutDetail.addView(layout_item);
    }

    private void addWebsiteItem() {
        LinearLayout layout_item = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_school_detail_item, null);
        TextView tvLabel = layout_item.findViewById(R.id.tvLabel);
        TextView tvContent = layout_item.findViewById(R.id.tvContent);
        tvLabel.setText(getString(R.string.website));
        tvContent.setText(school.getWebsite());
        // The action is logged only after startActivity returns, so a failure to open the page,
        // such as a malformed URI or no browser, is caught and leaves no log entry.
        tvContent.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppUtils.ensureHttpScheme(school.getWebsite())));
                startActivity(intent);

                rtoDb.logSchoolAction(school.getId(), "Website", "");
                eventTracker.logEvent("School Detail", "Website", school.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.layoutDetail.addView(layout_item);
    }

    /**
     * Maps Monday-first day numbers 1 to 7 to English day names; any other value gives an empty
     * string.
     */
    private String getDayName(int day) {
        switch (day) {
            case 1:
                return "Monday";
            case 2:
                return "Tuesday";
            case 3:
                return "Wednesday";
            case 4:
                return "Thursday";
            case 5:
                return "Friday";
            case 6:
                return "Saturday";
            case 7:
                return "Sunday";
            default:
                return "";
        }
    }

    /**
     * Reads the comma-separated close-day list, where each entry is trimmed and must parse as an
     * integer. For example, "6, 7" means closed on Saturday and Sunday. A null or empty list means
     * open every day.
     */
    private boolean isClosedOn(int day) {
        if (school.getCloseDays() != null && !school.getCloseDays().isEmpty()) {
            String[] closeDays = school.getCloseDays().split(",");
            for (String s : closeDays) {
                int closeDay = Integer.valueOf(s.trim());
                if (closeDay == day)
                    return true;
            }
        }
        return false;
    }

    /**
     * Opens a WhatsApp chat for the number if the app is installed; if the package lookup fails,
     * it opens the app's store listing instead.
     */
    private void openWhatsApp(String whatsAppNumber) {
        try {
            PackageManager pm = getPackageManager();
            // Used only as an installed check: a missing package throws NameNotFoundException,
            // which sends control to the store branch.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent waIntent = new Intent(Intent.ACTION_MAIN);
            waIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            // The plus sign is dropped and separators are stripped, leaving digits to which the
            // chat address suffix is added.
            String data = PhoneNumberUtils.stripSeparators(whatsAppNumber.replace("+", "")) + "@s.whatsapp.net"; //1234567890@s.whatsapp.net
            waIntent.putExtra("jid", data);
            startActivity(waIntent);
        } catch (PackageManager.NameNotFoundException ex) {
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Adds rows in a fixed order, so the on-screen order follows these calls. Each builder runs
     * only when its field is non-null and non-empty, and phone and WhatsApp fields must also be
     * non-blank after trimming. Hours need both an open and a close time.
     */
    private void populateDetails() {
        if (school != null) {
            binding.toolbar.ivBookmark.setImageResource(school.isBookmarked() ? R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
            binding.toolbar.ivBookmark.setVisibility(View.VISIBLE);
            if (school.getContactName() != null && !school.getContactName().isEmpty())
                addContactPersonItem();
            if ((school.getContactNumber1() != null && !school.getContactNumber1().trim().isEmpty()) ||
                    (school.getContactNumber2() != null && !school.getContactNumber2().trim().isEmpty()))
                addPhoneItem();
            if (school.getAddress() != null && !school.getAddress().isEmpty())
                addAddressItem();
            if (school.getServices() != null && !school.getServices().isEmpty())
                addServicesItem();
            if (school.getWebsite() != null && !school.getWebsite().isEmpty())
                addWebsiteItem();
            if (school.getEmail() != null && !school.getEmail().isEmpty())
                addEmailItem();
            if ((school.getOpenTime() != null && !school.getOpenTime().isEmpty()) &&
                    (school.getCloseTime() != null && !school.getCloseTime().isEmpty()))
                addHoursItem();
            if (school.getPaymentMode() != null && !school.getPaymentMode().isEmpty()) {
                addPaymentModeItem();
            }
            if (school.getEstablishedYear() != null && !school.getEstablishedYear().isEmpty()) {
                addEstablishedYearItem();
            }
            // WhatsApp has no detail row; a present number only reveals the footer button, which
            // onClick handles.
            if (school.getWhatsAppNumber() != null && !school.getWhatsAppNumber().trim().isEmpty()) {
                binding.layoutWhatsApp.setVisibility(View.VISIBLE);
                binding.layoutFooter.setVisibility(View.VISIBLE);
            }

            // Records that the full detail was shown, once per call and independent of which rows
            // were added.
            rtoDb.logSchoolAction(school.getId(), "FullDetail", "");
        }
    }

    /**
     * tryCount starts at 1 from onCreate and each load failure calls this again with one more.
     * With a limit of 3, at most three loads are attempted.
     */
    private void loadBannerAd(int tryCount) {
        // Show the AdMob banner unless ads were removed or there is no network
        if (!rtoDb.isAllowed("rto_exam.iap.remove_ads") && networkMonitor.isNetworkAvailable()) {
            // Only the AdMob container is ever made visible here; the other banner container is
            // only hidden.
            if (adConfig.getBannerAdDsDetail() == 1) {
                binding.layoutBannerAdMob.setVisibility(View.VISIBLE);
                if (admobBanner != null)
                    admobBanner.destroy();
                com.google.android.gms.ads.AdView m_adView = new com.google.android.gms.ads.AdView(this);
                admobBanner = m_adView;
                m_adView.setAdUnitId(adConfig.getBannerAdsId());
                m_adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        if (tryCount < adConfig.getAdCountBannerAmTryFailure()) {
                            loadBannerAd(tryCount + 1);
                        }
                    }
                });
                AdViewHelper.attachBanner(this, binding.layoutBannerAdMob, m_adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                m_adView.loadAd(adRequest);
            } else {
                binding.layoutBannerAdMob.setVisibility(View.GONE);
                binding.layoutBannerFB.setVisibility(View.GONE);
            }
        } else {
            binding.layoutBannerAdMob.setVisibility(View.GONE);
            binding.layoutBannerFB.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the user pick one of two numbers from a bottom sheet. The sheet is dismissed before
     * dialling so it isn't left open behind the dialer.
     */
    private void showPhoneSheet(String phone1, String phone2) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_phone_number_sheet, null);
        sheet.setContentView(view);
        TextView tvPhone1 = view.findViewById(R.id.tvPhone1);
        TextView tvPhone2 = view.findViewById(R.id.tvPhone2);
        tvPhone1.setText(phone1);
        tvPhone2.setText(phone2);
        tvPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                dialNumber(phone1);
            }
        });
        tvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                dialNumber(phone2);
            }
        });
        sheet.show();
    }

    /**
     * Opens the dialer with the number pre-filled, without placing the call. It then logs which
     * stored contact was used by comparing against the trimmed stored numbers. Callers must pass a
     * trimmed number, or neither contact action is logged. If both stored numbers are equal,
     * Contact1 is logged. The analytics event is always sent.
     */
    public void dialNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        startActivity(intent);

        if (school.getContactNumber1() != null && school.getContactNumber1().trim().equals(number)) {
            rtoDb.logSchoolAction(school.getId(), "Contact1", "");
        } else if (school.getContactNumber2() != null && school.getContactNumber2().trim().equals(number)) {
            rtoDb.logSchoolAction(school.getId(), "Contact2", "");
        }

        eventTracker.logEvent("School Detail", "Phone", school.getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBookmark:
                // The icon, the in-memory school and the database row are all updated, so the
                // state stays consistent for the rest of this screen.
                boolean bookmark = !school.isBookmarked();
                binding.toolbar.ivBookmark.setImageResource(bookmark ? R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
                school.setBookmarked(bookmark);
                rtoDb.setBookmarked(school.getId(), bookmark);
                eventTracker.logEvent("School Detail", bookmark ? "Add Bookmark" : "Remove Bookmark", "School Id: " + school.getId());
                break;
            case R.id.layoutPhone:
                // With both numbers present the user chooses from a sheet. Otherwise whichever
                // number exists is dialled trimmed. With neither, the case breaks out and does
                // nothing.
                if ((school.getContactNumber1() != null && !school.getContactNumber1().trim().isEmpty()) &&
                        (school.getContactNumber2() != null && !school.getContactNumber2().trim().isEmpty())) {
                    showPhoneSheet(school.getContactNumber1().trim(), school.getContactNumber2().trim());
                } else {
                    String number;
                    if (school.getContactNumber1() != null && !school.getContactNumber1().trim().isEmpty())
                        number = school.getContactNumber1();
                    else if (school.getContactNumber2() != null && !school.getContactNumber2().trim().isEmpty())
                        number = school.getContactNumber2();
                    else break;
                    dialNumber(number.trim());
                }
                break;
            case R.id.layoutWhatsApp:
                // The number passed on is untrimmed; openWhatsApp strips the plus sign and
                // separators itself.
                openWhatsApp(school.getWhatsAppNumber());
                rtoDb.logSchoolAction(school.getId(), "WhatsApp", "");
                eventTracker.logEvent("School Detail", "WhatsApp", school.getName());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helpers are created before the intent is read because populateDetails and the row
        // click handlers use the database helper and the analytics logger.
        super.onCreate(savedInstanceState);
        binding = SchoolDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        CrashReporter.Companion.setScreen("School Detail Activity");
        rtoDb = new RtoDatabaseHelper(this);
        adConfig = new RtoPreferences(this);
        networkMonitor = new NetworkChecker(this);
        eventTracker = new AnalyticsLogger(this);
        setupListeners();
        AppUtils.setBackNavigationIcon(this, binding.toolbar.toolbar);
        Intent intent = getIntent();
        // Without the extra the screen shows an error and finishes. Either way the banner load
        // below still runs.
        if (intent != null && intent.hasExtra("drivingSchool")) {
            school = intent.getParcelableExtra("drivingSchool");
            CrashReporter.Companion.setDrivingSchool(school.getName());
            // The title is allowed two lines, ending in an ellipsis, so long school names fit the
            // toolbar.
            binding.toolbar.tvToolbarTitle.setSingleLine(false);
            binding.toolbar.tvToolbarTitle.setMaxLines(2);
            binding.toolbar.tvToolbarTitle.setEllipsize(TextUtils.TruncateAt.END);
            binding.toolbar.tvToolbarTitle.setText(school.getName());
            populateDetails();
        } else {
            Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
            finish();
        }
        loadBannerAd(1);
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();
        if (admobBanner != null)
            admobBanner.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the screen name again on resume so it stays set after returning from another
        // screen.
        CrashReporter.Companion.setScreen("School Detail Activity");
    }
}
