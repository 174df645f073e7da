/*
 * Walks the five-page first-run guide with real taps and finger drags on its rulers and wheel, and
 * reads back what each page stored in SPDao. Helpers find a page's view through the fragment
 * manager and idle the main looper after each input, so the page's posted work has run before any
 * check. The tests step forward and back, switch to imperial units, and end the guide with Next or
 * Skip. For a logged-in user, the profile is then read back from the cloud through LoginModelImpl.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentAge;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentGender;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentHeight;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentStep;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentWeight;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * ACC1: the first-run guide, gender → height → weight → age → step goal. Each page stores its
 * value as the user picks it; the last Next (or Skip) ends the guide in the main screen, and a
 * logged-in user's profile goes to the cloud too.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxGuideActivityTest extends CloudAccountTestBase {

    private static RemaxGuideActivity openGuide() {
        // setup() takes the screen through create, start and resume; idling the looper then lets
        // the pager attach its page fragments before page() looks for them.
        RemaxGuideActivity a = Robolectric.buildActivity(RemaxGuideActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Returns the root view of the first attached fragment of the given class; the AssertionError
     * fires if the pager has not created that page.
     */
    private static <F extends Fragment> View page(RemaxGuideActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static int shownPage(RemaxGuideActivity a) {
        return ((ViewPager) a.findViewById(R.id.vp_main)).getCurrentItem();
    }

    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A slow drag (no fling) of the finger by dx, dy pixels. The finger first goes 40 px further,
     * past the touch slop, so short drags count too.
     */
    private static void drag(View v, float dx, float dy) {
        // All four events share one down time, and the moves come 1000 ms apart, so the finger is
        // slow and the ruler scrolls without flinging. The second move returns from the overshoot
        // to exactly dx, dy, so the drag covers dx, dy in total. signum gives 0 on an axis that
        // does not move, so that axis gets no overshoot.
        long t = SystemClock.uptimeMillis();
        float overX = Math.signum(dx) * 40, overY = Math.signum(dy) * 40;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100 + dx + overX, 100 + dy + overY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Pixels between two ticks of a ruler with the given spacing in dp. */
    private static float dp(View v, float dp) {
        // For example, 7 ticks of 10 dp at a density of 1.5 come to 7 × 15 = 105 px.
        return dp * v.getResources().getDisplayMetrics().density;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void steppingThroughAllPagesSavesEachValueAndOpensTheMainScreen() {
        // Known starting values, so the height page opens on 170 and the age page on the birth
        // year 30 years back.
        SPDao.getInstance().setPersonageHeight(170);
        SPDao.getInstance().setPersonageAge(30);
        RemaxGuideActivity a = openGuide();
        assertEquals(0, shownPage(a));
        // The current year is read at run time, so the birth-year check holds whatever the date.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        View gender = page(a, RemaxGuideFragmentGender.class);
        tap(gender, R.id.guide_female);
        // Tapping female stores false as the gender.
        assertFalse(SPDao.getInstance().getPersonageGender());
        tap(gender, R.id.but_next);
        assertEquals(1, shownPage(a));

        View height = page(a, RemaxGuideFragmentHeight.class);
        assertEquals("170", text(height, R.id.tv_height));
        // Dragging the ruler down brings 7 larger centimetre ticks under the mark.
        drag(height.findViewById(R.id.scale_ver), 0, 7 * dp(height, 10));
        assertEquals("177", text(height, R.id.tv_height));
        assertEquals(177, SPDao.getInstance().getPersonageHeight());
        tap(height, R.id.but_next);
        assertEquals(2, shownPage(a));

        View weight = page(a, RemaxGuideFragmentWeight.class);
        // On the horizontal rulers a drag to the left raises the value. Five 10 dp ticks add 5 kg,
        // and three 28 dp ticks on the decimal ruler add 0.3, so 65.3 is stored.
        drag(weight.findViewById(R.id.scale_hor_weight), -5 * dp(weight, 10), 0);
        drag(weight.findViewById(R.id.scale_hor_weight_decimal), -3 * dp(weight, 28), 0);
        assertEquals("65", text(weight, R.id.tv_weight));
        assertEquals("0.3", text(weight, R.id.tv_weight_decimal));
        assertEquals(65.3f, SPDao.getInstance().getPersonageWeight(), 0.001f);
        tap(weight, R.id.but_next);
        assertEquals(3, shownPage(a));

        View age = page(a, RemaxGuideFragmentAge.class);
        assertEquals(String.valueOf(year - 30), text(age, R.id.tv_age));
        // Dragging to the right shows earlier birth years: 5 years older.
        drag(age.findViewById(R.id.scale_hor_age), 5 * dp(age, 10), 0);
        drag(age.findViewById(R.id.scale_hor_age_month), -4 * dp(age, 28), 0);
        assertEquals(35, SPDao.getInstance().getPersonageAge());
        assertEquals(5, SPDao.getInstance().getPersonageAgeMonth());
        tap(age, R.id.but_next);
        assertEquals(4, shownPage(a));

        View step = page(a, RemaxGuideFragmentStep.class);
        // Wheel item i is 2000 + i * 1000 steps; the goal is stored when Next is pressed.
        ((WheelView) step.findViewById(R.id.passw_1)).setCurrentItem(10);
        assertEquals(8000, SPDao.getInstance().getTodayStepsTarget());
        // The first-open flag stays true until the guide ends; it decides whether the guide comes
        // again.
        assertTrue(SPDao.getInstance().getFirstOpenApp());
        tap(step, R.id.but_next);

        assertEquals(12000, SPDao.getInstance().getTodayStepsTarget());
        assertFalse(SPDao.getInstance().getFirstOpenApp());
        // The guide must both start the main screen and finish itself.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RemaxMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backStepsToThePreviousPageAndClosesOnlyFromTheFirst() {
        // Next on the gender and height pages brings the weight page, index 2.
        RemaxGuideActivity a = openGuide();
        tap(page(a, RemaxGuideFragmentGender.class), R.id.but_next);
        tap(page(a, RemaxGuideFragmentHeight.class), R.id.but_next);
        assertEquals(2, shownPage(a));

        // The page's back icon and the Back key each step back one page. Only Back on page 0
        // finishes the screen.
        tap(page(a, RemaxGuideFragmentWeight.class), R.id.iv_back);
        assertEquals(1, shownPage(a));
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(0, shownPage(a));
        assertFalse(a.isFinishing());
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        // Leaving this way is not finishing the guide: it comes again on the next start.
        assertTrue(SPDao.getInstance().getFirstOpenApp());
    }

    @Test
    public void imperialUnitsAreStoredMetric() {
        // A preset 170 cm and 60 kg give known imperial starting values.
        SPDao.getInstance().setPersonageHeight(170);
        SPDao.getInstance().setPersonageWeight(60f);
        RemaxGuideActivity a = openGuide();

        View height = page(a, RemaxGuideFragmentHeight.class);
        tap(height, R.id.switch_height_unit);
        // 170 cm is 66.9 inches, shown rounded as 67 inches, that is 5 feet 7.
        assertEquals("5'7\"", text(height, R.id.tv_height));
        // One inch more: 5'8" is 68 inches, 173 cm.
        drag(height.findViewById(R.id.scale_ver_ft), 0, dp(height, 10));
        assertEquals("5'8\"", text(height, R.id.tv_height));
        assertEquals(173, SPDao.getInstance().getPersonageHeight());

        View weight = page(a, RemaxGuideFragmentWeight.class);
        tap(weight, R.id.switch_weight_unit);
        // 60 kg is 132.3 lb; 10 lb more is 142.3 lb, stored as kilograms.
        drag(weight.findViewById(R.id.scale_hor_weight), -10 * dp(weight, 10), 0);
        assertEquals("142", text(weight, R.id.tv_weight));
        // 142.3 lb × 0.45359237 kg per lb ≈ 64.55 kg must be stored, within 0.01.
        assertEquals(142.3f * 0.45359237f, SPDao.getInstance().getPersonageWeight(), 0.01f);
    }

    @Test
    public void loggedInTheProfileReachesTheCloud() throws Exception {
        // The test logs in by e-mail first, because the profile goes to the cloud only for a
        // logged-in user.
        cloud.addEmailAccount("guide@example.com", "pw-guide");
        RemaxLoginActivity login = Robolectric.buildActivity(RemaxLoginActivity.class, new Intent()).setup().get();
        type(login, R.id.et_email_account, "guide@example.com");
        type(login, R.id.et_password, "pw-guide");
        click(login, R.id.but_login);
        assertTrue(SPDao.getInstance().isLogin());
        SPDao.getInstance().setPersonageHeight(170);
        SPDao.getInstance().setPersonageAge(41);

        RemaxGuideActivity a = openGuide();
        tap(page(a, RemaxGuideFragmentGender.class), R.id.guide_female);
        View height = page(a, RemaxGuideFragmentHeight.class);
        // Dragging the vertical ruler up by 4 ticks lowers the height from 170 to 166.
        drag(height.findViewById(R.id.scale_ver), 0, -4 * dp(height, 10));
        // Skip ends the guide from any page with what was picked so far.
        a.findViewById(R.id.tv_jump).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(SPDao.getInstance().getFirstOpenApp());
        assertEquals(RemaxMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The cloud must hold what the guide had when Skip was pressed: gender "0" from the female
        // tap, 166 cm, the preset age 41, and 60 kg, since the weight page was never touched.
        UserInfoResult.RetBean info = cloudUserInfo();
        assertEquals("0", info.getSex());
        assertEquals("166", info.getStature());
        assertEquals("41", info.getAge());
        assertEquals(60f, info.getWeight(), 0.01f);
    }

    private static UserInfoResult.RetBean cloudUserInfo() {
        // A one-element array, so the anonymous observer can hand back the result it gets.
        UserInfoResult[] got = new UserInfoResult[1];
        // 6 is the login status of the e-mail login done before, and it names the account to
        // query.
        new LoginModelImpl().getUserInfo(6, new CompositeDisposable(), new DisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult r) {
                got[0] = r;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        // Idling runs whatever the call posted to the main looper, so got[0] is set before it is
        // read. A flag of 1 is the success value the other cloud checks here expect too.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got[0].getFlag());
        return got[0].getRet();
    }
}
