/*
 * Sorts list beans by where their colour sits in a supplied colour list, so that beans with later
 * colours come after beans with earlier ones.
 */
package com.dralero.jnmdi.widget.sidebar;

import com.dralero.jnmdi.mvp.bean.UserCodesBean;

import java.util.Comparator;
import java.util.List;

public class TypeComparator implements Comparator<UserCodesBean.DataBean.ListBean> {
    /**
     * Priority list kept by reference; a higher index means the bean sorts later.
     */
    private List<String> colors;

    public TypeComparator(List<String> getcodesList) {
        this.colors=getcodesList;
    }
    @Override
    public int compare(UserCodesBean.DataBean.ListBean o1, UserCodesBean.DataBean.ListBean o2) {
        // For colours [x, y, z], o1 = z and o2 = y match at index 2 on o1 only, so the result is
        // 1.
        return getdsd(o1, o2, colors.size()-1);
    }

    // Walks the color list from the end; the first color that only one bean has decides the order
    private int getdsd(UserCodesBean.DataBean.ListBean o1, UserCodesBean.DataBean.ListBean o2,int a) {
        // Index 0 is never compared, so a colour at index 0 ties with any colour that is not in
        // the list.
        if (a==0){
            return 0;
        }
        if(o1.getColor().equals(colors.get(a))&&!o2.getColor().equals(colors.get(a))){
            return 1;
        }else if(!o1.getColor().equals(colors.get(a))&&o2.getColor().equals(colors.get(a))){
            return -1;
        }else {
           return getdsd(o1,o2,a-1);
        }
    }
}
