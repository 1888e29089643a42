/*
 * A Runnable that loads the stored string resource from MyApp.instance when run, fills it with the
 * stored arguments through String.format, and shows the result as a long toast; MyApp.instance
 * must be set by then.
 */
package com.prirara.whatsapp.status.saver.download.util;

import android.widget.Toast;

import com.prirara.whatsapp.status.saver.download.MyApp;

import app.util.ToastUtil;

public class ToastUtils$7 implements Runnable {
    public final Object[] val$args;
    public final int val$resId;

    public ToastUtils$7(int i, Object[] objArr) {
        this.val$resId = i;
        this.val$args = objArr;
    }

    @Override
    public void run() {
        ToastUtil.showToast(String.format(MyApp.instance.getResources().getString(this.val$resId), this.val$args), Toast.LENGTH_LONG);
    }
}
