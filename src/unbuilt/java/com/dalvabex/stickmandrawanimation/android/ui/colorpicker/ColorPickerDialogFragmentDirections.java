/*
 * Offers a single factory for leaving the color-picker dialog: the global sale-reward action,
 * obtained by delegating to NavGraphDirections.
 */
package com.dalvabex.stickmandrawanimation.android.ui.colorpicker;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvabex.stickmandrawanimation.android.NavGraphDirections;

public class ColorPickerDialogFragmentDirections {
  private ColorPickerDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSaleReward() {
    return NavGraphDirections.actionGlobalSaleReward();
  }
}
