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
 *   bean with a token; a password matches as typed or as module_user's flows encode it. A lookup
 *   on a login path naming no kept account is refused. A write carrying a password updates the
 *   account it names; one naming the current and a new password (currPwd/newPwd, currPsw/newPsw)
 *   changes it when the current matches; a delete carrying it (logOffUser) ends the account when
 *   it matches. A read of the user family that names an account (account, mobile, email, value,
 *   ... field) answers that account, a send of a code to it (sendUserVerifyCode) also where the
 *   code went (sendType, sendValue: its mobile, else e-mail), else the user it names (userId
 *   before any other …UserId). An update of a profile (update word first, no id but the user's)
 *   also goes into the acting account when the path names user, else into the user's record of
 *   the path's base family (account/merchant/updateEmail into account/merchant); so does a setting
 *   written as a code and a value (see SETTING_CODES), under the field its code names. A new
 *   account is an ordinary personal user (userType 1, userAssort "1"), its own base account
 *   (baseUserId), with the server's default head image unless it gives one, and registered
 *   (register "1"). A write naming another account by a field of
 *   ACCOUNT_NAMES (an invite code; a register's invitationCode too) is refused when no account has
 *   it, else makes the acting (or registering) user that account's invitee (see inviteTree). A read
 *   that gets a password (getTemporaryPassword) gives the user it names a new login password and
 *   answers it with their account number.
 * - Billing (pay, buy, recharge, withdraw, order, red packet, ...; not a pay code or password)
 *   writes answer refused and keep an unpaid order, with who made it and when under its action
 *   (sendUserId, sendDt) and its id also under what it pays for (redPacketId), a red packet's kind's
 *   code (redPacketType: see ORDER_TYPES); only markPaid(orderId), a test's own call, marks one
 *   paid, but one paid from a balance of the user's own that its channel's code names (a gift
 *   packet's payChannelType 5: 邦钻, diamNum; see BALANCE_CHANNELS) spends its whole from it, refused
 *   when it doesn't hold it, and is paid, its amounts answered in that unit too (see inUnit); a
 *   purchase (an order for no one else) marked paid adds what it buys in such a unit (a 邦钻
 *   purchase's diamNum) to the buyer's balance of it. A request naming an unpaid order answers
 *   refused, one naming a paid order answers the order (one for others, such as a red packet, as
 *   its viewer sees it: see seenBy); an open of a paid order for others takes a share (see take). A billing list read
 *   answers the viewer's paid orders its words name it in, their kinds in the lists' codes (see
 *   ordersOf: sent, received; LISTED_TYPES). An
 *   amount a user moves from their earnings to their wallet (a billing write of nothing but the
 *   amount and the user, no payment channel nor anyone else: withDrawShouyi) is bookkeeping, not
 *   billing (see move), and so is an extract of a category of them (extractEarnings: nothing but
 *   codes, see EXTRACTS), which moves its whole (see extract); so is a present by a unit of the
 *   user's own (presentByDiam: the word after by names their balance, diamNum) of a priced record
 *   its number names (giftsNo: the gift of that code; its price times the count named alike,
 *   giftsNum), which spends that from the balance, refused when it doesn't hold it (see spend; a
 *   top-up by a payment channel, addAccountDiamByZFB, names no such record); answers for a user
 *   carry their balances (see balances, held). A billing write of nothing but the own ids of kept records and
 *   codes (upgradeGroup's groupId and tier numType) takes no payment: it updates those records.
 * - Pay password: a (non-billing) write carrying payPwd sets the acting user's (and keeps nothing
 *   else; user reads answer whether one is set: payPassword); a read carrying payPwd (a check)
 *   answers refused unless it is the one set.
 * - Other writes (see isWrite: the last segment leads with an action word such as publish, add,
 *   edit, delete, ...; a path that a declared read extends by list or query, aboutUs/entrance,
 *   or whose status it queries, dymc/shield, under that read's family: see readOf) keep their
 *   fields per user (token, else loginUserId, else userId, else the …UserId named) and per resource
 *   family (see family: the path's words less qualifiers and the
 *   action word); a write naming no user keeps nothing (it reads). Reads of that family answer what
 *   was kept, filtered by the request's id fields and search words (search, keyword, keyWord,
 *   searchWord, title; in the record as answered) and a list read's other fields its declared rows
 *   have (nickName, authorName, sex: the record's field of that name; a user's nickName also by
 *   their account number, userNo) or its noun's code (findKindList's kindType), a list read of
 *   children by a field of its noun (common/area/children's areaCode) those whose field of that
 *   name extends it, of the nearest level (3301 under 33): a list read
 *   (list/page words, page fields, or a declared answer that is but a page of beans) as a page
 *   object (rows, list, dataList, ... and total) holding the page its page fields ask for (none
 *   past the end), a detail read as the matching record, else the
 *   record whose own id it names (echoGroupData by groupId), else the user it names, else, one
 *   declaring the rows of list reads (getVideoDeail), the record they list that its ids but its
 *   asker's name (dymcId), published or kept by anyone; a detail read
 *   declaring a record of its family's noun (identStatus for ident/detail) finds none: refused; a
 *   list read of the user family naming an account lists that account (getUserByMobile), or of its
 *   members the users related to it, friends real (isReal "1"), on a page naming it (userId); a read
 *   declaring a list answers a list; before any
 *   write an empty page or object. Deletes remove the matching record (the user family's of a noun,
 *   deleteCollect, from every family naming it, as its list lists them); one, or a toggle, naming
 *   its record by nothing but an empty id (targetId "") changes nothing, one naming a record and users as
 *   its members (deleteKindMember's kindId, kindUserIds) takes them off its members; edits merge into it; an
 *   action joined to its cancel (collectAndCancel) toggles, answering status "1" on, "0" off. A
 *   kept record gets an id and a number named after its family's last noun (applyCreateGroup:
 *   groupId, groupNo) and when it was made under its action (addDt), one with a group tier (numType)
 *   its member limit (limitNum, see MEMBER_LIMITS); a submitted one awaits review
 *   (its noun's status "1": identStatus). A list read of a modified noun also reads the records
 *   that the plain noun's create write kept in its family (myDymcVideoList: addVideo's videos; not
 *   acts kept there aimed at another record, nor what was published for its other reads: see made),
 *   which it answers as its rows, known by the one id of their own the rows declare (dymcId: see
 *   asRow); the user family's list of a noun
 *   (account/user/collect/collectList) lists the user's records of it (of that noun or made by it)
 *   in every family naming it (dymcCollect, recr collectAndCancel, collectChat), as items where its
 *   declared rows carry the noun's code (collectType, as the collect's own code names it: see item,
 *   ITEM_CODES), a tab's codes only, their
 *   content what they name (a video, its author's); a read naming a record of its family by its own id whose
 *   declared answer describes it and has rows answers it with the records that belong to it as
 *   rows (see whole: an album with its uploads). Besides the user's own records a read answers: those any user kept when it
 *   names no user but names ids; those of created records the user is a member of and the records
 *   belonging to them (a group's votes by groupId); when a list read
 *   carries the viewer's location (lat, lon) and is not for the user's own (my, own), every user's records
 *   kept with a location, not narrowed by the viewer's own id (the nearby feed, a group search,
 *   the plaza); when such a read or a search (searchStranger) declares rows that are users, the
 *   other registered users (see listsUsers); another user's record only as its openType lets the
 *   viewer and not once the viewer shielded its user there (dymc/shield: see open), the newest first; the content a test published for everyone (publish). A read of a token
 *   (im/getToken) answers one; a read of a named token (getUploadToken) answers it in the token
 *   fields of the declared object, of a named path (getQiNiuPath) the storage address of the key
 *   it names in its path fields. A read the services declare with a raw body (diagnosePermission)
 *   answers a flag: whether records carry the ids it names; one of its noun's status declared as a
 *   bare object (queryShieldStatus) the code of the record it finds (type), else "2".
 * - Applications and pairs: an apply write naming another user (bind/apply's bindUserId) is listed
 *   to that user, as from its maker, not to the maker (applyCount counts them), and answers the
 *   message for them (msgContent); the addressee's answer to it (deal, naming it as bindApplyId)
 *   ends it and, agreed, pairs the two: one record for both (see answerApplication, seen: partner,
 *   hasCouple, maleUserId/femaleUserId, coupleRelationId), which detail reads within its family
 *   (or naming it by its id: trail/statisticsData) answer, with the counts of what its users kept
 *   within it (photoNum: see naming), and whose family's updates go into (couple/common,
 *   trail/updateLoveDate); a write undoing the action that made it (unbind) ends it for both.
 * - Relations: follow writes (im/follow, unFollow, delFans, addFriends) keep who follows whom,
 *   blacklist writes (im/addBlacklist, removeBlacklist) whom a user blacklisted;
 *   answers carry each record's relation to the viewer (followStatus, fansStatus, friendStatus,
 *   isFriend, userRelation, a chat pair's relation "1" friends ... "4" strangers) and its user's fansNum,
 *   followNum, friendNum, whether the viewer blacklisted them (blackStatus), the flags the viewer
 *   set on them (setSpecialFriend's isSpecialFriend by friendUserId); a list read naming
 *   follow, fans, friend(s), contacts (friends) or blacklist (or a read whose last segment names but it) lists those
 *   users, or, naming it before its last segment, their records (dymc/follow/list); a list of
 *   members naming one by its code (queryMembersList's kindType: see RELATION_CODES) those users. Invite codes
 *   make an invite tree, which the user-relation reads answer (see inviteTree), with the notes a
 *   user keeps on others (remarkUserInfo).
 * - Members: a record created (create in its last segment) has its creator as owner ("3"), a join
 *   (joinGroupBy...) adds an ordinary member ("1"); answers carry the viewer's role (groupRole),
 *   the members (groupMembers, groupMemberNum) and isJoin; a list read naming members lists them
 *   (each naming the record: groupId), and fields named manager/admin/ordinary hold the records
 *   where the viewer has that role; a record's alias of a record it names (groupAlias, by groupId)
 *   is its user's own there (setGroupAlias), else their nickname (see aliasIn).
 * - Multipart files are kept in memory and answered as URLs on this server, which serves them
 *   back; a record's write with files (couple/photo/add) keeps a record per file (see upload).
 * - The shape of "data" (a list, a text or an object) follows the type the app's own Retrofit
 *   service declares for the path, read from those interfaces by reflection (see SERVICES); fields
 *   of a declared object (of each, where several services declare the path) that nothing filled
 *   are filled as fill says; a page's rows also stand in the list fields of a declared page object
 *   that names them otherwise (BookshelfBean.data; with several, by the fields they share), and
 *   its total in a count field (CoupleRankBean.TotalCount, SignListBean.totalSign); a list read
 *   whose declared object holds no list of beans answers the matching record
 *   (queryUserRankingList, allBrands); a record also stands in a declared field named row. A
 *   record naming a target (targetId) answers with the target's fields too, one naming a user the
 *   user's name and head image (see namedUserField), one named by kept records by its own id how
 *   many of each noun do (discNum: an article's comments by infoId; see naming), its members
 *   (memberNum) the users it and the records naming it list as its own (kindUserIds), who are also a
 *   declared list of users (users, members) and, to a list read naming one (setUserId), whether
 *   they are one (isExist), and whether one of
 *   the viewer's targets it (isCollection, collectStatus: their collect's targetId, or its id by its name:
 *   a post's dymcId); the day counts of a noun's
 *   records naming the ids read (see ranked: signRank, a row's ranking, signDays; on a list of the
 *   viewer's own, see LIST_TYPES, signRank their days in a row and their records only); a declared list
 *   of the viewer's record of a noun the values of its rows' fields the viewer's records hold (see
 *   history: topicRecordList, the topicName published with); one naming the record it belongs to that
 *   record's fields it lacks (see belongsTo), a reference record (a collection, a read history)
 *   those of what it names (see join); a declared flag holding a text answers whether it is set
 *   (mobile); a declared msg stays unset; see fill for spellings, codes (coupleCode, recordId, uid),
 *   day counts, dates, a home town from its divisions (homeTown: province-city-county), file
 *   addresses and counts.
 */
package com.jalnotro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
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

import javax.imageio.ImageIO;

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
            + " initiate initiat receive give clear register reg login share keep mute draw extract log deal remark");
    /** Words of a delete (log: logOffUser ends the account). */
    static final Set<String> DELETE = set("delete del remove cancel un unbind quit exit dissolve clear log");
    static final Set<String> UPDATE = set("edit update modify set reset save change top shield switch mark upgrade");
    static final Set<String> READ = set("find query list get detail details page search info check valid validate"
            + " count show index view status record records history echo statistics num is has msg msgs");
    static final Set<String> READ_ENDS = set("detail details msg msgs view");
    static final Set<String> LIST_WORDS = set("list page search record records history all");
    static final Set<String> PAGE_PARAMS = set("page pageNum pageNo pageSize pagesize pageIndex rows limit current");
    /** The page fields that name which page (the others its size). */
    static final Set<String> PAGE_NUMBERS = set("page pageNum pageNo pageIndex current");
    static final Set<String> QUALIFIERS = set("account my mine own personal near nearby home page list vo by for of all"
            + " and new index info detail details json id create a");
    /** Words of a read that asks for the user's own records only. */
    static final Set<String> MINE = set("my mine own");
    /**
     * Words of a relation between two users: A follows B, B is A's fan, both follow each other as
     * friends (contacts), A blacklists B.
     */
    static final Set<String> RELATIONS = set("follow fans friend friends contacts blacklist");
    /** Member roles of a created record (a group) and the names of the lists that hold them. */
    static final String OWNER = "3";
    static final String MEMBER = "1";
    static final Map<String, String> ROLES = new HashMap<>();

    static {
        ROLES.put("manager", OWNER);
        ROLES.put("admin", "2");
        ROLES.put("ordinary", MEMBER);
    }
    /** The balances bookkeeping moves an amount between: the user's earnings and their wallet. */
    static final String EARNINGS = "profitAmount";
    static final String WALLET = "totalAmount";
    /**
     * What of a category of earnings an extract of it takes, the platform's own codes as the
     * earnings screens send them (EarningsMainFragment, EarningsSubclassFragment: goodsType 1 its
     * cash, 2 its virtual gifts), by the field of the category's object that holds it; the other
     * code names the category by its type (earningsType: see extract).
     */
    static final Map<String, String> EXTRACTS = new HashMap<>();

    static {
        String[] w = "goodsType 1 amount 2 goodsNum".split(" ");
        for (int i = 1; i < w.length; i += 2) {
            EXTRACTS.put(w[0] + "=" + w[i], w[i + 1]);
        }
    }
    /**
     * The balances of the user's own that a payment channel's code names, the platform's own codes
     * as the gift packet screens send them (HongbaoGiveGiftPresenter: payChannelType 5, their 邦钻;
     * 0 the wallet, 1 WeChat, 2 Alipay are money): an order paid so spends its whole from it.
     */
    static final Map<String, String> BALANCE_CHANNELS = new HashMap<>();

    static {
        BALANCE_CHANNELS.put("payChannelType=5", "diamNum");
    }
    /**
     * The kinds of red packet the platform's codes name, as its messages carry them
     * (HongbaoOpenActivity: redPacketType 3 private, 4 group luck, 5 group common, 12 private
     * gifts, 13 group gifts), by the words of the write that makes one: its order holds the code
     * of the most words its path has.
     */
    static final Map<String, Set<String>> ORDER_TYPES = new LinkedHashMap<>();

    static {
        for (String code : "3 private;4 group luck;5 group common;12 gifts private;13 gifts group common".split(";")) {
            ORDER_TYPES.put("redPacketType=" + code.split(" ")[0], set(code.substring(code.indexOf(' ') + 1)));
        }
    }
    /**
     * The codes of those kinds as the record lists read them (HongbaoRecordGiveFragment,
     * HongbaoRecordReceivedFragment: 1 private, 2 group common, 3 group luck, 4 private gifts, 5
     * group gifts; the app maps the order's codes to them alike, HongbaoOpenActivity's hint types),
     * by the code an order holds: a billing list read answers its orders' kinds so (see ordersOf).
     */
    static final Map<String, String> LISTED_TYPES = new HashMap<>();

    static {
        String[] w = "redPacketType 3 1 5 2 4 3 12 4 13 5".split(" ");
        for (int i = 1; i < w.length; i += 2) {
            LISTED_TYPES.put(w[0] + "=" + w[i], w[i + 1]);
        }
    }
    static final String[] BILLING = {"pay", "buy", "recharge", "withdraw", "order", "packet", "prepaid",
            "upgrade", "convert", "present", "rollout", "extract"};
    /** Fields every request carries or that are never given back. */
    /** The field a pay password is set and checked under. */
    static final String PAY_PASSWORD = "payPwd";
    static final Set<String> NOT_KEPT = set("appid timestamp nonce sign token password verifyCode payPwd");
    /** Fields that name an account at register and login (value: checkRegister's type/value pair). */
    static final Set<String> ACCOUNT_KEYS = set("account mobile email loginName cellphone openId userName userNo value");
    /** Fields of a write that name another account by its number or name: an invite code names its inviter. */
    static final Set<String> ACCOUNT_NAMES = set("inviteNo invitationCode");
    /** The fields of a user that records naming it answer (see namedUserField). */
    static final Set<String> PROFILE = set("nickName headImg");
    /** The names (lower case) the app gives a record's own id (GroupAlbumCreateBean.recordId, a favourite's uid and uId). */
    static final Set<String> OWN_IDS = set("recordid uid");
    /** Words of a login password field's name (currPwd, newPsw, password). */
    static final Set<String> PASSWORD_WORDS = set("pwd psw password");
    /**
     * Settings the app writes as a code and a value (noticeType and isReceive, secretType and
     * status) and reads back as named fields: the field each code names, the server's own codes
     * as the app's switches send them (MsmManagerFragment, PrivacySettingsFragment).
     */
    static final Map<String, String> SETTING_CODES = new HashMap<>();

    static {
        for (String code : ("noticeType 0 newNotice 100 userNotice 101 systemNotice 102 payNotice 103 activityNotice"
                + " 104 groupNotice 200 interactNotice;secretType 1 isShowFollow 2 isShowFans 3 isShowFriendship"
                + " 4 isShowDymc 5 isShowBoard").split(";")) {
            String[] w = code.split(" ");
            for (int i = 1; i < w.length; i += 2) {
                SETTING_CODES.put(w[0] + "=" + w[i], w[i + 1]);
            }
        }
    }
    /**
     * The member limit of each group tier (numType), the platform's own configuration that the
     * create and upgrade screens show (GroupCreateFragment, GroupUpgradeFragment): a record kept
     * with a tier holds its limit (limitNum).
     */
    static final Map<String, String> MEMBER_LIMITS = new HashMap<>();

    static {
        String[] w = "1 100 2 200 3 500 4 1000 5 2000 6 3000".split(" ");
        for (int i = 0; i < w.length; i += 2) {
            MEMBER_LIMITS.put(w[i], w[i + 1]);
        }
    }
    /**
     * The platform's item codes, its own configuration that the favourites screens name
     * (MyCollectAdapter, MessageManagaUtil COLLECT_*; MyCollectFragment's tabs 1-8): each code,
     * the tab (category) it is listed under, the noun whose id names such an item (dymcId) and the
     * code a collect of one sends (collectAndCancel's collectType: VideoViewModel 1 a video,
     * InfoViewModel 3 news).
     */
    static final Map<String, String[]> ITEM_CODES = new LinkedHashMap<>();

    static {
        for (String code : ("30101 5 dymc;30201 1 image;30301 3 video 1;30401 6 info 3;30501 2 text;30601 4 voice;30701 1;"
                + "30801 7 novel;30901 8 comic;31101 2 location").split(";")) {
            String[] w = (code + " ").split(" ");
            ITEM_CODES.put(w[0], new String[]{w[1], w.length > 2 ? w[2] : "", w.length > 3 ? w[3] : ""});
        }
    }
    /**
     * The lists a list-type code names, the platform's own codes as the app's list screens send
     * them (CheckInListFragment: 1 all, 2 the viewer's own): a read naming the viewer's own lists
     * only their records (see ownList).
     */
    static final Map<String, String> LIST_TYPES = new HashMap<>();

    static {
        String[] w = "listType 1 all 2 own".split(" ");
        for (int i = 1; i < w.length; i += 2) {
            LIST_TYPES.put(w[0] + "=" + w[i], w[i + 1]);
        }
    }
    /**
     * The relations a kind code names, the platform's own codes as the app's friend-group screens
     * send them (FriendsListGroupFragment: kindType 1 friends, 2 follows): a list of members naming
     * one lists the users so related (see read).
     */
    static final Map<String, String> RELATION_CODES = new HashMap<>();

    static {
        String[] w = "kindType 1 friend 2 follow".split(" ");
        for (int i = 1; i < w.length; i += 2) {
            RELATION_CODES.put(w[0] + "=" + w[i], w[i + 1]);
        }
    }
    /** The divisions a place is named by, largest first (EditPersonDataPresenter's province, city, county). */
    static final String[] PLACE_PARTS = {"province", "city", "county"};
    static final String[] LIST_KEYS = {"rows", "list", "dataList", "datas", "records"};
    /** What an application asks of its addressee: the message the app sends them after its maker's name. */
    static final String APPLIED = "向你发来申请";
    /** Where a paid order for others keeps the shares taken of it (see take). */
    static final String SHARES = "receiveUsers";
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
    /** The words of the families the services' reads name. */
    private static final Set<String> READ_WORDS = new HashSet<>();
    /** Every path the services declare, and those declared with a raw body (ResponseBody) the app reads itself. */
    private static final Set<String> DECLARED = new HashSet<>();
    private static final Set<String> RAW = new HashSet<>();
    /** The families the services' writes keep under. */
    private static final Set<String> WRITTEN = new HashSet<>();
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
    /** Who follows whom: each user's followed users. */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** Who blacklisted whom: each user's blacklisted users. */
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    /** The members of created records (by the record's id): user id to role. */
    private final Map<String, Map<String, String>> members = new HashMap<>();
    /** What bookkeeping moved in or out of each user's balances (see balances), by name; what an extracted category holds, by kind|field. */
    private final Map<String, Map<String, BigDecimal>> moved = new HashMap<>();
    /** Who invited whom (by an invite code: see ACCOUNT_NAMES): each invitee's inviter. */
    private final Map<String, String> inviters = new LinkedHashMap<>();
    /** Applications (see keep): maker, addressee, the family words of the pair an agreement makes, its action, their family. */
    private final Map<JsonObject, String[]> applications = new IdentityHashMap<>();
    /** Pairs of users an agreed application made (see answerApplication): the two users, the action, the family words. */
    private final Map<JsonObject, String[]> pairs = new IdentityHashMap<>();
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

    /**
     * Marks an order paid: a test's own call, the only way an order gets paid. A purchase (an order
     * for no one else, not paid from a balance) then adds what it buys in a unit of the user's own
     * (a 邦钻 purchase's diamNum: see BALANCE_CHANNELS) to the buyer's balance of it.
     */
    public static void markPaid(String orderId) {
        synchronized (instance) {
            JsonObject order = instance.orders.get(orderId);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            String buyer = nz(jsonText(order, "userId"));
            Map<String, BigDecimal> moves = instance.moved.computeIfAbsent(buyer, k -> new HashMap<>());
            for (String unit : !paid(order) && shareCount(order) == 0 && balanceOf(order) == null
                    ? new HashSet<>(BALANCE_CHANNELS.values()) : Collections.<String>emptySet()) {
                moves.put(unit, moves.getOrDefault(unit, BigDecimal.ZERO).add(count(jsonText(order, unit))));
            }
            pay(order);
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
            return upload(segs, last, all, params, uploads);
        }
        if (all.contains("login") && !READ.contains(first) && !UPDATE.contains(first) && !"send".equals(first)) {
            return login(params);
        }
        Set<String> accountNames = accountValues(params);
        if (all.contains("login") && READ.contains(first) && !accountNames.isEmpty() && findAccount(accountNames) == null) {
            // a lookup of the login screen (getUserByAccount) finds no account that isn't kept
            return envelope(REFUSED, "账号不存在", shaped(path, new JsonObject()));
        }
        String reads = readOf(path);
        boolean write = isWrite(segs) || reads != null;
        JsonObject holder = findAccount(Collections.singleton(owner(params)));
        if (!write && first.equals("get") && PASSWORD_WORDS.contains(last.get(last.size() - 1)) && holder != null) {
            // a read that gets a password (getTemporaryPassword) issues the user it names a new
            // login password: the account (its number) and that password
            JsonObject issued = new JsonObject();
            issued.addProperty("account", jsonText(holder, "userNo"));
            issued.addProperty("password", "tp" + (100000 + new java.util.Random().nextInt(900000)));
            holder.add("password", issued.get("password"));
            return envelope(SUCCESS, "成功", issued);
        }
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
        String owner = owner(params);
        // an amount the user moves from their earnings to their wallet (withDrawShouyi: nothing
        // but the amount and the user, no payment channel nor anyone else) is bookkeeping
        JsonObject moving = record(params);
        moving.keySet().removeAll(set("amount userId loginUserId"));
        if (billing && write && params.containsKey("amount") && moving.size() == 0) {
            if (!move(owner, money(params.get("amount")))) {
                return envelope(REFUSED, "余额不足", null);
            }
            billing = false;
        }
        // a billing word acting on kept records the write names by their own ids, with nothing else
        // but codes (upgradeGroup: a group's groupId and its new tier numType; no amount, no payment
        // channel), takes no payment: it updates them (see keep)
        JsonObject acting = record(params);
        acting.keySet().removeAll(set("userId loginUserId"));
        boolean onRecords = false;
        for (String k : new ArrayList<>(acting.keySet())) {
            JsonObject r = created(nz(jsonText(acting, k)));
            onRecords |= r != null && k.equals(nounOf(r) + "Id");
            if (r != null && k.equals(nounOf(r) + "Id") || k.endsWith("Type") && !k.toLowerCase().contains("pay")) {
                acting.remove(k);
            }
        }
        billing &= !(write && onRecords && acting.size() == 0);
        // an extract of nothing but codes, one naming what of a category of the user's earnings it
        // takes (see EXTRACTS), another the category (extractEarnings' earningsType), moves the
        // whole of that into their wallet: bookkeeping too (see extract)
        String taken = null;
        String kind = null;
        for (Map.Entry<String, String> e : params.entrySet()) {
            String field = EXTRACTS.get(e.getKey() + "=" + e.getValue());
            taken = field != null ? field : taken;
            kind = field == null && e.getKey().endsWith("Type") ? e.getValue() : kind;
        }
        if (billing && write && acting.size() == 0 && taken != null && kind != null) {
            if (!extract(owner, kind, taken)) {
                return envelope(REFUSED, "暂无可提取收益", null);
            }
            billing = false;
        }
        // a billing write by a unit of the user's own (presentByDiam: the word after by names their
        // balance diamNum) naming a priced record by its number (giftsNo: the gift of that code)
        // spends its price times the count named alike (giftsNum) from that balance: bookkeeping
        // (see spend); a top-up by a payment channel (addAccountDiamByZFB) names no such record
        JsonObject priced = null;
        String many = null;
        for (Map.Entry<String, String> e : params.entrySet()) {
            JsonObject r = e.getKey().endsWith("No") ? coded(e.getKey(), e.getValue()) : null;
            priced = r != null && r.has("price") ? r : priced;
            many = r != null && r.has("price") ? e.getKey().replaceAll("No$", "Num") : many;
        }
        int by = last.indexOf("by");
        if (billing && write && priced != null && by >= 0 && by < last.size() - 1) {
            BigDecimal cost = count(jsonText(priced, "price")).multiply(count(params.getOrDefault(many, "1")));
            if (!spend(owner, last.get(by + 1) + "Num", cost)) {
                return envelope(REFUSED, "余额不足", null);
            }
            return envelope(SUCCESS, "成功", shaped(path, record(params)));
        }
        if (billing) {
            JsonObject order = orderOf(params);
            if (order != null) {
                if (!paid(order)) {
                    return envelope(REFUSED, "订单未支付", null);
                }
                if (write && first.equals("open") && !take(order, owner)) {
                    return envelope(REFUSED, "没有可领取的份额", null);
                }
                return envelope(SUCCESS, "成功", shaped(path, seenBy(order, owner)));
            }
            if (write) {
                String id = String.valueOf(nextId++);
                JsonObject o = record(params);
                o.addProperty("orderId", id);
                o.addProperty("orderNo", id);
                o.addProperty("status", "WAIT_BUYER_PAY");
                o.addProperty("payStatus", "0");
                if (!o.has("userId")) {
                    o.addProperty("userId", owner);
                }
                // who made it and when, named by its action (sendRedPacket…: sendUserId, sendDt), and
                // its id also named after what it pays for (redPacketAmount: redPacketId)
                String action = first;
                for (String w : last) {
                    action = WRITE.contains(action) || !WRITE.contains(w) ? action : w;
                }
                o.addProperty(action + "UserId", owner);
                o.addProperty(action + "Dt", now());
                // (as the path names it: sendGiftsRedPacket's diamonRedPacketAmount, redPacketId)
                String noun = paidFor(o);
                while (!lower.contains(noun.toLowerCase()) && noun.matches("[a-z0-9]+[A-Z].*")) {
                    noun = noun.replaceFirst("^[a-z0-9]+", "");
                    noun = Character.toLowerCase(noun.charAt(0)) + noun.substring(1);
                }
                if (!o.has(noun + "Id")) {
                    o.addProperty(noun + "Id", id);
                }
                // its kind's code (see ORDER_TYPES)
                int most = 0;
                for (Map.Entry<String, Set<String>> t : ORDER_TYPES.entrySet()) {
                    if (all.containsAll(t.getValue()) && t.getValue().size() > most) {
                        most = t.getValue().size();
                        o.addProperty(t.getKey().split("=")[0], t.getKey().split("=")[1]);
                    }
                }
                // one paid from a balance of the user's own (see BALANCE_CHANNELS: 邦钻, diamNum)
                // spends its whole from it, refused when it doesn't hold it (see spend): paid
                String balance = balanceOf(o);
                if (balance != null && !spend(owner, balance, whole(o).setScale(0, BigDecimal.ROUND_DOWN))) {
                    return envelope(REFUSED, "余额不足", null);
                }
                orders.put(id, o);
                if (balance != null) {
                    pay(o);
                    return envelope(SUCCESS, "成功", shaped(path, seenBy(o, owner)));
                }
                return envelope(REFUSED, "支付未完成，订单未支付", null);
            }
            boolean list = !Collections.disjoint(last, LIST_WORDS) || !Collections.disjoint(params.keySet(), PAGE_PARAMS);
            JsonObject mine = list && !owner.isEmpty() ? ordersOf(last, owner, params) : null;
            if (mine != null && mine.get("total").getAsInt() > 0) {
                return envelope(SUCCESS, "成功", shaped(path, mine));
            }
        }
        if (params.containsKey(PAY_PASSWORD)) {
            if (!write && !params.get(PAY_PASSWORD).equals(payPasswords.get(owner))) {
                return envelope(REFUSED, "支付密码错误", null);
            }
            if (write) {
                payPasswords.put(owner, params.get(PAY_PASSWORD));
                return envelope(SUCCESS, "成功", shaped(path, new JsonObject()));
            }
        }
        for (Map.Entry<String, String> e : write ? params.entrySet() : Collections.<Map.Entry<String, String>>emptySet()) {
            JsonObject account = findAccount(new HashSet<>(Arrays.asList(owner)));
            String field = SETTING_CODES.get(e.getKey() + "=" + e.getValue());
            if (field != null && account != null) {
                // a setting written as a code and a value goes on the acting account, under the
                // field its code names, for the user reads to answer
                JsonObject value = record(params);
                value.remove(e.getKey());
                value.keySet().removeAll(idParams(params).keySet());
                for (Map.Entry<String, JsonElement> v : value.entrySet()) {
                    account.add(field, v.getValue());
                }
                return envelope(SUCCESS, "成功", shaped(path, new JsonObject()));
            }
            JsonObject named = ACCOUNT_NAMES.contains(e.getKey()) ? findAccount(Collections.singleton(e.getValue())) : null;
            if (ACCOUNT_NAMES.contains(e.getKey()) && named == null) {
                return envelope(REFUSED, "账号不存在", shaped(path, new JsonObject()));
            }
            if (named != null && !owner.isEmpty() && !owner.equals(jsonText(named, "userId"))) {
                // the invite code's account invited the acting user
                inviters.put(owner, jsonText(named, "userId"));
            }
        }
        if (write && (params.containsKey("password") || passwordField(params, "new") != null)) {
            return updateAccount(first, params, owner);
        }
        // a write that names no user has no one to keep it for: it reads (account/social/report/reason)
        write &= !owner.isEmpty();
        List<String> family = family(reads != null ? reads.split("/") : segs, write && reads == null);
        String key = owner + "|" + new TreeSet<>(family);
        if (write && (follow(last, params, owner) || join(last, params, owner) || unpair(all, owner))) {
            return envelope(SUCCESS, "成功", shaped(path, record(params)));
        }
        JsonObject answered = write ? answerApplication(last, params, key) : null;
        if (answered != null) {
            return envelope(SUCCESS, "成功", shaped(path, answered));
        }
        if (write) {
            mergeIntoProfile(segs, all, first, owner, params);
            return envelope(SUCCESS, "成功", shaped(path, keep(key, family, last, params)));
        }
        if (RAW.contains(path)) {
            // a raw body's data the app reads itself: a check (diagnosePermission) answers whether
            // records carry the ids it names
            boolean found = !idParams(params).isEmpty();
            for (String v : idParams(params).values()) {
                found &= target(v) != null;
            }
            return envelope(SUCCESS, "成功", new JsonPrimitive(found));
        }
        List<String> rest = new ArrayList<>(last);
        rest.removeAll(READ);
        if (rest.equals(Arrays.asList("token"))) {
            // the IM token names its user: the RongCloud stand-in takes it as the connected user id
            return envelope(SUCCESS, "成功", new JsonPrimitive(owner));
        }
        String word = rest.isEmpty() ? "" : rest.get(rest.size() - 1);
        if (word.equals("token") || word.equals("path") && record(params).size() > 0) {
            // a named token (getUploadToken), or path (getQiNiuPath: the storage address of the key
            // it names): the fields of the declared object named so carry it
            String value = word.equals("token") ? "stub-" + String.join("-", rest) + "-" + owner
                    : storage(record(params).entrySet().iterator().next().getValue().getAsString());
            JsonObject named = new JsonObject();
            for (Class<?> c = rawOf(dataTypeOf(path)); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == String.class && f.getName().toLowerCase().endsWith(word)) {
                        named.addProperty(f.getName(), value);
                    }
                }
            }
            if (named.size() > 0) {
                return envelope(SUCCESS, "成功", named);
            }
        }
        JsonElement found = read(key, family, last, params, path);
        if (found == null) {
            return envelope(REFUSED, "暂无记录", new JsonObject());
        }
        if (found.isJsonObject()) {
            ranked(found.getAsJsonObject(), rawOf(dataTypeOf(path)), owner, idParams(params), ownList(params));
        }
        JsonElement answer = shaped(path, found);
        if (answer.isJsonObject()) {
            history(answer.getAsJsonObject(), rawOf(dataTypeOf(path)), owner);
        }
        return envelope(SUCCESS, "成功", held(answer, balances(owner)));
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
            if (o.has("rows") && o.has("total") && holdsNoList(path)) {
                // a list read whose declared answer holds no list of beans (queryUserRankingList: one
                // user's standing, allBrands) answers its record; with none, a made-up one
                JsonArray rows = o.getAsJsonArray("rows");
                o = rows.size() == 0 ? new JsonObject() : rows.get(rows.size() - 1).getAsJsonObject();
                data = o;
            }
            pageRows(o, rawOf(type));
            if (declares(rawOf(type), "row") && !o.has("row")) {
                // the record also stands in a declared field named row (PrivacySettingBean, DynamicDetailsBean)
                o.add("row", o.deepCopy());
            }
            for (Type each : allDataTypes.get(path)) {
                fill(o, rawOf(each), 2);
            }
        }
        return data;
    }

    /** Whether every answer the services declare for path is one of the app's beans without a list of beans (or of members). */
    static boolean holdsNoList(String path) {
        for (Type each : allDataTypes.get(path)) {
            Class<?> type = rawOf(each);
            if (type == null || !type.getName().startsWith("com.jalnotro.") || !beanLists(type).isEmpty()) {
                return false;
            }
            for (String role : ROLES.keySet()) {
                if (declares(type, role)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether type (one of the app's beans) holds nothing but lists of beans and counts: a page. */
    static boolean isPage(Class<?> type) {
        boolean page = type != null && type.getName().startsWith("com.jalnotro.") && !beanLists(type).isEmpty();
        for (Class<?> c = type; page && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                page &= Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || Iterable.class.isAssignableFrom(t)
                        || t == int.class || t == Integer.class || t == long.class;
            }
        }
        return page;
    }

    /**
     * Whether the rows type declares (a list of, or a page's list of) are users: beans naming a user
     * (nickName) with no id of their own but the userId (StrangerListBean's rows).
     */
    static boolean listsUsers(Type type) {
        for (Class<?> row : rowsOf(type)) {
            boolean user = row != null && declares(row, "nickName") && declares(row, "userId");
            for (Class<?> c = row; user && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    user &= !f.getName().endsWith("Id") || f.getName().equals("userId");
                }
            }
            if (user) {
                return true;
            }
        }
        return false;
    }

    /** The types of the rows type declares: its elements, or the beans of a page's lists. */
    static List<Class<?>> rowsOf(Type type) {
        List<Class<?>> rows = new ArrayList<>(beanLists(rawOf(type)).values());
        rows.add(elementOf(type));
        rows.remove(null);
        return rows;
    }

    /**
     * The page a list read asks for and its size (by PAGE_NUMBERS and the other PAGE_PARAMS),
     * else the first page of all total rows.
     */
    static int[] pageOf(Map<String, String> params, int total) {
        int[] at = {1, total};
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (PAGE_PARAMS.contains(e.getKey()) && nz(e.getValue()).matches("\\d{1,6}")) {
                at[PAGE_NUMBERS.contains(e.getKey()) ? 0 : 1] = Integer.parseInt(e.getValue());
            }
        }
        return at;
    }

    /** The rows of page at (see pageOf): the next rows on each page, none past the end. */
    static JsonArray paged(JsonArray rows, int[] at) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(at[0] - 1, 0) * at[1]; i < Math.min(rows.size(), at[0] * at[1]); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** The list fields of type whose rows are the app's own beans, by name, with their row type. */
    static Map<String, Class<?>> beanLists(Class<?> type) {
        Map<String, Class<?>> lists = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                SerializedName name = f.getAnnotation(SerializedName.class);
                Class<?> row = elementOf(f.getGenericType());
                if (!Modifier.isStatic(f.getModifiers()) && shapeOf(f.getGenericType()) == Shape.ARRAY
                        && row != null && row.getName().startsWith("com.jalnotro.")) {
                    lists.put(name != null ? name.value() : f.getName(), row);
                }
            }
        }
        return lists;
    }

    /**
     * A page's rows go in the declared object's one list of beans when none of the page's names is
     * it; with several, each row goes in those whose bean shares the most fields with it
     * (NovelSearchListBean: authors in authorList, novels in list; GiftsListBean: a gift in both).
     * A field named after a member role (manager, admin, ordinary) holds the rows where the viewer
     * has that role; the total goes in a declared count field spelt in other case
     * (CoupleRankBean.TotalCount) or a number field named total… (SignListBean.totalSign).
     */
    static void pageRows(JsonObject page, Class<?> type) {
        if (!page.has("rows") || !page.get("rows").isJsonArray()) {
            return;
        }
        JsonArray rows = page.getAsJsonArray("rows");
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                SerializedName name = f.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : f.getName();
                boolean number = f.getType() == int.class || f.getType() == Integer.class || f.getType() == long.class;
                for (String k : new String[]{"total", "totalCount", "count"}) {
                    if ((key.equalsIgnoreCase(k) || number && k.equals("total") && key.startsWith(k)) && !page.has(key)) {
                        page.add(key, page.get(k));
                    }
                }
                if (ROLES.containsKey(key) && !page.has(key)) {
                    JsonArray held = new JsonArray();
                    for (JsonElement row : rows) {
                        for (Map.Entry<String, JsonElement> e : row.getAsJsonObject().entrySet()) {
                            if (e.getKey().endsWith("Role") && e.getValue().equals(new JsonPrimitive(ROLES.get(key)))) {
                                held.add(row);
                            }
                        }
                    }
                    JsonObject list = new JsonObject();
                    list.add("list", held);
                    list.addProperty("count", held.size());
                    page.add(key, list);
                }
            }
        }
        Map<String, Class<?>> lists = beanLists(type);
        if (lists.size() == 1 && !page.has(lists.keySet().iterator().next())) {
            page.add(lists.keySet().iterator().next(), rows);
        }
        if (lists.size() > 1) {
            Map<String, JsonArray> held = new LinkedHashMap<>();
            for (String k : lists.keySet()) {
                held.put(k, new JsonArray());
            }
            for (JsonElement row : rows) {
                Map<String, Integer> shared = new HashMap<>();
                for (Map.Entry<String, Class<?>> l : lists.entrySet()) {
                    JsonObject fields = new JsonObject();
                    fill(fields, l.getValue(), 0);
                    fields.keySet().retainAll(row.getAsJsonObject().keySet());
                    shared.put(l.getKey(), fields.size());
                }
                for (String k : lists.keySet()) {
                    if (shared.get(k).equals(Collections.max(shared.values()))) {
                        held.get(k).add(row);
                    }
                }
            }
            for (Map.Entry<String, JsonArray> e : held.entrySet()) {
                page.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * The fields of type that nothing filled (under its name or an alternate one), on found and
     * made-up answers alike: lists answer empty (or, from a kept JSON list text named after a field
     * of their rows, a row per item: a vote's optContent gives its themeContent; named after a
     * list of theirs, the record as the one row: an upload's photos, its users), texts empty,
     * numbers and texts named as numbers (…Num, …Count, …Rate, …Score, index…) 0, money
     * (BigDecimal, texts named …amount) 0.00, the app's own beans an object filled alike (depth
     * levels down; kept ones too). A kept record answers a field named like one of its own with
     * its noun inside (a group's joinGroupType: its joinType) or spelt in other case (LoveDate:
     * loveDate), its number as its noun's code (coupleCode), its id as recordId or uid, a day count named
     * after a date it holds the days since (distanceLoveDayNum, loveDays: loveDate), a date nothing
     * set the day it was made, a declared address of a file it holds (origUrl: url) that file's,
     * a storage key in a path field (videoPath) its address, a count (num, photoNum) how many
     * items its lists hold; a record with an end time (…EndDt,
     * yyyyMMddHHmmss) answers its status fields "1" (open) until then, "2" after (a vote's
     * releaseStatus, voteStatus). An empty text where a declared type wants a number answers 0.
     */
    static void fill(JsonObject data, Class<?> type, int depth) {
        String noun = nounOf(data);
        String end = null;
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getKey().endsWith("EndDt") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches("\\d{14}")) {
                end = e.getValue().getAsString();
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                SerializedName name = f.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : f.getName();
                Class<?> t = f.getType();
                if (f.isSynthetic() || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String alias = instance == null || data.has(key) || t != String.class ? null : instance.aliasIn(data, key);
                if (alias != null) {
                    // (under its own name, before the alternate ones: GroupMemberListBean's nickName)
                    data.addProperty(key, alias);
                }
                for (String other : name != null ? name.alternate() : new String[0]) {
                    key = data.has(other) ? other : key;
                }
                String plain = noun == null ? key : key.replace(Character.toUpperCase(noun.charAt(0)) + noun.substring(1), "");
                if (!data.has(key) && !plain.equals(key) && data.has(plain)) {
                    data.add(key, data.get(plain));
                }
                for (String k : data.has(key) ? new ArrayList<String>() : new ArrayList<>(data.keySet())) {
                    if (k.equalsIgnoreCase(key) || k.matches("is[A-Z].*") && (key.startsWith(k) || key.equalsIgnoreCase(k.substring(2) + "Status"))) {
                        // a kept field spelt in other case (AboutUsBean.LoveDate: loveDate), a flag its noun
                        // starts (isCollection: isCollect) or its status names (collectStatus: isCollect)
                        data.add(key, data.get(k));
                    }
                }
                if (!data.has(key) && noun != null && key.equals(noun + "Code") && data.has(noun + "No")) {
                    // a record's number as its code (coupleCode)
                    data.add(key, data.get(noun + "No"));
                }
                if (!data.has(key) && t == String.class && key.matches(".*[a-z](Url|Path)") && nz(jsonText(data, "url")).startsWith(url() + "files/")) {
                    // a kept file's URL also stands in the declared fields of an address of it (origUrl, thumbUrl)
                    data.add(key, data.get("url"));
                }
                if (!data.has(key) && daysSince(data, key) != null) {
                    data.addProperty(key, daysSince(data, key));
                }
                if (!data.has(key) && t == String.class && key.matches(".*[a-z]Town")) {
                    // a town nothing set (homeTown): the names of the divisions the record keeps, joined
                    // as the app writes a picked place (EditPersonDataFragment: province-city-county)
                    List<String> place = new ArrayList<>();
                    for (String k : PLACE_PARTS) {
                        if (!nz(jsonText(data, k)).isEmpty()) {
                            place.add(jsonText(data, k));
                        }
                    }
                    data.addProperty(key, String.join("-", place));
                }
                for (String k : !data.has(key) && t == String.class && key.matches("date|.*[a-z]Date") ? data.keySet()
                        : Collections.<String>emptySet()) {
                    if (k.endsWith("Dt") && nz(jsonText(data, k)).matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                        // a date nothing set: the day of the record's making time (addDt, a pair's
                        // bindDt): a plain date as that time gives it, a named one (loveDate) as the
                        // app writes those (updateLoveDate: yyyyMMdd)
                        String day = jsonText(data, k).substring(0, 10);
                        data.addProperty(key, key.equals("date") ? day : day.replace("-", ""));
                        break;
                    }
                }
                if (!data.has(key) && end != null && t == String.class && key.endsWith("Status")) {
                    String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
                    data.addProperty(key, now.compareTo(end) < 0 ? "1" : "2");
                }
                boolean number = t.isPrimitive() && t != boolean.class && t != char.class || Number.class.isAssignableFrom(t);
                if (data.has(key) && (t == boolean.class || t == Boolean.class) && data.get(key).isJsonPrimitive()
                        && !data.get(key).getAsJsonPrimitive().isBoolean()) {
                    // a text where a flag is declared: whether it is set (PayAccountBindingBean.mobile)
                    String text = data.get(key).getAsString();
                    data.addProperty(key, !text.isEmpty() && !text.equals("0") && !text.equals("false"));
                }
                String user = instance == null || data.has(key) || t != String.class ? null : instance.namedUserField(data, key);
                user = user == null && instance != null && !data.has(key) && t == String.class ? instance.belongsTo(data, key) : user;
                if (user != null) {
                    data.addProperty(key, user);
                }
                if (!data.has(key) && OWN_IDS.contains(key.toLowerCase()) && data.has("id")) {
                    // a record's own id, as the app names a record's (GroupAlbumCreateBean.recordId, MyCollectBean.uid)
                    data.add(key, data.get("id"));
                }
                if (data.has(key)) {
                    if (t == String.class && key.endsWith("Path") && nz(jsonText(data, key)).matches("[^/:]+")) {
                        // a storage key where a path is declared (addVideo's videoPath): its address
                        data.addProperty(key, storage(jsonText(data, key)));
                    }
                    if (number && data.get(key).equals(new JsonPrimitive(""))) {
                        // an empty text where (another of) the declared types wants a number: 0
                        data.addProperty(key, 0);
                    }
                    if (shapeOf(f.getGenericType()) == Shape.ARRAY && data.get(key).isJsonPrimitive()) {
                        data.add(key, listOf(data.get(key).getAsString()));
                    }
                    if (shapeOf(f.getGenericType()) == Shape.ARRAY && data.get(key).isJsonArray()) {
                        fillRows(data.get(key).getAsJsonArray(), elementOf(f.getGenericType()), depth);
                    }
                    if (depth > 0 && data.get(key).isJsonObject() && t.getName().startsWith("com.jalnotro.")) {
                        fill(data.get(key).getAsJsonObject(), t, depth - 1);
                    }
                    continue;
                }
                if (shapeOf(f.getGenericType()) == Shape.ARRAY) {
                    // a kept JSON list text named after a field of the declared rows gives a row per
                    // item (a vote's optContent ["公园","江边"]: its themeContent), or, named after a
                    // list of theirs, the one row holding it: the record (an upload's photos: users)
                    JsonArray list = new JsonArray();
                    Class<?> row = elementOf(f.getGenericType());
                    for (Field g : row == null || !row.getName().startsWith("com.jalnotro.") ? new Field[0] : row.getDeclaredFields()) {
                        JsonElement text = data.get(g.getName());
                        if (list.size() == 0 && text != null && text.isJsonPrimitive() && text.getAsString().startsWith("[")
                                && shapeOf(g.getGenericType()) == Shape.ARRAY) {
                            list.add(data.deepCopy());
                        }
                        if (list.size() == 0 && text != null && text.isJsonPrimitive() && text.getAsString().startsWith("[")) {
                            for (JsonElement item : listOf(text.getAsString())) {
                                JsonObject o = new JsonObject();
                                o.add(g.getName(), item);
                                list.add(o);
                            }
                        }
                    }
                    // a list of users (rows with a userId) of a record with members holds them (a friend group's users: see memberIds)
                    for (String u : list.size() == 0 && instance != null && declares(row, "userId") ? instance.memberIds(data, Collections.<String>emptyList()) : Collections.<String>emptySet()) {
                        list.add(instance.account(u));
                    }
                    fillRows(list, row, depth);
                    data.add(key, list);
                } else if (t == BigDecimal.class || t == String.class && key.toLowerCase().endsWith("amount")) {
                    data.addProperty(key, new BigDecimal("0.00"));
                } else if (number || t == String.class && key.matches(".*[a-z](Num|Count|Rate|Index|Score)|index.*|score")) {
                    // a count of the items its lists hold (num: a row's photos; photoNum: the photos of its rows), else 0
                    // (else how many kept records of its noun name it: discNum, an article's comments)
                    int n = key.matches("num|[a-z]+Num") ? items(data, key.equals("num") ? null : key.substring(0, key.length() - 3)) : 0;
                    data.addProperty(key, n == 0 && instance != null && key.matches("[a-z][a-zA-Z]*Num") ? instance.naming(data, key.substring(0, key.length() - 3)) : n);
                } else if (t == String.class && !key.equals("msg")) {
                    // (a msg of the data stays unset: the envelope carries the message)
                    data.addProperty(key, "");
                } else if (depth > 0 && t.getName().startsWith("com.jalnotro.") && !t.isEnum() && !t.isInterface()
                        && shapeOf(t) == Shape.OBJECT) {
                    JsonObject bean = new JsonObject();
                    fill(bean, t, depth - 1);
                    data.add(key, bean);
                }
            }
        }
    }

    /**
     * The days from a kept date to today for a day count named after it (distanceLoveDayNum,
     * loveDays: loveDate), or null.
     */
    static Long daysSince(JsonObject data, String key) {
        Matcher m = Pattern.compile("([A-Z]?[a-z]+)(Days|DayNum|DateNum)$").matcher(key);
        String date = "";
        for (String k : m.find() ? data.keySet() : Collections.<String>emptySet()) {
            date = k.equalsIgnoreCase(m.group(1) + "Date") ? nz(jsonText(data, k)) : date;
        }
        Matcher d = Pattern.compile("(\\d{4})\\D*(\\d{1,2})\\D*(\\d{1,2})").matcher(date);
        return d.find() ? java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(Integer.parseInt(d.group(1)),
                Integer.parseInt(d.group(2)), Integer.parseInt(d.group(3))), java.time.LocalDate.now()) : null;
    }

    /** How many items data's lists hold (JSON list texts too): all of them, else those named after noun (photos), in it and its rows. */
    static int items(JsonObject data, String noun) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonElement v = e.getValue();
            JsonArray list = v.isJsonArray() ? v.getAsJsonArray()
                    : v.isJsonPrimitive() && v.getAsString().startsWith("[") ? listOf(v.getAsString()) : new JsonArray();
            n += noun == null || e.getKey().equals(noun + "s") ? list.size() : 0;
            for (JsonElement r : noun != null && e.getKey().equals("rows") ? list : new JsonArray()) {
                n += r.isJsonObject() ? items(r.getAsJsonObject(), noun) : 0;
            }
        }
        return n;
    }

    /** The address of a key on the file storage (Qiniu: the setting helpservice.qiniuUrl, which QiniuStorage serves). */
    static String storage(String key) {
        return System.getProperty("helpservice.qiniuUrl", "") + key;
    }

    /** Rows of the app's own bean type: each is filled alike. */
    static void fillRows(JsonArray rows, Class<?> type, int depth) {
        if (type == null || !type.getName().startsWith("com.jalnotro.") || shapeOf(type) != Shape.OBJECT) {
            return;
        }
        for (JsonElement row : rows) {
            if (row.isJsonObject()) {
                fill(row.getAsJsonObject(), type, Math.max(depth - 1, 0));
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
                        if (p != null) {
                            DECLARED.add(p);
                        }
                        if (p != null && m.getGenericReturnType().getTypeName().endsWith("<okhttp3.ResponseBody>")) {
                            RAW.add(p);
                        }
                        if (p != null && !isWrite(p.split("/"))) {
                            READ_WORDS.addAll(family(p.split("/"), false));
                        }
                        if (p != null && type != null) {
                            dataTypes.put(p, type);
                            allDataTypes.computeIfAbsent(p, k -> new ArrayList<>()).add(type);
                        }
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    // a service that is not in the build declares nothing
                }
            }
            for (String p : DECLARED) {
                if (isWrite(p.split("/"))) {
                    WRITTEN.add(new TreeSet<>(family(p.split("/"), true)).toString());
                }
            }
        }
        return dataTypes.get(path);
    }

    /**
     * The declared read that extends path by a list or query word (bind/apply: bind/apply/list,
     * aboutUs/entrance: aboutUs/entrance/query), or that queries the status its last word names
     * (dymc/shield: dymc/queryShieldStatus), or null: path is the write of what it reads.
     */
    static String readOf(String path) {
        dataTypeOf("");
        Matcher last = Pattern.compile("(.*/)([a-z])([a-z]*)").matcher(path);
        String status = last.matches() ? last.group(1) + "query" + last.group(2).toUpperCase() + last.group(3) + "Status" : null;
        for (String read : new String[]{path + "/list", path + "/query", status}) {
            if (DECLARED.contains(read)) {
                return read;
            }
        }
        return null;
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
                    if (type instanceof ParameterizedType) {
                        // a list of the answer's bean (ResponseListData<KindListBean>'s List<T>)
                        Type[] args = ((ParameterizedType) type).getActualTypeArguments().clone();
                        for (int i = 0; i < args.length; i++) {
                            Type arg = args[i] instanceof TypeVariable ? bound.get(((TypeVariable<?>) args[i]).getName()) : null;
                            args[i] = arg != null ? arg : args[i];
                        }
                        return TypeToken.getParameterized(rawOf(type), args).getType();
                    }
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
        JsonObject inviter = null;
        for (String k : ACCOUNT_NAMES) {
            inviter = params.containsKey(k) ? findAccount(Collections.singleton(params.get(k))) : inviter;
            if (params.containsKey(k) && inviter == null) {
                // an invite code no account has
                return envelope(REFUSED, "邀请码不存在", new JsonObject());
            }
        }
        JsonObject account = record(params);
        String id = String.valueOf(nextId++);
        account.addProperty("userId", id);
        if (inviter != null) {
            inviters.put(id, jsonText(inviter, "userId"));
        }
        if (!account.has("userNo")) {
            // an 8-digit account number, as the login screen's account field takes
            account.addProperty("userNo", String.valueOf(10000000 + Integer.parseInt(id)));
        }
        // an account is its own base account (sub-accounts name their merchant's)
        account.addProperty("baseUserId", id);
        if (!account.has("userAssort")) {
            // an ordinary personal account ("1"; "2" and "3" are personal and company merchants)
            account.addProperty("userAssort", "1");
        }
        if (!account.has("userType")) {
            // a new account is an ordinary user (type 1) until it is certified as a merchant
            account.addProperty("userType", "1");
        }
        if (nz(jsonText(account, "nickName")).isEmpty()) {
            // an account registered without a nickname (subRegister: only its phone and code) goes
            // by its account number until its profile names it
            account.addProperty("nickName", jsonText(account, "userNo"));
        }
        if (nz(jsonText(account, "headImg")).isEmpty()) {
            // an account registered without a head image has the server's default one
            files.putIfAbsent(DEFAULT_HEAD, defaultHead());
            account.addProperty("headImg", url() + DEFAULT_HEAD);
        }
        // a kept account is registered (checkRegister's register "1")
        account.addProperty("register", "1");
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
        if (params.containsKey("password") && !passwordMatches(params.get("password"), account)) {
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
            List<String> base = family(Arrays.copyOf(segs, segs.length - 1), false);
            List<JsonObject> records = kept.computeIfAbsent(owner + "|" + new TreeSet<>(base), k -> new ArrayList<>());
            // with none of its own, the profile of a family within the user's pair is the pair (couple/trail)
            if (records.isEmpty() && pairOf(owner, base) == null) {
                records.add(new JsonObject());
            }
            profile = records.isEmpty() ? pairOf(owner, base) : records.get(0);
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

    /**
     * A write carrying a password: the named (or acting) account takes its fields and password. A
     * change names the current one (currPwd, currPsw) and the new one (newPwd, newPsw): the current
     * must match; a delete (logOffUser) must match its password and ends the account, which can't
     * log in afterwards.
     */
    private MockResponse updateAccount(String first, Map<String, String> params, String owner) {
        JsonObject account = findAccount(accountValues(params));
        if (account == null) {
            account = findAccount(new HashSet<>(Arrays.asList(owner)));
        }
        if (account == null) {
            return envelope(REFUSED, "账号不存在", new JsonObject());
        }
        String current = DELETE.contains(first) ? params.get("password") : params.get(passwordField(params, "curr"));
        if (current != null && !passwordMatches(current, account)) {
            return envelope(REFUSED, "密码错误", new JsonObject());
        }
        if (DELETE.contains(first)) {
            accounts.remove(account);
            return envelope(SUCCESS, "成功", new JsonObject());
        }
        for (Map.Entry<String, JsonElement> e : record(params).entrySet()) {
            if (!"userId".equals(e.getKey())) {
                account.add(e.getKey(), e.getValue());
            }
        }
        String password = params.containsKey("password") ? "password" : passwordField(params, "new");
        account.addProperty("password", params.get(password));
        return envelope(SUCCESS, "成功", loginBean(account));
    }

    /** The login password field whose name leads with word (curr: currPwd, new: newPsw), or null. */
    private static String passwordField(Map<String, String> params, String word) {
        for (String k : params.keySet()) {
            List<String> w = words(k);
            if (w.size() == 2 && w.get(0).equals(word) && PASSWORD_WORDS.contains(w.get(1))) {
                return k;
            }
        }
        return null;
    }

    /**
     * Whether given is the account's password as one of the app's flows sends it: as typed (the
     * mvp screens) or as module_user's DESUtil encodes it (the new register and login flows).
     */
    private static boolean passwordMatches(String given, JsonObject account) {
        String kept = jsonText(account, "password");
        return given.equals(kept) || given.equals(encoded(kept)) || encoded(given).equals(kept);
    }

    private static String encoded(String password) {
        try {
            Class<?> des = Class.forName("com.jalnotro.helpservice.module_user.util.DESUtil", true,
                    StubServer.class.getClassLoader());
            return String.valueOf(des.getMethod("base64EncodeToString", String.class).invoke(null, nz(password)));
        } catch (ReflectiveOperationException | LinkageError e) {
            return nz(password);
        }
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

    /** Who acts: the user of a known token, else loginUserId, else userId, else the first …UserId named (addSign: signUserId). */
    private String owner(Map<String, String> params) {
        if (tokens.containsKey(params.get("token"))) {
            return tokens.get(params.get("token"));
        }
        for (String k : new String[]{"loginUserId", "userId"}) {
            if (params.containsKey(k)) {
                return nz(params.get(k));
            }
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().endsWith("UserId") && !nz(e.getValue()).isEmpty()) {
                return e.getValue();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- paid orders and their shares

    private static boolean paid(JsonObject order) {
        return "TRADE_SUCCESS".equals(jsonText(order, "status"));
    }

    /** Marks order paid (markPaid; one paid from a balance of the user's own). */
    private static void pay(JsonObject order) {
        order.addProperty("status", "TRADE_SUCCESS");
        order.addProperty("payStatus", "1");
        order.addProperty("state", "SUCCESS");
    }

    /** The balance of the user's own an order is paid from, as its channel's code names it (see BALANCE_CHANNELS), or null. */
    private static String balanceOf(JsonObject order) {
        String balance = null;
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            balance = e.getValue().isJsonPrimitive() && BALANCE_CHANNELS.containsKey(e.getKey() + "=" + e.getValue().getAsString())
                    ? BALANCE_CHANNELS.get(e.getKey() + "=" + e.getValue().getAsString()) : balance;
        }
        return balance;
    }

    /** What an order pays for, as its fields name it: the prefix of its …Num, else its …Amount field (redPacket). */
    private static String paidFor(JsonObject order) {
        String noun = "order";
        for (String suffix : new String[]{"Amount", "Num"}) {
            for (String k : order.keySet()) {
                int end = k.length() - suffix.length();
                noun = k.endsWith(suffix) && end > 0 ? k.substring(0, end) : noun;
            }
        }
        return noun;
    }

    /** The user an order is for: a …UserId it names besides who made it (userId; receiveUserId), or null. */
    private static String receiverOf(JsonObject order) {
        for (String k : order.keySet()) {
            if (k.endsWith("UserId") && !order.get(k).equals(order.get("userId"))) {
                return jsonText(order, k);
            }
        }
        return null;
    }

    /**
     * How many shares others take of an order: its …Num when it is for others (names a user or a
     * record besides its own: groupId), else one for the user it is for, else none (a purchase: its
     * diamNum is what it buys).
     */
    private static int shareCount(JsonObject order) {
        String num = jsonText(order, paidFor(order) + "Num");
        boolean others = receiverOf(order) != null;
        for (String k : order.keySet()) {
            others |= k.endsWith("Id") && !k.matches("userId|.*UserId") && !order.get(k).equals(order.get("orderId"));
        }
        return num != null && num.matches("\\d+") && others ? Integer.parseInt(num) : receiverOf(order) != null ? 1 : 0;
    }

    /**
     * An order's whole amount: its single… amount times its shares, else its amount (redPacketAmount,
     * orderAmount; in a unit: diamonRedPacketAmount).
     */
    private static BigDecimal whole(JsonObject order) {
        String paidFor = paidFor(order);
        for (String k : order.keySet()) {
            if (k.startsWith("single") && k.endsWith("Amount")) {
                return money(jsonText(order, k)).multiply(BigDecimal.valueOf(shareCount(order)));
            }
            paidFor = k.endsWith(Character.toUpperCase(paidFor.charAt(0)) + paidFor.substring(1) + "Amount") ? k.replaceAll("Amount$", "") : paidFor;
        }
        return money(jsonText(order, paidFor + "Amount"));
    }

    private static BigDecimal money(String text) {
        String amount = text != null && text.matches("\\d+(\\.\\d+)?") ? text : "0";
        return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * user takes the next share of a paid order for others, when it is for them (its one receiver,
     * else anyone) and one is left: the whole split evenly, the last share taking the rest. Answers
     * whether they hold a share now.
     */
    private boolean take(JsonObject order, String user) {
        JsonArray taken = order.has(SHARES) ? order.getAsJsonArray(SHARES) : new JsonArray();
        order.add(SHARES, taken);
        String receiver = receiverOf(order);
        if (shareOf(order, user) != null) {
            return true;
        }
        if (receiver != null && !receiver.equals(user) || taken.size() >= shareCount(order)) {
            return false;
        }
        BigDecimal left = whole(order);
        for (JsonElement share : taken) {
            left = left.subtract(share.getAsJsonObject().get("amount").getAsBigDecimal());
        }
        int rest = shareCount(order) - taken.size();
        // (of one paid from a balance of the user's own, 邦钻, whole ones)
        BigDecimal amount = rest == 1 ? left : left.divide(BigDecimal.valueOf(rest), balanceOf(order) == null ? 2 : 0, BigDecimal.ROUND_DOWN);
        JsonObject share = new JsonObject();
        share.addProperty("receiveUserId", user);
        share.addProperty("receiveDt", now());
        share.addProperty("amount", amount);
        share.addProperty("receiveAmount", amount);
        share.addProperty(paidFor(order) + "Amount", amount);
        taken.add(share);
        return true;
    }

    private static JsonObject shareOf(JsonObject order, String user) {
        for (JsonElement share : order.has(SHARES) ? order.getAsJsonArray(SHARES) : new JsonArray()) {
            if (share.getAsJsonObject().get("receiveUserId").getAsString().equals(user)) {
                return share.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A paid order as its viewer sees it. An order for others (the viewer: its one receiver, else
     * the acting user) answers amount, the viewer's share, else the whole; status "2" when the
     * viewer took a share, "4" when none is left, else "1" (also as receiveStatus, receiveStaus as
     * the app's beans spell it); the shares taken (receiveUsers), their number and sum
     * (receiveNum, receiveTotalAmount), the viewer's (receiveAmount, receiveDt), the whole
     * (…TotalAmount), the counts named after what its id names (receiveRedPacketNum of
     * redPacketNum) and, once none is left, when the last went (finishReceiveDt) and which share
     * was the lucky best (isLuckBest).
     */
    private JsonObject seenBy(JsonObject order, String actor) {
        JsonObject o = order.deepCopy();
        if (shareCount(order) == 0) {
            return o;
        }
        String viewer = receiverOf(order) != null ? receiverOf(order) : actor;
        JsonObject mine = shareOf(order, viewer);
        o.addProperty("amount", mine != null ? mine.get("amount").getAsBigDecimal() : whole(order));
        JsonArray taken = order.has(SHARES) ? order.getAsJsonArray(SHARES) : new JsonArray();
        boolean gone = taken.size() >= shareCount(order);
        for (String k : new String[]{"status", "receiveStatus", "receiveStaus"}) {
            o.addProperty(k, mine != null ? "2" : gone ? "4" : "1");
        }
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        JsonArray shares = taken.deepCopy();
        JsonObject best = null;
        for (JsonElement share : shares) {
            sum = sum.add(share.getAsJsonObject().get("amount").getAsBigDecimal());
            best = best == null || share.getAsJsonObject().get("amount").getAsBigDecimal().compareTo(best.get("amount").getAsBigDecimal()) > 0
                    ? share.getAsJsonObject() : best;
        }
        for (JsonElement share : gone ? shares : new JsonArray()) {
            // once none is left, the (first) share of the largest amount is the lucky best: isLuckBest "2", the others "1"
            share.getAsJsonObject().addProperty("isLuckBest", share == best ? "2" : "1");
        }
        o.add(SHARES, shares);
        o.addProperty("receiveNum", taken.size());
        // the record lists count them as receiveRedPacketNum of redPacketNum (named as its id names
        // what it pays for: a gift packet's diamonRedPacketAmount pays for a redPacketId too)
        String noun = paidFor(order);
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            noun = e.getKey().endsWith("Id") && !e.getKey().equals("orderId") && e.getValue().equals(order.get("orderId"))
                    ? e.getKey().substring(0, e.getKey().length() - 2) : noun;
        }
        o.addProperty("receive" + Character.toUpperCase(noun.charAt(0)) + noun.substring(1) + "Num", taken.size());
        o.addProperty(noun + "Num", shareCount(order));
        o.addProperty("receiveTotalAmount", sum);
        o.addProperty(noun + "TotalAmount", whole(order));
        if (mine != null) {
            o.addProperty("receiveAmount", mine.get("amount").getAsBigDecimal());
            o.add("receiveDt", mine.get("receiveDt"));
        }
        if (gone && taken.size() > 0) {
            o.add("finishReceiveDt", taken.get(taken.size() - 1).getAsJsonObject().get("receiveDt"));
        }
        return balanceOf(order) == null ? o : inUnit(o, balanceOf(order));
    }

    /**
     * o (an order paid from a balance of the user's own, diamNum) with its amounts, its shares'
     * too, also in that unit, whole ones: amount as diamNum, receiveAmount as receiveDiamNum,
     * redPacketTotalAmount as redPacketTotalDiamNum.
     */
    private static JsonObject inUnit(JsonObject o, String unit) {
        for (Map.Entry<String, JsonElement> f : new ArrayList<>(o.entrySet())) {
            String name = f.getKey().equals("amount") ? unit : f.getKey().replaceAll("Amount$", Character.toUpperCase(unit.charAt(0)) + unit.substring(1));
            if (!name.equals(f.getKey()) && f.getValue().isJsonPrimitive()) {
                o.addProperty(name, money(f.getValue().getAsString()).setScale(0, BigDecimal.ROUND_DOWN));
            }
            for (JsonElement share : f.getValue().isJsonArray() ? f.getValue().getAsJsonArray() : new JsonArray()) {
                inUnit(share.getAsJsonObject(), unit);
            }
        }
        return o;
    }

    /**
     * A list read of billing (querySendRedPacketRecord, queryReceivedRedPacketRecord): the viewer's
     * paid orders that a word of its last segment names the viewer in, as their maker (send:
     * sendUserId) or a taker of a share (received: receiveUserId), as the viewer sees them, their
     * kinds as the record lists code them (see LISTED_TYPES), the page it asks for; the page names
     * the viewer (userId) and sums their amounts of money (countAmount).
     */
    private JsonObject ordersOf(List<String> last, String viewer, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonObject order : orders.values()) {
            boolean named = false;
            for (String w : last) {
                named |= viewer.equals(jsonText(order, w + "UserId"));
                for (JsonElement share : order.has(SHARES) ? order.getAsJsonArray(SHARES) : new JsonArray()) {
                    named |= viewer.equals(jsonText(share.getAsJsonObject(), w.replaceAll("d$", "") + "UserId"));
                }
            }
            if (paid(order) && named) {
                JsonObject row = seenBy(order, viewer);
                for (String k : new ArrayList<>(row.keySet())) {
                    // its kind's code as the record lists read it (see LISTED_TYPES)
                    if (LISTED_TYPES.containsKey(k + "=" + jsonText(row, k))) {
                        row.addProperty(k, LISTED_TYPES.get(k + "=" + jsonText(row, k)));
                    }
                }
                rows.add(row);
                // (money: not what a balance of the user's own paid, 邦钻)
                sum = balanceOf(order) == null ? sum.add(money(jsonText(row, "amount"))) : sum;
            }
        }
        JsonObject page = new JsonObject();
        for (String k : LIST_KEYS) {
            page.add(k, paged(rows, pageOf(params, rows.size())));
        }
        page.addProperty("total", rows.size());
        page.addProperty("count", rows.size());
        page.addProperty("countAmount", sum);
        page.addProperty("userId", viewer);
        return page;
    }

    /**
     * A user's balances: the amounts (…Amount) of the records published for them (userId), nested
     * ones too, and the counts they spent of (diamNum), by name, with what bookkeeping moved.
     */
    private Map<String, BigDecimal> balances(String user) {
        Map<String, BigDecimal> held = new HashMap<>();
        Map<String, BigDecimal> moves = moved.getOrDefault(user, new HashMap<>());
        for (List<JsonObject> records : published.values()) {
            for (JsonObject r : records) {
                if (user.equals(jsonText(r, "userId"))) {
                    amounts(r, held, moves.keySet());
                }
            }
        }
        for (Map.Entry<String, BigDecimal> e : moves.entrySet()) {
            BigDecimal none = e.getKey().endsWith("Amount") ? BigDecimal.ZERO.setScale(2) : BigDecimal.ZERO;
            held.put(e.getKey(), held.getOrDefault(e.getKey(), none).add(e.getValue()));
        }
        return held;
    }

    /** The amounts (…Amount) in e, nested ones too, and the counts of the balances spent (diamNum: see spend). */
    private static void amounts(JsonElement e, Map<String, BigDecimal> held, Set<String> spent) {
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            amounts(x, held, spent);
        }
        for (Map.Entry<String, JsonElement> f : e.isJsonObject() ? e.getAsJsonObject().entrySet()
                : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            if ((f.getKey().endsWith("Amount") || spent.contains(f.getKey())) && f.getValue().isJsonPrimitive()) {
                held.put(f.getKey(), f.getKey().endsWith("Amount") ? money(f.getValue().getAsString()) : count(f.getValue().getAsString()));
            }
            amounts(f.getValue(), held, spent);
        }
    }

    /** Takes cost from user's balance of that name (diamNum); false when it doesn't hold it. */
    private boolean spend(String user, String balance, BigDecimal cost) {
        Map<String, BigDecimal> moves = moved.computeIfAbsent(user, k -> new HashMap<>());
        moves.putIfAbsent(balance, BigDecimal.ZERO);
        if (balances(user).get(balance).compareTo(cost) < 0) {
            return false;
        }
        moves.put(balance, moves.get(balance).subtract(cost));
        return true;
    }

    /** A whole number (a count, a price in a unit of the user's own), 0 when text is none. */
    private static BigDecimal count(String text) {
        return new BigDecimal(text != null && text.matches("\\d+") ? text : "0");
    }

    /** The record (published or kept, the newest) whose code, or field of that name, is the number a …No field names. */
    private JsonObject coded(String field, String number) {
        JsonObject found = null;
        List<List<JsonObject>> all = new ArrayList<>(published.values());
        all.addAll(kept.values());
        for (List<JsonObject> records : all) {
            for (JsonObject r : records) {
                found = number.equals(jsonText(r, "code")) || number.equals(jsonText(r, field)) ? r : found;
            }
        }
        return found;
    }

    /** Moves amount from user's earnings to their wallet; false when the earnings don't hold it. */
    private boolean move(String user, BigDecimal amount) {
        BigDecimal earnings = balances(user).getOrDefault(EARNINGS, BigDecimal.ZERO);
        if (amount.signum() <= 0 || earnings.compareTo(amount) < 0) {
            return false;
        }
        Map<String, BigDecimal> moves = moved.computeIfAbsent(user, k -> new HashMap<>());
        moves.put(EARNINGS, moves.getOrDefault(EARNINGS, BigDecimal.ZERO).subtract(amount));
        moves.put(WALLET, moves.getOrDefault(WALLET, BigDecimal.ZERO).add(amount));
        return true;
    }

    /**
     * Moves the whole of what field holds (amount: its cash; goodsNum) in a category of user's
     * earnings, the objects of the records published for them whose type is kind, out of it: the
     * category's field reads 0 from then on (kept as kind|field: see held), the cash goes to their
     * wallet. False when the category holds none.
     */
    private boolean extract(String user, String kind, String field) {
        Map<String, BigDecimal> moves = moved.computeIfAbsent(user, k -> new HashMap<>());
        BigDecimal whole = BigDecimal.ZERO;
        for (List<JsonObject> records : moves.containsKey(kind + "|" + field) ? new ArrayList<List<JsonObject>>() : published.values()) {
            for (JsonObject r : records) {
                whole = user.equals(jsonText(r, "userId")) ? whole.add(ofKind(r, kind, field)) : whole;
            }
        }
        if (whole.signum() <= 0) {
            return false;
        }
        moves.put(kind + "|" + field, BigDecimal.ZERO.setScale(2));
        if (field.toLowerCase().endsWith("amount")) {
            moves.put(WALLET, moves.getOrDefault(WALLET, BigDecimal.ZERO).add(whole));
        }
        return true;
    }

    /** The sum of field in the objects in e (nested ones too) whose type is kind. */
    private static BigDecimal ofKind(JsonElement e, String kind, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            sum = sum.add(ofKind(x, kind, field));
        }
        JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        sum = kind.equals(jsonText(o, "type")) ? sum.add(money(jsonText(o, field))) : sum;
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            sum = sum.add(ofKind(f.getValue(), kind, field));
        }
        return sum;
    }

    /**
     * data with the user's balances in the fields (nested ones too) of their names, a category's
     * (kind|field) in its object's; a count not in a priced object (a recharge option: diamNum and price).
     */
    private static JsonElement held(JsonElement data, Map<String, BigDecimal> balances) {
        for (JsonElement x : data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
            held(x, balances);
        }
        JsonObject o = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            String category = jsonText(o, "type") + "|" + f.getKey();
            boolean own = f.getKey().endsWith("Amount") || !o.has("price");
            if (balances.containsKey(category) || balances.containsKey(f.getKey()) && own) {
                f.setValue(new JsonPrimitive(balances.get(balances.containsKey(category) ? category : f.getKey())));
            }
            held(f.getValue(), balances);
        }
        return data;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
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

    private JsonElement keep(String key, List<String> family, List<String> last, Map<String, String> params) {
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
        // an action joined to its cancel (collectAndCancel) toggles: it removes the matching record, else keeps one
        boolean toggle = last.contains("and") && DELETE.contains(last.get(last.size() - 1));
        String owner = key.substring(0, key.indexOf('|'));
        Map<String, String> named = new HashMap<>(ids);
        named.remove("userId", owner);
        if ((DELETE.contains(action) || toggle) && named.isEmpty() && params.entrySet().stream().anyMatch(e -> e.getKey().endsWith("Id") && e.getValue().isEmpty())) {
            // one that names its record by nothing but an empty id (an empty video's targetId) names none: it changes nothing
            return new JsonObject();
        }
        for (String v : DELETE.contains(action) ? named.values() : Collections.<String>emptySet()) {
            // one naming a record by its own id and users as its members (deleteKindMember: a kind's
            // kindId, kindUserIds) takes them off its lists and those of the records naming it (see memberIds)
            JsonObject whole = created(v);
            if (whole != null && params.containsKey(nounOf(whole) + "UserIds")) {
                memberIds(whole, Arrays.asList(params.get(nounOf(whole) + "UserIds").split(",")));
                return new JsonObject();
            }
        }
        if (DELETE.contains(action) || toggle) {
            JsonObject removed = toggle ? null : new JsonObject();
            // the user family's delete of a noun (account/user/collect/deleteCollect) also removes from the
            // user's records of every family naming it, which its list lists (see read)
            for (Map.Entry<String, List<JsonObject>> l : kept.entrySet()) {
                boolean naming = family.size() == 2 && family.get(0).equals("user") && l.getKey().startsWith(owner + "|")
                        && l.getKey().matches(".*[\\[ ]" + family.get(1) + "[,\\]].*");
                for (Iterator<JsonObject> it = l.getValue() == records || naming ? l.getValue().iterator() : Collections.<JsonObject>emptyIterator(); it.hasNext(); ) {
                    JsonObject r = it.next();
                    if (matches(r, ids, true)) {
                        removed = r;
                        it.remove();
                    }
                }
            }
            if (removed != null) {
                // a toggle's answer says the state it left: status "0" off, "1" on
                if (toggle) {
                    removed.addProperty("status", "0");
                }
                return removed;
            }
        }
        JsonObject fields = record(params);
        if (MEMBER_LIMITS.containsKey(nz(params.get("numType")))) {
            fields.addProperty("limitNum", MEMBER_LIMITS.get(params.get("numType")));
        }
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
        if (!action.isEmpty() && !fields.has(action + "Dt")) {
            // when it was made, under its action (addDt, collectDt, uploadDt)
            fields.addProperty(action + "Dt", now());
        }
        String noun = family.isEmpty() ? "record" : family.get(family.size() - 1);
        for (String k : new String[]{noun + "Id", noun + "No"}) {
            if (!fields.has(k)) {
                fields.addProperty(k, id);
            }
        }
        if (action.equals("submit")) {
            // a submitted record awaits review: its status is "1" (pending, 待审核) until reviewed
            fields.addProperty(noun + "Status", "1");
        }
        if (last.contains("create")) {
            // the creator of a record (a group) is its owner member
            members.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(owner, OWNER);
        }
        records.add(fields);
        JsonObject answer = fields.deepCopy();
        String to = otherUser(params, owner);
        if (action.equals("apply") && findAccount(Collections.singleton(to)) != null) {
            // an application to another user (bind/apply's bindUserId); an agreement pairs them
            // under its family less the action words (couple), made by the other one (bind)
            List<String> pair = new ArrayList<>(family);
            pair.removeAll(WRITE);
            String made = "";
            for (String w : family) {
                made = WRITE.contains(w) && !w.equals(action) ? w : made;
            }
            applications.put(fields, new String[]{owner, to, String.join(" ", pair), made, key.substring(key.indexOf('|'))});
            answer.addProperty("msgContent", APPLIED);
        }
        if (toggle) {
            answer.addProperty("status", "1");
        }
        return answer;
    }

    private JsonElement read(String key, List<String> family, List<String> last, Map<String, String> params, String path) {
        String viewer = key.substring(0, key.indexOf('|'));
        String fam = key.substring(key.indexOf('|'));
        Map<String, String> ids = idParams(params);
        boolean list = false;
        for (String w : last) {
            list |= LIST_WORDS.contains(w);
        }
        for (String p : params.keySet()) {
            list |= PAGE_PARAMS.contains(p);
        }
        // a read whose declared answer is a list (queryBlacklist, queryDiams) lists
        list |= shapeOf(dataTypeOf(path)) == Shape.ARRAY;
        // a list read that carries the viewer's location asks what is around: other users' records
        // kept with a location too, not narrowed to the viewer's own id (unless it says my or own;
        // a detail read such as personalData keeps to the user it names)
        boolean around = list && params.containsKey("lat") && params.containsKey("lon")
                && Collections.disjoint(words(path.replace('/', ' ')), MINE);
        // such a read, or a search (searchStranger), whose declared rows are users finds the other
        // registered users, not the viewer
        boolean findsUsers = list && (around || last.contains("search")) && listsUsers(dataTypeOf(path));
        if ((around || findsUsers) && viewer.equals(ids.get("userId"))) {
            ids.remove("userId");
        }
        // a list read of a modified noun (myDymcVideoList: dymc videos) also reads the plain noun's
        // family, when a write keeps under it (addVideo's videos): only the records its create write
        // made there (see made), not those published for its other reads (recr/info/videoDetails'
        // news video) nor acts kept there aimed at another record
        List<String> nouns = new ArrayList<>(last);
        nouns.removeIf(StubServer::isQualifier);
        String[] plain = path.split("/");
        plain[plain.length - 1] = nouns.isEmpty() ? "" : nouns.get(nouns.size() - 1);
        List<String> plainFamily = family(plain, false);
        Set<String> fams = new LinkedHashSet<>(Collections.singleton(fam));
        if (list && nouns.size() > 1 && WRITTEN.contains(new TreeSet<>(plainFamily).toString())) {
            fams.add("|" + new TreeSet<>(plainFamily));
        }
        // the plain noun's records read so answer as its rows (see asRow)
        Set<JsonObject> plainOnes = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map.Entry<String, List<JsonObject>> e : kept.entrySet()) {
            String f = e.getKey().substring(e.getKey().indexOf('|'));
            for (JsonObject r : fams.contains(f) && !f.equals(fam) ? e.getValue() : Collections.<JsonObject>emptyList()) {
                if (made(r, plainFamily.get(plainFamily.size() - 1))) {
                    plainOnes.add(r);
                }
            }
        }
        List<JsonObject> records = new ArrayList<>(published.getOrDefault(fam.substring(1), new ArrayList<>()));
        for (String f : fams) {
            for (JsonObject r : kept.getOrDefault(viewer + f, new ArrayList<>())) {
                if (f.equals(fam) || plainOnes.contains(r)) {
                    records.add(r);
                }
            }
        }
        // a read that names no user but names ids (a group's data by groupId) finds what any user
        // kept; a record the viewer is a member of, or one belonging to it (a group's votes by
        // groupId), is the viewer's too; another user's as its openType lets the viewer (see open)
        boolean anyUser = viewer.isEmpty() && !ids.isEmpty();
        List<JsonObject> theirs = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : kept.entrySet()) {
            if (fams.contains(e.getKey().substring(e.getKey().indexOf('|'))) && !e.getKey().startsWith(viewer + "|")) {
                for (JsonObject r : e.getValue()) {
                    // (of the plain noun's family only what its create write made: see plainOnes)
                    boolean read = e.getKey().endsWith(fam) || plainOnes.contains(r);
                    if (read && (anyUser && matches(r, ids, true) || roles(r).containsKey(viewer) || around && r.has("lat") && r.has("lon")
                            || applications.containsKey(r) && applications.get(r)[1].equals(viewer) || memberOfWhole(r, viewer))
                            && open(r, viewer, e.getKey())) {
                        theirs.add(r);
                    }
                }
            }
        }
        // other users' records and accounts come the newest first (by the id they were given, as they registered)
        theirs.sort(Comparator.comparingLong((JsonObject r) -> nz(jsonText(r, "id")).matches("\\d{1,18}")
                ? Long.parseLong(jsonText(r, "id")) : 0).reversed());
        // a list of the viewer's own (listType "2") keeps to their records
        records.addAll(ownList(params) ? new ArrayList<>() : theirs);
        List<JsonObject> others = new ArrayList<>(findsUsers ? accounts : Collections.<JsonObject>emptyList());
        Collections.reverse(others);
        for (JsonObject a : others) {
            if (!viewer.equals(jsonText(a, "userId"))) {
                records.add(account(jsonText(a, "userId")));
            }
        }
        // the user family's list of a noun (account/user/collect/collectList) also lists the user's
        // records of it in every family naming it: of that noun (dymcCollect/executeCollectVo,
        // recr/collectAndCancel) or made by it (collectChat: collectDt), not those belonging to one
        // (addKindMembers: a kind's by its kindId) nor others kept there (setSpecialFriend)
        for (Map.Entry<String, List<JsonObject>> e : list && family.size() == 2 && family.get(0).equals("user")
                ? kept.entrySet() : Collections.<Map.Entry<String, List<JsonObject>>>emptySet()) {
            String words = e.getKey().substring(e.getKey().indexOf('|'));
            if (e.getKey().startsWith(viewer + "|") && !e.getKey().equals(key) && words.matches(".*[\\[ ]" + family.get(1) + "[,\\]].*")) {
                for (JsonObject r : e.getValue()) {
                    if (family.get(1).equals(nounOf(r)) || r.has(family.get(1) + "Dt")) {
                        records.add(r);
                    }
                }
            }
        }
        // the viewer's own applications are listed to their addressees, not to them
        if (list) {
            records.removeIf(r -> applications.containsKey(r) && applications.get(r)[0].equals(viewer));
        }
        Class<?> declared = rawOf(dataTypeOf(path));
        JsonObject whole = whole(ids, fam, declared, viewer);
        if (whole != null) {
            return whole;
        }
        // a read declaring but a page of beans (report/reason: rows) lists its records when they are
        // rows, not pages themselves
        list |= !records.isEmpty() && isPage(declared)
                && Collections.disjoint(records.get(records.size() - 1).keySet(), beanLists(declared).keySet());
        if (family.get(0).equals("user") && family.contains("relation") && !viewer.isEmpty()) {
            return inviteTree(family, list, params, viewer, key);
        }
        // a list of related users (follows, fans, friends; or a read whose last segment names but the
        // relation: queryFriends, not queryIsSpecialFriend) or of their records (dymc/follow/list),
        // also of members naming the relation by its code (queryMembersList's kindType: see
        // RELATION_CODES), or the members of the created record it names (groupMemberList)
        boolean users = false;
        List<String> relations = new ArrayList<>(family);
        List<String> ends = new ArrayList<>(last);
        for (Map.Entry<String, String> e : family.contains("members") ? params.entrySet() : Collections.<Map.Entry<String, String>>emptySet()) {
            if (RELATION_CODES.containsKey(e.getKey() + "=" + e.getValue())) {
                ends.add(RELATION_CODES.get(e.getKey() + "=" + e.getValue()));
            }
        }
        relations.addAll(ends);
        for (String w : relations) {
            if ((list || nouns.equals(Collections.singletonList(w))) && RELATIONS.contains(w) && !viewer.isEmpty() && !users) {
                records = related(family, ends, w, params.containsKey("userId") ? params.get("userId") : viewer);
                users = list = true;
            }
        }
        for (String v : ids.values()) {
            JsonObject created = created(v);
            if (list && !users && (family.contains("member") || family.contains("members")) && created != null && !roles(created).isEmpty()) {
                records = new ArrayList<>();
                for (Map.Entry<String, String> m : roles(created).entrySet()) {
                    records.add(account(m.getKey()));
                    records.get(records.size() - 1).addProperty(nounOf(created) + "Role", m.getValue());
                    records.get(records.size() - 1).add(nounOf(created) + "Id", created.get("id"));
                }
                users = true;
            }
        }
        // a list read of the user family naming an account lists it (getUserByMobile: the accounts on
        // a mobile); one of its members (queryMembersListByAccount) the users related to it, its
        // friends real (isReal "1") among the others ("0"), on a page naming it (userId)
        JsonObject lookedUp = list && family.contains("user") && records.isEmpty() ? findAccount(accountValues(params)) : null;
        if (lookedUp != null) {
            String id = jsonText(lookedUp, "userId");
            boolean members = family.contains("members");
            Set<String> related = new LinkedHashSet<>(members ? following(id) : Collections.singleton(id));
            related.addAll(members ? fans(id) : Collections.<String>emptySet());
            records = new ArrayList<>();
            for (String u : related) {
                records.add(account(u));
                if (members) {
                    records.get(records.size() - 1).addProperty("isReal", following(id).contains(u) && fans(id).contains(u) ? "1" : "0");
                }
            }
            users = true;
        }
        // the words a read searches for (search, keyword, keyWord, searchWord, title) keep the
        // records, as answered, with a text holding each; a list read's other fields that its
        // declared rows have too (nickName, authorName, sex: not ids, page fields, the location nor
        // those every request carries) keep those whose field of that name, where they have it, holds it
        List<String> sought = new ArrayList<>();
        Map<String, String> narrows = new HashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            List<String> w = words(e.getKey());
            if (!nz(e.getValue()).isEmpty() && set("search keyword word title").contains(w.get(w.size() - 1))) {
                sought.add(e.getValue());
            } else if (list && !nz(e.getValue()).isEmpty() && !e.getKey().equals("loginUserId") && !idParams(params).containsKey(e.getKey())
                    && !PAGE_PARAMS.contains(e.getKey()) && !NOT_KEPT.contains(e.getKey()) && !set("lat lon").contains(e.getKey())) {
                for (Class<?> row : rowsOf(dataTypeOf(path))) {
                    if (declares(row, e.getKey()) || e.getKey().equals(family.get(family.size() - 1) + "Type")) {
                        narrows.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        // a list read of children naming their parent by a field of its noun that their rows have
        // (common/area/children's areaCode: an area's code) keeps those whose field of that name
        // extends it, of the nearest level only (3301 under 33, 330106 under 3301)
        String[] parent = null;
        for (Map.Entry<String, String> e : list && family.contains("children") ? params.entrySet() : Collections.<Map.Entry<String, String>>emptySet()) {
            List<String> w = words(e.getKey());
            for (Type t : w.size() == 2 && family.contains(w.get(0)) ? allDataTypes.getOrDefault(path, Collections.<Type>emptyList()) : Collections.<Type>emptyList()) {
                for (Class<?> row : rowsOf(t)) {
                    parent = declares(row, w.get(1)) && !nz(e.getValue()).isEmpty() ? new String[]{w.get(1), e.getValue()} : parent;
                }
            }
        }
        // the user family's list of a noun whose declared rows carry its code (collectType) lists items (see item)
        String itemType = null;
        for (Class<?> row : list && family.size() == 2 && family.get(0).equals("user") ? rowsOf(dataTypeOf(path)) : Collections.<Class<?>>emptyList()) {
            itemType = declares(row, family.get(family.size() - 1) + "Type") ? family.get(family.size() - 1) + "Type" : itemType;
        }
        narrows.remove(itemType);
        String setUser = otherUser(params, viewer);
        JsonArray rows = new JsonArray();
        for (JsonObject r : records) {
            Map<String, String> named = new LinkedHashMap<>(ids);
            if ((roles(r).containsKey(viewer) || memberOfWhole(r, viewer)) && viewer.equals(named.get("userId"))) {
                named.remove("userId");
            }
            JsonObject seen = plainOnes.contains(r) ? asRow(seen(r, viewer), dataTypeOf(path)) : seen(r, viewer);
            JsonObject row = users || matches(r, named, false) ? item(decorate(seen, viewer, null), r, itemType, params) : null;
            for (Class<?> t : row != null && setUser != null ? rowsOf(dataTypeOf(path)) : Collections.<Class<?>>emptyList()) {
                // a read naming a user besides the viewer (findKindList's setUserId): whether they are one of its members (isExist)
                if (declares(t, "isExist")) {
                    row.addProperty("isExist", memberIds(r, Collections.<String>emptyList()).contains(setUser) ? "1" : "0");
                }
            }
            boolean holds = row != null;
            for (String text : holds ? sought : Collections.<String>emptyList()) {
                boolean held = false;
                for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                    held |= e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(text);
                }
                holds &= held;
            }
            for (Map.Entry<String, String> e : holds ? narrows.entrySet() : Collections.<Map.Entry<String, String>>emptySet()) {
                // (a user's name also by their account number: the users page sends either as nickName)
                holds &= jsonText(row, e.getKey()) == null || jsonText(row, e.getKey()).contains(e.getValue())
                        || e.getKey().equals("nickName") && e.getValue().equals(jsonText(row, "userNo"));
            }
            if (holds) {
                rows.add(row);
            }
        }
        if (parent != null) {
            int nearest = Integer.MAX_VALUE;
            for (JsonElement row : rows) {
                String code = nz(jsonText(row.getAsJsonObject(), parent[0]));
                nearest = code.startsWith(parent[1]) && code.length() > parent[1].length() ? Math.min(nearest, code.length()) : nearest;
            }
            JsonArray children = new JsonArray();
            for (JsonElement row : rows) {
                String code = nz(jsonText(row.getAsJsonObject(), parent[0]));
                if (code.startsWith(parent[1]) && code.length() == nearest) {
                    children.add(row);
                }
            }
            rows = children;
        }
        if (list) {
            JsonObject page = new JsonObject();
            int[] at = pageOf(params, rows.size());
            for (String k : LIST_KEYS) {
                page.add(k, paged(rows, at));
            }
            for (String w : family) {
                page.add(w + "List", page.get("rows"));
            }
            if (!family.isEmpty()) {
                // the total also counts the family's last noun (applyCount)
                page.addProperty(family.get(family.size() - 1) + "Count", rows.size());
            }
            for (String k : new String[]{"total", "totalCount", "count"}) {
                page.addProperty(k, rows.size());
            }
            if (lookedUp != null) {
                page.add("userId", lookedUp.get("userId"));
            }
            page.addProperty("pages", at[1] == 0 ? 0 : (rows.size() + at[1] - 1) / at[1]);
            page.addProperty("totalPage", page.get("pages").getAsInt());
            return page;
        }
        // the other user a detail read names (userRelation's userId, a chat's chatUserId)
        String other = null;
        for (Map.Entry<String, String> e : ids.entrySet()) {
            if ((e.getKey().equals("userId") || e.getKey().endsWith("UserId")) && !e.getValue().equals(viewer) && other == null) {
                other = e.getValue();
            }
        }
        // a read of its noun's status that the app reads by name from a bare object (queryShieldStatus)
        // answers it (shieldStatus): the code the record it finds was kept with (type: "1" on, "2"
        // off), else "2" (none, as blackStatus)
        String noun = family.get(family.size() - 1);
        if (last.size() > 1 && last.get(last.size() - 1).equals("status") && last.contains(noun)
                && (declared == null || !declared.getName().startsWith("com.jalnotro."))) {
            JsonObject status = rows.size() > 0 ? decorate(rows.get(rows.size() - 1).getAsJsonObject(), viewer, other) : new JsonObject();
            status.addProperty(noun + "Status", rows.size() > 0 ? nz(jsonText(status, "type")) : "2");
            return status;
        }
        if (rows.size() > 0) {
            return decorate(rows.get(rows.size() - 1).getAsJsonObject(), viewer, other);
        }
        // a record found by the id it was given, whoever kept it, when the declared answer has that
        // id field (echoGroupData by groupId), or a pair (trail/statisticsData by coupleRelationId)
        for (Map.Entry<String, String> e : ids.entrySet()) {
            JsonObject r = created(e.getValue());
            if (r != null && (e.getValue().equals(jsonText(r, e.getKey())) && declares(declared, e.getKey()) || e.getKey().equals("recordId") || pairs.containsKey(r))) {
                return decorate(seen(r, viewer), viewer, other);
            }
        }
        // a detail read whose declared answer is a record of its family's noun (identStatus for
        // ident/detail) finds none kept: refused
        if (!last.isEmpty() && READ_ENDS.contains(last.get(last.size() - 1)) && declares(declared, noun + "Status")) {
            return null;
        }
        // a detail read within the family of the viewer's pair answers it (couple/common, couple/aboutUs)
        if (pairOf(viewer, family) != null) {
            return decorate(seen(pairOf(viewer, family), viewer), viewer, other);
        }
        // a user's record: a user family, or a declared answer that describes a user (has a nickName)
        if (family.contains("user") || declares(declared, "nickName")) {
            JsonObject named = findAccount(accountValues(params));
            if (named != null && !last.isEmpty() && last.get(0).equals("send")) {
                // a code sent to an account goes to its mobile, else its e-mail: sendType and sendValue say which
                String to = nz(jsonText(named, "mobile")).isEmpty() ? "email" : "mobile";
                JsonObject sent = new JsonObject();
                sent.addProperty("sendType", to);
                sent.addProperty("sendValue", nz(jsonText(named, to)));
                return sent;
            }
            if (named != null) {
                return decorate(account(named.get("userId").getAsString()), viewer, other);
            }
            // the user it names (userId before any other …UserId: queryUserInfo's ownUserId is the
            // asker), also when the read is around the viewer (personalData of my own page)
            Map<String, String> userIds = idParams(params);
            List<String> keys = new ArrayList<>(userIds.keySet());
            keys.sort((a, b) -> Boolean.compare(!a.equals("userId"), !b.equals("userId")));
            for (String k : keys) {
                JsonObject account = findAccount(new HashSet<>(Arrays.asList(userIds.get(k))));
                if (account != null && (k.equals("userId") || k.endsWith("UserId"))) {
                    return decorate(account(userIds.get(k)), viewer, other);
                }
            }
        }
        // a detail read declaring the rows of list reads (getVideoDeail: recommedVideoList's) answers the
        // record they list, published or kept by anyone, that its ids but its asker's name (dymcId)
        Map<String, String> asked = new LinkedHashMap<>(params);
        asked.remove("userId", viewer);
        for (String p : idParams(asked).isEmpty() ? Collections.<String>emptySet() : DECLARED) {
            List<String> end = words(p.substring(p.lastIndexOf('/') + 1));
            JsonElement listed = !Collections.disjoint(end, LIST_WORDS) && rowsOf(dataTypeOf(p)).contains(declared)
                    ? read("|" + new TreeSet<>(family(p.split("/"), false)), family(p.split("/"), false), end, asked, p) : new JsonObject();
            for (JsonElement row : listed.getAsJsonObject().has("rows") ? listed.getAsJsonObject().getAsJsonArray("rows") : new JsonArray()) {
                if (matches(row.getAsJsonObject(), idParams(asked), true)) {
                    return decorate(row.getAsJsonObject(), viewer, other);
                }
            }
        }
        // else a record naming its asker, whose name and head image its loginUser… fields take (AboutUsBean)
        JsonObject asker = new JsonObject();
        if (params.containsKey("loginUserId") && !viewer.isEmpty()) {
            asker.addProperty("loginUserId", viewer);
        }
        return asker;
    }

    /**
     * The record as the viewer sees it. Its relation to the other user (else the record's user):
     * followStatus, fansStatus, friendStatus "1" yes / "2" no, isFriend "1" yes / "0" no,
     * userRelation "1" following, "2" not, "3" each other, relation "1" friends, "2" following,
     * "3" followed by, "4" neither, blackStatus "1" blacklisted by the viewer, "2" not; the counts of its user (fansNum,
     * followNum, friendNum); for a created record the viewer's role
     * (groupRole), its members (groupMembers, groupMemberNum) and isJoin ("2" member, "1" not); a
     * record naming a target (a collection's targetId) the target's fields it lacks.
     */
    private JsonObject decorate(JsonObject r, String viewer, String other) {
        join(r, 2);
        String own = jsonText(r, "userId");
        String user = other != null ? other : own;
        if (!viewer.isEmpty() && user != null && !user.equals(viewer) && findAccount(Collections.singleton(user)) != null) {
            boolean follows = following(viewer).contains(user);
            boolean fan = following(user).contains(viewer);
            String[][] statuses = {{"followStatus", follows ? "1" : "2"}, {"fansStatus", fan ? "1" : "2"},
                    {"friendStatus", follows && fan ? "1" : "2"}, {"isFriend", follows && fan ? "1" : "0"},
                    {"userRelation", follows && fan ? "3" : follows ? "1" : "2"},
                    {"relation", follows && fan ? "1" : follows ? "2" : fan ? "3" : "4"},
                    {"blackStatus", blacklists.getOrDefault(viewer, new HashSet<>()).contains(user) ? "1" : "2"}};
            for (String[] s : statuses) {
                if (!r.has(s[0])) {
                    r.addProperty(s[0], s[1]);
                }
            }
            // the flags the viewer set on the user (setSpecialFriend's isSpecialFriend, naming them as friendUserId)
            for (Map.Entry<String, List<JsonObject>> l : kept.entrySet()) {
                for (JsonObject o : l.getKey().startsWith(viewer + "|") ? l.getValue() : Collections.<JsonObject>emptyList()) {
                    for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                        if (f.getKey().matches("is[A-Z].*") && !r.has(f.getKey())
                                && o.entrySet().stream().anyMatch(x -> x.getKey().endsWith("UserId") && x.getValue().equals(new JsonPrimitive(user)))) {
                            r.add(f.getKey(), f.getValue());
                        }
                    }
                }
            }
        }
        if (own != null) {
            Set<String> fans = fans(own);
            Set<String> friends = new HashSet<>(fans);
            friends.retainAll(following(own));
            String[][] counts = {{"fansNum", "" + fans.size()}, {"followNum", "" + following(own).size()},
                    {"friendNum", "" + friends.size()}};
            for (String[] s : counts) {
                if (!r.has(s[0])) {
                    r.addProperty(s[0], s[1]);
                }
            }
        }
        JsonObject target = target(jsonText(r, "targetId"));
        for (Map.Entry<String, JsonElement> e : target == null ? new JsonObject().entrySet() : target.entrySet()) {
            if (!r.has(e.getKey())) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        // the viewer's acts aimed at it flagged (isCollect: a collect naming its own id as its targetId
        // or under that id's name, a post's collect by its dymcId)
        for (Map.Entry<String, JsonElement> e : viewer.isEmpty() ? Collections.<Map.Entry<String, JsonElement>>emptySet() : ownIds(r).entrySet()) {
            for (Map.Entry<String, List<JsonObject>> l : kept.entrySet()) {
                for (JsonObject o : l.getKey().startsWith(viewer + "|") ? l.getValue() : Collections.<JsonObject>emptyList()) {
                    String noun = nounOf(o);
                    if (noun != null && !e.getKey().equals(noun + "Id") && (e.getValue().equals(o.get("targetId")) || e.getValue().equals(o.get(e.getKey())))) {
                        r.addProperty("is" + Character.toUpperCase(noun.charAt(0)) + noun.substring(1), "1");
                    }
                }
            }
        }
        Map<String, String> roles = roles(r);
        if (!roles.isEmpty()) {
            String noun = nounOf(r);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> m : roles.entrySet()) {
                JsonObject member = account(m.getKey());
                member.addProperty(noun + "Role", m.getValue());
                member.add(noun + "Id", r.get("id"));
                list.add(member);
            }
            r.addProperty(noun + "Role", nz(roles.get(viewer)));
            r.addProperty(noun + "MemberNum", roles.size());
            r.add(noun + "Members", list);
            r.addProperty("isJoin", roles.containsKey(viewer) ? "2" : "1");
        }
        return r;
    }

    /**
     * Whether a kept record is one that a noun's create write made (addVideo's video): its own id is
     * named after the noun (videoId: see nounOf) and it names no other record by an id, not even an
     * empty one (as an act aimed at one does: a like's or comment's dymcId, a report's targetId),
     * but users (userId, …UserId).
     */
    private static boolean made(JsonObject r, String noun) {
        boolean made = noun.equals(nounOf(r));
        for (String k : r.keySet()) {
            String id = k.replaceFirst("Ids$", "Id");
            made &= !id.endsWith("Id") || id.equals(noun + "Id") || id.toLowerCase().endsWith("userid");
        }
        return made;
    }

    /**
     * A kept record of a plain noun's family as a row of a list read of a modified noun (addVideo's
     * video as queryDymcVideoList's dymc video): its own id also, first, under the one id of their
     * own its declared rows have (VideoListBean.RowsBean's dymcId: not a user's), which it is then
     * known by (see ownIds: a like or comment naming that dymcId names it).
     */
    private static JsonObject asRow(JsonObject r, Type declared) {
        Set<String> own = new HashSet<>();
        for (Class<?> row : rowsOf(declared)) {
            for (Class<?> c = row; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().endsWith("Id") && !f.getName().toLowerCase().endsWith("userid")) {
                        own.add(f.getName());
                    }
                }
            }
        }
        String id = own.size() == 1 ? own.iterator().next() : null;
        if (id == null || r.has(id) || !r.has("id")) {
            return r;
        }
        JsonObject o = new JsonObject();
        o.add(id, r.get("id"));
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** Whether a read names by a list-type code (see LIST_TYPES) the viewer's own records. */
    private static boolean ownList(Map<String, String> params) {
        boolean own = false;
        for (Map.Entry<String, String> e : params.entrySet()) {
            own |= MINE.contains(nz(LIST_TYPES.get(e.getKey() + "=" + e.getValue())));
        }
        return own;
    }

    /**
     * A kept record r listed as an item (a collection) under type (collectType): its item code the
     * one it was kept with or whose collect code it was kept with (a video's "1"), else that of the
     * noun whose id it or what it names holds (dymcId, infoId: see ITEM_CODES); the fields of what
     * it names over its own, with its user's name (a video's author's), as a JSON text (content), its ids and kinds (params: infoId,
     * infoType), what it names (targetId) also as its code's noun's (videoId), when it was made
     * (collectDt). A list naming a tab (a category) lists its codes only.
     */
    private JsonObject item(JsonObject row, JsonObject r, String type, Map<String, String> params) {
        if (type == null) {
            return row;
        }
        String code = jsonText(r, type);
        for (Map.Entry<String, String[]> c : ITEM_CODES.entrySet()) {
            code = !c.getValue()[2].isEmpty() && c.getValue()[2].equals(code) ? c.getKey() : code;
        }
        for (Map.Entry<String, String[]> c : ITEM_CODES.containsKey(code) ? Collections.<Map.Entry<String, String[]>>emptySet() : ITEM_CODES.entrySet()) {
            code = !ITEM_CODES.containsKey(code) && row.has(c.getValue()[1] + "Id") ? c.getKey() : code;
        }
        String tab = nz(params.get(type));
        if (!tab.isEmpty() && (!ITEM_CODES.containsKey(code) || !ITEM_CODES.get(code)[0].equals(tab))) {
            return null;
        }
        JsonObject ids = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if ((e.getKey().endsWith("Id") || e.getKey().endsWith("Type") && !e.getKey().equals(type)) && e.getValue().isJsonPrimitive()) {
                ids.add(e.getKey(), e.getValue());
            }
        }
        String noun = ITEM_CODES.containsKey(code) ? ITEM_CODES.get(code)[1] : "";
        if (!noun.isEmpty() && !ids.has(noun + "Id") && row.has("targetId")) {
            ids.add(noun + "Id", row.get("targetId"));
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().endsWith("Dt") && !row.has(type.replace("Type", "Dt"))) {
                row.add(type.replace("Type", "Dt"), e.getValue());
            }
        }
        // its content: the fields of what it names over its own, its user (a video's author, not the collector) named
        JsonObject named = r.deepCopy();
        named.remove("userId");
        decorate(named, "", null);
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!named.has(e.getKey())) {
                named.add(e.getKey(), e.getValue());
            }
        }
        for (String f : PROFILE) {
            String name = named.has(f) ? null : namedUserField(named, f);
            if (name != null) {
                named.addProperty(f, name);
            }
        }
        String content = ITEM_CODES.containsKey(jsonText(r, type)) ? jsonText(r, "content") : named.toString();
        row.addProperty(type, code);
        row.addProperty("content", content);
        row.addProperty("params", ITEM_CODES.containsKey(jsonText(r, type)) ? jsonText(r, "params") : ids.toString());
        return row;
    }

    /**
     * A reference record (nothing but ids, codes, numbers and times: a collection, a read history) also
     * answers the fields it lacks of the records its other ids name (a dynamic by dymcId; a chapter
     * by chapterId, found in its book's directory, with the book's id around it), levels deep.
     */
    private void join(JsonObject r, int levels) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            String k = e.getKey();
            boolean code = k.equals("id") || k.matches(".*(Id|Ids|No|Type|Dt)") || e.getValue().isJsonPrimitive()
                    && e.getValue().getAsString().matches("-?[0-9.]*");
            if (!code || !e.getValue().isJsonPrimitive()) {
                return;
            }
        }
        for (int level = 0; level < levels; level++) {
            joinOnce(r);
        }
    }

    private void joinOnce(JsonObject r) {
        JsonObject found = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("Id") && !k.toLowerCase().endsWith("userid") && !e.getValue().equals(r.get("id"))) {
                List<List<JsonObject>> all = new ArrayList<>(published.values());
                all.addAll(kept.values());
                for (List<JsonObject> records : all) {
                    for (JsonObject o : records) {
                        // a kept record by its own id, a published one (nested ones too) by any
                        if (o != r && (!o.has("id") || k.equals(nounOf(o) + "Id"))) {
                            holding(o, k, e.getValue().getAsString(), new JsonObject(), found);
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : found.entrySet()) {
            if (!r.has(e.getKey())) {
                r.add(e.getKey(), e.getValue());
            }
        }
    }

    /** Into found, the text fields of the objects in e whose key holds value, with those of the objects around them. */
    private static void holding(JsonElement e, String key, String value, JsonObject around, JsonObject found) {
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            holding(x, key, value, around, found);
        }
        if (!e.isJsonObject()) {
            return;
        }
        JsonObject here = around.deepCopy();
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (f.getValue().isJsonPrimitive()) {
                here.add(f.getKey(), f.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> f : value.equals(jsonText(e.getAsJsonObject(), key)) ? here.entrySet()
                : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            if (!found.has(f.getKey())) {
                found.add(f.getKey(), f.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (!f.getValue().isJsonPrimitive()) {
                holding(f.getValue(), key, value, here, found);
            }
        }
    }

    /**
     * A relation write (follow, unFollow, delFans, addFriends): its last segment is action words and
     * a relation word, the other user the …UserId it names. The acting user follows them (follow),
     * they follow the acting user (fans), or both (friends); a delete word undoes it.
     */
    private boolean follow(List<String> last, Map<String, String> params, String owner) {
        List<String> rest = new ArrayList<>(last);
        rest.removeAll(WRITE);
        rest.removeAll(RELATIONS);
        String word = null;
        for (String w : last) {
            word = RELATIONS.contains(w) ? w : word;
        }
        String other = otherUser(params, owner);
        if (word == null || !rest.isEmpty() || other == null) {
            return false;
        }
        boolean undo = DELETE.contains(last.get(0));
        Map<String, Set<String>> graph = word.equals("blacklist") ? blacklists : follows;
        String[][] edges = word.equals("follow") || graph == blacklists ? new String[][]{{owner, other}} : word.equals("fans")
                ? new String[][]{{other, owner}} : new String[][]{{owner, other}, {other, owner}};
        for (String[] edge : edges) {
            Set<String> followed = graph.computeIfAbsent(edge[0], k -> new LinkedHashSet<>());
            if (undo) {
                followed.remove(edge[1]);
            } else {
                followed.add(edge[1]);
            }
        }
        return true;
    }

    /** The other user a write names: its first …UserId (not the acting loginUserId) other than owner, or null. */
    private static String otherUser(Map<String, String> params, String owner) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().endsWith("UserId") && !e.getKey().equals("loginUserId") && !nz(e.getValue()).isEmpty()
                    && !e.getValue().equals(owner)) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * An answer (deal, agree, refuse, ...) of the addressee to an application of its family (key)
     * that it names by its id ends the application; agreed (no agree "false", refuse or reject), its two users become a
     * pair: one record kept for both under the pair's family (couple), its id also as the
     * relation's (coupleRelationId). Answers the pair as its user sees it, else the ended
     * application; null when the write answers no application.
     */
    private JsonObject answerApplication(List<String> last, Map<String, String> params, String key) {
        String owner = key.substring(0, key.indexOf('|'));
        for (JsonObject application : applications.keySet()) {
            String[] a = applications.get(application);
            if (!a[1].equals(owner) || !key.endsWith(a[4]) || !matches(application, idParams(params), true)) {
                continue;
            }
            applications.remove(application);
            for (List<JsonObject> records : kept.values()) {
                records.removeIf(r -> r == application);
            }
            if ("false".equals(params.get("agree")) || last.contains("refuse") || last.contains("reject")) {
                return application;
            }
            JsonObject pair = new JsonObject();
            String id = String.valueOf(nextId++);
            List<String> family = Arrays.asList(a[2].split(" "));
            String noun = family.get(family.size() - 1);
            for (String k : new String[]{"id", noun + "Id", noun + "No", noun + "RelationId"}) {
                pair.addProperty(k, id);
            }
            pair.addProperty(a[3] + "Dt", now());
            for (String user : new String[]{a[0], a[1]}) {
                kept.computeIfAbsent(user + "|" + new TreeSet<>(family), k -> new ArrayList<>()).add(pair);
            }
            pairs.put(pair, new String[]{a[0], a[1], a[3], a[2]});
            return seen(pair, owner);
        }
        return null;
    }

    /** A write naming the undoing of the action that made the acting user's pair (unbind for bind) ends it for both. */
    private boolean unpair(Set<String> words, String owner) {
        for (JsonObject pair : pairs.keySet()) {
            String[] p = pairs.get(pair);
            if ((p[0].equals(owner) || p[1].equals(owner)) && words.contains("un" + p[2])) {
                for (List<JsonObject> records : kept.values()) {
                    records.removeIf(r -> r == pair);
                }
                pairs.remove(pair);
                return true;
            }
        }
        return false;
    }

    /** The pair of viewer whose family words family holds all of (couple for couple/common), or null. */
    private JsonObject pairOf(String viewer, List<String> family) {
        for (Map.Entry<JsonObject, String[]> e : pairs.entrySet()) {
            String[] p = e.getValue();
            if ((p[0].equals(viewer) || p[1].equals(viewer)) && family.containsAll(Arrays.asList(p[3].split(" ")))) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * A kept record as viewer sees it (a copy): an application names its other user (userId); a
     * pair its users by sex (maleUserId, femaleUserId: the one of sex "2", else the addressee) and,
     * to one of them, the other (partnerUserId), themselves (loginUserId) and that they have one
     * (has and its noun: hasCouple).
     */
    private JsonObject seen(JsonObject r, String viewer) {
        JsonObject o = r.deepCopy();
        String[] a = applications.containsKey(r) ? applications.get(r) : pairs.get(r);
        String other = a == null ? null : a[0].equals(viewer) ? a[1] : a[1].equals(viewer) ? a[0] : null;
        if (a != null && applications.containsKey(r) && other != null && !o.has("userId")) {
            o.addProperty("userId", other);
        }
        if (a != null && pairs.containsKey(r)) {
            boolean second = "2".equals(jsonText(account(a[1]), "sex")) || !"2".equals(jsonText(account(a[0]), "sex"));
            o.addProperty("maleUserId", second ? a[0] : a[1]);
            o.addProperty("femaleUserId", second ? a[1] : a[0]);
            String noun = nounOf(o);
            if (other != null) {
                o.addProperty("partnerUserId", other);
                o.addProperty("loginUserId", viewer);
                o.addProperty("has" + Character.toUpperCase(noun.charAt(0)) + noun.substring(1), true);
            }
        }
        return o;
    }

    /** A join (joinGroupByCheck) makes the acting user an ordinary member of the created record it names. */
    private boolean join(List<String> last, Map<String, String> params, String owner) {
        for (String v : idParams(params).values()) {
            if (last.get(0).equals("join") && members.containsKey(v)) {
                members.get(v).putIfAbsent(owner, MEMBER);
                return true;
            }
        }
        return false;
    }

    /**
     * The users related to subject by word (follow: whom subject follows, fans: who follow subject,
     * friend(s): both) when the last segment names it, else their records of the family less that
     * word (dymc/follow/list: the dynamics of whom subject follows).
     */
    private List<JsonObject> related(List<String> family, List<String> last, String word, String subject) {
        Set<String> users = word.equals("follow") ? following(subject) : word.equals("blacklist")
                ? blacklists.getOrDefault(subject, new LinkedHashSet<>()) : fans(subject);
        if (word.startsWith("friend") || word.equals("contacts")) {
            users = new LinkedHashSet<>(users);
            users.retainAll(following(subject));
        }
        List<JsonObject> records = new ArrayList<>();
        if (last.contains(word)) {
            for (String u : users) {
                records.add(account(u));
            }
            return records;
        }
        List<String> rest = new ArrayList<>(family);
        rest.remove(word);
        String fam = "|" + new TreeSet<>(rest);
        for (JsonObject r : published.getOrDefault(fam.substring(1), new ArrayList<>())) {
            if (users.contains(jsonText(r, "userId"))) {
                records.add(r);
            }
        }
        for (String u : users) {
            for (JsonObject r : kept.getOrDefault(u + fam, new ArrayList<>())) {
                if (open(r, subject, fam)) {
                    records.add(r);
                }
            }
        }
        return records;
    }

    /**
     * A user's relations in the invite tree (user/netFriend/relation, for the user the read names,
     * else the viewer): a list read lists whom they invited, also split by kind (generalList:
     * ordinary users, userType 1; specialList: the others), each naming itself by its kind
     * (generalUserId); a read naming higher answers their inviter (higherUserId), one naming
     * another user (directUserId) that user, else the user with the counts: higherRelation ("1"
     * when invited), directRelation and indirectRelation (whom they and those invited), generalUsers
     * and specialUsers. Users carry the notes the viewer keeps on them (remarkUserInfo's remarkName
     * by targetUserId).
     */
    private JsonElement inviteTree(List<String> family, boolean list, Map<String, String> params, String viewer, String key) {
        String subject = params.containsKey("userId") ? params.get("userId") : viewer;
        Map<String, JsonArray> kinds = new LinkedHashMap<>();
        kinds.put("general", new JsonArray());
        kinds.put("special", new JsonArray());
        JsonArray rows = new JsonArray();
        int indirect = 0;
        for (String invitee : invitees(subject)) {
            JsonObject user = noted(invitee, viewer, key);
            String kind = "1".equals(jsonText(user, "userType")) ? "general" : "special";
            user.addProperty(kind + "UserId", invitee);
            user.addProperty("indirectRelation", invitees(invitee).size());
            rows.add(user);
            kinds.get(kind).add(user);
            indirect += invitees(invitee).size();
        }
        JsonObject answer = new JsonObject();
        if (list) {
            for (String k : LIST_KEYS) {
                answer.add(k, rows);
            }
            answer.addProperty("total", rows.size());
        }
        String other = otherUser(params, viewer);
        String user = family.contains("higher") ? inviters.get(subject) : other != null ? other : subject;
        if (!list && user != null) {
            answer = noted(user, viewer, key);
            answer.addProperty(family.get(family.size() - 1) + "UserId", user);
            answer.addProperty("higherRelation", inviters.containsKey(subject) ? "1" : "0");
            answer.addProperty("directRelation", rows.size());
            answer.addProperty("indirectRelation", indirect);
        }
        for (Map.Entry<String, JsonArray> k : kinds.entrySet()) {
            answer.add(k.getKey() + "List", k.getValue());
            answer.addProperty(k.getKey() + "Users", k.getValue().size());
        }
        return answer;
    }

    private List<String> invitees(String user) {
        List<String> invited = new ArrayList<>();
        for (Map.Entry<String, String> e : inviters.entrySet()) {
            if (e.getValue().equals(user)) {
                invited.add(e.getKey());
            }
        }
        return invited;
    }

    /** A user as the viewer sees them, with the fields of the notes the viewer kept on them (targetUserId) under key. */
    private JsonObject noted(String user, String viewer, String key) {
        JsonObject o = decorate(account(user), viewer, null);
        for (JsonObject note : kept.getOrDefault(key, new ArrayList<>())) {
            for (Map.Entry<String, JsonElement> e : user.equals(jsonText(note, "targetUserId")) ? note.entrySet()
                    : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
                if (!e.getKey().endsWith("Id") && !e.getKey().endsWith("No")) {
                    o.add(e.getKey(), e.getValue());
                }
            }
        }
        return o;
    }

    private Set<String> following(String user) {
        return follows.getOrDefault(user, new LinkedHashSet<>());
    }

    private Set<String> fans(String user) {
        Set<String> fans = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(user)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /**
     * A user's account as reads answer it (no password; whether a pay password is set:
     * payPassword); a bare id when nobody registered it.
     */
    private JsonObject account(String userId) {
        JsonObject account = findAccount(new HashSet<>(Arrays.asList(userId)));
        JsonObject user = account == null ? new JsonObject() : account.deepCopy();
        user.remove("password");
        user.addProperty("userId", userId);
        user.addProperty("payPassword", payPasswords.containsKey(userId));
        return user;
    }

    /**
     * The name or head image of a user the record names, as a declared field calls it: x[User]Field
     * takes that of the user xUserId names (sendUserNickName, receiveHeadImg), a plain one that of
     * the record's userId (a red packet's nickName: its sender's), a name their nickName (a video's
     * userName, replyUserName); null when none is kept.
     */
    private String namedUserField(JsonObject data, String key) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String k = e.getKey();
            String prefix = k.equals("userId") ? "" : k.endsWith("UserId") ? k.substring(0, k.length() - 6) : null;
            String rest = prefix == null || !key.startsWith(prefix) ? "" : key.substring(prefix.length()).replaceFirst("^[Uu]ser(?=[A-Z])", "");
            String field = rest.isEmpty() ? "" : Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
            // (a user's name, userName or replyUserName, is their nickName)
            field = field.equals("name") ? "nickName" : field;
            JsonObject account = PROFILE.contains(field) && e.getValue().isJsonPrimitive()
                    ? findAccount(Collections.singleton(e.getValue().getAsString())) : null;
            if (account != null && jsonText(account, field) != null) {
                return jsonText(account, field);
            }
        }
        return null;
    }

    /**
     * A name a record lacks that is named after the noun of another record it names (groupAlias, by
     * its groupId): the one its user (who kept it, else its userId) set for that record
     * (setGroupAlias: their groupAlias naming that groupId), else their nickname; or null.
     */
    private String aliasIn(JsonObject data, String key) {
        Matcher m = Pattern.compile("([a-z]+)Alias").matcher(key);
        JsonElement whole = m.matches() ? data.get(m.group(1) + "Id") : null;
        if (whole == null || !whole.isJsonPrimitive() || whole.equals(data.get("id"))) {
            return null;
        }
        String user = jsonText(data, "userId");
        for (Map.Entry<String, List<JsonObject>> e : kept.entrySet()) {
            for (JsonObject o : data.has("id") ? e.getValue() : Collections.<JsonObject>emptyList()) {
                user = data.get("id").equals(o.get("id")) ? e.getKey().substring(0, e.getKey().indexOf('|')) : user;
            }
        }
        String alias = null;
        for (Map.Entry<String, List<JsonObject>> e : user == null ? Collections.<Map.Entry<String, List<JsonObject>>>emptySet() : kept.entrySet()) {
            for (JsonObject o : e.getKey().startsWith(user + "|") ? e.getValue() : Collections.<JsonObject>emptyList()) {
                alias = whole.equals(o.get(m.group(1) + "Id")) && !nz(jsonText(o, key)).isEmpty() ? jsonText(o, key) : alias;
            }
        }
        JsonObject account = alias == null && user != null ? findAccount(Collections.singleton(user)) : null;
        return alias != null ? alias : account != null ? jsonText(account, "nickName") : null;
    }

    /**
     * A field a record lacks, of the kept record it belongs to (that it names by that record's own
     * id: an album upload's albumId, the album's title), or null.
     */
    private String belongsTo(JsonObject data, String key) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            boolean id = e.getKey().endsWith("Id") && !e.getKey().toLowerCase().endsWith("userid") && e.getValue().isJsonPrimitive();
            JsonObject whole = id && !e.getValue().equals(data.get("id")) ? created(e.getValue().getAsString()) : null;
            if (whole != null && e.getKey().equals(nounOf(whole) + "Id") && jsonText(whole, key) != null) {
                return jsonText(whole, key);
            }
        }
        return null;
    }

    /**
     * The record of family fam a read names by its own id (albumId), when the declared answer
     * describes it (declares a field it holds: GroupAlbumBean's title) and has rows: as the viewer
     * sees it, with the records that belong to it (of the families below fam, naming its id) as
     * rows; else null.
     */
    private JsonObject whole(Map<String, String> ids, String fam, Class<?> declared, String viewer) {
        for (Map.Entry<String, String> e : declares(declared, "rows") ? ids.entrySet() : Collections.<Map.Entry<String, String>>emptySet()) {
            JsonObject whole = created(e.getValue());
            boolean described = false;
            for (String k : whole != null && e.getKey().equals(nounOf(whole) + "Id") ? whole.keySet() : Collections.<String>emptySet()) {
                described |= !k.endsWith("Id") && declares(declared, k);
            }
            JsonArray rows = new JsonArray();
            boolean ofFam = false;
            for (Map.Entry<String, List<JsonObject>> k : described ? kept.entrySet() : Collections.<Map.Entry<String, List<JsonObject>>>emptySet()) {
                String words = k.getKey().substring(k.getKey().indexOf('|') + 2, k.getKey().length() - 1);
                ofFam |= k.getKey().endsWith(fam) && k.getValue().stream().anyMatch(r -> r == whole);
                boolean below = !k.getKey().endsWith(fam) && Arrays.asList(words.split(", ")).containsAll(Arrays.asList(fam.substring(2, fam.length() - 1).split(", ")));
                for (JsonObject r : below ? k.getValue() : new ArrayList<JsonObject>()) {
                    if (e.getValue().equals(jsonText(r, e.getKey()))) {
                        rows.add(decorate(seen(r, viewer), viewer, null));
                    }
                }
            }
            if (ofFam) {
                JsonObject answer = decorate(seen(whole, viewer), viewer, null);
                answer.add("rows", rows);
                return answer;
            }
        }
        return null;
    }

    /**
     * The day counts of a noun's records (check-ins) that name the ids a read names (a group's by
     * groupId), in the declared fields nothing set: its rank (signRank) the place of the viewer's
     * newest today among the day's by the time they were made, a row's ranking its own place in
     * its day, its days (signDays) the days up to today in a row on which the viewer kept one, as
     * is its rank on a list of the viewer's own (see ownList).
     */
    private void ranked(JsonObject data, Class<?> type, String viewer, Map<String, String> ids, boolean mine) {
        for (Class<?> c = type; c != null && c != Object.class && !ids.isEmpty(); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                String key = f.getName();
                JsonElement rows = data.get(key);
                for (JsonElement row : rows != null && rows.isJsonArray() && elementOf(f.getGenericType()) != null ? rows.getAsJsonArray() : new JsonArray()) {
                    if (row.isJsonObject()) {
                        ranked(row.getAsJsonObject(), elementOf(f.getGenericType()), viewer, ids, mine);
                    }
                }
                Matcher m = Pattern.compile("([a-z]+)(Rank|Days)|ranking").matcher(key);
                String noun = !m.matches() ? null : m.group(1) != null ? m.group(1) : nounOf(data);
                if (noun == null || data.has(key) && !nz(jsonText(data, key)).isEmpty() || daysSince(data, key) != null) {
                    continue;
                }
                java.util.TreeMap<Long, String[]> made = new java.util.TreeMap<>();
                for (Map.Entry<String, List<JsonObject>> e : kept.entrySet()) {
                    for (JsonObject o : e.getValue()) {
                        String day = null;
                        for (Map.Entry<String, JsonElement> d : o.entrySet()) {
                            day = d.getKey().endsWith("Dt") && nz(jsonText(o, d.getKey())).matches("\\d{4}-\\d{2}-\\d{2}.*") ? jsonText(o, d.getKey()).substring(0, 10) : day;
                        }
                        boolean names = noun.equals(nounOf(o)) && day != null;
                        for (Map.Entry<String, String> i : ids.entrySet()) {
                            names &= i.getKey().toLowerCase().endsWith("userid") || i.getValue().equals(jsonText(o, i.getKey()));
                        }
                        if (names) {
                            made.put(Long.parseLong(jsonText(o, "id")), new String[]{day, e.getKey().substring(0, e.getKey().indexOf('|')), jsonText(o, "id")});
                        }
                    }
                }
                String today = java.time.LocalDate.now().toString();
                String own = m.group(2) == null ? jsonText(data, "id") : null;
                String day = own == null ? today : null;
                int place = 0;
                int at = 0;
                for (String[] r : made.values()) {
                    day = r[2].equals(own) ? r[0] : day;
                }
                for (String[] r : made.values()) {
                    place += r[0].equals(day) ? 1 : 0;
                    at = r[0].equals(day) && (r[2].equals(own) || own == null && r[1].equals(viewer)) ? place : at;
                }
                Set<String> signed = new HashSet<>();
                for (String[] r : made.values()) {
                    if (r[1].equals(viewer)) {
                        signed.add(r[0]);
                    }
                }
                int days = 0;
                while (signed.contains(java.time.LocalDate.now().minusDays(days).toString())) {
                    days++;
                }
                if ("Days".equals(m.group(2)) || mine && m.group(2) != null) {
                    data.addProperty(key, days);
                } else if (at > 0) {
                    data.addProperty(key, String.valueOf(at));
                }
            }
        }
    }

    /**
     * A declared list of the viewer's record of a noun (topicRecordList): the values of its rows'
     * fields that the viewer's kept records hold (the topicName they published with), each once,
     * the newest first.
     */
    private void history(JsonObject data, Class<?> type, String viewer) {
        for (Map.Entry<String, Class<?>> l : viewer.isEmpty() ? Collections.<String, Class<?>>emptyMap().entrySet() : beanLists(type).entrySet()) {
            if (!l.getKey().matches("[a-z]+RecordList")) {
                continue;
            }
            List<JsonObject> mine = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : kept.entrySet()) {
                mine.addAll(e.getKey().startsWith(viewer + "|") ? e.getValue() : Collections.<JsonObject>emptyList());
            }
            mine.sort(Comparator.comparingLong((JsonObject r) -> nz(jsonText(r, "id")).matches("\\d{1,18}") ? Long.parseLong(jsonText(r, "id")) : 0).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject r : mine) {
                JsonObject row = new JsonObject();
                for (Field f : l.getValue().getDeclaredFields()) {
                    if (!nz(jsonText(r, f.getName())).isEmpty()) {
                        row.add(f.getName(), r.get(f.getName()));
                    }
                }
                if (row.size() > 0 && !rows.contains(row)) {
                    rows.add(row);
                }
            }
            data.add(l.getKey(), rows);
        }
    }

    /** The ids a record is known by: a kept one's noun id (groupId), a published one's ids (infoId). */
    private static Map<String, JsonElement> ownIds(JsonObject r) {
        Map<String, JsonElement> own = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            String k = e.getKey();
            if (e.getValue().isJsonPrimitive() && (r.has("id") ? k.equals(nounOf(r) + "Id") : k.endsWith("Id") && !k.toLowerCase().endsWith("userid"))) {
                own.put(k, e.getValue());
            }
        }
        return own;
    }

    /**
     * How many kept records of noun name data by one of its own ids under that id's name (an
     * article's comments by infoId); of a pair, how many its users kept within its family under a
     * family naming the noun (a couple's photos, couple/photo/add: photoNum; commemorationDayNum).
     */
    private int naming(JsonObject data, String noun) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : ownIds(data).entrySet()) {
            for (List<JsonObject> records : kept.values()) {
                for (JsonObject o : records) {
                    n += o != data && noun.equals(nounOf(o)) && !e.getKey().equals(noun + "Id") && e.getValue().equals(o.get(e.getKey())) ? 1 : 0;
                }
            }
        }
        for (Map.Entry<JsonObject, String[]> p : pairs.entrySet()) {
            for (Map.Entry<String, List<JsonObject>> e : p.getKey().get("id").equals(data.get("id")) ? kept.entrySet() : Collections.<Map.Entry<String, List<JsonObject>>>emptySet()) {
                List<String> family = Arrays.asList(e.getKey().replaceAll(".*\\|\\[|\\]$", "").split(", "));
                boolean theirs = e.getKey().startsWith(p.getValue()[0] + "|") || e.getKey().startsWith(p.getValue()[1] + "|");
                n += theirs && family.containsAll(Arrays.asList(p.getValue()[3].split(" "))) && family.containsAll(words(noun)) ? e.getValue().size() : 0;
            }
        }
        return noun.equals("member") ? memberIds(data, Collections.<String>emptyList()).size() : n;
    }

    /**
     * A record's members: the users it lists as its own (a friend group's kindUserIds), also by the
     * records naming it (addKindMembers), but those leaving, whom it takes off those lists (deleteKindMember).
     */
    private Set<String> memberIds(JsonObject data, List<String> leaving) {
        String listed = nounOf(data) + "UserIds";
        Set<String> members = new LinkedHashSet<>(usersIn(data, listed, leaving));
        for (Map.Entry<String, JsonElement> e : ownIds(data).entrySet()) {
            for (List<JsonObject> records : kept.values()) {
                for (JsonObject o : records) {
                    members.addAll(o != data && e.getValue().equals(o.get(e.getKey())) ? usersIn(o, listed, leaving) : new ArrayList<>());
                }
            }
        }
        members.remove("");
        return members;
    }

    /** The users o lists under key, those leaving taken off it. */
    private static List<String> usersIn(JsonObject o, String key, List<String> leaving) {
        List<String> users = new ArrayList<>(Arrays.asList(nz(jsonText(o, key)).split(",")));
        if (users.removeAll(leaving)) {
            o.addProperty(key, String.join(",", users));
        }
        return users;
    }

    /** The kept record that was given id (its own id, not one it names), or null. */
    private JsonObject created(String id) {
        for (List<JsonObject> records : kept.values()) {
            for (JsonObject r : records) {
                if (id.equals(jsonText(r, "id"))) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The record (published or kept) that an id field other than targetId names id, or null. */
    private JsonObject target(String id) {
        List<List<JsonObject>> all = new ArrayList<>(published.values());
        all.addAll(kept.values());
        for (List<JsonObject> records : all) {
            for (JsonObject r : records) {
                for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                    if (id != null && e.getKey().endsWith("Id") && !e.getKey().equals("targetId") && id.equals(jsonText(r, e.getKey()))) {
                        return r;
                    }
                }
            }
        }
        return null;
    }

    /** The members of a created record and their roles (none for other records). */
    private Map<String, String> roles(JsonObject r) {
        String id = jsonText(r, "id");
        return id == null ? new HashMap<>() : members.getOrDefault(id, new HashMap<>());
    }

    /**
     * Whether viewer is a member of a created record r belongs to (names by that record's own id:
     * a vote's groupId).
     */
    private boolean memberOfWhole(JsonObject r, String viewer) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            boolean id = e.getKey().endsWith("Id") && e.getValue().isJsonPrimitive() && !e.getValue().equals(r.get("id"));
            JsonObject whole = id ? created(e.getValue().getAsString()) : null;
            if (whole != null && e.getKey().equals(nounOf(whole) + "Id") && roles(whole).containsKey(viewer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether viewer may read a record of family fam by its user's choice of who may (openType, as
     * DynamicPrivacyActivity sends it): "2" their friends, "3" no one else, "6" the users it names
     * (controlUserIds), "7" all but those; else anyone; and by the viewer's: not once they shielded
     * its user within fam (a record of theirs in a family of fam's words and shield, dymc/shield,
     * naming the user, targetUserId, kept with its code type "1": on).
     */
    private boolean open(JsonObject r, String viewer, String fam) {
        String type = nz(jsonText(r, "openType"));
        String user = nz(jsonText(r, "userId"));
        boolean friend = following(user).contains(viewer) && following(viewer).contains(user);
        boolean named = Arrays.asList(nz(jsonText(r, "controlUserIds")).split(",")).contains(viewer);
        boolean shielded = false;
        List<String> within = Arrays.asList(fam.replaceAll(".*\\||[\\[\\]]", "").split(", "));
        for (Map.Entry<String, List<JsonObject>> e : kept.entrySet()) {
            List<String> words = new ArrayList<>(Arrays.asList(e.getKey().replaceAll(".*\\||[\\[\\]]", "").split(", ")));
            for (JsonObject s : e.getKey().startsWith(viewer + "|") && words.remove("shield") && within.containsAll(words)
                    ? e.getValue() : Collections.<JsonObject>emptyList()) {
                shielded |= user.equals(jsonText(s, "targetUserId")) && "1".equals(jsonText(s, "type"));
            }
        }
        return user.equals(viewer) || !shielded && (!type.matches("[2367]") || type.equals("2") && friend
                || type.equals("6") && named || type.equals("7") && !named);
    }

    /** The noun a kept record's own id is named after (groupId: group). */
    private static String nounOf(JsonObject r) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().endsWith("Id") && !e.getKey().equals("id") && e.getValue().equals(r.get("id"))) {
                return e.getKey().substring(0, e.getKey().length() - 2);
            }
        }
        return null;
    }

    private static String jsonText(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    /** Whether the declared type (or a superclass) has a field of that name. */
    private static boolean declares(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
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
            String noun = v == null ? nounOf(record) : null;
            if (noun != null && k.endsWith(Character.toUpperCase(noun.charAt(0)) + noun.substring(1) + "Id")) {
                // an id naming the record's own with a qualifier (bindApplyId for applyId)
                v = record.get("id");
            }
            v = v == null && OWN_IDS.contains(k.toLowerCase()) ? record.get("id") : v;
            if (v != null && v.isJsonPrimitive()) {
                compared++;
                if (!Arrays.asList(e.getValue().split(",")).contains(v.getAsString())) {
                    return false;
                }
            }
        }
        return !strict || compared > 0;
    }

    /** The fields a write keeps: not those every request carries, nor passwords (currPwd, newPsw). */
    private static JsonObject record(Map<String, String> params) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            List<String> w = words(e.getKey());
            if (!NOT_KEPT.contains(e.getKey()) && (w.isEmpty() || !PASSWORD_WORDS.contains(w.get(w.size() - 1)))) {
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
     * Per segment, last first: a read when it names a list or page or ends with detail(s), view
     * or msg(s) (that no update or delete word leads: setUserRevStrangeMsg sets), a write when it
     * leads with an action word, a read when it ends with (else names) a read word, a write when it
     * names an action word; a segment with none of these leaves it to the one before.
     */
    static boolean isWrite(String[] segs) {
        for (int i = segs.length - 1; i >= 0; i--) {
            List<String> w = words(segs[i]);
            String end = w.isEmpty() ? "" : w.get(w.size() - 1);
            boolean sets = !w.isEmpty() && end.startsWith("msg") && (UPDATE.contains(w.get(0)) || DELETE.contains(w.get(0)));
            if (w.contains("list") || w.contains("page") || READ_ENDS.contains(end) && !sets) {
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
     * ("executeDymcLikeVo" and "cancelDymcLikeVo" under dymcLike are both dymc+like); a write's last
     * segment of action words only keeps the one acted on, an add's words that no read names are
     * left out (addABookcase under bookshelf).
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
                if (write && !w.isEmpty() && w.get(0).equals("add")) {
                    dataTypeOf("");
                    w = new ArrayList<>(w);
                    int all = w.size();
                    w.subList(from, to).retainAll(READ_WORDS);
                    to -= all - w.size();
                }
                List<String> acts = new ArrayList<>(w);
                acts.remove("and");
                if (write && from >= to && acts.size() > 1 && WRITE.containsAll(acts)) {
                    // action words only: the one acted on names the record (deleteCollect, collectAndCancel: collect)
                    family.add(w.get(w.indexOf("and") == 1 ? 0 : 1));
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

    /** Where the default head image is served. */
    static final String DEFAULT_HEAD = "files/default/head.png";

    /** The default head image: a plain grey square. */
    private static byte[] defaultHead() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * Multipart files are kept and answered as URLs on this server (a list from a batch upload); a
     * record's write with files (couple/photo/add: no upload word) keeps, per file, its fields with
     * the file's URL (url) as a record of its family and answers those records as a list.
     */
    private MockResponse upload(String[] segs, List<String> last, Set<String> all, Map<String, String> params,
                                List<Map.Entry<String, byte[]>> uploads) {
        boolean record = !all.contains("upload") && !owner(params).isEmpty();
        List<String> family = family(segs, true);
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
            Map<String, String> fields = new LinkedHashMap<>(params);
            fields.put("url", url);
            answers.add(record ? keep(owner(params) + "|" + new TreeSet<>(family), family, last, fields) : o);
        }
        return envelope(SUCCESS, "上传成功", last.contains("batch") || record ? answers : answers.get(0));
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
