/*
 * Shows the user's collected emoji in a grid whose first cell is a fixed add button that opens a
 * photo picker, and offers an edit mode where one emoji can be selected and then moved to the top
 * or deleted. getData loads the list through the presenter, puts a placeholder entry at position
 * 0, builds a new adapter and leaves edit mode. A tap in the adapter sets index, and the top and
 * delete buttons read that field. Picked photos return through onActivityResult and are filtered:
 * only pictures are kept, and gifs must be at most 300 KB. The files are then uploaded in one
 * batch and registered as collected, after which the list reloads. isVip is refreshed in onResume
 * and chooses between the 100 and 200 emoji limits.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_chat.presenter.EmojiPresenter;
import com.jalnotro.helpservice.module_chat.view.viewimp.EmojiView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 单个表情管理
 *
 */

public class EmoticonManageFragment extends BaseFragment<EmojiView, EmojiPresenter> implements EmojiView {
  private static final int    ALBUM_RESULT_CODE  = 1005;
  private static final int    CROP_CODE          = 3;
  private static final String TAG                = "EmoticonManageFragment";
  @BindView(R.id.ivBack)
  ImageView                   ivBack;
  @BindView(R.id.tvTitle)
  TextView                    tvTitle;
  @BindView(R.id.tvRight)
  TextView                    tvRight;
  @BindView(R.id.gridview)
  GridView                    gridview;
  @BindView(R.id.rl_bottom)
  RelativeLayout              rl_bottom;
  @BindView(R.id.tv_toTop)
  TextView                    tv_toTop;
  @BindView(R.id.tv_delete)
  TextView                    tv_delete;
  @BindView(R.id.v_bg)
  View                        v_bg;
  EmojiAdapter                                 emojiAdapter;
  /**
   * Data behind the grid, which the adapter reads directly. After every getData response, position
   * 0 holds the "-1" placeholder, so real emoji start at position 1.
   */
  List<EmojiCollectListBean>  cEmojiCollectListBeanList = new ArrayList<>();
  /**
   * -1 means no selection. getData and changeEditStatus reset it, and a tap on a non-placeholder
   * cell sets it; the top and delete handlers use it as a list position.
   */
  private int           index                  = -1; //选中的表情位置
  private boolean isEditStatus = false; //是否是编辑状态
  private int MAX_COMMON_USER_EMO = 100;
  /**
   * Number of emoji the server returned, without the placeholder. It drives the title count, the
   * picker slot count and the limit checks in getPhoto.
   */
  private int allReadySaveCount = 0;
  private boolean                                 isVip                     = false; //判断是不是vip
  private int MAX_VIP_USER_EMO    = 200;
  private String selectedPic = null;

  @Override
  public void initUI() {
    RxView.clicks(ivBack).subscribe(aVoid -> finish());
    tvRight.setVisibility(View.VISIBLE);
    // Toggles edit mode. throttleFirst ignores further taps within one second. The redraw is
    // needed because selection marks appear only in edit mode.
    RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      if (isEditStatus) {
        changeEditStatus(false);
        isEditStatus = false;
      } else {
        changeEditStatus(true);
        isEditStatus = true;
      }
      if (emojiAdapter != null) {
        emojiAdapter.notifyDataSetChanged();
      }
    });
    RxView.clicks(tv_toTop).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      // Sends the selected emoji's id to updateEmojiSortNo. On success getData reloads, which also
      // clears the selection and leaves edit mode.
      getPresenter().updateEmojiSortNo(App.getLoginBean().getUserId(), cEmojiCollectListBeanList.get(index).getEmojiId(),
          new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
              if (data.isSuccess()) {
                ToastMaster.toast("更新成功");
                getData();
              } else {
                ToastMaster.toast(data.getMsg());
              }
            }
          });
    });

    RxView.clicks(tv_delete).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      // Deletes the selected emoji. On success the grid reloads, and App.getInstance().getEmoji()
      // is called as well, as after a successful add.
      getPresenter().deleteEmoji(App.getLoginBean().getUserId(), cEmojiCollectListBeanList.get(index).getEmojiId(),
          new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
              if (data.isSuccess()) {
                ToastMaster.toast("删除成功");
                getData();
                App.getInstance().getEmoji();
              } else {
                ToastMaster.toast(data.getMsg());
              }
            }
          });
    });
  }

  @Override
  public void initData() {
    tvTitle.setText("单个表情管理");
    getData();
  }

  public void getData() {
    // Cleared before the request so an old position is not read against the new list.
    index = -1;
    getPresenter().queryEmojiCollectList(App.getLoginBean().getUserId(), "1", "1000",
        new SimpleMyCallBack<ResponseListData<EmojiCollectListBean>>() {
          @Override
          public void onNext(ResponseListData<EmojiCollectListBean> data) {
            // Cleared before the branch so a failed response leaves only the placeholder in the
            // grid.
            cEmojiCollectListBeanList.clear();
            if (data.isSuccess()) {
              cEmojiCollectListBeanList.clear();
              cEmojiCollectListBeanList.addAll(data.getData());
              // The add-button entry. The adapter recognises it by the text "表情管理" at position 0.
              cEmojiCollectListBeanList.add(0, new EmojiCollectListBean("-1", "表情管理"));

              // Counts only the server list. With 12 emoji the title shows "(12)" while the grid
              // has 13 cells.
              allReadySaveCount = data.getData().size();
              tvTitle.setText("单个表情管理 (" + allReadySaveCount + ")");
            } else {
              cEmojiCollectListBeanList.add(0, new EmojiCollectListBean("-1", "表情管理"));
            }
            // A new adapter on each load, followed by a return to non-edit mode so the button
            // label and bottom bar match.
            emojiAdapter = new EmojiAdapter();
            gridview.setAdapter(emojiAdapter);
            isEditStatus = false;
            changeEditStatus(false);
          }
        });
  }

  @Override
  public EmojiPresenter createPresenter() {
    return new EmojiPresenter(getApp());
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void showProgress() {

  }

  @Override
  public void collectEmoji(ResponseData<EmojiCollectBean> data) {

  }

  @Override
  public void queryEmojiCollectList(ResponseData<EmojiCollectListBean> data) {

  }

  /**
   * The parameter hides the field of the same name, and this method does not set the field, so
   * callers assign isEditStatus themselves. It also clears the selection and shows v_bg, which a
   * cell tap hides again.
   */
  private void changeEditStatus(boolean isEditStatus) {
    if (isEditStatus) {
      rl_bottom.setVisibility(View.VISIBLE);
      tvRight.setText("完成");
    } else {
      rl_bottom.setVisibility(View.GONE);
      tvRight.setText("整理");
    }
    index = -1;
    v_bg.setVisibility(View.VISIBLE);
  }

  @Override
  public int getRootViewId() {
    return R.layout.fragment_emoticon_manage;
  }

  private class EmojiAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;

    public EmojiAdapter() {
      mLayoutInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public int getCount() {
      return cEmojiCollectListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        holder = new ViewHolder();
        convertView = mLayoutInflater.inflate(R.layout.item_my_emoji_manage, null);
        holder.emojiIV = (ImageView) convertView.findViewById(R.id.rc_ext_emoji_item);
        holder.img_select = (ImageView) convertView.findViewById(R.id.img_select);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // Position 0 with the placeholder text shows the local add icon instead of loading an image.
      if (position == 0 && cEmojiCollectListBeanList.get(position).emojiImg.equals("表情管理")) {
        holder.emojiIV.setImageResource(R.drawable.hd_jgz);
      } else {
        Glide.with(convertView.getContext())
            .load(cEmojiCollectListBeanList.get(position).emojiImg)
            .centerCrop()
            .bitmapTransform(new RoundedCornersTransformation(convertView.getContext(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
            .error(R.color.transparent)
            .into(holder.emojiIV);
      }
      // A cell shows its mark only when it is the selected one and edit mode is on.
      if (index == position && isEditStatus) {
        holder.img_select.setVisibility(View.VISIBLE);
      } else {
        holder.img_select.setVisibility(View.GONE);
      }
      // A listener is set on every getView call because recycled views would otherwise keep the
      // position of their previous item.
      holder.emojiIV.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Taps on other cells set the selection even outside edit mode, but the mark stays
          // hidden until edit mode is on.
          if (position == 0) {
            presentPhoto();
          } else {
            index = position;
            notifyDataSetChanged();
            v_bg.setVisibility(View.GONE);
          }

        }

        //加号点击事件
        private void presentPhoto() {
          // The picker gets at most 9 slots, or fewer if fewer remain before the limit. For
          // example, a common user with 95 saved gets 100 - 95 = 5, and one with 80 saved gets 9.
          // At or over the limit, onGranted stops before the picker opens.
          int count = 0;
          if (!isVip) {
            if (MAX_COMMON_USER_EMO - allReadySaveCount >= 9) {
              count = 9;
            } else {
              count = MAX_COMMON_USER_EMO - allReadySaveCount;
            }
          } else {
            if (MAX_VIP_USER_EMO - allReadySaveCount >= 9) {
              count = 9;
            } else {
              count = MAX_VIP_USER_EMO - allReadySaveCount;
            }

          }

          getPhoto(count);
        }
      });
      return convertView;
    }

    private class ViewHolder {
      ImageView emojiIV;
      ImageView img_select;
    }
  }

  private void getPhoto(int count) {
    // The limit checks and the picker run only after the camera and storage permissions are
    // granted.
    MyPermissionsUtils.requestPermissions(getActivity(), new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE }, null,
        new MyPermissionsUtils.JoinFunctionObserver() {
          @Override
          public void onGranted() {
            // allReadySaveCount is the value from the latest getData.
            if (isVip && allReadySaveCount >= MAX_VIP_USER_EMO) {
              ToastMaster.toast(String.format(getString(R.string.tips_max_emo_count_vip), MAX_VIP_USER_EMO));
              return;
            }
            if (!isVip && allReadySaveCount >= MAX_COMMON_USER_EMO) {
              ToastMaster.toast(String.format(getString(R.string.tips_max_emo_count_common), MAX_COMMON_USER_EMO));
              return;
            }
            // Images only, with no videos. The picker's image count and its overall count are both
            // set to the slot count computed in presentPhoto.
            SmartMediaPicker.builder(EmoticonManageFragment.this).withMaxImageSelectable(count).withMaxVideoSelectable(0).withCountable(true)
                .isImageAndVedio(false).withMaxSelectable(count).isSingleImage(false).withMaxHeight(10000).withMaxWidth(10000).withMaxImageSize(10000)
                .withImageEngine(new Glide4Engine()).withIsMirror(false).withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d("","");
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled pickers and results without data do nothing.
    if (resultCode != Activity.RESULT_OK || data == null) {
      return;
    }

    switch (requestCode) {
      case SmartMediaPicker.REQUEST_CODE_ALBUM:
      case SmartMediaPicker.REQUEST_CODE_CAMERA:
        // Both the album and the camera request codes are handled here and yield file paths.
        List<String> mediaData = SmartMediaPicker.getResultData(getContext(), requestCode, resultCode, data);
        if (mediaData != null && mediaData.size() > 0) {
          List<File> mFiles = new ArrayList<>();
          for (int i = 0; i < mediaData.size(); i++) {
            String path = mediaData.get(i);
            // Overwritten on each pass, so after the loop it holds the last path.
            selectedPic = path;
            FileUtils.FileType fileType = FileUtils.getFileType(selectedPic);


            if (fileType == FileUtils.FileType.PIC) {// 如果是图片
              File file = new File(selectedPic);
              if (file.exists()) {
                // The limit is 300 × 1024 = 307200 bytes and applies only to gifs. Other pictures
                // pass with no size check here. Paths whose file does not exist are skipped
                // without a message.
                if (file.getName().toLowerCase().endsWith(".gif") && file.length() > 300 * 1024) {
                  //gif文件过大写死300k
                  ToastMaster.toast("gif表情过大，无法添加!");
                } else {
                  mFiles.add(file);
                }
              }
            } else {
              ToastMaster.toast("未知类型");
            }
          }
          // Nothing is uploaded if every picked file was rejected.
          if(mFiles.size()>0) {
            doBatchAddEmo(mFiles);
          }
        } else {
          ToastMaster.toast("相机内部异常");
        }
        break;
    }

  };

  /**
   * Two-step add for one file: upload it, then register the server's new file name with
   * collectEmoji, reloading on success.
   */
  private void doAddEmo(File file) {
    getPresenter().getUploadImage(file, new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
      @Override
      public void onNext(ResponseData<UploadShowLoveImgBean> data) {
        if (data.isSuccess()) {
          getPresenter().collectEmoji(App.getLoginBean().getUserId(), data.getData().getFileNameNew(),
              new SimpleMyCallBack<ResponseListData<EmojiCollectBean>>() {
                @Override
                public void onNext(ResponseListData<EmojiCollectBean> data) {
                  if (data.isSuccess()) {
                    ToastMaster.toast("添加成功");
                    getData();
                    App.getInstance().getEmoji();
                  } else {
                    ToastMaster.toast(data.getMsg());
                  }
                }
              });
        } else {
          ToastMaster.toast(data.getMsg());
        }
      }
    });
  }

  private void doBatchAddEmo(List<File> file) {
    // The upload callback's onCompleted closes this loading.
    showDelayLoading("正在保存...",false);
    getPresenter().getBatchUploadImage(file, new SimpleMyCallBack<ResponseListData<UploadShowLoveImgBean>>() {
      @Override
      public void onNext(ResponseListData<UploadShowLoveImgBean> data) {
        if (data.isSuccess()) {
          List<UploadShowLoveImgBean> uploadImageBeans = data.getData();
          String imgs = "";
          // Joins the new file names with commas and then drops the final comma. For example,
          // "a.png,b.png," becomes "a.png,b.png", which is sent as one value to collectEmoji.
          for (int i = 0; i < uploadImageBeans.size(); i++) {
            imgs += uploadImageBeans.get(i).getFileNameNew()+",";
          }
          imgs = imgs.substring(0,imgs.length()-1);
          // Shown again because the upload callback's onCompleted closes the loading. The inner
          // callback closes it when the collect request completes.
          showDelayLoading("正在保存...",false);
          getPresenter().collectEmoji(App.getLoginBean().getUserId(), imgs,
              new SimpleMyCallBack<ResponseListData<EmojiCollectBean>>() {
                @Override
                public void onNext(ResponseListData<EmojiCollectBean> data) {
                  if (data.isSuccess()) {
                    ToastMaster.toast("添加成功");
                    getData();
                    App.getInstance().getEmoji();
                  } else {
                    ToastMaster.toast(data.getMsg());
                  }
                }

                @Override
                public void onCompleted() {
                  super.onCompleted();
                  closeDelayLoading();
                }
              });
        } else {
          ToastMaster.toast(data.getMsg());
        }
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
        closeDelayLoading();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // A non-empty vip type counts as VIP. It is re-read on each resume, so the limit follows the
    // current login data.
    if (TextUtils.isEmpty(App.getLoginBean().getVipType())) {
      isVip = false;

    } else {
      isVip = true;

    }
  }
}
