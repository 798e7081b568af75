/*
 * Exposes a native ad banner to React Native as the "GadBanner" component. Each component instance
 * gets its own GadBannerView, and the adInfo prop map is passed straight to that view. When React
 * drops an instance, the manager tears down the view's ad. It also registers onAdFailedToLoad as a
 * direct event so that failures the view emits reach a JS handler of that name.
 */
package com.talronia.GadBanner;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class GadBannerManager extends SimpleViewManager<GadBannerView> {
    public static final String EVENT_AD_FAILED_TO_LOAD = "onAdFailedToLoad";

    private static final String PROP_AD_INFO = "adInfo";
    private static final String REACT_CLASS = "GadBanner";

    @Override
    public GadBannerView createViewInstance(ThemedReactContext reactContext) {
        return new GadBannerView(reactContext);
    }

    @ReactProp(name = PROP_AD_INFO)
    public void setAdInfo(GadBannerView view, ReadableMap properties) {
        view.setAdInfo(properties);
    }

    @Override
    public void onDropViewInstance(GadBannerView view) {
        super.onDropViewInstance(view);
        view.destroy();
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // registrationName is the JS prop that receives the event, and here it is the same string
        // as the native event name.
        builder.put(EVENT_AD_FAILED_TO_LOAD, MapBuilder.of("registrationName", EVENT_AD_FAILED_TO_LOAD));
        return builder.build();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
