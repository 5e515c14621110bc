/*
 * Stand-in for the backend server behind com.bt.xbqcore.net.common.BTHttpApiService, which is not
 * reachable here. A small HTTP server on this machine (127.0.0.1, default port 18088, the address
 * the manifest's BT_API_BASE_URL points at) with real in-memory state: device users by fingerprint,
 * a sign-in stand-in that accepts the device user, a product catalogue, orders and user features.
 * It is a billing stand-in too: orders stay unpaid (PENDING); only a test's own Java call
 * (markPaid / setOrderStatus) changes that. Wire format: {"success":..,"message":..,"data":..}.
 */
package com.bt.backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendStubServer {
    private static final String[] PAY_STATUSES = {"PENDING", "PAID", "REFUNDED", "CLOSED"};

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> deviceUsers = new HashMap<>();      // fingerprint -> 登记内容
    private final Map<String, Set<String>> features = new HashMap<>();       // fingerprint -> 已开通功能
    private final Map<String, JsonObject> products = new LinkedHashMap<>();  // sku -> 商品
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private long orderSeq;
    private String lastOrderNo;
    private HttpServer server;

    private static class Order {
        String orderNo, fingerprint, sku, payType, status = "PENDING";
    }

    public BackendStubServer() {
        config.put("free_trials", "3");
        config.put("disableAlipay", "false");
        config.put("wxappId", "");
        addProduct("BTSEARCH_MONTH", "搜索会员（月卡）", "一个月内不限次数搜索和下载", "12.00", "30.00", "MONTH");
        addProduct("BTSEARCH_YEAR", "搜索会员（年卡）", "一年内不限次数搜索和下载", "68.00", "180.00", "YEAR");
    }

    private void addProduct(String sku, String name, String desc, String price, String oldPrice, String unit) {
        JsonObject feature = new JsonObject();
        feature.addProperty("feature", "BTSEARCH");
        feature.addProperty("limitAmount", false);
        feature.addProperty("amountDesc", "");
        feature.addProperty("limitExpireTime", true);
        feature.addProperty("expireLength", 1);
        feature.addProperty("expireUnit", unit);
        JsonArray productFeatures = new JsonArray();
        productFeatures.add(feature);
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("description", desc);
        p.addProperty("sku", sku);
        p.addProperty("price", new BigDecimal(price));
        p.addProperty("oldPrice", new BigDecimal(oldPrice));
        p.add("productFeatures", productFeatures);
        products.put(sku, p);
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/common/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    // ---------------- 测试用的调用（计费替身：只有测试自己的调用能让订单变为已支付） ----------------

    /** Marks the order PAID and grants its product's features to the order's device user. */
    public synchronized void markPaid(String orderNo) {
        Order order = requireOrder(orderNo);
        order.status = "PAID";
        Set<String> owned = features.computeIfAbsent(order.fingerprint, k -> new LinkedHashSet<>());
        for (JsonElement f : products.get(order.sku).getAsJsonArray("productFeatures")) {
            owned.add(f.getAsJsonObject().get("feature").getAsString());
        }
    }

    public synchronized void setOrderStatus(String orderNo, String status) {
        if ("PAID".equals(status)) {
            markPaid(orderNo);
            return;
        }
        if (!Arrays.asList(PAY_STATUSES).contains(status)) {
            throw new IllegalArgumentException("unknown pay status: " + status);
        }
        requireOrder(orderNo).status = status;
    }

    public synchronized void setFreeTrials(int freeTrials) {
        config.put("free_trials", String.valueOf(freeTrials));
    }

    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    public synchronized boolean hasDeviceUser(String fingerprint) {
        return deviceUsers.containsKey(fingerprint);
    }

    private Order requireOrder(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("unknown order: " + orderNo);
        }
        return order;
    }

    // ---------------- HTTP ----------------

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int code = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            answer = fail("只支持 POST");
        } else {
            String path = exchange.getRequestURI().getPath();
            JsonObject body;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.isEmpty() ? new JsonObject() : gson.fromJson(text, JsonElement.class);
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null) {
                code = 400;
                answer = fail("请求内容不是 JSON");
            } else {
                answer = dispatch(path.substring(path.lastIndexOf('/') + 1), body);
                if (answer == null) {
                    code = 404;
                    answer = fail("接口不存在: " + path);
                }
            }
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject dispatch(String method, JsonObject body) {
        String fingerprint = str(body, "deviceFingerPrint");
        switch (method) {
            case "newDeviceUser":
                if (fingerprint.isEmpty()) return fail("缺少设备标识");
                deviceUsers.putIfAbsent(fingerprint, body);
                features.computeIfAbsent(fingerprint, k -> new LinkedHashSet<>());
                return ok(null);
            case "registerLogin": {
                // 登录替身：只接受本设备用户（用户名即设备标识），首次登录时顺带登记
                if (fingerprint.isEmpty() || !fingerprint.equals(str(body, "userName"))) {
                    return fail("用户名或密码错误");
                }
                deviceUsers.putIfAbsent(fingerprint, body);
                JsonObject data = new JsonObject();
                data.add("config", gson.toJsonTree(config));
                data.add("userFeatures", featuresOf(fingerprint));
                return ok(data);
            }
            case "productList": {
                String feature = str(body, "feature");
                if (feature.isEmpty()) return fail("未指定功能");
                JsonArray list = new JsonArray();
                for (JsonObject p : products.values()) {
                    for (JsonElement f : p.getAsJsonArray("productFeatures")) {
                        if (feature.equals(f.getAsJsonObject().get("feature").getAsString())) {
                            list.add(p);
                            break;
                        }
                    }
                }
                return ok(list);
            }
            case "confirmOrder":
                return confirmOrder(body, fingerprint);
            case "orderStatus": {
                Order order = orders.get(str(body, "orderNo"));
                if (order == null || !order.fingerprint.equals(fingerprint)) return fail("订单不存在");
                JsonObject data = new JsonObject();
                data.addProperty("orderNo", order.orderNo);
                data.addProperty("payStatus", order.status);
                return ok(data);
            }
            case "userFeatures":
                if (fingerprint.isEmpty()) return fail("缺少设备标识");
                return ok(featuresOf(fingerprint));
            default:
                return null;
        }
    }

    private JsonObject confirmOrder(JsonObject body, String fingerprint) {
        JsonObject product = products.get(str(body, "productSku"));
        if (product == null) return fail("商品不存在");
        if (fingerprint.isEmpty()) return fail("缺少设备标识");
        String payType = str(body, "payType");
        if (!"ALIPAY_APP".equals(payType) && !"WXPAY_APP".equals(payType)) return fail("不支持的支付方式");
        Order order = new Order();
        order.orderNo = String.format("BT%d%04d", System.currentTimeMillis(), ++orderSeq);
        order.fingerprint = fingerprint;
        order.sku = str(body, "productSku");
        order.payType = payType;
        orders.put(order.orderNo, order);
        lastOrderNo = order.orderNo;

        String price = product.get("price").getAsBigDecimal().toPlainString();
        String paymentData;
        if ("ALIPAY_APP".equals(payType)) {
            paymentData = "method=alipay.trade.app.pay&out_trade_no=" + order.orderNo
                    + "&subject=" + product.get("name").getAsString() + "&total_amount=" + price;
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", config.get("wxappId"));
            wx.addProperty("partnerId", "stub-partner");
            wx.addProperty("prepayId", "wx" + order.orderNo);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString((order.orderNo + price).hashCode()));
            paymentData = gson.toJson(wx);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", order.orderNo);
        data.addProperty("paymentData", paymentData);
        return ok(data);
    }

    private JsonArray featuresOf(String fingerprint) {
        JsonArray list = new JsonArray();
        for (String f : features.getOrDefault(fingerprint, new LinkedHashSet<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("feature", f);
            list.add(item);
        }
        return list;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "成功");
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18088;
        BackendStubServer stub = new BackendStubServer();
        stub.start(port);
        System.out.println("BackendStubServer listening on http://127.0.0.1:" + port + "/");
    }
}
