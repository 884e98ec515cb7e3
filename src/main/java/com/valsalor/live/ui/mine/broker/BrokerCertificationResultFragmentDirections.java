/*
 * Lists the routes out of the broker certification result screen. Its one local action leads to
 * the bind-certification screen and needs an int position, so it returns the nested NavDirections
 * class instead of an ActionOnlyNavDirections. The remaining methods forward to the graph-wide
 * factories in NavGraphDirections. The nested class stores position in a map and exposes it
 * through getArguments under the key that BrokerBindCertificationFragmentArgs.fromBundle requires.
 * It also folds its action id into equality and hashing.
 */
package com.valsalor.live.ui.mine.broker;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

import java.util.HashMap;

public class BrokerCertificationResultFragmentDirections {
  private BrokerCertificationResultFragmentDirections() {
  }

  /**
   * Position is required at creation, so the resulting object always has the key that the
   * destination's argument parser would otherwise reject.
   */
  public static ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment actionBrokerCertificationResultFragmentToBrokerBindCertificationFragment(
      int position) {
    return new ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment(position);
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

  /**
   * Implements NavDirections so a NavController can read both the action id and the arguments from
   * one object.
   */
  public static class ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment(int position) {
      // Autoboxes the int into the map, the same form getPosition unboxes.
      this.arguments.put("position", position);
    }

    public ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment setPosition(
        int position) {
      // Returns this so calls can be chained before the object is handed to navigation.
      this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing position later does not alter a Bundle
      // already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_brokerCertificationResultFragment_to_brokerBindCertificationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment that = (ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment) object;
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      // The action id is part of equality; it is fixed for this class, so in practice only
      // position decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With position 2, result becomes 31 * (31 * 1 + 2) + actionId, that is 1023 + actionId.
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBrokerCertificationResultFragmentToBrokerBindCertificationFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }
}
