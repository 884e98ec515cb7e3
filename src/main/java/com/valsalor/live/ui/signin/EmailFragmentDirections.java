/*
 * Builds the navigation actions offered by the email screen as NavDirections values, each pairing
 * an action id from R with an argument Bundle. Moves local to this screen are created here, and
 * every global action is forwarded unchanged to NavGraphDirections. The user-data action keeps its
 * two strings in a private map, filled under null checks by the constructor and the chainable
 * setters. getArguments copies that map into a fresh Bundle when navigation asks for it, and
 * equality and hashing cover both strings plus the action id.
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

public class EmailFragmentDirections {
  private EmailFragmentDirections() {
  }

  @NonNull
  public static ActionEmailFragmentToUserDataFragment actionEmailFragmentToUserDataFragment(
      @NonNull String user_name, @NonNull String user_avatar_url) {
    // Both strings are required: a null for either makes the constructor throw
    // IllegalArgumentException, so no action is returned.
    return new ActionEmailFragmentToUserDataFragment(user_name, user_avatar_url);
  }

  @NonNull
  public static NavDirections actionEmailFragmentToMainFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle, because
    // this move needs no data.
    return new ActionOnlyNavDirections(R.id.action_emailFragment_to_mainFragment);
  }

  @NonNull
  public static NavDirections actionGlobalToPermissionFragment() {
    // This and the following global actions only delegate, so any change to their arguments
    // belongs in NavGraphDirections, not here.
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

  public static class ActionEmailFragmentToUserDataFragment implements NavDirections {
    /**
     * Keys match the Bundle keys. After construction both keys are always present and never map to
     * null, because every write is preceded by a null check.
     */
    private final HashMap arguments = new HashMap();

    private ActionEmailFragmentToUserDataFragment(@NonNull String user_name,
        @NonNull String user_avatar_url) {
      if (user_name == null) {
        // The check runs before the put, so a null name leaves the map untouched. A null URL fails
        // after the name is stored, but that half-filled object is never handed out.
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", user_name);
      if (user_avatar_url == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_avatar_url", user_avatar_url);
    }

    @NonNull
    public ActionEmailFragmentToUserDataFragment setUserName(@NonNull String user_name) {
      if (user_name == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", user_name);
      // Returning this lets calls be chained, for example setUserName(a).setUserAvatarUrl(b).
      return this;
    }

    @NonNull
    public ActionEmailFragmentToUserDataFragment setUserAvatarUrl(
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
      // A new Bundle is built on each call, so a caller editing the result does not change the
      // values stored here.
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
      return R.id.action_emailFragment_to_userDataFragment;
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
      ActionEmailFragmentToUserDataFragment that = (ActionEmailFragmentToUserDataFragment) object;
      // Key presence is compared before the value, so an action lacking a key never matches one
      // that has it. Values are then compared with null handled on either side.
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
      // Starting from 1 and multiplying by 31 at each step gives 29791 + 961*h(name) + 31*h(url) +
      // actionId, wrapping on int overflow. For example, hashes 1 and 2 with id 5 give 29791 + 961
      // + 62 + 5 = 30819.
      __result = 31 * __result + (getUserName() != null ? getUserName().hashCode() : 0);
      __result = 31 * __result + (getUserAvatarUrl() != null ? getUserAvatarUrl().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionEmailFragmentToUserDataFragment(actionId=" + getActionId() + "){"
          + "userName=" + getUserName()
          + ", userAvatarUrl=" + getUserAvatarUrl()
          + "}";
    }
  }
}
