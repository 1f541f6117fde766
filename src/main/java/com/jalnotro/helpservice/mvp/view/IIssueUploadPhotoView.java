package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 发布上传相册
 */
public interface IIssueUploadPhotoView extends BaseView {
}
