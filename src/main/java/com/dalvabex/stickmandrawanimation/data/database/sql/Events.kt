package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.ColumnAdapter

/**
 * param_ is stored as TEXT in the param column and converted through Adapter.param_Adapter.
 * version may be null.
 */
public data class Events(
  public val id: Long,
  public val name: String,
  public val param_: Map<String, String>,
  public val version: String?,
) {
  public class Adapter(
    public val param_Adapter: ColumnAdapter<Map<String, String>, String>,
  )
}
