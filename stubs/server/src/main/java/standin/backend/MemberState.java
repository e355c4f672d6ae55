/* Stand-in for the pharmacy backend's member records, for tests and tries on this machine: one
 * member's profile, coverages, prescriptions, addresses, payment methods, cart, orders, reminders,
 * preferences, ID card, vaccinations and prior authorization cases with their documents, loaded from
 * standin/member.json and changed by the calls.
 * JSON names follow the app's Moshi models. */
package standin.backend;


import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.backend.BackendStandIn.Reply;

public final class MemberState {

    private static final String[] ORDER_KEYS = {"rxNumber", "displayableRxNumber", "invoiceNumber", "pharmacyNumber",
            "pharmacyName", "personNumber", "personName", "drugName", "drugStrength", "specialty", "placedDate",
            "orderStatus", "cancelable", "shippingAddressChangeable", "shippingMethodChangeable",
            "processingDateChangeable", "cashFill", "cashEligible"};

    private final JsonObj data;
    private int nextNumber = 6000;

    MemberState(JsonObj data) {
        this.data = data;
    }

    public static MemberState loadDefault() throws IOException {
        try (InputStream in = MemberState.class.getResourceAsStream("/standin/member.json")) {
            if (in == null) throw new IOException("standin/member.json is missing");
            return new MemberState(JsonObj.parse(in));
        }
    }

    // ---- sign-in facts ----

    private JsonObj credentials() { return data.getJSONObject("credentials"); }

    public String username() { return credentials().getString("username"); }

    boolean credentialsMatch(String username, String password) {
        return username != null && password != null && !credentials().optBoolean("closed")
                && username.equalsIgnoreCase(credentials().getString("username"))
                && password.equals(credentials().getString("password"));
    }

    /** An LTPA token of the member's single sign-on launch links (the ones the data file lists). */
    boolean ltpaTokenListed(String token) {
        JsonArr tokens = credentials().optJSONArray("ltpaTokens");
        for (int i = 0; tokens != null && i < tokens.length(); i++) if (tokens.get(i).equals(token)) return true;
        return false;
    }

    boolean mfaRequired() { return credentials().optBoolean("mfaRequired"); }
    public String mfaEmail() { return credentials().optString("mfaEmail"); }
    public String mfaPhone() { return credentials().optString("mfaPhone", null); }
    void setMfaRequired(boolean required) { credentials().put("mfaRequired", required); }
    void setMfaEmail(String email) { credentials().put("mfaEmail", email); }
    void setMfaPhone(String phone) { credentials().put("mfaPhone", phone == null ? JsonObj.NULL : phone); }
    /** The factor codes go to first ("email" or "sms"), as the member chose it at enrolment; none until then. */
    public String mfaFactor() { return credentials().optString("mfaFactor", null); }
    void setMfaFactor(String factor) { credentials().put("mfaFactor", factor); }
    void closeAccount() { credentials().put("closed", true); }
    /** Wrong passwords in a row; a right one clears them, a new password unlocks. */
    int failedSignIns() { return credentials().optInt("failedSignIns"); }
    void setFailedSignIns(int count) { credentials().put("failedSignIns", count); }

    /** A new sign-in for this member (registration): user id, password and email replace the old ones. */
    synchronized void createAccount(String userId, String password, String email) {
        credentials().put("username", userId).put("password", password).put("mfaEmail", email).put("closed", false);
    }

    /** The sign-in's holder as registration finds them: name and birth date, then a member id or one of their prescriptions. */
    synchronized JsonObj accountHolder(String firstName, String lastName, String dob) {
        String person = profile().getString("loggedInPersonNumber");
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            JsonObj name = m.getJSONObject("name");
            if (person.equals(m.optString("personNumber")) && name.optString("first").equalsIgnoreCase(firstName)
                    && name.optString("last").equalsIgnoreCase(lastName) && m.optString("birthDate").equals(dob)) return m;
        }
        return null;
    }

    synchronized boolean holdsIdentifier(String memberId, String rxNumber) {
        if (memberId != null && memberId.equalsIgnoreCase(profile().getString("membershipId"))) return true;
        String person = profile().getString("loggedInPersonNumber");
        for (JsonObj rx : each(data.getJSONArray("prescriptions"))) {
            if (rx.optString("rxNumber").equals(rxNumber) && person.equals(rx.getJSONObject("member").optString("personNumber"))) return true;
        }
        return false;
    }

    boolean accountOpen() { return !credentials().optBoolean("closed"); }

    /** The sign-in holder's answer about other health insurance ("yes" or "no"), null while none is on file. */
    synchronized String otherInsurance() {
        String person = profile().getString("loggedInPersonNumber");
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            if (person.equals(m.optString("personNumber"))) return m.optString("otherInsurance", null);
        }
        return null;
    }

    /** ReportOhiRequest: the named member's answer about other health insurance goes on file. */
    synchronized boolean reportOtherInsurance(JsonObj request) {
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            JsonObj name = m.getJSONObject("name");
            if (name.optString("first").equalsIgnoreCase(request.optString("firstName"))
                    && name.optString("last").equalsIgnoreCase(request.optString("lastName"))) {
                m.put("otherInsurance", request.getString("ohiOptIn"));
                return true;
            }
        }
        return false;
    }

    /** A reset (recovered) sign-in: the new password replaces the old one and unlocks the account. */
    synchronized void resetPassword(String password) {
        credentials().put("password", password).put("failedSignIns", 0);
    }

    /** CreateAccountAnalyticsInfo: the member's plan keys as the profile holds them. */
    synchronized JsonObj accountAnalyticsInfo() {
        JsonObj p = profile();
        return new JsonObj().put("addressStateCode", "").put("carrierId", p.optString("carrierId", ""))
                .put("clientOrgID", p.optString("clientOrgId", "")).put("cmsContractID", p.optString("cmsContractId", ""))
                .put("coBrandCode", p.optString("coBrandCode", "")).put("coBrandType", "")
                .put("contractNumber", p.optString("contractNumber", "")).put("groupId", p.optString("groupId", ""))
                .put("medDInd", p.optBoolean("medD") ? "Y" : "N").put("medicaidIndicator", p.optBoolean("medicaid") ? "Y" : "N")
                .put("memberId", p.optString("membershipId", "")).put("personNbr", p.optString("loggedInPersonNumber", ""))
                .put("personResourceID", p.optString("loggedInPersonResourceId", "")).put("profileId", profileId());
    }

    synchronized String profileId() {
        return profile().optString("loggedInPersonResourceId", profile().getString("membershipId"));
    }

    // ---- profile and preferences ----

    public synchronized JsonObj profile() { return data.getJSONObject("profile"); }

    /** UpdatePersonPreferencesRequest -> UpdatePersonPreferencesResponse; the preferred name and codes change. */
    synchronized JsonObj updatePersonPreferences(JsonObj request) {
        JsonObj prefs = profile().getJSONObject("loggedInPersonPreferences");
        if (request.has("firstName")) prefs.put("firstName", request.get("firstName"));
        if (request.has("lastName")) prefs.put("lastName", request.get("lastName"));
        if (request.has("gender")) prefs.put("genderCode", request.get("gender"));
        if (request.has("pronoun")) prefs.put("pronounCode", request.get("pronoun"));
        String person = profile().getString("loggedInPersonNumber");
        for (JsonObj rx : each(data.getJSONArray("prescriptions"))) {
            JsonObj member = rx.getJSONObject("member");
            if (person.equals(member.optString("personNumber"))) {
                JsonObj preferred = member.getJSONObject("preferredName");
                if (!prefs.isNull("firstName")) preferred.put("first", prefs.get("firstName"));
                if (!prefs.isNull("lastName")) preferred.put("last", prefs.get("lastName"));
            }
        }
        return new JsonObj().put("firstName", prefs.opt("firstName")).put("lastName", prefs.opt("lastName"))
                .put("gender", prefs.opt("genderCode")).put("pronoun", prefs.opt("pronounCode"));
    }

    public synchronized JsonObj communicationPreferences() { return data.getJSONObject("communicationPreferences"); }

    /** CommunicationPreferencesRequest: each channel it names replaces the stored one. */
    synchronized JsonObj updateCommunicationPreferences(JsonObj request) {
        JsonObj prefs = communicationPreferences().getJSONObject("preferences");
        for (String key : request.keySet()) {
            if (!request.isNull(key)) prefs.put(key, request.get(key));
        }
        return communicationPreferences();
    }

    synchronized JsonObj updateEmail(JsonObj request) {
        String email = request.getString("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new IllegalArgumentException("Not an email address: " + email);
        profile().put("email", email);
        communicationPreferences().put("email", email);
        return new JsonObj().put("email", email);
    }

    synchronized JsonObj updateNumber(String key, JsonObj request) {
        String number = request.getString("number").replaceAll("\\D", "");
        if (number.length() != 10) throw new IllegalArgumentException("A phone number has 10 digits");
        communicationPreferences().put(key, number);
        return new JsonObj().put("number", number);
    }

    synchronized JsonObj notificationPreferences() { return data.getJSONObject("notificationPreferences"); }

    synchronized JsonObj updateNotificationPreferences(JsonObj request) {
        JsonObj prefs = notificationPreferences();
        for (String key : prefs.keySet().toArray(new String[0])) {
            if (request.has(key)) prefs.put(key, request.getBoolean(key));
        }
        return prefs;
    }

    // ---- account ----

    synchronized JsonObj coverages() { return data.getJSONObject("coverages"); }

    synchronized Reply updateDefaultCoverage(String groupId, String membershipId) {
        for (JsonObj coverage : each(coverages().getJSONArray("coverages"))) {
            if (coverage.getString("groupId").equals(groupId) && coverage.getString("membershipId").equals(membershipId)) {
                coverages().put("defaultCoverageGroupId", groupId);
                profile().put("groupId", groupId).put("membershipId", membershipId);
                return Reply.ok(coverages());
            }
        }
        return Reply.error(404, "NOT_FOUND", "No coverage " + groupId + "/" + membershipId);
    }

    public synchronized JsonObj accountBalance() { return data.getJSONObject("accountBalance"); }

    /** PayBalanceRequest -> PayBalanceResponse: a known payment method pays up to the balance. */
    synchronized Reply payBalance(JsonObj request) {
        BigDecimal amount = request.getBigDecimal("amount");
        BigDecimal balance = accountBalance().getBigDecimal("accountBalance");
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) return Reply.error(400, "AMOUNT", "Pay between 0.01 and " + money(balance));
        boolean known = !request.isNull("paymentId") && paymentMethod(request.getString("paymentId")) != null;
        if (!known && request.optJSONObject("paymentMethod") == null) {
            return Reply.ok(new JsonObj().put("status", "DECLINED").put("receiptNumber", JsonObj.NULL));
        }
        BigDecimal left = money(balance.subtract(amount));
        accountBalance().put("accountBalance", left);
        BigDecimal required = accountBalance().getBigDecimal("requiredPaymentAmount").subtract(amount);
        accountBalance().put("requiredPaymentAmount", money(required.max(BigDecimal.ZERO)));
        if (required.signum() <= 0) accountBalance().put("paymentRequiredOverdueBalance", false);
        return Reply.ok(new JsonObj().put("status", "ACCEPTED").put("receiptNumber", "RCPT-" + (nextNumber++)));
    }
    synchronized JsonObj idCard() { return data.getJSONObject("idCard"); }
    synchronized JsonArr vaccinations() { return data.getJSONArray("vaccinations"); }

    /**
     * Page {@code page} (from 1 to the record's numQRCodes) of a member's vaccination QR codes, as a PNG: a 29 x 29
     * grid of cells drawn from the record, standing for the code the record service renders.
     */
    synchronized Reply vaccinationQrPage(String personNumber, String disease, int page) {
        for (JsonObj person : each(vaccinations())) {
            if (!person.getString("personNumber").equals(personNumber)) continue;
            for (JsonObj record : each(person.getJSONArray("diseases"))) {
                if (!record.getString("disease").equals(disease) || page < 1 || page > record.getInt("numQRCodes")) continue;
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(29 * 8, 29 * 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.util.Random cells = new java.util.Random((personNumber + page + record).hashCode());
                for (int cell = 0; cell < 29 * 29; cell++) {
                    int rgb = cells.nextBoolean() ? 0 : 0xFFFFFF;
                    for (int i = 0; i < 64; i++) image.setRGB(cell % 29 * 8 + i % 8, cell / 29 * 8 + i / 8, rgb);
                }
                return Reply.ok(Documents.png(image));
            }
        }
        return Reply.error(404, "NOT_FOUND", "No QR code page " + page + " for " + personNumber + " " + disease);
    }

    /** A member's vaccination record for a disease as a PDF: the member and each dose (date, vaccine, maker, pharmacy). */
    synchronized Reply vaccinationRecordPdf(String personNumber, String disease) {
        for (JsonObj person : each(vaccinations())) {
            if (!person.getString("personNumber").equals(personNumber)) continue;
            for (JsonObj record : each(person.getJSONArray("diseases"))) {
                if (!record.getString("disease").equals(disease)) continue;
                JsonObj name = memberName(personNumber);
                List<String> lines = new ArrayList<>(List.of(disease.replace('_', '-') + " vaccination record",
                        name.getString("first") + " " + name.getString("last")));
                for (JsonObj dose : each(record.getJSONArray("doses"))) {
                    lines.add(dose.getString("dateOfService") + "  " + dose.getString("drugName") + "  " + dose.optString("manufacturer")
                            + "  " + dose.optString("pharmacyName"));
                }
                return Reply.ok(Documents.pdf(lines));
            }
        }
        return Reply.error(404, "NOT_FOUND", "No vaccination record for " + personNumber + " " + disease);
    }

    /** idCard/pdf/{status}: the member's card as a PDF naming its holder and numbers; only the active card is on file. */
    synchronized Reply idCardPdf(String status) {
        if (!"active".equals(status)) return Reply.error(404, "NOT_FOUND", "No " + status + " ID card");
        JsonObj card = idCard();
        return Reply.ok(Documents.pdf(List.of("Member ID card", card.getString("firstName") + " " + card.getString("lastName"),
                "Member ID: " + card.getString("membershipId"), "Group: " + card.getString("groupId"), "RxBIN: " + card.getString("rxBin"),
                "RxPCN: " + card.getString("rxPCN"), "Issuer: " + card.getString("issuerNumber"),
                "Member services: " + card.getString("memberServicePhoneNumber"))));
    }

    /** idCard/cards/{status}/{index}/{side}: a plain placeholder picture of one side of a card that idCard/cards lists. */
    synchronized Reply idCardImage(String status, int index, String side) {
        JsonObj cards = digitalIdCards().optJSONObject(status);
        if (cards == null || index < 1 || index > cards.getInt("numCards") || !side.matches("front|back")) {
            return Reply.error(404, "NOT_FOUND", "No " + side + " of " + status + " card " + index);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(340, 214, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 340 * 214; i++) image.setRGB(i % 340, i / 340, side.equals("front") ? 0xDCE8F5 : 0xEEEEEE);
        return Reply.ok(Documents.png(image));
    }

    /**
     * wallet/google: the token the app hands to Google Wallet's save link for the member's card, a JWT (unsigned: the
     * stand-in makes no pass) whose generic pass object names the holder and the card's numbers.
     */
    synchronized Reply googleWalletToken() {
        JsonObj card = idCard();
        JsonArr modules = new JsonArr();
        for (String[] m : new String[][] {{"Member ID", "membershipId"}, {"Group", "groupId"}, {"RxBIN", "rxBin"}, {"RxPCN", "rxPCN"}}) {
            modules.put(new JsonObj().put("header", m[0]).put("body", card.getString(m[1])));
        }
        JsonObj pass = new JsonObj().put("id", card.getString("issuerNumber") + "." + card.getString("membershipId"))
                .put("header", card.getString("firstName") + " " + card.getString("lastName")).put("textModulesData", modules);
        JsonObj claims = new JsonObj().put("aud", "google").put("typ", "savetowallet")
                .put("payload", new JsonObj().put("genericObjects", new JsonArr().put(pass)));
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String jwt = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ".";
        return Reply.ok(JsonObj.Json.toJson(jwt));
    }

    // ---- what the pharmacy posts to the member's account and home screen ----

    /** The pharmacy publishes an emergency banner (EmergencyMessage: textBody, version); the app shows it until dismissed. */
    public synchronized void publishEmergencyMessage(String textBody, String version) {
        data.put("emergencyMessage", new JsonObj().put("textBody", textBody).put("version", version));
    }

    /** An invoice billed to the member's account: the balance and the amount due grow by it. */
    public synchronized void bill(BigDecimal amount) {
        accountBalance().put("accountBalance", money(accountBalance().getBigDecimal("accountBalance").add(amount)));
        accountBalance().put("requiredPaymentAmount", money(accountBalance().getBigDecimal("requiredPaymentAmount").add(amount)));
    }
    synchronized JsonArr otcCategories() { return data.getJSONArray("otcCategories"); }
    /** otc/{person}/productDetails: the shop's product by NDC, for a member, priced at its unit price times the quantity. */
    synchronized Reply otcProductDetails(String personNumber, String ndc, String pricingType, int quantity) {
        if (!isMember(personNumber)) return Reply.error(404, "NOT_FOUND", "Unknown person");
        JsonObj product = otcProduct(ndc);
        if (product == null) return Reply.error(404, "NOT_FOUND", "No shop product " + ndc);
        if (quantity < product.getInt("minQuantity") || quantity > product.getInt("maxQuantity")) return Reply.error(400, "QUANTITY", "Quantity " + quantity + " not offered");
        return Reply.ok(pick(product, new String[] {"ndc", "productImageUrl", "productName", "chemicalName", "strength", "form",
                "metricSize", "minQuantity", "maxQuantity"}).put("personNumber", personNumber).put("pricingType", pricingType)
                .put("price", money(product.getBigDecimal("unitPrice").multiply(BigDecimal.valueOf(quantity))))
                .put("productUses", JsonObj.NULL).put("monographs", new JsonArr()));
    }

    private JsonObj otcProduct(String ndc) {
        for (JsonObj category : each(otcCategories())) {
            for (JsonObj product : each(category.getJSONArray("products"))) {
                if (product.getString("ndc").equals(ndc)) return product;
            }
        }
        return null;
    }
    /** A member's prior authorization cases (none for a member the data names no cases for). */
    synchronized JsonArr priorAuthorizationCases(String personNumber) {
        JsonObj cases = data.getJSONObject("priorAuthorizationCases");
        return cases.has(personNumber) ? cases.getJSONArray(personNumber) : new JsonArr();
    }

    /** prideVan/{person}/cases/{caseId}/documents: the documents on file for one of the member's cases. */
    synchronized Reply priorAuthorizationDocuments(String personNumber, String caseId) {
        for (JsonObj pa : each(priorAuthorizationCases(personNumber))) {
            if (pa.getString("caseId").equals(caseId)) return Reply.ok(pa.getJSONArray("documents"));
        }
        return Reply.error(404, "NOT_FOUND", "No case " + caseId + " for " + personNumber);
    }

    /** prideVan/{person}/cases/{caseId}/documents/{documentId}: one of the case's documents as a PDF naming the case and its drug. */
    synchronized Reply priorAuthorizationDocumentPdf(String personNumber, String caseId, String documentId) {
        for (JsonObj pa : each(priorAuthorizationCases(personNumber))) {
            if (!pa.getString("caseId").equals(caseId)) continue;
            for (JsonObj document : each(pa.getJSONArray("documents"))) {
                if (!document.getString("documentId").equals(documentId)) continue;
                JsonObj name = memberName(personNumber);
                return Reply.ok(Documents.pdf(List.of("Prior authorization case " + caseId + ", " + pa.getString("drugName"),
                        name.getString("first") + " " + name.getString("last"), document.getString("title"),
                        "Document " + documentId + " of " + document.getString("createdDate"))));
            }
        }
        return Reply.error(404, "NOT_FOUND", "No document " + documentId + " in case " + caseId + " for " + personNumber);
    }
    synchronized JsonObj savingsCards() { return new JsonObj().put("savingsCards", data.getJSONArray("savingsCards")); }

    synchronized JsonArr savingsCardDrugs() { return data.getJSONArray("savingsCardDrugs"); }

    /** Eligible while some member takes a drug that has a savings card and holds none for it. */
    synchronized JsonObj savingsCardEligibility() {
        boolean eligible = false;
        for (JsonObj rx : each(data.getJSONArray("prescriptions"))) eligible |= "AVAILABLE".equals(draveRioStatus(rx));
        return new JsonObj().put("eligibleForDraveRio", eligible);
    }

    private String draveRioStatus(JsonObj rx) {
        String drugName = rx.getJSONObject("drug").getString("name");
        if (!savingsCardDrugs().toString().contains("\"" + drugName + "\"")) return "NOT_APPLICABLE";
        String person = rx.getJSONObject("member").getString("personNumber");
        for (JsonObj card : each(data.getJSONArray("savingsCards"))) {
            if (card.getString("drugName").equals(drugName) && card.getJSONObject("patient").getString("personCode").equals(person)) return "ADDED";
        }
        return "AVAILABLE";
    }

    /** AddDraveRioRequest: a card for a member and a drug on the list, one per member and drug. */
    synchronized Reply addSavingsCard(JsonObj request) {
        String person = request.getString("personNumber");
        JsonObj member = memberRecord(person);
        if (member == null) return Reply.error(404, "NOT_FOUND", "Unknown person " + person);
        if (!savingsCardDrugs().toString().contains("\"" + request.getString("drugName") + "\"")) {
            return Reply.error(400, "NOT_ELIGIBLE", request.getString("drugName") + " has no savings card");
        }
        for (JsonObj card : each(data.getJSONArray("savingsCards"))) {
            if (card.getString("drugName").equals(request.getString("drugName")) && card.getJSONObject("patient").getString("personCode").equals(person)) {
                return Reply.error(409, "DUPLICATE", "A card for this drug is already on file");
            }
        }
        JsonObj card = new JsonObj().put("resourceId", "sc-" + (nextNumber++)).put("status", "ACTIVE")
                .put("patient", new JsonObj().put("personResourceId", "person-res-" + person)
                        .put("firstName", member.getJSONObject("name").getString("first")).put("lastName", member.getJSONObject("name").getString("last"))
                        .put("dateOfBirth", member.getString("birthDate")).put("personCode", person))
                .put("period", new JsonObj().put("effectiveDate", LocalDate.now().toString()))
                .put("drugName", request.getString("drugName"));
        setCardDetails(card, request);
        data.getJSONArray("savingsCards").put(card);
        return Reply.ok(card);
    }

    synchronized Reply editSavingsCard(JsonObj request) {
        JsonObj card = savingsCard(request.getString("coverageProfileId"));
        if (card == null) return Reply.error(404, "NOT_FOUND", "No savings card " + request.getString("coverageProfileId"));
        setCardDetails(card.put("drugName", request.getString("drugName")), request);
        return Reply.ok(card);
    }

    synchronized Reply deleteSavingsCard(JsonObj request) {
        JsonObj card = savingsCard(request.getString("coverageProfileId"));
        if (card == null) return Reply.error(404, "NOT_FOUND", "No savings card " + request.getString("coverageProfileId"));
        JsonArr cards = data.getJSONArray("savingsCards");
        cards.remove(indexOf(cards, card));
        return Reply.ok(card);
    }

    private JsonObj savingsCard(String resourceId) {
        for (JsonObj card : each(data.getJSONArray("savingsCards"))) {
            if (card.getString("resourceId").equals(resourceId)) return card;
        }
        return null;
    }

    private static void setCardDetails(JsonObj card, JsonObj request) {
        card.put("cardDetails", new JsonObj().put("rxBin", request.getString("rxBin")).put("rxProcessControlNumber", request.getString("rxPcn"))
                .put("rxGroupId", request.getString("rxGroupId")).put("group", request.getString("rxGroupId"))
                .put("manufacturerId", request.getString("manufacturerId")));
    }

    /** DigitalIdCardsResponse: one active card per member on the coverage. */
    synchronized JsonObj digitalIdCards() {
        JsonArr members = new JsonArr();
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            members.put(new JsonObj().put("personCode", m.getString("personNumber"))
                    .put("firstName", m.getJSONObject("name").getString("first")).put("lastName", m.getJSONObject("name").getString("last")));
        }
        return new JsonObj().put("scenario", members.length() > 1 ? "MULTIPLE_CARDS" : "SINGLE_CARD")
                .put("active", new JsonObj().put("numCards", members.length()).put("effectiveDate", data.optString("coverageEffectiveDate", null)))
                .put("future", JsonObj.NULL).put("members", members);
    }

    // ---- prescriptions ----

    public synchronized JsonArr prescriptions() {
        JsonArr list = new JsonArr();
        for (JsonObj rx : each(data.getJSONArray("prescriptions"))) {
            JsonObj copy = JsonObj.parse(rx.toString());
            copy.put("isInCart", cartItem(rx.getString("rxNumber")) != null);
            copy.put("draveRio", draveRioStatus(rx));
            list.put(copy);
        }
        return list;
    }

    private JsonObj prescription(String rxNumber) {
        for (JsonObj rx : each(data.getJSONArray("prescriptions"))) {
            if (rx.getString("rxNumber").equals(rxNumber)) return rx;
        }
        return null;
    }

    synchronized Reply emergencyMessage() {
        return data.isNull("emergencyMessage") ? Reply.empty() : Reply.ok(data.getJSONObject("emergencyMessage"));
    }

    /** The window for the next auto-refill: from tomorrow up to one days' supply after the last fill. */
    synchronized Reply refillDateRange(String rxNumber, String pharmacyNumber) {
        JsonObj rx = prescription(rxNumber);
        if (rx == null || !rx.getString("pharmacyNumber").equals(pharmacyNumber)) return Reply.error(404, "NOT_FOUND", "No prescription " + rxNumber);
        LocalDate earliest = LocalDate.now().plusDays(1);
        LocalDate last = rx.isNull("lastFillDate") ? LocalDate.now() : LocalDate.parse(rx.getString("lastFillDate"));
        LocalDate latest = last.plusDays(Long.parseLong(rx.getJSONObject("drug").getString("daysSupply")));
        if (latest.isBefore(earliest.plusDays(7))) latest = earliest.plusDays(7);
        return Reply.ok(new JsonObj().put("earliestDate", earliest.toString()).put("latestDate", latest.toString()));
    }

    /** ChangeAutoRefillDateRequest: the date must fall in the window above. */
    synchronized Reply changeAutoRefillDate(JsonObj request) {
        Reply range = refillDateRange(request.getString("rxNumber"), request.getString("pharmacyNumber"));
        if (range.status() != 200) return range;
        JsonObj window = (JsonObj) range.body();
        LocalDate date = LocalDate.parse(request.getString("nextRefillDate"));
        if (date.isBefore(LocalDate.parse(window.getString("earliestDate"))) || date.isAfter(LocalDate.parse(window.getString("latestDate")))) {
            return Reply.error(400, "DATE_OUT_OF_RANGE", "The date is outside " + window.getString("earliestDate") + " to " + window.getString("latestDate"));
        }
        prescription(request.getString("rxNumber")).put("nextRefillDate", date.toString());
        return Reply.empty();
    }

    synchronized Reply unenrollAutoRefill(String rxNumber, String pharmacyNumber) {
        JsonObj rx = prescription(rxNumber);
        if (rx == null || !rx.getString("pharmacyNumber").equals(pharmacyNumber)) return Reply.error(404, "NOT_FOUND", "No prescription " + rxNumber);
        JsonObj info = rx.optJSONObject("nonActionable");
        if (info == null || !info.optBoolean("enrolledInAutoRefill")) return Reply.error(409, "NOT_ENROLLED", rxNumber + " is not in auto-refill");
        info.put("enrolledInAutoRefill", false);
        return Reply.empty();
    }

    synchronized Reply autoRefillConsent(JsonObj request) {
        JsonObj rx = prescription(request.getString("rxNumber"));
        if (rx == null) return Reply.error(404, "NOT_FOUND", "No prescription " + request.getString("rxNumber"));
        rx.put("autoRefillConsent", request.getString("consentDecision"));
        rx.put("shouldEnrollInAutoRefill", "FULL_CONSENT".equals(request.getString("consentDecision")));
        return Reply.empty();
    }

    // ---- cart ----

    public synchronized JsonArr cart() { return JsonArr.parse(data.getJSONArray("cart").toString()); }

    private JsonObj cartItem(String rxNumber) {
        for (JsonObj item : each(data.getJSONArray("cart"))) {
            if (rxNumber.equals(item.optString("rxNumber", null))) return item;
        }
        return null;
    }

    /** AddPrescriptionToCartRequest (a refill), AddNewRxToCartRequest (a new prescription) or AddOtcProductToCartRequest. */
    synchronized Reply addToCart(JsonObj request) {
        JsonArr cart = data.getJSONArray("cart");
        if (request.has("otcProduct")) return addOtcToCart(request.getJSONObject("otcProduct"));
        if (request.has("newRx")) {
            JsonObj newRx = request.getJSONObject("newRx");
            if (catalogDrug(newRx.getString("ndc")) == null) return Reply.error(404, "NOT_FOUND", "Unknown drug " + newRx.getString("ndc"));
            if (!isMember(newRx.getString("personNumber"))) return Reply.error(404, "NOT_FOUND", "Unknown person");
            // The same request (the member's drug) already in the cart: the app's already-in-cart code 4025, which it takes as added.
            for (JsonObj item : each(cart)) {
                JsonObj inCart = item.optJSONObject("newRx");
                if (inCart != null && inCart.getString("personNumber").equals(newRx.getString("personNumber")) && inCart.getString("ndc").equals(newRx.getString("ndc"))) {
                    return Reply.error(409, "4025", "New prescription " + newRx.getString("ndc") + " is already in the cart");
                }
            }
            cart.put(new JsonObj().put("rxNumber", JsonObj.NULL).put("newRx", newRx).put("enrollInAutoRefill", false)
                    .put("deliverySchedulable", false).put("otcProduct", JsonObj.NULL).put("lineOfBusiness", "FENTERO_PHARMACY"));
            return Reply.ok(cart());
        }
        String rxNumber = request.getString("rxNumber");
        JsonObj rx = prescription(rxNumber);
        if (rx == null || !rx.getString("pharmacyNumber").equals(request.optString("pharmacyNumber", rx.getString("pharmacyNumber")))) {
            return Reply.error(404, "NOT_FOUND", "No prescription " + rxNumber);
        }
        if (rx.isNull("actionable")) return Reply.error(409, "NOT_REFILLABLE", "Prescription " + rxNumber + " can't be refilled now");
        JsonObj item = cartItem(rxNumber);
        if (item == null) {
            item = new JsonObj().put("rxNumber", rxNumber).put("newRx", JsonObj.NULL).put("deliverySchedulable", true)
                    .put("otcProduct", JsonObj.NULL).put("lineOfBusiness", "FENTERO_PHARMACY");
            cart.put(item);
        }
        item.put("enrollInAutoRefill", request.optBoolean("enrollInAutoRefill") && rx.optBoolean("autoRefillEligible"));
        return Reply.ok(cart());
    }

    /** A shop product (SelbeToCartItem) for a member in a quantity it is offered in; the same product again takes the new quantity. */
    private Reply addOtcToCart(JsonObj otc) {
        if (!isMember(otc.getString("personNumber"))) return Reply.error(404, "NOT_FOUND", "Unknown person");
        JsonObj product = otcProduct(otc.getString("ndc"));
        if (product == null) return Reply.error(404, "NOT_FOUND", "No shop product " + otc.getString("ndc"));
        int quantity = otc.getInt("selectedQuantity");
        if (quantity < product.getInt("minQuantity") || quantity > product.getInt("maxQuantity")) return Reply.error(400, "QUANTITY", "Quantity " + quantity + " not offered");
        JsonObj item = otcCartItem(otc.getString("personNumber"), otc.getString("ndc"));
        if (item == null) {
            item = new JsonObj().put("rxNumber", JsonObj.NULL).put("newRx", JsonObj.NULL).put("enrollInAutoRefill", JsonObj.NULL)
                    .put("deliverySchedulable", false).put("lineOfBusiness", "FENTERO_PHARMACY");
            data.getJSONArray("cart").put(item);
        }
        item.put("otcProduct", pick(otc, new String[] {"personNumber", "ndc", "selectedQuantity", "pricingType"}));
        return Reply.ok(cart());
    }

    private JsonObj otcCartItem(String personNumber, String ndc) {
        for (JsonObj item : each(data.getJSONArray("cart"))) {
            JsonObj otc = item.optJSONObject("otcProduct");
            if (otc != null && otc.getString("personNumber").equals(personNumber) && otc.getString("ndc").equals(ndc)) return item;
        }
        return null;
    }

    /** OtcCartItemDetails of the cart's shop products, priced at their unit price times the quantity. */
    private JsonArr otcCartItemDetails() {
        JsonArr details = new JsonArr();
        for (JsonObj item : each(data.getJSONArray("cart"))) {
            JsonObj otc = item.optJSONObject("otcProduct");
            if (otc == null) continue;
            JsonObj product = otcProduct(otc.getString("ndc"));
            details.put(new JsonObj().put("personNumber", otc.getString("personNumber"))
                    .put("itemPrice", money(product.getBigDecimal("unitPrice").multiply(BigDecimal.valueOf(otc.getInt("selectedQuantity")))))
                    .put("valid", true).put("otcCartDrug", new JsonObj().put("name", product.getString("productName"))
                            .put("ndc", otc.getString("ndc")).put("strength", product.optString("strength")).put("form", product.getString("form"))
                            .put("quantity", otc.getInt("selectedQuantity")).put("metricSize", product.get("metricSize").toString())
                            .put("pricingType", otc.getString("pricingType"))));
        }
        return details;
    }

    /** PUT cart/items: a list of UpdateCartItemRequest or UpdateDeliveryDateRequest. */
    synchronized Reply updateCartItems(JsonArr updates) {
        for (JsonObj update : each(updates)) {
            JsonObj item = cartItem(update.getString("rxNumber"));
            if (item == null) return Reply.error(404, "NOT_FOUND", "Not in the cart: " + update.getString("rxNumber"));
            if (update.has("enrollInAutoRefill") && !update.isNull("enrollInAutoRefill")) {
                item.put("enrollInAutoRefill", update.getBoolean("enrollInAutoRefill"));
            }
            if (update.has("scheduledDeliveryOption")) item.put("scheduledDeliveryOption", update.get("scheduledDeliveryOption"));
        }
        return Reply.ok(cart());
    }

    synchronized Reply removeFromCart(String rxNumber) {
        JsonArr cart = data.getJSONArray("cart");
        for (int i = 0; i < cart.length(); i++) {
            if (rxNumber.equals(cart.getJSONObject(i).optString("rxNumber", null))) {
                cart.remove(i);
                return Reply.ok(cart());
            }
        }
        return Reply.error(404, "NOT_FOUND", "Not in the cart: " + rxNumber);
    }

    synchronized Reply removeNewRxFromCart(String personNumber, String ndc) {
        JsonArr cart = data.getJSONArray("cart");
        for (int i = 0; i < cart.length(); i++) {
            JsonObj newRx = cart.getJSONObject(i).optJSONObject("newRx");
            if (newRx == null) newRx = cart.getJSONObject(i).optJSONObject("otcProduct");
            if (newRx != null && newRx.getString("personNumber").equals(personNumber) && newRx.getString("ndc").equals(ndc)) {
                cart.remove(i);
                return Reply.ok(cart());
            }
        }
        return Reply.error(404, "NOT_FOUND", "No new prescription " + ndc + " in the cart");
    }

    synchronized JsonObj cartOptions() {
        JsonObj balance = accountBalance();
        JsonObj payment = new JsonObj().put("paymentMethods", paymentMethods())
                .put("accountBalance", balance.get("accountBalance")).put("pastDue30Days", balance.get("pastDue30Days"))
                .put("pastDue60Days", balance.get("pastDue60Days")).put("pastDue90Days", balance.get("pastDue90Days"))
                .put("requiredPaymentAmount", balance.get("requiredPaymentAmount"));
        return new JsonObj().put("payment", payment).put("addresses", data.getJSONObject("addresses"))
                .put("paymentRequiredOverdueBalance", balance.optBoolean("paymentRequiredOverdueBalance"));
    }

    /** CartReviewRequest -> CartReviewResponse, priced from the catalogue and the member's share. */
    synchronized Reply reviewCart(JsonObj request) {
        // An empty cart's review: the app's empty-cart code 4012.
        if (data.getJSONArray("cart").isEmpty()) return Reply.error(409, "4012", "The cart is empty");
        JsonArr details = cartItemDetails();
        JsonArr otcDetails = otcCartItemDetails();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObj d : each(details)) total = total.add(d.getBigDecimal("itemPrice"));
        for (JsonObj d : each(otcDetails)) total = total.add(d.getBigDecimal("itemPrice"));
        JsonArr methods = new JsonArr();
        for (JsonObj m : each(data.getJSONArray("shippingMethods"))) {
            methods.put(new JsonObj().put("type", m.getString("type")).put("charge", m.getBigDecimal("charge")));
        }
        return Reply.ok(new JsonObj()
                .put("shippingMethodList", new JsonObj().put("defaultShippingMethodType", "STANDARD_SHIPPING").put("shippingMethods", methods))
                .put("totalPrice", money(total)).put("rebateAmount", money(BigDecimal.ZERO)).put("cartItemDetails", details)
                .put("otcCartItemDetails", otcDetails));
    }

    private JsonArr cartItemDetails() {
        JsonArr details = new JsonArr();
        for (JsonObj item : each(data.getJSONArray("cart"))) {
            if (!item.isNull("otcProduct")) continue;
            String rxNumber = itemRxNumber(item);
            JsonObj rx = item.isNull("rxNumber") ? null : prescription(rxNumber);
            JsonObj drug = rx != null ? catalogDrug(rx.getJSONObject("drug").getString("ndc"))
                    : catalogDrug(item.getJSONObject("newRx").getString("ndc"));
            BigDecimal quantity = new BigDecimal(rx != null ? rx.getJSONObject("drug").getString("quantity") : newRxDrug(item.getJSONObject("newRx")).getString("quantity"));
            // A new prescription costs what its request was quoted: by mail, at the mail pharmacy's rate.
            BigDecimal price = drug == null ? BigDecimal.ZERO : rx != null ? memberShare(drug.getBigDecimal("unitPrice").multiply(quantity))
                    : memberShare(money(drug.getBigDecimal("unitPrice").multiply(quantity).multiply(data.getJSONObject("mailPharmacy").getBigDecimal("priceFactor"))));
            details.put(new JsonObj().put("rxNumber", rxNumber)
                    .put("pharmacyNumber", rx != null ? rx.getString("pharmacyNumber") : data.getJSONObject("mailPharmacy").getString("npi"))
                    .put("itemPrice", money(price)).put("enrollInAutoRefill", item.optBoolean("enrollInAutoRefill")).put("valid", drug != null)
                    .put("prescriptionType", rx != null ? rx.getString("prescriptionType") : "MAIL_COVERED")
                    .put("actionable", rx != null ? rx.opt("actionable") : newRxActionable(drug, quantity))
                    .put("personNumber", rx != null ? rx.getJSONObject("member").getString("personNumber") : item.getJSONObject("newRx").getString("personNumber"))
                    .put("displayableRxNumber", rx != null ? rx.opt("displayableRxNumber") : JsonObj.NULL)
                    .put("autoRefillEligible", rx != null && rx.optBoolean("autoRefillEligible"))
                    .put("drug", cartDrug(rx, drug, quantity))
                    .put("prescriber", rx != null ? rx.getJSONObject("prescriber") : newRxPrescriber(item.getJSONObject("newRx")))
                    .put("stateRenewalConsentRequired", false).put("stateRefillConsentRequired", false)
                    .put("deliverySchedulable", item.optBoolean("deliverySchedulable"))
                    .put("lineOfBusiness", item.optString("lineOfBusiness", "FENTERO_PHARMACY"))
                    .put("pharmacyName", rx != null ? rx.opt("pharmacyName") : data.getJSONObject("mailPharmacy").opt("name"))
                    .put("draveRio", rx != null ? rx.optString("draveRio", "NOT_APPLICABLE") : "NOT_APPLICABLE"));
        }
        return details;
    }

    /** A new prescription's ActionableInfoResponse: NEW, on the plan's benefits where the catalogue covers the drug, else cash. */
    private static JsonObj newRxActionable(JsonObj catalogDrug, BigDecimal quantity) {
        boolean covered = catalogDrug != null && catalogDrug.optBoolean("covered", true);
        return new JsonObj().put("actionableType", "NEW").put("coverageOptions", new JsonArr().put(covered ? "PRESCRIPTION_BENEFITS" : "CASH"))
                .put("medD", false).put("cashPrice", catalogDrug == null ? JsonObj.NULL : money(catalogDrug.getBigDecimal("unitPrice").multiply(quantity)));
    }

    /** The CartDrugDetailsResponse of a cart line: the prescription's drug, else the catalogue's for a new prescription. */
    private static JsonObj cartDrug(JsonObj rx, JsonObj catalogDrug, BigDecimal quantity) {
        if (rx != null) {
            JsonObj d = rx.getJSONObject("drug");
            return new JsonObj().put("name", d.getString("name")).put("ndc", d.getString("ndc")).put("strength", d.getString("strength"))
                    .put("daysSupply", new BigDecimal(d.getString("daysSupply"))).put("quantity", quantity);
        }
        return new JsonObj().put("name", catalogDrug == null ? "" : catalogDrug.getString("name"))
                .put("ndc", catalogDrug == null ? "" : catalogDrug.getString("ndc"))
                .put("strength", catalogDrug == null ? "" : catalogDrug.getString("strength"))
                .put("daysSupply", BigDecimal.valueOf(90)).put("quantity", quantity);
    }

    /** A new prescription's prescriber, from the known prescribers by NPI (else just the NPI and phone given). */
    private JsonObj newRxPrescriber(JsonObj newRx) {
        String npi = newRx.optString("prescriberNpi", "");
        if (data.has("prescribers")) {
            for (JsonObj p : each(data.getJSONArray("prescribers"))) {
                if (npi.equals(p.optString("npi"))) {
                    return new JsonObj().put("npi", npi).put("firstName", p.optString("firstName", "")).put("lastName", p.optString("lastName", ""))
                            .put("phoneNumber", p.opt("phoneNumber"));
                }
            }
        }
        return new JsonObj().put("npi", npi).put("firstName", "").put("lastName", "").put("phoneNumber", newRx.opt("prescriberPhoneNumber"));
    }

    private static String itemRxNumber(JsonObj item) {
        return item.isNull("rxNumber") ? "NEWRX-" + item.getJSONObject("newRx").getString("ndc") : item.getString("rxNumber");
    }

    /** SubmitCartRequest -> CartOrderConfirmation; each cart item becomes an order and the cart empties. */
    synchronized Reply submitCart(JsonObj request) {
        JsonArr cart = data.getJSONArray("cart");
        if (cart.isEmpty()) return Reply.error(409, "EMPTY_CART", "The cart is empty");
        String paymentId = request.isNull("paymentId") ? paymentMethods().optString("defaultPaymentMethodId", null) : request.getString("paymentId");
        if (paymentId == null || paymentMethod(paymentId) == null) return Reply.error(400, "PAYMENT_METHOD", "Unknown payment method " + paymentId);
        // A payment method the bank declines ("declined" set on it) refuses the order: the app's order-failure code 4011.
        if (paymentMethod(paymentId).optBoolean("declined")) return Reply.error(402, "4011", "Payment method " + paymentId + " was declined");
        JsonObj shipping = shippingMethod(request.optString("shippingMethod", "STANDARD_SHIPPING"));
        if (shipping == null) return Reply.error(400, "SHIPPING_METHOD", "Unknown shipping method");
        JsonObj addressRequest = request.optJSONObject("cartAddressRequest");
        String addressType = addressRequest == null ? "SHIPPING" : addressRequest.optString("addressType", "SHIPPING");
        JsonObj shipTo = addressRequest != null && addressRequest.optJSONObject("address") != null
                ? addressRequest.getJSONObject("address").optJSONObject("standard") : null;
        if (shipTo == null) {
            JsonObj stored = address(profile().getString("loggedInPersonNumber"), addressType);
            if (stored == null) return Reply.error(400, "ADDRESS", "No " + addressType + " address on file");
            shipTo = standardOf(stored);
        }
        String confirmation = "CNF-" + (nextNumber++);
        JsonArr details = cartItemDetails();
        JsonArr submittedOtc = new JsonArr();
        for (JsonObj d : each(otcCartItemDetails())) {
            JsonObj drug = d.getJSONObject("otcCartDrug");
            submittedOtc.put(new JsonObj().put("valid", true).put("drugName", drug.getString("name")).put("quantity", drug.getInt("quantity"))
                    .put("lineOfBusiness", "FENTERO_PHARMACY").put("pharmacyName", data.getJSONObject("mailPharmacy").getString("name")));
        }
        LocalDate today = LocalDate.now();
        for (int i = 0, d = 0; i < cart.length(); i++) {
            JsonObj item = cart.getJSONObject(i);
            if (!item.isNull("otcProduct")) continue;
            JsonObj detail = details.getJSONObject(d++);
            JsonObj rx = item.isNull("rxNumber") ? null : prescription(item.getString("rxNumber"));
            JsonObj drug = rx != null ? rx.getJSONObject("drug") : newRxDrug(item.getJSONObject("newRx"));
            String person = rx != null ? rx.getJSONObject("member").getString("personNumber") : item.getJSONObject("newRx").getString("personNumber");
            JsonObj catalog = catalogDrug(drug.getString("ndc"));
            BigDecimal memberPays = detail.getBigDecimal("itemPrice");
            BigDecimal cost = catalog == null ? memberPays : catalog.getBigDecimal("unitPrice").multiply(new BigDecimal(drug.getString("quantity")));
            JsonObj order = new JsonObj()
                    .put("rxNumber", detail.getString("rxNumber"))
                    .put("displayableRxNumber", rx != null ? rx.opt("displayableRxNumber") : JsonObj.NULL)
                    .put("invoiceNumber", "INV-" + (nextNumber++))
                    .put("pharmacyNumber", detail.getString("pharmacyNumber"))
                    .put("pharmacyName", rx != null ? rx.opt("pharmacyName") : data.getJSONObject("mailPharmacy").getString("name"))
                    .put("personNumber", person)
                    .put("personName", memberName(person))
                    .put("drugName", drug.getString("name")).put("drugStrength", drug.getString("strength"))
                    .put("specialty", drug.optBoolean("specialty")).put("placedDate", today.toString())
                    .put("orderStatus", status("IN_PROCESS", "Processing"))
                    .put("cancelable", true).put("shippingAddressChangeable", true).put("shippingMethodChangeable", true)
                    .put("processingDateChangeable", false).put("cashFill", false).put("cashEligible", false)
                    .put("shippingMethod", shipping.getString("type")).put("shippingCharge", shipping.getBigDecimal("charge"))
                    .put("memberPays", memberPays).put("planPays", money(cost.subtract(memberPays)))
                    .put("paymentMethodId", paymentId).put("shippingAddress", shipTo).put("drug", drug)
                    .put("estimatedDeliveryDate", today.plusDays(shipping.getInt("days")).toString())
                    .put("confirmationNumber", confirmation);
            if (rx != null) {
                order.put("refilledFrom", new JsonObj().put("actionable", rx.get("actionable")).put("nonActionable", rx.get("nonActionable"))
                        .put("fillsRemaining", rx.getInt("fillsRemaining")).put("orderDate", rx.opt("orderDate")));
                rx.put("actionable", JsonObj.NULL)
                        .put("nonActionable", new JsonObj().put("pended", false).put("enrolledInAutoRefill", item.optBoolean("enrollInAutoRefill")).put("stopCode", JsonObj.NULL))
                        .put("fillsRemaining", Math.max(0, rx.getInt("fillsRemaining") - 1)).put("orderDate", today.toString());
            }
            data.getJSONArray("orders").put(order);
        }
        data.put("cart", new JsonArr());
        JsonArr submitted = new JsonArr();
        for (JsonObj d : each(details)) {
            submitted.put(new JsonObj().put("rxNumber", d.getString("rxNumber")).put("pharmacyNumber", d.getString("pharmacyNumber"))
                    .put("enrollInAutoRefill", d.getBoolean("enrollInAutoRefill")).put("valid", d.getBoolean("valid"))
                    .put("drugName", d.getJSONObject("drug").getString("name")).put("lineOfBusiness", d.getString("lineOfBusiness"))
                    .put("pharmacyName", d.opt("pharmacyName")).put("draveRio", d.getString("draveRio")));
        }
        return Reply.ok(new JsonObj().put("confirmationNumber", confirmation).put("cartItemDetails", details)
                .put("submittedCartItems", submitted).put("submittedOtcCartItems", submittedOtc));
    }

    private JsonObj newRxDrug(JsonObj newRx) {
        JsonObj c = catalogDrug(newRx.getString("ndc"));
        String quantity = newRx.isNull("covidTestKitQuantity") ? "90" : String.valueOf(newRx.getInt("covidTestKitQuantity"));
        return new JsonObj().put("name", c.getString("name")).put("ndc", c.getString("ndc")).put("strength", c.getString("strength"))
                .put("form", c.getString("dosageForm")).put("quantity", quantity).put("daysSupply", "90").put("specialty", false).put("controlledSubstance", false);
    }

    // ---- orders ----

    /** GET orders: the newest first, as OrderResponse. */
    public synchronized JsonArr orders() {
        List<JsonObj> list = new ArrayList<>();
        for (JsonObj order : each(data.getJSONArray("orders"))) list.add(0, order);
        list.sort((a, b) -> b.getString("placedDate").compareTo(a.getString("placedDate")));
        JsonArr result = new JsonArr();
        for (JsonObj order : list) result.put(pick(order, ORDER_KEYS));
        return result;
    }

    private JsonObj findOrder(JsonObj request, boolean latest) {
        JsonObj found = null;
        String invoice = request.isNull("invoiceNumber") ? null : request.optString("invoiceNumber", null);
        for (JsonObj order : each(data.getJSONArray("orders"))) {
            if (!order.getString("rxNumber").equals(request.getString("rxNumber"))) continue;
            if (!order.getString("pharmacyNumber").equals(request.getString("pharmacyNumber"))) continue;
            if (!latest && invoice != null && !invoice.equals(order.optString("invoiceNumber"))) continue;
            if (found == null || order.getString("placedDate").compareTo(found.getString("placedDate")) >= 0) found = order;
        }
        return found;
    }

    synchronized Reply orderDetails(JsonObj request, boolean latest) {
        JsonObj order = findOrder(request, latest);
        return order == null ? Reply.error(404, "NOT_FOUND", "No such order") : Reply.ok(details(order));
    }

    /** CancelOrderRequest: an order still in process is cancelled and its prescription can be refilled again. */
    synchronized Reply cancelOrder(JsonObj request) {
        JsonObj order = findOrder(request, false);
        if (order == null) return Reply.error(404, "NOT_FOUND", "No such order");
        if (!order.getBoolean("cancelable")) return Reply.error(409, "NOT_CANCELABLE", "The order can no longer be cancelled");
        order.put("orderStatus", status("CANCELLED", "Cancelled: " + request.optString("cancelReason", "OTHER")))
                .put("cancelable", false).put("shippingAddressChangeable", false).put("shippingMethodChangeable", false)
                .put("cancelReason", request.optString("cancelReason", "OTHER"));
        JsonObj before = order.optJSONObject("refilledFrom");
        JsonObj rx = prescription(order.getString("rxNumber"));
        if (before != null && rx != null) {
            rx.put("actionable", before.get("actionable")).put("nonActionable", before.get("nonActionable"))
                    .put("fillsRemaining", before.getInt("fillsRemaining")).put("orderDate", before.opt("orderDate"));
        }
        return Reply.ok(details(order));
    }

    /** UpdateOrderShippingAddressRequest: a stored address (by type) or the one given goes on the order. */
    synchronized Reply updateOrderShippingAddress(JsonObj request) {
        JsonObj order = findOrder(request, false);
        if (order == null) return Reply.error(404, "NOT_FOUND", "No such order");
        if (!order.getBoolean("shippingAddressChangeable")) return Reply.error(409, "NOT_CHANGEABLE", "The order's address can no longer change");
        JsonObj given = request.optJSONObject("address");
        JsonObj address = given != null ? given : request.isNull("addressType") ? null
                : address(order.getString("personNumber"), request.getString("addressType"));
        if (address == null) return Reply.error(404, "NOT_FOUND", "No such address");
        if (addressProblem(address) != null) return Reply.error(400, "ADDRESS", addressProblem(address));
        order.put("shippingAddress", standardOf(address));
        return Reply.ok(details(order));
    }

    /**
     * VerifyOrderShippingAddressRequest: an order's open protocol is closed with the address given (standard), a stored one
     * by type, or its own; an order with none open is answered as it stands (the details screen verifies on each resume).
     */
    synchronized Reply verifyOrderShippingAddress(JsonObj request) {
        JsonObj order = findOrder(request, false);
        if (order == null) return Reply.error(404, "NOT_FOUND", "No such order");
        JsonObj status = order.getJSONObject("orderStatus");
        if (status.isNull("openProtocol")) return Reply.ok(details(order));
        JsonObj given = request.optJSONObject("address") == null ? null : request.getJSONObject("address").optJSONObject("standard");
        JsonObj address = given != null ? given : request.isNull("addressType") ? null
                : address(order.getString("personNumber"), request.getString("addressType"));
        if (address != null && addressProblem(address) != null) return Reply.error(400, "ADDRESS", addressProblem(address));
        if (address != null) order.put("shippingAddress", standardOf(address));
        status.put("openProtocol", JsonObj.NULL);
        return Reply.ok(details(order));
    }

    private JsonObj details(JsonObj order) {
        JsonObj shipping = new JsonObj().put("type", order.optString("shippingMethod", "STANDARD_SHIPPING"))
                .put("shippingCharge", order.opt("shippingCharge"));
        JsonObj pricing = new JsonObj().put("shippingMethod", shipping).put("planPays", order.opt("planPays"))
                .put("coPay", order.opt("memberPays")).put("evoucherDiscount", JsonObj.NULL).put("evoucherMessage", JsonObj.NULL)
                .put("netPrice", order.opt("memberPays"));
        JsonObj drug = order.optJSONObject("drug");
        if (drug == null) {
            JsonObj rx = prescription(order.getString("rxNumber"));
            drug = rx != null ? rx.getJSONObject("drug") : new JsonObj().put("name", order.getString("drugName"))
                    .put("ndc", "").put("strength", order.getString("drugStrength")).put("quantity", "").put("daysSupply", "").put("specialty", false);
        }
        JsonObj address = order.optJSONObject("shippingAddress");
        if (address == null) {
            JsonObj stored = address(order.getString("personNumber"), order.optString("addressType", "SHIPPING"));
            address = stored == null ? null : standardOf(stored);
        }
        JsonObj method = paymentMethod(order.optString("paymentMethodId", ""));
        String paymentType = method == null ? "OTHER" : method.isNull("creditCard") ? "ECHECK" : "CREDIT_CARD";
        return new JsonObj()
                .put("personNumber", order.getString("personNumber")).put("rxNumber", order.getString("rxNumber"))
                .put("displayableRxNumber", order.opt("displayableRxNumber")).put("invoiceNumber", order.opt("invoiceNumber"))
                .put("pharmacyNumber", order.getString("pharmacyNumber")).put("pharmacyName", order.opt("pharmacyName"))
                .put("orderPlacedDate", order.getString("placedDate")).put("pricing", pricing).put("paymentMethodType", paymentType)
                .put("shippingAddress", new JsonObj().put("standard", address == null ? JsonObj.NULL : address).put("military", JsonObj.NULL))
                .put("drug", drug).put("trackingDetails", JsonObj.NULL).put("orderStatus", order.getJSONObject("orderStatus"))
                .put("cancelable", order.getBoolean("cancelable")).put("shippingAddressChangeable", order.getBoolean("shippingAddressChangeable"))
                .put("estimatedDeliveryDate", order.opt("estimatedDeliveryDate")).put("processingDateChangeable", order.getBoolean("processingDateChangeable"))
                .put("deliveryDateSchedulable", false).put("missedPromisedDate", false)
                .put("cashFill", order.getBoolean("cashFill")).put("cashEligible", order.getBoolean("cashEligible"))
                .put("dodRefillConsentRequired", false);
    }

    private static JsonObj status(String status, String detail) {
        return new JsonObj().put("status", status).put("detailedStatus", detail).put("message", JsonObj.NULL)
                .put("actionRequired", "NONE").put("accountBalance", JsonObj.NULL).put("openProtocol", JsonObj.NULL);
    }

    /** DeliveryOption list: one per shipping method, from tomorrow's processing. */
    synchronized JsonArr deliveryOptions(String rxNumber) {
        JsonArr options = new JsonArr();
        LocalDate processing = LocalDate.now().plusDays(1);
        for (JsonObj m : each(data.getJSONArray("shippingMethods"))) {
            int days = m.getInt("days");
            options.put(new JsonObj().put("processingDate", processing.toString())
                    .put("shipByDate", processing.plusDays(1).toString())
                    .put("deliveryDate", processing.plusDays(1 + days).toString())
                    .put("resourceId", rxNumber + "-" + m.getString("type")));
        }
        return options;
    }

    /** ScheduledDeliveryOption for the latest order of a prescription. */
    synchronized Reply scheduleLatestOrder(String rxNumber, JsonObj option) {
        JsonObj latest = null;
        for (JsonObj order : each(data.getJSONArray("orders"))) {
            if (order.getString("rxNumber").equals(rxNumber)
                    && (latest == null || order.getString("placedDate").compareTo(latest.getString("placedDate")) >= 0)) latest = order;
        }
        if (latest == null) return Reply.error(404, "NOT_FOUND", "No order for " + rxNumber);
        if (!latest.getBoolean("cancelable")) return Reply.error(409, "NOT_CHANGEABLE", "The order is past scheduling");
        if (!option.isNull("deliveryDate")) latest.put("estimatedDeliveryDate", option.getString("deliveryDate"));
        return Reply.empty();
    }

    // ---- addresses ----

    private boolean isMember(String personNumber) {
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            if (m.getString("personNumber").equals(personNumber)) return true;
        }
        return false;
    }

    private JsonObj memberRecord(String personNumber) {
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            if (m.getString("personNumber").equals(personNumber)) return m;
        }
        return null;
    }

    private JsonObj memberName(String personNumber) {
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            if (m.getString("personNumber").equals(personNumber)) return m.getJSONObject("name");
        }
        return null;
    }

    private JsonObj address(String personNumber, String type) {
        for (JsonObj a : each(data.getJSONObject("addresses").getJSONArray("addresses"))) {
            if (a.getString("type").equals(type) && (a.isNull("personNumber") || a.getString("personNumber").equals(personNumber))) return a;
        }
        return null;
    }

    public synchronized Reply addresses(String personNumber) {
        if (!isMember(personNumber)) return Reply.error(404, "NOT_FOUND", "Unknown person " + personNumber);
        JsonObj all = data.getJSONObject("addresses");
        JsonArr mine = new JsonArr();
        for (JsonObj a : each(all.getJSONArray("addresses"))) {
            if (a.isNull("personNumber") || a.getString("personNumber").equals(personNumber)) mine.put(a);
        }
        return Reply.ok(new JsonObj().put("defaultShippingAddressType", all.opt("defaultShippingAddressType")).put("addresses", mine));
    }

    /** StandardAddress -> ValidateAddressResponse: the address is checked and given back tidied. */
    synchronized Reply validateAddress(String personNumber, JsonObj address) {
        String problem = addressProblem(address);
        if (problem != null) {
            return Reply.ok(new JsonObj().put("errorCode", 1).put("errorMessage", problem).put("suggestedAddress", JsonObj.NULL));
        }
        JsonObj suggested = new JsonObj()
                .put("addressLine1", tidy(address.getString("addressLine1")))
                .put("addressLine2", address.isNull("addressLine2") ? JsonObj.NULL : tidy(address.optString("addressLine2")))
                .put("city", tidy(address.getString("city"))).put("state", address.getString("state").trim().toUpperCase(Locale.US))
                .put("zip", address.getString("zip").trim());
        return Reply.ok(new JsonObj().put("errorCode", JsonObj.NULL).put("errorMessage", JsonObj.NULL).put("suggestedAddress", suggested));
    }

    private static String addressProblem(JsonObj a) {
        if (a == null) return "No address";
        if (a.optString("addressLine1").isBlank()) return "Street address is required";
        if (a.optString("city").isBlank()) return "City is required";
        if (!a.optString("state").trim().matches("[A-Za-z]{2}")) return "State must be two letters";
        if (!a.optString("zip").trim().matches("\\d{5}(-\\d{4})?")) return "ZIP code must have 5 digits";
        return null;
    }

    private static String tidy(String s) {
        StringBuilder out = new StringBuilder();
        for (String word : s.trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.US));
        }
        return out.toString();
    }

    /** AddressRequest -> Address, stored for the person under its type (one address per type). */
    public synchronized Reply addAddress(String personNumber, JsonObj request) {
        if (!isMember(personNumber)) return Reply.error(404, "NOT_FOUND", "Unknown person " + personNumber);
        JsonObj address = toAddress(personNumber, request.getString("type"), request);
        if (address == null) return Reply.error(400, "ADDRESS", addressProblem(request.optJSONObject("standard")));
        JsonObj existing = address(personNumber, address.getString("type"));
        JsonArr list = data.getJSONObject("addresses").getJSONArray("addresses");
        if (existing != null) list.remove(indexOf(list, existing));
        list.put(address);
        return Reply.ok(address);
    }

    synchronized Reply updateAddress(String personNumber, String type, JsonObj request) {
        JsonObj existing = address(personNumber, type);
        if (existing == null) return Reply.error(404, "NOT_FOUND", "No " + type + " address");
        JsonObj address = toAddress(personNumber, type, request);
        if (address == null) return Reply.error(400, "ADDRESS", addressProblem(request.optJSONObject("standard")));
        JsonArr list = data.getJSONObject("addresses").getJSONArray("addresses");
        list.put(indexOf(list, existing), address);
        return Reply.ok(address);
    }

    synchronized Reply deleteAddress(String personNumber, String type) {
        JsonObj existing = address(personNumber, type);
        if (existing == null) return Reply.error(404, "NOT_FOUND", "No " + type + " address");
        JsonArr list = data.getJSONObject("addresses").getJSONArray("addresses");
        list.remove(indexOf(list, existing));
        return Reply.empty();
    }

    /**
     * AddressRequest -> the stored address. It carries both the flat fields of the app's Address and
     * the standard/military parts of its AddressResponse, so either reading parses; temporary dates
     * are left out when not given (Address gives them defaults but takes no null).
     */
    private static JsonObj toAddress(String personNumber, String type, JsonObj request) {
        JsonObj military = request.optJSONObject("military");
        JsonObj standard = request.optJSONObject("standard");
        JsonObj a = new JsonObj().put("type", type).put("personNumber", personNumber)
                .put("phoneNumber", request.opt("phoneNumber") == null ? JsonObj.NULL : request.get("phoneNumber"))
                .put("phoneType", request.opt("phoneType") == null ? JsonObj.NULL : request.get("phoneType"))
                .put("standard", standard == null ? JsonObj.NULL : standard)
                .put("military", military == null ? JsonObj.NULL : military);
        if (!request.isNull("tempAddressStartDate")) a.put("tempAddressStartDate", request.get("tempAddressStartDate"));
        if (!request.isNull("tempAddressEndDate")) a.put("tempAddressEndDate", request.get("tempAddressEndDate"));
        if (military != null) {
            return a.put("addressLine1", "").put("addressLine2", "").put("city", military.getString("postOfficeType"))
                    .put("state", military.getString("state")).put("zip", military.optString("zip", ""))
                    .put("mpoDesignation", military.getString("postOfficeType")).put("pscOrUnitAndBoxNumber", military.getString("boxNumber"))
                    .put("mpoDesignationNumber", military.getString("mpoDesignationNumber")).put("isMilitaryAddress", true);
        }
        if (addressProblem(standard) != null) return null;
        return a.put("addressLine1", standard.getString("addressLine1"))
                .put("addressLine2", standard.isNull("addressLine2") ? "" : standard.optString("addressLine2"))
                .put("city", standard.getString("city")).put("state", standard.getString("state").toUpperCase(Locale.US))
                .put("zip", standard.getString("zip")).put("mpoDesignation", "").put("pscOrUnitAndBoxNumber", "")
                .put("mpoDesignationNumber", "").put("isMilitaryAddress", false);
    }

    private static JsonObj standardOf(JsonObj address) {
        return new JsonObj().put("addressLine1", address.getString("addressLine1"))
                .put("addressLine2", address.optString("addressLine2", "").isEmpty() ? JsonObj.NULL : address.getString("addressLine2"))
                .put("city", address.getString("city")).put("state", address.getString("state")).put("zip", address.getString("zip"));
    }

    // ---- payment methods ----

    public synchronized JsonObj paymentMethods() { return data.getJSONObject("paymentMethods"); }

    private JsonObj paymentMethod(String id) {
        for (JsonObj m : each(paymentMethods().getJSONArray("paymentMethods"))) {
            if (m.getString("id").equals(id)) return m;
        }
        return null;
    }

    /** AddPaymentMethodRequest -> PaymentMethod: a card (number or token) or a checking account. */
    synchronized Reply addPaymentMethod(JsonObj request) {
        JsonObj method = new JsonObj().put("id", "pm-" + (nextNumber++))
                .put("mode", request.optString("mode", "STANDARD"))
                .put("authorizationLimit", request.optBigDecimal("authorizationLimit", BigDecimal.ZERO));
        JsonObj card = request.optJSONObject("creditCard");
        JsonObj check = request.optJSONObject("eCheck");
        if (card != null) {
            String digits = (card.isNull("number") ? card.optString("numberToken", "") : card.optString("number", "")).replaceAll("\\D", "");
            if (digits.length() < 4) return Reply.error(400, "CARD", "A card number or token is required");
            YearMonth expiration = YearMonth.parse(card.getString("expiration"));
            String type = cardType(digits);
            if (type == null) return Reply.error(400, "CARD", "Card type not accepted");
            method.put("creditCard", cardJson(type, expiration, digits.substring(digits.length() - 4))).put("eCheck", JsonObj.NULL);
        } else if (check != null) {
            if (!check.optString("routingNumber").matches("\\d{9}")) return Reply.error(400, "ECHECK", "A routing number has 9 digits");
            String account = check.optString("accountNumber").replaceAll("\\D", "");
            if (account.length() < 4) return Reply.error(400, "ECHECK", "Account number too short");
            method.put("creditCard", JsonObj.NULL).put("eCheck", new JsonObj().put("accountLast4Digits", account.substring(account.length() - 4)));
        } else {
            return Reply.error(400, "PAYMENT_METHOD", "Neither a card nor a checking account");
        }
        paymentMethods().getJSONArray("paymentMethods").put(method);
        if (paymentMethods().isNull("defaultPaymentMethodId")) paymentMethods().put("defaultPaymentMethodId", method.getString("id"));
        return Reply.ok(method);
    }

    synchronized Reply updatePaymentMethod(String id, JsonObj request) {
        JsonObj method = paymentMethod(id);
        if (method == null) return Reply.error(404, "NOT_FOUND", "No payment method " + id);
        if (request.has("authorizationLimit")) method.put("authorizationLimit", request.getBigDecimal("authorizationLimit"));
        if (request.has("mode")) method.put("mode", request.getString("mode"));
        JsonObj card = request.optJSONObject("creditCard");
        if (card != null && !method.isNull("creditCard")) {
            JsonObj stored = method.getJSONObject("creditCard");
            method.put("creditCard", cardJson(stored.getString("type"), YearMonth.parse(card.getString("expiration")), stored.getString("accountLast4Digits")));
        }
        return Reply.ok(method);
    }

    synchronized Reply deletePaymentMethod(String id) {
        JsonArr list = paymentMethods().getJSONArray("paymentMethods");
        JsonObj method = paymentMethod(id);
        if (method == null) return Reply.error(404, "NOT_FOUND", "No payment method " + id);
        list.remove(indexOf(list, method));
        if (id.equals(paymentMethods().optString("defaultPaymentMethodId"))) {
            paymentMethods().put("defaultPaymentMethodId", list.isEmpty() ? JsonObj.NULL : list.getJSONObject(0).getString("id"));
        }
        return Reply.empty();
    }

    private static JsonObj cardJson(String type, YearMonth expiration, String last4) {
        YearMonth now = YearMonth.now();
        return new JsonObj().put("type", type).put("expiration", expiration.toString()).put("accountLast4Digits", last4)
                .put("isNearExpiration", !expiration.isBefore(now) && expiration.isBefore(now.plusMonths(2)))
                .put("hasExpired", expiration.isBefore(now));
    }

    private static String cardType(String digits) {
        if (digits.startsWith("4")) return "VISA";
        if (digits.startsWith("34") || digits.startsWith("37")) return "AMEX";
        if (digits.startsWith("36") || digits.startsWith("38") || digits.startsWith("30")) return "DINERS";
        if (digits.startsWith("5") || digits.startsWith("2")) return "MASTERCARD";
        if (digits.startsWith("6")) return "DISCOVER";
        return null;
    }

    // ---- drugs, pharmacies and prices ----

    private JsonObj catalogDrug(String ndc) {
        for (JsonObj d : each(data.getJSONArray("drugCatalog"))) {
            if (d.getString("ndc").equals(ndc)) return d;
        }
        return null;
    }

    /** drugs/search?name=: catalogue drugs whose name, brand or generic name holds the text, grouped by name. */
    public synchronized JsonArr searchDrugs(String query) {
        String q = query.trim().toLowerCase(Locale.US);
        Map<String, JsonArr> byName = new LinkedHashMap<>();
        if (q.length() >= 2) {
            for (JsonObj d : each(data.getJSONArray("drugCatalog"))) {
                String hay = (d.getString("name") + " " + d.optString("brandName") + " " + d.optString("genericName")).toLowerCase(Locale.US);
                if (hay.contains(q)) byName.computeIfAbsent(d.getString("name"), k -> new JsonArr()).put(zalnoTroDrug(d));
            }
        }
        JsonArr result = new JsonArr();
        byName.forEach((name, strengths) -> result.put(new JsonObj().put("name", name).put("strengths", strengths)));
        return result;
    }

    private JsonObj zalnoTroDrug(JsonObj d) {
        JsonArr strengths = new JsonArr();
        for (JsonObj other : each(data.getJSONArray("drugCatalog"))) {
            if (other.getString("name").equals(d.getString("name"))) strengths.put(other.getString("strength"));
        }
        return new JsonObj().put("ndc", d.getString("ndc")).put("fullName", d.getString("fullName")).put("name", d.getString("name"))
                .put("strength", d.getString("strength")).put("dosageForm", d.getString("dosageForm")).put("packagedDrug", false)
                .put("metricSize", d.getString("metricSize")).put("frequencyOfUse", "DAILY").put("multiSourceDrug", "GENERIC".equals(d.getString("drugType")))
                .put("genericName", d.opt("genericName")).put("genericNdc", JsonObj.NULL).put("drugType", d.getString("drugType"))
                .put("drugSourceType", "GENERIC".equals(d.getString("drugType")) ? "MULTI_SOURCE" : "SINGLE_SOURCE")
                .put("brandName", d.opt("brandName")).put("strengths", strengths).put("units", "1");
    }

    /** DrugPriceRequest -> DrugPriceResponse: quotes for 30 and 90 days at the mail pharmacy and the asked retail ones. */
    synchronized Reply drugPrices(JsonObj request) {
        JsonObj drug = catalogDrug(request.getString("ndc"));
        if (drug == null) return Reply.error(404, "NOT_FOUND", "Unknown drug " + request.getString("ndc"));
        List<String> npis = new ArrayList<>();
        JsonArr asked = request.optJSONArray("pharmacyNpis");
        for (int i = 0; asked != null && i < asked.length(); i++) npis.add(asked.getString(i));
        JsonArr retail = new JsonArr();
        for (JsonObj pharmacy : each(data.getJSONArray("pharmacies"))) {
            if (npis.isEmpty() || npis.contains(pharmacy.getString("npi"))) retail.put(quote(drug, request, pharmacy, "NOT_APPLICABLE"));
        }
        boolean mail = !request.has("includeMailPricing") || request.isNull("includeMailPricing") || request.getBoolean("includeMailPricing");
        return Reply.ok(new JsonObj()
                .put("mailPricing", mail ? quote(drug, request, data.getJSONObject("mailPharmacy"), "FENTERO_PHARMACY") : JsonObj.NULL)
                .put("retailPricings", retail));
    }

    synchronized Reply mailOnlyDrugPrice(JsonObj request) {
        JsonObj drug = catalogDrug(request.getString("ndc"));
        if (drug == null) return Reply.error(404, "NOT_FOUND", "Unknown drug " + request.getString("ndc"));
        return Reply.ok(quote(drug, request, data.getJSONObject("mailPharmacy"), "FENTERO_PHARMACY"));
    }

    private JsonObj quote(JsonObj drug, JsonObj request, JsonObj pharmacy, String lineOfBusiness) {
        return new JsonObj().put("pharmacyNpi", pharmacy.getString("npi")).put("ndc", drug.getString("ndc"))
                .put("thirtyDays", price(drug, request, pharmacy, 30)).put("ninetyDays", price(drug, request, pharmacy, 90))
                .put("lineOfBusiness", lineOfBusiness).put("pharmacyName", pharmacy.getString("name"));
    }

    /** The price of the days' supply: units per use x uses per day x days, at the pharmacy's rate; the plan pays the rest. */
    private JsonObj price(JsonObj drug, JsonObj request, JsonObj pharmacy, int days) {
        String frequency = request.optString("frequencyOfUse", "DAILY");
        BigDecimal units = new BigDecimal(request.optString("units", "1"));
        BigDecimal quantity = units.multiply(usesPerDay(frequency)).multiply(BigDecimal.valueOf(days)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal total = money(drug.getBigDecimal("unitPrice").multiply(quantity).multiply(pharmacy.getBigDecimal("priceFactor")));
        boolean covered = drug.optBoolean("covered", true);
        BigDecimal memberPays = covered ? memberShare(total) : total;
        BigDecimal planPays = money(total.subtract(memberPays));
        JsonObj details = new JsonObj().put("daysSupply", days).put("quantity", quantity.doubleValue()).put("dollarAmount", memberPays)
                .put("frequencyOfUse", frequency).put("planPays", planPays)
                .put("percentageOfPlanPays", total.signum() == 0 ? BigDecimal.ZERO : planPays.multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP))
                .put("totalMedicationCost", total).put("deductibleApplied", money(BigDecimal.ZERO)).put("outOfPocketApplied", memberPays)
                .put("costPerDay", memberPays.divide(BigDecimal.valueOf(days), 2, RoundingMode.HALF_UP)).put("metricQuantityPriced", quantity)
                .put("supplementalDiscountPlanDrug", false).put("retailRefillLimit", JsonObj.NULL);
        JsonObj coverage = new JsonObj().put("coverageStatus", covered ? "COVERED" : "NOT_COVERED").put("priorAuthorizationRequired", false)
                .put("stepTherapyRequired", false).put("limitedFills", false).put("limitedDaysSupply", false).put("limitedQuantity", false);
        return new JsonObj().put("coverage", coverage).put("coveredDrug", covered).put("pricingDetails", details)
                .put("stopCode", JsonObj.NULL).put("iraM3pElection", JsonObj.NULL);
    }

    /** MeldeRelDrugRequest -> MeldeRelDrugResponse: the drug a new prescription asks for, as generic or brand, priced for 90 days by mail. */
    synchronized Reply newRxDrugPrice(JsonObj request) {
        JsonObj drug = catalogDrug(request.getString("ndc"));
        if (drug == null) return Reply.error(404, "NOT_FOUND", "Unknown drug " + request.getString("ndc"));
        if (!isMember(request.getString("personNumber"))) return Reply.error(404, "NOT_FOUND", "Unknown person");
        JsonObj mail = data.getJSONObject("mailPharmacy");
        JsonObj details = price(drug, new JsonObj().put("units", "1").put("frequencyOfUse", "DAILY"), mail, 90).getJSONObject("pricingDetails");
        JsonObj offered = new JsonObj().put("ndc", drug.getString("ndc")).put("fullName", drug.getString("fullName"))
                .put("strength", drug.getString("strength")).put("dosageForm", drug.getString("dosageForm")).put("packagedDrug", false)
                .put("metricSize", drug.getString("metricSize")).put("drugCoverage", drug.optBoolean("covered", true) ? "COVERED" : "NOT_COVERED")
                .put("priorAuthorizationRequired", false).put("stepTherapyRequired", false)
                .put("pricingDetails", new JsonObj().put("dollarAmount", details.get("dollarAmount")))
                .put("lineOfBusiness", "FENTERO_PHARMACY").put("pharmacyName", mail.getString("name"));
        boolean generic = "GENERIC".equals(drug.getString("drugType"));
        return Reply.ok(new JsonObj().put("allowedDrug", true).put("quantity", details.get("quantity")).put("stopCode", JsonObj.NULL)
                .put("generic", generic ? offered : JsonObj.NULL).put("brand", generic ? JsonObj.NULL : offered));
    }

    /** AlternativeMedicationsRequest: covered catalogue drugs of the same class under another name, priced for a daily unit. */
    synchronized Reply coveredAlternatives(JsonObj request) {
        JsonObj drug = catalogDrug(request.getString("ndc"));
        if (drug == null) return Reply.error(404, "NOT_FOUND", "Unknown drug " + request.getString("ndc"));
        JsonArr result = new JsonArr();
        for (JsonObj other : each(data.getJSONArray("drugCatalog"))) {
            if (!other.optString("therapeuticClass").equals(drug.optString("therapeuticClass"))
                    || other.getString("name").equals(drug.getString("name")) || !other.optBoolean("covered", true)) continue;
            JsonObj priceRequest = new JsonObj().put("ndc", other.getString("ndc")).put("units", "1").put("frequencyOfUse", "DAILY")
                    .put("pharmacyNpis", request.opt("pharmacyNpis"));
            JsonObj pricing = (JsonObj) drugPrices(priceRequest).body();
            JsonObj mail = pricing.getJSONObject("mailPricing");
            result.put(new JsonObj().put("ndc", other.getString("ndc")).put("drugName", other.getString("fullName"))
                    .put("drugType", other.getString("drugType")).put("genericName", other.opt("genericName"))
                    .put("thirtyDayStartingPrice", startingPrice(pricing, "thirtyDays"))
                    .put("ninetyDayStartingPrice", mail.getJSONObject("ninetyDays").getJSONObject("pricingDetails").getBigDecimal("dollarAmount").toPlainString())
                    .put("pricing", pricing));
        }
        return Reply.ok(result);
    }

    private static String startingPrice(JsonObj pricing, String days) {
        BigDecimal lowest = pricing.getJSONObject("mailPricing").getJSONObject(days).getJSONObject("pricingDetails").getBigDecimal("dollarAmount");
        for (JsonObj quote : each(pricing.getJSONArray("retailPricings"))) {
            lowest = lowest.min(quote.getJSONObject(days).getJSONObject("pricingDetails").getBigDecimal("dollarAmount"));
        }
        return lowest.toPlainString();
    }

    /** prescribers?lastName=&phoneNumber=: prescribers whose last name starts with the text, or whose number matches. */
    synchronized JsonArr searchPrescribers(String lastName, String phoneNumber) {
        String name = lastName.trim().toLowerCase(Locale.US);
        String phone = phoneNumber.replaceAll("\\D", "");
        JsonArr result = new JsonArr();
        for (JsonObj p : each(data.getJSONArray("prescribers"))) {
            boolean nameOk = !name.isEmpty() && p.getString("lastName").toLowerCase(Locale.US).startsWith(name);
            boolean phoneOk = !phone.isEmpty() && p.getString("phoneNumber").equals(phone);
            if ((name.isEmpty() || nameOk) && (phone.isEmpty() || phoneOk) && (nameOk || phoneOk)) result.put(p);
        }
        return result;
    }

    /** prescribers/recent?personNumber=: the prescribers on that person's prescriptions. */
    synchronized JsonArr recentPrescribers(String personNumber) {
        JsonArr result = new JsonArr();
        List<String> seen = new ArrayList<>();
        for (JsonObj rx : each(data.getJSONArray("prescriptions"))) {
            if (!rx.getJSONObject("member").getString("personNumber").equals(personNumber)) continue;
            String npi = rx.getJSONObject("prescriber").optString("npi", "");
            if (seen.contains(npi)) continue;
            seen.add(npi);
            for (JsonObj p : each(data.getJSONArray("prescribers"))) {
                if (p.getString("npi").equals(npi)) result.put(p);
            }
        }
        return result;
    }

    /** CovidTestKitsAvailabilityDetails: each member's allowance less the kits in the cart and in open orders. */
    synchronized JsonObj covidTestKits() {
        JsonObj kits = data.getJSONObject("covidTestKits");
        int allowed = kits.getInt("allowedKitsPerMember");
        JsonArr perMember = new JsonArr();
        for (JsonObj m : each(profile().getJSONArray("members"))) {
            String person = m.getString("personNumber");
            int used = 0;
            for (JsonObj item : each(data.getJSONArray("cart"))) {
                JsonObj newRx = item.optJSONObject("newRx");
                if (newRx != null && newRx.getString("personNumber").equals(person) && newRx.getString("ndc").equals(kits.getString("ndc"))) {
                    used += newRx.optInt("covidTestKitQuantity");
                }
            }
            for (JsonObj order : each(data.getJSONArray("orders"))) {
                if (order.getString("personNumber").equals(person) && order.optJSONObject("drug") != null
                        && order.getJSONObject("drug").getString("ndc").equals(kits.getString("ndc"))
                        && !"CANCELLED".equals(order.getJSONObject("orderStatus").getString("status"))) {
                    used += Integer.parseInt(order.getJSONObject("drug").getString("quantity"));
                }
            }
            perMember.put(new JsonObj().put("personNumber", person).put("availableKits", Math.max(0, allowed - used)));
        }
        return new JsonObj().put("copayAmount", kits.getBigDecimal("copayAmount")).put("allowedKitsPerMember", allowed)
                .put("availableKitDetails", perMember);
    }

    private static BigDecimal usesPerDay(String frequency) {
        switch (frequency) {
            case "EVERY_OTHER_DAY": return new BigDecimal("0.5");
            case "WEEKLY": return BigDecimal.ONE.divide(BigDecimal.valueOf(7), 6, RoundingMode.HALF_UP);
            case "MONTHLY": return BigDecimal.ONE.divide(BigDecimal.valueOf(30), 6, RoundingMode.HALF_UP);
            case "QUARTERLY": return BigDecimal.ONE.divide(BigDecimal.valueOf(91), 6, RoundingMode.HALF_UP);
            case "YEARLY": return BigDecimal.ONE.divide(BigDecimal.valueOf(365), 6, RoundingMode.HALF_UP);
            default: return BigDecimal.ONE;
        }
    }

    private BigDecimal memberShare(BigDecimal total) {
        return money(total.multiply(data.getBigDecimal("memberCoinsurance")));
    }

    /** pharmacies/search: the nearest pharmacies by ZIP code, with a rough distance. */
    synchronized JsonArr searchPharmacies(String zipCode, int numResults) {
        List<JsonObj> found = new ArrayList<>();
        int zip = zipCode.matches("\\d{5}") ? Integer.parseInt(zipCode) : -1;
        if (zip >= 0) {
            for (JsonObj p : each(data.getJSONArray("pharmacies"))) {
                double miles = Math.abs(Integer.parseInt(p.getString("zipCode")) - zip) * 1.5 + 0.4;
                found.add(new JsonObj().put("npi", p.getString("npi")).put("name", p.getString("name"))
                        .put("distanceInMiles", miles).put("addressLine1", p.getString("addressLine1")).put("addressLine2", JsonObj.NULL)
                        .put("city", p.getString("city")).put("state", p.getString("state")).put("zip", p.getString("zipCode"))
                        .put("zip4", JsonObj.NULL).put("contactNumber", p.getString("contactNumber")));
            }
        }
        found.sort((a, b) -> Double.compare(a.getDouble("distanceInMiles"), b.getDouble("distanceInMiles")));
        JsonArr result = new JsonArr();
        for (int i = 0; i < found.size() && i < numResults; i++) result.put(found.get(i));
        return result;
    }

    // ---- dose reminders' server side ----

    synchronized JsonArr reminders() { return data.getJSONArray("reminders"); }

    private JsonObj reminder(String templateId) {
        for (JsonObj r : each(reminders())) {
            if (String.valueOf(r.opt("templateId")).equals(templateId)) return r;
        }
        return null;
    }

    /** The server keeps reminder times to the minute ("08:00"), whatever precision the app sent ("08:00:00"). */
    private static void keepTimesToTheMinute(JsonObj template) {
        JsonArr times = template.optJSONArray("timesOfDay");
        if (times == null) return;
        JsonArr minutes = new JsonArr();
        for (int i = 0; i < times.length(); i++) {
            String time = times.getString(i);
            minutes.put(time.length() > 5 ? time.substring(0, 5) : time);
        }
        template.put("timesOfDay", minutes);
    }

    synchronized JsonObj createReminder(JsonObj template) {
        int max = 0;
        for (JsonObj r : each(reminders())) max = Math.max(max, r.optInt("templateId"));
        template.put("templateId", max + 1).put("templateRevisionId", 1);
        keepTimesToTheMinute(template);
        reminders().put(template);
        return template;
    }

    synchronized Reply updateReminder(String templateId, JsonObj template) {
        JsonObj existing = reminder(templateId);
        if (existing == null) return Reply.error(404, "NOT_FOUND", "No reminder " + templateId);
        template.put("templateId", existing.getInt("templateId")).put("templateRevisionId", existing.optInt("templateRevisionId") + 1);
        keepTimesToTheMinute(template);
        reminders().put(indexOf(reminders(), existing), template);
        return Reply.ok(template);
    }

    synchronized Reply deleteReminder(String templateId) {
        JsonObj existing = reminder(templateId);
        if (existing == null) return Reply.error(404, "NOT_FOUND", "No reminder " + templateId);
        reminders().remove(indexOf(reminders(), existing));
        return Reply.empty();
    }

    /** adherence/drugs: the member's prescribed drugs, each with its reminder if one is set. */
    synchronized JsonArr adherenceDrugs() {
        JsonArr result = new JsonArr();
        for (JsonObj rx : each(data.getJSONArray("prescriptions"))) {
            JsonObj drug = rx.getJSONObject("drug");
            JsonObj reminder = null;
            for (JsonObj r : each(reminders())) {
                if (drug.getString("ndc").equals(r.getJSONObject("medication").optString("ndc"))) reminder = r;
            }
            result.put(new JsonObj().put("name", drug.getString("name")).put("strength", drug.getString("strength"))
                    .put("ndc", drug.getString("ndc")).put("reminder", reminder == null ? JsonObj.NULL : reminder));
        }
        return result;
    }

    synchronized JsonArr addReminderResults(JsonArr results) {
        if (!data.has("reminderResults")) data.put("reminderResults", new JsonArr());
        for (int i = 0; i < results.length(); i++) data.getJSONArray("reminderResults").put(results.get(i));
        return data.getJSONArray("reminderResults");
    }

    synchronized Reply addFeedback(JsonObj feedback) {
        if (!data.has("feedback")) data.put("feedback", new JsonArr());
        data.getJSONArray("feedback").put(feedback);
        return Reply.empty();
    }

    synchronized JsonObj registerDevice(String deviceId, JsonObj request) {
        if (!data.has("devices")) data.put("devices", new JsonObj());
        data.getJSONObject("devices").put(deviceId, request.getString("token"));
        return new JsonObj().put("deviceId", deviceId);
    }

    /** A push notification's activity (RECEIVED, ...) as the device reports it, kept in order. */
    synchronized JsonObj addNotificationActivity(String deviceId, JsonObj request) {
        if (!data.has("notificationActivities")) data.put("notificationActivities", new JsonArr());
        JsonObj activity = new JsonObj().put("deviceId", deviceId).put("messageId", request.getString("messageId"))
                .put("activity", request.getString("activity"));
        data.getJSONArray("notificationActivities").put(activity);
        return activity;
    }

    public synchronized JsonArr notificationActivities() {
        return data.has("notificationActivities")
                ? JsonArr.parse(data.getJSONArray("notificationActivities").toString()) : new JsonArr();
    }

    // ---- app version and sign-in alerts ----

    /** The oldest app version the backend still serves (member.json's minimumAppVersion); older apps are sent to upgrade. */
    public synchronized void setMinimumAppVersion(String version) { data.put("minimumAppVersion", version); }

    /**
     * A call from an app older than the minimum (its appVersion header) is refused with 426 and the ForceUpgrade body
     * {upgradeUrl}; a call without the header (the sign-in SDK's) passes. Null when the call is served.
     */
    synchronized Reply upgradeRequired(String appVersion) {
        if (appVersion == null || compareVersions(appVersion, data.getString("minimumAppVersion")) >= 0) return null;
        return new Reply(426, new JsonObj().put("upgradeUrl", data.getString("upgradeUrl"))
                .put("message", "App version " + appVersion + " is no longer supported"));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** The plan opens or closes the mobile app to one of the member's coverages (Coverage.mobileAppAllowed). */
    public synchronized void setMobileAppAllowed(String groupId, boolean allowed) {
        for (JsonObj coverage : each(coverages().getJSONArray("coverages"))) {
            if (coverage.getString("groupId").equals(groupId)) coverage.put("mobileAppAllowed", allowed);
        }
    }

    /** AuthResponse.alertCodes at sign-in: MOBILE_RESTRICTED_COVERAGE while the default coverage is closed to the mobile app. */
    synchronized JsonArr signInAlertCodes() {
        JsonArr codes = new JsonArr();
        for (JsonObj coverage : each(coverages().getJSONArray("coverages"))) {
            if (coverage.getString("groupId").equals(coverages().getString("defaultCoverageGroupId"))
                    && !coverage.optBoolean("mobileAppAllowed", true)) codes.put("MOBILE_RESTRICTED_COVERAGE");
        }
        return codes;
    }

    // ---- feature flags and the Medicare prescription payment plan ----

    /** The flag service's evaluation (as LaunchDarkly's evalx answers): each of member.json's launchDarklyFlags as {value}. */
    synchronized JsonObj featureFlags() {
        JsonObj set = data.getJSONObject("launchDarklyFlags");
        JsonObj flags = new JsonObj();
        // LaunchDarkly's evalx also sends fields such as variation and version with each flag;
        // this stub sends only value.
        for (String key : set.keySet()) flags.put(key, new JsonObj().put("value", set.get(key)));
        return flags;
    }

    /** The deployment turns a feature flag on or off; the app reads it when its flag client starts. */
    public synchronized void setFeatureFlag(String key, boolean on) { data.getJSONObject("launchDarklyFlags").put(key, on); }

    /** EnrollmentResponse: the eligible member's payment plan record (member.json's iraInfo). */
    synchronized Reply enrollment() {
        if (!profile().optBoolean("iraEligible")) return Reply.error(404, "NOT_ELIGIBLE", "No Medicare prescription payment plan for the member");
        return Reply.ok(new JsonObj().put("iraInfo", data.getJSONObject("iraInfo")));
    }

    /**
     * PaytientSsoTokenRequest -> PaytientSsoTokenResponse: a key to the plan's site at the landing page asked for, for the
     * member's plan and delegation. The stand-in stands for that site too: the election page ("Election") is the
     * member's opt-in, after which the plan's record reads OPTED_IN.
     */
    synchronized Reply paymentPlanSso(JsonObj request) {
        JsonObj ira = data.getJSONObject("iraInfo");
        if (!profile().optBoolean("iraEligible") || !ira.getString("m3pPlanId").equals(request.getString("m3pPlanId"))
                || !ira.getString("delegationStatus").equals(request.getString("clientDelegation"))) {
            return Reply.error(404, "NOT_FOUND", "No payment plan " + request.getString("m3pPlanId"));
        }
        if (request.getString("landingPage").equals("Election")) ira.put("m3pStatus", "OPTED_IN");
        return Reply.ok(new JsonObj().put("ssoKey", "m3p-" + (nextNumber++)));
    }

    // ---- helpers ----

    /** Shipping types travel as STANDARD_SHIPPING, TWO_DAY_SHIPPING, ONE_DAY_SHIPPING (the app's ShippingTypeAdapter). */
    private JsonObj shippingMethod(String type) {
        for (JsonObj m : each(data.getJSONArray("shippingMethods"))) {
            if (m.getString("type").equals(type) || m.getString("type").equals(type + "_SHIPPING")) return m;
        }
        return null;
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObj pick(JsonObj source, String[] keys) {
        JsonObj out = new JsonObj();
        for (String key : keys) out.put(key, source.has(key) ? source.get(key) : JsonObj.NULL);
        return out;
    }

    private static int indexOf(JsonArr list, JsonObj item) {
        for (int i = 0; i < list.length(); i++) {
            if (list.get(i) == item) return i;
        }
        return -1;
    }

    private static List<JsonObj> each(JsonArr array) {
        List<JsonObj> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
        return list;
    }
}
