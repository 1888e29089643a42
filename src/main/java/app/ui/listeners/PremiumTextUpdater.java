/*
 * Writes three prepared strings into the premium screen's first, second and third price labels.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityPremiumBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.PremiumActivity;

public final class PremiumTextUpdater implements Runnable {
    public final PremiumActivity premiumActivity;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    @Override
    public final void run() {
        PremiumActivity premiumActivity2 = this.premiumActivity;
        String first = this.firstText;
        String second = this.secondText;
        String third = this.thirdText;
        ((ActivityPremiumBinding) premiumActivity2.binding).firstPriceText.setText(first);
        ((ActivityPremiumBinding) premiumActivity2.binding).secondPriceText.setText(second);
        ((ActivityPremiumBinding) premiumActivity2.binding).thirdPriceText.setText(third);
    }

    /**
     * The strings are fixed at construction, so the instance can be built off the UI thread and
     * posted there; new prices need a new instance.
     */
    public PremiumTextUpdater(PremiumActivity premiumActivity2, String str, String str2, String str3) {
        this.premiumActivity = premiumActivity2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
    }
}
