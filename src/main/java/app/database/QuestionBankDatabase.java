/*
 * Gives each supported language id its own SQLite question bank, which is copied from an asset
 * file and then read back as decrypted Question and Option objects for exams, lists and bookmarks.
 * The static LanguageDatabases table maps a language id to an asset file name and a schema
 * version, and getLanguageId maps the same id to the languageId value stored in the rows. Every
 * read builds a helper for the language's file, opens it, and decrypts text with a key built from
 * four string resources. prepareQuestionBank2 must run in order: save bookmarks into a separate
 * log database, overwrite the file from assets, then write the bookmarks back. isDatabaseComplete
 * checks the copy by counting rows.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.RtoPreferences;
import app.util.CipherUtil;

import com.symetra.rtoexam.PracticeActivity.PracticeFilter;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Option;
import com.symetra.rtoexam.model.Question;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class QuestionBankDatabase extends SQLiteOpenHelper {

	/**
	 * One shared, stateless lookup object used by every instance to turn a language id into a file
	 * name and a version.
	 */
	public static final QuestionBankDatabase.LanguageDatabases languageDatabases = new QuestionBankDatabase.LanguageDatabases((DefaultConstructorMarker) null);
	/**
	 * Set only by the four-argument constructor; the one-argument constructor leaves it at 0.
	 */
	private int databaseVersion;
	private String databaseName;
	private Context appContext;
	/**
	 * Starting value only: copyDatabase replaces it with a path under the app's own databases
	 * folder before it is used.
	 */
	private String databasePath = "/data/data/com.example.rtoexam/databases/";
	/**
	 * Keyed by the language id as a String, so 5 and "5" share an entry. The map belongs to this
	 * instance, so another QuestionBankDatabase object keeps its own set of helpers.
	 */
	private final HashMap databaseCache = new HashMap();

	/**
	 * The factory argument is ignored and null is passed on, so cursors are always the platform
	 * default.
	 */
	public QuestionBankDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, (SQLiteDatabase.CursorFactory) null, version);
		this.databaseName = name;
		this.databaseVersion = version;
		this.appContext = context;
	}

	/**
	 * Builds a new, uncached helper on every call, unlike getForLanguage. For id 20 it opens
	 * "RTOMalayalam.db" at version 2. An unmapped id gives a null name, and SQLiteOpenHelper then
	 * opens an empty in-memory database whose tables come from onCreate.
	 */
	private final QuestionBankDatabase createHelper(int languageId, Context context) {
		QuestionBankDatabase.LanguageDatabases databases = languageDatabases;
		return new QuestionBankDatabase(context, databases.getDatabaseFileName(languageId), (SQLiteDatabase.CursorFactory) null, databases.getDatabaseVersion(languageId));
	}

	// Maps the selected language to the language id stored in the question tables.
	public final int getLanguageId(int languageId) {
		// The result is the languageId column value, which can differ from the file choice. For
		// example, 11 opens "RTOHindi.db" but selects rows with languageId 41, and 20 selects 88.
		// Unlisted ids return -1, which matches no rows.
		switch (languageId) {
			case 1:
				return 1;
			case 2:
			case 6:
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
				return 43;
			case 3:
			case 5:
			case 7:
			case 9:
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
				return 7;
			case 4:
				return 4;
			case 8:
				return 8;
			case 10:
			case 13:
				return 13;
			case 11:
			case 14:
			case 41:
				return 41;
			case 12:
			case 15:
			case 42:
				return 42;
			case 18:
				return 18;
			case 20:
				return 88;
			case 38:
				return 38;
			case 44:
			case 46:
				return 44;
			case 48:
				return 48;
			case 78:
				return 4;
			case 84:
			case 86:
				return 1;
			case 88:
				return 88;
			case 89:
			case 93:
				return 43;
			case 90:
				return 7;
			case 91:
				return 91;
			case 92:
				return 48;
			default:
				return -1;
		}
	}

	/**
	 * Returns the options of one question in database order, each decrypted with decryptKey. A
	 * question with no rows gives an empty list, not null.
	 */
	private final ArrayList getOptions(SQLiteDatabase database, int questionId, String decryptKey) {
		ArrayList options = new ArrayList();
		try {
			String[] selectionArgs = new String[1];
			selectionArgs[0] = "" + questionId;
			// The id goes in as a bound argument, so the value is never spliced into the SQL text.
			Cursor cursor = database.rawQuery("SELECT option,optionType,imageUrl FROM rto_options WHERE questionId = ?", selectionArgs);
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					try {
						String option = cursor.getString(cursor.getColumnIndex("option"));
						// The key is derived again for every option from the same string, so every
						// option of every question uses the same derived key.
						String decryptedOption = CipherUtil.decrypt(new CipherUtil.EncryptedText(option), CipherUtil.deriveKey(decryptKey));
						String optionType = cursor.getString(cursor.getColumnIndex("optionType"));
						String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
						options.add(new Option(decryptedOption, optionType, imageUrl));
					} catch (Exception e) {
						Logger.logInfo("Error in getOptions: " + e.getMessage());
					}
					cursor.moveToNext();
				}
				cursor.close();
			}
		} catch (Exception e) {
			Logger.logInfo("Error in generating options: " + e.getMessage());
		}

		return options;
	}

	/**
	 * Replaces this helper's database file with the bundled asset "databases/<fileName>" and
	 * returns "SUCCESS" or "failure". The caller in this class ignores the result.
	 */
	public final String copyDatabase(String fileName, Context context) {
		try {
			// The parent of the files directory is the app's data directory, so the target is
			// <data dir>/databases/<fileName>, the same place isDatabaseCopied checks.
			String parent = context.getFilesDir().getParent();
			this.databasePath = parent + "/databases/" + fileName;
			File file = new File(this.databasePath);
			// A missing file is created empty so the FileOutputStream below has something to write
			// into. No tables are cleared in this case.
			if (!file.exists()) {
				file.createNewFile();
			}
			else {
				// Clear the old tables before the file is overwritten.
				SQLiteDatabase exSQLiteOpen = this.getReadableDatabase();
				// The path SQLite actually opened takes over from the computed one, so the copy
				// writes exactly the file this helper uses.
				this.databasePath = exSQLiteOpen.getPath();

				exSQLiteOpen.delete("rto_question", null, null);
				exSQLiteOpen.delete("rto_options", null, null);
				exSQLiteOpen.delete("rto_description", null, null);

				if (exSQLiteOpen.isOpen()) {
					exSQLiteOpen.close();
				}
			}

			// Assets are read from a subfolder named "databases". The file name must match the
			// name from getDatabaseFileName, or open throws and the method returns "failure".
			InputStream input = context.getAssets().open("databases/" + fileName);
			String outputPath = this.databasePath;
			new File(outputPath);

			OutputStream output = (OutputStream) (new FileOutputStream(outputPath));
			byte[] buffer = new byte[1024];

			// Copies in 1024-byte chunks. A 2500-byte asset is written as 1024, 1024 and 452
			// bytes, and the next read returns -1.
			while (true) {
				int read = input.read(buffer);
				// The end of the stream ends the loop. Streams are closed only on this path; an
				// exception goes straight to the catch.
				if (read <= 0) {
					output.flush();
					output.close();
					input.close();
					return "SUCCESS";
				}

				output.write(buffer, 0, read);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logError(e.toString());
			return "failure";
		}
	}

	/**
	 * Only checks that the file exists, not what it holds; isDatabaseComplete adds the row counts.
	 * An unmapped id gives the file name "null" through string concatenation.
	 */
	private final boolean isDatabaseCopied(int languageId) {
		String dbName = languageDatabases.getDatabaseFileName(languageId);
		String parent = appContext.getFilesDir().getParent();
		File file = new File(parent + "/databases/" + dbName);
		return file.exists();
	}

	/**
	 * Copies the set of bookmarked question ids from the language's question table into
	 * rto_bookmark_log in the database passed in, so the bookmarks survive copyDatabase wiping the
	 * question tables. Does nothing when database is null.
	 */
	private final void saveBookmarks(SQLiteDatabase database, int languageId) {
		if (database != null) {
			// Uses its own helper for the language's file. The target database passed in belongs
			// to another helper.
			SQLiteDatabase readableDatabase = this.createHelper(languageId, appContext).getWritableDatabase();
			// Bookmarks are stored as the text "TRUE", so this match depends on updateBookmark and
			// restoreBookmarks writing that exact string.
			Cursor cursor = readableDatabase.query("rto_question", new String[]{"questionId", "languageId"}, "isBookmarked = ?", new String[]{"TRUE"}, (String) null, (String) null, (String) null);
			String bookmarkedQuestionIds = "";
			int bookmarkedLanguage = 0;

			if (cursor.moveToFirst()) {
				StringBuilder builder = new StringBuilder();
				// Every id collected, of each language in the file, is logged under the table
				// language that restoreBookmarks looks up for this id.
				bookmarkedLanguage = this.getLanguageId(languageId);
				while (!cursor.isAfterLast()) {
					builder.append(cursor.getInt(cursor.getColumnIndex("questionId")));
					builder.append(",");
					cursor.moveToNext();
				}
				bookmarkedQuestionIds = builder.toString();
				cursor.close();
			}

			// With bookmarks on rows 5, 9 and 12 the builder holds "5,9,12,", and dropping the
			// last character stores "5,9,12". With no bookmarks nothing is written, and an older
			// log row for the language stays.
			if (bookmarkedQuestionIds.length() > 0) {
				ContentValues logValues = new ContentValues();
				logValues.put("languageId", bookmarkedLanguage);
				// drop the trailing comma
				bookmarkedQuestionIds = bookmarkedQuestionIds.substring(0, bookmarkedQuestionIds.length() - 1);
				logValues.put("bookmarkedQuestionIds", bookmarkedQuestionIds);
				// CONFLICT_REPLACE means a unique key in the log table, if it has one, lets a new
				// save replace the old row instead of failing.
				database.insertWithOnConflict("rto_bookmark_log", null, logValues, SQLiteDatabase.CONFLICT_REPLACE);
			}
		}
	}

	/**
	 * Reads the logged id list for the language from database, marks those questions as bookmarked
	 * in the freshly copied file, then deletes the log row. Must run after copyDatabase, or the
	 * copy would overwrite the restored flags.
	 */
	private final void restoreBookmarks(SQLiteDatabase database, int languageId) {
		SQLiteDatabase readableDatabase = this.createHelper(languageId, appContext).getReadableDatabase();
		// The log row is looked up by the table language, not by the incoming id. For id 11 that
		// is "41", the same mapping saveBookmarks logs under.
		String saveLanguageId = String.valueOf(this.createHelper(languageId, appContext).getLanguageId(languageId));
		// The final "1" is the LIMIT, so at most one logged list is used per language.
		Cursor cursor2 = database.query("rto_bookmark_log", new String[]{"bookmarkedQuestionIds"}, "languageId = ?", new String[]{saveLanguageId}, (String) null, (String) null, (String) null, "1");
		String loggedIds = "";
		if (cursor2.moveToFirst()) {
			loggedIds = cursor2.getString(cursor2.getColumnIndex("bookmarkedQuestionIds"));
			cursor2.close();
		}

		if (loggedIds.length() > 0) {
			ContentValues bookmarkValues = new ContentValues();
			bookmarkValues.put("isBookmarked", "TRUE");
			// The comma list is spliced into an IN clause, so "5,9,12" becomes questionId IN
			// (5,9,12). An empty log skips this update.
			readableDatabase.update("rto_question", bookmarkValues, "questionId IN (" + loggedIds + ")", null);
		}

		// The log row is deleted even when nothing was restored, so a second run cannot apply old
		// bookmarks again.
		database.delete("rto_bookmark_log", "languageId = ?", new String[]{saveLanguageId});
	}

	/**
	 * Returns a new helper each call; prepareQuestionBank2 uses its database to hold
	 * rto_bookmark_log.
	 */
	private final RtoDatabaseHelper getPreferences(Context context) {
		return new RtoDatabaseHelper(context);
	}

	/**
	 * Returns true if at least one question of the language's table language is bookmarked. The
	 * helper comes from the cache, so repeated calls reuse the same open helper.
	 */
	public final boolean hasBookmarks(int languageId) {
		Cursor cursor = null;
		QuestionBankDatabase helper = this.getForLanguage(languageId, appContext);
		SQLiteDatabase readableDatabase = helper.getReadableDatabase();
		// The id is mapped first because rows carry the table language id. For id 14 the query
		// matches languageId 41.
		String localizedLanguageId = String.valueOf(helper.getLanguageId(languageId));

		try {
			// LIMIT 1 stops after the first match; moveToFirst returning true is the whole answer.
			cursor = readableDatabase.query("rto_question", new String[]{"questionId"}, "languageId = ? AND isBookmarked = ?", new String[]{localizedLanguageId, "TRUE"}, (String) null, (String) null, (String) null, "1");
			boolean hasBookmark;
			hasBookmark = cursor.moveToFirst();
			return hasBookmark;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
	}

	/**
	 * Refreshes one language's question file from assets while keeping its bookmarks. Any
	 * exception in the three steps is logged and swallowed, so a failure partway can leave the
	 * file copied but the bookmarks not restored.
	 */
	public final void prepareQuestionBank2(int languageId) {
		SQLiteDatabase sqLiteDatabase = this.getPreferences(appContext).getWritableDatabase();

		try {
			// Must come before the copy, since copyDatabase deletes every row of rto_question,
			// including the bookmark flags.
			saveBookmarks(sqLiteDatabase, languageId);

			QuestionBankDatabase helper = this.createHelper(languageId, appContext);
			String fileName = languageDatabases.getDatabaseFileName(languageId);
			// Called on a fresh helper for the language so the file it opens and overwrites is
			// that language's file, not this instance's.
			helper.copyDatabase(fileName, appContext);
			// The restore opens a new helper on the copied file, so it sees the new rows rather
			// than a connection that was opened before the copy.
			restoreBookmarks(sqLiteDatabase, languageId);
		} catch (Exception e) {
			Logger.logInfo("Error in prepareQuestionBank(): " + e.getMessage());
		}
	}

	// Checks that the copied database holds the expected number of questions and options.
	public final boolean isDatabaseComplete(int languageId) {
		// With no file on disk the answer is false without opening anything, which would otherwise
		// create an empty database.
		if (!this.isDatabaseCopied(languageId)) {
			return false;
		}
		// Ids that share a file in getDatabaseFileName share a check here. For example, 11 and 14
		// open "RTOHindi.db" and expect the same 1020 questions and 3570 options as 2.
		SQLiteDatabase exSQLiteOpen = this.createHelper(languageId, appContext).getWritableDatabase();
		// Both counts must match exactly. After onUpgrade empties the tables the counts are 0, so
		// the method returns false until a new copy is made.
		switch (languageId) {
			case 1:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 683L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 2049L;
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
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 1020L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 3570L;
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
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 1016L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 3548L;
			case 4:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 428L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 1284L;
			case 8:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 204L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 612L;
			case 10:
			case 13:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 412L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 1648L;
			case 18:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 230L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 690L;
			case 20:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 209L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 627L;
			case 38:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 186L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 558L;
			case 44:
			case 46:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 238L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 714L;
			case 48:
			case 92:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 230L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 690L;
			case 78:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 428L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 1284L;
			case 84:
			case 86:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 683L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 2049L;
			case 88:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 209L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 627L;
			case 89:
			case 93:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 1020L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 3570L;
			case 90:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 1016L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 3548L;
			case 91:
				return DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_question") == 30L && DatabaseUtils.queryNumEntries(exSQLiteOpen, "rto_options") == 91L;
			// Ids without a case here, including unmapped ones, are never reported as complete.
			default:
				return false;
		}
	}

	/**
	 * Returns up to numberOfQuestions random questions of the language, each with its decrypted
	 * options. If fewer rows exist, all of them come back; zero or a failed read gives an empty
	 * list.
	 */
	public final ArrayList generateExamQuestionSet2(int languageId, int numberOfQuestions) {
    ArrayList questionSet = new ArrayList();

    // The stored texts are decrypted with a key built from these strings.
    String segment1 = appContext.getString(R.string.traffic_sign_stop);
    String segment2 = appContext.getString(R.string.traffic_sign_right_turn);
    String segment3 = appContext.getString(R.string.traffic_sign_left_turn);
    String decryptKey = segment1 + segment2 + segment3 + appContext.getString(R.string.traffic_sign_go);

    // Two helpers are built: one opens the file, and the other only runs getLanguageId, whose
    // result does not depend on the helper.
    QuestionBankDatabase helper = createHelper(languageId, appContext);
    SQLiteDatabase database = helper.getReadableDatabase();
    int localizedLanguageId = createHelper(languageId, appContext).getLanguageId(languageId);

    // The outer try exists so endTransaction always runs, even though the inner catch already
    // handles errors.
    try {
        int questionIdForError = 0;

        try {
            // A transaction around the reads keeps the question rows and the per-question option
            // queries in getOptions on one consistent view.
            database.beginTransaction();
            // Both values are ints concatenated into the text, so nothing is bound. A language
            // that maps to -1 simply matches no rows.
            String query = "SELECT "
                    + "questionId,"
                    + "question,"
                    + "questionType,"
                    + "imageUrl,"
                    + "correctAnswer,"
                    + "isBookmarked"
                    + " FROM "
                    + "rto_question"
                    + " WHERE "
                    + "languageId"
                    + " = " + localizedLanguageId
                    + " ORDER BY random() "
                    + " LIMIT " + numberOfQuestions;

            Cursor cursor = database.rawQuery(query, null);
            // There is no per-row catch here: an exception stops the loop, keeps the questions
            // already added and skips setTransactionSuccessful.
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Stored before any decryption so the crash log can name the question that
                    // failed.
                    questionIdForError = cursor.getInt(cursor.getColumnIndex("questionId"));

                    int questionId = cursor.getInt(cursor.getColumnIndex("questionId"));
                    String questionText = cursor.getString(cursor.getColumnIndex("question"));
                    String decryptedQuestion = CipherUtil.decrypt(
                            new CipherUtil.EncryptedText(questionText),
                            CipherUtil.deriveKey(decryptKey)
                    );
                    String questionType = cursor.getString(cursor.getColumnIndex("questionType"));
                    String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
                    int correctAnswer = cursor.getInt(cursor.getColumnIndex("correctAnswer"));
                    ArrayList options = getOptions(
                            database,
                            cursor.getInt(cursor.getColumnIndex("questionId")),
                            decryptKey
                    );
                    // The comparison ignores case, so "true" and "TRUE" both count as bookmarked.
                    boolean isBookmarked = StringsKt.equals(
                            cursor.getString(cursor.getColumnIndex("isBookmarked")),
                            "TRUE",
                            true
                    );

                    questionSet.add(
                            new Question(
                                    questionId,
                                    decryptedQuestion,
                                    questionType,
                                    imageUrl,
                                    correctAnswer,
                                    options,
                                    isBookmarked
                            )
                    );

                    cursor.moveToNext();
                }
                cursor.close();
            }

            // Reached only when every row was read, so only a clean read ends the transaction as
            // successful.
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            // A null message is logged as a fixed text, without the question id.
            if (ex.getMessage() != null) {
                CrashReporter.Companion.setExamException(questionIdForError + " " + ex.getMessage());
                Logger.logInfo("Error in generateExamQuestionSet(): " + ex.getMessage());
            } else {
                CrashReporter.Companion.setExamException("Error message is null.");
            }
        }
    } finally {
        database.endTransaction();
    }

    // The SQL already orders by random(), and this second shuffle reorders the list in memory as
    // well.
    if (questionSet.size() > 0) {
        Collections.shuffle(questionSet);
    }

    return questionSet;
}

	/**
	 * Builds the list of text-only questions, with the answer preformatted as display text. With
	 * bookmarkedOnly, only bookmarked rows are kept. Each question is numbered by the order it was
	 * read.
	 */
	public final ArrayList getAllNoSignQuestions2(Context mContext, int languageId, boolean bookmarkedOnly) {
		ArrayList questions = new ArrayList();
		String decryptKey = mContext.getString(R.string.traffic_sign_stop) + mContext.getString(R.string.traffic_sign_right_turn) + mContext.getString(R.string.traffic_sign_left_turn) + mContext.getString(R.string.traffic_sign_go);
		SQLiteDatabase database = this.createHelper(languageId, mContext).getReadableDatabase();
		// Unlike the other readers, this calls getLanguageId on this instance directly; the
		// mapping is the same.
		int localizedLanguageId = this.getLanguageId(languageId);

		try {
			database.beginTransaction();
			ArrayList selectionArgs = new ArrayList();
			selectionArgs.add(String.valueOf(localizedLanguageId));
			selectionArgs.add("NoSign");
			selectionArgs.add("NS_Reading");
			selectionArgs.add("NS_Reference");
			selectionArgs.add("NS_Ref_Read");
			selectionArgs.add("NS_Description");
			// The fixed six arguments line up with the six placeholders in the query; the seventh
			// is added only when the bookmark clause is appended.
			if (bookmarkedOnly) {
				selectionArgs.add("TRUE");
			}

			// The join keeps only the correct option of each question, since correctAnswer must
			// equal optionNo. The CASE then builds the answer: the option text for NoSign and
			// NS_Reference, a list joined with "@@" for NS_Reading and NS_Ref_Read, and the
			// rto_description text for NS_Description.
			Cursor cursor = database.rawQuery("SELECT qst.*, CASE questionType WHEN 'NoSign' THEN opt.option WHEN 'NS_Reference' THEN opt.option WHEN 'NS_Reading' THEN (SELECT GROUP_CONCAT(opt2.option, '@@') FROM rto_options AS opt2 WHERE opt2.QuestionId = qst.questionId AND opt2.optionNo != opt.optionNo) || '@@' || opt.option WHEN 'NS_Ref_Read' THEN (SELECT GROUP_CONCAT(opt2.option, '@@') FROM rto_options AS opt2 WHERE opt2.QuestionId = qst.questionId AND opt2.optionNo != opt.optionNo) || '@@' || opt.option WHEN 'NS_Description' THEN (SELECT des.option FROM rto_description AS des WHERE des.questionId = qst.`questionId`) END AS answer FROM `rto_question` AS qst INNER JOIN rto_options opt ON qst.`questionId` = opt.`questionId` AND qst.`correctAnswer`= opt.`optionNo` WHERE qst.languageId = ? AND (qst.questionType = ? OR qst.questionType = ? OR qst.questionType = ? OR qst.questionType = ? OR qst.questionType = ?)" + (bookmarkedOnly ? " AND qst.isBookmarked = ?" : ""), (String[]) selectionArgs.toArray(new String[0]));
			if (cursor.moveToFirst()) {
				// The counter goes up before the end check, so the first question is numbered 1. A
				// row that fails still uses up its number, so numbers can skip.
				int serialNumber = 0;
				while (true) {
					++serialNumber;
					if (cursor.isAfterLast()) {
						cursor.close();
						break;
					}

					try {
						boolean isNoSign = StringsKt.equals(cursor.getString(cursor.getColumnIndex("questionType")), "NoSign", true);
						String answer;
						// These three types hold one encrypted answer, which is decrypted and
						// placed into the ans_sort_ format string.
						if (isNoSign || StringsKt.equals(cursor.getString(cursor.getColumnIndex("questionType")), "NS_Description", true) || StringsKt.equals(cursor.getString(cursor.getColumnIndex("questionType")), "NS_Reference", true)) {
							String decryptedAnswer = CipherUtil.decrypt(new CipherUtil.EncryptedText(cursor.getString(cursor.getColumnIndex("answer"))), CipherUtil.deriveKey(decryptKey));
							Object[] formatArgs = new Object[]{decryptedAnswer};
							answer = mContext.getString(R.string.ans_sort_, formatArgs);
						}
						else if (!StringsKt.equals(cursor.getString(cursor.getColumnIndex("questionType")), "NS_Reading", true) && !StringsKt.equals(cursor.getString(cursor.getColumnIndex("questionType")), "NS_Ref_Read", true)) {
							answer = "";
						}
						else {
							String rawAnswer = cursor.getString(cursor.getColumnIndex("answer"));
							// Kotlin's Regex.split with limit 0 keeps trailing empty strings, so
							// "a@@b@@c@@" gives a, b, c and an empty string, and the trim below is
							// needed.
							List parts = (new Regex("@@")).split(rawAnswer, 0);

							// drop trailing empty segments
							Collection trimmedParts = CollectionsKt.emptyList();
							// Walks back from the end. For [a, b, c, ""] the first non-empty value
							// is c, nextIndex is 2, and take keeps 3 items. A list of only empty
							// strings leaves trimmedParts empty.
							ListIterator iterator = parts.listIterator(parts.size());
							while (iterator.hasPrevious()) {
								if (((String) iterator.previous()).length() != 0) {
									// nextIndex after previous() is the index of the item just
									// returned, hence the +1 to include it.
									trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
									break;
								}
							}

							// If no segment is left, segments is empty and the last-segment read
							// below throws. That row is then dropped by the row catch.
							String[] segments = (String[]) trimmedParts.toArray(new String[0]);
							int lastIndex = segments.length - 1;
							String answerLines = "";
							// Each segment but the last becomes a "- " line. For a, b, c this
							// gives "- A\n- B\n" followed by the ans_sort_ text for C.
							for (int index = 0; index < lastIndex; ++index) {
								answerLines = answerLines + "- " + CipherUtil.decrypt(new CipherUtil.EncryptedText(segments[index]), CipherUtil.deriveKey(decryptKey)) + "\n";
							}

							// the last segment is the correct option
							answer = answerLines + mContext.getString(R.string.ans_sort_, CipherUtil.decrypt(new CipherUtil.EncryptedText(segments[segments.length - 1]), CipherUtil.deriveKey(decryptKey)));
						}
						// This Question constructor takes the serial number and the built answer
						// instead of options and a correct index.
						questions.add(new Question(cursor.getInt(cursor.getColumnIndex("questionId")), serialNumber, CipherUtil.decrypt(new CipherUtil.EncryptedText(cursor.getString(cursor.getColumnIndex("question"))), CipherUtil.deriveKey(decryptKey)), cursor.getString(cursor.getColumnIndex("imageUrl")), answer, StringsKt.equals(cursor.getString(cursor.getColumnIndex("isBookmarked")), "TRUE", true)));
						cursor.getInt(cursor.getColumnIndex("questionId"));
					} catch (Exception e) {
						Logger.logInfo("Error in getAllNoSignQuestions: " + e.getMessage());
					}

					cursor.moveToNext();
				}
			}

			// Marks the read as successful even if single rows were skipped above.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.logInfo("Error in getAllNoSignQuestions(): " + e.getMessage());
		} finally {
			database.endTransaction();
		}

		return questions;
	}

	/**
	 * Takes the language from the stored preference rather than a parameter, so the flag lands in
	 * the currently selected language's file. The questionId alone picks the row.
	 */
	public final void updateBookmark(int questionId, boolean bookmarked) {
		int selectedLanguageId = (new RtoPreferences(this.appContext)).getLanguageId();
		Logger.logInfo("updateQuestionBookmark() languageId: " + selectedLanguageId);

		// Goes through the cache, so repeated toggles reuse one open helper per language.
		SQLiteDatabase database = this.getForLanguage(selectedLanguageId, this.appContext).getWritableDatabase();
		ContentValues values = new ContentValues();
		// The flag is written as text, matching the "TRUE" comparisons in every reader and the
		// column default 'FALSE'.
		String bookmarkValue = bookmarked ? "TRUE" : "FALSE";
		values.put("isBookmarked", bookmarkValue);
		database.update("rto_question", values, "questionId = ?", new String[]{String.valueOf(questionId)});
	}

	/**
	 * Returns every question of the language with options, optionally narrowed by filter. A null
	 * filter, or one without a case, applies only the language condition.
	 */
	public final ArrayList getAllQuestions2(int languageId, PracticeFilter filter) {

		ArrayList questions = new ArrayList();
		String decryptKey = this.appContext.getString(R.string.traffic_sign_stop) + this.appContext.getString(R.string.traffic_sign_right_turn) + this.appContext.getString(R.string.traffic_sign_left_turn) + this.appContext.getString(R.string.traffic_sign_go);

		SQLiteDatabase database = this.createHelper(languageId, this.appContext).getReadableDatabase();
		int localizedLanguageId = this.createHelper(languageId, this.appContext).getLanguageId(languageId);
		try {
			database.beginTransaction();
			StringBuilder query = new StringBuilder();
			query.append("SELECT ");
			query.append("questionId,");
			query.append("question,");
			query.append("questionType,");
			query.append("imageUrl,");
			query.append("correctAnswer,");
			query.append("isBookmarked");
			query.append(" FROM ");
			query.append("rto_question");
			query.append(" WHERE ");
			query.append("languageId");
			query.append(" = ?");
			ArrayList selectionArgs = new ArrayList();
			selectionArgs.add(String.valueOf(localizedLanguageId));
			int filterType;
			// Turns the enum into a small int first; the next switch appends the matching clause
			// and its arguments.
			if (filter == null) {
				filterType = -1;
			}
			else {
				switch (filter) {
					case Bookmarked:
						filterType = 1;
						break;
					case TrafficSign:
						filterType = 2;
						break;
					case Question:
						filterType = 3;
						break;
					default:
						filterType = -1;
				}
			}

			// Each "?" added here is paired with exactly one selectionArgs entry, in the same
			// order, after the language argument.
			switch (filterType) {
				case 1:
					query.append(" AND ");
					query.append("isBookmarked");
					query.append(" = ?");
					selectionArgs.add("TRUE");
					break;
				case 2:
					query.append(" AND ");
					query.append("(");
					query.append("questionType");
					query.append(" = ?");
					query.append(" OR ");
					query.append("questionType");
					query.append(" = ?");
					query.append(" OR ");
					query.append("questionType");
					query.append(" = ?");
					query.append(" OR ");
					query.append("questionType");
					query.append(" = ?");
					query.append(" OR ");
					query.append("questionType");
					query.append(" = ?");
					query.append(")");
					selectionArgs.add("Sign");
					selectionArgs.add("S_Description");
					selectionArgs.add("NS_Reference");
					selectionArgs.add("NS_Ref_Read");
					selectionArgs.add("S_Image");
					break;
				case 3:
					query.append(" AND ");
					query.append("(");
					query.append("questionType");
					query.append(" = ?");
					query.append(" OR ");
					query.append("questionType");
					query.append(" = ?");
					query.append(" OR ");
					query.append("questionType");
					query.append(" = ?");
					query.append(")");
					selectionArgs.add("NoSign");
					selectionArgs.add("NS_Reading");
					selectionArgs.add("NS_Description");
					break;
				default:
					break;
			}

			// Only these table language ids get chapter ordering: chapters in the fixed order 1 to
			// 9, unknown chapters last as 11, then by the order column. Other languages come back
			// in whatever order SQLite returns.
			if (localizedLanguageId == 1 || localizedLanguageId == 7 || localizedLanguageId == 41 || localizedLanguageId == 42 || localizedLanguageId == 43) {
				query.append(" Order by case when chapter = 'Mandatory' then 1");
				query.append(" when chapter = 'Cautionary' then 2");
				query.append(" when chapter = 'Informatory' then 3");
				query.append(" when chapter = 'Traffic' then 4");
				query.append(" when chapter = 'Police Related' then 5");
				query.append(" when chapter = 'Driver' then 6");
				query.append(" when chapter = 'Road Related' then 7");
				query.append(" when chapter = 'Rules' then 8");
				query.append(" when chapter = 'General' then 9");
				query.append(" else 11 end asc, `order`");
			}

			// Options are fetched per question inside the same transaction, one extra query per
			// row.
			Cursor cursor = database.rawQuery(query.toString(), (String[]) selectionArgs.toArray(new String[0]));
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					cursor.getInt(cursor.getColumnIndex("questionId"));
					int questionId = cursor.getInt(cursor.getColumnIndex("questionId"));
					String questionText = cursor.getString(cursor.getColumnIndex("question"));
					String decryptedQuestion = CipherUtil.decrypt(new CipherUtil.EncryptedText(questionText), CipherUtil.deriveKey(decryptKey));
					String questionType = cursor.getString(cursor.getColumnIndex("questionType"));
					String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
					int correctAnswer = cursor.getInt(cursor.getColumnIndex("correctAnswer"));
					// getOptions handles its own errors, but a failure to decrypt the question
					// text here ends the loop and skips setTransactionSuccessful.
					questions.add(new Question(questionId, decryptedQuestion, questionType, imageUrl, correctAnswer, this.getOptions(database, cursor.getInt(cursor.getColumnIndex("questionId")), decryptKey), StringsKt.equals(cursor.getString(cursor.getColumnIndex("isBookmarked")), "TRUE", true)));

					cursor.moveToNext();
				}

				cursor.close();
			}

			database.setTransactionSuccessful();

		} catch (Exception e) {
			Logger.logInfo("Error in getAllQuestions(): " + e.getMessage());
		} finally {
			database.endTransaction();
		}

		return questions;
	}

	/**
	 * Builds the traffic-sign list: one Question per sign with its image and decrypted answer,
	 * numbered from 1 in read order.
	 */
	public final ArrayList getAllSignQuestions2(int languageId, boolean bookmarkedOnly) {
		ArrayList questions = new ArrayList();
		String decryptKey = this.appContext.getString(R.string.traffic_sign_stop) + this.appContext.getString(R.string.traffic_sign_right_turn) + this.appContext.getString(R.string.traffic_sign_left_turn) + this.appContext.getString(R.string.traffic_sign_go);

		SQLiteDatabase database = this.createHelper(languageId, this.appContext).getReadableDatabase();
		int localizedLanguageId = this.createHelper(languageId, this.appContext).getLanguageId(languageId);

		try {
			database.beginTransaction();
			ArrayList selectionArgs = new ArrayList();
			selectionArgs.add(String.valueOf(localizedLanguageId));
			selectionArgs.add("Sign");
			selectionArgs.add("S_Description");
			selectionArgs.add("S_Image");
			if (bookmarkedOnly) {
				selectionArgs.add("TRUE");
			}

			StringBuilder query = new StringBuilder();
			// The image column comes from the correct option for S_Image and from the question for
			// the other two types. Without bookmarkedOnly, the appended text groups rows by image,
			// so questions sharing one image collapse into a single row.
			query.append("SELECT qst.*, CASE questionType WHEN 'Sign' THEN opt.option WHEN 'S_Description' THEN (SELECT des.option FROM rto_description AS des WHERE des.questionId = qst.`questionId`) WHEN 'S_Image' THEN (SELECT des.option FROM rto_description AS des WHERE des.questionId = qst.`questionId`) END AS answer, CASE questionType WHEN 'Sign' THEN qst.imageUrl WHEN 'S_Description' THEN qst.imageUrl WHEN 'S_Image' THEN opt.imageUrl END as image FROM `rto_question` AS qst INNER JOIN rto_options opt ON qst.`questionId` = opt.`questionId` AND qst.`correctAnswer` = opt.`optionNo` WHERE qst.languageId = ? AND (qst.questionType = ? OR qst.questionType = ? OR qst.questionType = ?)" + (bookmarkedOnly ? " AND qst.isBookmarked = ?" : "Group by image"));

			// The same chapter ordering as getAllQuestions2, applied to a slightly different set
			// of table language ids.
			if (localizedLanguageId == 1 || localizedLanguageId == 5 || localizedLanguageId == 7 || localizedLanguageId == 42 || localizedLanguageId == 43) {
				query.append(" Order by case when chapter = 'Mandatory' then 1");
				query.append(" when chapter = 'Cautionary' then 2");
				query.append(" when chapter = 'Informatory' then 3");
				query.append(" when chapter = 'Traffic' then 4");
				query.append(" when chapter = 'Police Related' then 5");
				query.append(" when chapter = 'Driver' then 6");
				query.append(" when chapter = 'Road Related' then 7");
				query.append(" when chapter = 'Rules' then 8");
				query.append(" when chapter = 'General' then 9");
				query.append(" else 11 end asc, `order`");
			}

			Cursor cursor = database.rawQuery(query.toString(), (String[]) selectionArgs.toArray(new String[0]));
			if (cursor.moveToFirst()) {
				// Numbering starts at 1 and rises once per row read, so numbers follow the final
				// sort order.
				int serialNumber = 1;

				while (!cursor.isAfterLast()) {
					cursor.getInt(cursor.getColumnIndex("questionId"));
					// This constructor takes the image and the decrypted answer; no options are
					// loaded for signs.
					questions.add(new Question(cursor.getInt(cursor.getColumnIndex("questionId")), serialNumber, cursor.getString(cursor.getColumnIndex("image")), CipherUtil.decrypt(new CipherUtil.EncryptedText(cursor.getString(cursor.getColumnIndex("answer"))), CipherUtil.deriveKey(decryptKey)), StringsKt.equals(cursor.getString(cursor.getColumnIndex("isBookmarked")), "TRUE", true)));
					cursor.moveToNext();
					serialNumber++;
				}
				cursor.close();
			}

			database.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.logInfo("Error in getAllSignQuestions(): " + e.getMessage());
			// Returning here still runs the finally block, so the transaction is ended without
			// being marked successful.
			return questions;
		} finally {
			database.endTransaction();
		}

		return questions;
	}

	/**
	 * Runs only when the file has no tables yet. This includes the in-memory database of an
	 * unmapped id, which then has empty but valid tables. The bookmark log table is not created
	 * here; it lives in the database passed to saveBookmarks.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE rto_question (questionId INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT DEFAULT NULL, questionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, correctAnswer INTEGER, languageId INTEGER, isBookmarked TEXT DEFAULT 'FALSE')");
		db.execSQL("CREATE TABLE rto_options (optionId INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, optionNo INTEGER, option TEXT DEFAULT NULL, optionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, languageId INTEGER)");
		db.execSQL("CREATE TABLE rto_description (questionId INTEGER PRIMARY KEY, optionId INTEGER, option TEXT DEFAULT NULL, languageId INTEGER)");
	}

	/**
	 * Turning off write-ahead logging keeps all data in the main file, which copyDatabase replaces
	 * byte for byte.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		db.disableWriteAheadLogging();
	}

	/**
	 * A version change only empties the three tables and keeps the schema. isDatabaseComplete then
	 * sees zero rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.delete("rto_question", (String) null, (String[]) null);
		db.delete("rto_options", (String) null, (String[]) null);
		db.delete("rto_description", (String) null, (String[]) null);
	}

	// Returns the cached helper for the language, creating it on first use.
	public final synchronized QuestionBankDatabase getForLanguage(int languageId, Context context) {
		// The lookup and insert run under the instance lock, so two threads asking for one
		// language get the same helper.
		HashMap cache = this.databaseCache;
		String key = String.valueOf(languageId);
		Object helper = cache.get(key);
		if (helper == null) {
			// The application context is stored instead of the caller's, so a cached helper does
			// not keep a short-lived context alive.
			Context applicationContext = context.getApplicationContext();
			helper = new QuestionBankDatabase(applicationContext, languageDatabases.getDatabaseFileName(languageId), (SQLiteDatabase.CursorFactory) null, languageDatabases.getDatabaseVersion(languageId));
			cache.put(key, helper);
		}

		return (QuestionBankDatabase) helper;
	}

	/**
	 * Opens "RTOLanguage.db" at version 1 and leaves databaseName and databaseVersion unset. These
	 * instances are used as entry points that build per-language helpers.
	 */
	public QuestionBankDatabase(Context context) {
		super(context, "RTOLanguage.db", (SQLiteDatabase.CursorFactory) null, 1);
		this.appContext = context;
	}

	/**
	 * Lookup tables only, with no state. Several language ids share one asset file, and the name
	 * returned must match an asset under "databases/".
	 */
	public static final class LanguageDatabases {

		private LanguageDatabases() {
		}

		public LanguageDatabases(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Returns the asset and on-disk file name. For example, 2, 11 and 89 all give
		 * "RTOHindi.db".
		 */
		public final String getDatabaseFileName(int languageId) {
			switch (languageId) {
				case 1:
					return "RTOGujarati.db";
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
					return "RTOHindi.db";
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
					return "RTOEnglish.db";
				case 4:
					return "RTOMarathi.db";
				case 8:
					return "RTOKannada.db";
				case 10:
				case 13:
					return "RTOTelugu.db";
				case 18:
					return "RTOOdia.db";
				case 20:
					return "RTOMalayalam.db";
				case 38:
					return "RTOBengali.db";
				case 44:
				case 46:
					return "RTOTamil.db";
				case 48:
					return "RTOPunjabi.db";
				case 78:
					return "RTOMarathi.db";
				case 84:
				case 86:
					return "RTOGujarati.db";
				case 89:
				case 93:
					return "RTOHindi.db";
				case 90:
					return "RTOEnglish.db";
				case 91:
					return "RTOMizo.db";
				case 92:
					return "RTOPunjabi.db";
				case 88:
					return "RTOMalayalam.db";
				// An unlisted id gives null, which makes SQLiteOpenHelper open an in-memory
				// database and makes isDatabaseCopied look for a file named "null".
				default:
					return null;
			}
		}

		/**
		 * The version handed to SQLiteOpenHelper. Raising a language's number makes its next open
		 * call onUpgrade, which empties that file's tables.
		 */
		public final int getDatabaseVersion(int languageId) {
			switch (languageId) {
				case 1:
					return 4;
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
					return 3;
				case 4:
					return 2;
				case 8:
					return 2;
				case 10:
					return 2;
				case 13:
					return 2;
				case 18:
					return 2;
				case 20:
					return 2;
				case 38:
					return 2;
				case 44:
					return 2;
				case 46:
					return 2;
				case 48:
					return 2;
				case 78:
					return 2;
				case 84:
					return 4;
				case 86:
					return 4;
				case 88:
					return 2;
				case 89:
					return 3;
				case 90:
					return 3;
				case 91:
					return 3;
				case 92:
					return 2;
				case 93:
					return 3;
				// -1 reaches the SQLiteOpenHelper constructor only for unlisted ids.
				default:
					return -1;
			}
		}
	}
}
