/*
 * Lists the navigation actions the drawing screen can trigger. The first fourteen methods wrap a
 * single R.id action in an ActionOnlyNavDirections, which carries no arguments, so those
 * destinations receive an empty argument bundle. The last four delegate to NavGraphDirections for
 * the same graph-wide actions the other direction classes expose. Each call returns a new object,
 * which a NavController then uses to navigate.
 */
package com.dalvabex.stickmandrawanimation.ui.draw;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.NavGraphDirections;
import com.dalvabex.stickmandrawanimation.R;

public class DrawFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static factories.
   */
  private DrawFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDrawScreenToShareScreen() {
    // The action id has to be defined in the navigation graph for the destination that is current
    // when navigate is called. Otherwise NavController.navigate throws IllegalArgumentException.
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_shareScreen);
  }

  @NonNull
  public static NavDirections actionDrawScreenToNewStickersDialog() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_newStickersDialog);
  }

  @NonNull
  public static NavDirections actionDrawScreenToColorPickerDialog() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_colorPickerDialog);
  }

  @NonNull
  public static NavDirections actionDrawScreenToNewFramesDialog() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_newFramesDialog);
  }

  @NonNull
  public static NavDirections actionDrawScreenToNeedOpenFramesDialog() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_needOpenFramesDialog);
  }

  @NonNull
  public static NavDirections actionDrawScreenToProjectVideoSettings() {
    // Passes no arguments, so the settings destination has to get any project data some other way
    // than from this action.
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_projectVideoSettings);
  }

  @NonNull
  public static NavDirections actionDrawScreenToShareVideoScreen() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_shareVideoScreen);
  }

  @NonNull
  public static NavDirections actionDrawScreenToToolTutorialDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_toolTutorialDialogFragment);
  }

  @NonNull
  public static NavDirections actionDrawScreenToRepeatTutorialDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_repeatTutorialDialogFragment);
  }

  @NonNull
  public static NavDirections actionDrawScreenToFramesCancellationNoticeDialogFragment() {
    // Like the other local actions, this one is only an id, so changing where it leads means
    // editing the navigation graph, not this method.
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_framesCancellationNoticeDialogFragment);
  }

  @NonNull
  public static NavDirections actionDrawScreenToInternetConnectionDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_internetConnectionDialogFragment);
  }

  @NonNull
  public static NavDirections actionDrawScreenToExitLessonDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_exitLessonDialogFragment);
  }

  @NonNull
  public static NavDirections actionDrawScreenToShareLessonFragment() {
    // The two lesson-sharing actions, this one and the next, open separate destinations with their
    // own direction classes.
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_shareLessonFragment);
  }

  @NonNull
  public static NavDirections actionDrawScreenToShareMagicFragment() {
    return new ActionOnlyNavDirections(R.id.action_drawScreen_to_shareMagicFragment);
  }

  /**
   * Delegating instead of building a local id keeps each global action defined in one place,
   * NavGraphDirections.
   */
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
}
