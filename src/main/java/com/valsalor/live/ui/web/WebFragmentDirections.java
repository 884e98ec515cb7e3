/*
 * Provides only global navigation actions for this screen. Each one is forwarded unchanged to the
 * matching NavGraphDirections factory, so the action ids, argument types and any checks come from
 * that class. There are no local actions or state here, and the private constructor blocks
 * instantiation.
 */
package com.valsalor.live.ui.web;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;

public class WebFragmentDirections {
  private WebFragmentDirections() {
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
    // index is passed on unchanged, with no range check in this class.
    return NavGraphDirections.actionGlobalPeopleIndexFragment(index);
  }

  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(
      @NonNull String portraitUrl) {
    // No null check is made here; portraitUrl is passed on unchanged.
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
