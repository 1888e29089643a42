/*
 * Wraps the chat site in an AgentWeb-managed WebView and turns status media and page downloads
 * into rename-and-save flows, with injected JavaScript reporting back through a bridge object
 * named "parser". onCreate builds the binding by hand and calls initView, which creates AgentWeb,
 * registers this activity as "parser" and loads the locale-specific start page.
 * MyWebViewClient.onPageFinished injects scripts whose callbacks (observerNodeAdded,
 * checkLoginState, findStatusImgSrc and others) update shared flags or start downloads. A download
 * passes through startDownloadFlow, the view model's checkDownload, isDownloaded, the rename
 * dialog, renameAndDownload and finally onDownloadCallback. Permission prompts use request codes
 * 1, 2 and 4, resolved in handlePermissionResult.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.EnvironmentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.download.ui.listener.DownloadEventListener
import app.download.ui.listener.EnterSavedFilesClick
import app.ui.activities.ActivityStack as ActivityStackManager
import app.ui.media.CompatWebView as ChatWebView
import app.util.ToastUtil as ToastUtils
import com.app.sdk.common.analytics.AnalyticsHelper
import com.common.lib.base.statusbar.StatusBarUtils
import com.github.ybq.android.spinkit.SpinKitView
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.just.agentweb.WebViewClientDelegate
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider
import com.prirara.whatsapp.status.saver.download.bean.DownloadBean
import com.prirara.whatsapp.status.saver.download.bean.DownloadInfo
import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding
import com.prirara.whatsapp.status.saver.download.download.DownloadResult
import com.prirara.whatsapp.status.saver.download.download.strategy.BlobDownloader
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.support.SoftHideKeyBoardUtil
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog
import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView
import com.prirara.whatsapp.status.saver.download.utils.KeyboardUtils
import com.prirara.whatsapp.status.saver.download.utils.KeyboardUtils.OnSoftInputChangedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements DownloadEventListener: initView sets mViewModel.downloadCallback to this activity, so
 * isDownloaded and onDownloadCallback are the view model's entry points back into the UI.
 */
class WhatsWebActivity : AppCompatActivity(), DownloadEventListener {

    /**
     * Built by hand in onCreate rather than by a generated bind call; isInitialed checks it before
     * the keyboard listener touches views.
     */
    private lateinit var mBinding: ActivityWebBinding

    /**
     * Null until initView builds it; lifecycle methods such as onPause and onResume dereference it
     * with !!, so initView must run first.
     */
    private var mAgentWeb: AgentWeb? = null
    /**
     * The pending WebView media request, held so handlePermissionResult can grant or deny it after
     * the system permission dialog closes.
     */
    private var permissionRequest: PermissionRequest? = null
    /**
     * Persisted under UPLOAD_AUDIO_EVENT; once true, the one-time branch in onPermissionRequest is
     * skipped on later grants.
     */
    private var uploadAudioEvent = false
    private var uploadVideoEvent = false

    /**
     * Set by onShowFileChooser and answered either directly in setFileChooserResult or through
     * MainHandler message 1, which then clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * URIs kept for MainHandler to pass to filePathCallback when message 1 arrives.
     */
    private var selectedUris: Array<Uri>? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Output URI of the camera capture; onActivityResult code 3 reads it with !!, so it must be
     * set by takePhoto before that result arrives.
     */
    internal var imageUri: Uri? = null

    private lateinit var mWebView: ChatWebView
    private lateinit var mViewModel: WebChatViewModel
    private lateinit var mSoftHideKeyBoardUtil: SoftHideKeyBoardUtil
    /**
     * Mirrors the system auto-rotate setting; RotationObserver and refreshRotationFlag refresh it.
     */
    private var rotationEnabled = false

    private var mDenyWebViewPermissionRequest = false
    private lateinit var mDownloader: BlobDownloader
    /**
     * While false, reloadJsChange and changeSendPhotoLocation may inject their scripts; the file
     * chooser paths reset it to false.
     */
    private var uploadFlag = false
    /**
     * Only one bean waits for the storage permission: a second request before the result replaces
     * it.
     */
    private var pendingDownloadBean: DownloadBean? = null
    /**
     * -1 means no grant has been recorded yet; the first audio grant stores the current time here
     * and in preferences.
     */
    private var uploadAudioTime: Long = -1L
    private var uploadVideoTime: Long = -1L

    private var renameInProgress = false
    /**
     * True while a changeSendPhotoLocation sequence is running; a call with checkDuplicate set
     * returns instead of starting a second sequence.
     */
    private var pageReady = false
    /**
     * Set by either onReceivedError; reloadPage and reloadIfRotated then call reload() instead of
     * loading the start URL afresh.
     */
    private var loadingFlag = false
    private var isStatusPageVisible = false
    private var isChatPageVisible = false
    /**
     * Set 900 ms after foundElements; ends the scheduleWebShow polling loop.
     */
    private var isFirstLoadOk = false
    /**
     * True between onStop and onStart; download() with countStopping queues beans into
     * waitingDownloads instead of opening a dialog.
     */
    private var stopped = false
    /**
     * Makes hideElements start the polling loop only once per load; reloadPage and reloadIfRotated
     * clear it.
     */
    private var hideElementsStarted = false
    /**
     * Once checkLoginState has run, changeViewport stops injecting the login-check script.
     */
    private var visibleFlag = false

    /**
     * Last URL from the WebView download listener; injectDownloadScript requests it and
     * processHeader names the file from it.
     */
    private var webUrl: String = ""
    /**
     * Rename dialogs keyed by DownloadBean.hashCode(), left open until onDownloadCallback removes
     * and dismisses them.
     */
    private var dialogMap: HashMap<Int, Dialog> = HashMap()
    /**
     * Drained by onActivityResult request code 4, which opens one rename dialog per queued bean.
     */
    private var waitingDownloads: ArrayList<DownloadBean> = ArrayList()

    /**
     * Countdown of 500 ms polling ticks: 240 ticks is about 120 seconds. Setting it to -1 on
     * login, QR display or a main-frame error stops polling.
     */
    private var loadTimeout = 240

    /**
     * Runs on the main looper; besides posted runnables it handles message 1, which delivers the
     * file chooser result.
     */
    private val mainHandler = MainHandler()

    private val mKeyBoardStateChangeListener = KeyBoardStateChangeListener()

    private var keyboardHeight = 0
    /**
     * Lazy, so it is first built in onResume on the main thread, where its Handler() binds to the
     * main looper.
     */
    private val mRotationObserver: RotationObserver by lazy {
        RotationObserver()
    }
    /**
     * Inflated without attaching; initView detaches it from any old parent before passing it to
     * AgentWeb.
     */
    private val errorView: View by lazy {
        layoutInflater.inflate(
            R.layout.layout_no_internet, mBinding.frameContainer, false
        )
    }

    /**
     * A second main-looper handler used for delayed script injections and the polling ticks.
     */
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var tutorialDialog: Dialog? = null

    companion object {
        const val THEME_MODE = "THEME_MODE"
        const val THEME_MODE_LIGHT = 0
        const val THEME_MODE_DARK = 1

        /**
         * Static, so the value is shared by every instance; initView reloads it from preferences,
         * defaulting to light.
         */
        @JvmStatic
        var themeMode: Int = THEME_MODE_LIGHT

        private var themeChanged = false
    }


    /**
     * Resets the load-tracking flags and restarts loading: after a recorded error it reloads the
     * current page, otherwise it loads the locale-specific start URL afresh.
     */
    private fun reloadPage(isUser: Boolean) {
        if (isUser) {
            AnalyticsHelper.logEvent("click_refresh")
        }
        loadTimeout = 240
        isFirstLoadOk = false
        hideElementsStarted = false
        visibleFlag = false
        if (loadingFlag) {

            // Let AgentWeb wait again for the main page to finish loading after the reload
            try {
                // Reads the private field mDelegate declared in WebViewClientDelegate from
                // webClient, then the private mWaittingFinishSet from that delegate as a
                // DefaultWebClient. The field names must match the library's internals; if any
                // lookup fails the exception is only printed and the reload below still runs.
                val delegateField = WebViewClientDelegate::class.java.getDeclaredField("mDelegate")
                delegateField.isAccessible = true
                val webViewClient = delegateField.get(webClient)

                val waitingSetField = DefaultWebClient::class.java.getDeclaredField("mWaittingFinishSet")
                waitingSetField.isAccessible = true
                val waitingSet = waitingSetField.get(webViewClient)

                if (waitingSet is MutableSet<*>) {
                    val set = waitingSet as MutableSet<String>
                    if (!set.contains("https://web.whatsapp.com/")) {
                        set.add("https://web.whatsapp.com/")
                    }
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
            mAgentWeb?.urlLoader?.reload()

        } else {
            // The locale's language code is appended, so an English locale ends the URL with "en".
            val url =
                "https://web.whatsapp.com/%F0%9F%8C%90/" + resources.configuration.locale.language
            // Start time for the elapsed-time figure computed in qrCodeShowed.
            webViewLoadStart = System.currentTimeMillis()
            mAgentWeb?.urlLoader?.loadUrl(url)
        }
    }


    private var webViewLoadStart: Long = 0

    /**
     * Every path that reaches the end hides viewAdWeb. With isChecked false the early returns
     * decide whether it gets there: dark with the ad visible, or light with it hidden, returns at
     * once. In dark mode an open keyboard (nonzero invisible decor height) also returns.
     */
    private fun setDarkModeUi(isDarkMode: Boolean, isChecked: Boolean) {
        mBinding.viewAdWeb.visibility
        isWebReady()

        if (!isChecked) {
            if (isDarkMode && mBinding.viewAdWeb.getVisibility() == View.VISIBLE) {
                return
            }
            if (!isDarkMode && mBinding.viewAdWeb.getVisibility() != View.VISIBLE) {
                return
            }
        }


        if (isDarkMode) {
            if (KeyboardUtils.getDecorViewInvisibleHeight(
                    window
                ) > 0
            ) {
                return
            }
            mBinding.viewAdWeb.setVisibility(View.GONE)
        } else {
            mBinding.viewAdWeb.setVisibility(View.GONE)
        }
    }


    private fun setThemeStyle(isDarkMode: Boolean) {
        // The mode is baked in as a literal 1 or 0, so dark yields "if(1 == 1)". Dark appends
        // "dark" to the body's class list without checking for an existing token, and light clears
        // the class attribute entirely. The string is trimmed with trimIndent before use.
        val jsStr = ("\n"+
                "            javascript:(\n"+
                "                function toggleDarkMode(themeMode) {\n"+
                "                    var dayNightMode = null;\n"+
                "                    var classes = document.body.getAttribute(\"class\").split(\" \");\n"+
                "                    if(" + (if (isDarkMode) 1 else 0) + " == 1) {\n"+
                "                        document.body.setAttribute(\n"+
                "                            \"class\", document.body.getAttribute(\"class\").split(\" \").concat(\"dark\").join(\" \")\n"+
                "                        );\n"+
                "                        dayNightMode = \"night\";\n"+
                "                    } else {\n"+
                "                        document.body.setAttribute(\"class\", \"\");\n"+
                "                        dayNightMode = \"day\";\n"+
                "                    }\n"+
                "                    return dayNightMode;\n"+
                "                }\n"+
                "            )()\n"+
                "            ").trimIndent()

        // Does nothing before initView has created AgentWeb; the script's return value is ignored.
        if (mAgentWeb != null) {
            mAgentWeb!!.webCreator.webView.evaluateJavascript(jsStr) { }
        }

    }


    /**
     * 显示文件重命名弹窗
     * @param downloadBean 文件下载实体
     */
    internal fun showFileRenameDialog(downloadBean: DownloadBean) {
        // Stops SoftHideKeyBoardUtil from resizing while the dialog is open; the dismiss listener
        // turns it back on.
        mSoftHideKeyBoardUtil.adjustEnabled = false
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_input)
        dialog.setCancelable(true)
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog.window
        if (window != null) {
            layoutParams.copyFrom(window.attributes)
            // The dialog takes about 80.6% of the screen width: 1080 px gives 870 px.
            layoutParams.width = (resources.displayMetrics.widthPixels * 0.8055556f).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, android.R.color.transparent, null))
        }

        val fileName = downloadBean.originName

        val etFileName = dialog.findViewById<AppCompatEditText>(R.id.input_et_title)
        val tvExtension = dialog.findViewById<TextView>(R.id.input_tv_ext)
        val tvErrorTips = dialog.findViewById<TextView>(R.id.input_tv_error_tips)
        // The extension is the part after the last dot:
        // "clip.v2.mp4" gives "clip.v2" and ".mp4".
        val splitRes = fileName.split(".")
        var destFileNameWithoutExtension = fileName.substringBeforeLast(".")
        // With no dot, both parts come from the whole name: "clip" gives the base "clip" and the
        // extension ".clip".
        val extension = ".${splitRes.last()}"
        tvExtension.text = extension
        etFileName.setText(destFileNameWithoutExtension)
        etFileName.setSelection(destFileNameWithoutExtension.length)
        etFileName.setSelectAllOnFocus(true)
        // Shared by the watcher and the confirm button; while it holds text, confirm does nothing.
        // The watcher runs only after an edit, so the prefilled name is not checked until the user
        // types.
        var errorTip: String? = null
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.isSelected = true
        etFileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isBlank()) {
                    errorTip = this@WhatsWebActivity.getString(R.string.text_file_name_should_not_be_empty)
                    tvConfirm.isSelected = false
                } else {
                    // The typed base plus the fixed extension is checked, e.g. "holiday" with
                    // ".mp4" checks "holiday.mp4".
                    val isExits = mViewModel.checkFileNameExits(s.toString() + extension, downloadBean)
                    errorTip = if (isExits) {
                        this@WhatsWebActivity.getString(R.string.text_name_exist)
                    } else {
                        tvConfirm.isSelected = true
                        null
                    }
                }
                if (errorTip is String) {
                    tvErrorTips.visibility = View.VISIBLE
                    tvErrorTips.text = errorTip
                } else {
                    tvErrorTips.visibility = View.GONE
                }
            }
        })

        tvConfirm.setOnClickListener {
            if (errorTip is String) return@setOnClickListener

            // The dialog is not dismissed here; renameAndDownload files it in dialogMap, and
            // onDownloadCallback dismisses it when a result arrives.
            renameAndDownload(etFileName.text.toString(), downloadBean, dialog)
        }


        dialog.setOnDismissListener {
            DateHelper.hideKeyboard(this@WhatsWebActivity)
            mSoftHideKeyBoardUtil.adjustEnabled = true
        }
        dialog.show()
        // The width computed above is applied only after show(), to the showing window.
        dialog.window?.attributes = layoutParams
    }


    /**
     * Shows the non-cancelable tutorial dialog; a new Dialog replaces tutorialDialog on every
     * call.
     */
    private fun showTutorial(isUser: Boolean) {
        if (isUser) {
            AnalyticsHelper.logEvent("click_tutorial")
        }
        tutorialDialog = Dialog(this)
        val dlg = tutorialDialog!!
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg.setContentView(R.layout.dialog_request_permission)
        val window = dlg.window
        window?.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, android.R.color.transparent, null))
        dlg.setCancelable(false)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dlg.window!!.attributes)
        // About 83.3% of the screen width: 1080 px gives 899 px after truncation.
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.83333331f).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        dlg.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dlg.dismiss()
        }

        dlg.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dlg.window?.decorView?.postDelayed(Runnable {
                    dlg.dismiss()
                }, 300)
                return@setOnKeyListener true
            }
            false
        }

        dlg.show()
        dlg.window!!.attributes = layoutParams

    }

    /**
     * Polling loop with utilsHideElements2: each 500 ms tick decrements loadTimeout and schedules
     * the next, until isFirstLoadOk is set or the counter reaches 0. From 240 it stops after 240
     * ticks. Each tick only counts down.
     */
    fun scheduleWebShow() {
        if (!isFirstLoadOk && loadTimeout > 0) {
            uiHandler.postDelayed({ utilsHideElements2() }, 500)
        }
    }

    private fun utilsHideElements2() {
        if (!isFirstLoadOk && loadTimeout > 0) {
            // lifecycleScope runs the tick on the main thread and cancels pending work once the
            // activity is destroyed.
            lifecycleScope.launch {
                loadTimeout--
                scheduleWebShow()
            }
        }
    }

    @JavascriptInterface
    fun btnBtnCaptureClicked(code: Int) {
        selectedMode = 1
        changeSendPhotoLocation(mAgentWeb!!.webCreator!!.webView, "aaa", true, 1000L)
    }

    /**
     * Counts changeSendPhotoLocation injections; a sequence stops once it passes 5.
     */
    private var selectedMode = 0

    @JavascriptInterface
    fun checkLoginState(html: String?) {
        if (mViewModel.isLoadingVisible) {
            AnalyticsHelper.logEvent("success_login")
            mViewModel.isLoadingVisible = false
        }
        visibleFlag = true
        loadTimeout = -1
        mViewModel.isPendingCheck = true
        loadingFlag = false
        mainHandler.post { mBinding.loadingView.visibility = View.GONE }
    }

    @JavascriptInterface
    fun checkPageState(statusValue: Boolean, chatValue: Boolean) {
        // Flag writes are posted to the main thread; observerNodeAdded and observerNodeRemoved
        // call this after setting the same flags on the bridge thread.
        mainHandler.post {
            isStatusPageVisible = statusValue
            isChatPageVisible = chatValue
        }
    }

    @JavascriptInterface
    fun checkVideo() {
        ToastUtils.showToast(getString(R.string.msg_not_support_download_video), Toast.LENGTH_SHORT)
    }

    /**
     * Already-saved beans only produce a toast. While the activity is stopped and countStopping is
     * true, the bean waits in waitingDownloads; otherwise the rename dialog opens now.
     */
    fun download(downloadBean: DownloadBean, countStopping: Boolean) {
        if (downloadBean.isDownloaded) {
            ToastUtils.showToast(getString(R.string.label_download_file_had_downloaded), Toast.LENGTH_SHORT)
        } else {
            if (stopped && countStopping) {
                waitingDownloads.add(downloadBean)
            } else {
                showFileRenameDialog(downloadBean)
            }
        }
    }

    fun downloadStatus() {
        AnalyticsHelper.logEvent("dl_web_status")
        "downloadStatus webView: ${mAgentWeb?.webCreator?.webView}"
        // The injected script walks every element with the given class and passes the src of its
        // first img to findStatusImgSrc and of its first video to findStatusVideoSrc, so each
        // element yields up to two callbacks.
        mAgentWeb?.webCreator?.webView?.loadUrl("javascript:(\n    function() {\n        var elements = document.getElementsByClassName('_2pktu');\n        if (elements.length > 0) {\n            for (var i=0; i<elements.length; i++) {\n                var e = elements[i];\n                var childrenImg = e.getElementsByTagName(\"img\");\n                if (childrenImg.length > 0) {\n                    parser.findStatusImgSrc(childrenImg[0].getAttribute(\"src\"));\n                }\n                var childrenVideo = e.getElementsByTagName(\"video\");\n                if (childrenVideo.length > 0) {\n                    parser.findStatusVideoSrc(childrenVideo[0].getAttribute(\"src\"));\n                }\n            }\n        }\n    }\n)()")

    }

    @JavascriptInterface
    fun findStatusImgSrc(html: String?) {
        // Inline data:image sources are skipped. The name is everything after the first "/" plus
        // ".jpg", so "a/b/c" gives "b/c.jpg". With no "/", indexOf returns -1 and the whole string
        // is kept.
        if (html != null && !html.startsWith("data:image")) {
            val start = html.indexOf("/", 0) + 1
            var name = html.substring(start)
            name += ".jpg"
            val bean = DownloadBean(html, "image/jpeg", name, System.currentTimeMillis().toString())
            bean.fileType = 8
            startDownloadFlow(bean)
        }
    }

    @JavascriptInterface
    fun findStatusVideoSrc(html: String?) {
        // Same naming rule as images with ".mp4", and no source is skipped; the fourth argument is
        // the current time with ".mp4" added.
        if (html != null) {
            val start = html.indexOf("/", 0) + 1
            var name = html.substring(start)
            name += ".mp4"
            val bean = DownloadBean(html, "video/mp4", name, System.currentTimeMillis().toString() + ".mp4")
            bean.fileType = 16
            startDownloadFlow(bean)
        }
    }

    @JavascriptInterface
    fun foundElements(str: String?) {
        // The 900 ms delay lets the polling loop run a little longer before isFirstLoadOk ends it;
        // the argument is ignored.
        uiHandler.postDelayed({ isFirstLoadOk = true }, 900)
    }

    fun initView(isRotate: Boolean) {
        themeMode = DateHelper.getIntPref(this, THEME_MODE, THEME_MODE_LIGHT)

        if (Build.VERSION.SDK_INT >= 30) {
            // Registration happens during onCreate, as the result API requires before the activity
            // starts; the returned launcher is not kept.
            registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { }
        }

        val url =
            "https://web.whatsapp.com/%F0%9F%8C%90/" + resources.configuration.locale.language

        mBinding.viewAdWeb.setVisibility(View.GONE)

        mSoftHideKeyBoardUtil = SoftHideKeyBoardUtil.assistActivity(this)
        mWebView = ChatWebView(this, null)
        // A View that already has a parent cannot be added to another, so errorView is detached
        // before AgentWeb receives it.
        if (errorView.parent != null) {
            (errorView.parent as ViewGroup).removeView(errorView)
        }
        // AgentWeb fills frameContainer (-1 is MATCH_PARENT) and uses the shared webClient and
        // chromeClient. Links to other pages prompt first, and unknown URL schemes are
        // intercepted.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(mBinding.frameContainer, -1, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setMainFrameErrorView(errorView)
            .setWebView(mWebView)
            .setWebViewClient(webClient)
            .setWebChromeClient(chromeClient)
            .setMainFrameErrorView(R.layout.layout_error_main_frame_error, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .get()

        errorView.findViewById<View>(R.id.error_status_refresh).setOnClickListener { reloadPage(true) }

        val webSettings = mAgentWeb?.agentWebSettings?.webSettings
        webSettings?.let { webSetting ->
            webSetting.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36"
            webSetting.mediaPlaybackRequiresUserGesture = false
        }

        // The downloader wraps this AgentWeb instance and is handed to the view model, so
        // downloads can start only after initView.
        mDownloader = BlobDownloader(mAgentWeb!!)
        // The view model is scoped to this activity and survives configuration changes, so cached
        // scripts and flags kept there outlive recreation.
        mViewModel = ViewModelProvider(this).get(WebChatViewModel::class.java)
        mViewModel.downloader = mDownloader
        mViewModel.setDarkMode(themeMode == THEME_MODE_DARK, false)
        if (mViewModel.showEnterWebLottieAnimation) {
            mViewModel.showEnterWebLottieAnimation = false
            DateHelper.putBooleanPref(MyApp.getAppContext(), "SHOW_ENTER_WEB_LOTTIE_ANIMATION", false)
        }

        mBinding.statusBar.setBackgroundColor(ResourcesCompat.getColor(resources, android.R.color.transparent, theme))
        // Runs before the first load; loadingFlag is still false here, so only the status bar,
        // onMainState and the first-use tutorial are affected.
        reloadIfRotated()
        // Exposes every @JavascriptInterface method of this activity to page scripts as
        // parser.<name>; it must be registered before the injected scripts call back.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("parser", this)
        webViewLoadStart = System.currentTimeMillis()
        mAgentWeb?.urlLoader?.loadUrl(url)

        if (Build.VERSION.SDK_INT >= 28) {
            // The listener returns the insets unchanged, so the top layout applies no inset
            // handling of its own.
            mBinding.topLayout.setOnApplyWindowInsetsListener { _, insets -> insets }
        }

        "initView keyboard state: ${mViewModel.loadingState.value}"
        // loadingState must already hold a value here, or the !! throws.
        updateKeyboardState(mViewModel.loadingState.value!!)
        mBinding.checkBox.isChecked = mViewModel.loadingState.value ?: true

        // 监听键盘高度
        val listener = mKeyBoardStateChangeListener
        val currentWindow = window
        // FLAG_LAYOUT_NO_LIMITS is cleared before the invisible decor height is measured below.
        if ((currentWindow.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val contentView = currentWindow.findViewById<FrameLayout>(android.R.id.content)
        // The height is kept in a one-element array so the lambda can update it. Only a change is
        // reported: keyboard opening from 0 to 800 px calls onSoftInputChanged(800) once.
        val decorViewInvisibleHeightPre = intArrayOf(KeyboardUtils.getDecorViewInvisibleHeight(currentWindow))
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = KeyboardUtils.getDecorViewInvisibleHeight(currentWindow)
            if (decorViewInvisibleHeightPre[0] != height) {
                listener.onSoftInputChanged(height)
                decorViewInvisibleHeightPre[0] = height
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // The listener is also kept as a tag on the content view.
        contentView.setTag(-8, onGlobalLayoutListener)

        // Instead of downloading directly, the URL is stored and a script fetches its headers;
        // processHeader then names the file.
        mAgentWeb?.webCreator?.webView?.setDownloadListener { downloadUrl, _, _, _, _ ->
            webUrl = downloadUrl ?: ""
            injectDownloadScript()
        }
        mBinding.logoImage.setOnClickListener { onBackPressed() }
        mBinding.imageView.setOnClickListener { showTutorial(true) }
        mBinding.backButton.setOnClickListener { onBackPressed() }
        mBinding.menuButton.setOnClickListener { downloadStatus() }
        mBinding.forwardButton.setOnClickListener { mAgentWeb?.webCreator?.webView?.goForward() }
        mBinding.checkBox.setOnClickListener { updateKeyboardState(mBinding.checkBox.isChecked) }
        // The divider consumes every touch; updateKeyboardState(false) shows it over the page to
        // block input.
        mBinding.footerDivider.setOnTouchListener { _, _ -> true }
        mBinding.refreshButton.setOnClickListener { reloadPage(true) }
        mBinding.shareButton.setOnClickListener {
            // Toggles dark mode: a null or false value becomes true. The observer below applies it
            // to the page.
            mViewModel.setDarkMode(mViewModel.darkMode.value != true, true)
        }
        mBinding.bannerImage.setOnClickListener { mBinding.bannerImage.visibility = View.GONE }

        mViewModel.darkMode.observe(this) { isDarkMode -> setThemeStyle(isDarkMode) }
        mViewModel.downloadInfo.observe(this) { info -> handleDownloadInfo(info) }

        mViewModel.downloadCallback = this

        // Missing setting values default to 0, meaning rotation off.
        rotationEnabled = Settings.System.getInt(contentResolver, "accelerometer_rotation", 0) == 1

        hasShowDownloadDialog = DateHelper.getBooleanPref(MyApp.appInstance, "HAS_SHOW_DOWNLOAD_DIALOG", true)
        uploadAudioEvent = DateHelper.getBooleanPref(MyApp.appInstance, "UPLOAD_AUDIO_EVENT", false)
        uploadVideoEvent = DateHelper.getBooleanPref(MyApp.appInstance, "UPLOAD_VIDEO_EVENT", false)
        uploadAudioTime = DateHelper.getLongPref(MyApp.appInstance, "HAD_AUDIO_PERMISSION_TIME", -1L)
        uploadVideoTime = DateHelper.getLongPref(MyApp.appInstance, "HAD_VIDEO_PERMISSION_TIME", -1L)

        // isRotate is true when onCreate got a saved bundle; reloadIfRotated runs again only if
        // the back press did not set onMainState.
        if (isRotate) {
            if (!WebChatViewModel.onMainState) {
                reloadIfRotated()
            }
        }

    }

    private var hasShowDownloadDialog = true

    /**
     * Called back by the view model. It clears the first-download marker and continues with
     * countStopping true, so a bean arriving while stopped is queued.
     */
    override fun isDownloaded(downloadBean: DownloadBean) {
        downloadBean.isDownloaded
        val firstDownload = mViewModel.firstDownloadPending
        if (firstDownload) {
            mViewModel.firstDownloadPending = false
        }
        download(downloadBean, true)
    }

    /**
     * Does nothing without a pending callback. For a chooser result (false) the URIs, or an empty
     * array, go straight to WebView and the file-select script is re-injected. For a camera result
     * the URIs are stored and delivered on the main thread through MainHandler message 1.
     */
    private fun setFileChooserResult(uris: Array<Uri>?, isAboveApi21: Boolean) {
        uris.contentToString()
        val callback = filePathCallback ?: return
        if (!isAboveApi21) {
            callback.onReceiveValue(uris ?: arrayOf())
            uploadFlag = false
            reloadJsChange(mAgentWeb!!.webCreator!!.webView, "aaa", true)
        } else {
            val paths = AgentWebUtils.uriToPath(this, uris)
            "aboveLollipopCheckFilesAndCallback paths: $paths"
            if (!isAboveApi21 && (paths == null || paths.isEmpty())) {
                filePathCallback?.onReceiveValue(null)
                uploadFlag = false
                reloadJsChange(mAgentWeb!!.webCreator!!.webView, "bbb", true)
            } else {
                selectedUris = uris
                val file = if (paths != null) paths[0] else null
                lifecycleScope.launch(Dispatchers.IO) {
                    mainHandler.sendEmptyMessage(1)
                }
            }
        }
    }

    @JavascriptInterface
    fun logoutClicked() {
        // Bridge calls cannot drive the WebView from their own thread, so the reload is posted to
        // the main thread.
        mainHandler.postDelayed({ reloadPage(false) }, 10)
    }

    @JavascriptInterface
    fun logoutDetected() {
        mainHandler.post { reloadPage(false) }
    }

    /**
     * Reads the whole asset into memory in 4096-byte chunks: a 10000-byte file takes reads of
     * 4096, 4096 and 1808 bytes. It is decoded as UTF-8, and an IOException is rethrown as
     * IllegalStateException. Errors while closing are ignored.
     */
    private fun readAsset(filename: String): String {
        val context: Context = MyApp.getAppContext()
        var stream: InputStream? = null
        try {
            stream = context.assets.open(filename)
            val buffer = ByteArray(4096)
            val output = ByteArrayOutputStream()
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            return String(output.toByteArray(), Charsets.UTF_8)
        } catch (e: IOException) {
            throw IllegalStateException(e)
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Runs only while uploadFlag is false and flag is true. It injects the file-select script,
     * read from assets once and then reused from the view model, and 400 ms later starts a
     * changeSendPhotoLocation sequence.
     */
    fun reloadJsChange(webView: WebView?, fromWhere: String?, flag: Boolean) {
        "changeDivFileSelectLocation onLoadResource url: $fromWhere view: $webView changeDivFileContentSuc: $uploadFlag"
        if (!uploadFlag && flag) {
            var js: String? = mViewModel.pendingMimeType
            if (js.isNullOrEmpty()) {
                js = readAsset("div_file_select_location.js")
            }
            mViewModel.pendingMimeType = js
            if (js != null) {
                webView?.loadUrl(js)
            }
            uiHandler.postDelayed({
                changeSendPhotoLocation(mAgentWeb?.webCreator?.webView, "ddd", flag, 1000L)
            }, 400)
        }
    }

    @JavascriptInterface
    fun menuClicked() {
        // Re-hooks the status button shortly after the page reports a menu click.
        mainHandler.postDelayed({ checkClickBtnEnterStatusPage() }, 10)
    }

    /**
     * True makes the WebView focusable and focused and hides the touch-blocking divider. False
     * shows the divider, strips WebView focus and moves focus to the URL field. The keyboard is
     * hidden again 200 ms later, after the focus change settles.
     */
    private fun updateKeyboardState(isVisible: Boolean) {
        if (isVisible) {
            mBinding.footerDivider.setVisibility(View.GONE)
            mBinding.urlEditText.clearFocus()
            mWebView.setFocusable(true)
            mWebView.setFocusableInTouchMode(true)
            mWebView.requestFocus()
            mWebView.requestFocusFromTouch()
            mBinding.urlEditText.clearFocus()
        } else {
            mBinding.footerDivider.setVisibility(View.VISIBLE)
            DateHelper.hideKeyboard(this)
            mBinding.urlEditText.clearFocus()
            mAgentWeb?.webCreator?.webView?.clearFocus()
            val view = mAgentWeb?.webCreator?.webView
            view?.isFocusable = false
            mWebView.clearFocus()
            mWebView.setFocusable(false)
            DateHelper.hideKeyboard(this)
            mBinding.urlEditText.setFocusable(true)
            mBinding.urlEditText.requestFocus()
            mBinding.urlEditText.postDelayed({ DateHelper.hideKeyboard(this) }, 200L)
        }
    }

    /**
     * Injects the send-photo script repeatedly, time ms apart, while uploadFlag is false and
     * selectedMode is at most 5. Starting from selectedMode 1, injections run at modes 1 to 5; the
     * call at 6 fails the test, clears pageReady and stops. Only the first call can pass
     * checkDuplicate; the rescheduled calls use the default false.
     */
    private fun changeSendPhotoLocation(
        webView: WebView?,
        fromWhere: String?,
        recur: Boolean,
        time: Long,
        checkDuplicate: Boolean = false
    ) {
        val tip =
            "changeSendPhotoLocation onLoadResource changeDivFileContentSuc: $uploadFlag recur: $recur checkDuplicate: $checkDuplicate"
        "$tip url: $fromWhere view: $webView "
        if (!uploadFlag && recur && selectedMode <= 5) {
            // A sequence is already running, so a duplicate-checked start is dropped rather than
            // interleaving injections.
            if (pageReady && checkDuplicate) {
                return
            }
            pageReady = true
            uploadFlag = false
            var js: String? = mViewModel.pendingFileName
            if (js.isNullOrEmpty()) {
                js = readAsset("div_send_photo_location.js")
            }
            mViewModel.pendingFileName = js
            if (js != null) {
                // Posted because callers include bridge threads; WebView methods must run on the
                // main thread.
                uiHandler.post { webView?.loadUrl(js) }
            }
            uiHandler.postDelayed({
                selectedMode++
                changeSendPhotoLocation(mAgentWeb?.webCreator?.webView, "ccc", recur, time)
            }, time)
            return
        }
        pageReady = false
    }


    /**
     * Receives the class name of the first node added in each DOM mutation. Chat and status
     * markers set their flag once and report it. Another marker starts a duplicate-checked photo
     * sequence, which injects only while selectedMode is still at most 5. The logout dialog marker
     * hooks its confirm button to call parser.logoutDetected.
     */
    @JavascriptInterface
    fun observerNodeAdded(className: String) {
        when (className) {
            "_3xTHG" -> {
                if (isChatPageVisible) return
                isChatPageVisible = true
                checkPageState(isStatusPageVisible, isChatPageVisible)
            }

            "lhggkp7q qq0sjtgm ln8gz9je" -> {
                if (isStatusPageVisible) return
                isStatusPageVisible = true
                checkPageState(isStatusPageVisible, isChatPageVisible)
            }

            "_2uGbr" -> {
                uploadFlag = false
                changeSendPhotoLocation(mAgentWeb!!.webCreator!!.webView, "eee", true, 1000L, true)
            }

            "lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0" -> {
                // The handler is attached in capture phase (true), so it runs before handlers on
                // the button itself.
                val js = "javascript:(function() {\n    var elements = document.getElementsByClassName(\"_1M6AF _3QJHf\");\n    var cancelButtons = document.getElementsByClassName(\"_1M6AF _3Sm0b\");\n    if (elements.length > 0 && cancelButtons.length > 0) {\n        elements[0].addEventListener('click', function (event) {\n            parser.logoutDetected();\n        }, true);\n    }\n})()"
                mainHandler.postDelayed({ mAgentWeb?.webCreator?.webView?.loadUrl(js) }, 0L)
            }

            "l7jjieqr qg8w82as jdwybkuq qnz2jpws s4k44ver fewfhwl7 velocity-animating" -> {

            }
        }

    }

    @JavascriptInterface
    fun observerNodeRemoved(className: String) {
        // Mirror of observerNodeAdded for removals; both listed class names clear the status flag.
        when (className) {
            "_3xTHG" -> {
                if (!isChatPageVisible) return
                isChatPageVisible = false
                checkPageState(isStatusPageVisible, isChatPageVisible)

            }

            "_1Fm4m app-wrapper-web font-fix os-mac", "lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0" -> {
                if (!isStatusPageVisible) return
                isStatusPageVisible = false
                checkPageState(isStatusPageVisible, isChatPageVisible)
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        waitingDownloads.size
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 1 is the file chooser, 3 the camera capture, and 4 the result that drains
        // queued downloads and reads rotation choices.
        when (requestCode) {
            1 -> {
                var uris: Array<Uri>? = null
                if (data != null) {
                    // A single pick arrives as dataString; multiple picks arrive as clipData. Two
                    // picked files give a two-element array, with each empty placeholder replaced
                    // by the item's URI. Null data leaves uris null, which setFileChooserResult
                    // turns into an empty array.
                    val dataString = data.dataString
                    if (!TextUtils.isEmpty(dataString)) {
                        uris = arrayOf(Uri.parse(dataString))
                    } else {
                        val clipData = data.clipData

                        if (clipData != null && clipData.getItemCount() > 0) {
                            val count = clipData.getItemCount()
                            uris = Array<Uri>(count, { i -> Uri.parse("") })

                            for (i in 0 until clipData.getItemCount()) {
                                uris.set(i, clipData.getItemAt(i).uri)
                            }
                        }
                    }
                }
                setFileChooserResult(uris, false)
            }

            3 -> {
                "onActivityResult mImageUri: $imageUri"
                // imageUri must have been set by takePhoto, or the !! throws.
                val results = arrayOf(imageUri!!)
                setFileChooserResult(results, true)
                val results2 = arrayOf(imageUri!!)
                setFileChooserResult(results2, true)

            }

            4 -> {

                // Each queued bean opens its own rename dialog, so several may stack. The list is
                // cleared afterwards.
                if (waitingDownloads.size > 0) {
                    for (downloadBean in waitingDownloads) {
                        showFileRenameDialog(downloadBean)
                    }
                    waitingDownloads.clear()
                }
                // resultCode 1 re-reads the setting and, if rotation is now on, unlocks
                // orientation; resultCode 2 only re-reads it when rotation was on.
                if (resultCode == 1) {
                    if (!rotationEnabled) {
                        refreshRotationFlag()
                        if (rotationEnabled) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        }
                    }
                } else if (resultCode == 2) {
                    if (rotationEnabled) {
                        refreshRotationFlag()
                    }
                }
            }

        }
    }

    /**
     * Restores the light, white status bar and sets the shared onMainState flag before the
     * activity finishes.
     */
    override fun onBackPressed() {
        mBinding.statusBar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, theme))
        StatusBarUtils.setLightMode(this)
        WebChatViewModel.onMainState = true
        super.onBackPressed()
    }


    // Instance state is deliberately not saved.
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reads the current resources rather than newConfig. Orientation 1 is
        // Configuration.ORIENTATION_PORTRAIT, which hides the divider.
        if (resources.configuration.orientation == 1) {
            mBinding.divider.visibility = View.GONE
        } else {
            mBinding.divider.visibility = View.VISIBLE
        }
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and removed again in onDestroy.
        ActivityStackManager.addActivity(this)
        super.onCreate(savedInstanceState)
        val inflatedView = layoutInflater.inflate(R.layout.activity_web, null as ViewGroup?, false)
        var viewId: Int
        // Finds a view in the inflated layout and throws NullPointerException naming the resource,
        // so a missing id fails at creation time rather than later.
        fun <T : View> v(id: Int): T? {
            val foundView = inflatedView.findViewById<T>(id)
            if (foundView == null) {
                val name = inflatedView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $name")
            }
            return foundView
        }
        viewId = R.id.checkBox
        val checkBox: CheckBox = v<CheckBox>(viewId)!!
        val constraintLayout = inflatedView as ConstraintLayout
        viewId = R.id.constraintHeaderLayout
        val constraintHeaderLayout: ConstraintLayout = v<ConstraintLayout>(viewId)!!
        viewId = R.id.constraintHeaderTitle
        val constraintHeaderTitle: ConstraintLayout = v<ConstraintLayout>(viewId)!!
        viewId = R.id.editTextText
        val textOrNull: AppCompatEditText = v<AppCompatEditText>(viewId)!!
        viewId = R.id.frameContainer
        val frameLayout: FrameLayout = v<FrameLayout>(viewId)!!
        viewId = R.id.group
        val group: Group = v<Group>(viewId)!!
        viewId = R.id.imageButton
        val imageButton: ImageButton = v<ImageButton>(viewId)!!
        viewId = R.id.imageButton2
        val imageButton2: ImageButton = v<ImageButton>(viewId)!!
        viewId = R.id.imageView
        val imageView: ImageView = v<ImageView>(viewId)!!
        viewId = R.id.imageView13
        val imageView2: ImageButton = v<ImageButton>(viewId)!!
        viewId = R.id.imageView2
        val imageView3: ImageButton = v<ImageButton>(viewId)!!
        viewId = R.id.image_friend
        val imageFriend: ImageView = v<ImageView>(viewId)!!
        viewId = R.id.image_share
        val imageShare: ImageButton = v<ImageButton>(viewId)!!
        viewId = R.id.imageView14
        val imageView4: ImageView = v<ImageView>(viewId)!!
        viewId = R.id.loadingView
        val loadingView: FrameLayout = v<FrameLayout>(viewId)!!
        viewId = R.id.loading_view
        val spinKit: SpinKitView = v<SpinKitView>(viewId)!!
        viewId = R.id.spin_kit
        val spinKit2: SpinKitView = v<SpinKitView>(viewId)!!
        viewId = R.id.status_bar
        val statusBarView: StatusBarView = v<StatusBarView>(viewId)!!
        viewId = R.id.textView11
        val textView: View = v<View>(viewId)!!
        viewId = R.id.textView10
        val textView1: TextView = v<TextView>(viewId)!!
        viewId = R.id.textViewUrl
        val textViewUrl: View = v<View>(viewId)!!
        viewId = R.id.view_ad_web
        val viewAdWeb: NativeBannerProvider = v<NativeBannerProvider>(viewId)!!
        viewId = R.id.top_layout
        val topLayout: View = v<View>(viewId)!!
        // The root ConstraintLayout fills both the root slot and the second constructor slot.
        mBinding = ActivityWebBinding(
            constraintLayout,
            checkBox,
            constraintLayout,
            constraintHeaderLayout,
            constraintHeaderTitle,
            textOrNull,
            frameLayout,
            group,
            imageButton,
            imageButton2,
            imageView,
            imageView2,
            imageView3,
            imageFriend,
            imageShare,
            imageView4,
            loadingView,
            spinKit,
            spinKit2,
            statusBarView,
            textView,
            textView1,
            textViewUrl,
            viewAdWeb,
            topLayout
        )

        // Opens the saved-files screen.
        textView1.setOnClickListener(EnterSavedFilesClick(this))
        setContentView(constraintLayout)
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
        // A non-null saved bundle marks this as a recreation.
        initView(savedInstanceState != null)
    }


    override fun onDestroy() {
        ActivityStackManager.activities.remove(this)
        super.onDestroy()
        // AgentWeb is destroyed after super.onDestroy.
        mAgentWeb?.destroy()
    }

    override fun onDownloadCallback(downloadResult: DownloadResult) {
        // The dialog is removed for every result type, including 16, so a later callback for the
        // same bean finds none. The bean's hashCode must match the one used in renameAndDownload,
        // which stores it after newFileName is set.
        val dialog = dialogMap.remove(downloadResult.downloadBean?.hashCode())
        // Every result but 16 (started) ends the download, so the next rename may start one.
        if (downloadResult.resultType != 16) renameInProgress = false
        when (downloadResult.resultType) {
            2 -> {
                dialog?.dismiss()
                ToastUtils.showToast(getString(R.string.label_download_file_download_failed), Toast.LENGTH_SHORT)
            }

            4 -> {
                ToastUtils.showToast(getString(R.string.label_download_file_had_downloaded), Toast.LENGTH_SHORT)
                dialog?.dismiss()

            }

            // On cancel the dialog is removed from the map but left open.
            8 -> {
                renameInProgress = false
                ToastUtils.showToast(getString(R.string.label_download_canceled), Toast.LENGTH_SHORT)
            }

            16 -> {
                dialog?.dismiss()
            }

            else -> {
                dialog?.dismiss()
            }
        }
    }


    override fun onPause() {
        // The WebView pauses with the activity, and the rotation observer is registered only while
        // the activity is resumed.
        mAgentWeb!!.webCreator!!.webView!!.onPause()
        super.onPause()
        mBinding.viewAdWeb.pauseAd()
        mRotationObserver.stopObserver()
    }

    @RequiresApi(21)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only codes 1 (audio), 2 (camera) and 4 (storage) are handled.
        when (requestCode) {
            1 -> {
                handlePermissionResult(permissions, grantResults, 1)
            }

            2 -> {
                handlePermissionResult(permissions, grantResults, 2)
            }

            4 -> {
                handlePermissionResult(permissions, grantResults, 4)
            }
        }
    }


    override fun onResume() {
        mAgentWeb!!.webCreator!!.webView!!.onResume()
        super.onResume()
        mBinding.viewAdWeb.resumeAd()
        mRotationObserver.startObserver()
    }

    override fun onStart() {
        super.onStart()
        // Together with onStop, this brackets the period in which downloads are queued.
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    @JavascriptInterface
    fun processHeader(contentType: String?, contentDisposition: String?) {
        val fileName = URLUtil.guessFileName(webUrl, contentDisposition, contentType)
        val bean = DownloadBean(webUrl, contentType ?: "", fileName!!, "", false)
        mViewModel.checkDownload(bean)
    }

    private fun refreshRotationFlag() {
        rotationEnabled = Settings.System.getInt(this.contentResolver, "accelerometer_rotation", 0) == 1
    }

    @JavascriptInterface
    fun qrCodeShowed() {
        loadTimeout = -1
        mainHandler.post { mBinding.loadingView.visibility = View.GONE }
        mViewModel.isLoadingVisible = true
        AnalyticsHelper.logEvent("success_code")
        // Elapsed whole seconds minus one, in tens: 25 000 ms gives (25 - 1) / 10 = 2.
        val time = ((System.currentTimeMillis() - webViewLoadStart) / 1000 - 1L) / 10
    }

    fun renameAndDownload(newName: String, downloadBean: DownloadBean, dialog: Dialog?) {
        // A second call returns at once while renameInProgress is set. It is cleared here on a
        // blank name and in onDownloadCallback once the download ends.
        if (renameInProgress) return
        renameInProgress = true
        // The extension is cut from originName as in the dialog, and the user's text gets it
        // appended: "clip.v2.mp4" renamed to "holiday" becomes "holiday.mp4".
        val splitRes = downloadBean.originName.split(".")
        var destFileNameWithoutExtension = downloadBean.originName.substringBeforeLast(".")
        val extension = ".${splitRes.last()}"

        if (newName.isBlank()) {
            ToastUtils.showToast(getString(R.string.text_name_empty), Toast.LENGTH_SHORT)
            renameInProgress = false
            return
        }
        downloadBean.newFileName = newName + extension
        // Only a non-null dialog is stored for dismissal when the result arrives.
        dialog?.apply {
            dialogMap[downloadBean.hashCode()] = this
        }
        mViewModel.download(downloadBean)
    }

    private fun handleDownloadInfo(downloadInfo: DownloadInfo?) {
        // Observed from the view model's downloadInfo. Null is ignored; a null mimetype or guessed
        // name throws.
        if (downloadInfo == null) return
        val fileName = URLUtil.guessFileName(downloadInfo.url, downloadInfo.contentDisposition, downloadInfo.mimetype)
        val downloadBean = DownloadBean(downloadInfo.url, downloadInfo.mimetype!!, fileName!!, "", false)
        mViewModel.checkDownload(downloadBean)

    }

    @JavascriptInterface
    fun sendClickStatusUM() {
        AnalyticsHelper.logEvent("click_web_status")
    }


    /**
     * On API 23 and above without storage permission, the bean is parked and permission is
     * requested with code 4; handlePermissionResult resumes it. Otherwise the check is posted to
     * the main thread, since bridge threads also call this.
     */
    private fun startDownloadFlow(downloadBean: DownloadBean) {
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            var checkPermission = true
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    checkPermission = false
                    break
                }
            }
            if (!checkPermission) {
                pendingDownloadBean = downloadBean
                requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 4)
                return
            }
        }
        mainHandler.post { mViewModel.checkDownload(downloadBean) }
    }


    private fun isWebReady(): Boolean {
        // False until initView creates the view model; afterwards it reports whether login was
        // seen.
        return if (this::mViewModel.isInitialized) {
            mViewModel.isPendingCheck
        } else false
    }

    private fun isInitialed(): Boolean {
        return this::mBinding.isInitialized
    }

    /**
     * Switches to the dark status bar in bg_color. If the last load failed, it resets the load
     * flags and reloads. The tutorial is shown on first use only, and that flag is persisted so it
     * does not repeat.
     */
    private fun reloadIfRotated() {
        mBinding.statusBar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.bg_color, theme))
        if (loadingFlag) {
            loadTimeout = 240
            mViewModel.isPendingCheck = false
            isFirstLoadOk = false
            hideElementsStarted = false
            loadingFlag = false
            mAgentWeb?.urlLoader?.reload()
        }
        WebChatViewModel.onMainState = false
        StatusBarUtils.setDarkMode(this)
        mViewModel.let { vm ->
            if (vm.firstTimeUseWeb) {
                vm.firstTimeUseWeb = false
                DateHelper.putBooleanPref(MyApp.getAppContext(), "FIRST_TIME_USE_WEB", false)
                showTutorial(false)
            }
        }
    }

    @RequiresApi(21)
    fun handlePermissionResult(permissions: Array<String>, grantResults: IntArray, requestCode: Int) {
        // Granted: any parked download is resumed, whatever the code; startDownloadFlow checks
        // storage again and re-requests it if still missing. Code 4 stops there. Codes 1 and 2
        // record the first grant time and grant the WebView request's resources. Denied: the
        // WebView request is denied for 1 and 2.
        when {
            grantResults.isNotEmpty() -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingDownloadBean != null) {
                        startDownloadFlow(pendingDownloadBean!!)
                        pendingDownloadBean = null
                    }
                    when (requestCode) {
                        4 -> return
                        1 -> {
                            if (uploadAudioTime == -1L) {
                                uploadAudioTime = System.currentTimeMillis()
                                DateHelper.putLongPref(MyApp.appInstance, "HAD_AUDIO_PERMISSION_TIME", uploadAudioTime)
                            }
                        }

                        2 -> {
                            if (uploadVideoTime == -1L) {
                                uploadVideoTime = System.currentTimeMillis()
                                DateHelper.putLongPref(MyApp.appInstance, "HAD_VIDEO_PERMISSION_TIME", uploadVideoTime)
                            }
                        }
                    }
                    permissionRequest?.grant(permissionRequest?.resources)
                } else {
                    permissions.contentToString()
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                    if (requestCode == 1 || requestCode == 2) {
                        permissionRequest?.deny()
                    }
                    // After the user chooses not to be asked again, no rationale is offered, so a
                    // dialog is shown that leads to the app settings.
                    if (!showRationale) {
                        val permissionDescription = when (requestCode) {
                            1 -> resources.getString(R.string.text_audio_permission)
                            2 -> resources.getString(R.string.text_video_permission)
                            else -> resources.getString(R.string.need_permission)
                        }
                        CustomDialog.showMessageDialog(this, permissionDescription, PermissionSettingListener(this))
                    }
                }
            }
            // An empty result, as when the prompt is cancelled, denies the WebView request.
            requestCode == 1 || requestCode == 2 -> {
                permissionRequest?.deny()
            }
        }
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        startActivity(intent)
    }

    private fun takePhoto() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Runs only if some app handles the capture intent. The file is named aw_ plus a
        // yyyyMMddHHmmss timestamp, inside the app's pictures folder.
        if (intent.resolveActivity(packageManager) != null) {
            val fileName = String.format(
                "aw_%s.jpg",
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            )
            val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdir()
            }
            val file = File(externalFilesDir, fileName)
            if ("mounted" == EnvironmentCompat.getStorageState(file)) {
                imageUri = if (Build.VERSION.SDK_INT >= 24) {
                    DateHelper.getFileUri(this, file)
                } else {
                    Uri.fromFile(file)
                }
                intent.putExtra("output", imageUri)
                // The capture result arrives in onActivityResult with code 3 and goes to
                // setFileChooserResult.
                startActivityForResult(intent, 3)
            }
        }
    }

    fun injectDownloadScript() {
        // The URL is placed inside a single-quoted JS string literal
        val escapedUrl = webUrl.replace("\\", "\\\\").replace("'", "\\'")
        // readyState 2 means the response headers have arrived; the headers go to
        // parser.processHeader and the body is never read.
        val jsContent = "javascript:" +
                "  var request = new XMLHttpRequest();" +
                "        request.open('GET', '$escapedUrl', true);" +
                "        request.onreadystatechange = function () {" +
                "            if(request.readyState == 2) {" +
                "                var contentType = request.getResponseHeader('Content-Type');" +
                "                var contentDisposition = request.getResponseHeader('Content-Disposition');" +
                "                parser.processHeader(contentType, contentDisposition);" +
                "                return contentType;" +
                "            }" +
                "        };" +
                "        request.send();"
        mAgentWeb?.jsAccessEntrace?.callJs(jsContent) { }
    }


    private val chromeClient = MyWebChromeClient()

    inner class MyWebChromeClient : WebChromeClient() {
        @RequiresApi(21)
        override fun onPermissionRequest(request: PermissionRequest?) {
            request?.resources.contentToString()
            permissionRequest = request
            if (request != null) {
                val activity = this@WhatsWebActivity
                for (permission in request.resources) {
                    if (permission == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                        if (activity.hasPermission(
                                activity, "android.permission.RECORD_AUDIO", 1
                            )
                        ) {
                            if (!activity.uploadAudioEvent) {
                                activity.uploadAudioEvent = true
                                DateHelper.putBooleanPref(MyApp.appInstance, "UPLOAD_AUDIO_EVENT", activity.uploadAudioEvent)
                                val duration = (System.currentTimeMillis() - activity.uploadAudioTime) / 1000
                            }
                            if (activity.permissionRequest != null) {
                                activity.permissionRequest?.grant(activity.permissionRequest?.resources)
                            }
                            activity.mDenyWebViewPermissionRequest = false
                        }
                        return
                    }
                    if (permission == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {

                        if (activity.hasPermission(activity, "android.permission.CAMERA", 2)) {
                            if (!activity.uploadVideoEvent) {
                                activity.uploadVideoEvent = true
                                DateHelper.putBooleanPref(MyApp.appInstance, "UPLOAD_VIDEO_EVENT", activity.uploadVideoEvent)
                                val duration = (System.currentTimeMillis() - activity.uploadVideoTime) / 1000
                            }
                            if (activity.permissionRequest != null) {
                                activity.permissionRequest?.grant(activity.permissionRequest?.resources)
                            }
                            activity.mDenyWebViewPermissionRequest = false
                            activity.uploadFlag = false
                            activity.selectedMode = 1
                            // A camera grant also restarts the photo-location script sequence,
                            // with injections 500 ms apart.
                            activity.changeSendPhotoLocation(activity.mAgentWeb!!.webCreator!!.webView, "bbb", true, 500L)
                        }
                        return
                    }
                }
            }
            super.onPermissionRequest(request)
        }


        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The loader is shown during any load below 100% and hidden at completion.
            if (newProgress == 100) {
                mBinding.loadingView.visibility = View.GONE
            } else {
                if (mBinding.loadingView.visibility == View.GONE) {
                    mBinding.loadingView.visibility = View.VISIBLE
                }
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        @RequiresApi(21)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
        ): Boolean {
            // The callback is stored before the permission check. Without storage permission,
            // permission is requested with code 4 and false is returned, so this request is not
            // served.
            this@WhatsWebActivity.filePathCallback = filePathCallback
            fileChooserParams?.acceptTypes
            if (!hasPermission(
                    this@WhatsWebActivity, "android.permission.WRITE_EXTERNAL_STORAGE", 4
                )
            ) {
                return false
            }
            val intent = fileChooserParams?.createIntent()
            "onShowFileChooser intent: $intent"
            intent?.action
            // The chooser result arrives in onActivityResult with code 1.
            startActivityForResult(intent, 1)
            return true
        }
    }

    private val webClient = MyWebViewClient()

    inner class MyWebViewClient : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // Each loaded resource under the media prefix injects the video check, which calls
            // parser.checkVideo when its element exists, and re-hooks the status button.
            if (url != null && url.startsWith("https://media")) {
                view?.loadUrl("javascript:(function() {\n    var elements = document.getElementsByClassName('Nu3Wb');\n    if (elements.length > 0) {       parser.checkVideo();    }})()")
                checkClickBtnEnterStatusPage()
            }
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Until login is seen, each finish may start the polling loop. Every finish re-applies
            // the theme, tries the login check, installs the DOM observer and hooks the status
            // button.
            if (!isWebReady()) {
                hideElements(url)

            }

            checkThemeStyle()

            changeViewport(view, url)
            checkStatusElements()
            checkClickBtnEnterStatusPage()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }


        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Marks the load as failed, so the next reloadPage or reloadIfRotated calls reload().
            loadingFlag = true
            failingUrl?.startsWith("https://web.whatsapp.com/%F0%9F%8C%90/")
        }

        override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
            super.onUnhandledKeyEvent(view, event)
            "onUnhandledKeyEvent event: $event"
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Any URL outside the site's prefix opens in an external app and is not loaded here.
            if (url != null && !url.startsWith("https://whatsapp.com/")) {
                proceedUrl(this@WhatsWebActivity, url)
                return true
            }
            analysisNotQRCodePage(url)
            return super.shouldOverrideUrlLoading(view, url)
        }

        @RequiresApi(23)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Subresource errors are ignored; only a main-frame error stops polling and marks the
            // load as failed.
            if (request?.isForMainFrame != true) return
            "onReceivedError 2 description: ${error?.description}"
            mainHandler.post { loadTimeout = -1 }
            loadingFlag = true
            if (request != null) {
                val url = request.url.toString()
                url.startsWith("https://web.whatsapp.com/%F0%9F%8C%90/")
            }
        }

        @RequiresApi(21)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (request.url != null) {
                val url = request.url as Uri
                // The logout-related addresses and the bare start page are checked before the
                // external-link test, so they reload the locale-specific start page in place
                // rather than being sent out.
                if (url.toString().startsWith("https://www.whatsapp.com/?post_logout")) {
                    reloadPage(false)
                    return true
                }
                if (url.toString().startsWith("https://web.whatsapp.com/?post_logout") || url.toString() == "https://web.whatsapp.com/") {
                    reloadPage(false)
                    return true
                }
                if (!url.toString().startsWith("https://whatsapp.com/")) {
                    proceedUrl(this@WhatsWebActivity, url.toString())
                    return true
                }
            }
            analysisNotQRCodePage(request.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }


    }

    private fun hideElements(url: String?) {
        // Starts the polling loop once per load, for page URLs on the site.
        if (url != null) {
            if (url.contains("https://web.whatsapp.com/") || url.contains("https://web.whatsapp.com/%F0%9F%8C%90/")) {
                if (!hideElementsStarted) {
                    hideElementsStarted = true
                    scheduleWebShow()
                }
            }
        }
    }

    private fun checkThemeStyle() {
        // darkMode must already hold a value, or the !! throws.
        val isDarkMode = mViewModel.darkMode.value!!
        setThemeStyle(isDarkMode)
    }

    private fun changeViewport(view: WebView?, url: String?) {
        // Runs only while login is unseen and only for the exact start page URL. The script is
        // read from assets once and cached in the view model.
        if (!visibleFlag && url == "https://web.whatsapp.com/") {
            val vm = mViewModel
            var js: String? = vm.pendingUrl
            if (js.isNullOrEmpty()) {
                js = readAsset("check_login_state.js")
            }
            vm.pendingUrl = js
            if (js != null && view != null) {
                view.loadUrl(js)
            }
        }
    }

    private fun checkStatusElements() {
        // Installs a MutationObserver on the element with id app, watching the whole subtree. It
        // forwards the class name of the first added or removed node to the observerNode methods.
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:(\n            function findVideoId(dom) {\n                var x = document.getElementById(\"app\");                    \n                var divWeb = x.querySelector('div._1ADa8 _3Nsgw app-wrapper-web font-fix os-win');\n                    const config = { attributes: true, childList: true, characterData: true, subtree: true, attributeFilter: ['class'] };\n                    const callback = function(mutationsList, observer) {\n                        for(let mutation of mutationsList) {\n                            if (mutation.type === 'childList') {\n                                if (mutation.addedNodes.length > 0) {\n                                    parser.observerNodeAdded(mutation.addedNodes[0].className);\n                                }\n                                if (mutation.removedNodes.length > 0 ) {\n                                    parser.observerNodeRemoved(mutation.removedNodes[0].className);\n                                }   \n                            }\n                        }\n                    };\n                    const observer = new MutationObserver(callback);\n                    observer.observe(x, config);\n            }\n)()"
        )
    }

    private fun checkClickBtnEnterStatusPage() {
        // Hooks the status icon, or its unread variant, so clicks call parser.sendClickStatusUM.
        // Assigning onclick replaces the previous handler, so repeated injections do not stack.
        mAgentWeb?.webCreator?.webView?.loadUrl(
            "javascript:( function() {\n    var element =  document.querySelector(\"span[data-icon='status-v3']\");\n    if (!element) {\n        var elementUnread =  document.querySelector(\"span[data-testid='status-v3-unread']\");\n        if (!elementUnread) {\n        } else {\n            elementUnread.parentElement.onclick = function(elementUnread) {\n                parser.sendClickStatusUM();\n            }\n        }\n    } else {\n        element.parentElement.onclick = function(element) {\n            parser.sendClickStatusUM();\n        }\n    }\n})()"
        )
    }

    private fun analysisNotQRCodePage(url: String?) {
        if (url == "https://whatsapp.com/") {

        }
    }

    private fun proceedUrl(activity: WhatsWebActivity, url: String) {
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    private fun hasPermission(activity: WhatsWebActivity, permission: String, requestCode: Int): Boolean {
        // Below API 23 this always returns true. Otherwise a missing permission is requested with
        // code requestCode and false is returned, with the result arriving in onRequestPermissionsResult.
        val granted = if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                false
            } else true
        } else true
        return granted
    }

    inner class KeyBoardStateChangeListener : OnSoftInputChangedListener {
        /**
         * An open keyboard hides the ad view; a closed one goes through setDarkModeUi(true,
         * false). Nothing happens before the binding exists.
         */
        override fun onSoftInputChanged(height: Int) {
            keyboardHeight = height
            if (!isInitialed()) return
            if (height > 0) {
                mBinding.viewAdWeb.visibility = View.GONE
            } else {
                setDarkModeUi(true, false)
            }
        }


    }

    inner class MainHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            // Message 1 hands the stored URIs to WebView. It clears the callback so a later
            // chooser uses its own callback.
            if (message.what == 1) {
                filePathCallback?.onReceiveValue(selectedUris)
                filePathCallback = null
            }
        }
    }

    private inner class RotationObserver internal constructor() : ContentObserver(Handler()) {
        private var mResolver: ContentResolver

        init {
            mResolver = this@WhatsWebActivity.contentResolver
        }

        /**
         * Re-reads the auto-rotate setting; when it is on, the locked orientation is released.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            rotationEnabled =
                Settings.System.getInt(this@WhatsWebActivity.contentResolver, "accelerometer_rotation", 0) == 1
            if (rotationEnabled) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        fun startObserver() {
            // Only the auto-rotate setting's URI is watched, not its descendants; onResume and
            // onPause pair the register and unregister calls.
            mResolver.registerContentObserver(
                Settings.System.getUriFor("accelerometer_rotation"),
                false,
                this
            )
        }

        fun stopObserver() {
            mResolver.unregisterContentObserver(this)
        }
    }


}
