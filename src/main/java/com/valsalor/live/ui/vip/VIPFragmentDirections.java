/*
 * Supplies the NavDirections used to move away from this screen. Two local actions wrap a fixed
 * action id in ActionOnlyNavDirections and so pass no arguments, and each call creates a new
 * object. The global actions are forwarded unchanged to NavGraphDirections. The class holds no
 * state, and its private constructor keeps it from being instantiated.
 */
package com.valsalor.live.ui.vip;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class VIPFragmentDirections {
  private VIPFragmentDirections() {
  }

  public static NavDirections actionVIPFragmentToVIPRightFragment() {
    // Both local actions carry no arguments, so the target destination gets an empty bundle
    // through this route.
    return new ActionOnlyNavDirections(R.id.action_VIPFragment_toVIPRightFragment);
  }

  public static NavDirections acionVIPFragmentToVIPHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.acion_VIPFragment_to_VIPHistoryFragment);
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    // Forwarded to NavGraphDirections, so the action ids and argument handling for global actions
    // are whatever that class defines.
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
    return NavGraphDirections.actionGlobalToFeedbackFragment(showUserId, showUserName, showUserReportReason);
  }
}
