// Stand-in for Play Billing's PurchasesUpdatedListener (see BillingClient): the outcome of a purchase sheet.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
