package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the 服务 tab and monthly rent (issue 8).
 */
class ServiceApi {

    static void register(StubServer s) {
    }
}
