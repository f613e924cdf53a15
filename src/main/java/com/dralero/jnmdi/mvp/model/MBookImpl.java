/*
 * Model extending BaseModel that declares one method, mBook, taking an RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class MBookImpl extends BaseModel {


    public void mBook(RxObservable observable) {
    }
}
