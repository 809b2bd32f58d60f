/*
 * Keeps a single required long, projectId, in a private map and translates it to and from a Bundle
 * or a SavedStateHandle as a NavArgs type. Reading from either source throws
 * IllegalArgumentException when projectId is absent. The nested Builder requires the id as a
 * constructor parameter and can replace it with setProjectId before build(). Because each route
 * that yields an instance stores the key, the getters and the value-based equals, hashCode and
 * toString all unbox it without a null check.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShareVideoFragmentArgs implements NavArgs {
  /**
   * Raw HashMap from argument name to boxed value; reads cast the Object back to long.
   */
  private final HashMap arguments = new HashMap();

  private ShareVideoFragmentArgs() {
  }

  private ShareVideoFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so the instance and the Builder that made it hold separate maps.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShareVideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShareVideoFragmentArgs __result = new ShareVideoFragmentArgs();
    bundle.setClassLoader(ShareVideoFragmentArgs.class.getClassLoader());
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
  public static ShareVideoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShareVideoFragmentArgs __result = new ShareVideoFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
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
    // The presence check mirrors the readers; since projectId is always stored, the Bundle gets
    // one long entry.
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
      // The value is autoboxed to Long on set, matching the (Long) cast in fromSavedStateHandle.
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
    ShareVideoFragmentArgs that = (ShareVideoFragmentArgs) object;
    // Instances differ if only one holds the key; otherwise the ids are compared as primitives.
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
    // Example: projectId 7 gives 7 ^ 0 = 7 and a hash of 31 + 7 = 38.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ShareVideoFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ShareVideoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShareVideoFragmentArgs build() {
      ShareVideoFragmentArgs result = new ShareVideoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setProjectId(long projectId) {
      // Replaces the id in place and returns this Builder for chaining.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }
  }
}
