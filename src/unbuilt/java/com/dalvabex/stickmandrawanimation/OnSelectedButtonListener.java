/*
 * Callbacks the host activity implements so fragments can report button codes and, through
 * onGameFragment, a scene number.
 */
package com.dalvabex.stickmandrawanimation;

public interface OnSelectedButtonListener {
    void onEndClickButton(int buttonIndex);
    void onStartFragmentSelected(int buttonIndex);
    void onGameFragment(int buttonIndex, int scene);
    void onDialogSelected(int buttonIndex);
    void onDialogRatingSelected(int buttonIndex);
}
