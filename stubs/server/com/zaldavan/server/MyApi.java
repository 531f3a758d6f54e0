package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the 我的 tab: orders, payment, messages (issue 9).
 */
class MyApi {

    static void register(StubServer s) {
    }
}
