/*
 * Loads driving-test questions from per-language SQLite question banks, decrypts the stored
 * question, option and answer text, and writes bookmark flags back. A language ID picks a database
 * file name and schema version from two switch tables, and getLanguageDatabase builds a
 * QuestionBankDatabase helper from them; each query then maps the caller's ID to the stored
 * languageId value through that helper's getLanguageId. Readers open a transaction, walk a cursor
 * into Question objects and log rather than rethrow exceptions, so a failure yields a partial or
 * empty list. prepareQuestionBank2 keeps bookmarks across a call to the helper's copyDatabase by
 * saving flagged IDs into a separate bookmark database first and reapplying them afterwards.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.RtoPreferences;
import app.database.QuestionBankDatabase;
import app.util.CipherUtil;

import com.symetra.rtoexam.PracticeActivity;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Option;
import com.symetra.rtoexam.model.Question;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class QuestionRepository {

    /**
     * Used for string resources, the app files directory and to build every database helper; the
     * constructor stores it as given.
     */
    Context context;

    public QuestionRepository(Context context) {
        this.context = context;
    }

    /**
     * Several IDs share one file: 84 and 86 give the same name as 1, and over thirty IDs give the
     * same name as 89. Any ID not listed returns null.
     */
    public static String getDatabaseName(int languageId) {
        String databaseName;
        switch (languageId) {
            case 1://Gujarati
            case 84:
            case 86:
                databaseName = "RTOGujarati.db";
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
                databaseName = "RTOHindi.db";
                break;
            // Separate case, but it returns the same file name as the long list just above.
            case 89:// Hindi
                databaseName = "RTOHindi.db";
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
                databaseName = "RTOEnglish.db";
                break;
            case 90:// English
                databaseName = "RTOEnglish.db";
                break;
            case 38:// Bengali
                databaseName = "RTOBengali.db";
                break;
            case 18: // Odia
                databaseName = "RTOOdia.db";
                break;
            case 10:// Telugu
            case 13:
                databaseName = "RTOTelugu.db";
                break;
            case 88:// Malayalam
            case 20:
                databaseName = "RTOMalayalam.db";
                break;
            case 48:// Punjabi
                databaseName = "RTOPunjabi.db";
                break;
            case 78:// Marathi
                databaseName = "RTOMarathi.db";
                break;
            case 4:
                databaseName = "RTOMarathi.db";
                break;
            case 44:// Tamil
            case 46:
                databaseName = "RTOTamil.db";
                break;

            case 8:// Kannada
                databaseName = "RTOKannada.db";
                break;
            // Unlisted IDs fall through to here and return null to callers such as
            // getLanguageDatabase and isDatabaseInstalled.
            default:
                databaseName = null;
                break;
        }
        return databaseName;
    }

    /**
     * Version passed to QuestionBankDatabase together with the file name; IDs that share a file
     * here share a version, e.g. 2 and 89 both get 3, and 1, 84 and 86 get 4. Every ID that
     * getDatabaseName names has a version here; any other ID keeps -1.
     */
    public static int getDatabaseVersion(int languageId) {
        int version = -1;
        switch (languageId) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 45:
            case 47:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 89:// Hindi
            case 90:// English
                version = 3;
                break;
            case 4:
            case 8:// Kannada
            case 10:// Telugu
            case 13:
            case 18: // Odia
            case 20:
            case 38:// Bengali
            case 44:// Tamil
            case 46:
            case 48:// Punjabi
            case 78:// Marathi
            case 88:// Malayalam
                version = 2;
                break;
            case 1:// Gujarati
            case 84:
            case 86:
                version = 4;
                break;
        }
        return version;
    }

    /**
     * Returns a new helper on each call; nothing is cached.
     */
    public RtoDatabaseHelper getBookmarkDatabase(Context context) {
        return new RtoDatabaseHelper(context);
    }

    /**
     * Builds a new helper on each call from the file name and version of the two tables above.
     * Methods in this class call it twice, once for the handle and once for getLanguageId, so each
     * call gets a separate helper instance.
     */
    public QuestionBankDatabase getLanguageDatabase(int languageId, Context ctx) {
        return new QuestionBankDatabase(ctx,
                getDatabaseName(languageId),
                null,
                getDatabaseVersion(languageId));
    }
    /**
     * Method to fetch all Question Set from Database for a given Language ID
     *
     * @return ArrayList<Question> : List of All Questions along with Option List
     */
    public ArrayList<Question> getAllQuestions2(int languageId, PracticeActivity.PracticeFilter filter) {
        ArrayList<Question> resultList = new ArrayList<>();

        // Key text is these four string resources joined in this fixed order; every reader in this
        // class builds it the same way and passes it through CipherUtil.deriveKey for each value
        // it decrypts, so changing any resource or the order changes the derived key.
        String encKey = context.getString(R.string.traffic_sign_stop)
                + context.getString(R.string.traffic_sign_right_turn)
                + context.getString(R.string.traffic_sign_left_turn)
                + context.getString(R.string.traffic_sign_go);

        // The handle is opened with the caller's ID before languageId is overwritten, so the
        // caller's ID picks the file while the WHERE clause uses the value returned by
        // getLanguageId.
        SQLiteDatabase db = getLanguageDatabase(languageId, context)
                .getReadableDatabase();
        languageId = getLanguageDatabase(languageId, context).getLanguageId(languageId);
        try {
            // Groups this query and each loadOptions query on the same handle in one transaction;
            // endTransaction in finally closes it whether or not an exception escapes.
            db.beginTransaction();
            StringBuilder query = new StringBuilder();
            query.append("SELECT ");
            query.append("questionId").append(',');
            query.append("question").append(',');
            query.append("questionType").append(',');
            query.append("imageUrl").append(',');
            query.append("correctAnswer").append(',');
            query.append("isBookmarked");
            query.append(" FROM ").append("rto_question");
            // The mapped language is always the first bind value; each filter below adds its
            // placeholders in the same order as its values go into params, so positional binding
            // lines up.
            query.append(" WHERE ").append("languageId").append(" = ?");

            ArrayList<String> params = new ArrayList<>();

            params.add(String.valueOf(languageId));
            // All adds no clause; TrafficSign keeps five questionType values, Question keeps
            // three, and Bookmarked keeps rows whose isBookmarked text is TRUE.
            switch (filter) {
                case All:
                    break;
                case TrafficSign:
                    query.append(" AND ");
                    query.append('(').append("questionType").append(" = ?");
                    query.append(" OR ").append("questionType").append(" = ?");
                    query.append(" OR ").append("questionType").append(" = ?");
                    query.append(" OR ").append("questionType").append(" = ?");
                    query.append(" OR ").append("questionType").append(" = ?");
                    query.append(')');
                    params.add("Sign");
                    params.add("S_Description");
                    params.add("NS_Reference");
                    params.add("NS_Ref_Read");
                    params.add("S_Image");
                    break;
                case Question:
                    query.append(" AND ");
                    query.append('(').append("questionType").append(" = ?");
                    query.append(" OR ").append("questionType").append(" = ?");
                    query.append(" OR ").append("questionType").append(" = ?");
                    query.append(')');
                    params.add("NoSign");
                    params.add("NS_Reading");
                    params.add("NS_Description");
                    break;
                case Bookmarked:
                    query.append(" AND ").append("isBookmarked").append(" = ?");
                    params.add("TRUE");
                    break;
            }

            // Chapter ordering applies only when the mapped ID is 43, 1, 42, 41 or 7: known
            // chapters rank 1 to 9, any other chapter ranks 11, and ties fall back to the order
            // column. For example, a Cautionary row (2) sorts before a Traffic row (4) whatever
            // their order values.
            if (languageId == 43 || languageId == 1 || languageId == 42 || languageId == 41 || languageId ==7) {
                query.append(" Order by case when chapter = 'Mandatory' then 1")
                        .append(" when chapter = 'Cautionary' then 2")
                        .append(" when chapter = 'Informatory' then 3")
                        .append(" when chapter = 'Traffic' then 4")
                        .append(" when chapter = 'Police Related' then 5")
                        .append(" when chapter = 'Driver' then 6")
                        .append(" when chapter = 'Road Related' then 7")
                        .append(" when chapter = 'Rules' then 8")
                        .append(" when chapter = 'General' then 9")
                        .append(" else 11 end asc, `order`");
            }
                // Bind values are passed in the order they were added to params.
                Cursor c = db.rawQuery(query.toString()
                        , params.toArray(new String[params.size()]));
            if (c != null) {
                // moveToFirst is false on an empty result, so the list stays empty.
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        int questionId = c.getInt(c.getColumnIndex("questionId"));
                        // Each row becomes a Question holding id, decrypted question text, type,
                        // image, correct answer number, the options from loadOptions on the same
                        // handle, and a bookmark flag that is true when the column text is TRUE in
                        // any case. A NULL isBookmarked would throw on equalsIgnoreCase and end
                        // the loop.
                        resultList
                                .add(new Question(
                                        c.getInt(c.getColumnIndex("questionId")),
                                        CipherUtil.decrypt(
                                                new CipherUtil.EncryptedText(c.getString(c.getColumnIndex("question"))),
                                                CipherUtil.deriveKey(encKey)),
                                        c.getString(c.getColumnIndex("questionType")),
                                        c.getString(c.getColumnIndex("imageUrl")),
                                        c.getInt(c.getColumnIndex("correctAnswer")),
                                        loadOptions(
                                                db,
                                                c.getInt(c.getColumnIndex("questionId")),
                                                encKey
                                        ),
                                        c.getString(c.getColumnIndex("isBookmarked"))
                                                .equalsIgnoreCase("TRUE")
                                ));
                        c.moveToNext();
                    }
                    c.close();
                }
            }
            // Runs only if every row was read without an exception.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception, such as a failed decrypt on one row, stops the whole loop; the caller
            // gets the rows added so far rather than an error.
            Logger.logInfo("Error in getAllQuestions(): " + e.getMessage());
        } finally {
            db.endTransaction();
        }
        return resultList;
    }

    /**
     * Load Options for the given Question
     *
     * @param database : SQLite DB insatnce
     * @param questionId : ID of the Question, for which Options are required
     * @param key : Key
     * @return : List of Options
     */
    private ArrayList<Option> loadOptions(SQLiteDatabase database, int questionId, String key) {
        // Queries on the caller's handle, so it runs inside the caller's transaction. The key is
        // the raw resource text and is derived again for every option. Results are returned in the
        // order SQLite yields them, since the query has no ORDER BY.
        ArrayList<Option> options = new ArrayList<>();
        try {
            // The question ID is bound as its decimal string.
            Cursor cursor = database.rawQuery("SELECT option,optionType,imageUrl FROM rto_options WHERE questionId = ?",
                    new String[]{questionId + ""});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // Per-row guard: an option that fails to decrypt is logged and skipped, so
                        // the list can be shorter than the stored options for that question.
                        try {
                            options.add(new Option(
                                    CipherUtil.decrypt(
                                            new CipherUtil.EncryptedText(cursor.getString(cursor.getColumnIndex("option"))),
                                            CipherUtil.deriveKey(key)
                                    ),
                                    cursor.getString(cursor.getColumnIndex("optionType")),
                                    cursor.getString(cursor.getColumnIndex("imageUrl"))
                            ));
                        } catch (Exception e) {
                            Logger.logInfo("Error in getOptions: " + e.getMessage());
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // A failure outside a single row, such as in the query, returns whatever options were
            // collected, possibly none.
            Logger.logInfo("Error in generating options: " + e.getMessage());
        }
        return options;
    }

    /**
     * Picks up to limit random questions for one language. Both the mapped ID and limit are
     * written into the SQL text, so rawQuery receives no bind arguments.
     */
    public ArrayList<Question> getRandomQuestions(int languageID, int limit) {
        String encKey = context.getString(R.string.traffic_sign_stop)
                + context.getString(R.string.traffic_sign_right_turn)
                + context.getString(R.string.traffic_sign_left_turn)
                + context.getString(R.string.traffic_sign_go);
        ArrayList<Question> resultList = new ArrayList<>();
        // Holds the ID of the last row read, so the crash report in the catch names the row being
        // processed; it stays 0 if the failure comes before the first row.
        int questionId = 0;
        SQLiteDatabase db = getLanguageDatabase(languageID, context).getReadableDatabase();
        languageID = getLanguageDatabase(languageID, context).getLanguageId(languageID);
        try {
            db.beginTransaction();
            // ORDER BY random() with LIMIT returns a random subset, e.g. limit 20 yields at most
            // 20 rows, or fewer if the language has fewer questions.
            Cursor c = db.rawQuery("SELECT " +
                            "questionId" + "," +
                            "question" + "," +
                            "questionType" + "," +
                            "imageUrl" + "," +
                            "correctAnswer" + "," +
                            "isBookmarked" +
                    " FROM " + "rto_question" +
                    " WHERE " + "languageId" + " = " + languageID +
                    " ORDER BY random() " +
                    " LIMIT " + limit, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        questionId = c.getInt(c.getColumnIndex("questionId"));
                        // Same row-to-Question mapping as getAllQuestions2, including options
                        // loaded on the same handle.
                        resultList
                                .add(new Question(
                                        c.getInt(c.getColumnIndex("questionId")),
                                        CipherUtil.decrypt(
                                                new CipherUtil.EncryptedText(c.getString(c.getColumnIndex("question"))),
                                                CipherUtil.deriveKey(encKey)),
                                        c.getString(c.getColumnIndex("questionType")),
                                        c.getString(c.getColumnIndex("imageUrl")),
                                        c.getInt(c.getColumnIndex("correctAnswer")),
                                        loadOptions(
                                                db,
                                                c.getInt(c.getColumnIndex("questionId")),
                                                encKey
                                        ),
                                        c.getString(c.getColumnIndex("isBookmarked"))
                                                .equalsIgnoreCase("TRUE")
                                ));
                        c.moveToNext();
                    }
                    c.close();
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The crash report gets the last question ID plus the message; when the message is
            // null, a fixed text is sent and nothing is logged.
            if (e.getMessage() != null) {
                CrashReporter.Companion.setExamException(questionId + " " + e.getMessage());
                Logger.logInfo("Error in generateExamQuestionSet(): " + e.getMessage());
            } else {
                CrashReporter.Companion.setExamException("Error message is null.");
            }
        } finally {
            db.endTransaction();
        }

        // Shuffles again in memory after the random SQL order; an empty list is returned as is.
        if (resultList.size() > 0) {
            Collections.shuffle(resultList);
        }
        return resultList;
    }

    /**
     * Method to fetch all Sign Question Set from Database for a given Language ID
     *
     * @return ArrayList<Question> : List of All Sign Questions
     */
    public ArrayList<Question> getAllSignQuestions2(int languageID, boolean includeOnly_BOOK_MARKED) {
        // Returns sign-type questions as Questions built from id, position, image, decrypted
        // answer and bookmark flag, optionally limited to bookmarked rows.
        ArrayList<Question> resultList = new ArrayList<>();

        String encKey =
                context.getString(R.string.traffic_sign_stop)
                        + context.getString(R.string.traffic_sign_right_turn)
                        + context.getString(R.string.traffic_sign_left_turn)
                        + context.getString(R.string.traffic_sign_go);
        SQLiteDatabase db = getLanguageDatabase(languageID, context).getReadableDatabase();
        languageID = getLanguageDatabase(languageID, context).getLanguageId(languageID);
        try {
            db.beginTransaction();

            // Bind order is mapped language, the three sign types, then TRUE only in bookmarked
            // mode, matching the placeholders appended below.
            final ArrayList<String> params = new ArrayList<>();
            params.add(String.valueOf(languageID));
            params.add("Sign");
            params.add("S_Description");
            params.add("S_Image");
            //Query for getting sign image as question
            if (includeOnly_BOOK_MARKED)
                params.add("TRUE");
            StringBuilder query = new StringBuilder();
            // The answer column depends on the type: Sign takes the correct option's text, while
            // S_Description and S_Image take the option text from rto_description for the same
            // question through a scalar subquery.
            query.append("SELECT qst.*, CASE questionType WHEN 'Sign' THEN opt.option WHEN 'S_Description' THEN (SELECT des.option FROM rto_description AS des WHERE des.questionId = qst.`questionId`) WHEN 'S_Image' THEN (SELECT des.option FROM rto_description AS des WHERE des.questionId = qst.`questionId`) END AS answer, ");
            // Sign and S_Description show the question's own image; S_Image shows the correct
            // option's image.
            query.append("CASE questionType WHEN 'Sign' THEN qst.imageUrl WHEN 'S_Description' THEN qst.imageUrl WHEN 'S_Image' THEN opt.imageUrl END as image");
            query.append(" FROM `rto_question` AS qst");
            // The join on correctAnswer equal to optionNo keeps only questions whose correct
            // option row exists.
            query.append(" INNER JOIN rto_options opt ON qst.`questionId` = opt.`questionId` AND qst.`correctAnswer` = opt.`optionNo`");
            query.append(" WHERE qst.languageId = ? AND (");
            query.append("qst.questionType = ?");
            query.append(" OR qst.questionType = ?");
            query.append(" OR qst.questionType = ?)");
            // Bookmarked mode adds the flag filter; otherwise rows are grouped by image, so
            // questions sharing an image come back as one row, with SQLite taking the other
            // columns from one row of each group.
            query.append(includeOnly_BOOK_MARKED ? " AND qst.isBookmarked = ?" : "Group by image");

            // Chapter ordering here applies when the mapped ID is 43, 1, 42, 5 or 7, and follows
            // either the bookmark filter or the GROUP BY.
            if (languageID == 43 || languageID ==1 || languageID == 42 || languageID == 5 || languageID == 7) {
                query.append(" Order by case when chapter = 'Mandatory' then 1")
                        .append(" when chapter = 'Cautionary' then 2")
                        .append(" when chapter = 'Informatory' then 3")
                        .append(" when chapter = 'Traffic' then 4")
                        .append(" when chapter = 'Police Related' then 5")
                        .append(" when chapter = 'Driver' then 6")
                        .append(" when chapter = 'Road Related' then 7")
                        .append(" when chapter = 'Rules' then 8")
                        .append(" when chapter = 'General' then 9")
                        .append(" else 11 end asc, `order`");
            }

            Cursor c = db.rawQuery(query.toString()
                    , params.toArray(new String[params.size()]));
            if (c != null) {
                if (c.moveToFirst()) {
                    // 1-based position in the returned order, e.g. the third row gets 3.
                    int count = 1;
                    while (!c.isAfterLast()) {
                        // Logs each question ID at warning level.
                        Logger.logWarning("RTO-Gujarati-->"+c.getInt(c.getColumnIndex("questionId")));
                        // Only the answer is decrypted; the image path is stored as read.
                        resultList
                                .add(new Question(
                                        c.getInt(c.getColumnIndex("questionId")),
                                        count,
                                        c.getString(c.getColumnIndex("image")),
                                        CipherUtil.decrypt(
                                                new CipherUtil.EncryptedText(c.getString(c.getColumnIndex("answer"))),
                                                CipherUtil.deriveKey(encKey)),
                                        c.getString(c.getColumnIndex("isBookmarked"))
                                                .equalsIgnoreCase("TRUE")
                                ));
                        c.moveToNext();
                        count++;
                    }
                    c.close();
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception ends the loop and returns the rows built so far.
            Logger.logInfo("Error in getAllSignQuestions(): " + e.getMessage());
        } finally {
            db.endTransaction();
        }
        return resultList;
    }

    /**
     * Method to fetch all No-Sign Question Set from Database for a given Language ID
     *
     * @return ArrayList<Questions> : List of All No-Sign Questions
     */
    public ArrayList<Question> getAllNoSignQuestions2
    (int languageID, boolean includeOnly_BOOK_MARKED) {

        // Returns non-sign questions, each with decrypted question text and a formatted answer
        // string, optionally only bookmarked ones.
        ArrayList<Question> resultList = new ArrayList<>();

        String encKey = context.getString(R.string.traffic_sign_stop) + context.getString(R.string.traffic_sign_right_turn)
                + context.getString(R.string.traffic_sign_left_turn) + context.getString(R.string.traffic_sign_go);
        SQLiteDatabase db = getLanguageDatabase(languageID, context).getReadableDatabase();
        // Mapped ID kept in its own variable; the parameter keeps the caller's value.
        int languageIdDb = getLanguageDatabase(languageID, context).getLanguageId(languageID);
        try {
            db.beginTransaction();
            final ArrayList<String> params = new ArrayList<>();
            // Bind order is mapped language, five types, then TRUE only in bookmarked mode.
            params.add(String.valueOf(languageIdDb));

            params.add("NoSign");
            params.add("NS_Reading");
            params.add("NS_Reference");
            params.add("NS_Ref_Read");
            params.add("NS_Description");

            if (includeOnly_BOOK_MARKED)
                params.add("TRUE");

            //Query for getting reading as question
            Cursor c = db.rawQuery("SELECT qst.*, " +
                            "CASE questionType WHEN 'NoSign' THEN opt.option WHEN 'NS_Reference' THEN opt.option " +
                            "WHEN 'NS_Reading' THEN (SELECT GROUP_CONCAT(opt2.option, '@@') FROM rto_options AS opt2 WHERE opt2.QuestionId = qst.questionId AND opt2.optionNo != opt.optionNo) || '@@' || opt.option " +
                            "WHEN 'NS_Ref_Read' THEN (SELECT GROUP_CONCAT(opt2.option, '@@') FROM rto_options AS opt2 WHERE opt2.QuestionId = qst.questionId AND opt2.optionNo != opt.optionNo) || '@@' || opt.option " +
                            "WHEN 'NS_Description'" +
                            " THEN (SELECT des.option FROM rto_description AS des WHERE des.questionId = qst.`questionId`)" +
                            " END AS answer" +
                            " FROM `rto_question` AS qst" +
                            " INNER JOIN rto_options opt ON qst.`questionId` = opt.`questionId` AND qst.`correctAnswer`= opt.`optionNo`" +
                            " WHERE qst.languageId = ? AND (qst.questionType = ?" +
                            " OR qst.questionType = ?" +
                            " OR qst.questionType = ?" +
                            " OR qst.questionType = ?" +
                            " OR qst.questionType = ?" +
                            ")" + (includeOnly_BOOK_MARKED ?
                            " AND qst.isBookmarked = ?" : ""),
                    params.toArray(new String[params.size()]));
            if (c != null) {
                if (c.moveToFirst()) {
                    // 1-based position; it grows for every row, including rows dropped by the
                    // inner catch, so if row 2 fails the next question added gets index 3.
                    int index = 1;
                    while (!c.isAfterLast()) {
                        // Per-row guard: a row whose decrypt or split fails is logged and skipped
                        // while the loop continues.
                        try {
                            String ans = "";
                            if (c.getString(c.getColumnIndex("questionType")).equalsIgnoreCase("NoSign") ||
                                    c.getString(c.getColumnIndex("questionType")).equalsIgnoreCase("NS_Description") ||
                                    c.getString(c.getColumnIndex("questionType")).equalsIgnoreCase("NS_Reference")) {
                                // Single-answer types wrap the decrypted answer in the ans_sort_
                                // format string.
                                ans = context.getString(R.string.ans_sort_, CipherUtil.decrypt(
                                        new CipherUtil.EncryptedText(c.getString(c.getColumnIndex("answer"))),
                                        CipherUtil.deriveKey(encKey)));
                            } else if (c.getString(c.getColumnIndex("questionType")).equalsIgnoreCase("NS_Reading") ||
                                    c.getString(c.getColumnIndex("questionType")).equalsIgnoreCase("NS_Ref_Read")) {
                                // the last part of the concatenated answer is the correct option
                                String[] ansArr = c.getString(c.getColumnIndex("answer")).split("@@");
                                String nAns = "";
                                // Each segment before the last is decrypted on its own and written
                                // as a line starting with a dash, e.g. A@@C@@B becomes two lines
                                // for A and C. Splitting assumes no stored encrypted value
                                // contains @@.
                                for (int x = 0; x < ansArr.length - 1; x++) nAns += "- " + CipherUtil.decrypt(
                                        new CipherUtil.EncryptedText(ansArr[x]), CipherUtil.deriveKey(encKey)) + "\n";
                                // The last segment, the correct option, is decrypted and wrapped
                                // in the ans_sort_ format after those lines.
                                ans = nAns + context.getString(R.string.ans_sort_, CipherUtil.decrypt(
                                        new CipherUtil.EncryptedText(ansArr[ansArr.length - 1]), CipherUtil.deriveKey(encKey)));
                            }
                            // Built from id, position, decrypted question, image, formatted answer
                            // and bookmark flag.
                            resultList
                                    .add(new Question(
                                            c.getInt(c.getColumnIndex("questionId")),
                                            index,
                                            CipherUtil.decrypt(
                                                    new CipherUtil.EncryptedText(c.getString(c.getColumnIndex("question"))),
                                                    CipherUtil.deriveKey(encKey)),
                                            c.getString(c.getColumnIndex("imageUrl")),
                                            ans,
                                            c.getString(c.getColumnIndex("isBookmarked"))
                                                    .equalsIgnoreCase("TRUE")
                                    ));
                            Logger.logWarning("RTO-Gujarati-->"+c.getInt(c.getColumnIndex("questionId")));
                        } catch (Exception e) {
                            Logger.logInfo("Error in getAllNoSignQuestions: " + e.getMessage());
                        }
                        c.moveToNext();
                        index++;
                    }
                    c.close();
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.logInfo("Error in getAllNoSignQuestions(): " + e.getMessage());
        } finally {
            db.endTransaction();
        }
        return resultList;
    }

    /**
     * Asks for at most one matching row, so the result is true as soon as any question of the
     * mapped language has isBookmarked TRUE.
     */
    public boolean hasBookmarks(int languageID) {
        SQLiteDatabase db = getLanguageDatabase(languageID, context)
                .getReadableDatabase();
        languageID = getLanguageDatabase(languageID, context).getLanguageId(languageID);
        Cursor c = db.query("rto_question",
                new String[]{"questionId"},
                "languageId" + " = ? AND " + "isBookmarked" + " = ?",
                new String[]{String.valueOf(languageID), "TRUE"}, null, null, null, "1");
        boolean hasData = false;
        if (c != null) {
            if (c.moveToFirst()) {
                c.close();
                hasData = true;
            }
        }
        return hasData;
    }

    /**
     * Copies the IDs of every question flagged TRUE in the language bank into rto_bookmark_log of
     * the given database, keyed by the mapped language ID. The query does not filter by
     * languageId, so flags for any language in that file are collected. Nothing is done when db is
     * null.
     */
    private void saveBookmarks(SQLiteDatabase db, int languageID) {
        if (db != null) {
            QuestionBankDatabase dbHelper = getLanguageDatabase(languageID, context);
            SQLiteDatabase dbT = dbHelper.getWritableDatabase();
            Cursor c = dbT.query("rto_question",
                    new String[]{"questionId",
                            "languageId"},
                    "isBookmarked" + " = ?",
                    new String[]{"TRUE"}, null, null, null);
            String bookMarkedQuestions = "";
            // Stays 0 when no rows are flagged, but in that case nothing is written.
            int lId = 0;
            if (c != null) {
                if (c.moveToFirst()) {
                    StringBuilder bMQs = new StringBuilder();
                    lId = dbHelper.getLanguageId(languageID);
                    // Builds a comma-joined list, e.g. IDs 12, 40 and 77 give "12,40,77,".
                    while (!c.isAfterLast()) {
                        bMQs.append(c.getInt(c.getColumnIndex("questionId")));
                        bMQs.append(",");
                        c.moveToNext();
                    }
                    bookMarkedQuestions = bMQs.toString();
                    c.close();
                }
            }
            if (!bookMarkedQuestions.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("languageId", lId);
                // The substring drops the trailing comma, giving "12,40,77".
                values.put("bookmarkedQuestionIds",
                        bookMarkedQuestions.substring(0, bookMarkedQuestions.length() - 1));
                // REPLACE overwrites a row that conflicts on a unique key instead of failing the
                // insert.
                db.insertWithOnConflict("rto_bookmark_log", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /**
     * Reads the ID list saved for the mapped language from the bookmark database, sets
     * isBookmarked to TRUE for those rows in the language bank, then deletes the log entry.
     * Restoring only sets TRUE; questions not in the list keep the flag already in the bank.
     */
    private void restoreBookmarks(SQLiteDatabase db, int languageID) {
        QuestionBankDatabase languageHelper = getLanguageDatabase(languageID, context);
        SQLiteDatabase langDB = languageHelper.getReadableDatabase();
        languageID = getLanguageDatabase(languageID, context).getLanguageId(languageID);
        Cursor c = db.query("rto_bookmark_log",
                new String[]{"bookmarkedQuestionIds"},
                "languageId" + " = ?",
                new String[]{
                        languageID + ""
                }, null, null, null, "1");
        String questionIds = "";
        if (c != null) {
            if (c.moveToFirst()) {
                questionIds = c.getString(c.getColumnIndex("bookmarkedQuestionIds"));
                c.close();
            }
        }
        // The stored comma list is placed inside IN (...) as is, e.g. IN (12,40,77).
        if (!questionIds.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("isBookmarked", "TRUE");
            langDB.update("rto_question", values,
                    "questionId" + " IN (" + questionIds + ")",
                    null);
        }
        // Runs even when nothing was found, so the log holds no entry for this language
        // afterwards.
        db.delete("rto_bookmark_log",
                "languageId" + " = ?",
                new String[]{
                        languageID + ""
                });
    }

    /**
     * Order matters: saveBookmarks reads flags from the bank before copyDatabase runs, and
     * restoreBookmarks reapplies them to the bank present afterwards. An exception is only logged;
     * if it comes before restore, the saved log row stays for a later run.
     */
    public void prepareQuestionBank2(int languageId) {
        SQLiteDatabase db = getBookmarkDatabase(context).getWritableDatabase();
        try {
            saveBookmarks(db, languageId);
            String dbName = getDatabaseName(languageId);
            QuestionBankDatabase dbhelper = getLanguageDatabase(languageId, context);
            dbhelper.copyDatabase(dbName, context);
            restoreBookmarks(db, languageId);
        } catch (Exception e) {
            Logger.logInfo("Error in prepareQuestionBank(): " + e.getMessage());
        }
    }

    /**
     * Checks only that the file exists under the app's databases directory (parent of the files
     * directory), not its contents; hasCompleteQuestionBank adds row-count checks.
     */
    public boolean isDatabaseInstalled(int languageId) {
        String dbName = getDatabaseName(languageId);
        String dbPath = context.getFilesDir().getParent() + "/databases/" + dbName;
        File dbFile = new File(dbPath);
        return dbFile.exists();
    }

    /**
     * The bank is chosen from the language ID stored in RtoPreferences, not passed in, and the row
     * is matched by questionId alone. The flag is stored as TRUE or FALSE text, which the readers
     * above compare ignoring case. An unknown ID updates no rows and raises no error.
     */
    public void setBookmarked(int questionId, boolean isBookmarked) {
        SQLiteDatabase db = getLanguageDatabase(new RtoPreferences(context).getLanguageId(), context)
                .getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isBookmarked", isBookmarked ? "TRUE" : "FALSE");
        db.update("rto_question", contentValues, "questionId" + " = ?",
                new String[]{String.valueOf(questionId)});
    }

    /**
     * Returns false if the file is missing; otherwise both whole-table row counts must equal the
     * fixed pair for the ID's group, e.g. 1020 questions and 3570 options for the group holding 2
     * and 89. Counts cover the full tables, not only the mapped language, and any unlisted ID
     * returns false.
     */
    public boolean hasCompleteQuestionBank(int languageId) {
        if (!isDatabaseInstalled(languageId)) {
            return false;
        }
        SQLiteDatabase db = getLanguageDatabase(languageId, context).getWritableDatabase();
        switch (languageId) {
            // The same pairs apply to every ID in a case group, as each group shares one file in
            // getDatabaseName.
            case 78:// Marathi
            case 4:
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 428L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 1284L) {
                    return true;
                }
                // A mismatch in either count breaks out of the switch and returns false.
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
            case 89:// Hindi
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 1020L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 3570L) {
                    return true;
                }
                break;
            case 1:// Gujarati
            case 86:
            case 84:
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 683L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 2049L) {
                    return true;
                }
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
            case 90:// English
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 1016L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 3548L) {
                    return true;
                }
                break;
            case 88:// Malayalam
            case 20:
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 209L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 627L) {
                    return true;
                }
                break;
            case 8:// Kannada
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 204L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 612L) {
                    return true;
                }
                break;
            case 38:// Bengali
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 186L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 558L) {
                    return true;
                }
                break;
            case 18:// Odia
            case 48:// Punjabi
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 230L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 690L) {
                    return true;
                }
                break;
            case 10:// Telugu
            case 13:
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 412L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 1648L) {
                    return true;
                }
                break;
            case 44:// Tamil
            case 46:
                if (DatabaseUtils.queryNumEntries(db, "rto_question") == 238L
                        && DatabaseUtils.queryNumEntries(db, "rto_options") == 714L) {
                    return true;
                }
                break;
        }
        // Reached for unlisted IDs and for every count mismatch.
        return false;
    }
}
