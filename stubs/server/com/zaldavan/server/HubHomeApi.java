package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the hub: welcome, home, about (issue 12).
 */
class HubHomeApi {

    static void register(StubServer s) {
    }
}
