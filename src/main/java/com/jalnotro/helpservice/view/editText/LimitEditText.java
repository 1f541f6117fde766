/*
 * An EditText whose input can be restricted by stacking filters: a length cap, a decimal-places
 * pattern, a numeric range, digits with an optional minus, or a mobile-number shape. Each setter
 * appends one filter to a shared list and then reapplies the whole list, so filters build up in
 * call order, and calling a setter twice installs two copies. Each custom filter builds the text
 * as it would read after the edit. It then returns the typed source to accept it, or an empty
 * string to drop it.
 */
package com.jalnotro.helpservice.view.editText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitEditText extends AppCompatEditText {
    /**
     * Holds every filter added through the setters and is passed whole to each setFilters call;
     * that call replaces whatever filters the view held before, including any set from layout
     * attributes.
     */
    private List<InputFilter> inputFilters;

    public LimitEditText(Context context) {
        super(context);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the list exists before any setter adds to it.
     */
    private void init() {
        inputFilters = new ArrayList<>();
    }

    /**
     * The platform LengthFilter trims typed text to fit the cap rather than refusing it outright.
     */
    public void setMaxLengthFilter(int maxLength) {
        inputFilters.add(new InputFilter.LengthFilter(maxLength));
        setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }

    /**
     * Passes 0 as the sign flag, so this pattern never accepts a minus sign.
     */
    public void setDecimalFilter(int decimal) {
        inputFilters.add(new LimitEditText.SignedDecimalFilter(0, decimal));
        setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }

    /**
     * Arguments arrive as max then min but go to the constructor as min then max; the constructor
     * stores them under its own names, so each bound lands in the right field.
     */
    public void setMaxmumFilter(double maxNum, double minNum, int decimal) {
        inputFilters.add(new LimitEditText.MaxmumFilter(minNum, maxNum, decimal));
        setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }

    public void setIntergerFilter(int signed) {
        inputFilters.add(new LimitEditText.SignedIntegerFilter(signed));
        setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }

    public void setTelFilter(){
        inputFilters.add(new TelephoneNumberInputFilter());
        setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }

    /**
     * 限制手机
     */
    private static class TelephoneNumberInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   android.text.Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit by replacing dstart..dend with source.
            StringBuilder sb = new StringBuilder(dest);
            sb.delete(dstart, dend);
            sb.insert(dstart, source);
            int length = sb.length();

            // A single character is kept only if it is the leading 1 of a mobile number.
            if (length == 1) {
                if (sb.charAt(0) == '1')
                    return source;
                else
                    return "";
            } else if (length > 0 && length <= 11) {
                // Lengths 2 to 11 must read 1, then a digit from 3 to 9, then only digits; "13"
                // builds ^1[3-9]\d{0}$ and passes, while "12" fails. A result longer than 11 is
                // refused in the last branch. An empty result also lands there, and its empty
                // return equals the empty source of a deletion.
                String regex = "^1[3-9]\\d{" + (length - 2) + "}$";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(sb.toString());

                /* 满 足*/
                if (m.matches()) {
                    return source;
                }

                /* 不满足 */
                else {
                    return "";
                }
            } else
                return "";
        }
    }

    /**
     * 限制有效数字的输入
     */
    private static final class SignedIntegerFilter implements InputFilter {
        private final Pattern pattern;

        /**
         * A negative flag allows one leading minus; otherwise only digits are allowed. The pattern
         * also matches an empty string, so clearing the field passes.
         */
        SignedIntegerFilter(int signed) {
            StringBuilder regexBuilder = new StringBuilder();
            regexBuilder.append("^");
            if (signed < 0) {
                regexBuilder.append("-?");
            }
            regexBuilder.append("[0-9]*$");
            pattern = Pattern.compile(regexBuilder.toString());
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   android.text.Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder(dest);
            sb.insert(dstart, source);
            // On a mismatch, returning an empty string drops the typed characters and leaves the
            // field as it was.
            Matcher matcher = pattern.matcher(sb.toString());
            if (!matcher.matches()) {
                return "";
            }
            return source;
        }
    }

    /**
     * 限制小数点位数的输入
     */
    private static final class SignedDecimalFilter implements InputFilter {
        private final Pattern pattern;

        /**
         * For decimal 2 the pattern is ^[0-9]*\.?[0-9]{0,2}$, so "12.34" passes and "12.345"
         * fails; a decimal of 0 or less leaves the fraction length unlimited. A minus is allowed
         * only when signed is negative.
         */
        SignedDecimalFilter(int signed, int decimal) {
            StringBuilder regexBuilder = new StringBuilder();
            regexBuilder.append("^");
            if (signed < 0) {
                regexBuilder.append("-?");
            }
            regexBuilder.append("[0-9]*\\.?[0-9]");
            if (decimal > 0) {
                regexBuilder.append("{0," + decimal + "}$");
            } else {
                regexBuilder.append("*");
            }
            pattern = Pattern.compile(regexBuilder.toString());
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   android.text.Spanned dest, int dstart, int dend) {

            /* 限制小数点，开头"."拦截 */
            if (source.equals(".")) {
                // A dot can neither start the text nor follow a non-digit, so ".5" and "-." cannot
                // be typed.
                if (dstart == 0)
                    return "";

                char a = dest.charAt(dstart - 1);
                if (a < '0' || a > '9')
                    return "";
            }


            /* 已有小数点时，开头插入"0"拦截 */
            if (source.equals("0")) {
                // When a dot is already present, a 0 typed at position 0 is refused, which blocks
                // results such as "01.5".
                if (dest.toString().contains(".")) {
                    if (dstart == 0)
                        return "";
                }
            }


            /* 限制"00"开头拦截 */
            StringBuilder sb = new StringBuilder(dest);
            int length = sb.length();
            // While the text starts with 0 and has no dot, any further 0 is refused wherever it is
            // typed, so "0" cannot become "00".
            if (source.equals("0") && length > 0) {
                if (dest.charAt(0) == '0' && (!dest.toString().contains("."))) {
                    return "";
                }
            }

            // Only after those early checks is the real result built, with dstart..dend replaced
            // by source, and then matched against the pattern.
            sb.delete(dstart, dend);
            sb.insert(dstart, source);
            Matcher matcher = pattern.matcher(sb.toString());
            if (!matcher.matches()) {
                return "";
            }
            return source;
        }
    }

    /**
     * 限制输入范围
     */
    private static final class MaxmumFilter implements InputFilter {
        private final Pattern pattern;
        /* 最大值 */
        private final double maxNum;
         /*最小值*/
        private final double minNum;
        /**
         * The pattern follows the same rule as the decimal filter, except that the minus is
         * allowed whenever the minimum is negative.
         */
        MaxmumFilter(double minNum, double maxNum, int deindex) {
            StringBuilder regexBuilder = new StringBuilder();
            regexBuilder.append("^");
            if (minNum < 0) {
                regexBuilder.append("-?");
            }
            regexBuilder.append("[0-9]*\\.?[0-9]");
            if (deindex > 0) {
                regexBuilder.append("{0," + deindex + "}$");
            } else {
                regexBuilder.append("*");
            }
            pattern = Pattern.compile(regexBuilder.toString());
            this.maxNum = maxNum;
            this.minNum = minNum;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   android.text.Spanned dest, int dstart, int dend) {

            /* 限制小数点，开头"."拦截 */
            if (source.equals(".")) {
                if (dstart == 0)
                    return "";

                char a = dest.charAt(dstart - 1);
                if (a < '0' || a > '9')
                    return "";
            }


            /* 已有小数点时，开头插入"0"拦截 */
            if (source.equals("0")) {
                if (dest.toString().contains(".")) {
                    if (dstart == 0)
                        return "";
                }
            }


            /* 限制"00"开头拦截 */
            StringBuilder sb = new StringBuilder(dest);
            int length = sb.length();
            if (source.equals("0") && length > 0) {
                if (dest.charAt(0) == '0' && (!dest.toString().contains("."))) {
                    return "";
                }
            }

            Log.e("delete前", sb.toString());
            sb.delete(dstart, dend);
            Log.e("delete后", sb.toString());
            sb.insert(dstart, source);
            Log.e("delete后后",sb.toString());
            Matcher matcher = pattern.matcher(sb.toString());
            if (!matcher.matches()) {
                return "";
            }
            // An empty result skips both bounds and is accepted, so the field can always be
            // cleared.
            if (TextUtils.isEmpty(sb)) {
            } else if ("-".equals(sb.toString())) {
                /* 仅输入负号时还不是数字，允许继续输入 */
                return source;
            } else if (".".equals(sb.toString()) || "-.".equals(sb.toString())) {
                /* 只剩小数点时不是金额，保留被删的数字 */
                return dest.subSequence(dstart, dend);
            } else {

                // The minimum is checked only when the text has as many characters as
                // String.valueOf(minNum). With minNum 1.0 that string is "1.0", so "0.5" (three
                // characters) is refused, while shorter entries such as "0" skip this check.
                if(sb.toString().length()==String.valueOf(minNum).length()){
                    if(Double.parseDouble(sb.toString())<minNum){
                        return "";
                    }
                }
                double num = Double.parseDouble(sb.toString());
                Log.e("测试输入框","num:"+num+";;"+String.valueOf(num).length()+";;minNum;"+minNum+":::"+String.valueOf(minNum).length());
                // With maxNum 100, adding a fourth digit to "100" gives 1000, and that digit is
                // dropped. A trailing dot, as in "12.", parses as 12.0 before this comparison.
                if (num > maxNum) {
                    return "";
                }
            }
            return source;
        }
    }
}
