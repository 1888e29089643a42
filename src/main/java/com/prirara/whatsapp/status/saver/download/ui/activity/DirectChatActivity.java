/*
 * Opens a chat for a typed phone number in one of three app variants chosen by tabs, or hands the
 * number to the contact-insert screen. The shared static SpeakerBoosterApps.boosterVersion links
 * the parts. setupViews restores the tab from it, selectTab writes it, and updateCheckedState and
 * the send click read it to pick the target package. The country code comes from CountryActivity:
 * the result arrives in onActivityResult, which reads AppState.sCountry under AppState.lock.
 * Country data is loaded on ThreadPoolUtils.EXECUTOR, off the main thread.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityDirectChatBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.util.ThreadPoolUtils;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.country.data.model.Country;
import app.ads.helper.SpeakerBoosterApps;
import app.media.state.AppState;
import app.ui.listeners.CountryLoadTask;
import app.ui.listeners.DirectChatClickListener;
import app.ui.listeners.DirectChatClickListenerB;
import app.ui.listeners.DirectChatClickListenerC;
import app.util.ToastUtil;
import app.settings.SettingsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DirectChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts at -1 so the first selectTab call never returns early. Afterwards it holds 0, 1 or 2,
     * matching the variant written to boosterVersion.
     */
    public int selectedTab = -1;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityDirectChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 is the CountryActivity launch. Only result code 81 refreshes the flag and dial
        // code, and each read takes AppState.lock separately.
        if (requestCode == 8 && resultCode == 81) {
            // The selected country is read under its lock
            Country flagCountry;
            synchronized (AppState.lock) {
                flagCountry = AppState.sCountry;
            }
            ((ActivityDirectChatBinding) binding).ivCountryFlag.setImageResource(flagCountry.flagResId);
            Country codeCountry;
            synchronized (AppState.lock) {
                codeCountry = AppState.sCountry;
            }
            ((ActivityDirectChatBinding) binding).tvCountryCode.setText(new StringBuilder("+ ").append(codeCountry.dialCode).toString());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // An empty field stops with a toast. Otherwise the contact-insert screen opens prefilled
        // with the typed number only, without the country code.
        if (id == R.id.tv_add) {
            if (TextUtils.isEmpty(((ActivityDirectChatBinding) binding).etPhone.getText().toString())) {

                ToastUtil.showToast(getString(R.string.validation_cannot_be_empty), Toast.LENGTH_SHORT);
                return;
            }

            AnalyticsHelper.sendEvent(this, "click_add");
            AnalyticsHelper.logEvent("direct_send_add");

            String numberToSave = ((ActivityDirectChatBinding) binding).etPhone.getText().toString();

            Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);

            contactIntent.setType("vnd.android.cursor.dir/person");

            // Each setType call replaces the type set before it, so only RawContacts.CONTENT_TYPE
            // stays on the intent.
            contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

            contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, numberToSave);

            startActivity(contactIntent);
        } else if (id == R.id.tv_send) {

            // The installed-app check for the current variant runs first, so a missing app is
            // reported even when the number is empty.
            if (!DateHelper.isAppInstalled(DateHelper.getAppPackageById(SpeakerBoosterApps.boosterVersion))) {

                ToastUtil.showToast(getString(R.string.error_whatsapp_not_installed), Toast.LENGTH_SHORT);
                return;
            }

            if (TextUtils.isEmpty(((ActivityDirectChatBinding) binding).etPhone.getText().toString())) {

                ToastUtil.showToast(getString(R.string.validation_cannot_be_empty), Toast.LENGTH_SHORT);
                return;
            }

            AnalyticsHelper.logEvent("direct_send_add");

            // Joins the dial-code text with the typed number. Example: "+ 44" and "20 7946" give
            // "+ 4420 7946", which the replace steps below reduce to "44207946".
            String phone = ((ActivityDirectChatBinding) binding).tvCountryCode.getText().toString() + ((ActivityDirectChatBinding) binding).etPhone.getText().toString();
            String msg = ((ActivityDirectChatBinding) binding).etMessage.getText().toString();

            int whatsAppVersion = SpeakerBoosterApps.boosterVersion;
            // Every Java platform must support UTF-8, so the catch is not reached in practice; url
            // would otherwise stay empty.
            String url = "";

            String mobile = phone.replace("+", "").replaceAll("\\s", "");

            PackageManager packageManager = getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);

            try {
                // Variant 1 uses the first link format and every other variant the second. Both
                // take the digits-only number and the URL-encoded message.
                url =  whatsAppVersion == 1 ?
                        "https://wa.me/" + mobile + "?text=" + URLEncoder.encode(msg, "UTF-8")
                        : "https://api.whatsapp.com/send?phone=" + mobile + "&text=" + URLEncoder.encode(msg, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // setPackage limits the intent to the selected variant's app. The resolveActivity
            // check then skips startActivity when nothing can handle it, so no
            // ActivityNotFoundException is thrown.
            i.setPackage(DateHelper.getAppPackageById(whatsAppVersion));
            // 发送信息
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }

            // 统计分析
            switch (SpeakerBoosterApps.boosterVersion) {
                // Each of the three variants logs its own label; any other value logs nothing.
                case 0:
                    AnalyticsHelper.logEventWithLabel("click_send", "wa");
                    break;
                case 1:
                    AnalyticsHelper.logEventWithLabel("click_send", "wab");
                    break;
                case 2:
                    AnalyticsHelper.logEventWithLabel("click_send", "gbwa");
                    break;
            }

        } else if (id == R.id.iv_premium_record) {

            Intent premiumIntent = new Intent(this, PremiumActivity.class);
            startActivity(premiumIntent);

        } else if (id == R.id.btn_back) {

            onBackPressed();

        } else if (id == R.id.tv_country_code || id == R.id.iv_country_flag) {
            // Request code 8 is the one onActivityResult checks before refreshing the flag and
            // dial code.
            startActivityForResult(new Intent(this, CountryActivity.class), 8);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad container is only ever hidden here, never shown again, and the check repeats on
        // every resume.
        if (SettingsHelper.getInstance().isAdFree())
            ((ActivityDirectChatBinding) binding).flAd.setVisibility(View.GONE);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {

        // The task is handed to the shared executor, so the work it does runs off the main thread.
        CountryLoadTask countryLoadTask = new CountryLoadTask(this);
        ThreadPoolUtils.EXECUTOR.execute(countryLoadTask);

        // Sets the send state for the stored variant. selectTab below calls it again for variants
        // 0 to 2, so this call only matters for other values.
        updateCheckedState();
        ((ActivityDirectChatBinding) binding).tabWa.setOnClickListener(new DirectChatClickListenerB(this));
        ((ActivityDirectChatBinding) binding).flContent.setOnClickListener(new DirectChatClickListenerC(this));
        ((ActivityDirectChatBinding) binding).tabGbwa.setOnClickListener(new DirectChatClickListener(this));

        // Maps 0 to tab_wa, 1 to fl_content and 2 to tab_gbwa. Any other value selects no tab,
        // which leaves selectedTab at -1 and every tab unhighlighted.
        int whatsAppVersion = SpeakerBoosterApps.boosterVersion;

        if (whatsAppVersion == 0) {
            selectTab(R.id.tab_wa);
        } else if (whatsAppVersion == 1) {
            selectTab(R.id.fl_content);
        } else if (whatsAppVersion == 2) {
            selectTab(R.id.tab_gbwa);
        }

        ((ActivityDirectChatBinding) binding).btnBack.setOnClickListener(this);
        ((ActivityDirectChatBinding) binding).ivPremiumRecord.setOnClickListener(this);
        ((ActivityDirectChatBinding) binding).tvCountryCode.setOnClickListener(this);
        ((ActivityDirectChatBinding) binding).ivCountryFlag.setOnClickListener(this);
        ((ActivityDirectChatBinding) binding).tvAdd.setOnClickListener(this);
        ((ActivityDirectChatBinding) binding).tvSend.setOnClickListener(this);
    }

    /**
     * Marks tvSend as selected only when the current variant's package is installed. The send
     * click checks installation again on its own, so this affects display only.
     */
    public final void updateCheckedState() {
        String packageInfo = DateHelper.getAppPackageById(SpeakerBoosterApps.boosterVersion);
        boolean isEnable = DateHelper.isAppInstalled(packageInfo);
        if (isEnable) {
            ((ActivityDirectChatBinding) binding).tvSend.setSelected(true);
        } else {
            ((ActivityDirectChatBinding) binding).tvSend.setSelected(false);
        }


    }


    /**
     * First resets all three labels to R.font.bold and clears all three icons, then gives the
     * matching tab R.font.semibold and a selected icon. An unknown id leaves every tab reset.
     */
    public final void updateTabStyle(int tabId) {
        Typeface light = ResourcesCompat.getFont(this, R.font.bold);
        Typeface bold = ResourcesCompat.getFont(this, R.font.semibold);
        ((ActivityDirectChatBinding) binding).tvWa.setTypeface(light);
        ((ActivityDirectChatBinding) binding).tvWab.setTypeface(light);
        ((ActivityDirectChatBinding) binding).tvGbwa.setTypeface(light);
        ((ActivityDirectChatBinding) binding).ivWa.setSelected(false);
        ((ActivityDirectChatBinding) binding).ivWab.setSelected(false);
        ((ActivityDirectChatBinding) binding).ivGbwa.setSelected(false);
        if (tabId == R.id.tab_wa) {
            ((ActivityDirectChatBinding) binding).tvWa.setTypeface(bold);
            ((ActivityDirectChatBinding) binding).ivWa.setSelected(true);
        } else if (tabId == R.id.fl_content) {
            ((ActivityDirectChatBinding) binding).tvWab.setTypeface(bold);
            ((ActivityDirectChatBinding) binding).ivWab.setSelected(true);
        } else if (tabId == R.id.tab_gbwa) {
            ((ActivityDirectChatBinding) binding).tvGbwa.setTypeface(bold);
            ((ActivityDirectChatBinding) binding).ivGbwa.setSelected(true);
        }

    }

    /**
     * Returns early when the tab is already current, so repeated taps do not re-query
     * installation. Otherwise it writes both selectedTab and the static boosterVersion before
     * refreshing, so the send click uses the new variant. Ids outside the three tabs change
     * nothing.
     */
    public final void selectTab(int tabId) {
        if (tabId == R.id.tab_wa) {
            if (selectedTab == 0) {
                return;
            }
            selectedTab = 0;
            SpeakerBoosterApps.boosterVersion = 0;
            updateCheckedState();
            updateTabStyle(tabId);

        } else if (tabId == R.id.fl_content) {
            if (selectedTab == 1) {
                return;
            }
            selectedTab = 1;
            SpeakerBoosterApps.boosterVersion = 1;
            updateCheckedState();
            updateTabStyle(tabId);
        } else if (tabId == R.id.tab_gbwa) {
            if (selectedTab == 2) {
                return;
            }
            selectedTab = 2;
            SpeakerBoosterApps.boosterVersion = 2;
            updateCheckedState();
            updateTabStyle(tabId);
        }
    }

}
