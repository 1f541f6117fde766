package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiInputKeyboardView extends ConstraintLayout {

    private Context context;
    private String sendText = "发表";
    private String textHint = "";
    private String mText = "";
    private boolean isKeyboardOpen;
    private EditText etReply;
    private OnSendListener onSendListener;

    public EmojiInputKeyboardView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmojiInputKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getAttrValue(attrs);
        init();
    }

    public EmojiInputKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        getAttrValue(attrs);
        init();
    }

    private void getAttrValue(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiInputKeyboardView);
        String attrSendText = a.getString(1);
        //未配置时保留默认的发送文字
        if (attrSendText != null) {
            sendText = attrSendText;
        }
        textHint = a.getString(2);
        mText = a.getString(0);
        a.recycle();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_emoji_input_keyboard, null);
        etReply = view.findViewById(R.id.etReply);
        etReply.setHint(textHint);
        etReply.setText(mText);
        TextView tvSend = view.findViewById(R.id.tvSend);
        tvSend.setText(sendText);
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSend.setTextColor(ContextCompat.getColor(context,
                        s.length() > 0 ? R.color.color_4f5fff : R.color.color_999999));
            }
        });
        tvSend.setOnClickListener(v -> {
            if (onSendListener != null && etReply.length() > 0) {
                onSendListener.onSend(etReply.getText().toString());
                etReply.setText("");
            }
        });
        ImageButton ibEmoji = view.findViewById(R.id.btnToEmoji);
        ibEmoji.setOnClickListener(v -> {
            if (!isKeyboardOpen) {
                view.findViewById(R.id.groupKeyboard).setVisibility(VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_emoji_keybord);
                ibEmoji.setImageBitmap(bitmap);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etReply.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                view.findViewById(R.id.groupKeyboard).setVisibility(GONE);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_emoji);
                ibEmoji.setImageBitmap(bitmap);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            isKeyboardOpen = !isKeyboardOpen;
        });

        IndicatorView indicatorRadioGroup = view.findViewById(R.id.rgIndicator);
        ViewPager vpEmoji = view.findViewById(R.id.vpEmoji);
        vpEmoji.setOffscreenPageLimit(4); //缓存所有表情页，避免滑动时重新加载页面
        final EmojiListAdapter emojiListAdapter = new EmojiListAdapter();
        vpEmoji.setAdapter(emojiListAdapter);
        indicatorRadioGroup.setViewPager(vpEmoji);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.leftToLeft = LayoutParams.PARENT_ID;
        params.rightToRight = LayoutParams.PARENT_ID;
        view.setLayoutParams(params);
        this.addView(view);
    }


    /**
     * 收起表情键盘
     */
    public EmojiInputKeyboardView hideKeyboard() {
        if (isKeyboardOpen) {
            findViewById(R.id.groupKeyboard).setVisibility(GONE);
            ImageButton ibEmoji = findViewById(R.id.btnToEmoji);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_emoji);
            ibEmoji.setImageBitmap(bitmap);
            isKeyboardOpen = false;
        }
        return this;
    }

    /**
     * 设置发送按钮文字
     */
    public EmojiInputKeyboardView setSendText(String sendText) {
        TextView tvSend = findViewById(R.id.tvSend);
        tvSend.setText(sendText);
        return this;
    }

    @Override
    public void setFocusable(boolean flag) {
        etReply.setFocusable(flag);
    }

    @Override
    public void setFocusableInTouchMode(boolean flag) {
        etReply.setFocusableInTouchMode(flag);
    }

    public boolean requestFocu() {
        return etReply.requestFocus();
    }

    @Override
    public View findFocus() {
        return etReply.findFocus();
    }


    /**
     * 设置提示文字
     */
    public EmojiInputKeyboardView setHint(String hint) {
        etReply.setHint(hint);
        return this;
    }

    public boolean isKeyboardOpening() {
        return isKeyboardOpen;
    }

    public String getText() {
        return etReply.getText().toString();
    }

    public EmojiInputKeyboardView setText(String text) {
        etReply.setText(text);
        return this;
    }


    public EmojiInputKeyboardView setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
        return this;
    }

    private String getEmojiString(int unicode) {
        switch (unicode) {
            case -1:
                return "";
            case -2:
                return "\uD83C\uDFC3\u200D\u2640\uFE0F";
            default:
                return new String(Character.toChars(unicode));
        }
    }

    private class EmojiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        EmojiAdapter() {
            super(R.layout.item_emoji_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer unicode) {
            ImageView ivEmojiDel = helper.getView(R.id.ivEmoji);
            TextView tvEmoji = helper.getView(R.id.tvEmoji);
            /*
             * 每页 21 格：20 个表情 + 最后 1 个删除键
             */
            if (helper.getAdapterPosition() < mData.size() - 1) {
                tvEmoji.setText(getEmojiString(unicode));
                tvEmoji.setOnClickListener(v -> outerView().etReply.getText().insert(outerView().etReply.getSelectionEnd(), tvEmoji.getText()));
                ivEmojiDel.setVisibility(View.GONE);
            } else {
                ivEmojiDel.setVisibility(View.VISIBLE);
                tvEmoji.setText("");
                ivEmojiDel.setOnClickListener(v -> {
                    //删除逻辑
                    Editable editableText = outerView().etReply.getText();
                    int unicodeLength = 2;
                    int selStart = outerView().etReply.getSelectionStart();
                    int selEnd = outerView().etReply.getSelectionEnd();
                    //选中文字时只删除选中部分
                    if (selStart != selEnd) {
                        editableText.delete(Math.min(selStart, selEnd), Math.max(selStart, selEnd));
                        return;
                    }
                    //光标前没有字符时无可删除
                    if (outerView().etReply.getSelectionStart() <= 0) {
                        return;
                    }
                    //组合表情整体删除
                    String combinedEmoji = getEmojiString(-2);
                    if (selStart >= combinedEmoji.length()
                            && editableText.subSequence(selStart - combinedEmoji.length(), selStart).toString().equals(combinedEmoji)) {
                        editableText.delete(selStart - combinedEmoji.length(), selStart);
                        return;
                    }
                    if (outerView().etReply.getSelectionStart() >= unicodeLength) {
                        CharSequence subSequence = editableText.subSequence(outerView().etReply.getSelectionStart() - unicodeLength, outerView().etReply.getSelectionEnd());
                        if (subSequence.toString().matches("[^\\u0000-\\uFFFF]")) {
                            editableText.delete(outerView().etReply
                                    .getSelectionStart() - unicodeLength, outerView().etReply.getSelectionEnd());
                        } else {
                            editableText.delete(outerView().etReply
                                    .getSelectionStart() - 1, outerView().etReply.getSelectionEnd());
                        }
                        return;
                    }
                    editableText.delete(outerView().etReply.getSelectionStart() - 1,
                            outerView().etReply.getSelectionEnd());
                });
            }
        }

        @Override
        public int getItemCount() {
            //20 个表情 + 1 个删除键
            return 21;
        }

        private EmojiInputKeyboardView outerView() {
            return EmojiInputKeyboardView.this;
        }
    }

    private class EmojiListAdapter extends PagerAdapter {

        private static final int PAGE_SIZE = 20;
        private final Integer[] EMOJI_UNICODE = new Integer[]{
                0x1F600, 0x1F602, 0x1F601, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60E, 0x1F60D, 0x1F618,
                0x263A, 0x1F917, 0x1F914, 0x1F610, 0x1F644, 0x1F60F, 0x1F625, 0x1F62A, 0x1F634, 0x1F60C,
                0x1F61B, 0x1F61C, 0x1F612, 0x1F614, 0x1F615, 0x1F643, 0x1F632, 0x1F624, 0x1F62D, 0x1F628,
                0x1F62C, 0x1F630, 0x1F631, 0x1F633, 0x1F635, 0x1F621, 0x1F637, 0x1F620, 0x1F927, 0x1F607,
                0x1F913, 0x1F480, 0x1F4A9, 0x1F463, 0x1F4AA, 0x1F498, 0x1F496, 0x1F497, 0x1F494, 0x1F495,
                0x270C, 0x1F44C, 0x1F44D, 0x1F44E, 0x270A, 0x1F44A, 0x1F44F, 0x1F64F, 0x1F91D, 0x1F6B6,
                //-2 为组合表情（女性跑步），见 getEmojiString
                0x1F3C3, -2, 0x1F483, 0x1F349, 0x1F37B, 0x2615, 0x1F4A3, 0x1F6CD, 0x1F388, 0x1F389,
                0x1F381, 0x1F4B0, 0x1F4B3, 0x1F52B, 0x1F48A, 0x1F4A4, 0x1F004, 0x1F51D, 0x1F4AF, 0x1F197
        };

        @Override
        public int getCount() {
            return EMOJI_UNICODE.length % PAGE_SIZE == 0 ? EMOJI_UNICODE.length / PAGE_SIZE :
                    EMOJI_UNICODE.length / PAGE_SIZE + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView rv = new RecyclerView(context);
            rv.setLayoutManager(new GridLayoutManager(context, 7));
            //subList含头不含尾部
            int fromIndex = position * PAGE_SIZE;
            int toIndex = fromIndex + PAGE_SIZE;
            EmojiAdapter emojiAdapter = new EmojiAdapter();
            //Arrays.asList 返回的列表不支持 add，需转为 ArrayList 才能追加占位项
            List<Integer> emojis = new ArrayList<>(Arrays.asList(EMOJI_UNICODE).subList(fromIndex, toIndex));
            //补足占位项
            for (int i = 0; i < emojiAdapter.getItemCount() - emojis.size(); i++) {
                //unicode -1 返回 ""
                emojis.add(-1);
            }
            emojiAdapter.setNewData(emojis);
            rv.setAdapter(emojiAdapter);
            container.addView(rv);
            return rv;
        }

    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
