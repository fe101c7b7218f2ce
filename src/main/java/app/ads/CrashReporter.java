/*
 * Holds one Firebase Crashlytics instance, fetched in the static initializer, and attaches user
 * and context keys to crash reports through the CrashKeys object exposed as Companion.
 * initCrashKeys reads the user id, city and language id from RtoPreferences and looks up the state
 * name through RtoDatabaseHelper. It writes these as custom keys and clears the driving school and
 * screen keys. The other setters each write one key, and setState and setLanguage also clear the
 * city.
 */
package app.ads;

import android.content.Context;

import app.db.RtoDatabaseHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {

    public static final CrashKeys Companion = new CrashKeys();
    private static final FirebaseCrashlytics crashlytics;

    public static final FirebaseCrashlytics getCrashlytics() {
        return crashlytics;
    }

    static {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        crashlytics = instance;
    }

    public static final class CrashKeys {


        public final void initCrashKeys(Context context) {

            RtoPreferences sessionManager = new RtoPreferences(context);
            RtoDatabaseHelper databaseHelper = new RtoDatabaseHelper(context);


            // The user id and city are written only when the stored value is non-null.
            if(sessionManager.getWebUserId() != null) {
                CrashKeys crashKeys = CrashReporter.Companion;
                String webUserId = sessionManager.getWebUserId();
                crashKeys.setUserId(webUserId);
            }

            if(sessionManager.getCity() != null) {
                CrashKeys crashKeys = CrashReporter.Companion;
                String city = sessionManager.getCity();
                crashKeys.setCity(city);
            }

            // The state name and the language name are both derived from the stored language id:
            // the state from the database helper, the language from AppUtils.getLanguageName.
            String value = databaseHelper.getStateNameForLanguage(sessionManager.getLanguageId());
            this.setState(value);
            value = AppUtils.getLanguageName(sessionManager.getLanguageId());
            this.setLanguage(value);
            this.setDrivingSchool("");
            this.setScreen("");

        }


        public final void setExamException(String examNewQuestionException) {
            CrashReporter.getCrashlytics().setCustomKey("exam_new_question_exception", examNewQuestionException);
        }


        /**
         * Every state change also resets the city key to an empty string, as setLanguage does.
         */
        public final void setState(String stateName) {
            CrashReporter.getCrashlytics().setCustomKey("state", stateName);
            this.setCity("");
        }


        public final void setScreen(String screen) {
            CrashReporter.getCrashlytics().setCustomKey("screen", screen);
        }


        public final void setCity(String cityName) {
            CrashReporter.getCrashlytics().setCustomKey("city", cityName);
        }



        public final void setLanguage(String languageName) {
            CrashReporter.getCrashlytics().setCustomKey("language", languageName);
            this.setCity("");
        }

        public final void setUserId(String userId) {
            CrashReporter.getCrashlytics().setUserId(userId);
        }

        /**
         * Private, so instances can only be made inside CrashReporter, which creates Companion.
         */
        private CrashKeys() {
        }

        public final void setDrivingSchool(String drivingSchoolName) {
            CrashReporter.getCrashlytics().setCustomKey("driving_school", drivingSchoolName);
        }

    }
}
