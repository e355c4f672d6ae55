/*
 * Shows a permission rationale built from the message resource and request code kept in the
 * fragment arguments, and reports the user's choice to the host activity through
 * PermissionRationaleListener. OK calls onRationaleRequestPermission. Cancel and cancelling by
 * back or an outside tap both call onRationaleResult, each with the same request code. The host
 * activity must implement the listener, or the casts throw ClassCastException.
 */
package com.weltenia.medcopharmacy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Explains why a permission is needed. OK asks the host to request it again; cancelling tells the
 * host the rationale was dismissed. The host activity implements PermissionRationaleListener.
 */
public class PermissionRationaleDialog extends DialogFragment {

	public interface PermissionRationaleListener {
		void onRationaleResult(int requestCode);

		void onRationaleRequestPermission(int requestCode);
	}

	/**
	 * Both values go into the arguments bundle rather than fields, so they are still there when
	 * the system recreates the fragment.
	 */
	public static PermissionRationaleDialog newInstance(int message, int requestCode) {
		PermissionRationaleDialog dialog = new PermissionRationaleDialog();
		Bundle args = new Bundle();
		args.putInt("message", message);
		args.putInt("requestCode", requestCode);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final int requestCode = getArguments().getInt("requestCode");
		return new AlertDialog.Builder(getActivity())
				.setMessage(getArguments().getInt("message"))
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((PermissionRationaleListener) getActivity()).onRationaleRequestPermission(requestCode);
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((PermissionRationaleListener) getActivity()).onRationaleResult(requestCode);
					}
				})
				.create();
	}

	/**
	 * Runs on back or an outside tap but not when a button closes the dialog, so each way out
	 * reports once.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		((PermissionRationaleListener) getActivity()).onRationaleResult(getArguments().getInt("requestCode"));
	}
}
