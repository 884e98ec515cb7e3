/*
 * Supplies the moves out of the confirm-withdrawal screen as static factories, each returning a
 * NavDirections that pairs an action id with its arguments bundle. One factory builds a local
 * action to the withdrawal record screen. The rest forward their parameters unchanged to
 * NavGraphDirections, so global-action ids and argument handling live there and are shared with
 * every other directions class in this package.
 */
package com.valsalor.live.ui.mine.income;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class ConfirmWithdrawalFragmentDirections {
  /**
   * Private, so the class is only a namespace for its static factories and is never instantiated.
   */
  private ConfirmWithdrawalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConfirmWithdrawalFragmentToWithdrawalRecordFragment(
      ) {
    // ActionOnlyNavDirections carries just this action id with an empty arguments bundle, so no
    // data travels with the move.
    return new ActionOnlyNavDirections(R.id.action_confirmWithdrawalFragment_to_withdrawalRecordFragment);
  }

  @NonNull
  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  @NonNull
  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      MyCallData data) {
    return NavGraphDirections.actionGlobalToMatchFragment(data);
  }

  @NonNull
  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(
      int group) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(group);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(
      String from) {
    return NavGraphDirections.actionGlobalChatFragment(from);
  }

  @NonNull
  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean feedbackContent, boolean feedbackScreenMust, boolean feedbackContactMust) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(feedbackContent, feedbackScreenMust, feedbackContactMust);
  }
}
