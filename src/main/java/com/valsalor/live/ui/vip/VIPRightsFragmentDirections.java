/*
 * Lists the navigation actions available from this screen. One local action wraps a fixed action
 * id in ActionOnlyNavDirections and carries no arguments. The global actions are forwarded
 * unchanged to NavGraphDirections. The class keeps no state and cannot be instantiated, so callers
 * use only its static factories.
 */
package com.valsalor.live.ui.vip;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class VIPRightsFragmentDirections {
  private VIPRightsFragmentDirections() {
  }

  public static NavDirections actionVIPRightFragmentToVIPHistoryFragment() {
    // A new ActionOnlyNavDirections with an empty argument bundle is returned on each call.
    return new ActionOnlyNavDirections(R.id.action_VIPRightFragment_to_VIPHistoryFragment);
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @NonNull MyCallData callData) {
    return NavGraphDirections.actionGlobalToMatchFragment(callData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(
      int index) {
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
    // The three flags are passed on in the same order; swapping two of them at a call site still
    // compiles, because all three are boolean.
    return NavGraphDirections.actionGlobalToFeedbackFragment(showUserId, showUserName, showUserReportReason);
  }
}
