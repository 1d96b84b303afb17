/*
 * Room migrations; the step from 1 to 2 creates the logcat table with an auto-increment id and a
 * required message.
 */
package com.syrino.android.presenters.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DBPresenter {
    val migrations = arrayOf(object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) =
            db.execSQL("CREATE TABLE logcat (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, message TEXT NOT NULL)")
    })
}
