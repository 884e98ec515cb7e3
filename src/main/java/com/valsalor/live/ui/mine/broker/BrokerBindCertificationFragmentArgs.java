/*
 * Carries the required int argument "position" for the bind-certification screen between a Bundle
 * and a typed object. fromBundle requires the key and stores the boxed value, and toBundle writes
 * it back. The Builder creates or copies the map, then build passes it to the private constructor,
 * which copies it again. There is no null check because an int cannot be null.
 */
package com.valsalor.live.ui.mine.broker;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BrokerBindCertificationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BrokerBindCertificationFragmentArgs() {
  }

  private BrokerBindCertificationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BrokerBindCertificationFragmentArgs fromBundle(Bundle bundle) {
    BrokerBindCertificationFragmentArgs __result = new BrokerBindCertificationFragmentArgs();
    bundle.setClassLoader(BrokerBindCertificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      // The key was just confirmed, so getInt returns the stored value rather than its default of
      // 0.
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    // Unboxes the stored Integer; every construction path stores the key, so the lookup always
    // finds a value.
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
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
    BrokerBindCertificationFragmentArgs that = (BrokerBindCertificationFragmentArgs) object;
    // Presence is compared first; since both sides always hold the key, this falls through to the
    // value check.
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Position 4 gives 31 * 1 + 4 = 35.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "BrokerBindCertificationFragmentArgs{"
        + "position=" + getPosition()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(BrokerBindCertificationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int position) {
      // Any int is accepted, including negative values; no range is enforced here.
      this.arguments.put("position", position);
    }

    public BrokerBindCertificationFragmentArgs build() {
      BrokerBindCertificationFragmentArgs result = new BrokerBindCertificationFragmentArgs(arguments);
      return result;
    }

    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }
  }
}
