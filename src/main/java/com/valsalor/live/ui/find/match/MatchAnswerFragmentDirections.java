/*
 * Builds the navigation requests that leave the match-answer screen for either the score screen or
 * the settlement screen. Each request pairs a fixed action id from R with a map of typed
 * arguments. A caller picks one of the two static factories, may change values through the chained
 * setters, and hands the object to the navigation library, which reads getActionId and
 * getArguments. getArguments copies the map into a Bundle under the same string keys the
 * destination reads back, so a key renamed here must also be renamed on the receiving side.
 */
package com.valsalor.live.ui.find.match;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valsalor.live.R;
import com.valsalor.live.data.User;

import java.io.Serializable;
import java.util.HashMap;

public class MatchAnswerFragmentDirections {
  private MatchAnswerFragmentDirections() {
  }

  /**
   * Factory for the score-screen request. A null userInfo makes the constructor throw
   * IllegalArgumentException before any request exists.
   */
  public static ActionMatchAnswerFragmentToAnchorScoreFragment actionMatchAnswerFragmentToAnchorScoreFragment(
      int tagMax, int callId, User userInfo) {
    return new ActionMatchAnswerFragmentToAnchorScoreFragment(tagMax, callId, userInfo);
  }

  /**
   * Factory for the settlement-screen request. The six boolean switches are passed by position, so
   * swapping two arguments here would silently swap two flags.
   */
  public static ActionMatchAnswerFragmentToAnchorSettlementFragment actionMatchAnswerFragmentToAnchorSettlementFragment(
      @NonNull String otherAvatar, int callId, boolean talkTimeSwitch,
      boolean totalPointsRevenueSwitch, boolean callPointsRevenueSwitch,
      boolean giftPointsIncomeSwitch, boolean experienceCouponNumSwitch, boolean giftListSwitch) {
    return new ActionMatchAnswerFragmentToAnchorSettlementFragment(otherAvatar, callId, talkTimeSwitch, totalPointsRevenueSwitch, callPointsRevenueSwitch, giftPointsIncomeSwitch, experienceCouponNumSwitch, giftListSwitch);
  }

  public static class ActionMatchAnswerFragmentToAnchorScoreFragment implements NavDirections {
    /**
     * Maps each argument key to its boxed value. The constructor fills all three keys, so the
     * getters below always find an entry and never unbox a missing one.
     */
    private final HashMap arguments = new HashMap();

    /**
     * tag_max and call_id are stored before userInfo is checked. When that check throws, the
     * object never reaches a caller, so the half-filled map is discarded.
     */
    private ActionMatchAnswerFragmentToAnchorScoreFragment(int tagMax, int callId, User userInfo) {
      this.arguments.put("tag_max", tagMax);
      this.arguments.put("call_id", callId);
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
    }

    /**
     * Each setter overwrites the entry under its key and returns this, so several setters can be
     * chained in one expression.
     */
    public ActionMatchAnswerFragmentToAnchorScoreFragment setTagMax(int tagMax) {
      this.arguments.put("tag_max", tagMax);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorScoreFragment setCallId(int callId) {
      this.arguments.put("call_id", callId);
      return this;
    }

    /**
     * Repeats the constructor's null rule, so a later call cannot break the non-null promise that
     * getUserInfo declares.
     */
    public ActionMatchAnswerFragmentToAnchorScoreFragment setUserInfo(@NonNull User userInfo) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so values changed through setters after one call
      // appear in the next.
      Bundle __outBundle = new Bundle();
      // Each key is copied only if the map holds it. Because the constructor always sets all
      // three, every Bundle built here holds tag_max, call_id and user_info.
      if (arguments.containsKey("tag_max")) {
        int tagMax = (int) arguments.get("tag_max");
        __outBundle.putInt("tag_max", tagMax);
      }
      if (arguments.containsKey("call_id")) {
        int callId = (int) arguments.get("call_id");
        __outBundle.putInt("call_id", callId);
      }
      if (arguments.containsKey("user_info")) {
        User userInfo = (User) arguments.get("user_info");
        // The type test picks the Bundle method at run time. If User implements Parcelable, the
        // value goes in with putParcelable. A null value also takes this branch, because
        // Class.cast returns null unchanged.
        if (Parcelable.class.isAssignableFrom(User.class) || userInfo == null) {
          __outBundle.putParcelable("user_info", (Parcelable) Parcelable.class.cast(userInfo));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __outBundle.putSerializable("user_info", (Serializable) Serializable.class.cast(userInfo));
        } else {
          // Reached only if User implements neither interface. The whole navigation call then
          // fails instead of dropping the argument.
          throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Unboxes the stored Integer. This cannot fail because the constructor always sets the key.
     */
    public int getTagMax() {
      return (int) arguments.get("tag_max");
    }

    public int getCallId() {
      return (int) arguments.get("call_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getUserInfo() {
      return (User) arguments.get("user_info");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMatchAnswerFragmentToAnchorScoreFragment that = (ActionMatchAnswerFragmentToAnchorScoreFragment) object;
      // Each key-presence check runs before the value check for that key. Since the constructor
      // fills every key, presence always matches between two instances.
      if (arguments.containsKey("tag_max") != that.arguments.containsKey("tag_max")) {
        return false;
      }
      if (getTagMax() != that.getTagMax()) {
        return false;
      }
      if (arguments.containsKey("call_id") != that.arguments.containsKey("call_id")) {
        return false;
      }
      if (getCallId() != that.getCallId()) {
        return false;
      }
      if (arguments.containsKey("user_info") != that.arguments.containsKey("user_info")) {
        return false;
      }
      // Null-aware comparison that delegates to User.equals, so two requests are equal only if
      // that method treats their users as equal.
      if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
        return false;
      }
      // Both instances share one class and so one action id. This check never fails when reached,
      // but it keeps the id part of equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value in with a multiplier of 31, starting from 1. Example: with tagMax 3,
      // callId 7, user hash h and action id a, the steps give 31*1+3=34, then 34*31+7=1061, then
      // 1061*31+h=32891+h, then (32891+h)*31+a. Any int overflow simply wraps.
      result = 31 * result + getTagMax();
      result = 31 * result + getCallId();
      result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by each argument, with the user shown through User.toString.
      return "ActionMatchAnswerFragmentToAnchorScoreFragment(actionId=" + getActionId() + "){"
          + "tagMax=" + getTagMax()
          + ", callId=" + getCallId()
          + ", userInfo=" + getUserInfo()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action. The navigation graph must define this action from
      // the current destination, or navigating with this request fails.
      return R.id.action_matchAnswerFragment_to_anchorScoreFragment;
    }
  }

  public static class ActionMatchAnswerFragmentToAnchorSettlementFragment implements NavDirections {
    /**
     * Holds eight entries, all set by the constructor, so every getter's cast and unboxing finds a
     * value.
     */
    private final HashMap arguments = new HashMap();

    private ActionMatchAnswerFragmentToAnchorSettlementFragment(@NonNull String otherAvatar,
        int callId, boolean talkTimeSwitch, boolean totalPointsRevenueSwitch,
        boolean callPointsRevenueSwitch, boolean giftPointsIncomeSwitch,
        boolean experienceCouponNumSwitch, boolean giftListSwitch) {
      // Only other_avatar is checked for null because it is the one reference-typed argument. The
      // int and the booleans are primitives and cannot be null.
      if (otherAvatar == null) {
        throw new IllegalArgumentException("Argument \"other_avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("other_avatar", otherAvatar);
      this.arguments.put("call_id", callId);
      this.arguments.put("talk_time_switch", talkTimeSwitch);
      this.arguments.put("total_points_revenue_switch", totalPointsRevenueSwitch);
      this.arguments.put("call_points_revenue_switch", callPointsRevenueSwitch);
      this.arguments.put("gift_points_income_switch", giftPointsIncomeSwitch);
      this.arguments.put("experience_coupon_num_switch", experienceCouponNumSwitch);
      this.arguments.put("gift_list_switch", giftListSwitch);
    }

    /**
     * Applies the constructor's non-null rule again, keeping the promise that getOtherAvatar
     * declares.
     */
    public ActionMatchAnswerFragmentToAnchorSettlementFragment setOtherAvatar(
        @NonNull String otherAvatar) {
      if (otherAvatar == null) {
        throw new IllegalArgumentException("Argument \"other_avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("other_avatar", otherAvatar);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorSettlementFragment setCallId(int callId) {
      this.arguments.put("call_id", callId);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorSettlementFragment setTalkTimeSwitch(
        boolean talkTimeSwitch) {
      this.arguments.put("talk_time_switch", talkTimeSwitch);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorSettlementFragment setTotalPointsRevenueSwitch(
        boolean totalPointsRevenueSwitch) {
      this.arguments.put("total_points_revenue_switch", totalPointsRevenueSwitch);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorSettlementFragment setCallPointsRevenueSwitch(
        boolean callPointsRevenueSwitch) {
      this.arguments.put("call_points_revenue_switch", callPointsRevenueSwitch);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorSettlementFragment setGiftPointsIncomeSwitch(
        boolean giftPointsIncomeSwitch) {
      this.arguments.put("gift_points_income_switch", giftPointsIncomeSwitch);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorSettlementFragment setExperienceCouponNumSwitch(
        boolean experienceCouponNumSwitch) {
      this.arguments.put("experience_coupon_num_switch", experienceCouponNumSwitch);
      return this;
    }

    public ActionMatchAnswerFragmentToAnchorSettlementFragment setGiftListSwitch(
        boolean giftListSwitch) {
      this.arguments.put("gift_list_switch", giftListSwitch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies all eight entries with type-specific Bundle calls. A String needs no Parcelable or
      // Serializable test, unlike the User in the score request.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("other_avatar")) {
        String otherAvatar = (String) arguments.get("other_avatar");
        __outBundle.putString("other_avatar", otherAvatar);
      }
      if (arguments.containsKey("call_id")) {
        int callId = (int) arguments.get("call_id");
        __outBundle.putInt("call_id", callId);
      }
      if (arguments.containsKey("talk_time_switch")) {
        boolean talkTimeSwitch = (boolean) arguments.get("talk_time_switch");
        __outBundle.putBoolean("talk_time_switch", talkTimeSwitch);
      }
      if (arguments.containsKey("total_points_revenue_switch")) {
        boolean totalPointsRevenueSwitch = (boolean) arguments.get("total_points_revenue_switch");
        __outBundle.putBoolean("total_points_revenue_switch", totalPointsRevenueSwitch);
      }
      if (arguments.containsKey("call_points_revenue_switch")) {
        boolean callPointsRevenueSwitch = (boolean) arguments.get("call_points_revenue_switch");
        __outBundle.putBoolean("call_points_revenue_switch", callPointsRevenueSwitch);
      }
      if (arguments.containsKey("gift_points_income_switch")) {
        boolean giftPointsIncomeSwitch = (boolean) arguments.get("gift_points_income_switch");
        __outBundle.putBoolean("gift_points_income_switch", giftPointsIncomeSwitch);
      }
      if (arguments.containsKey("experience_coupon_num_switch")) {
        boolean experienceCouponNumSwitch = (boolean) arguments.get("experience_coupon_num_switch");
        __outBundle.putBoolean("experience_coupon_num_switch", experienceCouponNumSwitch);
      }
      if (arguments.containsKey("gift_list_switch")) {
        boolean giftListSwitch = (boolean) arguments.get("gift_list_switch");
        __outBundle.putBoolean("gift_list_switch", giftListSwitch);
      }
      return __outBundle;
    }

    /**
     * Returns the stored string itself. Strings are immutable, so a caller cannot change the
     * stored value through it.
     */
    @NonNull
    public String getOtherAvatar() {
      return (String) arguments.get("other_avatar");
    }

    public int getCallId() {
      return (int) arguments.get("call_id");
    }

    /**
     * Each boolean getter unboxes the Boolean that the constructor stored under its key.
     */
    public boolean getTalkTimeSwitch() {
      return (boolean) arguments.get("talk_time_switch");
    }

    public boolean getTotalPointsRevenueSwitch() {
      return (boolean) arguments.get("total_points_revenue_switch");
    }

    public boolean getCallPointsRevenueSwitch() {
      return (boolean) arguments.get("call_points_revenue_switch");
    }

    public boolean getGiftPointsIncomeSwitch() {
      return (boolean) arguments.get("gift_points_income_switch");
    }

    public boolean getExperienceCouponNumSwitch() {
      return (boolean) arguments.get("experience_coupon_num_switch");
    }

    public boolean getGiftListSwitch() {
      return (boolean) arguments.get("gift_list_switch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMatchAnswerFragmentToAnchorSettlementFragment that = (ActionMatchAnswerFragmentToAnchorSettlementFragment) object;
      // Compares the arguments in constructor order and returns false at the first key whose
      // presence or value differs.
      if (arguments.containsKey("other_avatar") != that.arguments.containsKey("other_avatar")) {
        return false;
      }
      if (getOtherAvatar() != null ? !getOtherAvatar().equals(that.getOtherAvatar()) : that.getOtherAvatar() != null) {
        return false;
      }
      if (arguments.containsKey("call_id") != that.arguments.containsKey("call_id")) {
        return false;
      }
      if (getCallId() != that.getCallId()) {
        return false;
      }
      if (arguments.containsKey("talk_time_switch") != that.arguments.containsKey("talk_time_switch")) {
        return false;
      }
      if (getTalkTimeSwitch() != that.getTalkTimeSwitch()) {
        return false;
      }
      if (arguments.containsKey("total_points_revenue_switch") != that.arguments.containsKey("total_points_revenue_switch")) {
        return false;
      }
      if (getTotalPointsRevenueSwitch() != that.getTotalPointsRevenueSwitch()) {
        return false;
      }
      if (arguments.containsKey("call_points_revenue_switch") != that.arguments.containsKey("call_points_revenue_switch")) {
        return false;
      }
      if (getCallPointsRevenueSwitch() != that.getCallPointsRevenueSwitch()) {
        return false;
      }
      if (arguments.containsKey("gift_points_income_switch") != that.arguments.containsKey("gift_points_income_switch")) {
        return false;
      }
      if (getGiftPointsIncomeSwitch() != that.getGiftPointsIncomeSwitch()) {
        return false;
      }
      if (arguments.containsKey("experience_coupon_num_switch") != that.arguments.containsKey("experience_coupon_num_switch")) {
        return false;
      }
      if (getExperienceCouponNumSwitch() != that.getExperienceCouponNumSwitch()) {
        return false;
      }
      if (arguments.containsKey("gift_list_switch") != that.arguments.containsKey("gift_list_switch")) {
        return false;
      }
      if (getGiftListSwitch() != that.getGiftListSwitch()) {
        return false;
      }
      // As in the score request, both sides share one class and one action id, so this check
      // passes whenever it is reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fold as the score request, counting each boolean as 1 for true and 0 for
      // false. For example, if only talkTimeSwitch is true, its step adds 1 and the other five
      // switch steps add 0.
      result = 31 * result + (getOtherAvatar() != null ? getOtherAvatar().hashCode() : 0);
      result = 31 * result + getCallId();
      result = 31 * result + (getTalkTimeSwitch() ? 1 : 0);
      result = 31 * result + (getTotalPointsRevenueSwitch() ? 1 : 0);
      result = 31 * result + (getCallPointsRevenueSwitch() ? 1 : 0);
      result = 31 * result + (getGiftPointsIncomeSwitch() ? 1 : 0);
      result = 31 * result + (getExperienceCouponNumSwitch() ? 1 : 0);
      result = 31 * result + (getGiftListSwitch() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and then every argument in constructor order.
      return "ActionMatchAnswerFragmentToAnchorSettlementFragment(actionId=" + getActionId() + "){"
          + "otherAvatar=" + getOtherAvatar()
          + ", callId=" + getCallId()
          + ", talkTimeSwitch=" + getTalkTimeSwitch()
          + ", totalPointsRevenueSwitch=" + getTotalPointsRevenueSwitch()
          + ", callPointsRevenueSwitch=" + getCallPointsRevenueSwitch()
          + ", giftPointsIncomeSwitch=" + getGiftPointsIncomeSwitch()
          + ", experienceCouponNumSwitch=" + getExperienceCouponNumSwitch()
          + ", giftListSwitch=" + getGiftListSwitch()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action to the settlement screen. The navigation graph must define it
      // for this request to succeed.
      return R.id.action_matchAnswerFragment_to_anchorSettlementFragment;
    }
  }
}
