/*
 * Checks the summary tab's figures, champions and targets built from reports made on the keypad.
 * It also checks the sales-target screen, where staff may only edit their own months and the boss
 * picks a shop and then a clerk. A further test covers the boss's shop-and-clerk chooser and the
 * result it returns. Screens load in the background, so the tests poll private fields and dialogs
 * by name through ReflectionHelpers before acting. Targets are read back from the backend to
 * confirm what each save stored.
 */
package com.elrilio;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.elrilio.bartender.R;
import com.elrilio.control.BossSelectShopActivity;
import com.elrilio.control.MainActivity;
import com.elrilio.control.SaleTragetActivity;
import com.elrilio.util.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The summary, the sales targets and the boss's choice of shop and clerk. */
public class SummaryAndTargetsTest extends AppTestCase {

    /**
     * YEAR and MONTH are read once, when the class loads. MONTH is zero-based like Calendar.MONTH,
     * so it indexes the twelve-entry targets array directly.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH);

    /** Reports one customer and the amount typed on the keypad through the report tab. */
    private static void report(MainActivity main, int... amountKeys) {
        // Opens the amount editor, types the keys, closes the keypad, adds one customer and
        // submits. The success toast is awaited so that reports made one after another do not
        // overlap.
        click(main, R.id.report);
        keys(main, R.id.amo_edit);
        keys(main, amountKeys);
        keys(main, R.id.jisuan_close, R.id.num_peo_add, R.id.reptor);
        assertEquals("上报成功", waitForToast());
    }

    /**
     * Reads one staff member's targets for YEAR from Data[0].Targets of the backend reply: twelve
     * monthly values, with January at index 0.
     */
    private static JSONArray targetsOf(int staff) throws Exception {
        String body = new HttpUtils().httpGet("http://www.report-server.example:8076/ShopReport/GetSaleTarget/"
                + staff + "/" + YEAR);
        return new JSONObject(body).getJSONArray("Data").getJSONObject(0).getJSONArray("Targets");
    }

    private static boolean shows(MainActivity main, int id, String text) {
        // The tab view may not exist while the summary is still loading, so the null check lets
        // callers poll this safely.
        return tab(main, id) != null && text.equals(tabText(main, id));
    }

    /** Waits until the screen's background load has set the field. */
    private static void waitForField(Activity screen, String field) {
        // Field names must match fields of the screen's class; the wait ends once the named field
        // is non-null.
        waitFor(field, () -> ReflectionHelpers.getField(screen, field) != null);
    }

    private static SaleTragetActivity openTargets(MainActivity main) {
        click(main, R.id.boss_set);
        keys(main, R.id.ll_notice_setting);
        SaleTragetActivity targets = Robolectric.buildActivity(SaleTragetActivity.class,
                nextStartedOf(SaleTragetActivity.class)).setup().get();
        // Waits for the private "dialog2" loading dialog to close, then for the "dialog" field to
        // be set, before the screen is used.
        waitFor("the targets", () -> !((Dialog) ReflectionHelpers.getField(targets, "dialog2")).isShowing());
        waitForField(targets, "dialog");
        return targets;
    }

    @Test
    public void staffSeeTheirSumsChampionsAndTargets() throws Exception {
        MainActivity lina = signIn("东方百货", "李娜", "123456");
        // Keys 1,0,0 report 100 and keys 2,0,0 report 200, so today, this month and this year each
        // show 300.0, and the customer count shows 2.
        report(lina, R.id.jisuan_one, R.id.jisuan_ling, R.id.jisuan_ling);
        report(lina, R.id.jisuan_two, R.id.jisuan_ling, R.id.jisuan_ling);
        // The current month's target is 12000 and every other month's is 1000. The summary shows
        // the month as "1.2万" and the year, 12000 + 11 × 1000 = 23000, as "2.3万".
        JSONArray months = new JSONArray();
        for (int i = 0; i < 12; i++) {
            months.put(i == MONTH ? 12000 : 1000);
        }
        String saved = new HttpUtils().postSubmit("http://www.report-server.example:8076/ShopReport/SaveSaleTarget/",
                new JSONObject().put("Year", YEAR).put("StaffId", 2).put("Targets", months));
        assertTrue(saved, saved.contains("\"Status\":1"));
        // The second clerk reports 500, more than the first clerk's 300. The summary shows that
        // clerk as year champion, while the today and last-month champions show "暂无".
        report(signIn("东方百货", "张伟", "123456"), R.id.jisuan_five, R.id.jisuan_ling, R.id.jisuan_ling);

        MainActivity main = signIn("东方百货", "李娜", "123456");
        click(main, R.id.boss_summary);
        waitFor("the figures", () -> shows(main, R.id.this_day_amo, "300.0"));
        assertEquals("李娜", tabText(main, R.id.sum_show_master));
        assertEquals("2", tabText(main, R.id.this_day_amonum));
        assertEquals("300.0", tabText(main, R.id.this_mounth_amo));
        assertEquals("300.0", tabText(main, R.id.this_year_amo));
        assertEquals("张伟", tabText(main, R.id.year_champion));
        assertEquals("暂无", tabText(main, R.id.today_champion));
        assertEquals("暂无", tabText(main, R.id.lmounth_champion));
        waitFor("the targets", () -> shows(main, R.id.mounth_target, "1.2万"));
        assertEquals("2.3万", tabText(main, R.id.year_target));

        // Switching to the year view shows the year amount and hides the day amount.
        keys(main, R.id.this_year);
        assertEquals(View.VISIBLE, tab(main, R.id.this_year_amo).getVisibility());
        assertEquals(View.GONE, tab(main, R.id.this_day_amo).getVisibility());
    }

    @Test
    public void bossPicksAShopThenAClerkAndSeesTheClerk() {
        // Keys 4,2 report 42, the amount the boss must see after picking this clerk.
        report(signIn("东方百货", "张伟", "123456"), R.id.jisuan_four, R.id.jisuan_two);
        MainActivity main = signIn("东方百货", "王经理", "boss123");
        Activity summary = (Activity) tab(main, R.id.this_day).getContext();
        waitForField(summary, "dialog");

        keys(main, R.id.summary_shop_name);
        pickInDialog("徐家汇店");
        waitForField(summary, "adapter_clerk");
        keys(main, R.id.summary_clerk_name);
        // The first shop has no clerks, so asking for a clerk gives the add-a-clerk toast.
        assertEquals("本店还没有店员，请给该店添加店员", waitForToast());

        // Clearing adapter_clerk makes the wait after the next shop pick see the new clerk adapter
        // rather than the previous shop's.
        ReflectionHelpers.setField(summary, "adapter_clerk", null);
        keys(main, R.id.summary_shop_name);
        pickInDialog("淮海路店");
        waitForField(summary, "adapter_clerk");
        keys(main, R.id.summary_clerk_name);
        pickInDialog("张伟");
        waitFor("the clerk's figures", () -> shows(main, R.id.this_day_amo, "42.0"));
        assertEquals("张伟", tabText(main, R.id.sum_show_master));
        assertEquals("张伟", tabText(main, R.id.summary_clerkname));
    }

    @Test
    public void staffSetTheirTargetsButMayNotPickAShopOrClerk() throws Exception {
        MainActivity main = signIn("东方百货", "李娜", "123456");
        SaleTragetActivity targets = openTargets(main);
        // Unset targets read "0.0". The sum is 1000 + 2500.5 = 3500.5.
        assertEquals("0.0", text(targets, R.id.twelve_mounth));
        assertEquals("李娜", text(targets, R.id.tragment_text_clerkname));
        assertEquals("南京路店", text(targets, R.id.tragment_text_shopname));
        type(targets, R.id.one_mounth, "1000");
        type(targets, R.id.two_mounth, "2500.5");
        assertEquals("3500.5", text(targets, R.id.sum));
        type(targets, R.id.three_mounth, "");
        ((EditText) targets.findViewById(R.id.three_mounth)).getText().append("1,000");
        assertEquals("4500.5", text(targets, R.id.sum));
        click(targets, R.id.targent_save);
        assertEquals("目标填写成功", waitForToast());
        assertEquals(2500.5, targetsOf(2).getDouble(1), 0);
        assertEquals(1000, targetsOf(2).getDouble(2), 0);

        // A non-admin gets the insufficient-permission toast for both the shop and the clerk
        // picker.
        click(targets, R.id.targent_layout_shopname);
        assertEquals("权限不足，无法选择", waitForToast());
        click(targets, R.id.targent_layout_clerkname);
        assertEquals("权限不足，无法选择", waitForToast());

        cutNetwork();
        openTargets(main);
        // Reopening the screen with requests failing shows the target-fetch error toast.
        assertEquals("网络错误,目标获取失败", waitForToast());
    }

    @Test
    public void bossSavesTargetsForThePickedClerk() throws Exception {
        SaleTragetActivity targets = openTargets(signIn("东方百货", "王经理", "boss123"));
        click(targets, R.id.targent_layout_clerkname);
        // The clerk picker refuses until a shop has been chosen.
        assertEquals("请先选择店", waitForToast());
        click(targets, R.id.targent_layout_shopname);
        pickInDialog("淮海路店");
        waitForField(targets, "adapter_clerk");
        click(targets, R.id.targent_layout_clerkname);
        pickInDialog("张伟");
        // Picking a clerk reloads that clerk's targets behind "dialog2", so the test waits for it
        // to close before typing.
        waitFor("the clerk's targets", () -> !((Dialog) ReflectionHelpers.getField(targets, "dialog2")).isShowing());
        type(targets, R.id.one_mounth, "8000");
        click(targets, R.id.targent_save);
        assertEquals("目标填写成功", waitForToast());
        // The 8000 is stored for the picked clerk (staff 3, month index 0), and staff 1 still
        // reads 0.
        assertEquals(8000, targetsOf(3).getDouble(0), 0);
        assertEquals(0, targetsOf(1).getDouble(0), 0);
    }

    @Test
    public void bossChoosesAShopAndClerkOrAll() {
        signInIntent("东方百货", "王经理", "boss123");
        BossSelectShopActivity choose = Robolectric.buildActivity(BossSelectShopActivity.class).setup().get();
        click(choose, R.id.clerk_icon);
        // Both the clerk icon and the see button are refused before a shop and clerk are chosen.
        assertEquals("请先选择店", waitForToast());
        click(choose, R.id.see);
        assertEquals("请选择营业员,点击头像或者名字选择", waitForToast());

        click(choose, R.id.select_shop_name);
        chooseShop(choose, "淮海路店");
        assertEquals("淮海路店", text(choose, R.id.select_shop_name));
        waitForField(choose, "dialog");
        click(choose, R.id.clerk_name);
        pickInDialog("赵敏");
        // Another shop drops the clerk picked in the first one.
        click(choose, R.id.select_shop_name);
        chooseShop(choose, "徐家汇店");
        // After the shop changes, the see button asks again for a clerk.
        click(choose, R.id.see);
        assertEquals("请选择营业员,点击头像或者名字选择", waitForToast());
        click(choose, R.id.select_shop_name);
        chooseShop(choose, "淮海路店");
        // Waits for the shop's clerk list field before the clerk picker is used.
        waitForField(choose, "list");
        click(choose, R.id.clerk_name);
        pickInDialog("赵敏");
        click(choose, R.id.see);
        // The see button returns RESULTCODE_MAIN with the picked clerk's name and clerk_id 4.
        assertEquals(BossSelectShopActivity.RESULTCODE_MAIN, shadowOf(choose).getResultCode());
        assertEquals("赵敏", shadowOf(choose).getResultIntent().getStringExtra("clerkName"));
        assertEquals(4, shadowOf(choose).getResultIntent().getIntExtra("clerk_id", 0));

        BossSelectShopActivity all = Robolectric.buildActivity(BossSelectShopActivity.class).setup().get();
        // The all-summary button returns RESULTCODE_MAIN_ALL and finishes the chooser without any
        // pick.
        click(all, R.id.all_summary);
        assertEquals(BossSelectShopActivity.RESULTCODE_MAIN_ALL, shadowOf(all).getResultCode());
        assertTrue(all.isFinishing());
    }
}
