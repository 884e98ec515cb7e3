/*
 * Produces the navigation actions offered by the sign-in screen: plain moves to the main and email
 * screens, a web move carrying a path and a title, and a user-data move carrying a name and an
 * avatar URL. Each returned NavDirections pairs an action id from R with a Bundle of arguments,
 * and the global actions are forwarded to NavGraphDirections. The two argument-carrying classes
 * follow one pattern. Each fills a private map through null-checked constructors and chainable
 * setters, copies it into a fresh Bundle in getArguments, and compares key presence, values and
 * action id in equals and hashCode.
 */
package com.valsalor.live.ui.signin;

import android.os.Bundle;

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

import java.util.HashMap;

public class SignInFragmentDirections {
  private SignInFragmentDirections() {
  }

  @NonNull
  public static ActionSignInFragmentToWebFragment actionSignInFragmentToWebFragment(
      @NonNull String path, @NonNull String title) {
    // Neither path nor title may be null. A null makes construction throw
    // IllegalArgumentException, so the caller never receives a partly filled action.
    return new ActionSignInFragmentToWebFragment(path, title);
  }

  @NonNull
  public static ActionSignInFragmentToUserDataFragment actionSignInFragmentToUserDataFragment(
      @NonNull String user_name, @NonNull String user_avatar_url) {
    // Takes the same two required strings as the email screen's user-data action but resolves to
    // its own action id from R.
    return new ActionSignInFragmentToUserDataFragment(user_name, user_avatar_url);
  }

  @NonNull
  public static NavDirections actionSignInFragmentToMainFragment() {
    // No arguments are needed, so ActionOnlyNavDirections supplies the id with an empty Bundle;
    // the email move below works the same way.
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_mainFragment);
  }

  @NonNull
  public static NavDirections actionSignInFragmentToEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_emailFragment);
  }

  @NonNull
  public static NavDirections actionGlobalToPermissionFragment() {
    // Global actions from here on return whatever NavGraphDirections builds, so their ids and
    // arguments are defined there rather than in this class.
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
    return NavGraphDirections.actionGlobalToFeedbackFragment(isCall, notGood, hint);
  }

  public static class ActionSignInFragmentToWebFragment implements NavDirections {
    /**
     * Maps "path" and "title" to their strings. Every write goes through a null check, so once
     * constructed both keys exist with non-null values and the getters below do not return null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignInFragmentToWebFragment(@NonNull String path, @NonNull String title) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      // The path is stored before the title is checked. If the title check throws, the object is
      // discarded, so no caller sees it holding only one key.
      this.arguments.put("path", path);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    public ActionSignInFragmentToWebFragment setPath(@NonNull String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("path", path);
      // Replaces the stored path and returns the same instance, allowing chains such as
      // setPath(p).setTitle(t) before navigating.
      return this;
    }

    @NonNull
    public ActionSignInFragmentToWebFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The Bundle uses the same keys as the map, and these are the keys the destination reads
      // back. Both containsKey guards pass for any instance, since the constructor sets both keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("path")) {
        String path = (String) arguments.get("path");
        __result.putString("path", path);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is fixed for this class, so it never changes equality between two instances, but it
      // does feed the last step of hashCode.
      return R.id.action_signInFragment_to_webFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPath() {
      return (String) arguments.get("path");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInFragmentToWebFragment that = (ActionSignInFragmentToWebFragment) object;
      // Presence is checked before value so that a missing key and a stored null are not taken as
      // equal. The strings are then compared with String.equals.
      if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
        return false;
      }
      if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // With string hashes p and t and id a, the result is 29791 + 961*p + 31*t + a in wrapping
      // int arithmetic. Path and title carry different weights, so swapping them generally changes
      // the hash.
      __result = 31 * __result + (getPath() != null ? getPath().hashCode() : 0);
      __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionSignInFragmentToWebFragment(actionId=" + getActionId() + "){"
          + "path=" + getPath()
          + ", title=" + getTitle()
          + "}";
    }
  }

  public static class ActionSignInFragmentToUserDataFragment implements NavDirections {
    /**
     * Keys "user_name" and "user_avatar_url" must match what UserDataFragmentArgs.fromBundle
     * reads, since it throws when either is missing.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignInFragmentToUserDataFragment(@NonNull String user_name,
        @NonNull String user_avatar_url) {
      if (user_name == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", user_name);
      if (user_avatar_url == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_avatar_url", user_avatar_url);
    }

    @NonNull
    public ActionSignInFragmentToUserDataFragment setUserName(@NonNull String user_name) {
      if (user_name == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", user_name);
      // Replaces the name in place and returns this. getArguments later copies whatever value is
      // current at that moment.
      return this;
    }

    @NonNull
    public ActionSignInFragmentToUserDataFragment setUserAvatarUrl(
        @NonNull String user_avatar_url) {
      if (user_avatar_url == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_avatar_url", user_avatar_url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built per call, so edits to the returned Bundle never reach this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_name")) {
        String user_name = (String) arguments.get("user_name");
        __result.putString("user_name", user_name);
      }
      if (arguments.containsKey("user_avatar_url")) {
        String user_avatar_url = (String) arguments.get("user_avatar_url");
        __result.putString("user_avatar_url", user_avatar_url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signInFragment_to_userDataFragment;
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInFragmentToUserDataFragment that = (ActionSignInFragmentToUserDataFragment) object;
      // Mirrors the web action's comparison for the two user fields: presence first, then value,
      // then the action id.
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

    @Override
    public int hashCode() {
      int __result = 1;
      // For a name hash of 10, a URL hash of 20 and id 7: (31+10)*31 = 1271, plus 20 is 1291;
      // 1291*31 = 40021, plus 7 gives 40028.
      __result = 31 * __result + (getUserName() != null ? getUserName().hashCode() : 0);
      __result = 31 * __result + (getUserAvatarUrl() != null ? getUserAvatarUrl().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and both current strings, which helps confirm in logs which move and
      // which data were used.
      return "ActionSignInFragmentToUserDataFragment(actionId=" + getActionId() + "){"
          + "userName=" + getUserName()
          + ", userAvatarUrl=" + getUserAvatarUrl()
          + "}";
    }
  }
}
