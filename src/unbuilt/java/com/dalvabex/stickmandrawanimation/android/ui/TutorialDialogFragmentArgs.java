/*
 * Packs one required long, projectId, as NavArgs, holding it in a private map that can be rebuilt
 * from a Bundle or a SavedStateHandle and written back to either. fromBundle and
 * fromSavedStateHandle refuse input lacking projectId with IllegalArgumentException. The Builder
 * cannot be created without an id, given directly or copied from an existing instance. So
 * getProjectId, equals, hashCode and toString all read the value as a primitive long with no null
 * case. Two instances of this class compare equal exactly when their ids match.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TutorialDialogFragmentArgs implements NavArgs {
  /**
   * Holds boxed values keyed by name; "projectId" is its sole key.
   */
  private final HashMap arguments = new HashMap();

  private TutorialDialogFragmentArgs() {
  }

  private TutorialDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TutorialDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TutorialDialogFragmentArgs __result = new TutorialDialogFragmentArgs();
    // Called on the caller's Bundle before any lookup, so its contents unparcel with this class's
    // loader.
    bundle.setClassLoader(TutorialDialogFragmentArgs.class.getClassLoader());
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
  public static TutorialDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TutorialDialogFragmentArgs __result = new TutorialDialogFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // A stored null or non-Long value fails here with NullPointerException or ClassCastException
      // rather than with the IllegalArgumentException below.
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
      // Produces a fresh handle with only projectId set; nothing from any earlier handle is
      // carried over.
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
    TutorialDialogFragmentArgs that = (TutorialDialogFragmentArgs) object;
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
    // For projectId 4294967297 the upper and lower halves are both 1 and cancel to 0, giving 31.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TutorialDialogFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TutorialDialogFragmentArgs original) {
      // Copies the original's entries, so later setProjectId calls on this Builder leave the
      // original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    public TutorialDialogFragmentArgs build() {
      // Each build() copies the current map, so one Builder can produce several independent
      // instances.
      TutorialDialogFragmentArgs result = new TutorialDialogFragmentArgs(arguments);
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
