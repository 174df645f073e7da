/*
 * Downloads the file at url on a background thread to the local path from FileUtil.getPath, and
 * shows the progress. downloadFile posts DOWNLOAD_PREPARE, DOWNLOAD_WORK, DOWNLOAD_OK or
 * DOWNLOAD_ERROR to handler, which updates the bar and texts. The first button starts the download
 * once and, after success, opens the saved file; the second cancels.
 */
package com.yc.gloryfitpro.fie;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadDialog extends Dialog implements android.view.View.OnClickListener{
	
	private Button bt,bt1;
	private TextView tv,tv1,bt2,bt3;
	private ProgressBar pb;
	private static final String TAG = "IndexActivity";
	private static final int DOWNLOAD_PREPARE=0;
	private static final int DOWNLOAD_WORK=1;
	private static final int DOWNLOAD_OK=2;
	private static final int DOWNLOAD_ERROR=3;
	/**
	 * A Handler built with no Looper argument uses the thread that constructs the dialog, so
	 * messages from the download thread are handled there, where the views may be touched.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_PREPARE:
				pb.setVisibility(View.VISIBLE);
				Log.e(TAG, "文件大小:"+fileSize);
				pb.setMax(fileSize);
				break;
			case DOWNLOAD_WORK:
				Log.e(TAG, "已经下载:"+downloadSize);
				pb.setProgress(downloadSize);
				// Multiplies as a long so large files don't overflow int: 30,000,000 of 40,000,000
				// bytes gives 3,000,000,000 / 40,000,000 = 75.
				int i=(int)(downloadSize*100L/fileSize);
				tv.setText(i+"%");
				bt2.setVisibility(View.VISIBLE);
				bt2.setText(FileUtil.FormetFileSize(downloadSize)+"/"+FileUtil.FormetFileSize(fileSize));
				break;
			case DOWNLOAD_OK:
				downloadOk=true;
				bt.setText("打开文件");
				bt3.setVisibility(View.VISIBLE);
				bt3.setText("存储路径："+filePath);
				tv1.setText("已下载成功");
				// Counters reset so the same dialog can track a new download from zero.
				downloadSize=0;
				fileSize=0;
				break;
			case DOWNLOAD_ERROR:
				downloadOk=false;
				// Re-enables the start button so the user can retry.
				isClick=true;
				downloadSize=0;
				fileSize=0;
				RemaxToastUtils.showLong(mContext,"下载失败，请检查网络设置!!!");
				break;
			default:
				
			}
			super.handleMessage(msg);
		}

	};
	private boolean isClick=true;
	private boolean downloadOk=false;
	private String url=null;
	private Context mContext;
	private String filePath;
	/**
	 * Written by the download thread and read in handleMessage on the handler's thread.
	 */
	int fileSize=0;
	int downloadSize=0;
	
	public DownloadDialog(Context context) {
		super(context,R.style.shareDialog);
		mContext=context;
	}
	
	public DownloadDialog(Context context, String url2) {
		super(context,R.style.shareDialog);
		mContext=context;
		url=url2;
		filePath=FileUtil.getPath(mContext, url);
	}


	@Override
	public void cancel() {
		super.cancel();
	}
	
	private void downloadFile() {
		InputStream is = null;
		FileOutputStream fos = null;
		
		try {
			// 1.创建URL对象
			URL Url = new URL(url);
			
			// 2.通过URL对象获取URLConnection连接对象
			URLConnection conn;
			conn = Url.openConnection();
			
			// 3.获取InputStream 调用getInputStream()得到的是二进制数据流
			is = conn.getInputStream();
			//获取文件大小
			
			fileSize = conn.getContentLength();
			//创建文件对象
			
			File file=new File(filePath);
			
			// getContentLength returns -1 when the server sends no length, so a download of
			// unknown size counts as a failure and no file is created.
			if (fileSize<1||is==null) {
				sendMessage(DOWNLOAD_ERROR);
			}else {
				sendMessage(DOWNLOAD_PREPARE);
				// 4.创建文件输出流对象
				fos = new FileOutputStream(file);
				
				// Each chunk of up to 1024 bytes is written, flushed and counted, and then one
				// DOWNLOAD_WORK message is posted for it.
				byte[] buff1 = new byte[1024];
				int max = -1;
				while ((max = is.read(buff1)) != -1) {
					fos.write(buff1, 0, max);
					fos.flush();
					
					//显示提示信息
					downloadSize+=max;
					sendMessage(DOWNLOAD_WORK);
					
				}
				
				sendMessage(DOWNLOAD_OK);
				
				// 5.关闭流
				is.close();
				fos.close();
				
			}
			
		} catch (Exception e) {
			sendMessage(DOWNLOAD_ERROR);
			e.printStackTrace();
		} finally {
			// The streams are closed again here, which also covers the exception path.
			Utils.closeQuietly(is);
			Utils.closeQuietly(fos);
		}

	}
	
	public String getFilePath() {
		return filePath;
	}

	private void init(){
		
		bt=(Button) findViewById(R.id.down_bt);
		bt1=(Button) findViewById(R.id.down_bt1);
		bt.setOnClickListener(this);
		bt1.setOnClickListener(this);
		tv=(TextView) findViewById(R.id.down_tv);
		tv1=(TextView) findViewById(R.id.down_tv1);
		bt2=(TextView) findViewById(R.id.down_bt2);
		bt3=(TextView) findViewById(R.id.down_bt3);
		pb=(ProgressBar) findViewById(R.id.down_pb);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.down_bt:
			// isClick stops a second click from starting another download thread; the error
			// handler sets it back to true.
			if (isClick) {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						try {
							downloadFile();
						} catch (Exception e) {
							e.getStackTrace();
						}
						
					}
				}).start();
				isClick=false;
			}
			// Once downloadOk is set, the same button opens the saved file with the intent from
			// FileUtil.openFile and then closes the dialog.
			if (downloadOk) {
				Intent intent=FileUtil.openFile(filePath);
				mContext.startActivity(intent);
				cancel();
			}
			break;
		case R.id.down_bt1:
			cancel();
			break;

		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up its views.
		this.setContentView(R.layout.download_layuot);
		init();
	}
	private void sendMessage(int i){
		Message msg=new Message();
		msg.what=i;
		handler.sendMessage(msg);
		
	}

	@Override
	public void show() {
		super.show();
	}

	public String getUrl() {
		return url;
	}

	/**
	 * filePath is recomputed whenever the URL changes, so getFilePath follows the new target.
	 */
	public void setUrl(String url) {
		this.url = url;
		filePath=FileUtil.getPath(mContext, url);
	}
	
	

}
