/*
 * Builds the navigation actions that leave the new video project screen. There is one shared
 * global action and four screen actions, to the fps, format, draw and background choose screens,
 * each carrying a required long projectId. The action classes have private constructors, so the
 * static factories here are the only way to create them. A caller may change projectId with
 * setProjectId and then hand the object to navigation, which reads getActionId for the destination
 * and getArguments for the bundle. The four classes differ only in the resource ID they return and
 * the name in their toString.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

import java.util.HashMap;

public class NewVideoProjectFragmentDirections {
  private NewVideoProjectFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    // Forwards to the graph-wide action, so every screen that reaches the sale reward uses the
    // same action definition.
    return NavGraphDirections.actionGlobalSaleReward();
  }

  @NonNull
  public static ActionNewVideoProjectFragmentToFpsScreen actionNewVideoProjectFragmentToFpsScreen(
      long projectId) {
    // The id given here becomes the "projectId" entry of the bundle that getArguments later
    // builds.
    return new ActionNewVideoProjectFragmentToFpsScreen(projectId);
  }

  @NonNull
  public static ActionNewVideoProjectFragmentToFormatScreen actionNewVideoProjectFragmentToFormatScreen(
      long projectId) {
    return new ActionNewVideoProjectFragmentToFormatScreen(projectId);
  }

  @NonNull
  public static ActionNewVideoProjectFragmentToDrawScreen actionNewVideoProjectFragmentToDrawScreen(
      long projectId) {
    return new ActionNewVideoProjectFragmentToDrawScreen(projectId);
  }

  @NonNull
  public static ActionNewVideoProjectFragmentToBackgroundChooseScreen actionNewVideoProjectFragmentToBackgroundChooseScreen(
      long projectId) {
    return new ActionNewVideoProjectFragmentToBackgroundChooseScreen(projectId);
  }

  /**
   * Action to the fps screen. Its argument map is mutable and is read by getArguments, equals and
   * hashCode, so a setProjectId call changes all three.
   */
  public static class ActionNewVideoProjectFragmentToFpsScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVideoProjectFragmentToFpsScreen(long projectId) {
      // Stores projectId at construction, so the key is present for the whole life of the object.
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVideoProjectFragmentToFpsScreen setProjectId(long projectId) {
      // Overwrites the value in place and returns this for chaining; bundles returned earlier by
      // getArguments keep the old value.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so a caller can modify the result without affecting this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource ID that navigation looks up in the graph to find the action and its destination.
      return R.id.action_newVideoProjectFragment_to_fpsScreen;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      // Unboxes the stored Long; the constructor has always put one, so this does not meet a
      // missing key.
      return (long) arguments.get("projectId");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVideoProjectFragmentToFpsScreen that = (ActionNewVideoProjectFragmentToFpsScreen) object;
      // Presence of the key is compared first, then the ids, then the action IDs.
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      // Two objects of this class always return the same constant here, so this check never
      // decides the result between them.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int hashCode() {
      int result = 1;
      // Starts from 31 + the Long-style hash of the id, then mixes in the action ID: projectId 5
      // gives 36, then 31 * 36 + actionId = 1116 + actionId.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public String toString() {
      // Yields text such as ActionNewVideoProjectFragmentToFpsScreen(actionId=<resource
      // id>){projectId=5}.
      return "ActionNewVideoProjectFragmentToFpsScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action to the format screen. It works like the fps action, but getActionId returns the format
   * screen's resource ID.
   */
  public static class ActionNewVideoProjectFragmentToFormatScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVideoProjectFragmentToFormatScreen(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVideoProjectFragmentToFormatScreen setProjectId(long projectId) {
      // Mutates this action and returns it for chaining; the new value appears in the next
      // getArguments call.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call produces an independent Bundle holding the current projectId as a long.
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The only member that sets this class apart from the other three, apart from its toString
      // name.
      return R.id.action_newVideoProjectFragment_to_formatScreen;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVideoProjectFragmentToFormatScreen that = (ActionNewVideoProjectFragmentToFormatScreen) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      // Equal ids alone are not enough to match; the class and action ID must match as well, so a
      // format action never equals an fps action with the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      // Same hashing as the fps action; projectId 5 again gives 1116 + actionId, and only the
      // action ID term differs.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public String toString() {
      return "ActionNewVideoProjectFragmentToFormatScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action to the draw screen, carrying projectId in the same mutable map as its sibling classes.
   */
  public static class ActionNewVideoProjectFragmentToDrawScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVideoProjectFragmentToDrawScreen(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVideoProjectFragmentToDrawScreen setProjectId(long projectId) {
      // The in-place update affects getArguments, equals and hashCode from then on.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle with the current projectId under "projectId" is returned on every call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Points navigation at the action to the draw screen.
      return R.id.action_newVideoProjectFragment_to_drawScreen;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVideoProjectFragmentToDrawScreen that = (ActionNewVideoProjectFragmentToDrawScreen) object;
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
    @SuppressLint("RestrictedApi")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      // Result depends on both the id and the action ID, so changing projectId after the object is
      // placed in a hash set would leave it in the wrong bucket.
      return result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public String toString() {
      return "ActionNewVideoProjectFragmentToDrawScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action to the background choose screen; the same projectId handling as the other three
   * actions.
   */
  public static class ActionNewVideoProjectFragmentToBackgroundChooseScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVideoProjectFragmentToBackgroundChooseScreen(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVideoProjectFragmentToBackgroundChooseScreen setProjectId(long projectId) {
      // Replaces the stored id and returns this action.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the current id into a new Bundle each time.
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Selects the action to the background choose screen.
      return R.id.action_newVideoProjectFragment_to_backgroundChooseScreen;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVideoProjectFragmentToBackgroundChooseScreen that = (ActionNewVideoProjectFragmentToBackgroundChooseScreen) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      // Compares the unboxed primitive ids, so two separately boxed Long values with the same
      // value still match.
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public String toString() {
      // The action ID appears in parentheses, followed by the argument in braces.
      return "ActionNewVideoProjectFragmentToBackgroundChooseScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }
}
