/*
 * Builds navigation directions for the global actions of a navigation graph. Actions without
 * arguments return an ActionOnlyNavDirections holding only the action resource id. Each of the
 * four actions with arguments gets a nested class that stores them in a HashMap under their Bundle
 * key names, lets setters replace them in a chain, and copies them into a fresh Bundle in
 * getArguments. equals, hashCode and toString in those classes are built from the same map plus
 * getActionId, so two directions with the same action and equal argument values compare equal.
 */
package com.valsalor.live;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphDirections {
  /**
   * Private, so the class is reached only through its static factory methods.
   */
  private NavGraphDirections() {
  }

  /**
   * No arguments are attached; the result carries only the action id.
   */
  public static NavDirections actionGlobalToPermissionFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_to_permissionFragment);
  }

  public static NavDirections actionGlobalToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_to_mainFragment);
  }

  /**
   * Throws IllegalArgumentException at construction if myCallData is null, so the returned object
   * always holds a value.
   */
  public static ActionGlobalToMatchFragment actionGlobalToMatchFragment(MyCallData myCallData) {
    return new ActionGlobalToMatchFragment(myCallData);
  }

  public static NavDirections actionGlobalFindHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_findHistoryFragment);
  }

  /**
   * userId is a primitive, so there is no null check; the value is stored boxed as an Integer.
   */
  public static ActionGlobalPeopleIndexFragment actionGlobalPeopleIndexFragment(int userId) {
    return new ActionGlobalPeopleIndexFragment(userId);
  }

  public static ActionGlobalChatFragment actionGlobalChatFragment(@NonNull String otherUid) {
    return new ActionGlobalChatFragment(otherUid);
  }

  public static NavDirections actionGlobalSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_signInFragment);
  }

  /**
   * All three flags are required here, so the returned object always holds every key and its
   * getters never unbox a missing value.
   */
  public static ActionGlobalToFeedbackFragment actionGlobalToFeedbackFragment(
      boolean feedbackContent, boolean feedbackScreenMust, boolean feedbackContactMust) {
    return new ActionGlobalToFeedbackFragment(feedbackContent, feedbackScreenMust, feedbackContactMust);
  }

  public static class ActionGlobalToMatchFragment implements NavDirections {
    /**
     * Raw map from key to argument value; "myCallData" is also the key written into the Bundle, so
     * renaming it changes the Bundle key.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalToMatchFragment(@NonNull MyCallData myCallData) {
      if (myCallData == null) {
        throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
      }
      arguments.put("myCallData", myCallData);
    }

    /**
     * Replaces the stored value and returns this so calls can be chained; the same null check as
     * the constructor keeps the value non-null.
     */
    @NonNull
    public ActionGlobalToMatchFragment setMyCallData(@NonNull MyCallData myCallData) {
      if (myCallData == null) {
        throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myCallData", myCallData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a later setter call does not alter a Bundle already
      // returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("myCallData")) {
        MyCallData myCallData = (MyCallData) arguments.get("myCallData");
        // The branch is chosen from the declared class MyCallData, not from the runtime object. If
        // the class implements Parcelable, the value goes in with putParcelable; otherwise, if it
        // implements Serializable, with putSerializable; otherwise the call throws
        // UnsupportedOperationException. The null clause sends a null value to putParcelable,
        // where Class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(MyCallData.class) || myCallData == null) {
          __result.putParcelable("myCallData", (Parcelable) Parcelable.class.cast(myCallData));
        } else if (Serializable.class.isAssignableFrom(MyCallData.class)) {
          __result.putSerializable("myCallData", (Serializable) Serializable.class.cast(myCallData));
        } else {
          throw new UnsupportedOperationException(MyCallData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * The cast reads from the raw map; the result is non-null because both the constructor and the
     * setter reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public MyCallData getMyCallData() {
      return (MyCallData) arguments.get("myCallData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalToMatchFragment that = (ActionGlobalToMatchFragment) object;
      // Both objects must hold the key or both must lack it, because a missing key and a stored
      // null both read as null through getMyCallData.
      if (arguments.containsKey("myCallData") != that.arguments.containsKey("myCallData")) {
        return false;
      }
      // Compares values with MyCallData's own equals, so equality of directions follows how that
      // class defines equals.
      if (getMyCallData() != null ? !getMyCallData().equals(that.getMyCallData()) : that.getMyCallData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the 31-multiplier scheme over the argument, then the action id, so objects that are
     * equal under equals get equal hash codes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMyCallData() != null ? getMyCallData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalToMatchFragment(actionId=" + getActionId() + "){"
          + "myCallData=" + getMyCallData()
          + "}";
    }

    /**
     * Constant for every instance, but still part of equals, hashCode and toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_to_matchFragment;
    }
  }

  public static class ActionGlobalPeopleIndexFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor always stores user_id, so the unboxing casts in getArguments and getUserId
     * never meet a missing key.
     */
    private ActionGlobalPeopleIndexFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public ActionGlobalPeopleIndexFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        // Unboxed before putInt, so the Bundle holds a primitive int under user_id.
        int userId = (Integer) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("user_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPeopleIndexFragment that = (ActionGlobalPeopleIndexFragment) object;
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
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

    @Override
    public int hashCode() {
      int result = 1;
      // Example: userId 42 gives 31*1+42 = 73, and the result is then 73*31 plus the action id.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPeopleIndexFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_peopleIndexFragment;
    }
  }

  public static class ActionGlobalChatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null is rejected here and in setOtherUid, so other_uid always holds a non-null String.
     */
    private ActionGlobalChatFragment(@NonNull String otherUid) {
      if (otherUid == null) {
        throw new IllegalArgumentException("Argument \"other_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("other_uid", otherUid);
    }

    @NonNull
    public ActionGlobalChatFragment setOtherUid(@NonNull String otherUid) {
      if (otherUid == null) {
        throw new IllegalArgumentException("Argument \"other_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("other_uid", otherUid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Written with putString under the key other_uid, the same key used in the map.
      if (arguments.containsKey("other_uid")) {
        String otherUid = (String) arguments.get("other_uid");
        __result.putString("other_uid", otherUid);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtherUid() {
      return (String) arguments.get("other_uid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalChatFragment that = (ActionGlobalChatFragment) object;
      if (arguments.containsKey("other_uid") != that.arguments.containsKey("other_uid")) {
        return false;
      }
      // Compares strings by value, so two directions built from equal uid strings are equal even
      // when the String objects differ.
      if (getOtherUid() != null ? !getOtherUid().equals(that.getOtherUid()) : that.getOtherUid() != null) {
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
      result = 31 * result + (getOtherUid() != null ? getOtherUid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalChatFragment(actionId=" + getActionId() + "){"
          + "otherUid=" + getOtherUid()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_global_chatFragment;
    }
  }

  public static class ActionGlobalToFeedbackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each flag is boxed as a Boolean under its snake_case key; the Bundle carries these key
     * strings, not the Java parameter names.
     */
    private ActionGlobalToFeedbackFragment(boolean feedbackContent, boolean feedbackScreenMust,
        boolean feedbackContactMust) {
      this.arguments.put("feedback_content", feedbackContent);
      this.arguments.put("feedback_screen_must", feedbackScreenMust);
      this.arguments.put("feedback_contact_must", feedbackContactMust);
    }

    @NonNull
    public ActionGlobalToFeedbackFragment setFeedbackContent(boolean feedbackContent) {
      this.arguments.put("feedback_content", feedbackContent);
      return this;
    }

    @NonNull
    public ActionGlobalToFeedbackFragment setFeedbackScreenMust(boolean feedbackScreenMust) {
      this.arguments.put("feedback_screen_must", feedbackScreenMust);
      return this;
    }

    @NonNull
    public ActionGlobalToFeedbackFragment setFeedbackContactMust(boolean feedbackContactMust) {
      this.arguments.put("feedback_contact_must", feedbackContactMust);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each of the three keys is copied separately with putBoolean; all three are present because
      // the constructor sets them.
      if (arguments.containsKey("feedback_content")) {
        boolean feedbackContent = (Boolean) arguments.get("feedback_content");
        __result.putBoolean("feedback_content", feedbackContent);
      }
      if (arguments.containsKey("feedback_screen_must")) {
        boolean feedbackScreenMust = (Boolean) arguments.get("feedback_screen_must");
        __result.putBoolean("feedback_screen_must", feedbackScreenMust);
      }
      if (arguments.containsKey("feedback_contact_must")) {
        boolean feedbackContactMust = (Boolean) arguments.get("feedback_contact_must");
        __result.putBoolean("feedback_contact_must", feedbackContactMust);
      }
      return __result;
    }

    /**
     * The cast from Object unboxes the stored Boolean; the constructor stores all three flags, so
     * the key is never missing.
     */
    @SuppressWarnings("unchecked")
    public boolean getFeedbackContent() {
      return (boolean) arguments.get("feedback_content");
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackScreenMust() {
      return (boolean) arguments.get("feedback_screen_must");
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackContactMust() {
      return (boolean) arguments.get("feedback_contact_must");
    }

    /**
     * Checks key presence and then value for each of the three flags in turn, then the action id;
     * the first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalToFeedbackFragment that = (ActionGlobalToFeedbackFragment) object;
      if (arguments.containsKey("feedback_content") != that.arguments.containsKey("feedback_content")) {
        return false;
      }
      if (getFeedbackContent() != that.getFeedbackContent()) {
        return false;
      }
      if (arguments.containsKey("feedback_screen_must") != that.arguments.containsKey("feedback_screen_must")) {
        return false;
      }
      if (getFeedbackScreenMust() != that.getFeedbackScreenMust()) {
        return false;
      }
      if (arguments.containsKey("feedback_contact_must") != that.arguments.containsKey("feedback_contact_must")) {
        return false;
      }
      if (getFeedbackContactMust() != that.getFeedbackContactMust()) {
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
      // Each flag adds 1 or 0. Example: true, false, true gives 31+1 = 32, then 32*31+0 = 992,
      // then 992*31+1 = 30753, and finally 30753*31 plus the action id.
      result = 31 * result + (getFeedbackContent() ? 1 : 0);
      result = 31 * result + (getFeedbackScreenMust() ? 1 : 0);
      result = 31 * result + (getFeedbackContactMust() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalToFeedbackFragment(actionId=" + getActionId() + "){"
          + "feedbackContent=" + getFeedbackContent()
          + ", feedbackScreenMust=" + getFeedbackScreenMust()
          + ", feedbackContactMust=" + getFeedbackContactMust()
          + "}";
    }

    /**
     * The action resource id that equals, hashCode and toString include alongside the flags.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_to_feedbackFragment;
    }
  }
}
