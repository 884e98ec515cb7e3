/*
 * Holds the single required String argument "bindAnchor" for the bind-anchor screen and moves it
 * between a Bundle and a typed object. fromBundle reads and validates the Bundle, and toBundle
 * writes it back. The nested Builder lets callers create or copy an instance, then build hands its
 * map to the private constructor. Every path that creates an instance rejects a missing or null
 * value, so getBindAnchor returns a non-null String on any built object.
 */
package com.valsalor.live.ui.mine.broker;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BrokerBindAnchorFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it is the only state, and equals and hashCode both read from
   * it.
   */
  private final HashMap arguments = new HashMap();

  private BrokerBindAnchorFragmentArgs() {
  }

  private BrokerBindAnchorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BrokerBindAnchorFragmentArgs fromBundle(Bundle bundle) {
    BrokerBindAnchorFragmentArgs __result = new BrokerBindAnchorFragmentArgs();
    // Sets the class loader before any read so values unparcelled from the Bundle resolve against
    // this app's classes.
    bundle.setClassLoader(BrokerBindAnchorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bindAnchor")) {
      String bindAnchor;
      bindAnchor = bundle.getString("bindAnchor");
      // getString returns null when the key maps to null, so presence alone is not enough; both
      // failure cases end in IllegalArgumentException.
      if (bindAnchor == null) {
        throw new IllegalArgumentException("Argument \"bindAnchor\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bindAnchor", bindAnchor);
    } else {
      throw new IllegalArgumentException("Required argument \"bindAnchor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getBindAnchor() {
    return (String) arguments.get("bindAnchor");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check mirrors fromBundle, but since every instance holds the key the String is
    // always written.
    if (arguments.containsKey("bindAnchor")) {
      String bindAnchor = (String) arguments.get("bindAnchor");
      __result.putString("bindAnchor", bindAnchor);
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
    BrokerBindAnchorFragmentArgs that = (BrokerBindAnchorFragmentArgs) object;
    if (arguments.containsKey("bindAnchor") != that.arguments.containsKey("bindAnchor")) {
      return false;
    }
    if (getBindAnchor() != null ? !getBindAnchor().equals(that.getBindAnchor()) : that.getBindAnchor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the value's hash, so an instance holding "x" hashes to 31 +
    // "x".hashCode().
    result = 31 * result + (getBindAnchor() != null ? getBindAnchor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrokerBindAnchorFragmentArgs{"
        + "bindAnchor=" + getBindAnchor()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into the builder's own map, so later setters on the builder
     * leave the original instance unchanged.
     */
    public Builder(BrokerBindAnchorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String bindAnchor) {
      if (bindAnchor == null) {
        throw new IllegalArgumentException("Argument \"bindAnchor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bindAnchor", bindAnchor);
    }

    public BrokerBindAnchorFragmentArgs build() {
      BrokerBindAnchorFragmentArgs result = new BrokerBindAnchorFragmentArgs(arguments);
      return result;
    }

    public Builder setBindAnchor(String bindAnchor) {
      if (bindAnchor == null) {
        throw new IllegalArgumentException("Argument \"bindAnchor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bindAnchor", bindAnchor);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getBindAnchor() {
      return (String) arguments.get("bindAnchor");
    }
  }
}
