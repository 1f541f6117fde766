/*
 * Drives a real-name certification screen where the user enters a name and ID number, supplies a
 * front and a back photo from the camera or the gallery, and accepts an agreement. Click handlers
 * set bGetPhotoType just before opening the photo-source or sample dialog, and onActivityResult
 * reads the same flag to decide which slot receives the compressed photo. checkDataEmpty runs
 * after every text change, agreement toggle and activity result, so tvNext is enabled only when
 * all five inputs are present. Submission is a chain: upload front, then in uploadImageResult
 * upload back, then submit both returned file names with name, ID and user id; bUploadPhotoType
 * records which upload a callback answers.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAutonym;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.certification.certificationAutonym.CertificationAutonymPresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAutonym.ICertificationAutonymView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.IdentityUtil;
import com.jalnotro.helpservice.util.ImageUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * 认证
 */
public class CertificationAutonymFragment extends BaseFragment<ICertificationAutonymView, CertificationAutonymPresenter> implements ICertificationAutonymView {

    /**
     * Request codes let onActivityResult tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_PICK_IMAGE = 10000;
    private static final int REQUEST_TAKE_PHOTO = 10001;

    @BindView(R.id.viewZMZ)
    ImageView viewZMZ;//正面照
    @BindView(R.id.viewFMZ)
    ImageView viewFMZ;//反面照
    @BindView(R.id.tvSampleZMZ)
    TextView tvSampleZMZ;
    @BindView(R.id.tvSampleFMZ)
    TextView tvSampleFMZ;
    /**
     * Bound to the imageView8 id but used as the close control, and clicking it finishes the
     * screen.
     */
    @BindView(R.id.imageView8)
    ImageView ivClose;
    /**
     * imageView66 and imageView67 are hidden once the front or back photo respectively has been
     * set.
     */
    @BindView(R.id.imageView66)
    ImageView imageView66;
    @BindView(R.id.imageView67)
    ImageView imageView67;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdNo)
    EditText etIdNo;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    /**
     * Created in initData and rebuilt in onActivityResult if null, and it holds the path of the
     * last camera capture.
     */
    private ImageCaptureManager captureManager;
    /**
     * Shared by the photo and sample dialogs and by onActivityResult, so a result lands in the
     * slot of the most recent click.
     */
    boolean bGetPhotoType;//获取照片的类型 正面是true,反面是false
    /**
     * True while the front upload is in flight, and uploadImageResult clears it before starting
     * the back upload so the second callback submits instead.
     */
    boolean bUploadPhotoType;//上传照片的类型 正面是true,反面是false

    /**
     * Compressed copies, null until a photo is chosen, and both must be non-null for tvNext to
     * enable.
     */
    File fileZMZ, fileFMZ;//正反照文件
    /**
     * strName and strIdNo mirror the edit texts, and strZMZ and strFMZ hold the file names the
     * server returns from the uploads.
     */
    String strName, strIdNo, strZMZ, strFMZ;
    /**
     * Read from the host activity's intent with a default of false, and chooses what
     * certificationAutonymSubmitResult does on success.
     */
    private boolean bFromCertificationAuthority;

    /**
     * The arguments bundle stays empty because the only flag is read from the activity intent in
     * initData.
     */
    public static CertificationAutonymFragment newInstance() {
        Bundle args = new Bundle();
        CertificationAutonymFragment fragment = new CertificationAutonymFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_certification_autonym;
    }

    @Override
    public CertificationAutonymPresenter createPresenter() {
        return new CertificationAutonymPresenter(getApp());
    }

    @Override
    public void initUI() {
        // Only afterTextChanged does work: it copies the text into the field and recomputes the
        // button state, and cleared text gives an empty string that counts as missing.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence PInitputText, int PInt_Start, int PInt_Count, int PInt_After) {
            }

            @Override
            public void onTextChanged(CharSequence PInitputText, int PInt_Start, int PInt_Before, int PInt_Count) {
            }

            @Override
            public void afterTextChanged(Editable PEditable_Text) {
                strName = PEditable_Text.toString();
                checkDataEmpty();
            }
        });
        etIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence PInitputText, int PInt_Start, int PInt_Count, int PInt_After) {
            }

            @Override
            public void onTextChanged(CharSequence PInitputText, int PInt_Start, int PInt_Before, int PInt_Count) {
            }

            @Override
            public void afterTextChanged(Editable PEditable_Text) {
                strIdNo = PEditable_Text.toString();
                checkDataEmpty();
            }
        });
    }

    @Override
    public void initData() {
        // The selected state stands for acceptance, so the agreement starts accepted and
        // checkDataEmpty reads it.
        tvAgreement.setSelected(true);
        userAgreement();
        bFromCertificationAuthority=getIntent().getBooleanExtra("bFromCertificationAuthority",false);
        captureManager = new ImageCaptureManager(getActivity());
        RxView.clicks(viewZMZ).subscribe(aVoid -> {
            bGetPhotoType = true;
            toGetPhoto();
        });
        RxView.clicks(viewFMZ).subscribe(aVoid -> {
            bGetPhotoType = false;
            toGetPhoto();
        });
        RxView.clicks(tvSampleZMZ).subscribe(aVoid -> {
            bGetPhotoType = true;
            toSample();
        });
        RxView.clicks(tvSampleFMZ).subscribe(aVoid -> {
            bGetPhotoType = false;
            toSample();
        });
        RxView.clicks(ivClose).subscribe(aVoid -> {
            finish();
        });
        // throttleFirst drops taps within two seconds of the first, so a double tap starts one
        // upload chain. Emptiness is already ruled out by the disabled state, so only the ID
        // format is checked before the front upload begins.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!isCheckDataFormatOk()) return;
            bUploadPhotoType = true;
            getPresenter().getUploadImage(fileZMZ);
            showDelayLoading("上传正面照中", true);
        });
        // Toggles acceptance, then recomputes whether tvNext may be used.
        RxView.clicks(tvAgreement).subscribe(aVoid -> {
            if (tvAgreement.isSelected()) tvAgreement.setSelected(false);
            else tvAgreement.setSelected(true);
            checkDataEmpty();
        });
    }

    /*选择获取照片方式 相机 、文件*/
    private void toGetPhoto() {
        // The layout defaults to the front-photo texts, so only the back case overrides the title
        // and sample image.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_certification_autonym_to_getphoto, null);
        if (!bGetPhotoType /*反面照*/) {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("上传手持反面照");
            ImageView ivSample = view.findViewById(R.id.ivRemind);
            ivSample.setImageResource(R.drawable.rz_scfmz);
        }
        // Each choice launches the camera or gallery and then dismisses the bottom dialog.
        Dialog dialog = DialogUtils.showBottomDialog(context, view);
        RxView.clicks(view.findViewById(R.id.tvPaizhao)).subscribe(aVoid -> {
            toPaizhao();
            dialog.dismiss();
        });/*拍照*/
        RxView.clicks(view.findViewById(R.id.tvWenjian)).subscribe(aVoid -> {
            toWenjian();
            dialog.dismiss();
        });/*文件*/
        dialog.show();
        RxView.clicks(view.findViewById(R.id.ivClose)).subscribe(aVoid -> dialog.dismiss());
    }

    /**
     * Builds the agreement line from a grey prefix and a clickable title drawn darker without
     * underline, and LinkMovementMethod is what lets the ClickableSpan receive taps.
     */
    private void userAgreement() {
        SpannableString tip = new SpannableString("我已阅读并接受");
        tip.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, tip.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString agreement = new SpannableString("《星河个人/企业认证协议》");
        agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens a page screen whose name and url extras describe the agreement to show.
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "星河个人/企业认证协议");
                intent.putExtra("url", "http://m.helpservice.example//user/personalEntAuthAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));//颜色
                ds.setUnderlineText(false);//下划线
            }
        }, 0, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(tip);
        tvAgreement.append(agreement);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /*拍照*/
    private void toPaizhao() {
        // The camera starts only after permission is granted, and an IOException or a missing
        // camera activity is printed and nothing opens.
        MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.cameraPermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
            @Override
            public void onGranted() {
                try {
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    CertificationAutonymFragment.this.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*文件*/
    private void toWenjian() {
        // Asks for an image from external storage, and the chosen content Uri comes back in data.
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves both photos as they were but still
        // reaches checkDataEmpty below.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (bGetPhotoType) {
                Uri selectedImage = data.getData();
                // The content Uri is turned into a file path, and the compressed result, not the
                // original file, is kept for preview and upload.
                String picturePath = FileUtils.getRealFilePath(context, selectedImage);
                fileZMZ = ImageUtils.compressImageHight1M(new File(picturePath), 100, context);
                Glide.with(context).load(fileZMZ).transform(new GlideRoundTransform(context, 3)).into(viewZMZ);
                imageView66.setVisibility(View.GONE);
            } else {
                Uri selectedImage = data.getData();
                String picturePath = FileUtils.getRealFilePath(context, selectedImage);
                fileFMZ = ImageUtils.compressImageHight1M(new File(picturePath), 100, context);
                Glide.with(context).load(fileFMZ).transform(new GlideRoundTransform(context, 3)).into(viewFMZ);
                imageView67.setVisibility(View.GONE);
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // A rebuilt manager may know no path, which the null branch below handles.
            if (captureManager == null) captureManager = new ImageCaptureManager(getActivity());
            // galleryAddPic is called before the path is read and used.
            captureManager.galleryAddPic();
            String picturePath = captureManager.getCurrentPhotoPath();
            if (picturePath == null) {
                // A manager made after the fragment was recreated may know no photo: the slots
                // stay as they were, as for a cancelled capture.
            } else if (bGetPhotoType) {
                fileZMZ = ImageUtils.compressImageHight1M(new File(picturePath), 100, context);
                Glide.with(context).load(fileZMZ).transform(new GlideRoundTransform(context, 3)).into(viewZMZ);
                imageView66.setVisibility(View.GONE);
            } else {
                fileFMZ = ImageUtils.compressImageHight1M(new File(picturePath), 100, context);
                Glide.with(context).load(fileFMZ).transform(new GlideRoundTransform(context, 3)).into(viewFMZ);
                imageView67.setVisibility(View.GONE);
            }
        }
        // Runs for every result, cancelled ones included, so the button always matches the current
        // photos.
        checkDataEmpty();
    }

    /*照片示例*/
    private void toSample() {
        showSampleDialog();
    }

    /*照片示例弹窗*/
    public void showSampleDialog() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_certification_autonym_photo_sample, null);
        if (!bGetPhotoType /*反面照*/) {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("手持反面照示意图");
            ImageView ivSample = view.findViewById(R.id.ivRemind);
            ivSample.setImageResource(R.drawable.rz_scfmz);
        }
        Dialog dialog = DialogUtils.showDialog(context, view);
        View ivClose = view.findViewById(R.id.ivClose);
        RxView.clicks(ivClose).subscribe(aVoid -> dialog.dismiss());/*关闭*/
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置横向全屏
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置纵向自适应
        window.setAttributes(params);
        dialog.show();
    }

    /*验证是否为空*/
    private void checkDataEmpty() {
        // Example: name and ID filled, agreement selected, front chosen, back still null, so
        // empty5 is true and tvNext is disabled with the bottom_wxz background.
        boolean empty1 = TextUtils.isEmpty(strName);
        boolean empty2 = TextUtils.isEmpty(strIdNo);
        boolean empty3 = !tvAgreement.isSelected();
        boolean empty4 = fileZMZ == null;
        boolean empty5 = fileFMZ == null;
        boolean empty = empty1 || empty2 || empty4 || empty5 || empty3;
        tvNext.setEnabled(!empty);
        tvNext.setBackgroundResource(empty ? R.drawable.bottom_wxz : R.drawable.bottom_xz);
    }

    //验证数据格式等是否正确，正确返回true
    private boolean isCheckDataFormatOk() {
        // A failed check shows a toast and returns false, which stops the chain before any upload.
        if (!IdentityUtil.isIdentityCode(strIdNo)) {
            ToastMaster.toast("身份证号不正确");
            return false;
        }
        return true;
    }

    @Override
    public void certificationAutonymSubmitResult(ResponseData PResponseData) {
        // On success from the authority flow it returns RESULT_OK to the caller and closes, and
        // otherwise it opens the detail screen flagged to show the submit-success state and
        // closes. On failure the server message shows for 2000 ms.
        if (PResponseData.isSuccess()) {
            if(bFromCertificationAuthority){
                getActivity().setResult(Activity.RESULT_OK);
                finish();
            }else{
                Intent intent = getFragmentIntent(8193);
                intent.putExtra(CertificationAutonymDetailFragment.IfSHOWCERTIFICATIONSUBMITSUCCESSSTATE, true);
                startActivity(intent);
                closeDelayLoading("提交认证成功", 2000);
                finish();
            }
        } else closeDelayLoading(PResponseData.getMsg(), 2000);
    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> PResponseData) {
    }

    @Override
    public void uploadImageResult(ResponseData<UploadShowLoveImgBean> PResponseData) {
        // The first success stores the front name and uploads the back, and the second stores the
        // back name and submits. A failure at either step shows the message for 3000 ms, and
        // tvNext sets the flag to true again, so a retry starts from the front.
        if (PResponseData.isSuccess()) {
            String fileName = PResponseData.getData().getFileNameNew();
            if (bUploadPhotoType) {
                strZMZ = fileName;
                bUploadPhotoType = false;
                getPresenter().getUploadImage(fileFMZ);
                showDelayLoading("上传反面照中", true);
            } else {
                strFMZ = fileName;
                showDelayLoading("上传信息中", true);
                getPresenter().certificationAutonymSubmit(strZMZ, strFMZ, strIdNo, strName, App.getLoginBean().getUserId());
            }
        } else closeDelayLoading("" + PResponseData.getMsg(), 3000);
    }

    /**
     * These view callbacks are left empty, so progress and errors are shown only through the
     * loading calls above.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable PThrowable) {
    }

    @Override
    public void presenterFail(String PMsg) {
    }
}
