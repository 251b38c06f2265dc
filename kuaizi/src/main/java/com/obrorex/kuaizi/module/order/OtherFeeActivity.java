/*
 * Edits four optional extra fees (bridge, oil, parking and other) and returns them to the caller.
 * initView reads the starting values from the launching intent, shows zero as a blank field,
 * strips dots that begin or end an entry, and wires the submit button. On submit, each field is
 * parsed back to a double, with blank meaning 0. The four values go back under the same extra keys
 * with RESULT_OK, and then the screen closes.
 */
package com.obrorex.kuaizi.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.flyco.roundview.RoundTextView;

public class OtherFeeActivity extends ToolbarActivity {

    @BindView(R.id.et_bridge_fee)
    EditText etBridge;
    @BindView(R.id.et_oil_fee)
    EditText etOil;
    @BindView(R.id.et_park_fee)
    EditText etPark;
    @BindView(R.id.et_extra_fee)
    EditText etExtra;
    @BindView(R.id.btn_submit)
    RoundTextView btnSubmit;

    /**
     * Hold the starting values until submit, when they are overwritten with what was entered.
     */
    private double bridgeFee;
    private double oilFee;
    private double parkFee;
    private double extraFee;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra reads as 0. A zero double prints as "0.0", which matches the check and
        // leaves the field blank. Any other value is shown as its Double string; for example, 12.5
        // shows as "12.5".
        bridgeFee=getIntent().getDoubleExtra("bridgeFee",0);
        if ((bridgeFee+"").equals("0")||(bridgeFee+"").equals("0.0") ||(bridgeFee+"").equals("0.00") ){
            etBridge.setText("");
        }else{
            etBridge.setText(String.valueOf(bridgeFee));
        }
        oilFee=getIntent().getDoubleExtra("oilFee",0);
        if ((oilFee+"").equals("0")||(oilFee+"").equals("0.0") || (oilFee+"").equals("0.00")){
            etOil.setText("");
        }else{
            etOil.setText(String.valueOf(oilFee));
        }
        parkFee=getIntent().getDoubleExtra("parkFee",0);
        if ((parkFee+"").equals("0")||(parkFee+"").equals("0.0") || (parkFee+"").equals("0.00") ){
            etPark.setText("");
        }else{
            etPark.setText(String.valueOf(parkFee));
        }
        extraFee=getIntent().getDoubleExtra("extraFee",0);
        if ((extraFee+"").equals("0")||(extraFee+"").equals("0.0")||(extraFee+"").equals("0.00") ){
            etExtra.setText("");
        }else{
            etExtra.setText(String.valueOf(extraFee));
        }
        // The watcher removes every dot from the field when its text begins or ends with one, so
        // ".5" becomes "5" and "3.5." becomes "35". setText fires the watcher again, and that
        // second pass stops because the new text has no dot at either end.
        etBridge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    etBridge.setText(etBridge.getText().toString().replace(".", ""));
                }
                if (s.toString().endsWith(".")) {
                    etBridge.setText(etBridge.getText().toString().replace(".", ""));
                }

            }
        });
        // The oil, parking and extra fields get the same dot rule as the bridge field.
        etOil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    etOil.setText(etOil.getText().toString().replace(".", ""));
                }
                if (s.toString().endsWith(".")) {
                    etOil.setText(etOil.getText().toString().replace(".", ""));
                }
            }
        });
        etPark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    etPark.setText(etPark.getText().toString().replace(".", ""));
                }
                if (s.toString().endsWith(".")) {
                    etPark.setText(etPark.getText().toString().replace(".", ""));
                }
            }
        });
        etExtra.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    etExtra.setText(etExtra.getText().toString().replace(".", ""));
                }
                if (s.toString().endsWith(".")) {
                    etExtra.setText(etExtra.getText().toString().replace(".", ""));
                }
            }
        });

        btnSubmit.setOnClickListener(view -> {
            // Blank text counts as 0. Other text goes through Double.parseDouble, which throws
            // NumberFormatException on text that is not a number. getText().toString() does not
            // return null, so the emptiness test decides the branch.
            if (etBridge.getText().toString()!=null && !TextUtils.isEmpty(etBridge.getText().toString())){
                bridgeFee=Double.parseDouble(etBridge.getText().toString());
            }else {
                bridgeFee=0;
            }

            if (etOil.getText().toString()!=null && !TextUtils.isEmpty(etOil.getText().toString())){
                oilFee=Double.parseDouble(etOil.getText().toString());
            }else {
                oilFee=0;
            }

            if (etPark.getText().toString()!=null && !TextUtils.isEmpty(etPark.getText().toString())){
                parkFee=Double.parseDouble(etPark.getText().toString());
            }else {
                parkFee=0;
            }


            if (etExtra.getText().toString()!=null && !TextUtils.isEmpty(etExtra.getText().toString())){
                extraFee=Double.parseDouble(etExtra.getText().toString());
            }else {
                extraFee=0;
            }
            // These are the same keys initView reads, so a caller can pass the values in and read
            // them back under one set of names.
            Intent intent=new Intent();
            intent.putExtra("bridgeFee",bridgeFee);
            intent.putExtra("oilFee",oilFee);
            intent.putExtra("parkFee",parkFee);
            intent.putExtra("extraFee",extraFee);
            // The result is set before finish so that it is delivered to the caller.
            setResult(RESULT_OK,intent);
            finish();
        });

    }


    @Override
    public String getCenterTitle() {
        return "其他费用";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_other_fee;
    }
}
