/*
 * Holds eight required arguments for one screen: a non-null String under other_avatar, an int
 * under call_id and six boolean flags whose keys end in _switch. They are kept in a HashMap whose
 * keys are also the Bundle keys. fromBundle reads and checks all eight from an incoming Bundle,
 * the nested Builder takes them as constructor parameters, and toBundle writes them back, so the
 * two directions undo each other for any instance made here. The getters cast from the map and
 * rely on each key having been stored with its boxed type. equals, hashCode and toString all cover
 * the same eight fields in the same order.
 */
package com.valsalor.live.ui.room;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AnchorSettlementFragmentArgs implements NavArgs {
	/**
	 * Raw map from key to boxed value: a String for other_avatar, an Integer for call_id and a
	 * Boolean for each flag. It is filled only while the instance is being built and never changed
	 * afterwards by this class.
	 */
	private final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	private AnchorSettlementFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private AnchorSettlementFragmentArgs(HashMap argumentsMap) {
		// Copies the Builder's entries rather than keeping its map, so setter calls on that
		// Builder after build do not reach this instance.
		this.arguments.putAll(argumentsMap);
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public static AnchorSettlementFragmentArgs fromBundle(@NonNull Bundle bundle) {
		AnchorSettlementFragmentArgs __result = new AnchorSettlementFragmentArgs();
		// The class loader is set once before any value is read from the Bundle.
		bundle.setClassLoader(AnchorSettlementFragmentArgs.class.getClassLoader());
		// Every key is required and none has a default. The checks run in a fixed order:
		// other_avatar, call_id, then the six flags as declared. The first missing key throws
		// IllegalArgumentException naming it, and the rest are not examined.
		if (bundle.containsKey("other_avatar")) {
			String otherAvatar;
			otherAvatar = bundle.getString("other_avatar");
			// Bundle.getString returns null both when the key maps to null and when it holds a
			// value that is not a String. Either case is rejected here, so getOtherAvatar does not
			// return null on an instance from fromBundle.
			if (otherAvatar == null) {
				throw new IllegalArgumentException(
						"Argument \"other_avatar\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("other_avatar", otherAvatar);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"other_avatar\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("call_id")) {
			int callId;
			// Bundle.getInt returns 0 when the stored value is not an int, so only the key's
			// presence is checked for call_id, not its type.
			callId = bundle.getInt("call_id");
			__result.arguments.put("call_id", callId);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"call_id\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("talk_time_switch")) {
			boolean talkTimeSwitch;
			// All six flags follow this same pattern. The key must be present, and
			// Bundle.getBoolean returns false if the value stored under it is not a boolean.
			talkTimeSwitch = bundle.getBoolean("talk_time_switch");
			__result.arguments.put("talk_time_switch", talkTimeSwitch);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"talk_time_switch\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("total_points_revenue_switch")) {
			boolean totalPointsRevenueSwitch;
			// Stored as a boxed Boolean, which the boolean getter later unboxes.
			totalPointsRevenueSwitch = bundle.getBoolean("total_points_revenue_switch");
			__result.arguments.put("total_points_revenue_switch", totalPointsRevenueSwitch);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"total_points_revenue_switch\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("call_points_revenue_switch")) {
			boolean callPointsRevenueSwitch;
			callPointsRevenueSwitch = bundle.getBoolean("call_points_revenue_switch");
			__result.arguments.put("call_points_revenue_switch", callPointsRevenueSwitch);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"call_points_revenue_switch\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("gift_points_income_switch")) {
			boolean giftPointsIncomeSwitch;
			giftPointsIncomeSwitch = bundle.getBoolean("gift_points_income_switch");
			__result.arguments.put("gift_points_income_switch", giftPointsIncomeSwitch);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"gift_points_income_switch\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("experience_coupon_num_switch")) {
			boolean experienceCouponNumSwitch;
			// Same presence rule as the other flags; the message names this key if it is the first
			// one missing.
			experienceCouponNumSwitch = bundle.getBoolean("experience_coupon_num_switch");
			__result.arguments.put("experience_coupon_num_switch", experienceCouponNumSwitch);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"experience_coupon_num_switch\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("gift_list_switch")) {
			boolean giftListSwitch;
			giftListSwitch = bundle.getBoolean("gift_list_switch");
			__result.arguments.put("gift_list_switch", giftListSwitch);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"gift_list_switch\" is missing and does not have an android:defaultValue");
		}
		// At this point all eight keys are in the map, which every getter and toBundle depend on.
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getOtherAvatar() {
		// Returns the stored String. Both fromBundle and the Builder reject null for this key, so
		// any instance built through them gives a non-null value.
		return (String) arguments.get("other_avatar");
	}

	@SuppressWarnings("unchecked")
	public int getCallId() {
		// Unboxes the stored Integer; the cast depends on call_id having been put in as an int.
		return (int) arguments.get("call_id");
	}

	@SuppressWarnings("unchecked")
	public boolean getTalkTimeSwitch() {
		// Unboxes the stored Boolean. The other five flag getters below work the same way on their
		// own keys.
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

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// Each key is written only if the map holds it. Instances from fromBundle or the Builder
		// hold all eight, so every key is written and fromBundle can read the result back.
		if (arguments.containsKey("other_avatar")) {
			String otherAvatar = (String) arguments.get("other_avatar");
			__result.putString("other_avatar", otherAvatar);
		}
		if (arguments.containsKey("call_id")) {
			int callId = (int) arguments.get("call_id");
			__result.putInt("call_id", callId);
		}
		if (arguments.containsKey("talk_time_switch")) {
			boolean talkTimeSwitch = (boolean) arguments.get("talk_time_switch");
			__result.putBoolean("talk_time_switch", talkTimeSwitch);
		}
		if (arguments.containsKey("total_points_revenue_switch")) {
			boolean totalPointsRevenueSwitch =
					(boolean) arguments.get("total_points_revenue_switch");
			__result.putBoolean("total_points_revenue_switch", totalPointsRevenueSwitch);
		}
		if (arguments.containsKey("call_points_revenue_switch")) {
			boolean callPointsRevenueSwitch = (boolean) arguments.get("call_points_revenue_switch");
			__result.putBoolean("call_points_revenue_switch", callPointsRevenueSwitch);
		}
		if (arguments.containsKey("gift_points_income_switch")) {
			boolean giftPointsIncomeSwitch = (boolean) arguments.get("gift_points_income_switch");
			__result.putBoolean("gift_points_income_switch", giftPointsIncomeSwitch);
		}
		if (arguments.containsKey("experience_coupon_num_switch")) {
			boolean experienceCouponNumSwitch =
					(boolean) arguments.get("experience_coupon_num_switch");
			__result.putBoolean("experience_coupon_num_switch", experienceCouponNumSwitch);
		}
		if (arguments.containsKey("gift_list_switch")) {
			boolean giftListSwitch = (boolean) arguments.get("gift_list_switch");
			__result.putBoolean("gift_list_switch", giftListSwitch);
		}
		return __result;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		AnchorSettlementFragmentArgs that = (AnchorSettlementFragmentArgs) object;
		// For each field, presence is compared first and then the value. other_avatar uses
		// String.equals with two nulls counted as equal; call_id and the flags use ==.
		if (arguments.containsKey("other_avatar") != that.arguments.containsKey("other_avatar")) {
			return false;
		}
		if (getOtherAvatar() != null ? !getOtherAvatar().equals(that.getOtherAvatar())
				: that.getOtherAvatar() != null) {
			return false;
		}
		if (arguments.containsKey("call_id") != that.arguments.containsKey("call_id")) {
			return false;
		}
		if (getCallId() != that.getCallId()) {
			return false;
		}
		if (arguments.containsKey("talk_time_switch") != that.arguments
				.containsKey("talk_time_switch")) {
			return false;
		}
		// Each of the six flags is compared this way, in the same order as fromBundle and
		// hashCode.
		if (getTalkTimeSwitch() != that.getTalkTimeSwitch()) {
			return false;
		}
		if (arguments.containsKey("total_points_revenue_switch") != that.arguments
				.containsKey("total_points_revenue_switch")) {
			return false;
		}
		if (getTotalPointsRevenueSwitch() != that.getTotalPointsRevenueSwitch()) {
			return false;
		}
		if (arguments.containsKey("call_points_revenue_switch") != that.arguments
				.containsKey("call_points_revenue_switch")) {
			return false;
		}
		if (getCallPointsRevenueSwitch() != that.getCallPointsRevenueSwitch()) {
			return false;
		}
		if (arguments.containsKey("gift_points_income_switch") != that.arguments
				.containsKey("gift_points_income_switch")) {
			return false;
		}
		if (getGiftPointsIncomeSwitch() != that.getGiftPointsIncomeSwitch()) {
			return false;
		}
		if (arguments.containsKey("experience_coupon_num_switch") != that.arguments
				.containsKey("experience_coupon_num_switch")) {
			return false;
		}
		if (getExperienceCouponNumSwitch() != that.getExperienceCouponNumSwitch()) {
			return false;
		}
		if (arguments.containsKey("gift_list_switch") != that.arguments
				.containsKey("gift_list_switch")) {
			return false;
		}
		if (getGiftListSwitch() != that.getGiftListSwitch()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Folds the fields with multiplier 31 in declaration order, and each flag adds 1 when true
		// and 0 when false. With avatar hash h, callId 2 and talkTimeSwitch true, the first three
		// steps give 31+h, then 963+31h, then 29854+961h. The int arithmetic wraps on overflow.
		result = 31 * result + (getOtherAvatar() != null ? getOtherAvatar().hashCode() : 0);
		result = 31 * result + getCallId();
		result = 31 * result + (getTalkTimeSwitch() ? 1 : 0);
		result = 31 * result + (getTotalPointsRevenueSwitch() ? 1 : 0);
		result = 31 * result + (getCallPointsRevenueSwitch() ? 1 : 0);
		result = 31 * result + (getGiftPointsIncomeSwitch() ? 1 : 0);
		result = 31 * result + (getExperienceCouponNumSwitch() ? 1 : 0);
		result = 31 * result + (getGiftListSwitch() ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Lists all eight fields by their getter names; the avatar string is printed as it is
		// stored.
		return "AnchorSettlementFragmentArgs{" + "otherAvatar=" + getOtherAvatar() + ", callId="
				+ getCallId() + ", talkTimeSwitch=" + getTalkTimeSwitch()
				+ ", totalPointsRevenueSwitch=" + getTotalPointsRevenueSwitch()
				+ ", callPointsRevenueSwitch=" + getCallPointsRevenueSwitch()
				+ ", giftPointsIncomeSwitch=" + getGiftPointsIncomeSwitch()
				+ ", experienceCouponNumSwitch=" + getExperienceCouponNumSwitch()
				+ ", giftListSwitch=" + getGiftListSwitch() + "}";
	}

	/**
	 * Collects the arguments in its own map. build copies that map, so one Builder can make
	 * several instances that differ in whatever setters are called between build calls.
	 */
	public static class Builder {
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(@NonNull AnchorSettlementFragmentArgs original) {
			// Starts from an existing instance's eight values, so a caller can change a single
			// field with a setter and build a changed copy.
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull String otherAvatar, int callId, boolean talkTimeSwitch,
					   boolean totalPointsRevenueSwitch, boolean callPointsRevenueSwitch,
					   boolean giftPointsIncomeSwitch, boolean experienceCouponNumSwitch,
					   boolean giftListSwitch) {
			// other_avatar is checked before anything is stored, so a null avatar fails before the
			// map is filled at all.
			if (otherAvatar == null) {
				throw new IllegalArgumentException(
						"Argument \"other_avatar\" is marked as non-null but was passed a null value.");
			}
			arguments.put("other_avatar", otherAvatar);
			arguments.put("call_id", callId);
			arguments.put("talk_time_switch", talkTimeSwitch);
			arguments.put("total_points_revenue_switch", totalPointsRevenueSwitch);
			arguments.put("call_points_revenue_switch", callPointsRevenueSwitch);
			arguments.put("gift_points_income_switch", giftPointsIncomeSwitch);
			arguments.put("experience_coupon_num_switch", experienceCouponNumSwitch);
			arguments.put("gift_list_switch", giftListSwitch);
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public AnchorSettlementFragmentArgs build() {
			// Wraps a copy of the current entries. Further setter calls change only this Builder,
			// not the result returned here.
			AnchorSettlementFragmentArgs result = new AnchorSettlementFragmentArgs(arguments);
			return result;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setOtherAvatar(@NonNull String otherAvatar) {
			// Keeps the same non-null rule as fromBundle and the constructor, so a built instance
			// always has a non-null avatar.
			if (otherAvatar == null) {
				throw new IllegalArgumentException(
						"Argument \"other_avatar\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("other_avatar", otherAvatar);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setCallId(int callId) {
			// The int and boolean setters replace the stored value with no checks and return this,
			// so calls can be chained before build.
			this.arguments.put("call_id", callId);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setTalkTimeSwitch(boolean talkTimeSwitch) {
			this.arguments.put("talk_time_switch", talkTimeSwitch);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setTotalPointsRevenueSwitch(boolean totalPointsRevenueSwitch) {
			this.arguments.put("total_points_revenue_switch", totalPointsRevenueSwitch);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setCallPointsRevenueSwitch(boolean callPointsRevenueSwitch) {
			this.arguments.put("call_points_revenue_switch", callPointsRevenueSwitch);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setGiftPointsIncomeSwitch(boolean giftPointsIncomeSwitch) {
			this.arguments.put("gift_points_income_switch", giftPointsIncomeSwitch);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setExperienceCouponNumSwitch(boolean experienceCouponNumSwitch) {
			this.arguments.put("experience_coupon_num_switch", experienceCouponNumSwitch);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setGiftListSwitch(boolean giftListSwitch) {
			this.arguments.put("gift_list_switch", giftListSwitch);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getOtherAvatar() {
			// The Builder's getters read its current map, so they reflect any setter calls made
			// after construction.
			return (String) arguments.get("other_avatar");
		}

		@SuppressWarnings("unchecked")
		public int getCallId() {
			return (int) arguments.get("call_id");
		}

		@SuppressWarnings("unchecked")
		public boolean getTalkTimeSwitch() {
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
			// Unboxes the stored Boolean for gift_list_switch, set either by the constructor or by
			// setGiftListSwitch.
			return (boolean) arguments.get("gift_list_switch");
		}
	}
}
