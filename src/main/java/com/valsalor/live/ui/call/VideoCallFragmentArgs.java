/*
 * Carries three required navigation arguments for the video call screen in a map keyed by string:
 * a User, an int call type and a MyCallData. fromBundle reads and checks them from a Bundle, and
 * toBundle writes them back under the same keys. Builder assembles a new set or copies an existing
 * one, and build hands its map to the private constructor. The keys "user_info", "call_type" and
 * "myCallData" must match across every method, because each method reads and writes entries by
 * literal string.
 */
package com.valsalor.live.ui.call;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.valsalor.live.MyCallData;
import com.valsalor.live.data.User;

import java.io.Serializable;
import java.util.HashMap;

public class VideoCallFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The values are a User, a boxed Integer and a MyCallData.
   */
  private final HashMap arguments = new HashMap();

  private VideoCallFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoCallFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoCallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoCallFragmentArgs __result = new VideoCallFragmentArgs();
    // Set before reading, so that Parcelable or Serializable values unpacked from the bundle
    // resolve against this app's classes.
    bundle.setClassLoader(VideoCallFragmentArgs.class.getClassLoader());
    // Each argument is required. A missing key, or a null object value, throws
    // IllegalArgumentException, so no partly filled instance is returned.
    if (bundle.containsKey("user_info")) {
      // Checked at run time. Reading goes ahead only if User is Parcelable or Serializable;
      // otherwise it is refused with UnsupportedOperationException.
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
    if (bundle.containsKey("call_type")) {
      // getInt is used directly because an int can't be null. The value is stored boxed in the
      // map.
      int callType = bundle.getInt("call_type");
      __result.arguments.put("call_type", callType);
    } else {
      throw new IllegalArgumentException("Required argument \"call_type\" is missing and does not have an android:defaultValue");
    }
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
  public int getCallType() {
    // Unboxes the stored Integer. Instances from fromBundle or from the Builder's three-argument
    // constructor hold this key.
    return (int) arguments.get("call_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MyCallData getMyCallData() {
    return (MyCallData) arguments.get("myCallData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("user_info")) {
      User userInfo = (User) arguments.get("user_info");
      // Parcelable is used whenever User implements it. A null value also takes this branch,
      // because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(User.class) || userInfo == null) {
        __result.putParcelable("user_info", (Parcelable) Parcelable.class.cast(userInfo));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.putSerializable("user_info", (Serializable) Serializable.class.cast(userInfo));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Keys absent from the map are left out of the bundle, so the result mirrors exactly what the
    // map holds.
    if (arguments.containsKey("call_type")) {
      int callType = (int) arguments.get("call_type");
      __result.putInt("call_type", callType);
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
    VideoCallFragmentArgs that = (VideoCallFragmentArgs) object;
    // Fields are checked in declaration order: first whether each key is present on both sides,
    // then the value. Objects are compared with a null-safe equals and the int with !=.
    if (arguments.containsKey("user_info") != that.arguments.containsKey("user_info")) {
      return false;
    }
    if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
      return false;
    }
    if (arguments.containsKey("call_type") != that.arguments.containsKey("call_type")) {
      return false;
    }
    if (getCallType() != that.getCallType()) {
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
    // Folds the fields with a multiplier of 31. For example, if both objects' hashCode returned 0
    // and callType is 2: 1*31+0=31, then 31*31+2=963, then 963*31+0=29853.
    int result = 1;
    result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    result = 31 * result + getCallType();
    result = 31 * result + (getMyCallData() != null ? getMyCallData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoCallFragmentArgs{"
        + "userInfo=" + getUserInfo()
        + ", callType=" + getCallType()
        + ", myCallData=" + getMyCallData()
        + "}";
  }

  /**
   * Changeable holder used to assemble a VideoCallFragmentArgs. Each setter returns the builder,
   * so calls can be chained.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull User userInfo, int callType, @NonNull MyCallData myCallData) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      this.arguments.put("call_type", callType);
      if (myCallData == null) {
        throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myCallData", myCallData);
    }

    public Builder(@NonNull VideoCallFragmentArgs original) {
      // Copies the original's map, so setting values on this builder leaves the original's entries
      // unchanged. The value objects themselves are shared.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public VideoCallFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and built again without
      // affecting earlier results.
      VideoCallFragmentArgs result = new VideoCallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserInfo(@NonNull User userInfo) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCallType(int callType) {
      // The call type is stored boxed without any range check.
      this.arguments.put("call_type", callType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
    public int getCallType() {
      return (int) arguments.get("call_type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MyCallData getMyCallData() {
      return (MyCallData) arguments.get("myCallData");
    }
  }
}
