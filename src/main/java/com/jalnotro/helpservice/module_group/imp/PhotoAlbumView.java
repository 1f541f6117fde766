/*
 * Callbacks for group photo albums: listing, creating, viewing, editing and deleting albums,
 * uploading and batch-deleting photos, and upload records.
 */
package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 相册页面接口回调
 */
public interface PhotoAlbumView extends BaseView {

    /**
     * Only this album list and the single album result are typed; the other callbacks take raw
     * ResponseData.
     */
    void queryGroupAlbumList(ResponseData<GroupAlbumListBean> mBean);

    void createGroupAlbum(ResponseData mBean);

    void queryGroupAlbum(ResponseData<GroupAlbumBean> mBean);

    void editGroupAlbum(ResponseData mBean);

    void deleteGroupAlbum(ResponseData mBean);

    void uploadPhoto(ResponseData mBean);

    void deleteBatchPhotos(ResponseData mBean);

    void queryUploadRecord(ResponseData mBean);
}
