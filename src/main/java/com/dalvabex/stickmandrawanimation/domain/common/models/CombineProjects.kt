package com.dalvabex.stickmandrawanimation.domain.common.models

/**
 * Data class bundling the lesson modules and the projects with three flags into one value.
 */
data class CombineProjects(
  val modules: List<ModuleData>,
  val myProjects: List<Project.MyProject>,
  val isLessonsMode: Boolean,
  val isAdsFreeByMoney: Boolean,
  val isAdsFree: Boolean
)
