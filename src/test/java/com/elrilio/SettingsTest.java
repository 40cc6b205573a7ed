/*
 * Drives the settings tab of the main screen under Robolectric. The tests check that each row
 * starts its screen, that sharing goes through a chooser and that logout returns to a prefilled
 * login. They also check that the profile reads the signed-in user, that a password change is
 * validated in a fixed order and that the version check either offers a download or reports the
 * app as current. Each test signs in fresh through the inherited helpers and acts on views by id.
 * Screens the app starts are read back in order from the application's started-activity queue, so
 * each test takes intents off it in the order they were started.
 */
package com.elrilio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.elrilio.bartender.R;
import com.elrilio.control.ChangePwd;
import com.elrilio.control.InvitationActivity;
import com.elrilio.control.LoginActivity;
import com.elrilio.control.MainActivity;
import com.elrilio.control.SaleTragetActivity;
import com.elrilio.control.SettingsActivity;
import com.elrilio.model.entity.User;
import com.elrilio.util.ORMDataHelper;
import com.elrilio.util.SharedPreferencesForLogin;
import com.elrilio.util.config.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, profile, change password, version check. */
public class SettingsTest extends AppTestCase {

    /**
     * Signs the given user into the shared test company and switches to the settings tab, so
     * callers start on that tab holding the returned main activity.
     */
    private MainActivity settingsTab(String user, String password) {
        MainActivity main = signIn("东方百货", user, password);
        click(main, R.id.boss_set);
        return main;
    }

    @Test
    public void eachRowOpensItsScreenShareAndLogout() {
        MainActivity main = settingsTab("李娜", "123456");
        assertEquals("版本号：1.0", tabText(main, R.id.tv_version_setting));
        // The rows and screens arrays run in parallel: pressing rows[i] must start screens[i].
        // Both the row layout and its text view are listed, so a press on either one is covered.
        int[] rows = {R.id.ll_avatar_setting, R.id.tv_avatar_setting, R.id.ll_notice_setting, R.id.tv_notice_setting,
                R.id.ll_invite_download, R.id.tv_invite_download, R.id.chang_pwd_layout};
        Class<?>[] screens = {SettingsActivity.class, SettingsActivity.class, SaleTragetActivity.class,
                SaleTragetActivity.class, InvitationActivity.class, InvitationActivity.class, ChangePwd.class};
        for (int i = 0; i < rows.length; i++) {
            // Taking each started intent before pressing the next row keeps the queue in step with
            // the two arrays.
            keys(main, rows[i]);
            nextStartedOf(screens[i]);
        }

        keys(main, R.id.application_fenxiang);
        // Sharing starts a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT rather than from the started intent itself.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("下载后注册即用"));

        keys(main, R.id.btn_quit_setting);
        // Logout starts the login screen. Building it from the intent the app started checks that
        // it opens prefilled with the company and user name, and that the isExist preference still
        // reads "true" after logout.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                nextStartedOf(LoginActivity.class)).setup().get();
        assertEquals("true", new SharedPreferencesForLogin(app, "ZL.Phone.UserInfo").getValue("isExist"));
        assertFalse(login.isFinishing());
        assertEquals("东方百货", text(login, R.id.editTextCorpName));
        assertEquals("李娜", text(login, R.id.editTextUserName));
    }

    @Test
    public void profileShowsTheAvatarAndNameFromTheLocalUserTable() {
        MainActivity main = settingsTab("王经理", "boss123");
        // Waits until the local user table holds the expected four rows, because the profile takes
        // the name and company from that table; a SQL failure is turned into a test failure.
        waitFor("the user list", () -> {
            try {
                return ORMDataHelper.getInstance(app).getDao(User.class).countOf() == 4;
            } catch (java.sql.SQLException e) {
                throw new AssertionError(e);
            }
        });
        keys(main, R.id.ll_avatar_setting);
        SettingsActivity profile = Robolectric.buildActivity(SettingsActivity.class,
                nextStartedOf(SettingsActivity.class)).setup().get();
        assertEquals("王经理", text(profile, R.id.tv_name_avatar));
        assertEquals("东方百货", text(profile, R.id.tv_userinfo_setting_company));
        ImageView avatar = (ImageView) profile.findViewById(R.id.iv_pic_avatar);
        // The avatar arrives asynchronously, so the test polls until a bitmap of width 64 is set
        // on the image view.
        waitFor("the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 64);
        // The cancel button only closes the profile screen.
        click(profile, R.id.iv_cancel_setting);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void changePasswordRefusesEmptyWrongOldAndMismatch() {
        signInIntent("东方百货", "李娜", "123456");
        ChangePwd change = Robolectric.buildActivity(ChangePwd.class).setup().get();
        // With only the old password filled in, the incomplete-input toast is shown.
        type(change, R.id.old_pwd, "123456");
        click(change, R.id.change_ok);
        assertEquals("请输入完整的密码信息!!!", waitForToast());
        // A wrong old password is refused before the two new entries are compared.
        type(change, R.id.old_pwd, "12345");
        type(change, R.id.new_passwords, "abcdef");
        type(change, R.id.new_pwssd, "abcdef");
        click(change, R.id.change_ok);
        assertEquals("请输入正确旧密码", waitForToast());
        type(change, R.id.old_pwd, "123456");
        // The first new-password field keeps "abcdef" from the step before, so only the
        // confirmation differs and the mismatch toast appears; none of the three refusals starts a
        // screen.
        type(change, R.id.new_pwssd, "abcdeg");
        click(change, R.id.change_ok);
        assertEquals("两次输入密码不一致,请确认一致后修改", waitForToast());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);

        type(change, R.id.new_pwssd, "abcdef");
        // All fields are now valid, so only the failed request stops the change: the failure toast
        // is shown and no login screen is started.
        cutNetwork();
        click(change, R.id.change_ok);
        assertEquals("修改失败", waitForToast());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneIsRefused() {
        signInIntent("东方百货", "李娜", "123456");
        ChangePwd change = Robolectric.buildActivity(ChangePwd.class).setup().get();
        type(change, R.id.old_pwd, "123456");
        type(change, R.id.new_passwords, "lina2026");
        type(change, R.id.new_pwssd, "lina2026");
        click(change, R.id.change_ok);
        // A successful change starts the login screen; after that the old password is refused and
        // the new one signs in.
        assertEquals("修改成功，请重新登录", waitForToast());
        nextStartedOf(LoginActivity.class);

        // fillLogin on a plain login screen with the old password must give the wrong-credentials
        // alert.
        fillLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "东方百货", "李娜", "123456");
        assertEquals("用户名或密码错误！", alertMessage());
        signIn("东方百货", "李娜", "lina2026");
        assertEquals("李娜", Global.mUser.UserName);
    }

    @Test
    public void versionCheckOffersTheDownloadOrSaysUpToDate() {
        MainActivity main = settingsTab("李娜", "123456");
        keys(main, R.id.ll_check_ad);
        // The update dialog appears after the version request answers, so the test polls for it to
        // exist and be showing.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Accepting the dialog opens the apk_url resource with ACTION_VIEW.
        assertEquals(app.getString(R.string.apk_url), download.getDataString());

        // Setting the backend's latest version to the "1.0" shown on the tab turns the same check
        // into the up-to-date toast; tv_check_ad sits in the same row as ll_check_ad.
        backend.latestVersion = "1.0";
        keys(main, R.id.tv_check_ad);
        assertEquals("已是最新版本", waitForToast());
    }
}
