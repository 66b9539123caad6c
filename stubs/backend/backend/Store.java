/*
 * Part of the stand-in for the app's REST back end (see Backend): the in-memory records that stand in for the
 * utility's customer, billing, payment, notification, outage and field-service systems, seeded with sample
 * customers. Dates are relative to today in this JVM's time zone (the app's, when it runs under Robolectric), so
 * bills and due dates are always current.
 *
 * Sample sign-ins (login = the e-mail the stand-in sign-in puts in the token):
 *   jane.doe@example.com      Jane Doe, residential: 0000100001-00001 electric + gas (primary, past due),
 *                             0000100001-00002 gas only ("Cabin"); bank accounts, cards (one expired, one that
 *                             declines), e-mail and mobile contacts.
 *   sam.smith@example.com     Smith Bakery LLC, business: 0000200002-00001 electric only, on autopay and budget
 *                             billing, paper-free; an outage is under way at its premise.
 *   pat.lee@example.com       Pat Lee, restricted access (activation code 482913, or the SSN's last four 3333):
 *                             0000300003-00001 electric + gas.
 *   robin.gray@example.com    Robin Gray, residential: 0000500005-00001 electric only, past due with a disconnection
 *                             pending (the minimum payment avoids it); a checking account.
 *   alex.rivera@example.com   Alex Rivera, signs in for the first time (no online profile); can attach
 *                             0000400004-00001 (billing name "Alex Rivera", SSN last four 5678, full 987655678).
 * Vacant premises for start service: 200 Oak Ave Apt 1 and Apt 2 (Milwaukee), 77 River Rd (Green Bay, where a
 * stop order of another customer lets a start be married to it).
 */
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    /** Notification types the app knows (NotificationType), in the order the back end lists them. */
    static final String[] NOTIFICATION_TYPES = {"7", "1", "2", "3", "6", "10001", "10002", "10015", "10008", "10045", "10083"};

    public final LocalDate today = LocalDate.now();
    final LocalDateTime now = LocalDateTime.now().withNano(0);

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Premise> premises = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** E-mails the back end was asked to send (service-order confirmations and requests, service choice). */
    public final List<Message> outbox = new ArrayList<>();
    public final List<OutageReport> outageReports = new ArrayList<>();
    /** Card tokens issued by the Stripe route and not yet used: token id -> the card it stands for. */
    final Map<String, Card> tokens = new LinkedHashMap<>();
    private int nextId = 7001;

    String newId(String prefix) {
        return prefix + nextId++;
    }

    // ------------------------------------------------------------------ records

    public static final class User {
        public final String login, givenName, familyName, subject;
        public Profile profile;
        /** Failed attempts to prove a customer (account setup, activation code); three block further tries. */
        int failedAttempts;

        User(String login, String givenName, String familyName, String subject) {
            this.login = login;
            this.givenName = givenName;
            this.familyName = familyName;
            this.subject = subject;
        }
    }

    /** The online profile: attached customers (true = restricted access), payment methods, contact methods. */
    public static final class Profile {
        public final int id;
        public final String externalId;
        public final Map<Customer, Boolean> attached = new LinkedHashMap<>();
        /** The account this profile shows first; each profile has its own. */
        public Account primary;
        /** The nicknames this profile gives its accounts; each profile has its own. */
        public final Map<Account, String> nicknames = new LinkedHashMap<>();
        public final List<Bank> banks = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public String defaultCardId;
        public final List<Contact> contacts = new ArrayList<>();
        int nextContactSeq = 1;
        int failedBankAccounts;

        Profile(int id, String externalId) {
            this.id = id;
            this.externalId = externalId;
        }

        public boolean isRestricted(Customer c) {
            return Boolean.TRUE.equals(attached.get(c));
        }

        public List<Account> accounts() {
            List<Account> list = new ArrayList<>();
            attached.keySet().forEach(c -> list.addAll(c.accounts));
            return list;
        }

        public Bank bank(String id) {
            return banks.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null);
        }

        public Card card(String id) {
            return cards.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
        }

        public Contact contact(int seq) {
            return contacts.stream().filter(c -> c.seq == seq).findFirst().orElse(null);
        }
    }

    public static final class Customer {
        public final String id, name, ssn, activationCode;
        public final boolean business;
        public final List<Account> accounts = new ArrayList<>();

        Customer(String id, String name, String ssn, String activationCode, boolean business) {
            this.id = id;
            this.name = name;
            this.ssn = ssn;
            this.activationCode = activationCode;
            this.business = business;
        }

        int numericId() {
            return Integer.parseInt(id);
        }
    }

    public static final class Account {
        public final String key, seq;
        public final Customer customer;
        public final Premise premise;
        public final boolean electric, gas;
        public String status = "A", billFormat = "NO", shutOffStatus = "No";
        public boolean cashOnly;
        public double balance, pastDue;
        public int pastDueDays;
        public final List<Bill> bills = new ArrayList<>();
        public final List<Payment> payments = new ArrayList<>();
        public String autopayBankId;
        public Budget budget;
        public Arrangement arrangement;
        public final Map<String, Pref> prefs = new LinkedHashMap<>();
        public String[] mailingAddress;
        public String serviceChoicePlan;
        public final Set<String> serviceChoiceAddOns = new LinkedHashSet<>();

        Account(String key, Customer customer, String seq, Premise premise, boolean electric, boolean gas) {
            this.key = key;
            this.customer = customer;
            this.seq = seq;
            this.premise = premise;
            this.electric = electric;
            this.gas = gas;
        }

        public String number() {
            return customer.id + "-" + seq;
        }

        public boolean commercial() {
            return customer.business;
        }

        public Bill lastBill() {
            return bills.isEmpty() ? null : bills.get(bills.size() - 1);
        }

        public Payment payment(String id) {
            return payments.stream().filter(p -> id.equals(p.id)).findFirst().orElse(null);
        }
    }

    public static final class Premise {
        public final String id, house, street, streetType, apartment, city, state, zip;
        public final boolean electric, gas, smartMeter;
        public Outage outage;
        /** A customer's outage report (trouble order) is open for this premise. */
        public boolean outageOrder;

        Premise(String id, String house, String street, String streetType, String apartment, String city,
                String state, String zip, boolean electric, boolean gas, boolean smartMeter) {
            this.id = id;
            this.house = house;
            this.street = street;
            this.streetType = streetType;
            this.apartment = apartment;
            this.city = city;
            this.state = state;
            this.zip = zip;
            this.electric = electric;
            this.gas = gas;
            this.smartMeter = smartMeter;
        }

        public String compressed() {
            return (house + " " + street + " " + streetType + (apartment == null ? "" : " APT " + apartment)).toUpperCase();
        }

        public String display() {
            return title(house + " " + street + " " + streetType) + (apartment == null ? "" : " Apt " + apartment)
                    + ", " + title(city) + ", " + state + " " + zip;
        }

        /** Premise service sequence numbers: 1 electric, 2 gas. */
        public List<Integer> services() {
            List<Integer> s = new ArrayList<>();
            if (electric) s.add(1);
            if (gas) s.add(2);
            return s;
        }

        private static String title(String s) {
            StringBuilder b = new StringBuilder();
            for (String w : s.toLowerCase().split(" ")) {
                if (w.isEmpty()) continue;
                if (b.length() > 0) b.append(' ');
                b.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
            }
            return b.toString();
        }
    }

    public static final class Bill {
        public String id, imageId;
        public LocalDate date, from, to, due;
        public Integer kwh;
        public Double therms, electricCharges, gasCharges;
        public double other, previous, total;
        public int temperature;
        public final Map<String, Double> electricItems = new LinkedHashMap<>(), gasItems = new LinkedHashMap<>();
        /** Budget billing: the amount billed instead of the charges, and the plan balance after this bill. */
        public Double budgetBilled, budgetBalance;

        double commodity() {
            return (electricCharges == null ? 0 : electricCharges) + (gasCharges == null ? 0 : gasCharges);
        }
    }

    public static final class Payment {
        public final String id;
        public final LocalDate created;
        public LocalDate date;
        public final double amount;
        /** Posted, Pending, Scheduled or Cancelled. */
        public String status;
        public final boolean automatic, ach;
        public String methodId;

        Payment(String id, LocalDate created, LocalDate date, double amount, String status, boolean automatic,
                boolean ach, String methodId) {
            this.id = id;
            this.created = created;
            this.date = date;
            this.amount = amount;
            this.status = status;
            this.automatic = automatic;
            this.ach = ach;
            this.methodId = methodId;
        }
    }

    public static final class Bank {
        public final String id, name, type, number, routing;

        Bank(String id, String name, String type, String number, String routing) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.number = number;
            this.routing = routing;
        }

        String masked() {
            return "****" + number.substring(number.length() - 4);
        }

        String bankName() {
            switch (routing) {
                case "123456780": return "Lakeshore Community Bank";
                case "011000015": return "Prairie Savings";
                default: return "Bank " + routing.substring(0, 4);
            }
        }
    }

    public static final class Card {
        public final String id, brand, last4, country;
        public final int expMonth, expYear;
        public String nickname, holder, zip;
        /** Stripe decline code this card's charges get, or null when charges go through. */
        public String declineCode;
        /** What the card network charged the card: payments plus the convenience fee, in cents. */
        public long chargedCents;

        Card(String id, String brand, String last4, int expMonth, int expYear, String country) {
            this.id = id;
            this.brand = brand;
            this.last4 = last4;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.country = country;
        }

        boolean expired(LocalDate today) {
            return expYear < today.getYear() || (expYear == today.getYear() && expMonth < today.getMonthValue());
        }
    }

    public static final class Contact {
        public final int seq;
        /** EM e-mail, CP cell phone, HP home phone, PT push token ("fcm|token"). */
        public final String type;
        public String text;
        public boolean sms, isDefault;
        public int rank;

        Contact(int seq, String type, String text, boolean sms, boolean isDefault, int rank) {
            this.seq = seq;
            this.type = type;
            this.text = text;
            this.sms = sms;
            this.isDefault = isDefault;
            this.rank = rank;
        }
    }

    /** A notification subscription; id is null while the type is only available, not subscribed. */
    public static final class Pref {
        public Integer id;
        /** Channel (EM, PU, SM, VO) and contact method sequence number pairs. */
        public final List<String[]> contacts = new ArrayList<>();
        public String inputName, dataType;
        public Number inputValue;
    }

    public static final class Budget {
        public double amount;
        public LocalDate start;
    }

    public static final class Arrangement {
        public final List<Installment> installments = new ArrayList<>();
        public LocalDate begin, end;
        /** Paid toward the arrangement so far; installments are kept (K) in order as it covers them. */
        public double paid;

        /** Pending (P) until the down payment is kept, then active (A). */
        public String status() {
            return installments.get(0).status.equals("K") ? "A" : "P";
        }
    }

    public static final class Installment {
        public final double amount;
        public final LocalDate due;
        public final boolean down;
        /** P until a payment keeps it (K); the app is sent the plan's status for an installment not yet kept. */
        public String status = "P";

        Installment(double amount, LocalDate due, boolean down) {
            this.amount = amount;
            this.due = due;
            this.down = down;
        }
    }

    public static final class Order {
        public final int id;
        public final Account account;
        public final Customer customer;
        public final Premise premise;
        /** TNOF stop, TNON start, or a field-service code. */
        public final String type, description;
        public LocalDate date;
        public LocalDateTime workStart, workEnd;
        public boolean autocomplete, canCancel = true;
        /** ScheduleRescheduleIndicator: S waits for scheduling, R scheduled, C completed. */
        public String indicator = "R", phone = "", remark, requestedBy = "";
        public final List<Integer> services = new ArrayList<>();

        Order(int id, Account account, Customer customer, Premise premise, String type, String description) {
            this.id = id;
            this.account = account;
            this.customer = customer;
            this.premise = premise;
            this.type = type;
            this.description = description;
        }

        public boolean open() {
            return !"C".equals(indicator);
        }
    }

    public static final class Outage {
        public int customersAffected;
        public LocalDateTime off, updated, estimatedRestoration, restored;
        public String status, statusLong, cause;
    }

    public static final class OutageReport {
        public final Premise premise;
        public final String orderType, phone;
        public final List<String> troubleTypes;
        public final boolean callback;

        OutageReport(Premise premise, String orderType, String phone, List<String> troubleTypes, boolean callback) {
            this.premise = premise;
            this.orderType = orderType;
            this.phone = phone;
            this.troubleTypes = troubleTypes;
            this.callback = callback;
        }
    }

    public static final class Message {
        public final String kind, to;
        public final Object body;

        Message(String kind, String to, Object body) {
            this.kind = kind;
            this.to = to;
            this.body = body;
        }
    }

    // ------------------------------------------------------------------ look-ups

    public User user(String login) {
        return login == null ? null : users.get(login.toLowerCase());
    }

    Customer customer(String id) {
        try {
            return customers.get(String.format("%010d", Long.parseLong(id.trim())));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    boolean bookedSlot(Premise p, LocalDate date, String slot) {
        return orders.stream().anyMatch(o -> o.premise == p && o.open() && date.equals(o.date) && slot.equals(slot(o)));
    }

    static String slot(Order o) {
        return o.workStart == null || o.autocomplete ? null : o.workStart.getHour() < 12 ? "AM" : "PM";
    }

    /** First and last dates a service order may be wanted for, and the working days in between. */
    LocalDate firstServiceDate() {
        return today.plusDays(1);
    }

    LocalDate lastServiceDate() {
        return today.plusDays(60);
    }

    static boolean workingDay(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    // ------------------------------------------------------------------ seed

    Store() {
        Premise home = premise("1001", "123", "Main", "St", null, "Milwaukee", "53202", true, true, true);
        Premise cabin = premise("1002", "45", "Lake", "Dr", null, "Cedarburg", "53012", false, true, false);
        Premise bakery = premise("2001", "800", "Commerce", "St", null, "Milwaukee", "53203", true, false, true);
        Premise elm = premise("3001", "19", "Elm", "Ct", "3", "Waukesha", "53186", true, true, false);
        Premise pine = premise("4001", "310", "Pine", "St", null, "Racine", "53403", true, false, true);
        Premise birch = premise("6001", "52", "Birch", "Ln", null, "Kenosha", "53140", true, false, true);
        premise("5001", "200", "Oak", "Ave", "1", "Milwaukee", "53207", true, true, true);
        premise("5002", "200", "Oak", "Ave", "2", "Milwaukee", "53207", true, true, true);
        Premise river = premise("5003", "77", "River", "Rd", null, "Green Bay", "54301", true, true, false);

        // Jane Doe: residential, electric + gas (past due) and a gas-only cabin
        Customer jane = customer("0000100001", "Jane Doe", "123451234", "731904", false);
        Account janeHome = account("K100001A", jane, "00001", home, true, true, 620, 55);
        overdue(janeHome, 61.25, 12);
        Account janeCabin = account("K100001B", jane, "00002", cabin, false, true, 0, 38);
        janeCabin.serviceChoicePlan = "Repair";
        janeCabin.serviceChoiceAddOns.add("WaterHeaterAddOn");
        Profile janeProfile = profile(user("jane.doe@example.com", "Jane", "Doe"), 5001, jane, false);
        janeProfile.primary = janeHome;
        janeProfile.nicknames.put(janeHome, "Home");
        janeProfile.nicknames.put(janeCabin, "Cabin");
        janeProfile.banks.add(new Bank("BA1001", "My checking", "CK", "000123456789", "123456780"));
        janeProfile.banks.add(new Bank("BA1002", "Rainy day savings", "SV", "000987654321", "011000015"));
        Card visa = card(janeProfile, "card_1001", "Visa", "4242", 12, today.getYear() + 2, "Everyday Visa", "Jane Doe", "53202");
        card(janeProfile, "card_1002", "MasterCard", "4444", 1, today.getYear() - 1, "Old MasterCard", "Jane Doe", "53202");
        card(janeProfile, "card_1003", "Discover", "9995", 8, today.getYear() + 3, "Discover", "Jane Doe", "53202").declineCode = "insufficient_funds";
        janeProfile.defaultCardId = visa.id;
        Contact janeEmail = contact(janeProfile, "EM", "jane.doe@example.com", false);
        Contact janeCell = contact(janeProfile, "CP", "4145550101", true);
        subscribe(janeHome, "1", "EM", janeEmail);
        subscribe(janeHome, "3", "EM", janeEmail);
        subscribe(janeHome, "3", "SM", janeCell);
        subscribe(janeHome, "10015", "SM", janeCell);
        subscribe(janeCabin, "1", "EM", janeEmail);
        history(janeHome, janeProfile.banks.get(0).id, false);
        history(janeCabin, visa.id, false);
        Order inspection = new Order(nextId++, janeCabin, jane, cabin, "SVCK", "Gas safety inspection");
        inspection.date = nextWorkingDay(today.plusDays(6));
        inspection.workStart = inspection.date.atTime(8, 0);
        inspection.workEnd = inspection.date.atTime(12, 0);
        inspection.services.add(2);
        orders.add(inspection);

        // Smith Bakery: business, electric only, autopay + budget billing, paper-free, outage under way
        Customer bakeryCo = customer("0000200002", "Smith Bakery LLC", "391234567", "550217", true);
        Account shop = account("K200002A", bakeryCo, "00001", bakery, true, false, 5200, 0);
        shop.billFormat = "PF";
        Profile samProfile = profile(user("sam.smith@example.com", "Sam", "Smith"), 5002, bakeryCo, false);
        samProfile.primary = shop;
        samProfile.banks.add(new Bank("BA2001", "Operating account", "CK", "004455667788", "123456780"));
        contact(samProfile, "EM", "sam.smith@example.com", false);
        contact(samProfile, "CP", "4145550202", true);
        budget(shop, 4);
        history(shop, "BA2001", true);
        shop.autopayBankId = "BA2001";
        scheduleAutopay(shop);
        Outage outage = new Outage();
        outage.customersAffected = 240;
        outage.off = now.minusHours(2);
        outage.updated = now.minusMinutes(20);
        outage.estimatedRestoration = now.plusHours(3);
        outage.status = "On site";
        outage.statusLong = "A crew is on site repairing damaged equipment.";
        outage.cause = "Equipment damage";
        bakery.outage = outage;

        // Pat Lee: restricted access until the activation code is entered
        Customer pat = customer("0000300003", "Pat Lee", "555443333", "482913", false);
        Account patHome = account("K300003A", pat, "00001", elm, true, true, 480, 42);
        Profile patProfile = profile(user("pat.lee@example.com", "Pat", "Lee"), 5003, pat, true);
        patProfile.primary = patHome;
        contact(patProfile, "EM", "pat.lee@example.com", false);
        history(patHome, null, false);

        // Robin Gray: past due, and the electric service will be disconnected unless the minimum is paid
        Customer robin = customer("0000500005", "Robin Gray", "444556666", "615204", false);
        Account robinHome = account("K500005A", robin, "00001", birch, true, false, 560, 0);
        overdue(robinHome, 96.40, 35);
        robinHome.shutOffStatus = "Pending";
        Profile robinProfile = profile(user("robin.gray@example.com", "Robin", "Gray"), 5004, robin, false);
        robinProfile.primary = robinHome;
        robinProfile.banks.add(new Bank("BA5001", "Checking", "CK", "000555666777", "123456780"));
        contact(robinProfile, "EM", "robin.gray@example.com", false);
        history(robinHome, "BA5001", false);

        // Alex Rivera: no online profile yet; the account waits to be attached
        Customer alex = customer("0000400004", "Alex Rivera", "987655678", "118822", false);
        Account alexHome = account("K400004A", alex, "00001", pine, true, false, 540, 0);
        history(alexHome, null, false);
        user("alex.rivera@example.com", "Alex", "Rivera");

        // Chris Moore (no sign-in) is moving out of 77 River Rd: a start there can be married to this stop
        Customer chris = customer("0000900009", "Chris Moore", "111223333", "000000", false);
        Account riverAccount = account("K900009A", chris, "00001", river, true, true, 500, 60);
        Order stop = new Order(nextId++, riverAccount, chris, river, "TNOF", "Stop service");
        stop.date = nextWorkingDay(today.plusDays(10));
        stop.services.addAll(river.services());
        orders.add(stop);
    }

    private Premise premise(String id, String house, String street, String type, String apt, String city, String zip,
                            boolean electric, boolean gas, boolean smart) {
        Premise p = new Premise(id, house, street, type, apt, city, "WI", zip, electric, gas, smart);
        premises.put(id, p);
        return p;
    }

    private Customer customer(String id, String name, String ssn, String activationCode, boolean business) {
        Customer c = new Customer(id, name, ssn, activationCode, business);
        customers.put(id, c);
        return c;
    }

    private User user(String login, String given, String family) {
        User u = new User(login, given, family, "user-" + (users.size() + 1));
        users.put(login, u);
        return u;
    }

    private Profile profile(User u, int id, Customer c, boolean restricted) {
        u.profile = new Profile(id, "ext-" + id);
        u.profile.attached.put(c, restricted);
        return u.profile;
    }

    private Card card(Profile p, String id, String brand, String last4, int month, int year, String nickname, String holder, String zip) {
        Card c = new Card(id, brand, last4, month, year, "US");
        c.nickname = nickname;
        c.holder = holder;
        c.zip = zip;
        p.cards.add(c);
        return c;
    }

    Contact contact(Profile p, String type, String text, boolean sms) {
        boolean first = p.contacts.stream().noneMatch(c -> c.type.equals(type));
        Contact c = new Contact(p.nextContactSeq++, type, text, sms, first, p.contacts.size() + 1);
        p.contacts.add(c);
        return c;
    }

    private void subscribe(Account a, String type, String channel, Contact c) {
        Pref pref = a.prefs.get(type);
        if (pref.id == null) pref.id = nextId++;
        pref.contacts.add(new String[]{channel, String.valueOf(c.seq)});
    }

    private void overdue(Account a, double amount, int days) {
        a.pastDue = amount;
        a.pastDueDays = days;
        a.bills.get(a.bills.size() - 1).previous = amount;
        a.bills.get(a.bills.size() - 1).total += amount;
        a.balance += amount;
    }

    static LocalDate nextWorkingDay(LocalDate d) {
        while (!workingDay(d)) d = d.plusDays(1);
        return d;
    }

    /** An account with 26 monthly bills, the latest issued a week ago and due in two weeks. */
    private Account account(String key, Customer c, String seq, Premise p, boolean electric, boolean gas,
                            int kwhBase, int thermBase) {
        Account a = new Account(key, c, seq, p, electric, gas);
        accounts.put(key, a);
        c.accounts.add(a);
        for (String type : NOTIFICATION_TYPES) {
            Pref pref = new Pref();
            switch (type) {
                case "7": case "2": input(pref, "Days", "Int16", 5); break;
                case "10001": input(pref, "Amount", "Decimal", 150.0); break;
                case "10002": input(pref, "Days", "Int16", 7); break;
                default: break;
            }
            a.prefs.put(type, pref);
        }
        LocalDate last = today.minusDays(7);
        for (int i = 25; i >= 0; i--) {
            LocalDate date = last.minusMonths(i);
            Bill b = new Bill();
            b.id = key + "-" + date.toString().replace("-", "");
            b.imageId = "IMG" + b.id;
            b.date = date;
            b.from = date.minusMonths(1).minusDays(3);
            b.to = date.minusDays(4);
            b.due = date.plusDays(21);
            int month = b.to.getMonthValue();
            b.temperature = (int) Math.round(47 - 25 * Math.cos(2 * Math.PI * (month - 1) / 12.0));
            if (electric) {
                b.kwh = (int) Math.round(kwhBase * (1 + 0.3 * Math.cos(2 * Math.PI * (month - 7) / 12.0)));
                double facilities = c.business ? 45.00 : 16.00;
                double energy = Json.cents(b.kwh * 0.152);
                double tax = Json.cents((facilities + energy) * 0.055);
                b.electricItems.put("Facilities charge", facilities);
                b.electricItems.put("Energy charge", energy);
                b.electricItems.put("Sales tax", tax);
                b.electricCharges = Json.cents(facilities + energy + tax);
            }
            if (gas) {
                b.therms = Json.cents(thermBase * (1 + 0.8 * Math.cos(2 * Math.PI * (month - 1) / 12.0)));
                double facilities = 17.00;
                double distribution = Json.cents(b.therms * 0.238);
                double supply = Json.cents(b.therms * 0.415);
                double tax = Json.cents((facilities + distribution + supply) * 0.055);
                b.gasItems.put("Facilities charge", facilities);
                b.gasItems.put("Distribution charge", distribution);
                b.gasItems.put("Gas supply", supply);
                b.gasItems.put("Sales tax", tax);
                b.gasCharges = Json.cents(facilities + distribution + supply + tax);
            }
            b.other = 1.50;
            b.total = Json.cents(b.commodity() + b.other);
            a.bills.add(b);
        }
        a.balance = a.lastBill().total;
        return a;
    }

    private static void input(Pref pref, String name, String dataType, Number value) {
        pref.inputName = name;
        pref.dataType = dataType;
        pref.inputValue = value;
    }

    /** Budget billing for the last n bills, at the average of the twelve bills before them. */
    private void budget(Account a, int n) {
        int size = a.bills.size();
        double sum = 0;
        for (int i = size - n - 12; i < size - n; i++) sum += a.bills.get(i).commodity();
        a.budget = new Budget();
        a.budget.amount = Math.ceil(sum / 12);
        a.budget.start = a.bills.get(size - n).date;
        double planBalance = 0;
        for (int i = size - n; i < size; i++) {
            Bill b = a.bills.get(i);
            planBalance = Json.cents(planBalance + b.commodity() - a.budget.amount);
            b.budgetBilled = a.budget.amount;
            b.budgetBalance = planBalance;
            b.total = Json.cents(a.budget.amount + b.other);
        }
        a.balance = a.lastBill().total;
    }

    /** Every bill but the latest paid in full three days before it was due (less what is past due). */
    private void history(Account a, String methodId, boolean automatic) {
        for (int i = 0; i < a.bills.size() - 1; i++) {
            Bill b = a.bills.get(i);
            double amount = i == a.bills.size() - 2 ? b.total - a.pastDue : b.total;
            LocalDate paid = b.due.minusDays(3);
            a.payments.add(new Payment(newId("P"), paid, paid, Json.cents(amount), "Posted", automatic,
                    methodId == null || methodId.startsWith("BA"), methodId));
        }
    }

    /** The automatic payment of the current balance, drafted on the latest bill's due date. */
    public void scheduleAutopay(Account a) {
        Bill last = a.lastBill();
        if (a.autopayBankId == null || a.balance <= 0 || last == null) return;
        LocalDate draft = last.due.isAfter(today) ? last.due : today.plusDays(1);
        a.payments.add(new Payment(newId("SP"), today, draft, Json.cents(a.balance), "Scheduled", true, true,
                a.autopayBankId));
    }
}
