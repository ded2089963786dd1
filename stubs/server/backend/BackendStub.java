/*
 * Stand-in for the app's backend server, which can't be had here (README, "Stand-ins"). A small
 * working HTTP server on 127.0.0.1: it answers each request the app's loaders send
 * (POST /api/<request name>, form parameters, JSON answers) from the data in seed.json beside
 * this file and from what the app has sent since it started (consultations, presets, members,
 * settings, registrations...). It also serves the images its data names (plain placeholder files
 * under upload/ beside this file) and answers with their full addresses, as it does with the plain pages its data
 * links to (data-room documents, the notice page). The usage-period
 * (PAY_CHECK) and VIP answers are a licence check: they always answer unpaid/refused.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ContextHelper;

public final class BackendStub {
  /** System property with a fixed port for the start command; tests take a free one. */
  public static final String PORT_PROPERTY = "monkeysphone.stubPort";

  private static HttpServer server;
  private static JSONObject data;
  private static int nextIdx = 1000;

  private BackendStub() {
  }

  /** Starts the stand-in once, points the app at it and returns its base URL. */
  public static synchronized String start() throws IOException {
    if (server == null) {
      try {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
      } catch (JSONException e) {
        throw new IOException("stubs/server/seed.json: " + e.getMessage(), e);
      }
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger(PORT_PROPERTY, 0)), 0);
      server.createContext("/api/", BackendStub::serve);
      server.createContext("/upload/", BackendStub::image);
      server.createContext("/contract/", BackendStub::contractPage);
      server.createContext("/library/", BackendStub::page);
      server.createContext("/notice", BackendStub::page);
      server.createContext("/join/", BackendStub::page);
      server.start();
    }
    String url = "http://127.0.0.1:" + server.getAddress().getPort();
    System.setProperty(ContextHelper.BASE_URL_PROPERTY, url);
    return url;
  }

  /** Test code only: one entry of the data as the stand-in holds it now (e.g. "joins"). */
  public static synchronized Object getData(String key) throws JSONException {
    return data.get(key);
  }

  /** Test code only: replaces one entry of the data (e.g. "theme"). */
  public static synchronized void setData(String key, Object value) throws JSONException {
    data.put(key, value);
  }

  static void serve(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/api/".length());
    Map<String, String> params = new HashMap<>();
    String query = exchange.getRequestURI().getRawQuery();
    String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String text : new String[] {query, form}) {
      if (text == null || text.isEmpty()) {
        continue;
      }
      for (String pair : text.split("&")) {
        int eq = pair.indexOf('=');
        params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    byte[] body;
    int status = 200;
    try {
      synchronized (BackendStub.class) {
        body = answer(name, params).toString().getBytes(StandardCharsets.UTF_8);
      }
    } catch (JSONException | RuntimeException e) {
      status = 400;
      body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
    }
    send(exchange, status, "application/json; charset=utf-8", body);
  }

  /** The images the data names: placeholder files under stubs/server (upload/...). */
  private static void image(HttpExchange exchange) throws IOException {
    java.nio.file.Path file = Paths.get("stubs/server", exchange.getRequestURI().getPath());
    byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
    send(exchange, body.length == 0 ? 404 : 200, "image/png", body);
  }

  /** A carrier's contract page (전자청약, 할부/위약금 조회), which the app opens in the browser: /contract/<carrier>. */
  private static void contractPage(HttpExchange exchange) throws IOException {
    String carrier = exchange.getRequestURI().getPath().substring("/contract/".length()).replaceAll("[^A-Za-z]", "");
    byte[] body = ("<html><body><h1>" + carrier + " 전자청약</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    send(exchange, 200, "text/html; charset=utf-8", body);
  }

  /**
   * The plain pages the data links to: a data-room document (/library/<idx>), the notice page (/notice, the notices)
   * and the carriers' join and USIM pages (/join/..., the joinForms row of that address).
   */
  private static void page(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    StringBuilder html = new StringBuilder("<html><body>");
    boolean found = false;
    synchronized (BackendStub.class) {
      try {
        JSONObject document = path.startsWith("/library/") ? find("libraryDocuments", "idx", path.substring("/library/".length()))
            : path.startsWith("/join/") ? find("joinForms", "url", path) : null;
        for (JSONObject row : document != null ? List.of(document) : path.equals("/notice") ? rows("notices") : List.<JSONObject>of()) {
          html.append("<h1>").append(row.getString("title")).append("</h1>").append(row.optString("content"));
          found = true;
        }
      } catch (JSONException e) {
        found = false;
      }
    }
    byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    send(exchange, found ? 200 : 404, "text/html; charset=utf-8", body);
  }

  /** Answers with the body (none when it is empty). */
  private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  static JSONObject answer(String name, Map<String, String> p) throws JSONException {
    String type = name.substring(name.indexOf('/') + 1);
    if (type.startsWith("CONSULTING_") || type.startsWith("PRESET_")) {
      return saved(name.startsWith("mobile/"), type, p);
    }
    JSONObject member = find("members", "m_idx", p.get("m_idx"));
    switch (name) {
      case "PAY_CHECK":
        return fail("사용기간이 만료되었습니다.\nVIP인증이 필요합니다.");
      case "VIP_CHECK":
        return fail("VIP 인증이 필요합니다.");
      case "LOGIN":
        JSONObject user = find("members", "m_id", p.get("m_id"));
        return user != null && user.getString("m_pass").equals(p.get("m_pass"))
            ? ok(new JSONArray().put(user)) : fail("아이디 또는 비밀번호가 일치하지 않습니다.");
      case "SERVER_TIME":
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        return ok(new JSONArray().put(new JSONObject().put("year", now.getYear()).put("month", now.getMonthValue())
            .put("day", now.getDayOfMonth()).put("hour", now.getHour()).put("minute", now.getMinute())
            .put("second", now.getSecond())));
      case "mcare/SETTLEMENT":
        // The M-Care settlement texts (POLICY when no kind is sent); a kind with no text answers "".
        JSONObject text = find("mcareTexts", "kind", p.containsKey("kind") ? p.get("kind") : "POLICY");
        return ok(new JSONArray().put(new JSONObject().put("content", text == null ? "" : text.getString("content"))));
      case "mcare/LEDGER":
        // A member's M-Care ledgers of one month ("2026-12"); a month with none answers empty ledgers.
        if (member == null) {
          return fail("회원 정보가 없습니다.");
        }
        JSONObject ledger = find("mcareLedgers", "m_idx", p.get("m_idx"), "month", p.get("month"));
        if (ledger == null) {
          ledger = new JSONObject();
          for (String kind : new String[] {"revenue", "deduction", "charge", "history"}) {
            ledger.put(kind, new JSONObject().put("groups", new JSONArray()));
          }
        }
        return ok(new JSONArray().put(ledger));
      case "banner/DETAIL":
        // One banner's detail pages of one type: IMAGES (its images) or LINK (its link).
        JSONArray details = new JSONArray();
        for (JSONObject row : rows("bannerDetails")) {
          if (row.getString("title").equals(p.get("banner_id")) && row.getString("type").equals(p.get("type"))) {
            JSONArray contents = row.getJSONArray("contents");
            boolean link = "LINK".equals(row.getString("type"));
            details.put(new JSONObject().put("title", row.getString("title")).put("type", row.getString("type"))
                .put("link", link && contents.length() > 0 ? url(contents.getString(0)) : "")
                .put("images", link ? new JSONArray() : urls(contents)));
          }
        }
        return ok(details);
      case "banner/IMAGES":
        JSONArray images = new JSONArray();
        JSONObject banner = find("banners", "title", p.get("banner_id"));
        for (int i = 0; banner != null && i < banner.getJSONArray("images").length(); i++) {
          images.put(new JSONObject().put("title", banner.getString("title")).put("image", url(banner.getJSONArray("images").getString(i))));
        }
        return ok(images);
      case "MEMBER_VIEW":
        return member == null ? fail("회원 정보가 없습니다.") : ok(new JSONArray().put(member));
      case "CITY2_UPDATE":
        return update(member, p, "m_city2", "city2", "m_city3", "city3");
      case "PASSWORD_CHECK":
        return member != null && member.getString("m_pass").equals(p.get("m_pass")) ? ok(null)
            : fail("비밀번호가 일치하지 않습니다.");
      case "PASSWORD_UPDATE":
        return update(member, p, "m_pass", "m_pass");
      case "CITY_VIEW":
        for (JSONObject city : rows("cities")) {
          if (String.valueOf(p.get("address")).contains(city.getString("keyword"))) {
            return ok(new JSONArray().put(city));
          }
        }
        return fail("주소를 찾을 수 없습니다.");
      case "COUPON_REGISTER":
        JSONObject coupon = find("coupons", "code", p.get("cp_code"));
        if (coupon == null || !coupon.optString("m_idx").isEmpty()) {
          return fail("사용할 수 없는 쿠폰번호입니다.");
        }
        coupon.put("m_idx", p.get("m_idx"));
        return ok(null).put("message", "쿠폰이 등록되었습니다.");
      case "COUPON_LIST":
        return list("coupons", p, "m_idx");
      case "VERSION":
        return ok(new JSONArray().put(data.getJSONObject("version")));
      case "LIST":
        return ok(data.getJSONArray("notices"));
      case "MAIN":
        return ok(data.getJSONArray("theme"));
      case "banner/MAIN":
        return ok(addresses(data.getJSONArray("banners"), "images"));
      case "SERVER_NOTICE":
        return ok(data.getJSONArray("serverNotices"));
      case "ALL_TELECOM":
        return ok(data.getJSONArray("telecomNews"));
      case "banner/MAIN_DETAIL":
        JSONObject detail = list("bannerDetails", p, "title");
        return detail.has("list") ? ok(addresses(detail.getJSONArray("list"), "contents")) : detail;
      case "MOBILE_NOTICE":
        JSONArray texts = new JSONArray();
        for (JSONObject row : rows("mobileNotices")) {
          if (row.getString("tk_idx").equals(p.get("tk_idx"))) {
            texts.put(row.getString("content"));
          }
        }
        return texts.length() == 0 ? fail("공지사항이 없습니다.") : ok(texts);
      case "MOBILE_LIST":
        return list("mobileLists", p, "tk_idx", "type");
      case "CHECK_DANMAL":
        return list("subsidies", p, "rd_idx", "ps_idx");
      case "YOGUM_LIST":
        return list("plans", p, "tk_idx");
      case "YOGUM_VIEW":
        return list("plans", p, "tk_idx", "p_idx");
      case "BOHUM_VIEW":
        return list("insurances", p, "ins_idx", "tk_idx");
      case "PHONE_MODEL":
        return list("phoneModels", p, "md_idx", "tk_idx");
      case "CARE_PLUS":
        return list("carePlus", p, "device_code");
      case "BENEFIT_LIST":
        return ok(data.getJSONArray("benefits"));
      case "RESERVAT":
      case "GUIDE_DANMAL_ONLY":
        JSONObject image = find("images", "VI_type", p.get("VI_type"));
        return image == null ? fail("등록된 이미지가 없습니다.")
            : ok(urls(image.getJSONArray("urls"))).put("message", url(image.getJSONArray("urls").getString(0)));
      case "REGISTER":
        data.getJSONArray("registrations").put(new JSONObject(p));
        return ok(null).put("message", "등록되었습니다.");
      case "FORM_LIST":
        // A form may belong to a carrier (tk_idx) and to a customer group (group): a request naming
        // either gets only the forms registered under it.
        return list("forms", p, "type", "tk_idx", "group");
      case "join/JOIN":
      case "join/USIM":
        p.put("type", type);
        return list("joinForms", p, "tk_idx", "type");
      case "product/VIEW":
        // A product is found only under the kind it was asked for (cd_kind, the row's type).
        p.put("type", p.getOrDefault("cd_kind", ""));
        return list("cableProducts", p, "tk_idx", "cd_idx", "type");
      case "wired/LIST":
        return list("wiredPlans", p, "tk_idx", "planId");
      case "CAB_PROMOTION_VIEW":
        return list("promotions", p, "pc_idx", "tk_idx");
      case "CARD_VIEW":
        return list("cards", p, "card_code", "dcd_type", "tk_idx");
      case "LIST_SERVICE":
        return list("services", p, "tk_idx");
      case "LOAD":
        return list("standardPlans", p, "MCDP_m_idx", "MCDP_tk_idx");
      case "standard/LIST":
        JSONObject standard = list("standardPlans", p, "MCDP_m_idx");
        // A member with nothing saved yet gets an empty list: the dialog shows its placeholders.
        return "Y".equals(standard.optString("result")) ? standard : ok(new JSONArray());
      case "receipt/REQUEST":
        String phone = p.getOrDefault("phone", "").replaceAll("[^0-9]", "");
        if (phone.length() < 8) {
          return fail("연락처를 확인해주세요.");
        }
        data.getJSONArray("receipts").put(new JSONObject(p));
        String masked = phone.substring(0, 3) + "-****-" + phone.substring(phone.length() - 4);
        return ok(new JSONArray().put(new JSONObject().put("consentPhone", masked).put("password", phone.substring(phone.length() - 4))));
      case "SUPPORT_PRICE_DETAIL":
        return list("supportPriceRows", p, "date", "tk_idx", "modelName");
      case "SPEC_VIEW":
        return list("deviceSpecs", p, "md_code");
      case "COMPARE_SPEC":
        return list("compareSpecs", p, "tk_idx", "modelName");
      case "installment/LIST":
        JSONObject installments = list("standardInstallments", p, "m_idx");
        return "Y".equals(installments.optString("result")) ? installments : ok(new JSONArray());
      case "installment/SAVE":
        JSONObject installment = find("standardInstallments", "m_idx", p.get("m_idx"), "tk_idx", p.get("tk_idx"));
        if (installment == null) {
          data.getJSONArray("standardInstallments").put(new JSONObject(p));
          return ok(null);
        }
        return merge(installment, p);
      case "standard/SAVE":
        JSONObject plan = find("standardPlans", "MCDP_m_idx", p.get("MCDP_m_idx"), "MCDP_tk_idx", p.get("MCDP_tk_idx"));
        if (plan == null) {
          data.getJSONArray("standardPlans").put(new JSONObject(p));
          return ok(null);
        }
        return merge(plan, p);
      case "JOIN_DEVICE":
        JSONObject device = find("joinDevices", "model", p.get("model"));
        return device == null ? fail("단말 정보가 없습니다.") : ok(device.getJSONArray("colors"));
      case "JOIN_CERT":
        JSONObject certified = find("joinCustomers", "phone", p.get("phone"));
        return certified == null ? fail("가입 가능한 고객 정보가 없습니다.") : ok(new JSONArray().put(certified));
      case "JOIN_SUBMIT":
        // "A": the customer has not finished the Alimtalk steps; "P": the card payment failed.
        JSONObject customer = find("joinCustomers", "phone", p.get("phone"));
        if (customer == null) {
          return fail("가입 가능한 고객 정보가 없습니다.");
        }
        if (!customer.optString("alimtalk").equals("Y")) {
          return new JSONObject().put("result", "A").put("message", "");
        }
        if (customer.optString("payment").equals("FAIL")) {
          return new JSONObject().put("result", "P").put("message", "");
        }
        data.getJSONArray("joins").put(new JSONObject(p));
        return ok(data.getJSONArray("joinDocuments"));
      case "library/LIST":
        // The data room's documents of a carrier pair (tk_idx; every carrier's without it), each with its page's address.
        JSONObject documents = list("libraryDocuments", p, "tk_idx");
        JSONArray shown = documents.optJSONArray("list");
        for (int i = 0; shown != null && i < shown.length(); i++) {
          shown.put(i, new JSONObject(shown.getJSONObject(i).toString()).put("url", url("/library/" + shown.getJSONObject(i).getString("idx"))));
        }
        return shown == null ? ok(new JSONArray()) : documents;
      case "JOIN_GUIDE":
        JSONObject guide = find("joinGuides", "type", p.get("type"));
        return guide == null ? fail("등록된 안내가 없습니다.") : ok(null).put("message", guide.getString("text"));
      default:
        return fail("알 수 없는 요청입니다: " + name);
    }
  }

  /** Consultations ("ds" mobile, "cb" cable) and presets ("BMC", "BMCC") as the app saved them. */
  private static JSONObject saved(boolean mobile, String type, Map<String, String> p) throws JSONException {
    boolean consulting = type.startsWith("CONSULTING_");
    String prefix = consulting ? mobile ? "ds" : "cb" : mobile ? "BMC" : "BMCC";
    String owner = p.get(prefix + "_m_idx");
    String idx = p.get(prefix + "_idx");
    JSONArray table = data.getJSONObject("saved").getJSONArray(prefix);
    JSONArray mine = new JSONArray();
    for (JSONObject row : each(table)) {
      if (row.getString(prefix + "_m_idx").equals(owner)) {
        // The list joins the names of the subsidy policy and the plan the row refers to (null when none).
        JSONObject policy = find("subsidies", "ps_idx", row.optString(prefix + "_ps_idx"));
        JSONObject plan = find("plans", "p_idx", row.optString(prefix + "_p_idx"));
        mine.put(new JSONObject(row.toString()).put("PS_name", policy == null ? JSONObject.NULL : policy.get("name"))
            .put("P_plan_name", plan == null ? JSONObject.NULL : plan.get("name")));
      }
    }
    JSONObject row = find(table, prefix + "_idx", idx);
    switch (type.substring(type.indexOf('_') + 1)) {
      case "LIST":
      case "OVERWRITE":
        return new JSONObject().put("result", "Y").put("COUNT", String.valueOf(mine.length())).put("LIST", mine);
      case "VIEW":
        return row == null ? fail("저장된 내용이 없습니다.") : row;
      case "SAVE":
        JSONObject added = new JSONObject(p).put(prefix + "_idx", String.valueOf(nextIdx++))
            .put(prefix + "_order", String.valueOf(mine.length() + 1))
            .put(prefix + "_regdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        table.put(added);
        return ok(null).put("message", "저장되었습니다.").put(prefix + "_idx", added.get(prefix + "_idx"));
      case "MODIFY":
        return merge(row, p);
      case "SORT":
        String[] order = String.valueOf(p.get(prefix + "_order")).split(",");
        for (int i = 0; i < order.length; i++) {
          JSONObject sorted = find(table, prefix + "_idx", order[i]);
          if (sorted != null) {
            sorted.put(prefix + "_order", String.valueOf(i + 1));
          }
        }
        return ok(null);
      default: // DELETE, DELETE_ALL
        for (int i = table.length() - 1; i >= 0; i--) {
          JSONObject each = table.getJSONObject(i);
          if (each.getString(prefix + "_m_idx").equals(owner) && (type.endsWith("ALL") || each.getString(prefix + "_idx").equals(idx))) {
            table.remove(i);
          }
        }
        return ok(null).put("message", "삭제되었습니다.");
    }
  }

  /** Rows of a table whose listed keys equal the request's parameters of the same names. */
  private static JSONObject list(String table, Map<String, String> p, String... keys) throws JSONException {
    JSONArray found = new JSONArray();
    for (JSONObject row : rows(table)) {
      boolean match = true;
      for (String key : keys) {
        match &= !p.containsKey(key) || row.optString(key).equals(p.get(key));
      }
      if (match) {
        found.put(row);
      }
    }
    return found.length() == 0 ? fail("등록된 내용이 없습니다.") : ok(found);
  }

  /** Copies parameters into a stored row, given as pairs (parameter, field). */
  private static JSONObject update(JSONObject row, Map<String, String> p, String... pairs) throws JSONException {
    if (row == null) {
      return fail("등록된 내용이 없습니다.");
    }
    for (int i = 0; i < pairs.length; i += 2) {
      if (p.containsKey(pairs[i])) {
        row.put(pairs[i + 1], p.get(pairs[i]));
      }
    }
    return ok(null);
  }

  /** Copies every parameter into a stored row under its own name. */
  private static JSONObject merge(JSONObject row, Map<String, String> p) throws JSONException {
    if (row == null) {
      return fail("등록된 내용이 없습니다.");
    }
    for (Map.Entry<String, String> param : p.entrySet()) {
      row.put(param.getKey(), param.getValue());
    }
    return ok(null);
  }

  private static List<JSONObject> rows(String table) throws JSONException {
    return each(data.getJSONArray(table));
  }

  private static List<JSONObject> each(JSONArray array) throws JSONException {
    List<JSONObject> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      list.add(array.getJSONObject(i));
    }
    return list;
  }

  private static JSONObject find(String table, String... keyValues) throws JSONException {
    return find(data.getJSONArray(table), keyValues);
  }

  private static JSONObject find(JSONArray table, String... keyValues) throws JSONException {
    for (JSONObject row : each(table)) {
      boolean match = true;
      for (int i = 0; i < keyValues.length; i += 2) {
        match &= row.optString(keyValues[i]).equals(keyValues[i + 1]);
      }
      if (match) {
        return row;
      }
    }
    return null;
  }

  /** A site-relative image path as an address the app can load: this server's own base address in front. */
  private static String url(String path) {
    return path.startsWith("/") ? "http://127.0.0.1:" + server.getAddress().getPort() + path : path;
  }

  private static JSONArray urls(JSONArray paths) throws JSONException {
    JSONArray urls = new JSONArray();
    for (int i = 0; i < paths.length(); i++) {
      urls.put(url(paths.getString(i)));
    }
    return urls;
  }

  /** Copies of the rows with the image paths under key as addresses. */
  private static JSONArray addresses(JSONArray rows, String key) throws JSONException {
    JSONArray copies = new JSONArray();
    for (JSONObject row : each(rows)) {
      copies.put(new JSONObject(row.toString()).put(key, urls(row.getJSONArray(key))));
    }
    return copies;
  }

  private static JSONObject ok(JSONArray list) throws JSONException {
    JSONObject answer = new JSONObject().put("result", "Y").put("message", "");
    return list == null ? answer : answer.put("list", list).put("count", String.valueOf(list.length()));
  }

  private static JSONObject fail(String message) throws JSONException {
    return new JSONObject().put("result", "N").put("message", message);
  }
}
