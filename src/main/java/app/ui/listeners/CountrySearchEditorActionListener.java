/*
 * Handles editor actions for the country search field and hides the keyboard when the done action
 * arrives.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prirara.whatsapp.status.saver.download.ui.activity.CountryActivity;

public final class CountrySearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CountryActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        CountryActivity countryActivity = this.activity;
        // 6 == EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            countryActivity.hideKeyboard();
        }
        // Returns true for every action code, so each event counts as handled even when nothing
        // was done.
        return true;
    }

    public CountrySearchEditorActionListener(CountryActivity countryActivity) {
        this.activity = countryActivity;
    }
}
