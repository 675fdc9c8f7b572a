/*
 * Displays a single image whose address arrives as the "img" intent extra, loading it with Glide
 * into the bound image view. The toolbar's back icon finishes the screen. The remaining
 * BaseActivity hooks are left empty, and views are bound in onCreate.
 */
package com.zx.amall.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.view.GuToolBar;

public class BankImgActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar guToolBar;
    @Bind(R.id.iv_bank_img)
    ImageView ivBankImg;

    @Override
    protected int bindLayout() {
        return R.layout.activty_bank_img;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        guToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle,
        // so the load stops when the screen is destroyed.
        String img = getIntent().getStringExtra("img");
        Glide.with(this)
                .load(img)
                .into(ivBankImg);

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
