/*
 * AlertDialog subclass whose content is the activity_loding layout with a single line of text. The
 * text is 正在加载... unless the three-argument constructor supplies other text.
 */
package com.yc.gloryfitpro.fie;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

public class LodingActivity extends AlertDialog {
	private Animation animation;
	private Context context;
	private String info = "正在加载...";

	protected LodingActivity(Context context) {
		super(context);
		this.context = context;
	}

	public LodingActivity(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public LodingActivity(Context context, int theme, String info) {
		super(context, theme);
		this.context = context;
		this.info = info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs when the dialog is first shown, so the text must come through the
		// constructor; no setter can change it afterwards.
		this.setContentView(R.layout.activity_loding);

		((TextView)findViewById(R.id.yc_info)).setText(info);
	}
}
