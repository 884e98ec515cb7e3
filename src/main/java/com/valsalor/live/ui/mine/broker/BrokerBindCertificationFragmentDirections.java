/*
 * Lists where the bind-certification screen can navigate. Five methods wrap a local action id in
 * ActionOnlyNavDirections, which carries no arguments. These lead to the broker and anchor
 * certification result screens, the broker anchor screen, and the anchor qualifications and
 * certification screens. The rest forward to NavGraphDirections for the graph-wide actions.
 * Nothing is stored, and each local call returns a new object.
 */
package com.valsalor.live.ui.mine.broker;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

public class BrokerBindCertificationFragmentDirections {
  /**
   * Prevents instantiation.
   */
  private BrokerBindCertificationFragmentDirections() {
  }

  public static NavDirections actionBrokerBindCertificationFragmentToBrokerCertificationResultFragment(
      ) {
    // ActionOnlyNavDirections reports this id from getActionId and an empty Bundle from
    // getArguments, so the target receives no arguments from this action.
    return new ActionOnlyNavDirections(R.id.action_brokerBindCertificationFragment_to_brokerCertificationResultFragment);
  }

  public static NavDirections actionBrokerBindCertificationFragmentToBrokerAnchorFragment() {
    return new ActionOnlyNavDirections(R.id.action_brokerBindCertificationFragment_to_brokerAnchorFragment);
  }

  public static NavDirections actionBrokerBindCertificationFragmentToAnchorCertificationResultFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_brokerBindCertificationFragment_to_anchorCertificationResultFragment);
  }

  public static NavDirections actionBrokerBindCertificationFragmentToAnchorQualificationsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_brokerBindCertificationFragment_to_anchorQualificationsFragment);
  }

  public static NavDirections actionBrokerBindCertificationFragmentToAnchorCertificationFragment()
      {
    return new ActionOnlyNavDirections(R.id.action_brokerBindCertificationFragment_to_anchorCertificationFragment);
  }

  /**
   * From here down, each method returns exactly what the matching NavGraphDirections factory
   * returns.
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

  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int position) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(position);
  }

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
