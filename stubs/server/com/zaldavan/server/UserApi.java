package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the sign-in and the signed-in user (issue 2).
 */
class UserApi {

    static void register(StubServer s) {
    }
}
