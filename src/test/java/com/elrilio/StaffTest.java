/*
 * Exercises the staff grid that the boss account opens. It checks avatars, names and the count
 * label, along with loading under failing requests or no network. It also checks edit mode,
 * entered by a long press, in which a tap deletes a member; a failed or refused delete restores
 * the member or shows a toast. Adding a member sends a text message with the login details, which
 * the new member then uses to sign in. The grid fills asynchronously, so every check polls through
 * waitFor before reading views.
 */
package com.elrilio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.InvitationActivity;
import com.elrilio.control.InviteDownloadActivity;
import com.elrilio.util.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff list and adding a staff member. */
public class StaffTest extends AppTestCase {

    /**
     * Signs in as the boss and opens the staff screen. It waits until the adapter exists, every
     * adapter row has a laid-out child and the count label is filled, so item() below can find any
     * member by name.
     */
    private InvitationActivity openStaffList() {
        signInIntent("东方百货", "王经理", "boss123");
        InvitationActivity staff = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        GridView grid = (GridView) staff.findViewById(R.id.in_gridView);
        waitFor("the staff", () -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount()
                && !text(staff, R.id.user_num).isEmpty());
        return staff;
    }

    /**
     * Searches only the laid-out children for the one whose name label equals name, and throws
     * AssertionError when none matches.
     */
    private static View item(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.text_show_grname)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no staff member " + name);
    }

    /**
     * True only when the image view holds a bitmap exactly 64 pixels wide.
     */
    private static boolean showsAvatar(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 64;
    }

    @Test
    public void staffListShowsAvatarsNamesAndCount() {
        InvitationActivity staff = openStaffList();
        GridView grid = (GridView) staff.findViewById(R.id.in_gridView);
        assertEquals("3", text(staff, R.id.user_num));
        assertEquals(3, grid.getAdapter().getCount());
        waitFor("the avatars", () -> showsAvatar((ImageView) staff.findViewById(R.id.user_photo))
                && showsAvatar((ImageView) item(grid, "李娜").findViewById(R.id.photo)));
        // Outside edit mode, the selection mark on an item stays hidden.
        assertEquals(View.GONE, item(grid, "张伟").findViewById(R.id.selected_view).getVisibility());

        // With the requests failing, loading ends and shows no one.
        cutNetwork();
        InvitationActivity down = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        waitFor("loading to end", () -> !((Dialog) ReflectionHelpers.getField(down, "dialog")).isShowing());
        assertEquals(0, ((GridView) down.findViewById(R.id.in_gridView)).getAdapter().getCount());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at all, the screen shows a toast instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(InvitationActivity.class).setup();
        assertEquals("暂无网络连接请检查网络后重新返回此界面...", waitForToast());
    }

    @Test
    public void longPressThenTapDeletesAStaffMember() {
        InvitationActivity staff = openStaffList();
        GridView grid = (GridView) staff.findViewById(R.id.in_gridView);
        // A long press on any item enters edit mode: every item's selected_view and the buton_ok
        // button become visible.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        waitFor("edit mode", () -> item(grid, "张伟").findViewById(R.id.selected_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, staff.findViewById(R.id.buton_ok).getVisibility());

        // A delete that fails puts the staff member back.
        cutNetwork();
        View zhang = item(grid, "张伟");
        grid.performItemClick(zhang, grid.indexOfChild(zhang), 0);
        // The delete fails with the network cut, so the adapter goes back to three members.
        waitFor("the staff member back", () -> grid.getAdapter().getCount() == 3);
        restoreNetwork();
        zhang = item(grid, "张伟");
        grid.performItemClick(zhang, grid.indexOfChild(zhang), 0);
        waitFor("the count", () -> "2".equals(text(staff, R.id.user_num)));
        assertEquals(2, grid.getAdapter().getCount());
        // Pressing buton_ok leaves edit mode and hides the button; a tap after that deletes
        // nothing, so the count stays at 2.
        click(staff, R.id.buton_ok);
        assertEquals(View.GONE, staff.findViewById(R.id.buton_ok).getVisibility());
        waitFor("edit mode to end", () -> item(grid, "李娜").findViewById(R.id.selected_view).getVisibility() == View.GONE);
        View li = item(grid, "李娜");
        grid.performItemClick(li, grid.indexOfChild(li), 0);
        assertEquals(2, grid.getAdapter().getCount());

        // Reopening the list reads the count again from the backend, which shows the delete was
        // stored there.
        InvitationActivity again = openStaffList();
        assertEquals("2", text(again, R.id.user_num));

        // Deleted meanwhile on another phone: the server refuses, and the user is told.
        new HttpUtils().httpGet("http://app-server.example:8076/Department/DeleteStaff/2");
        GridView list = (GridView) again.findViewById(R.id.in_gridView);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        list.performItemClick(item(list, "李娜"), list.indexOfChild(item(list, "李娜")), 0);
        assertEquals("数据异常，可能是网络原因，请确定络正常连接后在试！！！", waitForToast());
    }

    /**
     * Opens the add-member screen from the staff grid's add button, through the intent that button
     * starts.
     */
    private InviteDownloadActivity openAddStaff() {
        InvitationActivity staff = openStaffList();
        click(staff, R.id.in_add);
        return Robolectric.buildActivity(InviteDownloadActivity.class,
                nextStartedOf(InviteDownloadActivity.class)).setup().get();
    }

    @Test
    public void addingStaffNeedsAName() {
        InviteDownloadActivity add = openAddStaff();
        type(add, R.id.employee_phoneNumber, "13900000001");
        // A phone number without a name gives the name-required toast and starts nothing.
        click(add, R.id.button_yq);
        assertEquals("请输入员工姓名", waitForToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void addAStaffMemberInviteThemAndTheySignIn() {
        InviteDownloadActivity add = openAddStaff();
        type(add, R.id.employee_name, "陈晨");
        type(add, R.id.employee_phoneNumber, "13900000001");
        click(add, R.id.department_name);
        // chooseShop picks the shop, and the department field then shows the chosen name.
        chooseShop(add, "徐家汇店");
        assertEquals("徐家汇店", text(add, R.id.department_name));

        click(add, R.id.button_yq);
        // The text message is started asynchronously after the request succeeds, so the test peeks
        // until an intent is queued.
        waitFor("the text message", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The invite is an ACTION_SENDTO to "smsto:" plus the typed phone. Its sms_body carries
        // the company, the user name, apk_url and the digits after the initial-password label.
        assertEquals("smsto:13900000001", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("企业名：东方百货") && body.contains("用户名：陈晨")
                && body.contains(app.getString(R.string.apk_url)));
        Matcher password = Pattern.compile("初始密码：(\\d+)").matcher(body);
        assertTrue(body, password.find());

        InvitationActivity staff = openStaffList();
        // The grid count grows from 3 to 4.
        assertEquals("4", text(staff, R.id.user_num));
        signIn("东方百货", "陈晨", password.group(1));
        // The new member signs in with the password taken from the message, and the test expects
        // Department 3 for the chosen shop.
        assertEquals(3, com.elrilio.util.config.Global.mUser.Department);
    }
}
