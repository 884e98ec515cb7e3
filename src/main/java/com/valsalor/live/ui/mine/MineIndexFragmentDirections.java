/*
 * Supplies the actions from the own profile screen to its edit-info, album and video management
 * destinations. Each call returns a new ActionOnlyNavDirections wrapping one action id from R.id,
 * ready for NavController.navigate.
 */
package com.valsalor.live.ui.mine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.R;

/**
 * Navigation actions from the own profile screen; none carries arguments.
 */
public class MineIndexFragmentDirections {
  /**
   * Static access only.
   */
  private MineIndexFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineIndexFragmentToEditInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineIndexFragment_to_editInfoFragment);
  }

  @NonNull
  public static NavDirections actionMineIndexFragmentToAlbumManageFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineIndexFragment_to_albumManageFragment);
  }

  @NonNull
  public static NavDirections actionMineIndexFragmentToVideoManageFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineIndexFragment_to_videoManageFragment);
  }
}
