/*
 * Stand-in for Qiniu's cloud storage: the server the short-video SDK's uploader puts files on and
 * whose domain the app loads them from. It can't be had, so this is a plain stand-in on okhttp's
 * MockWebServer, on a free port of this machine; start() points the setting helpservice.qiniuUrl
 * (the uploader stand-in's upload address and the app's Constants.QINIU_URL) at it.
 *
 * - An upload (POST, the file as the body, "Authorization: UpToken <token>", the key as the query
 *   field "key") is kept under its key, else under the file's hash, and answered {"hash","key"};
 *   one without a token answers 401.
 * - A GET of a kept key (the query, such as an image-resize one, left aside) answers the file; any
 *   other key answers 404.
 */
package com.jalnotro.stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class QiniuStorage extends Dispatcher {

    /** The system property the storage's base URL (ending in "/") is set in. */
    public static final String URL_PROPERTY = "helpservice.qiniuUrl";

    private static MockWebServer server;

    private final Map<String, byte[]> files = new HashMap<>();

    /** Starts the storage once (loopback, free port), points helpservice.qiniuUrl at it and answers its URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                MockWebServer s = new MockWebServer();
                s.setDispatcher(new QiniuStorage());
                s.start(InetAddress.getByName("127.0.0.1"), 0);
                server = s;
            } catch (IOException e) {
                throw new IllegalStateException("qiniu storage did not start", e);
            }
        }
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if ("POST".equals(request.getMethod())) {
            String auth = request.getHeader("Authorization");
            if (auth == null || auth.trim().equals("UpToken")) {
                return new MockResponse().setResponseCode(401).setBody("{\"error\":\"token not specified\"}");
            }
            byte[] file = request.getBody().readByteArray();
            String hash = sha1(file);
            String key = url.queryParameter("key") != null ? url.queryParameter("key") : hash;
            files.put(key, file);
            JsonObject answer = new JsonObject();
            answer.addProperty("hash", hash);
            answer.addProperty("key", key);
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
        }
        byte[] file = files.get(String.join("/", url.pathSegments()));
        return file == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(file));
    }

    private static String sha1(byte[] data) {
        try {
            return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
