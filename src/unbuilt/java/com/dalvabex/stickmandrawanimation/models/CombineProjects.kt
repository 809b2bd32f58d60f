package com.dalvabex.stickmandrawanimation.models

/**
 * Data class bundling both project lists with three flags into one value.
 */
data class CombineProjects(
  val trainingProjects: List<Project.TrainingProject>,
  val myProjects: List<Project.MyProject>,
  val isLessonsMode: Boolean,
  val isAdsFreeByMoney: Boolean,
  val isAdsFree: Boolean
)
