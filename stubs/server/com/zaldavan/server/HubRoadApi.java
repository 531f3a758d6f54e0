package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the hub: roadside orders, payment, toll-collector ratings (issue 15).
 */
class HubRoadApi {

    static void register(StubServer s) {
    }
}
