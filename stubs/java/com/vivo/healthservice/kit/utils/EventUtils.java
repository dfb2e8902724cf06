/* Stand-in for vivo Health Kit: events and event results to and from Bundles. */
package com.vivo.healthservice.kit.utils;

import android.os.Bundle;

import com.vivo.healthservice.kit.bean.event.EventResult;
import com.vivo.healthservice.kit.bean.event.HeathKitEvent;

public final class EventUtils {
    private EventUtils() {
    }

    public static HeathKitEvent bundleToEvent(Bundle bundle) {
        HeathKitEvent event = new HeathKitEvent();
        if (bundle != null) {
            event.setType(bundle.getString("key_event_type"));
            event.setData(bundle.getString("key_event_data"));
        }
        return event;
    }

    public static Bundle eventToBundle(HeathKitEvent event) {
        Bundle bundle = new Bundle();
        if (event != null) {
            bundle.putString("key_event_type", event.getType());
            bundle.putString("key_event_data", event.getData());
        }
        return bundle;
    }

    public static EventResult bundleToEventResult(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        EventResult result = new EventResult();
        result.setCode(bundle.getInt("key_event_code"));
        result.setMsg(bundle.getString("key_event_msg"));
        result.setData(bundle.getString("key_event_data"));
        return result;
    }
}
