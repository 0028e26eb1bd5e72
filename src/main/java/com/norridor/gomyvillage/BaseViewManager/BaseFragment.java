/*
 * Base fragment that inflates a subclass's layout, builds the shared request helpers and runs
 * runtime permission requests with dialogs. onCreateView inflates attachLayoutId(), caches the
 * host activity as mActivity and mContext, gets the AsyncTaskManager instance, creates the
 * presenter and preferences, then builds the wait dialog. onActivityCreated runs view injection
 * and only then calls initView on the stored view. The request overloads forward to the
 * AsyncTaskManager with this fragment as listener, so answers come back through the empty
 * doInBackground, onSuccess and onFailure hooks that subclasses override. requestPermissions
 * stores a callback and requests with code 1024, and onRequestPermissionsResult turns the answer
 * into granted() or denied().
 */
package com.norridor.gomyvillage.BaseViewManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseAction.BaseDataListener;
import com.norridor.huibase.BaseAction.BasePresenter;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.AsyncTaskManager;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.CommonPreferences;
import com.norridor.huibase.Utils.DialogToast.SweetAlertDialog;
import com.norridor.huibase.Utils.ViewInjectUtils;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment implements BaseDataListener {

    protected BasePresenter action;
    public AsyncTaskManager mAsyncTaskManager;
    protected String requestParams;
    protected RequestParamsModel requestParamsModel;
    /**
     * One map per fragment for building request parameters; nothing here clears it, so entries
     * stay between requests unless a subclass removes them.
     */
    protected HashMap<String, String> requestMap = new HashMap<>();
    protected CommonPreferences commonPreferences;


    protected Activity mActivity;
    protected Context mContext;
    protected SweetAlertDialog dialog;


    private RequestPermissionCallBack mRequestPermissionCallBack;
    /**
     * Links requestPermissions to onRequestPermissionsResult; this class ignores results that
     * carry any other code.
     */
    private final int mRequestCode = 1024;
    /**
     * Root view kept from onCreateView so onActivityCreated can pass it to initView.
     */
    private View view;


    /**
     * Uses the anim_none resource for both enter and exit to suppress the transition; mActivity is
     * only assigned in onCreateView, so this must not run before the view is created.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    /**
     * Same no-animation rule as startActivity, for launches that expect a result.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }


    /**
     * Turns an hour count string into a 天/小时 label, counting 12 hours per 天. Example: "30" gives
     * 30 / 12 = 2 with 6 left, so "2天6小时"; "24" gives "2天"; "5" is below 12 and prints the double,
     * "5.0小时". The int cast drops fractions above 12, and a non-numeric string makes parseDouble
     * throw NumberFormatException.
     */
    public String changeHourToDay(String hourNum) {
        String dayStr = "";
        double hour = Double.parseDouble(hourNum);
        if (hour>=12){
            int day = (int) hour / 12;
            int restHour = (int) hour % 12;
            if (restHour == 0) {
                dayStr = day + "天";
            }else {
                dayStr = day + "天" + restHour + "小时";
            }
        }else {
            dayStr = hour + "小时";
        }
        return dayStr;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachLayoutId() runs before the fields below are assigned, so a subclass must not rely
        // on them in that method.
        view = inflater.inflate(attachLayoutId(), container, false);
        mActivity = getActivity();
        mContext = getActivity();
        mAsyncTaskManager = AsyncTaskManager.getInstance(getContext());
        action = new BasePresenter(getActivity());
        commonPreferences = new CommonPreferences(getActivity());
        // Comes last because initDialog builds the dialog from the mContext assigned above.
        initDialog();
        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens before initView so subclasses can use injected fields inside it.
        ViewInjectUtils.fragmentInject(this);
        initView(view);
    }



    public abstract int attachLayoutId();
    public abstract void initView(View view);




    /**
     * Both overloads do nothing while mAsyncTaskManager is null, which is the case before
     * onCreateView. Results go to this fragment's listener methods.
     */
    public void request(String params, int requestCode) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(params, requestCode, this);
        }
    }

    public void request(int requestCode, boolean showLoadingStatus) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(requestCode, showLoadingStatus, this);
        }
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {

    }

    /**
     * Empty hook for subclasses; BaseListFragment calls it at the end of its initView.
     */
    public void initData() throws NullPointerException {


    }



    /**
     * Does nothing before onCreateView, when the manager is still null.
     */
    public void cancelRequest() {
        if (null != mAsyncTaskManager)
            mAsyncTaskManager.cancelRequest();
    }

    @Override
    public void onSuccess(int requestCode, Object result) {

    }

    @Override
    public void onFailure(int requestCode, int state, Object error) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StringBuilder permissionStr = new StringBuilder();
        for (String permission : permissions) {
            permissionStr.append(permission + "\r\n");
        }
        if (requestCode == mRequestCode) {
            boolean allGranted = grantResults.length > 0;
            // Stops at the first denied permission. With no rationale to show, it offers the app
            // settings page, whose 取消 reports denied(); otherwise it reports denied(). An empty
            // grantResults (an interrupted request) fires neither.
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {

                        // Climbs getParent() to the outermost activity so the dialog is built on
                        // the top-level window when this activity is embedded in another.
                        Activity parent = mActivity;
                        while (parent.getParent() != null) {
                            parent = parent.getParent();
                        }
                        new AlertDialog.Builder(parent)
                                .setTitle("权限许可提示")
                                .setMessage("需要手动授权否则会导致某些功能无法使用")
                                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The package: URI opens this app's own details page in
                                        // settings; no callback is invoked on this path.
                                        Uri packageURI = Uri.parse("package:" + mActivity.getApplicationContext().getPackageName());
                                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(i);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mRequestPermissionCallBack != null) {
                                    mRequestPermissionCallBack.denied();
                                }
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (mRequestPermissionCallBack != null) {
                                    mRequestPermissionCallBack.granted();
                                }
                            }
                        }).setCancelable(false).show();
                        break;
                    } else {
                        if (mRequestPermissionCallBack != null) {
                            mRequestPermissionCallBack.denied();
                        }
                        break;
                    }
                }
            }
            // allGranted is still true only when grantResults was non-empty and every entry was
            // granted.
            if (allGranted && mRequestPermissionCallBack != null) {
                mRequestPermissionCallBack.granted();
            }
        }
    }

    /**
     * context must be an Activity, since it is cast for the rationale check. The whole array is
     * requested by this fragment as soon as one entry is missing, and the answer comes back to its
     * onRequestPermissionsResult with mRequestCode. granted() is called at once only when every entry is already held.
     */
    public void requestPermissions(final Context context, final String[] permissions, RequestPermissionCallBack callBack) {
        // Each call replaces the callback, so only the most recent caller hears about the next
        // result.
        mRequestPermissionCallBack = callBack;
        StringBuilder permissionStr = new StringBuilder();
        for (String permission : permissions) {
            permissionStr.append(permission + "\r\n");
        }
        boolean allGranted = true;
        // Checks entries in order and stops at the first missing one, because the request below
        // always asks for the whole array.
        for (final String permission : permissions) {
            int check = ContextCompat.checkSelfPermission(context, permission);
            if (check != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    Activity parent = mActivity;
                    while (parent.getParent() != null) {
                        parent = parent.getParent();
                    }
                    // When a rationale is available, an explanation dialog comes first. It cannot
                    // be dismissed, and only its 允许 button goes on to the system request, so no
                    // callback fires until the system answers.
                    AlertDialog alertDialog = new AlertDialog.Builder(parent)
                            .setTitle("权限许可提示")
                            .setMessage("您好！请允许该权限开通否则会影响正常功能的使用")
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(permissions, mRequestCode);
                                }
                            }).setCancelable(false)
                            .show();
                    // getButton returns the button only after show(), so the text colour is set
                    // here and not on the builder.
                    Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(Color.BLACK);
                } else {
                    requestPermissions(permissions, mRequestCode);
                }
                break;
            }
        }
        if (allGranted) {
            mRequestPermissionCallBack.granted();
        }
    }


    /**
     * Receives the outcome of requestPermissions, either directly when all permissions are already
     * held or from onRequestPermissionsResult.
     */
    public interface RequestPermissionCallBack {
        void granted();

        void denied();
    }


    /**
     * Builds the wait dialog with the dialog_wait text but does not show it. The list classes test
     * dialog.isShowing() to detect a load in progress.
     */
    public void initDialog() {
        dialog = new SweetAlertDialog(mContext);
        dialog.setTitleText(getResources().getString(R.string.dialog_wait));
    }





    @Override
    public void onResume() {
        super.onResume();

    }




}
