/*
 * Signs in as the boss account or the staff account and drives the main screen: the tabs and icons
 * each role sees, the report tab's counters and keypad, uploads and their effect on the summary
 * tab, and how the embedded screens follow main's lifecycle. The keypad test traces one
 * calculation after another. The last test keeps unsent input across tab switches, then checks
 * that a refused upload and a dropped network both end in the same failure toast.
 */
package com.elrilio;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.MainActivity;
import com.elrilio.control.ReportActivity;
import com.elrilio.model.entity.User;
import com.elrilio.util.ORMDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs and the daily report. */
public class MainAndReportTest extends AppTestCase {

    @Test
    public void mainScreenTabsByRoleSyncedUsersAndBackTwiceToLeave() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                signInIntent("东方百货", "王经理", "boss123")).setup();
        MainActivity main = controller.get();
        // The boss account has no report tab and opens on the summary screen, whose icon is the
        // selected form, summary1.
        assertEquals(View.GONE, main.findViewById(R.id.report).getVisibility());
        assertNotNull(tab(main, R.id.this_day));
        assertEquals(R.drawable.summary1, icon(main, R.id.boss_image_summary));

        click(main, R.id.boss_forum);
        assertNotNull(tab(main, R.id.b_send));
        assertEquals(R.drawable.fenxiang1, icon(main, R.id.boss_image_fourm));
        // Opening another tab switches the summary icon back to its plain form.
        assertEquals(R.drawable.summary, icon(main, R.id.boss_image_summary));
        click(main, R.id.boss_set);
        assertNotNull(tab(main, R.id.btn_quit_setting));
        assertEquals(R.drawable.setting, icon(main, R.id.boss_image_set));

        // After sign-in, the local ORMLite table fills with the company's users in the background;
        // four rows are expected.
        waitFor("the user list", () -> userCount() == 4);

        // The first back press only warns with a toast and leaves the screen open; a second press
        // finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", waitForToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void staffReportsTheDayThroughCountersAndKeypad() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                signInIntent("东方百货", "李娜", "123456")).setup();
        MainActivity main = controller.get();
        assertTrue(main.findViewById(R.id.report).isShown());
        assertEquals(R.drawable.report, icon(main, R.id.image_report));
        assertEquals("李娜", tabText(main, R.id.name));

        // Two adds and one subtract leave the people count at 1. number_add and card_add act on
        // their own fields.
        keys(main, R.id.num_peo_add, R.id.num_peo_add, R.id.num_peo_sub, R.id.number_add, R.id.card_add);
        assertEquals("1", tabText(main, R.id.num_people_edit));
        // Subtracting from an empty count is refused with a toast, and the field stays empty.
        keys(main, R.id.into_sub);
        assertEquals("已经是零了 不能在减了", waitForToast());
        assertEquals("", tabText(main, R.id.into_number_edit));
        // Count fields take digits only, so a typed dash is dropped.
        ((EditText) tab(main, R.id.number_edit)).getText().append("2-");
        keys(main, R.id.number_add);
        // The field held 1 from the earlier number_add. Appending 2- leaves 12, and adding one
        // more gives 13.
        assertEquals("13", tabText(main, R.id.number_edit));

        keys(main, R.id.amo_edit, R.id.jisuan_one, R.id.jisuan_two, R.id.jisuan_dian, R.id.jisuan_five);
        assertEquals("12.5", tabText(main, R.id.amo_edit));
        keys(main, R.id.jisuan_add, R.id.jisuan_one, R.id.jisuan_ling, R.id.jisuan_deng);
        // 12.5 + 10 = gives a result shown with two decimals, 22.50.
        assertEquals("22.50", tabText(main, R.id.amo_edit));
        keys(main, R.id.jisuan_close);

        keys(main, R.id.reptor);
        assertEquals("上报成功", waitForToast());
        // After a successful upload, the report screen, reached through its static field, resets
        // its amount to 0.0, and the summary tab becomes the selected one.
        assertEquals("0.0", ((TextView) ReportActivity.reportActivity.findViewById(R.id.amo_edit)).getText().toString());
        assertEquals(R.drawable.summary1, icon(main, R.id.boss_image_summary));
        waitFor("today's figures", () -> tab(main, R.id.this_day_amo) != null
                && "22.5".equals(tabText(main, R.id.this_day_amo)));
        // The summary then shows 22.5 as the day's amount and 1 in this_day_amonum.
        assertEquals("1", tabText(main, R.id.this_day_amonum));

        // A second upload in the same session: the summary it opens shows the sum of both.
        click(main, R.id.report);
        keys(main, R.id.amo_edit, R.id.jisuan_five, R.id.jisuan_five, R.id.jisuan_close, R.id.reptor);
        assertEquals("上报成功", waitForToast());
        // The day's amount now adds both uploads: 22.5 + 55 = 77.5.
        waitFor("the sum of both", () -> "77.5".equals(tabText(main, R.id.this_day_amo)));

        // Pausing main pauses the embedded screens without finishing them; destroying it destroys them.
        Activity summary = (Activity) tab(main, R.id.this_day).getContext();
        // Pausing main leaves both embedded screens alive; stopping and destroying main destroys
        // both.
        controller.pause();
        assertFalse(ReportActivity.reportActivity.isFinishing());
        assertFalse(summary.isFinishing());
        controller.stop().destroy();
        assertTrue(ReportActivity.reportActivity.isDestroyed());
        assertTrue(summary.isDestroyed());
    }

    @Test
    public void keypadEqualsEndsEachCalculation() {
        MainActivity main = signIn("东方百货", "李娜", "123456");
        keys(main, R.id.amo_edit, R.id.jisuan_one, R.id.jisuan_ling, R.id.jisuan_add, R.id.jisuan_five);
        // The add marker is already hidden while the second operand is being typed.
        assertEquals(View.GONE, main.findViewById(R.id.jisuan_add_xuanzhong).getVisibility());
        keys(main, R.id.jisuan_deng);
        // 10 + 5 = gives 15.00.
        assertEquals("15.00", tabText(main, R.id.amo_edit));
        // After equals, a digit starts a new number instead of extending 15.00, and pressing add
        // shows the marker until the next digit.
        keys(main, R.id.jisuan_two, R.id.jisuan_ling, R.id.jisuan_add);
        assertEquals(View.VISIBLE, main.findViewById(R.id.jisuan_add_xuanzhong).getVisibility());
        keys(main, R.id.jisuan_five, R.id.jisuan_deng);
        // 20 + 5 = 25.00 shows that 15.00 was replaced rather than extended.
        assertEquals("25.00", tabText(main, R.id.amo_edit));
        keys(main, R.id.jisuan_one, R.id.jisuan_ling, R.id.jisuan_ling, R.id.jisuan_sub, R.id.jisuan_three,
                R.id.jisuan_ling, R.id.jisuan_deng);
        // 100 - 30 = gives 70.00 in the same way.
        assertEquals("70.00", tabText(main, R.id.amo_edit));
        keys(main, R.id.jisuan_delete, R.id.jisuan_five);
        // Delete removes the last character, turning 70.00 into 70.0, and 5 then makes 70.05.
        assertEquals("70.05", tabText(main, R.id.amo_edit));
        keys(main, R.id.amo_edit, R.id.jisuan_four, R.id.jisuan_two, R.id.jisuan_deng);
        // Tapping the field starts a fresh entry, so 42 = replaces 70.05 with 42.00.
        assertEquals("42.00", tabText(main, R.id.amo_edit));
        keys(main, R.id.amo_edit, R.id.jisuan_dian, R.id.jisuan_dian, R.id.jisuan_five, R.id.jisuan_add,
                R.id.jisuan_one, R.id.jisuan_deng);
        // The second dot is ignored, so .5 + 1 = gives 1.50.
        assertEquals("1.50", tabText(main, R.id.amo_edit));
    }

    @Test
    public void unsentInputComesBackAndARefusedUploadIsTold() throws Exception {
        MainActivity main = signIn("东方百货", "李娜", "123456");
        keys(main, R.id.amo_edit, R.id.jisuan_eight, R.id.jisuan_eight, R.id.jisuan_close, R.id.number_add);
        click(main, R.id.boss_summary);
        assertNotNull(tab(main, R.id.this_day));
        click(main, R.id.report);
        // Switching to the summary tab and back keeps both the unsent amount and the unsent count.
        assertEquals("88.00", tabText(main, R.id.amo_edit));
        assertEquals("1.0", tabText(main, R.id.number_edit));

        // After backend.reset() the upload is refused, and the entered amount stays for another
        // try.
        backend.reset();
        keys(main, R.id.reptor);
        assertEquals("上报失败", waitForToast());
        assertEquals("88.00", tabText(main, R.id.amo_edit));
        // With the network cut, the app shows the same failure toast.
        cutNetwork();
        keys(main, R.id.reptor);
        assertEquals("上报失败", waitForToast());
    }

    private int userCount() {
        try {
            // The SQLException is rethrown as an AssertionError so that this check can run inside
            // a BooleanSupplier, which cannot throw checked exceptions.
            return (int) ORMDataHelper.getInstance(app).getDao(User.class).countOf();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }
}
