/*
 * Registers wallet routes that read and change JSONObject records in s.db in place, so a
 * withdrawal lowers the account balance before it adds the withdrawal row and a negative account
 * record through record, whose nowAmount is therefore the new balance. Amounts pass through
 * MyApi.amount and are stored as plain strings with two decimal places. The page routes sort by
 * numeric id, newest first, before Db.page. A matching SMS code is removed once it resets the pay
 * password, so each code works once.
 */
package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Endpoints of the server stand-in for the wallet: account, records, Alipay account, withdrawals
 * and the pay password. Each user has one record in `accounts` holding balance, grants
 * and the pay password. SMS is an outside service: the code "sent" is kept in `smsCodes`.
 */
class WalletApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("/public/v1/account/currentUser", r -> {
            JSONObject account = account(s, r);
            if (account == null) {
                return StubServer.unauthorized();
            }
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"id", "name", "balance", "grants"}) {
                data.put(key, account.get(key));
            }
            return StubServer.ok(data);
        });
        // Sum of the owner's income (income=1) or spending (income=0).
        s.route("/public/v1/accountDetail/sum", r -> {
            boolean income = "1".equals(r.get("income"));
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject d : s.db.where("accountDetails", d -> d.getString("ownerId").equals(r.get("ownerId")))) {
                BigDecimal change = MyApi.amount(d.getString("changeAmount"));
                if (change.signum() > 0 == income && change.signum() != 0) {
                    sum = sum.add(change.abs());
                }
            }
            return StubServer.ok(sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        });
        s.route("/public/v1/accountDetail/page", r -> {
            String changeType = r.get("changeType", "");
            List<JSONObject> found = s.db.where("accountDetails", d -> d.getString("ownerId").equals(r.get("ownerId"))
                    && (changeType.isEmpty() || changeType.equals(d.getString("changeType"))));
            return StubServer.ok(Db.page(newestFirst(found), r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });

        // The user's Alipay account, or data null when none is set.
        s.route("/public/v1/aliUser/query", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            return StubServer.ok(s.db.find("aliUsers", "userId", user.getString("id")));
        });
        s.route("/public/v1/aliUser/add", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject ali = new JSONObject(true);
            ali.put("userId", user.getString("id"));
            ali.put("name", r.get("name"));
            ali.put("number", r.get("number"));
            s.db.insert("aliUsers", "id", ali);
            return StubServer.ok(null);
        });
        s.route("/public/v1/aliUser/update", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject ali = s.db.find("aliUsers", "id", r.get("id"));
            if (ali == null || !ali.getString("userId").equals(user.getString("id"))) {
                return StubServer.fail("404", "账户不存在");
            }
            ali.put("name", r.get("name"));
            ali.put("number", r.get("number"));
            return StubServer.ok(null);
        });

        // A withdrawal request: the pay password must match; the amount leaves the balance at once
        // and the request waits for review (status 1).
        s.route("/public/v1/withdraw/add", r -> {
            JSONObject account = account(s, r);
            if (account == null) {
                return StubServer.unauthorized();
            }
            if (!account.getString("payPassword").equals(r.get("password"))) {
                return StubServer.fail("409", "支付密码错误");
            }
            BigDecimal amount = MyApi.amount(r.get("amount"));
            BigDecimal balance = MyApi.amount(account.getString("balance"));
            if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
                return StubServer.fail("400", "提现金额不符合要求");
            }
            account.put("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
            JSONObject withdrawal = new JSONObject(true);
            withdrawal.put("userId", account.getString("userId"));
            withdrawal.put("accountId", r.get("accountId"));
            withdrawal.put("accountName", r.get("accountName"));
            withdrawal.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            withdrawal.put("withdrawAccountType", r.get("withdrawAccountType"));
            withdrawal.put("withdrawAccountName", r.get("withdrawAccountName"));
            withdrawal.put("withdrawAccount", r.get("withdrawAccount"));
            withdrawal.put("withdrawStatus", "1");
            withdrawal.put("createdTime", String.valueOf(System.currentTimeMillis()));
            s.db.insert("withdrawals", "id", withdrawal);
            record(s, account, "3", amount.negate(), "申请提现");
            return StubServer.ok(null);
        });
        s.route("/public/v1/withdraw/page", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            List<JSONObject> found = s.db.where("withdrawals", w -> w.getString("userId").equals(user.getString("id")));
            return StubServer.ok(Db.page(newestFirst(found), r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });

        // Sends (keeps) a 6-digit code for the phone.
        s.route("/public/v1/sms/checkCode/send", r -> {
            JSONObject sms = s.db.find("smsCodes", "telephone", r.get("telephone"));
            if (sms == null) {
                sms = new JSONObject(true);
                sms.put("telephone", r.get("telephone"));
                s.db.all("smsCodes").add(sms);
            }
            sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            return StubServer.ok(null);
        });
        // New pay password, proven by the current one or by the SMS code sent to the user's phone.
        s.route("/public/v1/account/currentUser/updatePassword", r -> {
            JSONObject account = account(s, r);
            if (account == null) {
                return StubServer.unauthorized();
            }
            if (r.get("verifyCode") != null) {
                JSONObject sms = s.db.find("smsCodes", "telephone", r.user().getString("telephone"));
                if (sms == null || !sms.getString("code").equals(r.get("verifyCode"))) {
                    return StubServer.fail("400", "验证码错误");
                }
                s.db.remove("smsCodes", sms);
            } else if (!account.getString("payPassword").equals(r.get("currentPassword"))) {
                return StubServer.fail("400", "原密码错误");
            }
            account.put("payPassword", r.get("newPassword"));
            return StubServer.ok(null);
        });
    }

    /** Adds an account record (a change of the balance) and returns nothing. */
    static void record(StubServer s, JSONObject account, String serviceType, BigDecimal change, String remark) {
        JSONObject detail = new JSONObject(true);
        detail.put("accountId", account.getString("id"));
        detail.put("ownerId", account.getString("userId"));
        detail.put("serviceType", serviceType);
        detail.put("changeType", "0");
        detail.put("changeAmount", change.setScale(2, RoundingMode.HALF_UP).toPlainString());
        detail.put("nowAmount", account.getString("balance"));
        detail.put("remark", remark);
        detail.put("createdTime", String.valueOf(System.currentTimeMillis()));
        s.db.insert("accountDetails", "id", detail);
    }

    private static JSONObject account(StubServer s, Req r) {
        JSONObject user = r.user();
        return user == null ? null : s.db.find("accounts", "userId", user.getString("id"));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> records) {
        records.sort(Comparator.comparing((JSONObject o) -> new BigDecimal(o.getString("id"))).reversed());
        return records;
    }
}
