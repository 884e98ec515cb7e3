/*
 * Builds the single action from the edit-info screen to the country picker; it carries no
 * arguments, so its bundle is empty.
 */
package com.valsalor.live.ui.mine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.R;

/**
 * Navigation actions from the edit-info screen.
 */
public class EditInfoFragmentDirections {
  private EditInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditInfoFragmentToCountryPickerFragment() {
    return new ActionOnlyNavDirections(R.id.action_editInfoFragment_to_countryPickerFragment);
  }
}
