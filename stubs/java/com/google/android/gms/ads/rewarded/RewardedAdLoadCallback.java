// Stand-in for Google Mobile Ads (not served): what a rewarded ad's load reports.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }
}
