/*
 * Walks a new user through five profile pages in order (gender, height, weight, age and daily step
 * target), held in a ViewPager that cannot be swiped. The activity acts as the
 * RemaxGuideClickListener, and only its onNext and onBack methods move between pages, using
 * showIndex as the current page. The "jump" text skips ahead at any time. Finishing or skipping
 * logs the stored profile values from SPDao, asks the presenter to upload them if the user is
 * logged in, and clears the first-open flag. It then opens the main screen and closes the guide.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityGuideBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.UserGuideModelImpl;
import com.yc.gloryfitpro.presenter.login.RemaxUserGuidePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.adapter.main.RemaxFragAdapter;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentAge;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentGender;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentHeight;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentStep;
import com.yc.gloryfitpro.ui.adapter.main.guide.RemaxGuideFragmentWeight;
import com.yc.gloryfitpro.ui.view.login.RemaxUserGuideView;

import java.util.ArrayList;

public class RemaxGuideActivity extends RemaxBaseActivity<ActivityGuideBinding, RemaxUserGuidePresenter> implements RemaxUserGuideView, RemaxGuideClickListener {
    private final String TAG="GuideActivity";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private RemaxFragAdapter adapter;
    private RemaxGuideFragmentGender fragmentGender;       //性别
    private RemaxGuideFragmentHeight fragmentHeight;  // 身高
    private RemaxGuideFragmentWeight fragmentWeight;  // 体重
    private RemaxGuideFragmentAge fragmentAge;        // 年龄
    private RemaxGuideFragmentStep fragmentStep;      // 每日目标步数

    /**
     * Index of the visible page, from 0 to fragments.size()-1; it is changed only by onNext and
     * onBack.
     */
    private int showIndex=0;

    @Override
    public void init() {
        initViewPageRemax();
    }

    @Override
    public RemaxUserGuidePresenter getPresenter() {
        return new RemaxUserGuidePresenter(new UserGuideModelImpl(), this);
    }


    private void initViewPageRemax() {
        fragmentGender = new RemaxGuideFragmentGender();
        fragmentHeight = new RemaxGuideFragmentHeight();
        fragmentWeight = new RemaxGuideFragmentWeight();
        fragmentAge = new RemaxGuideFragmentAge();
        fragmentStep = new RemaxGuideFragmentStep();

        fragments.add(fragmentGender);
        fragments.add(fragmentHeight);
        fragments.add(fragmentWeight);
        fragments.add(fragmentAge);
        fragments.add(fragmentStep);

        adapter = new RemaxFragAdapter(getSupportFragmentManager(), fragments);
        binding.vpMain.setAdapter(adapter);
        // A limit of 4 keeps all five pages alive, so the values picked on earlier pages are not
        // lost when moving away.
        binding.vpMain.setOffscreenPageLimit(4);
        // With swiping off, the page can only change through setTabSelection, which keeps
        // showIndex in sync with the pager.
        binding.vpMain.setPagingEnabled(false);

        setTabSelection(showIndex);
        binding.tvJump.setOnClickListener(this);

    }



    public void setTabSelection(int index) {
        binding.vpMain.setCurrentItem(index);
    }

    /**
     * The only view given this listener is the jump text, so any click here saves and leaves the
     * guide.
     */
    @Override
    public void onClick(View v) {
        saveAndJumpMainRemax();
    }

    @Override
    public void onNext() {
        // With five pages, indexes 0 to 3 move forward; a call on index 4 finishes the guide.
        if(showIndex<fragments.size()-1) {
            showIndex++;
            setTabSelection(showIndex);
        }else{    //跳转到主界面
            saveAndJumpMainRemax();
        }
    }

    @Override
    public void onBack() {
        if (showIndex > 0) {
            showIndex--;
            setTabSelection(showIndex);
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the first page leaves without saving; the first-open flag stays set, so the
            // guide can show again.
            if(showIndex==0){
                finish();
            }else{
                onBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void saveAndJumpMainRemax(){
            UteLog.d(TAG,"性别 = "+ SPDao.getInstance().getPersonageGender());
            UteLog.d(TAG,"身高 = "+ SPDao.getInstance().getPersonageHeight());
            UteLog.d(TAG,"体重 = "+ SPDao.getInstance().getPersonageWeight());
            UteLog.d(TAG,"年龄 = "+ SPDao.getInstance().getPersonageAge());
            UteLog.d(TAG,"年龄-月 = "+ SPDao.getInstance().getPersonageAgeMonth());
        UteLog.d(TAG,"步数 = "+ SPDao.getInstance().getTodayStepsTarget());
            // Only logged-in users have their profile sent to the server; other users still reach
            // the main screen.
            if(SPDao.getInstance().isLogin()){  //已经登录过的，更新资料
                mPresenter.updateUserInfo();
            }

            // Cleared before leaving, whichever way the guide was finished.
            SPDao.getInstance().setFirstOpenApp(false);
            Intent intent = new Intent(RemaxGuideActivity.this, RemaxMainActivity.class);
            startActivity(intent);
            finish();
    }


}
