/*
 * Holds two parallel eight-entry arrays pairing each gift amount with the mipmap image at the same
 * index.
 */
package com.dralero.jnmdi.galleryfinal;

import com.dralero.jnmdi.R;

public class GiftInfo {
    private static int[] sums = new int[]{1, 10, 16, 8, 500, 20, 88, 66};
    private static int[] pics = new int[]{R.mipmap.jinzz, R.mipmap.ktv, R.mipmap.tzz, R.mipmap.chetest, R.mipmap.qiandailiuxuanqiu, R.mipmap.feiji, R.mipmap.zuanjie, R.mipmap.houguannqiu};
}
