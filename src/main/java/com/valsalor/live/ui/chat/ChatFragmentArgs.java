/*
 * Holds one required navigation argument, the other_uid string for the chat screen, reading it
 * from a Bundle in fromBundle, writing it back in toBundle and assembling it with the nested
 * Builder. Every path that creates an instance either stores a non-null other_uid or throws, so
 * getOtherUid returns a non-null string.
 */
package com.valsalor.live.ui.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChatFragmentArgs implements NavArgs {
  /**
   * Single entry keyed by the Bundle key "other_uid".
   */
  private final HashMap arguments = new HashMap();

  private ChatFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChatFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("other_uid")) {
      String otherUid;
      // A key present with a null value is refused just like a missing key, so the screen never
      // receives a null id.
      otherUid = bundle.getString("other_uid");
      if (otherUid == null) {
        throw new IllegalArgumentException("Argument \"other_uid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("other_uid", otherUid);
    } else {
      throw new IllegalArgumentException("Required argument \"other_uid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOtherUid() {
    return (String) arguments.get("other_uid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("other_uid")) {
      String otherUid = (String) arguments.get("other_uid");
      // Written only when present, which holds for every instance made through fromBundle or the
      // Builder.
      __result.putString("other_uid", otherUid);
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
    ChatFragmentArgs that = (ChatFragmentArgs) object;
    if (arguments.containsKey("other_uid") != that.arguments.containsKey("other_uid")) {
      return false;
    }
    if (getOtherUid() != null ? !getOtherUid().equals(that.getOtherUid()) : that.getOtherUid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 plus the string's hash; for "a" (hash 97) that gives 128.
    result = 31 * result + (getOtherUid() != null ? getOtherUid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatFragmentArgs{"
        + "otherUid=" + getOtherUid()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChatFragmentArgs original) {
      // Copies the entry, so edits made through this Builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String otherUid) {
      if (otherUid == null) {
        throw new IllegalArgumentException("Argument \"other_uid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("other_uid", otherUid);
    }

    @NonNull
    public ChatFragmentArgs build() {
      // The private constructor copies the map, so each build is independent of later setOtherUid
      // calls.
      ChatFragmentArgs result = new ChatFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOtherUid(@NonNull String otherUid) {
      if (otherUid == null) {
        throw new IllegalArgumentException("Argument \"other_uid\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous id; a null is refused before the map changes.
      this.arguments.put("other_uid", otherUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtherUid() {
      return (String) arguments.get("other_uid");
    }
  }
}
