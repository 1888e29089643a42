/*
 * Hosts a two-tab screen, SplitFragment first and VideoFragment second, and restyles the tabs on
 * each page change. The add action logs an event, bumps a stored counter and opens the system
 * video picker under request code 66. onActivityResult then reads the picked item's file path and
 * display name from MediaStore and hands them, with the URI, to a VideoLengthCheckRunnable on a
 * background thread. A result under code 77 instead switches to the videos tab and posts a
 * FROM_VIDEO_PLAY message on EventBus. Every method reads the views through the cast binding that
 * inflateBinding builds.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityClipVideoBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.VideoFragment;
import com.prirara.whatsapp.status.saver.download.ui.view.NoScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import com.app.sdk.common.analytics.AnalyticsHelper;
import h.d.utils.MessageHelper;
import app.ui.listeners.VideoLengthCheckRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class ClipVideoActivity extends BaseActivity {


    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout below, so the layout's
        // root must be one or the cast throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_clip_video, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.split_tab_layout;
        SmartTabLayout tabLayout = (SmartTabLayout) root.findViewById(R.id.split_tab_layout);
        if (tabLayout != null) {
            missingId = R.id.split_pager;
            NoScrollViewPager viewPager = (NoScrollViewPager) root.findViewById(R.id.split_pager);
            if (viewPager != null) {
                missingId = R.id.top_bar;
                LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.top_bar);
                if (linearLayout != null) {
                    return new ActivityClipVideoBinding((ConstraintLayout) root, tabLayout, viewPager, linearLayout);
                }
            }
        }
        // Reached when a lookup returns null; missingId then holds the first id that failed, in
        // the order tab layout, pager, top bar, and its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 66 is the request sent by addVideo; a cancelled pick or an absent intent does
        // nothing.
        if(requestCode == 66 && resultCode == RESULT_OK && data != null){
            Uri selectedVideo = data.getData();
            if (selectedVideo == null){
                return;
            }
            MessageHelper.discardConcatUri("selectedVideo uri: ", selectedVideo);
            // Asks for the file path column and the display name; both are read from the first row
            // only.
            String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
            String picturePath = "" , fileName = "";
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                if(cursor != null){
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                    int columnIndex2 = cursor.getColumnIndexOrThrow(filePathColumn[1]);
                    fileName = cursor.getString(columnIndex2);
                }else {
                    // A null cursor means nothing can be read, so no runnable is started.
                    return;
                }
            } catch (Exception e) {
                // If the query or a column lookup throws, the error is only printed and control
                // falls through to the runnable, with picturePath and fileName holding whatever
                // was read before the failure.
                e.printStackTrace();
            } finally {
                if(cursor != null){
                    cursor.close();
                }
            }
            // A new pool is made for each picked video; the runnable gets this activity, the
            // original URI and the two strings read above.
            ExecutorService executorService = Executors.newCachedThreadPool();
            executorService.execute(new VideoLengthCheckRunnable(this, selectedVideo, picturePath, fileName));
        }else if(requestCode == 77){
            ((ActivityClipVideoBinding) binding).viewPager.setCurrentItem(1);
            // Code 77 moves the pager to the videos tab at index 1 and then posts FROM_VIDEO_PLAY;
            // unlike code 66 it ignores resultCode and data.
            EventBus.getDefault().post(new MsgBean("FROM_VIDEO_PLAY", null));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Insertion order fixes the indices used below: 0 is the split tab, 1 the videos tab.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of(getResources().getString(R.string.tab_split), SplitFragment.class));
        pages.add(FragmentPagerItem.of(getResources().getString(R.string.tab_videos), VideoFragment.class));

        FragmentManager manager = getSupportFragmentManager();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(manager, pages);
        ((ActivityClipVideoBinding) binding).viewPager.setAdapter(adapter);
        ((ActivityClipVideoBinding) binding).tabLayout.setViewPager(((ActivityClipVideoBinding) binding).viewPager);
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Any page other than 0 pauses the page 0 fragment; the null check covers the case
                // where the adapter holds no fragment for page 0.
                if (position != 0) {
                    if (((ActivityClipVideoBinding) binding).viewPager.getAdapter().getCount() > 0){
                        if(((FragmentPagerItemAdapter)((ActivityClipVideoBinding) binding).viewPager.getAdapter()).getPage(0) != null){//只播放当前页面的视频
                            ((FragmentPagerItemAdapter)((ActivityClipVideoBinding) binding).viewPager.getAdapter()).getPage(0).onPause();
                        }
                    }
                }
                for (int i = 0; i < ((ActivityClipVideoBinding) binding).viewPager.getAdapter().getCount(); i++) {
                    // Each tab view is cast to TextView, so the tab layout must render its tabs as
                    // TextViews or this throws ClassCastException.
                    TextView view = (TextView) ((ActivityClipVideoBinding) binding).tabLayout.getTabAt(i);
                    view.setTextSize(16);
                    // The selected tab gets the dark colour and semibold font, the others grey and
                    // bold; selecting 1 with two pages makes tab 1 dark and tab 0 grey.
                    if (i == position) {
                        view.setTextColor(Color.parseColor("#0B0B0B"));
                        view.setAllCaps(false);
                        view.setTypeface(ResourcesCompat.getFont(ClipVideoActivity.this, R.font.semibold));
                    } else {
                        view.setTextColor(Color.parseColor("#6D6D6D"));
                        view.setAllCaps(false);

                        view.setTypeface(ResourcesCompat.getFont(ClipVideoActivity.this, R.font.bold));
                    }
                }
                // Only entering the videos tab is logged.
                if(position == 1){
                    AnalyticsHelper.logEvent("enter_videos");
                }
            }

        };
        ((ActivityClipVideoBinding) binding).tabLayout.setOnPageChangeListener(listener);
        // Calling the listener directly with 0 styles the tabs at start, since no page change
        // event fires for the initial page.
        listener.onPageSelected(0);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Each tap raises the ADD_VIDEO preference by one, so a stored 2 becomes 3; commit writes it
     * synchronously before the picker opens.
     */
    public void addVideo(View view){
        AnalyticsHelper.logEvent("split_click_add");

        int addCount = DateHelper.getIntPref(this, "ADD_VIDEO", 0);
        addCount++;
        SharedPreferences.Editor editor = DateHelper.getPrefsEditor(this);
        editor.putInt("ADD_VIDEO", addCount);
        editor.commit();

        try {
            // The picker returns its choice to onActivityResult under code 66; if no app can
            // handle it, the exception is printed and nothing opens.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            startActivityForResult(intent, 66);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void gotoSplit(View view){
        ((ActivityClipVideoBinding) binding).viewPager.setCurrentItem(0);
    }
}
