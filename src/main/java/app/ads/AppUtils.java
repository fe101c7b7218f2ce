/*
 * Static helpers shared across screens: unit and distance conversion, night-mode resolution, date
 * reformatting, language-id lookups, ad-slot insertion into question lists, version info and
 * styled snackbars. The night-mode helpers read the stored UI mode from RtoPreferences and compare
 * it with the auto, on and off string resources, so stored values must match those strings.
 * getLanguageName and getFontTypeface switch over largely the same language ids, as does the
 * locale switch in LocaleContextWrapper, so a new id needs adding to each. Every snackbar helper
 * calls getFontTypeface to pick the font for its message text.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.SchoolDetailActivity;
import com.symetra.rtoexam.SchoolListActivity;
import com.symetra.rtoexam.model.Question;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {


    /**
     * <p>Converts pixel (px) to density-independent pixel (dp).</p>
     *
     * @param px pixel value
     * @return dp value for the device's display density
     */
    public static int pxToDp(final int px) {

        // Divides by the system display density rather than a given context's density, then
        // truncates toward zero; at density 2.625, 100 px gives 38.09, which is returned as 38.
        final float dp = px / Resources.getSystem().getDisplayMetrics().density;
        return (int) dp;

    }


    /**
     *
     * @param lat1
     * @param lon1
     * @param lat2
     * @param lon2
     * @return Distance in kilometers (the distance in miles multiplied by 1.61)
     */
    public static float distanceMiles(double lat1, double lon1, double lat2,
                                      double lon2) {

        // Haversine term, in radians: the squared sine of half the latitude difference plus the
        // cosine-weighted squared sine of half the longitude difference.
        double a = Math.sin(Math.toRadians(lat2 - lat1) / 2) * Math.sin(Math.toRadians(lat2 - lat1) / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(Math.toRadians(lon2 - lon1) / 2) *
                        Math.sin(Math.toRadians(lon2 - lon1) / 2);

        // Central angle in radians; using atan2 on sqrt(a) and sqrt(1 - a) keeps the result
        // defined as a approaches 1 for nearly opposite points.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        double R = 3958.75; // Radius of earth in Miles

        float distanceMiles = (float) (R * c);

        // Converts the mile distance with a 1.61 factor; two points one degree of latitude apart
        // give c of about 0.017453, about 69.09 miles, and 111.24 returned.
        float distanceKilomter = (float) (distanceMiles * 1.61);

        return distanceKilomter;
    }


    /**
     * Returns true for the stored on setting, or for auto while the system configuration reports
     * night mode; any other stored value yields false.
     */
    public static boolean isDarkModeEnabled(Context context) {

        RtoPreferences mSession;

        boolean isDarkMode = false;

        mSession = new RtoPreferences(context);

        String uiMode = mSession.getAppUiMode();

        if(uiMode.equals(context.getResources().getString(R.string.auto))) {

            // Keeps only the night bits of the configuration's uiMode; the undefined value matches
            // neither case and leaves isDarkMode false.
            switch (context.getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {

                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're using the light theme
                    isDarkMode = false;
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    isDarkMode = true;
                    // Night mode is active, we're using dark theme
                    break;
            }

        } else if(uiMode.equals(context.getResources().getString(R.string.on))) {
            isDarkMode = true;
        } else if(uiMode.equals(context.getResources().getString(R.string.off))) {
            isDarkMode = false;
        }

        return isDarkMode;

    }


    /**
     *
     * @param inputDateFormat - Current format of the date
     * @param outputDateFormat - You want to change to this format
     * @param inputDate - The date for which you want to change the format
     * @return The reformatted date, or an empty string if the date cannot be parsed
     */
    public static String reformatDate(String inputDateFormat, String outputDateFormat,
                                      String inputDate) {

        try {
            // Both formatters use Locale.ENGLISH, so month names and AM/PM markers are read and
            // written in English whatever the device locale; input format HH:mm and output hh:mm a
            // turn 14:05 into 02:05 PM.
            SimpleDateFormat sdf = new SimpleDateFormat(outputDateFormat,
                    Locale.ENGLISH);
            Date d = null;

            SimpleDateFormat oldSdf = new SimpleDateFormat(inputDateFormat,
                    Locale.ENGLISH);

            d = oldSdf.parse(inputDate);

            String finalDate = sdf.format(d);

            return finalDate;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so unparseable input gives callers an empty string
        // rather than null.
        return "";
    }



    /**
     * Several ids share one language name, and any id not listed returns an empty string.
     */
    public static String getLanguageName(int id) {

        String languageName = "";
        switch (id) {
            case 1:
            case 84:
            case 86:
                languageName = "Gujarati";
                break;
            case 4:
            case 78:
                languageName = "Marathi";
                break;
            case 3:
            case 5:
            case 7:
            case 9:
            case 12:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
            case 29:
            case 31:
            case 33:
            case 35:
            case 37:
            case 40:
            case 42:
            case 45:
            case 47:
            case 50:
            case 52:
            case 54:
            case 56:
            case 58:
            case 60:
            case 62:
            case 64:
            case 66:
            case 68:
            case 70:
            case 72:
            case 74:
            case 76:
            case 90:
                languageName = "English";
                break;
            case 2:
            case 6:
            case 11:
            case 14:
            case 16:
            case 22:
            case 24:
            case 26:
            case 28:
            case 30:
            case 32:
            case 34:
            case 36:
            case 39:
            case 41:
            case 43:
            case 49:
            case 51:
            case 53:
            case 55:
            case 57:
            case 59:
            case 61:
            case 63:
            case 65:
            case 67:
            case 69:
            case 71:
            case 73:
            case 75:
            case 89:
                languageName = "Hindi";
                break;
            case 8:
                languageName = "Kannada";
                break;
            case 20:
            case 88:
                languageName = "Malayalam";
                break;
            case 38:
                languageName = "Bengali";
                break;
            case 44:
            case 46:
                languageName = "Tamil";
                break;
            case 10:
            case 13:
                languageName = "Telugu";
                break;
            case 18:
                languageName = "Odia";
                break;
            case 48:
                languageName = "Punjabi";
                break;
        }

        return languageName;
    }


    /**
     * Insert number of ad questions in given question list. These questions can be used as views for ad.
     *
     * @param questionsList  List of questions
     * @param adLayoutType   Layout type for ads
     * @param insertAdAtStep Ad layout will be inserted at every count given here
     * @return Array of questions
     */
    public static ArrayList<Question> insertAdQuestions(ArrayList<Question> questionsList,
                                                        int adLayoutType,
                                                        int insertAdAtStep) {

        ArrayList<Question> questions;

        // An empty list, or a step of zero or less, returns the same list object instead of a new
        // one.
        if (questionsList.size() > 0) {
            if (insertAdAtStep > 0) {
                questions = new ArrayList<>();

                for (int i = 0; i < questionsList.size(); i++) {

                    // Adds an ad placeholder after every step-th question; with step 3 and seven
                    // questions the result is q1, q2, q3, ad, q4, q5, q6, ad, q7. The i != 0 test
                    // matters only for step 1, where it keeps an ad from following the first
                    // question.
                    if (i != 0 && ((i + 1) % insertAdAtStep == 0)) {
                        Question question = questionsList.get(i);
                        questions.add(question);

                        // The placeholder is built from the layout type alone, so code reading the
                        // list tells ads from real questions by that type.
                        question = new Question(adLayoutType);
                        questions.add(question);

                    } else {
                        Question question = questionsList.get(i);
                        questions.add(question);

                    }
                }

                return questions;

            } else {
                return questionsList;
            }


        } else {
            return questionsList;
        }
    }



    /**
     * Insert number of ad questions in given question list. These questions can be used as views for ad.
     *
     * @param questionsList       List of questions
     * @param adLayoutType        Layout type for ads
     * @param insertAdAtStep      Position of the question before which the first ad layout is inserted
     * @param insertAddAtInterval Number of questions between two ad layouts
     * @return Array of questions
     */
    public static ArrayList<Question> insertAdQuestionsAtInterval(ArrayList<Question> questionsList,
                                                        int adLayoutType,
                                                        int insertAdAtStep,
                                                        int insertAddAtInterval) {

        ArrayList<Question> questions;

        // As in insertAdQuestions, an empty list or a non-positive step or interval returns the
        // input list itself.
        if (questionsList.size() > 0) {
            if (insertAdAtStep > 0 && insertAddAtInterval > 0) {
                questions = new ArrayList<>();

                for (int i = 0; i < questionsList.size(); i++) {

                    // Places an ad before the question at 1-based position step, then before every
                    // interval-th question after it; with step 2, interval 3 and seven questions
                    // the output is q1, ad, q2, q3, q4, ad, q5, q6, q7. A step larger than the
                    // list size inserts no ads.
                    if (i + 1 >= insertAdAtStep && (i+1 - insertAdAtStep) % insertAddAtInterval == 0) {

                        Question question = new Question(adLayoutType);
                        questions.add(question);

                    }

                    // Each original question is added after any ad for its position, so here ads
                    // precede their slot, unlike insertAdQuestions.
                    Question question = questionsList.get(i);
                    questions.add(question);

                }

                return questions;

            } else {
                return questionsList;
            }


        } else {
            return questionsList;
        }
    }


    /**
     * Each call creates a new Typeface from the font asset named by a string resource; unlisted
     * ids fall back to Roboto.
     */
    public static Typeface getFontTypeface(Context context, int languageId) {

        // Driving school screens always use the Roboto font
        if(context instanceof SchoolListActivity || context instanceof SchoolDetailActivity) {
            Logger.logInfo(AppUtils.class.getSimpleName() + "driving schools");
            return Typeface.createFromAsset(context.getAssets(),
                    context.getString(R.string.font_roboto_regular));

        }

        Typeface fontTypeface = null;
        switch (languageId) {
            case 1:
            case 84:
            case 86:
                //Gujarati
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_gujarati_regular));
                break;
            // This group includes id 4, which getLanguageName reports as Marathi; Hindi and
            // Marathi share the Devanagari font.
            case 2:
            case 4:
            case 6:
            case 11:
            case 14:
            case 16:
            case 22:
            case 24:
            case 26:
            case 28:
            case 30:
            case 32:
            case 34:
            case 36:
            case 39:
            case 41:
            case 43:
            case 49:
            case 51:
            case 53:
            case 55:
            case 57:
            case 59:
            case 61:
            case 63:
            case 65:
            case 67:
            case 69:
            case 71:
            case 73:
            case 75:
            case 89:
                //Hindi and marathi
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_devanagari_regular));
                break;
            case 8:
                //kannada
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_kannada_regular));
                break;
            case 18:
                //Odia
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_oriya_regular));
                break;
            case 10:
            case 13:
                //Telugu
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_telugu_regular));
                break;
            case 20:
            case 88:
                //Malayalam
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_malayalam_regular));
                break;
            case 38:
                //Bengali
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_bengali_regular));
                break;
            case 44:
            case 46:
                //Tamil
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_tamil_regular));
                break;
            case 48:
                //Punjabi
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_gurmukhi_regular));
                break;
            // These are the ids getLanguageName reports as English, except 90, which is not listed
            // and reaches the default, giving the same Roboto font.
            case 3:
            case 5:
            case 7:
            case 9:
            case 12:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
            case 29:
            case 31:
            case 33:
            case 35:
            case 37:
            case 40:
            case 42:
            case 45:
            case 47:
            case 50:
            case 52:
            case 54:
            case 56:
            case 58:
            case 60:
            case 62:
            case 64:
            case 66:
            case 68:
            case 70:
            case 72:
            case 74:
            case 76:
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_roboto_regular));
                break;
            // 78 is the other Marathi id in getLanguageName, so it also gets the Devanagari font.
            case 78:
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_noto_sans_devanagari_regular));
                break;
            default:
                fontTypeface = Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.font_roboto_regular));
                break;
        }

        return fontTypeface;

    }


    /**
     * Returns the stored UI mode string, replacing auto with the on or off string from the current
     * system night flag; if that flag is undefined, the auto string is returned unchanged.
     */
    public static String getNightModeSetting(Context context) {

        RtoPreferences mSession = new RtoPreferences(context);

        String nightModeSetting = mSession.getAppUiMode();


        if (nightModeSetting.equals(context.getResources().getString(R.string.auto))) {
            switch (context.getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {

                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're using the light theme
                    nightModeSetting = context.getString(R.string.off);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    // Night mode is active, we're using dark theme
                    nightModeSetting = context.getString(R.string.on);
                    break;
            }
        }

        return nightModeSetting;

    }

    /**
     * Prepend 'http://' if keyword  'http://' or 'https://' not exists in your web url
     *
     * @param url - current url
     * @return modified url
     */
    public static String ensureHttpScheme(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "http://" + url;
        }
        return url;
    }

    /**
     * Returns the app versionName
     *
     * @param context Context
     * @return Version name
     */

    public static String getVersionName(Context context) {
        // Stays empty if the package manager cannot find this app's own package.
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * Returns the app versionCode
     *
     * @param context Context
     * @return Version code
     */


    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }


    public static void hideKeyboard(Context context, View view) {
        // The view supplies the window token, so it must be attached to the window whose keyboard
        // should close; HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



    public static boolean isValidEmail(String target) {
        String emailPattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(target);

        return matcher.matches();
    }

    public static void logMap(String message, Map<String, String> keyValue) {

        // Logs one line per entry, in the map's iteration order, formatted as message: key:value.
        for (String key : keyValue.keySet()) {
            Logger.logInfo(message + ": " + key + ":" + keyValue.get(key));
        }

    }

    /**
     * Change tint of compound drawable (right)
     *
     * @param context  Context
     * @param textView TextView
     * @param color    color
     */
    public static void tintCompoundDrawable(Context context, TextView textView, int color) {
        Drawable[] drawables;

        // Index 2 of getCompoundDrawables is the right-hand drawable, and color is a colour
        // resource id; if there is no right drawable, setTint throws, the exception is caught and
        // printed, and the view is unchanged.
        try {
            if (textView.getCompoundDrawables() != null) {
                drawables = textView.getCompoundDrawables();
                drawables[2].setTint(context.getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setBackNavigationIcon(Context context, Toolbar toolbar) {

        // Relies on getNightModeSetting turning auto into on or off; if the system flag is
        // undefined, neither branch runs and the toolbar keeps its current icon.
        String nightMode = AppUtils.getNightModeSetting(context);

        if(nightMode.equals(context.getString(R.string.on))) {
            //Set white icon
            toolbar.setNavigationIcon(context.getResources().getDrawable(R.drawable.ic_arrow_back_white));
        } else if(nightMode.equals(context.getString(R.string.off))) {
            toolbar.setNavigationIcon(context.getResources().getDrawable(R.drawable.ic_arrow_back));
        }

    }


    public static void showLongSnackbar(Context context, View view, String message, int languageId) {
        Snackbar snackbar;

        // The long, short and anchored variants share the same styling: the snackbar background
        // colour, the language font from getFontTypeface, and up to three centred lines of text.
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_background_color));
        // snackbar_text is the Material library's id for the message TextView inside the snackbar
        // layout.
        TextView textView = (snackbar.getView().findViewById(R.id.snackbar_text));

        textView.setTypeface(AppUtils.getFontTypeface(context, languageId));
        textView.setTextColor(context.getResources().getColor(R.color.snackbar_text_color));
        textView.setMaxLines(3);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();

    }


    public static void showShortSnackbar(Context context, View view, String message, int languageId) {
        Snackbar snackbar;

        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_background_color));
        TextView textView = (snackbar.getView().findViewById(R.id.snackbar_text));

        textView.setTypeface(AppUtils.getFontTypeface(context, languageId));
        textView.setTextColor(context.getResources().getColor(R.color.snackbar_text_color));
        textView.setMaxLines(3);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();

    }




    public static void showSnackbarWithAction(Context context, View view, String message, int languageId, View keyboardView) {
        Snackbar snackbar;

        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_background_color));
        TextView textView = (snackbar.getView().findViewById(R.id.snackbar_text));

        textView.setTypeface(AppUtils.getFontTypeface(context, languageId));
        textView.setTextColor(context.getResources().getColor(R.color.snackbar_text_color));
        textView.setMaxLines(3);
        textView.setGravity(Gravity.CENTER);
        // Anchoring places the snackbar above keyboardView instead of at the bottom of the parent
        // found from view.
        snackbar.setAnchorView(keyboardView);
        snackbar.show();

    }



    public static void showSuccessSnackbar(Context context, View view, String message, int languageId) {
        Snackbar snackbar;

        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // Differs from showLongSnackbar only in its success background colour.
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_success_background_color));
        TextView textView = (snackbar.getView().findViewById(R.id.snackbar_text));

        textView.setTypeface(AppUtils.getFontTypeface(context, languageId));
        textView.setTextColor(context.getResources().getColor(R.color.snackbar_text_color));
        textView.setMaxLines(3);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();

    }


    /**
     * Sets the app-wide default through AppCompatDelegate; any value other than the on and off
     * strings, including auto, follows the system setting.
     */
    public static void setAppTheme(Context context, String theme) {

        if(theme.equals(context.getString(R.string.on))) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if(theme.equals(context.getString(R.string.off))) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

    }


    public static void vibrate(Context context, long duration) {

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Skips devices without vibration hardware; duration is in milliseconds.
        if (v.hasVibrator()) {
            v.vibrate(duration);
        }

    }

}
