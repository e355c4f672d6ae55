/* Tests of the backend stand-in's state rules, driven over HTTP on 127.0.0.1. */
package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class BackendStandInTest {

    private BackendStandIn standIn;
    private final HttpClient http = HttpClient.newHttpClient();
    private String token;

    @Before
    public void setUp() throws Exception {
        standIn = BackendStandIn.start(0);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private HttpResponse<String> call(String method, String path, Object body) throws Exception {
        String url = path.startsWith("/") ? "http://127.0.0.1:" + standIn.port() + path : standIn.patientBaseUrl() + path;
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private String authenticate(String password) throws Exception {
        HttpResponse<String> r = call("POST", "/okta/authenticate",
                new JsonObj().put("username", "dana.rivers").put("password", password));
        return r.statusCode() == 200 ? JsonObj.parse(r.body()).getString("stateToken") : null;
    }

    private void signIn() throws Exception {
        String stateToken = authenticate("Stand-in-2026!");
        JsonObj challenge = JsonObj.parse(call("POST", "/member/v2/auth/sendChallenge",
                new JsonObj().put("type", "email").put("emailAddress", "dana.rivers@example.test")).body());
        assertEquals(204, call("POST", "/member/v2/auth/verifyChallenge", new JsonObj()
                .put("challengeId", challenge.getString("challengeId")).put("passcode", standIn.signIn().lastIssuedCode())).statusCode());
        token = JsonObj.parse(call("POST", "/okta/token", new JsonObj().put("stateToken", stateToken)).body()).getString("access_token");
    }

    @Test
    public void signInRefusesWrongPasswordAndDataWithoutToken() throws Exception {
        assertEquals(null, authenticate("wrong"));
        assertEquals(401, call("GET", "profile", null).statusCode());
        signIn();
        HttpResponse<String> login = call("POST", "auth/login", null);
        assertEquals(200, login.statusCode());
        assertEquals("person-res-01", JsonObj.parse(login.body()).getString("profileId"));
    }

    @Test
    public void singleSignOnAcceptsOnlyTheMembersLtpaTokenAndItsCookieSignsIn() throws Exception {
        assertEquals(403, call("POST", "auth/ssoLogin", new JsonObj().put("ltpaToken2", "LTPA2-someone-else")).statusCode());
        HttpResponse<String> sso = call("POST", "auth/ssoLogin", new JsonObj().put("ltpaToken2", "LTPA2-standin-dana-rivers-4f7c"));
        assertEquals(200, sso.statusCode());
        String cookie = sso.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith("accessToken=")).findFirst().orElseThrow();
        HttpRequest profile = HttpRequest.newBuilder(URI.create(standIn.patientBaseUrl() + "profile"))
                .header("Cookie", cookie.substring(0, cookie.indexOf(';'))).build();
        assertEquals(200, http.send(profile, HttpResponse.BodyHandlers.ofString()).statusCode());
    }

    @Test
    public void twoStepAcceptsOnlyTheIssuedCode() throws Exception {
        String stateToken = authenticate("Stand-in-2026!");
        assertEquals(403, call("POST", "/okta/token", new JsonObj().put("stateToken", stateToken)).statusCode());
        String challengeId = JsonObj.parse(call("POST", "/member/v2/auth/sendChallenge",
                new JsonObj().put("type", "sms")).body()).getString("challengeId");
        String issued = standIn.signIn().lastIssuedCode();
        String wrong = issued.equals("000000") ? "111111" : "000000";
        HttpResponse<String> refused = call("POST", "/member/v2/auth/verifyChallenge",
                new JsonObj().put("challengeId", challengeId).put("passcode", wrong));
        assertEquals(400, refused.statusCode());
        assertEquals("PASSCODE_INVALID", JsonObj.parse(refused.body()).getString("errorCode"));
        assertEquals(204, call("POST", "/member/v2/auth/verifyChallenge",
                new JsonObj().put("challengeId", challengeId).put("passcode", issued)).statusCode());
        assertEquals(200, call("POST", "/okta/token", new JsonObj().put("stateToken", stateToken)).statusCode());
    }

    @Test
    public void refillInCartThenCheckoutMakesOrderThatCanBeCancelled() throws Exception {
        signIn();
        call("POST", "cart/items", new JsonObj().put("rxNumber", "RX1002").put("pharmacyNumber", "1999999999").put("enrollInAutoRefill", false));
        JsonArr cart = JsonArr.parse(call("GET", "cart/items", null).body());
        assertEquals(1, cart.length());
        assertEquals("RX1002", cart.getJSONObject(0).getString("rxNumber"));

        JsonObj review = JsonObj.parse(call("POST", "cart/review", new JsonObj().put("addressType", "SHIPPING")).body());
        // 90 tablets at 0.18, member pays 20 %.
        assertEquals("3.24", review.getBigDecimal("totalPrice").toPlainString());

        HttpResponse<String> submit = call("POST", "cart", new JsonObj().put("paymentId", "pm-1").put("shippingMethod", "TWO_DAY_SHIPPING")
                .put("cartAddressRequest", new JsonObj().put("addressType", "SHIPPING")));
        assertEquals(200, submit.statusCode());
        assertEquals(0, JsonArr.parse(call("GET", "cart/items", null).body()).length());

        JsonObj order = JsonArr.parse(call("GET", "orders", null).body()).getJSONObject(0);
        assertEquals("RX1002", order.getString("rxNumber"));
        assertEquals("IN_PROCESS", order.getJSONObject("orderStatus").getString("status"));

        JsonObj cancel = new JsonObj().put("rxNumber", "RX1002").put("pharmacyNumber", "1999999999")
                .put("invoiceNumber", order.getString("invoiceNumber")).put("cancelReason", "HAVE_ENOUGH_SUPPLY");
        assertEquals(200, call("PUT", "orders/cancel", cancel).statusCode());
        order = JsonArr.parse(call("GET", "orders", null).body()).getJSONObject(0);
        assertEquals("CANCELLED", order.getJSONObject("orderStatus").getString("status"));
        assertFalse(order.getBoolean("cancelable"));
        assertEquals(409, call("PUT", "orders/cancel", cancel).statusCode());
    }

    @Test
    public void changedEmailNameAndAddressReadBack() throws Exception {
        signIn();
        call("PUT", "profile/communicationPreferences/email", new JsonObj().put("email", "dana.new@example.test"));
        call("PUT", "profile/preferences", new JsonObj().put("firstName", "Dee").put("lastName", "Rivers"));
        JsonObj profile = JsonObj.parse(call("GET", "profile", null).body());
        assertEquals("dana.new@example.test", profile.getString("email"));
        assertEquals("Dee", profile.getJSONObject("loggedInPersonPreferences").getString("firstName"));

        JsonObj standard = new JsonObj().put("addressLine1", "5 Elm Court").put("city", "Joplin").put("state", "MO").put("zip", "64801");
        assertEquals(200, call("PUT", "persons/01/addresses/SHIPPING", new JsonObj().put("type", "SHIPPING").put("standard", standard)).statusCode());
        JsonObj address = JsonObj.parse(call("GET", "persons/01/addresses", null).body()).getJSONArray("addresses").getJSONObject(0);
        assertEquals("5 Elm Court", address.getString("addressLine1"));
    }

    @Test
    public void priceQuoteAndSearchFollowTheRequest() throws Exception {
        signIn();
        JsonObj request = new JsonObj().put("ndc", "00378-0208-01").put("units", "1").put("frequencyOfUse", "DAILY")
                .put("personNumber", "01").put("packagedDrug", false).put("metricSize", "1").put("multiSourceDrug", true).put("drugType", "GENERIC");
        JsonObj once = JsonObj.parse(call("POST", "drugs/prices/mailOnly", request).body());
        JsonObj twice = JsonObj.parse(call("POST", "drugs/prices/mailOnly", request.put("units", "2")).body());
        assertNotEquals(once.getJSONObject("thirtyDays").getJSONObject("pricingDetails").getBigDecimal("dollarAmount"),
                twice.getJSONObject("thirtyDays").getJSONObject("pricingDetails").getBigDecimal("dollarAmount"));

        JsonArr found = JsonArr.parse(call("GET", "drugs/search?name=lipitor", null).body());
        assertEquals("Atorvastatin", found.getJSONObject(0).getString("name"));
        assertEquals(2, found.getJSONObject(0).getJSONArray("strengths").length());
        assertTrue(JsonArr.parse(call("GET", "drugs/search?name=zzz", null).body()).isEmpty());
    }

    @Test
    public void cardAndVaccinationFilesAndFlagsComeFromTheData() throws Exception {
        JsonObj flags = JsonObj.parse(call("GET", "/msdk/evalx/contexts/eyJrZXkiOiJ1In0", null).body());
        assertTrue(flags.getJSONObject("esi-mobile-patient-otc").getBoolean("value"));
        signIn();
        String card = call("GET", "idCard/pdf/active", null).body();
        assertTrue(card.startsWith("%PDF-") && card.contains("Member ID: SIM000123401") && card.endsWith("%%EOF\n"));
        assertEquals(404, call("GET", "idCard/pdf/future", null).statusCode());
        assertEquals("image/png", call("GET", "idCard/cards/active/2/back", null).headers().firstValue("Content-Type").get());
        assertEquals(404, call("GET", "idCard/cards/active/3/front", null).statusCode());
        String jwt = JsonObj.Json.parse(call("GET", "wallet/google", null).body()).toString();
        assertTrue(new String(java.util.Base64.getUrlDecoder().decode(jwt.split("\\.")[1])).contains("SIM000123401"));
        String record = call("GET", "prescriptions/vaccinations/qr/pdf/01/COVID_19", null).body();
        assertTrue(record.startsWith("%PDF-") && record.contains("2025-10-02  COVID-19 Vaccine 2025-2026  Moderna"));
    }

    @Test
    public void shopProductsJoinTheCartAndThePaymentPlanOptInIsRecorded() throws Exception {
        signIn();
        JsonObj otc = new JsonObj().put("personNumber", "01").put("ndc", "00450044902").put("selectedQuantity", 2).put("pricingType", "CASH");
        assertEquals(400, call("POST", "cart/items", new JsonObj().put("otcProduct", JsonObj.parse(otc.toString()).put("selectedQuantity", 9))).statusCode());
        call("POST", "cart/items", new JsonObj().put("otcProduct", otc));
        call("POST", "cart/items", new JsonObj().put("rxNumber", "RX1002").put("pharmacyNumber", "1999999999").put("enrollInAutoRefill", false));
        JsonObj review = JsonObj.parse(call("POST", "cart/review", new JsonObj().put("addressType", "SHIPPING")).body());
        assertEquals("10.58", review.getJSONArray("otcCartItemDetails").getJSONObject(0).getBigDecimal("itemPrice").toPlainString());
        assertEquals("13.82", review.getBigDecimal("totalPrice").toPlainString());
        JsonObj placed = JsonObj.parse(call("POST", "cart", new JsonObj().put("paymentId", "pm-1")).body());
        assertEquals("Ibuprofen Tablets", placed.getJSONArray("submittedOtcCartItems").getJSONObject(0).getString("drugName"));

        assertEquals("NOT_ELECTED", JsonObj.parse(call("GET", "account/enrollment", null).body()).getJSONObject("iraInfo").getString("m3pStatus"));
        JsonObj sso = new JsonObj().put("m3pPlanId", "M3P-2026-0417").put("landingPage", "Election").put("clientDelegation", "FULL");
        assertEquals(200, call("POST", "auth/paytientSso", sso).statusCode());
        assertEquals("OPTED_IN", JsonObj.parse(call("GET", "account/enrollment", null).body()).getJSONObject("iraInfo").getString("m3pStatus"));
    }

    @Test
    public void registrationAsksOnceAboutOtherInsuranceWhenNoneIsOnFile() throws Exception {
        standIn.state().profile().getJSONArray("members").getJSONObject(0).put("otherInsurance", JsonObj.NULL);
        signIn();
        call("PUT", "/member/v2/auth/account", new JsonObj().put("password", "Stand-in-2026!"));
        token = null;
        JsonObj found = new JsonObj().put("firstName", "Dana").put("lastName", "Rivers").put("dob", "1980-04-12").put("memberId", "SIM000123401");
        assertEquals(204, call("POST", "/member/v2/auth/newregistrationToken", found).statusCode());
        JsonObj account = new JsonObj().put("userId", "dana.new@example.test").put("password", "Spring-Garden-88").put("emailAddress", "dana.new@example.test");
        HttpResponse<String> asked = call("POST", "/member/v2/auth/account", account);
        assertEquals("7217", JsonObj.parse(asked.body()).getString("errorCode"));
        HttpResponse<String> created = call("POST", "/member/v2/auth/account", account);
        assertEquals(200, created.statusCode());
        token = JsonObj.parse(created.body()).getString("accessToken");
        assertEquals(204, call("POST", "/member/v2/auth/ohi", new JsonObj().put("firstName", "Dana").put("lastName", "Rivers").put("ohiOptIn", "yes")).statusCode());
        assertEquals("yes", standIn.state().otherInsurance());
    }

    @Test
    public void accountDeletionRefusesAWrongPasswordWithCode1000AndAMissingTokenWith401() throws Exception {
        assertEquals(401, call("PUT", "/member/v2/auth/account", new JsonObj().put("password", "Stand-in-2026!")).statusCode());
        signIn();
        HttpResponse<String> wrong = call("PUT", "/member/v2/auth/account", new JsonObj().put("password", "wrong"));
        assertEquals(400, wrong.statusCode());
        assertEquals("1000", JsonObj.parse(wrong.body()).getString("errorCode"));
        assertEquals(204, call("PUT", "/member/v2/auth/account", new JsonObj().put("password", "Stand-in-2026!")).statusCode());
    }
}
