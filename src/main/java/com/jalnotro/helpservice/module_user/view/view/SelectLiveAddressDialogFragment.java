/*
 * Bottom-sheet dialog that embeds the domestic address picker directly, without tabs, and reports
 * its four-level selection on confirm. initViews adds the picker to the container through a child
 * fragment transaction, then wires cancel and confirm. Confirm notifies the listener only if one
 * is set, and it always closes the dialog.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.util.DensityUtil;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.List;

public class SelectLiveAddressDialogFragment extends BaseSheetDialog<SelectLiveAddressDialogFragment> {

    private TextView tvCancel;
    private TextView tvConfirm;

    private DomesticAddressFragment domesticAddressFragment;

    private OnAddressPickListener onAddressPickListener;

    @Override
    public void initViews(View view) {
        // 380 dp converted to pixels for the current screen density.
        setHeight(DensityUtil.dp2px(getContext(), 380));

        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_fragment_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_dialog_fragment_confirm);

        domesticAddressFragment = new DomesticAddressFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_dialog_live_address, domesticAddressFragment).show(domesticAddressFragment);
        // commitAllowingStateLoss lets the add go through even after the host state has been
        // saved, at the cost of losing the add if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();

        setListener();
    }

    private void setListener() {
        tvCancel.setOnClickListener(view -> dismiss());

        tvConfirm.setOnClickListener(v -> {
            if (onAddressPickListener != null) {
                // Entries 0 to 3 are province, city, county and town, and isAbroad is always false
                // here.
                List<AreaChildrenBean> selectedAreaData = domesticAddressFragment.getSelectedAreaData();
                onAddressPickListener.onPickCompleted(
                        false,
                        selectedAreaData.get(0),
                        selectedAreaData.get(1),
                        selectedAreaData.get(2),
                        selectedAreaData.get(3));
            }
            // Closes the dialog whether or not a listener was set.
            dismiss();
        });
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_select_live_address;
    }

    public interface OnAddressPickListener {
        void onPickCompleted(
                boolean isAbroad,
                AreaChildrenBean province,
                AreaChildrenBean city,
                AreaChildrenBean county,
                AreaChildrenBean town);
    }
}
