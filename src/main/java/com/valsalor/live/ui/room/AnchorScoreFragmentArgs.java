/*
 * Carries three required values for one screen: an int under tag_max, an int under call_id and a
 * non-null User under user_info. They are held in a HashMap whose keys are the same strings used
 * as Bundle keys. An instance comes either from fromBundle, which reads and checks an incoming
 * Bundle, or from the nested Builder, which takes the values directly. Both routes store all three
 * keys, and toBundle writes them back out, so fromBundle(args.toBundle()) gives an equal object.
 * The getters cast straight from the map, so they depend on each key having been stored with its
 * boxed type.
 */
package com.valsalor.live.ui.room;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.valsalor.live.data.User;

import java.io.Serializable;
import java.util.HashMap;

public class AnchorScoreFragmentArgs implements NavArgs {
	/**
	 * Raw map from argument key to boxed value: an Integer for each int and a User for user_info.
	 * It is filled only while the instance is being built and is not changed afterwards by any
	 * method here.
	 */
	private final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	private AnchorScoreFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private AnchorScoreFragmentArgs(HashMap argumentsMap) {
		// Copies the Builder's entries rather than sharing its map, so later setter calls on the
		// same Builder leave an instance that has already been built unchanged.
		this.arguments.putAll(argumentsMap);
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public static AnchorScoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
		AnchorScoreFragmentArgs __result = new AnchorScoreFragmentArgs();
		// The class loader is set before any read so the User value, an app class stored as a
		// Parcelable or Serializable, can be turned back into an object by Bundle.get.
		bundle.setClassLoader(AnchorScoreFragmentArgs.class.getClassLoader());
		// No key has a default. A missing key throws IllegalArgumentException, and the keys are
		// checked in the order tag_max, call_id, user_info, so the first missing key in that order
		// is the one reported.
		if (bundle.containsKey("tag_max")) {
			int tagMax;
			tagMax = bundle.getInt("tag_max");
			__result.arguments.put("tag_max", tagMax);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"tag_max\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("call_id")) {
			int callId;
			callId = bundle.getInt("call_id");
			__result.arguments.put("call_id", callId);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"call_id\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("user_info")) {
			User userInfo;
			// Bundle.get can only hand back a User if the class is Parcelable or Serializable.
			// Since User.class is fixed, this check gives the same answer on every call.
			if (Parcelable.class.isAssignableFrom(User.class)
					|| Serializable.class.isAssignableFrom(User.class)) {
				userInfo = (User) bundle.get("user_info");
			} else {
				throw new UnsupportedOperationException(
						User.class.getName()
								+ " must implement Parcelable or Serializable or must be an Enum.");
			}
			// A key that is present but maps to null is rejected too, which keeps the @NonNull
			// promise of getUserInfo.
			if (userInfo == null) {
				throw new IllegalArgumentException(
						"Argument \"user_info\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("user_info", userInfo);
		} else {
			throw new IllegalArgumentException(
					"Required argument \"user_info\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public int getTagMax() {
		// Unboxes the stored Integer. The cast depends on fromBundle or the Builder having put an
		// Integer under this key.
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

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// Each key is written only if the map holds it. Every instance built through fromBundle or
		// the Builder holds all three, so in practice all three are written.
		if (arguments.containsKey("tag_max")) {
			int tagMax = (int) arguments.get("tag_max");
			__result.putInt("tag_max", tagMax);
		}
		if (arguments.containsKey("call_id")) {
			int callId = (int) arguments.get("call_id");
			__result.putInt("call_id", callId);
		}
		if (arguments.containsKey("user_info")) {
			User userInfo = (User) arguments.get("user_info");
			// Parcelable is tried first, so a User that implements both interfaces goes in through
			// putParcelable. A null value also takes this branch, because Class.cast accepts null.
			if (Parcelable.class.isAssignableFrom(User.class) || userInfo == null) {
				__result.putParcelable("user_info", (Parcelable) Parcelable.class.cast(userInfo));
			} else if (Serializable.class.isAssignableFrom(User.class)) {
				__result.putSerializable("user_info", (Serializable) Serializable.class
						.cast(userInfo));
			} else {
				throw new UnsupportedOperationException(
						User.class.getName()
								+ " must implement Parcelable or Serializable or must be an Enum.");
			}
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
		AnchorScoreFragmentArgs that = (AnchorScoreFragmentArgs) object;
		// Each field is compared first by whether the key is present and then by value. The ints
		// use == and user_info uses User.equals, with two nulls counted as equal.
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
		if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo())
				: that.getUserInfo() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the fields with multiplier 31 in declaration order. For example, tagMax 5, callId
		// 7 and a User with hash 0 give (31+5)*31+7 = 1123, then 1123*31+0 = 34813.
		int result = 1;
		result = 31 * result + getTagMax();
		result = 31 * result + getCallId();
		result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "AnchorScoreFragmentArgs{" + "tagMax=" + getTagMax() + ", callId=" + getCallId()
				+ ", userInfo=" + getUserInfo() + "}";
	}

	/**
	 * Collects arguments in its own map. build copies that map, so one Builder can produce several
	 * instances by changing a setter between build calls.
	 */
	public static class Builder {
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(int tagMax, int callId, @NonNull User userInfo) {
			arguments.put("tag_max", tagMax);
			arguments.put("call_id", callId);
			if (userInfo == null) {
				throw new IllegalArgumentException(
						"Argument \"user_info\" is marked as non-null but was passed a null value.");
			}
			arguments.put("user_info", userInfo);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull AnchorScoreFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public AnchorScoreFragmentArgs build() {
			AnchorScoreFragmentArgs result = new AnchorScoreFragmentArgs(arguments);
			return result;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setTagMax(int tagMax) {
			this.arguments.put("tag_max", tagMax);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setCallId(int callId) {
			this.arguments.put("call_id", callId);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Builder setUserInfo(@NonNull User userInfo) {
			// Applies the same non-null rule as fromBundle and the main constructor, so
			// getUserInfo on a built instance never returns null.
			if (userInfo == null) {
				throw new IllegalArgumentException(
						"Argument \"user_info\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("user_info", userInfo);
			return this;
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
	}
}
