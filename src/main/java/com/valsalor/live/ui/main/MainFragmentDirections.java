/*
 * Builds the NavDirections objects a NavController needs to leave the main screen. Each static
 * method pairs one action id from R.id with the arguments that action carries. Actions without
 * arguments come back as ActionOnlyNavDirections, whose bundle is empty. The three actions that
 * carry data return one of the nested classes. These keep their values in a map keyed by the
 * destination's argument name and copy them into a fresh Bundle whenever getArguments is called.
 * Nested instances are made only through these factories, so each key is set at construction.
 */
package com.valsalor.live.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

import java.util.HashMap;

/**
 * Navigation actions from the main screen. Action ids come from the navigation graph; argument keys match the
 * destinations' Args classes.
 */
public class MainFragmentDirections {
  /**
   * Only the static factories are used; the private constructor prevents instances.
   */
  private MainFragmentDirections() {
  }

  /**
   * The id is stored under "userId", the key that MineIndexFragmentArgs.fromBundle requires, so
   * the bundle from this direction passes that check.
   */
  @NonNull
  public static ActionMainFragmentToMineIndexFragment actionMainFragmentToMineIndexFragment(int userId) {
    return new ActionMainFragmentToMineIndexFragment(userId);
  }

  @NonNull
  public static NavDirections actionMainFragmentToIncomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_incomeFragment);
  }

  @NonNull
  public static NavDirections actionVIPFragmentToVIPRightFragment() {
    return new ActionOnlyNavDirections(R.id.action_VIPFragment_toVIPRightFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToVIPFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_VIPFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToAnchorCertificationResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_anchorCertificationResultFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToAnchorQualificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_anchorQualificationsFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToAnchorCertificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_anchorCertificationFragment);
  }

  /**
   * The value travels as an int under "position", with no range check here, so the destination
   * gets whatever the caller passes.
   */
  @NonNull
  public static ActionMainFragmentToBrokerBindCertificationFragment actionMainFragmentToBrokerBindCertificationFragment(int position) {
    return new ActionMainFragmentToBrokerBindCertificationFragment(position);
  }

  @NonNull
  public static NavDirections actionMainFragmentToBrokerCertificationResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_brokerCertificationResultFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToBrokerFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_brokerFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToBrokerAnchorFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_brokerAnchorFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToRanksFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_ranksFragment);
  }

  /**
   * Both strings must be non-null: the constructor throws IllegalArgumentException for a null path
   * or title, even from Java callers that ignore the annotation.
   */
  @NonNull
  public static ActionMainFragmentToWebFragment actionMainFragmentToWebFragment(@NonNull String path, @NonNull String title) {
    return new ActionMainFragmentToWebFragment(path, title);
  }

  /**
   * Forwards to NavGraphDirections, so the permission destination is reached through the
   * graph-wide action instead of one defined for the main screen.
   */
  @NonNull
  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  /**
   * Carries the user id for the profile action; the raw map holds the int boxed as an Integer, and
   * the getters unbox it.
   */
  public static class ActionMainFragmentToMineIndexFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToMineIndexFragment(int userId) {
      this.arguments.put("userId", userId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to a returned bundle do not reach this
      // object. The containsKey guard always passes because the constructor stores the key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("userId")) {
        int userId = (Integer) arguments.get("userId");
        __result.putInt("userId", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_mineIndexFragment;
    }

    /**
     * Unboxing cannot meet null, because the only constructor stores "userId".
     */
    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (Integer) arguments.get("userId");
    }

    /**
     * Equality needs the same class, the same key set, the same user id and the same action id.
     * Comparing getClass means a subclass is never equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToMineIndexFragment that = (ActionMainFragmentToMineIndexFragment) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the user id and then the action id with the multiplier 31. For userId 7, the first
     * step gives 31*1+7 = 38, and the action id is then added to 31*38 = 1178.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + getUserId();
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToMineIndexFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }

  /**
   * Same shape as the profile action, with the int stored under "position".
   */
  public static class ActionMainFragmentToBrokerBindCertificationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToBrokerBindCertificationFragment(int position) {
      this.arguments.put("position", position);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_brokerBindCertificationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (Integer) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToBrokerBindCertificationFragment that = (ActionMainFragmentToBrokerBindCertificationFragment) object;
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

    /**
     * Same 31-based fold as the profile action, over position and then the action id.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + getPosition();
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToBrokerBindCertificationFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }

  /**
   * Holds the page path and title for the web action; both are always present because the
   * constructor rejects null before storing.
   */
  public static class ActionMainFragmentToWebFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToWebFragment(@NonNull String path, @NonNull String title) {
      // Path is stored before title is checked, but a null title still throws from the
      // constructor, so no half-filled instance is returned.
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("path", path);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each string goes in with putString under its own key, and every call returns a new Bundle.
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
      return R.id.action_mainFragment_to_webFragment;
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

    /**
     * Compares path, then title, with null-tolerant equals, then the action id. Because the
     * constructor refuses null, both strings are compared by value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToWebFragment that = (ActionMainFragmentToWebFragment) object;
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

    /**
     * The null checks would give 0 for a missing string. Here path and title always hold values,
     * so their String hash codes are folded in before the action id.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getPath() != null ? getPath().hashCode() : 0);
      __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToWebFragment(actionId=" + getActionId() + "){"
          + "path=" + getPath()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
