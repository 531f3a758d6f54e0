package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the wallet, withdrawal and pay password (issue 11).
 */
class WalletApi {

    static void register(StubServer s) {
    }
}
