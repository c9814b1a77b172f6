package app.sdk;

import android.content.Context;

import org.json.JSONObject;

import com.umeng.analytics.pro.o;
import com.umeng.commonsdk.framework.UMLogDataProtocol;
import com.umeng.commonsdk.framework.UMSenderStateNotify;

public class AnalyticsFacade implements UMLogDataProtocol, UMSenderStateNotify {
    public static Context appContext;

    public static AnalyticsFacade getInstance(Context context) {
        // Only the first non-null context is kept, and only as its application context; later
        // contexts are ignored.
        if((appContext == null) && (context != null)) {
            appContext = context.getApplicationContext();
        }
        return Holder.getInstance();
    }

    public AnalyticsFacade() {
    }

    @Override
    public void onConnectionAvailable() {
        // Delegates use appContext, which stays null until getInstance receives a non-null
        // context.
        o.a(appContext).a();
    }

    @Override
    public JSONObject setupReportData(long l) {
        return o.a(appContext).a(l);
    }

    @Override
    public void removeCacheData(Object obj) {
        o.a(appContext).a(obj);
    }

    @Override
    public void workEvent(Object obj, int i) {
        o.a(appContext).a(obj, i);
    }

    @Override
    public void onSenderIdle() {
        o.a(appContext).b();
    }

    // Holds the single shared instance.
    public static class Holder {
        /**
         * Built when Holder is first loaded; the JVM runs this initializer once, even across
         * threads.
         */
        public static final AnalyticsFacade INSTANCE = new AnalyticsFacade();

        public static AnalyticsFacade getInstance() {
            return INSTANCE;
        }
    }
}
