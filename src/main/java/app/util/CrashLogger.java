/*
 * Sets the Firebase Crashlytics user id and custom keys that describe the user's current context,
 * through the CrashKeys instance exposed as the static keys field. initCrashKeys reads preferences
 * and the database, then applies user id, city, state and language, plus blank school and screen
 * keys, 200 ms later on the main looper. The other setters let callers update single keys as they
 * change.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads.AppUtils;
import app.ads.RtoPreferences;
import app.database.RtoDatabaseHelper;

public abstract class CrashLogger {
    /**
     * Resolved once when the class loads and shared by every setter.
     */
    private static final FirebaseCrashlytics crashlytics;
    public static final CrashLogger.CrashKeys keys = new CrashLogger.CrashKeys();

    static {
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    public static final FirebaseCrashlytics getCrashlytics() {
        return crashlytics;
    }

    public static final class CrashKeys {
        private CrashKeys() {
        }

        /**
         * Only user id and city are skipped when null. State and language are always written, and
         * driving school and screen are reset to empty strings. setState and setLanguage each also
         * write an empty city key.
         */
        private final void applyCrashKeys(final RtoPreferences prefs, RtoDatabaseHelper db) {
            if (prefs.getWebUserId() != null) {
                setUserId(prefs.getWebUserId());
            }

            if (prefs.getCity() != null) {
                setCity(prefs.getCity());
            }

            this.setState(db.getStateNameForLanguage(prefs.getLanguageId()));
            this.setLanguage(AppUtils.getLanguageName(prefs.getLanguageId()));
            this.setDrivingSchool("");
            this.setScreen("");
        }

        public final void setUserId(String userId) {
            CrashLogger.getCrashlytics().setUserId(userId);
        }

        public final void setCity(String cityName) {
            CrashLogger.getCrashlytics().setCustomKey("city", cityName);
        }

        public final void setDrivingSchool(String drivingSchoolName) {
            CrashLogger.getCrashlytics().setCustomKey("driving_school", drivingSchoolName);
        }

        public final void setLanguage(String languageName) {
            CrashLogger.getCrashlytics().setCustomKey("language", languageName);
            this.setCity("");
        }

        public final void setState(String stateName) {
            CrashLogger.getCrashlytics().setCustomKey("state", stateName);
            this.setCity("");
        }

        public final void setScreen(String screen) {
            CrashLogger.getCrashlytics().setCustomKey("screen", screen);
        }

        public final void setExamException(String examNewQuestionException) {
            CrashLogger.getCrashlytics().setCustomKey("exam_new_question_exception", examNewQuestionException);
        }

        /**
         * The preferences and database helper are created now but read only when the posted task
         * runs 200 ms later. If posting the task throws, language, school and screen keys are
         * written directly and the stack trace is printed.
         */
        public final void initCrashKeys(final Context context) {
            final RtoPreferences prefs = new RtoPreferences(context);
            final RtoDatabaseHelper db = new RtoDatabaseHelper(context);

            try {
                (new Handler(Looper.getMainLooper())).postDelayed((Runnable) (new Runnable() {
                    public final void run() {
                        applyCrashKeys(prefs, db);
                    }
                }), 200L);
            } catch (Exception exception) {
                this.setLanguage(AppUtils.getLanguageName(prefs.getLanguageId()));
                this.setDrivingSchool("");
                this.setScreen("");
                exception.printStackTrace();
            }

        }
    }
}
