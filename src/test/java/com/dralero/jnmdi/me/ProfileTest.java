/*
 * Edits every field of the profile screen reached from the status page's btnEdit and checks each
 * change on the fake server user and on the screens still open behind it. edit() opens the
 * nickname or signature dialog from a row and confirms the typed value; choose() clicks the named
 * entry of one column of the address picker and fails with that name when no entry matches. Each
 * edit is awaited on the server record before the next one starts, and the last block checks that
 * the edit, status and main screens all show the new values. Further tests cover the nickname
 * rules and the tag editor, which only lets the user remove tags already held.
 */
package com.dralero.jnmdi.me;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.view.ViewGroup;

import com.dralero.jnmdi.Host;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.view.activity.EditDataActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.Collections;

import server.State;

import static org.junit.Assert.assertEquals;

public class ProfileTest extends MeBase {

    /** Types into the nickname / signature dialog the row opens and confirms it. */
    private static void edit(Activity a, int row, String value) {
        a.findViewById(row).performClick();
        Host.fillDialog(R.id.edit_, value, R.id.tvConfirm);
    }

    private static void choose(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // The position is passed as both position and row id, with no row view.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void profileEditsAreSavedOnTheServerAndShownAgain() throws Exception {
        State.User me = account("13800000001", "abc123", "小明");
        Activity main = meTab(me);
        Activity status = open(main, R.id.relMyself);
        Activity edit = open(status, R.id.btnEdit);
        assertEquals(EditDataActivity.class, edit.getClass());

        edit.findViewById(R.id.ivPhoto).performClick();
        Host.tapDialog(R.id.relExit);
        // One picture is picked and cropped before the avatar is uploaded; the server keeps it
        // under an /uploads/ path.
        Host.pick(edit, 1);
        Host.crop(edit);
        Host.await(() -> me.avatar.startsWith("/uploads/"));

        edit(edit, R.id.relNickName, "小明同学");
        Host.await(() -> me.nickname.equals("小明同学"));
        // Each choice is awaited on the server before the next edit, so the saves do not overlap.
        edit.findViewById(R.id.rbtnSexNAN).performClick();
        Host.await(() -> me.sex.equals("男"));

        edit.findViewById(R.id.relAge).performClick();
        Dialog birthday = Host.dialog(R.id.datePicker);
        ((DatePicker) birthday.findViewById(R.id.datePicker)).updateDate(2000, 0, 15);
        // updateDate above takes zero-based months, so 2000, 0, 15 is 15 January 2000, saved as
        // 2000-01-15.
        birthday.findViewById(R.id.tvConfirm).performClick();
        Host.await(() -> me.birthday.equals("2000-01-15"));

        edit.findViewById(R.id.relAddress).performClick();
        ViewGroup picker = Host.dialog(R.id.apvAddress).findViewById(R.id.apvAddress);
        // Both names are picked from the picker's second child, which after the province is chosen
        // must list 杭州市.
        choose((ListView) picker.getChildAt(1), "浙江省");
        choose((ListView) picker.getChildAt(1), "杭州市");
        // Only the confirm button sends the address; both province and city are then stored on the
        // user.
        Host.find(picker, "确定").performClick();
        Host.await(() -> me.city.equals("杭州市"));
        assertEquals("浙江省", me.provice);

        edit(edit, R.id.relSign, "今天也要开心");
        Host.await(() -> me.desc.equals("今天也要开心"));

        // Age is whole years by Period, so on the day before a 15 January birthday the previous
        // year's age still applies.
        String age = String.valueOf(Period.between(LocalDate.of(2000, 1, 15), LocalDate.now()).getYears());
        Host.await(() -> Host.text(edit, R.id.tvAge).equals(age));
        assertEquals("浙江省杭州市", Host.text(edit, R.id.tvAddress));
        // The status and main screens are not reopened, so this waits for the screens already open
        // to show the new nickname and motto.
        Host.await(() -> Host.text(status, R.id.tvUname).equals("小明同学") && Host.text(main, R.id.tvUname).equals("小明同学")
                && Host.text(status, R.id.tvMotto).equals("今天也要开心"));
        assertEquals(age + "岁", Host.text(status, R.id.tvAge));
        assertEquals("今天也要开心", Host.text(status, R.id.tvMotto));
        assertEquals("男", me.sex);
    }

    @Test
    public void aPhoneNumberOrNothingIsRefusedAsNickname() {
        State.User me = account("13800000001", "abc123", "小明");
        Activity edit = open(open(meTab(me), R.id.relMyself), R.id.btnEdit);
        // An 11-digit phone-like value is refused with one toast and an empty value with another,
        // leaving the server nickname at 小明.
        edit(edit, R.id.relNickName, "13912345678");
        assertEquals("不能用手机号做昵称！！", Host.toast());
        edit(edit, R.id.relNickName, "");
        assertEquals("不能为空", Host.toast());
        // A fixed wait is enough here, since the expected outcome is no change.
        Host.idle(300);
        assertEquals("小明", me.nickname);
    }

    @Test
    public void tagsShowInTheirOwnColoursAndOnlyTheUsersOwnCanBeRemoved() {
        State.User me = account("13800000001", "abc123", "小明");
        // Tags are taken from server.state.userTags by index; the assertions expect index 0 to be
        // 开朗 and index 4 to be 音乐.
        State.Tag kind = server.state.userTags.get(0), music = server.state.userTags.get(4);
        me.tags.addAll(Arrays.asList(kind.id, music.id));
        Activity status = open(meTab(me), R.id.relMyself);
        RecyclerView tags = status.findViewById(R.id.recyclerViewType);
        Host.await(() -> tags.getChildCount() == 2);
        // Each of the user's tags is shown in its own colour, and the editor below repeats the
        // same value for 开朗.
        assertEquals(0xFFF5A623, Host.colour(Host.find(tags, "开朗")));
        assertEquals(0xFF4A90E2, Host.colour(Host.find(tags, "音乐")));

        Activity edit = open(status, R.id.relType);
        // The counter shows how many tags are chosen out of a limit of 9.
        Host.await(() -> Host.text(edit, R.id.tvTypeNumb).equals("已选择标签(2/9)"));
        RecyclerView all = edit.findViewById(R.id.recyclerViewType);
        Host.await(() -> Host.find(all, "温柔") != null);
        assertEquals(0xFFF5A623, Host.colour(Host.find(all, "开朗")));
        // A tag the user lacks shows 0xFFFFFFFF and tapping it only raises a toast; tapping an
        // owned tag unselects it and drops the count to 1.
        assertEquals(0xFFFFFFFF, Host.colour(Host.find(all, "温柔")));
        Host.tapRow(all, "温柔");
        assertEquals("只能修改已有标签", Host.toast());
        Host.tapRow(all, "开朗");
        assertEquals("已选择标签(1/9)", Host.text(edit, R.id.tvTypeNumb));
        // ivSeek saves and closes the editor; only the music tag stays on the server, and the
        // status list, still open, drops to one row.
        edit.findViewById(R.id.ivSeek).performClick();
        Host.await(edit::isFinishing);
        assertEquals(Collections.singletonList(music.id), me.tags);
        Host.await(() -> tags.getChildCount() == 1);
    }
}
