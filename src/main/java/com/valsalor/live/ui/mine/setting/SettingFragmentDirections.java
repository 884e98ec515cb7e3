/*
 * Static factories build the NavDirections objects that a NavController follows, each pairing an
 * R.id action with a Bundle of arguments. The web and feedback actions fill a private HashMap
 * once, in their private constructors, and nothing changes it afterwards. getArguments copies that
 * map into a fresh Bundle, the getters read it back, and equals, hashCode and toString all go
 * through those getters plus the action id. The permission action has no arguments, so a plain
 * ActionOnlyNavDirections carries just its id.
 */
package com.valsalor.live.ui.mine.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.R;

import java.util.HashMap;

/**
 * Navigation actions from the settings screen. The web action carries "path" and "title" (WebFragmentArgs), the
 * feedback action the three switches FeedbackFragmentArgs requires.
 */
public class SettingFragmentDirections {
  /**
   * The class only holds static factories, so it is never instantiated.
   */
  private SettingFragmentDirections() {
  }

  /**
   * Both strings go into the action unchanged; a null in either one throws
   * IllegalArgumentException, with path checked first.
   */
  @NonNull
  public static ActionSettingFragmentToWebFragment actionSettingFragmentToWebFragment(@NonNull String path, @NonNull String title) {
    return new ActionSettingFragmentToWebFragment(path, title);
  }

  /**
   * Every combination of the three flags is accepted, and the flags are stored as given.
   */
  @NonNull
  public static ActionSettingFragmentToFeedbackFragment actionSettingFragmentToFeedbackFragment(boolean feedbackContent, boolean feedbackScreenMust, boolean feedbackContactMust) {
    return new ActionSettingFragmentToFeedbackFragment(feedbackContent, feedbackScreenMust, feedbackContactMust);
  }

  /**
   * Only the action id travels, so the destination gets an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionSettingFragmentToPermissionFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_permissionFragment);
  }

  public static class ActionSettingFragmentToWebFragment implements NavDirections {
    /**
     * Raw map keyed by the same strings as the Bundle; the getters cast values back, so each key
     * must hold the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingFragmentToWebFragment(@NonNull String path, @NonNull String title) {
      // The @NonNull annotation does not stop a null at run time, so this check turns a null into
      // an immediate error instead of a later failure in the destination.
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
      // A new Bundle is built on each call, so a caller that changes it cannot affect this action
      // or later calls.
      Bundle __result = new Bundle();
      // The constructor always stores both keys, so both branches run, and an argument is copied
      // only if it was stored.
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
      return R.id.action_settingFragment_to_webFragment;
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
      // An exact class match is required, not instanceof.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingFragmentToWebFragment that = (ActionSettingFragmentToWebFragment) object;
      // Equal means the same keys present, the same path and title by String.equals, and the same
      // action id.
      if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
        return false;
      }
      // Null-safe: two null paths count as equal, and one null against a value does not.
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
      // The fold multiplies by 31 over the same fields that equals compares, so equal actions hash
      // alike; e.g. path "a" (hash 97) and title "" (hash 0) give ((1*31+97)*31+0)*31 = 123008,
      // plus the action id.
      int __result = 1;
      __result = 31 * __result + (getPath() != null ? getPath().hashCode() : 0);
      __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Produces ActionSettingFragmentToWebFragment(actionId=<id>){path=<path>, title=<title>}.
      return "ActionSettingFragmentToWebFragment(actionId=" + getActionId() + "){"
          + "path=" + getPath()
          + ", title=" + getTitle()
          + "}";
    }
  }

  public static class ActionSettingFragmentToFeedbackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSettingFragmentToFeedbackFragment(boolean feedbackContent, boolean feedbackScreenMust, boolean feedbackContactMust) {
      // Each flag is autoboxed to Boolean in the raw map; getArguments and the getters unbox it
      // again.
      this.arguments.put("feedback_content", feedbackContent);
      this.arguments.put("feedback_screen_must", feedbackScreenMust);
      this.arguments.put("feedback_contact_must", feedbackContactMust);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("feedback_content")) {
        // The unboxing relies on the constructor having stored a Boolean under each key.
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

    @Override
    public int getActionId() {
      return R.id.action_settingFragment_to_feedbackFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackContent() {
      return (Boolean) arguments.get("feedback_content");
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackScreenMust() {
      return (Boolean) arguments.get("feedback_screen_must");
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackContactMust() {
      return (Boolean) arguments.get("feedback_contact_must");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingFragmentToFeedbackFragment that = (ActionSettingFragmentToFeedbackFragment) object;
      if (arguments.containsKey("feedback_content") != that.arguments.containsKey("feedback_content")) {
        return false;
      }
      // The getters return primitives, so a plain != compares them without null handling.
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
      int __result = 1;
      // Each flag adds 1 or 0; e.g. true, false, true gives ((31+1)*31+0)*31+1 = 30753, then
      // 30753*31 = 953343, plus the action id.
      __result = 31 * __result + (getFeedbackContent() ? 1 : 0);
      __result = 31 * __result + (getFeedbackScreenMust() ? 1 : 0);
      __result = 31 * __result + (getFeedbackContactMust() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionSettingFragmentToFeedbackFragment(actionId=" + getActionId() + "){"
          + "feedbackContent=" + getFeedbackContent()
          + ", feedbackScreenMust=" + getFeedbackScreenMust()
          + ", feedbackContactMust=" + getFeedbackContactMust()
          + "}";
    }
  }
}
