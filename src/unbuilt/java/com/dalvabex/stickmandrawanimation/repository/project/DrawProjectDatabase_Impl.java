/*
 * Concrete project database behind DrawProjectDatabase. d wraps an anonymous callback in y_2,
 * builds a SQLite config from the passed configuration, and gives that config to the
 * configuration's factory; the callback creates, drops, opens and checks the draw_project table.
 * The other overrides return the table name and empty migration, spec and converter data.
 * drawProjectDao builds one DAO on first use and shares it.
 */
package com.dalvabex.stickmandrawanimation.repository.project;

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

import projectdao.DrawProjectDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrawProjectDatabase_Impl extends DrawProjectDatabase {

    // Volatile so that a DAO published inside the synchronized block in drawProjectDao is seen
    // fully built by threads that read it without the lock.
    public volatile DrawProjectDao _drawProjectDao;

    @Override
    public r1.b_2 d(o_2 configuration) {
        y_2 _openCallback = new y_2(configuration, new y_2.a_2(2) {
            @Override
            public void a(r1.a_2 _db) {
                // These columns must stay in step with the layout checked in g below; changing one
                // without the other makes that check report a mismatch.
                _db.x("CREATE TABLE IF NOT EXISTS `draw_project` (`id` INTEGER NOT NULL, `pathFolder` TEXT NOT NULL, `name` TEXT NOT NULL, `fps` INTEGER NOT NULL, `canvasFormat` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `countFrame` INTEGER NOT NULL, `unlimitedFrames` INTEGER NOT NULL, `trainingProject` TEXT, PRIMARY KEY(`id`))");
                _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash, the same literal passed to y_2 after the
                // callback; INSERT OR REPLACE keeps a single row if this statement runs again.
                _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a15c5266716afc7c6a49a6857a47e4aa')");
            }

            @Override
            public void b(r1.a_2 _db) {
                // Drops only draw_project; the loop after it invokes nothing and just throws
                // NullPointerException at the first null entry in the callback list g.
                _db.x("DROP TABLE IF EXISTS `draw_project`");
                List<x_2.b_2> _callbacks = DrawProjectDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public void c(r1.a_2 _db) {
                // Same null-only check as above, with no table work.
                List<x_2.b_2> _callbacks = DrawProjectDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public void d(r1.a_2 _db) {
                // Stores the open handle in field a, passes it to k, then calls a on each
                // registered callback in list order.
                DrawProjectDatabase_Impl.this.a = _db;
                DrawProjectDatabase_Impl.this.k(_db);
                List<x_2.b_2> _callbacks = DrawProjectDatabase_Impl.this.g;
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
                // Ten entries for ten columns. In each entry the third argument mirrors NOT NULL
                // from the CREATE statement, and only id carries 1 in the fourth, matching PRIMARY
                // KEY(id).
                HashMap<String, f_2.a_2> _columnsDrawProject = new HashMap<String, f_2.a_2>(10);
                _columnsDrawProject.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDrawProject.put("pathFolder", new f_2.a_2("pathFolder", "TEXT", true, 0, null, 1));
                _columnsDrawProject.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsDrawProject.put("fps", new f_2.a_2("fps", "INTEGER", true, 0, null, 1));
                _columnsDrawProject.put("canvasFormat", new f_2.a_2("canvasFormat", "TEXT", true, 0, null, 1));
                _columnsDrawProject.put("width", new f_2.a_2("width", "INTEGER", true, 0, null, 1));
                _columnsDrawProject.put("height", new f_2.a_2("height", "INTEGER", true, 0, null, 1));
                _columnsDrawProject.put("countFrame", new f_2.a_2("countFrame", "INTEGER", true, 0, null, 1));
                _columnsDrawProject.put("unlimitedFrames", new f_2.a_2("unlimitedFrames", "INTEGER", true, 0, null, 1));
                // The one false here matches trainingProject having no NOT NULL, as added by
                // migration12 with DEFAULT NULL.
                _columnsDrawProject.put("trainingProject", new f_2.a_2("trainingProject", "TEXT", false, 0, null, 1));
                // Empty sets: the expected layout declares no foreign keys or indices.
                HashSet<f_2.b_2> _foreignKeysDrawProject = new HashSet<f_2.b_2>(0);
                HashSet<f_2.d_2> _indicesDrawProject = new HashSet<f_2.d_2>(0);
                f_2 _infoDrawProject = new f_2("draw_project", _columnsDrawProject, _foreignKeysDrawProject, _indicesDrawProject);
                f_2 _existingDrawProject = f_2.a(_db, "draw_project");
                // On a mismatch the message names the table and entity class and prints both
                // layouts; a match returns true with no message.
                if (!_infoDrawProject.equals(_existingDrawProject)) {
                    return new y_2.b_2(false, "draw_project(com.dalvabex.stickmandrawanimation.repository.project.DrawProject).\n"
                            + " Expected:\n" + _infoDrawProject + "\n"
                            + " Found:\n" + _existingDrawProject);
                }
                return new y_2.b_2(true, null);
            }
        }, "a15c5266716afc7c6a49a6857a47e4aa", "c1e481b5776900ceafc1688de8fbc232");
        Context _context = configuration.b;
        String _name = configuration.c;
        // Only the context is checked; a null name is passed through unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        r1.b_2.b_3 _sqliteConfig = new r1.b_2.b_3(_context, _name, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public androidx.room.d_2 c() {
        // No shadow tables or views; draw_project is the sole table name handed to d_2.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "draw_project");
    }

    @Override
    public List<o1.b_2> e(Map<Class<? extends o1.a_2>, o1.a_2> autoMigrationSpecs) {
        // Returns an empty list whatever specs are passed.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends o1.a_2>> f() {
        return new HashSet<Class<? extends o1.a_2>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();

        // The DAO is registered with an empty converter list.
        _typeConvertersMap.put(DrawProjectDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public DrawProjectDao drawProjectDao() {
        // Fast path without the lock once the DAO exists; the second null check under the lock
        // keeps two racing first calls from creating two DrawProjectDao_Impl objects.
        if (_drawProjectDao != null) return _drawProjectDao;
        synchronized (this) {
            if (_drawProjectDao == null) {
                _drawProjectDao = new DrawProjectDao_Impl(this);
            }
            return _drawProjectDao;
        }
    }
}
