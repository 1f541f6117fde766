/*
 * Mortgage calculator screen. calculate reads the amount, years and yearly rate from three fields
 * and rejects unparseable or out-of-range input with one toast. It converts the input to yuan,
 * months and a monthly rate, then writes either the equal-principal or the equal-instalment
 * figures into tvResult.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Locale;

/**
 * 房贷计算器: from the loan amount (万元), the term (years) and the yearly rate (%) it works out the
 * repayment by equal instalments (等额本息) or by equal principal (等额本金).
 */
public class Activity_Main extends AppCompatActivity {
    private EditText etLoanAmount;
    private EditText etLoanYears;
    private EditText etLoanRate;
    private RadioGroup rgRepayType;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_calculator);
        setTitle("房贷计算器");
        etLoanAmount = findViewById(R.id.etLoanAmount);
        etLoanYears = findViewById(R.id.etLoanYears);
        etLoanRate = findViewById(R.id.etLoanRate);
        rgRepayType = findViewById(R.id.rgRepayType);
        tvResult = findViewById(R.id.tvResult);
        findViewById(R.id.btnCalculate).setOnClickListener(v -> calculate());
    }

    private void calculate() {
        double amount;
        int years;
        double rate;
        try {
            amount = Double.parseDouble(etLoanAmount.getText().toString().trim());
            years = Integer.parseInt(etLoanYears.getText().toString().trim());
            rate = Double.parseDouble(etLoanRate.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastMaster.toast("请输入贷款总额、年限和利率");
            return;
        }
        // A rate of 0 is accepted; the equal-instalment branch handles it separately.
        if (amount <= 0 || years <= 0 || rate < 0) {
            ToastMaster.toast("请输入贷款总额、年限和利率");
            return;
        }
        // amount is in 万元, so 100 becomes 1,000,000 yuan; 30 years becomes 360 months, and a rate
        // of 4.9 (%) becomes a monthly rate of about 0.0040833.
        double principal = amount * 10000;
        int months = years * 12;
        double monthRate = rate / 100 / 12;
        // Any other checked id, or none checked (-1), falls through to equal instalments.
        if (rgRepayType.getCheckedRadioButtonId() == R.id.rbEqualPrincipal) {
            double base = principal / months;
            // The first month repays base plus a full month's interest, and each later payment
            // falls by base × monthRate; for 1,000,000 over 360 months at 4.9% that gives a base
            // of 2777.78, a first payment of 6861.11 and a monthly decrease of 11.34.
            double first = base + principal * monthRate;
            double decrease = base * monthRate;
            // Total interest is an arithmetic series, here 1,000,000 × 0.0040833 × 361 / 2 ≈
            // 737,041.67.
            double interest = principal * monthRate * (months + 1) / 2;
            // Locale.CHINA keeps '.' as the decimal separator in the %.2f output whatever the
            // device locale.
            tvResult.setText(String.format(Locale.CHINA,
                    "首月月供：%.2f元\n每月递减：%.2f元\n支付利息：%.2f元\n还款总额：%.2f元\n贷款月数：%d",
                    first, decrease, interest, principal + interest, months));
        } else {
            double monthly;
            // At a zero rate factor is 1 and the formula below would be 0/0, giving NaN, so the
            // principal is simply split evenly: 12,000 over 12 months is 1000 a month.
            if (monthRate == 0) {
                monthly = principal / months;
            } else {
                double factor = Math.pow(1 + monthRate, months);
                // Annuity formula P·r·(1+r)^n / ((1+r)^n − 1); 1,000,000 at 4.9% over 360 months
                // gives about 5307.27 a month.
                monthly = principal * monthRate * factor / (factor - 1);
            }
            double total = monthly * months;
            tvResult.setText(String.format(Locale.CHINA,
                    "每月月供：%.2f元\n支付利息：%.2f元\n还款总额：%.2f元\n贷款月数：%d",
                    monthly, total - principal, total, months));
        }
    }
}
