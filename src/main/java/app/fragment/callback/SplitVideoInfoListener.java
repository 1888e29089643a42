/*
 * Responds to media player info events on the split preview. When video rendering starts, it shows
 * the control view and resizes the video view to fit inside it while keeping the measured aspect
 * ratio. It also hides the play button, the cover shade and the cover icon. All other events are
 * ignored, and it returns false in every case.
 */
package app.fragment.callback;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.whatsapp.status.saver.download.databinding.FragmentSplitBinding;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;

import java.util.Objects;

public final class SplitVideoInfoListener implements MediaPlayer.OnInfoListener {
    public final SplitFragment splitFragment;

    public SplitVideoInfoListener(SplitFragment splitFragment) {
        this.splitFragment = splitFragment;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        SplitFragment splitFragment = this.splitFragment;
        Objects.requireNonNull(splitFragment);
        // 3 = MEDIA_INFO_VIDEO_RENDERING_START
        if (what == 3) {
            if (((FragmentSplitBinding) splitFragment.binding).controlView.getVisibility() != View.VISIBLE) {//检查是否显示
                ((FragmentSplitBinding) splitFragment.binding).controlView.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = ((FragmentSplitBinding) splitFragment.binding).videoView.getLayoutParams();
            int measuredHeight = ((FragmentSplitBinding) splitFragment.binding).videoView.getMeasuredHeight();//高度
            int measuredWidth = ((FragmentSplitBinding) splitFragment.binding).videoView.getMeasuredWidth();//宽度
            //如果是竖视频
            if (measuredHeight > measuredWidth) {
                // Portrait case: the height fills the control view and the width scales by the
                // ratio; for example, a measured 540x960 inside a 1000 px tall control gives a
                // width of 540/960*1000 = 562.
                layoutParams.height = ((FragmentSplitBinding) splitFragment.binding).controlView.getMeasuredHeight();
                layoutParams.width = (int) (((float) measuredWidth) * 1.0f / ((float) measuredHeight) * ((float) ((FragmentSplitBinding) splitFragment.binding).controlView.getMeasuredHeight()));
            } else {
                // Landscape or square case: the width fills the control view; for example,
                // 1920x1080 inside a 1000 px wide control gives a height of 1080/1920*1000 = 562.
                layoutParams.width = ((FragmentSplitBinding) splitFragment.binding).controlView.getMeasuredWidth();
                layoutParams.height = (int) (((float) measuredHeight) * 1.0f / ((float) measuredWidth) * ((float) ((FragmentSplitBinding) splitFragment.binding).controlView.getMeasuredWidth()));
            }
            ((FragmentSplitBinding) splitFragment.binding).videoView.setLayoutParams(layoutParams);
            ((FragmentSplitBinding) splitFragment.binding).playButton.setVisibility(View.GONE);
            ((FragmentSplitBinding) splitFragment.binding).coverShade.setVisibility(View.GONE);
            ((FragmentSplitBinding) splitFragment.binding).coverIcon.setVisibility(View.GONE);
        }
        // Returning false reports the info event as not handled.
        return false;
    }
}
