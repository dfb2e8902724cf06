/* Stand-in for vivo Health Kit: receives events pushed by the health service. */
package com.vivo.healthservice.kit;

import com.vivo.healthservice.kit.bean.event.EventResult;
import com.vivo.healthservice.kit.bean.event.HeathKitEvent;

public interface EventCallback {
    EventResult onEvent(HeathKitEvent event);
}
