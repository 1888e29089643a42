/*
 * A Runnable that passes the stored format string and arguments, unformatted, to
 * ToastUtil.showFormattedToast with the short duration when run.
 */
package com.prirara.whatsapp.status.saver.download.util;

import android.widget.Toast;

import app.util.ToastUtil;

public class ToastUtils$4 implements Runnable {
    public final Object[] val$args;
    public final String val$format;

    public ToastUtils$4(String str, Object[] objArr) {
        this.val$format = str;
        this.val$args = objArr;
    }

    @Override
    public void run() {
        ToastUtil.showFormattedToast(this.val$format, Toast.LENGTH_SHORT, this.val$args);
    }
}
