/*
 * Builds the navigation requests that the anchor certification result screen can start. Its single
 * screen-specific action returns to the certification screen, which lets a user go through
 * certification again from the result. The other methods forward unchanged to NavGraphDirections.
 * No state is kept, and each call returns a new object.
 */
package com.valsalor.live.ui.mine.anchor;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class AnchorCertificationResultFragmentDirections {
  /**
   * The private constructor prevents instantiation, because the class exists only for its static
   * factories.
   */
  private AnchorCertificationResultFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections sends no arguments, so the certification screen opens without data
   * from this screen.
   */
  public static NavDirections actionAnchorCertificationResultFragmentToAnchorCertificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_anchorCertificationResultFragment_to_anchorCertificationFragment);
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
   * Argument order matters: openUri, systemBack, firstPage, all boolean.
   */
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean openUri,
      boolean systemBack, boolean firstPage) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(openUri, systemBack, firstPage);
  }
}
