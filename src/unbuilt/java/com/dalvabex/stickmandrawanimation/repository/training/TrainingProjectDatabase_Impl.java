/*
 * Concrete training database behind TrainingProjectDatabase, shaped like the project database: d
 * builds a y_2 around an anonymous callback for the single training_projects table and asks the
 * configuration's factory for a helper built from a SQLite config. c, e, f and g report table,
 * migration and converter metadata. trainingProjectDao lazily creates one shared DAO.
 */
package com.dalvabex.stickmandrawanimation.repository.training;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import n1.o_2;
import n1.x_2;
import n1.y_2;

import p1.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainingProjectDatabase_Impl extends TrainingProjectDatabase {

    // Volatile for the double-checked creation in trainingProjectDao, which reads it without the
    // lock on every call.
    public volatile TrainingProjectDao _trainingProjectDao;

    @Override
    public r1.b_2 d(o_2 configuration) {
        y_2 _openCallback = new y_2(configuration, new y_2.a_2(1) {
            @Override
            public void a(r1.a_2 _db) {
                // Four columns, all NOT NULL, with id as primary key; the layout in g below
                // repeats these exactly.
                _db.x("CREATE TABLE IF NOT EXISTS `training_projects` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `countFrame` INTEGER NOT NULL, `complication` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash inserted here is the first literal passed to y_2 after the callback, so
                // the two must change together.
                _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '939b754ea99c3bdf9ee27bee3e4f85df')");
            }

            @Override
            public void b(r1.a_2 _db) {
                // After the table is dropped, the loop only rejects null callbacks with
                // NullPointerException; no callback is invoked.
                _db.x("DROP TABLE IF EXISTS `training_projects`");
                List<x_2.b_2> _callbacks = TrainingProjectDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public void c(r1.a_2 _db) {
                List<x_2.b_2> _callbacks = TrainingProjectDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public void d(r1.a_2 _db) {
                // The handle is saved in field a and passed to k before any callback's a method
                // receives it.
                TrainingProjectDatabase_Impl.this.a = _db;
                TrainingProjectDatabase_Impl.this.k(_db);
                List<x_2.b_2> _callbacks = TrainingProjectDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(r1.a_2 _db) {
            }

            @Override
            public void f(r1.a_2 _db) {
                p1.d_2.a(_db);
            }

            // Compares the expected table layout with the one found in the database file.
            @Override
            public y_2.b_2 g(r1.a_2 _db) {
                // Capacity 4 matches the four columns. Every entry has true as its third argument
                // because every column is NOT NULL, and only id has 1 as its fourth, as the sole
                // key column.
                HashMap<String, f_2.a_2> _columnsTrainingProject = new HashMap<String, f_2.a_2>(4);
                _columnsTrainingProject.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTrainingProject.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsTrainingProject.put("countFrame", new f_2.a_2("countFrame", "INTEGER", true, 0, null, 1));
                _columnsTrainingProject.put("complication", new f_2.a_2("complication", "INTEGER", true, 0, null, 1));
                HashSet<f_2.b_2> _foreignKeysTrainingProject = new HashSet<f_2.b_2>(0);
                HashSet<f_2.d_2> _indicesTrainingProject = new HashSet<f_2.d_2>(0);
                f_2 _infoTrainingProject = new f_2("training_projects", _columnsTrainingProject, _foreignKeysTrainingProject, _indicesTrainingProject);
                f_2 _existingTrainingProject = f_2.a(_db, "training_projects");
                // When equals fails, returns false with a message naming training_projects, its
                // entity class and both layouts; otherwise returns true with no message.
                if (!_infoTrainingProject.equals(_existingTrainingProject)) {
                    return new y_2.b_2(false, "training_projects(com.dalvabex.stickmandrawanimation.repository.training.TrainingProject).\n"
                            + " Expected:\n" + _infoTrainingProject + "\n"
                            + " Found:\n" + _existingTrainingProject);
                }
                return new y_2.b_2(true, null);
            }
        }, "939b754ea99c3bdf9ee27bee3e4f85df", "558bac56d040aaae10739c232d5dfa5b");
        Context _context = configuration.b;
        String _name = configuration.c;
        // A missing context aborts with IllegalArgumentException before the SQLite config is
        // built; the name may still be null.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        r1.b_2.b_3 _sqliteConfig = new r1.b_2.b_3(_context, _name, _openCallback, false);
        // Returns whatever the factory in configuration.a builds from the config.
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public androidx.room.d_2 c() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // training_projects is the only table listed, with no shadow tables or views.
        return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "training_projects");
    }

    @Override
    public List<o1.b_2> e(Map<Class<? extends o1.a_2>, o1.a_2> autoMigrationSpecs) {
        // Returns no entries, whatever specs map is supplied.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends o1.a_2>> f() {
        // Returns a fresh empty set on each call.
        return new HashSet<Class<? extends o1.a_2>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();

        // Only the DAO class is listed, with no converters.
        _typeConvertersMap.put(TrainingProjectDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TrainingProjectDao trainingProjectDao() {
        // Once set, the field is returned without locking; the recheck inside synchronized(this)
        // ensures a single TrainingProjectDao_Impl per database object.
        if (_trainingProjectDao != null) return _trainingProjectDao;
        synchronized (this) {
            if (_trainingProjectDao == null) {
                _trainingProjectDao = new TrainingProjectDao_Impl(this);
            }
            return _trainingProjectDao;
        }
    }
}
