package lib.text.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.prirara.whatsapp.status.saver.download.MyApp;

import dialogs.DialogActionCallback;
import dialogs.DialogView;

/**
 * A text whose part chosen with find can be set in a font, coloured and made clickable. A part that
 * is not in the text makes the styling calls throw IndexOutOfBoundsException.
 */
public class SpanText extends SpannableString {
    public final Context context;
    /** The colour that apply gives the chosen part. */
    public int color;
    private int start;
    private int end;

    public SpanText(CharSequence text) {
        super(text);
        this.context = MyApp.getAppContext();
        this.end = text.length();
    }

    public static SpanText of(CharSequence text) {
        return new SpanText(text);
    }

    /** Chooses the first occurrence of part. */
    public SpanText find(String part) {
        start = toString().indexOf(part);
        end = start + part.length();
        return this;
    }

    /** Sets the chosen part in the font resource of that name ("roboto_black" or "@font/roboto_black"). */
    public SpanText font(String name) {
        String fontName = name.startsWith("@font/") ? name.substring("@font/".length()) : name;
        int id = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
        Typeface typeface = id == 0 ? null : ResourcesCompat.getFont(context, id);
        setSpan(new FontSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The colour resource that apply uses. */
    public SpanText textColor(int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Colours the chosen part. */
    public SpanText apply() {
        setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Makes the chosen part, shown in textView, tell callback when it is tapped. */
    public SpanText onClick(TextView textView, DialogActionCallback callback) {
        final CharSequence part = subSequence(start, end);
        final int linkColor = color;
        setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                callback.onDialogAction(part, new DialogView(widget), null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(linkColor);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** Draws and measures its text in a typeface; without one it changes nothing. */
    private static final class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            updateMeasureState(paint);
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint paint) {
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }
}
