package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the hub: publish a parking space (issue 16).
 */
class HubPublishApi {

    static void register(StubServer s) {
    }
}
