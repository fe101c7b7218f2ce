/*
 * Writes the question banks src/main/assets/databases/RTO<Language>.db that
 * app.db.QuestionRepository and app.database.QuestionBankDatabase copy and read.
 * Each file gets the tables the queries read (chapter and "order" included), PRAGMA user_version
 * set to the version the code maps, and the same 20 questions for every languageId it serves,
 * with every question type the practice, question-bank and exam screens show. Question, option
 * and description texts are encrypted with app.util.CipherUtil and the key made of the four
 * traffic_sign_* strings of src/main/res/values/strings.xml. The texts are English: the bundled
 * fonts are copies of DejaVu Sans, which has Latin glyphs only.
 *
 * Run from the project root after `mvn compile`, with the sqlite3 program on the PATH:
 *   java -cp target/classes tools/QuestionBankWriter.java src/main/assets/databases
 */

import app.util.CipherUtil;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generates one SQLite question bank per FILES entry by building a complete SQL script in memory
 * and piping it to a separate sqlite3 process, which writes the database file. main derives the
 * cipher keys once from readKey and reuses them for every file, so all banks share one key. sql
 * turns the static QUESTIONS table into rows once per languageId, and text and quote render values
 * as SQL literals. FILES and QUESTIONS are only read, so every languageId gets identical content
 * apart from its ids.
 */
public class QuestionBankWriter {

    // file, user_version, languageId values stored in its rows
    static final Object[][] FILES = {
            {"RTOGujarati.db", 4, new int[]{1}},
            {"RTOHindi.db", 3, new int[]{43, 41}},
            {"RTOEnglish.db", 3, new int[]{7, 42}},
            {"RTOMarathi.db", 2, new int[]{4}},
            {"RTOKannada.db", 2, new int[]{8}},
            {"RTOTelugu.db", 2, new int[]{13}},
            {"RTOOdia.db", 2, new int[]{18}},
            {"RTOMalayalam.db", 2, new int[]{88}},
            {"RTOBengali.db", 2, new int[]{38}},
            {"RTOTamil.db", 2, new int[]{44}},
            {"RTOPunjabi.db", 2, new int[]{48}},
            {"RTOMizo.db", 3, new int[]{91}},
    };

    // type, image, chapter, question, correct option (1-based), description or null, options;
    // an option "imgN=Text" is a sign option showing drawable imgN
    static final String[][] QUESTIONS = {
            {"Sign", "img1", "Mandatory", "This sign means:", "1", null, "Stop", "Give way", "No entry"},
            {"Sign", "img2", "Mandatory", "This sign means:", "1", null, "No entry", "One way", "Stop"},
            {"Sign", "img4", "Mandatory", "This sign means:", "1", null, "Speed limit 50 km/h", "Minimum speed 50 km/h", "50 m to the next junction"},
            {"Sign", "img5", "Mandatory", "This sign means:", "1", null, "U-turn prohibited", "Turn right", "Road closed"},
            {"Sign", "img11", "Mandatory", "This sign means:", "1", null, "Right turn prohibited", "Keep right", "Sharp right bend"},
            {"Sign", "img34", "Mandatory", "This sign means:", "1", null, "Compulsory turn left", "Left turn prohibited", "Side road on the left"},
            {"Sign", "img39", "Mandatory", "This sign means:", "1", null, "Compulsory ahead only", "One way", "Dead end ahead"},
            {"Sign", "img40", "Mandatory", "This sign means:", "1", null, "Compulsory turn right", "Right turn prohibited", "Sharp right bend"},
            {"S_Description", "img6", "Cautionary", "What does this sign warn you about?", "1", "Pedestrian crossing ahead: slow down and let people cross.", "Pedestrian crossing ahead", "School ahead", "Men at work"},
            {"S_Description", "img7", "Cautionary", "What does this sign warn you about?", "1", "School ahead: drive slowly and watch for children.", "School ahead", "Playground", "Hospital"},
            {"Sign", "img12", "Cautionary", "This sign means:", "1", null, "Give way", "Stop", "Danger ahead"},
            {"Sign", "img8", "Cautionary", "This sign means:", "1", null, "Narrow bridge ahead", "Road widens ahead", "Level crossing"},
            {"S_Image", null, "Informatory", "Which sign shows a hospital nearby?", "1", "Hospital: drive quietly and do not sound the horn.", "img9=Hospital", "img10=Parking", "img3=No parking"},
            {"S_Image", null, "Informatory", "Which sign shows a place to park?", "2", "Parking: vehicles may be parked here.", "img3=No parking", "img10=Parking", "img9=Hospital"},
            {"NS_Ref_Read", "img3", "Traffic", "Where this sign stands:", "3", null, "You may stop to let passengers get in or out", "You may leave the vehicle for a short time", "You must not park your vehicle"},
            {"NS_Reference", "img4", "Road Related", "You pass this sign. How fast may you drive?", "1", null, "At most 50 km/h", "At least 50 km/h", "At any speed"},
            {"NoSign", null, "Rules", "When the traffic light turns amber, you should:", "1", null, "Stop if you can do so safely", "Speed up and cross", "Sound the horn"},
            {"NoSign", null, "Driver", "Before overtaking a vehicle you must:", "1", null, "Make sure the road ahead is clear", "Overtake from the left", "Switch on the hazard lights"},
            {"NS_Description", null, "Police Related", "A traffic police officer raises one hand straight up. You must:", "1", "A raised hand means stop: every vehicle waits until the officer signals again.", "Stop", "Go ahead", "Turn left"},
            {"NS_Reading", null, "General", "Which documents must a driver carry?", "3", null, "Pollution under control certificate", "Insurance certificate", "Driving licence and registration certificate"},
    };

    public static void main(String[] args) throws Exception {
        // The default path is relative to the working directory, which is why the tool must run
        // from the project root.
        File dir = new File(args.length > 0 ? args[0] : "src/main/assets/databases");
        // Creates any missing parent directories and leaves an existing directory as it is.
        dir.mkdirs();
        // The key is derived once, before the loop, and the same keys encrypt every file.
        CipherUtil.Keys keys = CipherUtil.deriveKey(readKey(Path.of("src/main/res/values/strings.xml")));
        for (Object[] file : FILES) {
            File db = new File(dir, (String) file[0]);
            // Removes the previous output so each run builds the tables in an empty file instead
            // of adding to old ones.
            db.delete();
            // inheritIO sends sqlite3's output and errors to this console, and the input redirect
            // then replaces its stdin with a pipe that the script is written to.
            Process sqlite = new ProcessBuilder("sqlite3", db.getPath()).inheritIO().redirectInput(ProcessBuilder.Redirect.PIPE).start();
            // Closing the stream at the end of the try block ends sqlite3's input, so the process
            // can finish and waitFor can return.
            try (OutputStream in = sqlite.getOutputStream()) {
                in.write(sql((Integer) file[1], (int[]) file[2], keys).getBytes(StandardCharsets.UTF_8));
            }
            // A non-zero exit stops the loop, leaving the files already written in place.
            if (sqlite.waitFor() != 0) {
                throw new IllegalStateException("sqlite3 failed for " + db);
            }
            System.out.println(db + " (" + db.length() + " bytes)");
        }
    }

    /**
     * The key is the four string values joined in this fixed order, so reordering the names
     * changes the key and the encrypted texts. The pattern takes the first element whose name
     * attribute matches exactly. Its value must contain no '<', or there is no match and the
     * method throws. Entities such as &amp; are kept as written and not decoded.
     */
    static String readKey(Path strings) throws Exception {
        String xml = Files.readString(strings);
        StringBuilder key = new StringBuilder();
        for (String name : new String[]{"traffic_sign_stop", "traffic_sign_right_turn", "traffic_sign_left_turn", "traffic_sign_go"}) {
            Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(xml);
            if (!m.find()) {
                throw new IllegalStateException(name + " is not in " + strings);
            }
            key.append(m.group(1));
        }
        return key.toString();
    }

    /**
     * Everything is wrapped in one transaction, so an error before COMMIT leaves no partial data
     * committed.
     */
    static String sql(int version, int[] languageIds, CipherUtil.Keys keys) throws Exception {
        StringBuilder sql = new StringBuilder("BEGIN;\n");
        // Android's database layer keeps the database locale in this android_metadata table.
        sql.append("CREATE TABLE android_metadata (locale TEXT);\n");
        sql.append("INSERT INTO android_metadata VALUES ('en_US');\n");
        // order is double-quoted because ORDER is an SQL keyword.
        sql.append("CREATE TABLE rto_question (questionId INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT DEFAULT NULL, questionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, correctAnswer INTEGER, languageId INTEGER, isBookmarked TEXT DEFAULT 'FALSE', chapter TEXT DEFAULT NULL, \"order\" INTEGER DEFAULT 0);\n");
        sql.append("CREATE TABLE rto_options (optionId INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER, optionNo INTEGER, option TEXT DEFAULT NULL, optionType TEXT DEFAULT NULL, imageUrl TEXT DEFAULT NULL, languageId INTEGER);\n");
        // Keyed by questionId, so each question has at most one description.
        sql.append("CREATE TABLE rto_description (questionId INTEGER PRIMARY KEY, optionId INTEGER, option TEXT DEFAULT NULL, languageId INTEGER);\n");
        for (int languageId : languageIds) {
            for (int n = 0; n < QUESTIONS.length; n++) {
                String[] q = QUESTIONS[n];
                // Ids are spread by languageId to keep them apart. languageId 43 gives 43001 to
                // 43020 and languageId 41 gives 41001 to 41020, so the two never collide while
                // there are fewer than 1000 questions.
                int questionId = languageId * 1000 + n + 1;
                // The correct option q[4] is written with %s but without quote, so it is stored as
                // an integer and must be a numeric string. The order column numbers the questions
                // from 1 in table order.
                sql.append(String.format("INSERT INTO rto_question (questionId, question, questionType, imageUrl, correctAnswer, languageId, isBookmarked, chapter, \"order\") VALUES (%d, %s, %s, %s, %s, %d, 'FALSE', %s, %d);\n",
                        questionId, text(q[3], keys), quote(q[0]), quote(q[1]), q[4], languageId, quote(q[2]), n + 1));
                // Options start at index 6, and optionNo = o - 5 numbers them from 1, matching the
                // 1-based correct option.
                for (int o = 6; o < q.length; o++) {
                    // Any option beginning with "img" counts as a sign option and must contain
                    // '='.
                    boolean sign = q[o].startsWith("img");
                    // For example, "img9=Hospital" yields the text "Hospital" and the image
                    // "img9".
                    String option = sign ? q[o].substring(q[o].indexOf('=') + 1) : q[o];
                    String image = sign ? q[o].substring(0, q[o].indexOf('=')) : null;
                    // optionId = questionId * 10 + optionNo, so question 43001 has options 430011
                    // to 430013. This stays unique only while a question has at most nine options.
                    sql.append(String.format("INSERT INTO rto_options (optionId, questionId, optionNo, option, optionType, imageUrl, languageId) VALUES (%d, %d, %d, %s, %s, %s, %d);\n",
                            questionId * 10 + o - 5, questionId, o - 5, text(option, keys), quote(sign ? "Sign" : "Text"), quote(image), languageId));
                }
                // Only questions with a description get a row, and its optionId is always 0.
                if (q[5] != null) {
                    sql.append(String.format("INSERT INTO rto_description (questionId, optionId, option, languageId) VALUES (%d, 0, %s, %d);\n",
                            questionId, text(q[5], keys), languageId));
                }
            }
        }
        // user_version is set inside the transaction, so it is committed together with the data.
        sql.append("PRAGMA user_version = ").append(version).append(";\nCOMMIT;\n");
        return sql.toString();
    }

    /**
     * The string form of the encrypted result is turned into an SQL literal.
     */
    static String text(String plain, CipherUtil.Keys keys) throws Exception {
        return quote(CipherUtil.encrypt(plain, keys).toString());
    }

    /**
     * null becomes the keyword NULL rather than a string. Embedded single quotes are doubled, so
     * don't becomes 'don''t'.
     */
    static String quote(String value) {
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }
}
