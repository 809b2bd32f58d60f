/*
 * Carries the one required Uri argument, stored under the key "uriString", to the crop-image
 * screen. A value comes in through fromBundle, fromSavedStateHandle or the Builder, is held in a
 * private map, and goes out through toBundle or toSavedStateHandle, so the key string must match
 * on every side. Each way in rejects a missing or null Uri with IllegalArgumentException, so a
 * built instance holds a non-null Uri.
 */
package com.dalvabex.stickmandrawanimation.ui.cropimage;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CropImageFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name. Keeping entries here lets equals and toBundle test for the key
   * with containsKey instead of checking for null.
   */
  private final HashMap arguments = new HashMap();

  private CropImageFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries, so later setUriString calls on the Builder
   * do not change this instance.
   */
  private CropImageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CropImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CropImageFragmentArgs __result = new CropImageFragmentArgs();
    // The class loader is set before the read so that a parcelled Uri in the bundle can be
    // unmarshalled.
    bundle.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uriString")) {
      // Uri implements Parcelable on Android, so the value is read with bundle.get and a cast.
      if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
        Uri uriString = (Uri) bundle.get("uriString");
        if (uriString == null) {
          throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("uriString", uriString);
      } else {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"uriString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CropImageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CropImageFragmentArgs __result = new CropImageFragmentArgs();
    // No class loader is set here, because the handle returns the stored object, which is then
    // cast to Uri.
    if (savedStateHandle.contains("uriString")) {
      Uri uriString = (Uri) savedStateHandle.get("uriString");
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uriString", uriString);
    } else {
      throw new IllegalArgumentException("Required argument \"uriString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Uri getUriString() {
    // Non-null on any instance made through a public path, since each of those paths throws on
    // null.
    return (Uri) arguments.get("uriString");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every public creation path stores the key, so the bundle ends up with one parcelable entry.
    if (arguments.containsKey("uriString")) {
      Uri uriString = (Uri) arguments.get("uriString");
      // The Parcelable branch is tested first and also takes a null value. Serializable is tried
      // only when the type is not Parcelable.
      if (Parcelable.class.isAssignableFrom(Uri.class) || uriString == null) {
        __result.putParcelable("uriString", (Parcelable) Parcelable.class.cast(uriString));
      } else if (Serializable.class.isAssignableFrom(Uri.class)) {
        __result.putSerializable("uriString", (Serializable) Serializable.class.cast(uriString));
      } else {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("uriString")) {
      Uri uriString = (Uri) arguments.get("uriString");
      // Same branch order as toBundle, but the value is written with set instead of a typed put.
      if (Parcelable.class.isAssignableFrom(Uri.class) || uriString == null) {
        __result.set("uriString", (Parcelable) Parcelable.class.cast(uriString));
      } else if (Serializable.class.isAssignableFrom(Uri.class)) {
        __result.set("uriString", (Serializable) Serializable.class.cast(uriString));
      } else {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CropImageFragmentArgs that = (CropImageFragmentArgs) object;
    // Presence is compared before value, so an instance without the key does not equal one that
    // holds it.
    if (arguments.containsKey("uriString") != that.arguments.containsKey("uriString")) {
      return false;
    }
    if (getUriString() != null ? !getUriString().equals(that.getUriString()) : that.getUriString() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the Uri is hashed, with 0 for null, which matches equals comparing only that field.
    result = 31 * result + (getUriString() != null ? getUriString().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CropImageFragmentArgs{"
        + "uriString=" + getUriString()
        + "}";
  }

  /**
   * The Uri is required up front, so build() cannot produce an instance without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Uri uriString) {
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
    }

    /**
     * Copies the original's entries, so a changed copy can be built while the original stays as it
     * was.
     */
    public Builder(@NonNull CropImageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CropImageFragmentArgs build() {
      CropImageFragmentArgs result = new CropImageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUriString(@NonNull Uri uriString) {
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUriString() {
      return (Uri) arguments.get("uriString");
    }
  }
}
