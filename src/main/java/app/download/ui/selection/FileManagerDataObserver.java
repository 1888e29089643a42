/*
 * Observer for the file manager screen that passes each LiveData change straight to its callback's
 * invoke, with no filtering of nulls or repeated values.
 */
package app.download.ui.selection;

import androidx.lifecycle.Observer;

import b.m0.b.l;

import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity;

public final class FileManagerDataObserver implements Observer {  public final l callback;

    @Override
    public final void onChanged(Object obj) {
        l callback = this.callback;
        FileManagerActivity.Companion companion = FileManagerActivity.companion;
        b.m0.c.l.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    public FileManagerDataObserver(l callback) {
        this.callback = callback;
    }}
