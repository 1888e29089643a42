/*
 * Interface for the update prompt's title, message and action text views; the shown callers cast
 * it to AppUpdateDialog.
 */
package app.update;

import android.widget.TextView;

public interface UpdateHost{
    TextView getTitleText();

    TextView getMessageText();

    TextView getActionText();
}
