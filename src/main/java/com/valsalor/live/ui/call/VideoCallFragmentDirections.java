/*
 * Builds the two navigation actions that lead away from the video call screen, one to a score
 * screen and one to a settlement screen. Each static factory passes its values to a private
 * constructor that null-checks the object arguments and stores every value in a map keyed by
 * string. Chained setters may replace values before the navigation code calls getArguments, which
 * turns the map into a Bundle, and getActionId, which picks the destination. Equality and hashing
 * cover both the stored arguments and the action id.
 */
package com.valsalor.live.ui.call;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valsalor.live.R;
import com.valsalor.live.data.User;

import java.io.Serializable;
import java.util.HashMap;

public class VideoCallFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private VideoCallFragmentDirections() {
  }

  /**
   * Passes the values straight to the action's constructor, which throws IllegalArgumentException
   * if user_info is null.
   */
  @NonNull
  public static ActionVideoCallFragmentToAnchorScoreFragment actionVideoCallFragmentToAnchorScoreFragment(
      int tag_max, int call_id, @NonNull User user_info) {
    return new ActionVideoCallFragmentToAnchorScoreFragment(tag_max, call_id, user_info);
  }

  /**
   * All eight values are required and passed by position. The six flags keep their order here, in
   * the constructor and in getArguments.
   */
  @NonNull
  public static ActionVideoCallFragmentToAnchorSettlementFragment actionVideoCallFragmentToAnchorSettlementFragment(
      @NonNull String other_avatar, int call_id, boolean talk_time_switch,
      boolean total_points_revenue_switch, boolean call_points_revenue_switch,
      boolean gift_points_income_switch, boolean experience_coupon_num_switch,
      boolean gift_list_switch) {
    return new ActionVideoCallFragmentToAnchorSettlementFragment(other_avatar, call_id, talk_time_switch, total_points_revenue_switch, call_points_revenue_switch, gift_points_income_switch, experience_coupon_num_switch, gift_list_switch);
  }

  /**
   * Action to the score screen. It carries tag_max, call_id and user_info.
   */
  public static class ActionVideoCallFragmentToAnchorScoreFragment implements NavDirections {
    /**
     * Keyed by argument name. The ints are stored as boxed Integers and read back by unboxing in
     * the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionVideoCallFragmentToAnchorScoreFragment(int tag_max, int call_id,
        @NonNull User user_info) {
      // The ints are stored before the null check, but a throw discards the whole object, so no
      // half-built action reaches the caller.
      this.arguments.put("tag_max", tag_max);
      this.arguments.put("call_id", call_id);
      if (user_info == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", user_info);
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorScoreFragment setTagMax(int tag_max) {
      this.arguments.put("tag_max", tag_max);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorScoreFragment setCallId(int call_id) {
      this.arguments.put("call_id", call_id);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorScoreFragment setUserInfo(@NonNull User user_info) {
      // Applies the same null rule as the constructor, so user_info stays non-null for the life of
      // the object.
      if (user_info == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", user_info);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Builds a new Bundle on each call, copying every key the map holds. Changes made to the
      // action afterwards do not alter a bundle already returned.
      if (arguments.containsKey("tag_max")) {
        int tag_max = (int) arguments.get("tag_max");
        __result.putInt("tag_max", tag_max);
      }
      if (arguments.containsKey("call_id")) {
        int call_id = (int) arguments.get("call_id");
        __result.putInt("call_id", call_id);
      }
      if (arguments.containsKey("user_info")) {
        User user_info = (User) arguments.get("user_info");
        // User is written as a Parcelable when it implements Parcelable, otherwise as a
        // Serializable. A type with neither fails here with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(User.class) || user_info == null) {
          __result.putParcelable("user_info", (Parcelable) Parcelable.class.cast(user_info));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __result.putSerializable("user_info", (Serializable) Serializable.class.cast(user_info));
        } else {
          throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_videoCallFragment_to_anchorScoreFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTagMax() {
      return (int) arguments.get("tag_max");
    }

    @SuppressWarnings("unchecked")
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
      ActionVideoCallFragmentToAnchorScoreFragment that = (ActionVideoCallFragmentToAnchorScoreFragment) object;
      // Each key's presence is compared before its value. The ints are compared with != and the
      // User with a null-safe equals.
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
      if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
        return false;
      }
      // The action id takes part in equality, so actions must match both in destination and in
      // arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields with a multiplier of 31, in the order tagMax, callId, user, action id.
      // For example, with tagMax 5, callId 7 and a user hash of 0: 1*31+5=36, then 36*31+7=1123,
      // then 1123*31+0=34813, and finally 34813*31 plus the action id.
      int result = 1;
      result = 31 * result + getTagMax();
      result = 31 * result + getCallId();
      result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id first, then each argument, for logging.
      return "ActionVideoCallFragmentToAnchorScoreFragment(actionId=" + getActionId() + "){"
          + "tagMax=" + getTagMax()
          + ", callId=" + getCallId()
          + ", userInfo=" + getUserInfo()
          + "}";
    }
  }

  /**
   * Action to the settlement screen. It carries the other party's avatar string, the call id and
   * six boolean flags.
   */
  public static class ActionVideoCallFragmentToAnchorSettlementFragment implements NavDirections {
    /**
     * Keyed by argument name. It holds one String, one boxed Integer and six boxed Booleans.
     */
    private final HashMap arguments = new HashMap();

    private ActionVideoCallFragmentToAnchorSettlementFragment(@NonNull String other_avatar,
        int call_id, boolean talk_time_switch, boolean total_points_revenue_switch,
        boolean call_points_revenue_switch, boolean gift_points_income_switch,
        boolean experience_coupon_num_switch, boolean gift_list_switch) {
      // Only the string needs a null check; the primitives can't be null.
      if (other_avatar == null) {
        throw new IllegalArgumentException("Argument \"other_avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("other_avatar", other_avatar);
      this.arguments.put("call_id", call_id);
      // Each flag is stored under its own key, and getArguments and the getters read that same
      // key.
      this.arguments.put("talk_time_switch", talk_time_switch);
      this.arguments.put("total_points_revenue_switch", total_points_revenue_switch);
      this.arguments.put("call_points_revenue_switch", call_points_revenue_switch);
      this.arguments.put("gift_points_income_switch", gift_points_income_switch);
      this.arguments.put("experience_coupon_num_switch", experience_coupon_num_switch);
      this.arguments.put("gift_list_switch", gift_list_switch);
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setOtherAvatar(
        @NonNull String other_avatar) {
      // Applies the same null rule as the constructor, so getOtherAvatar keeps returning a
      // non-null value.
      if (other_avatar == null) {
        throw new IllegalArgumentException("Argument \"other_avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("other_avatar", other_avatar);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setCallId(int call_id) {
      // Like the other setters, it changes this object in place and returns it for chaining.
      this.arguments.put("call_id", call_id);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setTalkTimeSwitch(
        boolean talk_time_switch) {
      this.arguments.put("talk_time_switch", talk_time_switch);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setTotalPointsRevenueSwitch(
        boolean total_points_revenue_switch) {
      this.arguments.put("total_points_revenue_switch", total_points_revenue_switch);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setCallPointsRevenueSwitch(
        boolean call_points_revenue_switch) {
      this.arguments.put("call_points_revenue_switch", call_points_revenue_switch);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setGiftPointsIncomeSwitch(
        boolean gift_points_income_switch) {
      this.arguments.put("gift_points_income_switch", gift_points_income_switch);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setExperienceCouponNumSwitch(
        boolean experience_coupon_num_switch) {
      this.arguments.put("experience_coupon_num_switch", experience_coupon_num_switch);
      return this;
    }

    @NonNull
    public ActionVideoCallFragmentToAnchorSettlementFragment setGiftListSwitch(
        boolean gift_list_switch) {
      this.arguments.put("gift_list_switch", gift_list_switch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh bundle is filled on each call, so later setter calls don't change a bundle already
      // handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("other_avatar")) {
        String other_avatar = (String) arguments.get("other_avatar");
        // The string goes in directly with putString. No Parcelable or Serializable branch is
        // needed, unlike the User in the score action.
        __result.putString("other_avatar", other_avatar);
      }
      if (arguments.containsKey("call_id")) {
        int call_id = (int) arguments.get("call_id");
        __result.putInt("call_id", call_id);
      }
      if (arguments.containsKey("talk_time_switch")) {
        // Each flag is unboxed and copied with putBoolean under the same key it was stored with.
        boolean talk_time_switch = (boolean) arguments.get("talk_time_switch");
        __result.putBoolean("talk_time_switch", talk_time_switch);
      }
      if (arguments.containsKey("total_points_revenue_switch")) {
        boolean total_points_revenue_switch = (boolean) arguments.get("total_points_revenue_switch");
        __result.putBoolean("total_points_revenue_switch", total_points_revenue_switch);
      }
      if (arguments.containsKey("call_points_revenue_switch")) {
        boolean call_points_revenue_switch = (boolean) arguments.get("call_points_revenue_switch");
        __result.putBoolean("call_points_revenue_switch", call_points_revenue_switch);
      }
      if (arguments.containsKey("gift_points_income_switch")) {
        boolean gift_points_income_switch = (boolean) arguments.get("gift_points_income_switch");
        __result.putBoolean("gift_points_income_switch", gift_points_income_switch);
      }
      if (arguments.containsKey("experience_coupon_num_switch")) {
        boolean experience_coupon_num_switch = (boolean) arguments.get("experience_coupon_num_switch");
        __result.putBoolean("experience_coupon_num_switch", experience_coupon_num_switch);
      }
      if (arguments.containsKey("gift_list_switch")) {
        boolean gift_list_switch = (boolean) arguments.get("gift_list_switch");
        __result.putBoolean("gift_list_switch", gift_list_switch);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for every instance. It identifies the settlement action to the navigation graph.
      return R.id.action_videoCallFragment_to_anchorSettlementFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtherAvatar() {
      return (String) arguments.get("other_avatar");
    }

    @SuppressWarnings("unchecked")
    public int getCallId() {
      return (int) arguments.get("call_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getTalkTimeSwitch() {
      // Unboxes the stored Boolean for this flag. Every getter below does the same for its own
      // key.
      return (boolean) arguments.get("talk_time_switch");
    }

    @SuppressWarnings("unchecked")
    public boolean getTotalPointsRevenueSwitch() {
      return (boolean) arguments.get("total_points_revenue_switch");
    }

    @SuppressWarnings("unchecked")
    public boolean getCallPointsRevenueSwitch() {
      return (boolean) arguments.get("call_points_revenue_switch");
    }

    @SuppressWarnings("unchecked")
    public boolean getGiftPointsIncomeSwitch() {
      return (boolean) arguments.get("gift_points_income_switch");
    }

    @SuppressWarnings("unchecked")
    public boolean getExperienceCouponNumSwitch() {
      return (boolean) arguments.get("experience_coupon_num_switch");
    }

    @SuppressWarnings("unchecked")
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
      ActionVideoCallFragmentToAnchorSettlementFragment that = (ActionVideoCallFragmentToAnchorSettlementFragment) object;
      // Follows the same pattern as the score action: the presence of each key, then its value.
      // The string uses a null-safe equals and the primitives use !=.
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
      // The action id is compared last, after all eight arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields with a multiplier of 31, and each flag adds 1 when true and 0 when false.
      // Because earlier terms are multiplied by more powers of 31, setting only the first flag
      // gives a different hash than setting only the last. Starting from 1, the avatar hash a and
      // call id c give 31+a, then (31+a)*31+c, before the six flags and the action id are folded
      // in.
      int result = 1;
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
      // Lists the action id followed by all eight arguments in declaration order.
      return "ActionVideoCallFragmentToAnchorSettlementFragment(actionId=" + getActionId() + "){"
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
  }
}
