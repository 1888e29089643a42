/*
 * Gives typed access to a tool bar layout's buttons, its title and two visibility groups. bind
 * looks up every child through find before the private constructor runs, so a binding exists only
 * when all eleven views are present. If any one is missing, binding fails with a
 * NullPointerException that names the missing id. rootView stays private and is reached only
 * through getRoot.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

/**
 * Views of layout_web_tool_bar, the file manager's tool bar: the home group (back, title, help)
 * and the selecting group (close, count, select all, share, repost, delete / download). The
 * buttons are labelled text views.
 */
public final class LayoutWebToolBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView ivHelp;
    @NonNull
    public final TextView ivCloseSelect;
    @NonNull
    public final TextView tvSelectCount;
    @NonNull
    public final TextView ivSelectAll;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final TextView ivRepost;
    @NonNull
    public final TextView ivDownload;
    /**
     * A Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references. This lets the home set and the selecting set each be switched with one call.
     */
    @NonNull
    public final Group groupHome;
    @NonNull
    public final Group groupSelecting;

    private LayoutWebToolBarBinding(@NonNull View rootView, @NonNull TextView ivBack,
            @NonNull TextView tvTitle, @NonNull TextView ivHelp, @NonNull TextView ivCloseSelect,
            @NonNull TextView tvSelectCount, @NonNull TextView ivSelectAll, @NonNull TextView ivShare,
            @NonNull TextView ivRepost, @NonNull TextView ivDownload, @NonNull Group groupHome,
            @NonNull Group groupSelecting) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivHelp = ivHelp;
        this.ivCloseSelect = ivCloseSelect;
        this.tvSelectCount = tvSelectCount;
        this.ivSelectAll = ivSelectAll;
        this.ivShare = ivShare;
        this.ivRepost = ivRepost;
        this.ivDownload = ivDownload;
        this.groupHome = groupHome;
        this.groupSelecting = groupSelecting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebToolBarBinding bind(@NonNull View rootView) {
        // The arguments must follow the constructor's parameter order. Most of them share the
        // TextView type, so a swapped pair would still compile and wire the wrong views.
        return new LayoutWebToolBarBinding(rootView,
                find(rootView, R.id.iv_back), find(rootView, R.id.tv_title),
                find(rootView, R.id.iv_help), find(rootView, R.id.iv_close_select),
                find(rootView, R.id.tv_select_count), find(rootView, R.id.iv_select_all),
                find(rootView, R.id.iv_share), find(rootView, R.id.iv_repost),
                find(rootView, R.id.iv_download), find(rootView, R.id.group_home),
                find(rootView, R.id.group_selecting));
    }

    /**
     * T is inferred from the call site, so the cast is unchecked. A view of another class fails
     * with a ClassCastException in bind, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into a readable name for the error message, for
            // example package:id/iv_back.
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return view;
    }
}
