/*
 * Builds the navigation requests that the album management screen can start. The three
 * screen-specific methods each wrap one fixed action id in an ActionOnlyNavDirections, which
 * carries no arguments. The remaining methods forward unchanged to NavGraphDirections, so app-wide
 * actions can also be reached through this class. No state is kept, so the methods need no call
 * order, and each call returns a new object.
 */
package com.valsalor.live.ui.mine.album;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class AlbumManageFragmentDirections {
  /**
   * The private constructor stops instantiation, because the class is only a holder for static
   * factories.
   */
  private AlbumManageFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections gives back an empty argument Bundle, so the destination receives only
   * the action id.
   */
  public static NavDirections actionAlbumManageFragmentToAnchorCertificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_albumManageFragment_to_anchorCertificationFragment);
  }

  public static NavDirections actionAlbumManageFragmentToAnchorCertificationResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_albumManageFragment_to_anchorCertificationResultFragment);
  }

  public static NavDirections actionAlbumManageFragmentToAnchorQualificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_albumManageFragment_to_anchorQualificationsFragment);
  }

  /**
   * Global actions are forwarded as they are, so their action ids and argument handling are
   * defined in NavGraphDirections, not here.
   */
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
   * All three parameters are boolean, so swapping openUri, systemBack and firstPage still
   * compiles; keep this order when calling.
   */
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean openUri,
      boolean systemBack, boolean firstPage) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(openUri, systemBack, firstPage);
  }
}
