/*
 * Covers the login screen: empty-field and wrong-credential refusals, and sign-in that opens main.
 * It also covers automatic sign-in from remembered credentials on the next start, and its refusal
 * once the password has changed elsewhere. Further tests cover offline sign-in from the stored
 * user and role, company registration handing prefilled fields back to login, and password
 * recovery by text message. Setting Global.mUser to null stands for a fresh start of the app,
 * while the remembered login stays in shared preferences.
 */
package com.elrilio;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.elrilio.bartender.R;
import com.elrilio.control.FindPasswordActivity;
import com.elrilio.control.LoginActivity;
import com.elrilio.control.MainActivity;
import com.elrilio.control.RegisterActivity;
import com.elrilio.util.HttpUtils;
import com.elrilio.util.SharedPreferencesForLogin;
import com.elrilio.util.config.Global;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, automatic and offline sign-in, register a company, recover a password. */
public class SignInTest extends AppTestCase {

    /**
     * setup() runs the activity through create, start and resume, so any automatic sign-in
     * triggered at start has already happened when this returns.
     */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void eachEmptyFieldIsTold() {
        LoginActivity login = openLogin();
        // A company name made only of spaces is refused like an empty one, and so is a password of
        // one space. Fields are judged in order: company, then user name, then password.
        fillLogin(login, "   ", "李娜", "123456");
        assertEquals("企业名不能为空！", alertMessage());
        fillLogin(login, "东方百货", "", "123456");
        assertEquals("用户名不能为空！", alertMessage());
        fillLogin(login, "东方百货", "李娜", " ");
        assertEquals("密码不能为空！", alertMessage());
        // None of the three refusals starts a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = openLogin();
        fillLogin(login, "东方百货", "李娜", "wrong");
        assertEquals("用户名或密码错误！", alertMessage());
        assertFalse(login.isFinishing());
        // A refused sign-in keeps the login screen open and leaves no current user.
        assertNull(Global.mUser);
    }

    @Test
    public void signInOpensMainAndTheNextStartSignsInByItself() {
        MainActivity main = signIn("东方百货", "李娜", "123456");
        assertEquals("李娜", Global.mUser.UserName);
        // A successful sign-in stores the user id under the "ZL.Phone.UserInfo" preferences; this
        // account's id is "2".
        assertEquals("2", new SharedPreferencesForLogin(app, "ZL.Phone.UserInfo").getValue("userId"));
        assertTrue(main.findViewById(R.id.report).isShown());

        // With the user cleared as on a fresh start, the remembered login makes the new login
        // screen start main by itself and finish.
        Global.mUser = null;
        LoginActivity again = openLogin();
        nextStartedOf(MainActivity.class);
        assertTrue(again.isFinishing());
        assertEquals("李娜", Global.mUser.UserName);
    }

    @Test
    public void refusedAutomaticSignInTellsTheUserAndClosesMain() throws Exception {
        signIn("东方百货", "李娜", "123456");
        // The password is recovered on another phone, so the remembered one is refused on the next start.
        String recovered = new HttpUtils().postSubmit("http://www.server.example:8076/account/FindPassword",
                new JSONObject().put("CorpName", "东方百货").put("UserName", "李娜").put("Phone", "13800000002"));
        // The server's reply is passed as the assertion message, so a failure shows what it
        // answered.
        assertTrue(recovered, recovered.contains("\"Status\":1"));
        // Only create() is run: that is enough for the login to hand off to main, and the login is
        // destroyed right afterwards.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).create();
        Intent toMain = nextStartedOf(MainActivity.class);
        assertTrue(login.get().isFinishing());
        login.destroy();
        // Main itself checks the remembered credentials; once they are refused it finishes and
        // shows the failure toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        waitFor("main to close", main::isFinishing);
        assertEquals("登录失败，用户名或密码错误！", waitForToast());

        // The refused user is forgotten: the next start stays on the login screen.
        Global.mUser = null;
        // Clearing queued intents first means the null check below sees only what the new login
        // starts, which must be nothing.
        shadowOf(app).clearNextStartedActivities();
        assertFalse(openLogin().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineSignInUsesTheRememberedUserAndRole() {
        signIn("东方百货", "王经理", "boss123");
        Global.mUser = null;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the login falls back on the stored user. The boss account keeps
        // Admin "true", and its main screen hides the report tab.
        shadowOf(cm).setActiveNetworkInfo(null);

        LoginActivity login = openLogin();
        Intent toMain = nextStartedOf(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("true", Global.mUser.Admin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.report).getVisibility());
    }

    @Test
    public void registerACompanyThenSignInWithTheFilledFields() {
        LoginActivity login = openLogin();
        click(login, R.id.register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                nextStartedOf(RegisterActivity.class)).setup().get();
        click(register, R.id.btn_register);
        // An empty form gives the incomplete-input alert, and a company name that is already
        // registered is refused next.
        assertEquals("请填写完整的注册信息！", alertMessage());

        type(register, R.id.et_register_company, "东方百货");
        type(register, R.id.et_register_contacts, "周强");
        type(register, R.id.et_register_phone, "13900000009");
        type(register, R.id.et_register_pwd, "zq2026");
        click(register, R.id.btn_register);
        assertEquals("该企业名已被注册", alertMessage());

        type(register, R.id.et_register_company, "西城超市");
        click(register, R.id.btn_register);
        // Registration finishes its screen and starts a login prefilled with the new company and
        // contact, leaving RegisterActivity.isflag false.
        waitFor("registration", register::isFinishing);
        LoginActivity filled = Robolectric.buildActivity(LoginActivity.class,
                nextStartedOf(LoginActivity.class)).setup().get();
        assertEquals("西城超市", text(filled, R.id.editTextCorpName));
        assertEquals("周强", text(filled, R.id.editTextUserName));
        assertFalse(RegisterActivity.isflag);

        // The login button is pressed without typing a password, so the sign-in succeeds only on
        // what registration filled in. The company's first user comes back as Admin "true".
        click(filled, R.id.buttonLogin);
        waitFor("sign-in", filled::isFinishing);
        nextStartedOf(MainActivity.class);
        assertEquals("true", Global.mUser.Admin);
        assertEquals("西城超市", Global.mUser.CorpName);
    }

    @Test
    public void recoverAPasswordAndSignInWithIt() {
        LoginActivity login = openLogin();
        click(login, R.id.findpassword);
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class,
                nextStartedOf(FindPasswordActivity.class)).setup().get();
        type(find, R.id.editTextcompany, "东方百货");
        type(find, R.id.editTextuser, "张伟");
        type(find, R.id.phone, "13800000009");
        click(find, R.id.findpassword_submit);
        // A phone number that does not match the company and user is refused, and the backend
        // records no message.
        assertEquals("企业名、用户名和手机号不相符", alertMessage());
        assertTrue(backend.messages.isEmpty());

        type(find, R.id.phone, "13800000003");
        click(find, R.id.findpassword_submit);
        assertEquals("新密码已通过短信发送到您的手机，请查收", alertMessage());
        assertEquals("13800000003", backend.messages.get(0).optString("Phone"));
        // The new password is the first run of six digits in the recorded text message, and it is
        // then used to sign in.
        Matcher password = Pattern.compile("\\d{6}").matcher(backend.messages.get(0).optString("Text"));
        assertTrue(password.find());

        signIn("东方百货", "张伟", password.group());
        assertEquals("张伟", Global.mUser.UserName);
    }
}
