/*
 * Builds the navigation actions that lead away from the background choose screen. The crop-image
 * action carries a Uri, so it has its own NavDirections class that keeps the value in a map and
 * writes it into a Bundle when arguments are requested. That class defines equality by argument
 * and action id. The color picker action uses ActionOnlyNavDirections, and the rest delegate to
 * NavGraphDirections.
 */
package com.dalvabex.stickmandrawanimation.ui.background;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

import java.io.Serializable;
import java.util.HashMap;

public class BackgroundChooseFragmentDirections {
  private BackgroundChooseFragmentDirections() {
  }

  /**
   * Entry point for the crop action; a null uri makes the constructor throw
   * IllegalArgumentException, so a returned object always holds a value.
   */
  public static ActionBackgroundChooseScreenToCropImageScreen actionBackgroundChooseScreenToCropImageScreen(
      @NonNull Uri uriString) {
    return new ActionBackgroundChooseScreenToCropImageScreen(uriString);
  }

  public static NavDirections actionBackgroundChooseScreenToColorPickerDialog() {
    return new ActionOnlyNavDirections(R.id.action_backgroundChooseScreen_to_colorPickerDialog);
  }

  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }

  public static NavDirections actionNewFramesThanks() {
    return NavGraphDirections.actionNewFramesThanks();
  }

  public static NavDirections actionDelete() {
    return NavGraphDirections.actionDelete();
  }

  public static NavDirections actionAnimations() {
    return NavGraphDirections.actionAnimations();
  }

  public static class ActionBackgroundChooseScreenToCropImageScreen implements NavDirections {
    /**
     * Maps argument name to value; the only key ever stored is "uriString", and the constructor
     * sets it, so it is present from creation on.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBackgroundChooseScreenToCropImageScreen(@NonNull Uri uriString) {
      // @NonNull is not checked at run time, so this check is made by hand to keep null out of the
      // map.
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionBackgroundChooseScreenToCropImageScreen setUriString(@NonNull Uri uriString) {
      // Same null rule as the constructor; the old value is replaced, and this is returned so
      // calls can be chained.
      if (uriString == null) {
        throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uriString", uriString);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("uriString")) {
        Uri uriString = (Uri) arguments.get("uriString");
        // Uri implements Parcelable, so the value is stored with putParcelable under "uriString".
        if (Parcelable.class.isAssignableFrom(Uri.class) || uriString == null) {
          __outBundle.putParcelable("uriString", Parcelable.class.cast(uriString));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __outBundle.putSerializable("uriString", Serializable.class.cast(uriString));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_backgroundChooseScreen_to_cropImageScreen;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Uri getUriString() {
      return (Uri) arguments.get("uriString");
    }

    @Override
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
      // Two actions are equal when both hold the key, their Uri values are equal or both null, and
      // their action ids match.
      if (getUriString() != null ? !getUriString().equals(that.getUriString()) : that.getUriString() != null) {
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
      // With a Uri hash of 5 and an action id of 7, the result is 31*(31*1+5)+7 = 1123; swapping
      // the two steps would give a different value.
      result = 31 * result + (getUriString() != null ? getUriString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBackgroundChooseScreenToCropImageScreen(actionId=" + getActionId() + "){"
          + "uriString=" + getUriString()
          + "}";
    }
  }
}
