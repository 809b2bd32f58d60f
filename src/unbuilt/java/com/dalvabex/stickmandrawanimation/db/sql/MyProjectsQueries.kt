/*
 * Declares the SQL operations on draw projects: insert, lookup by id, listing all projects,
 * fetching the highest-id project, delete by id and an update by id. Each read comes in two forms,
 * one yielding Draw_project rows and a generic one that passes the twelve columns, in order, to a
 * caller-supplied mapper. Reads return lazy Query objects that run only when executed, and
 * Transacter lets callers group several calls into one transaction.
 */
package com.dalvabex.stickmandrawanimation.db.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface MyProjectsQueries : Transacter {
  public fun insertDrawProject(draw_project: Draw_project)

  public fun getProjectById(id: Long): Query<Draw_project>

  /**
   * The mapper's parameters follow the column order and types, so time_modified arrives as a
   * Double while time_creation is a Long.
   */
  public fun <T : Any> getProjectById(id: Long, mapper: (
    id: Long,
    path: String,
    name: String,
    time_creation: Long,
    time_modified: Double,
    is_locked: Long,
    number_frame: Long,
    draw_server_id: Long,
    server_project_id: Long,
    old_server_project_path: String,
    draw_project_status_id: Long,
    is_uploaded: Long
  ) -> T): Query<T>

  public fun getMyProjects(): Query<Draw_project>

  public fun <T : Any> getMyProjects(mapper: (
    id: Long,
    path: String,
    name: String,
    time_creation: Long,
    time_modified: Double,
    is_locked: Long,
    number_frame: Long,
    draw_server_id: Long,
    server_project_id: Long,
    old_server_project_path: String,
    draw_project_status_id: Long,
    is_uploaded: Long
  ) -> T): Query<T>

  public fun deleteProjectById(id: Long)

  public fun getMaxIdProject(): Query<Draw_project>

  public fun <T : Any> getMaxIdProject(mapper: (
    id: Long,
    path: String,
    name: String,
    time_creation: Long,
    time_modified: Double,
    is_locked: Long,
    number_frame: Long,
    draw_server_id: Long,
    server_project_id: Long,
    old_server_project_path: String,
    draw_project_status_id: Long,
    is_uploaded: Long
  ) -> T): Query<T>

  public fun updateUnlimitedFramesById(id: Long)
}
