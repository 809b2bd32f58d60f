/*
 * Wraps one mandatory long argument, projectId, in a private HashMap and converts it to and from
 * an Android Bundle or a SavedStateHandle. The two static readers demand the key and throw
 * IllegalArgumentException when it is absent. The Builder takes the id in its constructor, so no
 * path yields an instance without projectId. toBundle and toSavedStateHandle store it under the
 * same name, so fromBundle(toBundle()) reproduces an equal object. equals and hashCode depend only
 * on that one value.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShareFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the static readers fill it right after calling this, or throw.
   */
  private ShareFragmentArgs() {
  }

  private ShareFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShareFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShareFragmentArgs __result = new ShareFragmentArgs();
    // The loader is set on the incoming Bundle itself, so it stays in effect for the caller's
    // later reads of that Bundle.
    bundle.setClassLoader(ShareFragmentArgs.class.getClassLoader());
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
  public static ShareFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ShareFragmentArgs __result = new ShareFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // Unboxing a stored null throws NullPointerException, and a non-Long value fails the cast
      // with ClassCastException.
      projectId = (Long) savedStateHandle.get("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getProjectId() {
    // Unboxes the map value, which cannot be null here because every construction path stores the
    // key.
    return (long) arguments.get("projectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Returns a new Bundle each time; the map itself is never handed out.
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
    ShareFragmentArgs that = (ShareFragmentArgs) object;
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
    // Standard 64-bit fold: projectId -1 has all bits set, the two halves cancel to 0, and the
    // result is 31.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ShareFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ShareFragmentArgs original) {
      // Copies the source's map, so edits to this Builder don't reach the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShareFragmentArgs build() {
      ShareFragmentArgs result = new ShareFragmentArgs(arguments);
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
