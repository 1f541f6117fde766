/*
 * Stores and reads local rows for three features through static query, save and delete methods on
 * the row bean classes: per-account collection entries, a keyword search history tagged type "2",
 * and a cache mapping keywords to categories. Collection saves replace rows of the same uid,
 * setMappingList replaces the whole mapping cache, and getMapping serves its entries for 24 hours.
 * Most methods catch any exception, log it and return null or do nothing.
 */
package com.jalnotro.helpservice.module_findafind.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalnotro.helpservice.db.bean.CollectionListBean;
import com.jalnotro.helpservice.db.bean.MappingListBean;
import com.jalnotro.helpservice.db.bean.SearchListBean;
import com.jalnotro.helpservice.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataUtil {
    public final Context mContext;
    public static DataUtil sInstance;

    /**
     * Creates the shared instance on the first call only; that call's Context is kept and later
     * arguments are ignored.
     */
    public static DataUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataUtil(context);
        }
        return sInstance;
    }

    public DataUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a new two-label list on each call, smart sort first, distance first second.
     */
    public static List<String> getSortType() {
        List<String> list = new ArrayList<>();
        list.add("智能排序");
        list.add("距离优先");
        return list;
    }

    /**
     * 收藏
     */
    public List<CollectionListBean> getAllCollectionList() {
        try {
            return CollectionListBean.listAll(CollectionListBean.class);
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
        return null;
    }

    /**
     * 通过用户Id查询收藏数据
     */
    public List<CollectionListBean> getAllCollectionListByUserId(String userId) {
        try {
            List<CollectionListBean> list = getAllCollectionList();
            // Every stored row of any user is checked and deleted once past the age limit before
            // the query runs; a null list or a non-numeric time ends in the catch and returns
            // null.
            for (int i = 0; i < list.size(); i++) {
                Long currentTime = TimeUtils.getTimeLong();
                // collectionTime is treated as seconds, multiplied by 1000 to compare with
                // TimeUtils.getTimeLong() in milliseconds.
                Long time = Long.parseLong(list.get(i).collectionTime) * 1000;
                if (currentTime - time > 889032704L) {//过期时长（毫秒），超过则删除
                    list.get(i).delete();
                }
            }
            return CollectionListBean.find(CollectionListBean.class, "user_ID = ?", userId);
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
        return null;
    }

    /**
     * 通过uid查询收藏数据
     */
    public List<CollectionListBean> getAllCollectionListByUId(String uid) {
        // Has no try block, so query exceptions reach the caller.
        return CollectionListBean.find(CollectionListBean.class, "uid = ?", uid);
    }

    /**
     * 获取商家收藏
     */
    public CollectionListBean getCollectionListBean(String goodsZyzDetailId) {
        try {
            // A non-numeric id or a missing row both give null.
            CollectionListBean collectionListBean = CollectionListBean.findById(CollectionListBean.class, Long.parseLong(goodsZyzDetailId));
            if (collectionListBean != null) {
                return collectionListBean;
            }
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
        return null;
    }

    /**
     * 添加收藏
     */
    public void setCollectionListBean(CollectionListBean collectionListBean) {
        try {
            List<CollectionListBean> list = getAllCollectionListByUId(collectionListBean.uid);
            if (list != null && list.size() > 0) {//根据uid删除以前保存的记录，一个账号一条记录
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).delete();
                }
            }
            // Stamped just before saving, so the expiry check in getAllCollectionListByUserId
            // counts from the latest save.
            collectionListBean.setCollectionTime(TimeUtils.getTime());
            collectionListBean.save();
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }

    /**
     * 删除收藏,一个账号一条
     */
    public void delteCollectionListBean(String uid) {
        try {
            List<CollectionListBean> list = getAllCollectionListByUId(uid);
            if (list != null && list.size() > 0) {//根据uid删除保存的记录
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).delete();
                }
            }
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }

    /**
     * 删除收藏
     */
    public void delteCollectionListBean(CollectionListBean collectionListBean) {
        try {
            collectionListBean.delete();
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }

    /**
     * 删除搜索的关键字
     */
    public void delteSearchListBean(SearchListBean searchListBean) {
        try {
            searchListBean.delete();
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }

    /**
     * 删除所有的搜索关键字
     */
    public void delteAllSearchListBean() {
        try {
            // Clears every search row of any type, not only the type "2" history.
            SearchListBean.deleteAll(SearchListBean.class);
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }

    /**
     * 最大的关键字极限
     */
    public List<SearchListBean> getMaxSearchListBean(int num) {
        try {
            // Only type "2" rows are read; after reversing, the first num are kept. Example: 12
            // rows with num 10 delete reversed positions 10 and 11, the first two in query order,
            // and the re-read returns the 10 left, reversed.
            List<SearchListBean> searchListBeans = SearchListBean.find(SearchListBean.class, "type = ?", "2");
            if (searchListBeans != null && searchListBeans.size() > num) {
                Collections.reverse(searchListBeans);
                for (int i = num; i < searchListBeans.size(); i++) {
                    searchListBeans.get(i).delete();
                }
                // The re-read uses the same type filter, so the result holds only rows of type "2".
                List<SearchListBean> searchListBeanNew = SearchListBean.find(SearchListBean.class, "type = ?", "2");
                Collections.reverse(searchListBeanNew);
                return searchListBeanNew;
            } else {
                // With num or fewer rows nothing is deleted and the reversed list is returned.
                Collections.reverse(searchListBeans);
                return searchListBeans;
            }
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
        return null;
    }

    /**
     * 搜索记录
     */
    public void setSearchListBean(SearchListBean searchListBean) {
        try {
            List<SearchListBean> list = CollectionListBean.find(SearchListBean.class, "key_Word = ?", searchListBean.keyWord);
            if (list != null && list.size() > 0) {//删除同一关键字以前保存的记录
                for (int i = 0; i < list.size(); i++) {
                    // Rows with an empty or other type are kept; only type "2" history rows with
                    // this keyword are replaced.
                    if (!TextUtils.isEmpty(list.get(i).getType())) {
                        String type = list.get(i).getType();
                        if (type.equals("2")) {//类型为2的删除
                            list.get(i).delete();
                        }
                    }
                }
            }
            // A non-numeric goodsZyzSearchId throws here, after the old rows are deleted, so
            // nothing new is saved.
            long id = Long.parseLong(searchListBean.goodsZyzSearchId);
            searchListBean.setType("2");
            searchListBean.setId(id);
            searchListBean.save();
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }

    /**
     * 获取关键字与分类的映射
     */
    public MappingListBean getMapping(String str) {
        // The fallback has classify and keyword both equal to str; it is returned when no cached
        // row with the same classify is under 24 hours old.
        List<MappingListBean> mappingLists = getAllMappingListBean();
        MappingListBean mappingListBean = new MappingListBean();
        mappingListBean.setClassify(str);
        mappingListBean.setKeyword(str);
        if (mappingLists != null) {
            for (int i = 0; i < mappingLists.size(); i++) {
                if (mappingLists.get(i).classify.equals(str)) {
                    long time = mappingLists.get(i).time;
                    long currentTime = TimeUtils.getTimeLong();
                    // Example: a row cached at time T is returned at T plus 23 hours, but at T
                    // plus 25 hours the fallback is used instead.
                    if (currentTime - time < 24 * 60 * 60 * 1000) {//保留24小时
                        return mappingLists.get(i);
                    }
                }
            }
        }
        // The fallback is never saved, so it does not enter the cache.
        return mappingListBean;
    }

    public List<MappingListBean> getAllMappingListBean() {
        try {
            return MappingListBean.listAll(MappingListBean.class);
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
        return null;
    }

    /**
     * 缓存映射关系
     */
    public void setMappingList(List<MappingListBean> list) {
        try {
            // Clearing first leaves only the given list; a null list throws after this step and
            // leaves the cache empty.
            MappingListBean.deleteAll(MappingListBean.class);
            for (int i = 0; i < list.size(); i++) {
                // The id takes the clock value read for this item plus its index, so ids stay
                // distinct; the cache time takes the clock value.
                // getMapping measures its 24-hour window from this time.
                Long currentTime = TimeUtils.getTimeLong();
                list.get(i).setId(currentTime + i);
                list.get(i).setTime(currentTime);//设置缓存时间
                // Null or empty keyword and classify become "", so getMapping can call equals on
                // classify without meeting null.
                if (TextUtils.isEmpty(list.get(i).keyword)) {
                    list.get(i).setKeyword("");
                }
                if (TextUtils.isEmpty(list.get(i).classify)) {
                    list.get(i).setClassify("");
                }
                list.get(i).save();
            }
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }
}
