/*
 * Builds the navigation actions that leave the background-choose screen. One goes to the
 * crop-image screen and carries a Uri and a projectId, one goes to the color-picker dialog and
 * carries only the projectId, and a global action is passed through from NavGraphDirections. Each
 * action class keeps its arguments in a HashMap and lets setters replace them in place.
 * getArguments copies them into a fresh Bundle keyed by argument name. getActionId names the graph
 * action the navigator resolves, and equals and hashCode take that id into account alongside the
 * arguments.
 */
package com.dalvabex.stickmandrawanimation.android.ui.background;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class BackgroundChooseFragmentDirections {
  /**
   * No instances are made; the class only groups static factories.
   */
  private BackgroundChooseFragmentDirections() {
  }

  @NonNull
  public static ActionBackgroundChooseScreenToCropImageScreen actionBackgroundChooseScreenToCropImageScreen(
      @NonNull Uri uriString, long projectId) {
    // The private constructor rejects a null Uri and stores both values; setters on the returned
    // object can still change them before it is handed to navigation.
    return new ActionBackgroundChooseScreenToCropImageScreen(uriString, projectId);
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    // Delegates to NavGraphDirections, so this screen and the color picker hand out the same
    // global action.
    return NavGraphDirections.actionGlobalSaleReward();
  }

  @NonNull
  public static ActionBackgroundChooseScreenToColorPickerDialog actionBackgroundChooseScreenToColorPickerDialog(
      long projectId) {
    return new ActionBackgroundChooseScreenToColorPickerDialog(projectId);
  }

  public static class ActionBackgroundChooseScreenToCropImageScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBackgroundChooseScreenToCropImageScreen(@NonNull Uri uriString, long projectId) {
      // @NonNull does not stop a null at run time, so this explicit check throws
      // IllegalArgumentException here and again in setUriString.
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionBackgroundChooseScreenToCropImageScreen setUriString(@NonNull Uri uriString) {
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionBackgroundChooseScreenToCropImageScreen setProjectId(long projectId) {
      // Mutates this action in place and returns it for chaining; equals and hashCode read the new
      // value.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("uriString")) {
        Uri uriString = (Uri) arguments.get("uriString");
        // android.net.Uri implements Parcelable, so the value is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(Uri.class) || uriString == null) {
          __result.putParcelable("uriString", Parcelable.class.cast(uriString));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __result.putSerializable("uriString", Serializable.class.cast(uriString));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Keys absent from the map are left out of the Bundle; the constructor always puts both, so
      // both are written.
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigator uses this id to look up the action in the graph and so reach the crop-image
      // destination.
      return R.id.action_backgroundChooseScreen_to_cropImageScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUriString() {
      return (Uri) arguments.get("uriString");
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionBackgroundChooseScreenToCropImageScreen that = (ActionBackgroundChooseScreenToCropImageScreen) object;
      if (arguments.containsKey("uriString") != that.arguments.containsKey("uriString")) {
        return false;
      }
      // Uris are compared by value, with two nulls counted as equal; the null test comes first
      // because calling equals on a null receiver would throw.
      if (getUriString() != null ? !getUriString().equals(that.getUriString()) : that.getUriString() != null) {
        return false;
      }
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      // Both sides are the same class at this point, so they return the same constant and this
      // check always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the Uri hash, the folded projectId and the action id with the multiplier 31. For
      // example, a null Uri, projectId 5 and action id A give 31 * (31 * (31 * 1 + 0) + 5) + A =
      // 29946 + A.
      result = 31 * result + (getUriString() != null ? getUriString().hashCode() : 0);
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBackgroundChooseScreenToCropImageScreen(actionId=" + getActionId() + "){"
          + "uriString=" + getUriString()
          + ", projectId=" + getProjectId()
          + "}";
    }
  }

  public static class ActionBackgroundChooseScreenToColorPickerDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBackgroundChooseScreenToColorPickerDialog(long projectId) {
      // Only projectId is carried and it is stored here, so getProjectId never unboxes a missing
      // value.
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionBackgroundChooseScreenToColorPickerDialog setProjectId(long projectId) {
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        // Written with putLong under "projectId", the key ColorPickerDialogFragmentArgs.fromBundle
        // requires; without it that method would throw IllegalArgumentException.
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the action to the color-picker dialog; the id also enters equals and hashCode.
      return R.id.action_backgroundChooseScreen_to_colorPickerDialog;
    }

    @SuppressWarnings("unchecked")
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionBackgroundChooseScreenToColorPickerDialog that = (ActionBackgroundChooseScreenToColorPickerDialog) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For projectId 5 and action id A the hash is 31 * (31 * 1 + 5) + A = 1116 + A.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBackgroundChooseScreenToColorPickerDialog(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }
}
