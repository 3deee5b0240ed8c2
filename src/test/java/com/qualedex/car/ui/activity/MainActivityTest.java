/*
 * Checks MainActivity's startup under Robolectric. On a first launch a terms dialog shows before
 * any tab exists; its two links resolve to AboutUsActivity, agreeing stores "agreed" under
 * usageTermAgree and builds the four tabs, and disagreeing finishes the activity. The other tests
 * call agreeToTerms from AppTestSupport first, then check that every tab opens its fragment, that
 * a double back press exits, and that CarEvent(3) selects the garage tab. launch is the shared
 * entry point: it runs the activity through setup and drains the main looper so that the dialog
 * and first requests have started.
 */
package com.qualedex.car.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TabWidget;
import android.widget.TextView;

import com.qualedex.car.AppTestSupport;
import com.qualedex.car.MyApp;
import com.qualedex.car.R;

import com.qualedex.car.manager.EventDispatchManager;
import com.qualedex.car.ui.fragment.CollectCarFragment;
import com.qualedex.car.ui.fragment.GarageFragment;
import com.qualedex.car.ui.fragment.MineFragment;
import com.qualedex.car.ui.fragment.NicheFragment;
import com.qualedex.car.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    private MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void firstLaunchAgreeingToTermsLoadsNoticesAndBuildsTheFourTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        final MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before agreeing there are no tabs; the widget may still be null, which also counts as 0.
        assertEquals(0, activity.mTabHost.getTabWidget() == null ? 0 : activity.mTabHost.getTabWidget().getTabCount());
        // its two terms names are links to their pages
        TextView message = dialog.findViewById(android.R.id.message);
        // The links are taken in span order, so the first must open the user agreement page and
        // the second the privacy page.
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        String[] titles = {"用户使用协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            Intent link = shadowOf(activity).getNextStartedActivity();
            // Resolving through the package manager checks that the link intent reaches
            // AboutUsActivity by itself; the copy opened here gets that class set explicitly.
            ResolveInfo target = activity.getPackageManager().resolveActivity(link, 0);
            assertEquals(AboutUsActivity.class.getName(), target.activityInfo.name);
            final AboutUsActivity terms = open(AboutUsActivity.class, link.setClassName(activity, target.activityInfo.name));
            final String title = titles[i];
            waitFor("the terms", () -> title.equals(text(terms, R.id.tv_title)));
        }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("tabs", () -> activity.mTabHost.getTabWidget() != null && activity.mTabHost.getTabWidget().getTabCount() == 4);

        // Agreeing must store "agreed", the value agreeToTerms presets so that the other tests
        // skip the dialog.
        assertEquals("agreed", PreferencesUtils.get("usageTermAgree", ""));
        String tabs = texts(activity.mTabHost.getTabWidget());
        assertEquals("商机\n收车\n车库\n我的\n", tabs);
        // the notices of type 2 roll in the lead list's header
        waitFor("notices", () -> screen(activity).contains("商机匹配功能升级"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("商机") instanceof NicheFragment);
    }

    @Test
    public void disagreeingFinishesTheApp() {
        MainActivity activity = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondLaunchSkipsTheTermsAndEveryTabOpensItsScreen() throws Exception {
        agreeToTerms();
        final MainActivity activity = launch();
        // Checks every shown dialog: none may be an AlertDialog whose positive button reads the
        // agree string.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof AlertDialog && activity.getString(R.string.agree)
                    .contentEquals(((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        }
        waitFor("tabs", () -> activity.mTabHost.getTabWidget() != null && activity.mTabHost.getTabWidget().getTabCount() == 4);

        Class<?>[] screens = {NicheFragment.class, CollectCarFragment.class, GarageFragment.class, MineFragment.class};
        String[] titles = {"商机", "收车", "车库", "我的"};
        TabWidget tabWidget = activity.mTabHost.getTabWidget();
        for (int i = 0; i < 4; i++) {
            // performClick returns true only if a click listener ran, so each tab view must have
            // one; after the looper drains, the matching fragment must sit under its title tag.
            assertTrue(tabWidget.getChildTabViewAt(i).performClick());
            shadowOf(getMainLooper()).idle();
            assertEquals(i, activity.mTabHost.getCurrentTab());
            assertTrue(screens[i].isInstance(activity.getSupportFragmentManager().findFragmentByTag(titles[i])));
        }
    }

    @Test
    public void backTwiceExitsAndTheFirstPressWarns() throws Exception {
        agreeToTerms();
        MainActivity activity = launch();
        // The first press only shows the hint toast; the second, with no delay between, must
        // finish the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.public_str_app_back_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void carEventThreeSelectsTheGarageTab() throws Exception {
        agreeToTerms();
        final MainActivity activity = launch();
        waitFor("tabs", () -> activity.mTabHost.getTabWidget() != null && activity.mTabHost.getTabWidget().getTabCount() == 4);
        EventDispatchManager.getInstance().dispatchEvent(new EventDispatchManager.CarEvent(3));
        shadowOf(getMainLooper()).idle();
        // Index 2 is the 车库 tab, and selecting it must also have added its fragment under that
        // tag.
        assertEquals(2, activity.mTabHost.getCurrentTab());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("车库"));
    }
}
