/*
 * Selection callback that copies a BaseMediaFragment adapter's selection state into MainActivity's
 * toolbar: a formatted count label and the select-all toggle.
 */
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
    public final void onSelectChanged(int selectedCount, boolean allSelected) {
        // selectedCount is shown in the label, and allSelected sets the select-all checkbox.
        MainActivity mainActivity = fragment.activity;
        // Without an activity, the update is dropped.
        if (mainActivity != null) {
            // Any exception from the binding or the string formatting is printed and swallowed, so
            // it never reaches the adapter that raised the callback.
            try {
                ((ActivityMainBinding) mainActivity.binding).hintText.setText(mainActivity.getString(R.string.toolbar_selected_count, Integer.valueOf(selectedCount)));
                ((ActivityMainBinding) mainActivity.binding).toggleIcon.setChecked(allSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
