/*
 * Builds the navigation requests that the anchor certification screen can start. Its single
 * screen-specific action leads to the certification result screen and carries no arguments. The
 * other methods forward unchanged to NavGraphDirections for app-wide destinations. No state is
 * kept, and each call returns a new object.
 */
package com.valsalor.live.ui.mine.anchor;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class AnchorCertificationFragmentDirections {
  /**
   * The private constructor prevents instantiation, because only the static factories are meant to
   * be used.
   */
  private AnchorCertificationFragmentDirections() {
  }

  /**
   * The result screen's own directions point back here, so the two screens can navigate to each
   * other.
   */
  public static NavDirections actionAnchorCertificationFragmentToAnchorCertificationResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_anchorCertificationFragment_to_anchorCertificationResultFragment);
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
   * The three booleans are passed through in the same order, and the compiler cannot catch a swap.
   */
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean openUri,
      boolean systemBack, boolean firstPage) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(openUri, systemBack, firstPage);
  }
}
