package lib.billing.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.billing.core.SkuProvider;
import com.billing.core.db.AugmentedSkuDetails;
import com.billing.pay.BillingPayManager;
import com.billing.pay.db.LocalBillingDb;
import com.billing.pay.db.PriceDetails;
import com.common.util.CollectionUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import billing.sku.SkuInfo;
import lib.billing.core.listener.PurchaseListener;
import store.callback.DataLoadCallback;

/**
 * Joins the app to BillingPayManager: builds it (billing client, local database, one billing
 * thread), connects it, and keeps billingState from its verified VIP status.
 */
public class IapHelper {

    /** One thread for all billing work, so products are stored before the purchases that need them. */
    private static final ExecutorService BILLING_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public final BillingPayManager manager;
    /** Whether there are plans to sell. */
    public final boolean enabled;
    public final BillingState billingState = new BillingState();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class BillingState {
        /** True while billing holds a verified subscription; read again after each billing task. */
        public volatile boolean ready;
    }

    public IapHelper(Context context, SkuProvider skuProvider) {
        manager = new BillingPayManager();
        BillingPayManager.instance = manager;
        manager.skuProvider = skuProvider;
        manager.executor = command -> BILLING_THREAD.execute(() -> {
            try {
                command.run();
            } finally {
                billingState.ready = manager.hasVipStatus();
            }
        });
        manager.localDb = Room.databaseBuilder(context, LocalBillingDb.class, "local_billing.db")
                .allowMainThreadQueries().build();
        manager.billingClient = BillingClient.newBuilder(context).setListener(manager).build();
        enabled = CollectionUtils.isNotEmpty(skuProvider.provideSubsSkuList());
        manager.executor.execute(manager::loadVipStatus);
        manager.startServiceConnection();
    }

    /** Asks billing again what the user owns (restore), connecting first when it is not connected. */
    public void startPurchase() {
        if (manager.billingClient.isReady()) {
            manager.queryPurchases();
        } else {
            manager.startServiceConnection();
        }
    }

    /** Loads the plans' details from billing; the callback gets SkuInfo items. */
    public void querySkuDetails(List<String> skus, DataLoadCallback callback) {
        manager.executor.execute(() -> manager.querySkuDetailsAsync("subs", skus, (success, details) -> {
            List<SkuInfo> plans = new ArrayList<>();
            if (success) {
                for (AugmentedSkuDetails goods : details) {
                    try {
                        plans.add(toSkuInfo(goods));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            mainHandler.post(() -> callback.onDataLoaded(success, plans));
        }, null));
    }

    /**
     * A Play Billing product has one price, kept under its billing period (e.g. P1M); that key
     * picks nothing more in launchPurchase.
     */
    private static SkuInfo toSkuInfo(AugmentedSkuDetails goods) throws JSONException {
        JSONObject json = new JSONObject(goods.originalJson);
        Map<String, List<PriceDetails>> priceMap = new HashMap<>();
        priceMap.put(String.valueOf(goods.subscriptionPeriod), Collections.singletonList(
                new PriceDetails(json.optString("price"), json.optLong("price_amount_micros"))));
        return new SkuInfo(goods.sku, priceMap);
    }

    /**
     * Launches the billing flow for a plan whose details billing has stored. Only a purchase that
     * BillingPayManager verifies reaches the listener's end.
     */
    public void launchPurchase(Activity activity, String sku, String key, PurchaseListener listener)
            throws JSONException {
        AugmentedSkuDetails goods = manager.localDb.augmentedSkuDetailsDao().getById(sku);
        if (goods == null || goods.originalJson == null) {
            return;
        }
        manager.launchBillingFlow(activity, goods, new BillingPayManager.PurchaseListener(sku) {
            private boolean success;

            @Override
            public void onPurchasesUpdatedStart() {
                listener.onPurchasesUpdatedStart();
            }

            @Override
            public void onPurchasesUpdatedEnd(boolean success) {
                this.success = success;
            }

            @Override
            public void onPurchasesUpdatedEndWithPurchase(Purchase purchase) {
                listener.onPurchasesUpdatedEnd(success, purchase);
            }
        });
    }
}
