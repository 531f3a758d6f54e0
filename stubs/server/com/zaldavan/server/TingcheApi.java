package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the 停车 tab: map, search, hourly booking (issue 6).
 */
class TingcheApi {

    static void register(StubServer s) {
    }
}
