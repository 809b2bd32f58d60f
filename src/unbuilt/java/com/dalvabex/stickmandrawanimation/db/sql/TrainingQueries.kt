/*
 * Declares the SQL operations on training projects: setting is_locked by id, fetching one project
 * by id or by name, and listing all of them. Reads come either as Training_project rows or through
 * a generic mapper that receives the five columns in order.
 */
package com.dalvabex.stickmandrawanimation.db.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface TrainingQueries : Transacter {
  /**
   * is_locked comes before id, and both are Long, so positional calls can swap them silently; the
   * repository uses named arguments.
   */
  public fun updateTrainingProject(is_locked: Long, id: Long)

  public fun getProjectById(id: Long): Query<Training_project>

  public fun <T : Any> getProjectById(id: Long, mapper: (
    id: Long,
    name: String,
    count_frame: Long,
    complication: Long,
    is_locked: Long
  ) -> T): Query<T>

  public fun getTrainingImageListByName(name: String): Query<Training_project>

  public fun <T : Any> getTrainingImageListByName(name: String, mapper: (
    id: Long,
    name: String,
    count_frame: Long,
    complication: Long,
    is_locked: Long
  ) -> T): Query<T>

  public fun getTrainingProjects(): Query<Training_project>

  public fun <T : Any> getTrainingProjects(mapper: (
    id: Long,
    name: String,
    count_frame: Long,
    complication: Long,
    is_locked: Long
  ) -> T): Query<T>
}
