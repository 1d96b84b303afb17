/*
 * A Room table row for one logcat message; Room assigns the id on insert.
 */
package com.syrino.android.data.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "logcat")
public class LogcatEntry {
    @PrimaryKey(autoGenerate = true) public long id;
    @NonNull public String message = "";
}
