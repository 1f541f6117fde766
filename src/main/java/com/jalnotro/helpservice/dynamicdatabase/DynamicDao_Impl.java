/*
 * Runs the DynamicDao operations against dynamic_table through the RoomDatabase passed to the
 * constructor. The writes reuse statement objects that the constructor builds once, while the read
 * builds a fresh pooled query on each call. Each DataListBean maps to 32 columns. Three list
 * fields pass through JSON converters on the way in (bind) and on the way out (getDynamicList), so
 * each column must use the same converter on both sides. Each write runs inside a transaction that
 * commits only if setTransactionSuccessful is reached before endTransaction.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicDao_Impl implements DynamicDao {
    private final RoomDatabase __db;

    /**
     * Holds the INSERT text and the bind step that fills its 32 placeholders from one
     * DataListBean; saveDynamicList feeds it a whole list.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDataListBean;

    /**
     * The shared delete statements are used by one call at a time. Each acquire in this class is
     * matched by a release in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDynamic;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllDynamic;

    /**
     * The converter fields declared below are set by their initializers before this constructor
     * body runs, so bind can use them whenever the adapter fires.
     */
    public DynamicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDataListBean = new EntityInsertionAdapter<DymcNearBean.DataListBean>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL and any other id unchanged: id 0 is
                // stored as NULL and id 7 as 7. For an INTEGER PRIMARY KEY, SQLite then picks the
                // next rowid itself. The column list must keep the same order as the indexes in
                // bind. Adding a column means adding a placeholder here and a bind call there.
                return "INSERT OR ABORT INTO `dynamic_table`(`id`,`login_user_id`,`address`,`giftsStatus`,`age`,`attachType`,`cityCode`,`cityName`,`collectStatus`,`content`,`currActiveLevel`,`dymcId`,`followStatus`,`headImg`,`likeStatus`,`nickName`,`sex`,`userId`,`videoPath`,`discList`,`imagePath`,`mentionUsers`,`title`,`shareType`,`detailId`,`content1`,`content2`,`effectDate`,`vipType`,`loseDate`,`vipLevel`,`effectOrLose`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DymcNearBean.DataListBean value) {
                // The id has no null branch and is always bound as a number. A value of 0 becomes
                // NULL through the nullif in the query.
                stmt.bindLong(1, value.getId());
                // Each nullable string field uses the same pattern: null binds SQL NULL, and
                // anything else binds the text at the index of its column in createQuery.
                if (value.getLoginUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLoginUserId());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress());
                }
                if (value.getGiftsStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGiftsStatus());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAge());
                }
                if (value.getAttachType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAttachType());
                }
                if (value.getCityCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCityCode());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCityName());
                }
                if (value.getCollectStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCollectStatus());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getContent());
                }
                if (value.getCurrActiveLevel() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCurrActiveLevel());
                }
                if (value.getDymcId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDymcId());
                }
                if (value.getFollowStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFollowStatus());
                }
                if (value.getHeadImg() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getHeadImg());
                }
                if (value.getLikeStatus() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLikeStatus());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNickName());
                }
                if (value.getSex() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSex());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUserId());
                }
                if (value.getVideoPath() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getVideoPath());
                }
                // Columns 20 to 22 hold lists serialized to JSON. The same converter must decode
                // each column in getDynamicList, or the round trip yields the wrong type. _tmp is
                // reused for all three values.
                String _tmp;
                _tmp = __discListBeanConverter.objectToStr(value.getDiscList());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp);
                }
                // Index 21 takes the image path list through StrListConverter.
                _tmp = __strListConverter.objectToStr(value.getImagePath());
                if (_tmp == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp);
                }
                // Index 22 takes the mentioned users through MentionUsersBeanConverter.
                _tmp = __mentionUsersBeanConverter.objectToStr(value.getMentionUsers());
                if (_tmp == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTitle());
                }
                if (value.getShareType() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getShareType());
                }
                if (value.getDetailId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDetailId());
                }
                if (value.getContent1() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getContent1());
                }
                if (value.getContent2() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getContent2());
                }
                // The last five fields are read and written directly rather than through
                // accessors, and getDynamicList fills them the same way.
                if (value.effectDate == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.effectDate);
                }
                if (value.vipType == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.vipType);
                }
                if (value.loseDate == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.loseDate);
                }
                if (value.vipLevel == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.vipLevel);
                }
                if (value.effectOrLose == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.effectOrLose);
                }
            }
        };
        // Deletes only the rows of one login user. Its single ? is bound on each call in
        // deleteDynamic.
        this.__preparedStmtOfDeleteDynamic = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from dynamic_table where login_user_id = ?";
                return _query;
            }
        };
        // Has no parameters, so the same statement can run unchanged on each call.
        this.__preparedStmtOfDeleteAllDynamic = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from dynamic_table ";
                return _query;
            }
        };
    }

    /**
     * DiscListBeanConverter keeps no state, so one instance serves every row that bind or
     * getDynamicList handles.
     */
    private final DiscListBeanConverter __discListBeanConverter = new DiscListBeanConverter();

    private final StrListConverter __strListConverter = new StrListConverter();

    private final MentionUsersBeanConverter __mentionUsersBeanConverter = new MentionUsersBeanConverter();

    @Override
    public void saveDynamicList(List<DymcNearBean.DataListBean> list) {
        // The whole list is inserted in one transaction. If any row aborts, for example on a
        // duplicate key, the exception skips setTransactionSuccessful, and endTransaction rolls
        // back every row from this call. An empty list commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDataListBean.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDynamic(String loginUserId) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDynamic.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null id binds NULL. In SQL, login_user_id = NULL is never true, so a null argument
            // deletes nothing.
            if (loginUserId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, loginUserId);
            }
            // The count of deleted rows is returned by the driver but ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDynamic.release(_stmt);
        }
    }

    @Override
    public void deleteAllDynamic() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDynamic.acquire();
        __db.beginTransaction();
        try {
            // Removes the rows of every login user, unlike deleteDynamic.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllDynamic.release(_stmt);
        }
    }

    @Override
    public List<DymcNearBean.DataListBean> getDynamicList(String loginUserId) {
        final String _sql = "select * from dynamic_table where login_user_id = ?";
        // A pooled query object with one bind slot. The finally block below releases it together
        // with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in deleteDynamic, a null id matches no row, so the caller gets an empty list rather
        // than null.
        if (loginUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, loginUserId);
        }
        // No transaction is opened for this read because it is a single SELECT. The cursor is read
        // in full before the method returns.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each column position is looked up once by name before the loop.
            // getColumnIndexOrThrow throws if any name is missing, so renaming a column means
            // changing this list, the INSERT text and the bind indexes together.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLoginUserId = _cursor.getColumnIndexOrThrow("login_user_id");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfGiftsStatus = _cursor.getColumnIndexOrThrow("giftsStatus");
            final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
            final int _cursorIndexOfAttachType = _cursor.getColumnIndexOrThrow("attachType");
            final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
            final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
            final int _cursorIndexOfCollectStatus = _cursor.getColumnIndexOrThrow("collectStatus");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCurrActiveLevel = _cursor.getColumnIndexOrThrow("currActiveLevel");
            final int _cursorIndexOfDymcId = _cursor.getColumnIndexOrThrow("dymcId");
            final int _cursorIndexOfFollowStatus = _cursor.getColumnIndexOrThrow("followStatus");
            final int _cursorIndexOfHeadImg = _cursor.getColumnIndexOrThrow("headImg");
            final int _cursorIndexOfLikeStatus = _cursor.getColumnIndexOrThrow("likeStatus");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("videoPath");
            final int _cursorIndexOfDiscList = _cursor.getColumnIndexOrThrow("discList");
            final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
            final int _cursorIndexOfMentionUsers = _cursor.getColumnIndexOrThrow("mentionUsers");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("shareType");
            final int _cursorIndexOfDetailId = _cursor.getColumnIndexOrThrow("detailId");
            final int _cursorIndexOfContent1 = _cursor.getColumnIndexOrThrow("content1");
            final int _cursorIndexOfContent2 = _cursor.getColumnIndexOrThrow("content2");
            final int _cursorIndexOfEffectDate = _cursor.getColumnIndexOrThrow("effectDate");
            final int _cursorIndexOfVipType = _cursor.getColumnIndexOrThrow("vipType");
            final int _cursorIndexOfLoseDate = _cursor.getColumnIndexOrThrow("loseDate");
            final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vipLevel");
            final int _cursorIndexOfEffectOrLose = _cursor.getColumnIndexOrThrow("effectOrLose");
            // Sized to the row count up front so the list does not grow during the loop. With no
            // matching rows it stays empty.
            final List<DymcNearBean.DataListBean> _result = new ArrayList<DymcNearBean.DataListBean>(_cursor.getCount());
            // Builds one new bean per row, sets every mapped field, and appends it in the cursor's
            // order.
            while(_cursor.moveToNext()) {
                final DymcNearBean.DataListBean _item;
                _item = new DymcNearBean.DataListBean();
                final int _tmpId;
                // The stored id is copied back, so a bean inserted with id 0 comes back with the
                // value the database actually stored.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLoginUserId;
                _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
                _item.setLoginUserId(_tmpLoginUserId);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                final String _tmpGiftsStatus;
                _tmpGiftsStatus = _cursor.getString(_cursorIndexOfGiftsStatus);
                _item.setGiftsStatus(_tmpGiftsStatus);
                final String _tmpAge;
                _tmpAge = _cursor.getString(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpAttachType;
                _tmpAttachType = _cursor.getString(_cursorIndexOfAttachType);
                _item.setAttachType(_tmpAttachType);
                final String _tmpCityCode;
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                _item.setCityCode(_tmpCityCode);
                final String _tmpCityName;
                _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                _item.setCityName(_tmpCityName);
                final String _tmpCollectStatus;
                _tmpCollectStatus = _cursor.getString(_cursorIndexOfCollectStatus);
                _item.setCollectStatus(_tmpCollectStatus);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpCurrActiveLevel;
                _tmpCurrActiveLevel = _cursor.getString(_cursorIndexOfCurrActiveLevel);
                _item.setCurrActiveLevel(_tmpCurrActiveLevel);
                final String _tmpDymcId;
                _tmpDymcId = _cursor.getString(_cursorIndexOfDymcId);
                _item.setDymcId(_tmpDymcId);
                final String _tmpFollowStatus;
                _tmpFollowStatus = _cursor.getString(_cursorIndexOfFollowStatus);
                _item.setFollowStatus(_tmpFollowStatus);
                final String _tmpHeadImg;
                _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
                _item.setHeadImg(_tmpHeadImg);
                final String _tmpLikeStatus;
                _tmpLikeStatus = _cursor.getString(_cursorIndexOfLikeStatus);
                _item.setLikeStatus(_tmpLikeStatus);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpSex;
                _tmpSex = _cursor.getString(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpVideoPath;
                _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
                _item.setVideoPath(_tmpVideoPath);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfDiscList);
                // Text that DiscListBeanConverter cannot parse gives a null list for that row
                // instead of failing the whole read.
                _item.setDiscList(__discListBeanConverter.strToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfImagePath);
                // The image path and mentioned user columns decode through the converters that
                // encoded them in bind.
                _item.setImagePath(__strListConverter.strToObject(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMentionUsers);
                _item.setMentionUsers(__mentionUsersBeanConverter.strToObject(_tmp_2));
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpShareType;
                _tmpShareType = _cursor.getString(_cursorIndexOfShareType);
                _item.setShareType(_tmpShareType);
                final String _tmpDetailId;
                _tmpDetailId = _cursor.getString(_cursorIndexOfDetailId);
                _item.setDetailId(_tmpDetailId);
                final String _tmpContent1;
                _tmpContent1 = _cursor.getString(_cursorIndexOfContent1);
                _item.setContent1(_tmpContent1);
                final String _tmpContent2;
                _tmpContent2 = _cursor.getString(_cursorIndexOfContent2);
                _item.setContent2(_tmpContent2);
                final String _tmpEffectDate;
                _tmpEffectDate = _cursor.getString(_cursorIndexOfEffectDate);
                // Set by direct field assignment, mirroring how bind reads these five fields.
                _item.effectDate = _tmpEffectDate;
                final String _tmpVipType;
                _tmpVipType = _cursor.getString(_cursorIndexOfVipType);
                _item.vipType = _tmpVipType;
                final String _tmpLoseDate;
                _tmpLoseDate = _cursor.getString(_cursorIndexOfLoseDate);
                _item.loseDate = _tmpLoseDate;
                final String _tmpVipLevel;
                _tmpVipLevel = _cursor.getString(_cursorIndexOfVipLevel);
                _item.vipLevel = _tmpVipLevel;
                final String _tmpEffectOrLose;
                _tmpEffectOrLose = _cursor.getString(_cursorIndexOfEffectOrLose);
                _item.effectOrLose = _tmpEffectOrLose;
                _result.add(_item);
            }
            // A new list is built on each call, so changing it does not touch the database or
            // other callers' results.
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on every exit path, including
            // exceptions thrown while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }
}
