/*
 * Declares the database entry point: a Transacter with one query object per group of tables, plus
 * companion members that pass through to StickmanDatabaseImpl for the schema and for construction.
 * Callers build it with StickmanDatabase(driver, eventsAdapter), then reach each table's
 * statements through the matching property.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dalvabex.stickmandrawanimation.data.database.sql.database.getSchema
import com.dalvabex.stickmandrawanimation.data.database.sql.database.newInstance

public interface StickmanDatabase : Transacter {
  public val backgroundQueries: BackgroundQueries

  public val eventQueries: EventQueries

  public val humanAnimationsQueries: HumanAnimationsQueries

  public val lastColorsQueries: LastColorsQueries

  public val lessonsQueries: LessonsQueries

  public val lockGifsQueries: LockGifsQueries

  public val lockStickersPackQueries: LockStickersPackQueries

  public val myProjectsQueries: MyProjectsQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = StickmanDatabase::class.getSchema()

    /**
     * Lets callers write StickmanDatabase(driver, eventsAdapter), and both arguments go unchanged
     * to StickmanDatabaseImpl.
     */
    public operator fun invoke(
      driver: SqlDriver,
      eventsAdapter: Events.Adapter,
    ): StickmanDatabase = StickmanDatabase::class.newInstance(driver, eventsAdapter)
  }
}
