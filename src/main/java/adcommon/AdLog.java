/*
 * Writes debug messages to the Android log under the single tag AdLog.
 */
package adcommon;

import android.util.Log;

public class AdLog {

    public static void log(String msg) {
        Log.d("AdLog", msg);
    }
}
