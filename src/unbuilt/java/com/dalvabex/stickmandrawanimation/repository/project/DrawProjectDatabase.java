/*
 * Abstract project database: a volatile static slot for a shared instance, the DAO accessor that
 * DrawProjectDatabase_Impl implements, and two migration objects that each run one ALTER TABLE on
 * draw_project.
 */
package com.dalvabex.stickmandrawanimation.repository.project;

import n1.x_2;

import projectdao.DrawProjectDao;

public abstract class DrawProjectDatabase extends x_2 {

    public static volatile DrawProjectDatabase instance = null;
    public static final Companion Companion = new Companion();


    /**
     * The subclass creates the DAO on the first call and returns that same object on every later
     * call.
     */
    public abstract DrawProjectDao drawProjectDao();

    // Adds the canvas format column; existing rows get the '16 : 9' default.
    public static final o1.b_2 migration21 = new o1.b_2(2, 1) {
        @Override
        public void a(r1.a_2 database) {
            database.x("ALTER TABLE draw_project ADD COLUMN canvasFormat TEXT NOT NULL DEFAULT '16 : 9'");
        }
    };

    // Adds the nullable training project reference column.
    public static final o1.b_2 migration12 = new o1.b_2(1, 2) {
        @Override
        public void a(r1.a_2 database) {
            database.x("ALTER TABLE draw_project ADD COLUMN trainingProject TEXT DEFAULT NULL");
        }
    };

    public static final class Companion {}

}
