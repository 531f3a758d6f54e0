package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the complaints, plates and settings (issue 10).
 */
class ComplaintApi {

    static void register(StubServer s) {
    }
}
