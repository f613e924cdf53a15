package com.dralero.jnmdi.mvp.base;

import android.content.Context;

/**
 * 描    述：基类presenter，持有view和model
 */
public abstract class BasePresenter<V extends IBaseView, M extends BaseModel> implements IBasePresenter {
    protected Context mContext;
    // Kept after onDestroy: late callbacks from timers and the chat service still reach the view.
    protected V mView;
    protected M mModel;

    public BasePresenter(Context context, V view, M model) {
        this.mContext = context;
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
