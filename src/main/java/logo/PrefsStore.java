/*
 * Reads the private preferences file named by NAME. Each getter opens it through prefs and gives
 * null, or false for the upload flag, when the key has never been written. The getters only read.
 */
package logo;

import android.content.Context;
import android.content.SharedPreferences;

/** Values stored in the app's "logo" preferences: gathering rules, saved id, checksum, upload flag. */
public class PrefsStore {

    public static final String NAME = "logo";
    public static final String RULES = "rules";
    public static final String SAVED_ID = "savedId";
    public static final String CHECKSUM = "checksum";
    public static final String UPLOAD_NEEDED = "uploadNeeded";

    public static String getRules(Context context) {
        return prefs(context).getString(RULES, null);
    }

    public static String getSavedId(Context context) {
        return prefs(context).getString(SAVED_ID, null);
    }

    public static String getChecksum(Context context) {
        return prefs(context).getString(CHECKSUM, null);
    }

    public static boolean isUploadNeeded(Context context) {
        return prefs(context).getBoolean(UPLOAD_NEEDED, false);
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app's uid. The platform caches the instance per
        // file name, so opening it on every call is cheap.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
