/*
 * Edits honor certificates. Each row has a name field and a horizontal strip of image paths that
 * ends in an "添加" placeholder cell. Image clicks in the strip go to the listener set through
 * setOnAddImageCliskListenter, and the caller adds a new path with setAddImageFile. getAddData
 * removes the placeholder and packages the images with the typed name. The strip adapter and name
 * field are reassigned on each bind, so both methods act on the most recently bound row.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HonorCredentialBean;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Describe:个人中心-荣誉证书item
 */

public class PersonalCenterHonorCredentialAdapter extends
    BaseQuickAdapter<HonorItemBean.HonorListBean, BaseViewHolder> {

  /**
   * This is replaced on every convert, so it points at the strip of the last bound row.
   */
  private HonorCredentialItemAdapter honorCredentialItemAdapter;
  private OnAddImageCliskListenter onAddImageCliskListenter;
  private EditText etName;


  public PersonalCenterHonorCredentialAdapter(
      @Nullable List<HonorItemBean.HonorListBean> data) {
    super(R.layout.include_updata_honor, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, HonorItemBean.HonorListBean item) {
    etName = helper.getView(R.id.etName);
    helper.setText(R.id.etName, item.getTitle());
    List<String> honorFile = item.getImg();
    // A missing image list is replaced with a new one so the placeholder can still be appended.
    if (honorFile == null) {
      honorFile = new ArrayList<>();
    }
    // trailing placeholder entry shown as the "add image" cell
    if (honorFile.isEmpty() || !"添加".equals(honorFile.get(honorFile.size() - 1))) {
      honorFile.add("添加");
    }

    // Each bind makes the name field focusable and requests focus, so the last bound row's field
    // takes focus.
    this.etName.setFocusable(true);
    this.etName.setFocusableInTouchMode(true);
    this.etName.requestFocus();

    RecyclerView rvRecyclerView = helper.getView(R.id.rvRecyclerView);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvRecyclerView.setLayoutManager(linearLayoutManager);
    honorCredentialItemAdapter = new HonorCredentialItemAdapter(honorFile);
    rvRecyclerView.setAdapter(honorCredentialItemAdapter);

    honorCredentialItemAdapter.setOnItemChildClickListener(
        (adapter, view, position) -> {
          switch (view.getId()) {
            case R.id.ivImage://点击图片
              if (onAddImageCliskListenter != null) {
                onAddImageCliskListenter.onAddImageCliskListenter(view, position);
              }
              break;
            default:
              break;
          }
        });
  }

  public void setAddImageFile(String compressionPath) {
    // The new path goes just before the placeholder: with ["a.jpg", "添加"] the count is 2, so it
    // lands at index 1 and the placeholder stays last.
    honorCredentialItemAdapter
        .addData(honorCredentialItemAdapter.getItemCount() - 1, compressionPath);
  }

  public void setOnAddImageCliskListenter(OnAddImageCliskListenter onAddImageCliskListenter) {
    this.onAddImageCliskListenter = onAddImageCliskListenter;
  }

  public HonorCredentialBean.RowsBean getAddData() {
    List<String> data = honorCredentialItemAdapter.getData();
    // Removing through the iterator deletes every placeholder entry without breaking the loop.
    for (Iterator<String> iterator = data.iterator(); iterator.hasNext(); ) {
      if (iterator.next().equals("添加")) {
        iterator.remove();
      }
    }
    HonorCredentialBean.RowsBean rowsBean = new HonorCredentialBean.RowsBean();
    rowsBean.setHonorFile(data);
    rowsBean.setHonorName(etName.getText().toString());
    return rowsBean;
  }

  /**
   * Callback for clicks on an image cell of the strip. It receives the clicked view and its
   * position in the strip, and the placeholder cell's position is included.
   */
  public interface OnAddImageCliskListenter {

    void onAddImageCliskListenter(View view, int position);
  }
}
