/*
 * Checks the launch path. The Robolectric application must be the one MyApplication hands out, and
 * the package's launcher intent must resolve to LoginActivity. A login screen built from that
 * intent must show its six controls, and its button must read 登录.
 */
package com.elrilio;

import android.content.Intent;

import com.elrilio.bartender.MyApplication;
import com.elrilio.bartender.R;
import com.elrilio.control.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The application starts and the launcher opens the login screen. */
public class AppStartTest extends AppTestCase {

    @Test
    public void launcherOpensLoginWithItsFields() {
        assertSame(app, MyApplication.getMyApplication());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume, so isShown reflects the screen as it first appears.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.editTextCorpName, R.id.editTextUserName, R.id.editTextPassWord,
                R.id.buttonLogin, R.id.register, R.id.findpassword}) {
            assertTrue(login.findViewById(id).isShown());
        }
        assertEquals("登录", text(login, R.id.buttonLogin));
    }
}
