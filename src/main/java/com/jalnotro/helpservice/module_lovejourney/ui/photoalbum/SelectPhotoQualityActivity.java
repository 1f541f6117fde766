/*
 * Lets the user pick one of three photo qualities and returns it as the int extra "flag". initView
 * reads the incoming flag and shows its check mark, row clicks go through setSelect to move the
 * mark and update qualityFlag, and the "完成" button returns whatever qualityFlag holds at that
 * moment with RESULT_OK.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.UploadPhotoActivity;

/**
 * 选择照片画质
 */

public class SelectPhotoQualityActivity extends LJBaseActivity {

    @BindView(R.id.rl_photo_quality_normal)
    RelativeLayout layoutNormal;
    @BindView(R.id.iv_photo_quality_normal)
    ImageView      ivNormal;
    @BindView(R.id.rl_photo_quality_hd)
    RelativeLayout layoutHD;
    @BindView(R.id.iv_photo_quality_hd)
    ImageView      ivHD;
    @BindView(R.id.rl_photo_quality_original)
    RelativeLayout layoutOriginal;
    @BindView(R.id.iv_photo_quality_original)
    ImageView      ivOriginal;

    /**
     * Zero, or any value outside 1 to 3, shows no check mark and is returned unchanged if the user
     * just taps "完成".
     */
    private int qualityFlag = 0;// 1-普通，2-超清，3-原图

    @Override
    public int layoutId() {
        return R.layout.activity_select_photo_quality;
    }

    public SelectPhotoQualityActivity() {
    }

    @Override
    public void initView() {
        setTitleText("选择画质");
        setImmersionBar(R.color.white, true);
        // qualityFlag is read when the button is tapped, so the latest selection is returned, not
        // the one at setup.
        setTvRight(0, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectPhotoQualityActivity.this, UploadPhotoActivity.class);
                intent.putExtra("flag", qualityFlag);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Only the matching mark is made visible; the other two keep the visibility the layout
        // gives them.
        qualityFlag = getIntent().getIntExtra("flag", 0);
        switch (qualityFlag){
            case 1:
                ivNormal.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivHD.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivOriginal.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


    }

    @OnClick({R.id.rl_photo_quality_normal, R.id.rl_photo_quality_hd, R.id.rl_photo_quality_original})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_photo_quality_normal:
                setSelect(1);
                break;
            case R.id.rl_photo_quality_hd:
                setSelect(2);
                break;
            case R.id.rl_photo_quality_original:
                setSelect(3);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the flag is already current. For example with qualityFlag 2, tapping the
     * HD row changes nothing, while tapping Original hides marks 1 and 2, shows mark 3 and stores
     * 3.
     */
    private void setSelect(int flag){
        if(qualityFlag != flag){
            switch (flag){
                case 1:
                    ivNormal.setVisibility(View.VISIBLE);
                    ivHD.setVisibility(View.GONE);
                    ivOriginal.setVisibility(View.GONE);
                    break;
                case 2:
                    ivNormal.setVisibility(View.GONE);
                    ivHD.setVisibility(View.VISIBLE);
                    ivOriginal.setVisibility(View.GONE);
                    break;
                case 3:
                    ivNormal.setVisibility(View.GONE);
                    ivHD.setVisibility(View.GONE);
                    ivOriginal.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            qualityFlag = flag;
        }
    }

    @Override
    public void initData() {


    }
}
