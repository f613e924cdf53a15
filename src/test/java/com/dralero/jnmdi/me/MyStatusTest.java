/*
 * Covers the status page's real-name verification and its membership button. verify() taps the 未认证
 * button, types the name into the dialog, fills the ID number into the field with id editPhone and
 * confirms; it returns the dialog so a test can see whether a refused entry left it open. A valid
 * number is saved upper-cased on the user with isTrue set to 1, and a status page opened again
 * reads 已认证, while a malformed number or a blank field leaves isTrue at 0.
 */
package com.dralero.jnmdi.me;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.MemberShipActivity;

import org.junit.Test;

import java.time.LocalDate;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyStatusTest extends MeBase {

    /** Fills and confirms the real-name dialog of the status page's 未认证 button. */
    private static Dialog verify(Activity status, String name, String id) {
        status.findViewById(R.id.btnAttestation).performClick();
        Dialog d = Host.dialog(R.id.editName);
        // The name is typed through the dialog's decor view because fillDialog here takes one
        // field, used for the ID number, plus the confirm tap.
        Host.type(d.getWindow().getDecorView(), R.id.editName, name);
        Host.fillDialog(R.id.editPhone, id, R.id.tvConfirm);
        return d;
    }

    @Test
    public void realNameVerificationWithAValidIdNumberMarksTheUserVerified() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity main = meTab(me);
        Activity status = open(main, R.id.relMyself);
        Host.await(() -> Host.text(status, R.id.tvUname).equals("小明"));
        assertEquals("未认证", Host.text(status, R.id.btnAttestation));

        // The number ends in a lower-case x; the assertion below expects it stored with an
        // upper-case X.
        verify(status, "张三", "11010519491231002x");
        Host.await(() -> me.isTrue == 1);
        assertEquals("11010519491231002X", me.idNo);
        assertEquals("张三", me.realName);
        // no Alipay app here: the app offers to install it to finish there
        assertNotNull(Host.find(Host.dialog(android.R.id.message).getWindow().getDecorView(), "是否下载并安装支付宝完成认证?"));

        Activity again = open(main, R.id.relMyself);
        Host.await(() -> Host.text(again, R.id.btnAttestation).equals("已认证"));
    }

    @Test
    public void aMalformedIdNumberOrAnEmptyFieldIsRefusedAndOnlyAVipSeesTheMemberButton() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity main = meTab(me);
        Activity status = open(main, R.id.relMyself);
        Host.await(() -> Host.text(status, R.id.tvUname).equals("小明"));
        assertEquals("未认证", Host.text(status, R.id.btnAttestation));
        assertEquals(View.GONE, status.findViewById(R.id.btnMembership).getVisibility());

        // A single space counts as empty: the toast appears and the dialog stays showing, so it is
        // dismissed before the next try.
        Dialog empty = verify(status, "张三", " ");
        assertEquals("信息不能为空", Host.toast());
        assertTrue(empty.isShowing());
        empty.dismiss();
        // This 18-digit number differs from the accepted one only in its last character, and half
        // a second later the user is still unverified.
        verify(status, "张三", "110105194912310021");
        Host.idle(500);
        assertEquals(0, me.isTrue);
        assertEquals("未认证", Host.text(status, R.id.btnAttestation));

        // The VIP date is set directly on the server user, and only a status screen opened
        // afterwards is checked for btnMembership.
        me.vipDate = LocalDate.now().plusMonths(1).toString();
        Activity vip = open(main, R.id.relMyself);
        Host.await(() -> vip.findViewById(R.id.btnMembership).getVisibility() == View.VISIBLE);
        assertEquals(MemberShipActivity.class, open(vip, R.id.btnMembership).getClass());
    }
}
