// Stand-in for the Pump download library's DownloadRequest and its DownloadGenerator (the real
// library is not served): one download of a URL into a file with OkHttp on a background thread,
// split into byte ranges over several connections when the server allows it, retried on failure,
// and reported to its DownloadListener on the main looper.
package com.huxq17.download.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Every submitted download by id, until deleteById. */
    private static final Map<String, DownloadRequest> BY_ID = new ConcurrentHashMap<>();

    private final String url;
    private final String filePath;
    private String id;
    private Request.Builder requestBuilder = new Request.Builder();
    private DownloadListener listener;
    private boolean forceReDownload;
    private int threadNum = 1;
    private int retryCount;
    private int retryDelayMs;

    private final DownloadInfo info = new DownloadInfo();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<>();
    private final AtomicLong completed = new AtomicLong();
    private volatile boolean cancelled;
    private volatile boolean deleted;
    private volatile boolean running;
    private Thread worker;
    private int lastPercent = -1;
    private long speedTime;
    private long speedBytes;

    private DownloadRequest(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    /** Configures one download; submit() starts it. */
    public static class DownloadGenerator {
        private final DownloadRequest request;

        /** Made by Pump.newRequest. */
        public DownloadGenerator(String url, String filePath) {
            request = new DownloadRequest(url, filePath);
        }

        /** The builder the HTTP request is made from (headers etc.); its URL is set to the download's. */
        public DownloadGenerator setRequestBuilder(Request.Builder builder) {
            request.requestBuilder = builder;
            return this;
        }

        public DownloadGenerator listener(DownloadListener listener) {
            request.listener = listener;
            return this;
        }

        /** true: download again even if the file already exists; false: an existing file counts as done. */
        public DownloadGenerator forceReDownload(boolean force) {
            request.forceReDownload = force;
            return this;
        }

        /** How many connections share the file (when the server accepts byte ranges). */
        public DownloadGenerator threadNum(int threadNum) {
            request.threadNum = Math.max(1, threadNum);
            return this;
        }

        /** The id for Pump.stop/deleteById and DownloadInfo.getId(); defaults to the URL. */
        public DownloadGenerator setId(String id) {
            request.id = id;
            return this;
        }

        /** On failure, tries again up to count more times, waiting delayMs before each. */
        public DownloadGenerator setRetry(int count, int delayMs) {
            request.retryCount = Math.max(0, count);
            request.retryDelayMs = Math.max(0, delayMs);
            return this;
        }

        /** Starts the download on a background thread. */
        public void submit() {
            request.start();
        }
    }

    /** Used by Pump.stop. */
    public static void stopById(String id) {
        DownloadRequest r = id == null ? null : BY_ID.get(id);
        if (r != null) r.cancel();
    }

    /** Used by Pump.deleteById. */
    public static void deleteById(String id) {
        DownloadRequest r = id == null ? null : BY_ID.remove(id);
        if (r != null) {
            r.deleted = true;
            new File(r.filePath).delete();
        }
    }

    private void start() {
        if (id == null) id = url;
        info.setId(id);
        if (listener != null) listener.downloadInfo = info;
        DownloadRequest previous = BY_ID.put(id, this);
        if (previous != null && previous != this) previous.cancel(); // same id: the new one replaces it
        running = true;
        worker = new Thread(this::run, "Pump-" + id);
        worker.start();
    }

    private void cancel() {
        cancelled = true;
        synchronized (calls) {
            for (Call c : calls) c.cancel();
        }
        Thread t = worker;
        if (t != null) t.interrupt();
    }

    private void run() {
        File file = new File(filePath);
        try {
            if (!forceReDownload && file.isFile() && file.length() > 0) {
                info.setContentLength(file.length());
                info.setCompletedSize(file.length());
                post(() -> listener.onSuccess());
                return;
            }
            for (int attempt = 0; ; attempt++) {
                try {
                    download(file);
                    if (cancelled) return;
                    info.setContentLength(completed.get());
                    report(true);
                    post(() -> listener.onSuccess());
                    return;
                } catch (IOException | RuntimeException e) {
                    if (cancelled) return;
                    if (attempt >= retryCount || e instanceof IllegalArgumentException) {
                        post(() -> listener.onFailed());
                        return;
                    }
                    try {
                        Thread.sleep(retryDelayMs);
                    } catch (InterruptedException ie) {
                        return; // stopped while waiting
                    }
                }
            }
        } finally {
            running = false;
            if (deleted) file.delete();
        }
    }

    private void download(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        // Each retry restarts from byte zero, whereas Pump resumes an interrupted download from
        // the bytes already written.
        completed.set(0);
        speedBytes = 0;
        speedTime = SystemClock.elapsedRealtime();
        Request request = requestBuilder.url(url).get().build();
        try (Response response = execute(request)) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            ResponseBody body = response.body();
            long length = body == null ? -1 : body.contentLength();
            info.setContentLength(length);
            if (threadNum > 1 && length > 0 && "bytes".equalsIgnoreCase(response.header("Accept-Ranges"))) {
                response.close();
                downloadRanges(file, request, length);
                return;
            }
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                if (body != null) copy(body.byteStream(), out);
            }
        }
    }

    /** Splits [0, length) into threadNum ranges, each fetched on its own thread into its place in the file. */
    private void downloadRanges(File file, Request base, long length) throws IOException {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        long part = (length + threadNum - 1) / threadNum;
        final IOException[] error = new IOException[1];
        List<Thread> threads = new ArrayList<>();
        for (long start = 0; start < length; start += part) {
            final long from = start;
            final long to = Math.min(length, start + part) - 1;
            final Request ranged = base.newBuilder().header("Range", "bytes=" + from + "-" + to).build();
            Thread t = new Thread(() -> {
                try (Response response = execute(ranged);
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    if (response.code() != 206 || response.body() == null) {
                        throw new IOException("range not served: HTTP " + response.code());
                    }
                    out.seek(from);
                    copy(response.body().byteStream(), out);
                } catch (IOException e) {
                    synchronized (error) {
                        if (error[0] == null) error[0] = e;
                    }
                    synchronized (calls) {
                        for (Call c : calls) c.cancel(); // one part failed: stop the others
                    }
                }
            }, "Pump-" + id + "-" + from);
            threads.add(t);
            t.start();
        }
        for (Thread t : threads) {
            try {
                t.join();
            } catch (InterruptedException e) {
                cancel();
                throw new IOException("interrupted");
            }
        }
        if (error[0] != null) throw error[0];
        if (completed.get() != length) throw new IOException("incomplete: " + completed.get() + "/" + length);
    }

    private Response execute(Request request) throws IOException {
        Call call = CLIENT.newCall(request);
        synchronized (calls) {
            if (cancelled) throw new IOException("cancelled");
            calls.add(call);
        }
        return call.execute();
    }

    private void copy(InputStream in, RandomAccessFile out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (cancelled) throw new IOException("cancelled");
            out.write(buffer, 0, n);
            completed.addAndGet(n);
            report(false);
        }
    }

    /** Updates the info and posts onProgress when the percentage changes (or always when final). */
    private synchronized void report(boolean last) {
        long done = completed.get();
        info.setCompletedSize(done);
        long now = SystemClock.elapsedRealtime();
        if (now - speedTime >= 500 || last) {
            if (now > speedTime) info.setSpeed((done - speedBytes) * 1000.0 / (now - speedTime));
            speedTime = now;
            speedBytes = done;
        }
        long length = info.getContentLength();
        final int percent = length > 0 ? (int) (done * 100 / length) : 0;
        if (percent != lastPercent || last) {
            lastPercent = percent;
            post(() -> listener.onProgress(percent));
        }
    }

    private void post(Runnable callback) {
        if (listener == null) return;
        mainHandler.post(() -> {
            if (!cancelled) callback.run();
        });
    }
}
