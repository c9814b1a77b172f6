package app.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Map;

import com.umeng.common.b;

public class SdkConfig {
    public static boolean initialized = false;
    public static String debugKey = "";
    public static Object lock = new Object();
	public static long sessionTimeout = 0x7530;
	public static double weights[];
	public static boolean active = true;
	public static boolean enabled;
	public static boolean debugMode;
	public static String name;
	public static String channelId;
	public static int versionCode;
	public static boolean logging;
	public static String label;
	
	public static boolean isReady() {
        synchronized (lock) {
            return initialized;
        }
    }
	
	public static double[] getWeights() {
        // Returns the shared array itself, so any caller's changes are seen by all others.
        return weights;
    }
	
	// Reads the game SDK version reflectively; null when the SDK is not present.
	public static String getSdkVersion(Context context) {
        String str = null;
        try {
            Class<?> versionClass = Class.forName("com.umeng.analytics.game.GameSdkVersion");
            Field field = versionClass.getDeclaredField("SDK_VERSION");
            str = (String)field.get(versionClass);
        } catch (Throwable throwable) {
            str = null;
        }
        return str;
    }
	
	public static String getChannel(Context context) {
        // Null or empty counts as unset, so the provider is queried again on every call until it
        // returns a non-empty channel.
        if (TextUtils.isEmpty((CharSequence)channelId)) {
            channelId = b.a(context).c();
        }
        return channelId;
    } 
	
	public static int getVersionCode(Context context) {
        // Zero counts as unset, so a provider that returns 0 is queried on each call.
        if (versionCode == 0) {
            versionCode = b.a(context).d();
        }
        return versionCode;
    }
	
	public static void init(Map<String, String> map) {
        synchronized (lock) {
            // Marked ready even when map is null; debugKey keeps its previous value unless the
            // lowercase "debugkey" entry is present.
            initialized = true;
            if (map != null && map.containsKey("debugkey")) {
                debugKey = (String)map.get("debugkey");
            }
            return;
        }
    }
    
    public static void reset() {
        synchronized (lock) {
            initialized = false;
            debugKey = "";
            return;
        }
    }
	
	public static String getDebugKey() {
        synchronized (lock) {
            return debugKey;
        }
    }
}
