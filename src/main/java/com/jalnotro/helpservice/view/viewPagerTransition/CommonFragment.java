package com.jalnotro.helpservice.view.viewPagerTransition;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.bean.NewHouseRecommendByPriceBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

/**
 * One card of the transforming pager: a picture with a caption. Made with newInstance it shows a
 * recommended new house (picture, name and average price) and opens its details when tapped;
 * made with the plain constructor it shows the drawable given to bindData.
 */
public class CommonFragment extends Fragment {
    private NewHouseRecommendByPriceBean.DataListBean._$1Bean house;
    private int imageRes;

    public static CommonFragment newInstance(NewHouseRecommendByPriceBean.DataListBean._$1Bean house) {
        Bundle args = new Bundle();
        args.putSerializable("house", house);
        CommonFragment fragment = new CommonFragment();
        fragment.setArguments(args);
        fragment.house = house;
        return fragment;
    }

    /** Picture shown by a card that has no house. */
    public void bindData(int imageRes) {
        this.imageRes = imageRes;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.LTGRAY);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The house comes through the arguments when the fragment is recreated.
        if (getArguments() != null) {
            house = (NewHouseRecommendByPriceBean.DataListBean._$1Bean) getArguments().getSerializable("house");
        }
        if (house == null) {
            if (imageRes != 0) {
                imageView.setImageResource(imageRes);
            }
            return root;
        }

        TextView caption = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        caption.setPadding(padding, padding, padding, padding);
        caption.setTextColor(Color.WHITE);
        caption.setBackgroundColor(0x88000000);
        int price = (int) house.getSellAvgPrice();
        caption.setText(house.getProjectName() + "  " + (price == 0 ? "价格待定" : price + "元/平"));
        root.addView(caption, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Glide.with(this).load(house.getMainImg()).centerCrop().into(imageView);

        // Same route as the new-house list of the house home page.
        root.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContentActivity.class);
            intent.putExtra("key_fragment", 19);
            intent.putExtra("houseId", house.getHouseId());
            startActivity(intent);
        });
        return root;
    }
}
