/*
 * Gives the chat screen its outgoing navigation actions by forwarding each static call to the
 * matching global action in NavGraphDirections, passing arguments through unchanged. No state is
 * kept, and the private constructor stops instances being made.
 */
package com.valsalor.live.ui.chat;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.NavGraphDirections.ActionGlobalChatFragment;
import com.valsalor.live.NavGraphDirections.ActionGlobalPeopleIndexFragment;
import com.valsalor.live.NavGraphDirections.ActionGlobalToFeedbackFragment;
import com.valsalor.live.NavGraphDirections.ActionGlobalToMatchFragment;

public class ChatFragmentDirections {
  private ChatFragmentDirections() {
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
      @NonNull MyCallData myCallData) {
    return NavGraphDirections.actionGlobalToMatchFragment(myCallData);
  }

  @NonNull
  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  /**
   * gender is forwarded as a plain int; no range is checked at this level.
   */
  @NonNull
  public static ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int gender) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(gender);
  }

  @NonNull
  public static ActionGlobalChatFragment actionGlobalChatFragment(@NonNull String otherUid) {
    // otherUid is forwarded as given; this class adds no null check of its own.
    return NavGraphDirections.actionGlobalChatFragment(otherUid);
  }

  @NonNull
  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  /**
   * The three flags are passed in this order, matching the parameter order of the
   * NavGraphDirections call, so swapping two booleans here would go unnoticed by the compiler.
   */
  @NonNull
  public static ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean isReport, boolean isCancelDeleteAccount, boolean isDeleteAccount) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(isReport, isCancelDeleteAccount, isDeleteAccount);
  }
}
