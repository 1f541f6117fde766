/*
 * Reads every phone-number row from the device contacts, sorts the rows by the first pinyin letter
 * of the name, and shows them in a list with letter headers and a letter side bar for jumping. The
 * user checks contacts up to a daily limit. That limit is the fixed quota minus the count the
 * server reports as already sent today. The next button joins the checked numbers with commas and
 * sends them, with the share URL from the launching intent, through WebviewPresenter. A successful
 * send clears the selection, reloads the list and asks the server for the count again. initData
 * uses phoneBookAdapter, which only initUI assigns, so initUI must run first.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.presenter.WebviewPresenter;
import com.jalnotro.helpservice.util.PinyinUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class InviteFriendsPhoneBookFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.rlPhonebook)
    RelativeLayout rlPhonebook;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.btnReflesh)
    Button btnReflesh;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    private List<InviteFriendsPhoneBookBean> dataBeans;
    private PhoneBookAdapter phoneBookAdapter;
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    /**
     * Raw column name of the phone number in the Phone data rows, used both as the query
     * projection and to read each row.
     */
    public static final String NUM = "data1";
    /**
     * Raw column name of the contact's display name, read alongside NUM from the same phone row.
     */
    public static final String NAME = "display_name";
    /**
     * Fixed daily number of SMS invitations; the server count is subtracted from it to get
     * intTodaySendSmsCount.
     */
    private final int intTodaySendSmsCountQuota = 10;
    /**
     * Remaining invitations for today. It starts at the full quota until checkSmsCountForUser
     * replies. Example: quota 10, server count 3, so 7 remain.
     */
    private int intTodaySendSmsCount = 10;
    /**
     * Holds phone numbers, not rows. Two rows with the same number count as one selection, and
     * unchecking either one removes that number.
     */
    Set<String> selectPhoneSet = new HashSet<String>();
    /**
     * Taken from the hosting activity's intent in initData and passed unchanged to the send
     * request.
     */
    private String shareUrl;

    /**
     * Created in initUI and unsubscribed in onDestroy; it carries both the count query and the
     * send request.
     */
    private WebviewPresenter webviewPresenter;

    public static InviteFriendsPhoneBookFragment newInstance() {
        Bundle args = new Bundle();
        InviteFriendsPhoneBookFragment fragment = new InviteFriendsPhoneBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        webviewPresenter = new WebviewPresenter(App.getInstance());
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        phoneBookAdapter = new PhoneBookAdapter();
        recyclerView.setAdapter(phoneBookAdapter);
        // The letters match what PinyinUtils.getOneSpell returns for names, so the listener below
        // can compare them directly. A letter that no contact starts with finds no match, and the
        // list does not move.
        sideBar.setIndexItems("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The list is sorted by first letter, so the first match is the top of that
                // letter's group and is scrolled to the top edge.
                for (int i = 0; i < dataBeans.size(); i++) {
                    String name = dataBeans.get(i).getName();
                    if (PinyinUtils.getOneSpell(name).equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        // Fetched on open so the selection limit reflects what was already sent today, not the
        // default full quota.
        checkSmsCountForUser();

        // throttleFirst drops taps within two seconds of an accepted one, so a quick double tap
        // submits only once.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (selectPhoneSet.size() == 0) {
                ToastMaster.toast("\u672a\u9009\u4e2d\u4efb\u4f55\u8054\u7cfb\u4eba");
                return;
            }
            // Joins the set into one string. Example: {a, b, c} becomes "a,b,c", in the set's own
            // iteration order.
            String phones = "";
            for (String s : selectPhoneSet) {
                if ("" == phones) {
                    phones = phones + s;
                } else {
                    phones = phones + "," + s;
                }
            }
            sendMessageForActivityShare(shareUrl, phones);
        });

        // Rebuilding the beans from the provider resets every isSelect flag, matching the cleared
        // selectPhoneSet. The reminder shows 0 selected and the full remaining count.
        RxView.clicks(btnReflesh).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            selectPhoneSet.clear();
            tvRemind.setText("\u5df2\u9009 " + selectPhoneSet.size()
                    + " \u4eba\uff0c\u4eca\u65e5\u8fd8\u53ef\u4ee5\u9080\u8bf7 " + (intTodaySendSmsCount - selectPhoneSet.size()) + " \u4eba");
            dataBeans = getPhone();
            phoneBookAdapter.setNewData(dataBeans);
            refreshView();
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("\u901a\u8baf\u5f55");
        // A missing extra leaves shareUrl null, and that value is passed unchanged to the send
        // request.
        shareUrl = getIntent().getStringExtra("shareUrl");
        dataBeans = getPhone();
        phoneBookAdapter.setNewData(dataBeans);
        phoneBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the checkbox are handled. Row taps reach here too because convert
                // forwards them to the checkbox.
                if (view.getId() == R.id.checkBox) {
                    // CompoundButton toggles its state before the click listener runs, so
                    // isChecked already shows what the user asked for.
                    if (((CheckBox) view).isChecked()) {
                        // Example: 7 remaining and 7 already selected, so the new check is
                        // refused. The bean is set false and notifyDataSetChanged redraws the box
                        // unchecked.
                        if (selectPhoneSet.size() < intTodaySendSmsCount) {
                            selectPhoneSet.add(phoneBookAdapter.getData().get(position).getTelPhone());
                            phoneBookAdapter.getData().get(position).setSelect(true);
                        } else {
                            ToastMaster.toast("\u4eca\u65e5\u53d1\u9001\u77ed\u4fe1\u6b21\u6570\u5df2\u8fbe\u4e0a\u9650");
                            phoneBookAdapter.getData().get(position).setSelect(false);
                        }
                    } else {
                        selectPhoneSet.remove(phoneBookAdapter.getData().get(position).getTelPhone());
                        phoneBookAdapter.getData().get(position).setSelect(false);
                    }
                    // Redraws the whole list so the checkbox states follow the beans. tvRemind is
                    // then recomputed as remaining minus selected.
                    phoneBookAdapter.notifyDataSetChanged();
                    tvRemind.setText("\u5df2\u9009 " + selectPhoneSet.size()
                            + " \u4eba\uff0c\u4eca\u65e5\u8fd8\u53ef\u4ee5\u9080\u8bf7 " + (intTodaySendSmsCount - selectPhoneSet.size()) + " \u4eba");
                }
            }
        });

        refreshView();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    /**
     * Builds one bean per phone data row, so a contact with two numbers appears twice, both times
     * under the same name.
     */
    public List<InviteFriendsPhoneBookBean> getPhone() {
        List<InviteFriendsPhoneBookBean> dataBeans = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        while (cursor.moveToNext()) {
            InviteFriendsPhoneBookBean phoneBookBean = new InviteFriendsPhoneBookBean(cursor.getString(cursor.getColumnIndex(NAME)), cursor.getString(cursor.getColumnIndex(NUM)));
            dataBeans.add(phoneBookBean);
        }
        cursor.close();

        // Sort contacts by the first pinyin letter of their name
        Collator.getInstance(Locale.CHINA);
        // Collections.sort is stable, and only the first letter is compared, so names sharing a
        // letter keep the order the provider returned.
        Collections.sort(dataBeans, new Comparator<InviteFriendsPhoneBookBean>() {

            @Override
            public int compare(InviteFriendsPhoneBookBean lhs, InviteFriendsPhoneBookBean rhs) {
                return PinyinUtils.getOneSpell(lhs.getName()).compareTo(PinyinUtils.getOneSpell(rhs.getName()));
            }
        });

        return dataBeans;
    }

    /**
     * Groups contacts by first letter in insertion order and then emits the groups in sorted key
     * order. It queries each contact's phone rows separately by CONTACT_ID. Example: keys Z then A
     * are collected, but A's group is emitted before Z's.
     */
    public List<InviteFriendsPhoneBookBean> getPhone2() {
        List<InviteFriendsPhoneBookBean> list = new ArrayList<>();
        Map<String, List<InviteFriendsPhoneBookBean>> map = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                "display_name COLLATE LOCALIZED");
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            Cursor phoneCursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                    null,
                    null);
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // A contact with no phone rows adds nothing; each of its numbers becomes its own bean
            // under the contact's name.
            if (phoneCursor.moveToFirst()) {
                do {
                    String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    InviteFriendsPhoneBookBean bean = new InviteFriendsPhoneBookBean(name, phone);
                    if (map.containsKey(PinyinUtils.getOneSpell(bean.getName()))) {
                        List<InviteFriendsPhoneBookBean> elems = map.get(PinyinUtils.getOneSpell(bean.getName()));
                        elems.add(bean);
                    } else {
                        List<InviteFriendsPhoneBookBean> elems = new ArrayList<>();
                        elems.add(bean);
                        map.put(PinyinUtils.getOneSpell(bean.getName()), elems);
                    }

                } while (phoneCursor.moveToNext());
            }
        }
        Set<String> keys = map.keySet();
        List<String> listKeys = new ArrayList<>(keys);
        // Sorting only the keys orders the groups by letter; within a group the beans stay in the
        // display-name order of the outer query.
        Collections.sort(listKeys);
        for (String key : listKeys) {
            list.addAll(map.get(key));
        }
        return list;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_invite_friends_phone_book;
    }

    /**
     * Binds the bean list to rows. mData is the adapter's own list, which setNewData replaces in
     * initUI and initData.
     */
    public class PhoneBookAdapter extends BaseQuickAdapter<InviteFriendsPhoneBookBean, BaseViewHolder> {

        public PhoneBookAdapter() {
            super(R.layout.item_select_phone_book);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteFriendsPhoneBookBean item) {
            int position = helper.getAdapterPosition();
            // A letter header shows only on a group's first row. Position 0 always gets one, and
            // any other row shows one only if the previous row's letter differs.
            if (position != 0 && PinyinUtils.getOneSpell(mData.get(position - 1).getName()).equals(PinyinUtils.getOneSpell(item.getName()))) {
                helper.setGone(R.id.tvIndex, false);
            } else {
                helper.setVisible(R.id.tvIndex, true);
                helper.setText(R.id.tvIndex, PinyinUtils.getOneSpell(item.getName()));
            }
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvPhoneNum, item.getTelPhone());
            // A tap on the row forwards to the checkbox, which toggles it and reaches the same
            // child-click listener as a direct tap on the box.
            helper.getView(R.id.llyout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.getView(R.id.checkBox).performClick();
                }
            });
            helper.addOnClickListener(R.id.checkBox);
            // Rows are recycled, so the check state is always restored from the bean rather than
            // left from the previous item.
            helper.setChecked(R.id.checkBox, item.isSelect);
        }
    }

    /**
     * Inner non-static class, so each instance is tied to a fragment instance. isSelect mirrors
     * whether the row's checkbox is drawn checked.
     */
    public class InviteFriendsPhoneBookBean {
        private String name;
        private String telPhone;
        private boolean isSelect;

        public InviteFriendsPhoneBookBean() {
            super();
        }

        public InviteFriendsPhoneBookBean(String name, String telPhone) {
            super();
            this.name = name;
            this.telPhone = telPhone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guard for the case where initUI never ran and the presenter was never created.
        if (webviewPresenter != null) {
            webviewPresenter.unsubscribe();
        }
    }

    /**
     * Queries how many invitation messages were already sent today and updates the remaining count.
     */
    private void checkSmsCountForUser() {

        // The server's "count" is the number of invitations already sent today. The remaining
        // count is the quota minus that, and the reminder text is refreshed with the current
        // selection. A failed response shows the server's message instead.
        webviewPresenter.checkSmsCountForUser(new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> jsonObjectResponseData) {
                if (jsonObjectResponseData.isSuccess()) {
                    JsonObject data = jsonObjectResponseData.getData();
                    int countQuota = data.get("count").getAsInt();
                    intTodaySendSmsCount = intTodaySendSmsCountQuota - countQuota;
                    tvRemind.setText("\u5df2\u9009 " + selectPhoneSet.size()
                            + " \u4eba\uff0c\u4eca\u65e5\u8fd8\u53ef\u4ee5\u9080\u8bf7 " + (intTodaySendSmsCount - selectPhoneSet.size()) + " \u4eba");
                } else {
                    ToastMaster.toast(jsonObjectResponseData.getMsg());
                }
            }
        });

    }

    /**
     * Sends the activity share link by SMS to the given comma-separated phone numbers.
     */
    private void sendMessageForActivityShare(String strActivityUrl, String smsPhoneArr) {

        // On success, the selection is cleared and the count reset to the full quota before the
        // refresh click rebuilds the list. The server is then queried again, so the reminder ends
        // at the real remaining number.
        webviewPresenter.sendMessageForActivityShare(strActivityUrl, smsPhoneArr, new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                if (data.isSuccess()) {
                    ToastMaster.toastTop("\u77ed\u4fe1\u9080\u8bf7\u5df2\u53d1\u9001", true);
                    selectPhoneSet.clear();
                    intTodaySendSmsCount = intTodaySendSmsCountQuota;
                    btnReflesh.performClick();
                    checkSmsCountForUser();
                } else {
                    ToastMaster.toast(data.getMsg());
                }
            }
        });
    }

    /**
     * Shows either the list with its menu or the empty-result layout, switching on the adapter's
     * data being null or empty.
     */
    private void refreshView() {
        if (phoneBookAdapter.getData() == null || phoneBookAdapter.getData().size() == 0) {
            rlPhonebook.setVisibility(View.GONE);
            llMenu.setVisibility(View.GONE);
            llNoResult.setVisibility(View.VISIBLE);
        } else {
            rlPhonebook.setVisibility(View.VISIBLE);
            llMenu.setVisibility(View.VISIBLE);
            llNoResult.setVisibility(View.GONE);
        }
    }
}
