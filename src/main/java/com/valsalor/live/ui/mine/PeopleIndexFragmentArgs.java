/*
 * Turns the bundle for another user's profile screen into a typed object holding the user id, and
 * back. fromBundle accepts only bundles that contain the id, so the getter, equals, hashCode and
 * toString never meet a missing value. toBundle writes the same key, so a round trip yields an
 * equal object.
 */
package com.valsalor.live.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of another user's profile screen: the user's id under "user_id", as
 * NavGraphDirections.ActionGlobalPeopleIndexFragment stores it.
 */
public class PeopleIndexFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PeopleIndexFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PeopleIndexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PeopleIndexFragmentArgs __result = new PeopleIndexFragmentArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(PeopleIndexFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user_id")) {
      int userId;
      userId = bundle.getInt("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      // A bundle lacking "user_id" throws instead of taking getInt's default of 0, even if it
      // holds a "userId" entry.
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getUserId() {
    return (int) arguments.get("user_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.putInt("user_id", userId);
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
    PeopleIndexFragmentArgs that = (PeopleIndexFragmentArgs) object;
    if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + getUserId();
    return __result;
  }

  @Override
  public String toString() {
    // The text uses the getter's name, userId, while the bundle key is "user_id".
    return "PeopleIndexFragmentArgs{"
        + "userId=" + getUserId()
        + "}";
  }
}
