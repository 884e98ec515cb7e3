/*
 * Carries the three navigation arguments of the video call screen (a User, an int call type and a
 * MyCallData) in a string-keyed map, and converts them to and from an Android Bundle. fromBundle
 * reads and validates a Bundle on arrival, toBundle writes the same keys back, and the nested
 * Builder assembles a value from scratch or from an existing one. fromBundle and both Builder
 * constructors fill every key or throw, so each instance holds all three entries and the getters
 * can cast without presence checks.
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

public class VideoCallLiveFragmentArgs implements NavArgs {
  /**
   * Keys are the Bundle key strings; values are a User, a boxed Integer and a MyCallData, which is
   * why the getters cast back to those types.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map before returning the instance.
   */
  private VideoCallLiveFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoCallLiveFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to a Builder's map do not reach an instance already
    // built from it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoCallLiveFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoCallLiveFragmentArgs __result = new VideoCallLiveFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal User and MyCallData, which are
    // application classes, when bundle.get is called below.
    bundle.setClassLoader(VideoCallLiveFragmentArgs.class.getClassLoader());
    // Keys are checked in turn and the first failing check throws, so a Bundle lacking both
    // user_info and myCallData reports only user_info.
    if (bundle.containsKey("user_info")) {
      // Runtime check on the class itself; if User were neither Parcelable nor Serializable, no
      // Bundle value could hold it, so reading is refused.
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
      int callType;
      // getInt is reached only after containsKey, so its 0 default for an absent key never stands
      // in for a missing argument.
      callType = bundle.getInt("call_type");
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
    // Unboxes the stored Integer; every instance holds call_type, so this does not meet a null.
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
      // Parcelable is preferred when User implements both; a null value also takes this branch,
      // where casting null succeeds and null is stored.
      if (Parcelable.class.isAssignableFrom(User.class) || userInfo == null) {
        __result.putParcelable("user_info", (Parcelable) Parcelable.class.cast(userInfo));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.putSerializable("user_info", (Serializable) Serializable.class.cast(userInfo));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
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
    VideoCallLiveFragmentArgs that = (VideoCallLiveFragmentArgs) object;
    // Presence of each key is compared before its value, so an instance lacking a key never equals
    // one holding it.
    if (arguments.containsKey("user_info") != that.arguments.containsKey("user_info")) {
      return false;
    }
    // Object fields are compared with their own equals, while the call type is compared as a plain
    // int.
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
    // Combines the same three fields equals compares with the multiply-by-31 scheme; for example
    // user hash 2, call type 1 and call data hash 3 give ((31+2)·31+1)·31+3 = 31747.
    int result = 1;
    result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    result = 31 * result + getCallType();
    result = 31 * result + (getMyCallData() != null ? getMyCallData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoCallLiveFragmentArgs{"
        + "userInfo=" + getUserInfo()
        + ", callType=" + getCallType()
        + ", myCallData=" + getMyCallData()
        + "}";
  }

  /**
   * Mutable companion that collects the same three entries and turns them into an instance through
   * build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VideoCallLiveFragmentArgs original) {
      // Shares the User and MyCallData objects with original; only the map itself is new.
      this.arguments.putAll(original.arguments);
    }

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

    @NonNull
    public VideoCallLiveFragmentArgs build() {
      // Each call copies the current map, so setters called afterwards affect only later builds.
      VideoCallLiveFragmentArgs result = new VideoCallLiveFragmentArgs(arguments);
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
      // Any int is stored; no range is enforced here.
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
