/*
 * Shows a list of AppInfo items for a survey screen, with its views bound by hand from the layout.
 * initViews builds an empty adapter over appList, wires the back, confirm and item-click
 * listeners, then hands a LoadInstalledAppsTask built with this activity to a shared thread pool.
 * AppHandler runs on the main looper. When it gets a message whose what is 1, it puts the list
 * from that message into the adapter and hides the content group that initViews made visible.
 * onDestroy drops any message still queued, so none is handled after the activity is gone.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.AppsAdapter;
import com.prirara.whatsapp.status.saver.download.bean.AppInfo;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityDualAppSurveyBinding;
import com.prirara.whatsapp.status.saver.download.util.ThreadPoolUtils;

import app.ui.listeners.SurveyAppItemClickListener;
import app.ui.listeners.DualAppSurveyConfirmClick;
import app.ui.listeners.SurveyBackClick;
import app.ui.listeners.LoadInstalledAppsTask;

import java.util.ArrayList;
import java.util.List;

public class DualAppSurveyActivity extends BaseActivity {

    public AppsAdapter adapter;
    public List<AppInfo> pendingApps;
    public List<AppInfo> appList;
    public Handler handler;


    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated without a parent. Before each lookup below, its ID is stored in
        // missingId, so if a view is absent the exception names the first one missing. For
        // example, a layout lacking survey_spinner fails with that name after the group and back
        // button were found.
        View root = getLayoutInflater().inflate(R.layout.activity_dual_app_survey, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.survey_content_group;
        Group group = (Group) root.findViewById(R.id.survey_content_group);
        if (group != null) {
            missingId = R.id.iv_back_survey;
            ImageView backImageView = (ImageView) root.findViewById(R.id.iv_back_survey);
            if (backImageView != null) {
                missingId = R.id.survey_spinner;
                SpinKitView spinKitView = (SpinKitView) root.findViewById(R.id.survey_spinner);
                if (spinKitView != null) {
                    missingId = R.id.image_list;
                    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.image_list);
                    if (recyclerView != null) {
                        missingId = R.id.tv_main_text;
                        TextView firstText = (TextView) root.findViewById(R.id.tv_main_text);
                        if (firstText != null) {
                            missingId = R.id.premium_space_2;
                            TextView secondText = (TextView) root.findViewById(R.id.premium_space_2);
                            if (secondText != null) {
                                missingId = R.id.survey_tv_hint;
                                TextView thirdText = (TextView) root.findViewById(R.id.survey_tv_hint);
                                if (thirdText != null) {
                                    missingId = R.id.survey_divider;
                                    View divider = root.findViewById(R.id.survey_divider);
                                    if (divider != null) {
                                        return new ActivityDualAppSurveyBinding((ConstraintLayout) root, group,
                                                backImageView, spinKitView, recyclerView, firstText, secondText,
                                                thirdText, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded ID into its
        // full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message of this handler, so
        // handleMessage cannot touch the adapter or binding after destruction. The handler is
        // assigned in initViews.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((ActivityDualAppSurveyBinding) binding).contentGroup.setVisibility(View.VISIBLE);
        // Bound to the main looper, so handleMessage runs on the UI thread, where the adapter and
        // views may be changed, even if a message is sent from a pool thread.
        handler = new AppHandler(Looper.getMainLooper());

        appList = new ArrayList<>();
        pendingApps = new ArrayList<>();
        // The adapter starts over the empty appList. setNewData in AppHandler later replaces its
        // data with the delivered list.
        adapter = new AppsAdapter(R.layout.item_rv_survey_app, appList);
        ((ActivityDualAppSurveyBinding) binding).optionsList.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityDualAppSurveyBinding) binding).optionsList.setAdapter(adapter);

        findViewById(R.id.iv_back_survey).setOnClickListener(new SurveyBackClick(this));
        ((ActivityDualAppSurveyBinding) binding).confirm.setOnClickListener(new DualAppSurveyConfirmClick(this));
        adapter.setOnItemClickListener(new SurveyAppItemClickListener(this));
        LoadInstalledAppsTask task = new LoadInstalledAppsTask(this);
        // Submitted to the shared executor, so the task runs off the main thread and initViews
        // returns without waiting for it.
        ThreadPoolUtils.EXECUTOR.execute(task);
    }

    public class AppHandler extends Handler {
        public AppHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 1){
                // The payload is cast unchecked to List<AppInfo>. Messages with any other what
                // value are ignored. The content group is hidden only after the new data is set.
                List<AppInfo> peekApps = (List<AppInfo>) msg.obj;
                adapter.setNewData(peekApps);
                ((ActivityDualAppSurveyBinding) binding).contentGroup.setVisibility(View.GONE);
            }
        }
    }
}
