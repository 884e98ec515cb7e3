/*
 * Lists the routes out of the broker screen. Its one local action opens the bind-anchor screen
 * with a required String "bindAnchor". That value is carried by the nested NavDirections class,
 * which rejects null both at creation and in its setter. The other methods forward to
 * NavGraphDirections. getArguments writes the value under the key that
 * BrokerBindAnchorFragmentArgs.fromBundle requires to be present and non-null, so a value accepted
 * here also passes that check on the receiving side.
 */
package com.valsalor.live.ui.mine.broker;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

import java.util.HashMap;

public class BrokerFragmentDirections {
  private BrokerFragmentDirections() {
  }

  /**
   * A null bindAnchor throws IllegalArgumentException here, before any navigation is attempted.
   */
  public static ActionBrokerFragmentToBrokerBindAnchorFragment actionBrokerFragmentToBrokerBindAnchorFragment(
      String bindAnchor) {
    return new ActionBrokerFragmentToBrokerBindAnchorFragment(bindAnchor);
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

  public static class ActionBrokerFragmentToBrokerBindAnchorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory method above.
     */
    private ActionBrokerFragmentToBrokerBindAnchorFragment(String bindAnchor) {
      if (bindAnchor == null) {
        throw new IllegalArgumentException("Argument \"bindAnchor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bindAnchor", bindAnchor);
    }

    public ActionBrokerFragmentToBrokerBindAnchorFragment setBindAnchor(
        String bindAnchor) {
      // Same null rule as the constructor, so the map never holds null and getBindAnchor never
      // returns null.
      if (bindAnchor == null) {
        throw new IllegalArgumentException("Argument \"bindAnchor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bindAnchor", bindAnchor);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Creates a fresh Bundle on each call holding the single String entry.
      Bundle __result = new Bundle();
      if (arguments.containsKey("bindAnchor")) {
        String bindAnchor = (String) arguments.get("bindAnchor");
        __result.putString("bindAnchor", bindAnchor);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Fixed id of the broker-to-bind-anchor action; it is the same for every instance.
      return R.id.action_brokerFragment_to_brokerBindAnchorFragment;
    }

    @SuppressWarnings("unchecked")
    public String getBindAnchor() {
      return (String) arguments.get("bindAnchor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBrokerFragmentToBrokerBindAnchorFragment that = (ActionBrokerFragmentToBrokerBindAnchorFragment) object;
      if (arguments.containsKey("bindAnchor") != that.arguments.containsKey("bindAnchor")) {
        return false;
      }
      // Null-tolerant comparison, although the null checks above mean both values are always
      // non-null.
      if (getBindAnchor() != null ? !getBindAnchor().equals(that.getBindAnchor()) : that.getBindAnchor() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For bindAnchor "a" (hash 97) the result is 31 * (31 + 97) + actionId = 3968 + actionId.
      result = 31 * result + (getBindAnchor() != null ? getBindAnchor().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id, so log output tells this action apart from others carrying the
      // same argument.
      return "ActionBrokerFragmentToBrokerBindAnchorFragment(actionId=" + getActionId() + "){"
          + "bindAnchor=" + getBindAnchor()
          + "}";
    }
  }
}
