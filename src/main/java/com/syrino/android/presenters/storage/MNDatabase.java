/*
 * Room generates the subclass. Raising the version needs a matching migration in
 * DBPresenter.migrations, as the step from 1 to 2 has.
 */
package com.syrino.android.presenters.storage;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import com.syrino.android.data.models.LogcatEntry;

/** The app's database on the device; version 1 had no log table. */
@Database(entities = LogcatEntry.class, version = 2, exportSchema = false)
public abstract class MNDatabase extends RoomDatabase {
    public abstract LogcatDao logcatDao();
}
