/*
 * Room database of five entity tables, created lazily by getInstance and queried through getDao.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ru.calvaro.lichnyi_kabinet_fl.data.model.Csc;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Notification;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Scale;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;

@Database(entities = {PersonalAccount.class, Scale.class, Tariff.class, Csc.class, Notification.class},
        version = 15, exportSchema = false)
public abstract class ErcProgressDatabase extends RoomDatabase {

    // Cached instance, and the application context it was built with.
    private static ErcProgressDatabase sInstance;
    private static Context sContext;

    /**
     * One database for the application. Main-thread queries are allowed because Storage is called
     * from the UI.
     */
    public static synchronized ErcProgressDatabase getInstance(Context context) {
        // A new database object is built on first use or when a caller's application context
        // differs from the cached one; the same context returns the cached instance, and
        // synchronized keeps two threads from building it twice.
        if (sInstance == null || sContext != context.getApplicationContext()) {
            sContext = context.getApplicationContext();
            sInstance = Room.databaseBuilder(sContext, ErcProgressDatabase.class, "erc_progress.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }

    public abstract ErcProgressDao getDao();
}
