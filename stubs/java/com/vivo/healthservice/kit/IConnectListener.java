/* Stand-in for vivo Health Kit: told when the health service goes away. */
package com.vivo.healthservice.kit;

public interface IConnectListener {
    void onDisconnect();
}
