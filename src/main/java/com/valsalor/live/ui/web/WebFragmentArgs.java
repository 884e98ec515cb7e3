/*
 * Holds and validates the two required string arguments, path and title, that a navigation bundle
 * carries to this screen. fromBundle reads a Bundle into a new instance and throws
 * IllegalArgumentException when either key is missing or null. toBundle writes the same keys back,
 * so the two methods round-trip. The nested Builder keeps its own map for constructing or copying
 * an instance, and build copies that map, so later setter calls on the builder do not affect an
 * object it has already built.
 */
package com.valsalor.live.ui.web;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value. Every instance that reaches a caller holds both keys with
   * non-null strings, because fromBundle and every Builder path enforce that.
   */
  private final HashMap arguments = new HashMap();

  private WebFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WebFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so the builder's map can keep
    // changing after build without affecting this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebFragmentArgs __result = new WebFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel values with this app's
    // classes; both values read here are plain strings.
    bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
    // path is checked before title, so a bundle lacking both keys reports path as missing. A key
    // that is present with a null value is rejected by its own, separate message.
    if (bundle.containsKey("path")) {
      String path;
      path = bundle.getString("path");
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("path", path);
    }
    else {
      throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    }
    else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPath() {
    return (String) arguments.get("path");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // For instances made by fromBundle or the Builder both keys are present, so the result holds
    // both strings; the containsKey checks leave out any key that is absent.
    Bundle __result = new Bundle();
    if (arguments.containsKey("path")) {
      String path = (String) arguments.get("path");
      __result.putString("path", path);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      WebFragmentArgs that = (WebFragmentArgs) object;
      // Two instances are equal when each key has the same presence and an equal value; the
      // getClass comparison means a subclass instance never matches.
      if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
        return false;
      }
      if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebFragmentArgs{"
        + "path=" + getPath()
        + ", title=" + getTitle()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(WebFragmentArgs original) {
      // Copies the original's entries, so changes made through this builder do not reach the
      // original; passing null throws NullPointerException when the field is accessed.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String path, @NonNull String title) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("path", path);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    public WebFragmentArgs build() {
      WebFragmentArgs result = new WebFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPath(@NonNull String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("path", path);
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPath() {
      return (String) arguments.get("path");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
