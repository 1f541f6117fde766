/*
 * Bottom sheet that lists LoginBean identities in a vertical RecyclerView and reports the tapped
 * one to an OnItemListener. setData must be called before the views are built, because initViews
 * creates DialogSwitchIdentityAdapter from that list. setUserId forwards to the adapter, so it can
 * only be called after initViews has run.
 */
package com.jalnotro.helpservice.view.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.DialogSwitchIdentityAdapter;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.List;

public class IdentitySwitchDialog extends BaseSheetDialog<IdentitySwitchDialog> {


    private List<LoginBean> data;
    private DialogSwitchIdentityAdapter dialogSwitchIdentityAdapter;
    private String uesrId;

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public void initViews(View view) {
        setIsBehavior(false);

        RecyclerView rv = view.findViewById(R.id.rvRecyclerView);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created only here. Any call that reaches it, such as setUserId, depends
        // on this line having run.
        dialogSwitchIdentityAdapter = new DialogSwitchIdentityAdapter(data);
        rv.setAdapter(dialogSwitchIdentityAdapter);

        // The item is read back from the adapter by position, so the listener receives the
        // LoginBean shown in that row. With no listener set, a tap does nothing.
        dialogSwitchIdentityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (onItemListener != null) {
                onItemListener.onItem(dialogSwitchIdentityAdapter.getItem(position));
            }
        });

    }

    public void setData(List<LoginBean> data) {
        this.data = data;
    }

    public void setUserId(String uesrId) {
        dialogSwitchIdentityAdapter.setUserId(uesrId);
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_recycler_view;
    }

    public interface OnItemListener {
        void onItem(LoginBean loginBean);
    }
}
