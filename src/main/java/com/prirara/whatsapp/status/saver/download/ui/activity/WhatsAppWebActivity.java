/*
 * Hosts an in-app web page in one of two modes, chosen by the OPEN_TYPE intent extra: a survey
 * form or WhatsApp Web. setupWebView picks the URL and title, reports an entry event, and starts
 * loading a native ad for the bottom ad view. It then builds an AgentWeb inside mWebRoot with a
 * custom WebView, an error page, and clients that track login, survey completion, fullscreen video
 * and load progress. WebView settings are applied after the load has been started. onDestroy
 * reports leaving the survey and releases the ad.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.adsdk.core.ads.NativeAdListener;
import com.adsdk.core.analytics.EventReporter;
import com.billing.pay.BillingPayManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.just.agentweb.AgentWeb;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;
import com.statussaver.ui.web.CustomWebView;
import com.statussaver.ui.web.VideoFullscreenHelper;
import com.statussaver.util.AdConfig;
import com.statussaver.util.AppUtils;

import java.util.Locale;

public class WhatsAppWebActivity extends BaseActivity {

    /**
     * These fields are filled by the view binding class before setupWebView runs, and they are
     * nulled again on unbind.
     */
    @BindView(R.id.web_root)
    public FrameLayout mWebRoot;
    @BindView(R.id.loading_view)
    public SpinKitView mLoadingView;
    @BindView(R.id.title_view)
    public TextView mTitleView;
    @BindView(R.id.bottom_native_ad_view)
    public BottomNativeAdView mNativeAdView;
    /**
     * Created only after the AgentWeb is built. The chrome client passes its show and hide custom
     * view calls to it.
     */
    public VideoFullscreenHelper videoHelper;

    /**
     * Makes sure success_login is logged at most once for each activity instance.
     */
    public boolean loginSuccess = false;
    /**
     * The default openType is replaced from the intent. Any value other than OPEN_SURVEY selects
     * the web page.
     */
    public String openType = "OPEN_WEB", webUrl;

    @Override
    public void setupWebView(Bundle savedInstanceState) {
        // equals is called on this result, so the starting intent must carry the OPEN_TYPE extra.
        openType = getIntent().getStringExtra("OPEN_TYPE");
        if (openType.equals("OPEN_SURVEY")) {
            webUrl = "https://forms.gle/SURVEY_FORM_ID";
            mTitleView.setText(getString(R.string.survey));
            EventReporter.reportEvent(this, "enter_questionaire");
        } else {
            // The path ends with the default locale's language code, for example en on an
            // English-language device.
            webUrl = "https://web.whatsapp.com/\uD83C\uDF10/" + Locale.getDefault().getLanguage();
            mTitleView.setText(getString(R.string.whatsapp_web_title));
            EventReporter.reportEvent(this, "enter_web");
        }
        // The ad view stays hidden until an ad has loaded, and then it is shown only to users who
        // are not premium.
        mNativeAdView.setVisibility(View.GONE);
        AppUtils.loadNativeAd(MyApp.instance, AdConfig.nativeAdId, 1, new NativeAdListener() {
            @Override
            public void onAdFailedToLoad() {
                super.onAdFailedToLoad();
                if (mNativeAdView != null) {
                    mNativeAdView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                super.onUnifiedNativeAdLoaded(unifiedNativeAd);
                // Posting to the ad view runs the binding and the visibility change on that view's
                // UI thread.
                mNativeAdView.post(() -> {
                    if (mNativeAdView != null) {
                        mNativeAdView.bindAd(MyApp.instance, unifiedNativeAd, false);
                    }
                    // For premium users the ad is still bound but kept hidden.
                    if (!BillingPayManager.getInstance().isPremium()) {
                        if (mNativeAdView != null) {
                            mNativeAdView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mNativeAdView != null) {
                            mNativeAdView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        String url = webUrl;
        // The error layout is inflated without a parent and handed to AgentWeb for main-frame load
        // failures. Its reload button is wired after the build.
        View loadErrorView = View.inflate(this, R.layout.webview_error, null);
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills mWebRoot.
        AgentWeb mAgentWeb = AgentWeb.with(WhatsAppWebActivity.this)
                .setAgentWebParent(mWebRoot, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setMainFrameErrorView(loadErrorView)
                .setWebView(new CustomWebView(this))//自定义WebView
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView webView, String s) {
                        super.onLoadResource(webView, s);
                        // Any loaded resource whose URL contains this prefix counts as a completed
                        // login. The flag keeps the event to one report.
                        if (!TextUtils.isEmpty(s) && s.contains("https://web.whatsapp.com/wam")) {
                            if (!loginSuccess) {
                                EventReporter.logEvent("success_login");
                                loginSuccess = true;
                            }
                        }
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        // Finishing a form-response page in survey mode stores DISPLAY_SURVEY as
                        // false.
                        if (openType.equals("OPEN_SURVEY") && s.contains("docs.google.com/forms") && s.contains("formResponse")) {
                            AppUtils.putBoolean(WhatsAppWebActivity.this, "DISPLAY_SURVEY", false);
                        }
                    }

                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                    }
                })
                .setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onHideCustomView() {
                        super.onHideCustomView();
                        videoHelper.onHideCustomView();
                    }

                    @Override
                    public void onShowCustomView(View view, CustomViewCallback callback) {
                        super.onShowCustomView(view, callback);
                        videoHelper.onShowCustomView(view, callback);
                    }

                    @Override
                    public Bitmap getDefaultVideoPoster() {
                        Bitmap bitmap = super.getDefaultVideoPoster();
                        // When the platform gives no poster, a 1x1 ARGB bitmap is returned instead
                        // of null.
                        return bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // The spinner hides at 100 and reappears for any lower value. For example,
                        // a new navigation that reports 10 shows it again.
                        if (newProgress == 100) {
                            mLoadingView.setVisibility(View.GONE);
                        } else {
                            if (mLoadingView.getVisibility() == View.GONE) {
                                mLoadingView.setVisibility(View.VISIBLE);
                            }
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // The helper needs the WebView that AgentWeb created, so it can only be built after
        // createAgentWeb.
        videoHelper = new VideoFullscreenHelper(mAgentWeb.getWebCreator().getWebView(), mWebRoot);
        // The reload button on the error page reloads the same WebView that failed.
        loadErrorView.findViewById(R.id.web_reload).setOnClickListener(v -> {
            //点击错误页面的刷新界面
            mAgentWeb.getWebCreator().getWebView().reload();
        });
        WebSettings mWebSettings = mAgentWeb.getWebCreator().getWebView().getSettings();
        // Zoom, DOM storage, database and autoplay are enabled only in web mode. Survey mode skips
        // this block.
        if (openType.equals("OPEN_WEB")) {
            //允许页面支持缩放
            mWebSettings.setSupportZoom(true);
            mWebSettings.setDomStorageEnabled(true); // 开启DOM存储模式
            mWebSettings.setDatabaseEnabled(true);  //应用可以有数据库
            mWebSettings.setSaveFormData(false); //禁用保存表单信息
            //允许与JavaScript通信
            mWebSettings.setJavaScriptEnabled(true); //支持js
            mWebSettings.setMediaPlaybackRequiresUserGesture(false); //允许视频自动播放
        } else {
            mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(WhatsAppWebActivity.this, "DoSurvey");
        }
        // A desktop Chrome user agent string replaces the WebView default in both modes.
        mWebSettings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36");
        // JavaScript ends up enabled in both modes, not only in the web branch above.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setGeolocationEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_whats_app_web;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The survey exit event depends on the openType read in setupWebView.
        if (openType.equals("OPEN_SURVEY")) {
            EventReporter.reportEvent(this, "close_questionaire");
        }
        // Releases the bottom native ad when the activity is destroyed.
        mNativeAdView.destroyAd();
    }
}
