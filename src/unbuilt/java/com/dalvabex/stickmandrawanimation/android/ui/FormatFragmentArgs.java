/*
 * Carries the one required long argument, projectId, for the format screen in a private map keyed
 * "projectId". Incoming arguments are read through fromBundle or fromSavedStateHandle, and new
 * ones are put together with Builder. toBundle and toSavedStateHandle write the value back under
 * the same key. Every instance made through these paths holds projectId, so the getter, equals,
 * hashCode and toString can unbox it without checking first.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FormatFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the shown code only ever writes the "projectId"
   * key, as a Long.
   */
  private final HashMap arguments = new HashMap();

  private FormatFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FormatFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries rather than keeping the builder's map, so later Builder.setProjectId
    // calls do not change an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FormatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FormatFragmentArgs __result = new FormatFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents. A missing
    // key then throws, because there is no default to fall back on.
    bundle.setClassLoader(FormatFragmentArgs.class.getClassLoader());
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
  public static FormatFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FormatFragmentArgs __result = new FormatFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // The stored value has to be a Long, since it is unboxed straight into the primitive here.
      projectId = savedStateHandle.get("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getProjectId() {
    // Unboxes the stored Long; a map without the key would make this throw NullPointerException.
    return (long) arguments.get("projectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This check always passes for instances from the shown factories, which all store projectId.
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
    FormatFragmentArgs that = (FormatFragmentArgs) object;
    // Compares whether the key is present before comparing the unboxed ids.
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
    // Folds the 64-bit id into 32 bits the same way Long.hashCode does, on a seed of 1: projectId
    // 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  @SuppressLint("RestrictedApi")
  public String toString() {
    return "FormatFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      // A builder starts with projectId already set, so build cannot produce an args object
      // without it.
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FormatFragmentArgs original) {
      // Copies the original's entries, so setProjectId on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FormatFragmentArgs build() {
      FormatFragmentArgs result = new FormatFragmentArgs(arguments);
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
