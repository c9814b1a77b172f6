package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    public ConcurrentHashMap<String, DatabaseHolder> holders = new ConcurrentHashMap<String, DatabaseHolder>();
    public Context context;

    public static DatabaseManager instance = null;
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }

        // The context is replaced on every call; holders created later use the newest one.
        instance.context = context;
        return instance;
    }

    public synchronized SQLiteDatabase getDatabase(String DBName) {
        return getHolder(DBName).acquire();
    }

    public final DatabaseHolder getHolder(String DBName) {
        DatabaseHolder holder;
        // One holder per name, created on first use and never removed from the map.
        if (holders.get(DBName) == null) {
            holder = DatabaseHolder.create(context, DBName);
            holders.put(DBName, holder);
        } else {
            holder = holders.get(DBName);
        }
        return holder;
    }

    public synchronized void closeDatabase(String DBName) {
        getHolder(DBName).release();
    }

    public static class DatabaseHolder {

        public SQLiteOpenHelper helper;
        public SQLiteDatabase database;
        public AtomicInteger refCount = new AtomicInteger();

        public static DatabaseHolder create(Context context, String DBName) {
            Context applicationContext = AppContext.ApiClient.getInstance(context);
            DatabaseHolder holder = new DatabaseHolder();
            holder.helper = HelperFactory.createHelper(applicationContext, DBName);
            return holder;
        }
    
        // Opens the database on the first reference only
        public synchronized SQLiteDatabase acquire() {
            // Only the 0-to-1 step opens the writable database; later callers share that instance,
            // so each acquire needs a matching release for the same name.
            if (refCount.incrementAndGet() == 1) {
                database = helper.getWritableDatabase();
            }
            return database;
        }
    
        // Closes the database once the last reference is released
        public synchronized void release() {
            try {
                // Closes only when the count returns to zero, e.g. three acquires then three
                // releases close on the third; errors from close are ignored.
                if (refCount.decrementAndGet() == 0) {
                    database.close();
                }
            } catch (Throwable e) {
            }
        }
    }
}
