/*
 * Empty-state panel for the recent list. It checks for its three text views and wraps them in a
 * binding. On inflation it fills them with formatted messages in which the dash prefix and a key
 * phrase get different fonts. The title's key phrase is a per-folder string chosen by
 * MyApp.currentFolder. The subtitle and action texts are fixed strings, and the action line styles
 * the span between the dash and the action text rather than a matched phrase.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.LayoutEmptyRecentBinding;

import app.text.span.FontSpanBuilder;
import app.text.span.SpanRange;

public class RecentEmptyView extends LinearLayout {

    // Used to access UI elements from code-behind
    public LayoutEmptyRecentBinding binding;

    /**
     * Constructor of the view
     * Triggered when the view object is created from within code or from an XML layout
     *
     * @param context Context of the view
     * @param attrs Attributes used in the view definition
     */
    public RecentEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View root = this;

        // Each required child is looked up on this view itself; a missing one throws
        // NullPointerException naming the resource id.
        TextView titleText = root.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + context.getResources().getResourceName(R.id.titleText));
        }
        TextView subtitleText = root.findViewById(R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + context.getResources().getResourceName(R.id.subtitleText));
        }
        TextView actionText = root.findViewById(R.id.actionText);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + context.getResources().getResourceName(R.id.actionText));
        }
        // The binding holds the three found views for use in onFinishInflate.
        this.binding =
                new LayoutEmptyRecentBinding(this, titleText, subtitleText, actionText);
    }

    /**
     * Once triggered, notify the Butterknife binder and pass the view reference to it,
     * then style the three empty-state messages
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The ButterKnife binding runs only after the base class has finished adding children.
        ButterKnife.bind(this);

        // The string name is built at runtime. If no string of that name exists, getIdentifier
        // returns 0 and getString throws Resources.NotFoundException.
        final String resourceName =
                "empty_recent_msg_1_2_" + MyApp.currentFolder;
        final int foldingId = getContext().getResources().getIdentifier(resourceName, "string",
                getContext().getPackageName());

        final String folderName = getContext().getString(foldingId);

        // find marks ranges and the next font call styles them, so each find/font pair styles one
        // phrase before apply is called and the result is set as text.
        FontSpanBuilder title = FontSpanBuilder.of(getContext().getString(R.string.empty_recent_msg_1, "- ", folderName));
        title.find("- ");
        title.font("roboto_black");
        title.find(folderName);
        title.font("roboto_medium");
        title.apply();
        binding.titleText.setText(title);

        final String taglineText = getContext().getString(R.string.empty_recent_msg_2_2);

        FontSpanBuilder subtitle = FontSpanBuilder.of(getContext().getString(R.string.empty_recent_msg_2, "- ", taglineText));
        subtitle.find("- ");
        subtitle.font("roboto_black");
        subtitle.find(taglineText);
        subtitle.font("roboto_medium");
        subtitle.apply();
        binding.subtitleText.setText(subtitle);

        final String actionButtonText = getContext().getString(R.string.empty_recent_msg_3_2);
        FontSpanBuilder action = FontSpanBuilder.of(getContext().getString(R.string.empty_recent_msg_3, "- ", actionButtonText));
        action.find("- ");
        action.font("roboto_black");
        // Replace the matched ranges with the text between the dash and the action text
        action.ranges.clear();
        // The +2 skips the dash and its space and the +1 skips one more character; end stops one
        // character before the action text. Example: with the dash at 0 and the action text at 12,
        // the medium span covers 3 to 11.
        int start = action.toString().indexOf("- ")+2+1;
        int end = action.toString().lastIndexOf(actionButtonText)-1;
        SpanRange span = new SpanRange(start, end);
        action.ranges.add(span);
        action.font("roboto_medium");
        action.apply();
        binding.actionText.setText(action);
    }
}
