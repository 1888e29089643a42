/*
 * Shows the subscription screen with two plans, keeps one plan view selected, and starts billing
 * for the selected one. Prices come from the shared MyApp.processList. While its SKU cache is
 * empty, the screen shows the prices last saved in preferences (or built-in defaults) and starts a
 * load through PremiumLoadCallback. Once the cache is filled, prices are read from the cached
 * SkuInfo, the yearly saving is computed, and all three strings are saved back for later. Text
 * changes are posted to a main-looper handler that onDestroy clears, and plan 1 maps to
 * skuIds.get(0) while plan 2 maps to skuIds.get(1).
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.PriceDetails;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityPremiumBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import h.d.utils.MessageHelper;
import lib.billing.core.IapHelper;
import app.settings.SettingsHelper;
import billing.sku.SkuInfo;
import lib.billing.core.listener.PurchaseListener;
import app.ads.helper.SubscriptionSkus;
import app.ui.listeners.PremiumLoadCallback;
import app.ui.listeners.PremiumTextUpdater;
import app.util.TouchScaleListener;
import com.app.sdk.common.util.ActivityHelper;

import java.util.List;
import java.util.Map;

public class PremiumActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Runs the PremiumTextUpdater posted by updatePrices on the main thread; onDestroy empties it
     * so no queued update runs after the activity is gone.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public ViewBinding createBinding() {
        // Inflates the layout without a parent, then checks each required child in turn; a view is
        // only bound if every lookup succeeds.
        View view = getLayoutInflater().inflate(2131558444, null, false);
        // Id of the view being looked up; reported if the layout lacks it.
        int id = R.id.btn_back;
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the throw below with id still holding the id that failed.
        missingId:
        {
            ImageView btnBack = view.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = 2131362274;
            ImageView imageView1 = view.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }
            id = 2131362275;
            ImageView imageView2 = view.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }
            id = 2131362276;
            ImageView imageView3 = view.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }
            id = 2131362341;
            ImageView imageView4 = view.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }
            id = 2131362659;
            TextView textView1 = view.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.fr_monthly;
            View frMonthly = view.findViewById(id);
            if (frMonthly == null) {
                break missingId;
            }
            id = 2131362774;
            ImageView imageView5 = view.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }
            id = 2131362775;
            ImageView imageView6 = view.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }
            id = 2131362776;
            TextView textView2 = view.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.tv_restore;
            TextView tvRestore = view.findViewById(id);
            if (tvRestore == null) {
                break missingId;
            }
            id = 2131362897;
            Space space1 = view.findViewById(id);
            if (space1 == null) {
                break missingId;
            }
            id = 2131362898;
            Space space2 = view.findViewById(id);
            if (space2 == null) {
                break missingId;
            }
            id = 2131362899;
            Space space3 = view.findViewById(id);
            if (space3 == null) {
                break missingId;
            }
            id = 2131362900;
            Space space4 = view.findViewById(id);
            if (space4 == null) {
                break missingId;
            }
            id = R.id.lay_action;
            TextView layAction = view.findViewById(id);
            if (layAction == null) {
                break missingId;
            }
            id = 2131363027;
            TextView textView3 = view.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            id = 2131363028;
            TextView textView4 = view.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }
            id = 2131363029;
            TextView textView5 = view.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }
            id = 2131363062;
            TextView textView6 = view.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }
            id = 2131363106;
            TextView textView7 = view.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }
            id = 2131363114;
            TextView textView8 = view.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }
            id = 2131363240;
            TextView textView9 = view.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }
            id = R.id.fr_yearly;
            View frYearly = view.findViewById(id);
            if (frYearly == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, and the argument order must match the binding
            // constructor's parameter order exactly.
            return new ActivityPremiumBinding((ConstraintLayout) view,
                    btnBack, imageView1, imageView2, imageView3, imageView4,
                    textView1, frMonthly, imageView5, imageView6, textView2,
                    tvRestore, space1, space2, space3, space4,
                    layAction, textView3, textView4, textView5, textView6,
                    textView7, textView8, textView9, frYearly);
        }
        // Reached only through a break, so the message names the first child the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActivityHelper.setupActivity(this);
        ((ActivityPremiumBinding) binding).d.setSelected(true);
        // Makes plan 1 the default and clears plan 2, so the action button always has a plan to
        // buy on first tap.
        selectPlan(1);
        // Details are fetched only when nothing is cached yet; on later visits the cache from an
        // earlier load is reused.
        if (MyApp.processList.skuDetailsCache.size() == 0) {
            loadSkuDetails(new PremiumLoadCallback(this));
        }

        TouchScaleListener.setTouchScale(
                ((ActivityPremiumBinding) binding).f,
                ((ActivityPremiumBinding) binding).e
        );

        ((ActivityPremiumBinding) binding).b.setOnClickListener(this);
        ((ActivityPremiumBinding) binding).d.setOnClickListener(this);
        ((ActivityPremiumBinding) binding).i.setOnClickListener(this);
        ((ActivityPremiumBinding) binding).f.setOnClickListener(this);
        ((ActivityPremiumBinding) binding).e.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, so one listener serves the back, both plan, action and restore
        // views.
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.fr_monthly) {
            selectPlan(1);
        } else if (id == R.id.fr_yearly) {
            selectPlan(2);
        } else if (id == R.id.lay_action) {
            SubscriptionSkus processList = MyApp.processList;
            // With an empty cache the action tap retries the load instead of buying; the user must
            // tap again after details arrive.
            if (processList.skuDetailsCache.size() == 0) {
                loadSkuDetails(new PremiumLoadCallback(this));
            } else if (((ActivityPremiumBinding) binding).d.isSelected()) {
                purchase(processList.skuDetailsCache.get(processList.skuIds.get(0)));
            } else if (((ActivityPremiumBinding) binding).i.isSelected()) {
                purchase(processList.skuDetailsCache.get(processList.skuIds.get(1)));
            }
        } else if (id == R.id.tv_restore) {
            IapHelper iAPHelper = SettingsHelper.getInstance().billing;
            // The billing helper is asked to start only when billing is enabled and its state is
            // not yet ready; otherwise the tap does nothing.
            if (iAPHelper.enabled && !iAPHelper.billingState.ready) {
                iAPHelper.startPurchase();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including any
        // queued price update.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prices are recomputed on every resume, so details that finished loading while the screen
        // was hidden show up on return.
        updatePrices();
    }

    /**
     * Launches one purchase flow per key in priceMap, passing the SKU and that key. The listener
     * ignores both callbacks, so this screen takes no action when a purchase ends, and any
     * exception is printed and swallowed.
     */
    public final void purchase(SkuInfo p) {
        try {
            for (Map.Entry<String, List<PriceDetails>> entry : p.priceMap.entrySet()) {
                SettingsHelper.getInstance().launchPurchase(
                        this, p.sku, entry.getKey(),
                        new PurchaseListener() {
                            @Override
                            public void onPurchasesUpdatedStart() { }

                            @Override
                            public void onPurchasesUpdatedEnd(boolean success, Purchase purchase) { }
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the monthly price, yearly price and discount text from the cache if possible, else
     * from preferences with "$3.99", "$29.99" and "30%" as defaults, then posts them for display.
     */
    public final void updatePrices() {
        SubscriptionSkus processList = MyApp.processList;
        String item;
        String item2;
        String discount;
        if (processList.skuDetailsCache.size() == 0) {
            item = DateHelper.getStringPref(this, processList.skuIds.get(0), "$3.99");
            item2 = DateHelper.getStringPref(this, processList.skuIds.get(1), "$29.99");
            discount = DateHelper.getStringPref(this, "DISCOUNT_PERCENT", "30%");
        } else {
            SkuInfo skuPlan = processList.skuDetailsCache.get(processList.skuIds.get(0));
            SkuInfo skuPlan2 = processList.skuDetailsCache.get(processList.skuIds.get(1));
            item = "";
            item2 = "";
            // -1 marks "no amount found", which the check below uses to fall back to saved prices.
            long second = -1L, first = -1L;
            if (skuPlan != null) {
                // The nested loops overwrite on each step, so only the last PriceDetails of the
                // last entry supplies the price string and micros.
                for (Map.Entry<String, List<PriceDetails>> entry : skuPlan.priceMap.entrySet()) {
                    for (PriceDetails priceDetail : entry.getValue()) {
                        item = priceDetail.price;
                        first = priceDetail.amountMicros;
                    }
                }
            }
            if (skuPlan2 != null) {
                for (Map.Entry<String, List<PriceDetails>> entry2 : skuPlan2.priceMap.entrySet()) {
                    for (PriceDetails priceDetail2 : entry2.getValue()) {
                        item2 = priceDetail2.price;
                        second = priceDetail2.amountMicros;
                    }
                }
            }
            // A discount is computed only when both price strings are non-empty and both amounts
            // were found; otherwise saved or default values are used.
            if (!TextUtils.isEmpty(item) && !TextUtils.isEmpty(item2) && first != -1 && second != -1) {
                // Saving of the yearly plan against twelve monthly payments, rounded to a whole percent.
                long j = 12 * first;

                // Example: first = 3,990,000 and second = 29,990,000 micros give j = 47,880,000
                // and (j - second) * 100 / j = 1,789,000,000 / 47,880,000 = 37 after integer
                // division.
                int i = (int) (((j - second) * 100) / j);
                float f = (j - second) * 100 * 1.0f / j;
                float f2 = i;
                // The float result is compared with its truncated int to round half up: 37.36
                // gives "37%", while 37.5 or more would give "38%".
                if (f - f2 < 0.5d) {
                    discount = MessageHelper.concatIntString(i, "%");
                } else {
                    discount = (i + 1) + "%";
                }
                // Stored under the SKU ids and "DISCOUNT_PERCENT", the keys read back when the
                // cache is empty; commit writes synchronously before the next read.
                DateHelper.getPrefsEditor(this).putString(processList.skuIds.get(0), item).commit();
                DateHelper.getPrefsEditor(this).putString(processList.skuIds.get(1), item2).commit();
                DateHelper.getPrefsEditor(this).putString("DISCOUNT_PERCENT", discount).commit();

            } else {
                item = DateHelper.getStringPref(this, processList.skuIds.get(0), "$3.99");
                item2 = DateHelper.getStringPref(this, processList.skuIds.get(1), "$29.99");
                discount = DateHelper.getStringPref(this, "DISCOUNT_PERCENT", "30%");
            }
        }
        // Display happens through the handler so the views are only touched on the main thread.
        handler.post(new PremiumTextUpdater(this, item, item2, discount));
    }

    /**
     * Only 1 and 2 are handled; any other value leaves both selection states as they are.
     */
    public final void selectPlan(int i) {
        if (i == 1) {
            ((ActivityPremiumBinding) binding).d.setSelected(true);
            ((ActivityPremiumBinding) binding).i.setSelected(false);
        } else if (i == 2) {
            ((ActivityPremiumBinding) binding).i.setSelected(true);
            ((ActivityPremiumBinding) binding).d.setSelected(false);
        }
    }
}
