/*
 * Holds the three boolean flags the feedback screen receives and converts them to and from an
 * Android Bundle. fromBundle requires all three keys, and toBundle writes back whichever keys are
 * present. The Builder collects values in its own map, and build copies them into a new instance.
 * Every construction path stores all three keys, which the getters, equals and hashCode rely on
 * when they unbox without null checks. Each key string is repeated literally, so renaming one
 * means changing every occurrence.
 */
package com.valsalor.live.ui.mine.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbackFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to boxed Boolean, filled only by the constructors and fromBundle.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FeedbackFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FeedbackFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setter calls on the Builder that supplied the map do not
    // alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static FeedbackFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedbackFragmentArgs __result = new FeedbackFragmentArgs();
    // Sets the loader the bundle uses to unmarshal its contents before any key is read.
    bundle.setClassLoader(FeedbackFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("feedback_content")) {
      boolean feedbackContent;
      feedbackContent = bundle.getBoolean("feedback_content");
      __result.arguments.put("feedback_content", feedbackContent);
    } else {
      // Keys are checked in declared order, so when several are missing the message names
      // feedback_content first.
      throw new IllegalArgumentException("Required argument \"feedback_content\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feedback_screen_must")) {
      boolean feedbackScreenMust;
      feedbackScreenMust = bundle.getBoolean("feedback_screen_must");
      __result.arguments.put("feedback_screen_must", feedbackScreenMust);
    } else {
      throw new IllegalArgumentException("Required argument \"feedback_screen_must\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feedback_contact_must")) {
      boolean feedbackContactMust;
      feedbackContactMust = bundle.getBoolean("feedback_contact_must");
      __result.arguments.put("feedback_contact_must", feedbackContactMust);
    } else {
      throw new IllegalArgumentException("Required argument \"feedback_contact_must\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFeedbackContent() {
    // Unboxing would throw NullPointerException if the key were absent, but every construction
    // path stores all three keys.
    return (boolean) arguments.get("feedback_content");
  }

  @SuppressWarnings("unchecked")
  public boolean getFeedbackScreenMust() {
    return (boolean) arguments.get("feedback_screen_must");
  }

  @SuppressWarnings("unchecked")
  public boolean getFeedbackContactMust() {
    return (boolean) arguments.get("feedback_contact_must");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present, so the keys read by fromBundle round-trip with their
    // values.
    if (arguments.containsKey("feedback_content")) {
      boolean feedbackContent = (boolean) arguments.get("feedback_content");
      __result.putBoolean("feedback_content", feedbackContent);
    }
    if (arguments.containsKey("feedback_screen_must")) {
      boolean feedbackScreenMust = (boolean) arguments.get("feedback_screen_must");
      __result.putBoolean("feedback_screen_must", feedbackScreenMust);
    }
    if (arguments.containsKey("feedback_contact_must")) {
      boolean feedbackContactMust = (boolean) arguments.get("feedback_contact_must");
      __result.putBoolean("feedback_contact_must", feedbackContactMust);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","SimplifiableIfStatement"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedbackFragmentArgs that = (FeedbackFragmentArgs) object;
    // Presence is compared before the value, so a key missing on only one side makes the objects
    // unequal.
    if (arguments.containsKey("feedback_content") != that.arguments.containsKey("feedback_content")) {
      return false;
    }
    if (getFeedbackContent() != that.getFeedbackContent()) {
      return false;
    }
    if (arguments.containsKey("feedback_screen_must") != that.arguments.containsKey("feedback_screen_must")) {
      return false;
    }
    if (getFeedbackScreenMust() != that.getFeedbackScreenMust()) {
      return false;
    }
    if (arguments.containsKey("feedback_contact_must") != that.arguments.containsKey("feedback_contact_must")) {
      return false;
    }
    if (getFeedbackContactMust() != that.getFeedbackContactMust()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the flags as 31 * result plus 1 or 0: all true gives 1, 32, 993, 30784 and all false
    // gives 31, 961, 29791, so equal flag sets hash alike.
    int result = 1;
    result = 31 * result + (getFeedbackContent() ? 1 : 0);
    result = 31 * result + (getFeedbackScreenMust() ? 1 : 0);
    result = 31 * result + (getFeedbackContactMust() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Yields for example FeedbackFragmentArgs{feedbackContent=true, feedbackScreenMust=false,
    // feedbackContactMust=true}.
    return "FeedbackFragmentArgs{"
        + "feedbackContent=" + getFeedbackContent()
        + ", feedbackScreenMust=" + getFeedbackScreenMust()
        + ", feedbackContactMust=" + getFeedbackContactMust()
        + "}";
  }

  /**
   * Mutable companion for creating or adjusting an instance; its separate map keeps a built object
   * unaffected by later changes.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FeedbackFragmentArgs original) {
      // Copying the original's entries lets a caller change one flag without touching the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    /**
     * All three flags are required here, which keeps every built instance complete.
     */
    @SuppressWarnings("unchecked")
    public Builder(boolean feedbackContent, boolean feedbackScreenMust, boolean feedbackContactMust) {
      this.arguments.put("feedback_content", feedbackContent);
      this.arguments.put("feedback_screen_must", feedbackScreenMust);
      this.arguments.put("feedback_contact_must", feedbackContactMust);
    }

    @NonNull
    public FeedbackFragmentArgs build() {
      FeedbackFragmentArgs result = new FeedbackFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFeedbackContent(boolean feedbackContent) {
      // Overwrites the stored value and returns this, so setter calls can be chained before build.
      this.arguments.put("feedback_content", feedbackContent);
      return this;
    }

    @NonNull
    public Builder setFeedbackScreenMust(boolean feedbackScreenMust) {
      this.arguments.put("feedback_screen_must", feedbackScreenMust);
      return this;
    }

    @NonNull
    public Builder setFeedbackContactMust(boolean feedbackContactMust) {
      this.arguments.put("feedback_contact_must", feedbackContactMust);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackContent() {
      return (boolean) arguments.get("feedback_content");
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackScreenMust() {
      return (boolean) arguments.get("feedback_screen_must");
    }

    @SuppressWarnings("unchecked")
    public boolean getFeedbackContactMust() {
      return (boolean) arguments.get("feedback_contact_must");
    }
  }
}
