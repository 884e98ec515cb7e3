/*
 * Lists the moves the user-data screen can make as NavDirections values. There are two
 * argument-free local moves, to the country picker and back to sign-in, each an
 * ActionOnlyNavDirections holding only its id. The global actions are returned exactly as
 * NavGraphDirections builds them.
 */
package com.valsalor.live.ui.signin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.NavGraphDirections.ActionGlobalChatFragment;
import com.valsalor.live.NavGraphDirections.ActionGlobalPeopleIndexFragment;
import com.valsalor.live.NavGraphDirections.ActionGlobalToFeedbackFragment;
import com.valsalor.live.NavGraphDirections.ActionGlobalToMatchFragment;
import com.valsalor.live.R;

public class UserDataFragmentDirections {
  private UserDataFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUserDataFragmentToCountryPickerFragment() {
    // No data travels with this move, so the Bundle returned by getArguments is empty.
    return new ActionOnlyNavDirections(R.id.action_userDataFragment_to_countryPickerFragment);
  }

  @NonNull
  public static NavDirections actionUserDataFragmentToSignInFragment() {
    // Returns to sign-in through this screen's own action id. This is separate from the global
    // sign-in action below, which NavGraphDirections builds instead.
    return new ActionOnlyNavDirections(R.id.action_userDataFragment_to_signInFragment);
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
  public static ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @NonNull MyCallData data) {
    return NavGraphDirections.actionGlobalToMatchFragment(data);
  }

  @NonNull
  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  @NonNull
  public static ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int user_id) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(user_id);
  }

  @NonNull
  public static ActionGlobalChatFragment actionGlobalChatFragment(@NonNull String id) {
    return NavGraphDirections.actionGlobalChatFragment(id);
  }

  @NonNull
  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  @NonNull
  public static ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean isCall,
      boolean notGood, boolean hint) {
    // The three flags are passed through unchanged and in the order given.
    return NavGraphDirections.actionGlobalToFeedbackFragment(isCall, notGood, hint);
  }
}
