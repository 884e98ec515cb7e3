/*
 * Builds the navigation requests that the video management screen can start. Three actions wrap a
 * fixed action id in ActionOnlyNavDirections and carry no arguments. The broker-bind action
 * instead returns the nested class, which stores an int position in a map and turns it into a
 * Bundle when navigation asks for arguments. Global actions forward unchanged to
 * NavGraphDirections. Each call returns a new object, and no state is shared between calls.
 */
package com.valsalor.live.ui.mine.album;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

import java.util.HashMap;

public class VideoManageFragmentDirections {
  private VideoManageFragmentDirections() {
  }

  public static NavDirections actionVideoManageFragmentToAnchorCertificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_videoManageFragment_to_anchorCertificationFragment);
  }

  public static NavDirections actionVideoPlayerManageFragmentToAnchorQualificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_videoPlayerManageFragment_to_anchorQualificationsFragment);
  }

  /**
   * The position is stored at construction, so every object this returns already has the
   * "position" key set.
   */
  public static ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment actionVideoPlayerManageFragmentToBrokerBindCertificationFragment(
      int position) {
    return new ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment(position);
  }

  public static NavDirections actionVideoPlayerManageFragmentToAnchorCertificationResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_videoPlayerManageFragment_to_anchorCertificationResultFragment);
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

  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(boolean openUri,
      boolean systemBack, boolean firstPage) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(openUri, systemBack, firstPage);
  }

  /**
   * Carries the broker-bind action id plus one int argument, and behaves as a value object: two
   * instances are equal when their position and action id match.
   */
  public static class ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment implements NavDirections {
    /**
     * This is a raw map keyed by argument name; values are boxed Integers, which the getters unbox
     * with int casts.
     */
    private final HashMap arguments = new HashMap();

    private ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment(int position) {
      // The constructor is private, so instances come only from the factory method, and the key is
      // always present afterwards.
      this.arguments.put("position", position);
    }

    @NonNull
    public ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so editing the returned Bundle does not change the
      // stored arguments.
      Bundle __result = new Bundle();
      // If the key were absent, the Bundle would simply stay empty rather than failing.
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed for this class and is not kept in the argument map.
      return R.id.action_videoPlayerManageFragment_to_brokerBindCertificationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // The unboxing cast would throw NullPointerException if "position" were missing, but the
      // constructor always sets it.
      return (int) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment that = (ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment) object;
        // Key presence is checked first, then position, then action id. The action id is constant
        // per class, so that last check passes whenever the classes match.
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
          return false;
        }
        if (getPosition() != that.getPosition()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash uses the same two fields as equals, so equal objects hash alike. For position 3:
      // result = 31*1+3 = 34, then 31*34 + actionId = 1054 + actionId.
      int result = 1;
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For example, position 3 produces text ending in "){position=3}", with the action id shown
      // before it.
      return "ActionVideoPlayerManageFragmentToBrokerBindCertificationFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }
}
