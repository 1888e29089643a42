/*
 * Opens an activity for a URI built from a fixed prefix plus the caller's suffix. It first targets
 * one package; if no activity can handle the intent there, it retries with the same action and URI
 * and no package. A failure of that second attempt is only printed.
 */
package app.ads.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import ads.core.ByteStrings;

public class IntentLauncher {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
    }

    /**
     * suffix is appended to the prefix as is, with no encoding before Uri.parse.
     */
    public static void launch(Activity activity, String suffix){
        try {
            final Intent intent = new Intent(
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{}),
                    Uri.parse(ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + suffix));
            intent.setPackage(ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            // Retry without restricting the target package
            try {
                activity.startActivity(
                        new Intent(
                                ByteStrings.xorDecode(new byte[]{}, new byte[]{}),
                                Uri.parse(ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + suffix))
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
