/*
 * Builds one ListenerObject per supported WhatsApp variant or host cloning app, indexed 0 to 9,
 * and hands them out by index through getListenerObject. Each entry's first two constructor
 * arguments come from getStatusesPath and getAndroidStatusesPath with the same index. All of these
 * paths are therefore computed once, during class initialisation, from the external storage root
 * and Build.VERSION.SDK_INT at that moment. For indices outside 0 to 9, both path methods return
 * an empty string, while getListenerObject returns the WhatsApp entry.
 */
package app.ads.helper;

import android.os.Build;
import android.os.Environment;

import com.prirara.whatsapp.status.saver.download.bean.ListenerObject;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import static h.d.utils.MessageHelper.concatStrings;

public class ClonePaths {

    /**
     * Index 0 entry. In every entry, the third argument is a WhatsAppStatusesSaved folder under
     * the public Pictures directory plus a per-variant subfolder, and the fourth is that same
     * relative part without the Pictures prefix. In the non-empty content URIs, %3A and %2F are
     * the percent-encoded ':' and '/'.
     */
    public static ListenerObject whatsApp = new ListenerObject(getStatusesPath(0),
            getAndroidStatusesPath(0),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "WhatsApp",
            "/" + "WhatsAppStatusesSaved" + "/" + "WhatsApp",
            "WhatsApp",
            "com.whatsapp",
            "com.whatsapp",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp");

    /**
     * Index 1 has the same layout as index 0, with com.whatsapp.w4b as both package arguments and
     * WABusiness as the save subfolder.
     */
    public static ListenerObject whatsAppBusiness = new ListenerObject(getStatusesPath(1),
            getAndroidStatusesPath(1),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "WABusiness",
            "/" + "WhatsAppStatusesSaved" + "/" + "WABusiness",
            "WhatsApp Business",
            "com.whatsapp.w4b",
            "com.whatsapp.w4b",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b");

    public static ListenerObject gbWhatsApp = new ListenerObject(getStatusesPath(2),
            getAndroidStatusesPath(2),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "GBWhatsApp",
            "/" + "WhatsAppStatusesSaved" + "/" + "GBWhatsApp",
            "GBWhatsApp",
            "com.gbwhatsapp",
            "com.gbwhatsapp",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp");

    /**
     * Index 3 is the first entry whose two package arguments differ (com.lbe.parallel.intl beside
     * com.whatsapp), and its URI points into a parallel_intl/0 folder under the
     * com.lbe.parallel.intl.arm64 media tree.
     */
    public static ListenerObject parallelWhatsApp = new ListenerObject(getStatusesPath(3),
            getAndroidStatusesPath(3),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "ParallelSpaceWhatsApp",
            "/" + "WhatsAppStatusesSaved" + "/" + "ParallelSpaceWhatsApp",
            "WhatsApp",
            "com.lbe.parallel.intl",
            "com.whatsapp",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.lbe.parallel.intl.arm64%2Fparallel_intl%2F0");

    /**
     * Index 4 shares index 3's host package and URI, pairing them with com.whatsapp.w4b and its
     * own save subfolder.
     */
    public static ListenerObject parallelWhatsAppBusiness = new ListenerObject(getStatusesPath(4),
            getAndroidStatusesPath(4),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "ParallelSpaceWABusiness",
            "/" + "WhatsAppStatusesSaved" + "/" + "ParallelSpaceWABusiness",
            "WhatsApp Business",
            "com.lbe.parallel.intl",
            "com.whatsapp.w4b",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.lbe.parallel.intl.arm64%2Fparallel_intl%2F0");

    /**
     * Indices 5 to 9 pass an empty string as the last argument instead of a content URI. Each has
     * the host app's package as the sixth argument and com.whatsapp as the seventh.
     */
    public static ListenerObject multipleAccountsWhatsApp = new ListenerObject(getStatusesPath(5),
            getAndroidStatusesPath(5),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "MultipleAccountsWhatsApp",
            "/" + "WhatsAppStatusesSaved" + "/" + "MultipleAccountsWhatsApp",
            "WhatsApp",
            "com.excelliance.multiaccounts",
            "com.whatsapp",
            "");

    public static ListenerObject twoSpaceWhatsApp = new ListenerObject(getStatusesPath(6),
            getAndroidStatusesPath(6),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "TwoSpace",
            "/" + "WhatsAppStatusesSaved" + "/" + "TwoSpace",
            "WhatsApp",
            "com.heyy.messenger.launch",
            "com.whatsapp",
            "");

    public static ListenerObject cloneAppWhatsApp = new ListenerObject(getStatusesPath(7),
            getAndroidStatusesPath(7),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "CloneAppWhatsApp",
            "/" + "WhatsAppStatusesSaved" + "/" + "CloneAppWhatsApp",
            "WhatsApp",
            "com.cloneapp.parallelspace.dualspace",
            "com.whatsapp",
            "");

    /**
     * Index 8's host package, com.excelliance.multiaccount, differs from index 5's only by the
     * missing trailing s.
     */
    public static ListenerObject twoAccountWhatsApp = new ListenerObject(getStatusesPath(8),
            getAndroidStatusesPath(8),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "TwoAccountWhatsApp",
            "/" + "WhatsAppStatusesSaved" + "/" + "TwoAccountWhatsApp",
            "WhatsApp",
            "com.excelliance.multiaccount",
            "com.whatsapp",
            "");

    public static ListenerObject dualSpaceWhatsApp = new ListenerObject(getStatusesPath(9),
            getAndroidStatusesPath(9),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "WhatsAppStatusesSaved" + "/" + "DualSpaceWhatsApp",
            "/" + "WhatsAppStatusesSaved" + "/" + "DualSpaceWhatsApp",
            "WhatsApp",
            "com.ludashi.dualspace",
            "com.whatsapp",
            "");

    // Unknown indices fall back to the plain WhatsApp entry
    public static ListenerObject getListenerObject(int index) {
        // The tests are exact equalities, so checking 6 before 5 changes nothing; each of 0 to 9
        // returns the field built with that same index.
        if (index == 0) {
            return whatsApp;
        } else if (index == 1) {
            return whatsAppBusiness;
        } else if (index == 2) {
            return gbWhatsApp;
        } else if (index == 3) {
            return parallelWhatsApp;
        } else if (index == 4) {
            return parallelWhatsAppBusiness;
        } else if (index == 6) {
            return twoSpaceWhatsApp;
        } else if (index == 5) {
            return multipleAccountsWhatsApp;
        } else if (index == 7) {
            return cloneAppWhatsApp;
        } else if (index == 8) {
            return twoAccountWhatsApp;
        } else if (index == 9) {
            return dualSpaceWhatsApp;
        }
        return whatsApp;
    }

    /**
     * Returns the status folder for the variant under an Android/media or Android/data layout;
     * each branch passes the storage root and a fixed suffix to concatStrings.
     */
    public static String getAndroidStatusesPath(int index) {
        // The root is read on every call rather than cached, so each call follows the current
        // external storage directory.
        String string = Environment.getExternalStorageDirectory().getPath();

        if (index == 0) {
            return concatStrings(string, "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        } else if (index == 1) {
            return concatStrings(string, "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        } else if (index == 2) {
            return concatStrings(string, "/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses");
        } else if (index == 3) {
            // Indices 3 and 4 prefix the path with parallel_intl/0, the same folder their entries'
            // content URI points at.
            return concatStrings(string, "/parallel_intl/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        } else if (index == 4) {
            return concatStrings(string, "/parallel_intl/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        } else if (index == 6) {
            // Index 6 always nests WhatsApp's Android/media layout inside the host app's
            // Android/data files folder, with no API-level check.
            return concatStrings(string, "/Android/data/com.heyy.messenger.launch/files/com.whatsapp/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        } else if (index == 5) {
            // API 30 is Android 11. Below it, index 5 recurses with index 0: on API 29, for
            // example, the result is the plain com.whatsapp path, and the recursion stops there
            // because index 0 returns directly.
            if (Build.VERSION.SDK_INT >= 30) {
                return concatStrings(string, "/Android/media/com.excelliance.multiaccounts/gameplugins/com.whatsapp/WhatsApp/Media/.Statuses");
            }
            return getAndroidStatusesPath(0);
        } else if (index == 7) {
            // The manufacturer check runs before the API check, so on a matching device index 7
            // gives index 0's path at any API level.
            if (DateHelper.matchesManufacturer()) {
                return getAndroidStatusesPath(0);
            }
            // Otherwise, API 30 and above nest the Android/media layout inside the clone app's
            // data folder, while older releases leave that level out.
            if (Build.VERSION.SDK_INT >= 30) {
                return concatStrings(string, "/Android/data/com.cloneapp.parallelspace.dualspace/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            }
            return concatStrings(string, "/Android/data/com.cloneapp.parallelspace.dualspace/WhatsApp/Media/.Statuses");
        } else if (index == 8) {
            if (Build.VERSION.SDK_INT >= 30) {
                return concatStrings(string, "/Android/media/com.excelliance.multiaccount/gameplugins/com.whatsapp/WhatsApp/Media/.Statuses");
            }
            return getAndroidStatusesPath(0);
        } else if (index == 9) {
            if (Build.VERSION.SDK_INT >= 30) {
                return concatStrings(string, "/Android/media/com.ludashi.dualspace/virtual/0/com.whatsapp/WhatsApp/Media/.Statuses");
            }
            return getAndroidStatusesPath(0);
        }
        // Any index outside 0 to 9, such as -1 or 10, yields an empty string rather than a
        // fallback.
        return "";
    }

    /**
     * Uses the same index scheme as getAndroidStatusesPath, but indices 0 to 4 point at folders
     * directly under the storage root instead of under Android/media.
     */
    public static String getStatusesPath(int index) {
        String string = Environment.getExternalStorageDirectory().getPath();

        if (index == 0) {
            return concatStrings(string, "/WhatsApp/Media/.Statuses");
        } else if (index == 1) {
            return concatStrings(string, "/WhatsApp Business/Media/.Statuses");
        } else if (index == 2) {
            return concatStrings(string, "/GBWhatsApp/Media/.Statuses");
        } else if (index == 3) {
            return concatStrings(string, "/parallel_intl/0/WhatsApp/Media/.Statuses");
        } else if (index == 4) {
            return concatStrings(string, "/parallel_intl/0/WhatsApp Business/Media/.Statuses");
        } else if (index == 6) {
            return concatStrings(string, "/Android/data/com.heyy.messenger.launch/files/com.whatsapp/WhatsApp/Media/.Statuses");
        } else if (index == 5) {
            // For 5, 8 and 9 on API 30 and above, this returns the same suffix as
            // getAndroidStatusesPath, so both entry paths coincide.
            if (Build.VERSION.SDK_INT >= 30) {
                return concatStrings(string, "/Android/media/com.excelliance.multiaccounts/gameplugins/com.whatsapp/WhatsApp/Media/.Statuses");
            }
            return getStatusesPath(0);
        } else if (index == 7) {
            // Index 7 has no API check here: a matching manufacturer gives index 0's path, and any
            // other device gets the nested Android/data path.
            if (DateHelper.matchesManufacturer()) {
                return getStatusesPath(0);
            }
            return concatStrings(string, "/Android/data/com.cloneapp.parallelspace.dualspace/Android/data/com.whatsapp/WhatsApp/Media/.Statuses");
        } else if (index == 8) {
            if (Build.VERSION.SDK_INT >= 30) {
                return concatStrings(string, "/Android/media/com.excelliance.multiaccount/gameplugins/com.whatsapp/WhatsApp/Media/.Statuses");
            }
            return getStatusesPath(0);
        } else if (index == 9) {
            if (Build.VERSION.SDK_INT >= 30) {
                return concatStrings(string, "/Android/media/com.ludashi.dualspace/virtual/0/com.whatsapp/WhatsApp/Media/.Statuses");
            }
            return getStatusesPath(0);
        }
        return "";
    }
}
