/*
 * Builds the navigation requests that can be made from the people index screen: one local action
 * to the video player manage screen, and pass-throughs to the graph-wide actions. The local action
 * carries a user info string, a video list string and an int position. It keeps them in a map,
 * rejects null strings on every write, and turns the map into a Bundle when the navigation
 * component calls getArguments. The receiving screen reads the same three keys back through
 * VideoPlayerManageFragmentArgs.fromBundle. Callers get an action from a static factory, may
 * adjust it with the chained setters, and then hand it to the navigator.
 */
package com.valsalor.live.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.valsalor.live.MyCallData;
import com.valsalor.live.NavGraphDirections;
import com.valsalor.live.R;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor keeps it from being instantiated.
 */
public class PeopleIndexFragmentDirections {
  private PeopleIndexFragmentDirections() {
  }

  /**
   * A null userInfo or videoList makes the constructor throw IllegalArgumentException, while
   * position takes any int, negatives included, with no range check.
   */
  @NonNull
  public static ActionPeopleIndexFragmentToVideoPlayerManageFragment actionPeopleIndexFragmentToVideoPlayerManageFragment(
      @NonNull String userInfo, @NonNull String videoList, int position) {
    return new ActionPeopleIndexFragmentToVideoPlayerManageFragment(userInfo, videoList, position);
  }

  /**
   * Each global factory from here on forwards its arguments unchanged to NavGraphDirections, so
   * the returned object and any argument checks come from there.
   */
  public static NavDirections actionGlobalToPermissionFragment() {
    return NavGraphDirections.actionGlobalToPermissionFragment();
  }

  public static NavDirections actionGlobalToMainFragment() {
    return NavGraphDirections.actionGlobalToMainFragment();
  }

  /**
   * myCallData may be null and is passed on as is.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalToMatchFragment actionGlobalToMatchFragment(
      @Nullable MyCallData myCallData) {
    return NavGraphDirections.actionGlobalToMatchFragment(myCallData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return NavGraphDirections.actionGlobalFindHistoryFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int action) {
    return NavGraphDirections.actionGlobalPeopleIndexFragment(action);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalChatFragment actionGlobalChatFragment(@NonNull String userInfo) {
    return NavGraphDirections.actionGlobalChatFragment(userInfo);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return NavGraphDirections.actionGlobalSignInFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean isProblomFeedback, boolean isComplaint, boolean isOrder) {
    return NavGraphDirections.actionGlobalToFeedbackFragment(isProblomFeedback, isComplaint, isOrder);
  }

  /**
   * Every constructor call stores all three keys, so the getters below always find an entry and
   * the int unboxing in getPosition has a value to work on.
   */
  public static class ActionPeopleIndexFragmentToVideoPlayerManageFragment implements NavDirections {
    /**
     * Keys are the Bundle names "user_info", "video_list" and "position", and the position is
     * stored boxed, then unboxed by the int casts that read it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each null check runs before its put, and a failure throws out of the constructor, so no
     * partly filled action ever reaches the caller.
     */
    private ActionPeopleIndexFragmentToVideoPlayerManageFragment(@NonNull String userInfo,
        @NonNull String videoList, int position) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      if (videoList == null) {
        throw new IllegalArgumentException("Argument \"video_list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("video_list", videoList);
      this.arguments.put("position", position);
    }

    /**
     * Replaces the stored value and returns this, so calls can be chained; null is rejected the
     * same way as in the constructor.
     */
    @NonNull
    public ActionPeopleIndexFragmentToVideoPlayerManageFragment setUserInfo(@NonNull String userInfo) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      return this;
    }

    @NonNull
    public ActionPeopleIndexFragmentToVideoPlayerManageFragment setVideoList(
        @NonNull String videoList) {
      if (videoList == null) {
        throw new IllegalArgumentException("Argument \"video_list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("video_list", videoList);
      return this;
    }

    @NonNull
    public ActionPeopleIndexFragmentToVideoPlayerManageFragment setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @Override
    public int getActionId() {
      // This resource id tells the navigator which action in the graph to follow, and it also
      // takes part in equals and hashCode.
      return R.id.action_peopleIndexFragment_to_videoPlayerManageFragment;
    }

    /**
     * Copies each stored entry into a new Bundle under the same key, so setter calls made later do
     * not change a Bundle already handed out; these key names must match the ones fromBundle reads
     * on the receiving side.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_info")) {
        String userInfo = (String) arguments.get("user_info");
        __result.putString("user_info", userInfo);
      }
      if (arguments.containsKey("video_list")) {
        String videoList = (String) arguments.get("video_list");
        __result.putString("video_list", videoList);
      }
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserInfo() {
      return (String) arguments.get("user_info");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoList() {
      return (String) arguments.get("video_list");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }

    /**
     * Two actions are equal when they have the same class, the same keys present, equal strings,
     * the same position and the same action id; the null-aware string checks count two missing
     * values as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPeopleIndexFragmentToVideoPlayerManageFragment that = (ActionPeopleIndexFragmentToVideoPlayerManageFragment) object;
      if (arguments.containsKey("user_info") != that.arguments.containsKey("user_info")) {
        return false;
      }
      if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
        return false;
      }
      if (arguments.containsKey("video_list") != that.arguments.containsKey("video_list")) {
        return false;
      }
      if (getVideoList() != null ? !getVideoList().equals(that.getVideoList()) : that.getVideoList() != null) {
        return false;
      }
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
     * Folds userInfo, videoList, position and action id into the hash with multiplier 31, starting
     * from 1, with a null string counting as 0; it uses the same fields as equals, so equal
     * actions hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
      result = 31 * result + (getVideoList() != null ? getVideoList().hashCode() : 0);
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and all three values, which makes it useful in logs.
     */
    @Override
    public String toString() {
      return "ActionPeopleIndexFragmentToVideoPlayerManageFragment(actionId=" + getActionId() + "){"
          + "userInfo=" + getUserInfo()
          + ", videoList=" + getVideoList()
          + ", position=" + getPosition()
          + "}";
    }
  }
}
