/*
 * Gives typed access to the views of the fragment_confirm_wallet_withdrawal layout. That layout
 * has several text inputs, a radio button, text labels, an info image, a commit button and an
 * included white toolbar. inflate creates the tree, optionally adds it to a parent, and always
 * finishes through bind. bind looks up each required view in a fixed order and stops at the first
 * one that is absent, throwing with its resource name. The included toolbar gets its own nested
 * binding, which this one exposes as a field. Because the constructor is private and called only
 * from bind, a returned instance always has every reference filled in.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsalor.live.R;

public final class FragmentConfirmWalletWithdrawalBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts to ConstraintLayout, so a differently typed root makes
   * bind throw a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final EditText etConfirmationAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etReceivingAccount;

  @NonNull
  public final EditText etWithdrawalAmount;

  @NonNull
  public final EditText etWithdrawalIfsc;

  /**
   * A nested binding rather than a view. Its own fields reach the views inside the included
   * toolbar layout, and its getRoot returns the view found under include_toolbar.
   */
  @NonNull
  public final CommonToolbarWhiteBinding includeToolbar;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final AppCompatRadioButton rdPay;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointIncome;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTopWithdrawal;

  /**
   * Stores the references exactly as bind found them, with no checks of its own. Only bind calls
   * it, so adding a view means changing the fields, these parameters and bind together.
   */
  private FragmentConfirmWalletWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCommit, @NonNull EditText etConfirmationAccount,
      @NonNull EditText etName, @NonNull EditText etReceivingAccount,
      @NonNull EditText etWithdrawalAmount, @NonNull EditText etWithdrawalIfsc,
      @NonNull CommonToolbarWhiteBinding includeToolbar, @NonNull ImageView ivInfo,
      @NonNull AppCompatRadioButton rdPay, @NonNull TextView tvPoint,
      @NonNull TextView tvPointIncome, @NonNull TextView tvRule,
      @NonNull TextView tvTopWithdrawal) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etConfirmationAccount = etConfirmationAccount;
    this.etName = etName;
    this.etReceivingAccount = etReceivingAccount;
    this.etWithdrawalAmount = etWithdrawalAmount;
    this.etWithdrawalIfsc = etWithdrawalIfsc;
    this.includeToolbar = includeToolbar;
    this.ivInfo = ivInfo;
    this.rdPay = rdPay;
    this.tvPoint = tvPoint;
    this.tvPointIncome = tvPointIncome;
    this.tvRule = tvRule;
    this.tvTopWithdrawal = tvTopWithdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while this method controls the attaching itself.
    View root = inflater.inflate(R.layout.fragment_confirm_wallet_withdrawal, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmWalletWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, jumping past the return to the throw. id is left
    // holding the id that failed.
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right view. Only
      // the first missing view, in this order, is named.
      id = R.id.btn_commit;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_confirmation_account;
      EditText etConfirmationAccount = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmationAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_receiving_account;
      EditText etReceivingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etReceivingAccount == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_amount;
      EditText etWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_ifsc;
      EditText etWithdrawalIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalIfsc == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root is needed here. Its inner
      // views are resolved by the nested binding.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, that failure comes from
      // CommonToolbarWhiteBinding.bind and not from the missingId path below.
      CommonToolbarWhiteBinding binding_includeToolbar = CommonToolbarWhiteBinding.bind(includeToolbar);

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rd_pay;
      AppCompatRadioButton rdPay = ViewBindings.findChildViewById(rootView, id);
      if (rdPay == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_income;
      TextView tvPointIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvPointIncome == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_top_withdrawal;
      TextView tvTopWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvTopWithdrawal == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so no field of the result is null.
      return new FragmentConfirmWalletWithdrawalBinding((ConstraintLayout) rootView, btnCommit,
          etConfirmationAccount, etName, etReceivingAccount, etWithdrawalAmount, etWithdrawalIfsc,
          binding_includeToolbar, ivInfo, rdPay, tvPoint, tvPointIncome, tvRule, tvTopWithdrawal);
    }
    // getResourceName turns the numeric id into its package:type/name string, for a message that
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
