/*
 * Wraps Android AlertDialog and Toast for one Context, so callers can show a message box, a
 * two-choice box, a list picker or a one-line text prompt with one call. Results come back through
 * three callback interfaces, each set with its own setter. The click handlers near the end forward
 * to those callbacks, so the right callback must be set before the user taps. The cancelable flag
 * is read when showSelector or showList builds its dialog; the other dialogs do not use it.
 */
package com.pelvidor.app.plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pelvidor.app.R;

public class PAlert {
    private Context context;
    /**
     * Starts as true. Because it is read while a dialog is being built, setCancelable only affects
     * dialogs shown after the call.
     */
    private boolean cancelable = true;
    private OnTextEntered onTextEntered;
    private OnItemSelected onItemSelected;
    private OnListItemSelected onListItemSelected;

    public PAlert(Context context) {
        this.context = context;
    }

    public interface OnTextEntered {
        void onTextEntered(String text);
    }

    public interface OnItemSelected {
        void OnItemSelected(String selected);
    }

    public interface OnListItemSelected {
        void onDone(String selected);
    }

    public void setOnTextEntered(OnTextEntered onTextEntered) {
        this.onTextEntered = onTextEntered;
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setOnListItemSelected(OnListItemSelected onListItemSelected) {
        this.onListItemSelected = onListItemSelected;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Shows a dialog with one Ok button. The button's handler does nothing, and AlertDialog closes
     * itself on a button click, so tapping Ok just closes the dialog.
     */
    public void show(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("Ok", PAlert::ignoreClickAction)
                .show();
    }

    public void show(String title, String message) {
        new AlertDialog.Builder(context).
                setTitle(title).
                setMessage(message).
                setNegativeButton("Ok", PAlert::ignoreCancelClickAction).
                show();
    }

    /**
     * option1 becomes the negative button and option2 the positive one. Both pass their own label
     * to OnItemSelected, so the caller can tell which was tapped only by the text; if the two
     * labels are equal, the two buttons report the same value.
     */
    public void showSelector(String title, String message, String option1, String option2) {
        new AlertDialog.Builder(context).
                setTitle(title).
                setMessage(message)
                .setNegativeButton(option1, (dialog, which) -> forwardSelectorClickAction(option1, dialog, which))
                .setPositiveButton(option2, (dialog, which) -> forwardSelectorAltClickAction(option2, dialog, which))
                .setCancelable(cancelable)
                .show();
    }

    /**
     * The list row the user taps gives its position as which, and forwardListItemClickAction uses
     * that position to look up the row text in the same items array.
     */
    public void showList(String title, final String[] items) {
        new AlertDialog.Builder(context).setTitle(title)
                .setCancelable(cancelable)
                .setItems(items, (dialog, which) -> forwardListItemClickAction(items, dialog, which))
                .show();
    }

    /**
     * Builds a dialog that holds a single-line EditText. The text is read only when the positive
     * button is tapped, and the negative button closes the dialog without calling anything.
     */
    public void showWithEditText(String title, String hint, String message, String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final EditText editText = new EditText(context);
        editText.setSingleLine();

        // The EditText sits inside a FrameLayout so that the FrameLayout.LayoutParams, with their
        // left margin from R.dimen.dialog_margin, have a parent layout that applies them.
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        editText.setLayoutParams(params);
        editText.setHint(hint);
        container.addView(editText);

        builder.setMessage(message);
        builder.setTitle(title);
        builder.setView(container);
        // The lambda keeps a reference to editText, so it reads the text as it is at the moment of
        // the tap, not when the dialog was built.
        builder.setPositiveButton(positiveText, (dialog, which) -> forwardTextEntryClickAction(editText, dialog, which));
        builder.setNegativeButton(negativeText, PAlert::ignoreEditTextClickAction);
        builder.show();
    }

    public void toast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    // action

    static void ignoreClickAction(DialogInterface dialog, int which) {
        // ignore it
    }

    /**
     * which is an index into items, so items must be the same array that was passed to setItems.
     * onListItemSelected must be set before a row is tapped, because it is called with no null
     * check.
     */
    void forwardListItemClickAction(String[] items, DialogInterface dialog, int which) {
        // forward the selected item
        String selectedItem = items[which];
        this.onListItemSelected.onDone(selectedItem);
    }

    static void ignoreCancelClickAction(DialogInterface dialog, int which) {
        // Do nothing
    }


    /**
     * Called for the negative button of showSelector. onItemSelected must be set beforehand,
     * because it is called with no null check.
     */
    void forwardSelectorClickAction(String selector, DialogInterface dialog, int which) {
        // forward the responses
        this.onItemSelected.OnItemSelected(selector);
    }

    void forwardSelectorAltClickAction(String selector, DialogInterface dialog, int which) {
        // forward the responses
        this.onItemSelected.OnItemSelected(selector);
    }

    /**
     * Passes the text exactly as typed, which may be empty. onTextEntered must be set before the
     * positive button is tapped.
     */
    void forwardTextEntryClickAction(EditText editText, DialogInterface dialog, int which) {
        String value = editText.getText().toString();

        this.onTextEntered.onTextEntered(value);
    }

    static void ignoreEditTextClickAction(DialogInterface dialog, int which) {
        // ignore everything
    }
}
