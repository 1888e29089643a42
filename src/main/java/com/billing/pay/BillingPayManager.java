/*
 * Runs Google Play in-app billing for the app: it connects the BillingClient, stores SKU details
 * in a local Room database, checks each purchase's RSA signature, then consumes or acknowledges it
 * and keeps a single subscription VIP record. Setup goes startServiceConnection, then
 * onBillingSetupFinished, which starts querySkuDetailsAsync and queryPurchases. A purchase goes
 * launchBillingFlow (which stores the waiting listener), then onPurchasesUpdated, then
 * processPurchases. The consume and acknowledge callbacks finish in notifyPurchaseResult, which
 * reports on the main thread. The methods share listener, purchaseInProgress and vipStatus, and
 * billingClient, executor, localDb and skuProvider must be assigned before any of them does work.
 */
package com.billing.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.billing.core.SkuProvider;
import com.billing.core.db.AugmentedSkuDetails;
import com.billing.core.db.AugmentedSkuDetailsDao;
import com.billing.core.db.AugmentedSkuDetailsDao_Impl;
import com.billing.core.db.SubsSkuDetailsCallable;
import com.billing.core.db.VipStatus;
import com.billing.core.db.VipStatusDao_Impl;
import com.billing.core.listener.SkuDetailsCallback;
import com.billing.core.listener.SkuDetailsListener;
import com.billing.core.util.TimeHelper;
import com.billing.pay.db.LocalBillingDb;
import com.common.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;

/**
 * 本地控制支付
 * 查询购买情况,记录本地,方便查询
 */
public class BillingPayManager implements BillingClientStateListener, PurchasesUpdatedListener, LifecycleObserver {

    //初始化工具
    public SkuProvider skuProvider;
    /**
     * The client whose connection, feature checks, queries, consumes and acknowledgements every
     * method here goes through; a null client turns most methods into no-ops.
     */
    public BillingClient billingClient;
    /**
     * Runs database work and blocking billing calls off the billing callback thread; where a
     * method needs it and it is null, that step is skipped, except startServiceConnection, which
     * uses it unchecked.
     */
    public Executor executor;
    //本地持久化数据库
    public LocalBillingDb localDb;
    /**
     * The one purchase waiting for a result; set only by launchBillingFlow when the launch returns
     * 0, and cleared only by notifyPurchaseResult when a purchase with its sku finishes.
     */
    public PurchaseListener listener;
    //VIP状态
    public VipStatus vipStatus;

    //当前是否正在支付流程
    public boolean purchaseInProgress;

    /**
     * Shared instance created lazily by getInstance; the constructor assigns nothing, so all
     * collaborators start null.
     */
    public static BillingPayManager instance;

    /**
     * Uses a null check, then a lock on the class, then a second check, so at most one manager is
     * built even when threads race on the first call.
     */
    public static BillingPayManager getInstance() {
        if (instance == null) {
            synchronized (BillingPayManager.class) {
                if (instance == null) {
                    instance = new BillingPayManager();
                }
            }
        }
        return instance;
    }

    /*
    ********************************************************************************
    * 生命周期
    *******************************************************************************/
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // The client may never have been assigned, so only a non-null client is closed.
        if (billingClient != null) {
            //结束与结算服务的连接
            // A closed client can't be reused: startServiceConnection then refuses to reconnect it.
            billingClient.endConnection();
        }
        // Unregisters from the owner so this observer gets no further lifecycle events after
        // destroy.
        owner.getLifecycle().removeObserver(this);
    }

    /*
    ********************************************************************************
    * 初始化方法,query方法,Override方法
    *******************************************************************************/
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Both are needed below to build the SKU lists and run queries; without them setup
        // finishes silently.
        if (billingClient == null || skuProvider == null) {
            return;
        }
        // 0 is BillingResponseCode.OK; on any other setup result nothing is queried and no retry
        // starts here.
        if (billingResult.getResponseCode() == 0) {
            //1.query sku
            ArrayList<String> skuList = new ArrayList<>();
            // Consumable and non-consumable in-app SKUs go into one "inapp" details request,
            // because the store looks them up by type, not by how they are later handled.
            if (CollectionUtils.isNotEmpty(skuProvider.provideInappConsumableSkuList())) {
                skuList.addAll(skuProvider.provideInappConsumableSkuList());
            }
            if (CollectionUtils.isNotEmpty(skuProvider.provideInappNonConsumableSkuList())) {
                skuList.addAll(skuProvider.provideInappNonConsumableSkuList());
            }
            // No request is sent for an empty list, so an app with only subscriptions makes only
            // the "subs" query.
            if (skuList.size() > 0) {
                querySkuDetailsAsync("inapp", skuList, null, null);
            }
            // isServiceReady returns true only when subscriptions are supported, and it may start
            // a reconnect on -1, so the subs details query is skipped on devices or connections
            // without subscription support.
            if (CollectionUtils.isNotEmpty(skuProvider.provideSubsSkuList()) && isServiceReady()) {
                querySkuDetailsAsync("subs", skuProvider.provideSubsSkuList(), null, null);
            }
            //2.query purchase[初始化成功后,获取当前支付的内容]
            queryPurchases();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Code 0 is handled only while a listener set by launchBillingFlow exists and no purchase
        // is in progress; otherwise the delivered list is dropped here. purchaseInProgress stays
        // true until notifyPurchaseResult sees a purchase whose getSku() equals listener.sku. Until
        // then, queryPurchases does nothing and further updates are ignored.
        switch (billingResult.getResponseCode()) {
            // 0 is OK, meaning the purchase flow returned purchases.
            case 0:
                // This gate drops the update unless a flow launched through launchBillingFlow is
                // still waiting and none is already being processed.
                if (listener == null || purchaseInProgress) {
                    break;
                }
                // The flag is raised before the executor work starts, so a second update or a
                // queryPurchases call in the meantime is refused.
                purchaseInProgress = true;
                listener.onPurchasesUpdatedStart();
                if (executor != null) {
                    executor.execute(() -> {
                        if (list != null) {
                            // isQuery is false, so processPurchases will not clear the VIP record
                            // or reset non-consumable SKUs just because this update holds none of
                            // them.
                            processPurchases(new HashSet<>(list), false);
                        }
                    });
                }
                break;
            // -1 is SERVICE_DISCONNECTED; the client is reconnected, and the waiting listener
            // stays set.
            case -1:
                startServiceConnection();
                break;
            // 7 is ITEM_ALREADY_OWNED; a full purchase query picks up the owned item so it can be
            // consumed or acknowledged.
            case 7:
                queryPurchases();
                break;
            // Cancellations and other errors do nothing here, so the listener set by
            // launchBillingFlow stays in place for the next update.
            default:
                break;
        }
    }

    //服务断开后重新连接,最多重试3次
    @Override
    public void onBillingServiceDisconnected() {
        // The count goes up after each reconnect attempt, so after three disconnect callbacks no
        // more reconnects start from here.
        if (retryCount < 3) {
            startServiceConnection();
            retryCount++;
        }
    }

    /*
    ********************************************************************************
    * 内部方法,工具方法,帮助方法
    *******************************************************************************/

    public final void processPurchases(HashSet<Purchase> purchaseResultSet, boolean isQuery) {
        // Every SKU list and the public key come from the provider, so without it no purchase can
        // be verified or sorted.
        if (skuProvider == null) {
            return;
        }
        String resultContent = "processPurchase called purchaseResultSet = " + purchaseResultSet;
        HashSet<Purchase> purchaseVerifyResultSet = new HashSet<>();
        for (Purchase purchase : purchaseResultSet) {
            // A missing purchaseState in the JSON reads as purchased (1), so it goes through
            // signature checking. Only a JSON state of 4 (pending, 2) skips verification.
            int reformattedPurchaseState = purchase.getPurchaseState();
            // Only purchases in state 1 (purchased) are verified and can go on; all other states
            // leave the verified set without changes.
            if (reformattedPurchaseState == 1) {
                boolean isVerifiedPurchase = false;
                // The key is expected as Base64 of an X.509 SubjectPublicKeyInfo RSA key, because
                // it is decoded and passed to X509EncodedKeySpec below.
                String base64PublicKey = skuProvider.providePrimaryKey();
                // An empty original JSON or signature leaves the purchase unverified. Any failure in
                // key parsing or signature checking is caught and also leaves it unverified.
                // Unverified purchases are dropped without being stored, consumed or acknowledged.
                if (!TextUtils.isEmpty(purchase.getOriginalJson()) && !TextUtils.isEmpty(purchase.getSignature())) {
                    PublicKey key = null;
                    try {
                        byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
                        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                        key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The signature is checked with SHA1withRSA over the bytes of the original
                        // JSON, so a purchase passes only if the key can verify that exact JSON
                        // string.
                        byte[] sig = Base64.decode(purchase.getSignature(), 0);
                        Signature signature = Signature.getInstance("SHA1withRSA");
                        signature.initVerify(key);
                        signature.update(purchase.getOriginalJson().getBytes());
                        if (signature.verify(sig)) {
                            isVerifiedPurchase = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                if (isVerifiedPurchase) {
                    purchaseVerifyResultSet.add(purchase);
                }
            } else { //purchase is invalid
                int purchaseStateOutput = purchase.getPurchaseState();
                if (purchaseStateOutput == 2) {
                    purchase.getSku();
                }
            }
        }
        List<Purchase> consumablePurchases = new ArrayList<>();
        List<Purchase> subNonConsumablePurchases = new ArrayList<>();
        List<Purchase> inAppNonConsumablePurchases = new ArrayList<>();
        //再次过滤,支付成功的再次分类
        for (Purchase purchase : purchaseVerifyResultSet) {
            //过滤无效数据
            if (TextUtils.isEmpty(purchase.getSku()))
                continue;
            // The lists are checked in a fixed order: consumable first, then subscription, then
            // in-app non-consumable. A SKU in more than one list goes into the first matching
            // group, and a SKU in none is stored below but never consumed or acknowledged.
            if (CollectionUtils.isNotEmpty(skuProvider.provideInappConsumableSkuList()) && skuProvider.provideInappConsumableSkuList().contains(purchase.getSku())) {
                consumablePurchases.add(purchase);
            } else if (CollectionUtils.isNotEmpty(skuProvider.provideSubsSkuList()) && skuProvider.provideSubsSkuList().contains(purchase.getSku())) {
                subNonConsumablePurchases.add(purchase);
            } else if (CollectionUtils.isNotEmpty(skuProvider.provideInappNonConsumableSkuList()) && skuProvider.provideInappNonConsumableSkuList().contains(purchase.getSku())) {
                inAppNonConsumablePurchases.add(purchase);
            }
        }
        //VIP过期记录
        if (CollectionUtils.isNotEmpty(skuProvider.provideSubsSkuList()) && subNonConsumablePurchases.size() == 0 && isQuery) {
            if (localDb != null) {
                localDb.vipStatusDao().deleteAll();
                vipStatus = null;
            }
        }

        // On a full query with no in-app non-consumable purchases, every such SKU is set back to
        // true with update, the same value the consume path writes after a successful consume.
        if (CollectionUtils.isNotEmpty(skuProvider.provideInappNonConsumableSkuList()) && inAppNonConsumablePurchases.size() == 0 && isQuery) {
            if (localDb != null) {
                for (String sku : skuProvider.provideInappNonConsumableSkuList()) {
                    localDb.augmentedSkuDetailsDao().update(sku, true);
                }
            }
        }
        // This comes after the two reset steps, so a full query that finds no verified purchases
        // still clears lapsed state before it returns.
        if (purchaseVerifyResultSet.size() == 0) {
            return;
        }
        String consumablesContent = "processPurchases consumables content  " + consumablePurchases;
        String subsContent = "processPurchases sub_nonConsumables content  " + subNonConsumablePurchases;
        String inAppContent = "processPurchases inApp_nonConsumables content  " + inAppNonConsumablePurchases;
        //保存所有有效的购买数据,方便后续的查询
        Purchase[] array = new Purchase[purchaseVerifyResultSet.size()];
        purchaseVerifyResultSet.toArray(array);
        if (localDb != null) {
            // Every verified purchase is stored before consume or acknowledge starts. Each row is
            // deleted only after success, so a failed request leaves the row behind.
            localDb.purchaseDao().insert(array);
        }
        //消耗存储在本地的未消耗数据
        if (localDb != null && billingClient != null) {
            for (Purchase purchase : consumablePurchases) {
                String logContent = "handleConsumablePurchasesAsync foreach it is " + purchase;
                // The SKU is set to false before the consume request and set back to true only
                // when the consume succeeds.
                localDb.augmentedSkuDetailsDao().update(purchase.getSku(), false);
                String purchaseToken = purchase.getPurchaseToken();
                // A missing token aborts the whole method with an exception, and later purchases
                // in this batch are left unprocessed.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                // This local named listener hides the field only inside the loop;
                // notifyPurchaseResult still reads the field.
                final ConsumeResponseListener listener = (billingResult, outToken) -> {
                    if (billingResult.getResponseCode() == 0) {
                        if (executor == null) {
                            return;
                        }
                        // The database work after a successful consume runs on the executor, not
                        // on the billing callback thread.
                        executor.execute(() -> {
                            if (localDb != null) {
                                localDb.augmentedSkuDetailsDao().update(purchase.getSku(), true);
                                notifyPurchaseResult(purchase, true, false);
                                // The row is deleted after the result is reported, so it goes away
                                // only once the consume has succeeded.
                                localDb.purchaseDao().delete(purchase);
                            }
                        });

                    } else notifyPurchaseResult(purchase, false, false);
                };
                //发起消耗请求,未连接或请求未能提交时直接回调结果
                billingClient.consumeAsync(params, listener);
            }
        }
        //订阅数据与付费数据的处理
        List<Purchase> purchases = new ArrayList<>();
        // Subscriptions and in-app non-consumables are both acknowledged and not consumed, so they
        // share one loop. Subscriptions come first in the list.
        if (CollectionUtils.isNotEmpty(subNonConsumablePurchases)) {
            purchases.addAll(subNonConsumablePurchases);
        }
        if (CollectionUtils.isNotEmpty(inAppNonConsumablePurchases)) {
            purchases.addAll(inAppNonConsumablePurchases);
        }
        if (billingClient != null) {
            for (Purchase purchase : purchases) {
                String logContent = "acknowledgeNonConsumablePurchasesAsync foreach it is " + purchase;
                String purchaseToken = purchase.getPurchaseToken();
                // As in the consume loop, a missing token throws and stops the rest of the batch.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgePurchase = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                AcknowledgePurchaseResponseListener listener = billingResult -> {
                    if (billingResult.getResponseCode() == 0) {
                        if (executor == null) {
                            return;
                        }
                        executor.execute(() -> {
                            if (localDb != null && skuProvider != null) {
                                AugmentedSkuDetailsDao localGoodsDao = localDb.augmentedSkuDetailsDao();
                                // Marks the bought SKU false and returns its stored details, whose
                                // subscriptionPeriod gives the VIP length below.
                                AugmentedSkuDetails localGoods = localGoodsDao.update(purchase.getSku(), false);
                                // Only subscriptions change VIP state; an acknowledged in-app
                                // non-consumable goes straight to the result report.
                                if (CollectionUtils.isNotEmpty(skuProvider.provideSubsSkuList()) && skuProvider.provideSubsSkuList().contains(purchase.getSku())) {
                                    for (String sku : skuProvider.provideSubsSkuList()) {
                                        // Every other subscription SKU is set back to true, so
                                        // only the newly bought one stays false.
                                        if (!sku.equals(purchase.getSku())) {
                                            localDb.augmentedSkuDetailsDao().update(sku, true);
                                        }
                                    }//不管是不是查询,只要查询到,就需要清除之前的所有订阅
                                    localDb.vipStatusDao().deleteAll();//更新VIP信息
                                    String period = localGoods.subscriptionPeriod;
                                    long startTime = purchase.getPurchaseTime();
                                    // Switching on a null String would throw NullPointerException,
                                    // so a missing period becomes "", which matches no case.
                                    if (TextUtils.isEmpty(period)) {
                                        period = "";
                                    }
                                    long validTime = 0;
                                    // ISO 8601 period codes. For example, P1W gives 7 × 86,400,000
                                    // = 604,800,000 ms, so a purchaseTime of 1,000,000 ends at
                                    // 605,800,000. P1M counts 30 days and P1Y counts 365 days. Any
                                    // other code leaves validTime at 0, so the end time equals the
                                    // purchase time.
                                    switch (period) {
                                        case "P1W": {//一周
                                            validTime = 7L * 24 * 60 * 60 * 1000;
                                            break;
                                        }
                                        case "P1M": {//一个月
                                            validTime = 30L * 24 * 60 * 60 * 1000;
                                            break;
                                        }
                                        case "P1Y": {//一年
                                            validTime = 365L * 24 * 60 * 60 * 1000;
                                            break;
                                        }
                                    }
                                    long endTime = startTime + validTime;
                                    vipStatus = new VipStatus(purchase.getSku(),
                                            purchase.getPurchaseToken(),
                                            purchase.getPurchaseTime(),
                                            endTime);
                                    // An empty SKU skips the write, so the table stays empty after
                                    // deleteAll while the field still holds this record.
                                    if (!TextUtils.isEmpty(vipStatus.sku)) {
                                        //在事务中写入新的VIP状态
                                        VipStatusDao_Impl vipStatusDao = (VipStatusDao_Impl) localDb.vipStatusDao();
                                        VipStatus currentStatus = vipStatus;
                                        // Reaches into the generated DAO to insert in an explicit
                                        // Room transaction. endTransaction in finally rolls back
                                        // the insert if it throws before setTransactionSuccessful.
                                        vipStatusDao.db.assertNotSuspendingTransaction();
                                        vipStatusDao.db.beginTransaction();
                                        try {
                                            vipStatusDao.insertionAdapter.insert(currentStatus);
                                            vipStatusDao.db.setTransactionSuccessful();
                                        } finally {
                                            vipStatusDao.db.endTransaction();
                                        }
                                    }
                                }
                                // Success is reported before the stored purchase row is deleted.
                                notifyPurchaseResult(purchase, true, true);
                                localDb.purchaseDao().delete(purchase);
                            }
                        });
                    } else notifyPurchaseResult(purchase, false, true);
                };
                //发起确认请求,未连接、token无效或不支持时直接回调结果
                billingClient.acknowledgePurchase(acknowledgePurchase, listener);
            }
        }
    }

    /**
     * 异步获取详细信息的方法
     * 获取的方式可以自己处理,成功之后保存到本地数据库
     *
     * @param skuType  subs or inApp
     * @param skuList  sku集合
     * @param listener detail获取成功后成功失败结果
     */
    public final synchronized void querySkuDetailsAsync(final String skuType, final List<String> skuList, SkuDetailsListener listener, SkuDetailsCallback fallbackListener) {
        // Without a client no request is made, and neither listener is ever called.
        if (billingClient == null) {
            return;
        }
        String logContent = "start querySkuDetailsAsync " + skuType + " skuList = " + skuList;

        // The caller's list is copied, so later changes to it do not affect the request; a null
        // list throws NullPointerException here, before the type check.
        final ArrayList<String> skuNewList = new ArrayList<>(skuList);
        if (skuType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuNewList).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetails) -> {
            // On success the results reach the listeners on the executor thread, after every
            // detail row is written. Failures and empty results reach them straight from the
            // billing callback.
            if (billingResult.getResponseCode() == 0) {
                if (CollectionUtils.isNotEmpty(skuDetails)) {
                    // With no executor, a successful non-empty response reaches neither listener.
                    if (executor == null) {
                        return;
                    }
                    executor.execute(() -> {
                        if (localDb != null) {
                            ArrayList<AugmentedSkuDetails> results = new ArrayList<>();
                            for (SkuDetails skuDetail : skuDetails) {
                                String goodsContent = "query skuDetails success = " + skuDetail;
                                AugmentedSkuDetailsDao localGoodsDao = localDb.augmentedSkuDetailsDao();
                                // Each SkuDetails is turned into a stored row by the DAO, and the
                                // returned row, not the raw detail, is what the listeners get.
                                AugmentedSkuDetails goods = localGoodsDao.insert(skuDetail);
                                results.add(goods);
                            }
                            // Both listeners get the same result; either one may be null.
                            if (listener != null) {
                                listener.queryDetail(true, results);
                            }
                            if (fallbackListener != null) {
                                fallbackListener.queryDetail(true, results);
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.queryDetail(false, null);
                    }
                    if (fallbackListener != null) {
                        fallbackListener.queryDetail(false, null);
                    }
                }
            } else {
                if (listener != null) {
                    listener.queryDetail(false, null);
                }
                if (fallbackListener != null) {
                    fallbackListener.queryDetail(false, null);
                }
            }
        });
    }

    //服务连接数
    public volatile int retryCount = 0;
    //VIP检查时间
    public long lastVipCheckTime;

    public final void startServiceConnection() {
        // A client that is already ready is left alone, so repeated calls do not open a second
        // connection.
        if (billingClient == null || billingClient.isReady()) {
            return;
        }
        // The connect call runs on the executor, and its outcome comes back to this object as
        // onBillingSetupFinished or onBillingServiceDisconnected.
        executor.execute(() -> billingClient.startConnection(this));
    }

    //是否支持订阅,服务断开时重新连接
    public final boolean isServiceReady() {
        // The result means subscriptions are supported, not just that a connection exists; -1
        // (disconnected) also starts a reconnect and returns false.
        if (billingClient != null) {
            BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            int responseCode = billingResult.getResponseCode();
            if (responseCode == 0) {
                return true;
            } else if (responseCode == -1) {
                startServiceConnection();
            }
        }
        return false;
    }

    public boolean hasVipStatus() {
        // True only while a subscription record is loaded or was written after an acknowledge;
        // launchBillingFlow uses this to decide whether a subscription purchase replaces the old
        // one.
        return vipStatus != null;
    }


    public void recordVipCheckTime() {
        // Only saves the current time from TimeHelper; nothing in this class reads
        // lastVipCheckTime.
        lastVipCheckTime = TimeHelper.getInstance().getTime();
    }

    /**
     * A non-empty cache is returned as success at once. Otherwise a subs details query is run if
     * subscriptions are supported, and the result goes to the listener. With no provider, no
     * listener call happens at all.
     */
    public void queryDetailOrFallback(SkuDetailsListener listener, List<AugmentedSkuDetails> cacheGoodsList) {
        if (cacheGoodsList == null || cacheGoodsList.size() == 0) {
            if (skuProvider == null) {
                return;
            }
            if (CollectionUtils.isNotEmpty(skuProvider.provideSubsSkuList()) && isServiceReady()) {
                querySkuDetailsAsync("subs", skuProvider.provideSubsSkuList(), listener, null);
            } else if (listener != null) {
                listener.queryDetail(false, null);
            }
        } else if (listener != null) {
            listener.queryDetail(true, cacheGoodsList);
        }
    }

    /**
     * @param purchase        支付成功的物品
     * @param isSuccess       回调的内容
     * @param isNonConsumable 当前物品是否为非消耗(确认)类型
     */
    public final void notifyPurchaseResult(Purchase purchase, boolean isSuccess, boolean isNonConsumable) {
        //切换到主线程回调
        Observable<Object> observable = Observable.empty();
        // Observable.empty completes without items, so observing it on the main thread only moves
        // the onComplete action to that thread.
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        Observable<Object> mainObservable = observable.observeOn(mainThread);
        Action onComplete = () -> {
            // A result counts as the waited-for purchase only if a listener exists, a purchase is
            // in progress and the SKUs match; only then are the listener and the flag cleared.
            if (listener != null && purchaseInProgress && listener.sku.equals(purchase.getSku())) {
                listener.onPurchasesUpdatedEnd(isSuccess, purchase);//回调当前等待购买的类
                listener = null;
                purchaseInProgress = false;//此种方式确保现在没有当前待购物品的购买
            } else if (listener == null && !isNonConsumable) {
                if (unhandledCallback != null) {
                    unhandledCallback.onPurchase(purchase);
                }
            }
        };
        Consumer<Object> emptyConsumer = o -> { };
        // Not disposed right away: that would cancel the main-thread callback before it runs.
        mainObservable.subscribe(emptyConsumer, emptyConsumer, onComplete);
    }

    /**
     * Reads the VIP table through the generated DAO's database, and the column names must match
     * the vipstatus entity.
     */
    public void loadVipStatus() {
        if (localDb != null) {
            VipStatusDao_Impl vipStatusDao = (VipStatusDao_Impl) localDb.vipStatusDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vipstatus", 0);
            vipStatusDao.db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(vipStatusDao.db, query, false, null);
            List<VipStatus> vipStatuses;
            try {
                int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipStartTime");
                int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipEndTime");
                vipStatuses = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String sku = cursor.getString(skuIndex);
                    String token = cursor.getString(tokenIndex);
                    long vipStartTime = cursor.getLong(startTimeIndex);
                    long vipEndTime = cursor.getLong(endTimeIndex);
                    vipStatuses.add(new VipStatus(sku, token, vipStartTime, vipEndTime));
                }
            } finally {
                // The cursor is closed and the query released even if a column lookup throws.
                cursor.close();
                query.release();
            }
            // The field is set only for exactly one row; zero or several rows leave vipStatus
            // unchanged.
            if (vipStatuses.size() == 1) {
                vipStatus = vipStatuses.get(0);
                String statusContent = "initVipStatus = " + vipStatus;
            }
        }
    }

    /*
    ********************************************************************************
    * 暴露方法,对外提供的方法
    *******************************************************************************/

    /**
     * 开始订阅
     *
     * @param activity 请求的activity
     * @param goods    购买的物品
     * @param listener 购买请求结果的监听
     */
    public void launchBillingFlow(Activity activity, AugmentedSkuDetails goods, PurchaseListener listener) throws JSONException {
        // The stored original JSON is parsed back into SkuDetails, and a malformed string throws
        // JSONException before any billing call.
        SkuDetails goodsInfo = new SkuDetails(goods.originalJson);
        if (billingClient != null) {
            String oldSku;
            String purchaseToken;
            BillingFlowParams.Builder builder;
            // A subscription bought while a VIP record exists is sent with the old SKU and token,
            // so the store treats it as a change of the current subscription. In-app items never
            // take this path.
            if (hasVipStatus() && !goodsInfo.getType().equals("inapp")) {//vip已存在情况
                oldSku = vipStatus.sku;
                purchaseToken = vipStatus.token;
                builder = BillingFlowParams.newBuilder();
                builder.setSkuDetails(goodsInfo);
                builder.setOldSku(oldSku, purchaseToken);

            } else {//vip不存在情况
                builder = BillingFlowParams.newBuilder();
                builder.setSkuDetails(goodsInfo);
            }
            BillingFlowParams mFlowParams = builder.build();
            // The result comes later through onPurchasesUpdated; only a launch code of 0 keeps the
            // listener, which replaces any earlier one.
            int responseCode = billingClient.launchBillingFlow(activity, mFlowParams).getResponseCode();
            //添加成功后就保留每次的购买请求，接受回调，后期可以返回相关结果
            if (responseCode == 0) {
                this.listener = listener;
            }
        }
    }

    public void queryPurchases() {
        // Skipped while a purchase is being processed, so a full query cannot clear state or take
        // results that belong to the waiting listener.
        if (purchaseInProgress || executor == null) {
            return;
        }
        executor.execute(() -> {
            // The synchronous queryPurchases calls below need a ready client; otherwise nothing is
            // queried and processPurchases is not called.
            if (billingClient == null || !billingClient.isReady()) {
                return;
            }
            HashSet<Purchase> queryPurchaseResultSet = new HashSet<>();
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            String resultContent = "queryPurchasesAsync inapp result = " + purchasesResult.getPurchasesList();
            if (CollectionUtils.isNotEmpty(purchasesResult.getPurchasesList())) {
                queryPurchaseResultSet.addAll(purchasesResult.getPurchasesList());
            }
            // Subscriptions are queried only when supported, so there the full query has no
            // subscriptions and processPurchases clears any stored VIP record.
            if (isServiceReady()) {
                purchasesResult = billingClient.queryPurchases("subs");
                if (CollectionUtils.isNotEmpty(purchasesResult.getPurchasesList())) {
                    queryPurchaseResultSet.addAll(purchasesResult.getPurchasesList());
                }
            }
            // isQuery is true, which lets an empty result clear the VIP record and reset
            // non-consumable SKUs.
            processPurchases(queryPurchaseResultSet, true);
        });
    }

    /**
     * Receives consumable purchases whose consume result arrives while no listener is waiting; may
     * be null.
     */
    public PurchaseCallback unhandledCallback;

    /*
    ********************************************************************************
    *  内部回调接口
    *******************************************************************************/

    public interface RetryCallback {
        void retry();
    }


    /**
     * Holds the SKU that notifyPurchaseResult matches against; the start callback fires when a
     * code-0 update is accepted, and the end callbacks fire once that SKU finishes.
     */
    public abstract static class PurchaseListener {
        public String sku;

        public PurchaseListener(String sku) {
            this.sku = sku;
        }

        /**
         * Private, yet callable from the outer class because the class is nested; it runs the
         * abstract end callback first, then the optional hook with the purchase.
         */
        private void onPurchasesUpdatedEnd(boolean success, Purchase purchase) {//每次进行购买后,都会返回当前购买的对应参数
            onPurchasesUpdatedEnd(success);
            onPurchasesUpdatedEndWithPurchase(purchase);
        }

        public abstract void onPurchasesUpdatedEnd(boolean success);

        public void onPurchasesUpdatedEndWithPurchase(Purchase purchase) {
        }

        public abstract void onPurchasesUpdatedStart();
    }


    /**
     * 查询商品详情
     */
    public LiveData<List<AugmentedSkuDetails>> querySubsDetailsLiveData(Integer type) {
        // localDb must be set, because it is used here with no null check.
        AugmentedSkuDetailsDao_Impl goodsDao = (AugmentedSkuDetailsDao_Impl) localDb.augmentedSkuDetailsDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE type ='subs'", 0);
        // The LiveData runs the subs query again each time the AugmentedSkuDetails table changes,
        // and it runs it only while observed.
        return goodsDao.db.getInvalidationTracker()
                .createLiveData(new String[]{"AugmentedSkuDetails"}, false, new SubsSkuDetailsCallable(goodsDao, query));
    }

    /**
     * Called on the main thread from notifyPurchaseResult for consumable purchases that finish
     * with no waiting listener.
     */
    public interface PurchaseCallback {
        /**
         * 存在未处理的购买
         *
         * @param purchase 购买的参数
         */
        void onPurchase(Purchase purchase);
    }
}
