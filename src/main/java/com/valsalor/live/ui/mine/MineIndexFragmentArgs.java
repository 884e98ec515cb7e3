/*
 * Reads the profile screen's argument bundle into a typed object and writes it back. fromBundle
 * insists that the user id is present, so every instance holds it. toBundle produces a bundle that
 * fromBundle accepts again. equals, hashCode and toString all derive from that one value.
 */
package com.valsalor.live.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the own profile screen: the signed-in user's id under "userId".
 */
public class MineIndexFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MineIndexFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MineIndexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MineIndexFragmentArgs __result = new MineIndexFragmentArgs();
    // The class loader is set before reading so the bundle can unparcel its contents with the
    // app's classes.
    bundle.setClassLoader(MineIndexFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      int userId;
      userId = bundle.getInt("userId");
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getUserId() {
    return (int) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userId")) {
      int userId = (int) arguments.get("userId");
      __result.putInt("userId", userId);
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
    MineIndexFragmentArgs that = (MineIndexFragmentArgs) object;
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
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
    // For userId 42 the hash is 31*1+42 = 73.
    __result = 31 * __result + getUserId();
    return __result;
  }

  @Override
  public String toString() {
    return "MineIndexFragmentArgs{"
        + "userId=" + getUserId()
        + "}";
  }
}
