/*
 * Provides the moves out of the income screen: two local actions, to the income detail and
 * confirm-withdrawal screens, plus the global actions shared across the graph. Local factories
 * wrap an R.id action id in ActionOnlyNavDirections with no arguments. Global ones delegate
 * unchanged to NavGraphDirections and return its directions types.
 */
package com.valsalor.live.ui.mine.income;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class IncomeFragmentDirections {
  /**
   * Private, so no instance can be created and callers use the static factories directly.
   */
  private IncomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionIncomeFragmentToIncomeDetailFragment() {
    // The resulting arguments bundle is empty, so no data travels with this move to the detail
    // screen.
    return new ActionOnlyNavDirections(R.id.action_incomeFragment_to_incomeDetailFragment);
  }

  @NonNull
  public static NavDirections actionIncomeFragmentToConfirmWithdrawalFragment(
      ) {
    // Also carries only its action id, with an empty arguments bundle, like the detail action
    // above.
    return new ActionOnlyNavDirections(R.id.action_incomeFragment_to_confirmWithdrawalFragment);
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
