/*
 * Builds the NavDirections objects a caller gives to a navigation controller to leave this screen.
 * Two local actions wrap a fixed action id in ActionOnlyNavDirections and pass no arguments. A
 * third local action carries a user name and avatar URL in its own NavDirections type, which keeps
 * the values in a map and rejects null in its constructor and setters. The remaining factories
 * forward unchanged to NavGraphDirections, so global actions are defined there and not repeated
 * here.
 */
package com.valsalor.live.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

import java.util.HashMap;

public class SplashFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private SplashFragmentDirections() {
  }

  public static NavDirections actionLaunchFragmentToSignInFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument bundle, so the
    // destination receives nothing through this action.
    return new ActionOnlyNavDirections(R.id.action_launchFragment_to_signInFragment);
  }

  public static ActionLaunchFragmentToUserDataFragment actionLaunchFragmentToUserDataFragment(
      @NonNull String userName, @NonNull String userAvatarUrl) {
    // Both strings are required; a null for either makes the constructor throw
    // IllegalArgumentException, so no directions object is returned.
    return new ActionLaunchFragmentToUserDataFragment(userName, userAvatarUrl);
  }

  public static NavDirections actionLaunchFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_launchFragment_to_mainFragment);
  }

  public static NavDirections actionGlobalToPermissionFragment() {
    // Each global factory returns exactly what the matching NavGraphDirections factory returns, so
    // any change to a global action's id or arguments is made in that class.
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @NonNull MyCallData callData) {
    return NavGraphDirections.actionGlobalToMatchFragment(callData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(
      int index) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(index);
  }

  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(
      @NonNull String portraitUrl) {
    return NavGraphDirections.actionGlobalChatFragment(portraitUrl);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean showUserId, boolean showUserName, boolean showUserReportReason) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(showUserId, showUserName, showUserReportReason);
  }

  /**
   * Carries the two string arguments for the action id that getActionId returns. The values live
   * in a raw HashMap under the same keys that getArguments writes into the Bundle, so those key
   * strings are what any reader of the bundle must use.
   */
  public static class ActionLaunchFragmentToUserDataFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLaunchFragmentToUserDataFragment(@NonNull String userName,
        @NonNull String userAvatarUrl) {
      // The user name is stored before the avatar URL is checked; if that check throws, the
      // half-filled object is never handed to a caller.
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", userName);
      if (userAvatarUrl == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_avatar_url", userAvatarUrl);
    }

    @NonNull
    public ActionLaunchFragmentToUserDataFragment setUserName(@NonNull String userName) {
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", userName);
      return this;
    }

    @NonNull
    public ActionLaunchFragmentToUserDataFragment setUserAvatarUrl(
        @NonNull String userAvatarUrl) {
      if (userAvatarUrl == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_avatar_url", userAvatarUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only the private constructor creates instances, and it and both setters reject null, so
      // both keys are always present and the result holds both strings. A new Bundle is built on
      // each call, so editing a returned bundle does not change this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_name")) {
        String userName = (String) arguments.get("user_name");
        __result.putString("user_name", userName);
      }
      if (arguments.containsKey("user_avatar_url")) {
        String userAvatarUrl = (String) arguments.get("user_avatar_url");
        __result.putString("user_avatar_url", userAvatarUrl);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("user_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserAvatarUrl() {
      return (String) arguments.get("user_avatar_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionLaunchFragmentToUserDataFragment that = (ActionLaunchFragmentToUserDataFragment) object;
        // Equality requires the same key presence, equal values for both strings and the same
        // action id; the getClass comparison above means a subclass instance never matches.
        if (arguments.containsKey("user_name") != that.arguments.containsKey("user_name")) {
          return false;
        }
        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
          return false;
        }
        if (arguments.containsKey("user_avatar_url") != that.arguments.containsKey("user_avatar_url")) {
          return false;
        }
        if (getUserAvatarUrl() != null ? !getUserAvatarUrl().equals(that.getUserAvatarUrl()) : that.getUserAvatarUrl() != null) {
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
      int result = 1;
      // Mixes the two string hashes and the action id with the multiply-by-31 scheme in int
      // arithmetic. With hashes 5 and 7 and an id of 9: 31*1+5=36, then 31*36+7=1123, then
      // 31*1123+9=34822.
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + (getUserAvatarUrl() != null ? getUserAvatarUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLaunchFragmentToUserDataFragment(actionId=" + getActionId() + "){"
          + "userName=" + getUserName()
          + ", userAvatarUrl=" + getUserAvatarUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_launchFragment_to_userDataFragment;
    }
  }
}
