/*
 * Holds one required long argument, projectId, in a private map and converts it between that map,
 * an Android Bundle and a SavedStateHandle, implementing NavArgs. fromBundle and
 * fromSavedStateHandle read the key and throw IllegalArgumentException if it is absent. The nested
 * Builder takes the id in its constructor. So every instance these paths produce holds projectId,
 * and getProjectId, equals, hashCode and toString can unbox it without meeting null. toBundle and
 * toSavedStateHandle write the same key back, so reading their output with the matching static
 * reader gives an equal object.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProjectVideoSettingsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key read or written anywhere in the class is "projectId",
   * stored as a boxed Long.
   */
  private final HashMap arguments = new HashMap();

  private ProjectVideoSettingsFragmentArgs() {
  }

  /**
   * Copies the builder's map instead of sharing it, so changing the Builder after build() leaves
   * this instance unchanged.
   */
  private ProjectVideoSettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProjectVideoSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProjectVideoSettingsFragmentArgs __result = new ProjectVideoSettingsFragmentArgs();
    // Set before containsKey, so the Bundle unparcels its contents with this class's loader.
    bundle.setClassLoader(ProjectVideoSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("projectId")) {
      long projectId;
      projectId = bundle.getLong("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProjectVideoSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProjectVideoSettingsFragmentArgs __result = new ProjectVideoSettingsFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // The cast and unboxing throw NullPointerException if the handle holds null under the key,
      // or ClassCastException if it holds something other than a Long.
      projectId = (Long) savedStateHandle.get("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getProjectId() {
    return (long) arguments.get("projectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("projectId")) {
      long projectId;
      projectId = (long) arguments.get("projectId");
      __result.putLong("projectId", projectId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("projectId")) {
      long projectId;
      projectId = (long) arguments.get("projectId");
      __result.set("projectId", projectId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProjectVideoSettingsFragmentArgs that = (ProjectVideoSettingsFragmentArgs) object;
    // Key presence is compared first; the primitive ids are compared next.
    if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
      return false;
    }
    if (getProjectId() != that.getProjectId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits as Long.hashCode does: projectId 5 gives 31 + 5 = 36, and
    // 4294967296 gives 31 + 1 = 32.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ProjectVideoSettingsFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ProjectVideoSettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProjectVideoSettingsFragmentArgs build() {
      ProjectVideoSettingsFragmentArgs result = new ProjectVideoSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setProjectId(long projectId) {
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }
  }
}
