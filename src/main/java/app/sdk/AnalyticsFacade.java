package app.sdk;

import android.content.Context;

import org.json.JSONObject;

import tracking.EventTracker;
import analytics.EventService;
import analytics.SessionListener;

public class AnalyticsFacade implements EventService, SessionListener {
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
    public void flush() {
        // Delegates use appContext, which stays null until getInstance receives a non-null
        // context.
        EventTracker.getInstance(appContext).flush();
    }

    @Override
    public JSONObject queryEvents(long l) {
        return EventTracker.getInstance(appContext).queryEvents(l);
    }

    @Override
    public void record(Object obj) {
        EventTracker.getInstance(appContext).record(obj);
    }

    @Override
    public void recordWithPriority(Object obj, int i) {
        EventTracker.getInstance(appContext).recordWithPriority(obj, i);
    }

    @Override
    public void start() {
        EventTracker.getInstance(appContext).start();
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
