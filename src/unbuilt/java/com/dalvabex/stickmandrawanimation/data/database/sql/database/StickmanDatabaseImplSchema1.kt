package com.dalvabex.stickmandrawanimation.data.database.sql.database

import app.cash.sqldelight.db.AfterVersion

/**
 * Orders migration callbacks by the version they run after.
 */
public class StickmanDatabaseImplSchema1<T>(

) : Comparator<AfterVersion> {

  /**
   * Sorts by afterVersion in ascending order, so a callback for version 1 sorts before one for
   * version 2.
   */
  public override fun compare(o1: AfterVersion, o2: AfterVersion): Int =
      compareValues(o1.afterVersion, o2.afterVersion)
}
