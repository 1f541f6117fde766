package com.jalnotro.helpservice.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IndicatorView;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论发送框
 */

public class SendCommentDialog extends BaseSheetDialog<SendCommentDialog> {

    public interface OnItemListener {
        void onSendClickListener(String sendText);
        void onIconClickListener();
    }

    //更多表情
    private final Integer[] EMOJI_MORE =
            new Integer[]{
                    0x1F600,//😀
                    0x1F602,//😂
                    0x1F601,//😁
                    0x1F605,///😅
                    0x1F606,//😆
                    0x1F609,//😉
                    0x1F60A,//😊
            };

    // 注册切换按钮
    public ImageButton btnToEmoji;
    private EditText evContent;
    private RecyclerView rvMoreEmoji;
    private SendCommentDialog.OnItemListener onItemListener;
    private boolean isKeyboardOpen;

    public void setOnItemListener(SendCommentDialog.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_send_comment;
    }

    @Override
    public void initViews(View view) {

        setIsBehavior(false);
        // 解决键盘遮挡事件
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        evContent = (EditText) view.findViewById(R.id.evContent);
        rvMoreEmoji =  view.findViewById(R.id.rvMoreEmoji);

        rvMoreEmoji.setLayoutManager(new GridLayoutManager(getContext(), 7));
        MorenEmojiAdapter emojiAdapter = new MorenEmojiAdapter();
        emojiAdapter.setNewData(new ArrayList<>(Arrays.asList(EMOJI_MORE)));
        rvMoreEmoji.setAdapter(emojiAdapter);
        evContent.setHint(hineText);
        TextView tvSend = (TextView) view.findViewById(R.id.tvSend);
        tvSend.setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onSendClickListener(evContent.getText().toString());
            }
        });
        evContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && !"".equals(charSequence.toString().trim())) {
                    tvSend.setVisibility(View.VISIBLE);
                } else {
                    tvSend.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (text != null) {
            evContent.setText(text);
        }
        ((InputMethodManager) evContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(evContent,
                InputMethodManager.SHOW_IMPLICIT);

        // 注册切换按钮
        btnToEmoji = view.findViewById(R.id.btnToEmoji);
        btnToEmoji.setOnClickListener(v -> {
            if (!isKeyboardOpen) {
                view.findViewById(R.id.groupKeyboard).setVisibility(View.VISIBLE);
                btnToEmoji.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_emoji_keybord));

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(evContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                view.findViewById(R.id.groupKeyboard).setVisibility(View.GONE);
                btnToEmoji.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_emoji));
                // 切换软键盘的显示与隐藏
                ((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            isKeyboardOpen = !isKeyboardOpen;
        });

        // EMOJI表情开始
        IndicatorView indicatorView = view.findViewById(R.id.rgIndicator);
        ViewPager vpEmoji = view.findViewById(R.id.vpEmoji);
        vpEmoji.setOffscreenPageLimit(4);
        EmojiListAdapter adapter = new EmojiListAdapter();
        vpEmoji.setAdapter(adapter);
        indicatorView.setViewPager(vpEmoji);
        // EMOJI表情结束

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 全屏
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        view.setLayoutParams(layoutParams); // 使设置生效

        if (isShowEmoji) {
            // 显示表情面板
            view.findViewById(R.id.groupKeyboard).setVisibility(View.VISIBLE);
            btnToEmoji.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_emoji_keybord));
            btnToEmoji.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(evContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 300);
            isKeyboardOpen = true;
            isShowEmoji = false;
        }


    }

    private String hineText = "";
    public void setHineText(String hineText) {
        this.hineText = hineText;
        if (evContent != null) {
            evContent.setHint(hineText);
        }
    }

    private String text;
    public void setText(String text) {
        this.text = text;
        if (evContent != null) {
            evContent.setText(text);
        }
    }

    private boolean isShowEmoji = false;
    public void showEmoji(boolean isShowEmoji) {
        this.isShowEmoji = isShowEmoji;
    }

    public String getSendText() {
        return evContent.getText().toString();
    }


    public void getSendTextFocus(boolean b) {
        evContent.setFocusable(b);
    }

    public EditText getEtContentView() {
        return evContent;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(evContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(evContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }





    private String getEmojiString(int emojiCode) {
        if (emojiCode == -1) {
            return "";
        } else if (emojiCode == -2) {
            return  "\uD83C\uDFC3\u200D\u2640\uFE0F";
        } else {
            return new String(Character.toChars(emojiCode));
        }
    }

    private class EmojiListAdapter extends PagerAdapter{
        private static final int PAGE_SIZE = 20;
        private final Integer[] EMOJI_UNICODE =
                new Integer[]{
                        0x1F600,//😀
                        0x1F602,//😂
                        0x1F601,//😁
                        0x1F605,//😅
                        0x1F606,//😆
                        0x1F609,//😉
                        0x1F60A,//😊
                        0x1F60E,//😎
                        0x1F60D,//😍
                        0x1F618,//😘
                        0x263A,//☺
                        0x1F917,//🤗
                        0x1F914,//🤔
                        0x1F610,//😐
                        0x1F644,//🙄
                        0x1F60F,//😏
                        0x1F625,//😥
                        0x1F62A,//😪
                        0x1F634,//😴
                        0x1F60C,//😌
                        0x1F61B,//😛
                        0x1F61C,//😜
                        0x1F612,//😒
                        0x1F614,//😔
                        0x1F615,//😕
                        0x1F643,//🙃
                        0x1F632,//😲
                        0x1F624,//😤
                        0x1F62D,//😭
                        0x1F628,//😨
                        0x1F62C,//😬
                        0x1F630,//😰
                        0x1F631,//😱
                        0x1F633,//😳
                        0x1F635,//😵
                        0x1F621,//😡
                        0x1F637,//😷
                        0x1F620,//😠
                        0x1F927,//🤧
                        0x1F607,//😇
                        0x1F913,//🤓
                        0x1F480,//💀
                        0x1F4A9,//💩
                        0x1F463,//👣
                        0x1F4AA,//💪
                        0x1F498,//💘
                        0x1F496,//💖
                        0x1F497,//💗
                        0x1F494,//💔
                        0x1F495,//💕
                        0x270C,//✌
                        0x1F44C,//👌
                        0x1F44D,//👍
                        0x1F44E,//👎
                        0x270A,//✊
                        0x1F44A,//👊
                        0x1F44F,//👏
                        0x1F64F,//🙏
                        0x1F91D,//🤝
                        0x1F6B6,//🚶
                        0x1F3C3,//🏃
                        -2,
                        0x1F483,//💃
                        0x1F349,//🍉
                        0x1F37B,//🍻
                        0x2615,//☕
                        0x1F4A3,//💣
                        0x1F6CD,//🛍
                        0x1F388,//🎈
                        0x1F389,//🎉
                        0x1F381,//🎁
                        0x1F4B0,//💰
                        0x1F4B3,//💳
                        0x1F52B,//🔫
                        0x1F48A,//💊
                        0x1F4A4,//💤
                        0x1F004,//🀄
                        0x1F51D,//🔝
                        0x1F4AF,//💯
                        0x1F197,//🆗
                        };

        @Override
        public int getCount() {
            return EMOJI_UNICODE.length%PAGE_SIZE == 0 ?EMOJI_UNICODE.length / PAGE_SIZE :EMOJI_UNICODE.length / PAGE_SIZE + 1 ;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            Context context = getContext();
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            int start = position*PAGE_SIZE;
            EmojiAdapter emojiAdapter = new EmojiAdapter();
            List<Integer> integers = Arrays.asList(EMOJI_UNICODE).subList(start, start + PAGE_SIZE);
            ArrayList<Integer> list = new ArrayList<>(integers);


            for (int i = 0; i < emojiAdapter.getItemCount() - list.size(); i++) {
                list.add(-1); // 补全表情，处理空白条目
            }

            emojiAdapter.setNewData(list);

            recyclerView.setAdapter(emojiAdapter);
            container.addView(recyclerView);

            return recyclerView;
        }
    }

    private class MorenEmojiAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

        MorenEmojiAdapter()  {
            super(R.layout.item_moren_emoji_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer emojiCode) {
            TextView tvEmoji2 = helper.getView(R.id.tvEmoji);
            tvEmoji2.setText(getEmojiString(emojiCode.intValue()));
            tvEmoji2.setOnClickListener(tv -> {
                TextView view = (TextView) tv;
                int start = evContent.getSelectionEnd();
                evContent.getText().insert(start, view.getText());
            });

        }


        @Override
        public int getItemCount() {
            return 7;
        }
    }

    private class EmojiAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

        EmojiAdapter()  {
            super(R.layout.item_emoji_text);
        }



        @Override
        protected void convert(BaseViewHolder helper, Integer emojiCode) {
            ImageView imageView = helper.getView(R.id.ivEmoji);
            TextView tvEmoji = helper.getView(R.id.tvEmoji);
            if (helper.getAdapterPosition() < mData.size() - 1) {
                tvEmoji.setText(getEmojiString(emojiCode.intValue()));
                tvEmoji.setOnClickListener(tv -> {
                    int start = evContent.getSelectionEnd();
                    evContent.getText().insert(start, tvEmoji.getText());
                });
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                tvEmoji.setText("");
                imageView.setOnClickListener(lv -> {
                    // 判断删除Emoji还是正常字符
                    String emoji = "";
                    Editable editable = evContent.getText();
                    int len = editable.length();
                    int end = evContent.getSelectionStart();
                    int selEnd = evContent.getSelectionEnd();
                    if (selEnd != end) {
                        editable.delete(Math.min(end, selEnd), Math.max(end, selEnd));
                        return;
                    }
                    // 光标在开头时没有可删除的字符
                    if (end <= 0) {
                        return;
                    }
                    String joined = getEmojiString(-2);
                    if (editable.subSequence(0, end).toString().endsWith(joined)) {
                        editable.delete(end - joined.length(), end);
                        return;
                    }
                    if (len >= 2 && end >= 2) {
                        emoji = editable.subSequence(end - 2, evContent.getSelectionEnd()).toString();
                    }
                    if (emoji.matches("[^\\u0000-\\uFFFF]")) {
                        editable.delete(evContent.getSelectionStart() - 2, evContent.getSelectionEnd());
                    } else {
                        editable.delete(evContent.getSelectionStart() - 1, evContent.getSelectionEnd());
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return 21;
        }
    }
}
