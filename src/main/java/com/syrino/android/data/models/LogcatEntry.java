package com.syrino.android.data.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One line of the app's log, kept on the device. */
@Entity(tableName = "logcat")
public class LogcatEntry {
    @PrimaryKey(autoGenerate = true) public long id;
    @NonNull public String message = "";
}
