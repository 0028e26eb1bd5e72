/*
 * Sends requests through AsyncTaskManager to a loopback HttpServer that echoes what it received,
 * and checks which callback gets what. startServer points BaseHuiApp.APP_SERVER_URL at that
 * server's port before each test, so BasePresenter sends its requests there. Screen plays the part
 * of a screen: it chooses the request by its code in doInBackground and stores answers in the two
 * shared collections. awaitAnswers keeps idling the main looper, because the callbacks are
 * delivered there and would otherwise never run.
 */
package com.norridor.huibase.BaseAsyncManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norridor.huibase.BaseAction.BaseDataListener;
import com.norridor.huibase.BaseAction.BasePresenter;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A request's round trip: AsyncTaskManager → doInBackground → BasePresenter → HTTP → EventBus → onSuccess/onFailure. */
@RunWith(RobolectricTestRunner.class)
public class AsyncTaskManagerTest {

    private HttpServer server;
    /**
     * Answers keyed by request code, so two requests in flight can be told apart.
     */
    private final Map<Integer, String> successes = new HashMap<>();
    private final List<Integer> failures = new ArrayList<>();

    /** Echoes the method, query, content type and body; /api/slow answers after 500 ms. */
    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port; the URL below reads the real port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", (HttpExchange exchange) -> {
            // Keeps request 2 running while request 3 is sent and answered, so answers cannot
            // match their codes merely by arriving in order.
            if (exchange.getRequestURI().getPath().equals("/api/slow")) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            in.transferTo(body);
            // The echo is method, query, content type and body joined by spaces; an absent query
            // or header prints as null, so a GET with f_City=7 gives "GET f_City=7 null ".
            String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.toString(StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The port changes with each test, so the static address is set anew each time.
        BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** A screen as BaseActivity makes it: code 1 posts JSON, 2 gets the slow path, 3 gets with parameters. */
    private class Screen implements BaseDataListener {
        /**
         * One presenter per screen, as each screen makes its own.
         */
        final BasePresenter action = new BasePresenter(RuntimeEnvironment.getApplication());

        @Override
        public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
            if (requestCode == 1) {
                action.requestPostHttpData(asyncResult, "{\"f_Title\":\"乡村游\"}", "api/post");
            } else if (requestCode == 2) {
                action.requestUrlGetHttpData(asyncResult, "", "api/slow");
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("f_City", "7");
                action.requestGetHttpData(asyncResult, map, "api/get");
            }
        }

        @Override
        public void onSuccess(int requestCode, Object result) {
            successes.put(requestCode, result.toString());
        }

        @Override
        public void onFailure(int requestCode, int state, Object errorMsg) {
            failures.add(requestCode);
        }
    }

    private void awaitAnswers(int count) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s, ending early once count answers have arrived; it
        // does not fail on its own, so the assertions after it catch missing answers.
        for (int i = 0; i < 1000 && successes.size() + failures.size() < count; i++) {
            Thread.sleep(10);
            // Runs the main-thread work posted so far, which is where onSuccess and onFailure are
            // called.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AsyncTaskManager manager() {
        return AsyncTaskManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void postSendsUtf8JsonAndTheBodyReachesOnSuccess() throws Exception {
        manager().request(1, true, new Screen());
        awaitAnswers(1);
        // The query prints as null because a POST sends its data as the body, here UTF-8 JSON.
        assertEquals("POST null application/json; charset=utf-8 {\"f_Title\":\"乡村游\"}", successes.get(1));
    }

    @Test
    public void requestsSentAtOnceComeBackToTheirOwnCodes() throws Exception {
        Screen screen = new Screen();
        manager().request(2, true, screen);
        manager().request(3, true, screen);
        awaitAnswers(2);
        // The slow path is fetched with no query, no content type and an empty body.
        assertEquals("GET null null ", successes.get(2));
        assertEquals("GET f_City=7 null ", successes.get(3));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void unreachableServerGivesOnFailure() throws Exception {
        // Binding a free port and closing it gives an address where nothing listens, so the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        manager().request(1, true, new Screen());
        awaitAnswers(1);
        // Exactly one failure, for code 1, and no success.
        assertEquals(List.of(1), failures);
        assertTrue(successes.isEmpty());
    }
}
