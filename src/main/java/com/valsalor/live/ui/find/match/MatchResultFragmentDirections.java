/*
 * Offers the result screen only global navigation actions. Each is forwarded unchanged to
 * NavGraphDirections, which builds the request and applies its own argument checks. This screen
 * has no local action of its own, so every destination listed here is reached through a
 * graph-level action.
 */
package com.valsalor.live.ui.find.match;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;

public class MatchResultFragmentDirections {
  private MatchResultFragmentDirections() {
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @NonNull MyCallData myCallData) {
    return NavGraphDirections.actionGlobalToMatchFragment(myCallData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int indexSelect) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(indexSelect);
  }

  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(@NonNull String account) {
    return NavGraphDirections.actionGlobalChatFragment(account);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  /**
   * The three feedback flags are forwarded in the order received, so callers must pass showRating,
   * showComment and allowSkip in that order.
   */
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean showRating,
      boolean showComment, boolean allowSkip) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(showRating, showComment, allowSkip);
  }
}
