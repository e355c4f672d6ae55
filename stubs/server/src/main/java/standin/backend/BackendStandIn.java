/* Stand-in for the pharmacy backend, for tests and tries on this machine: serves the calls of the
 * app's patient and member APIs, its sign-in, the savings-card API and card tokenization from one
 * member's state (MemberState) on 127.0.0.1. Served by the JDK's com.sun.net.httpserver. */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;


import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** Port setting: system property standin.port, else env STANDIN_PORT, else 8089. 0 picks a free port. */
    public static final String PORT_PROPERTY = "standin.port";
    public static final String PORT_ENV = "STANDIN_PORT";
    public static final int DEFAULT_PORT = 8089;

    /** Path of the patient and member APIs' base URL; their "../../../" calls land at the root. */
    public static final String PATIENT_BASE_PATH = "/api/patient/v1/";
    /** Path of the card tokenization service's base URL. */
    public static final String TOKENIZATION_BASE_PATH = "/paymetrics/";

    /** What a handler answers: a status, a JSON body (or none) and the cookies it sets. */
    public record Reply(int status, Object body, List<String> cookies) {
        Reply(int status, Object body) { this(status, body, List.of()); }
        static Reply ok(Object body) { return new Reply(200, body); }
        /** This reply, also setting the cookie {@code name=value} (one Set-Cookie header each). */
        Reply withCookie(String name, String value) {
            List<String> all = new ArrayList<>(cookies);
            all.add(name + "=" + value + "; Path=/");
            return new Reply(status, body, all);
        }
        static Reply empty() { return new Reply(204, null); }
        static Reply error(int status, String code, String message) {
            return new Reply(status, new JsonObj().put("errorCode", code).put("message", message));
        }
    }

    /** One incoming call, as the handlers see it. */
    public static final class Call {
        final String method;
        final List<String> groups;
        final Map<String, String> query;
        final String authorization;
        final Map<String, List<String>> headers;
        final String rawBody;

        Call(String method, List<String> groups, Map<String, String> query, Map<String, List<String>> headers, String rawBody) {
            this.method = method;
            this.groups = groups;
            this.query = query;
            this.headers = headers;
            List<String> auth = headers.get("Authorization");
            this.authorization = auth == null || auth.isEmpty() ? null : auth.get(0);
            this.rawBody = rawBody;
        }

        String group(int i) { return groups.get(i); }

        JsonObj body() {
            return rawBody.isBlank() ? new JsonObj() : JsonObj.parse(rawBody);
        }

        JsonArr bodyList() {
            return rawBody.isBlank() ? new JsonArr() : JsonArr.parse(rawBody);
        }

        /** The session's token: the Authorization bearer, else the accessToken cookie (a single sign-on session's). */
        String bearer() {
            // "Bearer " is 7 characters, so the token is the rest of the header, trimmed.
            if (authorization != null && authorization.startsWith("Bearer ")) return authorization.substring(7).trim();
            // "accessToken=" is 12 characters; only a Cookie header that starts with that cookie
            // is read.
            for (String cookie : headers.getOrDefault("Cookie", List.of())) if (cookie.startsWith("accessToken=")) return cookie.substring(12);
            return null;
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    private record Route(String method, Pattern pattern, boolean signedIn, Handler handler) { }

    private final List<Route> routes = new ArrayList<>();
    private final MemberState state;
    private final SignIn signIn;
    private final HttpServer server;

    public BackendStandIn(int port, MemberState state) throws IOException {
        this.state = state;
        this.signIn = new SignIn(state);
        // Binds to the loopback address only, so other machines cannot reach it. A port of 0 makes
        // the system choose a free port, and port() reports the port actually bound.
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::dispatch);
        registerRoutes();
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port, MemberState.loadDefault());
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's patient and member APIs are to be pointed at. */
    public String patientBaseUrl() {
        return "http://127.0.0.1:" + port() + PATIENT_BASE_PATH;
    }

    public MemberState state() {
        return state;
    }

    public SignIn signIn() {
        return signIn;
    }

    public static int configuredPort() {
        String value = System.getProperty(PORT_PROPERTY);
        if (value == null || value.isBlank()) value = System.getenv(PORT_ENV);
        return value == null || value.isBlank() ? DEFAULT_PORT : Integer.parseInt(value.trim());
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(configuredPort());
        System.out.println("Backend stand-in listening on 127.0.0.1:" + standIn.port());
        System.out.println("  patient/member API base URL: " + standIn.patientBaseUrl());
        System.out.println("  savings-card API base URL:   http://127.0.0.1:" + standIn.port() + "/");
        System.out.println("  tokenization base URL:       http://127.0.0.1:" + standIn.port() + TOKENIZATION_BASE_PATH);
        System.out.println("  sign in as " + standIn.state.username() + " (password in stubs/server/src/main/resources/standin/member.json)");
    }

    // ---- routing ----

    private void get(String path, Handler h) { add("GET", path, true, h); }
    private void post(String path, Handler h) { add("POST", path, true, h); }
    private void put(String path, Handler h) { add("PUT", path, true, h); }
    private void delete(String path, Handler h) { add("DELETE", path, true, h); }

    /** path: "{x}" stands for one path segment, handed to the handler in order. */
    private void add(String method, String path, boolean signedIn, Handler h) {
        // Pattern.quote wraps the path in \Q…\E. Each {x} closes the quote, adds a group matching
        // one segment without a slash, then reopens it. So "/a/{x}/b" becomes
        // \Q/a/\E([^/]+)\Q/b\E, and the segment there is group 1.
        String regex = Pattern.quote(path).replace("{x}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), signedIn, h));
    }

    private void open(String method, String path, Handler h) { add(method, path, false, h); }

    private void registerRoutes() {
        String api = PATIENT_BASE_PATH;

        // Feature flags, as the flag SDK polls them at start (the context in the path; one deployment's flags for all).
        open("GET", "/msdk/evalx/contexts/{x}", c -> Reply.ok(state.featureFlags()));

        // Sign-in (Okta-shaped) and two-step verification: open to callers without a token.
        open("POST", "/okta/authenticate", signIn::authenticate);
        open("POST", "/okta/token", signIn::token);
        open("POST", "/okta/token/refresh", signIn::refresh);
        open("POST", "/member/v2/auth/sendChallenge", signIn::sendChallenge);
        open("POST", "/member/v2/auth/verifyChallenge", signIn::verifyChallenge);
        open("GET", "/member/v2/auth/validateEmail", signIn::validateEmail);
        open("POST", "/member/v2/auth/account", signIn::createAccount);
        // Registration and password reset: the member found by their details and an identifier.
        open("GET", "/member/v2/auth/validationOptions", signIn::validationOptions);
        open("POST", "/member/v2/auth/newregistrationToken", signIn::registrationToken);
        open("PUT", "/member/v2/auth/recoveraccount", signIn::recoverAccount);
        add("POST", api + "auth/login", true, signIn::login);
        open("POST", api + "auth/ssoLogin", signIn::ssoLogin);
        add("POST", api + "auth/logout", true, signIn::logout);
        add("POST", "/member/v2/auth/logout", true, signIn::logout);
        // The two-step status of the member being signed in (by the sign-in flow's user id), asked before any token.
        open("POST", "/member/v2/auth/factor", signIn::mfaEnrollStatus);
        add("GET", "/member/v2/auth/factor", true, signIn::enrolledFactors);
        add("POST", "/v1/auth/deviceCredentials", true, signIn::deviceCredentials);
        add("PUT", "/member/v2/auth/profile", true, signIn::updateMfaProfile);
        add("DELETE", "/member/v2/auth/factor", true, signIn::deleteFactor);
        add("PUT", "/member/v2/auth/account", true, signIn::deleteAccount);
        add("POST", "/member/v2/auth/ohi", true, c -> state.reportOtherInsurance(c.body()) ? Reply.empty()
                : Reply.error(404, "NOT_FOUND", "No member of that name"));

        // Profile and preferences.
        get(api + "profile", c -> Reply.ok(state.profile()));
        put(api + "profile/preferences", c -> Reply.ok(state.updatePersonPreferences(c.body())));
        get(api + "profile/communicationPreferences", c -> Reply.ok(state.communicationPreferences()));
        put(api + "profile/communicationPreferences", c -> Reply.ok(state.updateCommunicationPreferences(c.body())));
        put(api + "profile/communicationPreferences/email", c -> Reply.ok(state.updateEmail(c.body())));
        put(api + "profile/communicationPreferences/voiceNumber", c -> Reply.ok(state.updateNumber("voiceNumber", c.body())));
        put(api + "profile/communicationPreferences/textNumber", c -> Reply.ok(state.updateNumber("textNumber", c.body())));
        get(api + "pushnotifications/preferences", c -> Reply.ok(state.notificationPreferences()));
        put(api + "pushnotifications/preferences", c -> Reply.ok(state.updateNotificationPreferences(c.body())));

        // Account, coverages, ID card, vaccinations.
        get(api + "account/coverages", c -> Reply.ok(state.coverages()));
        put(api + "account/coverages", c -> state.updateDefaultCoverage(c.query.get("defaultGroupId"), c.query.get("defaultMembershipId")));
        get(api + "account/balance", c -> Reply.ok(state.accountBalance()));
        get(api + "account/enrollment", c -> state.enrollment());
        post(api + "auth/paytientSso", c -> state.paymentPlanSso(c.body()));
        post(api + "account/payBalance", c -> state.payBalance(c.body()));
        get(api + "idCard", c -> Reply.ok(state.idCard()));
        get(api + "idCard/cards", c -> Reply.ok(state.digitalIdCards()));
        get(api + "idCard/cards/{x}/{x}/{x}", c -> state.idCardImage(c.group(0), Integer.parseInt(c.group(1)), c.group(2)));
        get(api + "idCard/pdf/{x}", c -> state.idCardPdf(c.group(0)));
        get(api + "wallet/google", c -> state.googleWalletToken());
        get(api + "prescriptions/vaccinations/byPersonDisease", c -> Reply.ok(state.vaccinations()));
        // The record's PDF before the QR code pages, whose pattern would take "pdf" for a person.
        get(api + "prescriptions/vaccinations/qr/pdf/{x}/{x}", c -> state.vaccinationRecordPdf(c.group(0), c.group(1)));
        get(api + "prescriptions/vaccinations/qr/{x}/{x}/{x}", c -> state.vaccinationQrPage(c.group(0), c.group(1), Integer.parseInt(c.group(2))));
        get(api + "prideVan/{x}/cases", c -> Reply.ok(state.priorAuthorizationCases(c.group(0))));
        get(api + "prideVan/{x}/cases/{x}/documents", c -> state.priorAuthorizationDocuments(c.group(0), c.group(1)));
        get(api + "prideVan/{x}/cases/{x}/documents/{x}", c -> state.priorAuthorizationDocumentPdf(c.group(0), c.group(1), c.group(2)));

        // The over-the-counter shop's categories (the same catalogue for every member).
        get(api + "otc/{x}", c -> Reply.ok(state.otcCategories()));
        get(api + "otc/{x}/productDetails/ndc/{x}/pricingType/{x}/quantity/{x}",
                c -> state.otcProductDetails(c.group(0), c.group(1), c.group(2), Integer.parseInt(c.group(3))));

        // Prescriptions and auto-refill.
        get(api + "prescriptions", c -> Reply.ok(state.prescriptions()));
        get(api + "prescriptions/latest", c -> Reply.ok(state.prescriptions()));
        open("GET", api + "content/banner", c -> state.emergencyMessage());
        get(api + "prescriptions/autoRefill/{x}/{x}/nextAvailableRefillDateRange", c -> state.refillDateRange(c.group(0), c.group(1)));
        put(api + "prescriptions/autoRefill", c -> state.changeAutoRefillDate(c.body()));
        delete(api + "prescriptions/autoRefill/{x}/{x}", c -> state.unenrollAutoRefill(c.group(0), c.group(1)));
        put(api + "prescriptions/autoRefill/consent", c -> state.autoRefillConsent(c.body()));

        // Cart and checkout.
        get(api + "cart/items", c -> Reply.ok(state.cart()));
        post(api + "cart/items", c -> state.addToCart(c.body()));
        put(api + "cart/items", c -> state.updateCartItems(c.bodyList()));
        delete(api + "cart/items/{x}", c -> state.removeFromCart(c.group(0)));
        delete(api + "cart/items/newRx/{x}/{x}", c -> state.removeNewRxFromCart(c.group(0), c.group(1)));
        delete(api + "cart/items/personNumber/{x}/ndc/{x}", c -> state.removeNewRxFromCart(c.group(0), c.group(1)));
        get(api + "cart/review/options", c -> Reply.ok(state.cartOptions()));
        post(api + "cart/review/deliveryOptions", c -> Reply.ok(state.deliveryOptions(c.body().optString("rxNumber", "CART"))));
        post(api + "cart/review", c -> state.reviewCart(c.body()));
        post(api + "cart", c -> state.submitCart(c.body()));

        // Orders.
        get(api + "orders", c -> Reply.ok(state.orders()));
        post(api + "orders/details", c -> state.orderDetails(c.body(), false));
        post(api + "orders/details/latest", c -> state.orderDetails(c.body(), true));
        put(api + "orders/cancel", c -> state.cancelOrder(c.body()));
        put(api + "orders/shippingAddress", c -> state.updateOrderShippingAddress(c.body()));
        put(api + "orders/protocols/shippingAddress", c -> state.verifyOrderShippingAddress(c.body()));
        get(api + "orders/latest/{x}/deliveryOptions", c -> Reply.ok(state.deliveryOptions(c.group(0))));
        put(api + "orders/latest/{x}/deliveryOption", c -> state.scheduleLatestOrder(c.group(0), c.body()));

        // Addresses.
        get(api + "persons/{x}/addresses", c -> state.addresses(c.group(0)));
        post(api + "persons/{x}/addresses/validate", c -> state.validateAddress(c.group(0), c.body()));
        post(api + "persons/{x}/addresses", c -> state.addAddress(c.group(0), c.body()));
        put(api + "persons/{x}/addresses/{x}", c -> state.updateAddress(c.group(0), c.group(1), c.body()));
        delete(api + "persons/{x}/addresses/{x}", c -> state.deleteAddress(c.group(0), c.group(1)));

        // Payment methods and card tokenization.
        get(api + "paymentMethods", c -> Reply.ok(state.paymentMethods()));
        post(api + "paymentMethods", c -> state.addPaymentMethod(signIn.detokenized(c.body())));
        put(api + "paymentMethods/{x}", c -> state.updatePaymentMethod(c.group(0), c.body()));
        delete(api + "paymentMethods/{x}", c -> state.deletePaymentMethod(c.group(0)));
        get(api + "paymentMethods/token/{x}", c -> Reply.ok(signIn.paymentMethodAccessToken(c.group(0))));
        open("POST", TOKENIZATION_BASE_PATH + "DIeComm/Ajax", signIn::tokenize);

        // Drug search and price quotes.
        get(api + "drugs/search", c -> Reply.ok(state.searchDrugs(c.query.getOrDefault("name", ""))));
        post(api + "drugs/prices", c -> state.drugPrices(c.body()));
        post(api + "drugs/prices/mailOnly", c -> state.mailOnlyDrugPrice(c.body()));
        post(api + "drugs/coveredAlternatives", c -> state.coveredAlternatives(c.body()));
        post(api + "newRx/drug", c -> state.newRxDrugPrice(c.body()));
        get(api + "prescribers", c -> Reply.ok(state.searchPrescribers(c.query.getOrDefault("lastName", ""), c.query.getOrDefault("phoneNumber", ""))));
        get(api + "prescribers/recent", c -> Reply.ok(state.recentPrescribers(c.query.getOrDefault("personNumber", ""))));
        get(api + "prescriptions/availableCovidTestKits", c -> Reply.ok(state.covidTestKits()));
        get(api + "pharmacies/search", c -> Reply.ok(state.searchPharmacies(c.query.getOrDefault("zipCode", ""),
                Integer.parseInt(c.query.getOrDefault("numResults", "10")))));

        // Dose reminders' server side.
        get(api + "adherence/template", c -> Reply.ok(state.reminders()));
        post(api + "adherence/template", c -> Reply.ok(state.createReminder(c.body())));
        put(api + "adherence/template/{x}", c -> state.updateReminder(c.group(0), c.body()));
        delete(api + "adherence/template/{x}", c -> state.deleteReminder(c.group(0)));
        get(api + "adherence/drugs", c -> Reply.ok(state.adherenceDrugs()));
        post(api + "adherence/template/results", c -> Reply.ok(state.addReminderResults(c.bodyList())));

        // Feedback and the push-notification device.
        post(api + "feedback", c -> state.addFeedback(c.body()));
        put(api + "pushnotifications/devices/{x}", c -> Reply.ok(state.registerDevice(c.group(0), c.body())));
        // A push's activity arrives whether or not the member is signed in; the device id travels as a header.
        open("POST", api + "pushnotifications/preAuth/activities",
                c -> Reply.ok(state.addNotificationActivity(c.headers.get("deviceId").get(0), c.body())));

        // Savings cards (DraveRioApi, base URL at the root).
        get("/pharmacy/v1/savings-card", c -> Reply.ok(state.savingsCards()));
        get("/pharmacy/v1/savings-card/eligibility", c -> Reply.ok(state.savingsCardEligibility()));
        get("/pharmacy/v1/savings-card/drug-list", c -> Reply.ok(new JsonObj().put("drugs", state.savingsCardDrugs())));
        post("/pharmacy/v1/savings-card", c -> state.addSavingsCard(c.body()));
        put("/pharmacy/v1/savings-card", c -> state.editSavingsCard(c.body()));
        post("/pharmacy/v1/savings-card/$delete", c -> state.deleteSavingsCard(c.body()));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (IllegalArgumentException | java.time.DateTimeException e) {
            reply = Reply.error(400, "BAD_REQUEST", e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, "SERVER_ERROR", String.valueOf(e));
        }
        send(exchange, reply);
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            // A path match whose method differs is remembered, so an unmatched call ends with 405
            // rather than 404. The first route matching both path and method wins, which is why
            // registration order matters.
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            List<String> groups = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) groups.add(decode(m.group(i)));
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Call call = new Call(method, groups, query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(), body);
            // The version check comes before the sign-in check, so an app version needing an
            // upgrade gets that reply even without a token.
            Reply upgrade = state.upgradeRequired(exchange.getRequestHeaders().getFirst("appVersion"));
            if (upgrade != null) return upgrade;
            if (route.signedIn && !signIn.isSignedIn(call.bearer())) {
                return Reply.error(401, "UNAUTHORIZED", "Sign in first");
            }
            return route.handler.handle(call);
        }
        return pathKnown ? Reply.error(405, "METHOD_NOT_ALLOWED", method + " " + path)
                : Reply.error(404, "NOT_SERVED", "The stand-in does not serve " + method + " " + path);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        // A byte[] body is a PDF (from its "%PDF" start) or an image (PNG); any other body is JSON.
        byte[] bytes = reply.body == null ? new byte[0] : reply.body instanceof byte[] file ? file : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        // The first byte decides the type of a byte[] body: '%' (as in "%PDF") gives a PDF,
        // anything else a PNG.
        String type = !(reply.body instanceof byte[]) ? "application/json; charset=utf-8" : bytes.length > 0 && bytes[0] == '%' ? "application/pdf" : "image/png";
        if (reply.body != null) exchange.getResponseHeaders().set("Content-Type", type);
        for (String cookie : reply.cookies) exchange.getResponseHeaders().add("Set-Cookie", cookie);
        if (reply.status == 204) {
            // In the JDK server a length of -1 means no body is sent, which a 204 reply requires.
            exchange.sendResponseHeaders(204, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(decode(pair), "");
            else map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        // URLDecoder alone would turn '+' into a space. Escaping it first keeps a literal plus, so
        // "a+b" decodes to "a+b", while "%20" still gives a space.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
