/*
 * Shows modal AlertDialogs through one shared singleton that keeps the current dialog in a single
 * field. Each show method builds a dialog only when that field is null. It then shows the dialog,
 * registers clearOnDetach on its decor view, fills the window from a layout and wires that
 * layout's buttons to the caller's listener. Most button handlers call the listener and then
 * cancelSureDialog, which dismisses the dialog and empties the field so the next show call builds
 * a fresh one. Methods that leave the dialog cancelable also add clearOnCancel, so a user cancel
 * empties the field as well.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.utils.AppManager;
import com.valmetec.common.R;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * Process-wide singleton that holds at most one AlertDialog at a time. Every show method below
 * shares the alertDialog field. If a dialog already exists, a later call only re-shows it and
 * ignores its own layout, text and listeners until cancelSureDialog, an outside tap or the back
 * key on a cancelable dialog, or the end of the Activity it was built with clears the field.
 */
public class DialogUtil {

    /**
     * Created eagerly when the class loads; getInstance returns this same object every time, so
     * all callers share one alertDialog field.
     */
    private static DialogUtil instance = new DialogUtil();
    /**
     * Non-null from the moment a show method creates a dialog until cancelSureDialog dismisses it,
     * the user cancels it or its Activity is destroyed. While it is set, it also keeps a reference
     * to the Activity the dialog was built with.
     */
    private AlertDialog alertDialog;

    /**
     * Clears the field once the held dialog's window is gone: dismissed, cancelled, or removed with
     * the Activity that finished under it, so the field never keeps that Activity.
     */
    private final View.OnAttachStateChangeListener clearOnDetach = new View.OnAttachStateChangeListener() {
        // Nothing is done on attach. The listener is added after show() has already attached the
        // window, so only the later detach matters.
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The decor-view comparison keeps a late detach from an older dialog from clearing a
            // newer one. If dialog A is dismissed after dialog B is stored, A's detach sees B's
            // decor view differ from v and leaves B in place.
            if (alertDialog != null && alertDialog.getWindow() != null && alertDialog.getWindow().getDecorView() == v) {
                alertDialog = null;
            }
        }
    };

    /**
     * Clears the field when the user cancels the held dialog with an outside tap or the back key.
     */
    private final DialogInterface.OnCancelListener clearOnCancel = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Identity check for the same reason as the detach listener: a cancel from a dialog
            // that is no longer held must not clear the current one.
            if (alertDialog == dialog) {
                alertDialog = null;
            }
        }
    };


    /**
     * Returns null when no dialog is held, so callers can test it before using the current dialog.
     */
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    private DialogUtil() {
    }

    public static DialogUtil getInstance() {
        return instance;
    }



    /**
     * Creates and shows a dialog in the dialog style and registers clearOnDetach, with no content
     * view, text or listener set here. It has no else branch, so while a dialog is already held
     * this call does nothing at all.
     */
    public void showAppUpDateDialog(Activity activity, String title, String content, ConfirmListener confirmListener, boolean isUpDate) {
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);

        }
    }

    /**
     * 原生
     */
    public void showSureDialog(Activity activity, String title, String content, ConfirmListener confirmListener) {
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity,R.style.dialog);
            alertDialog = dialog.create();
            // show() comes first because it creates and attaches the decor view that the detach
            // listener is registered on.
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null){
                window.setWindowAnimations(R.style.dialog_style);
                // Setting content on the Window replaces the AlertDialog's own frame, so the
                // title, content and confirm button come only from dialog_sure_style.
                window.setContentView(R.layout.dialog_sure_style);
                RoundTextView dialogTitle = window.findViewById(R.id.dialog_title);
                TextView dialogContent = window.findViewById(R.id.dialog_content);
                dialogTitle.setText(title);
                dialogContent.setText(content);
                alertDialog.setCanceledOnTouchOutside(false);
                // With outside taps and the back key both disabled, a null confirmListener leaves
                // nothing in the dialog that closes it. It stays until cancelSureDialog is called
                // or its Activity goes away.
                alertDialog.setCancelable(false);
                if (confirmListener != null){
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener runs before the dismiss, so getAlertDialog still
                            // returns this dialog inside it. If the listener calls another show
                            // method, that call only re-shows this dialog, and cancelSureDialog
                            // then closes it.
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }

            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            // A dialog is already held, possibly from a different show method. It is shown again
            // unchanged, and the title, content and listener passed here are dropped.
            alertDialog.show();
        }
    }


    /**
     * 获取邀请码
     */
    public void showTypeDialog(Activity activity, int layoutId, ConfirmInputListener confirmInputListener) {
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own view holds no text field.
                // Clearing it lets the soft keyboard open for the EditText in the layout set
                // below.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_sure_input);
                EditText et_invite_code = window.findViewById(R.id.et_invite_code);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmInputListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Input is trimmed before it reaches the listener, so "  AB12 "
                            // becomes "AB12" and blank input becomes "".
                            String invite_c = et_invite_code.getText().toString().trim();
                            confirmInputListener.getConfirm(v, invite_c);
                            cancelSureDialog();
                        }
                    });
                }
                // The cancel button only dismisses the dialog; confirmInputListener is not called.
                window.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelSureDialog();
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        }else {
            alertDialog.show();
        }
    }

    /**
     * 获取通用dialog
     */
    public void showContentDialog(Activity activity, int layoutId, ConfirmListener confirmListener) {
        // The caller's layout is used as the whole window content, and the result can be closed by
        // the user, unlike showSureDialog.
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                // The layout named by layoutId must contain a view with id confirm whenever
                // confirmListener is non-null.
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            // On an Android Dialog, enabling cancel on outside touch also makes it cancelable
            // again. This overrides the two false settings above, so outside taps and the back key
            // both close this dialog.
            alertDialog.setCanceledOnTouchOutside(true);
            // Added only where the dialog ends up cancelable. It empties the field on a user
            // cancel, so the next show call builds a new dialog instead of re-showing this one.
            alertDialog.setOnCancelListener(clearOnCancel);
        }else {
            alertDialog.show();
        }
    }

    /**
     * 微信支付
     */
    public void wxPayDialog(Activity activity, int layoutId, ConfirmListener confirmListener) {
        // Same steps as showContentDialog, but the dialog stays non-cancelable, so only a confirm
        // click, cancelSureDialog or the end of its Activity closes it.
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        }else {
            alertDialog.show();
        }
    }
    /**
     * Same as wxPayDialog except that the dialog ends up cancelable by an outside tap or the back
     * key, with clearOnCancel added.
     */
    public void outLinPaiDialog(Activity activity, int layoutId, ConfirmListener confirmListener) {
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnCancelListener(clearOnCancel);
        }else {
            alertDialog.show();
        }
    }
    /**
     * 版本更新
     */
    public void showQiangzhi(Activity activity, int layoutId, ConfirmListener confirmListener,String content) {
        if (alertDialog == null) {
            // The layout is inflated before the dialog exists so its uptext view can be filled in
            // first.
            LayoutInflater inflater = LayoutInflater.from(activity);

            // With a null root, the layout's own root layout parameters are not applied.
            View layout = inflater.inflate(layoutId,
                    null);
            TextView upText=layout
                    .findViewById(R.id.uptext);
            upText.setText(content);
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            // setView places the inflated layout in AlertDialog's custom-view area instead of
            // replacing the whole window, and it must be set before create().
            alertDialog = dialog.setView(layout).create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    // findViewById on the window still finds confirm inside the custom view once
                    // the dialog is shown.
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        }else {
            alertDialog.show();
        }
    }
    /**
     * Same flow as showQiangzhi, but the dialog ends up cancelable by an outside tap or the back
     * key, with clearOnCancel added.
     */
    public void showPuTongGengXin(Activity activity, int layoutId, ConfirmListener confirmListener,String content) {
        if (alertDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);

            View layout = inflater.inflate(layoutId,
                    null);
            TextView upText=layout
                    .findViewById(R.id.uptext);
            upText.setText(content);
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.setView(layout).create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnCancelListener(clearOnCancel);
        }else {
            alertDialog.show();
        }
    }

    /**
     * 取消用户
     */
    public void showCancleManberDialog(Activity activity, int layoutId, ConfirmListener confirmListener) {
        // Uses the caller's layout, which must hold both confirm and cancle views, and leaves the
        // dialog cancelable.
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
                // The cancle button dismisses without calling confirmListener.
                window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         cancelSureDialog();
                     }
                 });
            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnCancelListener(clearOnCancel);
        }else {
            alertDialog.show();
        }
    }

    /**
     * 闪屏协议
     */
    public void showSplashDialog(Activity activity, int layoutId, ConfirmListener confirmListener) {
        // The dialog is not cancelable. Its only exits are confirm, which calls the listener and
        // dismisses, and cancel, which ends the app.
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmListener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
                // The two link views are wired only when confirmListener is non-null. Clicks on
                // them open another screen and leave the dialog showing.
                if (confirmListener != null) {
                    window.findViewById(R.id.dialog_xie_yi).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ARouter resolves the provider registered at this route. The null
                            // check skips the jump when no provider comes back.
                            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (provider!=null){
                                Bundle bundle = new Bundle();
                                // xie_yi_type tells the target screen which text to open: 1 for
                                // the dialog_xie_yi link and 2 for the dialog_yin_si link.
                                bundle.putInt("xie_yi_type", 1);
                                provider.goAgreemetActivity(activity,bundle);
                            }
                        }
                    });
                }
                if (confirmListener != null) {
                    window.findViewById(R.id.dialog_yin_si).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (provider!=null){
                                Bundle bundle = new Bundle();
                                bundle.putInt("xie_yi_type", 2);
                                provider.goAgreemetActivity(activity,bundle);
                            }
                        }
                    });
                }
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes every Activity that AppManager tracks, then System.exit ends
                        // the whole process, so the dialog is never dismissed through
                        // cancelSureDialog here.
                        AppManager.getInstance().finishAllActivity();
                        System.exit(0);
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        }else {
            alertDialog.show();
        }
    }

    /**
     * The caller's layout must contain et_invite_code and dialog_cancel views. iv_invite_right is
     * optional.
     */
    public void showUpdateBagDialog(Activity activity, int layoutId, EditTextViewListener editTextViewListener, ConfirmListener confirmListener) {
        if (alertDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.dialog);
            alertDialog = dialog.create();
            alertDialog.show();
            alertDialog.getWindow().getDecorView().addOnAttachStateChangeListener(clearOnDetach);
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                // Looked up once and handed to the focus listener, so the caller can change that
                // image as the input gains or loses focus.
                ImageView iv_invite_right = window.findViewById(R.id.iv_invite_right);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (editTextViewListener != null) {
                    // Only focus changes are forwarded; the text itself is never read here.
                    window.findViewById(R.id.et_invite_code).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            editTextViewListener.getEditText(v, hasFocus,iv_invite_right);
                        }
                    });
                }
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other confirm handlers, this one does not dismiss. The
                            // dialog stays open until the caller calls cancelSureDialog, for
                            // example after checking the input.
                            confirmListener.getConfirm(v);
                        }
                    });
                }
                // dialog_cancel is the only in-dialog way to close this non-cancelable dialog.
                window.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelSureDialog();
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        }else {
            alertDialog.show();
        }
    }


    /**
     * 取消原生dialog
     */
    public void cancelSureDialog() {
        // Does nothing when no dialog is held, so repeated calls are harmless.
        if (alertDialog != null) {
            alertDialog.dismiss();
            // Emptied right away, so a show call made right after this one builds a new dialog
            // instead of re-showing the dismissed one.
            alertDialog = null;

        }
    }

    /**
     * 确认接口
     */
    public interface ConfirmListener {
        /**
         * Receives the confirm view that was clicked. In most show methods it runs just before the
         * dialog is dismissed.
         */
        void getConfirm(View view);
    }
    public interface ConfirmInputListener {
        /**
         * content is the trimmed text of et_invite_code at the moment confirm is clicked.
         */
        void getConfirm(View view,String content);
    }

    /**
     * 输入框接口
     */
    public interface EditTextViewListener {
        /**
         * isFocus is the new focus state of view. ivInviteRight is the layout's iv_invite_right image, or
         * null if that layout lacks it.
         */
        void getEditText(View view, boolean isFocus,ImageView ivInviteRight);
    }


    public interface CancelListener {
        /**
         * Receives the view that was clicked.
         */
        void getCancel(View view);
    }


}
