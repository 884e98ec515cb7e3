/*
 * Offers one navigation step, from the withdrawal confirmation screen to the withdrawal record
 * screen, carrying only its action id and no arguments; the private constructor leaves the class a
 * holder for that static factory.
 */
package com.valsalor.live.ui.mine.wallet;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.R;

/**
 * Navigation actions from the wallet withdrawal confirm screen.
 */
public class ConfirmWalletWithdrawalFragmentDirections {
  private ConfirmWalletWithdrawalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConfirmWalletWithdrawalFragmentToWalletWithdrawalRecordFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmWalletWithdrawalFragment_to_walletWithdrawalRecordFragment);
  }
}
