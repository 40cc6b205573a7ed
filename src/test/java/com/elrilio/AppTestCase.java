/*
 * Base class for the Robolectric tests. Before each test it starts a backend through Host and puts
 * the app's static state back to its starting values. After each test it restores the proxy port.
 * The helpers drive screens the way a user would: they find views on the main screen or on the tab
 * screen it hosts, tap them, and wait for results from background threads by idling the main
 * looper in a polling loop. signIn and signInIntent lead from the login screen to the main screen,
 * and chooseShop hands a shop pick back to the screen that asked for it.
 */
package com.elrilio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.backend.Backend;
import com.elrilio.control.LoginActivity;
import com.elrilio.control.MainActivity;
import com.elrilio.control.RegisterActivity;
import com.elrilio.control.ReportActivity;
import com.elrilio.control.SettingActivity;
import com.elrilio.control.ShopNameActivity;
import com.elrilio.host.Host;
import com.elrilio.util.ORMDataHelper;
import com.elrilio.util.SharedPreferencesForLogin;
import com.elrilio.util.config.Global;

import org.junit.After;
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
        // The backend is started first, so it is up before any screen the test builds can send a
        // request.
        backend = Host.start();
        app = RuntimeEnvironment.getApplication();
        // Each static is put back to its starting value, so a signed-in user, a kept screen or a
        // flag left by an earlier test cannot change this one.
        Global.mUser = null;
        MainActivity.mainActivity = null;
        MainActivity.currentACtivity = null;
        MainActivity.iswho = false;
        ReportActivity.reportActivity = null;
        ReportActivity.isReport = false;
        SettingActivity.isflag = false;
        RegisterActivity.isflag = false;
        // The helper is a lazy singleton bound to the application it was first built with.
        // Clearing it makes the next getInstance build a helper on this test's application instead
        // of returning the earlier one.
        ReflectionHelpers.setStaticField(ORMDataHelper.class, "instance", null);
    }

    @After
    public void restoreNetwork() {
        // System properties are JVM-wide, so the port is put back to Backend.PORT after every
        // test; otherwise a cutNetwork would carry into the next test.
        System.setProperty("http.proxyPort", String.valueOf(Backend.PORT));
    }

    /** Sends the app's requests to a closed port until the test ends, as when the network drops. */
    protected static void cutNetwork() {
        System.setProperty("http.proxyPort", "1");
    }

    /** Runs the main looper until the condition holds; background threads talk to the backend meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A 10,000 ms deadline with a 10 ms pause per round allows about a thousand checks before
        // the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs whatever background threads have posted to the main thread, such
            // as Handler messages or View.post runnables, so the condition sees their effects.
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

    /** A view of the screen the tab shows: its own window, searched apart from main's. */
    protected static View tab(MainActivity main, int id) {
        // Only the first child of group_layout is searched. The result is null when the shown tab
        // screen has no view with this id, which callers use to tell which tab is open.
        return ((FrameLayout) main.findViewById(R.id.group_layout)).getChildAt(0).findViewById(id);
    }

    protected static String tabText(MainActivity main, int id) {
        return ((TextView) tab(main, id)).getText().toString();
    }

    protected static int icon(MainActivity main, int id) {
        // Returns the drawable resource id the icon was created from, so tests can compare it with
        // R.drawable values.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps on the keypad, which lies in main's own layout, or on the tab's screen. */
    protected static void keys(MainActivity main, int... ids) {
        for (int id : ids) {
            // Main's own layout is tried first; the tab screen is searched only when that finds
            // nothing. An id in neither fails with a NullPointerException.
            View key = main.findViewById(id);
            (key != null ? key : tab(main, id)).performClick();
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
            // ProgressDialog is itself an AlertDialog, so it is excluded here; the wait then skips
            // loading spinners and ends only on a real message.
            return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // After the dismiss, the latest dialog is no longer showing, so the next call waits for a
        // new alert instead of reading this one again.
        dialog.dismiss();
        return message;
    }

    /** Taps the item showing this name in a list. */
    protected static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view is built for each position without a recycled view, and its root
            // must be a TextView for the name check.
            View item = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) item).getText().toString())) {
                // The position also serves as the row id passed to the click listener.
                list.performItemClick(item, i, i);
                return;
            }
        }
        fail("no item " + name);
    }

    /** Taps the item showing this name in the list dialog that shows now. */
    protected static void pickInDialog(String name) {
        waitFor("a list dialog", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Only a dialog that contains dialog_list_view counts, so a plain alert showing at the
            // same time is not mistaken for the list.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_list_view) != null;
        });
        pick((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_list_view), name);
    }

    /** The text of the next toast; it is then forgotten, so the next call waits for a new one. */
    protected static String waitForToast() {
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** The next screen the app started, which must be of the given class. */
    protected static Intent nextStartedOf(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started screens in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Types into the login screen's fields and taps the login button. */
    protected static void fillLogin(LoginActivity login, String company, String user, String password) {
        type(login, R.id.editTextCorpName, company);
        type(login, R.id.editTextUserName, user);
        type(login, R.id.editTextPassWord, password);
        click(login, R.id.buttonLogin);
    }

    /** Picks a shop in the shop list the screen opened, and hands the choice back to the screen. */
    protected static void chooseShop(Activity screen, String name) {
        Intent toShops = nextStartedOf(ShopNameActivity.class);
        ShopNameActivity shops = Robolectric.buildActivity(ShopNameActivity.class, toShops).setup().get();
        ListView list = (ListView) shops.findViewById(R.id.shop_name_listView);
        // The list fills in from a background request, so the wait ends only once the adapter
        // holds the three shops the tests expect.
        waitFor("the shops", () -> list.getAdapter().getCount() == 3);
        pick(list, name);
        // Delivers the shop screen's result code and intent to the asking screen as though the
        // shop screen had finished, matched by the intent that started it.
        shadowOf(screen).receiveResult(toShops, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
    }

    /** Signs in through the login screen and opens the main screen it starts. */
    protected MainActivity signIn(String company, String user, String password) {
        return Robolectric.buildActivity(MainActivity.class, signInIntent(company, user, password)).setup().get();
    }

    /** Signs in through the login screen, as after a logout; returns how it starts the main screen. */
    protected Intent signInIntent(String company, String user, String password) {
        // The flag is written before the login screen is created, so its setup finds it already
        // stored.
        new SharedPreferencesForLogin(app, "ZL.Phone.UserInfo").putValue("isExist", "true");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        fillLogin(login, company, user, password);
        // The login screen finishes itself once sign-in succeeds, so by then the main screen's
        // intent has been started.
        waitFor("sign-in", login::isFinishing);
        controller.destroy();
        return nextStartedOf(MainActivity.class);
    }
}
