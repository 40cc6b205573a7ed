package com.elrilio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.backend.Backend;
import com.elrilio.control.LoginActivity;
import com.elrilio.control.MainActivity;
import com.elrilio.control.RegisterActivity;
import com.elrilio.control.ReportActivity;
import com.elrilio.control.SettingActivity;
import com.elrilio.host.Host;
import com.elrilio.util.ORMDataHelper;
import com.elrilio.util.config.Global;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in with fresh data and clears what the app keeps in static fields. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Backend backend;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        backend = Host.start();
        app = RuntimeEnvironment.getApplication();
        Global.mUser = null;
        MainActivity.mainActivity = null;
        MainActivity.currentACtivity = null;
        MainActivity.iswho = false;
        ReportActivity.reportActivity = null;
        ReportActivity.isReport = false;
        SettingActivity.isflag = false;
        RegisterActivity.isflag = false;
        ReflectionHelpers.setStaticField(ORMDataHelper.class, "instance", null);
    }

    /** Runs the main looper until the condition holds; background threads talk to the backend meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The message of the next alert that shows (not a progress dialog); the alert is then closed. */
    protected static String alertMessage() {
        waitFor("an alert", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    protected static String waitForToast() {
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started, which must be of the given class. */
    protected Intent nextStarted(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Signs in through the login screen and opens the main screen it starts. */
    protected MainActivity signIn(String company, String user, String password) {
        return Robolectric.buildActivity(MainActivity.class, signInIntent(company, user, password)).setup().get();
    }

    /** Signs in through the login screen; returns how it starts the main screen. */
    protected Intent signInIntent(String company, String user, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.editTextCorpName, company);
        type(login, R.id.editTextUserName, user);
        type(login, R.id.editTextPassWord, password);
        click(login, R.id.buttonLogin);
        waitFor("sign-in", login::isFinishing);
        controller.destroy();
        return nextStarted(MainActivity.class);
    }
}
