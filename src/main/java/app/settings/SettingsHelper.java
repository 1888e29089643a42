package app.settings;

import android.app.Activity;
import android.content.Context;

import com.billing.core.SkuProvider;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import lib.billing.core.IapHelper;
import lib.billing.core.listener.PurchaseListener;

/**
 * The premium / ad-free state of the app, built once by MyApp. It stays unpaid unless billing
 * proves a purchase: BillingPayManager keeps a VIP status only for a purchase whose signature
 * verifies against the validProcessor's key.
 */
public class SettingsHelper {
    public static SettingsHelper instance;

    public final Builder builder;
    public final Context context;
    public final IapHelper billing;

    public SettingsHelper(Builder builder, Context context) {
        this.builder = builder;
        this.context = context.getApplicationContext();
        this.billing = new IapHelper(this.context, new SkuProvider() {
            @Override
            public List<String> provideInappConsumableSkuList() {
                return null;
            }

            @Override
            public List<String> provideInappNonConsumableSkuList() {
                return null;
            }

            /** The builder's products are the subscription plans. */
            @Override
            public List<String> provideSubsSkuList() {
                return builder.processNames;
            }

            @Override
            public String providePrimaryKey() {
                return builder.validProcessor.primaryKey;
            }
        });
    }

    public static SettingsHelper getInstance() {
        return instance;
    }

    public boolean isPremium() {
        return billing.billingState.ready;
    }

    public boolean isAdFree() {
        return isPremium();
    }

    /** Ads are skipped once this is true. */
    public boolean isReady() {
        return isPremium();
    }

    /** Asks billing again what the user owns. */
    public void load() {
        billing.startPurchase();
    }

    public void launchPurchase(Activity activity, String sku, String key, PurchaseListener listener)
            throws JSONException {
        billing.launchPurchase(activity, sku, key, listener);
    }

    public static class Builder {
        /** The product ids that count as premium. */
        public ArrayList<String> processNames;
        public PrimaryKeyProcessor validProcessor;
        public ArrayList<String> primaryKeys;
        public ArrayList<Object> interceptors;
    }
}
