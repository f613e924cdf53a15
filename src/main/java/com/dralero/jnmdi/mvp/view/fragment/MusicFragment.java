/*
 * Music screen fragment that gives the base fragment its layout and a PMusicImpl presenter built
 * around this view; the loading hooks and initView are left empty.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.contract.CMusic;
import com.dralero.jnmdi.mvp.presenter.PMusicImpl;

public class MusicFragment extends BaseFragment<PMusicImpl> implements CMusic.IVMusic {

//    初始化fragment
    public static MusicFragment newInstance() {
        MusicFragment fragment = new MusicFragment();
        Bundle args = new Bundle();
        // An empty bundle is still attached, so getArguments() returns a bundle rather than null
        // for this fragment.
        fragment.setArguments(args);
        return fragment;
    }

//    加载Presenter层
    @Override
    public void createPresenter() {
        mPresenter=new PMusicImpl(mContext,this);
    }

//    视图布局文件
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_music;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

//    初始化
    @Override
    protected void initView() {

    }
}
