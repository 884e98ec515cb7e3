/*
 * Gives the bind-anchor screen the same graph-wide actions as the other broker screens. Each
 * method simply returns what the matching NavGraphDirections factory builds. No local actions are
 * declared here and no state is kept.
 */
package com.valsalor.live.ui.mine.broker;

import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;

public class BrokerBindAnchorFragmentDirections {
  /**
   * Blocks instantiation; all access goes through the static methods.
   */
  private BrokerBindAnchorFragmentDirections() {
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(MyCallData myCallData) {
    return NavGraphDirections.actionGlobalToMatchFragment(myCallData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  /**
   * The position int is handed through as is, with no range check in this class.
   */
  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int position) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(position);
  }

  /**
   * userId is not checked for null in this class; the outcome depends on what NavGraphDirections
   * does with it.
   */
  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(String userId) {
    return NavGraphDirections.actionGlobalChatFragment(userId);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean isEnd,
      boolean isCreator, boolean successOrFail) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(isEnd, isCreator, successOrFail);
  }
}
