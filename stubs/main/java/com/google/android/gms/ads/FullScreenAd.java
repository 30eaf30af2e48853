/*
 * Stand-in for Google Mobile Ads: a full-screen ad. Shown, it reports shown, grants the reward if
 * asked (10 coins here), then is dismissed on the main looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {

    protected static final RewardItem REWARD = new RewardItem() {
        public String getType() {
            return "coins";
        }

        public int getAmount() {
            return 10;
        }
    };

    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, the reward is granted the moment the ad shows, and dismissal follows on the
     * next main-looper turn.
     */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback c = callback;
        c.onAdShowedFullScreenContent();
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(REWARD);
        }
        new Handler(Looper.getMainLooper()).post(c::onAdDismissedFullScreenContent);
    }
}
