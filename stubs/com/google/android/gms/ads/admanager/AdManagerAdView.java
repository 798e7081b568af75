// Stand-in for the mobile ads library's AdManagerAdView, which no registry here serves: it shows
// nothing and answers loadAd from its input as a plain ad service would.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends View {
    private String adUnitId;
    private AdSize[] adSizes;
    private AdSize adSize;
    private AdListener adListener;
    private AdManagerAdRequest lastRequest;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    /** The size of the ad that was served, or null before one was. */
    public AdSize getAdSize() {
        return adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The last request that was loaded, so a run can read the targeting that was sent. */
    public AdManagerAdRequest getLastRequest() {
        return lastRequest;
    }

    /** Drops the listener; a destroyed view reports nothing more. */
    public void destroy() {
        adListener = null;
    }

    /** Without an ad unit id the request is invalid; otherwise an ad of the first size is served. */
    public void loadAd(AdManagerAdRequest request) {
        // Answers at once on the calling thread; the library loads over the network and calls back
        // later.
        lastRequest = request;
        if (adUnitId == null) {
            adListener.onAdFailedToLoad(new LoadAdError(AdManagerAdRequest.ERROR_CODE_INVALID_REQUEST));
            return;
        }
        // The library serves whichever listed size the ad server picks, not always the first.
        adSize = adSizes[0];
        adListener.onAdLoaded();
    }
}
