/*
 * Dialog listener that finishes the activity it was given whenever the dialog is cancelled or any
 * button is clicked. The capture activity's camera-error dialog uses it so that dismissal always
 * leaves the scanner.
 */
package com.galtavex.zxinglibrary.android;

import android.app.Activity;
import android.content.DialogInterface;

public final class RemaxFinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

  //取消监听，确定监听接口，用于finish Activity
  private final Activity activityToFinish;

  public RemaxFinishListener(Activity activityToFinish) {
    this.activityToFinish = activityToFinish;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    run();
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    run();
  }

  /**
   * 结束Activity
   */
  private void run() {
    activityToFinish.finish();
  }

}
