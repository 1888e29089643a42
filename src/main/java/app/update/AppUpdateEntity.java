/*
 * Holds one update configuration read from a remote JSON value: flags that gate and shape the
 * update prompt, text and version fields, the target URLs and a list of extra entries.
 * AppUpdateManager.loadInfo fills it field by field, and UpdateCheckTask and UpgradeClickListener
 * read the public fields directly.
 */
package app.update;

import ads.core.ByteStrings;

import java.io.Serializable;
import java.util.List;

public class AppUpdateEntity implements Serializable {
    /**
     * These Boolean wrappers start at false, so a fresh instance unboxes cleanly in checks such as
     * !info.enabled. The loader overwrites them with optBoolean, which gives false for a missing
     * key.
     */
    public Boolean enabled = false;
    public Boolean allowRetain = false;
    public Boolean forced = false;
    @Deprecated
    public String title;
    @Deprecated
    public Integer minVersionCode;
    public String changelog;
    /**
     * This is the version rule string. The separator characters it contains decide whether
     * UpdateCheckTask matches exact codes, a range or an upper bound.
     */
    public String versions;
    // 点击事件的Action
    public String action;
    public String marketUrl;
    public String downloadUrl;
    public List<UpdateEntry> entries;

    @Override
    public String toString() {
        // Joins a ByteStrings.xorDecode label with each field's value. The string fields are
        // followed by a closing quote, and the result ends with a brace.
        return ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + enabled +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + allowRetain +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + forced +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + minVersionCode +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + title + '\'' +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + versions + '\'' +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + changelog + '\'' +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + marketUrl + '\'' +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + action + '\'' +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + downloadUrl + '\'' +
                ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + entries +
                '}';
    }
}
