/*
 * Holds the required long projectId that the color-picker dialog receives, kept boxed in a HashMap
 * under "projectId". fromBundle reads the same key that
 * ActionBackgroundChooseScreenToColorPickerDialog.getArguments writes, and fromSavedStateHandle
 * reads it from saved state; both throw IllegalArgumentException when it is missing. Builder is a
 * second way to make instances, and toBundle and toSavedStateHandle write the value back out.
 * Every creation path stores projectId, so the getters and equals never meet an absent key.
 */
package com.dalvabex.stickmandrawanimation.android.ui.colorpicker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ColorPickerDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ColorPickerDialogFragmentArgs() {
  }

  private ColorPickerDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the given map rather than keeping it, so the instance stays independent of the
    // Builder that made it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ColorPickerDialogFragmentArgs fromBundle(Bundle bundle) {
    ColorPickerDialogFragmentArgs __result = new ColorPickerDialogFragmentArgs();
    bundle.setClassLoader(ColorPickerDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("projectId")) {
      long projectId;
      // Bundle.getLong would return 0 for a missing key, which is why containsKey is checked first
      // instead of relying on that default.
      projectId = bundle.getLong("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ColorPickerDialogFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ColorPickerDialogFragmentArgs __result = new ColorPickerDialogFragmentArgs();
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // The stored value is unboxed into a long; the contains check above ensures an entry exists.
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
    // The value goes out under the key fromBundle expects, so converting and reading back yields
    // an equal instance.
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
    ColorPickerDialogFragmentArgs that = (ColorPickerDialogFragmentArgs) object;
    if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
      return false;
    }
    // Compares primitive values, so two instances holding the same id are equal even when their
    // boxed Longs are distinct objects.
    if (getProjectId() != that.getProjectId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same fold as Long.hashCode. projectId 4294967297 (2^32 + 1) has high and low halves 1 and 1,
    // which XOR to 0, giving 31 * 1 + 0 = 31.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ColorPickerDialogFragmentArgs{"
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
    public Builder(ColorPickerDialogFragmentArgs original) {
      // Copies the original's entries, so changing this Builder leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ColorPickerDialogFragmentArgs build() {
      // Hands the builder's map to the private constructor, which copies it, so the Builder can be
      // reused after build without changing earlier results.
      ColorPickerDialogFragmentArgs result = new ColorPickerDialogFragmentArgs(arguments);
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
