/*
 * Binds recent status files in a RecyclerView and draws each row as not saved, saved or
 * selectable, depending on the file's downloaded flag and the inherited selectMode. A saved row
 * whose layout position equals selectedPosition plays a one-time chain of animations (start GIF,
 * card fade-in, hand GIF, then the check icon) and clears selectedPosition. Other saved rows show
 * the final icon at once. Taps go to listener objects built on each bind, and check changes come
 * back through onCheckChanged, which updates the inherited selectedFiles.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.ToggleImageView;

import app.adapter.listeners.RecentItemCheckListener;
import app.adapter.listeners.RecentItemClickListener;
import app.adapter.listeners.RecentItemPreviewListener;

import lib.common.app.kit.widget.NoOpTouchListener;

import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RecyclerRecentAdapter extends BaseRecyclerMediaAdapter{

    /**
     * Index where addFile inserts new files, which is the top of the list.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Public so helper classes such as RecentDownloadListener can run downloads against this
     * activity.
     */
    public MainActivity mainActivity;
    // Item whose download animation plays on its next bind; -1 when none
    public int selectedPosition = -1;

    public RecyclerRecentAdapter(MainActivity mainActivity, @NonNull List<BaseNode> data) {
        super(data);
        // The inherited selection is cleared before the activity field is set.
        clearSelection();
        this.mainActivity = mainActivity;
    }

    @Override
    public void addFile(MediaFile file) {
        // Duplicates are found with equals over the whole data list, so a file already shown is
        // not added a second time.
        if (getData().indexOf(file) != -1)
            return;
        super.addData(DEFAULT_POSITION, file);
        // Inserting at 0 shifts every row down by one. Rebinding the full range makes
        // position-based checks, such as the comparison with selectedPosition, match the new
        // layout positions.
        notifyItemRangeChanged(0,getData().size());
    }

    @Override
    public void convertMediaItem(BaseViewHolder helper, MediaFile item) {
        super.convertMediaItem(helper, item);
        // The item is stored as a tag on the row layout so the animation callbacks below can tell
        // when this recycled row has been rebound to another file, and then stop.
        helper.getView(R.id.file_item_layout).setTag(R.id.file_item_layout, item);

        // Visibility and background are reset first, because a recycled view keeps whatever the
        // previous bind left. Each branch below then shows only what its state needs.
        helper.getView(R.id.file_item_layout).setBackgroundColor(Color.TRANSPARENT);
        helper.setGone(R.id.animDownloadImageView, selectMode);
        helper.setGone(R.id.progress_bar_download, true);
        helper.setGone(R.id.progress_bar_hand, true);
        if (!selectMode) {
            //未下载
            if (!item.isDownloaded() ) {
                helper.setGone(R.id.animDownloadImageView, false);
                ((ImageView) helper.getView(R.id.animDownloadImageView)).setImageResource(R.drawable.ic_icon_back);
                helper.getView(R.id.file_item_layout).setBackgroundColor(Color.TRANSPARENT);
            } else {//已下载
                if (helper.getLayoutPosition() == selectedPosition) {
                    // Cleared before the animation starts, so a later rebind of this row, for
                    // example after scrolling, shows the final state instead of replaying.
                    selectedPosition = -1;
                    // If the drawable is not a GifDrawable, the cast throws and the catch shows the
                    // final downloaded state directly.
                    try {
                        helper.setGone(R.id.animDownloadImageView, true);
                        helper.setGone(R.id.progress_bar_download, false);
                        //--初始化播放手势播放完隐藏手势
                        ((GifImageView) helper.getView(R.id.progress_bar_download)).setImageResource(R.drawable.anim_download_gray_begin);
                        GifDrawable drawableb = (GifDrawable) ((GifImageView) helper.getView(R.id.progress_bar_download)).getDrawable();
                        // The start GIF plays once at double speed; its completion listener hands
                        // off to the fade-in step.
                        drawableb.setSpeed(2.0F);
                        drawableb.setLoopCount(1);
                        drawableb.start();
                        drawableb.addAnimationListener(new AnimationListener() {
                            @Override
                            public void onAnimationCompleted(int loopNumber) {
                                // Stops if the row now shows a different file than the one that
                                // started the animation.
                                if (helper.getView(R.id.file_item_layout).getTag(R.id.file_item_layout) != item) return;
                                helper.setGone(R.id.progress_bar_download, true);
                                //--开启浮游动画
                                Animation mylitteLeftOut_dialog = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_button_animation);
                                helper.getView(R.id.file_item_layout).setBackgroundResource(R.drawable.bg_card_media_round_not_selected);
                                helper.getView(R.id.file_item_layout).startAnimation(mylitteLeftOut_dialog);
                                //--浮游动画播放完，执行勾号动画
                                mylitteLeftOut_dialog.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // The fade-in is cancelled before the check that follows,
                                        // even when that check ends the chain.
                                        animation.cancel();
                                        // The same recycled-row check is repeated at each step,
                                        // because each step can finish after the row was rebound.
                                        if (helper.getView(R.id.file_item_layout).getTag(R.id.file_item_layout) != item) return;

                                        helper.setGone(R.id.progress_bar_hand, false);
                                        //--保存完成
                                        ((GifImageView) helper.getView(R.id.progress_bar_hand)).setImageResource(R.drawable.anim_download_gray);
                                        // Second GIF, also played once at double speed; when it
                                        // completes it switches the row to the final saved look.
                                        GifDrawable drawableb = (GifDrawable) ((GifImageView) helper.getView(R.id.progress_bar_hand)).getDrawable();
                                        drawableb.setLoopCount(1);
                                        drawableb.setSpeed(2.0F);
                                        drawableb.start();
                                        drawableb.addAnimationListener(new AnimationListener() {
                                            @Override
                                            public void onAnimationCompleted(int loopNumber) {
                                                if (helper.getView(R.id.file_item_layout).getTag(R.id.file_item_layout) != item) return;
                                                // The end state matches the non-animated saved
                                                // branch: the ok icon over the not-selected card
                                                // background, with both GIF views hidden.
                                                helper.setGone(R.id.animDownloadImageView, false);
                                                ((ImageView) helper.getView(R.id.animDownloadImageView)).setImageResource(R.drawable.anim_download_gray_ok);
                                                helper.getView(R.id.file_item_layout).setBackgroundResource(R.drawable.bg_card_media_round_not_selected);
                                                helper.setGone(R.id.progress_bar_hand, true);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            }
                        });

                    } catch (ClassCastException e) {
                        // The fallback shows the same final saved state the animation would have
                        // ended in, so a failed cast only skips the motion.
                        helper.setGone(R.id.animDownloadImageView, false);
                        helper.setGone(R.id.progress_bar_download, true);
                        helper.setGone(R.id.progress_bar_hand, true);
                        ((ImageView) helper.getView(R.id.animDownloadImageView)).setImageResource(R.drawable.anim_download_gray_ok);
                        helper.getView(R.id.file_item_layout).setBackgroundResource(R.drawable.bg_card_media_round_not_selected);
                        e.printStackTrace();
                    }
                } else {
                    // Saved rows other than the selectedPosition row skip the animation and show
                    // the final state at once.
                    helper.setGone(R.id.animDownloadImageView, false);
                    ((ImageView) helper.getView(R.id.animDownloadImageView)).setImageResource(R.drawable.anim_download_gray_ok);
                    helper.getView(R.id.file_item_layout).setBackgroundResource(R.drawable.bg_card_media_round_not_selected);
                }
            }
        } else {
            // In select mode the download icon is hidden and the selection toggle shown below
            // takes its place.
            helper.setGone(R.id.animDownloadImageView, true);
            ((ImageView) helper.getView(R.id.animDownloadImageView)).setImageResource(R.drawable.ic_icon_back);
            helper.getView(R.id.file_item_layout).setBackgroundColor(Color.TRANSPARENT);
        }

        // selectImageView shows only in select mode; main_iv_check is always hidden in this
        // adapter.
        helper.setGone(R.id.selectImageView, !selectMode);
        helper.setGone(R.id.main_iv_check, true);

        helper.getView(R.id.animDownloadImageView).setOnTouchListener(new NoOpTouchListener());
        // Listeners are created again on each bind, so they hold the current item and holder
        // rather than those of a view recycled from another row.
        helper.getView(R.id.animDownloadImageView).setOnClickListener(new RecentItemClickListener(this, item, helper));

        ToggleImageView checkView = helper.getView(R.id.selectImageView);
        // The check state is read from selectedFiles membership on each bind, so it survives
        // recycling.
        checkView.setChecked(selectedFiles.contains(item));

        helper.getView(R.id.selectImageView).setOnClickListener(new RecentItemPreviewListener(this, item));

        helper.itemView.setOnClickListener(new RecentItemCheckListener(this, helper, item));
    }

    /**
     * The view must be a ToggleImageView or the cast throws. Checking adds the file through
     * selectFile; unchecking removes it and calls notifySelectChanged here directly.
     */
    public final void onCheckChanged(View view, MediaFile file) {
        if (((ToggleImageView) view).isChecked()) {
            selectFile(file);
        } else {
            selectedFiles.remove(file);
            notifySelectChanged();
        }

        // The whole list is rebound only when findHeaderPosition returns something other than -1;
        // otherwise this method triggers no refresh of its own.
        int pos = findHeaderPosition(file);
        if (pos != -1) {
            notifyDataSetChanged();
        }
    }

}
