/*
 * Stand-in for the ad SDK's InterstitialAd, which no registry serves and no test can reach: loadAd
 * makes an ad loaded at once, isLoaded says so, and show uses it up and prints that it is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        System.out.println("interstitial shown (ad unit " + adUnitId + ")");
    }
}
