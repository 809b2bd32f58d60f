/*
 * Creates the navigation actions named for the draw screen. Six static factories each return a
 * NavDirections class that keeps a "projectId" long in its own map, gives it out as a fresh Bundle
 * from getArguments, and pairs it with a fixed action id. Two more factories return
 * ActionOnlyNavDirections, which carry only an action id. One factory forwards to
 * NavGraphDirections.actionGlobalSaleReward. The six argument-carrying classes share one shape and
 * differ only in the resource id returned by getActionId, which equals, hashCode and toString also
 * use.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.android.R;

import java.util.HashMap;

public class DrawFragmentDirections {
  private DrawFragmentDirections() {
  }

  /**
   * Each action class has a private constructor, so factories like this one are the only way to
   * create them. projectId is stored as given, with no range check.
   */
  @NonNull
  public static ActionDrawScreenToTutorialDialog actionDrawScreenToTutorialDialog(long projectId) {
    return new ActionDrawScreenToTutorialDialog(projectId);
  }

  @NonNull
  public static ActionDrawScreenToColorPickerDialog actionDrawScreenToColorPickerDialog(
      long projectId) {
    return new ActionDrawScreenToColorPickerDialog(projectId);
  }

  @NonNull
  public static ActionDrawScreenToNeedOpenFramesDialog actionDrawScreenToNeedOpenFramesDialog(
      long projectId) {
    return new ActionDrawScreenToNeedOpenFramesDialog(projectId);
  }

  @NonNull
  public static ActionDrawScreenToProjectVideoSettings actionDrawScreenToProjectVideoSettings(
      long projectId) {
    return new ActionDrawScreenToProjectVideoSettings(projectId);
  }

  @NonNull
  public static ActionDrawScreenToShareScreen actionDrawScreenToShareScreen(long projectId) {
    return new ActionDrawScreenToShareScreen(projectId);
  }

  @NonNull
  public static ActionDrawScreenToShareVideoScreen actionDrawScreenToShareVideoScreen(
      long projectId) {
    return new ActionDrawScreenToShareVideoScreen(projectId);
  }

  @NonNull
  public static NavDirections actionDrawScreenToNewFramesDialog() {
    // ActionOnlyNavDirections pairs the action id with an empty argument bundle, so this action
    // passes no projectId.
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_newFramesDialog);
  }

  @NonNull
  public static NavDirections actionDrawScreenToNewStickersDialog() {
    // Like the frames dialog action, this one carries only the action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_newStickersDialog);
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    // Delegates to NavGraphDirections, so the action id and any arguments come from that class.
    return NavGraphDirections.actionGlobalSaleReward();
  }

  /**
   * Action carrying projectId to the tutorial dialog id. The value sits in a map, so setProjectId
   * can change it after the factory creates the action.
   */
  public static class ActionDrawScreenToTutorialDialog implements NavDirections {
    /**
     * Holds only "projectId". The constructor stores it and nothing removes it, so getProjectId
     * never unboxes null here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrawScreenToTutorialDialog(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrawScreenToTutorialDialog setProjectId(long projectId) {
      // Changes this instance in place and returns it, so the call can be chained off the factory.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the returned bundle does not change the
      // stored id.
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed resource id that navigation uses to choose the destination. It is also part of
      // equals and hashCode.
      return R.id.action_drawScreen_to_tutorialDialog;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionDrawScreenToTutorialDialog that = (ActionDrawScreenToTutorialDialog) object;
      // Compares in this order: presence of the key, then the id value, then the action id.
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Folds projectId by XOR of its high and low halves, then mixes in the action id. projectId
      // 5 gives 31 * 36 + actionId = 1116 + actionId.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Shows the numeric action id, not its resource name.
      return "ActionDrawScreenToTutorialDialog(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action carrying projectId to the color picker dialog id. It has the same structure as the
   * tutorial action, so two instances are equal only when their projectIds match.
   */
  public static class ActionDrawScreenToColorPickerDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrawScreenToColorPickerDialog(long projectId) {
      // Stored as a boxed Long, which getArguments and getProjectId later cast back to long.
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrawScreenToColorPickerDialog setProjectId(long projectId) {
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes the id as a long under "projectId", the same key that DrawFragmentArgs.fromBundle
      // reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id alone separates this action from the other draw-screen actions that carry the same
      // argument.
      return R.id.action_drawScreen_to_colorPickerDialog;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionDrawScreenToColorPickerDialog that = (ActionDrawScreenToColorPickerDialog) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      // A different projectId makes two otherwise identical actions unequal.
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Hash follows the same formula as the tutorial action; only the action id term differs
      // between the classes.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionDrawScreenToColorPickerDialog(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action carrying projectId to the need-open-frames dialog id.
   */
  public static class ActionDrawScreenToNeedOpenFramesDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrawScreenToNeedOpenFramesDialog(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrawScreenToNeedOpenFramesDialog setProjectId(long projectId) {
      // Overwrites the single entry; no other key is ever added to this map.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores projectId, so this test passes and the bundle always holds
      // the key.
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id that getArguments' bundle is paired with when this action is followed.
      return R.id.action_drawScreen_to_needOpenFramesDialog;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionDrawScreenToNeedOpenFramesDialog that = (ActionDrawScreenToNeedOpenFramesDialog) object;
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // projectId 4294967297 folds to 0, so the hash is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionDrawScreenToNeedOpenFramesDialog(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action carrying projectId to the project video settings id.
   */
  public static class ActionDrawScreenToProjectVideoSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrawScreenToProjectVideoSettings(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrawScreenToProjectVideoSettings setProjectId(long projectId) {
      // Chainable setter that replaces the stored id on this same object.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is copied out as a primitive long into a fresh bundle on every call.
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_drawScreen_to_projectVideoSettings;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionDrawScreenToProjectVideoSettings that = (ActionDrawScreenToProjectVideoSettings) object;
      // Both objects come from the same factory type, so after the class check only projectId can
      // differ.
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Same folding as the other actions: the high and low 32 bits of projectId are combined by
      // XOR.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionDrawScreenToProjectVideoSettings(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action carrying projectId to the share screen id.
   */
  public static class ActionDrawScreenToShareScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrawScreenToShareScreen(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrawScreenToShareScreen setProjectId(long projectId) {
      // Replaces the id given to the factory; the new value appears in later getArguments bundles.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes the key only if present, which the constructor guarantees for this class.
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_drawScreen_to_shareScreen;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionDrawScreenToShareScreen that = (ActionDrawScreenToShareScreen) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      // Equal ids are required; a different action class was already rejected by the class check.
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Builds the string from getActionId and getProjectId, neither of which can fail here.
      return "ActionDrawScreenToShareScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }

  /**
   * Action carrying projectId to the share video screen id.
   */
  public static class ActionDrawScreenToShareVideoScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrawScreenToShareVideoScreen(long projectId) {
      this.arguments.put("projectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrawScreenToShareVideoScreen setProjectId(long projectId) {
      // Mutates and returns this instance, keeping the single "projectId" entry current.
      this.arguments.put("projectId", projectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Packs the id under "projectId" in a new bundle, leaving the stored map untouched.
      if (arguments.containsKey("projectId")) {
        long projectId = (long) arguments.get("projectId");
        __result.putLong("projectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_drawScreen_to_shareVideoScreen;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getProjectId() {
      return (long) arguments.get("projectId");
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
      ActionDrawScreenToShareVideoScreen that = (ActionDrawScreenToShareVideoScreen) object;
      if (arguments.containsKey("projectId") != that.arguments.containsKey("projectId")) {
        return false;
      }
      // Differing projectIds make the two actions unequal.
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Combines the folded id and the action id with the multiplier 31, so equal actions give
      // equal hashes.
      result = 31 * result + (int)(getProjectId() ^ (getProjectId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Reports the numeric action id followed by the current projectId.
      return "ActionDrawScreenToShareVideoScreen(actionId=" + getActionId() + "){"
          + "projectId=" + getProjectId()
          + "}";
    }
  }
}
