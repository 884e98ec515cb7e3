/*
 * Gives the video player manage screen access to the graph-wide navigation actions and defines no
 * local ones of its own. Each static method passes its arguments unchanged to NavGraphDirections
 * and returns what it builds, so any argument checks and the resulting action come from there. The
 * private constructor keeps the class from being instantiated.
 */
package com.valsalor.live.ui.mine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;

public class VideoPlayerManageFragmentDirections {
  private VideoPlayerManageFragmentDirections() {
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  /**
   * myCallData may be null and is passed on as is.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @Nullable MyCallData myCallData) {
    return NavGraphDirections.actionGlobalToMatchFragment(myCallData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  /**
   * The action int is forwarded without any range check here.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int action) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(action);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(@NonNull String userInfo) {
    return NavGraphDirections.actionGlobalChatFragment(userInfo);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  /**
   * The three flags are forwarded in the same order they arrive.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean isProblomFeedback, boolean isComplaint, boolean isOrder) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(isProblomFeedback, isComplaint, isOrder);
  }
}
