package com.velvirix.uapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.vn.ProgressDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** OkHttpClientManager against a local HTTP server: replies, downloads and errors reach the main thread. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpClientManagerTest {

    private HttpServer server;
    private String base;
    private final AtomicReference<String> lastBody = new AtomicReference<>();
    private final byte[] payload = new byte[50000];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/list", ex -> {
            lastBody.set(readAll(ex.getRequestBody()));
            reply(ex, 200, "{\"responseCode\":\"100\",\"message\":\"ok\",\"detail\":{\"userName\":\"amy\"},"
                    + "\"dataList\":[{\"content\":\"a.mp3\"},{\"content\":\"b.mp3\"}]}");
        });
        server.createContext("/asset/TPO2.zip", ex -> {
            ex.sendResponseHeaders(200, payload.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(payload); }
        });
        server.createContext("/asset/missing.zip", ex -> reply(ex, 404, "no"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        try { server.stop(0); } catch (RuntimeException ignored) { }
    }

    @Test
    public void postSendsFormFieldsAndDeliversTypedReplyOnMainThread() {
        List<Object> got = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        OkHttpClientManager.postAsyn(base + "/user/list", new OkHttpClientManager.ResultCallback<HttpCallbResult<JsonItem>>() {
            @Override public void onError(Request request, Exception e) { got.add(e); }
            @Override public void onResponse(HttpCallbResult<JsonItem> response) { threads.add(Thread.currentThread()); got.add(response); }
            @Override public void onProgress(long total, long current) { }
        }, 0, new OkHttpClientManager.Param("username", "amy"), new OkHttpClientManager.Param("ostype", "Android 15 ## x"));
        await(() -> !got.isEmpty());

        HttpCallbResult<JsonItem> r = (HttpCallbResult<JsonItem>) got.get(0);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals("100", r.getResponseCode());
        assertEquals("amy", r.getDetail().getUserName());
        assertEquals("b.mp3", r.getDataList().get(1).getContent());
        assertEquals("username=amy&ostype=Android 15 ## x", java.net.URLDecoder.decode(lastBody.get(), StandardCharsets.UTF_8));
    }

    @Test
    public void multipartPostUploadsEachFileUnderItsKey() throws Exception {
        File f = File.createTempFile("rec", ".m4a");
        Files.write(f.toPath(), "VOICE".getBytes(StandardCharsets.UTF_8));
        List<Object> got = new ArrayList<>();
        OkHttpClientManager.postAsyn(base + "/user/list", new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
            @Override public void onError(Request request, Exception e) { got.add(e); }
            @Override public void onResponse(HttpCallbResult response) { got.add(response); }
            @Override public void onProgress(long total, long current) { }
        }, 0, new File[]{f}, new String[]{"file"}, new OkHttpClientManager.Param("tpoNum", "3"));
        await(() -> !got.isEmpty());

        assertTrue(got.get(0) instanceof HttpCallbResult);
        String body = lastBody.get();
        assertTrue(body, body.contains("name=\"file\"; filename=\"" + f.getName() + "\""));
        assertTrue(body.contains("VOICE"));
        assertTrue(body.contains("name=\"tpoNum\""));
    }

    @Test
    public void downloadSavesUnderLastUrlSegmentAndReportsProgress() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        List<long[]> progress = new ArrayList<>();
        List<ProgressDetails> done = new ArrayList<>();
        OkHttpClientManager.downloadAsyn(base + "/asset/TPO2.zip", dir.getAbsolutePath() + "/", new OkHttpClientManager.ResultCallback<ProgressDetails>() {
            @Override public void onError(Request request, Exception e) { throw new AssertionError(e); }
            @Override public void onResponse(ProgressDetails response) { done.add(response); }
            @Override public void onProgress(long total, long current) { progress.add(new long[]{total, current}); }
        });
        await(() -> !done.isEmpty());

        File saved = new File(dir, "TPO2.zip");
        assertTrue(java.util.Arrays.equals(payload, Files.readAllBytes(saved.toPath())));
        long[] last = progress.get(progress.size() - 1);
        assertEquals(payload.length, last[0]);
        assertEquals(payload.length, last[1]);
        assertTrue(done.get(0).isDone());
        assertEquals(payload.length, done.get(0).getmFinished());
    }

    @Test
    public void failuresReachOnErrorAndLeaveNoFile() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        List<Exception> errors = new ArrayList<>();
        OkHttpClientManager.ResultCallback<ProgressDetails> dl = new OkHttpClientManager.ResultCallback<ProgressDetails>() {
            @Override public void onError(Request request, Exception e) { errors.add(e); }
            @Override public void onResponse(ProgressDetails response) { throw new AssertionError("no reply expected"); }
            @Override public void onProgress(long total, long current) { }
        };
        OkHttpClientManager.downloadAsyn(base + "/asset/missing.zip", dir.getAbsolutePath(), dl);
        await(() -> errors.size() == 1);
        assertFalse(new File(dir, "missing.zip").exists());
        server.stop(0);
        OkHttpClientManager.postAsyn(base + "/user/list", new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
            @Override public void onError(Request request, Exception e) { errors.add(e); }
            @Override public void onResponse(HttpCallbResult response) { throw new AssertionError("no reply expected"); }
            @Override public void onProgress(long total, long current) { }
        }, 0, new OkHttpClientManager.Param("username", "amy"));
        await(() -> errors.size() == 2);
        assertNotNull(errors.get(1));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
