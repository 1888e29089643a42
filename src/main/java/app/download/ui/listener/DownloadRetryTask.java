/*
 * Deferred retry of a download in the web activity. When run, it clears the activity's pending
 * flag and starts the same download again under the bean's new file name, with null as the third
 * argument.
 */
package app.download.ui.listener;

import com.prirara.whatsapp.status.saver.download.bean.DownloadBean;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class DownloadRetryTask implements Runnable {  public final WhatsWebActivity activity;
    public final DownloadBean downloadBean;

    @Override
    public final void run() {
        WhatsWebActivity activity = this.activity;
        DownloadBean downloadBean = this.downloadBean;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        b.m0.c.l.f(activity, "this$0");
        b.m0.c.l.f(downloadBean, "$downloadBean");
        // The flag is cleared before the restart, so any read of downloadPending during
        // startDownload sees false.
        activity.downloadPending = false;
        activity.startDownload(downloadBean.getNewFileName(), downloadBean, null);
    }

    public DownloadRetryTask(WhatsWebActivity activity, DownloadBean downloadBean) {
        this.activity = activity;
        this.downloadBean = downloadBean;
    }}
