/*
 * Carries the single required long projectId argument for the background-choose screen, stored
 * boxed in a HashMap under the key "projectId". Instances come from fromBundle or
 * fromSavedStateHandle, which reject input that lacks the key, or from Builder. toBundle and
 * toSavedStateHandle write the value back under the same key, so a round trip yields an equal
 * object. Every path that creates an instance stores projectId, so getProjectId always finds it.
 */
package com.dalvabex.stickmandrawanimation.android.ui.background;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BackgroundChooseFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name; each value is a boxed Long, which the casts in the getters unbox.
   */
  private final HashMap arguments = new HashMap();

  private BackgroundChooseFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's own map do not reach the built instance.
   */
  private BackgroundChooseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BackgroundChooseFragmentArgs fromBundle(Bundle bundle) {
    BackgroundChooseFragmentArgs __result = new BackgroundChooseFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents; this happens before any key
    // is read.
    bundle.setClassLoader(BackgroundChooseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("projectId")) {
      long projectId;
      projectId = bundle.getLong("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      // A missing key fails here at once, instead of leaving getProjectId to unbox a null later.
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static BackgroundChooseFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    BackgroundChooseFragmentArgs __result = new BackgroundChooseFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      projectId = savedStateHandle.get("projectId");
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
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("projectId")) {
      long projectId = (long) arguments.get("projectId");
      __result.putLong("projectId", projectId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("projectId")) {
      long projectId = (long) arguments.get("projectId");
      __result.set("projectId", projectId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BackgroundChooseFragmentArgs that = (BackgroundChooseFragmentArgs) object;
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
    // Folds the 64-bit id into an int by XOR-ing its high and low halves. For projectId 5 the
    // halves are 0 and 5, giving 31 * 1 + 5 = 36, so instances that are equal by equals hash
    // alike.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "BackgroundChooseFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    public Builder(BackgroundChooseFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BackgroundChooseFragmentArgs build() {
      BackgroundChooseFragmentArgs result = new BackgroundChooseFragmentArgs(arguments);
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
