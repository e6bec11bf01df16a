/*
 * Connection-state listener for a billing client. The constructor null-checks config and the utils
 * provider but keeps only the provider; the config and the client are not stored.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.yandex.metrica.impl.ob.i;
import com.yandex.metrica.impl.ob.j_2;

import java.util.LinkedHashSet;

import intrinsics.Strings;

public final class BillingStateListener implements BillingClientStateListener {

  public final j_2 utilsProvider;

  public BillingStateListener(i config, BillingClient billingClient, j_2 utilsProvider) {
    Strings.checkNotNullParameter(config, "config");
    Strings.checkNotNullParameter(utilsProvider, "utilsProvider");
    // These objects are created but not kept.
    new Handler(Looper.getMainLooper());
    // Nothing refers to these afterwards.
    new LinkedHashSet<>();

    this.utilsProvider = utilsProvider;
  }

}
