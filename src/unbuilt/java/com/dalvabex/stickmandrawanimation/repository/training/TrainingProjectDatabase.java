/*
 * Room database for training projects. getDatabase builds one instance named
 * training_project_database and caches it in the volatile static field; callers then use
 * trainingProjectDao.
 */
package com.dalvabex.stickmandrawanimation.repository.training;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class TrainingProjectDatabase extends RoomDatabase {

    public static volatile TrainingProjectDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract TrainingProjectDao trainingProjectDao();

    /**
     * One instance per process, built from the application context so that no Activity is kept.
     */
    public static TrainingProjectDatabase getDatabase(Context context) {
        // The unlocked check skips locking once the database is built; rechecking under the class
        // lock stops two threads that both saw null from building it twice.
        if (instance == null) {
            synchronized (TrainingProjectDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            TrainingProjectDatabase.class, "training_project_database").build();
                }
            }
        }
        return instance;
    }


    public static final class Companion {}

}
