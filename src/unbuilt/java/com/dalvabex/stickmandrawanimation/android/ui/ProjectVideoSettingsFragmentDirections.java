/*
 * Builds the navigation requests leading from one screen: a shared route delegated to
 * NavGraphDirections, and two local actions that each carry a projectId. The static factories are
 * the only way to create the two action classes, whose constructors are private. Each action
 * stores projectId in a map, hands it over as a fresh Bundle from getArguments, and names its
 * destination through getActionId. setProjectId mutates an action in place and returns it, which
 * also changes what equals and hashCode report.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

import java.util.HashMap;

public class ProjectVideoSettingsFragmentDirections {
  private ProjectVideoSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    // Returns whatever NavGraphDirections.actionGlobalSaleReward builds; the other Directions
    // classes in this package make the same call.
    return NavGraphDirections.actionGlobalSaleReward();
  }

  @NonNull
  public static ActionProjectVideoSettingsToBackgroundChooseScreen actionProjectVideoSettingsToBackgroundChooseScreen(
      long projectId) {
    // projectId is a constructor argument, so each action object holds the key and its
    // getProjectId never unboxes null.
    return new ActionProjectVideoSettingsToBackgroundChooseScreen(projectId);
  }

  @NonNull
  public static ActionProjectVideoSettingsToFpsScreen actionProjectVideoSettingsToFpsScreen(
      long projectId) {
    return new ActionProjectVideoSettingsToFpsScreen(projectId);
  }

  public static class ActionProjectVideoSettingsToBackgroundChooseScreen implements NavDirections {
    /**
     * Holds "projectId" as a boxed Long; getArguments copies it into a Bundle on demand.
     */
    private final HashMap arguments = new HashMap();

    private ActionProjectVideoSettingsToBackgroundChooseScreen(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProjectVideoSettingsToBackgroundChooseScreen setProjectId(long projectId) {
      this.arguments.put("projectId", projectId);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built per call, so editing the returned Bundle does not alter the stored
      // id.
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId;
        projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class; the navigator uses it to pick the destination.
      return R.id.action_projectVideoSettings_to_backgroundChooseScreen;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Equality needs matching key presence, id and action constant, checked in that order.
      ActionProjectVideoSettingsToBackgroundChooseScreen that = (ActionProjectVideoSettingsToBackgroundChooseScreen) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: projectId 5 folds to 5, giving 31 + 5 = 36, then 31 * 36 + actionId = 1116
      // + actionId.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProjectVideoSettingsToBackgroundChooseScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Same shape as the background action, differing only in the action constant it reports and its
   * type name.
   */
  public static class ActionProjectVideoSettingsToFpsScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProjectVideoSettingsToFpsScreen(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProjectVideoSettingsToFpsScreen setProjectId(long projectId) {
      // Changes this object in place; no new action is created.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId;
        projectId = (long) arguments.get("projectId");
        // The id reaches the destination as a long under "projectId".
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_projectVideoSettings_to_fpsScreen;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProjectVideoSettingsToFpsScreen that = (ActionProjectVideoSettingsToFpsScreen) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For projectId -1 the fold gives 0, so the hash is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProjectVideoSettingsToFpsScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }
}
