/*
 * Reads, holds and rebuilds the three arguments of the video player manage screen: a user info
 * string, a video list string and an int position. fromBundle checks an incoming Bundle and copies
 * its values into an internal map, the getters read that map, and toBundle writes the same keys
 * back out, so fromBundle(toBundle()) yields an equal object. The nested Builder starts either
 * from three values or from an existing instance, takes changes through chained setters, and build
 * copies its map into a new instance. Every path rejects a null string with
 * IllegalArgumentException.
 */
package com.valsalor.live.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoPlayerManageFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the Bundle names, and it is filled only by fromBundle or by the Builder
   * through the copying constructor.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle calls this, and it then fills every key or throws.
   */
  private VideoPlayerManageFragmentArgs() {
  }

  /**
   * putAll copies the entries, so changing the Builder after build does not alter the instance it
   * already built.
   */
  private VideoPlayerManageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoPlayerManageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoPlayerManageFragmentArgs __result = new VideoPlayerManageFragmentArgs();
    // Sets the class loader before any read, so values parcelled by this app can be unmarshalled
    // with its classes.
    bundle.setClassLoader(VideoPlayerManageFragmentArgs.class.getClassLoader());
    // Each key is required: a missing key throws one message and a key mapped to null throws
    // another, which tells the two cases apart.
    if (bundle.containsKey("user_info")) {
      String userInfo;
      userInfo = bundle.getString("user_info");
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user_info", userInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"user_info\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("video_list")) {
      String videoList;
      videoList = bundle.getString("video_list");
      if (videoList == null) {
        throw new IllegalArgumentException("Argument \"video_list\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("video_list", videoList);
    } else {
      throw new IllegalArgumentException("Required argument \"video_list\" is missing and does not have an android:defaultValue");
    }
    // The containsKey check is what makes position required, because getInt alone would quietly
    // return 0 for a missing key.
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUserInfo() {
    return (String) arguments.get("user_info");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoList() {
    return (String) arguments.get("video_list");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    // Unboxes the stored Integer, and every construction path stores position, so the key is
    // present.
    return (int) arguments.get("position");
  }

  /**
   * Writes only keys that are present, under the same names fromBundle reads.
   */
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("user_info")) {
      String userInfo = (String) arguments.get("user_info");
      __result.putString("user_info", userInfo);
    }
    if (arguments.containsKey("video_list")) {
      String videoList = (String) arguments.get("video_list");
      __result.putString("video_list", videoList);
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    return __result;
  }

  /**
   * Same comparison as the directions action but without an action id: class, key presence,
   * null-aware string equality and position.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoPlayerManageFragmentArgs that = (VideoPlayerManageFragmentArgs) object;
    if (arguments.containsKey("user_info") != that.arguments.containsKey("user_info")) {
      return false;
    }
    if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
      return false;
    }
    if (arguments.containsKey("video_list") != that.arguments.containsKey("video_list")) {
      return false;
    }
    if (getVideoList() != null ? !getVideoList().equals(that.getVideoList()) : that.getVideoList() != null) {
      return false;
    }
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }

    return true;
  }

  /**
   * Example: userInfo "a" (hash 97), videoList "b" (98) and position 2 give 1, then 31+97=128,
   * then 3968+98=4066, then 126046+2=126048.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    result = 31 * result + (getVideoList() != null ? getVideoList().hashCode() : 0);
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "VideoPlayerManageFragmentArgs{"
        + "userInfo=" + getUserInfo()
        + ", videoList=" + getVideoList()
        + ", position=" + getPosition()
        + "}";
  }

  /**
   * Collects the arguments in its own map, and each build copies that map, so one Builder can
   * produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits made through the Builder leave the original
     * unchanged.
     */
    public Builder(VideoPlayerManageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Has the same null checks as fromBundle, so a built instance always holds all three keys with
     * non-null strings.
     */
    public Builder(@NonNull String userInfo, @NonNull String videoList, int position) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      if (videoList == null) {
        throw new IllegalArgumentException("Argument \"video_list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("video_list", videoList);
      this.arguments.put("position", position);
    }

    @NonNull
    public VideoPlayerManageFragmentArgs build() {
      VideoPlayerManageFragmentArgs result = new VideoPlayerManageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserInfo(@NonNull String userInfo) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"user_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user_info", userInfo);
      return this;
    }

    @NonNull
    public Builder setVideoList(@NonNull String videoList) {
      if (videoList == null) {
        throw new IllegalArgumentException("Argument \"video_list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("video_list", videoList);
      return this;
    }

    /**
     * No range check, so any int, including a negative one, is stored.
     */
    @NonNull
    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserInfo() {
      return (String) arguments.get("user_info");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoList() {
      return (String) arguments.get("video_list");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }
  }
}
