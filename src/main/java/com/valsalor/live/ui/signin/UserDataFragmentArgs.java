/*
 * Reads, holds and writes back the two string arguments the user-data screen receives, a name and
 * an avatar URL. fromBundle parses an incoming Bundle and throws if either key is missing or holds
 * null. toBundle writes the same keys back out, so values passed through both come back equal.
 * Builder starts from explicit strings or from an existing instance, replaces values through
 * null-checked setters, and build copies its map into a new instance.
 */
package com.valsalor.live.ui.signin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserDataFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle or by the copying constructor, so once an instance exists both
   * strings are present and non-null.
   */
  private final HashMap arguments = new HashMap();

  private UserDataFragmentArgs() {
  }

  private UserDataFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder setter calls do not change an instance that has
    // already been built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static UserDataFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserDataFragmentArgs __result = new UserDataFragmentArgs();
    // The class loader is set before any read, so that parceled values in the bundle resolve
    // against this class's loader.
    bundle.setClassLoader(UserDataFragmentArgs.class.getClassLoader());
    // Missing and null are separate failures: an absent key throws the "required argument" error,
    // while a key present with a null value throws the non-null error.
    if (bundle.containsKey("user_name")) {
      String user_name;
      user_name = bundle.getString("user_name");
      if (user_name == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user_name", user_name);
    } else {
      throw new IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("user_avatar_url")) {
      String user_avatar_url;
      user_avatar_url = bundle.getString("user_avatar_url");
      if (user_avatar_url == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user_avatar_url", user_avatar_url);
    } else {
      throw new IllegalArgumentException("Required argument \"user_avatar_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserName() {
    return (String) arguments.get("user_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserAvatarUrl() {
    return (String) arguments.get("user_avatar_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guards pass for any instance from fromBundle or Builder, since both set the two keys.
    // The output keys match those that fromBundle reads.
    if (arguments.containsKey("user_name")) {
      String user_name = (String) arguments.get("user_name");
      __result.putString("user_name", user_name);
    }
    if (arguments.containsKey("user_avatar_url")) {
      String user_avatar_url = (String) arguments.get("user_avatar_url");
      __result.putString("user_avatar_url", user_avatar_url);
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
    UserDataFragmentArgs that = (UserDataFragmentArgs) object;
    if (arguments.containsKey("user_name") != that.arguments.containsKey("user_name")) {
      return false;
    }
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
      return false;
    }
    if (arguments.containsKey("user_avatar_url") != that.arguments.containsKey("user_avatar_url")) {
      return false;
    }
    if (getUserAvatarUrl() != null ? !getUserAvatarUrl().equals(that.getUserAvatarUrl()) : that.getUserAvatarUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // No action id is folded in here, so the result is 961 + 31*h(name) + h(url) with int
    // wraparound; for example, hashes 1 and 2 give 994.
    __result = 31 * __result + (getUserName() != null ? getUserName().hashCode() : 0);
    __result = 31 * __result + (getUserAvatarUrl() != null ? getUserAvatarUrl().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "UserDataFragmentArgs{"
        + "userName=" + getUserName()
        + ", userAvatarUrl=" + getUserAvatarUrl()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(UserDataFragmentArgs original) {
      // Copies the original's map, so edits on this builder never reach the original instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String user_name, @NonNull String user_avatar_url) {
      if (user_name == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", user_name);
      if (user_avatar_url == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_avatar_url", user_avatar_url);
    }

    @NonNull
    public UserDataFragmentArgs build() {
      // Each build makes a separate instance, so one builder can yield several differing args
      // objects between setter calls.
      UserDataFragmentArgs result = new UserDataFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserName(@NonNull String user_name) {
      if (user_name == null) {
        throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_name", user_name);
      return this;
    }

    @NonNull
    public Builder setUserAvatarUrl(@NonNull String user_avatar_url) {
      if (user_avatar_url == null) {
        throw new IllegalArgumentException("Argument \"user_avatar_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_avatar_url", user_avatar_url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("user_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserAvatarUrl() {
      return (String) arguments.get("user_avatar_url");
    }
  }
}
