// Stand-in for Google Mobile Ads (not served): a rewarded ad. It loads at once and shows nothing; it grants its reward only
// where a test has set one with setNextReward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static RewardItem nextReward;

    /** The reward the next ad shown grants (tests only); none by default. */
    public static void setNextReward(RewardItem reward) {
        nextReward = reward;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        RewardItem reward = nextReward;
        nextReward = null;
        if (reward != null) listener.onUserEarnedReward(reward);
    }
}
