/*
 * Hosts an AdManagerAdView inside a FrameLayout and loads a banner from a React prop map.
 * setAdInfo sets the unit ID, then the size, then the targeting, and storing the targeting is what
 * triggers a load. When an ad loads, the listener measures and lays out the ad view by hand. When
 * a load fails, it turns the error code into a message and emits onAdFailedToLoad to JS, addressed
 * to this view's id.
 */
package com.talronia.GadBanner;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class GadBannerView extends FrameLayout {
    private AdManagerAdView adView;

    /**
     * Last non-null targeting map. It is null until setAdTargeting receives one, and setAdWidth
     * reads it to decide whether to reload.
     */
    private ReadableMap customTargeting;

    public GadBannerView(final Context context) {
        super(context);
        createAdView(context);
    }

    private void createAdView(final Context context) {
        this.adView = new AdManagerAdView(context);

        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Sizes the ad view to the loaded ad's pixel dimensions and keeps its current
                // left/top. For example, BANNER at 320x50 dp on a density-2 screen gives 640x100
                // pixels.
                int width = adView.getAdSize().getWidthInPixels(context);
                int height = adView.getAdSize().getHeightInPixels(context);
                int left = adView.getLeft();
                int top = adView.getTop();

                adView.measure(width, height);
                adView.layout(left, top, left + width, top + height);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                String message;
                // Each known code maps to a fixed text, and any other code gives "Unknown error".
                switch (adError.getCode()) {
                    case AdManagerAdRequest.ERROR_CODE_INTERNAL_ERROR:
                        message = "Internal error, an invalid response was received from the ad server.";
                        break;
                    case AdManagerAdRequest.ERROR_CODE_INVALID_REQUEST:
                        message = "Invalid request, possibly an incorrect ad unit ID was given.";
                        break;
                    case AdManagerAdRequest.ERROR_CODE_NETWORK_ERROR:
                        message = "Network error.";
                        break;
                    case AdManagerAdRequest.ERROR_CODE_NO_FILL:
                        message = "No ad was returned due to lack of ad inventory.";
                        break;
                    case AdManagerAdRequest.ERROR_CODE_APP_ID_MISSING:
                        message = "No App ID was returned for the app.";
                        break;
                    default:
                        message = "Unknown error";
                        break;
                }

                // The event carries only the message string, not the numeric code.
                WritableMap event = Arguments.createMap();
                event.putString("message", message);

                sendEvent(GadBannerManager.EVENT_AD_FAILED_TO_LOAD, event);
            }
        });

        this.addView(this.adView);
    }

    /** Destroys the ad view once React Native drops this view. */
    public void destroy() {
        this.adView.destroy();
    }

    private void sendEvent(String name, WritableMap event) {
        // The cast holds because GadBannerManager always builds this view with a
        // ThemedReactContext.
        ReactContext reactContext = (ReactContext)getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), name, event);
    }

    private void loadBanner(ReadableMap customTargeting) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // Keys are lowercased, so "Team" and "team" collide. Booleans become "true" or "false",
        // numbers are read with getInt and sent as decimal text (42 becomes "42"), and null, map
        // and array values are skipped.
        ReadableMapKeySetIterator iterator = customTargeting.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (customTargeting.getType(key)) {
                case Boolean:
                    builder.addCustomTargeting(key.toLowerCase(), String.valueOf(customTargeting.getBoolean(key)));
                    break;
                case Number:
                    builder.addCustomTargeting(key.toLowerCase(), String.valueOf(customTargeting.getInt(key)));
                    break;
                case String:
                    builder.addCustomTargeting(key.toLowerCase(), customTargeting.getString(key));
                    break;
            }
        }

        // The unit ID and sizes must already be set; setAdInfo runs those setters before the one
        // that loads.
        this.adView.loadAd(builder.build());
    }

    public void setAdInfo(ReadableMap properties) {
        String gadAdUnitId = properties.getString("adUnitId");
        ReadableMap gadTargetingInfo = properties.getMap("targeting");
        int gadWidth = properties.getInt("width");

        // Order matters here: setAdTargeting triggers the load, so the unit ID and size have to be
        // applied first.
        setAdUnitId(gadAdUnitId);
        setAdWidth(gadWidth);
        setAdTargeting(gadTargetingInfo);
    }

    private void setAdTargeting(ReadableMap customTargeting) {
        // A null targeting map keeps any earlier map and starts no load.
        if (customTargeting != null) {
            this.customTargeting = customTargeting;
            loadBanner(customTargeting);
        }
    }

    private void setAdUnitId(String adUnitId) {
        // Only the first adUnitId is applied, and later values are ignored.
        if (this.adView.getAdUnitId() == null) {
            this.adView.setAdUnitId(adUnitId);
        }
    }

    private void setAdWidth(int width) {
        // A width of 300 gives MEDIUM_RECTANGLE (300x250), 320 gives BANNER (320x50), and any
        // other width falls back to SMART_BANNER.
        switch (width) {
            case 300:
                this.adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                break;
            case 320:
                this.adView.setAdSizes(AdSize.BANNER);
                break;
            default:
                this.adView.setAdSizes(AdSize.SMART_BANNER);
                break;
        }

        // A reload happens only if an earlier call stored targeting. On the first setAdInfo call
        // this field is still null, so the load comes from setAdTargeting instead.
        if (customTargeting != null) {
            loadBanner(customTargeting);
        }
    }
}
