// Stand-in for the Google Mobile Ads SDK (not served): the reward a rewarded ad grants; its
// callers only need the fact of it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
