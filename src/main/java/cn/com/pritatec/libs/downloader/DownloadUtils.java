/*
 * Downloads a file described by Options through Android's DownloadManager and keeps each download
 * id in preferences under a caller-chosen key, so later calls can find the same download again.
 * init must run first: it creates the handler, the manager wrappers and both dialogs, then
 * registers a content observer on the downloads table. Each change there calls updateView, which
 * reads bytes and status and posts them to MyHandler; MyHandler then refreshes the progress dialog
 * and dismisses it on success. startDownload and openDownlaodDialog pick a dialog from the saved
 * status, and initDialogEvent rewires the buttons by the force flag. Many fields are static, so
 * that state is shared by every instance.
 */
package cn.com.pritatec.libs.downloader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.common.LogHelper;
import cn.com.pritatec.libs.downloader.common.SystemHelper;
import cn.com.pritatec.libs.downloader.entity.Options;

import java.io.File;

public class DownloadUtils {

	/**
	 * Set by init; every method that reads preferences, inflates views or starts activities needs
	 * it, so init has to run before any of them.
	 */
	private Context mContext;
	/**
	 * Static id of the download the dialogs act on. startDownload and openDownlaodDialog reload it
	 * from preferences, and updateView and the button listeners read it.
	 */
	protected static long downloadId = 0;
	protected static DownloadManagerPro downloadManagerPro;
	/**
	 * Static so that a later init, even on another instance, can unregister the observer that an
	 * earlier init registered.
	 */
	private static DownloadChangeObserver downloadObserver;
	private DownloadManager downloadManager;

	/**
	 * 文件存放目录
	 */
	public final static String DOWNLOAD_FOLDER_NAME = "DJDOWNLOAD";
	private Dialog mDownloadDialog;
	private Dialog mDownloadSuccussDialog;
	private ProgressBar downloadProgress;
	private TextView downloadSize;
	private TextView downloadPrecent;
	private TextView downloadCancel;
	private TextView downloadDelete;

	/**
	 * options, downKey and isForce hold the arguments of the last startDownload, so the reload
	 * buttons can repeat the same request later.
	 */
	private static Options options;
	private static String downKey;
	private static boolean isForce = false;
	/**
	 * Created in init on the calling thread's looper; the observer delivers onChange through it
	 * and updateView posts its results to it.
	 */
	private MyHandler mHandler;
	private TextView btn_right;
	private TextView btn_center;
	private LinearLayout ll_btn;
	private LinearLayout ll_btn_failure;
	private TextView btn_left;
	private TextView tv_title;
	private TextView tv_reload;
	private TextView tv_exit;
	/**
	 * Replaced on every startDownload; MyHandler calls onLoading on it for each in-progress
	 * refresh.
	 */
	protected static  DownloadCallBack mDownloadCallback;

	public void init(Context context) {
		// 必须设置context
		this.mContext = context;
		// The handler must exist before the observer is built, because the observer's constructor
		// passes mHandler to its superclass.
		this.mHandler = new MyHandler();
		// 获取downloadManager
		this.initDownLoadManager();
		// 初始化Dialog
		this.initDialog();
		// 初始化，成功之后
		this.initSuccessDialog();

		// Register only after both dialogs are built, since each change calls updateView, which
		// touches the progress views. The observer of an earlier init is unregistered first, so
		// only the latest screen's views follow the download.
		if (downloadObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(downloadObserver);
		}
		downloadObserver = new DownloadChangeObserver();
		// With notifyForDescendants true, a change to any row under CONTENT_URI triggers onChange,
		// not only a change to the URI itself.
		mContext.getContentResolver().registerContentObserver(DownloadManagerPro.CONTENT_URI, true, downloadObserver);
	}


	/**
	 * 初始化下载管理器
	 */
	public void initDownLoadManager() {
		// 获取downloadManager
		this.downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		// The field is static, so each call replaces the wrapper for all instances.
		this.downloadManagerPro = new DownloadManagerPro(downloadManager);
	}

	/**
	 * Builds the progress dialog: a custom title with the app icon (or the built-in icon when
	 * there is none), the progress views, and two button rows whose visibility initDialogEvent
	 * switches.
	 */
	public void initDialog() {

		// 进度条提示框
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = null;
		// title
		View titleView = inflater.inflate(R.layout.pub_dialog_title, null);
		ImageView icon_title = (ImageView) titleView.findViewById(R.id.icon_title);

		// 获取应用图标，没有则使用默认图标
		Drawable appIcon = SystemHelper.getAppIcon(mContext);
		if (appIcon != null) {
			icon_title.setImageDrawable(appIcon);
			LogHelper.d("icon", "custom");
		} else {
			LogHelper.d("icon", "default");
			icon_title.setImageResource(R.drawable.ic_dj_launcher);
		}

		tv_title = (TextView) titleView.findViewById(R.id.tv_title);
		builder.setCustomTitle(titleView);
		// dialog content
		v = inflater.inflate(R.layout.dialog_progress, null);
		this.downloadProgress = (ProgressBar) v.findViewById(R.id.download_progress);
		this.downloadSize = (TextView) v.findViewById(R.id.download_size);
		this.downloadPrecent = (TextView) v.findViewById(R.id.download_precent);
		ll_btn = (LinearLayout) v.findViewById(R.id.ll_btn);
		ll_btn_failure = (LinearLayout) v.findViewById(R.id.ll_btn_failure);
		downloadCancel = (TextView) v.findViewById(R.id.downloadCancel);
		// Cancel only hides the dialog; DownloadManager keeps the download running, and the
		// observer keeps updating the hidden views.
		downloadCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDownloadDialog.dismiss();
			}
		});
		downloadDelete = (TextView) v.findViewById(R.id.downloadDelete);
		// initDialogEvent and the failure branch of MyHandler both replace this listener later.
		downloadDelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				downloadManager.remove(downloadId);
				mDownloadDialog.dismiss();
			}
		});
		tv_reload = (TextView) v.findViewById(R.id.tv_reload);
		tv_reload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Removes the current download, then waits 2000 ms and runs startDownload again
				// with the stored static arguments. Because the id is gone, the status no longer
				// counts as in progress or successful, so a new request is enqueued.
				downloadManager.remove(downloadId);

				// 两秒后重新下载
				tv_title.setText("两秒后重新下载...");
				new Handler().postDelayed(new Runnable() {
					public void run() {
						LogHelper.d("重新下载", downKey + "");
						startDownload(options, downKey, isForce,mDownloadCallback);
					}
				}, 2 * 1000);
			}
		});
		tv_exit = (TextView) v.findViewById(R.id.tv_exit);
		tv_exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SystemHelper.exitApp();
			}
		});

		builder.setView(v);
		// Not cancelable, so the back key and touches outside the dialog don't close it; only its
		// buttons do.
		builder.setCancelable(false);
		mDownloadDialog = builder.create();

		mDownloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the search key; every other key falls through to the
				// default handling.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	/**
	 * Builds the finished dialog with a fixed title. Its buttons get no listeners here, so
	 * initDialogEvent must run before the dialog is shown.
	 */
	public void initSuccessDialog() {
		// 提示框
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = null;
		// title
		View titleView = inflater.inflate(R.layout.pub_dialog_title, null);
		ImageView icon_title = (ImageView) titleView.findViewById(R.id.icon_title);

		// 获取应用图标，没有则使用默认图标
		Drawable appIcon = SystemHelper.getAppIcon(mContext);
		if (appIcon != null) {
			icon_title.setImageDrawable(appIcon);
			LogHelper.d("icon", "custom");
		} else {
			LogHelper.d("icon", "default");
			icon_title.setImageResource(R.drawable.ic_dj_launcher);
		}

		TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
		tv_title.setText(R.string.dialog_successful_title);

		builder.setCustomTitle(titleView);
		// 下载内容
		v = inflater.inflate(R.layout.pub_dialog, null);

		this.btn_right = (TextView) v.findViewById(R.id.btn_right);
		this.btn_left = (TextView) v.findViewById(R.id.btn_left);
		this.btn_center = (TextView) v.findViewById(R.id.btn_center);

		builder.setView(v);
		builder.setCancelable(false);
		mDownloadSuccussDialog = builder.create();
	}

	/**
	 * 开始下载
	 */
	public void startDownload(Options options, final String downKey, boolean isForce,DownloadCallBack dCallback) {

		// Chooses a path from the status of the id saved under downKey: paused, pending or running
		// shows the progress dialog; successful shows the finished dialog; any other status
		// enqueues a new request.
		DownloadUtils.this.mDownloadCallback=dCallback;
		// 获取已保存的下载id及状态
		downloadId = PreferencesUtils.getLong(mContext, downKey);
		int status = DownloadUtils.this.downloadManagerPro.getStatusById(downloadId);
		 
		DownloadUtils.this.options = options;
		DownloadUtils.this.isForce = isForce;
		DownloadUtils.this.downKey = downKey;

		// isForce is already stored at this point; initDialogEvent reads the static copy to choose
		// the button layout, so that assignment has to come first.
		LogHelper.d("isForce", String.valueOf(isForce));
		// 初始化dialog事件
		initDialogEvent();

		if (DownloadUtils.isDownloading(status)) {
			Log.d("downstatus", "downloading");
			mDownloadDialog.show();
			updateView();
		} else if (status == DownloadManager.STATUS_SUCCESSFUL) {
			Log.d("downstatus", "success");
			mDownloadSuccussDialog.show();
		} else {

			// Resets the title, which the reload button or a failure may have changed.
			tv_title.setText(R.string.dialog_title);
			String fileUrl = options.getFileUrl();
			// The whole string must match Patterns.WEB_URL; if it doesn't, only onFailure is
			// called, and nothing is enqueued or shown.
			if (!isUrl(fileUrl)) {
				mDownloadCallback.onFailure("地址异常");
			} else {
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
				// 保存路径
				if (!TextUtils.isEmpty(options.getDir())) {
					File folder = new File(Uri.parse(options.getDir()).getPath());
					if (!folder.exists() || !folder.isDirectory()) {
						folder.mkdirs();
						LogHelper.d("downLoadUtils", "目录创建" + folder.exists());
					}

					// If the folder still can't be created, the file goes to the default public
					// folder instead.
					if (folder.exists() && folder.isDirectory()) {
						LogHelper.d("目录", folder.getPath());
						request.setDestinationUri(Uri.parse(options.getDir() + options.getFileName()));
					} else {
						defaultCreatFile(request);
					}
				} else {
					defaultCreatFile(request);
				}

				request.setTitle(options.getNotifyTitle());
				// 显示描述
				request.setDescription(options.getDescription());
				// 下载中及下载完成后都显示通知
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				// 不显示在下载列表页面
				request.setVisibleInDownloadsUi(false);

				// 允许媒体扫描器扫描下载的文件
				request.allowScanningByMediaScanner();

				// 设置文件类型
				MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				// The type comes from the URL's extension; for example, ".../report.pdf" gives
				// "pdf" and then "application/pdf". An unknown extension gives null.
				String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(options.getFileUrl()));
				request.setMimeType(mimeString);

				// 创建下载信息
				downloadId = downloadManager.enqueue(request);
				// 保存下载id
				PreferencesUtils.putLong(mContext, downKey, downloadId);
				// The new id was saved under downKey just above, so openDownlaodDialog,
				// isDownloadedByKey and deleteDownlaodId can find this download later.
				mDownloadDialog.show();
				// Called at once so the dialog shows the first state before any observer change
				// arrives.
				updateView();
			}

		}
	}

	public void openFile(Uri uri) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The type is looked up for the current downloadId rather than taken from uri, so uri
		// should belong to that same download.
		String type = downloadManager.getMimeTypeForDownloadedFile(downloadId);
		intent.setDataAndType(uri, type);
		// NEW_TASK is needed because mContext may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 根据已保存的下载状态打开对应的对话框，在已下载成功的情况回显
	 */
	public void openDownlaodDialog(String downKey) {
		// 初始化dialog事件
		initDialogEvent();

		// Unlike startDownload, this never enqueues anything, and for any other status it shows
		// nothing. It also leaves options and isForce unchanged, so the buttons follow the last
		// startDownload.
		long id = PreferencesUtils.getLong(mContext, downKey);
		downloadId = id;
		int status = downloadManagerPro.getStatusById(downloadId);
		// 判断下载状态，进行不同的操作
		if (DownloadUtils.isDownloading(status)) {
			Log.d("downstatus", "downloading+ " + status);
			// 下载中的按钮情况
			mDownloadDialog.show();
			updateView();
		} else if (status == DownloadManager.STATUS_SUCCESSFUL) {
			Log.d("downstatus", "success" + status);
			mDownloadSuccussDialog.show();
		}

	}

	public void updateView() {
		Log.d("downloadIdupdateView",String.valueOf(downloadId));
		int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);
		// The message carries downloaded bytes in arg1, total bytes in arg2 and the boxed status
		// in obj. Going through the handler moves all view changes onto its thread.
		mHandler.sendMessage(mHandler.obtainMessage(0, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
	}

	class DownloadChangeObserver extends ContentObserver {
		public DownloadChangeObserver() {
			// Passing mHandler makes onChange run on that handler's thread, where touching the
			// views is allowed.
			super(mHandler);
		}

		@Override
		public void onChange(boolean selfChange) {
			DownloadUtils.this.updateView();
		}
	}

	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.d("msg", String.valueOf(msg.what));
			switch (msg.what) {
			case 0:
				// The status arrives boxed in obj and is unboxed here.
				int status = (Integer) msg.obj;
				LogHelper.d("status", String.valueOf(status));
				if (isDownloading(status)) {
					Log.d("status", "arg1:" + msg.arg1 + "; arg2:" + msg.arg2);
					// 先重置进度条
					downloadProgress.setMax(0);
					downloadProgress.setProgress(0);
					mDownloadCallback.onLoading();
					// A negative total means the size is not known yet, so an indeterminate bar
					// and placeholder texts are shown.
					if (msg.arg2 < 0) {
						// 总大小未知时显示不确定进度
						downloadProgress.setIndeterminate(true);
						downloadPrecent.setText("0%");
						downloadSize.setText("0K/0M");

					} else {
						downloadProgress.setIndeterminate(false);
						// For example, arg1 512000 and arg2 1024000 make the bar half full;
						// SystemHelper formats the percent and size texts.
						downloadProgress.setMax(msg.arg2);
						downloadProgress.setProgress(msg.arg1);
						downloadPrecent.setText(SystemHelper.getNotiPercent(msg.arg1, msg.arg2));
						downloadSize.setText(SystemHelper.getFileSize(msg.arg1) + "/" + SystemHelper.getFileSize(msg.arg2));
					}

				} else {
					downloadProgress.setMax(0);
					downloadProgress.setProgress(0);
					if (status == DownloadManager.STATUS_FAILED) {
						tv_title.setText(R.string.dialog_failure_title);
						// In non-forced mode the delete button becomes a reload. Each failed
						// change attaches a new listener, replacing the one before it. In forced
						// mode, the failure row that initDialogEvent already showed stays as it
						// is.
						if (!isForce) {
							downloadDelete.setText("重新下载");
							downloadDelete.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									downloadManager.remove(downloadId);
									mDownloadSuccussDialog.dismiss();
									startDownload(options, downKey, isForce,mDownloadCallback);
								}
							});
						}
					} else if (status == DownloadManager.STATUS_SUCCESSFUL) {
						Log.d("status1", "arg1:" + msg.arg1 + "; arg2:" + msg.arg2);
						// Fills the bar with the final values and then closes the progress dialog;
						// the finished dialog is not opened here.
						downloadProgress.setIndeterminate(false);
						downloadProgress.setMax(msg.arg2);
						downloadProgress.setProgress(msg.arg1);
						downloadPrecent.setText(SystemHelper.getNotiPercent(msg.arg1, msg.arg2));
						downloadSize.setText(SystemHelper.getFileSize(msg.arg1) + "/" + SystemHelper.getFileSize(msg.arg2));
						// 下载成功之后隐藏下载框
						mDownloadDialog.dismiss();

						}

				}
			}
		}
	}

	/**
	 * 文件是否正在下载即数据库状态
	 * @param downloadManagerStatus
	 * @return 是否正在下载
	 */
	public static boolean isDownloading(int downloadManagerStatus) {
		// Only paused, pending and running count as in progress; successful, failed and any other
		// value return false.
		return downloadManagerStatus == DownloadManager.STATUS_PAUSED
				|| downloadManagerStatus == DownloadManager.STATUS_PENDING
				|| downloadManagerStatus == DownloadManager.STATUS_RUNNING;
	}

	/**
	 * 获取已下载文件的Uri
	 */
	public Uri getDownloadUri(long downloadId) {
		// Can return null, for example when the file is gone; the open button checks for that.
		return downloadManager.getUriForDownloadedFile(downloadId);
	}

	/**
	 * url合法性判定
	 * @param url
	 * @return 是否合法
	 */
	private boolean isUrl(String url) {
		boolean isurl = true;
		if (!Patterns.WEB_URL.matcher(url).matches()) {
			LogHelper.d("url", "false");
			isurl = false;
		}

		return isurl;
	}

	/**
	 * 根据是否强制更新设置对话框按钮及事件
	 */
	private void initDialogEvent() {

		// In forced mode the normal row is hidden and the failure row shown; in the finished
		// dialog, right goes home and exits the app, and left removes the download and starts
		// again. Otherwise delete and left remove the download, and right only closes. The open
		// button behaves the same in both modes.
		if (isForce) {
			// 是否强制更新
			ll_btn.setVisibility(View.GONE);
			ll_btn_failure.setVisibility(View.VISIBLE);
			// 退出应用
			btn_right.setText("退出应用");
			btn_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The home intent is started before exitApp, so the user lands on the home
					// screen.
					Intent i = new Intent(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(i);
					SystemHelper.exitApp();
				}
			});
			// 重新下载
			btn_left.setText("重新下载");

			btn_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					downloadManager.remove(downloadId);
					mDownloadSuccussDialog.dismiss();
					// Dismisses the finished dialog first, because startDownload then shows the
					// progress dialog for the new request.
					startDownload(options, downKey, isForce,mDownloadCallback);
				}
			});
		} else {
			ll_btn.setVisibility(View.VISIBLE);
			downloadDelete.setText("删除");
			downloadDelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					downloadManager.remove(downloadId);
					mDownloadDialog.dismiss();
				}
			});
			// 关闭
			btn_right.setText("关闭");
			btn_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mDownloadSuccussDialog.dismiss();
				}
			});

			// 删除
			btn_left.setText("删除");

			btn_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					downloadManager.remove(downloadId);
					mDownloadSuccussDialog.dismiss();
				}
			});
			ll_btn_failure.setVisibility(View.GONE);
		}
		this.btn_center.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The file is looked up for the current id on each click, so a missing file gives
				// a toast instead of an intent.
				Uri uri = getDownloadUri(downloadId);
				if (uri != null) {
					openFile(uri);
				} else {
					Toast.makeText(mContext, "文件丢失或异常，请重新下载！", Toast.LENGTH_LONG).show();
				}
			}

		});

	}

	

	/**
	 * 默认文件保存目录，外部公共存储下的DJDOWNLOAD目录
	 */
	private void defaultCreatFile(DownloadManager.Request request) {

		// 判断文件存放目录是否存在并创建目录
		File folder = Environment.getExternalStoragePublicDirectory(DOWNLOAD_FOLDER_NAME);
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
			LogHelper.d("downLoadUtils", "目录创建" + folder.exists());
		}
		LogHelper.d("目录", folder.getPath());
		// 保存路径
		request.setDestinationInExternalPublicDir(DOWNLOAD_FOLDER_NAME, options.getFileName());
	}

	/**
	 * 根据key判断文件是否正在下载或已下载成功
	 * @param downKey
	 * @return 文件是否下载
	 */
	public boolean isDownloadedByKey(String downKey){
		boolean isDownloading=false;
		// This local id shadows the static field, so the checked key does not change the download
		// the dialogs act on.
		long downloadId=PreferencesUtils.getLong(mContext, downKey);
		int downloadManagerStatus = downloadManagerPro.getStatusById(downloadId);
		LogHelper.d("downloadManagerStatus", String.valueOf(downloadManagerStatus));
		// The same statuses as isDownloading plus successful return true; failed or any other
		// status returns false.
		if(downloadManagerStatus==DownloadManager.STATUS_PAUSED||downloadManagerStatus==DownloadManager.STATUS_PENDING||downloadManagerStatus==DownloadManager.STATUS_RUNNING||downloadManagerStatus==DownloadManager.STATUS_SUCCESSFUL){
			isDownloading=true;
		}
		return isDownloading;
	}

	/**
	 * 根据key删除下载id
	 * @param downKey
	 */
	public void deleteDownlaodId(String downKey){
		// Removes the download but leaves the id stored under the key, so later lookups by this
		// key read the status of a removed download.
		long downloadId=PreferencesUtils.getLong(mContext, downKey);
		downloadManager.remove(downloadId);
	}

	/**
	 * 下载回调函数
	 */
	public interface DownloadCallBack {
	
		/**
		 * Called by startDownload with a message when the URL fails the check.
		 */
		abstract void onFailure(String message);

		/**
		 * 下载完成
		 *
		 */
		abstract void onFinish(Uri uri);

		/**
		 * Called on every refresh while the download is in progress, so it can fire many times.
		 */
		abstract void onLoading();

	}
	
}
