/*
 * STAND-IN for the app's REST back end (the API gateway behind the Retrofit interfaces in service/ and
 * service/retrofit/AppMaintenance) and Stripe's v1/tokens: the 60 routes the app calls, and only those, working on
 * Store. Answers use the wire shapes the app's models read (@SerializedName / @JsonPath); errors use the bodies the app reads
 * (Apigee-style ResultCode, Stripe-style error.code / decline_code, errorcode for maintenance).
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Backend.Reply;
import backend.Store.Account;
import backend.Store.Arrangement;
import backend.Store.Bank;
import backend.Store.Bill;
import backend.Store.Budget;
import backend.Store.Card;
import backend.Store.Contact;
import backend.Store.Customer;
import backend.Store.Installment;
import backend.Store.Order;
import backend.Store.Payment;
import backend.Store.Pref;
import backend.Store.Premise;
import backend.Store.Profile;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Api {
    static final double CARD_LIMIT = 2500.0, ACH_LIMIT = 10000.0, CONVENIENCE_FEE = 2.5;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Set<String> CARD_BRANDS = Set.of("Visa", "MasterCard", "Discover");
    private static final String MAINTENANCE = "messaging.adaptors.http.flow.ApplicationNotFound";

    private final Backend backend;
    private Store s;

    Api(Backend backend) {
        this.backend = backend;
    }

    Reply handle(Req r, Store store) {
        s = store;
        // the old API version (the debug menu asks for an account with an empty key there)
        if (r.method.equals("GET") && r.path.equals("accounts/")) return Reply.json(301, Json.o("ResultMessage", "Upgrade the app"));
        String company = r.query.get("CompanyId");
        if (company != null && !company.equals(SignIn.COMPANY_ID)) throw Fail.apigee(400, -1, "Unknown CompanyId");
        JsonElement body = route(r);
        if (body == null) return Reply.json(404, Json.o("ResultCode", -1, "ResultMessage", "No route " + r.method + " " + r.path));
        return Reply.json(200, body);
    }

    /** Literal routes come before the templates they would also match. */
    private JsonElement route(Req r) {
        String[] p;
        // the debug menu's maintenance probes (no token)
        if (m(r, "GET", "accounts/mobileTest404") != null) throw new Fail(404, maintenanceBody());
        if (m(r, "GET", "accounts/mobileTest502") != null) throw new Fail(502, maintenanceBody());
        if (m(r, "GET", "accounts/mobileTest503") != null) throw new Fail(503, Json.o("ResultMessage", "Service unavailable"));
        // start service, signed in or not
        if (m(r, "GET", "accounts/start/somarrying-eligibility") != null) return startMarrying(r);
        if (m(r, "GET", "accounts/start/canautocomplete") != null) return canAutocomplete(r, null);
        if (m(r, "GET", "accounts/start/serviceorderdates") != null) return serviceDates(r, null);
        if (m(r, "POST", "accounts/start/service-order-rpa") != null) return startRequest(r);
        if (m(r, "POST", "accounts/start/service-order-confirmation") != null) return confirmation(r, null);
        if (m(r, "GET", "matching-address") != null) return matchingAddress(r);

        // Stripe's token server (the app's Stripe stand-in posts the card here with the publishable key)
        if (m(r, "POST", "stripe/v1/tokens") != null) return cardToken(r);

        User u = signedIn(r);
        if (m(r, "GET", "user") != null) return user(u);
        if (m(r, "GET", "accounts/list") != null) return accountKeys(u);
        if (m(r, "GET", "accounts/payment-card/fee") != null) return Json.o("limit", CARD_LIMIT, "ach_limit", ACH_LIMIT, SignIn.COMPANY_ID, CONVENIENCE_FEE);
        if (m(r, "POST", "user/online-profile") != null) return createProfile(r, u);
        if (m(r, "POST", "user/profile-attachment") != null) return attach(r, u);
        if (m(r, "PATCH", "user/profile-attachment") != null) return upgradeAccess(r, u);
        if (m(r, "GET", "user/ach-accounts") != null) return bankAccounts(r, profile(u));
        if (m(r, "POST", "user/ach-accounts") != null) return addBankAccount(r, profile(u));
        if ((p = m(r, "DELETE", "user/ach-accounts/{}")) != null) return deleteBankAccount(profile(u), p[0]);
        if (m(r, "GET", "user/payment-cards") != null) return cards(cardProfile(r, u));
        if (m(r, "POST", "user/payment-cards") != null) return addCard(r, cardProfile(r, u));
        if ((p = m(r, "DELETE", "user/payment-cards/{}")) != null) return deleteCard(cardProfile(r, u), p[0]);
        if (m(r, "GET", "user/contact-methods") != null) return contacts(profile(u));
        if (m(r, "POST", "user/contact-methods") != null) return addContact(r, profile(u));
        if (m(r, "PATCH", "user/contact-methods") != null) return patchContacts(r, profile(u));
        if ((p = m(r, "DELETE", "user/contact-methods/{}")) != null) return deleteContact(profile(u), p[0]);
        if ((p = m(r, "GET", "outages/{}")) != null) return outage(p[0]);
        if (m(r, "POST", "outages") != null) return reportOutage(r, profile(u));

        if ((p = m(r, "GET", "accounts/{}")) != null) return Json.o("AccountSummary", summary(account(u, p[0]), profile(u)));
        if ((p = m(r, "GET", "accounts/{}/preferences")) != null) return preferences(r, account(u, p[0]), profile(u));
        if ((p = m(r, "PATCH", "accounts/{}/preferences")) != null) return patchPreferences(r, account(u, p[0]), profile(u));
        if ((p = m(r, "GET", "accounts/{}/service-choice")) != null) return serviceChoice(account(u, p[0]));
        if ((p = m(r, "POST", "accounts/{}/service-choice-mail")) != null) return serviceChoiceRequest(r, account(u, p[0]));
        if ((p = m(r, "PUT", "accounts/{}/account-attributes")) != null) return attributes(r, account(u, p[0]), profile(u));
        if ((p = m(r, "GET", "accounts/{}/bills")) != null) return bills(r, account(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/bills/{}/pdf")) != null) return billPdf(account(u, p[0]), p[1]);
        if ((p = m(r, "GET", "accounts/{}/payments")) != null) return payments(r, account(u, p[0]));
        if ((p = m(r, "POST", "accounts/{}/scheduled-ach-payments")) != null) return payByBank(r, account(u, p[0]), profile(u));
        if ((p = m(r, "DELETE", "accounts/{}/scheduled-ach-payments/{}")) != null) return cancelPayment(account(u, p[0]), p[1]);
        if ((p = m(r, "POST", "accounts/{}/charge-payment-card")) != null) return payByCard(r, account(u, p[0]), profile(u));
        if ((p = m(r, "GET", "accounts/{}/auto-pay")) != null) return autopay(unrestricted(u, p[0]), profile(u));
        if ((p = m(r, "POST", "accounts/{}/auto-pay")) != null) return enrollAutopay(r, unrestricted(u, p[0]), profile(u));
        if ((p = m(r, "DELETE", "accounts/{}/auto-pay")) != null) return cancelAutopay(r, unrestricted(u, p[0]));
        if ((p = m(r, "DELETE", "accounts/{}/auto-pay-payment")) != null) return cancelAutomaticPayment(unrestricted(u, p[0]));
        if ((p = m(r, "PUT", "accounts/{}/auto-pay-ach")) != null) return changeAutopayBank(r, unrestricted(u, p[0]), profile(u));
        if ((p = m(r, "GET", "accounts/{}/budget-billing")) != null) return budgetBilling(unrestricted(u, p[0]));
        if ((p = m(r, "POST", "accounts/{}/budget-billing")) != null) return enrollBudget(r, unrestricted(u, p[0]));
        if ((p = m(r, "DELETE", "accounts/{}/budget-billing")) != null) return cancelBudget(unrestricted(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/pay-arrangement")) != null) return arrangement(unrestricted(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/pay-arrangement-calculation")) != null) return calculate(r, unrestricted(u, p[0]));
        if ((p = m(r, "POST", "accounts/{}/pay-arrangement")) != null) return enrollArrangement(r, unrestricted(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/stopservice-eligibility")) != null) return stopEligibility(account(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/somarrying-eligibility")) != null) return stopMarrying(r, account(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/canautocomplete")) != null) return canAutocomplete(r, account(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/serviceorderdates")) != null) return serviceDates(r, account(u, p[0]));
        if ((p = m(r, "GET", "accounts/{}/service-orders")) != null) return serviceOrders(r, account(u, p[0]));
        if ((p = m(r, "POST", "accounts/{}/service-orders")) != null) return createStopOrder(r, account(u, p[0]));
        if ((p = m(r, "PATCH", "accounts/{}/contact-info")) != null) return mailingAddress(r, account(u, p[0]));
        if ((p = m(r, "POST", "accounts/{}/service-order-rpa")) != null) return moveRequest(r, account(u, p[0]));
        if ((p = m(r, "POST", "accounts/{}/service-order-confirmation")) != null) return confirmation(r, account(u, p[0]));
        return null;
    }

    /** The path parameters when the request matches the verb and pattern ("{}" = one non-empty segment). */
    private static String[] m(Req r, String method, String pattern) {
        if (!r.method.equals(method)) return null;
        String[] want = pattern.split("/");
        if (want.length != r.segments.length) return null;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("{}")) {
                if (r.segments[i].isEmpty()) return null;
                params.add(r.segments[i]);
            } else if (!want[i].equals(r.segments[i])) {
                return null;
            }
        }
        return params.toArray(new String[0]);
    }

    private static JsonObject maintenanceBody() {
        return Json.o("errorcode", MAINTENANCE, "ErrorDescription", "Scheduled maintenance",
                "ErrorMessage", "We're making improvements. Please try again later.");
    }

    // ------------------------------------------------------------------ who is asking

    private User signedIn(Req r) {
        if (r.user != null) return r.user;
        String login = backend.signIn.loginOf(r.bearer, s);
        if (login == null) throw new Fail(401, Json.o("ResultMessage", "Missing or expired access token"));
        return r.user = s.user(login);
    }

    private static Profile profile(User u) {
        if (u.profile == null) throw Fail.apigee(404, 20103, "There is no online profile for this sign-in");
        return u.profile;
    }

    private Profile cardProfile(Req r, User u) {
        Profile p = profile(u);
        if (!String.valueOf(p.id).equals(r.query.get("OnlineProfileId"))) throw Fail.apigee(400, -1, "OnlineProfileId is not yours");
        return p;
    }

    /** The signed-in customer's account by account key or account number. */
    private Account account(User u, String id) {
        for (Account a : profile(u).accounts()) {
            if (a.key.equals(id) || a.number().equals(id)) return a;
        }
        throw Fail.apigee(404, 20103, "No account " + id + " on this profile");
    }

    /** An account the customer has full access to; restricted access gets 403 (the app shows "restricted"). */
    private Account unrestricted(User u, String id) {
        Account a = account(u, id);
        if (u.profile.isRestricted(a.customer)) throw Fail.apigee(403, -1, "Restricted access: enter your activation code first");
        return a;
    }

    // ------------------------------------------------------------------ request values

    private static String need(Req r, String name) {
        String v = r.query.get(name);
        if (v == null || v.isBlank()) throw Fail.apigee(400, -1, name + " is required");
        return v.trim();
    }

    private static boolean flag(Req r, String name, boolean dflt) {
        String v = r.query.get(name);
        if (v == null) return dflt;
        if (!v.equals("true") && !v.equals("false")) throw Fail.apigee(400, -1, name + " must be true or false");
        return Boolean.parseBoolean(v);
    }

    private static double money(String name, String v) {
        try {
            double d = Double.parseDouble(v);
            if (d <= 0 || Double.isInfinite(d) || Math.abs(d * 100 - Math.round(d * 100)) > 1e-6) throw new NumberFormatException();
            return d;
        } catch (NumberFormatException | NullPointerException e) {
            throw Fail.apigee(400, -1, name + " must be a positive amount in dollars and cents");
        }
    }

    /** The date part of yyyy-MM-dd[THH:mm...] (the app writes dates and start-of-day UTC times). */
    private static LocalDate date(String name, String v) {
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
        } catch (DateTimeParseException | NullPointerException e) {
            throw Fail.apigee(400, -1, name + " must be a date (yyyy-MM-dd)");
        }
    }

    private static String digits(String v) {
        return v == null ? "" : v.replaceAll("[^0-9]", "");
    }

    private static void phone(String name, String v) {
        if (digits(v).length() != 10 || !v.matches("[0-9()\\- ]+")) throw Fail.apigee(400, -1, name + " must be a 10-digit phone number");
    }

    private static boolean email(String v) {
        return v != null && EMAIL.matcher(v.trim()).matches();
    }

    private static String text(JsonElement root, String... path) {
        String v = Json.str(root, path);
        if (v == null || v.isBlank()) throw Fail.apigee(400, -1, String.join("/", path) + " is required");
        return v.trim();
    }

    private static int integer(JsonElement root, String... path) {
        String v = text(root, path);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw Fail.apigee(400, -1, String.join("/", path) + " must be a whole number");
        }
    }

    private static JsonArray array(JsonElement root, String... path) {
        JsonElement e = Json.at(root, path);
        if (e == null || !e.isJsonArray()) throw Fail.apigee(400, -1, String.join("/", path) + " must be a list");
        return e.getAsJsonArray();
    }

    private static JsonObject list(String key, Iterable<?> items) {
        return Json.o(key, Json.a(items));
    }

    private static JsonObject messages(String... texts) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) list.add(Json.o("MessageCd", String.valueOf(i + 1), "MessageText", texts[i]));
        return list("CustomFriendlyMessageDTO", list);
    }

    // ------------------------------------------------------------------ profile and accounts

    private JsonObject user(User u) {
        return Json.o("User", Json.o("Login", u.login, "GivenName", u.givenName, "FamilyName", u.familyName,
                "OnlineProfileId", u.profile == null ? null : u.profile.id));
    }

    private JsonObject accountKeys(User u) {
        List<JsonObject> customers = new ArrayList<>();
        if (u.profile != null) {
            u.profile.attached.forEach((c, restricted) -> {
                List<JsonObject> contracts = c.accounts.stream().map(a -> Json.o(
                        "AccountKey", a.key, "AccountId", a.number(), "CompressedServiceAddress", a.premise.compressed(),
                        "DisplayServiceAddress", a.premise.display(), "IsPrimary", a == u.profile.primary, "DisplayName", u.profile.nicknames.get(a),
                        "CustomerId", c.id)).collect(Collectors.toList());
                customers.add(Json.o("CustomerId", c.id, "CustomerName", c.name, "IsRestrictedAccess", restricted,
                        "Contracts", list("OnlineProfileContractDto", contracts)));
            });
        }
        return Json.o("GetOnlineProfileResponse", Json.o("GetOnlineProfileResult", Json.o(
                "OnlineProfileId", u.profile == null ? 0 : u.profile.id,
                "ExternalProfileId", u.profile == null ? null : u.profile.externalId,
                "AttachedCustomers", u.profile == null ? new JsonArray() : Json.a(list("AttachedCustomerDto", customers)))));
    }

    private JsonObject summary(Account a, Profile owner) {
        Bill last = a.lastBill();
        List<JsonObject> recent = a.payments.stream()
                .filter(p -> (p.status.equals("Posted") || p.status.equals("Pending")) && last != null && !p.date.isBefore(last.date))
                .map(p -> Json.o("TransactionType", "Payment", "TransactionStatus", p.status, "TransactionAmount", -p.amount,
                        "TransactionDate", p.date.atStartOfDay()))
                .collect(Collectors.toList());
        Arrangement pa = a.arrangement;
        Installment down = pa == null ? null : pa.installments.get(0);
        boolean mpo = a.shutOffStatus.equals("Pending") && a.pastDue > 0;
        return Json.o(
                "AccountId", a.number(),
                "AccountKey", a.key,
                "ArrearsThresholdMet", a.pastDue >= 50,
                "PayArrangementStatus", pa == null ? null : pa.status(),
                "ContractStatusCode", a.status,
                "ContractNickname", owner.nicknames.get(a),
                "InvoiceDueAmount", Json.cents(a.balance),
                "IsPrimaryContract", a == owner.primary,
                "IsOnAutomaticPayment", a.autopayBankId != null,
                "IsOnBudgetBilling", a.budget != null,
                "IsOnPaymentArrangements", pa != null && pa.status().equals("A"),
                "IsCashOnly", a.cashOnly,
                "BillFormatOption", a.billFormat,
                "PastDueAmount", Json.cents(a.pastDue),
                "PastDueDays", a.pastDueDays,
                "CustomerId", a.customer.id,
                "ContractSequenceNumber", a.seq,
                "ContractTypeCode", a.commercial() ? "CR" : "PE",
                "TransactionsSinceLastBillImpactingInvoiceDue", list("RecentTransactionDto", recent),
                "ServiceAddress", Json.o("PremiseId", a.premise.id, "DisplayAddress", a.premise.display(),
                        "PostalCode", a.premise.zip, "CityName", a.premise.city, "State", a.premise.state),
                "HasElectricService", a.electric,
                "HasGasService", a.gas,
                "NonPaymentShutOffStatus", a.shutOffStatus,
                // pending disconnection: the past-due amount is the minimum payment that avoids it, by the last bill's due date
                "HasMPO", mpo,
                "MPOAmount", mpo ? Json.cents(a.pastDue) : null,
                "MPODueDate", mpo && last != null ? last.due : null,
                "LastBill", last == null ? null : bill(a, last),
                "ContractBalance", a.budget == null || last == null || last.budgetBalance == null ? null : last.budgetBalance,
                "PaymentArrangementDownPaymentAmount", down == null ? null : down.amount,
                "DownPaymentDueDate", down == null ? null : down.due);
    }

    private JsonObject attributes(Req r, Account a, Profile p) {
        String nickname = r.query.get("ContractNickname");
        String primary = r.query.get("IsPrimaryContract"), paperFree = r.query.get("IsPaperFree");
        if (nickname == null && primary == null && paperFree == null) throw Fail.apigee(400, -1, "Nothing to change");
        if (nickname != null) {
            if (nickname.trim().length() > 30) throw Fail.apigee(400, -1, "A nickname has at most 30 characters");
            if (nickname.isBlank()) p.nicknames.remove(a);
            else p.nicknames.put(a, nickname.trim());
        }
        if (primary != null && flag(r, "IsPrimaryContract", false)) {
            p.primary = a;
        } else if (primary != null && p.primary == a) {
            p.primary = null;
        }
        if (paperFree != null) a.billFormat = flag(r, "IsPaperFree", false) ? "PF" : "NO";
        return Backend.ok();
    }

    /** Finds the customer the credentials prove (or fails with the code the account-setup screen shows). */
    private Map.Entry<Customer, Boolean> verify(Req r, User u) {
        Profile p = u.profile;
        if (u.failedAttempts >= 3) throw Fail.apigee(400, 20905, "Too many attempts");
        JsonElement body = r.json();
        String billingName = text(body, "AttachmentCredentials", "BillingName");
        String customerId = Json.str(body, "AttachmentCredentials", "CustomerId");
        String seq = Json.str(body, "AttachmentCredentials", "ContractSequenceNumber");
        String taxId = digits(Json.str(body, "AttachmentCredentials", "SSNOrTaxId"));
        String guess = Json.str(body, "AttachmentCredentials", "GuessType");
        // IsStopIfPartialMatch: the customer gave the tax id (or its last four); without it access is restricted
        boolean withTaxId = flag(r, "IsStopIfPartialMatch", false) && !taxId.isEmpty();
        Customer c;
        int failure = 0;
        if (customerId != null && !customerId.isBlank()) {
            c = s.customer(customerId);
            if (c == null || (seq != null && c.accounts.stream().noneMatch(a -> sameNumber(a.seq, seq)))) failure = 20103;
            else if (!sameName(c.name, billingName)) failure = 20101;
            else if (withTaxId && "3".equals(guess) && (taxId.length() != 4 || !c.ssn.endsWith(taxId))) failure = 20250;
            else if (withTaxId && !"3".equals(guess) && !c.ssn.equals(taxId)) failure = 20803;
        } else {
            c = s.customers.values().stream().filter(x -> sameName(x.name, billingName)).findFirst().orElse(null);
            if (c == null) failure = 20101;
            else if (!c.ssn.equals(taxId)) failure = 20803;
        }
        if (failure == 0 && p != null && p.attached.containsKey(c)) failure = 20102;
        if (failure != 0) {
            if (failure != 20102) u.failedAttempts++;
            throw Fail.apigee(400, failure, "The account details don't match our records");
        }
        // Without the tax id (or the last four of it) the customer is attached with restricted access.
        return Map.entry(c, customerId != null && !customerId.isBlank() && !withTaxId);
    }

    private static boolean sameNumber(String a, String b) {
        try {
            return Long.parseLong(a.trim()) == Long.parseLong(b.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean sameName(String a, String b) {
        return words(a).equals(words(b));
    }

    private static Set<String> words(String name) {
        return Set.of(name.toUpperCase(Locale.US).replaceAll("[^A-Z0-9 ]", " ").trim().split("\\s+"));
    }

    private JsonObject attachedBody(String root, String result, String leaf, Customer c) {
        return Json.o(root, Json.o(result, Json.o(leaf, Json.o(
                "ContractSequenceNumber", Integer.parseInt(c.accounts.get(0).seq), "CustomerId", c.id))));
    }

    private JsonObject createProfile(Req r, User u) {
        if (u.profile != null) throw Fail.apigee(400, -1, "This sign-in already has an online profile");
        need(r, "FirstName");
        need(r, "LastName");
        String mail = need(r, "PrimaryEmail");
        if (!email(mail)) throw Fail.apigee(400, -1, "PrimaryEmail is not an e-mail address");
        Map.Entry<Customer, Boolean> found = verify(r, u);
        Profile p = new Profile(5100 + s.users.size(), "ext-" + u.subject);
        p.attached.put(found.getKey(), found.getValue());
        s.contact(p, "EM", mail, false);
        u.profile = p;
        p.primary = found.getKey().accounts.get(0);
        return attachedBody("CreateOnlineProfileResponse", "CreateOnlineProfileResult", "ValidatedAttachment", found.getKey());
    }

    private JsonObject attach(Req r, User u) {
        Profile p = profile(u);
        boolean primary = flag(r, "IsPrimaryContract", false);
        Map.Entry<Customer, Boolean> found = verify(r, u);
        p.attached.put(found.getKey(), found.getValue());
        if (primary) p.primary = found.getKey().accounts.get(0);
        return attachedBody("AddOnlineProfileAttachmentResponse", "AddOnlineProfileAttachmentResult", "CredentialVerification", found.getKey());
    }

    private JsonObject upgradeAccess(Req r, User u) {
        Profile p = profile(u);
        JsonElement body = r.json();
        Customer c = s.customer(text(body, "AttachmentInfo", "CustomerId"));
        if (c == null || !p.attached.containsKey(c)) throw Fail.apigee(400, 20103, "That customer is not on this profile");
        if (!p.isRestricted(c)) throw Fail.apigee(400, -1, "Access is not restricted");
        if (u.failedAttempts >= 3) throw Fail.apigee(400, 20905, "Too many attempts");
        // the app sends the activation code or the last four of the SSN/FEIN, both in ActivationCode
        String code = text(body, "AttachmentInfo", "ActivationCode");
        if (!c.activationCode.equals(code) && !(code.length() == 4 && c.ssn.endsWith(code))) {
            u.failedAttempts++;
            throw Fail.apigee(400, 20803, "The activation code or SSN/FEIN is not right");
        }
        p.attached.put(c, false);
        return Backend.ok();
    }

    // ------------------------------------------------------------------ notifications and contact methods

    private JsonObject preferences(Req r, Account a, Profile owner) {
        boolean available = flag(r, "IsIncludeAvailable", false);
        List<JsonObject> items = new ArrayList<>();
        a.prefs.forEach((type, pref) -> {
            if (pref.id == null && !available) return;
            // budget billing adjustment alerts are offered only to accounts on budget billing
            if (pref.id == null && type.equals("10045") && a.budget == null) return;
            List<JsonObject> contacts = new ArrayList<>();
            for (String[] c : pref.contacts) {
                Contact contact = owner.contact(Integer.parseInt(c[1]));
                contacts.add(Json.o("Channel", c[0], "ContactSequenceNumber", Integer.parseInt(c[1]),
                        "ContactText", contact == null ? "" : contact.text, "IsRemovable", true));
            }
            items.add(Json.o("NotificationPreferenceId", pref.id, "NotificationId", type,
                    "Contacts", list("OnlineProfilePreferenceContactDto", contacts),
                    "Inputs", pref.inputName == null ? null : Json.o("OnlineProfilePreferenceInputParameterDto",
                            Json.o("DataType", pref.dataType, "InputName", pref.inputName, "InputValue", pref.inputValue))));
        });
        return Json.o("GetManyPreferencesResponse", Json.o("GetManyPreferencesResult",
                Json.o("Preferences", list("OnlineProfilePreferenceDto", items))));
    }

    private JsonObject patchPreferences(Req r, Account a, Profile p) {
        JsonElement input = Json.at(r.json(), "Envelope", "SavePreferences", "input");
        if (!SignIn.COMPANY_ID.equals(Json.str(input, "CompanyId"))) throw Fail.apigee(400, -1, "CompanyId is required");
        List<Runnable> changes = new ArrayList<>();
        for (JsonElement item : array(input, "OnlineProfileModifyPreferenceDto")) {
            Pref pref = a.prefs.get(Json.str(item, "NotificationId"));
            if (pref == null) throw Fail.apigee(400, -1, "Unknown NotificationId " + Json.str(item, "NotificationId"));
            String id = Json.str(item, "NotificationPreferenceId");
            if (id != null && !id.equals(String.valueOf(pref.id))) throw Fail.apigee(400, -1, "NotificationPreferenceId " + id + " is not this subscription");
            List<String[]> contacts = new ArrayList<>();
            for (JsonElement c : array(item, "OnlineProfilePreferenceContactDto")) {
                String channel = text(c, "Channel");
                Contact contact = p.contact(integer(c, "ContactSequenceNumber"));
                boolean fits = contact != null && (channel.equals("EM") ? contact.type.equals("EM")
                        : channel.equals("PU") ? contact.type.equals("PT")
                        : channel.equals("SM") ? contact.type.equals("CP") && contact.sms
                        : channel.equals("VO") && (contact.type.equals("CP") || contact.type.equals("HP")));
                if (!fits) throw Fail.apigee(400, -1, "No " + channel + " contact method " + Json.str(c, "ContactSequenceNumber"));
                contacts.add(new String[]{channel, String.valueOf(contact.seq)});
            }
            Number value = pref.inputValue;
            JsonElement keyValues = Json.at(item, "KeyValueOfstringanyType");
            if (keyValues != null) {
                for (JsonElement kv : keyValues.getAsJsonArray()) {
                    if (pref.inputName == null || !pref.inputName.equals(Json.str(kv, "Key"))) throw Fail.apigee(400, -1, "Unknown input " + Json.str(kv, "Key"));
                    try {
                        double d = Double.parseDouble(text(kv, "Value"));
                        if (d <= 0 || (pref.dataType.equals("Int16") && (d != Math.rint(d) || d > 31))) throw new NumberFormatException();
                        value = pref.dataType.equals("Int16") ? (Number) (int) d : (Number) d;
                    } catch (NumberFormatException e) {
                        throw Fail.apigee(400, -1, "Input " + pref.inputName + " is out of range");
                    }
                }
            }
            Number newValue = value;
            changes.add(() -> {
                pref.contacts.clear();
                pref.contacts.addAll(contacts);
                pref.inputValue = newValue;
                if (contacts.isEmpty()) pref.id = null;
                else if (pref.id == null) pref.id = Integer.valueOf(s.newId(""));
            });
        }
        changes.forEach(Runnable::run);
        return Backend.ok();
    }

    private JsonObject contactJson(Profile p, Contact c) {
        Customer customer = p.attached.keySet().stream().findFirst().orElse(null);
        return Json.o("ContactMethodSequenceNumber", c.seq, "IsPhoneNumber", c.type.equals("CP") || c.type.equals("HP"),
                "IsEmailAddress", c.type.equals("EM"), "ContactMethod", c.text, "IsDefault", c.isDefault,
                "IsSmsAllowed", c.sms, "Rank", c.rank, "ContactType", c.type,
                "CustomerId", customer == null ? 0 : customer.numericId());
    }

    private JsonObject contacts(Profile p) {
        List<JsonObject> items = p.contacts.stream().map(c -> contactJson(p, c)).collect(Collectors.toList());
        return Json.o("GetManyContactMethodsResponse", Json.o("GetManyContactMethodsResult",
                Json.o("ContactMethods", list("CustomerContactMethodDto", items))));
    }

    /** The contact text as stored, or a 400 when it doesn't fit the type. */
    private static String contactText(String type, String text) {
        switch (type) {
            case "EM":
                if (email(text)) return text.trim();
                break;
            case "CP": case "HP":
                if (text.matches("[0-9()\\- ]+") && digits(text).length() == 10) return digits(text);
                break;
            case "PT":
                if (text.startsWith("fcm|") && text.length() > 4) return text;
                break;
            default:
                throw Fail.apigee(400, -1, "Unknown ContactMethodType " + type);
        }
        throw Fail.apigee(400, -1, "'" + text + "' is not a valid " + type + " contact");
    }

    private JsonObject addContact(Req r, Profile p) {
        String type = need(r, "ContactMethodType");
        String text = contactText(type, need(r, "ContactText"));
        boolean sms = flag(r, "IsSmsAllowed", false);
        if (p.contacts.stream().anyMatch(c -> c.type.equals(type) && c.text.equalsIgnoreCase(text))) {
            throw Fail.apigee(400, -1, "That contact method is already on the profile");
        }
        if (p.contacts.size() >= 10) throw Fail.apigee(400, -1, "A profile has at most 10 contact methods");
        s.contact(p, type, text, sms && type.equals("CP"));
        return Backend.ok();
    }

    private JsonObject patchContacts(Req r, Profile p) {
        JsonElement input = Json.at(r.json(), "Envelope", "SaveContactMethods", "input");
        List<Runnable> changes = new ArrayList<>();
        for (JsonElement item : array(input, "CustomerContactMethodDto")) {
            Contact c = p.contact(integer(item, "ContactMethodSequenceNumber"));
            if (c == null) throw Fail.apigee(404, -1, "No contact method " + Json.str(item, "ContactMethodSequenceNumber"));
            String type = Json.str(item, "ContactMethodType");
            if (type != null && !type.equals(c.type)) throw Fail.apigee(400, -1, "A contact method can't change its type");
            String text = contactText(c.type, text(item, "ContactText"));
            boolean sms = "true".equals(Json.str(item, "IsSmsAllowed")) && c.type.equals("CP");
            boolean isDefault = "true".equals(Json.str(item, "IsDefault"));
            String rank = Json.str(item, "Rank");
            changes.add(() -> {
                c.text = text;
                c.sms = sms;
                if (isDefault) p.contacts.stream().filter(o -> o.type.equals(c.type)).forEach(o -> o.isDefault = o == c);
                if (rank != null) c.rank = Integer.parseInt(rank);
            });
        }
        changes.forEach(Runnable::run);
        return Backend.ok();
    }

    private JsonObject deleteContact(Profile p, String id) {
        Contact c;
        try {
            c = p.contact(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null) throw Fail.apigee(404, -1, "No contact method " + id);
        if (c.type.equals("EM") && c.isDefault) throw Fail.apigee(400, -1, "The primary e-mail address can't be deleted");
        p.contacts.remove(c);
        String seq = String.valueOf(c.seq);
        for (Account a : p.accounts()) {
            for (Pref pref : a.prefs.values()) {
                pref.contacts.removeIf(x -> x[1].equals(seq));
                if (pref.contacts.isEmpty()) pref.id = null;
            }
        }
        return Backend.ok();
    }

    // ------------------------------------------------------------------ service choice (protection plans)

    private static final String[][] PLANS = {
            {"Repair", "Repair", "9.99"},
            {"Repair and Replace", "Repair and replace", "19.99"}};
    private static final String[][] ADD_ONS = {
            {"WaterHeaterAddOn", "Water heater", "3.00"},
            {"CentralAirAddOn", "Central air conditioner", "4.50"}};

    private static boolean serviceChoiceEligible(Account a) {
        return !a.commercial() && a.gas && a.status.equals("A");
    }

    private JsonObject serviceChoice(Account a) {
        List<JsonObject> attributes = new ArrayList<>();
        for (String[] add : ADD_ONS) {
            attributes.add(Json.o("DisplayName", add[0], "ValueText", a.serviceChoiceAddOns.contains(add[0]) ? "Included" : null));
        }
        List<JsonObject> plans = new ArrayList<>();
        for (int i = 0; i < PLANS.length; i++) {
            List<JsonObject> addOns = new ArrayList<>();
            for (String[] add : ADD_ONS) {
                addOns.add(Json.o("AddOnName", add[0], "AddOnPrice", Double.parseDouble(add[2]) * (i + 1), "DisplayName", add[1]));
            }
            plans.add(Json.o("PlanName", PLANS[i][0], "PlanType", PLANS[i][1],
                    "PlanDescription", i == 0 ? "Repairs of covered home appliances, parts and labor included."
                            : "Repairs of covered home appliances, and a replacement when one can't be repaired.",
                    "BasePrice", Double.parseDouble(PLANS[i][2]),
                    "CoveredServices", Json.a(Json.o("ServiceName", "Furnace"), Json.o("ServiceName", "Boiler"),
                            Json.o("ServiceName", "Gas water heater")),
                    "PlanAddOns", Json.a(addOns)));
        }
        return Json.o("GetServiceChoiceDetailsResponse", Json.o(
                "GetServiceChoiceDetailsResult", Json.o(
                        "CompanyOfferingName", a.serviceChoicePlan == null ? null : "Service Choice: " + a.serviceChoicePlan + " Plan",
                        "IsEnrolled", a.serviceChoicePlan != null,
                        "EligibilityFlag", serviceChoiceEligible(a) ? "Yes" : "No",
                        "ContractServiceAttributes", list("AttributeDTO", attributes)),
                "ServiceChoicePlansDetails", list("AvailablePlans", plans)));
    }

    private JsonObject serviceChoiceRequest(Req r, Account a) {
        JsonElement body = r.json();
        if (!serviceChoiceEligible(a)) throw Fail.apigee(400, -1, "This account can't enroll in Service Choice");
        String plan = text(body, "ServiceChoiceEmail", "ServiceChoicePlan");
        boolean knownPlan = false;
        for (String[] p : PLANS) knownPlan |= plan.toLowerCase(Locale.US).contains(p[0].toLowerCase(Locale.US));
        if (!knownPlan) throw Fail.apigee(400, -1, "Unknown plan " + plan);
        // the customer picks how to be contacted: only that contact has to be filled
        String contactBy = text(body, "ServiceChoiceEmail", "ContactBy");
        String mail = String.valueOf(Json.str(body, "ServiceChoiceEmail", "Email"));
        String phone = String.valueOf(Json.str(body, "ServiceChoiceEmail", "HomePhone"));
        if (contactBy.equalsIgnoreCase("Email") && !email(mail)) throw Fail.apigee(400, -1, "Email is not an e-mail address");
        if (!contactBy.equalsIgnoreCase("Email") && digits(phone).length() != 10) {
            throw Fail.apigee(400, -1, "HomePhone is not a phone number");
        }
        text(body, "ServiceChoiceEmail", "Name");
        if (!digits(text(body, "ServiceChoiceEmail", "AccountNumber")).equals(digits(a.number()))) {
            throw Fail.apigee(400, -1, "AccountNumber is not this account");
        }
        JsonElement addOns = Json.at(body, "ServiceChoiceEmail", "Addons");
        if (addOns != null) {
            for (JsonElement add : addOns.getAsJsonArray()) {
                String name = text(add, "Name");
                boolean known = false;
                for (String[] x : ADD_ONS) known |= x[0].equals(name) || x[1].equalsIgnoreCase(name);
                if (!known) throw Fail.apigee(400, -1, "Unknown add-on " + name);
            }
        }
        s.outbox.add(new Store.Message("service-choice", contactBy.equalsIgnoreCase("Email") ? mail : phone, body));
        return Backend.ok();
    }

    // ------------------------------------------------------------------ bills

    private JsonObject bill(Account a, Bill b) {
        List<JsonObject> offerings = new ArrayList<>();
        int days = (int) (b.to.toEpochDay() - b.from.toEpochDay()) + 1;
        if (b.electricCharges != null) offerings.add(offering("Electric", b.electricCharges, b.kwh / (double) days, b.electricItems));
        if (b.gasCharges != null) offerings.add(offering("Gas", b.gasCharges, b.therms / days, b.gasItems));
        return Json.o("CtrBillId", b.id, "TotalBill", b.total, "BillDate", b.date, "MinSvcBillDt", b.from,
                "MaxSvcBillDt", b.to, "BillDueDate", b.due, "BillImageIdentifier", b.imageId,
                "NaturalGasUsed", b.therms, "ElectricUsed", b.kwh, "NaturalGasCharges", b.gasCharges,
                "ElectricCharges", b.electricCharges, "AverageDailyTemperature", b.temperature,
                "OtherCharges", b.other, "PreviousBalanceAmt", b.previous,
                "BudgetDetails", b.budgetBilled == null ? null : Json.o("ActualAmountUsed", Json.cents(b.commodity()),
                        "BudgetAmountBilled", b.budgetBilled, "Difference", Json.cents(b.commodity() - b.budgetBilled),
                        "BudgetPlanBalance", b.budgetBalance, "IsBudgetSettlementMonth",
                        a.budget != null && b.date.equals(a.budget.start.plusMonths(12)) ? "Y" : "N"),
                "ServiceOfferings", list("ServiceOfferingDto", offerings));
    }

    private static JsonObject offering(String type, double total, double perDay, Map<String, Double> items) {
        List<JsonObject> costs = new ArrayList<>();
        items.forEach((header, amount) -> costs.add(Json.o("CostHeader", header, "Charges", amount)));
        return Json.o("ServiceType", type, "TotalEnergyCharges", total, "AvgUsageDay", Json.cents(perDay),
                "Costs", list("ServiceOfferingCostDto", costs));
    }

    private JsonObject bills(Req r, Account a) {
        LocalDate from = date("FromDate", need(r, "FromDate")), to = date("ToDate", need(r, "ToDate"));
        if (to.isBefore(from)) throw Fail.apigee(400, -1, "ToDate is before FromDate");
        List<JsonObject> bills = a.bills.stream().filter(b -> !b.date.isBefore(from) && !b.date.isAfter(to))
                .map(b -> bill(a, b)).collect(Collectors.toList());
        Pref usage = a.prefs.get("10001");
        return Json.o("BillHistory", Json.o("Threshold", usage.inputValue.doubleValue(),
                "Bills", list("ContractBillDetailsDto", bills)));
    }

    private JsonObject billPdf(Account a, String imageId) {
        Bill b = a.bills.stream().filter(x -> x.imageId.equals(imageId)).findFirst()
                .orElseThrow(() -> Fail.apigee(404, -1, "No bill image " + imageId));
        List<String> lines = new ArrayList<>(List.of("Bill for account " + a.number(), a.customer.name,
                a.premise.display(), "Bill date " + b.date + "    Due " + b.due,
                "Service " + b.from + " to " + b.to));
        b.electricItems.forEach((k, v) -> lines.add("Electric - " + k + ": $" + String.format(Locale.US, "%.2f", v)));
        b.gasItems.forEach((k, v) -> lines.add("Gas - " + k + ": $" + String.format(Locale.US, "%.2f", v)));
        lines.add("Other charges: $" + String.format(Locale.US, "%.2f", b.other));
        lines.add("Previous balance: $" + String.format(Locale.US, "%.2f", b.previous));
        lines.add("Total: $" + String.format(Locale.US, "%.2f", b.total));
        return Json.o("BillImage", Json.o("BillImageContent", Base64.getEncoder().encodeToString(pdf(lines))));
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 740 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") ' ");
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ payment methods

    private static JsonObject bankJson(Bank b, boolean masked) {
        return Json.o("CustomerBankAccountId", b.id, "BankAccountName", b.name, "BankAccountNumber", masked ? b.masked() : b.number,
                "BankAccountType", b.type, "BankName", b.bankName(), "RoutingNumber", b.routing);
    }

    private JsonObject bankAccounts(Req r, Profile p) {
        boolean masked = flag(r, "IsBankAccountNumberMasked", true);
        boolean canAdd = p.banks.size() < 5;
        return Json.o("GetACHPaymentAccountsResponse", Json.o("GetACHPaymentAccountsResult", Json.o(
                "BankAccounts", list("CustomerBankAccountDto", p.banks.stream().map(b -> bankJson(b, masked)).collect(Collectors.toList())),
                "CanAddPmtAcctFl", canAdd,
                "AddPmtAcctIneligibilityReasons", canAdd ? null : list("CustomFriendlyMessageDTO",
                        List.of(Json.o("MessageCd", 1, "MessageText", "You can keep up to 5 bank accounts."))))));
    }

    static boolean routingNumber(String n) {
        if (!n.matches("[0-9]{9}")) return false;
        int[] d = n.chars().map(c -> c - '0').toArray();
        return (3 * (d[0] + d[3] + d[6]) + 7 * (d[1] + d[4] + d[7]) + d[2] + d[5] + d[8]) % 10 == 0;
    }

    private static Fail addBankFailure(int code, String message) {
        return new Fail(400, Json.o("ResultCode", code, "ResultMessage", message, "ValidationFailureReasons",
                list("CustomFriendlyMessageDTO", List.of(Json.o("MessageCd", code, "MessageText", message)))));
    }

    private JsonObject addBankAccount(Req r, Profile p) {
        if (p.failedBankAccounts >= 3) throw addBankFailure(21017, "Too many attempts to add a bank account. Try again tomorrow.");
        String name = need(r, "BankAccountName");
        String type = need(r, "BankAccountType");
        if (!type.equals("CK") && !type.equals("SV")) throw Fail.apigee(400, -1, "BankAccountType must be CK or SV");
        JsonElement body = r.json();
        String number = text(body, "BankAccountNumber"), routing = text(body, "RoutingNumber");
        if (!routingNumber(routing)) {
            p.failedBankAccounts++;
            throw Fail.apigee(400, 2120, "The routing number is not valid");
        }
        if (!number.matches("[0-9]{4,17}")) {
            p.failedBankAccounts++;
            throw addBankFailure(21016, "The account number must be 4 to 17 digits.");
        }
        if (p.banks.stream().anyMatch(b -> b.number.equals(number) && b.routing.equals(routing))) {
            throw Fail.apigee(400, 463, "This bank account is already saved");
        }
        if (p.banks.size() >= 5) throw addBankFailure(21016, "You can keep up to 5 bank accounts.");
        Bank b = new Bank(s.newId("BA"), name.length() > 30 ? name.substring(0, 30) : name, type, number, routing);
        p.banks.add(b);
        return bankJson(b, true);
    }

    private JsonObject deleteBankAccount(Profile p, String id) {
        Bank b = p.bank(id);
        if (b == null) throw Fail.apigee(404, -1, "No bank account " + id);
        for (Account a : p.accounts()) {
            if (id.equals(a.autopayBankId)) throw Fail.apigee(400, -1, "This bank account pays " + a.number() + " automatically");
            if (a.payments.stream().anyMatch(x -> x.status.equals("Scheduled") && id.equals(x.methodId))) {
                throw Fail.apigee(400, -1, "A scheduled payment uses this bank account");
            }
        }
        p.banks.remove(b);
        return Backend.ok();
    }

    private JsonObject cardJson(Card c) {
        return Json.o("id", c.id, "object", "card", "metadata", Json.o("nickname", c.nickname), "name", c.holder,
                "last4", c.last4, "brand", c.brand, "exp_month", c.expMonth, "exp_year", c.expYear,
                "address_zip", c.zip, "country", c.country, "status", c.expired(s.today) ? "canceled" : "active");
    }

    private JsonObject cards(Profile p) {
        return Json.o("id", "cus_" + p.id, "object", "customer", "default_source", p.defaultCardId,
                "sources", Json.o("object", "list", "data", Json.a(p.cards.stream().map(this::cardJson).collect(Collectors.toList())),
                        "has_more", false, "total_count", p.cards.size()));
    }

    /** Stripe's test tokens, and the tokens the Stripe route issued (each used once). */
    private Card cardFromToken(String token) {
        int year = s.today.getYear() + 3;
        String[] known;
        switch (token) {
            case "tok_visa": known = new String[]{"Visa", "4242", null}; break;
            case "tok_visa_debit": known = new String[]{"Visa", "5556", null}; break;
            case "tok_mastercard": known = new String[]{"MasterCard", "4444", null}; break;
            case "tok_discover": known = new String[]{"Discover", "1117", null}; break;
            case "tok_amex": known = new String[]{"American Express", "8431", null}; break;
            case "tok_chargeDeclined": known = new String[]{"Visa", "0002", "generic_decline"}; break;
            case "tok_chargeDeclinedInsufficientFunds": known = new String[]{"Visa", "9995", "insufficient_funds"}; break;
            default: known = null;
        }
        if (known != null) {
            Card c = new Card(s.newId("card_"), known[0], known[1], 12, year, "US");
            c.declineCode = known[2];
            return c;
        }
        Card c = s.tokens.remove(token);
        if (c == null) throw Backend.Fail.stripe(400, "invalid_request_error", "resource_missing", null, "No such token: " + token);
        return c;
    }

    /** The card network by the number's leading digits (IIN ranges), or null for one Stripe doesn't know. */
    private static String brand(String number) {
        int two = Integer.parseInt(number.substring(0, 2)), four = Integer.parseInt(number.substring(0, 4));
        if (number.startsWith("4")) return "Visa";
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return "MasterCard";
        if (two == 34 || two == 37) return "American Express";
        if (number.startsWith("6011") || two == 65 || (four >= 6440 && four <= 6499)) return "Discover";
        if (two == 35) return "JCB";
        if (two == 36 || two == 38 || (four >= 3000 && four <= 3059)) return "Diners Club";
        if (two == 62) return "UnionPay";
        return null;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** POST v1/tokens: checks the card as Stripe does and keeps it under a new single-use token id. */
    private JsonObject cardToken(Req r) {
        // Only a bearer that starts with pk_ passes, so a secret key gets a 401 here; Stripe's own
        // v1/tokens also accepts secret keys.
        if (r.bearer == null || !r.bearer.startsWith("pk_")) {
            throw new Fail(401, Json.o("error", Json.o("type", "invalid_request_error", "message", "Invalid API Key provided")));
        }
        Map<String, String> form = r.form();
        String number = form.getOrDefault("card[number]", "").replaceAll("[ -]", "");
        if (!number.matches("[0-9]{13,19}") || !luhn(number) || brand(number) == null) {
            throw Fail.stripe(402, "card_error", "incorrect_number", null, "Your card number is incorrect.");
        }
        int month, year;
        try {
            month = Integer.parseInt(form.getOrDefault("card[exp_month]", ""));
            year = Integer.parseInt(form.getOrDefault("card[exp_year]", ""));
        } catch (NumberFormatException e) {
            throw Fail.stripe(402, "card_error", "invalid_expiry_month", null, "Your card's expiration date is incomplete.");
        }
        if (month < 1 || month > 12) throw Fail.stripe(402, "card_error", "invalid_expiry_month", null, "Your card's expiration month is invalid.");
        if (year < 100) year += 2000;
        String cvc = form.getOrDefault("card[cvc]", "");
        if (!cvc.isEmpty() && !cvc.matches("[0-9]{3,4}")) throw Fail.stripe(402, "card_error", "invalid_cvc", null, "Your card's security code is invalid.");
        // The card's country is taken from card[address_country], or US when that field is absent.
        // On Stripe, card.country is the issuing country worked out from the card number and does
        // not follow the billing address.
        Card c = new Card(s.newId("card_"), brand(number), number.substring(number.length() - 4), month, year,
                form.getOrDefault("card[address_country]", "US"));
        if (c.expired(s.today)) throw Fail.stripe(402, "card_error", "invalid_expiry_year", null, "Your card's expiration year is invalid.");
        c.holder = form.get("card[name]");
        c.zip = form.get("card[address_zip]");
        String id = s.newId("tok_");
        s.tokens.put(id, c);
        return Json.o("id", id, "object", "token", "card", cardJson(c), "created", s.now.atZone(java.time.ZoneId.systemDefault()).toEpochSecond(),
                "livemode", false, "type", "card", "used", false);
    }

    private JsonObject addCard(Req r, Profile p) {
        Card c = cardFromToken(need(r, "source"));
        String nickname = r.query.getOrDefault("nickname", "").trim();
        if (nickname.length() > 30) throw Fail.apigee(400, -1, "A nickname has at most 30 characters");
        if (!CARD_BRANDS.contains(c.brand)) throw Fail.apigee(400, 10406, c.brand + " cards are not accepted");
        if (!c.country.equals("US")) throw Fail.apigee(400, 10407, "Cards issued outside the US are not accepted");
        if (c.expired(s.today)) throw Fail.stripe(402, "card_error", "expired_card", null, "Your card has expired.");
        c.nickname = nickname.isEmpty() ? c.brand : nickname;
        p.cards.add(c);
        if (p.defaultCardId == null) p.defaultCardId = c.id;
        return cardJson(c);
    }

    private JsonObject deleteCard(Profile p, String id) {
        Card c = p.card(id);
        if (c == null) throw Fail.stripe(404, "invalid_request_error", "resource_missing", null, "No such card: " + id);
        p.cards.remove(c);
        if (id.equals(p.defaultCardId)) {
            p.defaultCardId = p.cards.stream().filter(x -> !x.expired(s.today)).map(x -> x.id).findFirst().orElse(null);
        }
        return Json.o("id", id, "deleted", true);
    }

    // ------------------------------------------------------------------ payments

    private JsonObject payments(Req r, Account a) {
        LocalDate from = date("FromDate", need(r, "FromDate")), to = date("ToDate", need(r, "ToDate"));
        boolean scheduled = flag(r, "IsIncludeScheduledPayments", false);
        List<JsonObject> list = a.payments.stream()
                .filter(p -> !p.status.equals("Cancelled"))
                .filter(p -> p.status.equals("Scheduled") ? scheduled : !p.date.isBefore(from) && !p.date.isAfter(to))
                .sorted(Comparator.comparing((Payment p) -> p.date).reversed())
                .map(p -> Json.o("ScheduledACHPaymentId", p.ach ? p.id : null, "CreateDate", p.created,
                        "TransactionDate", p.date, "TransactionAmount", -p.amount, "TransactionStatus", p.status,
                        "TransactionType", "Payment", "TransactionSubType", p.automatic ? "Automatic Payment" : null))
                .collect(Collectors.toList());
        return Json.o("PaymentHistory", Json.o("Payments", list("PaymentTransactionDto", list)));
    }

    /** A payment made today lowers the balance now; a later one waits, scheduled, and can be cancelled. */
    private Payment record(Account a, double amount, LocalDate date, boolean ach, String methodId) {
        boolean now = !date.isAfter(s.today);
        Payment p = new Payment(s.newId(ach ? "SP" : "CP"), s.today, date, Json.cents(amount), now ? "Pending" : "Scheduled",
                false, ach, methodId);
        a.payments.add(p);
        if (now) {
            a.balance = Json.cents(a.balance - amount);
            a.pastDue = Math.max(0, Json.cents(a.pastDue - amount));
            if (a.pastDue == 0) a.pastDueDays = 0;
            if (a.arrangement != null) {
                a.arrangement.paid = Json.cents(a.arrangement.paid + amount);
                double covered = 0;
                for (Installment x : a.arrangement.installments) {
                    covered = Json.cents(covered + x.amount);
                    if (covered <= a.arrangement.paid + 0.005) x.status = "K";
                }
            }
        }
        return p;
    }

    private JsonObject payByBank(Req r, Account a, Profile p) {
        if (a.cashOnly) throw Fail.apigee(400, 21004, "This account accepts cash payments only");
        if (!"MA".equals(r.query.get("Source"))) throw Fail.apigee(400, -1, "Source must be MA");
        Bank b = p.bank(need(r, "CustomerBankAccountId"));
        if (b == null) throw Fail.apigee(400, 13804, "No such bank account on this profile");
        JsonElement body = r.json();
        String number = text(body, "BankAccountNumber"), routing = text(body, "RoutingNumber");
        if (!routing.equals(b.routing)) throw Fail.apigee(400, 2120, "The routing number doesn't match the bank account");
        if (!number.equals(b.masked()) && !number.equals(b.number)) throw Fail.apigee(400, -1, "The account number doesn't match the bank account");
        if (!b.type.equals(need(r, "BankAccountType"))) throw Fail.apigee(400, -1, "BankAccountType doesn't match the bank account");
        double amount = money("PaymentAmount", need(r, "PaymentAmount"));
        if (amount > ACH_LIMIT) throw Fail.apigee(400, -1, "Bank payments are limited to $" + ACH_LIMIT);
        LocalDate date = date("SendOnDate", need(r, "SendOnDate"));
        if (date.isBefore(s.today) || date.isAfter(s.today.plusDays(90))) throw Fail.apigee(400, -1, "A payment date is today or within 90 days");
        Payment paid = record(a, amount, date, true, b.id);
        return Json.o("ScheduleACHPaymentResponse", Json.o("ScheduleACHPaymentResult", Json.o("ResultCode", 0, "ScheduledACHPaymentId", paid.id)));
    }

    private JsonObject payByCard(Req r, Account a, Profile p) {
        if (!"usd".equals(r.query.get("currency"))) throw Fail.stripe(400, "invalid_request_error", "invalid_currency", null, "currency must be usd");
        long cents;
        try {
            cents = Long.parseLong(need(r, "amount"));
        } catch (NumberFormatException e) {
            throw Fail.stripe(400, "invalid_request_error", "parameter_invalid_integer", null, "amount must be a whole number of cents");
        }
        if (cents < 50) throw Fail.stripe(400, "invalid_request_error", "amount_too_small", null, "Amount must be at least $0.50");
        if (cents > CARD_LIMIT * 100) throw Fail.stripe(400, "invalid_request_error", "amount_too_large", null, "Card payments are limited to $" + CARD_LIMIT);
        flag(r, "oneTimePayment", true);
        String source = need(r, "source");
        Card card = p.card(source);
        if (card == null && source.startsWith("tok_")) card = cardFromToken(source);
        if (card == null) throw Fail.stripe(400, "invalid_request_error", "resource_missing", null, "No such source: " + source);
        if (!CARD_BRANDS.contains(card.brand)) throw Fail.apigee(400, 10406, card.brand + " cards are not accepted");
        if (!card.country.equals("US")) throw Fail.apigee(400, 10407, "Cards issued outside the US are not accepted");
        if (card.expired(s.today)) throw Fail.stripe(402, "card_error", "expired_card", null, "Your card has expired.");
        if (card.declineCode != null) throw Fail.stripe(402, "card_error", "card_declined", card.declineCode, "Your card was declined.");
        double amount = cents / 100.0;
        card.chargedCents += cents + Math.round(CONVENIENCE_FEE * 100);
        Payment paid = record(a, amount, s.today, false, p.cards.contains(card) ? card.id : null);
        return Json.o("ExternalReferenceId", "ch_" + paid.id, "PaymentAmount", String.format(Locale.US, "%1.2f", amount),
                "PaymentDateTime", Json.v(s.now).getAsString(), "AccountNumber", a.number(), "PaymentMethod", card.brand,
                "ScheduledACHPaymentId", "");
    }

    private JsonObject cancelPayment(Account a, String id) {
        Payment p = a.payment(id);
        if (p == null || !p.ach) throw Fail.apigee(404, -1, "No scheduled payment " + id);
        if (!p.status.equals("Scheduled")) throw Fail.apigee(400, -1, "Only a scheduled payment can be cancelled");
        p.status = "Cancelled";
        return Backend.ok();
    }

    // ------------------------------------------------------------------ autopay

    private Payment scheduledAutomatic(Account a) {
        return a.payments.stream().filter(p -> p.automatic && p.status.equals("Scheduled")).findFirst().orElse(null);
    }

    private JsonObject autopay(Account a, Profile p) {
        Bank b = a.autopayBankId == null ? null : p.bank(a.autopayBankId);
        boolean enrolled = a.autopayBankId != null;
        List<String> reasons = new ArrayList<>();
        if (!enrolled && a.cashOnly) reasons.add("Cash-only accounts can't use automatic payments.");
        if (!enrolled && p.banks.isEmpty()) reasons.add("Add a bank account to use automatic payments.");
        Payment next = scheduledAutomatic(a);
        Bill last = a.lastBill();
        return Json.o("GetAutoPayDetailsResponse", Json.o("GetAutoPayDetailsResult", Json.o(
                "IsEnrolled", enrolled,
                "CanEnroll", !enrolled && reasons.isEmpty(),
                "CanUpdate", enrolled,
                "BankAccountNumberMasked", b == null ? null : b.masked(),
                "BankRoutingNumberMasked", b == null ? null : "*****" + b.routing.substring(5),
                "BankAccountType", b == null ? null : b.type,
                "NextBillDate", last == null ? null : last.date.plusMonths(1),
                "AutomaticPaymentsSinceLastBillIssued", next == null ? null
                        : Json.o("AutoPaymentDTO", Json.o("AutomaticPaymentBankDraftDate", next.date)),
                "IneligibilityReasons", reasons.isEmpty() ? null : messages(reasons.toArray(new String[0])))));
    }

    private JsonObject enrollAutopay(Req r, Account a, Profile p) {
        if (a.autopayBankId != null) throw Fail.apigee(400, -1, "Already on automatic payments");
        if (a.cashOnly) throw Fail.apigee(400, 21004, "This account accepts cash payments only");
        flag(r, "IsAddPaymentAccount", false);
        String bankId = text(r.json(), "EnrollAutoPayDTO", "PaymentAccountId");
        if (p.bank(bankId) == null) throw Fail.apigee(400, 13804, "No such bank account on this profile");
        a.autopayBankId = bankId;
        s.scheduleAutopay(a);
        return Backend.ok();
    }

    private JsonObject cancelAutopay(Req r, Account a) {
        boolean cancelPending = flag(r, "CancelPendingPayment", false);
        if (r.query.get("CancelPendingPayment") == null) throw Fail.apigee(400, -1, "CancelPendingPayment is required");
        if (a.autopayBankId == null) throw Fail.apigee(400, -1, "Not on automatic payments");
        a.autopayBankId = null;
        Payment next = scheduledAutomatic(a);
        if (cancelPending && next != null) next.status = "Cancelled";
        return Backend.ok();
    }

    private JsonObject cancelAutomaticPayment(Account a) {
        Payment next = scheduledAutomatic(a);
        if (next == null) throw Fail.apigee(400, -1, "There is no scheduled automatic payment");
        next.status = "Cancelled";
        return Backend.ok();
    }

    private JsonObject changeAutopayBank(Req r, Account a, Profile p) {
        if (a.autopayBankId == null) throw Fail.apigee(400, -1, "Not on automatic payments");
        String bankId = text(r.json(), "UpdateAutoPayACHDetailsDTO", "PaymentAccountId");
        if (p.bank(bankId) == null) throw Fail.apigee(400, 13804, "No such bank account on this profile");
        a.autopayBankId = bankId;
        return Backend.ok();
    }

    // ------------------------------------------------------------------ budget billing

    /** The monthly budget: the average of the last twelve bills' energy charges, rounded up to a dollar. */
    private static double budgetAmount(Account a) {
        List<Bill> bills = a.bills.subList(Math.max(0, a.bills.size() - 12), a.bills.size());
        return Math.ceil(bills.stream().mapToDouble(Bill::commodity).sum() / bills.size());
    }

    private static String budgetIneligibility(Account a) {
        if (a.budget != null) return "You're already on budget billing.";
        if (a.pastDue > 0) return "Pay your past-due balance to enroll in budget billing.";
        if (a.bills.size() < 12) return "Budget billing needs twelve months of bills.";
        return null;
    }

    private JsonObject budgetBilling(Account a) {
        Budget b = a.budget;
        Bill last = a.lastBill();
        String why = budgetIneligibility(a);
        long month = b == null ? 0 : a.bills.stream().filter(x -> !x.date.isBefore(b.start)).count();
        return Json.o("GetBudgetBillingDetailsResponse", Json.o("GetBudgetBillingDetailsResult", Json.o(
                "BudgetMonth", (int) month,
                "BudgetSettlementDate", b == null ? null : b.start.plusMonths(12),
                "CanCancel", b != null,
                "CanEnroll", why == null,
                "CurrentBudgetAmount", b == null ? 0.0 : b.amount,
                "EnrollBudgetAmount", budgetAmount(a),
                "IsEnrolled", b != null,
                "NextBillDate", last == null ? null : last.date.plusMonths(1),
                "SettlementAmount", b == null || last.budgetBalance == null ? 0.0 : last.budgetBalance,
                "BudgetEnrollmentTermList", messages("Your monthly bill will be the same amount each month.",
                        "We review the amount during the year and may change it.",
                        "Once a year the difference between the budget and your actual charges is settled."),
                "BudgetRemovalTermList", messages("Any difference between your budget payments and your actual charges is added to your next bill."),
                "EnrollmentIneligibilityReason", why == null || b != null ? null : messages(why),
                "CancellationIneligibilityReason", b == null ? messages("You're not on budget billing.") : null)));
    }

    private JsonObject enrollBudget(Req r, Account a) {
        String why = budgetIneligibility(a);
        if (why != null) throw Fail.apigee(400, -1, why);
        double expected = money("ExpectedBudgetAmount", need(r, "ExpectedBudgetAmount"));
        if (Math.abs(expected - budgetAmount(a)) > 0.005) throw Fail.apigee(400, -1, "The budget amount is " + budgetAmount(a));
        a.budget = new Budget();
        a.budget.amount = expected;
        a.budget.start = a.lastBill().date.plusMonths(1);
        return Backend.ok();
    }

    private JsonObject cancelBudget(Account a) {
        if (a.budget == null) throw Fail.apigee(400, -1, "Not on budget billing");
        Bill last = a.lastBill();
        if (last.budgetBalance != null) a.balance = Json.cents(a.balance + last.budgetBalance);
        a.budget = null;
        return Backend.ok();
    }

    // ------------------------------------------------------------------ payment arrangement

    private static final int MAX_INSTALLMENTS = 12, DEFAULT_INSTALLMENTS = 6;

    private static double minimumDown(Account a) {
        return Json.cents(Math.max(a.balance * 0.25, Math.min(a.balance, 25)));
    }

    private LocalDate downPaymentDue() {
        return s.today.plusDays(7);
    }

    /** Installment amounts for what remains after the down payment: n equal parts, the last one evening out. */
    private static List<Double> split(double remaining, int n) {
        List<Double> parts = new ArrayList<>();
        double each = Math.ceil(remaining / n * 100) / 100;
        for (int i = 0; i < n - 1; i++) parts.add(each);
        parts.add(Json.cents(remaining - each * (n - 1)));
        return parts;
    }

    private JsonObject arrangement(Account a) {
        Arrangement pa = a.arrangement;
        boolean eligible = pa == null && a.pastDue > 0 && a.balance > 0;
        double down = minimumDown(a), remaining = Json.cents(a.balance - down);
        boolean winter = s.today.getMonthValue() >= 11 || s.today.getMonthValue() <= 4;
        List<JsonObject> options = new ArrayList<>();
        for (int n : new int[]{3, DEFAULT_INSTALLMENTS, MAX_INSTALLMENTS}) {
            options.add(Json.o("NoOfInstallments", n, "InstallmentAmount", split(remaining, n).get(0), "IsBestOffer", n == MAX_INSTALLMENTS));
        }
        JsonObject recent = null;
        if (pa != null) {
            List<JsonObject> installments = new ArrayList<>();
            for (int i = 0; i < pa.installments.size(); i++) {
                Installment x = pa.installments.get(i);
                installments.add(Json.o("IsDownPayment", x.down, "InstallmentAmt", x.amount, "InstallmentBillDate", x.due.minusDays(21),
                        "InstallmentDelqDate", x.due.plusDays(1), "InstallmentDueDate", x.due, "InstallmentSeqNum", i + 1,
                        "InstallmentStatusCd", x.status.equals("K") ? "K" : pa.status()));
            }
            double outstanding = pa.installments.stream().filter(x -> !x.status.equals("K")).mapToDouble(x -> x.amount).sum();
            recent = Json.o("IsEligibleForReinstatement", false, "PayArrangementBeginDs", pa.begin, "PayArrangementEndDs", pa.end,
                    "PayArrangementStatus", pa.status(), "PastDueBalance", Json.cents(pa.installments.stream().mapToDouble(x -> x.amount).sum()),
                    "OutstandingBalance", Json.cents(outstanding),
                    "RemainingInstallmentCount", (int) pa.installments.stream().filter(x -> !x.down && !x.status.equals("K")).count(),
                    "IsFixedPayAgreement", false, "PayArrangementInstallments", list("InstallmentDTO", installments));
        }
        String why = pa != null ? "You're already on a payment arrangement." : a.pastDue <= 0 ? "Your account has no past-due balance." : null;
        return Json.o("GetPayArrangementDetailsResponse", Json.o("GetPayArrangementDetailsResult", Json.o(
                "IsEligibleForPayArrangement", eligible,
                "WinterProtectionPlanMessageEnabled", winter,
                "ColdWeatherRuleMessageEnabled", winter,
                "IsCustomTermsEnabled", true,
                "IsOnPaymentArrangement", pa != null,
                "MaxNoOfInstallments", MAX_INSTALLMENTS,
                "MinimumDownPaymentAmount", down,
                "DefaultNumberInstallments", DEFAULT_INSTALLMENTS,
                "CurrentAmountDue", Json.cents(a.balance),
                "DownPaymentDueDate", pa == null ? downPaymentDue() : pa.installments.get(0).due,
                "HasMPO", false,
                "MPOAmount", 0.0,
                "MPODueDate", "",
                "MaxInstallmentAmount", remaining,
                "DefaultInstallmentAmount", split(remaining, DEFAULT_INSTALLMENTS).get(0),
                "DefaultNoOfInstallments", (double) DEFAULT_INSTALLMENTS,
                "PaidAmount", pa == null ? 0.0 : Json.cents(pa.installments.stream().filter(x -> x.status.equals("K")).mapToDouble(x -> x.amount).sum()),
                "RecentPayArrangementInfo", recent,
                "IneligibilityReason", why == null ? null : messages(why),
                "AppealTermList", list("AppealTermsDTO", List.of(
                        Json.o("AppealTerm", "Pay each installment by its due date together with your current charges."),
                        Json.o("AppealTerm", "A missed installment ends the arrangement and the full balance becomes due."))),
                "PayArrangementOptions", list("PayArrangementOptionsDTO", options))));
    }

    private void checkArrangementEligible(Account a) {
        if (a.arrangement != null) throw Fail.apigee(400, -1, "You're already on a payment arrangement.");
        if (a.pastDue <= 0 || a.balance <= 0) throw Fail.apigee(400, -1, "Your account has no past-due balance.");
    }

    private JsonObject calculate(Req r, Account a) {
        checkArrangementEligible(a);
        flag(r, "IsBetterOffer", false);
        double down = money("DownPaymentAmount", need(r, "DownPaymentAmount"));
        if (down < minimumDown(a) - 0.005) throw Fail.apigee(400, -1, "The down payment is at least " + minimumDown(a));
        if (down >= a.balance) throw Fail.apigee(400, -1, "The down payment must be less than the balance");
        double remaining = Json.cents(a.balance - down);
        List<Double> parts;
        if (r.query.get("MonthsToPay") != null) {
            int n;
            try {
                n = Integer.parseInt(r.query.get("MonthsToPay"));
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n < 1 || n > MAX_INSTALLMENTS) throw Fail.apigee(400, -1, "MonthsToPay is 1 to " + MAX_INSTALLMENTS);
            parts = split(remaining, n);
        } else {
            double each = money("ProposedInstallmentAmount", need(r, "ProposedInstallmentAmount"));
            int n = (int) Math.ceil(Json.cents(remaining / each) - 1e-9);
            if (n > MAX_INSTALLMENTS) throw Fail.apigee(400, -1, "Installments of " + each + " would take more than " + MAX_INSTALLMENTS + " months");
            parts = new ArrayList<>();
            for (int i = 0; i < n - 1; i++) parts.add(each);
            parts.add(Json.cents(remaining - each * (n - 1)));
        }
        LocalDate due = downPaymentDue();
        List<JsonObject> schedule = new ArrayList<>();
        schedule.add(Json.o("InstallmentPaymentAmount", down, "InstallmentPaymentDueDate", due, "IsDownPayment", true));
        for (int i = 0; i < parts.size(); i++) {
            schedule.add(Json.o("InstallmentPaymentAmount", parts.get(i), "InstallmentPaymentDueDate", due.plusMonths(i + 1), "IsDownPayment", false));
        }
        return Json.o("CalculatePayArrangementResponse", Json.o("CalculatePayArrangementResult", Json.o(
                "_paymentSchedules", list("PaymentScheduleDto", schedule),
                "ContractBalance", Json.cents(a.balance), "DueDate", due, "MonthsToPay", parts.size(),
                "RemainingBalance", remaining)));
    }

    private JsonObject enrollArrangement(Req r, Account a) {
        checkArrangementEligible(a);
        JsonArray items = array(r.json(), "EnrollPayArrangementDTO", "PaymentInstallments");
        List<Installment> installments = new ArrayList<>();
        double sum = 0;
        LocalDate previous = s.today.minusDays(1);
        for (int i = 0; i < items.size(); i++) {
            JsonElement x = items.get(i);
            String amount = Json.str(x, "PaymentAmount") != null ? Json.str(x, "PaymentAmount") : Json.str(x, "InstallmentPaymentAmount");
            String due = Json.str(x, "InstallmentDueDate") != null ? Json.str(x, "InstallmentDueDate") : Json.str(x, "InstallmentPaymentDueDate");
            Installment inst = new Installment(money("PaymentAmount", amount), date("InstallmentDueDate", due), "true".equals(Json.str(x, "IsDownPayment")));
            if (inst.down != (i == 0)) throw Fail.apigee(400, -1, "The first installment, and only it, is the down payment");
            if (!inst.due.isAfter(previous)) throw Fail.apigee(400, -1, "Installment due dates must be in the future and in order");
            previous = inst.due;
            sum += inst.amount;
            installments.add(inst);
        }
        if (installments.size() < 2 || installments.size() - 1 > MAX_INSTALLMENTS) throw Fail.apigee(400, -1, "A plan has a down payment and 1 to " + MAX_INSTALLMENTS + " installments");
        if (installments.get(0).amount < minimumDown(a) - 0.005) throw Fail.apigee(400, -1, "The down payment is at least " + minimumDown(a));
        if (Math.abs(sum - a.balance) > 0.005) throw Fail.apigee(400, -1, "The installments must add up to the balance of " + Json.cents(a.balance));
        Arrangement pa = new Arrangement();
        pa.installments.addAll(installments);
        pa.begin = s.today;
        pa.end = previous;
        a.arrangement = pa;
        a.pastDue = 0;
        a.pastDueDays = 0;
        a.shutOffStatus = "No";
        return Backend.ok();
    }

    // ------------------------------------------------------------------ outages

    private JsonObject outage(String premiseId) {
        Premise p = s.premises.get(premiseId);
        if (p == null) throw Fail.apigee(404, -1, "No premise " + premiseId);
        Store.Outage o = p.outage;
        return Json.o("CheckOutageStatusResponse", Json.o("CheckOutageStatusResult", Json.o(
                "OrderExists", p.outageOrder,
                "OutageStatusList", o == null ? null : Json.o("OutageStatusDto", Json.o(
                        "CustomersAffected", o.customersAffected, "OffTime", Json.instant(o.off),
                        "LastUpdated", Json.instant(o.updated), "ERT", Json.instant(o.estimatedRestoration),
                        "IsGlobalERT", false, "WorkStatus", o.status, "WorkStatusLong", o.statusLong,
                        "CauseDescription", o.cause, "RestoreTime", Json.instant(o.restored))))));
    }

    private JsonObject reportOutage(Req r, Profile p) {
        Customer c = s.customer(need(r, "CustomerId"));
        String seq = need(r, "ContractSequenceNumber");
        Account a = c == null || !p.attached.containsKey(c) ? null
                : c.accounts.stream().filter(x -> sameNumber(x.seq, seq)).findFirst().orElse(null);
        if (a == null) throw Fail.apigee(400, 20103, "No such account on this profile");
        if (!a.premise.id.equals(need(r, "PremiseId"))) throw Fail.apigee(400, -1, "PremiseId is not the account's premise");
        if (!a.electric) throw Fail.apigee(400, -1, "Power outages can be reported for electric service only");
        String type = need(r, "OrderType");
        if (!Set.of("POUT", "PART", "BRDM").contains(type)) throw Fail.apigee(400, -1, "Unknown OrderType " + type);
        String phoneNumber = need(r, "ContactPhoneNumber");
        phone("ContactPhoneNumber", phoneNumber);
        boolean callback = flag(r, "CallbackFlag", false);
        if (callback) phone("CallbackPhoneNumber", need(r, "CallbackPhoneNumber"));
        flag(r, "IsHeardExplosion", false);
        flag(r, "IsCheckedFuses", false);
        List<String> trouble = new ArrayList<>();
        for (String k : new String[]{"TroubleType1", "TroubleType2", "TroubleType3"}) {
            if (r.query.get(k) != null && !r.query.get(k).isBlank()) trouble.add(r.query.get(k));
        }
        s.outageReports.add(new Store.OutageReport(a.premise, type, digits(phoneNumber), trouble, callback));
        a.premise.outageOrder = true;
        if (a.premise.outage != null) a.premise.outage.updated = s.now;
        return Json.o("ReportOutageResponse", Json.o("ReportOutageResult", Json.o("OutageOrderId", s.outageReports.size())));
    }

    // ------------------------------------------------------------------ stop, start and move

    private Premise premise(Req r) {
        Premise p = s.premises.get(need(r, "PremiseId"));
        if (p == null) throw Fail.apigee(400, 19603, "We can't find service at that address");
        return p;
    }

    /** A wanted date inside the ordering window, or 19608. */
    private LocalDate wantedDate(String name, String value) {
        LocalDate d = date(name, value);
        if (d.isBefore(s.firstServiceDate()) || d.isAfter(s.lastServiceDate())) {
            throw Fail.apigee(400, 19608, "Choose a date from " + s.firstServiceDate() + " to " + s.lastServiceDate());
        }
        return d;
    }

    private static void orderType(Req r, String expected) {
        if (!expected.equals(r.query.get("ServiceOrderType"))) throw Fail.apigee(400, -1, "ServiceOrderType must be " + expected);
    }

    private Order openOrder(Account a, String type) {
        return s.orders.stream().filter(o -> o.account == a && o.type.equals(type) && o.open()).findFirst().orElse(null);
    }

    /** The open order of the other kind at the premise a new order can be married to (completed together). */
    private Order marryable(Premise p, String type, Customer notThis) {
        return s.orders.stream().filter(o -> o.premise == p && o.type.equals(type) && o.open() && o.date != null
                && o.customer != notThis).findFirst().orElse(null);
    }

    private JsonObject stopEligibility(Account a) {
        Order stop = openOrder(a, "TNOF");
        List<JsonObject> services = new ArrayList<>();
        for (int seq : a.premise.services()) {
            if ((seq == 1 && !a.electric) || (seq == 2 && !a.gas)) continue;
            boolean eligible = a.status.equals("A") && (stop == null || !stop.services.contains(seq));
            services.add(Json.o("PremiseId", Integer.parseInt(a.premise.id), "PremiseServiceSequenceNumber", seq,
                    "StopServiceEligibility", eligible ? "Y" : "N"));
        }
        return Json.o("GetStopServiceEligibilityResponse", Json.o("GetStopServiceEligibilityResult",
                Json.o("PremiseServiceList", list("GetStopServiceEligibilityOutput.PremiseServiceDto", services))));
    }

    private JsonObject marrying(Premise p, List<Integer> services, Order marry, String type) {
        List<JsonObject> fieldOrders = new ArrayList<>();
        for (int seq : services) {
            boolean married = marry != null && marry.services.contains(seq);
            fieldOrders.add(Json.o("CanAutoComplete", p.smartMeter, "IsMarryEligible", married,
                    "MarryScheduledDate", married ? marry.date : null, "MarryScheduledStartDate", married ? marry.date : null,
                    "MarryScheduledEndDate", married ? marry.date : null, "PremiseServiceSequenceNumber", seq));
        }
        return Json.o("GetSOMarryingEligibilityResponse", Json.o("GetSOMarryingEligibilityResult", Json.o(
                "FieldOrderList", list("GetSOMarryingEligibilityOutput.FieldOrderDTO", fieldOrders),
                "MarryServiceOrderNumber", marry == null ? 0 : marry.id,
                "MarryServiceOrderType", marry == null ? type : marry.type)));
    }

    private JsonObject stopMarrying(Req r, Account a) {
        orderType(r, "TNOF");
        List<Integer> services = new ArrayList<>();
        if (a.electric) services.add(1);
        if (a.gas) services.add(2);
        return marrying(a.premise, services, marryable(a.premise, "TNON", a.customer), "TNOF");
    }

    private JsonObject startMarrying(Req r) {
        orderType(r, "TNON");
        Premise p = premise(r);
        return marrying(p, p.services(), marryable(p, "TNOF", null), "TNON");
    }

    private JsonObject canAutocomplete(Req r, Account a) {
        orderType(r, a == null ? "TNON" : "TNOF");
        Premise p = a == null ? premise(r) : a.premise;
        wantedDate("WantedByDate", need(r, "WantedByDate"));
        return Json.o("CanAutoCompleteResponse", Json.o("CanAutoCompleteResult", Json.o("CanAutoComplete", p.smartMeter)));
    }

    private JsonObject serviceDates(Req r, Account a) {
        orderType(r, a == null ? "TNON" : "TNOF");
        Premise p = premise(r);
        if (a != null && p != a.premise) throw Fail.apigee(400, 19603, "That premise is not on this account");
        int seq;
        try {
            seq = Integer.parseInt(need(r, "PremiseServiceSeqNum"));
        } catch (NumberFormatException e) {
            seq = 0;
        }
        if (!p.services().contains(seq)) throw Fail.apigee(400, 19603, "No such service at this premise");
        LocalDate d = r.query.get("WantedDate") == null ? Store.nextWorkingDay(s.firstServiceDate()) : wantedDate("WantedDate", r.query.get("WantedDate"));
        List<JsonObject> slots = new ArrayList<>();
        if (Store.workingDay(d)) {
            if (!s.bookedSlot(p, d, "AM")) slots.add(Json.o("AppointmentTypeCode", "AM", "BeginTime", d.atTime(8, 0), "EndTime", d.atTime(12, 0)));
            if (!s.bookedSlot(p, d, "PM")) slots.add(Json.o("AppointmentTypeCode", "PM", "BeginTime", d.atTime(12, 0), "EndTime", d.atTime(17, 0)));
        }
        if (slots.isEmpty()) throw Fail.apigee(400, 19604, "There are no appointments on " + d);
        return Json.o("GetServiceOrderDatesResponse", Json.o("GetServiceOrderDatesResult", Json.o("ServiceOrderDateList",
                Json.o("GetServiceOrderDatesOutput.ServiceOrderDateDTO", Json.o("AppointmentDate", d,
                        "TimeSlotList", list("GetServiceOrderDatesOutput.ServiceOrderDateDTO.TimeSlotDTO", slots))))));
    }

    private JsonObject orderJson(Order o) {
        List<JsonObject> fieldOrders = new ArrayList<>();
        for (int seq : o.services.isEmpty() ? List.of(1) : o.services) {
            fieldOrders.add(Json.o("AppointmentStartDate", o.autocomplete ? null : o.workStart, "FieldOrderId", o.id * 10 + seq,
                    "IsAutoComplete", o.autocomplete, "IsMarried", false, "PremiseServiceSequenceNumber", seq,
                    "ScheduleRescheduleIndicator", o.indicator, "WorkEndTime", o.workEnd, "WorkStartTime", o.workStart));
        }
        return Json.o("CanBeCancelled", o.canCancel && o.open(), "ContactPhoneNumber", o.phone,
                "FieldOrderList", Json.a(list("GetServiceOrdersOutput.FieldOrderDTO", fieldOrders)),
                "IsRegulatoryOrder", false, "OrderId", o.id, "OrderReason", o.type.equals("TNOF") ? "Customer request" : "Service",
                "OrderStatus", o.open() ? "O" : "C", "OrderStatusDesc", o.open() ? "Open" : "Completed",
                "OrderTypeCode", o.type, "OrderTypeDesc", o.description, "PremiseId", Integer.parseInt(o.premise.id),
                "RemarkText", o.remark);
    }

    private JsonObject serviceOrders(Req r, Account a) {
        String status = need(r, "AccountStatus");
        if (!status.equals("A") && !status.equals("F")) throw Fail.apigee(400, -1, "AccountStatus is A or F");
        boolean regulatoryOnly = flag(r, "IsRegulatoryOnly", false);
        int max;
        try {
            max = Integer.parseInt(r.query.getOrDefault("MaximumNumberOfOrdersToMatch", "20"));
        } catch (NumberFormatException e) {
            throw Fail.apigee(400, -1, "MaximumNumberOfOrdersToMatch is a number");
        }
        List<JsonObject> list = regulatoryOnly ? List.of() : s.orders.stream()
                .filter(o -> o.account == a || (o.account == null && o.customer == a.customer))
                .limit(max).map(this::orderJson).collect(Collectors.toList());
        String mailing = a.mailingAddress == null ? a.premise.display()
                : java.util.Arrays.stream(a.mailingAddress).filter(x -> !x.isBlank()).collect(Collectors.joining(", "));
        return Json.o("GetServiceOrdersResponse", Json.o("GetServiceOrdersResult", Json.o(
                "ServiceOrderList", list("GetServiceOrdersOutput.ServiceOrderDTO", list),
                "FinalBillingAddress", Json.o("Standard", Json.o("DisplayAddressText", mailing)))));
    }

    private JsonObject createStopOrder(Req r, Account a) {
        if (!need(r, "OrderTypeCode").equals("TNOF")) throw Fail.apigee(400, -1, "OrderTypeCode must be TNOF");
        if (!need(r, "AccountType").equals(a.commercial() ? "CR" : "PE")) throw Fail.apigee(400, -1, "AccountType is not this account's");
        if (!need(r, "PremiseId").equals(a.premise.id)) throw Fail.apigee(400, 19603, "PremiseId is not this account's premise");
        String phoneNumber = need(r, "ContactPhoneNumber");
        phone("ContactPhoneNumber", phoneNumber);
        String by = need(r, "RequestedByName");
        LocalDate date = wantedDate("WantedByDate", need(r, "WantedByDate"));
        Order existing = openOrder(a, "TNOF");
        JsonArray services = array(r.json(), "CreateServiceOrderDTO", "AffectedPremiseServiceList");
        if (services.size() == 0) throw Fail.apigee(400, -1, "AffectedPremiseServiceList is empty");
        Order marry = marryable(a.premise, "TNON", a.customer);
        boolean married = marry != null && marry.date.equals(date);
        Order o = new Order(Integer.parseInt(s.newId("")), a, a.customer, a.premise, "TNOF", "Stop service");
        String slot = null;
        for (JsonElement x : services) {
            int seq = integer(x, "PremiseServiceSequenceNumber");
            if (!((seq == 1 && a.electric) || (seq == 2 && a.gas))) throw Fail.apigee(400, 19603, "No service " + seq + " on this account");
            if (existing != null && existing.services.contains(seq)) throw Fail.apigee(400, -1, "A stop order is already open for service " + seq);
            if (!date("AppointmentDate", text(x, "AppointmentDate")).equals(date)) throw Fail.apigee(400, -1, "AppointmentDate differs from WantedByDate");
            String method = text(x, "OrderCompletionMethodCode");
            if (method.equals("AC")) {
                if (!a.premise.smartMeter && !married) throw Fail.apigee(400, -1, "This premise needs an appointment");
                o.autocomplete = true;
            } else if (method.equals("AP")) {
                slot = Json.str(x, "AppointmentTypeCode");
                if (!"AM".equals(slot) && !"PM".equals(slot)) throw Fail.apigee(400, -1, "AppointmentTypeCode is AM or PM");
                if (!Store.workingDay(date) || s.bookedSlot(a.premise, date, slot)) throw Fail.apigee(400, 19604, "There are no appointments then");
            } else {
                throw Fail.apigee(400, -1, "OrderCompletionMethodCode is AC or AP");
            }
            o.services.add(seq);
        }
        o.date = date;
        o.workStart = o.autocomplete ? date.atTime(8, 0) : date.atTime("AM".equals(slot) ? 8 : 12, 0);
        o.workEnd = o.autocomplete ? date.atTime(17, 0) : date.atTime("AM".equals(slot) ? 12 : 17, 0);
        o.phone = digits(phoneNumber);
        o.requestedBy = by;
        o.remark = r.query.get("RemarkText");
        s.orders.add(o);
        return Json.o("CreateServiceOrderResponse", Json.o("CreateServiceOrderResult", Json.o("ServiceOrderId", o.id)));
    }

    private JsonObject mailingAddress(Req r, Account a) {
        need(r, "ChangeReason");
        flag(r, "NewMarketingContactPreference", false);
        JsonElement address = Json.at(r.json(), "UpdateContactInfo", "UpdateContactInfoInputDto", "NewMailingAddress");
        String[] lines = {Json.str(address, "Line1"), Json.str(address, "Line2"), Json.str(address, "Line3")};
        boolean zip = java.util.Arrays.stream(lines).anyMatch(l -> l != null && l.matches(".*\\b[0-9]{5}(-[0-9]{4})?\\s*$"));
        if (lines[0] == null || lines[0].isBlank() || !zip) throw Fail.apigee(400, 12101, "The mailing address is not complete");
        a.mailingAddress = java.util.Arrays.stream(lines).map(l -> l == null ? "" : l.trim()).toArray(String[]::new);
        return Backend.ok();
    }

    private static final DateTimeFormatter[] LOOSE_DATES = {
            DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US), DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US),
            DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)};

    /** The date in a request e-mail's free-text preference ("Monday, Jun 3, 2024 - 8 AM-12 PM", "2024-06-03"). */
    private static LocalDate looseDate(String text) {
        Matcher iso = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}").matcher(text);
        if (iso.find()) return LocalDate.parse(iso.group());
        Matcher m = Pattern.compile("([A-Z][a-z]+ [0-9]{1,2}, [0-9]{4})|([0-9]{1,2}/[0-9]{1,2}/[0-9]{4})").matcher(text);
        while (m.find()) {
            for (DateTimeFormatter f : LOOSE_DATES) {
                try {
                    return LocalDate.parse(m.group(), f);
                } catch (DateTimeParseException ignored) {
                    // try the next pattern
                }
            }
        }
        return null;
    }

    private Order request(Account a, Customer c, Premise p, String type, String description, String datePreference, String remark) {
        Order o = new Order(Integer.parseInt(s.newId("")), a, c, p, type, description);
        o.indicator = "S";
        o.date = looseDate(datePreference);
        if (o.date != null && (o.date.isBefore(s.firstServiceDate()) || o.date.isAfter(s.lastServiceDate()))) {
            throw Fail.apigee(400, 19608, "Choose a date from " + s.firstServiceDate() + " to " + s.lastServiceDate());
        }
        o.services.addAll(p.services());
        o.remark = remark;
        return o;
    }

    private void customerInformation(JsonElement dto) {
        text(dto, "CustomerInformation", "Name");
        String mail = Json.str(dto, "CustomerInformation", "Email");
        if (mail != null && !mail.isBlank() && !email(mail)) throw Fail.apigee(400, -1, "Email is not an e-mail address");
        if ((mail == null || mail.isBlank()) && Json.str(dto, "CustomerInformation", "Phone") == null) {
            throw Fail.apigee(400, -1, "An e-mail address or phone number is required");
        }
    }

    private JsonObject startRequest(Req r) {
        orderType(r, "Start");
        Premise p = premise(r);
        JsonElement dto = Json.at(r.json(), "ServiceOrderRPAEmailDTO");
        text(dto, "TurnOnInformation", "Address");
        String when = text(dto, "TurnOnInformation", "TurnOnDatePreference");
        customerInformation(dto);
        User u = r.bearer == null ? null : s.user(backend.signIn.loginOf(r.bearer, s));
        Customer c = u == null || u.profile == null ? null : u.profile.attached.keySet().stream().findFirst().orElse(null);
        s.orders.add(request(null, c, p, "TNON", "Start service", when, "Start service request"));
        s.outbox.add(new Store.Message("start-request", "service-requests", dto));
        return Backend.ok();
    }

    private JsonObject moveRequest(Req r, Account a) {
        orderType(r, "Move");
        Premise to = premise(r);
        if (to == a.premise) throw Fail.apigee(400, 19603, "The new address is this account's address");
        if (openOrder(a, "TNOF") != null) throw Fail.apigee(400, -1, "A stop order is already open for this account");
        JsonElement dto = Json.at(r.json(), "ServiceOrderRPAEmailDTO");
        if (array(dto, "TurnOffInformation", "Address").size() == 0) throw Fail.apigee(400, -1, "TurnOffInformation/Address is required");
        String off = text(dto, "TurnOffInformation", "TurnOffDatePreference");
        text(dto, "TurnOnInformation", "Address");
        String on = text(dto, "TurnOnInformation", "TurnOnDatePreference");
        customerInformation(dto);
        Order stop = request(a, a.customer, a.premise, "TNOF", "Stop service (move)", off, "Move request");
        stop.services.retainAll(a.electric && a.gas ? List.of(1, 2) : a.electric ? List.of(1) : List.of(2));
        Order start = request(a, a.customer, to, "TNON", "Start service (move)", on, "Move request");
        s.orders.add(stop);
        s.orders.add(start);
        s.outbox.add(new Store.Message("move-request", "service-requests", dto));
        return Backend.ok();
    }

    /** Confirmation e-mails go out only for an order that exists. */
    private JsonObject confirmation(Req r, Account a) {
        String type = need(r, "ServiceRequestType");
        if (!(a == null ? Set.of("start") : Set.of("stop", "move")).contains(type)) throw Fail.apigee(400, -1, "Unknown ServiceRequestType " + type);
        String to = need(r, "to");
        if (!email(to)) throw Fail.apigee(400, -1, "'to' is not an e-mail address");
        JsonElement dto = Json.at(r.json(), "ServiceOrderConfirmationDTO");
        text(dto, "Name");
        if (a != null && openOrder(a, "TNOF") == null) throw Fail.apigee(400, -1, "There is no " + type + " order to confirm");
        s.outbox.add(new Store.Message(type + "-confirmation", to.trim(), dto));
        return Backend.ok();
    }

    // ------------------------------------------------------------------ start service address look-up

    private JsonObject matchingAddress(Req r) {
        String query = need(r, "Address").toUpperCase(Locale.US).replaceAll("[^A-Z0-9 ]", " ").trim();
        List<String> tokens = query.isEmpty() ? List.of() : List.of(query.split("\\s+"));
        List<JsonObject> records = new ArrayList<>();
        for (Premise p : s.premises.values()) {
            List<String> words = List.of((p.compressed() + " " + p.city + " " + p.state + " " + p.zip).toUpperCase(Locale.US).split("\\s+"));
            boolean match = !tokens.isEmpty() && tokens.stream().allMatch(t -> words.stream().anyMatch(w -> w.startsWith(t)));
            if (!match || records.size() >= 10) continue;
            boolean duplicate = s.premises.values().stream().anyMatch(o -> o != p && o.house.equals(p.house)
                    && o.street.equals(p.street) && o.streetType.equals(p.streetType) && o.city.equals(p.city));
            records.add(Json.o("PremiseId", p.id, "CompressedAddrTxt", p.compressed(), "Duplicate", duplicate,
                    "HouseNum", p.house, "StreetNm", p.street.toUpperCase(Locale.US), "StreetTypeCd", p.streetType.toUpperCase(Locale.US),
                    "ApartmentTypeCd", p.apartment == null ? null : "APT", "ApartmentNum", p.apartment,
                    "StateCd", p.state, "CityNm", p.city.toUpperCase(Locale.US), "PostalCd", p.zip));
        }
        return Json.o("records", Json.a(records));
    }
}
