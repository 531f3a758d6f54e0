package com.zaldavan.server;

/**
 * Endpoints of the server stand-in for the hub: merchant services and vouchers (issue 17).
 */
class HubMerchantApi {

    static void register(StubServer s) {
    }
}
