/*
 * Maps layout resource ids and view tags to data binding classes for seven layouts. getDataBinder
 * turns a layout id into a local index from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the tag string expected for that layout and builds the
 * matching binding. getLayoutId goes the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, so the two tables must list the same layouts and tag strings.
 * collectDependencies supplies two further mappers from libraries.
 */
package com.valsalor.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsalor.live.databinding.ActivityFeedbackBindingImpl;
import com.valsalor.live.databinding.ActivityGroupStreamBindingImpl;
import com.valsalor.live.databinding.ActivityLiveEndBindingImpl;
import com.valsalor.live.databinding.ActivityPeopleIndexBindingImpl;
import com.valsalor.live.databinding.ActivityRanksBindingImpl;
import com.valsalor.live.databinding.ActivitySettingLiveBindingImpl;
import com.valsalor.live.databinding.ActivityWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYGROUPSTREAM = 2;

  private static final int LAYOUT_ACTIVITYLIVEEND = 3;

  private static final int LAYOUT_ACTIVITYPEOPLEINDEX = 4;

  private static final int LAYOUT_ACTIVITYRANKS = 5;

  private static final int LAYOUT_ACTIVITYSETTINGLIVE = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  /**
   * Keys are R.layout ids and values are the local LAYOUT_ constants. SparseIntArray.get returns 0
   * for a missing key, which is why the constants start at 1 and 0 means the layout is not handled
   * here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valsalor.live.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valsalor.live.R.layout.activity_group_stream, LAYOUT_ACTIVITYGROUPSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valsalor.live.R.layout.activity_live_end, LAYOUT_ACTIVITYLIVEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valsalor.live.R.layout.activity_people_index, LAYOUT_ACTIVITYPEOPLEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valsalor.live.R.layout.activity_ranks, LAYOUT_ACTIVITYRANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valsalor.live.R.layout.activity_setting_live, LAYOUT_ACTIVITYSETTINGLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valsalor.live.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_ranks yields 5, while a layout id absent from the table
    // yields 0 and ends at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the root view is read; once the layout id is recognised, a missing tag is
      // an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // The tag must equal the exact string for this layout, including the _0 suffix; any
          // other tag, such as one from a different layout, throws IllegalArgumentException naming
          // the received tag.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPSTREAM: {
          if ("layout/activity_group_stream_0".equals(tag)) {
            return new ActivityGroupStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEEND: {
          if ("layout/activity_live_end_0".equals(tag)) {
            return new ActivityLiveEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEOPLEINDEX: {
          if ("layout/activity_people_index_0".equals(tag)) {
            return new ActivityPeopleIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_people_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANKS: {
          if ("layout/activity_ranks_0".equals(tag)) {
            return new ActivityRanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLIVE: {
          if ("layout/activity_setting_live_0".equals(tag)) {
            return new ActivitySettingLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, because every index from 1 to 7 either returns a
    // binding or throws.
    return null;
  }

  /**
   * Returns null for a null or empty array, and for a known layout only checks that the first view
   * has a tag, throwing when it has none; every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: the tag "layout/activity_feedback_0" gives
   * R.layout.activity_feedback, while a null tag or one missing from the table gives 0, the same
   * value INTERNAL_LAYOUT_ID_LOOKUP uses for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its map is built on the first call that
    // touches it rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0, matching BR._all, has a name; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding the base adapters mapper first and the com.chad.library
   * mapper second.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table, initialised on first use, with a single entry for BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table whose seven keys are the same strings getDataBinder compares against, one
   * per entry of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_feedback_0", com.valsalor.live.R.layout.activity_feedback);
      sKeys.put("layout/activity_group_stream_0", com.valsalor.live.R.layout.activity_group_stream);
      sKeys.put("layout/activity_live_end_0", com.valsalor.live.R.layout.activity_live_end);
      sKeys.put("layout/activity_people_index_0", com.valsalor.live.R.layout.activity_people_index);
      sKeys.put("layout/activity_ranks_0", com.valsalor.live.R.layout.activity_ranks);
      sKeys.put("layout/activity_setting_live_0", com.valsalor.live.R.layout.activity_setting_live);
      sKeys.put("layout/activity_web_view_0", com.valsalor.live.R.layout.activity_web_view);
    }
  }
}
