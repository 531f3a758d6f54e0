package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the hub: rental orders and ratings (issue 14).
 */
class HubOrderApi {

    static void register(StubServer s) {
    }
}
