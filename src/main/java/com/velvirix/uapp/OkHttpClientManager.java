/*
 * Sends HTTP requests through one shared OkHttpClient that has a disk cache from CacheProvide:
 * form and multipart POSTs, a blocking GET with a max-age header, and a file download. Each POST
 * builds its body, passes it through buildPost, and is queued by deliverResult. The reply is
 * parsed into the callback's type argument and handed on through sendSuccessResultCallback or
 * sendFailedCallback. Those two methods post to a main-thread Handler, so callers get every result
 * on the UI thread. The singleton is created on first use, and that first use is when
 * AppContext.getContextObject() is read to build the cache.
 */
package com.velvirix.uapp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.velvirix.uapp.base.CacheProvide;
import com.velvirix.uapp.base.CacheType;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp 的封装：表单/多文件 POST、同步 GET、文件下载。异步结果都在主线程回调。
 * POST 的回复按 ResultCallback 的类型参数用 Gson 解析。
 */
public class OkHttpClientManager {

    /**
     * Lazily created by getInstance and then shared by all the static request methods.
     */
    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // getAsString's max-age and buildPost's FORCE_NETWORK both act on this cache.
        mOkHttpClient.setCache(new CacheProvide(AppContext.getContextObject()).provideCache());
        // OkHttp calls back on its own threads, so every callback to the caller is posted through
        // this main-looper Handler.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * Synchronized so that two threads making their first call at the same moment cannot build two
     * clients with two caches.
     */
    private static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * 异步表单 POST。cacheType 见 base.CacheType；ONLY_NETWORK 时不读缓存。
     */
    public static void postAsyn(String url, ResultCallback<?> callback, int cacheType, Param... params) {
        // Null Params are skipped and null values are sent as empty text, so Param("a", null)
        // posts "a=".
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Param param : params) {
            if (param != null) {
                builder.add(param.key, param.value == null ? "" : param.value);
            }
        }
        // Returns at once; the parsed reply or the error reaches the callback later on the main
        // thread.
        getInstance().deliverResult(callback, buildPost(url, builder.build(), cacheType));
    }

    /**
     * 异步 multipart POST：files[i] 以 fileKeys[i] 为字段名上传，params 为普通字段。
     */
    public static void postAsyn(String url, ResultCallback<?> callback, int cacheType, File[] files,
                                String[] fileKeys, Param... params) {
        // FORM makes the body multipart/form-data, which file upload fields need.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Param param : params) {
            if (param != null) {
                builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
            }
        }
        // files and fileKeys are parallel arrays, so fileKeys needs at least files.length entries
        // or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            // The MIME type is guessed from the file name's extension by the JDK map; a name the
            // map does not know falls back to application/octet-stream.
            String mime = URLConnection.getFileNameMap().getContentTypeFor(name);
            RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), files[i]);
            builder.addFormDataPart(fileKeys[i], name, body);
        }
        getInstance().deliverResult(callback, buildPost(url, builder.build(), cacheType));
    }

    /**
     * 同步 GET，返回回复正文。cacheTime 为可接受的缓存时长（秒），可写成乘式，如 "3600*24"。
     */
    public static String getAsString(String cacheTime, String url) throws Exception {
        // Multiplies the factors of cacheTime, so "3600*24" gives 3600 × 24 = 86400 seconds; a
        // part that is not a number throws NumberFormatException.
        int seconds = 1;
        for (String factor : cacheTime.split("\\*")) {
            seconds *= Integer.parseInt(factor.trim());
        }
        // With this max-age the cache may answer by itself when its stored reply is younger than
        // the given seconds.
        Request request = new Request.Builder().url(url)
                .cacheControl(new CacheControl.Builder().maxAge(seconds, TimeUnit.SECONDS).build()).build();
        // execute() blocks the calling thread until the reply arrives, so it must not run on the
        // Android main thread.
        Response response = getInstance().mOkHttpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            // The body is closed before throwing so that the connection is released.
            response.body().close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        // string() reads the whole body and closes it.
        return response.body().string();
    }

    /**
     * 异步下载 url 到 destFileDir 下，文件名取 url 最后一个 "/" 之后的部分。
     * onProgress(total, current) 报告进度，完成时 onResponse 收到 ProgressDetails；
     * 失败或取消时删除未下完的文件并回调 onError。
     */
    public static Call downloadAsyn(final String url, final String destFileDir,
                                    final ResultCallback<ProgressDetails> callback) {
        final OkHttpClientManager manager = getInstance();
        final Request request = new Request.Builder().url(url).build();
        // The Call is returned so that the caller can cancel the download; a cancel shows up as an
        // IOException in onFailure or in the read loop.
        Call call = manager.mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                manager.sendFailedCallback(req, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                // The name is what follows the last slash, so ".../audio/b.mp3" is saved as
                // destFileDir/b.mp3.
                File file = new File(destFileDir, url.substring(url.lastIndexOf("/") + 1));
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    // OkHttp gives -1 when the length is unknown, and that value is passed on
                    // unchanged as total.
                    final long total = response.body().contentLength();
                    long current = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        // Copied into a final local so that each posted Runnable reports the byte
                        // count of its own 8 KB chunk, not the later value of current.
                        final long done = current;
                        manager.mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(total, done);
                            }
                        });
                    }
                    // The file is flushed and closed before the success callback, so it is
                    // complete when onResponse runs; setting fos to null keeps the finally block
                    // from closing it a second time.
                    fos.flush();
                    fos.close();
                    fos = null;
                    ProgressDetails details = new ProgressDetails();
                    details.setTotalLength(total);
                    details.setmFinished(current);
                    details.setDone(true);
                    manager.sendSuccessResultCallback(details, callback);
                } catch (IOException e) {
                    // The partial file is closed before it is deleted.
                    closeQuietly(fos);
                    file.delete();
                    manager.sendFailedCallback(response.request(), e, callback);
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    try {
                        // The body is closed on success and on failure alike.
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
        return call;
    }

    /**
     * ONLY_NETWORK forces a network fetch; any other cacheType keeps OkHttp's default use of the
     * cache.
     */
    private static Request buildPost(String url, RequestBody body, int cacheType) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (cacheType == CacheType.ONLY_NETWORK) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return builder.build();
    }

    private void deliverResult(final ResultCallback<?> callback, final Request request) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendFailedCallback(req, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code() + " " + request.urlString());
                    }
                    String body = response.body().string();
                    // String.class hands over the raw text; any other type goes to Gson, so
                    // ResultCallback<List<Word>> expects a JSON array.
                    Object result = callback.mType == String.class ? body : mGson.fromJson(body, callback.mType);
                    // Gson returns null for an empty body, and this turns that case into an error
                    // instead of a null onResponse.
                    if (result == null) {
                        throw new IOException("empty reply from " + request.urlString());
                    }
                    sendSuccessResultCallback(result, callback);
                } catch (Exception e) {
                    sendFailedCallback(response.request(), e, callback);
                }
            }
        });
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback<?> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * The callback is raw because T is unknown here; result was built from that callback's own
     * mType, so it fits T.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sendSuccessResultCallback(final Object result, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 回调；T 由匿名子类的类型参数给出，POST 的回复按 T 解析。
     */
    public static abstract class ResultCallback<T> {
        /**
         * Resolved once, in the constructor, from the subclass's declaration.
         */
        final Type mType;

        public ResultCallback() {
            // For new ResultCallback<Word>(){} the superclass is ResultCallback<Word>, so mType
            // becomes Word. A subclass declared without a type argument gets Object.class, and
            // Gson then builds plain maps and lists.
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0])
                    : Object.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);

        /**
         * Only downloadAsyn calls this.
         */
        public abstract void onProgress(long total, long current);
    }

    /**
     * 表单字段
     */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
