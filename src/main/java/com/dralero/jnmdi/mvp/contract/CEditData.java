/*
 * The presenter uploads a single File tagged with an int type, or submits a string map of fields
 * together with files. The view receives an ImageSucessBean after an image upload and has a
 * parameterless setView hook.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.ImageSucessBean;

import java.io.File;
import java.util.Map;

public interface CEditData {
    interface IVEditData extends IBaseView {

        void setImageInfoSucess(ImageSucessBean result);

        void setView();

    }

    interface IPEditData extends IBasePresenter {

        void setImageInfo(File file, final int type);

        /**
         * files is varargs, so a caller may pass no files at all.
         */
        void setUserInfo(Map<String, String> params, File... files);
    }
}
