/*
 * Binds AppInfo items into rows showing the app name, its icon and a selected indicator, using the
 * layout id passed to the constructor. A partial bind with payload 1 refreshes only the indicator,
 * so toggling selection does not reload the icon.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.AppInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AppsAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    public AppsAdapter(int i, @Nullable List<AppInfo> list) {
        super(i, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AppInfo appInfo) {
        baseViewHolder.setText(R.id.survey_tv_name, appInfo.getAppName());
        // Disk caching is turned off, so icons are neither written to nor read from Glide's disk
        // cache; the memory cache is unaffected.
        Glide.with(getContext()).load(appInfo.getAppIcon()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into((ImageView) baseViewHolder.getView(R.id.survey_iv_icon));
        ((ImageView) baseViewHolder.getView(R.id.survey_iv_selected)).setSelected(appInfo.isSelected());
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AppInfo appInfo, @NonNull List<?> list) {
        // Payloads other than the Integer 1 are ignored, so a partial bind carrying only those
        // leaves the row unchanged.
        for (Object payload : list) {
            if (payload instanceof Integer && ((Integer) payload).intValue() == 1) {
                ((ImageView) baseViewHolder.getView(R.id.survey_iv_selected)).setSelected(appInfo.isSelected());
            }
        }
    }
}
