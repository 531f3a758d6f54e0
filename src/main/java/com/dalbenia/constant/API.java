/*
 * Collects the app's server endpoints as compile-time String constants. Each constant is baseUrl
 * followed by a fixed path, grouped by feature. Nothing here sends requests or holds state;
 * callers pass these strings to their HTTP layer. The fields are static final and built only from
 * constants, so Java copies their values into every class that reads them at compile time. A
 * change to a path or to baseUrl therefore takes effect only after those reading classes are
 * recompiled.
 */
package com.dalbenia.constant;

/**
 * Server addresses. The share API answers {httpCode, msg, data}; the road API (under /road)
 * answers {errcode, errmsg, data}.
 */
public class API {

    /**
     * This value has no trailing slash, and every path below starts with "/", so each
     * concatenation yields exactly one separator. Adding a slash here would double it in every
     * endpoint.
     */
    public static final String baseUrl = "https://api.parking.example";

    // 用户与账户
    public static final String apiUserInfo = baseUrl + "/public/v1/user/info";
    public static final String apiUpdateUser = baseUrl + "/public/v1/user/update";
    public static final String apiSmsCheckCodePublicSend = baseUrl + "/public/v1/sms/checkCode/send";
    public static final String apiAccountCurrentUser = baseUrl + "/public/v1/account/currentUser";
    public static final String apiAccountCurrentUserUpdatePassword = baseUrl + "/public/v1/account/currentUser/updatePassword";
    /**
     * Both accountDetail endpoints share one resource and differ only in the final segment, sum
     * versus page.
     */
    public static final String apiParkingAccountSum = baseUrl + "/public/v1/accountDetail/sum";
    public static final String apiParkingAccountDetailPage = baseUrl + "/public/v1/accountDetail/page";
    /**
     * The three aliUser endpoints differ only in the final action. The next constant,
     * apiParkingAliAdd, resolves to withdraw/add, the same resource as apiParkingwithDrawlPage.
     */
    public static final String apiParkingAliqueryAli = baseUrl + "/public/v1/aliUser/query";
    public static final String apiParkingAliusrAdd = baseUrl + "/public/v1/aliUser/add";
    public static final String apiParkingAliusrUpdate = baseUrl + "/public/v1/aliUser/update";
    public static final String apiParkingAliAdd = baseUrl + "/public/v1/withdraw/add";
    public static final String apiParkingwithDrawlPage = baseUrl + "/public/v1/withdraw/page";
    public static final String apiMessage = baseUrl + "/public/v1/message/page";
    public static final String apiBanner = baseUrl + "/public/v1/advertisement/read/list";

    // 车牌
    public static final String apiCarPlate = baseUrl + "/public/v1/userVehicle/currentUser/list";
    /**
     * This is the paged counterpart of apiCarPlate. Both endpoints sit under
     * userVehicle/currentUser.
     */
    public static final String apiUserVehicleCurrentUserReadPage = baseUrl + "/public/v1/userVehicle/currentUser/readPage";
    public static final String apiUserVehicleCurrentUserAdd = baseUrl + "/public/v1/userVehicle/currentUser/add";
    public static final String apiUserVehicleCurrentUserDelete = baseUrl + "/public/v1/userVehicle/currentUser/delete";

    // 共享车位
    public static final String apiCarType = baseUrl + "/public/v1/dictionary/positionType";
    public static final String apiCommunityPage = baseUrl + "/public/v1/parkingLot/page";
    public static final String apiBuinessBubble = baseUrl + "/public/v1/parkingLot/business";
    public static final String apiGarage = baseUrl + "/public/v1/garage/list";
    public static final String apiFloor = baseUrl + "/public/v1/garage/floor";
    public static final String apiParkigNumber = baseUrl + "/public/v1/parkingNumber/page";
    public static final String apiReleaseParkMy = baseUrl + "/public/v1/parkingSharing/my";
    public static final String apiParkingSharingAdd = baseUrl + "/public/v1/parkingSharing/add";
    /**
     * modify and update are separate endpoints on parkingSharing, so a caller must pick the one it
     * means.
     */
    public static final String apiParkingSharingModify = baseUrl + "/public/v1/parkingSharing/modify";
    public static final String apiParkingSharingUpdate = baseUrl + "/public/v1/parkingSharing/update";
    /**
     * This is a field despite its get prefix. Read it as API.getApiParkingSharingDelete, not as a
     * method call.
     */
    public static final String getApiParkingSharingDelete = baseUrl + "/public/v1/parkingSharing/delete";
    /**
     * selectTimeMap and selectMap differ only in this path segment.
     */
    public static final String apiselectTimeMapParkingSharing = baseUrl + "/public/v1/parkingSharing/selectTimeMap";
    public static final String apiselectMapParkingSharing = baseUrl + "/public/v1/parkingSharing/selectMap";
    public static final String apiParkInfo = baseUrl + "/public/v1/parkingSharing/info";
    public static final String apiParkInfoOverTime = baseUrl + "/public/v1/parkingSharing/overTime";

    // 共享车位订单
    public static final String apiParkingSharingOrderPage = baseUrl + "/public/v1/parkingSharingOrder/page";
    public static final String apiParkingOrderDetail = baseUrl + "/public/v1/parkingSharingOrder/detail";
    /**
     * addTime and addMonth are separate endpoints that extend an order by different units.
     */
    public static final String apiParkingOrderaddTime = baseUrl + "/public/v1/parkingSharingOrder/addTime";
    public static final String apiParkingOrderaddMonth = baseUrl + "/public/v1/parkingSharingOrder/addMonth";
    public static final String apiParkingOrderCancel = baseUrl + "/public/v1/parkingSharingOrder/cancel";
    public static final String apiParkingOrderPayAdd = baseUrl + "/public/v1/parkingSharingOrder/pay";

    // 路边停车 (road API)
    public static final String apiRoadBubble = baseUrl + "/road/v1/berth/bubble";
    public static final String apiRoadOrder = baseUrl + "/road/v1/sideOrder/list";
    public static final String apiRoadDetail = baseUrl + "/road/v1/sideOrder/detail";
    public static final String apiCommeentTip = baseUrl + "/road/v1/comment/tips";
    public static final String apiCommeentList = baseUrl + "/road/v1/comment/list";
    public static final String apiRoadComment = baseUrl + "/road/v1/comment/add";
    /**
     * check, types, submit, list and detail all sit under complaint, and only the final segment
     * differs.
     */
    public static final String apiComplaintCheck = baseUrl + "/road/v1/complaint/check";
    public static final String apiComplaintType = baseUrl + "/road/v1/complaint/types";
    public static final String apiComplaintSubmit = baseUrl + "/road/v1/complaint/submit";
    public static final String apiComplaintList = baseUrl + "/road/v1/complaint/list";
    public static final String apiComplaintDeatail = baseUrl + "/road/v1/complaint/detail";
}
