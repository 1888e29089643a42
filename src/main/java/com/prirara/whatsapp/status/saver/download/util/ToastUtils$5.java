/*
 * A Runnable that, when run, shows the stored text as a long toast through ToastUtil.showToast.
 */
package com.prirara.whatsapp.status.saver.download.util;

import android.widget.Toast;

import app.util.ToastUtil;

public class ToastUtils$5 implements Runnable {
    public final CharSequence val$text;

    public ToastUtils$5(CharSequence charSequence) {
        this.val$text = charSequence;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.val$text, Toast.LENGTH_LONG);
    }
}
