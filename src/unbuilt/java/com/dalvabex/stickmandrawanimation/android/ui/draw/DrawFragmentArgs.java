/*
 * Holds the single "projectId" long argument in a private map. An instance is created from a
 * Bundle, a SavedStateHandle or a Builder, and toBundle or toSavedStateHandle write it back out
 * under the same key. equals, hashCode and toString all read the value through getProjectId.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DrawFragmentArgs implements NavArgs {
  /**
   * This map is the only state. It is filled by a factory method or by the copy constructor and is
   * not changed afterwards.
   */
  private final HashMap arguments = new HashMap();

  private DrawFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DrawFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder calls leave this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DrawFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DrawFragmentArgs __result = new DrawFragmentArgs();
    // Sets the loader used for unparcelling before the bundle is read.
    bundle.setClassLoader(DrawFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("projectId")) {
      long projectId;
      // getLong yields 0 when the value is not a long, so a mistyped entry becomes id 0 instead of
      // failing.
      projectId = bundle.getLong("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DrawFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DrawFragmentArgs __result = new DrawFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // Unboxes the stored Long, so a null value throws NullPointerException and a non-Long value
      // throws ClassCastException.
      projectId = savedStateHandle.get("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DrawFragmentArgs that = (DrawFragmentArgs) object;
    // The key's presence must match on both sides before the values are compared.
    if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
      return false;
    }
    if (getProjectId() != that.getProjectId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public long getProjectId() {
    // Throws NullPointerException if projectId is absent. Every factory and Builder path stores
    // it.
    return (long) arguments.get("projectId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long into an int by XOR of its high and low halves. projectId 5 gives 31 + 5 = 36,
    // while 4294967297 (high half 1, low half 1) folds to 0 and gives 31.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Leaves the key out when it is absent instead of writing a default value.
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

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "DrawFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  /**
   * Requires the id up front. setProjectId replaces it and returns this for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    public Builder(@NonNull DrawFragmentArgs original) {
      // Copies the original's entries and leaves the original unmodified.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DrawFragmentArgs build() {
      DrawFragmentArgs result = new DrawFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setProjectId(long projectId) {
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }
  }
}
