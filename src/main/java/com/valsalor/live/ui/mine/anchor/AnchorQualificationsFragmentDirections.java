/*
 * Offers only app-wide navigation from the anchor qualifications screen. It has no screen-specific
 * actions, so every method forwards unchanged to NavGraphDirections, and the class needs neither R
 * nor ActionOnlyNavDirections.
 */
package com.valsalor.live.ui.mine.anchor;

import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;

public class AnchorQualificationsFragmentDirections {
  /**
   * The private constructor blocks instantiation, so use the static methods directly.
   */
  private AnchorQualificationsFragmentDirections() {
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
   * The index is passed through unchecked; any range rule is up to NavGraphDirections or the
   * destination.
   */
  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int index) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(index);
  }

  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(String userId) {
    return NavGraphDirections.actionGlobalChatFragment(userId);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  /**
   * Keep the boolean order openUri, systemBack, firstPage when calling.
   */
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean openUri,
      boolean systemBack, boolean firstPage) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(openUri, systemBack, firstPage);
  }
}
