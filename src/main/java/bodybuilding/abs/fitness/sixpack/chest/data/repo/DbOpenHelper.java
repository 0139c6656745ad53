/*
 * Opens the app's greenDAO database under the given name and leaves table creation to the
 * DaoMaster parent.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import android.content.Context;

import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.DaoMaster;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import org.greenrobot.greendao.database.Database;

/**
 * Database open helper; an upgrade only logs the current thread.
 */
public final class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public final void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Nothing is migrated or dropped when the version rises. Existing tables and rows stay as
        // they are, and only the thread name is logged.
        if (oldVersion < newVersion) {
            Logger.logLabelledText("doUpgrade---thread----", Thread.currentThread().getName());
        }
    }
}
