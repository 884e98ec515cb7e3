/*
 * Exposes the navigation graph's global actions to the find-history screen: each static method
 * forwards its arguments unchanged to the same-named NavGraphDirections method and returns that
 * result, so navigating from here behaves exactly as the global action does anywhere else.
 */
package com.valsalor.live.ui.find;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;

public class FindHistoryFragmentDirections {
  /**
   * Private so the class is only a holder of static factory methods and is never instantiated.
   */
  private FindHistoryFragmentDirections() {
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
      @NonNull MyCallData myCallData) {
    return NavGraphDirections.actionGlobalToMatchFragment(myCallData);
  }

  @NonNull
  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(
      int targetUid) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(targetUid);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(
      @NonNull String accid) {
    return NavGraphDirections.actionGlobalChatFragment(accid);
  }

  @NonNull
  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  /**
   * The three flags are passed through in the same order; swapping two of them still compiles but
   * changes which flag the feedback destination receives.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean fromMatchSuccess, boolean fromMatchEnd, boolean fromDialog) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(fromMatchSuccess, fromMatchEnd, fromDialog);
  }
}
