/*
 * Lists the navigation requests available from the match screen. There is one local action to the
 * match result screen, built with no arguments. The other, global, actions are passed straight
 * through to NavGraphDirections, so their argument checks and action ids come from there.
 */
package com.valsalor.live.ui.find.match;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class MatchFragmentDirections {
  private MatchFragmentDirections() {
  }

  public static NavDirections actionMatchFragmentToMatchResultFragment() {
    // ActionOnlyNavDirections carries only the action id and supplies an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_matchFragment_to_matchResultFragment);
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @NonNull MyCallData myCallData) {
    // Any null check on myCallData happens inside NavGraphDirections, not here.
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

  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean showRating,
      boolean showComment, boolean allowSkip) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(showRating, showComment, allowSkip);
  }
}
