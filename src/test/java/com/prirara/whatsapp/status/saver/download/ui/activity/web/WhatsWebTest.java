/*
 * Drives the web chat tool end to end under Robolectric. openWebTool reaches WhatsWebActivity
 * through the main screen, finds its WebView and wraps the view model's download callback, so
 * every result type is recorded in results before the screen sees it. download then plays the
 * page's side of a blob download through the "parser" and "downloader" JavaScript interfaces, so
 * each test calls openWebTool first. The tests check the loaded page and its bridges, the files
 * and LitePal FileData rows that downloads leave, and how the file manager lists and deletes them.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.prirara.whatsapp.status.saver.download.ad.AdLayerTest.viewIn;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.await;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.awaitStarted;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.idle;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.tapMainTool;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.DownloadBean;
import com.prirara.whatsapp.status.saver.download.bean.TimeBean;
import com.prirara.whatsapp.status.saver.download.data.db.FileData;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityFileManagerBinding;
import com.prirara.whatsapp.status.saver.download.download.DownloadResult;
import com.prirara.whatsapp.status.saver.download.download.strategy.BlobDownloader;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.AbsFileFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ImageFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.WebVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chat.model.WebMediaData;
import app.download.ui.listener.DownloadEventListener;
import app.storage.paths.StoragePaths;

/** The WhatsApp Web tool: the page, its blob downloads and the web file manager. */
@RunWith(RobolectricTestRunner.class)
public class WhatsWebTest {

    /**
     * Set by openWebTool; download and the assertions use it as the screen under test and as the
     * receiver of activity results.
     */
    private WhatsWebActivity web;
    /**
     * Found by type inside frameContainer; every shadowOf(webView) call below needs it non-null.
     */
    private WebView webView;
    /**
     * Result types in arrival order, shared by the wrapped callback and download, which compares
     * the size before and after handing over data to spot new results.
     */
    private final List<Integer> results = new ArrayList<>();

    /** Opens the web tool as the user does: main screen, tools tab, its last tool (after the ad). */
    private void openWebTool() throws InterruptedException {
        // setup() runs the create, start and resume steps, so the tools tab exists before it is
        // tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Runs pending main-looper work so the tap lands on a laid-out screen.
        idle();
        tapMainTool(main, -1);
        // The web activity is built from the exact intent main started, so it gets the same extras
        // the app would pass.
        web = Robolectric.buildActivity(WhatsWebActivity.class, awaitStarted(main, WhatsWebActivity.class)).setup().get();
        idle();
        // Looked up by class rather than by id, which works however deep the WebView sits inside
        // the container.
        webView = viewIn(web.findViewById(R.id.frameContainer), WebView.class);
        // The results the screen gets from its view model are recorded on their way to it.
        WebChatViewModel viewModel = new ViewModelProvider(web).get(WebChatViewModel.class);
        // Kept so the wrapper can forward to it; the screen still shows its toasts, which the
        // download test checks.
        DownloadEventListener screen = viewModel.getDownloadCallback();
        viewModel.setDownloadCallback(new DownloadEventListener() {
            @Override
            public void isDownloaded(DownloadBean downloadBean) {
                screen.isDownloaded(downloadBean);
            }

            @Override
            public void onDownloadCallback(DownloadResult downloadResult) {
                // The type is recorded before it is forwarded, so it is already in results when
                // the screen reacts.
                results.add(downloadResult.getResultType());
                screen.onDownloadCallback(downloadResult);
            }
        });
    }

    /**
     * Plays the page's part in a blob download: the WebView reports the download, the page answers
     * the header request through "parser", the user confirms the name, and the page hands the
     * blob's data URL to "downloader". Returns the final result type the screen got.
     */
    private int download(String name, String mimeType, String dataUrl) throws Exception {
        // Each name gets its own blob URL through its hash code, and the wait below matches the
        // evaluated script against this URL.
        String url = "blob:https://web.whatsapp.com/" + name.hashCode();
        // The quoted filename in the disposition is how the name reaches the app, both through
        // onDownloadStart and processHeader.
        String disposition = "attachment; filename=\"" + name + "\"";
        // An empty user agent and a content length of 0 are passed; the blob has no size known in
        // advance.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "", disposition, mimeType, 0);
        WhatsWebActivity parser = (WhatsWebActivity) shadowOf(webView).getJavascriptInterface("parser");
        // The test answers the header request itself by calling processHeader with the same type
        // and disposition the page script would send.
        parser.processHeader(mimeType, disposition);
        // A dialog without the input_et_title field does not count, so only the naming dialog ends
        // the wait.
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.input_et_title) != null;
        });
        // Confirms with the name proposed in the dialog, unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The header request (injectDownloadScript) names the URL too: wait for the blob request.
        await(() -> {
            String js = String.valueOf(shadowOf(webView).getLastEvaluatedJavascript());
            // Both checks are needed: an earlier script also contains the URL, but only the blob
            // request calls processBase64Data.
            return js.contains(url) && js.contains("processBase64Data");
        });
        // Extracts the second argument the app put into its script; the pattern also accepts a
        // negative number.
        Matcher type = Pattern.compile("processBase64Data\\(base64data, (-?\\d+)\\)")
                .matcher(shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(type.find());
        int before = results.size();
        BlobDownloader downloader = (BlobDownloader) shadowOf(webView).getJavascriptInterface("downloader");
        // Hands back the data URL with the type copied from the script, as the page would.
        downloader.processBase64Data(dataUrl, Integer.parseInt(type.group(1)));
        // Results of type 16 are skipped and the wait goes on to a later one; for example results
        // [16, 1] after the hand-off return 1.
        await(() -> results.size() > before && results.get(results.size() - 1) != 16);
        return results.get(results.size() - 1);
    }

    private static String dataUrl(String mimeType, byte[] bytes) {
        // NO_WRAP keeps the Base64 text free of line breaks, which would otherwise end up inside
        // the data URL.
        return "data:" + mimeType + ";base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] bytes(int size, int step) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Byte i is i * step + 1 cut to 8 bits; with step 7 the bytes run 1, 8, 15, and i = 37
            // gives 260, stored as 4. Different sizes or steps give different content, so only a
            // reused array triggers the duplicate check.
            bytes[i] = (byte) (i * step + 1);
        }
        return bytes;
    }

    /** The file names a tab of the file manager lists, taken out of their day groups. */
    private static List<String> listed(AbsFileFragment<?, BaseNode> tab) {
        List<String> names = new ArrayList<>();
        for (BaseNode node : tab.mData) {
            // TimeBean day headers contribute their children; any other node is taken as an item
            // itself, and each item must be a WebMediaData or the cast fails.
            for (BaseNode item : node instanceof TimeBean ? ((TimeBean) node).getChildrenNodes() : List.of(node)) {
                names.add(((WebMediaData) item).getFileData().getFileName());
            }
        }
        return names;
    }

    private static List<FileData> rows(String fileName) {
        // Exact match on the stored file name; an empty list means no row was saved.
        return LitePal.where("fileName = ?", fileName).find(FileData.class);
    }

    @Test
    public void webToolLoadsWhatsAppWebAsDesktopWithBridgesFileUploadAndMicrophone() throws Exception {
        openWebTool();
        assertNotNull(webView);
        // The exact URL, including its encoded path segment, is asserted, not just the host.
        assertEquals("https://web.whatsapp.com/%F0%9F%8C%90/en", shadowOf(webView).getLastLoadedUrl());
        // The user agent is checked for a desktop platform string rather than compared in full.
        assertTrue(webView.getSettings().getUserAgentString().contains("Macintosh"));
        // The "parser" bridge is the activity itself, which is why download can call processHeader
        // on it.
        assertSame(web, shadowOf(webView).getJavascriptInterface("parser"));
        assertTrue(shadowOf(webView).getJavascriptInterface("downloader") instanceof BlobDownloader);

        // File upload: the page's file input opens a picker, and the picked file goes back to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A one-slot array lets the callback lambda store the URIs it receives.
        Uri[][] picked = new Uri[1][];
        // Returning true tells the WebView the app has taken over the callback and will answer it.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
                }));
        ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        // The chooser is started for result with request code 1; receiveResult below routes the
        // picked file back through the same request.
        assertEquals(1, chooser.requestCode);
        Uri file = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, picked[0]);

        // The page asks for the microphone: with the app's own permission it is granted at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String[] mic = {PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        String[][] granted = new String[1][];
        // deny does nothing here; the assertion only passes if grant received exactly the
        // requested resources.
        shadowOf(webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://web.whatsapp.com"); }
            public String[] getResources() { return mic; }
            public void grant(String[] resources) { granted[0] = resources; }
            public void deny() { }
        });
        assertArrayEquals(mic, granted[0]);
    }

    @Test
    public void blobDownloadsAreKeptOnceAndBadDataIsReported() throws Exception {
        openWebTool();
        byte[] image = bytes(3000, 7);
        // Result type 1 is the one asserted for a kept download.
        assertEquals(1, download("photo.png", "image/png", dataUrl("image/png", image)));
        File photo = new File(StoragePaths.INSTANCE.getExternalFilesPath(), "photo.png");
        assertTrue(photo.exists());
        // The stored bytes equal the decoded input, so the Base64 data URL is saved without
        // change.
        assertArrayEquals(image, Files.readAllBytes(photo.toPath()));
        FileData row = rows("photo.png").get(0);
        assertTrue(row.getDownloadSuc());
        // Images get file type 1 in the row and videos type 2, as the clip check below shows.
        assertEquals(1, row.getFileType());
        // 32 characters is the hex length of a 128-bit MD5 digest.
        assertEquals(32, row.getHash().length());

        byte[] video = bytes(20000, 13);
        assertEquals(1, download("clip.mp4", "video/mp4", dataUrl("video/mp4", video)));
        assertEquals(video.length, new File(StoragePaths.INSTANCE.getExternalFilesPath(), "clip.mp4").length());
        assertEquals(2, rows("clip.mp4").get(0).getFileType());
        // A name with an extra dot is still saved under its full name.
        assertEquals(1, download("clip.v2.mp4", "video/mp4", dataUrl("video/mp4", bytes(500, 3))));
        assertTrue(new File(StoragePaths.INSTANCE.getExternalFilesPath(), "clip.v2.mp4").exists());

        // The same image under another name is found by its MD5: reported, nothing kept.
        assertEquals(4, download("copy.png", "image/png", dataUrl("image/png", image)));
        // No file and no row are left for the duplicate, and the screen shows the
        // already-downloaded toast.
        assertFalse(new File(StoragePaths.INSTANCE.getExternalFilesPath(), "copy.png").exists());
        assertTrue(rows("copy.png").isEmpty());
        assertEquals(web.getString(R.string.label_download_file_had_downloaded), ShadowToast.getTextOfLatestToast());

        // Text that is not Base64 ends with result type 2, no row and the failure toast.
        assertEquals(2, download("broken.png", "image/png", "data:image/png;base64,@@not base64@@"));
        assertTrue(rows("broken.png").isEmpty());
        assertEquals(web.getString(R.string.label_download_file_download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileManagerListsDownloadsByTabAndDeletesTheSelectedImage() throws Exception {
        openWebTool();
        assertEquals(1, download("shot.jpg", "image/jpeg", dataUrl("image/jpeg", bytes(2000, 3))));
        assertEquals(1, download("film.mp4", "video/mp4", dataUrl("video/mp4", bytes(9000, 5))));
        assertEquals(1, download("notes.pdf", "application/pdf", dataUrl("application/pdf", bytes(500, 11))));
        // Kept so the delete at the end can be checked on disk.
        File shot = new File(StoragePaths.INSTANCE.getExternalFilesPath(), "shot.jpg");
        // The newest image is gone from storage: the manager leaves it out.
        assertEquals(1, download("late.jpg", "image/jpeg", dataUrl("image/jpeg", bytes(2100, 3))));
        // The row for late.jpg remains, only its file is removed.
        new File(StoragePaths.INSTANCE.getExternalFilesPath(), "late.jpg").delete();

        // The file manager is started for result with request code 4, the code the closing step
        // answers.
        web.findViewById(R.id.textView10).performClick();
        ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(4, request.requestCode);
        // Built from the requested intent, so it opens as the web screen asked.
        FileManagerActivity manager = Robolectric.buildActivity(FileManagerActivity.class, request.intent).setup().get();
        ImageFragment images = null;
        WebVideoFragment videos = null;
        DocsFragment docs = null;
        // Keeps the last fragment of each tab type; if a tab were missing its variable stays null
        // and the wait below would fail with an exception.
        for (Object fragment : manager.getSupportFragmentManager().getFragments()) {
            images = fragment instanceof ImageFragment ? (ImageFragment) fragment : images;
            videos = fragment instanceof WebVideoFragment ? (WebVideoFragment) fragment : videos;
            docs = fragment instanceof DocsFragment ? (DocsFragment) fragment : docs;
        }
        // Effectively final copies so the wait lambda can read them.
        ImageFragment imageTab = images;
        WebVideoFragment videoTab = videos;
        DocsFragment docsTab = docs;
        // Each tab loads on its own, so all three must have data before their contents are
        // compared.
        await(() -> !imageTab.mData.isEmpty() && !videoTab.mData.isEmpty() && !docsTab.mData.isEmpty());
        assertEquals(List.of("shot.jpg"), listed(imageTab));
        assertEquals(List.of("film.mp4"), listed(videoTab));
        assertEquals(List.of("notes.pdf"), listed(docsTab));

        // A long press starts selecting, a tap selects the image, delete asks and removes it.
        ActivityFileManagerBinding binding = (ActivityFileManagerBinding) manager.binding;
        // Adapter position 1 is the first image under the day header at position 0, matching
        // mData.get(0).getChildNode().get(0) below.
        imageTab.binding.imageList.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        // The long press alone switches the toolbar into selecting mode.
        assertTrue(binding.toolBar.getSelecting());
        imageTab.binding.imageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(((WebMediaData) imageTab.mData.get(0).getChildNode().get(0)).isChecked);
        // In selecting mode the toolbar's ivDownload button leads to the dialog with the delete
        // action.
        binding.toolBar.mBinding.ivDownload.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Removal finishes later, so the test waits for the image tab to empty before checking
        // disk and database.
        await(() -> imageTab.mData.isEmpty());
        assertFalse(shot.exists());
        assertTrue(rows("shot.jpg").isEmpty());
        // Deleting from the image tab leaves the video tab's list unchanged.
        assertEquals(List.of("film.mp4"), listed(videoTab));
        assertFalse(binding.toolBar.getSelecting());

        // Back leaves the manager with its result, which the web screen takes (request 4).
        manager.onBackPressed();
        assertTrue(manager.isFinishing());
        // No data intent is passed; only the manager's result code goes back to the web screen.
        shadowOf(web).receiveResult(request.intent, shadowOf(manager).getResultCode(), null);
    }
}
