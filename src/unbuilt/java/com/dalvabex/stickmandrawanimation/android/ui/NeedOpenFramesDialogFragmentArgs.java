/*
 * Wraps the required long projectId for the dialog that asks to open frames, stored in a private
 * map under "projectId". On the receiving side, fromBundle or fromSavedStateHandle builds an
 * instance and throws if the key is absent. On the sending side, Builder assembles one and
 * toBundle or toSavedStateHandle serialise it back under the same key. Every creation path stores
 * projectId, so getProjectId, equals, hashCode and toString unbox it without a presence check, and
 * no path changes an instance after it is built.
 */
package com.dalvabex.stickmandrawanimation.android.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NeedOpenFramesDialogFragmentArgs implements NavArgs {
  /**
   * Boxed argument storage; "projectId" is the only key the shown code puts in it.
   */
  private final HashMap arguments = new HashMap();

  private NeedOpenFramesDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NeedOpenFramesDialogFragmentArgs(@NonNull HashMap argumentsMap) {
    // A copy is taken so that Builder.setProjectId after build does not alter this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NeedOpenFramesDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NeedOpenFramesDialogFragmentArgs __result = new NeedOpenFramesDialogFragmentArgs();
    // Setting the class loader before reading allows unparcelling. Then the key is required: with
    // no default value, a missing key ends in IllegalArgumentException.
    bundle.setClassLoader(NeedOpenFramesDialogFragmentArgs.class.getClassLoader());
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
  public static NeedOpenFramesDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NeedOpenFramesDialogFragmentArgs __result = new NeedOpenFramesDialogFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // The saved value must be a Long for this unboxing assignment to work.
      projectId = savedStateHandle.get("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getProjectId() {
    // The cast unboxes a Long, so an absent key would surface as NullPointerException here.
    return (long) arguments.get("projectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The condition holds for every instance from the shown factories, which all put projectId.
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
    NeedOpenFramesDialogFragmentArgs that = (NeedOpenFramesDialogFragmentArgs) object;
    // Checks that the key is present on both sides the same way before comparing the id values.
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
    // Mixes the high and low 32 bits of the id as Long.hashCode does, then adds 31 * 1: projectId
    // 5 gives 36.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  @SuppressLint("RestrictedApi")
  public String toString() {
    return "NeedOpenFramesDialogFragmentArgs{"
        + "projectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long projectId) {
      // Requiring the id in the constructor guarantees that build always has projectId to copy.
      this.arguments.put("projectId", projectId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NeedOpenFramesDialogFragmentArgs original) {
      // Starts from a copy of the original's entries, leaving the original untouched by this
      // builder's setters.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public NeedOpenFramesDialogFragmentArgs build() {
      NeedOpenFramesDialogFragmentArgs result = new NeedOpenFramesDialogFragmentArgs(arguments);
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
