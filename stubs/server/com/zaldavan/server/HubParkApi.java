package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the hub: my spaces, barrier gate and parking lock (issue 18).
 */
class HubParkApi {

    static void register(StubServer s) {
    }
}
