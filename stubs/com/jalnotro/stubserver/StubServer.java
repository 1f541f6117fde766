/*
 * Stand-in for the app's REST server: the back end of the platform that http/APIService, the
 * module services (video, information, novel, comic, zutaohui, love journey) and the upload
 * helpers talk to. It can't be had, so this is a plain stand-in on okhttp's MockWebServer, on a
 * free port of this machine, that lets the app's code run. It writes no answer per path or screen:
 * every answer follows from general rules on the words of the path and the fields of the request.
 *
 * - Envelope: {"status","code","msg","success","data"}; "0" is success (what ResponseData,
 *   ResponseListData and the modules' BaseDatas callers check), "1" a refusal, "-2" an unknown
 *   third-party (openId) account.
 * - Register (a path whose last segment names register/reg, carrying an account field) keeps the
 *   account and its password; login (a path with the word login) checks them and answers the login
 *   bean with a token. A write carrying a password updates the account it names. A read of the
 *   user family that names an account (account, mobile, email, ... field) answers that account.
 *   An update of a profile (update word first, no id but the user's) also goes into the acting
 *   account when the path names user, else into the user's record of the path's base family
 *   (account/merchant/updateEmail into account/merchant). A new account is an ordinary user
 *   (userType 1).
 * - Billing (pay, buy, recharge, withdraw, order, red packet, ...; not a pay code or password)
 *   writes answer refused and keep an unpaid order; only markPaid(orderId), a test's own call,
 *   marks one paid. A request naming an unpaid order answers refused, one naming a paid order
 *   answers the order.
 * - Pay password: a (non-billing) write carrying payPwd sets the acting user's; a read carrying
 *   payPwd (a check) answers refused unless it is the one set.
 * - Other writes (see isWrite: the last segment leads with an action word such as publish, add,
 *   edit, delete, ...) keep their fields per user (token, else loginUserId, else userId) and per
 *   resource family (see family: the path's words less qualifiers and the action word); reads of
 *   that family answer what was kept, filtered by the request's id fields: a list read (list/page
 *   words or page fields) as a page object (rows, list, dataList, ... and total), a detail read as
 *   the matching record; before any write an empty page or object. Deletes remove the matching
 *   record; edits merge into it. A kept record gets an id named after its family's last noun
 *   (applyCreateGroup: groupId). A read that names no user but names ids finds the matching
 *   records any user kept. Reads also answer the content a test published for
 *   everyone (publish). A read of a token (im/getToken) answers one; a read of a named
 *   token (getUploadToken) answers it in the token fields of the declared object.
 * - Multipart files are kept in memory and answered as URLs on this server, which serves them back.
 * - The shape of "data" (a list, a text or an object) follows the type the app's own Retrofit
 *   service declares for the path, read from those interfaces by reflection (see SERVICES); fields
 *   of a declared object (of each, where several services declare the path) that nothing filled
 *   answer as empty lists (lists), 0 (BigDecimal money) or objects filled alike (the app's own
 *   beans, their texts empty; rows of the app's own beans and page objects are filled so too; a
 *   kept text where a list is declared answers as the list it spells); a page's rows also stand
 *   in the one list field of a declared page object that names them otherwise
 *   (BookshelfBean.data), and its total in a count field the object spells in other case
 *   (CoupleRankBean.TotalCount); a list read whose declared object holds no list answers the
 *   matching record (queryUserRankingList).
 */
package com.jalnotro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer extends Dispatcher {

    /** The system property the app's base URL (Constants.BASE_URL) is read from. */
    public static final String BASE_URL_PROPERTY = "helpservice.baseUrl";

    static final String SUCCESS = "0";
    static final String REFUSED = "1";
    static final String NO_OPEN_ID_ACCOUNT = "-2";

    static final Set<String> WRITE = set("publish add create edit update save send bind binding un unbind follow"
            + " like collect delete del remove cancel set reset modify change do execute submit apply join release"
            + " report reply shield top recover quit exit dissolve accept agree agreed refuse reject vote sign open"
            + " present upgrade buy pay withdraw recharge convert upload transfer switch logout mark audit invite"
            + " initiate initiat receive give clear register reg login share keep mute draw extract");
    static final Set<String> DELETE = set("delete del remove cancel un unbind quit exit dissolve clear");
    static final Set<String> UPDATE = set("edit update modify set reset save change top shield switch mark");
    static final Set<String> READ = set("find query list get detail details page search info check valid validate"
            + " count show index view status record records history echo statistics num is has msg msgs");
    static final Set<String> READ_ENDS = set("detail details msg msgs view");
    static final Set<String> LIST_WORDS = set("list page search record records history all");
    static final Set<String> PAGE_PARAMS = set("page pageNum pageNo pageSize pagesize pageIndex rows limit current");
    static final Set<String> QUALIFIERS = set("account my mine personal near nearby home page list vo by for of all"
            + " and new index info detail details json id");
    static final String[] BILLING = {"pay", "buy", "recharge", "withdraw", "order", "packet", "prepaid",
            "upgrade", "convert", "present", "rollout", "extract"};
    /** Fields every request carries or that are never given back. */
    /** The field a pay password is set and checked under. */
    static final String PAY_PASSWORD = "payPwd";
    static final Set<String> NOT_KEPT = set("appid timestamp nonce sign token password verifyCode payPwd");
    /** Fields that name an account at register and login. */
    static final Set<String> ACCOUNT_KEYS = set("account mobile email loginName cellphone openId userName userNo");
    static final String[] LIST_KEYS = {"rows", "list", "dataList", "datas", "records"};
    static final Pattern WORD = Pattern.compile("[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])");
    static final Charset UTF8 = Charset.forName("UTF-8");
    static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /** The app's Retrofit services: their declared answer types give the shape of "data". */
    static final String[] SERVICES = {"com.jalnotro.helpservice.http.APIService",
            "com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyService",
            "com.jalnotro.helpservice.module_novel.NovelService",
            "com.jalnotro.helpservice.module_zutaohui.viewmodel.ZuTaoHuiService",
            "com.jalnotro.helpservice.module_caricature.viewmodel.CaricatureService",
            "com.jalnotro.helpservice.module_information.api.InfoService",
            "com.jalnotro.helpservice.module_video.api.VideoApiService",
            "com.jalnotro.helpservice.module_video.api.MusicApiService"};

    enum Shape { ARRAY, TEXT, OBJECT }

    private static Map<String, Type> dataTypes;
    /** Every type the services declare for a path (one path may be declared more than once). */
    private static Map<String, List<Type>> allDataTypes;
    private static MockWebServer server;
    private static StubServer instance;

    private final Map<String, List<JsonObject>> kept = new HashMap<>();
    /** Records published by tests, per family (see publish). */
    private final Map<String, List<JsonObject>> published = new HashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The pay password each user's last (non-billing) write of it set. */
    private final Map<String, String> payPasswords = new HashMap<>();
    private int nextId = 10000;

    /**
     * Starts the server once (loopback, free port), points the app's base-URL setting at it and
     * answers its URL. Call it before the app's Constants class is first used.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                MockWebServer s = new MockWebServer();
                StubServer d = new StubServer();
                s.setDispatcher(d);
                s.start(InetAddress.getByName("127.0.0.1"), 0);
                server = s;
                instance = d;
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, url());
        return url();
    }

    /** The server's base URL, ending in "/" (null before start()). */
    public static synchronized String url() {
        return server == null ? null : "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The ids of the orders billing requests made, oldest first. */
    public static List<String> orders() {
        synchronized (instance) {
            return new ArrayList<>(instance.orders.keySet());
        }
    }

    /**
     * Content the server has from others (authors, editors, other users): a test's own call. record
     * (nested JSON allowed) joins the answers of reads of path's family for every user, filtered by
     * the read's id fields like kept records.
     */
    public static void publish(String path, JsonObject record) {
        synchronized (instance) {
            String key = new TreeSet<>(family(path.replaceAll("^/|/$", "").split("/"), false)).toString();
            instance.published.computeIfAbsent(key, k -> new ArrayList<>()).add(record.deepCopy());
        }
    }

    /** Marks an order paid: a test's own call, the only way an order gets paid. */
    public static void markPaid(String orderId) {
        synchronized (instance) {
            JsonObject order = instance.orders.get(orderId);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            order.addProperty("status", "TRADE_SUCCESS");
            order.addProperty("payStatus", "1");
            order.addProperty("state", "SUCCESS");
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String full = request.getPath();
        int q = full.indexOf('?');
        String path = (q < 0 ? full : full.substring(0, q)).replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (files.containsKey(path)) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(new Buffer().write(files.get(path)));
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (q >= 0) {
            parseForm(full.substring(q + 1), params);
        }
        List<Map.Entry<String, byte[]>> uploads = new ArrayList<>();
        String type = request.getHeader("Content-Type") == null ? "" : request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, uploads);
        } else if (type.contains("json")) {
            JsonElement json = new JsonParser().parse(new String(body, UTF8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            parseForm(new String(body, UTF8), params);
        }
        return answer(path, params, uploads);
    }

    MockResponse answer(String path, Map<String, String> params, List<Map.Entry<String, byte[]>> uploads) {
        String[] segs = path.split("/");
        List<String> last = words(segs[segs.length - 1]);
        String first = last.isEmpty() ? "" : last.get(0);
        Set<String> all = new HashSet<>(words(path.replace('/', ' ')));
        if (!uploads.isEmpty()) {
            return upload(last, uploads);
        }
        if (all.contains("login") && !READ.contains(first) && !UPDATE.contains(first) && !"send".equals(first)) {
            return login(params);
        }
        boolean write = isWrite(segs);
        if (write && (last.contains("register") || last.contains("reg")) && !accountValues(params).isEmpty()) {
            return register(params);
        }
        String lower = path.toLowerCase();
        boolean billing = false;
        for (String w : BILLING) {
            billing |= lower.contains(w);
        }
        // a pay password or pay SMS code (sendPayCode, checkOldPayPwd) moves no money
        billing &= !last.contains("code") && !last.contains("pwd") && !last.contains("password");
        if (billing) {
            JsonObject order = orderOf(params);
            if (order != null) {
                boolean paid = "TRADE_SUCCESS".equals(order.get("status").getAsString());
                return !paid ? envelope(REFUSED, "订单未支付", null) : envelope(SUCCESS, "成功", order.deepCopy());
            }
            if (write) {
                String id = String.valueOf(nextId++);
                JsonObject o = record(params);
                o.addProperty("orderId", id);
                o.addProperty("orderNo", id);
                o.addProperty("status", "WAIT_BUYER_PAY");
                o.addProperty("payStatus", "0");
                orders.put(id, o);
                return envelope(REFUSED, "支付未完成，订单未支付", null);
            }
        }
        String owner = owner(params);
        List<String> family = family(segs, write);
        String key = owner + "|" + new TreeSet<>(family);
        if (params.containsKey(PAY_PASSWORD)) {
            if (!write && !params.get(PAY_PASSWORD).equals(payPasswords.get(owner))) {
                return envelope(REFUSED, "支付密码错误", null);
            }
            if (write) {
                payPasswords.put(owner, params.get(PAY_PASSWORD));
            }
        }
        if (write && params.containsKey("password")) {
            return updateAccount(params, owner);
        }
        if (write) {
            mergeIntoProfile(segs, all, first, owner, params);
            return envelope(SUCCESS, "成功", shaped(path, keep(key, family, path, last, params)));
        }
        List<String> rest = new ArrayList<>(last);
        rest.removeAll(READ);
        if (rest.equals(Arrays.asList("token"))) {
            // the IM token names its user: the RongCloud stand-in takes it as the connected user id
            return envelope(SUCCESS, "成功", new JsonPrimitive(owner));
        }
        if (!rest.isEmpty() && rest.get(rest.size() - 1).equals("token")) {
            // a named token (getUploadToken): the token fields of the declared object carry it
            JsonObject named = new JsonObject();
            for (Class<?> c = rawOf(dataTypeOf(path)); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == String.class && f.getName().toLowerCase().endsWith("token")) {
                        named.addProperty(f.getName(), "stub-" + String.join("-", rest) + "-" + owner);
                    }
                }
            }
            if (named.size() > 0) {
                return envelope(SUCCESS, "成功", named);
            }
        }
        return envelope(SUCCESS, "成功", shaped(path, read(key, family, last, params, path)));
    }

    // ---------------------------------------------------------------- shapes

    /** data in the shape the path's service declares: a page's rows or a record as a list, a record as its id. */
    static JsonElement shaped(String path, JsonElement data) {
        Type type = dataTypeOf(path);
        Shape shape = shapeOf(type);
        if (shape == Shape.ARRAY && data.isJsonObject()) {
            JsonObject o = data.getAsJsonObject();
            JsonArray rows = new JsonArray();
            if (o.has("rows") && o.get("rows").isJsonArray()) {
                rows = o.get("rows").getAsJsonArray();
            } else if (o.size() > 0) {
                rows.add(o);
            }
            fillRows(rows, elementOf(type), 2);
            return rows;
        }
        if (shape == Shape.TEXT && data.isJsonObject()) {
            JsonElement id = data.getAsJsonObject().get("id");
            return id != null ? id : new JsonPrimitive("");
        }
        if (shape == Shape.OBJECT && data.isJsonObject()) {
            JsonObject o = data.getAsJsonObject();
            // a page object is made up here, like the beans fill makes up: its texts answer empty
            boolean page = o.has("rows") && o.has("total");
            if (page && holdsNoList(path)) {
                // a list read whose declared answer holds no list (queryUserRankingList: one
                // user's standing) answers its record; with none, a made-up one
                JsonArray rows = o.getAsJsonArray("rows");
                page = rows.size() == 0;
                o = page ? new JsonObject() : rows.get(rows.size() - 1).getAsJsonObject();
                data = o;
            }
            pageRows(o, rawOf(type));
            for (Type each : allDataTypes.get(path)) {
                fill(o, rawOf(each), 2, page);
            }
        }
        return data;
    }

    /** Whether every answer the services declare for path is one of the app's beans without a list field. */
    static boolean holdsNoList(String path) {
        for (Type each : allDataTypes.get(path)) {
            Class<?> type = rawOf(each);
            if (type == null || !type.getName().startsWith("com.jalnotro.")) {
                return false;
            }
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && shapeOf(f.getGenericType()) == Shape.ARRAY) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A page's rows go in the declared object's one list field when none of the page's names is it;
     * its total in a declared count field spelt in other case (CoupleRankBean.TotalCount).
     */
    static void pageRows(JsonObject page, Class<?> type) {
        if (!page.has("rows") || !page.get("rows").isJsonArray()) {
            return;
        }
        List<String> lists = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                SerializedName name = f.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : f.getName();
                if (!Modifier.isStatic(f.getModifiers()) && shapeOf(f.getGenericType()) == Shape.ARRAY) {
                    lists.add(key);
                }
                for (String k : new String[]{"total", "totalCount", "count"}) {
                    if (key.equalsIgnoreCase(k) && !page.has(key) && page.has(k)) {
                        page.add(key, page.get(k));
                    }
                }
            }
        }
        if (lists.size() == 1 && !page.has(lists.get(0))) {
            page.add(lists.get(0), page.get("rows"));
        }
    }

    /**
     * The fields of type that nothing filled: lists answer empty, money (BigDecimal) 0 and the
     * app's own beans an object filled alike (depth levels down), whose texts answer empty.
     */
    static void fill(JsonObject data, Class<?> type, int depth) {
        fill(data, type, depth, false);
    }

    static void fill(JsonObject data, Class<?> type, int depth, boolean madeUp) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                SerializedName name = f.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : f.getName();
                Class<?> t = f.getType();
                if (f.isSynthetic() || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                if (data.has(key)) {
                    if (shapeOf(f.getGenericType()) == Shape.ARRAY && data.get(key).isJsonPrimitive()) {
                        data.add(key, listOf(data.get(key).getAsString()));
                    }
                    if (shapeOf(f.getGenericType()) == Shape.ARRAY && data.get(key).isJsonArray()) {
                        fillRows(data.get(key).getAsJsonArray(), elementOf(f.getGenericType()), depth);
                    }
                    continue;
                }
                if (shapeOf(f.getGenericType()) == Shape.ARRAY) {
                    data.add(key, new JsonArray());
                } else if (t == BigDecimal.class) {
                    data.addProperty(key, new BigDecimal("0.00"));
                } else if (madeUp && t == String.class) {
                    data.addProperty(key, "");
                } else if (depth > 0 && t.getName().startsWith("com.jalnotro.") && !t.isEnum() && !t.isInterface()
                        && shapeOf(t) == Shape.OBJECT) {
                    JsonObject bean = new JsonObject();
                    fill(bean, t, depth - 1, true);
                    data.add(key, bean);
                }
            }
        }
    }

    /** Rows of the app's own bean type: each is filled alike (its texts answer empty, as the app reads them). */
    static void fillRows(JsonArray rows, Class<?> type, int depth) {
        if (type == null || !type.getName().startsWith("com.jalnotro.") || shapeOf(type) != Shape.OBJECT) {
            return;
        }
        for (JsonElement row : rows) {
            if (row.isJsonObject()) {
                fill(row.getAsJsonObject(), type, Math.max(depth - 1, 0), true);
            }
        }
    }

    /** A kept text where a list is declared: the list it spells (JSON, else comma-separated). */
    static JsonArray listOf(String text) {
        try {
            JsonElement json = new JsonParser().parse(text);
            if (json.isJsonArray()) {
                return json.getAsJsonArray();
            }
        } catch (RuntimeException e) {
            // not JSON: a comma-separated list
        }
        JsonArray list = new JsonArray();
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /** The element class of a declared list or array type. */
    static Class<?> elementOf(Type t) {
        if (t instanceof ParameterizedType && ((ParameterizedType) t).getActualTypeArguments().length == 1) {
            return rawOf(((ParameterizedType) t).getActualTypeArguments()[0]);
        }
        Class<?> raw = rawOf(t);
        return raw != null && raw.isArray() ? raw.getComponentType() : null;
    }

    static synchronized Type dataTypeOf(String path) {
        if (dataTypes == null) {
            dataTypes = new HashMap<>();
            allDataTypes = new HashMap<>();
            for (String name : SERVICES) {
                try {
                    Class<?> service = Class.forName(name, false, StubServer.class.getClassLoader());
                    for (Method m : service.getMethods()) {
                        String p = pathOf(m);
                        Type type = dataType(m.getGenericReturnType());
                        if (p != null && type != null) {
                            dataTypes.put(p, type);
                            allDataTypes.computeIfAbsent(p, k -> new ArrayList<>()).add(type);
                        }
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    // a service that is not in the build declares nothing
                }
            }
        }
        return dataTypes.get(path);
    }

    private static Class<?> rawOf(Type t) {
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType()
                : t instanceof Class ? (Class<?>) t : null;
    }

    private static Shape shapeOf(Type t) {
        Class<?> type = rawOf(t);
        if (type == null) {
            return null;
        }
        if (type.isArray() || Iterable.class.isAssignableFrom(type)) {
            return Shape.ARRAY;
        }
        if (type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type)
                || type == Boolean.class) {
            return Shape.TEXT;
        }
        return Shape.OBJECT;
    }

    private static String pathOf(Method m) {
        for (Annotation a : m.getAnnotations()) {
            if (a.annotationType().getName().startsWith("retrofit2.http.")) {
                try {
                    Object value = a.annotationType().getMethod("value").invoke(a);
                    if (value instanceof String) {
                        String p = (String) value;
                        int q = p.indexOf('?');
                        return (q < 0 ? p : p.substring(0, q)).replaceAll("/+", "/").replaceAll("^/|/$", "");
                    }
                } catch (ReflectiveOperationException e) {
                    // an annotation without a path value
                }
            }
        }
        return null;
    }

    /** The declared type of the field "data" of the answer type of Observable/Call/Deferred&lt;Answer&gt;. */
    private static Type dataType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type answer = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        Map<String, Type> bound = new HashMap<>();
        for (Type t = answer; rawOf(t) != null && rawOf(t) != Object.class; t = rawOf(t).getGenericSuperclass()) {
            Class<?> c = rawOf(t);
            if (t instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                TypeVariable<?>[] vars = c.getTypeParameters();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i] instanceof TypeVariable ? bound.get(((TypeVariable<?>) args[i]).getName()) : args[i];
                    bound.put(vars[i].getName(), arg);
                }
            }
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("data")) {
                    Type type = f.getGenericType();
                    return type instanceof TypeVariable ? bound.get(((TypeVariable<?>) type).getName()) : type;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    private MockResponse register(Map<String, String> params) {
        Set<String> names = accountValues(params);
        if (findAccount(names) != null) {
            return envelope(REFUSED, "该账号已注册", new JsonObject());
        }
        JsonObject account = record(params);
        String id = String.valueOf(nextId++);
        account.addProperty("userId", id);
        if (!account.has("userNo")) {
            // an 8-digit account number, as the login screen's account field takes
            account.addProperty("userNo", String.valueOf(10000000 + Integer.parseInt(id)));
        }
        if (!account.has("userAssort")) {
            account.addProperty("userAssort", "2");
        }
        if (!account.has("userType")) {
            // a new account is an ordinary user (type 1) until it is certified as a merchant
            account.addProperty("userType", "1");
        }
        account.addProperty("password", nz(params.get("password")));
        accounts.add(account);
        return envelope(SUCCESS, "注册成功", loginBean(account));
    }

    private MockResponse login(Map<String, String> params) {
        JsonObject account = findAccount(accountValues(params));
        if (account == null) {
            String code = params.containsKey("openId") ? NO_OPEN_ID_ACCOUNT : REFUSED;
            return envelope(code, "账号不存在", new JsonObject());
        }
        if (params.containsKey("password") && !params.get("password").equals(account.get("password").getAsString())) {
            return envelope(REFUSED, "账号或密码错误", new JsonObject());
        }
        if (!params.containsKey("password") && !params.containsKey("verifyCode") && !params.containsKey("openId")
                && !params.containsKey("token")) {
            return envelope(REFUSED, "请输入密码", new JsonObject());
        }
        if (params.containsKey("openId")) {
            account.addProperty("openId", params.get("openId"));
        }
        return envelope(SUCCESS, "登录成功", loginBean(account));
    }

    /**
     * An update of a profile (its last segment leads with an update word, no record's id is named
     * but the user's) also goes into the profile: the acting account when the path names user, so
     * that the user reads answer the new fields; else the user's record of the path's base family
     * (account/merchant for account/merchant/updateEmail), which that family's reads answer.
     */
    private void mergeIntoProfile(String[] segs, Set<String> all, String first, String owner, Map<String, String> params) {
        Map<String, String> ids = idParams(params);
        ids.remove("userId");
        if (!UPDATE.contains(first) || !ids.isEmpty() || segs.length < 2) {
            return;
        }
        JsonObject profile = findAccount(new HashSet<>(Arrays.asList(owner)));
        if (!all.contains("user")) {
            String key = owner + "|" + new TreeSet<>(family(Arrays.copyOf(segs, segs.length - 1), false));
            List<JsonObject> records = kept.computeIfAbsent(key, k -> new ArrayList<>());
            if (records.isEmpty()) {
                records.add(new JsonObject());
            }
            profile = records.get(0);
        }
        if (profile == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : record(params).entrySet()) {
            if (!"userId".equals(e.getKey()) || !all.contains("user")) {
                profile.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A write carrying a password: the named (or acting) account takes its fields and password. */
    private MockResponse updateAccount(Map<String, String> params, String owner) {
        JsonObject account = findAccount(accountValues(params));
        if (account == null) {
            account = findAccount(new HashSet<>(Arrays.asList(owner)));
        }
        if (account == null) {
            return envelope(REFUSED, "账号不存在", new JsonObject());
        }
        for (Map.Entry<String, JsonElement> e : record(params).entrySet()) {
            if (!"userId".equals(e.getKey())) {
                account.add(e.getKey(), e.getValue());
            }
        }
        account.addProperty("password", params.get("password"));
        return envelope(SUCCESS, "成功", loginBean(account));
    }

    private JsonObject loginBean(JsonObject account) {
        JsonObject bean = account.deepCopy();
        bean.remove("password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("userId").getAsString());
        bean.addProperty("token", token);
        bean.addProperty("loginToken", account.get("userId").getAsString());
        return bean;
    }

    private JsonObject findAccount(Set<String> names) {
        for (JsonObject account : accounts) {
            for (Map.Entry<String, JsonElement> e : account.entrySet()) {
                boolean named = ACCOUNT_KEYS.contains(e.getKey()) || "userId".equals(e.getKey());
                if (named && e.getValue().isJsonPrimitive() && names.contains(e.getValue().getAsString())) {
                    return account;
                }
            }
        }
        return null;
    }

    private static Set<String> accountValues(Map<String, String> params) {
        Set<String> values = new HashSet<>();
        for (String k : ACCOUNT_KEYS) {
            if (params.get(k) != null && !params.get(k).isEmpty()) {
                values.add(params.get(k));
            }
        }
        return values;
    }

    /** Who acts: the user of a known token, else loginUserId, else userId. */
    private String owner(Map<String, String> params) {
        if (tokens.containsKey(params.get("token"))) {
            return tokens.get(params.get("token"));
        }
        return params.containsKey("loginUserId") ? params.get("loginUserId") : nz(params.get("userId"));
    }

    private JsonObject orderOf(Map<String, String> params) {
        for (String v : params.values()) {
            if (orders.containsKey(v)) {
                return orders.get(v);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- kept records

    private JsonElement keep(String key, List<String> family, String path, List<String> last, Map<String, String> params) {
        List<JsonObject> records = kept.get(key);
        if (records == null) {
            kept.put(key, records = new ArrayList<>());
        }
        Map<String, String> ids = idParams(params);
        String action = "";
        for (String w : last) {
            if (WRITE.contains(w)) {
                action = w;
                break;
            }
        }
        if (DELETE.contains(action)) {
            JsonObject removed = new JsonObject();
            for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
                JsonObject r = it.next();
                if (matches(r, ids, true)) {
                    removed = r;
                    it.remove();
                }
            }
            return removed;
        }
        JsonObject fields = record(params);
        if (UPDATE.contains(action)) {
            ids.remove("userId");
            for (JsonObject r : records) {
                if (ids.isEmpty() || matches(r, ids, true)) {
                    for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                        r.add(e.getKey(), e.getValue());
                    }
                    return r.deepCopy();
                }
            }
        }
        String id = String.valueOf(nextId++);
        fields.addProperty("id", id);
        String noun = family.isEmpty() ? "record" : family.get(family.size() - 1);
        // an action word only the last segment brings (applyCreateGroup: create) names no record: the word before it does
        if (family.size() > 1 && WRITE.contains(noun) && !words(path.substring(0, path.lastIndexOf('/') + 1)).contains(noun)) {
            noun = family.get(family.size() - 2);
        }
        String idKey = noun + "Id";
        if (!fields.has(idKey)) {
            fields.addProperty(idKey, id);
        }
        records.add(fields);
        return fields.deepCopy();
    }

    private JsonElement read(String key, List<String> family, List<String> last, Map<String, String> params, String path) {
        Map<String, String> ids = idParams(params);
        JsonArray rows = new JsonArray();
        List<JsonObject> records = new ArrayList<>(published.getOrDefault(key.substring(key.indexOf('|') + 1),
                new ArrayList<>()));
        records.addAll(kept.getOrDefault(key, new ArrayList<>()));
        // a read that names no user but names ids (a group's data by groupId) finds what any user kept
        boolean anyUser = key.startsWith("|") && !ids.isEmpty();
        for (Map.Entry<String, List<JsonObject>> e : kept.entrySet()) {
            if (anyUser && e.getKey().endsWith(key) && !e.getKey().equals(key)) {
                for (JsonObject r : e.getValue()) {
                    if (matches(r, ids, true)) {
                        records.add(r);
                    }
                }
            }
        }
        for (JsonObject r : records) {
            if (matches(r, ids, false)) {
                rows.add(r.deepCopy());
            }
        }
        boolean list = false;
        for (String w : last) {
            list |= LIST_WORDS.contains(w);
        }
        for (String p : params.keySet()) {
            list |= PAGE_PARAMS.contains(p);
        }
        if (list) {
            JsonObject page = new JsonObject();
            for (String k : LIST_KEYS) {
                page.add(k, rows);
            }
            for (String w : family) {
                page.add(w + "List", rows);
            }
            for (String k : new String[]{"total", "totalCount", "count"}) {
                page.addProperty(k, rows.size());
            }
            page.addProperty("pages", rows.size() == 0 ? 0 : 1);
            page.addProperty("totalPage", rows.size() == 0 ? 0 : 1);
            return page;
        }
        if (rows.size() > 0) {
            return rows.get(rows.size() - 1);
        }
        // a user's record: a user family, or a declared answer that describes a user (has a nickName)
        if (family.contains("user") || describesUser(rawOf(dataTypeOf(path)))) {
            JsonObject named = findAccount(accountValues(params));
            if (named != null) {
                JsonObject user = named.deepCopy();
                user.remove("password");
                return user;
            }
            for (Map.Entry<String, String> e : ids.entrySet()) {
                JsonObject account = findAccount(new HashSet<>(Arrays.asList(e.getValue())));
                if (account != null && (e.getKey().equals("userId") || e.getKey().endsWith("UserId"))) {
                    JsonObject user = account.deepCopy();
                    user.remove("password");
                    return user;
                }
            }
        }
        return new JsonObject();
    }

    private static boolean describesUser(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("nickName")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The request's id fields (named id, ids or ending in Id/Ids), the acting loginUserId left out. */
    private static Map<String, String> idParams(Map<String, String> params) {
        Map<String, String> ids = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            boolean id = k.equals("id") || k.equals("ids") || k.endsWith("Id") || k.endsWith("Ids");
            if (id && !k.equals("loginUserId") && e.getValue() != null && !e.getValue().isEmpty()) {
                ids.put(k, e.getValue());
            }
        }
        return ids;
    }

    /** Every id field the record also has must agree; strict also wants at least one compared. */
    private static boolean matches(JsonObject record, Map<String, String> ids, boolean strict) {
        int compared = 0;
        for (Map.Entry<String, String> e : ids.entrySet()) {
            String k = e.getKey().endsWith("Ids") || e.getKey().equals("ids")
                    ? e.getKey().substring(0, e.getKey().length() - 1) : e.getKey();
            JsonElement v = record.get(k);
            if (v != null && v.isJsonPrimitive()) {
                compared++;
                if (!Arrays.asList(e.getValue().split(",")).contains(v.getAsString())) {
                    return false;
                }
            }
        }
        return !strict || compared > 0;
    }

    private static JsonObject record(Map<String, String> params) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!NOT_KEPT.contains(e.getKey())) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- words of a path

    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            words.add(m.group().toLowerCase());
        }
        return words;
    }

    /**
     * Per segment, last first: a read when it names a list or page or ends with detail(s), msg(s)
     * or view, a write when it leads with an
     * action word, a read when it ends with (else names) a read word, a write when it names an
     * action word; a segment with none of these leaves it to the one before.
     */
    static boolean isWrite(String[] segs) {
        for (int i = segs.length - 1; i >= 0; i--) {
            List<String> w = words(segs[i]);
            if (w.contains("list") || w.contains("page") || !w.isEmpty() && READ_ENDS.contains(w.get(w.size() - 1))) {
                return false;
            }
            if (!w.isEmpty() && WRITE.contains(w.get(0))) {
                return true;
            }
            for (String x : w) {
                if (READ.contains(x)) {
                    return false;
                }
            }
            for (String x : w) {
                if (WRITE.contains(x)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The resource family: the path's words less qualifiers, the last segment also less the read
     * words that lead or end it and, for a write, one action word at either end
     * ("executeDymcLikeVo" and "cancelDymcLikeVo" under dymcLike are both dymc+like).
     */
    static List<String> family(String[] segs, boolean write) {
        Set<String> family = new LinkedHashSet<>();
        for (int i = 0; i < segs.length; i++) {
            List<String> w = words(segs[i]);
            int from = 0;
            int to = w.size();
            if (i == segs.length - 1) {
                boolean verb = !write;
                while (from < to && (isQualifier(w.get(from)) || !verb && (verb = WRITE.contains(w.get(from))))) {
                    from++;
                }
                verb = !write;
                while (to > from && (isQualifier(w.get(to - 1)) || !verb && (verb = WRITE.contains(w.get(to - 1))))) {
                    to--;
                }
            }
            for (String x : w.subList(from, to)) {
                if (!QUALIFIERS.contains(x)) {
                    family.add(x);
                }
            }
        }
        return new ArrayList<>(family);
    }

    private static boolean isQualifier(String word) {
        return READ.contains(word) || QUALIFIERS.contains(word);
    }

    // ---------------------------------------------------------------- uploads and parsing

    private MockResponse upload(List<String> last, List<Map.Entry<String, byte[]>> uploads) {
        JsonArray answers = new JsonArray();
        for (Map.Entry<String, byte[]> f : uploads) {
            String name = f.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "files/" + (nextId++) + "/" + name;
            files.put(path, f.getValue());
            String url = url() + path;
            JsonObject o = new JsonObject();
            o.addProperty("fileName", f.getKey());
            o.addProperty("OriginalFilename", f.getKey());
            for (String k : new String[]{"fileNameNew", "path", "url", "imgPath", "imgUrl", "filePath"}) {
                o.addProperty(k, url);
            }
            answers.add(o);
        }
        return envelope(SUCCESS, "上传成功", last.contains("batch") ? answers : answers.get(0));
    }

    private static void parseForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Text parts become fields; parts with a file name are uploads (name -> bytes). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       List<Map.Entry<String, byte[]>> uploads) {
        String all = new String(body, LATIN1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                uploads.add(new AbstractMap.SimpleEntry<>(new String(file.group(1).getBytes(LATIN1), UTF8),
                        content.getBytes(LATIN1)));
            } else if (name.find()) {
                params.put(new String(name.group(1).getBytes(LATIN1), UTF8), new String(content.getBytes(LATIN1), UTF8));
            }
        }
    }

    static MockResponse envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("success", SUCCESS.equals(code));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(o.toString());
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Set<String> set(String words) {
        return new HashSet<>(Arrays.asList(words.split(" ")));
    }
}
