/*
 * Declares the operations on dynamic_table: a batch insert, a delete for one login user, a delete
 * of all rows, and a read of one user's rows.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;

import java.util.List;

@Dao
public interface DynamicDao {

    /**
     * Uses the default conflict handling, which is INSERT OR ABORT in DynamicDao_Impl, so a
     * clashing row fails the whole insert.
     */
    @Insert()
    void saveDynamicList(List<DymcNearBean.DataListBean> list);

    @Query("delete from dynamic_table where login_user_id = :loginUserId")
    void deleteDynamic(String loginUserId);

    @Query("delete from dynamic_table ")
    void deleteAllDynamic();

    @Query("select * from dynamic_table where login_user_id = :loginUserId")
    List<DymcNearBean.DataListBean> getDynamicList(String loginUserId);
}
