/*
 * Holds the required long projectId for the fps screen in a private map under the key "projectId".
 * fromBundle and fromSavedStateHandle turn incoming navigation or saved state into an instance and
 * reject input that lacks the key. Builder assembles new instances, and toBundle and
 * toSavedStateHandle write the value back out under that key. Because each creation path stores
 * projectId, the accessors and equality methods read it without a presence guard.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FpsFragmentArgs implements NavArgs {
  /**
   * Name-to-value map whose only key in the shown code is "projectId", boxed as a Long.
   */
  private final HashMap arguments = new HashMap();

  private FpsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FpsFragmentArgs(@NonNull HashMap argumentsMap) {
    // Takes a copy of the builder's entries, so the built object does not follow later edits to
    // that builder.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FpsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FpsFragmentArgs __result = new FpsFragmentArgs();
    // Assigning the class loader first lets the bundle unparcel before containsKey and getLong
    // run. An absent key raises IllegalArgumentException rather than defaulting to 0.
    bundle.setClassLoader(FpsFragmentArgs.class.getClassLoader());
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
  public static FpsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FpsFragmentArgs __result = new FpsFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // The value must have been stored as a Long for the unboxing assignment to succeed.
      projectId = savedStateHandle.get("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getProjectId() {
    // Unboxing a missing entry would throw NullPointerException; the shown factories always store
    // one.
    return (long) arguments.get("projectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("projectId")) {
      long projectId = (long) arguments.get("projectId");
      __result.putLong("projectId", projectId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // True for every instance produced by the shown code, since each one holds projectId.
    if (arguments.containsKey("projectId")) {
      long projectId = (long) arguments.get("projectId");
      __result.set("projectId", projectId);
    }
    return __result;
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
    FpsFragmentArgs that = (FpsFragmentArgs) object;
    // Two objects match only if both have or both lack the key, and then only if their ids are
    // equal.
    if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
      return false;
    }
    if (getProjectId() != that.getProjectId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressLint("RestrictedApi")
  public int hashCode() {
    int result = 1;
    // Matches Long.hashCode added to 31: projectId 5 gives 5 ^ 0 = 5, so the result is 31 + 5 =
    // 36.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  @SuppressLint("RestrictedApi")
  public String toString() {
    return "FpsFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      // The id is required up front, so a builder can never be missing projectId.
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FpsFragmentArgs original) {
      // Works on a private copy of the original's map; changing this builder does not touch the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FpsFragmentArgs build() {
      FpsFragmentArgs result = new FpsFragmentArgs(arguments);
      return result;
    }

    @NonNull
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
