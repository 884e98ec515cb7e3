/*
 * Offers only the global navigation actions for this screen. Each factory forwards in one line to
 * the NavGraphDirections factory of the same name, with identical parameters and return type, so
 * this class adds no actions, checks or state of its own. The private constructor means it is used
 * only through its static methods.
 */
package com.valsalor.live.ui.vip;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;

public class VIPHistoryFragmentDirections {
  private VIPHistoryFragmentDirections() {
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @NonNull MyCallData callData) {
    // No null check is made on callData here; it is passed to NavGraphDirections unchanged.
    return NavGraphDirections.actionGlobalToMatchFragment(callData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(
      int index) {
    // index is passed through without any range check in this class.
    return NavGraphDirections.actionGlobalPeopleIndexFragment(index);
  }

  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(
      @NonNull String portraitUrl) {
    return NavGraphDirections.actionGlobalChatFragment(portraitUrl);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean showUserId, boolean showUserName, boolean showUserReportReason) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(showUserId, showUserName, showUserReportReason);
  }
}
