/*
 * A Runnable that shows the string resource whose id it stores as a short toast through
 * ToastUtil.showToast.
 */
package com.prirara.whatsapp.status.saver.download.util;

import android.widget.Toast;

import app.util.ToastUtil;

public class ToastUtils$2 implements Runnable {
    public final int val$resId;

    public ToastUtils$2(int i) {
        this.val$resId = i;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.val$resId, Toast.LENGTH_SHORT);
    }
}
