/*
 * Carries the match screen's single required argument, a MyCallData value, between a Bundle and a
 * typed object. fromBundle reads and checks it on the receiving side, and toBundle writes it back.
 * The Builder assembles an instance on the sending side. All three use the same "myCallData" key.
 */
package com.valsalor.live.ui.find.match;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.valsalor.live.MyCallData;

import java.io.Serializable;
import java.util.HashMap;

public class MatchFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MatchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MatchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MatchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MatchFragmentArgs __result = new MatchFragmentArgs();
    // Points the Bundle at the app's own class loader, so a Parcelable MyCallData can be recreated
    // when the Bundle is unparcelled. Without it, the loader in use may not find app classes.
    bundle.setClassLoader(MatchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("myCallData")) {
      MyCallData myCallData;
      // If MyCallData were neither Parcelable nor Serializable it could not have been stored in a
      // Bundle, so the read is refused.
      if (Parcelable.class.isAssignableFrom(MyCallData.class) || Serializable.class.isAssignableFrom(MyCallData.class)) {
        myCallData = (MyCallData) bundle.get("myCallData");
      } else {
        throw new UnsupportedOperationException(MyCallData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but null is rejected just like a missing key. As a result,
      // getMyCallData never returns null on an instance built here.
      if (myCallData == null) {
        throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("myCallData", myCallData);
    } else {
      // The argument has no default, so any Bundle without the key fails here, including an empty
      // one.
      throw new IllegalArgumentException("Required argument \"myCallData\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    if (arguments.containsKey("myCallData")) {
      MyCallData myCallData = (MyCallData) arguments.get("myCallData");
      // Parcelable is tried before Serializable. A null value also goes through putParcelable,
      // because Class.cast passes null through.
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
    MatchFragmentArgs that = (MatchFragmentArgs) object;
    if (arguments.containsKey("myCallData") != that.arguments.containsKey("myCallData")) {
      return false;
    }
    // Equality uses MyCallData.equals and hashCode uses MyCallData.hashCode, so those two methods
    // must agree for instances to behave correctly in hash-based collections.
    if (getMyCallData() != null ? !getMyCallData().equals(that.getMyCallData()) : that.getMyCallData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMyCallData() != null ? getMyCallData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MatchFragmentArgs{"
        + "myCallData=" + getMyCallData()
        + "}";
  }

  /**
   * Assembles an instance on the sending side. build copies this map into the new instance, so
   * later setter calls on the builder leave instances already built unchanged.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MyCallData myCallData) {
      if (myCallData == null) {
        throw new IllegalArgumentException("Argument \"myCallData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myCallData", myCallData);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MatchFragmentArgs original) {
      // Copies every entry of an existing instance, which then serves as the starting point for
      // edits.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MatchFragmentArgs build() {
      MatchFragmentArgs result = new MatchFragmentArgs(arguments);
      return result;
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
    public MyCallData getMyCallData() {
      return (MyCallData) arguments.get("myCallData");
    }
  }
}
