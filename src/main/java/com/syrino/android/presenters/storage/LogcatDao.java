/*
 * Room query for the number of logcat rows, returned as an RxJava Single.
 */
package com.syrino.android.presenters.storage;

import androidx.room.Dao;
import androidx.room.Query;
import io.reactivex.Single;

@Dao
public interface LogcatDao {
    @Query("SELECT COUNT(*) FROM logcat")
    Single<Integer> getLogCount();
}
