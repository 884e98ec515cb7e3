/*
 * Holds the two required navigation arguments of the match answer screen, a User under "user_info"
 * and a MyCallData under "myCallData". fromBundle reads and validates them from a Bundle, toBundle
 * writes them back, and the nested Builder assembles them in code. All three go through raw
 * HashMaps keyed by these string literals, so a key spelled differently in one place breaks the
 * round trip. Every construction path shown rejects a missing or null value, so the getters return
 * the stored objects without checks.
 */
package com.valsalor.live.ui.find.match;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.valsalor.live.MyCallData;
import com.valsalor.live.data.User;

import java.io.Serializable;
import java.util.HashMap;

public class MatchAnswerFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value; entries are added only by fromBundle or by the constructor
   * Builder.build calls, so an instance does not change after it is created.
   */
  private final HashMap arguments = new HashMap();

  private MatchAnswerFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the builder's entries into this instance's own map, so
   * later setter calls on that builder leave this instance unchanged.
   */
  private MatchAnswerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MatchAnswerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MatchAnswerFragmentArgs __result = new MatchAnswerFragmentArgs();
    // Set before reading so that the Bundle unparcels User and MyCallData with the app's class
    // loader, which knows these classes.
    bundle.setClassLoader(MatchAnswerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user_info")) {
      // The check depends on the class hierarchy, not on the value: if User were neither
      // Parcelable nor Serializable, every call would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        User userInfo = (User) bundle.get("user_info");
        if (userInfo == null) {
          throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("user_info", userInfo);
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"user_info\" is missing and does not have an android:defaultValue");
    }
    // Checked after user_info, so a bundle missing both keys reports only the user_info error.
    if (bundle.containsKey("myCallData")) {
      if (Parcelable.class.isAssignableFrom(MyCallData.class) || Serializable.class.isAssignableFrom(MyCallData.class)) {
        MyCallData myCallData = (MyCallData) bundle.get("myCallData");
        if (myCallData == null) {
          throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("myCallData", myCallData);
      } else {
        throw new UnsupportedOperationException(MyCallData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"myCallData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public User getUserInfo() {
    return (User) arguments.get("user_info");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MyCallData getMyCallData() {
    return (MyCallData) arguments.get("myCallData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys that are present; a Parcelable type goes through putParcelable and
    // otherwise a Serializable one through putSerializable, matching what fromBundle reads back
    // with bundle.get.
    Bundle __result = new Bundle();
    if (arguments.containsKey("user_info")) {
      User userInfo = (User) arguments.get("user_info");
      // A null value also takes the putParcelable branch, because casting null succeeds, and is
      // stored as null under the key.
      if (Parcelable.class.isAssignableFrom(User.class) || userInfo == null) {
        __result.putParcelable("user_info", (Parcelable) Parcelable.class.cast(userInfo));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.putSerializable("user_info", (Serializable) Serializable.class.cast(userInfo));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("myCallData")) {
      MyCallData myCallData = (MyCallData) arguments.get("myCallData");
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MatchAnswerFragmentArgs that = (MatchAnswerFragmentArgs) object;
    // Key presence is compared before the values so that an absent key and a key holding null are
    // told apart.
    if (arguments.containsKey("user_info") != that.arguments.containsKey("user_info")) {
      return false;
    }
    if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
      return false;
    }
    if (arguments.containsKey("myCallData") != that.arguments.containsKey("myCallData")) {
      return false;
    }
    if (getMyCallData() != null ? !getMyCallData().equals(that.getMyCallData()) : that.getMyCallData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-based combination, with an absent value counting as 0; for a user hash of 2 and
    // a call-data hash of 3 the result is 31 * (31 * 1 + 2) + 3 = 1026.
    result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    result = 31 * result + (getMyCallData() != null ? getMyCallData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MatchAnswerFragmentArgs{"
        + "userInfo=" + getUserInfo()
        + ", myCallData=" + getMyCallData()
        + "}";
  }

  /**
   * Builds arguments in code; the first constructor demands both values and each setter rejects
   * null, so a built instance always carries both arguments.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull User userInfo, @NonNull MyCallData myCallData) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      if (myCallData == null) {
        throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myCallData", myCallData);
    }

    /**
     * Copies the original's entries into this builder's own map; the User and MyCallData objects
     * themselves are shared, not copied, so setter calls here do not alter the original.
     */
    public Builder(@NonNull MatchAnswerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MatchAnswerFragmentArgs build() {
      // Each call returns a new instance with its own copy of the entries, so one builder can
      // produce several independent argument sets.
      MatchAnswerFragmentArgs result = new MatchAnswerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserInfo(@NonNull User userInfo) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      return this;
    }

    @NonNull
    public Builder setMyCallData(@NonNull MyCallData myCallData) {
      if (myCallData == null) {
        throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myCallData", myCallData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public User getUserInfo() {
      return (User) arguments.get("user_info");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyCallData getMyCallData() {
      return (MyCallData) arguments.get("myCallData");
    }
  }
}
