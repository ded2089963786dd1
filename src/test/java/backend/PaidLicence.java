package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ContextHelper;

/**
 * Test code only: the paid answers of the licence check. A server in front of the backend stand-in
 * answers PAY_CHECK (paid until the given day) and VIP_CHECK paid and hands every other request to
 * the stand-in, which itself always refuses.
 */
public final class PaidLicence {
  private static HttpServer server;
  private static String paidUntil;

  private PaidLicence() {
  }

  /** Points the app at the paid answers until {@link #stop()}. */
  public static synchronized void start(String until) throws IOException {
    BackendStub.start();
    paidUntil = until;
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/api/PAY_CHECK", exchange -> answer(exchange, new JSONArray().put(paidUntil)));
      server.createContext("/api/VIP_CHECK", exchange -> answer(exchange, new JSONArray().put("VIP 인증").put("인증되었습니다.")));
      server.createContext("/api/", BackendStub::serve);
      server.start();
    }
    System.setProperty(ContextHelper.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
  }

  /** Points the app at the stand-in again. */
  public static void stop() throws IOException {
    BackendStub.start();
  }

  private static void answer(HttpExchange exchange, JSONArray list) throws IOException {
    exchange.getRequestBody().readAllBytes();
    byte[] body;
    try {
      body = new JSONObject().put("result", "Y").put("message", "").put("list", list).toString().getBytes(StandardCharsets.UTF_8);
    } catch (JSONException e) {
      throw new IOException(e);
    }
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
