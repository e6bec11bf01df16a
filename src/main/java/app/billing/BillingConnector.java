/*
 * Builds a Play Billing client and starts its connection each time the guarded task runs.
 * runGuarded gets the Android context from the ConfigProvider and registers a PurchasesHandler as
 * the purchase listener with pending purchases enabled. It then hands the new client, the config
 * and the provider to a BillingStateListener and starts the connection. Setup results arrive later
 * through that listener, not from this method.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.yandex.metrica.impl.ob.i;

import settings.ConfigProvider;

import tasks.GuardedTask;

import intrinsics.Strings;

public final class BillingConnector extends GuardedTask {

  public final ConfigProvider context;

  public final i config;

  public BillingConnector(ConfigProvider configProvider, i config) {
    context = configProvider;
    this.config = config;

  }

  @Override
  public final void runGuarded() {
    ConfigProvider context = this.context;
    i config = this.config;

    BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(ConfigProvider.getContext(context));
    PurchasesUpdatedListener purchasesUpdatedListener1 = (PurchasesUpdatedListener) new PurchasesHandler();
    BillingClient.Builder billingClientBuilder1 = billingClientBuilder.setListener(purchasesUpdatedListener1).enablePendingPurchases();


    BillingClient billingClient = billingClientBuilder1
            .build();
    // Fails here, before any listener exists, if build() returned null.
    Strings.checkNotNullExpressionValue(billingClient, "BillingClient\n          \u2026                 .build()");

    BillingClientStateListener billingClientStateListener = new BillingStateListener(config, billingClient, context);


    // Returns at once; the outcome is delivered later to the listener's callbacks.
    billingClient.startConnection(billingClientStateListener);

  }
}
