package app.fragment.callback;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;

public final class SelectionChangedListener implements BaseRecyclerMediaAdapter.OnSelectChangedListener {

    public final BaseMediaFragment fragment;

    public SelectionChangedListener(BaseMediaFragment baseMediaFragment) {
        this.fragment = baseMediaFragment;
    }

    @Override
    public final void onSelectChanged(int i, boolean z) {
        // i is the selected count shown in the label, and z sets the select-all checkbox.
        MainActivity mainActivity = fragment.activity;
        if (mainActivity != null) {
            // Binding or view errors are only logged, so a failed label update never breaks
            // selection.
            try {
                ((ActivityMainBinding) mainActivity.binding).hintText.setText(mainActivity.getString(R.string.toolbar_selected_count, Integer.valueOf(i)));
                ((ActivityMainBinding) mainActivity.binding).toggleIcon.setChecked(z);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
