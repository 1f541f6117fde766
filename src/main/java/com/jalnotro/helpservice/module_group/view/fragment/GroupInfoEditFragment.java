/*
 * Edits a group's profile, or finishes the details of a group being created, and submits the
 * result for review. initData reads the groupId and type extras and asks the presenter for either
 * the create-mode or the edit-mode record; the matching echo callback fills the labels, the
 * district and classification state, and the image grid. Address, district and classification are
 * picked on ContentActivity screens and come back through onActivityResult, while images are
 * picked, compressed and uploaded one by one, and each upload response is added to the grid list.
 * Save reads that shared state, submits it, shows a notice, and closes the screen when the notice
 * is dismissed.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.nanchen.compresshelper.CompressHelper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupEditDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupNotityTypeBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupSettingsView;
import com.jalnotro.helpservice.module_group.presenter.GroupSettingsPresenter;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.Util;
import com.jalnotro.helpservice.view.dialog.NearbyPhotoDialog;
import com.zaaach.citypicker.adapter.decoration.GridItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoEditFragment extends BaseFragment<GroupSettingsView, GroupSettingsPresenter> implements GroupSettingsView
{

	private static final int ALBUM_RESULT_CODE = 1005;
	private static final int CROP_CODE = 3;//裁剪图片
	/**
	 * "create" selects create mode everywhere in this class; any other value, including null from
	 * the intent, means edit mode.
	 */
	private String type = "";
	private String address = "";
	private String discription = "";
	/**
	 * District code sent on save; the echo callbacks map "2" to 全省, "3" to 同城, "4" to 本地, and
	 * empty or "1" to 全国, which also resets this field to "1".
	 */
	private String districtMark = "";
	private String groupName = "";
	private String groupTypeId = "";
	private String groupTypeName = "";
	private String selectedPic = "";
	private String numType = "";
	private String lat = "";
	private String lon = "";
	private String isPublic = "";
	private String recommend = "";
	private String locationCode = "";
	/**
	 * Join type sent on save; while it is "3" the classification row ignores taps. It starts as
	 * "1" until an echo callback overwrites it.
	 */
	private String joinType = "1";
	private String joinCost = "";

	/**
	 * Cover and inside images are sent only by the create-mode submit; they come from the create
	 * echo or from a non-empty classification result.
	 */
	private String coverImg = "";
	private String insideImg = "";

	GroupEditDetailsBean groupEditDetailsBean;

	@BindView(R.id.tvRight)
	TextView tvRight;
	@BindView(R.id.tvLeft)
	TextView tvLeft;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.ivBack)
	ImageView ivBack;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.ll_prompt)
	LinearLayout ll_prompt;
	@BindView(R.id.tv_prompt)
	TextView tv_prompt;

	@BindView(R.id.ll_address)
	LinearLayout ll_address;
	@BindView(R.id.tv_address)
	TextView tv_address;

	@BindView(R.id.img_change)
	ImageView img_change;

	@BindView(R.id.ll_group_name)
	LinearLayout ll_group_name;
	@BindView(R.id.tv_group_name)
	TextView tv_group_name;

	@BindView(R.id.ll_group_DistrictMark)
	LinearLayout ll_group_DistrictMark;
	@BindView(R.id.tv_group_DistrictMark)
	TextView tv_group_DistrictMark;

	@BindView(R.id.ll_group_intro)
	LinearLayout ll_group_intro;
	@BindView(R.id.tv_group_intro)
	TextView tv_group_intro;

	@BindView(R.id.ll_group_classify)
	LinearLayout ll_group_classify;
	@BindView(R.id.tv_group_classify)
	TextView tv_group_classify;

	@BindView(R.id.rl_add_logo)
	RelativeLayout rl_add_logo;

	@BindView(R.id.img_heat)
	ImageView img_heat;

	private int adCode;
	/**
	 * Parent type returned by the classification screen; when its typeId is the fixed id checked
	 * below, the district is locked to 全国.
	 */
	private QueryListForTypeBean.RowsBean leftData;
	/**
	 * Last chosen classification, passed back to the classification screen when it is reopened.
	 */
	private QueryListForTypeBean.RowsBean rowsBean;



	ImgListAdapter adapter = new ImgListAdapter();

	/**
	 * Backing list of the image grid, capped at six entries by refreshAddView. An entry with
	 * neither path nor originalFilename is drawn as the add tile. Edit mode keeps one such entry
	 * last, and new images are inserted at index 0 ahead of it.
	 */
	ArrayList<UploadShowLoveImgBean> upLoadImageBeanList = new ArrayList<>();

	/**
	 * Local paths from the latest album pick, used by uploadImageSuccess to match each upload
	 * response to its source file.
	 */
	List<String> localImgList = new ArrayList<>();





	//初始化数据
	CreateGroupInfoBean createGroupInfoBean;

	ArrayList<UploadShowLoveImgBean> backUpLoadImageBeanList = new ArrayList<>();

	private String area = "";

	/**
	 * Request codes for the address, district and classification screens, used to tell their
	 * results apart in onActivityResult.
	 */
	private static final int GET_ASSRESS_RESULT = 1001;
	private static final int GET_AREA_RESULT = 1002;
	private static final int GET_CLASSIFY_RESULT = 1000;

	private PoiItem poiItem;

    private String groupId;
	@Override
	public void onCompleted() {}

	/**
	 * The arguments bundle stays empty; groupId and type are read from the host intent in initData
	 * instead.
	 */
	public static GroupInfoEditFragment newInstance()
	{
		Bundle args = new Bundle();
		GroupInfoEditFragment fragment = new GroupInfoEditFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getRootViewId()
	{
		return R.layout.fragment_group_info_edit;
	}

	@Override
	public void initUI()
	{
		ivBack.setVisibility(View.GONE);
		tvLeft.setText("取消");
		tvLeft.setVisibility(View.VISIBLE);
		tvRight.setText("保存");
		tvTitle.setText("编辑群资料");
		tvRight.setVisibility(View.VISIBLE);
		// Cancel closes the screen without submitting anything.
		RxView.clicks(tvLeft).subscribe(o -> finish());
		// throttleFirst drops any further taps within one second, so a quick double tap opens only
		// one picker.
		RxView.clicks(ll_address).throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(o ->
				{
					Intent selectAddressIntent = new Intent(getActivity(), ContentActivity.class);
					// The key_fragment value tells ContentActivity which screen to host; its
					// result comes back under GET_ASSRESS_RESULT.
					selectAddressIntent.putExtra("key_fragment", 24582);
					startActivityForResult(selectAddressIntent,GET_ASSRESS_RESULT);
				});

		RxView.clicks(ll_group_name).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->
		{
			// The text editor is started without a result, so the name label changes here only
			// through onDataSynEvent.
			Intent intent = getFragmentIntent(393235)
					.putExtra("title", "群组名称")
					.putExtra("content", tv_group_name.getText().toString())
                    .putExtra("groupId",groupId);

			startActivity(intent);
		});
		RxView.clicks(ll_group_DistrictMark).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->
		{
			// The district picker stays closed when the parent type equals the fixed id, which
			// forces 全国. A parent type chosen in this session takes precedence over the loaded
			// record's parent type.
			if (leftData!=null)
			{
				if (leftData.typeId.equals("340277018706972672"))
				{
					return;
				}
			}
			else if (groupEditDetailsBean != null && "340277018706972672".equals(groupEditDetailsBean.groupParentTypeId))
			{
				return;
			}
			Intent selectDistrictMarkIntent = new Intent(getActivity(), ContentActivity.class);
			selectDistrictMarkIntent.putExtra("key_fragment", 24579);
			// The current district code is handed to the picker along with the request.
			selectDistrictMarkIntent.putExtra("districtMark",districtMark);
			startActivityForResult(selectDistrictMarkIntent,GET_AREA_RESULT);

		});
		RxView.clicks(ll_group_intro).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->
		{
			Intent intent = getFragmentIntent(393235)
					.putExtra("title", "群组介绍")
					.putExtra("content", tv_group_intro.getText().toString())
			        .putExtra("groupId",groupId);
			startActivity(intent);
		});
		RxView.clicks(ll_group_classify).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

			// Join type "3" locks the classification.
			if (!TextUtils.isEmpty(joinType) && joinType.equals("3")){
				return;
			}

			Intent good = new Intent(getActivity(), ContentActivity.class);
			good.putExtra("key_fragment", 24581);
			good.putExtra("joinType",joinType);
			good.putExtra("rowsBean",rowsBean);
			startActivityForResult(good,GET_CLASSIFY_RESULT);

		});


		RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->
		{
			selectedPic = "";
			StringBuffer stringBuffer = null;
			// Joins the server file names of the grid entries with commas and skips entries whose
			// fileNameNew is null, such as the add tile. For example, [a.jpg, add tile, b.jpg]
			// gives "a.jpg,b.jpg", and a grid with no uploaded names leaves selectedPic as "".
			for (UploadShowLoveImgBean u : upLoadImageBeanList)
			{
				if (u.getFileNameNew() == null) continue;
				if (stringBuffer == null)
				{
					stringBuffer = new StringBuffer();
					stringBuffer.append(u.getFileNameNew());
				}
				else
				{
					stringBuffer.append(",");
					stringBuffer.append(u.getFileNameNew());
				}
			}
			if (stringBuffer != null)
			{
				selectedPic = stringBuffer.toString();
			}

			// Address, name, classification and intro are taken from the visible labels, so
			// whatever the echo callbacks or the pickers last displayed is what gets submitted.
			String mAddress = tv_address.getText().toString();
			String mName = tv_group_name.getText().toString();
			String mClassify = tv_group_classify.getText().toString();
			String mIntro = tv_group_intro.getText().toString();

			showDelayLoading("正在提交...", true);
			// Create mode submits through applyCreateGroup, which also carries the cover and
			// inside images, the numType value, the coordinates and the location code. Edit mode
			// calls editGroupData and sends the classification label text instead.
			if (!TextUtils.isEmpty(type) && type.equals("create")){
				getPresenter().applyCreateGroup(App.getLoginBean().getUserId(), mAddress, coverImg, "3", mIntro, districtMark, groupId, mName, groupTypeId, selectedPic,insideImg, joinCost, joinType,numType , locationCode, lat, lon, recommend, new SimpleMyCallBack<ResponseData>() {
					@Override
					public void onNext(ResponseData responseData) {

						if (responseData.isSuccess())
						{
							// On success the notice dialog is shown, and dismissing it closes the
							// screen. On failure the server message is shown as a toast. The
							// loading indicator is closed in both cases.
							showDialog(context);
						}
						else
						{
							ToastMaster.toast(responseData.getMsg());
						}
						closeDelayLoading();
					}
				});
			}else {
				getPresenter().editGroupData(App.getLoginBean().getUserId(), mAddress, mIntro, groupId, mName, groupTypeId, mClassify, selectedPic, recommend, districtMark, joinCost,joinType, new SimpleMyCallBack<ResponseData>()
				{
					@Override
					public void onNext(ResponseData responseData)
					{

						if (responseData.isSuccess())
						{
							showDialog(context);
						}
						else
						{
							ToastMaster.toast(responseData.getMsg());
						}
						closeDelayLoading();

					}
				});
			}


		});

		// Three-column grid with 6dp spacing between tiles.
		recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
		recyclerView.addItemDecoration(new GridItemDecoration(3, Util.dip2px(getActivity(), 6)));
		recyclerView.setAdapter(adapter);

		// Trims the list before it is bound; at this point the list is normally still empty,
		// because the echo callbacks fill it later.
		refreshAddView();

		adapter.setNewData(upLoadImageBeanList);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				List<UploadShowLoveImgBean> data = adapter.getData();
				UploadShowLoveImgBean imageBean = data.get(position);

				// A tile that has a path offers delete only in edit mode. Create-mode tiles and
				// the add tile get the dialog without delete.
				if (imageBean.getPath() != null){
					if (!TextUtils.isEmpty(type) && type.equals("create")){

						showBottomDialog(false,position);
					}else {
						showBottomDialog(true,position);
					}
				}else {

					showBottomDialog(false,position);

				}


			}
		});




	}

	@Override
	public void initData() {

        // type must be read before any echo callback or click handler runs, because each of them
        // branches on it.
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && type.equals("create")){
            getPresenter().echoCreateGroupInfo(groupId);
        }else {
            // The add tile is added before the record loads, so that the loaded images inserted at
            // index 0 end up in front of it.
            upLoadImageBeanList.add(new UploadShowLoveImgBean());
            getPresenter().echoGroupDatum(App.getLoginBean().getUserId(), groupId);
        }
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public GroupSettingsPresenter createPresenter()
	{
		return new GroupSettingsPresenter(getApp());
	}

	/**
	 * Updates the labels from a shared-data event. For key 3036 it applies the group name if that
	 * name is non-empty, and otherwise the description, so at most one of the two labels changes
	 * per event.
	 */
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(DataSynEvent event)
	{
		if (event.key == 3036)
		{
			CreateGroupInfoBean bean = (CreateGroupInfoBean) event.data;

			if (!TextUtils.isEmpty(bean.groupName)) {
               tv_group_name.setText(bean.getGroupName());
			}else if (!TextUtils.isEmpty(bean.discription)){
				tv_group_intro.setText(bean.getDiscription());
			}

		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results from the three selection screens are applied only when the result code is 0 and
		// an intent came back.
		if (resultCode == 0 && data != null)
		{
			switch (requestCode) {
				case GET_AREA_RESULT:
					String dataName = data.getStringExtra("data");
					districtMark = data.getStringExtra("districtMark");
					tv_group_DistrictMark.setText(dataName);
					break;
				case GET_ASSRESS_RESULT:
					poiItem = data.getParcelableExtra("data");
					// If the address screen sends no adCode extra, 110100 is used as the location
					// code.
					adCode = data.getIntExtra("adCode", 110100);
					tv_address.setText(poiItem.getTitle());
					// Coordinates and the location code are stored as strings because that is the
					// form the submit calls take.
					lat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
					lon = String.valueOf(poiItem.getLatLonPoint().getLongitude());
					locationCode = String.valueOf(adCode);
					break;
				case GET_CLASSIFY_RESULT:
					rowsBean = data.getParcelableExtra("data");
					// joinCost, coverImg and insideImg keep their previous values when the
					// classification screen returns them empty.
					if (!TextUtils.isEmpty(data.getStringExtra("joinCost"))){
						joinCost = data.getStringExtra("joinCost");
					}

					if (!TextUtils.isEmpty(data.getStringExtra("coverImg"))){
						coverImg = data.getStringExtra("coverImg");
					}

					if (!TextUtils.isEmpty(data.getStringExtra("insideImg"))){
						insideImg = data.getStringExtra("insideImg");
					}


					// The chosen classification also becomes the groupTypeId sent on save.
					tv_group_classify.setText(rowsBean.typeName);
					leftData = data.getParcelableExtra("leftData");
					groupTypeId = rowsBean.typeId;

					// When the parent type is the fixed id, the district is forced to "1" and
					// shown as a greyed 全国; any other parent type restores the normal darker text
					// colour.
					if (leftData != null && leftData.typeId.equals("340277018706972672")){
						districtMark = "1";
						tv_group_DistrictMark.setText("全国");
						tv_group_DistrictMark.setTextColor(context.getResources().getColor(R.color.color_999999));
					}else {
						tv_group_DistrictMark.setTextColor(context.getResources().getColor(R.color.color_666666));
					}

					break;
			}
		}

		//返回加图片
		if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA) {
			if (data == null) {
				return;
			}
			List<String> data1 = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
			// When the picker cannot report a MIME type, the path itself is tested for image
			// extensions instead; any other file is ignored.
			String fileType = SmartMediaPicker.getFileType(data1.get(0));
			if (fileType == null) {
				String filePath = data1.get(0);
				if (filePath.contains(".image") || filePath.contains(".jpeg") || filePath.contains(".png") || filePath.contains(".jpg") || filePath.contains(".bmp") || filePath.contains(".gif")) {
					String path1 = data1.get(0);
					File file = new File(path1);
					// The photo is compressed before upload, and the response arrives in
					// uploadImageSuccess, which closes the loading indicator.
					File newFile = CompressHelper.getDefault(context).compressToFile(file);
					showDelayLoading("正在上传中...", true);
					getPresenter().getUploadImage(newFile);
				}
			} else if (fileType.contains("image") || fileType.contains("jpeg") || fileType.contains("png") || fileType.contains("jpg") || fileType.contains("bmp") || fileType.contains("gif")) {
				String path1 = data1.get(0);
				File file = new File(path1);
				File newFile = CompressHelper.getDefault(context).compressToFile(file);
				showDelayLoading("正在上传中...", true);
				getPresenter().getUploadImage(newFile);
			}
		}
		//返回多图片
		else if (requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
			if (data == null) {
				return;
			}
			// Each selected path is compressed and uploaded as a separate request. The image-type
			// check is made on the first selected path and then applied to every entry.
			localImgList = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
			for (String u : localImgList) {

				String fileType1 = SmartMediaPicker.getFileType(localImgList.get(0));
				if (fileType1 == null) {
					String path1 = localImgList.get(0);
					if (path1.contains(".image") || path1.contains(".jpeg") || path1.contains(".png") || path1.contains(".jpg") || path1.contains(".bmp") || path1.contains(".gif")) {
						File file = new File(u);
						File newFile = CompressHelper.getDefault(context).compressToFile(file);
						showDelayLoading("正在上传中...", true);
						getPresenter().getUploadImage(newFile);
					}
				} else if (fileType1.contains("image") || fileType1.contains("jpeg") || fileType1.contains("png") || fileType1.contains("jpg") || fileType1.contains("bmp") || fileType1.contains("gif")) {
					File file = new File(u);
					File newFile = CompressHelper.getDefault(context).compressToFile(file);
					showDelayLoading("正在上传中...", true);
					getPresenter().getUploadImage(newFile);
				}
			}
		}
	}


	@Override
	public void echoGroupDatum(ResponseData<GroupEditDetailsBean> responseData) {

		// Edit-mode loader. A failed or empty response only shows the server message, and the grid
		// keeps just the add tile.
		if (responseData.isSuccess() && responseData.getData() != null){
			groupEditDetailsBean = responseData.getData();



			districtMark = groupEditDetailsBean.districtMark;
			tv_address.setText(groupEditDetailsBean.getAddress());
			tv_group_name.setText(groupEditDetailsBean.getGroupName());
			tv_group_intro.setText(groupEditDetailsBean.getDiscription());
			tv_group_classify.setText(groupEditDetailsBean.getGroupTypeName());
			tv_prompt.setText(groupEditDetailsBean.getPrompt());
			// The prompt row is shown only when the server sends a non-empty prompt.
			if (!TextUtils.isEmpty(groupEditDetailsBean.getPrompt())){
				ll_prompt.setVisibility(View.VISIBLE);
			}

			groupTypeId = groupEditDetailsBean.getGroupTypeId();

			//头像
			String headImg = groupEditDetailsBean.headImg;

			// Maps the district code to its label. For example, "3" shows 同城, while "" or "1"
			// shows 全国 and resets districtMark to "1". A code outside 1 to 4 leaves the label
			// unchanged but keeps the code.
			if (!TextUtils.isEmpty(groupEditDetailsBean.getDistrictMark()) && !groupEditDetailsBean.getDistrictMark().equals("1")){

				if (groupEditDetailsBean.getDistrictMark().equals("2")){
					area = "全省";
					tv_group_DistrictMark.setText("全省");
				}else if (groupEditDetailsBean.getDistrictMark().equals("3")){
					area = "同城";
					tv_group_DistrictMark.setText("同城");
				}else if (groupEditDetailsBean.getDistrictMark().equals("4")){
					area = "本地";
					tv_group_DistrictMark.setText("本地");
				}

			}else {
				districtMark = "1";
				area = "全国";
				tv_group_DistrictMark.setText("全国");
			}

			if (!TextUtils.isEmpty(groupEditDetailsBean.groupParentTypeId)){

			   // A group under the fixed parent type is shown as a greyed 全国, whatever district
			   // code was loaded.
			   if (groupEditDetailsBean.groupParentTypeId.equals("340277018706972672")){
				   districtMark = "1";
				   tv_group_DistrictMark.setText("全国");
				   tv_group_DistrictMark.setTextColor(context.getResources().getColor(R.color.color_999999));
			   }
			}


			if (!TextUtils.isEmpty(headImg))
			{

				img_change.setVisibility(View.VISIBLE);
				// Each comma-separated name becomes one tile, with path and fileNameNew both set
				// to that name so that save sends it again unchanged. Inserting each at index 0
				// reverses the order, so "a,b" gives [b, a, add tile].
				for (String fileName : headImg.split(","))
				{
					UploadShowLoveImgBean imageBean = new UploadShowLoveImgBean();
					imageBean.setFileNameNew(fileName);
					imageBean.setPath(fileName);

					// An empty, non-null originalFilename makes each loaded image count against
					// the six-image limit when the album picker is opened.
					imageBean.setOriginalFilename("");
					upLoadImageBeanList.add(0,imageBean);
					backUpLoadImageBeanList.add(imageBean);
				}
				refreshAddView();
				adapter.setNewData(upLoadImageBeanList);
			}

			//初始化分类
			try {
				address = groupEditDetailsBean.address;
				discription = groupEditDetailsBean.discription;
				groupName = groupEditDetailsBean.groupName;
				groupTypeId = groupEditDetailsBean.groupTypeId;
				groupTypeName = groupEditDetailsBean.groupTypeName;
                lat = groupEditDetailsBean.lat;
                lon = groupEditDetailsBean.lon;
                locationCode = groupEditDetailsBean.locationCode;
                joinType = groupEditDetailsBean.joinType;
                recommend = groupEditDetailsBean.recommend;
                joinCost = groupEditDetailsBean.joinCost;

			}catch (Exception e){

			}
	   }else {
			ToastMaster.toast(responseData.getMsg());
		}
	}

	/**
	 * Create-mode loader. It follows the edit-mode loader but adds no add tile, also loads numType
	 * and the cover and inside images, and shows nothing when the response fails.
	 */
	@Override
	public void echoCreateGroupInfo(ResponseData<CreateGroupInfoBean> responseData) {

		if (responseData.isSuccess() && responseData.getData() != null){
			createGroupInfoBean = responseData.getData();

			districtMark = createGroupInfoBean.districtMark;
			tv_address.setText(createGroupInfoBean.getAddress());
			tv_group_name.setText(createGroupInfoBean.getGroupName());
			tv_group_intro.setText(createGroupInfoBean.getDiscription());
			tv_group_classify.setText(createGroupInfoBean.getGroupTypeName());
			groupTypeId = createGroupInfoBean.getGroupTypeId();


			if (!TextUtils.isEmpty(createGroupInfoBean.getDistrictMark()) && !createGroupInfoBean.getDistrictMark().equals("1")){

				if (createGroupInfoBean.getDistrictMark().equals("2")){
					area = "全省";
					tv_group_DistrictMark.setText("全省");
				}else if (createGroupInfoBean.getDistrictMark().equals("3")){
					area = "同城";
					tv_group_DistrictMark.setText("同城");
				}else if (createGroupInfoBean.getDistrictMark().equals("4")){
					area = "本地";
					tv_group_DistrictMark.setText("本地");
				}

			}else {
				districtMark = "1";
				area = "全国";
				tv_group_DistrictMark.setText("全国");
			}

			if (!TextUtils.isEmpty(createGroupInfoBean.groupParentTypeId)){

				if (createGroupInfoBean.groupParentTypeId.equals("340277018706972672")){
					districtMark = "1";
					tv_group_DistrictMark.setText("全国");
					// In create mode the forced 全国 keeps the darker colour rather than the grey
					// used in edit mode.
					tv_group_DistrictMark.setTextColor(context.getResources().getColor(R.color.color_666666));
				}
			}


			//头像
			String headImg = createGroupInfoBean.headImg;

			if (!TextUtils.isEmpty(headImg))
			{
				img_change.setVisibility(View.VISIBLE);
				for (String fileName : headImg.split(","))
				{
					UploadShowLoveImgBean imageBean = new UploadShowLoveImgBean();
					imageBean.setFileNameNew(fileName);
					imageBean.setPath(fileName);

					imageBean.setOriginalFilename("");
					upLoadImageBeanList.add(0,imageBean);
					backUpLoadImageBeanList.add(imageBean);
				}
				refreshAddView();
				adapter.setNewData(upLoadImageBeanList);
			}

			//初始化分类

			try {

				address = createGroupInfoBean.address;
				discription = createGroupInfoBean.discription;
				groupName = createGroupInfoBean.groupName;
				groupTypeId = createGroupInfoBean.groupTypeId;
				groupTypeName = createGroupInfoBean.groupTypeName;
				lat = createGroupInfoBean.lat;
				lon = createGroupInfoBean.lon;
				locationCode = createGroupInfoBean.locationCode;
				numType = createGroupInfoBean.numType;
				joinType = createGroupInfoBean.joinType;
				recommend = createGroupInfoBean.recommend;
				joinCost = createGroupInfoBean.joinCost;
				coverImg = createGroupInfoBean.coverImg;
				insideImg = createGroupInfoBean.insideImg;
				// Join type "3" greys the classification label; its click handler ignores taps for
				// the same value.
				if (!TextUtils.isEmpty(joinType) && joinType.equals("3")){
					tv_group_classify.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
				}

			}catch (Exception e){

			}

		}
	}


	//编辑群资料上传图片的回调
	@Override
	public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> response) {

		if (response.isSuccess() && response.getData() != null)
		{
			UploadShowLoveImgBean bean = response.getData();
			for (String fileName : localImgList) {

				// Matches the server's original name, up to its first dot, against the picked
				// local paths, and stores the first path that contains it. For example,
				// "IMG_01.jpg" gives "IMG_01", which matches "/sdcard/DCIM/IMG_01.jpg". If nothing
				// matches, the server's value is kept.
				if (fileName.contains(bean.getOriginalFilename().substring(0,bean.getOriginalFilename().indexOf(".")))) {
					bean.setOriginalFilename(fileName);
					break;
				}
			}
			// Create mode holds only one image, so each upload replaces the whole list. Edit mode
			// inserts the new image at the front, ahead of the existing tiles.
			if (!TextUtils.isEmpty(type) && type.equals("create")){
				upLoadImageBeanList.clear();
				upLoadImageBeanList.add(bean);
			}else {
				upLoadImageBeanList.add(0,bean);
			}
			refreshAddView();
			adapter.setNewData(upLoadImageBeanList);




		}
		else
		{
			ToastMaster.toast(response.getMsg());
		}
		closeDelayLoading();
	}


	@Override
	public void onError(Throwable e) {
		closeDelayLoading();
	}

	@Override
	public void showProgress() {

	}

	/**
	 * Opens the photo action sheet for the tile at postion. Item 0 deletes that tile, item 1 opens
	 * the album and item 2 opens the camera, and every choice first requires a logged-in user.
	 */
	private void showBottomDialog(boolean mShowDelete, int postion){

		NearbyPhotoDialog dialog = new NearbyPhotoDialog();
		dialog.setShowDelete(mShowDelete);

		dialog.setOnItemListener(mPos->{
			if (App.getLoginBean() == null)
			{
				ToastMaker.showCenter(context, "请先登录");
				startLogin();
				return;
			}

			switch (mPos){

				case 0:
					img_change.setVisibility(View.GONE);
					// Removes the bean shown at the tapped position, matched by identity through
					// the adapter.
					upLoadImageBeanList.remove(adapter.getItem(postion));

					// Restores the add tile after a delete from a full grid. For example, six
					// images with no add tile, minus one, leaves five, and since the fifth is a
					// real image an empty bean is appended.
					if (upLoadImageBeanList.size() == 5){
						if (upLoadImageBeanList.get(4).getPath() != null){
							if (upLoadImageBeanList.get(4).getOriginalFilename() != null){
								upLoadImageBeanList.add(new UploadShowLoveImgBean());
							}
						}
					}

					adapter.setNewData(upLoadImageBeanList);
					break;
				case 1:

                    // Counts the entries with a non-null originalFilename. Edit mode may pick six
                    // minus that count, so two images allow four more, while create mode always
                    // allows exactly one.
                    List<String> selectedList = new ArrayList<>();
					int maxSize;
					for (UploadShowLoveImgBean u : upLoadImageBeanList)
					{
						if (u.getOriginalFilename() != null)
						{
							selectedList.add(u.getOriginalFilename());
						}
					}
					if (!TextUtils.isEmpty(type) && type.equals("create")){

						maxSize = 1;

					}else {

						maxSize = 6 - selectedList.size();
					}

					// The picker opens only after both the camera and the storage permissions are
					// granted.
					MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE }, null, new MyPermissionsUtils.JoinFunctionObserver()
					{
						@Override
						public void onGranted()
						{

							// Album picker for images only, limited to maxSize selections; its
							// result is handled under REQUEST_CODE_ALBUM in onActivityResult.
							SmartMediaPicker.builder(GroupInfoEditFragment.this).withMaxImageSelectable(maxSize).withMaxVideoSelectable(0).withCountable(true).isImageAndVedio(true).withMaxSelectable(0).isSingleImage(false).withMaxVideoLength(10000000).withMaxVideoSize(10000).withMaxHeight(10000).withMaxWidth(10000).withMaxImageSize(10000).withImageEngine(new Glide4Engine()).withIsMirror(false).withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();

						}
					});
					break;
				case 2:
					MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver()
					{
						@Override
						public void onGranted()
						{

							// Camera picker that takes a single image; its result is handled under
							// REQUEST_CODE_CAMERA.
							SmartMediaPicker.builder(GroupInfoEditFragment.this).withMaxImageSelectable(1).withMaxVideoSelectable(0).withCountable(true).isImageAndVedio(true).withMaxSelectable(0).isSingleImage(true).withMaxVideoLength(10000000).withMaxVideoSize(10000).withMaxHeight(10000).withMaxWidth(10000).withMaxImageSize(10000).withImageEngine(new Glide4Engine()).withIsMirror(false).withMediaPickerType(MediaPickerEnum.CAMERA).build().show();

						}
					});
					break;
			}
		});
		dialog.show(getFragmentManager(), dialog.getTag());
	}

	/**
	 * Shows the "submitted for review" notice. It cannot be closed by touching outside, and the
	 * confirm button cancels it, which also triggers the dismiss listener.
	 */
	public void showDialog(Context context){
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_group_base, null);
		AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog)
				.setView(v)
				.create();

		alertDialog.setCanceledOnTouchOutside(false);

		TextView title = (TextView) v.findViewById(R.id.tv_title);
		TextView content = (TextView) v.findViewById(R.id.tv_content);

		Button btnLeft = (Button) v.findViewById(R.id.btn_left);
		Button btnRight = (Button) v.findViewById(R.id.btn_right);

		title.setText("提示");
		btnRight.setVisibility(View.GONE);
		btnLeft.setText("确定");
		content.setText("申请已提交后台审核，请耐心等待。");

		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

				// On any dismissal, events 3055 and 3037 are posted before the screen is finished.
				EventBus.getDefault().post(new DataSynEvent<>(3055,""));
				EventBus.getDefault().post(new DataSynEvent<>(3037,""));

				finish();
			}
		});

		// 点击确定关闭对话框
		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				alertDialog.cancel();

			}
		});

		alertDialog.show();


	}
	/**
	 * Draws each grid tile, loading the image from the path when it is set and otherwise from
	 * originalFilename. When both are null or empty, the image is cleared and the add icon is
	 * shown instead.
	 */
	public class ImgListAdapter extends BaseQuickAdapter<UploadShowLoveImgBean, BaseViewHolder>{

		public ImgListAdapter(){
			super(R.layout.item_group_info_edit_list);
		}
		@Override
		protected void convert(BaseViewHolder helper, UploadShowLoveImgBean item) {

			ImageView img_heat = helper.getView(R.id.img_heat);
			// Recycled holders may still have the add icon visible, so it is hidden first and
			// shown again only for the add tile.
			helper.setGone(R.id.img_add,false);

			if (item.getPath() != null && !item.getPath().equals("")){

				Glide.with(context).load(item.getPath()).into(img_heat);

			}else if (item.getOriginalFilename() != null && !item.getOriginalFilename().equals("")){

				Glide.with(context).load(item.getOriginalFilename()).into(img_heat);

			}else {

                img_heat.setImageResource(0);

				helper.setGone(R.id.img_add,true);
			}

		}

	}
	/**
	 * Removes only the entry at index 6, so at most one surplus entry goes per call. For example,
	 * inserting an image into [five images, add tile] gives seven entries, and removing index 6
	 * drops the add tile, leaving six images.
	 */
	private void refreshAddView(){
		if (upLoadImageBeanList.size() > 6){

			upLoadImageBeanList.remove(6);
		}

	}

	/**
	 * These presenter-view callbacks do nothing on this screen.
	 */
	@Override
	public void commonBatchUploadImageSuccess(ResponseListData<UploadShowLoveImgBean> uploadImageBeanList) { }
	@Override
	public void getGroupAlias(ResponseListData<GroupAliasBean> aliasUserBeanList) { }
	@Override
	public void getNotifyStatus(ResponseData<GroupNotityTypeBean> bean) { }
	@Override
	public void echoGroupData(ResponseData<GroupDetailsBean> responseData) { }
}
