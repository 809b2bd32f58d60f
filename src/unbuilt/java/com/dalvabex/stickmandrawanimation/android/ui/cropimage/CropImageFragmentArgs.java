/*
 * Holds the crop screen's two arguments, a non-null Uri under "uriString" and a long under
 * "projectId", in one private map keyed by those strings. Instances come from fromBundle,
 * fromSavedStateHandle or Builder.build, and each of these checks the values before it stores
 * them. toBundle and toSavedStateHandle write the same keys back out. The getters, equals,
 * hashCode and toString all read that one map.
 */
package com.dalvabex.stickmandrawanimation.android.ui.cropimage;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CropImageFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value and is the only state. It is filled only during
   * construction or inside a factory method before that method returns.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance, used only by the two factory methods, which fill the map before returning it.
   */
  private CropImageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CropImageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CropImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CropImageFragmentArgs __result = new CropImageFragmentArgs();
    // Sets the loader used to unparcel stored values such as the Uri before any of them is read.
    bundle.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uriString")) {
      // Uri implements Parcelable, so this test passes and the value is taken from the bundle and
      // cast to Uri.
      if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
        Uri uriString = (Uri) bundle.get("uriString");
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // uriString non-null.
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
    if (bundle.containsKey("projectId")) {
      long projectId;
      // getLong returns 0 when the stored value is not a long, so a mistyped entry yields
      // projectId 0 instead of an exception.
      projectId = bundle.getLong("projectId");
      __result.arguments.put("projectId", projectId);
    } else {
      throw new IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CropImageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CropImageFragmentArgs __result = new CropImageFragmentArgs();
    // Reads the same keys as fromBundle, but from a SavedStateHandle and with no class loader
    // step.
    if (savedStateHandle.contains("uriString")) {
      // The cast throws ClassCastException if the stored value is not a Uri.
      Uri uriString = (Uri) savedStateHandle.get("uriString");
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uriString", uriString);
    } else {
      throw new IllegalArgumentException("Required argument \"uriString\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("projectId")) {
      long projectId;
      // Assigning the generic result to a long unboxes it. A null stored value throws
      // NullPointerException, and a non-Long value throws ClassCastException.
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
    CropImageFragmentArgs that = (CropImageFragmentArgs) object;
    // Each key's presence must match on both sides before the values are compared.
    if (arguments.containsKey("uriString") != that.arguments.containsKey("uriString")) {
      return false;
    }
    // Null-safe comparison: two absent Uris count as equal, while one absent and one present do
    // not.
    if (getUriString() != null ? !getUriString().equals(that.getUriString()) : that.getUriString() != null) {
      return false;
    }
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
    // Casting a missing entry to long unboxes null and throws NullPointerException. Every factory
    // and Builder path stores projectId, so instances made through them are safe to call.
    return (long) arguments.get("projectId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Uri getUriString() {
    return (Uri) arguments.get("uriString");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Combines the fields with the usual multiplier of 31. A null Uri contributes 0 to the first
    // term.
    result = 31 * result + (getUriString() != null ? getUriString().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example, with Uri
    // hash h and projectId 5 the result is 31 * (31 + h) + 5.
    result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uriString")) {
      Uri uriString = (Uri) arguments.get("uriString");
      // Uri is Parcelable, so it is stored with putParcelable. The null test keeps a null value on
      // this branch too, where casting null succeeds.
      if (Parcelable.class.isAssignableFrom(Uri.class) || uriString == null) {
        __result.putParcelable("uriString", (Parcelable) Parcelable.class.cast(uriString));
      } else if (Serializable.class.isAssignableFrom(Uri.class)) {
        __result.putSerializable("uriString", (Serializable) Serializable.class.cast(uriString));
      } else {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Keys absent from the map are left out rather than written with default values.
    if (arguments.containsKey("projectId")) {
      long projectId = (long) arguments.get("projectId");
      __result.putLong("projectId", projectId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same steps as toBundle, but stores into a fresh SavedStateHandle through set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("uriString")) {
      Uri uriString = (Uri) arguments.get("uriString");
      if (Parcelable.class.isAssignableFrom(Uri.class) || uriString == null) {
        __result.set("uriString", (Parcelable) Parcelable.class.cast(uriString));
      } else if (Serializable.class.isAssignableFrom(Uri.class)) {
        __result.set("uriString", (Serializable) Serializable.class.cast(uriString));
      } else {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("projectId")) {
      long projectId = (long) arguments.get("projectId");
      __result.set("projectId", projectId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Calls getProjectId, so it throws exactly as that getter does when projectId is absent.
    return "CropImageFragmentArgs{"
        + "uriString=" + getUriString()
        + ", projectId=" + getProjectId()
        + "}";
  }

  /**
   * Builds the same map. Both arguments are required up front, and each can then be replaced
   * before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable Uri uriString, long projectId) {
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
      this.arguments.put("projectId", projectId);
    }

    /**
     * Copies the original's entries, so edits start from its values without touching the original.
     */
    public Builder(@NonNull CropImageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CropImageFragmentArgs build() {
      CropImageFragmentArgs result = new CropImageFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setProjectId(long projectId) {
      // Replaces the stored id and returns this, so calls can be chained before build.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUriString(@Nullable Uri uriString) {
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public Uri getUriString() {
      return (Uri) arguments.get("uriString");
    }
  }
}
