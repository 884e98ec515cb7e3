/*
 * Two navigation steps from the wallet screen, one to gold detail and one to withdrawal
 * confirmation; each call returns a new ActionOnlyNavDirections holding only the action id and an
 * empty argument Bundle, for a NavController to follow.
 */
package com.valsalor.live.ui.mine.wallet;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valsalor.live.R;

/**
 * Navigation actions from the wallet screen.
 */
public class WalletFragmentDirections {
  private WalletFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWalletFragmentToGoldDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_walletFragment_to_goldDetailFragment);
  }

  @NonNull
  public static NavDirections actionWalletFragmentToConfirmWalletWithdrawalFragment() {
    return new ActionOnlyNavDirections(R.id.action_walletFragment_to_confirmWalletWithdrawalFragment);
  }
}
