/*
 * Runs a JDK HttpServer on a free loopback port and points the app at it through the
 * hlrecord.backend system property. Against it the test sends one RequestMainRecord and one
 * HttpClient.downloadFile. The server stores each request's path and its username and Auth_Token
 * headers in seen. It answers paths ending in .wav with 404 and every other path with a code 1
 * JSON body. await polls a result reference and advances the main looper until a callback fills
 * it.
 */
package com.solrinor.masterhlrecord.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.SharedPreferencesUtil;
import com.solrinor.masterhlrecord.bean.MainRecord;
import com.solrinor.masterhlrecord.executor.mainrecord.RequestMainRecord;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request path every executor rests on: the backend setting, the auth headers, and failures
 * reaching the executor's onFails with their message.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private HttpServer server;
    /**
     * The last request's URI, username header and Auth_Token header joined by spaces; a header
     * that is absent shows as null.
     */
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress() when the
        // property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("username")
                    + " " + exchange.getRequestHeaders().getFirst("Auth_Token"));
            boolean missing = exchange.getRequestURI().getPath().endsWith(".wav");
            byte[] body = "{\"code\":1,\"msg\":\"token fail\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends a 404 with no body, which is why the write below is skipped for
            // missing files.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!missing) out.write(body);
            }
        });
        server.start();
        // Set after start() so the real port is known, and cleared in tearDown so that it does not
        // leak into other tests.
        System.setProperty("hlrecord.backend", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("hlrecord.backend");
        server.stop(0);
    }

    private static void await(AtomicReference<String> result) throws InterruptedException {
        // At most 500 rounds of 10 ms of looper time plus 10 ms of real sleep, about 5 s in all;
        // the loop ends early once a callback has set the value, and the sleep lets work on other
        // threads move on.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void requestReachesBackendWithHeadersAndFailuresReachOnFails() throws Exception {
        // These stored values are what the request's headers carry, as the expected value of seen
        // below shows.
        SharedPreferencesUtil.putString("username", "13800000000");
        SharedPreferencesUtil.putString("token", "tk1");
        AtomicReference<String> failed = new AtomicReference<>();
        new RequestMainRecord() {
            @Override
            public void onSucceed(List<MainRecord> object) {
                failed.set("succeeded");
            }

            @Override
            public void onFails(String msg) {
                failed.set(msg);
            }
        }.execute();
        await(failed);
        // onFails receives the msg from the server's code 1 body, not a generic error.
        assertEquals("token fail", failed.get());
        assertEquals("/main/getAll 13800000000 tk1", seen.get());

        AtomicReference<String> download = new AtomicReference<>();
        File dir = new File(System.getProperty("java.io.tmpdir"), "httpclienttest");
        // The https URL names another host, yet seen below shows its path on the local server, and
        // without username or token headers.
        HttpClient.downloadFile("https://record-res.oss.example/a/b.wav", dir.getPath(), "/b.wav", new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                download.set("succeeded");
            }

            @Override
            public void onFail(Exception e) {
                download.set(e.getMessage());
            }
        });
        await(download);
        // The 404 reaches onFail with the status in its message; the message is also the assertion
        // text.
        assertTrue(download.get(), download.get().contains("404"));
        assertEquals("/a/b.wav null null", seen.get());
    }
}
