package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the 共享 tab: shared spaces and the publish wizard (issue 7).
 */
class ShareApi {

    static void register(StubServer s) {
    }
}
