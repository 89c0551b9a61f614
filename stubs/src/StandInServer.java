// Stand-in: replaces the provider's server for the app's REST calls (/restapi/<Method> and
// /api/mobile/<Method>), the lk.example services of ErcProgressApi (getAppVersionCode,
// mp/lk_fl/privetMir/, mp/lk_fl/getBindings.php, mp/lk_fl/support.json) and the network-time
// service TimeUtils asks (/time/sync.json). State is kept in memory, seeded from stubs/seed.json.
// Test only: GET /stand-in/lastCode answers the last confirmation code issued, as plain text;
// /stand-in/lastOrder the last accepted PayOrder; /stand-in/setTime, setPrivetMir and setContacts fix
// what the time service, privetMir/ and GetContacts answer next.
//
// java -cp <classes> StandInServer --http-port N [--https-port 443 --keystore F --storepass P] --seed stubs/seed.json

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String DATE = "yyyy-MM-dd";

    private static final class Account {
        String number, numberForShow, region, address, fio;
        Date closeDate;
        List<Map<String, Object>> tariffs = new ArrayList<>();
        List<Map<String, Object>> cards = new ArrayList<>();
    }

    private static final class Session {
        String token, device;
        Date created;
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> appVersions;
    private final List<Object> support;
    private final Map<String, Object> privetMir = new LinkedHashMap<>();
    private String password, email, phone;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    /** confirmation token -> {field, value, code} */
    private final Map<String, Map<String, String>> pending = new HashMap<>();
    private String lastCode;
    private long fixedTime;
    private String privetMirBody;
    private int orderCount;
    private Map<String, Object> lastOrder;

    @SuppressWarnings("unchecked")
    StandInServer(File seedFile) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(
                new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        long now = System.currentTimeMillis();
        appVersions = (Map<String, Object>) seed.get("appVersions");
        support = (List<Object>) seed.get("support");

        Map<String, Object> user = (Map<String, Object>) seed.get("user");
        password = (String) user.get("password");
        email = (String) user.get("email");
        phone = (String) user.get("phone");
        for (Object o : (List<Object>) user.get("sessions")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Session s = new Session();
            s.token = (String) m.get("token");
            s.device = (String) m.get("device");
            s.created = new Date(now - ((Number) m.get("daysAgo")).longValue() * DAY);
            sessions.put(s.token, s);
        }
        for (Object o : (List<Object>) user.get("accounts")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Account a = new Account();
            a.number = (String) m.get("number");
            a.numberForShow = (String) m.get("numberForShow");
            a.region = (String) m.get("region");
            a.address = (String) m.get("address");
            a.fio = (String) m.get("fio");
            if (m.get("closedDaysAgo") != null)
                a.closeDate = new Date(now - ((Number) m.get("closedDaysAgo")).longValue() * DAY);
            for (Object t : (List<Object>) m.get("tariffs"))
                a.tariffs.add((Map<String, Object>) t);
            for (Object c : (List<Object>) m.get("cards"))
                a.cards.add((Map<String, Object>) c);
            accounts.add(a);
        }

        Map<String, Object> pm = (Map<String, Object>) seed.get("privetMir");
        String start = format(DATE, new Date(now - ((Number) pm.get("startDaysAgo")).longValue() * DAY));
        String end = format(DATE, new Date(now + ((Number) pm.get("endDaysAhead")).longValue() * DAY));
        for (Object region : (List<Object>) pm.get("regions"))
            privetMir.put((String) region, map("dateStart", start, "dateEnd", end));
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2)
            opt.put(args[i], args[i + 1]);
        if (opt.get("--seed") == null || (opt.get("--http-port") == null && opt.get("--https-port") == null)) {
            System.err.println("usage: StandInServer --http-port N [--https-port N --keystore F --storepass P] --seed F");
            System.exit(2);
        }
        StandInServer stand = new StandInServer(new File(opt.get("--seed")));
        InetAddress loopback = opt.get("--address") == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(opt.get("--address"));

        if (opt.get("--http-port") != null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, Integer.parseInt(opt.get("--http-port"))), 0);
            http.createContext("/", stand::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
        }
        if (opt.get("--https-port") != null) {
            char[] pass = opt.get("--storepass").toCharArray();
            KeyStore keyStore = KeyStore.getInstance(new File(opt.get("--keystore")), pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, Integer.parseInt(opt.get("--https-port"))), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", stand::handle);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        }
        System.out.println("stand-in ready");
        System.out.flush();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(ex, body);
            }
        } catch (RuntimeException e) {
            reply = json(400, map("error", 1, "message", "Неверный запрос: " + e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    @SuppressWarnings("unchecked")
    private Reply route(HttpExchange ex, String rawBody) {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Map<String, Object> body = rawBody.isBlank() ? new HashMap<>() : (Map<String, Object>) Json.parse(rawBody);

        switch (path) {
            case "/time/sync.json":
                // Once setTime has stored a nonzero value, every call answers that fixed value,
                // unlike a real time service that follows the clock; setting 0 goes back to the
                // current time.
                return json(200, map("time", fixedTime != 0 ? fixedTime : System.currentTimeMillis()));
            case "/stand-in/setTime":
                fixedTime = Long.parseLong(query.get("millis"));
                return ok(error(0, ""));
            case "/stand-in/setPrivetMir":
                privetMirBody = query.get("body");
                return ok(error(0, ""));
            case "/stand-in/setContacts":
                email = query.get("email");
                phone = query.get("phone");
                return ok(error(0, ""));
            case "/stand-in/lastOrder":
                return ok(lastOrder != null ? lastOrder : error(1, "no order"));
            case "/stand-in/lastCode":
                if (lastCode == null)
                    return new Reply(404, "text/plain", "no code issued".getBytes(StandardCharsets.UTF_8));
                return new Reply(200, "text/plain", lastCode.getBytes(StandardCharsets.UTF_8));
            case "/getAppVersionCode": {
                Object code = appVersions.get(query.get("id"));
                if (code == null)
                    return ok(error(1, "Приложение не найдено"));
                return ok(map("error", 0, "message", "", "versionCode", code));
            }
            case "/mp/lk_fl/privetMir/":
                if (privetMirBody != null && !privetMirBody.isEmpty())
                    return new Reply(200, "application/json", privetMirBody.getBytes(StandardCharsets.UTF_8));
                return ok(privetMir);
            case "/mp/lk_fl/support.json":
                return json(200, support);
        }

        Session session = sessions.get(ex.getRequestHeaders().getFirst("Authorization"));
        String method = null;
        if (path.startsWith("/restapi/"))
            method = path.substring("/restapi/".length());
        else if (path.startsWith("/api/mobile/"))
            method = path.substring("/api/mobile/".length());
        else if (!path.equals("/mp/lk_fl/getBindings.php"))
            return json(404, error(404, "Не найдено: " + path));
        if (session == null)
            return ok(error(2, "Сессия не найдена"));
        if (method == null)
            return bindings(query.get("account"));

        switch (method) {
            case "GetContacts":
                return ok(map("error", 0, "message", "", "email", email, "phone", phone));
            case "ChangeEmail": {
                String value = str(body, "email").trim();
                if (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    return ok(error(1, "Неверный адрес электронной почты"));
                return issueCode("email", value);
            }
            case "ChangePhone": {
                String value = str(body, "phone").replaceAll("[\\s()+-]", "");
                if (!value.matches("\\d{10,15}"))
                    return ok(error(1, "Неверный номер телефона"));
                return issueCode("phone", value);
            }
            case "ConfirmEmailCode":
                return confirm("email", body);
            case "ConfirmPhoneCode":
                return confirm("phone", body);
            case "ChangePassword": {
                if (!password.equals(str(body, "oldPassword")))
                    return ok(error(1, "Неверный текущий пароль"));
                if (str(body, "newPassword").isEmpty())
                    return ok(error(1, "Новый пароль не задан"));
                password = str(body, "newPassword");
                return ok(error(0, "Пароль изменён"));
            }
            case "ListAccount": {
                List<Object> list = new ArrayList<>();
                for (Account a : accounts)
                    list.add(accountJson(a));
                return ok(map("error", 0, "message", "", "accounts", list));
            }
            case "RemoveAccount": {
                Account a = account(str(body, "account"));
                if (a == null)
                    return ok(error(1, "Лицевой счёт не найден"));
                accounts.remove(a);
                return ok(error(0, "Лицевой счёт удалён"));
            }
            case "ListSession": {
                List<Object> list = new ArrayList<>();
                for (Session s : sessions.values())
                    list.add(map("token", s.token, "device", s.device,
                            "date", format("dd.MM.yyyy HH:mm", s.created), "current", s == session));
                return ok(map("error", 0, "message", "", "sessions", list));
            }
            case "DeleteSession":
                if (sessions.remove(str(body, "token")) == null)
                    return ok(error(1, "Сеанс не найден"));
                return ok(error(0, "Сеанс завершён"));
            case "ListTariff": {
                Account a = account(str(body, "account"));
                if (a == null)
                    return ok(error(1, "Лицевой счёт не найден"));
                return ok(map("error", 0, "message", "", "tariffs", a.tariffs));
            }
            case "PayOrder":
                return payOrder(ex, body);
            case "RejectionPaperReceipt": {
                Account a = account(str(body, "account"));
                if (a == null)
                    return ok(error(1, "Лицевой счёт не найден"));
                int flag = ((Number) body.getOrDefault("flag", 0L)).intValue();
                if (flag == 1 && !str(body, "email").contains("@"))
                    return ok(error(1, "Неверный адрес электронной почты"));
                return ok(error(0, flag == 1 ? "Отказ от бумажной квитанции принят" : "Бумажная квитанция будет доставляться"));
            }
            case "RequestCvitancy":
                return receipt(body);
            case "UnBindCard": {
                // The old scheme sends no account: the card is looked for in all of them.
                String number = str(body, "account");
                Account a = account(number);
                if (a == null && !number.isEmpty())
                    return ok(error(1, "Лицевой счёт не найден"));
                String id = str(body, "bindingId");
                boolean removed = false;
                for (Account each : accounts)
                    if (a == null || a == each)
                        removed |= each.cards.removeIf(card -> id.equals(card.get("bindingId")));
                if (!removed)
                    return ok(error(1, "Карта не найдена"));
                return ok(error(0, "Карта отвязана"));
            }
        }
        return json(404, error(404, "Неизвестный метод: " + method));
    }

    private Reply issueCode(String field, String value) {
        String token = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        Map<String, String> p = new HashMap<>();
        p.put("field", field);
        p.put("value", value);
        p.put("code", code);
        pending.put(token, p);
        // The reply says a code was sent, but nothing is delivered: the code is only kept in
        // pending and lastCode and printed.
        lastCode = code;
        System.out.println("confirmation code " + code + " for " + field + " " + value);
        System.out.flush();
        return ok(map("error", 0, "message", "Код подтверждения отправлен на " + value, "token", token));
    }

    private Reply confirm(String field, Map<String, Object> body) {
        Map<String, String> p = pending.get(str(body, "token"));
        if (p == null || !p.get("field").equals(field))
            return ok(error(1, "Запрос на изменение не найден"));
        if (!p.get("code").equals(str(body, "code").trim()))
            return ok(error(1, "Неверный код подтверждения"));
        pending.remove(str(body, "token"));
        if (field.equals("email")) {
            email = p.get("value");
            return ok(error(0, "Адрес электронной почты изменён"));
        }
        phone = p.get("value");
        return ok(error(0, "Номер телефона изменён"));
    }

    private Reply bindings(String accountKey) {
        List<Object> list = new ArrayList<>();
        if (accountKey == null || accountKey.isEmpty()) {
            for (Account a : accounts)
                list.addAll(a.cards);
        } else {
            Account a = account(accountKey);
            if (a == null)
                return ok(error(1, "Лицевой счёт не найден"));
            list.addAll(a.cards);
        }
        return ok(map("error", 0, "message", "", "bindings", list));
    }

    @SuppressWarnings("unchecked")
    private Reply payOrder(HttpExchange ex, Map<String, Object> body) {
        Account a = account(str(body, "account"));
        if (a == null)
            return ok(error(1, "Лицевой счёт не найден"));
        Object groupCode = body.get("groupCode");
        Map<String, Map<String, Object>> group = new HashMap<>();
        for (Map<String, Object> t : a.tariffs)
            if (t.get("groupCode").equals(groupCode))
                group.put((String) t.get("serviceCode"), t);
        if (group.isEmpty())
            return ok(error(1, "Группа услуг не найдена"));

        double amount = 0;
        if (body.get("tariffs") instanceof List) {
            for (Object o : (List<Object>) body.get("tariffs")) {
                Map<String, Object> t = (Map<String, Object>) o;
                Map<String, Object> known = group.get(t.get("serviceCode"));
                if (known == null || ((Number) known.get("paymentAllowed")).intValue() == 0)
                    return ok(error(1, "Услуга " + t.get("serviceCode") + " не может быть оплачена"));
                amount += number(t.get("sum"));
            }
        } else {
            amount = number(body.get("sum"));
        }
        if (amount <= 0)
            return ok(error(1, "Сумма к оплате должна быть больше нуля"));

        String orderId = String.format(Locale.ROOT, "order-%d-%04d", System.currentTimeMillis() / 1000, ++orderCount);
        String host = ex.getRequestHeaders().getFirst("Host");
        String formUrl = (ex instanceof HttpsExchange ? "https" : "http") + "://" + (host != null ? host : "lk.example")
                + "/payment/merchants/mobile_payment_ru.html?mdOrder=" + orderId;
        lastOrder = new LinkedHashMap<>(body);
        lastOrder.put("error", 0);
        lastOrder.put("orderId", orderId);
        System.out.println("order " + orderId + " for " + a.number + " group " + groupCode
                + String.format(Locale.ROOT, " sum %.2f", amount));
        System.out.flush();
        return ok(map("error", 0, "message", "", "orderId", orderId, "formUrl", formUrl));
    }

    private Reply receipt(Map<String, Object> body) {
        Account a = account(str(body, "account"));
        if (a == null)
            return ok(error(1, "Лицевой счёт не найден"));
        if (a.tariffs.isEmpty())
            return ok(error(1, "По лицевому счёту " + show(a) + " нет начислений"));
        List<String> lines = new ArrayList<>();
        lines.add("Receipt");
        lines.add("Account: " + show(a));
        lines.add("Period: " + str(body, "period"));
        double total = 0;
        for (Map<String, Object> t : a.tariffs) {
            double debt = number(t.get("debt"));
            total += debt;
            lines.add(String.format(Locale.ROOT, "Service %s: %.2f", t.get("serviceCode"), debt));
        }
        lines.add(String.format(Locale.ROOT, "Total: %.2f", total));
        return new Reply(200, "application/pdf", pdf(lines));
    }

    /** One page, Helvetica, ASCII text lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines)
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        content.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private Map<String, Object> accountJson(Account a) {
        double debt = 0;
        for (Map<String, Object> t : a.tariffs)
            debt += number(t.get("debt"));
        Map<String, Object> m = map("number", a.number, "numberForShow", a.numberForShow, "region", a.region,
                "address", a.address, "fio", a.fio, "debt", Math.round(debt * 100) / 100.0,
                "debtDate", format(DATE, new Date()));
        if (a.closeDate != null)
            m.put("closeDate", format(DATE, a.closeDate));
        return m;
    }

    /** By number or by the number the user reads. */
    private Account account(String key) {
        for (Account a : accounts)
            if (key.equals(a.number) || key.equals(a.numberForShow))
                return a;
        return null;
    }

    private static String show(Account a) {
        return a.numberForShow != null ? a.numberForShow : a.number;
    }

    private static String str(Map<String, Object> body, String key) {
        Object v = body.get(key);
        return v == null ? "" : v.toString();
    }

    private static double number(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> error(int code, String message) {
        return map("error", code, "message", message);
    }

    private static Reply ok(Object value) {
        return json(200, value);
    }

    private static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null)
            return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
