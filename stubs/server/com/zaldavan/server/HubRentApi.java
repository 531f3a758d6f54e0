package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the hub: find, view and rent a space (issue 13).
 */
class HubRentApi {

    static void register(StubServer s) {
    }
}
