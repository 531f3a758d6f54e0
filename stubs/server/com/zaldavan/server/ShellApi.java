package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the 停车 shell and 缴费 tab (issue 5).
 */
class ShellApi {

    static void register(StubServer s) {
    }
}
